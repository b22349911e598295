/*
 * Response for one store: id, name, address and coordinates as doubles. Two Source objects hold
 * the sale and rent counts, one for sources and one for clients.
 */
package com.melmerio.agent.entity;

public class StoreInfo extends BaseEntity {

    public Data data;

    public static class Data {

        public int id;
        public String name;
        public String address;
        public double latitude;
        public double longitude;
        public Source source;
        public Source client;

        public static class Source {
            /**
             * sale : 1
             * rent : 1
             */

            public int sale;
            public int rent;
        }
    }
}
