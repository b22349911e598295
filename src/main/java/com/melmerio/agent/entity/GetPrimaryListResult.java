/*
 * Models a page of entries with the paging fields at the top level: current_page, from, to,
 * last_page, per_page and total, plus next and previous page URLs.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetPrimaryListResult extends BaseEntity{

    public int current_page;
    public int from;
    public int last_page;
    /**
     * Typed as Object, so under Gson a JSON null stays null and a URL string arrives as a String.
     */
    public Object next_page_url;
    public String path;
    public int per_page;
    public Object prev_page_url;
    public int to;
    public int total;
    public List<Data> data;


    public static class Data {

        public int id;
        public String name;
        public String title;
        public int district_id;
        public String address;
        public String url;
        public boolean closed_state;
        public String skl;
        public String dkl;
        public String stl;
        public String szl;
        public String skl_lease;
        public String skl_sale;
        public String ltl_lease;
        public String ltl_sale;
        public String company_skl;
        public String company_dkl;
        public String company_stl;
        public String company_ltl_lease;
        public String company_ltl_sale;
        public int door_count;
        /**
         * district is a nested object holding only id and name, and it stays null when the key is
         * absent.
         */
        public District district;


        public static class District {

            public int id;
            public String name;
        }
    }
}
