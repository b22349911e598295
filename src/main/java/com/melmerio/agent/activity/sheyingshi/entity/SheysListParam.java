package com.melmerio.agent.activity.sheyingshi.entity;

/**
 * 获取摄影师拍摄列表请求参数
 */
public class SheysListParam {
    /**
     * Every filter is a public String; each _min/_max pair bounds one range.
     */
    public String agent_id;//	摄影师ID
    public String status;//	状态
    public String interval_time_min;//	最小拍摄时长
    public String interval_time_max;//	最大拍摄时长
    public String order_time_min;//	最小预约开始时间
    public String order_time_max;//	最大预约开始时间
    public String create_time_min;//	最小创建时间
    public String create_time_max;//	最大创建时间
    public String community_name;//	小区名称
    public String agent_type;//	经纪人类型
    public String photo_type;//	拍摄类型
}
