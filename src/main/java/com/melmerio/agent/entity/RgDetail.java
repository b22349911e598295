/*
 * Models one detail record whose outer object wraps a single Data, which mixes flat string and
 * boolean fields with nested Contract, Subscribe, Report, Chip, Look, Rule, Client and Button
 * objects and lists of Log and PhotoLink entries. Data and every nested class declared here
 * implement Serializable, because Java serialization of Data writes every non-transient field it
 * reaches and fails on any reachable object that is not serializable. Nested objects are null
 * whenever they are not set, so reads such as contract.id need a null check first.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.newhouselz.entity.PhotoLink;

import java.io.Serializable;
import java.util.List;

public class RgDetail extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable {

        public String id;
        public String client_id;
        public String client_name;
        public String community_id;
        public String community_name;
        public List<String> company_info;
        public String status_zh;
        public String agent_id;
        public String agent_name;
        public String org_id;
        public String org_name;
        public String description;
        public String created_at;
        public String expected_at;
        public String status;
        public boolean if_copy;
        public boolean if_edit;
        public String price;
        public String signed_at;
        public String door_name;
        public String new_source_report_id;
        public String approve_status_zh;
        public boolean can_approve;
        public String house_type;
        public boolean can_cancel_approve;
        public boolean if_invalid;
        public boolean if_mobile;
        public boolean if_cancel;
        public boolean if_confirm;
        public Contract contract;
        public Subscribe subscribe;
        public Report report;
        public Chip chip;
        public Look look;
        public Rule rule;
        public List<Log> logs;
        public Client client;
        /**
         * client_uuid and the uuid inside client are separate fields; setting one does not set the
         * other.
         */
        public String client_uuid;
        public List<String> progress_list;
        public String out_num;
        public String pos_cox;
        public String room_number;
        public List<PhotoLink> photo_link;

        /**
         * A flat copy of report-side names and time, separate from the Report object, which holds
         * only id and created_at.
         */
        public String report_client_name;
        public String report_client_phone;
        public String report_agent_name;
        public String report_org_name;
        public String report_created_at;

        /**
         * Flags are held twice: flat if_edit, if_invalid and if_mobile on Data, and the same names
         * inside buttons; the two sets are separate fields, and nothing here keeps them in step.
         */
        public Button buttons;

        public String remarks;

        public String deposit;
        public String confirm_price;
        public String confirmed_at;

        public String price_type;

        public String new_look_at;

        /**
         * remark and remarks are two separate fields; a value goes only into the one whose name
         * matches.
         */
        public String remark;



        public String client_agent_name;

        public String client_phone_id;


        public String client_description;

        public String button_zh;

        public String client_mobile;

        public String phone_attr;

        public boolean if_progress;

        public List<String> links;

        /**
         * client_phone_id, phone_attr and house_type also exist flat on Data; these copies are
         * independent of the ones here.
         */
        public static class Client implements Serializable{
            public String client_phone_id;
            public String gender;
            public String mobile;
            public String mobile_text;
            public String name;
            public String phone_attr;
            public String relation;
            public String uuid;
            public String standby_mobile;
            public String budget;
            public String named;
            public String house_type;

        }

        /**
         * Protect times and marks are kept as strings, so any duration or count must be parsed by
         * whoever reads them.
         */
        public static class Rule implements Serializable{
            public boolean is_hidden_mobile;
            public String report_protect_time;
            public String review_protect_time;
            public String service_report_marks;
            public String agent_report_marks;


        }

        public static class Report implements Serializable{
            public String id;
            public String created_at;


        }

        public static class Contract implements Serializable{
            public String id;
            public String created_at;


        }

        public static class Subscribe implements Serializable{
            public String id;
            public String confirmed_at;


        }

        /**
         * Each flag defaults to false, but only once a Button object exists; a null buttons field
         * has no flags to read.
         */
        public static class Button implements Serializable{
            public boolean if_edit;
            public boolean if_invalid;
            public boolean if_mobile;
            public boolean if_approve;
            public boolean if_accept;


        }

        public static class Chip implements Serializable{
            public String id;
            public String chip_at;


        }

        public static class Look implements Serializable{
            public String id;
            public String received_at;


        }

        /**
         * type and type_zh are separate strings, and nothing here derives one from the other.
         */
        public static class Log implements Serializable{
            public String agent_id;
            public String agent_org;
            public String type_zh;
            public String created_at;
            public String content;
            public String id;
            public String type;


        }
    }
}
