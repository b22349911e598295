/*
 * Gson maps the response's "data" array onto communitylist, next to whatever fields BaseEntity
 * declares.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityList extends BaseEntity {
    public List<Community> getCommunitylist() {
        return communitylist;
    }

    @SerializedName("data")
    private List<Community> communitylist;

}
