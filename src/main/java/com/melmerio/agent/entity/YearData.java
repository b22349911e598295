/*
 * Plain holder of six text values, each paired with an x and a y float, plus liney and four xp
 * values; nothing here sets or reads them.
 */
package com.melmerio.agent.entity;

public class YearData {
    public String data1;
    public String data2;
    public String data3;
    public String data4;
    public String data5;
    public String data6;
    public float data1x;
    public float data2x;
    public float data3x;
    public float data4x;
    public float data5x;
    public float data6x;
    public float data1y;
    public float data2y;
    public float data3y;
    public float data4y;
    public float data5y;
    public float data6y;

    public float liney;
    public float xpw;
    public float xph;
    public float xpl;
    public float xpt;
}
