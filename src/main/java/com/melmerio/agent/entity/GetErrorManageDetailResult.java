/*
 * Holds one report record in data. The record has its content, the related record's id, uuid,
 * title and type, and a current status. It also has a nested handling result, the source listing's
 * info and three action flags in Buttons. Most values are strings; id and relation_id are ints.
 */
package com.melmerio.agent.entity;

public class GetErrorManageDetailResult extends BaseEntity {


    /**
     * data : {"circulation":"1","code":"1345","content":"内容信息","created_at":"2020-08-11 09:45:57","handle_detail":{"handle_content":"处理内容","handle_id":"处理id","handled_at":"处理时间","status_zh":"处理状态"},"id":770,"new_open":1,"relation_id":"房源id","relation_title":"标题","relation_type":"points_store","relation_uuid":"关联id","report_content":"举报内容","sender_name_full":"发送人姓名","source_info":{"community_title":"楼盘名称：****","source_type":"sale","uuid":"um5v"},"status":"待接单","status_zh":"待接单","type":"值类型"}
     */

    public Detail data;

    public static class Detail {
        /**
         * circulation : 1
         * code : 1345
         * content : 内容信息
         * created_at : 2020-08-11 09:45:57
         * handle_detail : {"handle_content":"处理内容","handle_id":"处理id","handled_at":"处理时间","status_zh":"处理状态"}
         * id : 770
         * new_open : 1
         * relation_id : 房源id
         * relation_title : 标题
         * relation_type : points_store
         * relation_uuid : 关联id
         * report_content : 举报内容
         * sender_name_full : 发送人姓名
         * source_info : {"community_title":"楼盘名称：****","source_type":"sale","uuid":"um5v"}
         * status : 待接单
         * status_zh : 待接单
         * type : 值类型
         */

        public String circulation;
        public String code;
        public String content;
        public String created_at;
        /**
         * handle_detail holds the handling outcome; all four of its values, handled_at included,
         * are strings.
         */
        public HandleDetail handle_detail;
        public int id;
        public String new_open;
        public int relation_id;
        public String relation_title;
        /**
         * relation_type names the kind of related record, points_store in the sample, and
         * relation_uuid carries its uuid.
         */
        public String relation_type;
        public String relation_uuid;
        public String report_content;
        public String sender_name_full;
        /**
         * source_info describes the related listing: community title, source_type such as sale,
         * and uuid.
         */
        public SourceInfo source_info;
        /**
         * status and status_zh both carry status text; the sample gives them the same value.
         */
        public String status;
        public String status_zh;
        public String type;
        /**
         * buttons says which actions apply; its booleans read as false when absent.
         */
        public Buttons buttons;

        public static class SourceInfo {
            /**
             * community_title : 楼盘名称：****
             * source_type : sale
             * uuid : um5v
             */

            public String community_title;
            public String source_type;
            public String uuid;
        }

        public static class HandleDetail {
            /**
             * handle_content : 处理内容
             * handle_id : 处理id
             * handled_at : 处理时间
             * status_zh : 处理状态
             */

            public String handle_content;
            public String handle_id;
            public String handled_at;
            public String status_zh;
        }

        /**
         * if_agree, if_final and if_reject are independent flags; nothing here stops more than one
         * being true at once.
         */
        public static class Buttons {
            public boolean if_agree;
            public boolean if_final;
            public boolean if_reject;
        }

    }
}
