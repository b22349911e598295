/*
 * Gson-mapped data holder for a key record with an error note; objectFromData builds it from a
 * JSON string. Field names must match the JSON keys exactly for a value to be read, and key_pics
 * lists the record's images.
 */
package com.melmerio.agent.activity.key.entity;

import com.google.gson.Gson;

import java.util.List;

public class ReportKeyParam {

    /**
     * key_date : 2017/11/17
     * key_store_id : 167109
     * id : 126106
     * cupboard_number : 112233321
     * key_number : 111
     * key_info : 填写备注
     * remark : 填写房屋标识码
     */

    public String key_date;
    public String key_store_id;
    public String id;
    public String cupboard_number;
    public String key_number;
    public String key_info;
    public String remark;
    public String key_type;
    public String error_note;//错误备注
    public List<PicLinks> key_pics;

    public static ReportKeyParam objectFromData(String str) {

        return new Gson().fromJson(str, ReportKeyParam.class);
    }

    /**
     * Each picture carries a url plus separate img_url and img_name fields, all filled only from
     * matching JSON keys.
     */
    public static class PicLinks {

        public String url;
        public String img_url;
        public String img_name;

        public static PicLinks objectFromData(String str) {

            return new Gson().fromJson(str, PicLinks.class);
        }
    }
}
