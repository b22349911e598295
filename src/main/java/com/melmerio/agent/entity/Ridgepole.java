/*
 * Gson maps snake_case keys such as community_id and max_layer onto camelCase fields through
 * @SerializedName; household, elevator, door and years carry no annotation, so their keys must
 * match those names exactly.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Ridgepole extends BaseObject{

    @SerializedName("community_id")
    public int communityId;

    @SerializedName("starting_door")
    public int startingDoor;

    @SerializedName("starting_unity")
    public int startingUnity;

    @SerializedName("max_unity")
    public int maxUnity;

    @SerializedName("max_layer")
    public int maxLayer;
    public int household;
    public int elevator;
    public int door;
    public String years;
    @SerializedName("arch_type")
    public String archType;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

}
