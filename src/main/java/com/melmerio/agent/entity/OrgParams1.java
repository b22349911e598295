/*
 * Same keyword and org list as OrgParams, with agent_count defaulting to true.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class OrgParams1 extends BaseParam {
    public String keywords;
    public List<String> org_id;// 当值传-1时,获取所有
    public boolean agent_count = true;
}
