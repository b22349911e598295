/*
 * Public-field holder for editing a decoration order. It has the same customer fields as
 * AddZxParam, but drops client_id and source_id and adds agent_id.
 */
package com.melmerio.agent.activity.zhuangxiu.entity;

import com.melmerio.agent.entity.BaseParam;

public class EditZxParam extends BaseParam {

    public String mobile;
    public String type;
    public String community;
    public String room;
    public String area;
    public String name;
    public String all_budget;
    public String part_budget;
    public String style;
    public String remark;
    public String agent_id;



}
