/*
 * Query filter holder. Single-choice values are Strings, and project_type and status are string
 * lists. The date_type_min and date_type_max bounds are unchecked text.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.util.List;

public class ChengJiaoParam {
    public String search_agent_id;
    public String payment_method;
    public List<String> project_type;
    public String agent_type;
    public String community_no;
    public String date_type;
    public String date_type_min;
    public String date_type_max;
    public List<String> status;
    public String search_org_id;
}
