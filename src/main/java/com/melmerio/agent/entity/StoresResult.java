/*
 * Paged list of stores, each with id, name and string coordinates, plus pagination meta: totals,
 * page size, current page, page count and a link to the next page. Every level is Serializable so
 * the whole result can be passed in one piece.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class StoresResult extends BaseEntity implements Serializable {

    public List<Data> data;
    public Meta meta;


    public static class Data implements Serializable {

        public int id;
        public String name;
        public Info info;

        public static class Info implements Serializable {
            public String longitude;
            public String latitude;
        }
    }

    public static class Meta implements Serializable {

        public Pagination pagination;

        public static class Pagination implements Serializable {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
            public Links links;

            public static class Links implements Serializable {

                public String next;
            }
        }
    }
}
