/*
 * Holds a page of schedule messages. MetaBean carries the pagination counts, and each Data entry
 * pairs a type and content with a due time and a nested SourceBean record.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ScheduleMsgResult extends BaseEntity {

    public MetaBean meta;
    public List<Data> data;


    public static class Data {
        public int id;
        public String type; //业务类型 key
        public String type_name;//业务类型 ,
        public String content;//业务内容 ,
        public String due_at;//截止时间 ,
        public SourceBean source;
        public String category;

        public static class SourceBean {

            public int id;
            public String title;
            public String type;
            public String uuid;
            public String category;
            public String cover_url;
            public String followed_at;
            public String room_type;
            public String arch_square;
            public String price_unit;
            public String price_pre_m2;
            public String district;
            public String business;
            public String rate_star;
            public String mobile;
            public String phone;
            public String name;
            public String direction;
            /**
             * price, lease_price and high_price are ints, so Gson needs whole numbers for these
             * keys; a missing key leaves 0.
             */
            public int price;
            public int lease_price;
            public ClientButtons buttons;
            public String community_name;
            public List<String> community;
            public TagsBean tags;
            public String come_from; //来源
            public String owner_name; //业主信息

            /**
             * The three range objects share the same two-string shape and stay null when the
             * response omits them.
             */
            public RentPriceRange rent_price_range;

            public int high_price;
            public PriceRangeBean price_range;
            public ArchsqureRangeBean archsqure_range;


            public static class ArchsqureRangeBean {
                public String t;
                public String f;
            }

            public static class PriceRangeBean {
                public String t;
                public String f;
            }

            public static class RentPriceRange {
                public String t;
                public String f;
            }

            /**
             * Every flag is a primitive boolean, so an absent key reads as false.
             */
            public static class TagsBean {

                public boolean approve_status;
                public boolean full_amount;
                public boolean genjin;
                public boolean renzheng;
                public boolean is_urgent;

                public boolean private_status;
                public boolean shikan;
            }
        }
    }


    /**
     * Pagination counts arrive as ints, and a missing key leaves 0.
     */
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
