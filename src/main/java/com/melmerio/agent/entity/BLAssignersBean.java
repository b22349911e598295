package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 * Serializable assigner row with agent, org, category and commission, where every field including
 * id is a String; same fields as AssignersBean22 but a distinct type.
 */
public class BLAssignersBean implements Serializable{

    public String id;
    public String agent_name;
    public String agent_id;
    public String org_id;
    public String org_name;
    public String category;
    public String commission;
    public String ratio;   //分佣比例
    public String amount;   //成交金额
    public String reject_commission;   //废单佣金
}
