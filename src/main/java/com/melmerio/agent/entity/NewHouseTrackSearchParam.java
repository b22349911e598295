/*
 * Search parameters with loupan, start and end times and a time_type string.
 */
package com.melmerio.agent.entity;

public class NewHouseTrackSearchParam extends BaseParam {

    public String loupan;
    public String start_at;
    public String end_at;
    public String time_type;
}
