/*
 * Three strings and three boolean flags; the flags start as false.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class FzData {
    public String data;
    public String type;
    public String data1;
    public boolean ischecked;
    public boolean if_mobile;
    public boolean is_hidden_mobile;
}
