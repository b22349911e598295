/*
 * Holds a customer's buy and rent Intention records, each with the same four String fields, and a
 * list of HouseHistory entries.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbClientAnalyze extends BaseEntity {

    public Intention buy_intention;
    public Intention rent_intention;
    public List<HouseHistory> community_history;

    public static class Intention {
        public String districts;
        public String price;
        public String square;
        public String room;
    }

    public static class HouseHistory {
        public String title;
        public String info;
        public String price;
        /**
         * times is the only int in HouseHistory and defaults to 0.
         */
        public int times;
        public String cover;
    }


}
