/*
 * Clock-in configuration response: data carries the switches, range, coordinates and field-clock
 * options, while pos_message sits beside it at the top level.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClockConfigResult extends BaseEntity {

    public Data data;
    public String pos_message;

    public static class Data{

        /**
         * Primitive booleans read as false when their keys are missing, so a sparse response turns
         * these switches off.
         */
        public boolean if_clock;
        public boolean clock_used_range;
        /**
         * Primitive, so an absent key reads as 0.
         */
        public int clock_range;
        public String clock_rang_title;
        public boolean if_clock_time;
        public String if_clock_title;
        public String attendance_clock_time;
        /**
         * 现场拍照打卡；原地打卡
         */
        public String clock_type;
        /**
         * 允许跨门店打卡
         */
        public boolean if_cross_store_clock;
        /**
         * Coordinates arrive as strings and must be parsed before any numeric use.
         */
        public String origin_longitude;
        public String origin_latitude;
        public String pos_cox;
        public String pos_coy;
        /**
         * Null when the key is absent, so check it before reading its flags.
         */
        public FieldClick field_clock;

        public static class FieldClick{
            /**
             * 开启外勤打卡
             */
            public boolean if_field_clock;
            public String if_field_clock_title;
            /**
             * 打卡方式: 现场拍照打卡；原地打卡；现场扫码打卡；不展示定位地址，地图
             */
            public List<String> field_clock_type;
        }

    }
}
