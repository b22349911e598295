/*
 * Holds a named group of images, each with a URL, creation time, agent id and name; both classes
 * are Serializable.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ElcontractImage implements Serializable {

    public String name;
    public List<Image> images;
    public static class Image  implements Serializable{
        public String create_at;
        public String url;
        public String agent_id;
        public String name;
    }
}
