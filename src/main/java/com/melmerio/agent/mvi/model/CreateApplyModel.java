/*
 * Pairs a status string with a nested data object whose only field is an id.
 */
package com.melmerio.agent.mvi.model;

import com.melmerio.agent.entity.BaseEntity;

public class CreateApplyModel extends BaseEntity {

    public CreateApplyModelDataDTO data;
    public String status;


    public static class CreateApplyModelDataDTO {

        public String id;

    }
}
