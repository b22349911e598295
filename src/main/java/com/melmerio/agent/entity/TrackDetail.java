/*
 * Maps the response for one trace record. data bundles the trace's own fields with nested house,
 * client, call, comment and picture objects drawn from other entity types. Only photographer_org
 * has a getter and setter; all other fields are read and written directly.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.genjin.entity.FxtHouse;

import java.util.List;

public class TrackDetail extends BaseEntity {

    public Data data;

    public static class Data {

        public String photographer_org;

        public String trackable_type;

        public int id;
        public String type;//1:电话  2:面议  3:短信 4:微信 0:进店
        public String type_name;

        public String status;
        public String content;
        public GetHouseListResult.HouseInfo source_info;
        public ClientInfo client_info;
        public String custom_phone;
        public String agent_status;
        public String datetime;
        public List<String> dk_trace_ids;
        public Capsule capsule;
        public List<Comment> comment;
        public boolean can_view_file;
        public String virtual_source;

        public boolean is_doing_video;
        public TrackRecorderBean.DataBeanX.DataBean.CallInfo called_info;
        public boolean is_need_restock_trace;
        public String video_link;
        public String video_cover_link;
        public boolean if_pic;
        public float star;
        public String title;
        public DhRecord dh_record;

        /**
         * Pictures here are typed as SourceImageResult.SourceImage, while sk_pic below uses
         * SurveyTableImage, so the two lists hold different element types.
         */
        public List<SourceImageResult.SourceImage> link;

        public String video_url;
        public String trace_type;
        public String agent_org;
        public List<FxtHouse> no_sources;
        public List<SurveyTableImage> sk_pic;
        public List<String> trace_button;


        /**
         * Call record with the call time and a link, both kept as strings.
         */
        public static class DhRecord {
            public String call_time;
            public String link;
        }

        /**
         * Plain accessors over the public photographer_org field; they add no checks, so direct
         * field access gives the same result.
         */
        public String getPhotographer_org() {
            return photographer_org;
        }

        public void setPhotographer_org(String photographer_org) {
            this.photographer_org = photographer_org;
        }
    }

}
