/*
 * Search filter extending BaseParam with province, city, order, fan count, publish time and
 * talent_uuid, all as strings.
 */
package com.melmerio.agent.activity.dyhk.entity;

import com.melmerio.agent.entity.BaseParam;

public class DyhkParam extends BaseParam {

    public String province;
    public String city;
    public String order;
    public String fan_count;
    public String published_at;
    public String talent_uuid;
}
