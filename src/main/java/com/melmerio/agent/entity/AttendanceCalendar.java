/*
 * Per-day attendance statuses for a calendar, with a Meta object alongside.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AttendanceCalendar extends BaseEntity {
    public List<Data> data;
    public Meta meta;
    public static class Data {
        public int id;
        public String day;
        public String status;
    }
}
