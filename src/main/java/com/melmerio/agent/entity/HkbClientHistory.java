/*
 * Holds a customer's summary figures and a track list of events. Each Track carries house fields
 * directly, such as community_name, cover and square, and also a nested Source with its own id,
 * community_name, cover and info.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbClientHistory extends BaseEntity {

    /**
     * id is an int here, while every other summary value is a String.
     */
    public int id;
    public String relation_at;
    public String chat_count;
    public String first_visit_at;
    public String lasted_visit;
    public String view_source_count;
    public String favorite_count;
    public List<Track> track;

    public static class Track {
        public String content;
        public String type;
        public String duration;
        public String date;
        public String community_name;
        public String category;
        public String min_area;
        public String max_area;
        public String total;
        public String current_price;
        public Source source;
        public String id;
        public String cover;
        public String square;
        public String room;
        /**
         * is_first is the only boolean in Track and reads false when never set.
         */
        public boolean is_first;
        public String human_date;
        public String shop_id;
        public String shop_name;
        public String source_id;
    }

    public static class Source {
        public String id;
        public String community_name;
        public String cover;
        public String info;
    }

}
