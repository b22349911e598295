/*
 * Holds a category and an agent id, without extending BaseParam.
 */
package com.melmerio.agent.activity.house.entity;

public class HouseWhrParam  {

    public String category;
    public String agent_id;
}
