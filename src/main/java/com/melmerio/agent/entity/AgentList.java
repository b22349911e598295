package com.melmerio.agent.entity;

import java.util.List;

public class AgentList extends BaseEntity {
    public List<Data> data;

    public static class Data {
        /**
         * id : 792469
         * key : h
         * position_name : 区域经理
         * is_first_key : true
         */

        public int id;
        public String name;// 名字
        public String avatar;// 头像
        /**
         * key and is_first_key come as received; this class neither computes nor checks them.
         */
        public String key;// 首字母索引
        public String position_name;// 职位
        public String org_name;// 机构名字
        public boolean is_first_key;// 是否是该字母的第一个
    }
}
