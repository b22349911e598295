/*
 * Holds one detail record whose Data carries ids, type codes, text and flags, with the source
 * house described in several places, plus lists of evaluations, images, comments and related ids.
 * Evaluation groups Items, each a title with a score kept as a string. Permission booleans such as
 * can_edit and can_delete sit on Data itself.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SKTrackDetail extends BaseEntity {


    public Data data;

    public static class Items {
        public String score;
        public String title;
    }

    /**
     * Its own score is separate from its items' scores, and nothing here sums or checks them.
     */
    public static class Evaluation {
        public String desc;
        public List<Items> items;
        public String score;
        public String title;
    }

    public static class Source{
        public String cover;
        public String uuid;
        public String id;
        public String category;
        public String community_id;
        public String community_name;
        public String layout_room;
        public String arch_square;
        public String lease_price;
        public String lease_open;
        public String sale_open;
        public String community_type;
        public String high_price;
        public String floor_info;
        public String district_name;
        public AgencyHouse agency_house;
    }

    public static class Data {

        /**
         * id is an int while org_id, agent_id and source_id are strings, so comparing them needs a
         * conversion.
         */
        public int id;
        public String code;
        public String org_id;
        public String params;
        public String datetime;
        public String desc;

        public String type;
        public String status;
        public String created_at;
        public String trace_type;
        public String trackable_type;
        public float star;
        public String title;
        public String content;
        public String log_text;
        public String agent_id;
        public String agent_org;
        public String photographer_org;

        /**
         * source_id and the other source_* fields, source_info and source are independent fields;
         * filling one does not fill the others.
         */
        public String source_id;
        public String source_uuid;
        public String source_type;
        public String source_category;
        public String source_room;
        public String source_hall;
        public String source_kitchen;
        public String source_toilet;
        public String source_balcony;
        public String community_name;
        public String community_type;

        public GetHouseListResult.HouseInfo source_info;

        /**
         * These room counts are separate from the source_-prefixed ones above and hold their own
         * values.
         */
        public String room;
        public String hall;
        public String kitchen;
        public String toilet;
        public String balcony;

        public Source source;

        public boolean is_can_error;

        public String community_id;
        public DhRecord dh_record;

        /**
         * photographer_org is public as well, so direct access and these accessors reach the same
         * field with no check in between.
         */
        public String getPhotographer_org() {
            return photographer_org;
        }

        public void setPhotographer_org(String photographer_org) {
            this.photographer_org = photographer_org;
        }


        public List<String> dk_trace_ids;
        public List<SKTrackDetail.Evaluation> evaluation;
        public List<SurveyTableImage> sk_pic;
        public List<Comment> comment;
        public List<SurveyHouseParam.SkbImage> image;
        public List<SourceImageResult.SourceImage> link;
        /**
         * layout_title is a list of SourceImage while house_pics is a single one, so they are read
         * differently.
         */
        public List<SourceImage> layout_title;
        public SourceImage house_pics;
        public Capsule capsule;

        public boolean can_update_agent;
        public boolean can_approve;
        public boolean can_edit;
        public boolean can_delete;
        public boolean can_restore;

        public ClientInfo client_info;

        public static class DhRecord {
            public String call_time;
            public String link;
        }
    }
}
