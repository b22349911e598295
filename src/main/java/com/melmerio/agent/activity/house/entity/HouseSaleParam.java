/*
 * Sale listing body. The annotated fields send only_house, tax_date, see_house_time and pay_way
 * under keys that differ from their Java names. The view, sun and urgent flags and is_full are
 * booleans, so they default to false when unset.
 */
package com.melmerio.agent.activity.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:售卖房源实体
 */
public class HouseSaleParam {

    /**
     * Renaming this field keeps the key only_house; only the annotation value changes it.
     */
    @SerializedName("only_house")
    public String source_only_house;

    @SerializedName("tax_date")
    public String source_tax_date;

    @SerializedName("see_house_time")
    public String seeHouseTime;

    public boolean is_view;
    public boolean is_sun;
    public boolean is_urgent;

    @SerializedName("pay_way")
    public String payWay;
    public String loan;
    public String credit;

    public String summary;
    public String private_summary;

    public String excepted_time;//创表
    public boolean is_full;

    /**
     * Description sections nested under sale.
     */
    public Sale sale;

    public List<String> tags;
    public List<String> supporting;

    public static class Sale {
        public String main;//创表
        public String traffic;//创表
        public String community;
        public String facility;
        public String room;
    }

}
