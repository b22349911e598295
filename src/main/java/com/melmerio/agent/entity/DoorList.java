/*
 * Maps the JSON key data to a list of Door entries, with a DataConfig beside it.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoorList extends BaseEntity {

    @SerializedName("data")
    public List<Door> doorList;

    public DataConfig config;

}
