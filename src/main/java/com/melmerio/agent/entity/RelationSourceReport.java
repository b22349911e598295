/*
 * Request fields pairing a client source report id with a door id.
 */
package com.melmerio.agent.entity;

public class RelationSourceReport extends BaseParam {
    public String client_source_report_id;
    public String door_id;
}
