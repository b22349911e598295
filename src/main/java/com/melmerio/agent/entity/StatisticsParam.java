/*
 * Attendance statistics request for one date; if_has_leave_category starts true unless cleared.
 */
package com.melmerio.agent.entity;

public class StatisticsParam extends BaseParam {
    public String type;
    public String attendance_date;
    public boolean if_has_leave_category = true;
}
