/*
 * Flat form of the house base data. The location, layout and ownership fields that HouseBaseParam
 * keeps inside AgencyHouse sit at the top level here, next to level, come_from and listing extras.
 * No field is annotated, so each key is the field's own name.
 */
package com.melmerio.agent.activity.house.entity;

import java.util.List;

public class HouseBaseParam1 {

    public String id;
    public String unity_name;
    public String community_id;
    public String room;
    public String community_name;
    public String floor_name_num;
    public String community_type;
    // 计算建面
    public String arch_square;
    // 使用面积
    public String used_square;
    public String total_floor;
    public String level;
    public String hall;
    public String toilet;
    public String kitchen;
    // 阳台
    public String balcony;
    // 朝向
    public String direction;
    // 交房时间
    public String delivery_at;
    // 装修/配备level
    public String decoration_level;
    // 供暖方式
    public String heating_supply;
    // 燃气供应方式
    public String gas_supply;
    // 权属关系
    public String ownership_type;
    // 使用年限(计算)
    public String ownership_year;
    // 建筑结构
    public String arch_structure;
    // 房屋类型
    public String arch_type;
    public String current_source_status;
    public String see_house_time;
    /**
     * is_view, is_sun and is_urgent are Strings here, while HouseRentParam and HouseSaleParam
     * declare booleans under the same names.
     */
    public String is_view;
    public String is_sun;
    public String is_urgent;
    public String lift_number;
    public String floor_id;
    public String unity_id;
    public String business_id;
    public String city_id;
    public String district_id;
    /**
     * tags and supporting are the only list fields; both hold plain strings and stay null until
     * assigned.
     */
    public List<String> tags;
    public String ridgepole_id;
    public String ridgepole_name;
    public String floor_name;
    public String door_id;
    public String door_name;
    /**
     * Spelled come_from directly, where HouseBaseParam reaches the same key through an annotation
     * on comeFrom.
     */
    public String come_from;
    public String elevator;
    public List<String> supporting;
    public String summary;
    public String sale_status;
}
