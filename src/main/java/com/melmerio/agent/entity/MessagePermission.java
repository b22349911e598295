/*
 * Holds a single delete flag, false unless set.
 */
package com.melmerio.agent.entity;

public class MessagePermission {
    public boolean if_delete;
}
