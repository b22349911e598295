/*
 * Response whose "data" object is read into a HouseSource.SourcePics record.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class SetSourceCoverResult extends BaseEntity {

    @SerializedName("data")
    public HouseSource.SourcePics pics;
}
