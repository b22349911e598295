/*
 * Reads a paged schedule list. Gson maps the data array into scheduleList as ScheduleInfo items,
 * and meta carries total, count, per_page, current_page and total_pages.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduleListResult extends BaseEntity{

    public MetaBean meta;
    @SerializedName("data")
    public List<ScheduleInfo> scheduleList;

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }
}
