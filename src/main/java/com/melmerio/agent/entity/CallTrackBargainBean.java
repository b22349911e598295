/*
 * Parameters for a call trace on a bargain, with BaseParam's version fields.
 */
package com.melmerio.agent.entity;

public class CallTrackBargainBean extends BaseParam {
    public String description;
    public String callSid;
    public String bargain_id;
    public String source_id;
    public String laiyuan;
    public String client_id;
    public String trace_type;
}
