/*
 * Response listing images that have both full_url and fullUrl fields, which Gson fills from two
 * different JSON keys.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrFirstImage extends BaseEntity {


    public List<Data> data;

    public class Data {

        public String name;
        public String url;
        public String full_url;
        public String fullUrl;
    }
}
