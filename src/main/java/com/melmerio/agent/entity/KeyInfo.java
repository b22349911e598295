/*
 * Response wrapping one key record with store, dates, cupboard number, status, pictures, edit
 * permission and source and organization ids. KeyInfo and Data each have objectFromData, so a
 * caller can parse either the full response or a bare record.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class KeyInfo extends BaseEntity {

    public Data data;

    public static class Data {

        public int id;
        public String store_org;
        public String key_number;
        public String key_date;
        public String cupboard_number;
        public String remark;
        public String status;
        public List<PicLinks> pic_links;
        public Permission permission;
        public int source_id;
        public String source_uuid;
        public int key_store_id;
        public String org_id;
        public String agent_id;
        public String agent_org;
        public String store_org_reverse;
        public String agent_org_reverse;

        /**
         * Parses a bare record using a new Gson built on each call; malformed JSON makes Gson
         * throw JsonSyntaxException.
         */
        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        public static class PicLinks {

            public String name;
            public String url;
            public String id;
            /**
             * isNew is an ordinary field that starts false unless the JSON or a caller sets it.
             */
            public boolean isNew;
        }

        public static class Permission {

            public boolean if_edit;
        }
    }

    /**
     * Parses the whole response, and Gson reads the nested record from the data key by field name.
     */
    public static KeyInfo objectFromData(String str) {
        return new Gson().fromJson(str, KeyInfo.class);
    }
}
