/*
 * Plain field holder with no behaviour. Most text values come with color, size, align, x, y and w
 * fields, and ahi has no width. Pictures appear both as five numbered tp groups with url1 to url5
 * and as the images and stickers lists. The words list holds any number of extra text entries
 * shaped like the fixed ones.
 */
package com.melmerio.agent.activity.fenxianghaibao.entity;

import java.util.List;

public class NewData {
    public String title;
    public String titlecolor;
    /**
     * Primitive float, so an unset title size reads as 0, while the other sizes are boxed Float
     * and stay null.
     */
    public float titlesize;
    public String titlealign;
    public int titlex;
    public int titley;
    public int titlew;

    public String price;
    public String pricecolor;
    /**
     * Boxed Float, so an unset size stays null, and unboxing it into a float throws.
     */
    public Float pricesize;
    public String pricealign;
    public int pricex;
    public int pricey;
    public int pricew;

    public String hx;
    public String hxcolor;
    public Float hxsize;
    public String hxalign;
    public int hxx;
    public int hxy;
    public int hxw;

    public String mj;
    public String mjcolor;
    public Float mjsize;
    public String mjalign;
    public int mjx;
    public int mjy;
    public int mjw;

    public String tjy;
    public String tjycolor;
    public Float tjysize;
    public String tjyalign;
    public int tjyx;
    public int tjyy;
    public int tjyw;

    public String allhouseinfo;

    public String ahicolor;
    public Float ahisize;
    public String ahialign;
    public int ahix;
    public int ahiy;


    public String jjr;

    public float jjrx;
    public float jjry;

    public String dh;
    public float dhx;
    public float dhy;

    public float emx;
    public float emy;

    public float cxmx;
    public float cxmy;

    public int tp1w;
    public int tp1h;
    public int tp1x;
    public int tp1y;

    public int tp2w;
    public int tp2h;
    public int tp2x;
    public int tp2y;

    public int tp3w;
    public int tp3h;
    public int tp3x;
    public int tp3y;

    public int tp4w;
    public int tp4h;
    public int tp4x;
    public int tp4y;

    public int tp5w;
    public int tp5h;
    public int tp5x;
    public int tp5y;

    public String url1;
    public String url2;
    public String url3;
    public String url4;
    public String url5;

    /**
     * The first slot of each fp group has no number, and the later slots run from 2 to 6.
     */
    public int fpw;//分屏背景
    public int fpw2;
    public int fpw3;
    public int fpw4;
    public int fpw5;
    public int fpw6;
    public int fpl;
    public int fpl2;
    public int fpl3;
    public int fpl4;
    public int fpl5;
    public int fpl6;
    public int fpt;
    public int fpt2;
    public int fpt3;
    public int fpt4;
    public int fpt5;
    public int fpt6;
    public int fph;
    public int fph2;
    public int fph3;
    public int fph4;
    public int fph5;
    public int fph6;

    /**
     * images and stickers both hold Sticker, so entries can be moved between the two lists.
     */
    public List<Sticker> images;
    public List<Word> words;

    /**
     * Separate from SimpleData.Sticker and MutiData.Image even though the fields match, so values
     * cannot be assigned across those types.
     */
    public static class Sticker {
        public String url;
        public int tpx;
        public int tpy;
        public int tpw;
        public int tph;
    }
    /**
     * One free text entry, with its own color, size, align, position and width.
     */
    public static class Word {
        public String data;
        public String datacolor;
        public Float datasize;
        public String dataalign;
        public int datax;
        public int datay;
        public int dataw;
    }

    /**
     * These fields follow the nested types but belong to NewData as well.
     */
    public String data;
    public float datax;
    public float datay;

    public List<Sticker> stickers;
    public float tpw;
    public float tph;
    public float tpl;
    public float tpt;
}
