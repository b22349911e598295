/*
 * Carries two message strings directly on the entity, with no data wrapper.
 */
package com.melmerio.agent.entity;

public class MessageBean extends BaseEntity {
    public String client_message;
    public String owner_message;
}
