package com.melmerio.agent.entity;

/**
 * Every field is a String, including counts and areas, such as used_square "96.86" and room "2".
 * Convert them before doing arithmetic.
 */
public class AgencyHouse {

    /**
     * id : 123
     * category: agency
     * community_id : 1975654
     * community_type : Building
     * unity_id : null
     * unity_name : -
     * ridgepole_id : 5110
     * ridgepole_name : 1#楼
     * floor_id : 28672
     * floor_name : 0001
     * door_id : 8128
     * door_name : 3#064
     * delivery_at : 1999-05
     * ownership_year : 2089年
     * used_square : 96.86
     * arch_square : 128.22
     * decoration_level : 豪装
     * room : 2
     * hall : 2
     * toilet : 2
     * kitchen : 1
     * balcony : 0
     * direction : 南
     * total_floor :
     * ownership_type :
     * arch_type :
     * arch_structure :
     * gas_supply : 3167
     * heating_supply : 3203
     * lift_number : 0
     */

    public String arch_square;// 建筑面积
    public String room;
    public String hall;
    public String direction;// 朝向
    public String used_square;// 使用面积
    public String community_id;// 小区ID
    public String decoration_level;// 装修程度
    public String ridgepole_name;// 楼栋
    public String delivery_at;// 建成年代
    public String arch_type;// 户型
    public String balcony;
    public String toilet;
    public String kitchen;
    public String ownership_type;// 产权
    public String total_floor;// 楼层高度
    /**
     * May be null, as unity_id is in the sample, while unity_name then shows "-".
     */
    public String unity_id;// 单元ID
    public String floor_name;// 层
    public String door_id;// 户ID
    public String floor_id;// 层ID
    public String gas_supply;
    public String heating_supply;
    public String arch_structure;// 建筑结构
    /**
     * Holds text with a unit, such as "2089年", not a bare year.
     */
    public String ownership_year;// 产权
    public String door_name;// 门牌
    public String ridgepole_id;// 楼栋ID
    public String lift_number;// 电梯数量
    public String unity_name;// 单元
    public String community_type;
}
