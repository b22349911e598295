/*
 * Filter holder. Province, city and community are single ids, while district and business are id
 * lists. Times and keywords are plain strings.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.util.List;

public class LzDkParam {
    public String province_id;
    public String city_id;
    public List<String> district_id;
    public List<String> business_id;
    public String community_id;
    public String status;
    public String keywordType;
    public String keywords;//关键字
    public String start_at;//开始时间
    public String end_at;//结束时间
    public String time_type;//查询时间类型
}
