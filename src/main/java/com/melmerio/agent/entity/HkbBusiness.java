/*
 * A named business with an int id and a selection flag; it does not extend BaseEntity.
 */
package com.melmerio.agent.entity;

public class HkbBusiness {

    public int id;
    public String name;
    public boolean isSelected;
}
