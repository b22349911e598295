/*
 * BaseParam subclass naming a door, source type, origin and category; only source_id is an int,
 * defaulting to 0.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;

public class HouseSetParam extends BaseParam {
    public String door_id;
    public String source_type;
    public String from;
    public String open_category;
    public int source_id;
}
