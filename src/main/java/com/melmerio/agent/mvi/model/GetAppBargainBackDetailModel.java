/*
 * Holds one charge back record as string fields plus four lists: image name/URL pairs, assigner
 * rows, refund fee rows and action strings. The nested classes only give those lists their element
 * shapes; the outer class holds every list.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetAppBargainBackDetailModel extends BaseEntity {

    public String id;
    public String charge_back_method_name;
    public String approve_id;
    public String approve_status;
    /**
     * Amounts such as commission_amount and receivable_commission are strings, so any arithmetic
     * needs parsing first.
     */
    public String commission_amount;
    public String charge_back_date;
    public String refund_fee_names;
    public String charge_back_reason;
    public String approve_detail_url;
    public String receivable_commission;
    public String contract_id;
    public String agreement_no;
    public String remark;
    public String bargain_id;
    public String flow_receipts;
    public List<GetAppBargainBackDetailModelImgUrlDTO> img_url;
    public List<GetAppBargainBackDetailModelAssignersDTO> assigners;
    public List<GetAppBargainBackDetailModelRefundFeesDTO> refund_fees;
    public List<String> actions;

    public static class GetAppBargainBackDetailModelImgUrlDTO {

        public String name;
        public String url;


    }

    /**
     * One assigner row; ratio, commission and reject_commission are text, not numbers.
     */
    public static class GetAppBargainBackDetailModelAssignersDTO {

        public String agent_name;
        public String category;
        public String ratio;
        public String commission;
        public String id;
        public String reject_commission;
        public String org_name;


    }

    public static class GetAppBargainBackDetailModelRefundFeesDTO {

        public String expense_type;
        public String refund_amount;


    }
}
