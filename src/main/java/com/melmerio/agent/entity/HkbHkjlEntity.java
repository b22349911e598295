/*
 * Holds a list of customer records and one Source describing a single house. Data and its Cutomer
 * have the same fields as those in HkbCleintEntiy but are separate types and cannot be assigned to
 * each other. Source keeps every figure as a String, including view_count, marker_count,
 * share_count and customer_count, so counting or sorting needs parsing.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbHkjlEntity extends BaseEntity {

    public List<Data> data;
    public Source source;
    public static class Data {
        public int index;
        public String id;
        public String date;
        public String customer_uuid;
        public Cutomer customer;
        public String agent_uuid;
        public String relation_client;
        public String channel;
        public String content;
        public String created_at;

        public static class Cutomer {
            public String id;
            public String uuid;
            public String nickname;
            public String sex;
            public String city;
            public String mobile;
            public String avatar;
            /**
             * relation_wx is the one int in Cutomer and defaults to 0; the other counts are
             * Strings.
             */
            public int relation_wx;
            public String birthday;
            public String chat_num;
            public String followed_num;
            public String marked_num;
        }
    }

    public static class Source {
        public String id;
        public String type;
        public String cover;
        public String square;
        public String total;
        public String current_price;
        public String sale_status;
        public String price;
        public String district_name;
        public String community_name;
        public String floor;
        public String category;
        public String title;
        public String view_count;
        public String marker_count;
        public String share_count;
        public String customer_count;
        public List<String> props;
    }
}
