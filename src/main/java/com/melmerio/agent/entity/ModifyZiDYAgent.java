/*
 * Request parameters holding an agent id and a single org id as strings.
 */
package com.melmerio.agent.entity;

public class ModifyZiDYAgent extends BaseParam {
    public String agent_id;
    public String org_id;
}
