/*
 * Unlike the other classes here, it extends neither BaseEntity nor BaseParam; it holds key, title
 * and value strings and an isSelected flag that is false until set.
 */
package com.melmerio.agent.entity;

public class HouseSortBean {
    public String key;
    public boolean isSelected;
    public String title;
    public String value;
}
