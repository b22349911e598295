/*
 * Request parameters: one agent id, a list of org ids, and laiyuan defaulting to app.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ModifyVerifyAgent extends BaseParam {

    public String agent_id;
    public List<String> org_id;

    public String laiyuan = "app"; //app 工作台 work通讯录
}
