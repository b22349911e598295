/*
 * Serializable record of an integer id, a name and two alias strings, created empty or with all
 * four values at once.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class BaseObject2 implements Serializable {
    public int id;
    public String name;
    public String alias;
    public String alias1;

    public BaseObject2() {

    }

    public BaseObject2(int id, String name, String alias, String alias1) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.alias1 = alias1;
    }
}
