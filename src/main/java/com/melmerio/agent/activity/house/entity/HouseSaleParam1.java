/*
 * Flat sale terms: price bounds, tax, loan and pay way fields, all Strings named as their keys.
 */
package com.melmerio.agent.activity.house.entity;

public class HouseSaleParam1 {

    public String high_price;
    public String low_price;
    public String only_house;
    public String tax_date;
    public String tax_date_time;
    public String loan;
    public String credit;
    public String pay_way;
    public String excepted_time;


}
