package com.melmerio.agent.entity;

/**
 * The share links of the agent's shop, kept in preferences (share_link, share_link_new).
 */
public class ShareUrl extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String share_link;
        public String pic_share_link;

        public String getShare_link() {
            return share_link;
        }
    }
}
