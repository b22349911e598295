/*
 * Five public String fields with no logic; unset fields stay null.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class AddQuDao {
    public String id;
    public String description;
    public String agent_id;
    public String org_id;
    public String name;
}
