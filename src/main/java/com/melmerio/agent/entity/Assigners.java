package com.melmerio.agent.entity;

public class Assigners {
    public String org_name ; // 组别名称
    public String category ; // 组别分类
    /**
     * int, so an absent id reads as 0.
     */
    public int  id ; //组别ID
}
