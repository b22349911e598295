package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 查询需要的对应参数
 */

public class InoutBoxParam extends BaseParam implements Serializable {
    public String type;//人才库表示 me-表示我的人才库 , report-表示报备的人才库
    public String box_type; //me 分公司 region行政区 area商圈
    public String keyword;
    public String keyword_type; //report
    public String status; // unarrived 待到场 arrived 已到场 virtual 虚拟到场
    public String relation_uuid; //关联房源的uuid
    public String relation_type; //报备房源类型
    public String report_keywords;
    public String start_at;
    public String end_at;

    /**
     * Uses a plain Gson, so JSON keys must match the field names exactly. A null input returns
     * null, and malformed JSON throws JsonSyntaxException.
     */
    public static InoutBoxParam objectFromData(String str) {
        return new Gson().fromJson(str, InoutBoxParam.class);
    }
}
