/*
 * Collects filter values: a start and end date pair, lists of ids and several single-value codes.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HcStaticParam {
    public String start_at;
    public String end_at;
    public List<String> position_ids;
    public String agent_id;
    public String category;
    public String way;
    public String type;
    public String status;
    public List<String> grade_ids;
    public List<String> org_id;
    public String agent_status;
    public String department_type;
    /**
     * specialApp is the only field with a default; it starts true, while every other field starts
     * null.
     */
    public boolean specialApp = true;
}
