/*
 * Response wrapper holding a list of Source entries, each a flat set of display strings for one
 * listing.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ClientZnppEntity extends BaseEntity implements Serializable{

    public List<Source> data;

    public static class Source implements Serializable{
        /**
         * 户型
         */
        public String room_type;
        /**
         * 装修
         */
        public String decoration_level;
        public String image_url;
        /**
         * 价格
         */
        public String price;
        /**
         * The id arrives as a string here, not an int, so compare it as text.
         */
        public String id;
        /**
         * 面积
         */
        public String arch_square;
        /**
         * 朝向
         */
        public String direction;
        /**
         * 楼层
         */
        public String floor_type;
        /**
         * Kept as separate strings next to price, and nothing here derives one from another.
         */
        public String sale_unit_price;
        public String lease_price;
        public String category;
        /**
         * 小区 + 面积 + 户型
         */
        public String title;
    }


}
