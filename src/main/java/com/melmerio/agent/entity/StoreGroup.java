/*
 * Gson model of a store group: manager id, remark, and created, updated and deleted timestamps,
 * all as strings, on top of BaseObject fields.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class StoreGroup extends BaseObject {

    @SerializedName("manager_id")
    public String managerId;
    @SerializedName("remark")
    public String remark;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("deleted_at")
    public String deletedAt;
}
