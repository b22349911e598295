/*
 * Response with an int total in data and per-category int counts in new_data.
 */
package com.melmerio.agent.entity;

public class BuddleCount extends BaseEntity {
    public int data;
    public NewData new_data;

    /**
     * Counts missing from the JSON stay 0.
     */
    public static class NewData {
        public int attendance;
        public int report;
        public int schedule;
        public int bargarin;
        public int received;
        public int sent;
        public int share;
        public int warning;
        public int schedule_count;
    }
}
