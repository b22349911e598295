/*
 * Holds one named parameter read from JSON; Gson puts the key "default" into default1, since
 * default is a reserved word in Java.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Param1 implements Serializable{
    public String name;
    public String display_name;
    public String txt;
    @SerializedName("default")
    public String default1;
    public boolean can_edit;
    public boolean open;
}
