/*
 * Four boolean flags decoded as they arrive. Any key absent from the JSON reads false.
 */
package com.melmerio.agent.entity;

public class ConfirmStatus {
    public boolean is_client;
    public boolean client_update_info;//客源是否要信息完善弹窗
    public boolean is_source;
    public boolean source_update_info;//房源是否要信息完善弹窗
}
