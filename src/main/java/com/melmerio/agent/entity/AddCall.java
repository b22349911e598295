package com.melmerio.agent.entity;

import com.google.gson.Gson;

public class AddCall extends BaseParam {
    /**
     * phone_name : 电话号名
     * phone_gender : 男
     * phone_attr : 电话产权
     * isadd : 0
     * client_phone_id : 20
     * if_change_phone : true or false
     * from_pipe : erp_app
     */

    public String phone_name;
    public String phone_gender;
    public String phone_attr;
    public String isadd;
    public String phone;
    public String client_phone_id;
    public boolean if_change_phone;
    public String wechat;
    /**
     * Defaults to "erp_app" and has no setter, so every instance carries that value unless parsed
     * JSON supplies another.
     */
    private String from_pipe = "erp_app";
    public String is_new = "true";

    /**
     * Builds a new Gson on each call. Throws JsonSyntaxException on malformed JSON.
     */
    public static AddCall objectFromData(String str) {

        return new Gson().fromJson(str, AddCall.class);
    }


}
