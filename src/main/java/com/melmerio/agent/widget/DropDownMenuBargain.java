package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter bar of {@link DropDownMenu} that also tells a listener of every tab tap.
 */
public class DropDownMenuBargain extends DropDownMenu {
    public interface onTabClickListener {
        void onTabListener();
    }

    private onTabClickListener tabListener;

    public DropDownMenuBargain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabListener(onTabClickListener listener) {
        this.tabListener = listener;
    }

    @Override
    protected void onTabClick(int index) {
        if (tabListener != null) {
            tabListener.onTabListener();
        }
    }
}
