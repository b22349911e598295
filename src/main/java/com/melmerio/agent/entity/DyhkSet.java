/*
 * Holds option sets under data: provinces that each list their cities, id/name lists for order,
 * published_at and fan_count, and a Default record of preset strings.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DyhkSet extends BaseEntity {

    public Data data;

    public static class Data {
        /**
         * default is a Java keyword and cannot name a field, so the key is mapped to def.
         */
        @SerializedName("default")
        public Default def;
        public List<Province> province;
        public List<Common> order;
        public List<Common> published_at;
        public List<Common> fan_count;

    }

    public static class Common {
        public String id;
        public String name;
    }

    public static class Default {
        public String city;
        public String order;
        public String province;
        public String published_at;
    }

    public static class Province {
        public String id;
        public String name;
        public List<City> city;
    }

    public static class City {
        public String id;
        public String name;
        /**
         * province_id ties a city back to a province by id, while Province.city also nests cities
         * directly.
         */
        public String province_id;
    }

}
