/*
 * Holds a list of nearby properties with title, address, coordinates, geohash and link.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AroundHouse extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        public String address;
        public String pos_cox;
        public String pos_coy;
        public String community_id;
        public String geohash;
        public String url;

        /**
         * Boxed Boolean that is null until set; unboxing it in a condition before assignment
         * throws NullPointerException.
         */
        public Boolean isChecked;
    }
}
