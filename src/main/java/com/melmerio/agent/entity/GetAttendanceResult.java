/*
 * Models a paged list of rows that can embed an approval. Each Data row has ids, a list reference,
 * content, a read state, an is_attendance flag, sender and receiver names, an Approve record and a
 * MessagePermission. Meta.Pagination holds the paging counters. Every class has a static
 * objectFromData that parses a JSON string into that class with a new Gson.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class GetAttendanceResult extends BaseEntity {

    public List<Data> data;
    public Meta        meta;

    public static GetAttendanceResult objectFromData(String str) {

        return new Gson().fromJson(str, GetAttendanceResult.class);
    }

    public static class Data {

        /**
         * id is a string here, while relation_id and list_id are ints.
         */
        public String     id;
        public String     relation_type;
        public int        relation_id;
        public int        list_id;
        public String     list_name;
        public String     content;
        public String     if_read;
        /**
         * Defaults to false when the key is absent.
         */
        public boolean    is_attendance;
        public String created_at;
        public String  sender_name;
        public String  receiver_name;
        public Approve    approve;
        public MessagePermission permission;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        /**
         * Approval details, all strings, including times that are not parsed here.
         */
        public static class Approve {

            public String id;
            public String type;
            public String my_status;
            public String agent_name;
            public String agent_org;
            public String apply_content;
            public String start_time;
            public String end_time;
            public String created_at;
            public String status;

            public static Approve objectFromData(String str) {

                return new Gson().fromJson(str, Approve.class);
            }

        }
    }

    public static class Meta {
        /**
         * pagination : {"total":7,"count":6,"per_page":6,"current_page":1,"total_pages":2,"links":[]}
         */

        public Pagination pagination;

        public static Meta objectFromData(String str) {

            return new Gson().fromJson(str, Meta.class);
        }

        public static class Pagination {
            /**
             * total : 7
             * count : 6
             * per_page : 6
             * current_page : 1
             * total_pages : 2
             * links : []
             */

            public int         total;
            public int         count;
            public int         per_page;
            public int         current_page;
            public int         total_pages;
            /**
             * Each array element becomes a LinksBean, so an object with a next key binds directly;
             * an empty array gives an empty list.
             */
            public List<LinksBean> links;

            public static Pagination objectFromData(String str) {

                return new Gson().fromJson(str, Pagination.class);
            }


            public static class LinksBean {
                /**
                 * Stays null when a link object lacks next.
                 */
                public String next;

                public static LinksBean objectFromData(String str) {

                    return new Gson().fromJson(str, LinksBean.class);
                }
            }
        }
    }
}
