/*
 * Holds a detail record under data: client, community, organization, status text and if_* flags, a
 * log list, rules, buttons, and one record per stage (report, look, subscribe, chip, contract),
 * each with an id and a timestamp. Every class here implements Serializable, so the whole graph
 * can pass through Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class DkDetail
        extends BaseEntity implements Serializable {
    public Data data;

    /**
     * Java serialization needs every non-null object reachable from Data to be Serializable, so
     * the nested classes implement it, and elements of links must also be Serializable when the
     * list is non-empty.
     */
    public static class Data implements Serializable {
        public String id;
        public String agent_id;
        public String client_id;
        /**
         * Client has its own mobile, name and phone_attr, while Data also has flat client_mobile,
         * client_name and phone_attr fields; the two sets are independent fields.
         */
        public Client client;
        public String community_id;
        public String community_name;
        public String community_address;
        public List<String> company_info;
        public String org_name;
        public String out_num;
        public String price_type;
        public String house_type;
        public String description;
        public String created_at;
        public String status;
        public String button_zh;
        /**
         * These if_* flags sit directly on Data, apart from the Button record in buttons, which
         * has its own if_cancel and if_invalid.
         */
        public boolean if_cancel;
        public boolean if_edit;
        public boolean if_invalid;
        public boolean if_confirm;
        public boolean if_copy;
        public boolean if_mobile;
        public boolean if_progress;
        public List<Log> logs;
        public String remark;
        public Rule rule;
        /**
         * The field is named buttons but holds one Button object of flags, not a list.
         */
        public Button buttons;
        public Look look;
        public Chip chip;
        public Subscribe subscribe;
        public Contract contract;
        public Report report;
        public String reminder_time;
        public String report_agent_name;
        public String report_org_name;
        public String report_created_at;
        public String agent_name;
        public String client_agent_name;
        public String client_mobile;
        public String client_name;
        public String client_description;
        public String client_city;
        public String phone_attr;
        /**
         * progress_list and company_info are plain string lists, unlike logs, whose entries are
         * Log objects.
         */
        public List<String> progress_list;
        public String new_source_report_id;
        public String new_look_at;
        public String client_uuid;
        public String pos_cox;
        public String pos_coy;
        public List<SurveyTrackImage> links;
        public String photo_link;

        public static class Rule implements Serializable {
            /**
             * 是否隐藏手机号
             */
            public boolean is_hidden_mobile;
            public String review_protect_time;
            public String service_report_marks;
            public String agent_report_marks;
            public String report_protect_time;
        }

        public static class Subscribe implements Serializable {
            public String id;
            public String confirmed_at;
        }

        public static class Report implements Serializable {
            public String id;
            public String created_at;
        }

        public static class Look implements Serializable {
            public String id;
            public String received_at;
        }

        /**
         * Each entry keeps type and type_zh side by side as strings, along with the agent's
         * organization and id.
         */
        public static class Log
                implements Serializable {
            public String id;
            public String content;
            public String agent_org;
            public String agent_id;
            public String created_at;
            public String type;
            public String type_zh;
        }

        public static class Button implements Serializable {
            public boolean if_accept;
            public boolean if_cancel_accept;
            public boolean if_approve;
            public boolean if_cancel_approve;
            public boolean if_invalid;
        }

        public static class Chip implements Serializable {
            public String id;
            public String chip_at;
        }

        public static class Contract implements Serializable {
            public String id;
            public String created_at;
        }

        /**
         * Holds separate mobile, mobile_text and standby_mobile strings, and name beside named;
         * each is its own field with nothing in this class linking them.
         */
        public static class Client implements Serializable {
            public String mobile;
            public String mobile_text;
            public String uuid;
            public String name;
            public String named;
            public String relation;
            public String client_phone_id;
            public String gender;
            public String budget;
            public String house_type;
            public String phone_attr;
            public String standby_mobile;
        }
    }
}
