/*
 * Response adding a single category string to BaseEntity.
 */
package com.melmerio.agent.entity;

public class CancleOpenHouseResult extends BaseEntity {
    public String category;
}
