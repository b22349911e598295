/*
 * Plain holder of bargain, store and agent ids, amounts, a date, remark and type as strings;
 * img_url and assigners stay null until set.
 */
package com.melmerio.agent.activity.bargain.entity;

import com.melmerio.agent.entity.AssignersBean22;

import java.util.List;

public class BarginFqtdParam {
    public String company_id;//门店id
    public String bargain_id;//合同id
    public String bargain_no;//合同编号
    public String agent_id;//用户id
    public String agent_name;
    public String commission_amount;
    public String total_commission;//计提的应收
    public String charge_back_date;
    public List<String> img_url;
    public String remark;
    public List<AssignersBean22> assigners;
    public String type;
}
