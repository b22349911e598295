/*
 * Public fields for a modify request on top of BaseParam: agent, uuid, description, verification
 * time and a list of links.
 */
package com.melmerio.agent.activity.hygl.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.TpDetailResult;

import java.util.List;

public class HyglModifyParam extends BaseParam {
    public String agent_id;
    public String uuid;
    public String description;

    public String verified_at;
    public List<TpDetailResult.Link> links;
}
