/*
 * Plain field holder with no behaviour. Text values such as title, price, hx, mj, day, tjy, xq, ym
 * and ahi come with align, color, size, position and width fields, and xq, ym, day and title also
 * have a height. Pictures appear as tp groups 1, 2, 3 and 5, as the url1, url2, url3 and url5
 * strings, and as the images and stickers lists. The words list holds extra text entries.
 */
package com.melmerio.agent.activity.fenxianghaibao.entity;

import java.util.List;

public class SimpleData {
    public String data;
    public float datax;
    public float datay;

    public String dh;
    public float dhx;
    public float dhy;

    public float emx;
    public float emy;

    /**
     * The single picture fields here are floats, while the numbered tp groups below are ints.
     */
    public float tph;
    public float tpt;
    public float tpw;
    public float tpl;

    public float cxmx;
    public float cxmy;

    public String jjr;
    public float jjrx;
    public float jjry;

    /**
     * The url slots carry the numbers 1, 2, 3 and 5, matching the tp groups below.
     */
    public String url1;
    public String url2;
    public String url3;
    public String url5;
    public List<Sticker> images;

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

    public int tp5w;
    public int tp5h;
    public int tp5x;
    public int tp5y;

    public int dayh;

    public int titleh;

    public String xqalign;
    public String xqcolor;
    public int xqx;
    public int xqy;
    /**
     * Boxed Float, like every size here except titlesize, so an unset size stays null.
     */
    public Float xqsize;
    public int xqh;
    public int xqw;

    public String ymalign;
    public String ymcolor;
    public int ymx;
    public int ymy;
    public Float ymsize;
    public int ymh;
    public int ymw;

    public String mj;
    public String hx;
    public String tjy;
    /**
     * stickers and images share this class's Sticker type.
     */
    public List<Sticker> stickers;
    public List<Word> words;
    public String xq;
    public String ym;
    public String title;
    public String price;
    public String day;
    public String allhouseinfo;

    /**
     * Has the same fields as NewData.Sticker but is its own type, so lists of one cannot be
     * assigned to the other.
     */
    public static class Sticker {
        public String url;
        public int tpx;
        public int tpy;
        public int tpw;
        public int tph;
    }
    /**
     * One extra text entry, carrying its own style and placement.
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
    public String hxalign;
    public String hxcolor;
    public Float hxsize;
    public int hxw;
    public int hxx;
    public int hxy;

    public String mjalign;
    public String mjcolor;
    public Float mjsize;
    public int mjw;
    public int mjx;
    public int mjy;

    public String dayalign;
    public String daycolor;
    public Float daysize;
    public int dayw;
    public int dayx;
    public int dayy;

    public String tjyalign;
    public String tjycolor;
    public Float tjysize;
    public int tjyw;
    public int tjyx;
    public int tjyy;

    public String pricealign;
    public String pricecolor;
    public Float pricesize;
    public int pricew;
    public int pricex;
    public int pricey;

    public String titlealign;
    public String titlecolor;
    /**
     * Primitive float, so an unset title size reads as 0 rather than null.
     */
    public float titlesize;
    public int titlew;
    public int titlex;
    public int titley;

    public String ahialign;
    public String ahicolor;
    public Float ahisize;
    public int ahiw;
    public int ahix;
    public int ahiy;


}
