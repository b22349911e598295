/*
 * Detail response for one agent, parsed from a JSON string by Gson through the objectFromData
 * factories. Each factory creates its own Gson and parses the whole string into its own class.
 * AgentDetails, Data and WorkedAt can therefore each be read from a string of matching shape.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

public class AgentDetails extends BaseEntity {

    public Data data;

    /**
     * Follows Gson.fromJson: an empty string gives null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static AgentDetails objectFromData(String str) {

        return new Gson().fromJson(str, AgentDetails.class);
    }

    public static class Data {
        /**
         * id : 847596
         * org_list : 13955551243,43829606
         * position : 经理助理
         * role : [128232,128209]
         * avatar : /business/images/mix/head.png
         * permission : {"lock":"1","unlock":"1"}
         * star : 0.0
         * worked_at : {"date":"2017-08-01 00:00:00","timezone_type":3,"timezone":"Asia/Shanghai"}
         * worked_years : 1
         */

        public int id;// 业务员ID
        public String name;// 业务员姓名
        public String org;// 机构名称
        public String org_list;// 总部->事业部->大区..等组织机构的ID
        public String position;// 岗位名称
        public String role;// 角色
        public String avatar;// 头像
        public Permission permission;
        public String star;// 星级
        public WorkedAt worked_at;
        /**
         * Years of service as an int; the sample pairs 1 with a worked_at date.
         */
        public int worked_years;// 工龄
        public String mobile;// 手机号码
        public String weixin;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public static class Permission {
            /**
             * lock : 1
             * unlock : 1
             */

            public boolean unlock;// 当前登录的人可支配此经纪人的私盘解锁客户
            public boolean lock;// 当前登录的人可支配此经纪人的私盘锁客户
        }

        /**
         * Mirrors the sample's date object: a date string, a numeric timezone_type and a zone
         * name.
         */
        public static class WorkedAt {
            /**
             * date : 2017-08-01 00:00:00
             * timezone_type : 3
             * timezone : Asia/Shanghai
             */

            public String date;
            public int timezone_type;
            public String timezone;

            public static WorkedAt objectFromData(String str) {
                return new Gson().fromJson(str, WorkedAt.class);
            }
        }
    }
}
