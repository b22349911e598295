/*
 * Seven nullable String fields used as query values, with no defaults or logic.
 */
package com.melmerio.agent.activity.newhouse.entity;

//带看
public class DkParam {
    public String type;
    public String time_type;
    public String key_word;
    public String community_id;
    public String start_at;
    public String end_at;
    public String approved;
}
