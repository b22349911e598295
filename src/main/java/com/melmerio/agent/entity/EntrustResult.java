/*
 * Parses a result whose data holds dates, money, status, note, source, permissions, agent and
 * linked images. Every class here has a static objectFromData that parses JSON text straight into
 * that class, so a nested part can be parsed alone.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class EntrustResult
        extends BaseEntity {

    public Data data;

    public static EntrustResult objectFromData(String str) {

        // Each call makes a new Gson; malformed text throws JsonSyntaxException, and null text
        // gives null.
        return new Gson().fromJson(str, EntrustResult.class);
    }

    public static class Data {

        public String uuid;
        public String sign_date;
        public String expire_date;
        public String org_name;
        public String only_date;
        public String only_money;
        /**
         * is_only and last_days are ints, so a JSON value that is not a number makes the whole
         * parse fail.
         */
        public int is_only;
        public String status;
        public String note;
        public String create_date;
        public SourceBean source;
        public Permission permission;
        public int agent_id;


        public int id;
        public int last_days;
        /**
         * Resolves to the nested Data.OnlyLink below, which shadows any package-level OnlyLink.
         */
        public List<OnlyLink> only_link;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public static class SourceBean {

            public int id;
            public String uuid;
            public String title;

            public static SourceBean objectFromData(String str) {

                return new  Gson().fromJson(str, SourceBean.class);
            }
        }

        public static class Permission {

            public boolean if_edit;
            public boolean if_approve;
            public boolean if_reject;
            public boolean if_delete;

            public static Permission objectFromData(String str) {

                return new Gson().fromJson(str, Permission.class);
            }
        }

        public static class OnlyLink {

            public int id;
            public int agent_id;
            public String type;
            public String img_name;
            public String img_url;
            public int source_id;
            public int source_only_id;
            public String source_uuid;
            public String uploaded_at;
            public String created_at;
            public String updated_at;
            /**
             * Being Object, it takes whatever JSON value arrives: Gson gives a String, a Double, a
             * map, a list or null.
             */
            public Object deleted_at;
            public int isNew;
            public int is_only;
            public int status;

            public static OnlyLink objectFromData(String str) {

                return new Gson().fromJson(str, OnlyLink.class);
            }
        }
    }
}
