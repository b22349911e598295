package com.melmerio.agent.activity.tzgl.entity;

import com.melmerio.agent.entity.BaseParam;

/**
 * @Description 请求调查评分列表的参数
 */

public class SearchParam extends BaseParam{

    /**
     * Every filter is sent as a string, including the ids and the locked flag.
     */
    public String date_type;        //日期标签

    public String start_at;         //开始时间

    public String end_at;           //结束时间

    public String agent_status;     //经纪人状态

    public String approve_status;   //审核状态

    public String org_id;           //门店id

    public String agent_id;         //经纪人id

    public String locked;           //是否已锁定调查

}
