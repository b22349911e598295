/*
 * Maps the data object onto orgPermission, which stays null when data is absent.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetOrgPermissionResult extends BaseEntity {

    @SerializedName("data")
    public OrgPermission orgPermission;
}
