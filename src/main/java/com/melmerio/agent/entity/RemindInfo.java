/*
 * Schedule grouped by day, with each day listing entries that have an id, a due time and a title,
 * plus an is_add flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RemindInfo extends BaseEntity{
    public boolean is_add;
    public List<Schedule> schedule;
    public class Schedule{
        public List<Info> info;
        public String day;
        public class Info {
            public String id;
            public String due_at;
            public String title;
        }
    }
}
