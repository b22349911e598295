/*
 * Wraps a list of Data rows whose fields are all strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LpBargainListEntity extends BaseEntity {

    public List<Data> data;


    /**
     * Data is an inner, not static, class, so each instance is tied to an enclosing
     * LpBargainListEntity and creating one needs such an instance.
     */
    public class Data {
        public String fixtured_at;
        public String source_area;
        public String room;
        public String price;
        public String unit_price;
        public String floor_num_type;
        public String decoration_level;
        public String direction;
        public String company_name;
        public String signed_at;
        public String cover_img;
        public String address;

    }


}
