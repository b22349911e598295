/*
 * Gson-mapped page of contract rows. data holds one Data per contract, and meta sits alongside it.
 * Every id, status and date is a String.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractListResult extends BaseEntity {
    public List<Data> data;
    public Meta meta;


    public class Data {
        public String id;
        public String status;
        public String agreement_no;
        public String bargain_type;
        public String template_name;
        public Agent agent;
        public String store_agent;
        public String owner_name;
        public String client_name;
        public String source_name;
        public String client_uuid;
        public String source_uuid;
        public String created_at;
        public String sign_status;
        public List<Param> params;

        public class Agent {
            public String name;
        }

        /**
         * value and val are decoded independently from their own keys. Neither is derived from the
         * other.
         */
        public class Param {
            public String value;
            public String val;
            public String type;

        }


    }
}
