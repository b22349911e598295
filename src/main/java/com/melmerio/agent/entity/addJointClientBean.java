/*
 * Request body that names a client by uuid and id and adds a list of org ids and one agent id.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class addJointClientBean extends BaseParam {
    public String client_uuid;//客户的 uuid
    public String client_id;//客户id
    public List<String> org_id;//分店Id
    public String agent_id;
}
