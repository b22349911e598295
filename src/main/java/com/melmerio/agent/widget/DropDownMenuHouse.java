package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter bar of {@link DropDownMenu} under the name layouts use for it.
 */
public class DropDownMenuHouse extends DropDownMenu {
    public DropDownMenuHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
