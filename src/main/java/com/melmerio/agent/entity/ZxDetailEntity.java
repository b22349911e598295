/*
 * Response holder for one record: basic fields, a stage list with an active index, a trace made of
 * steps that each hold dated entries with an agent and attachments, and a set of access flags.
 * Every nested class also implements Serializable.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 装修详情
 */
public class ZxDetailEntity extends BaseEntity implements Serializable {
    public Basic basic;

    public Stage stage;
    public Trace trace;
    public Acess access;

    public static class Trace implements Serializable {
        public List<Step> steps;

    }

    public static class Step implements Serializable {
        public String title;
        public List<Genjin> traces;

    }

    /**
     * One trace entry: who wrote it, when, its text, and its attachments as name/url pairs.
     */
    public static class Genjin implements Serializable {
        public Agent agent;
        public String created_at;
        public String content;
        public List<Pics> attachment;

    }

    public static class Pics implements Serializable {

        public String name;
        public String url;

    }

    public static class Agent implements Serializable {
        public String name;
        public String id;
    }

    public static class Stage implements Serializable {
        public List<String> steps;
        /**
         * Boxed Integer, so it can be null; unboxing it into an int without a null check would
         * throw.
         */
        public Integer activeIndex;

    }

    /**
     * Each flag is a boxed Boolean that may be null as well as true or false, so compare with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public static class Acess implements Serializable {
        public Boolean valid;
        public Boolean close_so;
        public Boolean invalid;
        public Boolean update_so;
        public Boolean delete;
        public Boolean trace_so;

    }

    public static class Basic implements Serializable {
        public String report_zh;
        public String all_budget;
        public String area;
        public String remark;
        public String agent_zh;
        public String room_zh;
        public String community;
        public String name;
        public String type;
        public String part_budget_zh;
        public String mobile;
        /**
         * Uses the same nested Agent class as trace entries, holding a name and an id.
         */
        public Agent agent;
        public String all_budget_zh;
        public String id;
        public String area_zh;
        public String room;
        public String part_budget;
        public String status;
        public String is_close;
        public String style;
    }
}
