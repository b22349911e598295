/*
 * Response telling whether a mobile number exists.
 */
package com.melmerio.agent.entity;

public class CallTraceResult extends BaseEntity {
    public String mobile;
    public boolean exists;
}
