/*
 * Carries one integer count, which is 0 when the key is absent.
 */
package com.melmerio.agent.entity;

public class CountEntity extends BaseEntity {
    public int count;
}
