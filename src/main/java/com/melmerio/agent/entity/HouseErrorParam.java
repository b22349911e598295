/*
 * Request body for a correction on a record. It names the record by relation_id and relation_uuid,
 * and carries new room counts, owner details, visibility flags in HiddenInfo, a SurveyBean with
 * images and evaluation, and image lists. relation_type starts as "sources", and setting_type and
 * setting_state start as empty strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseErrorParam extends BaseParam {


    /**
     * relation_id : 12891
     * relation_uuid : QTXCHF00A7YS
     * relation_type : sources
     * setting_show : true
     * setting_type :
     * setting_state :
     * is_org : false
     * agent_id : 1550
     * hidden_info : {"hidden_ridgepole_name":false,"hidden_unity_name":false,"hidden_door_name":false,"hidden_floor_name":false}
     * content :
     * new_room : 1
     * new_hall : 1
     * new_toilet : 1
     * new_balcony : 1
     * new_kitchen : 1
     * owner_type : 自住
     * owner_gender : 男
     */

    public String relation_id;
    public String relation_uuid;
    public int agent_id;
    public HiddenInfo hidden_info;
    public String new_room;
    public String new_hall;
    public String new_toilet;
    public String new_balcony;
    public String new_kitchen;
    public String owner_name;
    public String owner_type;
    public String owner_gender;
    public String owner_mobile;
    public SurveyBean survey;
    public String circulation;//流转情况
    /**
     * Starts at "sources", so a caller who never sets it still sends that value.
     */
    public String relation_type = "sources";
    public boolean setting_show;
    /**
     * setting_type and setting_state start as empty strings rather than null, matching the empty
     * values in the sample.
     */
    public String setting_type = "";
    public String setting_state = "";
    public boolean is_org;
    public String content;
    public String type;
    public List<SurveyTableImage> sk_pic;
    /**
     * link uses SourceImageResult.SourceImage, a different type from the SourceImage nested in
     * this class.
     */
    public List<SourceImageResult.SourceImage> link;
    /**
     * Here locked_way is a single String; HouseErrorParam1 declares it as a List of Strings.
     */
    public String locked_way;


    /**
     * Four booleans, all false unless set, matching the hidden_info object in the sample.
     */
    public static class HiddenInfo {
        public boolean hidden_unity_name;
        public boolean hidden_ridgepole_name;
        public boolean hidden_door_name;
        public boolean hidden_floor_name;
    }

    /**
     * Survey payload. image uses AddSurveyFollow2.Pic, source_id is an int, and source_image uses
     * SourceImageResult.SourceImage.
     */
    public static class SurveyBean {
        public List<AddSurveyFollow2.Pic> image;
        public String content;
        public String description;
        public int source_id;
        public AddSurveyFollow2.Evaluation evaluation;
        public List<SourceImageResult.SourceImage> source_image;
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

    public static class HouseImage {
        public String name;
        public String url;
    }
}
