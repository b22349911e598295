package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A business area (商圈) of a district, as listed by the business list request.
 */
public class Business implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
