/*
 * Wraps a list of change info history rows. Each row holds approval fields, agent name and
 * creation time as strings, plus its own list of action strings.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetAppBargainChangeInfoHistoryModel extends BaseEntity {
      public List<GetAppBargainChangeInfoHistoryModelDataDTO> data;
    public static class GetAppBargainChangeInfoHistoryModelDataDTO {
        public String id;
        public String is_change_format_zh;
        public String approve_status;
        public String approve_detail_url;
        public String approve_no;
        public String agent_name;
        public String created_at;
        public List<String> actions;
    }
}
