/*
 * Plain record of one approval item, not extending BaseEntity; id and approve_id are ints that
 * read 0 when unset, and times stay strings.
 */
package com.melmerio.agent.entity;

public class Matter {
    public int id;
    public String org_name;
    public String start_time;
    public String end_time;
    public String type; //拜访 培训 会议
    public String approve_name; //事项名称（申请类型）
    public int approve_id;
    public String reason; //原因
    public String status;
    public String agent_name;
    public String created_at;
    public String avatar;
    public String title;

    public String note;

    public String approve_setting_name;
    public boolean is_attendance; //是否打卡 配置是否需要打卡 如果配置项否，则为否；配置项是，则为是
}
