/*
 * Holds one page of Data rows and next_page_url; each row has flat fields plus nested Source and
 * Info objects that repeat some of them at a second level, such as category, lease_price and
 * agent_full_name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LookVisitList extends BaseEntity {

    public String next_page_url;

    public List<Data> data;

    public static class Data {
        public String agent_full_name;
        public String created_at;
        public String category;
        public String city;
        public String community_name;
        public String city_name;
        public Source source;
        public Info info;
        public String lease_price;
        public String price;
        public String read_name;
        public String share_name;
        /**
         * source_id and Sid are ints, so either reads 0 when absent.
         */
        public int source_id;
        public String nickName;
        public int Sid;
        public String useCreated_at;

        public static class Info {
            public String community_title;
            public String read_city_name;
            public String read_province_name;
            public String agent_full_name;

        }

        public static class Source {
            public String category;
            public String high_price;
            public String lease_price;
        }
    }
}
