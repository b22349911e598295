/*
 * One chat message: sender, recipient, time and read state as text, the raw data string, a typed
 * Msg1.Content and a display flag.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.hkb.modle.Msg1;

public class ChatData {
    public String content;
    public String from_id;
    public String sent_at;
    public String type;
    public String avatar;
    public String agent_name;
    public String customer_name;
    public String is_read;
    public String sender;
    public String category;
    public String data;
    public String to_id;
    public Msg1.Content content1;
    /**
     * Plain state with no binding logic here; it defaults to false.
     */
    public boolean is_show_time;
}
