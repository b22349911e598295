/*
 * Gson-mapped community record. The id and title fields are private behind getters and setters,
 * while the rest are public. getTitle is the only accessor with logic, and it returns an empty
 * string in place of null. The integer ids read 0 when their keys are absent.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {

    @SerializedName("title")
    private String title;
    public String address;

    @SerializedName("city_id")
    private int cityId;
    @SerializedName("district_id")
    private int districtId;
    @SerializedName("business_id")
    private int businessId;
    @SerializedName("id")
    private int id;

    public String description;
    public String lease_circulate;
    public String pos_cox;//城市关联小区查询，basemap为1返回坐标
    public String pos_coy;
    public String plan;
    public String url;
    public String sale_circulate;
    public String is_master;

    public City city;
    public District district;

    @SerializedName("door_count")
    public int doorCount;

    @SerializedName("closed_state")
    public boolean closedState;  //是否在售小区
    public boolean allow_unlock;

    public String permeate;
    public String community_unit_price;
    public String ridgepole_count;

    public boolean if_sale;
    public boolean if_lease;
    public boolean if_verify;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Substitutes "" for a null title, so callers can display or concatenate it without a null
     * check. setTitle still stores null as given.
     */
    public String getTitle() {
        return title ==null? "": title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class City implements Serializable {
        public String name;//城市名称
    }
}
