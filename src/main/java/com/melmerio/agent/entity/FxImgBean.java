/*
 * Plain holder for two int ids, id and rid, and a boolean isVip.
 */
package com.melmerio.agent.entity;

public class FxImgBean {
    public int id;
    public int rid;
    public boolean isVip;
}
