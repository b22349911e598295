package com.melmerio.agent.entity;

/**
 * A phone call still owing its follow-up (电话跟进补录): the call (callSid, orderId, type) and the
 * house or client it was made for (toable_type, toable_id, name, uuid).
 */
public class NeedTrace {
    private String name;
    private String uuid;
    private String toable_type;
    private String toable_id;
    private String orderId;
    private String type;
    private String callSid;
    private boolean if_source_client_return;
    private String community_scope_message;

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToable_type() {
        return toable_type;
    }

    public String getToable_id() {
        return toable_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getCallSid() {
        return callSid;
    }

    public boolean getIf_source_client_return() {
        return if_source_client_return;
    }

    public String getCommunity_scope_message() {
        return community_scope_message;
    }
}
