/*
 * Serializable response holding one application record in detail: applicant and store, the current
 * node handler, amounts, payer and collection details, and contract and bargain references. It
 * also holds lists of buttons, params, detail lines, image links and final nodes. Both levels
 * implement Serializable so the record can be passed whole, for example as an Intent extra. The
 * element types of params, details, img_url and finalNode must be Serializable too for that to
 * succeed.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.pjgl.entity.Link;

import java.io.Serializable;
import java.util.List;

public class SsDetailEntity extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable{

        public String id;//申请记录id
        public String agent_id;//申请人id
        public String agent_name;
        public String org_id;//所属门店id
        public String operator_id;//当前节点处理人id
        public String template_name;//大类名称
        /**
         * Stays 0 when the JSON lacks this key, since the field initializer runs before values are
         * set.
         */
        public int is_commission = 0;//是否分销 0：否 1：是
        public String bill_no;//账单编号
        public String expense_type;//费用类型
        public String amount;//报销金额
        public String income;
        public String operator;
        public String operator_org_name;
        public String operator_org_id;
        public String note_at;
        public String remark;
        public String real_payer;
        public String received_at;
        public String received_type;
        public String assign_type;
        public String pos_no;
        public String collection_dept_name;
        public String collection_dept_id;
        public String owner_address;
        public String owner_mobile;
        public String client_mobile;
        public String fadada_link;
        public boolean has_seal;
        public String payer_encode_mobile;
        public String payer_hidden_phone;
        public String payer_capital_amount;
        public String payer_amount;
        public String contract_id;
        public String contract_setting_id;
        public String bargain_type;
        public String pay_method;
        public String bargain_id;
        public String bargain_uuid;
        public boolean is_new;
        public boolean open_commission;
        public boolean flag;
        public List<String> buttons;
        public List<Param> params;
        public List<Fyrr> details;
        public List<Link> img_url;
        public List<Node> finalNode;

        public boolean is_open_esign;
    }
}
