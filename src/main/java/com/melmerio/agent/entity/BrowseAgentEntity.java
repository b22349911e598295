/*
 * Paged response of rows with agent avatar, name, org, times and last_seen_at, all as text.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BrowseAgentEntity extends BaseEntity {
    public Meta meta;
    public List<Data> data;

    /**
     * Data is an inner, non-static class.
     */
    public class Data {
        public String agent_avatar;
        public String agent_name;
        public String org_name;
        public String times;
        public String last_seen_at;
    }
}
