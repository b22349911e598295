package com.melmerio.agent.entity;

import java.util.List;

/**
 * Body of a survey (踩盘) follow-up: the house's layout, the survey table files (image), the
 * measured rooms (source_image) and the floor plans (house_image).
 */
public class SurveyHouseParam extends BaseParam {
    public String source_id;
    public String agent_id;
    public String org_id;
    public String content;
    public String room;
    public String hall;
    public String toilet;
    public String kitchen;
    public String balcony;
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;
    public String sponsor_address;
    public List<SkbImage> image;
    public List<SourceImage> source_image;
    public List<HouseImage> house_image;

    /**
     * A survey table file; image_upload_type "1" for an attachment, "2" for a photo.
     */
    public static class SkbImage {
        public String url;
        public String name;
        public String cover;
        public String ext;
        public String image_upload_type;
    }

    public static class SourceImage {
        public String title;
        public String summary;
        public String square;
        public String width;
        public String height;
        public String leng;
        public List<SurveyImage.Image> image;
    }

    public static class HouseImage {
        public String name;
        public String url;
        public boolean is_upload;
        public String image_upload_type;
    }
}
