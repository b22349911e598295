/*
 * Paged list response with a Meta object beside Data rows that repeat, as strings, a subset of the
 * fields in SheysDetailEntity.Data.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SheysList1Entity extends BaseEntity {

    public List<Data> data;
    public Meta meta;

    public static class Data {
        public String id;
        public String bill_no;
        public String photo_type;
        public String agent_name;
        public String source_info;
        public String status;
        public String created_at;
        public String community_name;
        public String order_interval;
    }
}
