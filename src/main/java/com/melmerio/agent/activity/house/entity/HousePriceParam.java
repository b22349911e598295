/*
 * Carries a category, a price change reason and four price values, all Strings.
 */
package com.melmerio.agent.activity.house.entity;

public class HousePriceParam {
    public String category;
    public String change_price_reason;
    public String lease_price;
    public String low_price;
    public String low_lease_price;
    public String high_price;

}
