/*
 * Correction request body like HouseErrorParam, with more fields: a HouseType holding the room
 * layout, loan, setting_low_type and setting_low_state, and locked_way as a list. Its nested
 * SurveyBean, SourceImage and HouseImage belong to this class and differ from those in
 * HouseErrorParam. relation_type starts as "sources", and the four setting strings start empty.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseErrorParam1 extends BaseParam {


    /**
     * relation_id : 12891
     * relation_uuid : QTXCHF00A7YS
     * relation_type : sources
     * setting_show : true
     * setting_type :
     * setting_state :
     * setting_low_type :
     * setting_low_state :
     * is_org : false
     * agent_id : 1
     * hidden_info : {"hidden_ridgepole_name":false,"hidden_unity_name":false,"hidden_door_name":false,"hidden_floor_name":false}
     * type : 出售
     * content : 哈哈
     * new_room : 2
     * new_hall : 2
     * new_toilet : 1
     * new_balcony : 0
     * new_kitchen : 0
     * house_type : {"room":"1","hall":"1","toilet":"1","balcony":"1","kitchen":"1"}
     * owner_type : 商人
     * owner_gender : 女
     * loan : 逆按
     * circulation : 哈哈
     * locked_way : anti
     */

    public String relation_id;
    public String relation_uuid;
    public int agent_id;
    public HiddenInfo hidden_info;
    /**
     * house_type holds the layout as a nested object; new_room through new_kitchen hold the new
     * counts as separate strings, as the sample shows both.
     */
    public HouseType house_type;
    public String new_room;
    public String new_hall;
    public String new_toilet;
    public String new_balcony;
    public String new_kitchen;
    public String loan;
    public String owner_name;
    public String owner_type;
    public String owner_gender;
    public String owner_mobile;
    public String circulation;
    public SurveyBean survey;
    public String relation_type = "sources";
    public boolean setting_show;
    public String setting_type = "";
    public String setting_state = "";
    /**
     * Like setting_type and setting_state, the low-level pair starts as empty strings, not null.
     */
    public String setting_low_type = "";
    public String setting_low_state = "";
    public boolean is_org;
    public String content;
    public String type;
    /**
     * A list here, while HouseErrorParam holds locked_way as one String. The sample shows a single
     * value, anti.
     */
    public List<String> locked_way;
    public List<SurveyTableImage> sk_pic;
    /**
     * link uses SourceImageResult.SourceImage. Unqualified SourceImage inside this class means the
     * nested HouseErrorParam1.SourceImage.
     */
    public List<SourceImageResult.SourceImage> link;


        public static class HiddenInfo {
            /**
             * hidden_ridgepole_name : false
             * hidden_unity_name : false
             * hidden_door_name : false
             * hidden_floor_name : false
             */

            public boolean hidden_unity_name;
            public boolean hidden_ridgepole_name;
            public boolean hidden_door_name;
            public boolean hidden_floor_name;
        }

        public static class HouseType {
            /**
             * room : 1
             * hall : 1
             * toilet : 1
             * balcony : 1
             * kitchen : 1
             */

            public String room;
            public String hall;
            public String toilet;
            public String balcony;
            public String kitchen;
        }

        /**
         * source_id is a String here, unlike the int in HouseErrorParam.SurveyBean. image uses
         * SurveyHouseParam.SkbImage. source_image and house_image resolve to the nested
         * SourceImage and HouseImage of this class.
         */
        public static class SurveyBean {

            public String source_id;
            public String content;
            public List<SurveyHouseParam.SkbImage> image;
            public List<SourceImage> source_image;
            public List<HouseImage> house_image;

        }



        public static class SourceImage {

            public String summary;
            public String square;
            public String title;
            public String width;
            public String height;
            public String leng;
            public List<SurveyImage.Image> image;
        }

        /**
         * Adds is_upload and image_upload_type to the name and url fields of
         * HouseErrorParam.HouseImage.
         */
        public static class HouseImage {

            public String name;
            public String url;
            public boolean is_upload;
            public String image_upload_type;
        }


}
