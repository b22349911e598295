/*
 * One received message, with its type, content, sender, read state and links to a customer,
 * relation or approval.
 */
package com.melmerio.agent.entity;

public class ReceMsg {
    public String id;
    public String type;
    public String content;
    public String nickname;
    public String created_at;
    /**
     * relation_id is an int and reads as 0 when absent, while if_read is a string rather than a
     * boolean.
     */
    public int relation_id;
    public boolean is_attendance;
    public String if_read;
    public boolean is_vip;
    public String relation_type;
    public String customer_uuid;//客户uuid
    public String customer_id;//客户id
    public String customer_name;//客户名称
    public String sender_name;//发送者
    public String emp_id;
    public String push_id;
    public String approve_type;
    public String warning_type;
    public String warning_type_class;

    public String schedule_type;
}
