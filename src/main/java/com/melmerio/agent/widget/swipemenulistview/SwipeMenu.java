/*
 * Collects the buttons a SwipeMenuCreator adds for one row, in the order added, which is the order
 * SwipeMenuView lays them out.
 */
package com.melmerio.agent.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one row's swipe menu, for rows of one view type.
 */
public class SwipeMenu {
    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    /**
     * Copied from the wrapped adapter's getItemViewType before the creator runs, so one creator
     * can build different menus per row type; 0 until set.
     */
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
