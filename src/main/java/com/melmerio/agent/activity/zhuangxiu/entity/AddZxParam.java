/*
 * Public-field request holder for creating a decoration order, extending BaseParam. Every value,
 * including area and both budgets, is kept as a String.
 */
package com.melmerio.agent.activity.zhuangxiu.entity;

import com.melmerio.agent.entity.BaseParam;

public class AddZxParam extends BaseParam {

    public String client_id;
    public String source_id;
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


}
