/*
 * Request parameters pairing a list of org ids with one agent id, plus BaseParam's version fields.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BaseListOrgParamer extends BaseParam {
    public List<String> org_id;
    public String agent_id;
}
