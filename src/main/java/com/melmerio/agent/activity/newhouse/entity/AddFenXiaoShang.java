/*
 * Plain holder of seven public String fields, with no logic or defaults.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class AddFenXiaoShang {
    public String id;
    public String name;
    public String city_id;
    public String province_id;
    public String channel_id;
    public String main_man;
    public String main_phone;
}
