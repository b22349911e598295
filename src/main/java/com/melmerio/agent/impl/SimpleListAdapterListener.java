/*
 * Both events do nothing, so subclasses override only the callback they need.
 */
package com.melmerio.agent.impl;

public class SimpleListAdapterListener implements ListAdapterListener {
    @Override
    public void onClickEvent(int position, int item) {

    }

    @Override
    public void onCheckEvent(int position, int item, boolean selected) {

    }
}
