package com.melmerio.agent.activity.hkb.modle;

/**
 * A chat socket message whose data is a house card (an image message).
 */
public class Msg1 {
    public String category;
    public String from_id;
    public String to_id;
    public String sender;
    public String sent_at;
    public Content data;

    public static class Content {
        public String title;
        public String cover;
        public String tags;
        public String price;
        public String source_type;
        public String erp_source_id;
    }
}
