/*
 * Data holder for a key record that Gson can build from JSON through objectFromData. Each call
 * creates a new Gson and maps JSON keys straight onto these snake_case field names, so renaming a
 * field stops that value from being read. Attached pictures sit in pic_links as PicLinks items,
 * parsed the same way.
 */
package com.melmerio.agent.activity.key.entity;

import com.google.gson.Gson;

import java.util.List;

public class AddKeyParam {

    /**
     * key_date : 2020/01/23
     * org_id : 1
     * source_uuid : 1
     * agent_name : 11
     * key_info : 1
     * remark : 1
     * key_type : 1
     * source_id : 1
     * agent_id : 1
     * key_store_id : 2
     * cupboard_number : 1
     * key_number : 1
     */

    public String key_store_id;
    public String key_date;
    public String org_id;
    public String agent_name;
    public String key_info;
    public String remark;
    public String key_type;
    /**
     * source_id is the only int field here; every other id is a String.
     */
    public int source_id;
    public String agent_id;
    public String source_uuid;
    public String cupboard_number;
    public String key_number;
    public String id;
    public List<PicLinks> pic_links;

    public static AddKeyParam objectFromData(String str) {

        return new Gson().fromJson(str, AddKeyParam.class);
    }

    public static class PicLinks {
        /**
         * id : 82000897
         * name : 132582429586101.jpeg
         * isNew : true
         */

        public String id;
        public String url;
        public String name;
        public boolean isNew;

        public static PicLinks objectFromData(String str) {

            return new Gson().fromJson(str, PicLinks.class);
        }
    }
}
