/*
 * Holds the look of one swipe-menu button; SwipeMenuView copies each value into a TextView once,
 * when it builds the menu, so setters called afterwards leave existing buttons unchanged.
 */
package com.melmerio.agent.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: title, title size (sp) and colour, background and width (px).
 */
public class SwipeMenuItem {
    private String title;
    /**
     * Applied only when above 0; the default 0 keeps the TextView's own text size.
     */
    private int titleSize;
    private int titleColor;
    private Drawable background;
    /**
     * Becomes the button's layout width, so the menu's width, and how far the row slides open, is
     * the sum of its items' widths.
     */
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
