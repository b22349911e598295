/*
 * Serializable pair of a type and a name, created empty or filled in one step by the two-argument
 * constructor.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class TrackType implements Serializable {
    public String type;
    public String name;

    public TrackType() {
    }

    public TrackType(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
