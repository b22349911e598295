/*
 * Lease type, pay way and two lease prices, each held as a String.
 */
package com.melmerio.agent.activity.house.entity;

public class HouseRentParam1 {

    public String lease_type;
    public String lease_pay_way;
    public String lease_price;
    public String low_lease_price;
}
