/*
 * Maps one charge-back detail response; every field, ids included, is a string.
 */
package com.melmerio.agent.entity;

/**
 * 退单明细
 */
public class BarginTdmx extends BaseEntity{

    public String agreement_no;
    public String company_id;
    public String receipts;
    public String reject_type;
    public String type;
    public String bargain_id;
}
