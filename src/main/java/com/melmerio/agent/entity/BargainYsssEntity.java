/*
 * Maps a response describing a bargain's money records: entries in data, charge-back records,
 * agency rows and assigner entries. It also carries string totals, the lists of payment and flow
 * types, and an Access block of permission flags. Amounts and totals are strings as sent, so any
 * arithmetic needs parsing first.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class BargainYsssEntity extends BaseEntity {

    public List<Data> data;
    public List<String> all_pay_types;
    /**
     * Each charge-back record is a Tuidan that carries its own approval reference.
     */
    public List<Tuidan> bargain_examine_charge_backs;
    public boolean open_commission;
    public List<AssignersBean22> bargain_assigners;
    public String all_commission_sum;
    public String all_pay_sum;
    /**
     * If the access key is missing, this field stays null; if a flag inside it is missing, that
     * flag stays false.
     */
    public Access access;
    public String all_flow_sum;
    public List<String> all_flow_types;
    public List<Agency> agencies;

    /**
     * One money entry. Ids, amounts and status are strings, for example amount "50000" and income
     * "20000" in the sample.
     */
    public static class Data {
        /**
         * id : 25
         * bargain_id : 29
         * amount : 50000
         * income : 20000
         * status : 已确认
         * assign_type : 委托
         * expense_type : 拓客金
         * pay_method : check_bank_transfer
         * pos_no : XTKJ100001
         * bill_no : 134453
         */

        public String id;
        public String bargain_id;
        public String amount;
        public String income;
        public String agent_name;
        public String status;
        public String assign_type;
        public String expense_type;
        public String pay_method;
        public String pos_no;
        public String bill_no;
    }

    public static class Tuidan implements Serializable {
        /**
         * id : 39
         * bargain_id : 29
         * bargain_no : SB0002160
         * total_commission : 3000
         * commission_amount : 0
         * charge_back_date : 2018-10-17 14:16:22
         * status : 已确认
         * reject_type : 退定
         * bargain_status : 已成交
         * approve : {"id":"6","approvable_id":"39","status":"已审批"}
         */

        public String id;
        public String bargain_id;
        public String bargain_no;
        public String total_commission;
        public String commission_amount;
        public String charge_back_date;
        public String status;
        public String reject_type;
        public String bargain_status;
        public Approve approve;

        /**
         * The approval is linked to its charge-back by approvable_id, which equals the Tuidan id
         * in the sample (39).
         */
        public static class Approve {
            /**
             * id : 6
             * approvable_id : 39
             * status : 已审批
             */

            public String id;
            public String approvable_id;
            public String status;
        }
    }

    public static class Access {
        /**
         * is_add : true
         * commissioning : true
         * cancel_commissioning : true
         * can_commission : true
         * can_cancel_commission : true
         * can_close_commission : true
         * can_cancel_close_commission : true
         * can_commission_approve : false
         * can_cancel_commission_approve : true
         */

        public boolean is_add;
        public boolean commissioning;
        public boolean cancel_commissioning;
        public boolean can_commission;
        public boolean can_cancel_commission;
        public boolean can_close_commission;
        public boolean can_cancel_close_commission;
        public boolean can_commission_approve;
        public boolean can_cancel_commission_approve;
    }

    /**
     * One agency row; amount, diff and commission are kept as strings.
     */
    public static class Agency implements Serializable {
        public String amount;
        public String type;
        public String diff;
        public String commission;
    }
}
