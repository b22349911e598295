/*
 * Serializable holder with an id, an isSelect flag, an int isVip and three strings.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class FxUrlBean implements Serializable {

    public int id;
    public boolean isSelect;
    public int isVip;
    public String words;
    public String hasinfourl;
    public String noinfourl;
}
