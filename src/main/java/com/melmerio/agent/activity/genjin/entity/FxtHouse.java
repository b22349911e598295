package com.melmerio.agent.activity.genjin.entity;

import java.io.Serializable;

/**
 * All fields stay strings exactly as received. An empty or null value counts as missing, and the
 * list shows "暂无" for it.
 */
public class FxtHouse implements Serializable{
    //楼盘名称
    public String community_name;
    //房源地址
    public String address;
    //面积
    public String arch_square;
    //楼层
    public String floor;
    //总楼层
    public String total_floor;
    //房间数(室)
    public String room;
    //阳台数量(阳)
    public String balcony;
    //厅数(厅)
    public String hall;
    //厨房数量(厨)
    public String kitchen;
    //卫生间数量(卫)
    public String toilet;
}
