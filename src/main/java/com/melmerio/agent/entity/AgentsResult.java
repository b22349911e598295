/*
 * Agent list response. Each entry adds organisation, position, role and link fields, and each
 * entry is Serializable.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentsResult extends BaseEntity {
    /**
     * Filled from the "agents" key or, when that is missing, from "data"; the alternate name is
     * accepted only when parsing.
     */
    @SerializedName(value = "agents", alternate = "data")
    public List<Agent> agents;

    public static class Agent extends BaseObject implements Serializable {

        /**
         * agent_id : 314961
         * org_id : 137
         * store_url : /store/import?org_id=137
         * position : 专员
         * role_id : 128240
         * url : /business/agents/314961
         * agent_url : /business/agents?select_agent_id=314961
         */

        public String org_id;
        public String org_name;
        public String store_url;
        public String position;
        public String mobile;
        public int role_id;
        public String url;
        public String agent_url;
        public String status;
    }
}
