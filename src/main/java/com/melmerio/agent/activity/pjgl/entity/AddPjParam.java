/*
 * Plain public-field holder for one payment record: payer, receipt and expense details, operator
 * ids and a uuid. Every field, amounts and the receipt time included, is kept as a String.
 */
package com.melmerio.agent.activity.pjgl.entity;

public class AddPjParam {
        public String owner_address;
        public String payer_type;
        public String received_type;
        public String expense_type;
        public String payer_capital_amount;
        public String payer_amount;
        public String real_payer;
        public String payer_encode_phone;
        public String payer_hidden_phone;
        public String received_at;
        public String description;
        public String operator_id;
        public String operator;
        public String operator_org_id;
        public String uuid;
}
