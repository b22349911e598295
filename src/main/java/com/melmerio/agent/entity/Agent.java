/*
 * Agent profile model mapped from JSON. Most fields carry @SerializedName, so snake_case keys such
 * as role_id fill camelCase fields such as roleId. Fields without the annotation, such as org_id
 * and position_name, take their key from the field name itself. Counts and ids are ints, and
 * fields whose type is left open are declared Object.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Agent extends BaseObject {

    /**
     * role_id : 128240
     * org_list : ["13693808","43826365","43826807"]
     * position : 1
     * position_name : 区域经理
     * role : None
     * star : 3.0
     */

    @SerializedName("address")
    public String address;
    @SerializedName("approval_status")
    public boolean approvalStatus;
    /**
     * Declared Object, so any JSON value type can be stored here; a reader has to check the
     * runtime type before using it.
     */
    @SerializedName("approved_at")
    public Object approvedAt;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bargain_amount")
    public int bargainAmount;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("business_id")
    public Object businessId;
    @SerializedName("card_picture")
    public Object cardPicture;
    @SerializedName("check_amount")
    public int checkAmount;
    /**
     * int fields keep their default of 0 when the key is absent.
     */
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("deal_amount")
    public int dealAmount;
    @SerializedName("deleted_at")
    public Object deletedAt;
    @SerializedName("device_id")
    public Object deviceId;
    @SerializedName("education")
    public String education;
    @SerializedName("gender")
    public String gender;
    @SerializedName("graduated_from")
    public String graduatedFrom;
    @SerializedName("head_office_id")
    public int headOfficeId;
    @SerializedName("id_card")
    public String idCard;
    @SerializedName("intro")
    public String intro;
    @SerializedName("look_amount")
    public int lookAmount;
    @SerializedName("mobile")
    public String mobile;
    public String org;
    public String org_id;
    public String org_list;
    public String position;
    public String position_name;
    public String role;
    @SerializedName("role_id")
    public int roleId;
    @SerializedName("role_layer_id")
    public int roleLayerId;
    /**
     * star is a string, so a value such as 3.0 from the sample is kept as text rather than as a
     * number.
     */
    @SerializedName("star")
    public String star;
    @SerializedName("status")
    public String status;
    @SerializedName("tem_agent_id")
    public int temAgentId;
    @SerializedName("updated_at")
    public String updatedAt;
}
