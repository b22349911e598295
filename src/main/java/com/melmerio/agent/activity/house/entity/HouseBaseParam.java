/*
 * Holds a house's base record as public fields with no behaviour. Gson maps each field by its own
 * name except comeFrom, whose key is set by annotation. The house's own location, layout and
 * ownership details sit in the nested AgencyHouse object rather than at the top level.
 */
package com.melmerio.agent.activity.house.entity;

import com.google.gson.annotations.SerializedName;

public class HouseBaseParam {

    public String level;

    /**
     * The annotation alone sets the JSON key come_from, so renaming the Java field leaves the key
     * unchanged.
     */
    @SerializedName("come_from")
    public String comeFrom;

    /**
     * Unlike comeFrom, this field has no annotation, so under Gson's default naming its field name
     * is also its key.
     */
    public String current_source_status;

    /**
     * Nested object, so its fields travel under agency_house instead of beside level.
     */
    public AgencyHouse agency_house;

    /**
     * Static nested type, so it can be built without an outer instance. Every value here is a
     * String, counts and areas included, so any numeric use needs parsing first.
     */
    public static class AgencyHouse{
        public String id;
        public String unity_id;
        public String unity_name;
        public String business_id;
        public String city_id;
        public String district_id;
        public String community_id;
        public String community_name;
        public String community_type;
        public String ridgepole_id;
        public String ridgepole_name;
        public String floor_id;
        public String floor_name;
        public String floor_name_num;
        public String door_id;
        public String door_name;
        public String total_floor;
        //计算建面
        public String arch_square;
        //使用面积
        public String used_square;
        public String room;
        public String hall;
        public String toilet;
        public String kitchen;
        //阳台
        public String balcony;
        //使用年限(计算)
        public String ownership_year;
        //交房时间
        public String delivery_at;
        //朝向
        public String direction;
        //建筑结构
        public String arch_structure;
        //房屋类型
        public String arch_type;
        //装修/配备level
        public String decoration_level;
        public String summary;
        //供暖方式
        public String heating_supply;
        //燃气供应方式
        public String gas_supply;
        //权属关系
        public String ownership_type;
        public String sale_status;
        public String elevator;
    }
}
