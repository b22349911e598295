/*
 * Detail response for one Pjgl record. A Data object carries amounts, status strings, payer and
 * operator details, and signing and flow information. It also holds lists of params, final nodes
 * and button names. Data implements Serializable, so it can be serialized whole only if every
 * element in its lists is serializable too.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class PjglDetail extends BaseEntity implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public String id;
        public String uuid;
        public String payer_capital_amount;
        public String status;
        public String description;
        public String print_times;
        public String is_flow;
        public String template_name;
        public String bargain_id;
        public String bargain_type;
        public String transfer_status;
        public String received_type;
        public String fadada_link;
        /**
         * is_open_esign, has_seal, flag and is_new read as false when absent from the JSON, while
         * absent string fields stay null.
         */
        public boolean is_open_esign;
        public String operator;
        public String operator_org_name;
        public String received_at;
        public String created_at;
        public String agent_name;
        public String org_name;
        public String agent_short_name;
        public boolean has_seal;
        public String expense_type;
        /**
         * Java serialization of Data throws NotSerializableException if a Param or Node element
         * does not implement Serializable.
         */
        public List<Param> params;
        public String payer_type;
        public String payer_amount;
        public String property_address;
        public String operator_org_id;
        public String real_payer;
        public String payer_address;
        public String sign_status_zh;
        public String owner_address;
        public String agreement_no;
        public String operator_id;
        public String payer_encode_phone;
        public String payer_hidden_phone;
        public String org_id;
        public boolean flag;
        public List<Node> finalNode;
        public String flow_amount;
        public String contract_id;
        public String contract_setting_id;
        public boolean is_new;
        public List<String> buttons;
    }
}
