/*
 * Request holder for a work report query: period and status codes, one agent, a list of org ids
 * and a start/end range, all as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WorkReportParam {
    public String date_type; // 周期，总
    public String status; //状态，总
    public String agent_id; // 班员，部门非总
    public List<String> org_id; // 部门，部门非总
    public String start_at;
    public String end_at;
}
