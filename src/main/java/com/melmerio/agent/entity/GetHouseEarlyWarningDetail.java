/*
 * Holds a paged response of houses, with warning counts, tracking days, prices and sale and lease
 * status. Data carries the page counters and the HouseInfo rows. Each row nests its Community and
 * an Assigners block with sale-open, lease-open and verify records, and each of these names an
 * agent and store. getLeasePrice and getHighPrice turn the raw price strings into plain decimal
 * text. Both fall back to the raw string when parsing fails.
 */
package com.melmerio.agent.entity;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class GetHouseEarlyWarningDetail extends BaseEntity {

    public Data data;

    public static class Data {
        public int current_page;
        public int from;
        public String next_page_url;
        public String path;
        public int per_page;
        public int to;
        public int total;
        /**
         * Rows of this page; the field stays null when never set, so check it before iterating.
         */
        public List<HouseInfo> data;

        public static class HouseInfo {

            /**
             * view_nums is an int while click_nums and warning_nums are strings.
             */
            public int view_nums;
            public Community community;
            public Assigners assigners;
            public String category;
            public String real_status;
            public String loushu_url;
            public String warning_nums;
            /**
             * lease_days and sale_days are strings, so parse them before arithmetic.
             */
            public String lease_days;
            public String sale_days;
            public String sale_status;
            public String click_nums;
            public String to_public_at;
            public String title;
            public String public_tip;
            public String lease_status;
            /**
             * is_key, is_school, is_only, is_intrust, is_subway and if_pic are flags that read as
             * false when absent.
             */
            public boolean is_key;
            public boolean is_school;
            public String remaining_tracking_days;
            public String sale_unit_price;
            public boolean is_only;
            public String lease_unit_price;
            /**
             * Raw high price text; getHighPrice returns it reformatted.
             */
            public String high_price;
            public String followed_at;
            /**
             * Raw lease price text; getLeasePrice returns it reformatted.
             */
            public String lease_price;
            public boolean is_intrust;
            public int id;
            public boolean is_subway;
            public String uuid;
            public boolean if_pic;
            /**
             * community_id is an int kept beside the nested community object, which has its own
             * id.
             */
            public int community_id;

            /**
             * This reformats lease_price with a US-locale NumberFormat and strips commas.
             * With a comma-grouping locale, "1500000" becomes "1,500,000" and then "1500000", and
             * "3500.50" becomes "3500.5". Fractions round to three digits, so "12.34567" gives
             * "12.346".
             */
            public String getLeasePrice() {
                // Float.parseFloat throws NumberFormatException on blank or non-numeric text and
                // NullPointerException on null; the catch below handles both.
                try {
                    float f = Float.parseFloat(lease_price);
                    // Locale.US fixes the grouping mark to a comma, so replace removes exactly
                    // that mark; a default locale could group with a dot or space that replace
                    // would miss.
                    return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
                } catch (Exception e) {
                    // On any failure the field comes back unchanged: "negotiable" returns
                    // "negotiable", and null returns null.
                    return lease_price;
                }
            }

            /**
             * Same conversion as getLeasePrice applied to high_price: "2000000" formats as
             * "2,000,000" and returns "2000000", and "99.9" returns "99.9".
             */
            public String getHighPrice() {
                try {
                    float f = Float.parseFloat(high_price);
                    return NumberFormat.getInstance(Locale.US).format(f).replace(",","");
                } catch (Exception e) {
                    return high_price;
                }
            }

            /**
             * Holds three records, sale_open, lease_open and verify, each with its own nested
             * agent and store types; any of them is null when its key is absent.
             */
            public static class Assigners {

                public SaleOpen sale_open;
                public LeaseOpen lease_open;
                public Verify verify;

                /**
                 * One assigner record: source and agent ids, an int is_done, category and
                 * timestamps as strings, and the agent and store objects.
                 */
                public static class SaleOpen {

                    public int id;
                    public String followed_at;
                    public int source_id;
                    public int agent_id;
                    public String opened_at;
                    /**
                     * is_done is an int, not a boolean, so test it against a number.
                     */
                    public int is_done;
                    public String category;
                    public String created_at;
                    public String updated_at;
                    public AgentX agent;
                    public StoreX store;

                    /**
                     * AgentX, Agent and AgentXX have identical fields but are distinct classes, so
                     * code written for one cannot take another without copying fields.
                     */
                    public static class AgentX {

                        public int id;
                        public String name;
                        public String url;
                        public String mobile;
                        public String agent_url;
                        public String store_url;
                    }

                    /**
                     * StoreX, Store and StoreXX likewise share only an int id and a name.
                     */
                    public static class StoreX {
                        /**
                         * id : 3
                         * name : 三方团队
                         */

                        public int id;
                        public String name;
                    }

                    public static class StoreGroupX {
                        public int id;
                        public String name;
                    }
                }

                public static class LeaseOpen {

                    /**
                     * LeaseOpen has the same fields as SaleOpen, with opened_at listed first.
                     */
                    public String opened_at;
                    public int id;
                    public String followed_at;
                    public int source_id;
                    public int agent_id;
                    public int is_done;
                    public String category;
                    public String created_at;
                    public String updated_at;
                    public Agent agent;
                    public Store store;

                    public static class Agent {

                        public int id;
                        public String name;
                        public String url;
                        public String mobile;
                        public String agent_url;
                        public String store_url;
                    }

                    public static class Store {
                        /**
                         * id : 3
                         * name : 三方团队
                         */

                        public int id;
                        public String name;
                    }

                    public static class StoreGroup {
                        public int id;
                        public String name;
                    }
                }

                /**
                 * Verify has no opened_at, unlike SaleOpen and LeaseOpen.
                 */
                public static class Verify {

                    public int id;
                    public String followed_at;
                    public int source_id;
                    public int agent_id;
                    public int is_done;
                    public String category;
                    public String created_at;
                    public String updated_at;
                    public AgentXX agent;
                    public StoreXX store;


                    public static class AgentXX {

                        public int id;
                        public String name;
                        public String url;
                        public String mobile;
                        public String agent_url;
                        public String store_url;
                    }

                    public static class StoreXX {
                        /**
                         * id : 3
                         * name : 三方团队
                         */

                        public int id;
                        public String name;
                    }

                    public static class StoreGroupXX {
                        public int id;
                        public String name;
                    }
                }
            }

            /**
             * Community carries title, url and address strings plus an int id; the sample shows
             * address null, so guard before use.
             */
            public static class Community {
                /**
                 * title : 浩元城
                 * id : 20
                 * address : null
                 */

                public String address;
                public String title;
                public String url;
                public int id;

            }
        }
    }
}
