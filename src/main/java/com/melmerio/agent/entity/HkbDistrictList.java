/*
 * Wraps a list of HkbDistrict, each with its businesses, on top of BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbDistrictList extends BaseEntity {
    public List<HkbDistrict> data;
}
