/*
 * Request parameters with two int ids; laiyuan defaults to app.
 */
package com.melmerio.agent.entity;

public class ModifyOpenAgent extends BaseParam {
    public int open_agent_id;
    public int open_store_id;

    public String laiyuan = "app";
}
