package com.melmerio.agent.entity;

public class LogParams extends BaseParam {
    /**
     * mobile_device : 手机序列号
     * is_allowed_clock : 是否允许打卡 布尔值
     * sponsor_pos_cox : 打卡时的经度， 使用正则验证
     * sponsor_pos_coy : 打卡时的纬度， 使用正则验证
     * current_location : 当前位置解析的地址
     * gap : 允许的打卡半径
     * is_opened_netwoek : 是否允许开启网络， 布尔值
     * gps_status : 是否开启定位
     * is_authorized_location : 是否授权app获取定位， 布尔值
     * clock_type : 打卡类型 'offline','offline'
     * action_type : 打卡类型 clock_in 上班打卡，clock_out 下班打卡
     */

    public String mobile_device;
    /**
     * Booleans serialize as true or false; an unset one is sent as false.
     */
    public boolean is_allowed_clock;
    /**
     * Coordinates stay Strings, as the server checks their format.
     */
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;
    public String current_location;
    public String gap;
    public boolean is_opened_netwoek;
    public boolean gps_status;
    public boolean is_authorized_location;
    public String clock_type;
    public String action_type;
}
