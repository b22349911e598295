/*
 * Request body pairing an AgencyHouse description with category, price range, pay way,
 * circulation, agent id and laiyuan. Every AgencyHouse value is a String, including ids, counts
 * and areas, so callers must format any numbers themselves.
 */
package com.melmerio.agent.entity;

public class KpParam {

    public AgencyHouse agency_house;
    public String category;
    public String high_price;
    public String low_price;
    public String pay_way;
    public TwoOpenBean.Circulation circulation;
    public String agent_id;
    /**
     * Set to the string app when the object is constructed, unless reassigned.
     */
    public String laiyuan = "app";

    public static class AgencyHouse {

        public String id;
        public String sale_status;
        /**
         * Ids for door, floor, ridgepole, unity, district, business, city and community sit
         * together here. Matching name fields for door, ridgepole, unity, floor and community
         * follow further down.
         */
        public String door_id;
        public String floor_id;
        public String ridgepole_id;
        public String unity_id;
        public String district_id;
        public String business_id;
        public String city_id;
        public String community_id;
        public String arch_type;
        public String arch_structure;
        public String balcony;
        public String toilet;
        public String kitchen;
        public String hall;
        public String room;
        public String arch_square;
        public String total_floor;
        public String decoration_level;
        public String gas_supply;
        public String heating_supply;
        public String community_type;
        public String direction;
        public String delivery_at;
        public String summary;

        public String door_name;
        public String ridgepole_name;
        public String unity_name;
        public String ownership_year;
        public String ownership_type;
        public String used_square;
        public String floor_name;
        /**
         * floor_name_num is a separate string beside floor_name, and nothing here keeps the two in
         * step.
         */
        public String floor_name_num;
        public String elevator;
        public String community_name;
    }
}
