/*
 * Pairs a data list of GetHouseListResult.HouseInfo entries with a Meta block.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetScheduleDetailHouseList extends BaseEntity{

    public List<GetHouseListResult.HouseInfo> data;
    public Meta meta;

}
