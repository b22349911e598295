/*
 * Request body for creating an intent-money record: the agent, property source, amounts, bill
 * number, payment method, dates, description, organisation, and the uploaded voucher photos.
 */
package com.melmerio.agent.activity.yixiangjin.entity;

import java.util.List;

//添加意向金 参数
public class AddIntentParam {
    public String agent_id;
    public String source_id;
    public String deposit;
    public String price;
    public String bill_no;
    public String payment_method;
    public String fixed_at;
    public String proposal_at;
    public String description;
    public String org_id;
    /**
     * Each entry pairs a display name with the URL of one uploaded voucher image.
     */
    public List<Link> links;//上传的凭证照片

    //一张照片
    public static class Link {
        public String name;
        public String url;
    }
}
