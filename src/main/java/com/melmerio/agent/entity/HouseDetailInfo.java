/*
 * Holds one house unit's location as strings: IDs and names for the community, ridgepole, unity,
 * door and floor, plus mobile, description and total_floor. It implements Serializable without a
 * serialVersionUID, so changing its fields changes the default version and stops older serialized
 * copies from reading back.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class HouseDetailInfo implements Serializable {

    /**
     * community_id : 12
     * ridgepole_id : 2
     * ridgepole : 2栋
     * unity_id : 3
     * unity : 4单位
     * door_id : 3
     * door_name : 101
     * total_floor : 20
     * id : 99
     */

    public String community_id;
    public String community_name;
    public String community_info;
    public String ridgepole_id;
    public String ridgepole;
    public String unity_id;
    public String unity;
    public String door_id;
    public String door_name;
    public String floor_id;
    public String floor;
    public String mobile;
    public String description;
    public String total_floor;
    public String id;
}
