/*
 * One call record: parties, times and link as text, plus nested call, trace, permission and
 * listing info.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CallInfo1 {

    public int id;
    public String agent;
    public String from_name;
    public String from_mobile;
    public String to_name;
    public String to_mobile;
    public String call_time;
    public String link;
    public String created_at;
    public String type;
    public InfoBean info;
    public String callSid;
    public String end_at;
    public String start_at;
    public String category;
    public ifTrace if_trace;
    public boolean is_need_restock_trace;
    /**
     * Reuses the call-info shape defined in TrackRecorderBean instead of declaring a local one.
     */
    public TrackRecorderBean.DataBeanX.DataBean.CallInfo called_info;
    public PermissionBean permission;
    public String has_relation;
    public String name;
    /**
     * This PermissionBean holds play permission. InfoBean declares its own PermissionBean, and
     * inside InfoBean that name resolves to the nested one, so the two never mix. These nested
     * types are static, so Gson can build them without an enclosing instance.
     */
    public static class PermissionBean {
        public boolean if_play;
        public String if_play_message;
    }
    public static class ifTrace {
        public boolean is_remark;
        public String type;
        public String bargain_id;
        public boolean bargain_call_phone;
    }
    public static class InfoBean {

        public String id;
        public String uuid;
        public String title;
        public String name;
        public String price;
        public String type;
        public ArchsqureRangeBean archsqure_range;
        public String price_pre_m2;
        public PriceRangeBean price_range;
        //是否可以查看业主姓名
        public PermissionBean permission;
        public static class PermissionBean {
            public boolean if_view_client_name;
            public String if_view_client_name_message;
        }
        public String floor_name;
        public String community_name;
        public String room_type;
        public String owner_name;
        public String arch_square;
        public String category;
        public String price_unit;
        public String total_floor;
        public RentPriceRangeBean rent_price_range;
        public List<String> district;

        /**
         * The three range beans have the same two string fields but are distinct types, so one
         * cannot be assigned to another.
         */
        public static class ArchsqureRangeBean {

            public String f;
            public String t;
        }

        public static class PriceRangeBean {

            public String f;
            public String t;
        }
        public static class RentPriceRangeBean {

            public String f;
            public String t;
        }
    }
}
