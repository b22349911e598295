/*
 * Plain data holder for a response whose data object describes one surveyed property. It carries
 * the layout counts, area, district, description and content text, the agent who made it, source
 * ids, an update flag, and several image lists typed with nested classes or other entity classes.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SkEntity extends BaseEntity {

    public Data data;

    public static class Data {

        public int id;

        /**
         * Room, hall, toilet, kitchen and balcony counts and arch_square are all strings, so any
         * arithmetic on them needs parsing and a guard for null or non-numeric text.
         */
        public String org_id;
        public String agent_id;
        public String description;
        public String community_name;
        public String room_type;
        public String room;
        public String hall;
        public String toilet;
        public String kitchen;
        public String balcony;
        public String content;
        public String created_at;
        public List<SurveyHouseParam.SkbImage> image;

        public Agent agent;

        public String district_name;

        public String arch_square;

        /**
         * house_image and source_image use different element types: HouseImage nested here, and
         * the top-level SurveyImage with its own nested Image list.
         */
        public List<HouseImage> house_image;
        public List<SurveyImage> source_image;


        public String source_id;
        public String source_uuid;

        public boolean update_agent;

        public static class Agent{
            public String name;
        }


        public static class HouseImage {
            public boolean is_upload;
            public String url;
            public String image_upload_type;
            public String name;
            public String finished_url;
            public String list_url;
        }

        /**
         * This type is separate from the top-level SourceImage entity, so refer to it as
         * SkEntity.Data.SourceImage to avoid picking the wrong one.
         */
        public static class SourceImage {
            public String title;
            public String summary;
            public String width;
            public String height;
            public String leng;
            public String square;
            public List<SurveyImage.Image> image;
        }



    }
}
