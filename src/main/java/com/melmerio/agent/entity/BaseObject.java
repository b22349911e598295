package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 * An option of a picker or list: id, shown name, and the value (alias) sent to the server.
 */
public class BaseObject implements Serializable {
    public int id;
    public String name;
    public String alias;
    public String id1;
    public String alias1;

    public BaseObject() {

    }

    public BaseObject(int id, String name, String alias) {
        this.id = id;
        this.name = name;
        this.alias = alias;
    }
}
