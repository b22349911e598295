/*
 * Public-field holder for one bargain payment entry: agent, amounts, payment method, collecting
 * department, image links and a list of Fyrr details. is_commission is an int here, while
 * ZrssParamJson declares the same field as a boolean.
 */
package com.melmerio.agent.activity.pjgl.entity;

import com.melmerio.agent.entity.Fyrr;

import java.util.List;

public class ZrssParam {
    public String bargain_id;
    public String is_payment;
    public int is_commission;
    public String examine_status;
    public String bargain_no;
    public String agent_id;
    public String agent_name;
    public String income;
    public String expense_type;
    public String pay_method;
    public String total_amount;
    public String bill_no;
    public String org_id;
    public String amount;
    public String collection_dept_name;
    public String collection_dept_id;
    public String remark;
    public String assign_type;
    public String company_id;
    /**
     * Defaults to "1" unless the caller assigns another value.
     */
    public String flow_type = "1";
    public List<Link> img_url;
    public List<Fyrr> details;

}
