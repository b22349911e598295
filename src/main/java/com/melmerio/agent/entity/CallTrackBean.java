/*
 * Parameters for a call trace naming client, sponsor and source, plus BaseParam fields.
 */
package com.melmerio.agent.entity;

public class CallTrackBean extends BaseParam {

    public String type;
    public String client_uuid;
    public String sponsor;
    public String source_uuid;
    public String source_id;
    public String laiyuan;
    public String description;
    public String client_id;


}
