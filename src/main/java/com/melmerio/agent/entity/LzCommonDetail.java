/*
 * Holds one record's detail under data as a Serializable tree: flat client, agent and report
 * fields sit beside small Client, Report, Look, Chip, Contract and Subscribe objects, a Rule and a
 * Button. Its nested classes share names with those in LzBbDetail but are separate types, so an
 * LzBbDetail.Data.Client cannot be assigned to an LzCommonDetail.Data.Client. The shapes also
 * differ: for example, Contract has created_at here and fixtured_at there.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 流转通用详情
 */
public class LzCommonDetail extends BaseEntity implements Serializable {

    /**
     * Java serialization of this entity also writes the nested objects, all of which are
     * Serializable; BaseEntity's own fields go along only if BaseEntity is Serializable too.
     */
    public Data data;

    public static class Data implements Serializable {
        public String id;
        public String agent_id;
        public String client_id; //"1",
        public String status;

        public String button_zh;//转置业顾问
        public String description;
        /**
         * Action flags live directly on Data as if_* booleans, all false when unset; Button below
         * holds another, different set.
         */
        public boolean if_edit;
        public boolean if_confirm;
        public boolean if_progress;
        public boolean if_invalid;
        public boolean if_cancel;
        public boolean if_copy;
        public String agent_name;
        public String created_at;

        public String client_name;
        public String client_agent_name;
        public String client_uuid;
        public String client_mobile;
        public String client_city;
        public String pos_cox; //模糊定位经度
        public String pos_coy; //模糊定位纬度

        public String house_type;
        public String price_type;
        public String client_description;

        public String community_id;
        public String community_name;
        public String remark;
        public List<String> company_info;

        public Client client; //客户信息
        public Report report;
        public Look look;
        public Chip chip;
        public Contract contract;
        public Subscribe subscribe;

        public String phone_attr;
        public String report_org_name;
        public String report_created_at;
        public String report_agent_name;
        public boolean if_mobile; //查看联系方式
        public List<String> progress_list;
        public List<Log> logs;

        public String community_address;
        public String org_name; //所属机构

        public String new_source_report_id;
        public String out_num; //三级
        public String photo_link;
        public String new_look_at;
        public String reminder_time;

        public Rule rule;
        public Button buttons;

        /**
         * Same members as LzBbDetail's Rule: protection times as strings and is_hidden_mobile
         * defaulting to false.
         */
        public static class Rule implements Serializable {
            public String report_protect_time;
            public String review_protect_time;
            public boolean is_hidden_mobile;
            public String agent_report_marks;
            public String service_report_marks;
        }

        public static class Chip implements Serializable {
            public String id;
            public String chip_at;
        }

        public static class Contract implements Serializable {
            public String id;
            public String created_at;
        }

        public static class Subscribe implements Serializable {
            public String id;
            public String confirmed_at;
        }

        public static class Look implements Serializable {
            public String id;
            public String received_at;
        }

        public static class Report implements Serializable {
            public String id;
            public String created_at;
        }

        /**
         * Log entries keep every value, ids and created_at included, as strings.
         */
        public static class Log implements Serializable {
            public String id;
            public String type;
            public String type_zh;
            public String content;
            public String agent_id;
            public String agent_org;
            public String created_at;
        }

        /**
         * Client carries budget where LzBbDetail's Client has price_type, so code copying between
         * the two must map that field by hand.
         */
        public static class Client implements Serializable {
            public String client_phone_id;
            public String name;
            public String uuid;
            public String mobile;
            public String gender;
            public String phone_attr;
            public String budget;
            public String mobile_text;
            public String standby_mobile;
            public String house_type;
            public String relation;
            public String named;
        }

        /**
         * Button holds approve and accept flags only, unlike the copy, edit and progress flags on
         * Data.
         */
        public static class Button implements Serializable {
            public boolean if_cancel_approve;
            public boolean if_approve;
            public boolean if_invalid;
            public boolean if_cancel_accept;
            public boolean if_accept;
        }
    }
}
