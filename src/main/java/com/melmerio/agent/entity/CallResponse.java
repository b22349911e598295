/*
 * Call setup response carrying the method, source, parties, call id and display numbers.
 */
package com.melmerio.agent.entity;

public class CallResponse extends BaseEntity {

    public String call_method;
    public int source_id;
    public String source_uuid;
    public String type;
    public String category;

    public String from_mobile;
    public String to_mobile;
    public String callSid;
    public String called_show;
    public String caller_show;
    public String mode;

    public int agent_id;
    public String orderId;
    /**
     * Initialized to empty so it reads empty, not null, when the key is absent.
     */
    public String can_change_mobile = "";
}
