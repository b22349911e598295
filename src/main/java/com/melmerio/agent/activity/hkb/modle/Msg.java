package com.melmerio.agent.activity.hkb.modle;

import java.util.List;

/**
 * A message of the chat socket. category (type on the older socket) is init, bind, online,
 * isOnline, offline, text or image; data is the text of a text message.
 */
public class Msg {
    public String category;
    public String type;
    public String from_id;
    public String to_id;
    public String sender;
    public String sent_at;
    public List<String> online_uuids;
    public Object data;

    /**
     * A house card sent in a chat: source_type sale or lease, erp_source_id the house's id.
     */
    public static class Content {
        public String title;
        public String cover;
        public String tags;
        public String price;
        public String source_type;
        public String erp_source_id;
    }
}
