/*
 * Public search filters on top of BaseParam: agent, organisation ids, keywords, status, a date
 * type with start and end, category and key type.
 */
package com.melmerio.agent.activity.hygl.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

public class HyglSearchParam extends BaseParam {
    public String agent_id;
    public List<String> org_id;
    public String keywords;
    public String status;
    public String date_type;
    public String start_at,end_at;
    public String category;
    public String key_type;

    /**
     * Defaults to 10 per page unless the caller sets it.
     */
    public int page_size = 10;
}
