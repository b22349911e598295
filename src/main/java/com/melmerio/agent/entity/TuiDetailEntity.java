/*
 * Detail response for one listing. data holds ids, place names, price, area, floor, counts, tags
 * and source fields, all as strings except the tags list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TuiDetailEntity extends BaseEntity {
    public Data data;
    public static class Data{
        public String id;
        public String type;
        public String source_id;
        public String change_type_zh;
        public String community_name;
        public String business_name;
        public String district_name;
        public String city_name;
        public String price;
        public String unit_price;
        public String area;
        public String cur_floor;
        public String launch_date;
        public String focus_num;
        public String dk_num;
        public String agent_num;
        public String house_type;
        public List<String> tags;
        public String come_from;
        public String relation_source;
        /**
         * A single String, not a list.
         */
        public String urls;
    }
}
