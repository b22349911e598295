/*
 * Response for a list of Qsjl records. It holds two Common id/name option lists, two lists of
 * Record entries, display column definitions, the current org and add permissions. Record carries
 * a person's identity, verification and signing fields, plus an optional KeyWord describing a
 * contract setting keyword.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class QsjlEntity extends BaseEntity implements Serializable {
    public List<Common> agent_status;
    public List<Common> approve_status;
    /**
     * contract_sign_records and records share the Record type, so a field added to Record appears
     * in both lists.
     */
    public List<Record> contract_sign_records;
    public List<Record> records;
    public List<String> org_ids;
    public List<Value> columns;
    /**
     * add_permission is a string and is_add a boolean, so the two are checked in different ways.
     */
    public String add_permission;
    public String org_id;
    public String org_name;
    public boolean is_add;


    public static class Common implements Serializable {
        public String id;
        public String name;

    }

    public static class Record implements Serializable {
        public String id;
        public String contract_id;
        public String card_number;
        public String verify_status;
        public String verify_url;
        public String real_verify_url;
        public String mobile;
        public String name;
        public String type;
        public String hidden_mobile;
        public String card_type;
        public String category;
        public String contract_setting_keyword_id;
        public String customer_id;
        public String sign_status;
        public String person_type_zh;
        public String person_type;
        public String company_name;
        public String sign_url;//签约核身链接


        public KeyWord contract_setting_keyword;

        public static class KeyWord implements Serializable {
            public String keyword;
            public String name;
            public String type;
            public String category;
        }
    }

    public static class Value implements Serializable {
        public String key;
        public String displayName;
    }
}
