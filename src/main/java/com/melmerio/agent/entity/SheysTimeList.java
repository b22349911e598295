/*
 * Response wrapper whose data is a list of SheysTime days.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SheysTimeList extends BaseEntity{
    public List<SheysTime> data;
}
