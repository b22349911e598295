/*
 * Response holder that adds a single category string to BaseEntity.
 */
package com.melmerio.agent.entity;

public class ZanHuanHouseResult extends BaseEntity {
    public String category;
}
