/*
 * Maps the JSON data array onto myTracks as MyTrack.Data items, next to a Meta block.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyTrackResult extends BaseEntity{

    public Meta meta;
    @SerializedName("data")
    public List<MyTrack.Data> myTracks;

}
