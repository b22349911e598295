/*
 * Carries one agent's ratio setting within an organisation: its category, the ratio as a string, a
 * lock flag, and dates.
 */
package com.melmerio.agent.entity;

public class SlrEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public String agent_id;
        public String agent_name;
        public String category;
        public String ratio;
        public boolean lock_ratio;
        public String to_today;
        public String created_at;

        public String org_id;
        public String org_name;
    }
}
