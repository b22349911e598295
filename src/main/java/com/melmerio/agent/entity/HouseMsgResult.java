/*
 * Models a paged message list. data holds one Data per entry, and each entry pairs a message
 * object with a source object. meta.pagination carries the page counters. The message side nests
 * messageable and params objects down to a member record at params.extra.member. source is a flat
 * summary with its own tags flags. Every nested class is static, so any level can be built without
 * an enclosing instance.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseMsgResult extends BaseEntity {

    public List<Data> data;
    public MetaBean meta;


    public static class Data {
        public MessageBean message;
        public SourceBean source;


        public static class MessageBean {
            public MessageableBean messageable;
            /**
             * Typed as MessageBean.ParamsBean, the class with the extra field, not the empty
             * ParamsBean nested in MessageableBean.
             */
            public ParamsBean params;



            public static class MessageableBean {
                public String status;
                public String created_at;
                public String updated_at;
                /**
                 * Inside MessageableBean this name resolves to the empty
                 * MessageableBean.ParamsBean, so content under this params key has no field to
                 * land in; the populated params is the one on MessageBean.
                 */
                public ParamsBean params;
                public TargetableBean targetable;



                /**
                 * Both this class and TargetableBean below declare no fields, so their instances
                 * carry no data.
                 */
                public static class ParamsBean {
                }

                public static class TargetableBean {
                }
            }

            public static class ParamsBean {
                public ExtraBean extra;



                public static class ExtraBean {
                    public MemberBean member;



                    public static class MemberBean {
                        /**
                         * A long, unlike the int ids in SourceBean, so it can hold values beyond
                         * the int range.
                         */
                        public long member_id;
                        public String member_mobile;
                        public String member_name;
                        /**
                         * device_id, member_mail, member_username and member_type are typed
                         * Object, so code reading them must check the runtime type before casting.
                         */
                        public Object device_id;
                        /**
                         * Held as int, whose range ends at 2,147,483,647; member_lastlogin below
                         * has the same limit.
                         */
                        public int member_regdate;
                        public String member_lastip;
                        public int member_lastlogin;
                        public Object member_mail;
                        /**
                         * 0
                         */
                        public int member_status;
                        /**
                         * 12
                         */
                        public int member_update;
                        public Object member_username;
                        public String registrationID;
                        public Object member_type;
                    }
                }
            }
        }


        public static class SourceBean {
            /**
             * 僚屋路商铺、住宅，朝西，2018年，32万
             */
            public String title;
            public int followed_num;
            /**
             * Typed Object, unlike the String title above, so readers must check its runtime type.
             */
            public Object summary;
            /**
             * 33
             */
            public int id;
            /**
             * 3.00万/m²
             */
            public String price_pre_m2;
            /**
             * 56.30㎡
             */
            public String arch_square;
            /**
             * 2018年
             */
            public String year;
            /**
             * 1631
             */
            public int community_id;
            /**
             * 0
             */
            public int comment_num;
            /**
             * 未知-未知-未知
             */
            public String arch_type;
            /**
             * 朝西
             */
            public String direction;
            /**
             * 织信城
             */
            public String community_name;
            /**
             * 32万
             */
            public String price_unit;
            /**
             * 未知
             */
            public String gas_supply;
            /**
             * 4.5
             */
            public String rate_star;
            /**
             * 否
             */
            public String feature;
            /**
             * 是
             */
            public String cuoshang;
            public String address;
            /**
             * 否
             */
            public String daikan;
            /**
             * 高层/共21层
             */
            public String floor_name;
            /**
             * 否
             */
            public String agent;
            /**
             * /uploads/news_pic/newhouse/201803/916617_1.jpg
             */
            public String cover_url;
            /**
             * 否
             */
            public String category;
            /**
             * 是
             */
            public String store;
            /**
             * 24小时
             */
            public String shikan;
            /**
             * 普通住宅-商铺
             */
            public String room_type;
            /**
             * 简装
             */
            public String decoration_level;
            /**
             * 阳台
             */
            public String door_name;
            /**
             * 2
             */
            public String pos_cox;
            /**
             * 4
             */
            public String pos_coy;
            /**
             * 32
             */
            public int lease_price;
            /**
             * 32
             */
            public int price;
            /**
             * 是
             */
            public String mobile;

            public String followed_at;
            /**
             * 僚屋路
             */
            public String ridgepole_name;
            /**
             * 1栋
             */
            public String unity_name;
            /**
             * 24小时
             */
            public String uuid;
            /**
             * 高区
             */
            public String floor;
            /**
             * business and district are single strings here, while HouseSearchParamNew filters by
             * business_id and district_id instead.
             */
            public String business;
            public String district;
            public String heating_supply;
            /**
             * An int like price and lease_price, so none of the three can hold a fractional
             * amount.
             */
            public int high_price;
            /**
             * TagsBean holds three flags, and each one is false unless it is set.
             */
            public TagsBean tags;


            /**
             * shikan here is a boolean, while SourceBean.shikan above is a String, so the two must
             * not be mixed up.
             */
            public static class TagsBean {
                public boolean renzheng;
                public boolean genjin;
                /**
                 * 24小时带看
                 */
                public boolean shikan;
            }
        }
    }

    public static class MetaBean {
        public PaginationBean pagination;



        /**
         * All five counters are stored as received, and none is computed from another here, so
         * they agree only if the sender makes them agree.
         */
        public static class PaginationBean {
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;

        }
    }

}
