/*
 * Holds a Ma breakdown of floats and a list of log rows. Ma has the same three fields as
 * HkbFxEntity.Ma but is its own type. Each Data row has an int index, duration and channel
 * Strings, and a nested Source with house details and a props list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbSLogEntity extends BaseEntity {

    public Ma model_analyse;
    public List<Data> data;

    public static class Ma {
        public float 安卓;
        public float ios;
        public float 其他;
    }

    public static class Data {
        public String id;
        public String duration;
        public int index;
        public String channel;
        public String created_at;
        public Source source;

        public static class Source {
            public String id;
            public String type;
            public String cover;
            public String square;
            public String total;
            public String district_name;
            public String community_name;
            public String category;
            public String title;
            public String view_count;
            public String direction;
            public List<String> props;
        }
    }
}
