/*
 * Holds the detail of one lead's client source report as string fields. Two boolean gates,
 * if_open_source and if_add_client, each come with a message string, and the record ends with a
 * list of button strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class LeadDetailsClientSourceReportParticularsModel extends BaseEntity {
    public String id;
    public String uuid;
    public String client_id;
    public String client_uuid;
    public String master_org_name;
    public String name;
    public String gender_zh;
    public String phone;
    public String wechat;
    public String community_title;
    public String house_type;
    public String area;
    public String supply_agent_name;
    public String agent_name;
    public String is_self;
    public String gender;
    public String accept_time;
    public String type;
    public String mark_status_zh;
    public String current_status;
    public String created_at;
    public String trace_content;
    /**
     * Primitive booleans read false when never assigned, while is_self stays a String.
     */
    public boolean if_open_source;
    public String if_open_source_message;
    public boolean if_add_client;
    public String if_add_client_message;
    public List<String> buttons;
}
