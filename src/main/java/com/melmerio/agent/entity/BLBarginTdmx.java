/*
 * Describes a bargain's charge-back setup: agreement and bargain ids, type and class, receipts and
 * receivable commission, the assigners involved, and the selectable charge-back reasons and
 * methods.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BLBarginTdmx extends BaseEntity{

    public String agreement_no;
    public String bargain_id;
    public String type;
    public String type_class;
    public String flow_receipts;
    public String receivable_commission;


    public List<BLBarginTdmxAssignersDTO> assigners;
    public List<BLBarginTdmxChargeBackReasonsDTO> charge_back_reasons;
    public List<BLBarginTdmxChargeBackMethodsDTO> charge_back_methods;
    /**
     * isNewOrStock is a primitive boolean, false unless set, while the other scalar fields are
     * Strings.
     */
    public boolean isNewOrStock;

    public static class BLBarginTdmxChargeBackReasonsDTO {
        /**
         * id : 0
         * name : 主动撤换单
         */

        public String id;
        public String name;
    }

    /**
     * Reasons and methods share the same id and name shape but are separate types, so a list of
     * one cannot hold the other.
     */
    public static class BLBarginTdmxChargeBackMethodsDTO {
        /**
         * id : 0
         * name : 全部追回
         */

        public String id;
        public String name;
    }

    public static class BLBarginTdmxAssignersDTO {
        public String agent_id;
        public String company_id;
        public String client_id;
        public String bargain_id;
        public String org_id;
        public String id;
        public String category;
        public String commission;
        public String ratio;
        public String org_name;
        public String amount;
        public String type_class;
        /**
         * note is typed Object, so its value can be of any type and must be checked or cast before
         * use.
         */
        public Object note;
        public String status;
        public String created_at;
        public String updated_at;
        public String reject_status;
        public String is_joined;
        public String is_joined_assign;
        public String source_id;
        public String type;
        public AgentDTO agent;
        public String agent_name;

        public static class AgentDTO {
            public String id;
            public String status;
            public String url;

            public List<String> unread_guide_pages;
        }
    }
}
