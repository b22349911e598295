/*
 * Organisation tree response: top-level Orgs nodes, each with Children that nest their own
 * children lists to any depth.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrganizationResult extends BaseEntity {
    /**
     * Gson reads the JSON key data into this field, which is named orgs in Java.
     */
    @SerializedName("data")
    public List<Orgs> orgs;

    public static class Orgs {
        public List<Children> children;
        public List<String> display_name;
        public String path;
        public String agent_count;
        public int level;
        public boolean is_store;
        public String name;
        public int id;

        /**
         * Children repeats the fields of Orgs and recurses on itself; unlike Orgs, it implements
         * Serializable.
         */
        public static class Children implements Serializable {
            public List<Children> children;
            public List<String> display_name;
            public String path;
            public String agent_count;
            public int level;
            public boolean is_store;
            public String name;
            public int id;
        }
    }
}
