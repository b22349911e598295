/*
 * Parses a paged message list. meta.pagination carries the total, count, page size and page
 * numbers, and data holds each message with its sender, receiver, related record and read flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WarningMsgResult extends BaseEntity {

    public MetaBean meta;
    public List<DataBean> data;

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }

    public static class DataBean {

        public String type;
        public String receiver_name;
        public String list_id;
        public String type_zh;
        public String id;
        /**
         * 1:已读  0:未读
         */
        public String if_read;
        public String relation_id;
        public String relation_type;
        public String sender_name;
        public String created_at;
        public String list_name;
        public String content;
    }
}
