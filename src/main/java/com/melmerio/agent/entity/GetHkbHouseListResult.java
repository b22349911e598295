/*
 * House list response with four DataBean lists, data, sale_data, lease_data and new_source_data,
 * each null when its key is missing. A DataBean row carries a listing's community and district
 * names, layout, area, prices and status. It also carries the agent and org names, flags and tags.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetHkbHouseListResult extends BaseEntity {

    /**
     * community_name : 华润城
     * district_name : 市南
     * key_type : 1
     * house_type : 2房1厅
     * area : 80
     * key_date : 2015-11-11
     * total :
     * status : 在卖
     * note : 该房源非常满意
     * type : 二手房出租
     * id : 1
     */

    public List<DataBean> data;
    public List<DataBean> sale_data;
    public List<DataBean> lease_data;
    public List<DataBean> new_source_data;

    public  static class DataBean {

        public String community_name;
        public String district_name;
        public String key_type;
        public String house_type;
        public String area;
        public String key_date;
        /**
         * total, price, current_price and unitprice are strings, and the sample shows total empty,
         * so parse with a fallback.
         */
        public String total;
        public String status;
        public String note;
        public String org_name;
        public String type;
        /**
         * id and erp_id are ints, while uuid and agent_uuid are strings.
         */
        public int id;
        public boolean is_top;
        public String approve_status;
        public int erp_id;
        public String agent_name;
        public String created_at;
        public String uuid;
        public String cover;
        public String info;
        public String category;
        /**
         * is_top, is_agent_best and is_store_best are booleans that read as false when absent.
         */
        public boolean is_agent_best;
        public boolean is_store_best;
        public String decoration_level;
        public String ownership_type;
        /**
         * isSelected is a camelCase boolean among snake_case fields and stays false until set.
         */
        public boolean isSelected;
        public List<String>tags;
        public String current_price;
        public String price;
        public String unitprice;
        public String mark_count;
        public String view_count;
        public String address;
        public String agent_uuid;
        public String square;
        public String community_type;
    }
}
