/*
 * Wraps a list of FylmDistrict items alongside the fields inherited from BaseEntity.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.loupan.entity.FylmDistrict;

import java.util.List;

public class FylmDistrictList extends BaseEntity {
    public List<FylmDistrict> data;
}
