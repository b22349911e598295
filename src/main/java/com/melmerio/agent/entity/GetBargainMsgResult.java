/*
 * Models a paged list of rows. Each Data row has ids, a list reference, content, a read state, a
 * creation time, sender and receiver names, an embedded Bargain and an untyped approve list.
 * Meta.Pagination holds the paging counters. The classes carry static objectFromData helpers that
 * parse a JSON string with a new Gson.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class GetBargainMsgResult extends BaseEntity {

    public List<Data>  data;
    public Meta        meta;

    public static GetBargainMsgResult objectFromData(String str) {

        return new Gson().fromJson(str, GetBargainMsgResult.class);
    }

    public static class Data {

        /**
         * id is an int here, while GetAttendanceResult.Data uses a string id.
         */
        public int         id;
        public String      relation_type;
        public int         relation_id;
        public int         list_id;
        public String      list_name;
        public String      content;
        public String      if_read;
        /**
         * created_at stays a string; parse it before comparing times.
         */
        public String created_at;
        public String  sender_name;
        public String  receiver_name;
        /**
         * Null when the row carries no bargain object.
         */
        public Bargain bargain;
        /**
         * approve is untyped, so Gson fills its elements with default types such as maps.
         */
        public List<?>     approve;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        /**
         * Same fields as Get.Data.Bargain, declared again as its own class.
         */
        public static class Bargain {

            public int id;
            public String org_name;
            public String type;
            public String price;
            public String source_uuid;
            public String fixtured_at;

            public static Get.Data.Bargain objectFromData(String str) {

                return new Gson().fromJson(str, Get.Data.Bargain.class);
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

        /**
         * In the sample 7 records at 6 per page span 2 pages; current_page counts from 1.
         */
        public static class Pagination {
            /**
             * total : 7
             * count : 6
             * per_page : 6
             * current_page : 1
             * total_pages : 2
             * links : []
             */

            public int       total;
            public int       count;
            public int       per_page;
            public int       current_page;
            public int       total_pages;
            /**
             * An array, as the sample's empty links shows; the elements are untyped.
             */
            public List<?> links;

            public static Pagination objectFromData(String str) {

                return new Gson().fromJson(str, Pagination.class);
            }

            public static class LinksBean {
                /**
                 * next :
                 */

                public String next;

                public static LinksBean objectFromData(String str) {

                    return new Gson().fromJson(str, LinksBean.class);
                }
            }
        }
    }
}
