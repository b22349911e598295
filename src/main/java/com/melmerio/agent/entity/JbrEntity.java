/*
 * Response with one Data record of store, id card, certificate, area, group and mobile details;
 * Data is a non-static inner class.
 */
package com.melmerio.agent.entity;

public class JbrEntity extends BaseEntity {
    public Data data;

    public class Data {
        public String store_name;
        public String id_card;  // 身份证
        public String info_card_number;    //执业证编号
        public String area_name;   //片区
        public String group_name;
        public String mobile;
    }
}
