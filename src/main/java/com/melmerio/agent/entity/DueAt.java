/*
 * Wraps a due_at value of date, timezone_type and timezone, with static helpers that parse JSON
 * text into each class.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

public class DueAt
        extends BaseEntity {

    public DueAtBean due_at;

    public static DueAt objectFromData(String str) {

        // Builds a new Gson on each call; malformed text throws JsonSyntaxException and null text
        // returns null.
        return new Gson().fromJson(str, DueAt.class);
    }

    public static class DueAtBean {

        public String date;
        public int timezone_type;
        public String timezone;

        public static DueAtBean objectFromData(String str) {

            return new Gson().fromJson(str, DueAtBean.class);
        }
    }
}
