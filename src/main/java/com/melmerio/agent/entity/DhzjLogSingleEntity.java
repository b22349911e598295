/*
 * Wraps one log entry under data; the entry and its Agent are static and Serializable, so the
 * whole object can go through Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class DhzjLogSingleEntity extends BaseEntity implements Serializable {

    public DataBean data;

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
