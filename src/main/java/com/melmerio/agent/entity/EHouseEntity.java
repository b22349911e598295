/*
 * Holds a house detail under data: owner name with hidden and full mobile, prices, area, floor and
 * building facts as strings, plus a supporting list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class EHouseEntity extends BaseEntity {

    public Data data;

    public class Data {

        public String owner_name;
        public String hidden_mobile;
        public String owner_mobile;
        public String ownership_type;
        public String address;
        /**
         * Prices and areas here are strings, so any arithmetic needs parsing first and must cope
         * with non-numeric text.
         */
        public String lease_price;
        public String area;
        public String floor_name;
        public String ownership_year;
        public String sale_price;
        public String direction;
        public String house_type;
        public String gas_supply;
        public String delivery_at;
        public String community_type;
        public String heating_supply;
        public String elevator;
        public String arch_type;
        public String decoration_level;
        public String arch_square;
        public String arch_structure;
        public List<String> supporting;
    }
}
