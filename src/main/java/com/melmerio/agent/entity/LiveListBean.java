/*
 * Paged list response made of meta plus Data entries with an id, title, cover, start time and a
 * browses_times count kept as a string.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LiveListBean extends BaseEntity {

    public Meta meta;
    public List<Data> data;

    public class Data {

        public String id;
        public String title;
        public String cover;
        public String started_at;
        public String browses_times;

        public class CreateAt {
            public String date;
        }
    }
}
