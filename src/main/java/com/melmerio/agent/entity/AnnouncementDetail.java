/*
 * Carries one announcement's full detail as public fields, with nested types for attachments,
 * top-pin permissions and commission entries; unlike Announcemen it does not extend BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AnnouncementDetail {

    /**
     * is_top is a String while the matching permission flags are booleans; is_read and if_read are
     * likewise stored separately with different types.
     */
    public String is_top;
    public boolean is_read;
    public String org_name;
    public String role_layer_id;
    public String mobile;
    public String if_read;
    public String avatar;
    public String title;
    public String description;
    public List<Access> accessories;
    public List<CommionInfo> commission_info;
    public Permissions permissions;
    public int id;
    public boolean is_popup;

    public String type;
    public String created_at;
    public String keywords;

    public static class Access {
        public String name;
        public String url;
        public String ext;
    }

    public static class Permissions {
        public boolean if_top;
        public boolean if_cancel_top;
    }
    public static class CommionInfo {
        public String type;
        public String person;
    }
}
