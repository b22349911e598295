package com.melmerio.agent.activity.sheyingshi.entity;

/**
 * 摄影师发起拍摄
 */
public class SheysScParam {

    public String source_id;//	源ID
    public String photographer_id;//	摄影师id
    public String name;//	备注信息
    public String order_date;//	预约时间
    /**
     * Every field is a public String, including the date and interval.
     */
    public String interval;
    public String content;//	拍摄要点
    public String photo_type;//	拍摄类型
}
