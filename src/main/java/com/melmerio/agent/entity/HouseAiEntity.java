/*
 * Holds one Data of text values about a house's surroundings, address and source, each a String
 * that is null when never set.
 */
package com.melmerio.agent.entity;

public class HouseAiEntity extends BaseEntity {

    public Data data;
    public static class Data {
        public String top;
        public String bottom;
        public String subway; // 地铁
        public String school; // 学校
        public String bus; // 公交
        public String hospital; // 医院
        public String supermarket; //超市
        public String community;
        public String address; // 地址
        public String source;

    }
}
