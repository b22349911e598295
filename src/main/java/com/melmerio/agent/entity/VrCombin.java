/*
 * Groups a House object of string attributes with a list of titled image URLs, plus the community
 * name, source id and is_update flag. Every leaf field is a String, so numeric values such as area
 * and price travel as text.
 */
package com.melmerio.agent.entity;

import java.util.List;

//上传VR图片的对象
public class VrCombin {
    public House housing;
    public List<Image> image;


    public String community_name;
    public String source_id;
    public String is_update;
    public static class Image {
        public String url;
        public String title;
    }

    public static class House {
        public String area;
        public String price;
        public String room_type;
        public String toilet_type;
        public String office_type;
        public String orientation_mark;
        public String total_floor;
        public String decorate_mark;
        public String elevator_mark;
        public String certify_mark;
        public String housetype_mark;
        public String in_floor;
        public String oldType;
    }

}
