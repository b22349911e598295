/*
 * Holds six text fields. The sample shows facility as a list and the others as numbers, yet every
 * field is declared as a String.
 */
package com.melmerio.agent.entity;

public class HouseDescriptionEntity extends BaseEntity {

    /**
     * facility : ["冰箱","空调","热水器","洗衣机","床","衣柜","餐桌","电视","宽带","沙发"]
     * community : 60
     * traffic : 60
     * main : 60
     * description : 40
     * room : 4
     */

    public String facility;
    public String community;
    public String traffic;
    public String main;
    public String description;
    public String room;
}
