package com.melmerio.agent.entity;

/**
 * All values are plain strings, including the ids and the start time.
 */
public class WarrantWsParam {
    public String financial_institution;
    public String bargain_id; // 成交表ID
    public String bank_name; // 银行名称
    public String subbranch; // 支行
    public String transfer_type_id; // 过户类型
    public String start_at; // 交易开始时间
    public String deal_id; // 成交表id
    public String warrant_id; // 委托单id

}
