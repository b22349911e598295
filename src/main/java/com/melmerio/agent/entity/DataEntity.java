/*
 * List of static Data entries, each holding name, title, cover, ext, url and creation time as
 * strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class DataEntity extends BaseEntity {
    public List<Data> data;

    public static class Data {
        public String name;
        public String create_at;
        public String title;
        public String cover;
        public String ext;
        public String url;
    }
}
