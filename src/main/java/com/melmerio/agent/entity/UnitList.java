/*
 * Response wrapper: the JSON "data" array fills unitList, and config comes with it.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitList extends BaseEntity {

    @SerializedName("data")
    public List<Unit> unitList;
    public DataConfig config;
}
