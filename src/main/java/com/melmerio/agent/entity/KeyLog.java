/*
 * Paged response in which meta.pagination carries totals and page numbers, and data lists log
 * entries with status, remark, organization, update time and subscriber. Each level has its own
 * objectFromData for parsing that level alone.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class KeyLog extends BaseEntity {

    public Meta meta;
    public List<Data> data;

    public static class Meta {

        public Pagination pagination;

        public static class Pagination {

            /**
             * These counters are plain ints, so any one missing from the JSON stays 0.
             */
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            /**
             * With a wildcard element type, Gson fills links with its generic values such as maps,
             * lists, strings and doubles.
             */
            public List<?> links;

            public static Pagination objectFromData(String str) {
                return new Gson().fromJson(str, Pagination.class);
            }
        }

        public static Meta objectFromData(String str) {
            return new Gson().fromJson(str, Meta.class);
        }
    }

    public static class Data {

        public int id;
        public String status;
        public String remark;
        public String org_name;
        public String updated_at;
        public String subscriber;

        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }
    }

    public static KeyLog objectFromData(String str) {
        return new Gson().fromJson(str, KeyLog.class);
    }
}
