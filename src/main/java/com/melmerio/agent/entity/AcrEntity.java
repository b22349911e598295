/*
 * Response model whose data holds a list of agents, each with a row id, a name and an agent id.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AcrEntity extends BaseEntity {
    public Data data;

    public class Data {
        public List<Agent> agentInfo;

        public class Agent {
            public String id;
            public String agent_name;
            public String agent_id;
        }
    }
}
