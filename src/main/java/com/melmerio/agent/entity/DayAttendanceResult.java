/*
 * One day's attendance. data groups the clock list of Attendance with the approve list, and meta
 * sits beside it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class DayAttendanceResult extends BaseEntity {
    public Data data;
    public Meta meta;

    public static class Data {
        public List<Attendance> clock;
        public List<Approve> approve;
    }

    public static class Approve {
        public String status;
        public String approve_id;
        public String approve_setting_name;
        /**
         * A double, so fractional values such as 0.5 decode unchanged. A missing key reads 0.0.
         */
        public double apply_days;
        public String start_time;
        public String end_time;
    }
}
