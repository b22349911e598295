/*
 * Holds three separate Mobile lists, read from data, mobiles and mobile_data, plus two add flags.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetMobiles extends BaseEntity{

    public List<Mobile> data;
    public List<Mobile> mobiles;

    public List<Mobile> mobile_data;

    public boolean can_add;
    public boolean if_add;


}
