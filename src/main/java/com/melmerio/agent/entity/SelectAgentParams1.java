/*
 * Same shape as SelectAgentParams, with current_org in place of if_company.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SelectAgentParams1 extends BaseParam {

    public String name; //按姓名和手机号进行搜索
    public boolean current_org;
    public List<String> org_id;
}
