package com.melmerio.agent.activity.fenxianghaibao.entity;

/**
 * isChecked starts false; nothing here keeps only one entry checked at a time.
 */
public class RvTypeBean {
    public String title;
    public String title_type;
    public boolean isChecked;

}
