/*
 * Response whose data key is read into one EntrustMoney record.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class GetEntrustDetailResult extends BaseEntity {

    @SerializedName("data")
    public EntrustMoney entrustMoney;
}
