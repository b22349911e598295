/*
 * Client filter parameters; page and page_size are strings, with page_size defaulting to "6",
 * while mine is an int that stays 0 unless set.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NewhouseBbClientParam {
    public String report_status;
    public String time_type;
    public String report_progress;
    public String project_type;
    public String sort;
    public String end_at;
    public String keywords;
    public String province_id;
    public String city_id;

    public String keyword_type;
    public String start_at;
    public String community_name;
    /**
     * district_id and business_id are lists, so several values can be sent at once.
     */
    public List<String> district_id;
    public List<String> business_id;
    public int mine;
    public String community_id;
    public String page;
    public String page_size = "6";
}
