/*
 * Lists approval types, each with its ordered flow steps, plus an is_upload flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ApproveType extends BaseEntity {

    public List<Data> data;
    public boolean is_upload;

    public static class Step {
        public String node_name;
        public String operator_name;
    }

    /**
     * Data is a non-static inner class, so constructing one directly needs an ApproveType
     * instance, as in outer.new Data().
     */
    public class Data {
        public String type;
        public String id;
        public String name;
        public String restrain;
        public List<Step> steps;
    }
}
