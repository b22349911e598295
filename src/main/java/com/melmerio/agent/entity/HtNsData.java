/*
 * Declares every field of HtData again, in the same order, instead of extending it, so a change to
 * one class never reaches the other. The additions are the unit strings mjunit, priceunit and
 * hxunit with their own ux/uy float pairs, plus an rp group of t, l, w and h.
 */
package com.melmerio.agent.entity;

public class HtNsData {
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
    public String mjunit;
    public String priceunit;
    public float rph;
    public float rpw;
    public float rpl;
    public float rpt;
    /**
     * l1 and l2 each take four floats in the order startx, starty, stopx, stopy, and all four stay
     * 0.0f until set.
     */
    public float l1startx;
    public float l1starty;
    public float l1stopx;
    public float l1stopy;
    public float l2startx;
    public float l2starty;
    public float l2stopx;
    public float l2stopy;
    public float mjux;
    public float mjuy;
    public float priceux;
    public float priceuy;
    public String hxunit;
    public float hxux;
    public float hxuy;
}
