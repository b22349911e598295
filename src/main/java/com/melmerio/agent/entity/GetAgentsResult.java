/*
 * Holds a list of Agent records and a Meta.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAgentsResult extends BaseEntity {

    public Meta meta;

    /**
     * Accepts the list under either JSON key, agents or data.
     */
    @SerializedName(value = "agents", alternate = "data")
    public List<Agent> agents;
}
