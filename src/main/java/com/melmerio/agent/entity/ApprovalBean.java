/*
 * Serializable approval submission form; files starts as an empty list ready to append to, while
 * remindAgent stays null until assigned.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.shenpi.entity.Agent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApprovalBean implements Serializable {
    public String started_at;
    public String ended_at;
    public String reason;
    public List<String> files=new ArrayList<>();
    public String approve_setting_id;
    public List<Agent> remindAgent;
    public String note;
}
