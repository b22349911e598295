/*
 * Request for the reminders of one relation; counter defaults to the string "no".
 */
package com.melmerio.agent.entity;

public class RemindHouseParam extends BaseParam {
    public String relation_id;
    public String relation_type;
    public String counter="no";
}
