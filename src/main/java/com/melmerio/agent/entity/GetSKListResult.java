/*
 * Models a paged list of records. data holds DataBean rows, each with ids, agent and community
 * text, approve and restore flags, and timestamps, while meta.pagination carries the counters plus
 * a next link.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetSKListResult extends BaseEntity{

    public List<DataBean> data;
    public MetaBean meta;

    public static class DataBean {

        public String id;
        public String uuid;
        public String source_uuid;
        public String community;
        public String room;
        public String category;
        public String org_id;
        public String agent_id;
        public String agent_name;
        public String agent_title;
        public String community_title;
        public String content;
        /**
         * can_approve and can_restore are separate flags, and each defaults to false when its key
         * is absent.
         */
        public boolean can_approve;
        public boolean can_restore;
        public String created_at;
        public String verified_at;
        public String status;
        public String created_date;
    }

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            /**
             * The page counters are taken as sent; total_pages is not derived from total and
             * per_page here.
             */
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            public LinksBean links;

            public static class LinksBean {
                public String next;
            }
        }
    }
}
