package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter bar of {@link DropDownMenu} under the name layouts use for it.
 */
public class DropDownMenu2 extends DropDownMenu {
    public DropDownMenu2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
