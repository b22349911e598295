/*
 * Five String query fields; unset ones stay null.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class RgParam {
    public String community_id;
    public String start_at;
    public String end_at;
    public String status;
    public String time_type;
}
