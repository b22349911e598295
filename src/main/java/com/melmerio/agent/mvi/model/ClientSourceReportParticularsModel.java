/*
 * Holds the detail of one client source report as flat public fields. Nearly all are strings, plus
 * an open-source flag with its message and a list of button strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class ClientSourceReportParticularsModel extends BaseEntity {


    public String id;
    public String master_org_name;
    public String username;
    public String community_title;
    public String address;
    public String price;
    public String sex;
    public String mobile;
    public String wechat;
    public String report_source_type;
    public String current_status;
    public String created_at;


    public String agent_name;
    public String is_self;
    public String supply_agent_name;
    public String accept_time;
    public String source_id;
    public String source_uuid;
    public String uuid;

    public String mark_status_zh;
    public String source_type;
    public String trace_content;

    /**
     * A primitive boolean, so it reads false when never assigned; is_self, by contrast, is kept as
     * a String.
     */
    public boolean if_open_source;
    public String if_open_source_message;
    public List<String> buttons;

}
