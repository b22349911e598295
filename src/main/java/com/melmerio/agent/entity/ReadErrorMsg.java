/*
 * Adds nothing to BaseEntity; it only gives that response a type of its own.
 */
package com.melmerio.agent.entity;

public class ReadErrorMsg extends BaseEntity {
}
