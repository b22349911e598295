/*
 * Holds one page of messages with totals in meta.pagination. Each message names its list, sender,
 * receiver and relation, keeps read state as the string if_read, and may carry a ReportBean.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ErrorMsgResult extends BaseEntity {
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

        public String id;
        public String type;
        public String list_name;
        /**
         * list_id and relation_id are ints while id is a String.
         */
        public int list_id;
        public String sender_name;
        public String receiver_name;
        public String content;
        public String report_created_at;
        public String created_at;
        public String relation_type;
        public int relation_id;
        public String if_read;
        /**
         * ReportBean is a sibling static class, written ErrorMsgResult.ReportBean, not nested in
         * DataBean.
         */
        public ReportBean report;
    }

    public static class ReportBean {
        public String client_from;
        public String client_mobile;
        public String client_name;
        public String community_title;
        public String description;
        public String num;
        /**
         * Starts as an empty string, so code reading it before it is set gets no null.
         */
        public String previewed_at = "";
        public String report_mobile;
        public String report_name;
    }
}
