/*
 * Detail response whose data object carries one record with nested client, link, log, rule and
 * stage objects plus many boolean if_ flags. Data and each type nested in it implement
 * Serializable, which Java serialization requires of each object reached through a non-transient
 * field.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class BbDetail extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable {
        public String id;
        public String follower_num;
        public String community_name;
        public String community_address;
        public String status;
        public String is_invalid;
        public String progress_zh;
        public String created_at;
        public String create_agent_name;
        public String create_agent_phone;
        public String agent_id;
        /**
         * Inside Data this name resolves to the nested Data.Client, not the top-level Client
         * entity, so code using both must qualify one.
         */
        public Client client;
        /**
         * The lists client_info, custom_info and report_info share the element type Param1 and
         * bind from arrays of objects of the same shape.
         */
        public List<Param1> client_info;
        public List<Param1> custom_info;
        public List<Link> links;
        public String previewed_at;
        public String description;
        public String store_name;
        public String company_name;
        public List<String> company_info;
        /**
         * These flags stay false when their key is absent from the JSON, since Gson leaves unset
         * fields at their defaults.
         */
        public boolean if_confirm;
        public boolean if_cancel;
        public boolean if_invalid;
        public boolean if_progress;
        public boolean if_new_look;
        public boolean if_mobile;
        public boolean if_edit;
        public boolean if_copy;
        public List<Param1> report_info;
        /**
         * Gson binds List fields as ArrayList, which is itself serializable, so Data stays
         * serializable.
         */
        public List<String> progress_list;
        public Look look;
        public Rule rule;
        public String client_id;
        public String button_zh;
        public List<Log> logs;
        public Report report;
        public String pos_cox;
        public String pos_coy;
        public String community_id;
        public String city_name;
        public String more_name;

        /**
         * Subscribe, Chip, Contract, Report and Look are small holders of an id plus one time
         * string. Each stays null when its key is missing or null in the JSON.
         */
        public Subscribe subscribe;

        public Chip chip;

        public Contract contract;

        public static class Contract implements Serializable {
            public String id;
            public String fixtured_at;

        }

        public static class Subscribe implements Serializable {
            public String id;
            public String confirmed_at;
        }

        public static class Chip implements Serializable {
            public String id;
            public String chip_at;
        }

        public static class Report implements Serializable {
            public String id;
            public String created_at;
        }

        public static class Log implements Serializable {
            public String id;
            public String type;
            public String type_zh;
            public String content;
            public String created_at;
            public String agent_id;
            public String agent_org;
        }

        /**
         * Mixes string settings with one boolean; the time fields stay text and are not parsed
         * here.
         */
        public static class Rule implements Serializable {

            public String report_protect_time;
            public String review_protect_time;
            public boolean is_hidden_mobile;
            public String service_report_marks;
            public String agent_report_marks;
        }

        public static class Look implements Serializable {
            public String received_at;
            public String id;
        }

        public static class Link implements Serializable {
            public String link;
            public String name;
            public String create_at;
        }

        public static class Client implements Serializable {
            public String name;
            public String phone_attr;
            public String uuid;
            public String price_type;
            public String house_type;
            public String client_phone_id;
            public String mobile;
            public String mobile_text;
            public String gender;
            public String relation;
            public String standby_mobile;
            public String named;

        }

    }

}
