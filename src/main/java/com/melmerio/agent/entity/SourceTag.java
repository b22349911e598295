package com.melmerio.agent.entity;

/**
 * Field names match the JSON keys shown in the example below.
 */
public class SourceTag {

    /**
     * id : near_square_subway
     * name : 地铁3km方
     * type : polygon
     * disabled : true
     */

    public String id;
    public String name;
    public String type;
    public boolean disabled;
}
