/*
 * Gson model of a sub area: phone and address, city and manager ids as ints, remark, and
 * timestamps as strings. A missing or null manager_id leaves 0.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class SubArea extends BaseObject {

    @SerializedName("telephone")
    public String telephone;
    @SerializedName("address")
    public String address;
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("manager_id")
    public int managerId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("deleted_at")
    public String deletedAt;
}
