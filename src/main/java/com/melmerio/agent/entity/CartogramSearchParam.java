/*
 * Search filters by agent, org list, date range and type, rebuilt from JSON by objectFromData.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class CartogramSearchParam {
    public String agent_id;
    public List<String> org_id;
    public String start_at;
    public String end_at;
    public String date_type;
    public String taskType;


    /**
     * Builds a new Gson per call, and null input returns null. The class does not extend
     * BaseParam, so no version fields are set.
     */
    public static CartogramSearchParam objectFromData(String str) {

        return new Gson().fromJson(str, CartogramSearchParam.class);
    }
}
