/*
 * Response holding one Data record that pairs a key with an error entry. It also holds the related
 * source, status and its status_zh text, agent titles, content and a HandleDetail outcome.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class KeyBaocuoEntity extends BaseEntity {

    public Data data;

    public static class Data {

        public int relation_id;
        public SourceInfo source_info;
        /**
         * key and error share the Key class, so both carry the same fields and picture list, and
         * adding a field to Key adds it to both.
         */
        public Key key;
        public Key error;
        public String created_at;
        public String status;
        public String status_zh;
        public String agent_title;
        public boolean can_approve;
        /**
         * handle_detail has its own status_zh, separate from the status_zh on Data, so the two can
         * differ.
         */
        public HandleDetail handle_detail;
        public String source_uuid;
        public String error_agent_title;
        public String content;
        public String code_en;

        public static class SourceInfo {

            public int id;
            public String uuid;
            public String community_title;
            public String source_type;
        }

        public static class Key {

            public String key_type;
            public String key_num;
            public String cupboard_number;
            public String key_info;
            public String remark;
            public String key_date;
            public String place_org_name;
            public String key_number;
            public List<KeyPic> key_pic;
        }

        /**
         * Each picture carries two separate strings, img_url and url.
         */
        public static class KeyPic {

            public String img_url;
            public String url;
        }

        public static class HandleDetail {

            public String status_zh;
            public String handled_at;
            public String handle_id;
            public String handle_content;
        }
    }
}
