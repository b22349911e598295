/*
 * Holds the data of one request about a bargain: its id, remark, method, date, reason and
 * commission amount as strings, plus lists of images, assigners and per-fee refund rows. The lists
 * start empty, not null.
 */
package com.melmerio.agent.activity.bargain.entity;

import com.melmerio.agent.entity.AssignersBean22;

import java.util.ArrayList;
import java.util.List;

public class BLBarginFqtdParam {

    public String bargain_id;
    public String remark;
    public String charge_back_method;
    public String charge_back_date;

    public String commission_amount;

    public String charge_back_reason;

    /**
     * Lists start empty, so callers can add entries without a null check.
     */
    public List<BLBarginFqtdParamImgUrl> img_url = new ArrayList<>();
    public List<AssignersBean22> assigners = new ArrayList<>();
    public List<BLBarginFqtdParamRefundFees> refund_fees = new ArrayList<>();
    public static class BLBarginFqtdParamImgUrl {
        public String url;
        public String name;
    }
    /**
     * All money values are strings; nothing here checks how total, refund, refunded and refundable
     * amounts relate.
     */
    public static class BLBarginFqtdParamRefundFees {
        public String expense_type;
        public String total_amount;
        public String refund_amount;
        public String refunded_amount;
        public String refundable_amount;
    }
}
