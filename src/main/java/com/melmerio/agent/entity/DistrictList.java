/*
 * Maps the JSON key data to a district list read through a getter.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictList extends BaseEntity {

    @SerializedName("data")
    private List<District> districtList;

    /**
     * Returns the field itself, null when the key was absent.
     */
    public List<District> getDistrictList() {
        return districtList;
    }
    
}
