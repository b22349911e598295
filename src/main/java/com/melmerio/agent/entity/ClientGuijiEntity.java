/*
 * Dated entries for a client plus stage progress. new_stages lists stages with a done flag,
 * returnData holds the entries, and category is a plain list of strings. Each Data entry has a
 * headline Common in new_title, Common rows in new_describe, and may reference a bargain, deposit
 * or warrant by id.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientGuijiEntity extends BaseEntity {

    public List<Stage> new_stages;

    public static class Common {

        /** 标题*/
        public String title;
        /** 价格*/
        public String price;
        /** 面积*/
        public String square;
        /** 室*/
        public String room;
        /** 楼层*/
        public String floor;

        /** 是否已看 */
        public String review;
        /**
         * Ids and statuses are strings here, not numbers, as are price, square and floor.
         */
        public String source_id;
        public String source_status;


    }

    public static class Stage {
        public boolean is_done;
        public String type;
    }

    public static class Data {
        /** 判断图标的类型 */
        public String path_type;
        /** 判断图标的名字 */
        public String path_type_zh;

        public String time;
        public String org_agent_name;
        public Common new_title;
        public List<Common> new_describe;
        /** 描述 */
        public String description;
        public String bargain_id;
        public String deposit_id;
        public String warrant_id;
    }

    public List<Data> returnData;

    public List<String> category;

}
