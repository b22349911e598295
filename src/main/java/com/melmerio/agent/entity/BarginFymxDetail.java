/*
 * Maps a response whose data key holds a list of AgenciesBean rows.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BarginFymxDetail extends BaseEntity{
    public List<AgenciesBean> data;
}
