/*
 * Plain data holder with public fields and no behaviour. It adds client, community, price, room
 * and signing details, a reminder flag with its time, and a list of links to what BaseParam
 * already holds.
 */
package com.melmerio.agent.activity.newhouselz.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.NewBbParam;

import java.util.List;

/**
 * 新增LzEdit参数
 */
public class LzEditParam extends BaseParam {
    public String agent_id;
    public String client_id;
    public String client_phone_id;
    public String community_id;
    public String community_name;
    public String content;
    public String new_source_report_id;
    public String org_id;
    public String price;
    public String room;
    public String room_number;
    public String num;
    public String report_client_name;
    public String report_client_phone;
    public String signed_at;
    public String status_zh;
    public boolean is_reminder;
    public String reminded_at;
    public List<NewBbParam.Link> links;
}
