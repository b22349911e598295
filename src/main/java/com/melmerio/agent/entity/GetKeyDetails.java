/*
 * Holds one key record's detail response as a tree of plain public fields, with objectFromData as
 * the single entry point that turns a JSON string into that tree via Gson. Gson matches each field
 * to the JSON key with exactly the same name, so data, Permission, Pics and Log are filled
 * recursively. Any key that is absent leaves its field at the Java default: null, 0 or false.
 * Nothing here validates or transforms values after parsing.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class GetKeyDetails extends BaseEntity{

    public Data data;



    /**
     * Builds a fresh Gson on each call and parses str with it. Gson returns null for a null str
     * and throws JsonSyntaxException on malformed JSON, so callers must handle both cases.
     */
    public static GetKeyDetails objectFromData(String str) {

        return new Gson().fromJson(str, GetKeyDetails.class);
    }


    /**
     * Implements Serializable so a parsed record can go through Java serialization. That only
     * works if every reachable object is serializable too, which is why the nested Permission,
     * Pics and Log types and Log's inner types also implement it.
     */
    public static class Data implements Serializable{

        public int id;
        public String key_number;
        public String note;
        public String key_info;
        public String key_view_info;
        public String key_store_id;
        public String key_type;
        public String approve_status;
        public String key_date;
        public String status;
        public String org_name;
        public String org_store;
        public String agent_name;
        public String agent_id;
        public String org_id;
        public String only_org_name;
        /**
         * Gson matches names exactly, so orgName and org_name read two different JSON keys, as do
         * agentName and agent_name. Each stays null unless its own key is present.
         */
        public String orgName;
        public String community_name;
        public boolean flag;
        public String uuid;
        public Permission permission;
        public boolean can_view_key;
        public boolean can_view_store_org;
        public String fadada_link;
        public boolean is_can_error;
        public boolean is_new;
        public String contract_relation_id;
        public List<String> store_org;
        public String store_org_id;
        public String store_org_name;
        public List<Pics> pics;
        public List<Log> log;
        public String created_at;
        public String agentName;
        public List<String> buttons;
        public List<Param> params;

        /**
         * Unlike most ids in this record, source_id and sign_type are ints. A missing key leaves
         * 0, and a non-numeric value makes the whole parse fail.
         */
        public int source_id;
        public String source_uuid;
        public String source_info;
        public int sign_type;
        public boolean not_open_face;
        public boolean is_open_esign;
        public boolean has_seal;
        public String contract_id;
        public String cupboard_number;


        public String contract_setting_id;

        public List<Node> finalNode;

        public static class Permission implements Serializable{

            public boolean if_edit;
            public boolean if_delete;
            public boolean if_approve;
            public boolean if_operate;
            public boolean if_unapprove;
            public boolean if_reject;
            public boolean if_reapprove;
            public boolean key_password_view;
            public boolean view_agreement;
        }

        public static class Pics implements Serializable{

            public String id;
            public String img_url;
            public int source_key_id;
            public String description;
            public int agent_id;
            public String img_name;
            public String uploaded_at;
            public String status;
            public String source_uuid;
            public int source_id;
            public String created_at;
            public String updated_at;
        }

        /**
         * Holds one history entry. agent and use_agent are separate nested objects that carry only
         * a name, and each stays null when the entry lacks it.
         */
        public static class Log implements Serializable{


            public String status;
            public String created_at;
            public String remark;
            public String updated_at;
            public Agent agent;
            public UseAgent use_agent;
            public String content;

            public static class UseAgent implements Serializable{

                public String name;
            }

            public static class Agent implements Serializable{
                public String name;
            }
        }
    }
}
