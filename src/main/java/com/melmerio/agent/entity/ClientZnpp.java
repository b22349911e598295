/*
 * Response model whose data groups key/value pairs: list-valued keys hold several Comm entries,
 * and the rest hold a single Comm each.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientZnpp extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Comm> community;
        public List<Comm> source_time_limit;
        public List<Comm> district;
        public List<Comm> business;

        public Comm arch_type;
        public Comm age_range;
        public Comm price_range;
        public Comm rent_price_range;
        public Comm direction;
        public Comm decoration_level;
        public Comm floor_range;
        public Comm ownership_type;
        public Comm square;
        public Comm room;
        public Comm hall;
        public Comm toilet;

        /**
         * Every entry, listed or single, is only a key string and a value string, and both are
         * null if not sent.
         */
        public static class Comm{
            public String key;
            public String value;
        }
    }


}
