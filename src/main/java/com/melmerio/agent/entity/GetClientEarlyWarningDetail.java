/*
 * Holds a paged response of client records, with each record's warning value, remaining tracking
 * days and the time it goes public. Data carries the page counters and the ClientInfo rows. Each
 * row nests its agent, with the agent's company area, org, store and store group. Each row also
 * has from/to pairs for the archsqure, sale price and rent price ranges.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetClientEarlyWarningDetail extends BaseEntity {

    public Data data;

    public static class Data {
        public int current_page;
        public int from;
        /**
         * next_page_url and path are strings that sit beside the int counters current_page, from,
         * per_page, to and total.
         */
        public String next_page_url;
        public String path;
        public int per_page;
        public int to;
        public int total;
        /**
         * Rows of this page; the field stays null when never set, so check it before iterating.
         */
        public List<ClientInfo> data;

        public static class ClientInfo {

            public Agent agent;
            public int agent_id;
            /**
             * phone_num_covered, another_phone_num_covered and other_phone_num_covered are three
             * separate string fields.
             */
            public String another_phone_num_covered;
            public ArchsqureRange archsqure_range;
            public boolean c_view_trace;
            public ClientTags client_tags;
            public String created_at;
            public boolean full_amount;
            public int id;
            public boolean if_urget;
            public String last_follow_time;
            public String name;
            public String other_phone_num_covered;
            public String phone_num_covered;
            public PriceRange price_range;
            public boolean public_client_scope;
            public String public_level;
            /**
             * public_status is an int, while public_level, public_tip and to_public_at are
             * strings.
             */
            public int public_status;
            public String real_value;
            /**
             * remaining_tracking_days and warning_value are strings, so parse them before
             * comparing: as text, "10" sorts before "9".
             */
            public String remaining_tracking_days;
            public RentPriceRange rent_price_range;
            public String selected_zone;
            public String to_public_at;
            public String type;
            public String warning_value;
            /**
             * business is a wildcard list, so its elements come back untyped and must be cast
             * before use.
             */
            public List<?> business;
            public List<String> community;
            /**
             * community_id and district_id hold ids as strings, unlike the int agent_id and id.
             */
            public List<String> community_id;
            public List<String> district;
            public List<String> district_id;
            public String public_tip;

            /**
             * Agent nests area, org, store and store group, each with an int id and a name; Org
             * adds a path string.
             */
            public static class Agent {

                public String agent_url;
                public CompanyArea company_area;
                public int id;
                public String name;
                public Org org;
                public Store store;
                public StoreGroup store_group;
                public String store_url;
                public String url;

                public static class CompanyArea {

                    public int id;
                    public String name;
                }

                public static class Org {

                    public int id;
                    public String name;
                    public String path;
                }

                public static class Store {

                    public int id;
                    public String name;
                }

                public static class StoreGroup {

                    public int id;
                    public String name;
                }
            }

            /**
             * f and t are the two ends of the range, kept as strings; the samples show f no
             * greater than t.
             */
            public static class ArchsqureRange {
                /**
                 * f : 123
                 * t : 1234
                 */

                public String f;
                public String t;
            }

            public static class ClientTags {
            }

            /**
             * Same f/t string pair, here for price_range.
             */
            public static class PriceRange {
                /**
                 * f : 123
                 * t : 132123
                 */

                public String f;
                public String t;
            }

            /**
             * Same f/t pair, for rent_price_range; its sample has equal ends, so f equal to t
             * occurs.
             */
            public static class RentPriceRange {
                /**
                 * f : 123
                 * t : 123
                 */

                public String f;
                public String t;
            }
        }
    }

}
