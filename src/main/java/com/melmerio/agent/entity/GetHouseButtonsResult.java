package com.melmerio.agent.entity;

public class GetHouseButtonsResult extends BaseEntity {

    /**
     * The single data object maps straight to HouseButton by field name.
     */
    public HouseButton data;
}
