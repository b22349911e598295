/*
 * Wraps a list of client source report rows. Each row holds name, gender in two forms, address,
 * community, mark status, source type, creation time and supply agent.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetClientSourceReportModel   extends BaseEntity{

    public List<GetClientSourceReportModelDataDTO> data;


    public static class GetClientSourceReportModelDataDTO {
        public String id;
        public String type;
        public String name;
        public String gender;
        public String address;
        public String gender_zh;
        public String community_title;
        public String mark_status_zh;
        public String report_source_type;
        public String created_at;
        public String supply_agent_name;
    }
}
