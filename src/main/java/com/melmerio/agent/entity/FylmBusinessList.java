/*
 * Wraps a list of FylmBusiness items alongside the fields inherited from BaseEntity.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.loupan.entity.FylmBusiness;

import java.util.List;

public class FylmBusinessList extends BaseEntity {
    public List<FylmBusiness> data;
}
