/*
 * Carries bargain search filters as public fields on top of BaseParam, and can rebuild itself from
 * a JSON string.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class BargainSearchParamer extends BaseParam{

    /**
     * q[type] : 普租
     * q[status][] : draft
     * q[sponsor_type] : assign
     * q[sponsor_value] :
     * q[org_id] :
     * q[warrant_status] : not_entrust
     * q[date_type] : close
     * q[date_type_min] :
     * q[date_type_max] :
     * q[bargain_area] :
     */

    public String type;
    public String code;
    /**
     * The list fields status, org_id, types and reject_status each hold several values for one
     * filter, like the q[status][] array key in the sample.
     */
    public List<String> status;
    public String sponsor_type;
    public String sponsor_value;
    public List<String> org_id;
    public String warrant_status;
    public String date_type;
    public String date_type_min;
    public String date_type_max;
    public String bargain_area;
    public String bargain_type;
    public String uuid;
    public boolean is_change;
    public String only_type;
    public boolean is_commission;
    public String community_id;
    public String agent_id;
    public List<String> types;
    public List<String> reject_status;
    public String come_from;
    /**
     * Builds a new instance with a fresh Gson on each call; a null or empty string returns null
     * instead of an instance.
     */
    public static BargainSearchParamer objectFromData(String str) {

        return new Gson().fromJson(str, BargainSearchParamer.class);
    }
}
