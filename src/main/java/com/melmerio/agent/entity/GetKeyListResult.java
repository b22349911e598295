/*
 * Models a paged key-list response: data holds one DataBean per key, and meta.pagination carries
 * the page counters plus a next link. The fields are bare public values with no logic, so whatever
 * fills them by name decides every value. DataBean carries only a summary subset of what
 * GetKeyDetails.Data holds for one key.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetKeyListResult extends BaseEntity {

    public List<DataBean> data;
    public MetaBean meta;

    public static class DataBean {

        public int id;
        public String key_type;
        public String uuid;
        public String key_date;
        public String agent_name;
        /**
         * A nested summary of the linked source, holding both its numeric id and its uuid.
         */
        public SourceBean source;
        public String org_name;
        public String org_store;
        public String note;
        public String approve_status;
        public String status;
        public String created_at;
        public String community_name;
        public String place_org_name;
        /**
         * Carries only five of the flags that GetKeyDetails.Data.Permission has.
         */
        public PermissionBean permission;
        public List<PicsBean> pics;

        public static class SourceBean {

            public String uuid;
            public int id;
            public String title;
        }

        public static class PermissionBean {

            public boolean if_edit;
            public boolean if_operate;
            public boolean if_delete;
            public boolean if_approve;
            public boolean if_reject;
        }

        public static class PicsBean {

            public int id;
            public int source_key_id;
            public String source_uuid;
            public int source_id;
            public int agent_id;
            public String description;
            public String img_url;
            public String img_name;
            public String uploaded_at;
            public String status;
            public String created_at;
            public String updated_at;
            /**
             * Declared as Object, so when read with Gson a null stays null, a string becomes a
             * String, a number a Double and an object a map.
             */
            public Object deleted_at;
            public Object isNew;
        }
    }

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            public LinksBean links;

            public static class LinksBean {
                /**
                 * next holds the link to the following page and stays null when absent.
                 */
                public String next;
            }
        }
    }
}
