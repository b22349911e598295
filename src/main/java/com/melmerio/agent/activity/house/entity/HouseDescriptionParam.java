/*
 * Groups a category with five free-text description sections, all Strings.
 */
package com.melmerio.agent.activity.house.entity;

public class HouseDescriptionParam {
    public String category;
    public String main;
    public String traffic;
    public String community;
    public String facility;
    public String room;
}
