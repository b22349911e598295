/*
 * Search parameters for key records, with an optional date range, status filters and organization
 * ids.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class KeySearchParam extends BaseParam {

    public String uuid;
    public String status;
    /**
     * Defaults to 10, and Gson builds the object through its no-argument constructor, so the
     * default survives parsing JSON that has no page_size key.
     */
    public int page_size = 10;
    public String agent_id;
    public String type_uuid; // 房源id
    public String start_at;
    public String end_at;
    public String date_type; // borrow_at 借出时间 return_at 归还时间
    public List<String> org_id;
    public String approve_status; // 审核状态 可以传多个用逗号分割

    public static KeySearchParam objectFromData(String str) {
        return new Gson().fromJson(str, KeySearchParam.class);
    }
}
