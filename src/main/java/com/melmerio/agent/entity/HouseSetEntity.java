/*
 * Supplies the choice lists behind the listing form. Most fields are lists named like the
 * single-value fields of HouseInfoEntity and HouseParam.OpenParams. Each list holds either plain
 * strings or Elevator id-name pairs. door_info holds single string values. env, source_verify and
 * sv_time are the only other fields that are not lists.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseSetEntity extends BaseEntity {

    /**
     * 婚姻状况
     */
    public String env;
    /**
     * 1
     */
    public List<String> level;
    /**
     * 商业楼盘2
     */
    public List<String> community_type;
    /**
     * 剪力墙
     */
    public List<String> arch_structure;
    /**
     * arch_type and gas_supply are plain string lists, and DoorInfo carries one value for each.
     */
    public List<String> arch_type;
    public List<String> gas_supply;
    /**
     * 朝南
     */
    public List<String> direction;

    public List<String> come_from;
    /**
     * 其它
     */
    public List<String> see_house_time;
    /**
     * 空调类型
     */
    public List<String> air_type;
    /**
     * 空调状态
     */
    public List<String> air_open_type;
    /**
     * 房屋性质
     */
    public List<String> ownership_type;
    /**
     * 70年
     */
    public List<String> ownership_year;
    /**
     * 电梯
     */
    public List<Elevator> elevator;


    /**
     * 租金押付
     */
    public List<String> lease_pay_way;
    /**
     * 最短租期
     */
    public List<String> min_lease_time;

    /**
     * 合同期限
     */
    public List<String> required;

    public List<String> credit;
    /**
     * 发布前核验
     * 核验界面用， is_source_verification = 3 ，===1 ，则显示此栏
     */
    public boolean source_verify;

    /**
     * 界面取暖费
     */
    public List<String> heating_supply;

    /**
     * 付一押一
     */
    public List<String> pay_way;

    /**
     * 可售状态
     */
    public List<String> current_source_status;


    /**
     * 是否分割
     * 1.含有自持  2.不含自持
     */
    public List<Elevator> is_divide;

    /**
     * 当前系统时间
     */
    public String sv_time;

    /**
     * 出租时间
     */
    public List<String> lease_excepted_time;
    /**
     * 标签
     */
    public List<SourceTag> tag;

    /**
     * Same name and type as HouseOwner.verify_use_type.
     */
    public List<String> verify_use_type;

    /**
     * 配套设施
     */
    public List<String> supporting;
    /**
     * 出售时间
     */
    public List<String> excepted_time;
    /**
     * 税费
     */
    public List<String> tax_date;


    /**
     * 发布时原值
     */
    public DoorInfo door_info;

    /**
     * 装修程度
     */
    public List<String> decoration_level;
    public List<String> lease_type;
    public List<String> only_house;
    /**
     * open_invoice, property_level and register_company use Elevator id-name pairs, while
     * lease_type and only_house above are plain string lists.
     */
    public List<Elevator> open_invoice;
    public List<Elevator> property_level;
    public List<Elevator> register_company;
    /**
     * 承分租
     */
    public List<Elevator> share_office;


    /**
     * Every field is a single String whose name matches a field of HouseInfoEntity, so each lines
     * up with the option list of the same name above where one exists, such as direction or
     * elevator.
     */
    public static class DoorInfo {
        public String level;
        public String community_type;
        public String arch_structure;
        public String arch_type;
        public String decoration_level;
        public String direction;
        public String ownership_type;
        public String ownership_year;
        public String room;
        public String hall;
        public String toilet;
        public String kitchen;
        public String balcony;
        public String arch_square;
        public String used_square;
        public String delivery_at;
        public String elevator;
        public String heating_supply;
        public String gas_supply;

    }

    /**
     * Used by six list fields, not only elevator: elevator, is_divide, open_invoice,
     * property_level, register_company and share_office each hold id-name pairs of this type.
     */
    public static class Elevator {
        public String id;
        public String name;
    }
}
