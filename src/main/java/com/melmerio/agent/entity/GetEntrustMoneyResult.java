/*
 * Response whose data key is read into a list of EntrustMoney records, with a Meta object.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEntrustMoneyResult extends BaseEntity  {

    @SerializedName("data")
    public List<EntrustMoney> entrustMoneyData;
    public Meta meta;
}
