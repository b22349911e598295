/*
 * Wraps a single boolean, false until set.
 */
package com.melmerio.agent.entity;

public class BooleanItem {
    public boolean bool;
}
