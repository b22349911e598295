/*
 * Serializable pair of two strings, f and t, set either through the constructor or directly.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class Range implements Serializable {
    public String f;
    public String t;

    public Range(String f, String t) {
        this.f = f;
        this.t = t;
    }

    public Range() {
    }
}
