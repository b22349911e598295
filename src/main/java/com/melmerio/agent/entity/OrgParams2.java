/*
 * Keyword search parameters with agent_count defaulting to true and no org list.
 */
package com.melmerio.agent.entity;

public class OrgParams2 extends BaseParam {
    public String keywords;
    public boolean agent_count = true;
}
