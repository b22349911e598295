/*
 * Editable client record split into parts. It holds top-level base info, a rent block, a buy block
 * and a common block shared by both. A setting block holds lists of values for many of the same
 * categories, and buttons carries flags about which parts may be saved. Ranges in the rent, buy
 * and common blocks use the nested Range with string ends f and t, and none of the nested types
 * declares Serializable.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientEntity extends BaseEntity {

    /**
     * 客户ID
     */
    public int id;
    public String name;
    public String gender;
    public String come_from;
    public String purpose;

    public String client_status;
    public String type;
    public String client_level;

    public String city_id;

    public String city_name;

    public String province_name;

    /**
     * Each ClientBean pairs a key with a primitive flag, so an entry sent without a value reads
     * false.
     */
    public List<ClientBean> required;
    public Rent rent;

    public Buy buy;

    public Button buttons;

    public static class Buy {

        /**
         * 价格区间
         */
        public Range price_range;

        /**
         * 首付
         */
        public String down_pay;

        /**
         * 月供
         */
        public String month_pay;

        /**
         * 付款方式
         */
        public List<String> pay_way;

    }

    public static class Rent {

        /**
         * 价格区间
         */
        public Range rent_price_range;

        /**
         * 付款方式
         */
        public List<String> lease_pay_way;

    }

    public static class ClientBean {
        public String key;
        public boolean value;
    }

    public Common common;

    public static class Common {

        /**
         * 商圈
         */
        public List<String> business_id;

        /**
         * 商圈名字
         */
        public String business_name;



        /**
         * 面积区间
         */
        public Range archsqure_range;

        /**
         * 房型
         */
        public List<String> arch_type;

        /**
         *  公寓类型
         * */
        public String community_type;

        public String urgency;

        /**
         * 学历
         */
        public String education;

        /**
         * 可接受地铁
         */
        public String subway;

        /**
         * 总价
         */
        public String allPay;

        public String  district_name;
        public List<String> district_id;
        public List<String> direction;
        public String  community_name;
        public List<String> community_id;

        /**
         * 楼层
         */
        public Range floor_range;

        public Range room;

        public Range hall;
        public Range toilet;

        /**
         * 年龄
         */
        public Range age_range;

        /**
         * 装修
         */
        public List<String> decoration_level;

        /**
         * 可配家私
         */
        public List<String> supporting;
    }


    /**
     * Because this nested type is named Set, it shadows java.util.Set everywhere inside
     * ClientEntity. A file that imports java.util.Set must write ClientEntity.Set for this one.
     * Several lists here mirror single-value fields, for example client_level and come_from, which
     * are one String each at the top level.
     */
    public static class Set {
        public List<String> client_level;
        public List<String> come_from;
        public List<String> purpose;

        public List<String> arch_type;
        public List<String> community_type;
        public List<String> decoration_level;
        public List<String> supporting;
        public List<String> tags;
        public List<String> direction;
        public List<String> client_status;
        public List<String> pay_way;
        public List<String> lease_pay_way;

        /**
         * 显示标签
         */
        public List<Tag> new_tags;
    }

    /**
     * Each Tag in new_tags carries its own selected flag, so the chosen state travels with each
     * value rather than in a separate list.
     */
    public static class Tag {
        /**
         * 标签值
         */
        public String key;
        /**
         * 是否选中
         */
        public boolean selected;
    }

    /**
     * Shared by price_range, rent_price_range, archsqure_range, floor_range, room, hall, toilet
     * and age_range; f and t stay as strings.
     */
    public static class Range {
        public String f;
        public String t;
    }

    public static class Button {
        public boolean base_info_save;
        public boolean rent_save;
        public boolean buy_save;
        public boolean can_update_status;
    }


    public Set setting;

}
