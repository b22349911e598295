/*
 * Request parameters for a trace tied to a call, with sponsor location, the target's toable type
 * and id, and an if_new flag that defaults to false.
 */
package com.melmerio.agent.entity;

public class CallTrace extends BaseParam {
    public String callSid;
    public String orderId;
    public String type;
    public String description;
    public String trace_type;
    public String original_trace_id;
    public String sponsor_address;
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;
    public boolean if_new;
    public String toable_type;
    public String toable_id;
}
