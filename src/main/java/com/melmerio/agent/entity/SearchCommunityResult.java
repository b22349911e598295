/*
 * Community search result; the list in the response key "data" is read into communities.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCommunityResult extends BaseEntity {

    @SerializedName(value = "data")
    public List<Community> communities;
}
