package com.melmerio.agent.activity.house.entity;

/**
 * 智能排位AI接口数据
 */


public class AiCashDnData {
    // 月份
    public String date;
    // 完成积分
    public int amount;
}
