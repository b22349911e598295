/*
 * Rental listing body. Two fields reach snake-case keys through annotations. The view, sun and
 * urgent flags and is_full are booleans, so they default to false when unset. The description
 * sections sit in the nested Rent object.
 */
package com.melmerio.agent.activity.house.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 租房实体
 */

public class HouseRentParam {


    @SerializedName("lease_pay_way")
    public String leasePayWay;
    @SerializedName("see_house_time")
    public String seeHouseTime;
    public boolean is_view;
    public boolean is_sun;
    public boolean is_urgent;
    public String summary;
    public String description_lease_private;

    public String excepted_time;//创表
    public String lease_type;//创表
    public boolean is_full;

    public Rent rent;

    public List<String> tags;
    public List<String> supporting;

    /**
     * Same five section fields as HouseSaleParam.Sale.
     */
    public static class Rent {
        public String main;//创表
        public String traffic;//创表
        public String community;
        public String facility;
        public String room;
    }

}
