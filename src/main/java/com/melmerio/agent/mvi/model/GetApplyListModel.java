/*
 * Wraps a list of application summary rows, each with id, approval setting name, apply time,
 * discount range, status, applicant and approval number.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.util.List;

public class GetApplyListModel extends BaseEntity {


    public List<GetApplyListModelDataDTO> data;

    public static class GetApplyListModelDataDTO {
        public String id;
        public String approve_setting_name;
        public String apply_time;
        public String discount_range;
        public String status;
        public String applicant_name;
        public String approve_no;
    }
}
