/*
 * Flat set of five strings and many floats. The pairs titlex/titley, jjrx/jjry, dhx/dhy, tjyx/tjyy
 * and smx/smy take the prefixes of the strings title, jjr, dh, tjy and sm. The cxm and em pairs
 * have no string, and the tp group repeats t, l, w and h for suffixes 1 to 4. bpt and bph stand
 * alone, and unset floats stay 0.0f.
 */
package com.melmerio.agent.entity;

public class HtMData {
    public float titlex;
    public float titley;
    public float cxmx;
    public float cxmy;
    public float emx;
    public float emy;
    public float jjrx;
    public float jjry;
    public float dhx;
    public float dhy;
    public float tjyx;
    public float tjyy;
    public float smx;
    public float smy;
    public float tpt1;
    public float tpl1;
    public float tpw1;
    public float tph1;
    public float tpt2;
    public float tpl2;
    public float tpw2;
    public float tph2;
    public float tpt3;
    public float tpl3;
    public float tpw3;
    public float tph3;
    public float tpt4;
    public float tpl4;
    public float tpw4;
    public float tph4;
    public float bpt;
    public float bph;
    public String sm;
    public String tjy;
    public String dh;
    public String jjr;
    public String title;
}
