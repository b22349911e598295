/*
 * Named image group holding URL strings in items, plus videos and vrs lists that share the Video
 * type of three link strings.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class NewHouseImage implements Serializable {

    public String name;
    public List<String> items;
    public List<Video> videos;
    public List<Video> vrs;


    public static class Video implements Serializable {
        public String video_link;
        public String vr_link;
        public String photo_link;
    }
}
