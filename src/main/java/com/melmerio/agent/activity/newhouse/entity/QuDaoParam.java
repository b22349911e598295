/*
 * Six String filter fields with no defaults or logic.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class QuDaoParam {
    public String name;
    public String agent_id;
    public String agent_type;
    public String start_at;
    public String end_at;
    public String status;
}
