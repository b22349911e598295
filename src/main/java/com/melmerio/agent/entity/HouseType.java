/*
 * Serializable holder for two string fields, h and r.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class HouseType implements Serializable {
    public String h;
    public String r;
}
