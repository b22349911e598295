/*
 * Request filters for a schedule search on top of BaseParam: one start and end pair, a second date
 * range chosen by date_type, and filters for organisation, sponsor, agent, type and statuses.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ScheduleSearchParam2 extends BaseParam {
    public String start_at; //责审日期（秒）最小值
    public String end_at;  //责审日期（秒）最大值
    public String status; //状态
    public String sponsor; //发起人（姓名或者工作号）
    public String agent_id; //经纪人信息 / 经纪人筛选：ID / 姓名 / 工作号 / 电话
    public String type; //责审类型

    public String org_type; //部门组织筛选：填写对应的BRANCH/GROUP/REGION
    public List<String> org_id; //部门组织筛选：填写对应的组织id
    public String date_type; //时间筛选类型
    public String date_type_min; //时间最前值
    public String date_type_max; //时间最后值

    public String owner_status; //业主状态筛选
    public String client_status; //客户状态筛选
}
