/*
 * Unread-message response. topCount gathers per-category counters, and returnData lists messages
 * of many kinds in one wide ReturnData shape, where each kind fills only its own fields. Access
 * describes attachments.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class UnReadMsg extends BaseEntity {
    public TopCount topCount;
    public List<ReturnData> returnData;

    /**
     * Counts are Strings, so badges or sums need parsing, and an unset count is null rather than
     * zero.
     */
    public static class TopCount {
        public String attendanceCount;
        public String innerMessageCount;
        public String announcementCount;
        public String reportCount;
        public String is_vip;
        public String warningCount;
        public String bargainCount;
        public String customerCount;
        public String imCount;
    }

    public static class ReturnData {
        public String id;
        public String title;
        public String created_at;
        public String content;
        public String announcement_type;
        public String is_top;
        public List<Access> accessories;//附件
        public String agent_name;//发布人
        /**
         * relation_id is an int and reads 0 when never set.
         */
        public int relation_id;
        public String relation_type;
        //下面是考勤详解所用字段
        public boolean is_attendance;
        public String my_status;
        public String status;//按状态筛选使用
        public String type;

        /**
         * is_read and is_attendance stay false when never set.
         */
        public boolean is_read;
        //冲刺大户
        public String source_uuid;
        public String community_title;
        public String price;
        public String description;
        public String num;
        //考勤相关的字段
        public String fixtured_at;
        public String end_time;
        public String start_time;
        public String type_zh;
        public String apply_content;//冲刺结束原因
        public String approve_type;
        public String mini_type;

        //客源分类
        public String client_from;
        public String client_name;
        public String client_mobile;
        //带看反馈
        public String agent_org;
        //行走记录被拒绝
        public String bargain_type;
        //报备和报备锁客
        public String report_name;
        public String report_mobile;
        /**
         * The only field with an initial value, so an unset previewed_at is an empty string while
         * every other unset String here is null.
         */
        public String previewed_at = "";
        //报表预警
        public String warning_type;
    }

    /**
     * Attachment entry with url, name and ext strings.
     */
    public static class Access {
        public String url;
        public String name;
        public String ext;
    }

    public static class ReportBean {
    }

    //冲刺大户
    public static class Approve {
    }
}
