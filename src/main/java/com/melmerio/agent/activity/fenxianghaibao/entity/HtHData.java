/*
 * Plain field holder with no behaviour. Several strings each sit next to a pair of float fields
 * ending in x and y, and four numbered groups of tpw, tph, tpl and tpt floats are joined by bpt
 * and bph. Fields never assigned stay 0 or null.
 */
package com.melmerio.agent.activity.fenxianghaibao.entity;

public class HtHData {
    public String dh;
    public float dhx;
    public float dhy;

    public String ym;
    public float emx;
    public float emy;

    public float cxmx;
    public float cxmy;

    public String day;

    public String tjy;
    public float tjyx;
    public float tjyy;
    public float tpw1;
    public float tph1;
    public float tpl1;
    public float tpt1;
    public float tpw2;
    public float tph2;
    public float tpl2;
    public float tpt2;
    public float tpw3;
    public float tph3;
    public float tpl3;
    public float tpt3;

    public String jjr;
    public String sm;
    public String xq;
    public String title;
    public float titlex;
    public float titley;
    public float bpt;
    public float bph;
    public float tpw4;
    public float tph4;
    public float tpl4;
    public float tpt4;

    public float jjrx;
    public float jjry;
    public float smx;
    public float smy;
}
