/*
 * Serializable record tying a key to an agent's id and name and an organisation's id and name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class Node implements Serializable {
    public String key;
    public String agentId;
    public String agentName;
    public String orgId;
    public String orgName;//当多个机构下面会有多个组织机构的时候

}
