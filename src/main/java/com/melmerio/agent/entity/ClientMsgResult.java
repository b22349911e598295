/*
 * Paged list of messages: meta.pagination gives totals and page numbers, and each Data entry pairs
 * a message with a record in source. source repeats a slim client summary with its own tags and
 * ClientButtons, so permission flags arrive per entry.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientMsgResult extends BaseEntity {


    public MetaBean meta;
    public List<Data> data;

    public static class MetaBean {
        public PaginationBean pagination;

        /**
         * All ints: a missing pagination object leaves pagination null, but one with missing keys
         * reads 0 for them.
         */
        public static class PaginationBean {
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }

    public static class Data {
        public MessageBean message;
        public SourceBean source;

        /**
         * MessageBean.ParamsBean (holding extra.member) and MessageableBean.ParamsBean are two
         * types with one simple name. Inside MessageableBean the name resolves to its own empty
         * class, so messageable.params exposes no fields.
         */
        public static class MessageBean {
            public ParamsBean params;
            public MessageableBean messageable;

            public static class ParamsBean {
                public ExtraBean extra;

                public static class ExtraBean {
                    public MemberBean member;

                    public static class MemberBean {
                        public String member_mobile;
                        public String member_name;
                    }
                }
            }

            public static class MessageableBean {
                public ParamsBean params;
                public String status;
                public String created_at;
                public String updated_at;
                public TargetableBean targetable;

                /**
                 * Empty, like TargetableBean, so a name-based mapper such as Gson finds no fields
                 * to set and drops whatever the payload holds under these keys.
                 */
                public static class ParamsBean {
                }

                public static class TargetableBean {
                }
            }
        }

        public static class SourceBean {
            public int id;
            public String uuid;
            public String type;
            public String name;
            public PriceRangeBean price_range;
            public ArchsqureRangeBean archsqure_range;
            public List<String> district;
            public List<String> community;
            public String price_unit;
            public String title;
            public String followed_at;
            public List<String> business; // 意向商圈

            public String come_from;

            /**
             * Inner (non-static) class, so each instance is bound to an enclosing SourceBean,
             * unlike the static PriceRangeBean and ArchsqureRangeBean beside it.
             */
            public class RentPriceRange {
                public String f;
                public String t;
            }

            public RentPriceRange rent_price_range;

            //标签
            public TagsBean tags;

            public ClientButtons buttons;

            public static class TagsBean {

                /**
                 * is_urgent : false
                 * private_status : false
                 * approve_status : false
                 * full_amount : false
                 */

                public boolean is_urgent;
                public boolean private_status;
                public boolean approve_status;
                public boolean full_amount;
            }

            public static class PriceRangeBean {
                public String f;
                public String t;
            }

            public static class ArchsqureRangeBean {
                public String f;
                public String t;
            }

        }
    }

}
