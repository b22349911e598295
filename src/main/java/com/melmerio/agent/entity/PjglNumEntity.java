/*
 * Response carrying one Bargain with its id, type, source, company and list of Agency entries,
 * plus agency_fee_types as plain strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PjglNumEntity extends BaseEntity {
    public Bargain bargain;
    public List<String> agency_fee_types;

    public static class Agency {
        public String id;
        public String type;
    }

    public static class Bargain {
        public String id;
        public String type;
        public String source_id;
        public String company_id;
        public List<Agency> agencies;
    }
}
