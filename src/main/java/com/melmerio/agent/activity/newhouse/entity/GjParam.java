/*
 * Six String fields with no defaults or logic.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class GjParam {
    public String client_uuid;
    public String trackable_id;
    public String trackable_type;
    public String description;
    public String client_id;
    public String type;

}
