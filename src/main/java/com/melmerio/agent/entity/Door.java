/*
 * Maps the JSON keys floor_id, created_at, updated_at and type onto camelCase fields via
 * @SerializedName, while code, source_id and is_hide keep their key names.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Door extends BaseObject {

    public String code;//门牌号

    @SerializedName("floor_id")
    public int floorId;

    @SerializedName("created_at")
    public String createdAt;

    public int source_id;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("type")
    public String ifUsed;//是否使用

    public boolean is_hide;

}
