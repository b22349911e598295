/*
 * Full client record inside a response body. data holds identity, owning agent and organisation,
 * preferences, stage history, traces, tags and the ClientButtons permission set. Every class
 * declared here implements Serializable, so a Data graph can go through Java serialization,
 * provided the Mobile, JointClientBean and NeedTrace objects it holds are serializable at runtime
 * as well. Ranges are kept as pairs of strings rather than numbers, so they must be parsed before
 * any numeric comparison.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared separately on Data and on every nested type, because nested classes do
 * not inherit the interface from their enclosing class.
 */
public class ClientDetail extends BaseEntity implements Serializable {
    public Data data;

    /**
     * One client record. Many count and time fields are strings, such as trace_num,
     * repeat_client_num, last_see_house_time and followed_at, so callers parse them before
     * comparing.
     */
    public static class Data implements Serializable {

        /**
         * 客户uuid
         */
        public String uuid;

        /**
         * 客户id
         */
        public int id;

        /**
         * 客户名字
         */
        public String name;

        /**
         * 性别
         */
        public String gender;

        /**
         * 经纪人uuid
         */
        public String agent_id;

        /**
         * 经纪人名字
         */
        public String agent_name;

        /**
         * 机构uuid
         */
        public String org_id;

        /**
         * 电话
         */
        public List<Mobile> mobiles;

        /**
         * 意向区域
         */
        public List<String> district;

        public List<String> direction;


        /**
         * Primitive boolean, so an absent value reads false, never null; the same holds for
         * if_show_sharers and if_ckdh_trace_config.
         */
        public boolean show_dh_trace;

        public String entry_name;
        public String communityTitles;

        /**
         * 意向商圈
         */
        public List<String> businesses;

        /**
         * 交易类型
         */
        public String type;

        /**
         * 价格区间
         */
        public PriceRangeBean price_range;

        /**
         * 价格单位
         */
        public String price_unit;

        /**
         * Two ends of price_range kept as strings f and t. ArchsqureRangeBean, FloorRangeBean,
         * AgeRangeBean and R, T, W, Y and C have this exact shape but are separate types, so a
         * value of one cannot be assigned to another.
         */
        public static class PriceRangeBean implements Serializable{
            public String f;
            public String t;
        }

        public static class RentPriceRange implements Serializable{
            public String f;
            public String t;
        }

        /**
         * 贷款情况
         */
        public List<String> payment_method;

        /**
         * 面积区间
         */
        public ArchsqureRangeBean archsqure_range;

        public static class ArchsqureRangeBean implements Serializable{
            public String f;
            public String t;
        }

        /**
         * 楼层区间
         */
        public FloorRangeBean floor_range;

        public static class FloorRangeBean implements Serializable{
            public String f;
            public String t;
        }

        /**
         * 房型
         */
        public List<String> arch_type;

        /**
         * 用途
         */
        public String purpose;

        public String community_type;

        public List<String> lease_pay_way;

        /**
         * 交易状态
         */
        public String stage;

        /**
         * 等级
         */
        public String client_level;

        /**
         * 客户状态
         */
        public String client_status;


        public boolean if_show_sharers;

        /**
         * 装修
         */
        public List<String> decoration_level;

        /**
         * 可配家私
         */
        public List<String> supporting;

        /**
         * 首付
         */
        public String down_pay;

        /**
         * 月供
         */
        public String month_pay;

        /**
         * 付款方式
         */
        public List<String> pay_way;

        /**
         * 年龄
         */
        public AgeRangeBean age_range;

        public static class AgeRangeBean implements Serializable{
            public String f;
            public String t;
        }

        /**
         * 上次带看时间
         */
        public String last_see_house_time;

        public NeedTrace need_dh_trace;

        /**
         * 告知去重次数
         */
        public String repeat_client_num;

        /**
         * 告知去重
         */
        public List<String> repeat_client_uuids;

        public List<Unckdh> unckdh_uuids;

        public static class Unckdh implements Serializable{
            public String uuid;
            public int    id;
            public String last_log_at;
        }

        /**
         * A single object, unlike unckdh_uuids, which is a list; the payload must carry an object
         * here, not an array.
         */
        public Unckwx unckwx_uuids;


        public static class Unckwx implements Serializable{
            public String uuid;
            /**
             * Boxed Integer, unlike Unckdh.id, which is an int. A missing id stays null here but
             * reads 0 there, so unboxing this one without a null check throws
             * NullPointerException.
             */
            public Integer    id;
            public String last_log_at;
        }

        /**
         * Inner (non-static) class, so each instance carries a hidden reference to its enclosing
         * Data, and Java serialization writes that Data along with it. The same type backs both
         * tags and new_tags.
         */
        public class Tags implements Serializable{
            public boolean is_sharer;
            public boolean approve_status;
            public boolean is_education;
            public boolean is_urgent;
            public boolean is_subway;
            public boolean private_status;
            public boolean full_amount;
        }

        public Tags tags;

        /**
         * Also an inner class, bound to an enclosing Data like Tags; its four flags are named by
         * single letters.
         */
        public class ClientTag implements Serializable{
            public boolean s;
            public boolean e;
            public boolean a;
            public boolean  u;
        }

        public ClientTag client_tags;

        public String followed_at;

        public class CTags implements Serializable{
            public String key;
            public String first;
        }

        public List<CTags> custom_tags;

        public String description;
        public String trace_num;
        public String come_from;
        public String city_name;

        public int book_mark;

        /**
         * 是否允许观单操作
         */
        public boolean if_ckdh_trace_config;

        /**
         * Each TracesBean keeps an int id that reads 0 when absent, alongside type, description
         * and finished_at as text.
         */
        public List<TracesBean> traces;

        public static class TracesBean implements Serializable{

            public int id;
            public String type;
            public String description;
            public String finished_at;
        }

        /**
         * 权限信息
         */
        public ClientButtons permissions;


        /**
         * 阶段历程
         */
        public List<Stage> new_stages;

        /**
         * is_done is primitive, so a step sent without it reads as not done.
         */
        public static class Stage implements Serializable{
            public boolean is_done;
            public String type;
        }

        /**
         * 保护人
         */
        public String protector_name;

        public List<JointClientBean> sharers;

        /**
         * Every Assigner field is text, including agent_id and mobile, so ids compare as strings.
         */
        public List<Assigner> assigners;

        public static class Assigner implements Serializable{

            public String org;
            public String name;
            public String date_type;
            public String mobile;
            public String category;
            public String agent_id;
            public String avatar;
        }

        public Tags new_tags;

        /**
         * 结构UI显示
         */
        public Structure structure;

        /**
         * Groups five two-string ranges under the single-letter keys r, t, w, y and c.
         */
        public static class Structure implements Serializable{
            public R r;
            public T t;
            public W w;
            public Y y;
            public C c;
        }

        public static class R implements Serializable{
            public String f;
            public String t;
        }

        public static class T implements Serializable{
            public String f;
            public String t;
        }

        public static class W implements Serializable{
            public String f;
            public String t;
        }

        public static class Y implements Serializable{
            public String f;
            public String t;
        }

        public static class C implements Serializable{
            public String f;
            public String t;
        }
    }
}
