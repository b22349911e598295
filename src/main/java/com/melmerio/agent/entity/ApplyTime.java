/*
 * Serializable parameters for a time-based application: start and end time, day count, content,
 * the chosen approval setting, attached file entries and agents to remind.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.shenpi.entity.Agent;

import java.io.Serializable;
import java.util.List;

public class ApplyTime extends BaseParam implements Serializable{

    public String start_time;
    public String end_time;
    public String apply_days;
    public String apply_content;
    public String approve_setting_name;
    public String approve_setting_id;
    public List<DataEntity.Data> file_links;
    public List<Agent> remindAgent;
}
