/*
 * Holds query fields as strings plus an org_id list; page_size starts as "6" on every new
 * instance, while page and the other fields start null.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RgParam1 {
    public String page_size = "6";
    public String page;
    public String agent_id;
    public String agent_type;
    public String status;
    public String client_type;
    public String client_value;
    public String sort;

    public String community_id;

    public String date_type;
    public List<String> org_id;
    public String from_date;
    public String to_date;
}
