/*
 * Holds one unit record as Gson fills it. Annotated fields take snake_case JSON keys and the rest
 * match by field name. A numeric key missing from the JSON leaves its field at 0.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class Unit extends BaseObject {

    @SerializedName("created_at")
    public String createdAt;
    public int door;
    public int elevator;
    public int households;
    @SerializedName("max_layer")
    public int maxLayer;
    public int order;
    @SerializedName("ridgepole_id")
    public int ridgepoleId;
    @SerializedName("starting_door")
    public int startingDoor;
    @SerializedName("updated_at")
    public String updatedAt;
}
