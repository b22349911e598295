/*
 * Reports a click, or a change in selected state, for a position and an item.
 */
package com.melmerio.agent.impl;

public interface ListAdapterListener {
    //点击事件
    void onClickEvent(int position, int item);

    //筛选事件
    void onCheckEvent(int position, int item, boolean selected);
}
