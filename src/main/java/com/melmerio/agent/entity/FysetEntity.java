/*
 * Holds info and commission, both strings; a numeric commission must be parsed by the caller.
 */
package com.melmerio.agent.entity;

public class FysetEntity extends BaseEntity {

    public String info;
    /**
     * info :
     * commission : 0
     */
    public String commission;

}
