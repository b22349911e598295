package com.melmerio.agent.entity;

/**
 * Answer of the client check-in-call request; only its envelope (code, status_code, msg) is read.
 */
public class ClientCheckAllResult extends BaseEntityChange {
}
