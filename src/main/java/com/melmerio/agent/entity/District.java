package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A district (区县) of a city, as listed by the district list request.
 */
public class District implements Serializable {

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
