/*
 * An image view whose onTouchEvent returns false without calling super, so it never consumes
 * touches and skips its own click handling by touch.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class HkbImageView extends AppCompatImageView {
    public HkbImageView(Context context) {
        this(context, null);
    }

    public HkbImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HkbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
