/*
 * Holds query parameters with two defaults: time_type starts as "created_at" and page_size as 10,
 * while the rest stay null until set.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 错案管理默认查询参数
 */

public class ErrorManageParam extends BaseParam {
    public String end_date;
    public String time_type = "created_at";
    /**
     * cross_org_name and org_ids are lists, unlike the other filters.
     */
    public List<String> cross_org_name;
    public String start_date;
    public int page_size = 10;
    public String type;
    public String member;
    public String relation_type;
    public String uuid_type;
    public String uuid;
    public String error_sort;
    public List<String> org_ids;
    public String status;
    public String agent_id;
}
