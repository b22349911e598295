/*
 * Carries a single id String on top of BaseEntity.
 */
package com.melmerio.agent.entity;

public class GjEntity extends BaseEntity {

    public String id;
}
