/*
 * Holds a URL with an int index and a selection flag that starts false.
 */
package com.melmerio.agent.entity;

public class UrlEntity extends BaseEntity {
    public boolean isSelected = false;
    public String url;
    public int index;
}
