package com.melmerio.agent.vr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for the photo screen's information lines.
 */
public class LogView extends TextView {
    public LogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
