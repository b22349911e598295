/*
 * Login response holding agent, organization, city, module button and VIP details. Most fields are
 * public, while city_id, token, org_position_info, launch_screen_logo and userInfo are private
 * behind getters and setters.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResult extends BaseEntity {

    public String agent_store_image;
    public String org_name;
    public boolean is_agent;
    public String link;
    public String client_prefix;
    public String agent_uuid;
    public boolean is_xinfang;
    public boolean is_jinrong;
    public String location;
    /**
     * The accessors are named getCityId and setCityId, not after the field, so field-based mapping
     * such as Gson's still uses the key city_id.
     */
    private int city_id;
    /**
     * Declared as a String, while is_agent, is_xinfang and is_jinrong are booleans.
     */
    public String is_change_password;
    public String city_name;
    public List<Integer> xinfang_button;
    public List<Integer> jinrong_button;
    public boolean crm_vip;
    public String crm_vip_at;
    private String token;
    private OrgPositionInfo org_position_info;
    public boolean if_manager;
    private String launch_screen_logo;

    public OrgPositionInfo getOrg_position_info() {
        return org_position_info;
    }

    public void setOrg_position_info(OrgPositionInfo org_position_info) {
        this.org_position_info = org_position_info;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getLaunch_screen_logo() {
        return launch_screen_logo;
    }

    public void setLaunch_screen_logo(String launch_screen_logo) {
        this.launch_screen_logo = launch_screen_logo;
    }

    public void setCityId(int city_id) {
        this.city_id = city_id;
    }

    public int getCityId() {
        return city_id;
    }

    /**
     * Maps the JSON key user_info onto userInfo; without this annotation Gson would look for a key
     * named userInfo.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
