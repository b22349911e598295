/*
 * Models a paged list. Each Data row carries org, type, price, dates, commission and status fields
 * as strings, a Permission block of five if_ flags and a Warrant with a status and an end time.
 * Meta.Pagination holds the paging counters, with links as a single Links object holding next.
 * Every class except Warrant has a static objectFromData that parses a JSON string with a new
 * Gson.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class GetBargainListResult extends BaseEntity {

    public List<Data> data;
    public Meta meta;

    public static GetBargainListResult objectFromData(String str) {

        return new Gson().fromJson(str, GetBargainListResult.class);
    }

    public static class Data {
        /**
         * id : 55
         * type : rent
         * warrant : {"warrant_status":"data","warrant_end_at":"1970-01-01 08:00:00"}
         */

        public String id;
        public String org_name;
        public String type;
        /**
         * price, rated_price and both commission fields are strings; convert before any
         * arithmetic.
         */
        public String price;
        public String stop_at;
        public String start_at;
        /**
         * is_pass is a string, not a boolean, so compare its text.
         */
        public String is_pass;
        public String paid_commission;
        public String receivable_commission;
        public String agent_status;
        public String status;
        public String agreement_no;
        public String community;
        public String rated_price;
        public String fixtured_at;
        public String closed_at;
        public String lease_status;
        public Permission permission;
        public Warrant warrant;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        /**
         * Each flag defaults to false when its key is absent, so a missing flag reads the same as
         * false.
         */
        public static class Permission {
            /**
             * if_confirm : false
             * if_reapprove : false
             * if_delete : true
             * if_reject : true
             * if_approve : true
             */

            public boolean if_confirm;
            public boolean if_reapprove;
            public boolean if_delete;
            public boolean if_reject;
            public boolean if_approve;

            public static Permission objectFromData(String str) {

                return new Gson().fromJson(str, Permission.class);
            }
        }

        /**
         * Has no objectFromData; it is filled only as part of a parsed Data.
         */
        public static class Warrant {
            /**
             * warrant_status : data
             * warrant_end_at : 1970-01-01 08:00:00
             */

            public String warrant_status;
            public String warrant_end_at;
        }
    }

    public static class Meta {

        public Pagination pagination;

        public static Meta objectFromData(String str) {

            return new Gson().fromJson(str, Meta.class);
        }

        /**
         * In the sample 7 records at 6 per page give 2 pages, with current_page starting at 1.
         */
        public static class Pagination {
            /**
             * total : 7
             * count : 6
             * per_page : 6
             * current_page : 1
             * total_pages : 2
             */

            public int   total;
            public int   count;
            public int   per_page;
            public int   current_page;
            public int   total_pages;
            /**
             * links is one Links object here, not a list as in the other paged responses.
             */
            public Links links;

            public static Pagination objectFromData(String str) {

                return new Gson().fromJson(str, Pagination.class);
            }

            public static class Links {
                public String next;

                public static Links objectFromData(String str) {

                    return new Gson().fromJson(str, Links.class);
                }
            }
        }
    }
}
