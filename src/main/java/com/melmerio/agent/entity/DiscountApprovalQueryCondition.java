/*
 * Holds the query state for the discount approval list, built with a first page already set.
 */
package com.melmerio.agent.entity;

/**
 * 优惠审批的查询条件（非筛选）
 */
public class DiscountApprovalQueryCondition {
    public String bargainType;    //审批的状态
    public String status;
    public String orgId;    //机构Id
    public String orgName;  //机构名称
    public String name; //业务员的姓名
    public String id;//业务员的工号id
    public String page; //页码
    public String pageSize; //每页数量
    public String isRelation;
    public DiscounApprovalPopupWindowEntity discounApprovalPopupWindowEntity; //优惠审批的筛选
    public String agentType; //默认的成交件的搜索条件
    public DiscountApprovalQueryCondition(String agentType) {
        this.agentType = agentType;
        // Calling initializationPage here gives every new condition page "1" and pageSize "10"
        // without a separate call.
        initializationPage();

    }
    /**
     * 个人信息重置
     */
    public void resetPersonalInformation(){
        // Only identity and filter fields are reset: page, pageSize, bargainType, status and
        // isRelation keep their values, and agentType becomes "apply" whatever the constructor
        // got.
        agentType = "apply"; //默认的成交件的搜索条件
        orgName = "";
        orgId = "";
        name = "";
        id = "";
        discounApprovalPopupWindowEntity = null;
    }
    /**
     * 重置分页页码，一页只有10个
     */
    public void initializationPage(){
        page = "1";
        pageSize = "10";
    }
}
