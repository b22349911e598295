/*
 * Serializable record with an organization name, creation time, id and a nested agent holding an
 * avatar and a name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class JointClientBean implements Serializable {

    public String agentFullName;//所在组织名称
    public String created_at;
    public String id;
    public AgentBean agent;

    public class AgentBean implements Serializable {

        public String avatar;
        public String name;
    }
}
