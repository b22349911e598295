/*
 * Reminder request holding the reminder text, the related client and source ids and uuids, and
 * remind_date as a string.
 */
package com.melmerio.agent.entity;

public class RemindBean extends BaseParam {
    public String agentId;
    public String content;
    public String client_id;
    public String client_uuid;
    public String source_id;
    public String source_uuid;
    public String sponsor;//提醒人
    public String type;//提醒类型
    public String
            remind_date;
}
