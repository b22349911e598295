/*
 * Response whose data is a list of agents, each with an agent id and a display name in desc and
 * agent_name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AgentBean extends BaseEntity {
    public List<Agent> data;

    public static class Agent {

        /**
         * agent_id : 855453
         */

        public String agent_id;// 业务员ID
        public String desc;// 业务员姓名
        public String agent_name;// 业务员姓名
    }
}
