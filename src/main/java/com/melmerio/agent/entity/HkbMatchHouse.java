/*
 * Holds matched houses split into sale_source and lease_source lists, with a last_update_time
 * String. House also implements Serializable, so the list elements can be serialized along with
 * the object.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class HkbMatchHouse extends BaseEntity implements Serializable{

    public String last_update_time;
    public List<House> sale_source;
    public List<House> lease_source;

    public static class House implements Serializable {
        public String eid;
        public String id;
        public String category;
        public String type;
        public String cover;
        public String community_name;
        public String title;
        public List<String> tags;
        public String price;
        public String room;
        public String square;
        public String total;
        public String city_name;
        public String district_name;
        public String business_name;
        public String property_address;
    }
}
