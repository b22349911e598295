/*
 * Holds the detail of one report. data carries status, report and survey texts, images grouped
 * under report and survey, and handle and source details reused from WtBaocuoEntity.Data.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetSKErrorManageDetailResult extends BaseEntity {

    public Detail data;


    public static class Detail{
        public int relation_id;
        public String source_uuid;
        public String status_zh;
        public String code;
        public String status;
        public String content;
        public String created_at;
        public String agent_org;
        public String agent_title;
        public String old_department;
        public String new_department;
        public String survey_content;
        public String survey_description;
        public String survey_status;
        public String report_content;
        public String report_description;
        public String report_agent_title;
        public String report_agent_org;
        public List<Image> image_data;
        public WtBaocuoEntity.Data.HandleDetail handle_detail;
        public WtBaocuoEntity.Data.SourceInfo source_info;
        public boolean can_approve;
    }
    /**
     * Each Image groups one title with two separate lists of Report entries, one under report and
     * one under survey.
     */
    public class Image{
        public String title;
        public List<Report> report;
        public List<Report> survey;
    }

    public class Report{
        public String name;
        public String title;
        public String url;
        public String summary;
        /**
         * height, width and leng are strings, so they must be parsed before any arithmetic.
         */
        public String height;
        public String width;
        public String leng;


    }


}
