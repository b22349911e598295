/*
 * Wraps a list of HkbBusiness in data on top of BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbBusinessList extends BaseEntity {
    public List<HkbBusiness> data;
}
