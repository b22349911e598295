/*
 * Same shape as Param1 plus ischecked, which starts true and stays true unless the JSON supplies
 * it.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Param2 implements Serializable{
    public String name;
    public String display_name;
    public String txt;
    @SerializedName("default")
    public String default1;
    public boolean can_edit;
    public boolean open;
    public boolean ischecked=true;
}
