/*
 * Models a paged list response: each Data row has ids, a list reference, content, a read state, a
 * creation time and an optional embedded Bargain, and Meta.Pagination carries the paging counters.
 * Each class offers a static objectFromData that builds a new Gson and parses a JSON string
 * straight into that class, so a fragment can be parsed without the outer response.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class Get  extends BaseEntity{

    /**
     * meta : {"pagination":{"total":7,"count":6,"per_page":6,"current_page":1,"total_pages":2,"links":[]}}
     */

    public List<Data> data;
    public Meta meta;

    /**
     * A new Gson per call; malformed JSON throws JsonSyntaxException and a null string returns
     * null.
     */
    public static Get objectFromData(String str) {

        return new Gson().fromJson(str, Get.class);
    }

    public static class Data {
        /**
         * id : 25
         * relation_type : customers
         * relation_id : 6
         * list_id : 6
         * list_name : 购房顾问
         * content : www0000001成交信息，请及时补全
         * if_read : unread
         * created_at : 2022-03-16 00:37:57
         * bargain : {"id":55,"org_name":"测试机构","type":"rent","price":"4000.00","source_uuid":"","fixtured_at":null}
         */

        public int id;
        public String relation_type;
        public int relation_id;
        public int list_id;
        public String list_name;
        public String content;
        /**
         * if_read is a string state, unread in the sample, not a boolean.
         */
        public String if_read;
        public String created_at;
        public Bargain bargain;

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public static class Bargain {
            /**
             * id : 55
             * org_name : 测试机构
             * type : rent
             * price : 4000.00
             * source_uuid :
             * fixtured_at : null
             */

            public int id;
            public String org_name;
            public String type;
            /**
             * price stays a string, so text such as 4000.00 keeps its two decimals until the
             * caller parses it.
             */
            public String price;
            public String source_uuid;
            public String fixtured_at;

            public static Bargain objectFromData(String str) {

                return new Gson().fromJson(str, Bargain.class);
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
         * In the sample 7 records at 6 per page give 2 pages, and count 6 matches a full first
         * page.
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

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            /**
             * Untyped list; Gson fills it with its default element types for whatever the array
             * holds.
             */
            public List<?> links;

            public static Pagination objectFromData(String str) {

                return new Gson().fromJson(str, Pagination.class);
            }
        }
    }
}
