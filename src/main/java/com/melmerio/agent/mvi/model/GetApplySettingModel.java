/*
 * Holds application settings: a can_add flag, status and bargain type lists, and a two-level tree
 * of approval choices whose children carry discount bounds and rules.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in the tree implements Serializable, so no level of the nested lists blocks Java
 * serialization on its own.
 */
public class GetApplySettingModel extends BaseEntity implements Serializable {


    public boolean can_add;
    public List<String> approve_statuses;
    public List<String> bargain_types;
    public List<GetApplySettingModelApproveSelectsDTO> approve_selects;


    public static class GetApplySettingModelApproveSelectsDTO implements Serializable {

        public String id;
        public String name;
        public List<GetApplySettingModelChildrenDTO> children;


        public static class GetApplySettingModelChildrenDTO implements Serializable {

            public String id;
            public String name;
            /**
             * Discount bounds are strings; parse them before any range check.
             */
            public String max_discount;
            public String min_discount;
            public String file_is_required;
            public String bargain_type;
            public String range_text;
        }
    }
}
