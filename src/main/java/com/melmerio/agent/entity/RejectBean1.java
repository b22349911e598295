/*
 * Same fields as RejectBean, but is_client and is_source are ints here.
 */
package com.melmerio.agent.entity;

public class RejectBean1 {
    public int is_client;
    public int is_source;
    public String reason;

}
