/*
 * Keeps contact fields directly on the entity, not under a data member; view_times and if_trace
 * are ints that read 0 when unset.
 */
package com.melmerio.agent.entity;

/**
 * 带看时查看用户手机号或微信号
 */
public class LookMobileResponse extends BaseEntity {

    public String mobile;
    public String name;
    public String wechat;
    public String username;
    public String is_master;               //是否是委托人手机号
    public String address;
    public int view_times;
    public int if_trace;//1=需要回访，0=不需要回访
    public boolean is_need_trace;
    public String master_mobile;
}
