/*
 * Detail response for one Qudao item, with its org, agent, audit and status fields plus Button
 * flags and Permission flags read from JSON.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QudaoDetailEntity extends BaseEntity implements Serializable{
    public Data data;

    public static class Data implements Serializable {
        public String id;
        public String name;
        public String org;
        public String org_id;
        public String agent;
        public String agent_id;
        public String audited_at;
        public String auditor;
        public String status;
        public String description;
        public String status_zh;
        public String city;
        public Button buttons;
        public Permission permission;

        /**
         * The JSON keys contain hyphens, which Java identifiers cannot, so SerializedName binds
         * each key to a plain boolean field; any absent key reads as false.
         */
        public static class Permission implements Serializable {
            @SerializedName("n_new-channel_add")
            public boolean isadd;
            @SerializedName("n_new-channel_approve")
            public boolean isapprove;
            @SerializedName("n_new-channel_delete")
            public boolean isdelete;
            @SerializedName("n_new-channel_edit")
            public boolean isedit;

        }

        /**
         * Per-action flags for delete, valid, edit, invalid and rebut, each false unless the JSON
         * sets it.
         */
        public static class Button implements Serializable {
            public boolean delete;
            public boolean valid;
            public boolean edit;
            public boolean invalid;
            public boolean rebut;
        }
    }
}
