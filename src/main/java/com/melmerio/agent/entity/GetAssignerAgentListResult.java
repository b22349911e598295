/*
 * Holds assignable agents read from the JSON key data.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAssignerAgentListResult extends BaseEntity {

    @SerializedName("data")
    public List<AssignerAgent> agentList;

    /**
     * Adds a full name and three url strings to BaseObject, and is Serializable so one entry can
     * be passed alone.
     */
    public static class AssignerAgent extends BaseObject implements Serializable {
        public String name_full;
        public String url;
        public String store_url;
        public String agent_url;
    }
}
