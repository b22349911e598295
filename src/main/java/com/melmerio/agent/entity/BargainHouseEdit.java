/*
 * Wraps a list of AssignersBean entries on top of BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BargainHouseEdit extends BaseEntity {

    public List<AssignersBean> data;

}
