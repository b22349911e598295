package com.melmerio.agent.widget.timedialog.data;

/**
 * Which wheels a time picker shows.
 */
public enum Type {
    /** year, month, day, hour, minute */
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH,
    HOURS_MINS
}
