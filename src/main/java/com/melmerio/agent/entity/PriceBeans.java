/*
 * Paged price-change history: next_page_url points to the following page, and each row holds the
 * old, new and difference values as doubles.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PriceBeans extends BaseEntity {
    public String next_page_url;
    public List<Data> data;

    public static class Data {
        public String created_at;
        public String org_agent_name;
        public double old_value;
        public double new_value;
        public double price_diff;
        public String updated_at;
    }
}
