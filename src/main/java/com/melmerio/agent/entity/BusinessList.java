/*
 * Response whose JSON data array binds to a private list exposed only through getBusinesslist.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessList extends BaseEntity {
    public List<Business> getBusinesslist() {
        return businesslist;
    }

    /**
     * Needed because the field name differs from the JSON key.
     */
    @SerializedName("data")
    private List<Business>businesslist;

}
