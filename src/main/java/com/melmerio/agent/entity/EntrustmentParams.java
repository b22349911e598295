/*
 * Adds source, type, status and a start/end date filter to the inherited parameters.
 */
package com.melmerio.agent.entity;

public class EntrustmentParams extends BaseParam {
    public String is_store_source;
    public String type;
    public String status;

    public String start_at;
    public String end_at;

}
