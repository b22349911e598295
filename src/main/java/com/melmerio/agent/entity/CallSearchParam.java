/*
 * Call search filters on top of BaseParam's version fields.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 通话搜索
 */
public class CallSearchParam extends BaseParam {
    public List<String> org_id;
    public String agent_id;
    public String start_at;
    public String end_at;
    public String call_type;
    public String category;
    public String call_time;
    /**
     * Sorting defaults to created_at unless overridden; direction has no default.
     */
    public String order = "created_at";
    public String direction;

}
