/*
 * Holds a list of Data rows in which every field is a String, so ids, status, progress and
 * created_at arrive as text and any numeric or date use must parse them first.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LzBbClientListEntity extends BaseEntity {

    /**
     * data : [{"id":"70","community_id":""}]
     */

    public List<Data> data;

    public static class Data {
        /**
         * id : 52b7b0f6f63911e7b1c5782bcb44608b
         */

        public String id;
        public String community_id;
        public String house_type;
        public String price_type;
        public String status;
        public String client_mobile;
        public String client_name;
        public String community_name;
        public String create_agent_name;
        public String progress;
        public String project_type;
        public String created_at;
    }
}
