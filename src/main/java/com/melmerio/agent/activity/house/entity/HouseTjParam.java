/*
 * BaseParam subclass pairing a type with sale and lease price bounds, all Strings.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;

public class HouseTjParam extends BaseParam {

    public String type;

    public String high_price;
    public String low_price;
    public String low_lease_price;
    public String lease_price;


}
