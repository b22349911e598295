/*
 * Holds one page of Community records with paging fields: current and per-page numbers, from and
 * to positions, the total and neighbouring page URLs.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetBuildingEarlyWarningDetail extends BaseEntity {

    public Data data;

    public static class Data {

        public int current_page;
        public List<Community> data;
        public int    from;
        public String next_page_url;
        public String path;
        public int    per_page;
        public Object prev_page_url;
        public int    to;
        public int    total;

    }
}
