/*
 * Settings response made of several lists of OnlyType key/value pairs, plain string lists for type
 * and key_type, and Data key/name entries. It also holds upload and confirmation flags, an only
 * number and the organizations that may be viewed.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class KeySetting extends BaseEntity {

    /**
     * Newonly holds one string for sale and one for rent.
     */
    public Newonly edit_only_agent;
    public List<OnlyType> only_types;
    public List<String> type;
    public List<OnlyType> only_search_types;
    public List<OnlyType> decorate;
    public List<OnlyType> sign_type;
    public List<OnlyType> photo_type;
    public List<Data> data;
    public List<String> key_type;
    public boolean is_owner_upload;
    public boolean is_agent_upload;
    public boolean open_only_confirm;
    public String only_number;
    public boolean if_only;
    public ViewOrg view_org;

    /**
     * Holds a list of org_ids with a single org_name and an if_agent flag.
     */
    public static class ViewOrg{
        public List<String> org_ids;
        public String org_name;
        public boolean if_agent;
    }

    public static class Data {

        public String key;
        public String name;

        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }
    }

    public static class Newonly {

        public String sale;
        public String rent;
    }

    public static class OnlyType {

        public String key;
        public String value;

        public static OnlyType objectFromData(String str) {
            return new Gson().fromJson(str, OnlyType.class);
        }
    }

    /**
     * Parses the full settings object, with each nested list matched to its JSON key by field
     * name, such as only_types or key_type.
     */
    public static KeySetting objectFromData(String str) {
        return new Gson().fromJson(str, KeySetting.class);
    }
}
