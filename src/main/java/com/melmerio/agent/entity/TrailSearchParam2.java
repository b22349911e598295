/*
 * Search parameters that add a start date, a sponsor type list, period flags and separate
 * trace-type filters for clients and sources to the inherited BaseListOrgParamer fields.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 行走记录 必传 start_at  end_at
 * 找房源的跟进记录  用 查看房源的跟进记录的字段参数即可
 */
public class TrailSearchParam2 extends BaseListOrgParamer {
    public String start_at;
    public List<String> sponsor_types;
    /**
     * All three period flags start false, Java's default, until set.
     */
    public boolean current_week;
    public boolean current_month;
    public boolean current_quarter;
    public String trace_type;
    public TraceType client_trace_types;
    public TraceType source_trace_types; //不填是全部

    public static class TraceType {
        public String category;
        public List<String> trace_types;
    }
}
