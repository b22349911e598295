/*
 * Request to save a reminder, holding dates, a repeat rule, a start and end range, org/agent
 * pairs, positions and content text.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RemindParam extends BaseParam {
    public List<String> date;
    public String id;
    public String repeat;
    public String endDate;
    public String startDate;
    public List<OrgAgent> orgAgent;
    public List<String> position;
    public String content;

/**
 * Pairs one org id with one agent id.
 */
public static class OrgAgent {
    public String orgId;
    public String agentId;
}
}
