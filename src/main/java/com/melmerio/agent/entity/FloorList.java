/*
 * Wraps a list of Floor records read from the JSON key data, plus a DataConfig.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloorList extends BaseEntity {
    @SerializedName("data")
    public List<Floor> floorList;

    public DataConfig config;
}
