/*
 * Request holder for one record: commission, ratio, org and agent ids, note, category and
 * timestamp as strings, plus one boolean flag.
 */
package com.melmerio.agent.entity;

public class XaYjfcParam {
    public boolean is_joined_assign;
    public String note;
    public String category;
    public String commission;
    public String ratio;
    public String org_id;
    public String agent_id;
    public String id;
    public String created_at;
}
