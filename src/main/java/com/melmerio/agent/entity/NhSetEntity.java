/*
 * Configuration response with a news name and a source block of option lists; names such as
 * square, price, allPrice, vr, video and tags match filter fields in NewHouseParam.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NhSetEntity extends BaseEntity {


    public News news;
    public Source source;

    public static class News {
        public String name;
    }

    public static class Source {

        public List<String> community_type;
        public List<String> floor_type;
        public List<String> decoration_level;
        public List<Kv> vr;
        public List<Kv> last_open_at;
        public List<Range> square;
        public List<Kv> video;
        public List<Range> allPrice;
        public List<Range> price;
        public List<String> tags;
        public List<String> status;
        public List<String> room;

        public static class Kv {
            public String key;
            public String value;
        }
    }
}
