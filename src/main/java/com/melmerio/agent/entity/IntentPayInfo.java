/*
 * Response wrapping one Data record about a payment intent: its source and client, agents and
 * organizations, contract ids, amounts, timestamps, links, parameters and buttons. Every nested
 * class shown implements Serializable, so the record can go through Java serialization as long as
 * Node and Param allow it too.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class IntentPayInfo extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable{

        public String type;
        /**
         * id and agent_id are ints while org_id is a String, so comparing ids across these fields
         * needs a conversion.
         */
        public int id;
        public Source source;
        public String agent_name;
        public boolean flag;
        public String org_name;
        public String status;
        public String org_id;
        public int agent_id;
        public Client client;
        public String description;
        public int sign_type;
        public String payment_method;
        /**
         * refund_amount, deposit and price are strings, so any arithmetic must parse them first
         * and handle null or empty values.
         */
        public String refund_amount;
        public String deposit;
        public String price;
        public boolean not_open_face;
        public String contract_type;
        public String fixed_at;
        public boolean has_seal;
        public Permission permission;
        public String fadada_link;
        public String bill_no;
        public ApprovedAgent approvedAgent;
        public ArrivalAgent arrivalAgent;
        public String contract_setting_id;
        public String contract_id;
        public String contract_relation_id;
        public List<Node> finalNode;
        public List<Links> links;
        public List<Param> params;
        public List<String> buttons;
        public String proposal_at;
        public String arrival_at;
        public String approved_at;
        public String address;
        public String real_org_name;

        /**
         * Seven independent action flags, each false until set.
         */
        public static class Permission implements Serializable{

            public boolean if_delete;
            public boolean if_arrival;
            public boolean if_approve;
            public boolean if_rebut;
            public boolean if_refund;
            public boolean if_log;
            public boolean if_edit;
        }

        public static class Client implements Serializable{

            public int id;
            public String type;
            public String name;
            public String uuid;
        }

        public static class Source implements Serializable{

            public int id;
            public String uuid;
            public String title;
            public String name;
            public String category;
            public String source_type;

        }

        /**
         * ApprovedAgent and ArrivalAgent have identical fields but are separate types, so a value
         * of one cannot be assigned to the other.
         */
        public static class ApprovedAgent implements Serializable{

            public String id;
            public String name;
        }

        public static class ArrivalAgent implements Serializable{

            public String id;
            public String name;
        }

        /**
         * Each Links entry holds exactly one link: its type, name and url.
         */
        public static class Links implements Serializable{

            public String type;
            public String name;
            public String url;
        }
    }
}
