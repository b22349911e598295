/*
 * Request body for one tracking step: end time, status, description, client and source messages,
 * chosen client and owner values, and attached pictures.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WarrantTrackBean extends BaseParam {
    public String end_at;
    public String step_id;
    public String content_id;
    public String description;
    public String transfer_type_id;
    public String status;
    public String warrant_id;
    public String client_message;
    public String source_message;
    public List<String> checkClientValue;
    public List<String> checkOwnerValue;
    /**
     * sendOwner and sendClient are false unless the caller sets them.
     */
    public boolean sendOwner;
    public boolean sendClient;
    public List<Voher_img_urls> pics;
    public static class Voher_img_urls{
        public String name;
        public String link;
        public String agent_id;
    }
}
