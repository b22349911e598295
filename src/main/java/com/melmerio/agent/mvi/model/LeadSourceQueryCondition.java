/*
 * Holds lead source query filters and paging as strings. Unlike HouseClueQueryCondition, the
 * constructor sets only paging, so every other field stays null until assigned.
 */
package com.melmerio.agent.mvi.model;

public class LeadSourceQueryCondition {
    public String agentType;
    public String orgName;
    public String orgId;
    public String name;
    public String id;
    public String isRelation;
    public String status;
    public String dateType;
    public String applicantStartTime;
    public String applicantEndTime;
    public String bargainType;
    public String keyword;
    public String page;
    public String pageSize;

    public LeadSourceQueryCondition() {
        initializationPage();

    }

    /**
     * Sets agentType "apply" and dateType "apply_time" and blanks the person, keyword and date
     * range fields; isRelation, status, bargainType and paging are left as they are.
     */
    public void resetPersonalInformation() {
        agentType = "apply";
        orgName = "";
        orgId = "";
        name = "";
        id = "";
        keyword = "";
        dateType = "apply_time";
        applicantStartTime = "";
        applicantEndTime = "";
    }

    public void initializationPage() {
        page = "1";
        pageSize = "10";
    }
}
