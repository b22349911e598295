/*
 * Holds one record tied to a parent by unityId, with a name, a sort order and creation and update
 * times as strings.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Floor extends BaseObject{
    /**
     * 楼栋关联楼盘id
     */
    @SerializedName("unity_id")
    public int unityId;
    public String lvname;

    /**
     * 排序字段
     */
    public int order;

    /**
     * 创建时间
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * 更新时间
     */
    @SerializedName("updated_at")
    public String updatedAt;
}
