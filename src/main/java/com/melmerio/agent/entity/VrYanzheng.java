/*
 * Holds a validCode and a plat value that starts as the string "2" unless it is reassigned.
 */
package com.melmerio.agent.entity;

public class VrYanzheng {

    public String plat = "2";
    public String validCode;
}
