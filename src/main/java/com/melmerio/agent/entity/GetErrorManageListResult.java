/*
 * Paged list of report entries. total, current_page and next_page_url sit at the top level, and
 * data is read into errorList through a Gson SerializedName mapping. Each ErrorInfo holds the
 * report text and related record ids. It also holds status, sender name and ids, and a Buttons
 * flag set.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetErrorManageListResult extends BaseEntity {


    /**
     * total is a String while current_page is an int, so parse total before comparing it with page
     * numbers.
     */
    public String total;
    public int current_page;
    /**
     * next_page_url is a plain string and stays null when the key is absent.
     */
    public String next_page_url;
    /**
     * code : 1345
     * content : 内容信息
     * created_at : 2020-08-10 17:48:48
     * id : 768
     * relation_id : 房源id
     * relation_type : 房源
     * relation_uuid : 关联id
     * report_content : 举报内容
     * sender_name_full : 发送人姓名
     * status : 待接单
     * status_zh : 待接单
     * type : 值类型
     * updated_at : 2020-08-10 17:48:48
     */

    @SerializedName("data")
    public List<ErrorInfo> errorList;



    /**
     * ErrorInfo adds client_name, community, cross_org_name, sender ids and survey_id to the
     * detail record's fields, and has no nested handling or source blocks.
     */
    public static class ErrorInfo {

        public String client_name;
        public String community;
        public String content;
        public String created_at;
        public int id;
        public int relation_id;
        /**
         * relation_type and relation_uuid are strings describing the related record; relation_id
         * is an int.
         */
        public String relation_type;
        public String relation_uuid;
        public String report_content;
        public String sender_name_full;
        public String status;
        public String status_zh;
        public String type;
        public String updated_at;
        public Buttons buttons;
        public String cross_org_name;
        /**
         * sender_id and sender_org_id are ints, 0 when absent, while sender_name_full carries the
         * name text.
         */
        public int sender_id;
        public int sender_org_id;
        /**
         * survey_id is a string, unlike the int ids beside it.
         */
        public String survey_id;

        public static class Sender {
            public String agent_url;
            public int id;
            public String name;
            public Org org;
            public int role_layer_id;
            public String store_url;
            public String url;

            public static class Org {
                public String enabled_at;
                public int id;
                public Info info;
                public int is_enabled;
                public int is_proportion;
                public String layer;
                public int level;
                public String name;
                public int org_grade_id;
                public String path;
                public int pid;
                public boolean status;
                public String type;

                public static class Info {
                    public String address;
                    public String mobile;
                    public Position position;

                    public static class Position {
                        public String latitude;
                        public String longitude;
                    }
                }
            }
        }

        /**
         * Same three flags as the detail record's Buttons, but a separate nested class, so one
         * cannot be assigned to the other.
         */
        public static class Buttons {
            /**
             * if_agree : true
             * if_final : true
             * if_reject : true
             */

            public boolean if_agree;
            public boolean if_final;
            public boolean if_reject;
        }
    }

    public static class MetaBean {
        /**
         * message : success
         * status_code : 200
         * pagination : {"total":1,"count":1,"per_page":10,"current_page":1,"total_pages":1}
         */

        public PaginationBean pagination;

        public static class PaginationBean {
            /**
             * total : 1
             * count : 1
             * per_page : 10
             * current_page : 1
             * total_pages : 1
             */

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }
}
