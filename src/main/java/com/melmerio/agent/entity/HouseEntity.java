/*
 * Describes one house listing: base facts as Strings, with only id as an int. Sale and lease
 * details sit in nested Sale and Rent objects. A Button object holds flags, and a Set holds string
 * lists whose names match many of the single-value fields above. required pairs a field name with
 * a boolean through SourceBean, as in the sample where key is ownership_type.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseEntity extends BaseEntity {

    public String come_from;
    public String current_source_status;
    public String see_house_time;
    public String is_view;
    public String ownership_type;
    public String ownership_year;
    public String summary;
    public String level;
    public String community_id;
    public String community_name;
    /**
     * id is an int while the other identifiers here, such as community_id and door_id, are
     * Strings, so callers compare them differently.
     */
    public int id;
    public String ridgepoleId;
    public String ridgepole_name;
    public String unity_id;
    public String unity_name;
    public String door_id;
    public String door_name;
    public String floor_id;
    public String floor_name;
    public String room;
    public String hall;
    public String toilet;
    public String balcony;
    public String kitchen;
    public String arch_square;
    public String community_type;
    public String arch_type;
    public String decoration_level;
    public String total_floor;
    public String direction;
    public String elevator;
    public String arch_structure;
    public String gas_supply;
    public String heating_supply;
    public String delivery_at;
    public String is_subway;
    public String is_school;
    public String is_sun;
    public String show_door_name;
    public String show_floor_name;
    public String show_ridgepole_name;
    public String show_unity_name;
    public String door_detail;
    public String door_detail_info;
    public List<String> tags;
    public String room_type;
    public String is_urgent;
    public Sale sale_info;
    public Rent lease_info;
    public Button buttons;
    public List<SourceBean> required;
    public String used_square;
    /**
     * Typed with the nested Set class declared below. Inside this file the name Set means that
     * class, so importing java.util.Set would clash with it.
     */
    public Set setting;


    /**
     * Each list shares its name with a field elsewhere in HouseEntity or its nested Sale and Rent,
     * such as ownership_type, direction and pay_way. tax_date, only_house, credit, pay_way and
     * excepted_time match Sale fields; lease_pay_way and supporting match Rent fields. source_tags
     * holds SourceTag objects instead of strings.
     */
    public static class Set {


        public List<String> ownership_type;
        public List<String> ownership_year;
        public List<String> come_from;
        public List<String> current_source_status;
        public List<String> see_house_time;
        public List<String> direction;
        public List<String> level;
        public List<String> decoration_level;
        public List<String> community_type;
        public List<String> arch_type;
        public List<String> gas_supply;
        public List<String> heating_supply;
        public List<String> arch_structure;
        public List<String> tax_date;
        public List<String> only_house;
        public List<String> credit;
        public List<String> pay_way;
        public List<String> excepted_time;
        public List<String> lease_pay_way;
        public List<String> supporting;
        public List<String> lift_number_add;
        public List<String> tags;
        public List<SourceTag> source_tags;

    }

    /**
     * Flags nested in HouseEntity. This type is separate from HouseButton and shares only a few
     * field names with it, such as if_edit_lease_price and if_update_level_button.
     */
    public static class Button {

        public boolean if_edit_lease_price;
        public String if_edit_price_message;
        public boolean if_edit_sale_price;
        public boolean if_update_level_button;
        public boolean if_lease_save_button;
        public boolean if_sale_save_button;
        public boolean if_show_hide_ridgepole_eye;
        public boolean access_edit_door;
        public boolean source_locked;//是否锁定
        public boolean base_info_save;//是否保存按钮
    }

    /**
     * Lease details. Prices are Strings and supporting is a list, matching the supporting list in
     * Set.
     */
    public static class Rent {

        public String lease_pay_way;
        public String lease_price;
        public String low_lease_price;
        public String lease_type;
        public String lease_unit_price;
        public String main;
        public String community;
        public String facility;
        public String traffic;
        public String description_lease_private;
        public String room;
        public List<String> supporting;
    }

    /**
     * Sale details. Prices and dates are kept as Strings, so any arithmetic needs parsing first.
     */
    public static class Sale {

        public String high_price;
        public String low_price;
        public String credit;
        public String sale_unit_price;
        public String only_house;
        public String pay_way;
        public String loan;
        public String excepted_time;
        public String private_summary;
        public String tax_date_time;
        public String tax_date;
    }

    /**
     * One key/value pair. key names a field, such as ownership_type in the sample, and value is a
     * boolean for it.
     */
    public static class SourceBean {

        /**
         * key : ownership_type
         * value : false
         */

        public String key;
        public boolean value;
    }
}
