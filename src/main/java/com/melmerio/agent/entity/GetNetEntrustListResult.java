/*
 * Models a paged list of NetEntrust records with a meta.pagination block. GetLookIntentPayLogList
 * also reuses its MetaBean, so changing MetaBean's fields changes both responses.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetNetEntrustListResult extends BaseEntity {

    public List<NetEntrust> data;
    public MetaBean meta;

    public static class NetEntrust {

        /**
         * Every field, id included, is a String. When read with Gson, a numeric JSON value becomes
         * its text, so 12 reads as "12".
         */
        public String id;
        public String type;
        public String address;
        public String house_title;
        public String community_title;
        public String price;
        public String high_price;
        public String arch_square;
        public String come_from;
        public String room_title;
        public String door;
        public String content;
        public String created_at;
        public String user_name;
        public String created_date;
        public String status;
        /**
         * status and status_zh are two separate keys, and nothing here derives one from the other.
         */
        public String status_zh;
        public String lease_price;
        public String username;
    }

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }
}
