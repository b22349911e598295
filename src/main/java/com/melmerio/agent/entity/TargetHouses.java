/*
 * Maps a paged list response of house listings. data holds one DataBean per listing,
 * meta.pagination carries the paging counters, and rate_star sits beside them at the top level.
 * Each DataBean is a flat record of mostly String fields, plus nested beans for tags, permission
 * buttons, assigners, creation time, price trend and several picture layouts. Nothing here
 * converts, validates or computes values, so every field, including numbers kept as strings,
 * reaches callers exactly as set.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TargetHouses extends BaseEntity {


    /**
     * Separate from DataBean.rate_star; nothing here links the two values.
     */
    public String rate_star;
    public List<DataBean> data;
    public MetaBean meta;

    public static class MetaBean {
        public PaginationBean pagination;

        /**
         * Paging values are stored as given; this class does no arithmetic, so total_pages is
         * never checked against total and per_page.
         */
        public static class PaginationBean {
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            /**
             * Wildcard element type: elements can only be read as Object, so callers must cast, as
             * with supporting in DataBean.
             */
            public List<?> links;
        }
    }


    public static class DataBean {
        /**
         * id and sale_unit_price are the only numeric fields. Prices, counts and floors such as
         * comment_num or total_floor are Strings and need parsing before any arithmetic.
         */
        public int id;
        public String uuid;
        public String title;
        public String source_type;
        public String sale_status;
        public String category;
        public String community_id;
        public String community_type;
        public String community_pic_cover;
        public String community_pic_num;
        public String level;
        public String excepted_time;
        public String district;
        public List<?> supporting;
        /**
         * Kept as double while lease_unit_price is a String, so the two unit prices cannot be
         * compared without converting one.
         */
        public double sale_unit_price;
        public String daikan;
        public String lease_price;
        public String business;
        public String feature;
        public String mobile;
        public String sale_house_num;
        public String price_unit;
        public String price;
        public String high_price;
        public String price_pre_m2;
        public PriceTrendBean price_trend;
        public String open_person;
        /**
         * Typed Object, so any value kind fits; check its runtime type before use.
         */
        public Object open_agent_id;
        public String verify;
        public String verify_person;
        public String delivery_at;
        public String followed_at;
        public String rate_star;
        public String comment_num;
        public String comment_description;
        public String latest_comment;
        public String cuoshang;
        public String verify_store;
        public String followed_num;
        public String shikan;
        public String lease_unit_price;
        public String summary;
        public String address;
        public String lease_house_num;
        public String agent;
        public String store;
        /**
         * A single picture-group object, distinct from the sourcePics list below; no code here
         * copies one into the other.
         */
        public SourcePicsBean source_pics;
        public List<SourcePicsBean> sourcePics;
        public List<EditPicsBean> edit_pics;
        public String community_name;
        public String cover_url;
        public String community_unit_price;
        public TagsBean tags;
        public ButtonsBean buttons;
        public List<Assigners> assigners;
        public CreatedAtBean created_at;
        public String arch_square;
        public String arch_type;
        public String room;
        public String hall;
        public String kitchen;
        public String toilet;
        public String balcony;
        public String room_type;
        public String floor;
        public String floor_name;
        public String total_floor;
        public String ridgepole_name;
        public String unity_name;
        public String door_name;
        public String direction;
        public String decoration_level;
        public String gas_supply;
        public String heating_supply;
        public String year;
        public String pos_cox;
        public String pos_coy;

        /**
         * Flat per-picture record with source, trace and agent ids, a cover flag and a url. width,
         * height and leng are typed Object, so their value kind is not fixed.
         */
        public static class SourcePicsBean1 {

            public String source_id;
            public String trace_id;
            public String agent_id;
            public String created_at;
            public String status;
            public String id;
            public Object width;
            public Object height;
            public Object leng;
            public String title;
            public String name;
            public String url;
            public boolean is_cover;
            public String summary;
        }

        /**
         * Each flag that is never set stays false, Java's default for boolean fields.
         */
        public static class TagsBean {
            public boolean if_pic;
            public boolean no_tax;
            public boolean renzheng;
            public boolean is_weiyi;
            public boolean is_subway;
            public boolean is_school;
            public boolean is_key;
            public boolean is_intrust;
            public boolean genjin;
            public boolean shikan;
            public boolean is_only;
        }

        /**
         * Holds seven named picture groups, each of its own nested type. All seven types share one
         * shape, a summary plus a list of picture strings, yet they are distinct classes and
         * cannot be assigned to one another.
         */
        public static class SourcePicsBean {

            public u4e3bu5367Bean 主卧;
            public u6b21u53671Bean 次卧1;
            public u5ba2u5385Bean 客厅;
            public u9910u5385Bean 餐厅;
            public u9633u53f0Bean 阳台;
            public u536bu751fu95f4Bean 卫生间;
            public u53a8u623fBean 厨房;

            public static class u6b21u53671Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u4e3bu5367Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u5ba2u5385Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u9910u5385Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u9633u53f0Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u536bu751fu95f4Bean {
                public String summary;
                public List<String> pics;
            }

            public static class u53a8u623fBean {
                public String summary;
                public List<String> pics;
            }
        }

        public static class Assigners {
            public String org_full;
            public String category;
        }

        /**
         * Creation time kept as three strings; nothing here parses the date or applies the
         * timezone.
         */
        public static class CreatedAtBean {
            public String date;
            public String timezone_type;
            public String timezone;
        }

        /**
         * A titled picture group with a summary, untyped size values and a list of PicsBean
         * entries. Each entry has an id, a url and whether it is the cover.
         */
        public static class EditPicsBean {
            public String title;
            public String summary;
            public Object width;
            public Object height;
            public Object length;
            public List<PicsBean> pics;

            public static class PicsBean {
                public String id;
                public boolean is_cover;
                public String url;
            }
        }

        /**
         * wt_price and cj_price each split into rent and sale lists of unspecified element type.
         * The two inner classes have identical fields but are separate types.
         */
        public static class PriceTrendBean {
            public WtPriceBean wt_price;
            public CjPriceBean cj_price;

            public static class WtPriceBean {
                public List<?> rent;
                public List<?> sale;
            }

            public static class CjPriceBean {
                public List<?> rent;
                public List<?> sale;
            }
        }

        /**
         * Mostly pairs a boolean flag with a matching _message string; if_open_button and
         * if_save_button stand alone without a message field.
         */
        public static class ButtonsBean {
            public boolean if_trace;
            public String if_trace_message;
            public boolean if_view_trace;
            public String if_view_trace_message;
            public boolean if_view_mobile;
            public String if_view_mobile_message;
            public boolean if_edit_sale_status;
            public String if_edit_sale_status_message;
            public boolean if_edit_mobile;
            public String if_edit_mobile_message;
            public boolean if_edit;
            public String if_edit_message;
            public boolean if_edit_price;
            public String if_edit_price_message;
            public boolean if_mobile;
            public String if_mobile_message;
            public boolean if_open;
            public String if_open_message;
            public boolean if_open_button;
            public boolean if_save_button;
            public boolean if_schedule;
            public String if_schedule_message;
        }
    }
}
