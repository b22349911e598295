/*
 * Plain filter holder: organisation, status, date range and number criteria, each kept as a
 * String.
 */
package com.melmerio.agent.activity.pjgl.entity;

public class PjSearchParam {
    public String org_id;
    public String status;
    public String sign_status;
    public String date_type;
    public String start_at;
    public String end_at;
    public String num;
    public String num_type;
    public String is_flow;
}
