/*
 * Holds a source id, title, summary and four size values, all as Strings.
 */
package com.melmerio.agent.activity.house.entity;

public class TpInfo {

    public String source_id;
    public String title;
    public String summary;
    public String length;
    public String width;
    public String height;
    public String square;
}
