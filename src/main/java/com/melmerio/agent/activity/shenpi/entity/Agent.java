/*
 * Serializable agent record passed in intent extras; the editable cc grid shows name, the
 * read-only one agentName.
 */
package com.melmerio.agent.activity.shenpi.entity;

import java.io.Serializable;

public class Agent implements Serializable{
    public String agentId;
    public String orgId;
    public String agentName;
    public String name;
}
