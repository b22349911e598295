/*
 * Agent selection request on top of BaseParam: a text query, the if_company flag and a list of
 * organisation ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SelectAgentParams extends BaseParam {

    public String name; //按姓名和手机号进行搜索
    public boolean if_company;
    public List<String> org_id;
}
