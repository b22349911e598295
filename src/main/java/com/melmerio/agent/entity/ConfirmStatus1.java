/*
 * The same four flags as ConfirmStatus, but as ints for payloads that send numbers. Absent keys
 * read 0.
 */
package com.melmerio.agent.entity;

public class ConfirmStatus1 {
    public int is_client;
    public int client_update_info;//0或1,客源是否要信息完善弹窗
    public int is_source;
    public int source_update_info;//0或1,房源是否要信息完善弹窗
}
