/*
 * Models a paged list of records parsed with Gson: a list of Data entries and a Meta holding the
 * pagination counts and a next link. Each type has a static objectFromData that creates a new Gson
 * and parses a JSON string into that single type, so a caller can decode the whole response or
 * just one nested object. Data bundles one record's text fields with its source, client,
 * permission flags, images and position.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class GetIntentPayResult extends BaseEntity {


    public List<Data> data;

    public Meta meta;

    /**
     * fromJson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON; keys with no matching field are ignored, and fields with no key keep their defaults.
     */
    public static GetIntentPayResult objectFromData(String str) {
        return new Gson().fromJson(str, GetIntentPayResult.class);
    }

    public static class Meta {
        public Pagination pagination;

        public static Meta objectFromData(String str) {
            return new Gson().fromJson(str, Meta.class);
        }

        /**
         * All counts come straight from the server; nothing here derives total_pages from total
         * and per_page.
         */
        public static class Pagination {
            public int total;
            public int count;
            public int per_page;
            public int total_pages;
            public Links links;
            public int current_page;

            public static Pagination objectFromData(String str) {
                return new Gson().fromJson(str, Pagination.class);
            }

            public static class Links {
                /**
                 * Stays null when the response has no "next" key.
                 */
                public String next;

                public static Links objectFromData(String str) {
                    return new Gson().fromJson(str, Links.class);
                }
            }
        }
    }

    public static class Data {
        public int id;
        public String type;
        public String status;
        public String description;
        public String address;
        public String time;
        public String price;
        public String deposit;
        public String proposal_at;
        public String agent_name;
        public String fixed_at;
        public String sponsor_address;
        public String created_at;
        public String payment_method;
        public SourceBean source;
        public Client client;
        /**
         * With no declared element type, Gson fills this list with generic values such as maps,
         * strings and numbers.
         */
        public List<?> links;
        public Permission permission;
        public String org_name;
        public String avatar;
        public boolean has_video;
        public String video_cover;
        public String video_url;
        public boolean has_pic;
        public boolean can_view_img;
        public List<Image> images;
        public String bill_no;
        public String approved_at;
        public boolean has_position;
        /**
         * The coordinates stay strings; Gson's string adapter accepts either quoted or plain
         * numeric JSON values for them.
         */
        public String lat;
        public String lng;

        public static Data objectFromData(String str) {
            return new Gson().fromJson(str, Data.class);
        }

        /**
         * One image of a record, holding only its url.
         */
        public static class Image {
            public String url;
        }

        public static class Permission {
            public boolean if_approve;
            public boolean if_delete;

            public static Permission objectFromData(String str) {
                return new Gson().fromJson(str, Permission.class);
            }
        }

        public static class SourceBean {
            public String id;
            public String uuid;
            public String category;
            public String title;

            public static SourceBean objectFromData(String str) {
                return new Gson().fromJson(str, SourceBean.class);
            }
        }

        public static class Client {
            public String id;
            public String type;
            public String name;
            public String uuid;

            public static Client objectFromData(String str) {
                return new Gson().fromJson(str, Client.class);
            }
        }
    }
}
