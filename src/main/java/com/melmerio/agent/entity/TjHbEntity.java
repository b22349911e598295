/*
 * Response whose data lists entries with uuid, title, cover image, two poster type strings and an
 * isVip flag.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TjHbEntity extends BaseEntity {


    public List<Data> data;

    public static class Data {
        public String uuid;
        public String title;
        public String cover_image;
        public String poster_type;
        public String source_poster_type;
        public boolean isVip;
    }
}
