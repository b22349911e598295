/*
 * Pairs an amount, kept as text, with a description.
 */
package com.melmerio.agent.entity;

public class Capsule {
    public String amount;
    public String description;
}
