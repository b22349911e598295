package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable list of auto-reply texts; is_default is an int flag per entry rather than a
 * boolean.
 */
public class AutoRelyList extends BaseEntity implements Serializable {

    public List<Data> data;

    public static class Data implements Serializable {
        public String content;
        public String id;
        public int is_default;
    }
}
