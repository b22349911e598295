/*
 * Response listing photographer_settings entries, each an Agent with ids, a name, receive_status
 * and a can_select string list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SheysListEntity extends BaseEntity {
    public List<Agent> photographer_settings;

    public static class Agent {
        public String id;
        public String name;
        public String agent_id;
        public String receive_status;
        public List<String> can_select;
    }
}
