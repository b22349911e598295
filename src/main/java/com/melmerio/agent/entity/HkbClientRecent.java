/*
 * Holds a list of recent customer actions. Each Data row carries customer fields, action and
 * sid_type Strings and an Extra of house fields. Extra is declared beside Data, not within it, so
 * outside code names it HkbClientRecent.Extra.
 */
package com.melmerio.agent.entity;

import java.util.List;

    public class HkbClientRecent extends BaseEntity {

    public List<Data> data;

    public static class Data {
        public String id;
        public String customer_id;
        public String nickname;
        public String avatar;
        /**
         * is_first is a String here, unlike the boolean is_first in HkbClientHistory.Track.
         */
        public String is_first;
        public String human_date;
        public String content;
        public String duration;
        public String sid_type;
        public String action;
        public Extra extra;

    }
    public static class Extra {
        public String id;
        public String type;
        public String category;
        public String community_name;
        public String shop_name;
        public String square;
        public String max_area;
        public String min_area;
        public String cover;
        public String total;
        public String current_price;
    }
}
