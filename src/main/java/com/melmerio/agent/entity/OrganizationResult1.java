package com.melmerio.agent.entity;

import java.util.List;

/**
 * Organisation tree built from one self-recursive Orgs type, with a top-level list in data and a
 * single separate node in downData.
 */
public class OrganizationResult1 extends BaseEntity {
    public List<Orgs> data;
    public Orgs downData;

    public static class Orgs {
        public List<Orgs> children;
        public List<String> display_name;
        public String path;
        public String agent_count;
        public int level;
        public boolean is_store;
        public String name;
        public int id;
    }
}
