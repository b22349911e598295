/*
 * Holds the filters and paging for a house clue query as strings, none left null by the
 * constructor. The constructor blanks every field and stores resourceType. It then calls
 * initializationPage and resetPersonalInformation, so a new instance starts on page "1" of size
 * "10" with default agent and date settings. Later calls to either method reset only their own
 * group of fields.
 */
package com.melmerio.agent.mvi.model;

public class HouseClueQueryCondition {
    public String agentType;
    public String orgName;
    public String orgId;
    public String name;
    public String id;
    public String bargainType;
    public String currentStatus;
    public String page;
    public String pageSize;
    public String dateType;
    public String searchKeywordType;
    public String keywords;
    public String startAt;
    public String endAt;
    public String clientType;
    public String reportSourceType;
    public String markStatus;
    public String resourceType;


    /**
     * Example: new HouseClueQueryCondition("r", "k") yields resourceType "r", searchKeywordType
     * "k", agentType "受理人", dateType "created_at", page "1", pageSize "10" and empty strings for
     * the rest.
     */
    public HouseClueQueryCondition(String resourceType, String searchKeywordType) {
        this.agentType = "";
        this.orgName = "";
        this.orgId = "";
        this.name = "";
        this.id = "";
        this.bargainType = "";
        this.currentStatus = "";
        this.page = "";
        this.pageSize = "";
        this.dateType = "";
        this.searchKeywordType = "";
        this.keywords = "";
        this.startAt = "";
        this.endAt = "";
        this.clientType = "";
        this.reportSourceType = "";
        this.markStatus = "";
        this.resourceType = resourceType;

        initializationPage();
        resetPersonalInformation(searchKeywordType);
    }

    /**
     * Resets only the person, keyword and date filters; bargainType, currentStatus, clientType,
     * reportSourceType, markStatus, resourceType and paging keep their values.
     */
    public void resetPersonalInformation(String searchKeywordType) {
        agentType = "受理人";
        orgName = "";
        orgId = "";
        name = "";
        id = "";
        this.searchKeywordType = searchKeywordType;
        keywords = "";
        dateType = "created_at";
        startAt = "";
        endAt = "";
    }

    public void initializationPage() {
        page = "1";
        pageSize = "10";
    }
}
