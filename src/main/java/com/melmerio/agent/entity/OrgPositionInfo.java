package com.melmerio.agent.entity;

/**
 * Position of the agent's organisation (所属机构经纬度), given at login.
 */
public class OrgPositionInfo {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
