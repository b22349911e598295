/*
 * Rejection reason with two boolean flags, one for client and one for source.
 */
package com.melmerio.agent.entity;

public class RejectBean {
    public boolean is_client;
    public boolean is_source;
    public String reason;
}
