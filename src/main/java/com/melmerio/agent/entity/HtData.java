/*
 * Flat set of seven strings and many floats. Each string (data, title, jjr, hx, dh, price, mj) has
 * two float companions named by its prefix plus x and y. The cxm and em pairs and the tp and fp
 * groups (t, l, w, h) are floats only, and every unset float stays 0.0f.
 */
package com.melmerio.agent.entity;

public class HtData {
    public String data;
    public float datax;
    public float datay;
    public float titlex;
    public float tph;
    public float mjx;
    public String title;
    public float tpw;
    public float titley;
    public float fph;
    public String jjr;
    public float cxmx;
    public float fpl;
    public String hx;
    public float hxx;
    public float fpt;
    public float cxmy;
    public float dhx;
    public float emx;
    public float pricey;
    public float jjrx;
    public float tpl;
    public float dhy;
    public float tpt;
    public float jjry;
    public float mjy;
    public float pricex;
    public String price;
    public String mj;
    public float fpw;
    public String dh;
    public float emy;
    public float hxy;
}
