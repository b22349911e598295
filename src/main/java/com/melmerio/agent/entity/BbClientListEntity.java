/*
 * Paged list response holding meta and rows of client summaries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BbClientListEntity extends BaseEntity {


    public Meta meta;
    public List<Data> data;

    /**
     * Every field is a String, so JSON numbers bind as their text rather than failing.
     */
    public static class Data {

        public String community_id;
        public String community_name;
        public String id;
        public String client_name;
        public String client_mobile;
        public String progress;
        public String house_type;
        public String created_at;
        public String create_agent_name;
        public String price_type;
        public String status;
        public String project_type;

    }
}
