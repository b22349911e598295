/*
 * Response wrapper for one article-like item with name, summary, content, image and author fields,
 * plus a nested summary of its community.
 */
package com.melmerio.agent.entity;

public class NewHouseNewDetailEntity extends BaseEntity {


    public Data data;

    public static class Data {

        public String id;

        public String name;
        public String summary;

        public String content;
        public String image_url;
        public String created_at;
        public String user_name;
        /**
         * community is one nested object rather than a list; if it is absent, reading its fields
         * throws NullPointerException.
         */
        public Community community;

        public static class Community {
            public String id;

            public String title;
            /**
             * The field is spelled localtion, so any mapping by field name must use that spelling.
             */
            public String localtion;
            public String district_id;
            public String business_id;
            public String city_id;
            public String ownership_type;
            public String room_scope;

            public String square_scope;
            public String sale_status;
            public String total_price;
            public String current_price;
            public String open_time;
            public String decoration_level;
            public String cover_link;
        }

    }
}
