/*
 * Detail response with a single Data record: people and contact strings, source identifiers,
 * status and timing strings, two boolean flags and a list of button strings. source_id is the only
 * int, so it reads 0 when absent, while agent_id and photographer_id stay strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SheysDetailEntity extends BaseEntity{

    public Data data;

    public static class Data {

        public String id;
        public String photographer;
        public String photographer_id;
        public String created_at;
        public String agent_name;
        public int source_id;
        public String order_interval;
        public String status;
        public String source_info;
        public String community_name;
        public String bill_no;
        public String photographer_mobile;
        public boolean can_adjust;
        public boolean is_photographer;
        public String content;
        public String agent_mobile;
        public String agent_id;
        public String source_uuid;
        public String photo_type;
        public String key_info;
        public List<String> button;

    }
}
