/*
 * Holds six lists of id and name option pairs, all of type Data1; Data2 pairs a key with a name
 * instead of an id.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbSetEntity extends BaseEntity {

    public List<Data1> data;
    public List<Data1> area;
    public List<Data1> room;
    public List<Data1> price_sale;
    public List<Data1> price_unit;
    public List<Data1> price_lease;

    public static class Data1 {
        public String id;
        public String name;
    }
    public static class Data2 {
        public String key;
        public String name;
    }
}
