/*
 * Wraps a house source read from the JSON "data" key, along with an errors object.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetHouseSourceResult extends BaseEntity {

    @SerializedName("data")
    public HouseSource houseSource;

    public HouseSource.Error errors;
}
