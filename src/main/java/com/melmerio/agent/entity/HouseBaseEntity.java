/*
 * Adds a HouseSource.Error value, errors, to BaseEntity.
 */
package com.melmerio.agent.entity;

public class HouseBaseEntity extends BaseEntity {

    public HouseSource.Error errors;
}
