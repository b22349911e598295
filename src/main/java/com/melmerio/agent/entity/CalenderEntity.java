/*
 * Holds the date state of a calendar pick as plain fields set and read through accessors, with no
 * checks or conversions. Nothing here keeps year, month, day, timeInMillis and the formatted
 * strings consistent with one another; each value is whatever its setter last received.
 */
package com.melmerio.agent.entity;

/**
 * A day picked in a calendar dialog: year, zero-padded month and day, and the formatted date
 * (timeFormat) or range (startTime, endTime) as yyyy-MM-dd.
 */
public class CalenderEntity {
    private String year;
    private String month;
    private String day;
    private boolean currentDay;
    /**
     * Defaults to 0 until setTimeInMillis is called, so an unset entry cannot be told apart from
     * the epoch value.
     */
    private long timeInMillis;
    private String timeFormat;
    private String startTime;
    private String endTime;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /**
     * Returns the same field as isCurrentDay, so either accessor gives the same answer.
     */
    public boolean getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
