/*
 * Plain field holder with no behaviour, mixing string values with int and float placement fields.
 * It has six numbered fp groups and five numbered tp groups, with url and imageurl string slots
 * beside them, plus two lists of Image. Text entries bundle position ints with align, color and
 * size fields, and tjy and sn also carry a width.
 */
package com.melmerio.agent.activity.fenxianghaibao.entity;

import java.util.List;

public class MutiData {
    public String allhouseinfo;
    public String data;
    public float datax;
    public float datay;

    public String dh;
    public float dhx;
    public float dhy;

    public float emx;
    public float emy;

    public int fpw1;//分屏背景
    public int fpw2;
    public int fpw3;
    public int fpw4;
    public int fpw5;
    public int fpw6;
    public int fpl1;
    public int fpl2;
    public int fpl3;
    public int fpl4;
    public int fpl5;
    public int fpl6;
    public int fpt1;
    public int fpt2;
    public int fpt3;
    public int fpt4;
    public int fpt5;
    public int fpt6;
    public int fph1;
    public int fph2;
    public int fph3;
    public int fph4;
    public int fph5;
    public int fph6;

    public int ahix;//全部户型文字
    public int ahiy;
    public String ahialign;
    public String ahicolor;
    /**
     * The sizes are boxed Float, so an unset one stays null rather than 0, and unboxing it into a
     * float throws.
     */
    public Float ahisize;

    public String hx;
    public int hxx;//户型文字
    public int hxy;
    public String hxcolor;
    public Float hxsize;

    public float cxmx;
    public float cxmy;

    public String sourcenum;

    public int mjx;//面积文字
    public int mjy;
    public String mjcolor;
    public Float mjsize;

    public String mj;
    public String tjy;

    public int tjyx;
    public int tjyy;
    public int tjyw;

    public String titlealign;
    public String titlecolor;

    public int titlex;
    public int titley;
    /**
     * Unlike the boxed sizes, this is a primitive float, so an unset value reads as 0.
     */
    public float titlesize;

    public String tjyalign;
    public String tjycolor;
    public Float tjysize;
    public String snalign;
    public String sncolor;
    public Float snsize;

    public int snx;
    public int sny;
    public int snw;
    public String jjr;
    public String title; //楼盘名称

    public float jjrx;
    public float jjry;

    /**
     * images and stickers share the Image type, so one list's entries can be moved into the other.
     */
    public List<Image> images;

    public float tpw;
    public float tph;
    public float tpl;
    public float tpt;

    public String url1;
    public String url2;
    public String url3;
    public String url4;
    public String url5;

    public String imageurl1;//户型图
    public String imageurl2;
    public String imageurl3;
    public String imageurl4;
    public String imageurl5;
    public String imageurl6;

    /**
     * The tp groups are ints, while the single tpw, tph, tpl and tpt fields above are floats.
     */
    public int tp1x;
    public int tp1y;
    public int tp1w;
    public int tp1h;

    public int tp2x;
    public int tp2y;
    public int tp2w;
    public int tp2h;

    public int tp3x;
    public int tp3y;
    public int tp3w;
    public int tp3h;

    public int tp4x;
    public int tp4y;
    public int tp4w;
    public int tp4h;

    public int tp5x;
    public int tp5y;
    public int tp5w;
    public int tp5h;

    public List<Image> stickers;


    /**
     * One placed picture: a url with int position and size fields.
     */
    public static class Image {
        public int tpx;
        public int tpy;
        public int tpw;
        public int tph;
        public String url;
    }
}
