/*
 * Serializable assigner row with agent, org, category, commission, ratio, reject commission and
 * amount, all kept as Strings, including id.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class AssignersBean22 implements Serializable {
    public String id;
    public String agent_name;
    public String agent_id;
    public String org_id;
    public String org_name;
    public String category;
    public String commission;
    public String ratio;
    public String reject_commission;
    public String amount;
}
