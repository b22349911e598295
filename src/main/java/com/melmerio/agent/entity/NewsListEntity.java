/*
 * Response wrapper for a paged list of news items, each with id, name, summary, image URL and
 * creation time.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NewsListEntity extends BaseEntity {


    public Meta meta;
    public List<Data> data;

    public static class Data {

        public String id;
        public String name;
        public String summary;
        public String image_url;
        public String created_at;
    }
}
