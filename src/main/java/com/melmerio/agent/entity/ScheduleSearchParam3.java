/*
 * Narrower filter set than ScheduleSearchParam2, on top of BaseParam: agent, organisation, typed
 * date range and status only.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ScheduleSearchParam3 extends BaseParam {
    public String agent_id; //经纪人信息 / 经纪人筛选：ID / 姓名 / 工作号 / 电话

    public String org_type; //部门组织筛选：填写对应的BRANCH/GROUP/REGION
    public List<String> org_id; //部门组织筛选：填写对应的组织id
    public String date_type; //时间筛选类型
    public String date_type_min; //时间最前值
    public String date_type_max; //时间最后值
    public String status; //状态
}
