/*
 * Holds one customer's profile Strings and two finder records, one for sale and one for lease. The
 * finder classes share district, rank, range, price, square, room, purpose and love, but only
 * LeaseFinder has type, so code copying between them must handle that field. Every value is a
 * String, and either finder is null when never set.
 */
package com.melmerio.agent.entity;

public class HkbCDetailEntity extends BaseEntity {

    public Data data;

    public static  class Data {
        public String customer_uuid;
        public String avatar;
        public String nickname;
        public String sex;
        public String relation_client;
        public String city;
        public String mobile;
        public String birthday;
        public String customer_id;
        public SaleFinder sale_finder;
        public LeaseFinder lease_finder;

        public static class SaleFinder {
            public String district;
            public String rank;
            public String range;
            public String price;
            public String square;
            public String room;
            public String purpose;
            public String love;
        }
        public static class LeaseFinder {
            public String district;
            public String rank;
            public String range;
            public String price;
            public String square;
            public String room;
            public String type;
            public String purpose;
            public String love;
        }
    }
}
