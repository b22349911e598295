/*
 * Parses a response holding two parallel agent entries, agent and agent_reverse, each with id,
 * agent and key_date.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

public class GetKeyResult extends BaseEntity {

    public Agent agent;
    public AgentReverse agent_reverse;


    /**
     * Has the same contract as GetKeyDetails.objectFromData: a null input gives null, and bad JSON
     * throws.
     */
    public static GetKeyResult objectFromData(String str) {

        return new Gson().fromJson(str, GetKeyResult.class);
    }

    public static class Agent {

        public String id;
        public String agent;
        public String key_date;
    }

    public static class AgentReverse {

        public String id;
        public String agent;
        public String key_date;
    }
}
