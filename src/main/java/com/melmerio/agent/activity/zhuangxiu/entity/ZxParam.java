package com.melmerio.agent.activity.zhuangxiu.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * Query filters for the decoration order list.
 */
public class ZxParam extends BaseParam {
    public String agent_id; //接单人id  规定的uuid    谓词：like  查看个人名下的装修单
    public List<String> report_org_id; //报告人组织id  规定的uuid    谓词：like  查看团队下的装修单
    public String process_step_id; //	装修阶数 规定的uuid    谓词：eq  根据进度状态值查找
    public String from; //	装修状态 string    谓词：eq  根据单子状态查找，进行中/ 已结束
    public String keywords; //关键词搜索 string  谓词：eq  支持小区，户型，单号模糊搜索
    public String category; //	规定string：decoration
    public String start_at; //	开始时间    string    谓词：between  只传start_at时，开始时间与现在时间之间的数据
    public String end_at; //	结束时间    string

    public String status;//装修进度状态数据status（跳转状态）
    public String is_close;//(true/false)择false为进行中，true为已结束  if_close相关参数用于个人名下的装修单，团队下可不传(需求需共享：组织下和个人名下的装修单，不做区分)

    /**
     * Sent as a string like the other filters; 10 rows per page unless changed.
     */
    public String pageSize = "10";

}
