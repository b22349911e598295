/*
 * Gson model of a super area: telephone, address and an int manager id, on top of BaseObject
 * fields.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class SuperArea extends BaseObject {

    @SerializedName("telephone")
    public String telephone;
    @SerializedName("address")
    public String address;
    @SerializedName("manager_id")
    public int managerId;
}
