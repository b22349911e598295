/*
 * Holds a list of house records with price, area, location and agent Strings, a props list and a
 * Tag of boolean flags. Tag is an inner, not static, class, so creating one takes an enclosing
 * HkbFxjlEntity instance, unlike the static Data. Every Tag flag reads false unless set.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbFxjlEntity extends BaseEntity {


    public List<Data> data;

    public static class Data {
           /**
            * id and source_id are Integer objects, so they are null rather than 0 when never set,
            * while community_id is a String.
            */
           public Integer id;
           public String title;
           public String cover;
           public String community_name;
           public String type;
           public String square;
           public String total;
           public String price;
           public Tag tags;
           public String address;
           public Integer source_id;                 // 房源id
           public String community_id;               // 楼盘id
           public String last_trace_date;            // 最后跟进时间
           public String floor;                      // 楼层
           public List<String> props;
           public String sale_open_agent_name;
           public String lease_open_agent_name;
           public String sale_status;
           public String current_price;               // 单价
           public String marker_count; // 收藏数
           public String district_name; // 区域名称


    }

    public class Tag{
        public boolean credit;
        public boolean is_top;
        public boolean is_free;
        public boolean is_vr;
        public boolean is_video;
        public boolean is_five;
        public boolean is_two;
        public boolean isLocked;
        public boolean isshikan;
        public boolean is_subway;
        public boolean is_school;
        public boolean is_weituo_orange;
        public boolean is_key;
        public boolean source_locked; // 房源锁标签
        public boolean verify_source; // 真实房源标签
    }
}
