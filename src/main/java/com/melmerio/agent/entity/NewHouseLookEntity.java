/*
 * Response wrapper for a list of records, each a flat set of strings covering client, agent,
 * organisation, community, status and timing fields.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NewHouseLookEntity extends BaseEntity {
    public List<Data> data;

    /**
     * received_at and received_date, status and status_zh, and look_agent_name and
     * look_agent_name_full are separate fields; the class derives none of them from another.
     */
    public static class Data {
        public String agent_org;
        public String client_name;
        public String client_phone;
        public String community_name;
        public String house_type;
        public String id;
        public String mobile;
        public String new_look_at;
        public String price_type;
        public String received_at;
        public String received_date;
        public String status;
        public String status_zh;
        public String look_agent_name;
        public String look_agent_name_full;
        public String agent_id;
        public String org_id;
        public String community_title;
        public String title;
    }
}
