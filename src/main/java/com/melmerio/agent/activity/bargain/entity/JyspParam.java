/*
 * Holds agent and bargain ids, money amounts and balance flag as strings, plus a remark and named
 * image links; img_url stays null until set.
 */
package com.melmerio.agent.activity.bargain.entity;

import java.util.List;

/**
 * 交易审批 data实体
 */
public class JyspParam {

    public String agent_id;
    public String bargain_id;
    public String payments;
    public String receipts;
    public String receivable;
    public String is_balance;
    public String balance_commission_date;
    public String remark;
    public List<JyspParam.Image> img_url;//图片

    public static class Image {
        public String link;
        public String name;
    }

}
