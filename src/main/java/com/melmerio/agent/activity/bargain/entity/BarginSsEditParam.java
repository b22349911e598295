package com.melmerio.agent.activity.bargain.entity;

import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.entity.Fyrr;

import java.util.List;

/**
 * Flow type defaults to "1". Compared with BarginSfParam, this adds pos_no; is_commission is an
 * int and stays 0 unless set.
 */
public class BarginSsEditParam {
    public String flow_type = "1";//流水类型 1=至少认筹，2=收佣流水
    public String bargain_id;//合同id
    public String agent_id;//添加人id
    public String agent_name;//添加人名
    public String company_id;//门店id
    public String bill_no;//线下流水号
    public String pos_no;//POS流水号
    public String is_payment;//是否已缴 0=否，1=是
    public String income;//收入
    public String pay_method;//缴款方式
    public String expense_type;
    public int is_commission;//是否已分
    public String org_id;//组织架构ids
    public String remark;
    public List<Link> img_url;//图片
    public String bargain_no;
    public String amount;//认筹金额
    public String assign_type;//收佣类型：是否指定佣金来源 1=非指定，2=指定 ；该字段为收款使用；一定要判断合同是否存在
    public String collection_dept_id;//收款部门意向
    public String collection_dept_name;
    public List<Fyrr> details;
}
