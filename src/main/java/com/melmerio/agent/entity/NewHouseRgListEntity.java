/*
 * Response wrapper for a list of records, plus three top-level booleans, view_pc, view_hmd and
 * can_add, that belong to the whole response rather than to any one record.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.pjgl.entity.Link;

import java.util.List;

public class NewHouseRgListEntity extends BaseEntity {

    public List<Data> data;

    public boolean view_pc;
    public boolean view_hmd;
    public boolean can_add;


    public static class Data {

        public String status;
        public String status_zh;
        public String id;
        public String params;
        public String community_name;
        public String house_type;
        public String price_type;
        public String client_name;
        public String client_phone;
        public String mobile;
        public String title;
        public String content;
        public String category;
        public String confirmed_at;
        public String create_at;
        /**
         * create_at, created_at, confirmed_at and confirme_date are four distinct fields; none is
         * copied into another here.
         */
        public String created_at;
        public String agent_name;
        public String agent_org;
        public String agent;
        public String mac;
        public String expired_at;
        public String fixtured_at;
        public String work_number;
        public String confirme_date;
        public String agent_gender;
        public String org_id;
        public String agent_id;
        public String community;
        /**
         * links reuses the Link type from the pjgl entity package, not NewBbParam.Link.
         */
        public List<Link> links;
    }
}
