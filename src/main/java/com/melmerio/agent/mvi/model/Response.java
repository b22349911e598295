/*
 * Maps a client source report JSON object onto private camelCase fields through Gson
 * @SerializedName keys. It exposes each field through a getter and has no setters, so values come
 * only from deserialization. Its keys overlap those of ClientSourceReportParticularsModel, but
 * here id is an int and is_self a boolean.
 */
package com.melmerio.agent.mvi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    /**
     * An int, so a missing id reads 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("master_org_name")
    private String masterOrgName;
    @SerializedName("username")
    private String username;
    @SerializedName("community_title")
    private String communityTitle;
    @SerializedName("address")
    private String address;
    @SerializedName("price")
    private String price;
    @SerializedName("sex")
    private String sex;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("wechat")
    private String wechat;
    @SerializedName("report_source_type")
    private String reportSourceType;
    @SerializedName("supply_agent_name")
    private String supplyAgentName;
    @SerializedName("current_status")
    private String currentStatus;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: a String, a Double for numbers, a map
     * or list, or null.
     */
    @SerializedName("source_id")
    private Object sourceId;
    /**
     * A primitive boolean, so an absent key reads false.
     */
    @SerializedName("is_self")
    private boolean isSelf;
    @SerializedName("agent_name")
    private String agentName;
    @SerializedName("accept_time")
    private String acceptTime;
    @SerializedName("source_uuid")
    private String sourceUuid;
    @SerializedName("mark_status_zh")
    private String markStatusZh;
    @SerializedName("trace_content")
    private String traceContent;
    /**
     * Also a primitive boolean, read through isIfOpenSource; absent means false.
     */
    @SerializedName("if_open_source")
    private boolean ifOpenSource;
    @SerializedName("if_open_source_message")
    private String ifOpenSourceMessage;
    @SerializedName("buttons")
    private List<String> buttons;

    public String getCommunityTitle() {
        return communityTitle;
    }

    public String getReportSourceType() {
        return reportSourceType;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the field's own list, not a copy, so changes made through it alter this object.
     */
    public List<String> getButtons() {
        return buttons;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSupplyAgentName() {
        return supplyAgentName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getSourceUuid() {
        return sourceUuid;
    }

    public String getMarkStatusZh() {
        return markStatusZh;
    }

    public boolean isIfOpenSource() {
        return ifOpenSource;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTraceContent() {
        return traceContent;
    }

    public String getIfOpenSourceMessage() {
        return ifOpenSourceMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public Object getSourceId() {
        return sourceId;
    }

    public int getId() {
        return id;
    }

    /**
     * Reads the isSelf field; the getter name adds an is prefix to it.
     */
    public boolean isIsSelf() {
        return isSelf;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getMasterOrgName() {
        return masterOrgName;
    }

    public String getUsername() {
        return username;
    }

}
