/*
 * Response holder whose data carries a record's status fields, source info, content, approval flag
 * and related id, plus three nested parts: only, report and handle_detail.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WtBaocuoEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String status;
        public String created_at;
        public String code_en;
        public String status_zh;
        public String source_uuid;
        public SourceInfo source_info;
        public String content;
        public String agent_title;
        /**
         * Primitive boolean, so it reads false when it was never set.
         */
        public boolean can_approve;
        public String error_agent_title;
        /**
         * Primitive int, so it reads 0 when it was never set.
         */
        public int relation_id;

        public Only only;
        public Report report;

        public HandleDetail handle_detail;


        public static class Only {

            public String type;

            public String note;
            public String only_date;
            public String only_money;
            public String only_number;
            public String only_type;
            public String decorate_status_name;
            public String sign_date;
            /**
             * Each picture entry holds only an image url.
             */
            public List<SourceOnlyPic> source_only_pics;
        }

        /**
         * Report has exactly the same fields as Only but is a separate class, so values cannot be
         * assigned from one to the other without copying each field.
         */
        public static class Report {

            public String type;

            public String note;
            public String only_date;
            public String only_money;
            public String only_number;
            public String only_type;
            public String decorate_status_name;
            public String sign_date;
            public List<SourceOnlyPic> source_only_pics;
        }

        public static class SourceOnlyPic {
            public String img_url;
        }

        /**
         * Handling result with its content, id, time and status label, all as strings.
         */
        public static class HandleDetail {
            public String handle_content;
            public String handle_id;
            public String handled_at;
            public String status_zh;
        }

        public static class SourceInfo {

            public int id;
            public String source_type;
            public String community_title;
            public String uuid;
        }
    }
}
