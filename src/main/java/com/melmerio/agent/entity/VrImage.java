/*
 * Groups a title with a list of images, each carrying its URL, org id, agent id and name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrImage {

    public String title;
    public List<Image> images;

    public static class Image {
        public String url;
        public String org_id;
        public String agent_id;
        public String name;
    }
}
