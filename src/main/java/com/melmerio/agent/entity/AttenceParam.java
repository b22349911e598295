package com.melmerio.agent.entity;

public class AttenceParam {
    public String title ;//	string	@optional	消息标题
    public String date ;//	string	@optional	消息时间 YYYY-MM-DD
    /**
     * Defaults to "Android" and is sent as is unless overwritten.
     */
    public String current_system = "Android";//	string	@optional	当前登录的设备（iOS、Android
    public String type;//	string	@optional	消息类型（receive_assign_house=房源派单，receive_assign_client=客源派单，receive_bargain_category=谈单）
    public String id;//	number	@optional	row id

}
