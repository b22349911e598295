/*
 * @SerializedName binds the "data" key to ridgepoleList, a list of Ridgepole, beside a DataConfig.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RidgepoleList extends BaseEntity {

    @SerializedName("data")
    public List<Ridgepole> ridgepoleList;

    public DataConfig config;
}
