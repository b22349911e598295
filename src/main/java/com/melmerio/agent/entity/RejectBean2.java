/*
 * Carries only a rejection reason string, without the client or source flags.
 */
package com.melmerio.agent.entity;

public class RejectBean2 {
    public String reason;

}
