/*
 * Wraps one int position. Only a constructor sets it, and the no-argument form leaves it at 0.
 */
package com.melmerio.agent.activity.house.entity;

public class PositionBean {

    private int pos;

    public PositionBean() {

    }

    public PositionBean(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
