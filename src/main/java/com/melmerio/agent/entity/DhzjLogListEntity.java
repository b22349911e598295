/*
 * Holds one page of log entries beside current_page and next_page_url, each entry with category,
 * content, creation time and the agent's name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class DhzjLogListEntity extends BaseEntity implements Serializable {

    public int current_page;
    public String next_page_url;
    private Object prev_page_url;
    private int from;
    private int to;
    private String path;
    private int per_page;
    public List<DataBean> data;

    /**
     * Same field shape as DhzjLogSingleEntity.DataBean but a separate class, so a change to one
     * does not carry to the other.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String category;
        public String content;
        public String created_at;
        public Agent agent;

        public static class Agent implements Serializable {
            public String name;
        }
    }
}
