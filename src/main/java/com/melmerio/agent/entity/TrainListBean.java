/*
 * List response of trainings with paging meta; each Data row has an id, title, cover, browse count
 * and created date.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TrainListBean extends BaseEntity {

    public Meta meta;
    public List<Data> data;

    /**
     * Data and CreateAt are non-static inner classes, so code that creates one needs an enclosing
     * instance.
     */
    public class Data {
        public String id;
        public String title;
        public String cover;
        public String browses_times;
        public CreateAt created_at;

        public class CreateAt {
            public String date;
        }
    }
}
