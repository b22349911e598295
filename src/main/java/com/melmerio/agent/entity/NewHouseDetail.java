/*
 * Response wrapper for one new-house project. The single data object holds scalar project facts as
 * strings, plus lists of photos, materials, nearby projects, house types, discounts and dynamics.
 * Every nested class here, and NewHouseImage, implements Serializable, so a Data instance with its
 * whole object graph can go through Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class NewHouseDetail extends BaseEntity {

    public Data data;

    /**
     * Serializable is needed on Data and on each list element type together, because Java
     * serialization walks every referenced object and throws NotSerializableException at the first
     * one whose class does not implement it.
     */
    public static class Data implements Serializable {

        public String id;
        public String city_id;
        public String district_id;
        public String circle_pos;
        public String title;
        public String address;
        /**
         * Counts, areas, prices and rates are stored as strings, so callers parse them; a value
         * that is not a plain number makes Integer.parseInt throw NumberFormatException.
         */
        public String room_num;
        public String room_scope;
        public String square_scope;
        public String open_time;
        public String delivery_time;
        public String crm_is_store_best;
        public String crm_is_sync;
        public String crm_can_sync;
        public String crm_community_id;
        public String is_bargain_reward_zh;
        public String is_review_reward_zh;
        public String service_fee;
        public String sale_company_loc;
        public String sale_phone;
        public String commission_explain;
        public String max_possession_rate;
        public String parking_num;
        public String parking_type;
        public String gas_supply;
        public String heating_supply;
        public String service_company;
        public String arch_square;

        public String land_square;
        public String review_protect_time_z;
        public String report_protect_time_z;
        public String best_room;
        /**
         * Both pos_cox/pos_coy and lng/lat are declared as separate string fields; nothing in this
         * class keeps one pair consistent with the other.
         */
        public String pos_cox;
        public String pos_coy;
        public String report_knows;
        public String min_possession_rate;
        public String plot_rate;
        public String green_rate;
        public String use_right_year;
        public String current_price;
        public String ownership_type;
        public String sale_status;
        public String launch_time;
        public String look_rules;
        public String lng;
        public String lat;
        public String city_name;
        public String district_name;
        public String cover_link;

        /**
         * photo groups images as NewHouseImage entries, each with its own item, video and VR
         * lists.
         */
        public List<NewHouseImage> photo;
        public List<Material> material_links;
        public List<Around> around_items;
        public List<HouseType> house_type;
        public List<CommunityDiscount> communityDiscounts;
        public List<Dynamic> dynamic;

        /**
         * Dynamic, CommunityDiscount, Around and Material are flat string records; dates such as
         * published_date, start_at and end_at stay unparsed strings.
         */
        public static class Dynamic implements Serializable {
            public String id;
            public String title;
            public String type;
            public String content;
            public String published_date;
        }

        public static class CommunityDiscount implements Serializable {
            public String type;
            public String price;
            public String start_at;
            public String end_at;
            public String details;
        }

        /**
         * Room, hall, toilet and kitchen counts are separate strings, and each house type carries
         * its own image list in params.
         */
        public static class HouseType implements Serializable {
            public String id;
            public String room;
            public String hall;
            public String toilet;
            public String kitchen;
            public String distribution;
            public String total_price;
            public String average_price;
            public String direction;
            public String type;
            public String sale_status;
            public String building_area;

            public List<Param> params;

            /**
             * Each image entry offers several URL variants and an is_cover flag; nothing here
             * enforces that exactly one entry in a list is the cover.
             */
            public static class Param implements Serializable {
                public boolean is_cover;
                public String mobile_url;
                public String img_url;
                public String pc_url;
                public String thumb_url;
            }
        }

        public static class Around implements Serializable {
            public String id;
            public String title;
            public String avg_price;
            public String area;
            public String room;
            public String cover;
        }

        public static class Material implements Serializable {
            public String name;
            public String url;
            public String ext;
            public String status;
            public String uid;
        }
    }
}
