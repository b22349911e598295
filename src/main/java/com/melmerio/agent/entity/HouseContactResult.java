/*
 * Gson's @SerializedName reads the JSON key "data" into the mobiles list.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseContactResult extends BaseEntity {
    
    @SerializedName(value = "data")
    public List<Mobile> mobiles;
    
}
