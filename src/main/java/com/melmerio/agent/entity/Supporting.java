/*
 * Wraps a single int id, settable through either constructor.
 */
package com.melmerio.agent.entity;

public class Supporting {

    /**
     * id : 23
     */

    public int id;

    public Supporting() {
    }

    public Supporting(int id) {
        this.id = id;
    }
}
