/*
 * Plain holder of four strings and a set of float values, mostly paired as x and y, with no
 * methods, so every field starts at null or 0 until a caller fills it in.
 */
package com.melmerio.agent.entity;

/** 
* @功能：委托单实体类
 */
public class WdData {
    public String title;
    public String jjr;
    public String dh;
    public String sm;
    public float titlex;
    public float titley;
    public float jjrx;
    public float jjry;
    public float dhx;
    public float dhy;
    public float smx;
    public float smy;
    public float emx;
    public float emy;
    public float cxw;
    public float cxh;
    public float bph;
    public float bpt;
    //第一张图片居中显示 添加bplx(宽 l) 高(h)
    public float tpw1;
    public float tph1;
    public float tpt1;
    public float tpl1;
    //第二张图片居中显示 添加bplx(宽 l) 高(h)
    public float tpw2;
    public float tph2;
    public float tpt2;
    public float tpl2;
    public float cxmx;
    public float cxmy;
    public float touxiangx;
    public float touxiangy;
}
