/*
 * Reads a single integer from data into num; if data is absent, num stays 0.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetNumResult extends BaseEntity{

    @SerializedName("data")
    public int num;
}
