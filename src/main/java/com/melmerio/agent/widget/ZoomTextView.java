/*
 * A text view the user drags with one finger and pinch-scales with two, by setting the view's
 * translation and scale. moveType holds the mode: 0 idle, 1 drag, 2 pinch. Every event, ACTION_UP
 * included, goes on to the base handler, with no check on whether the finger moved.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ZoomTextView extends AppCompatTextView {

    /**
     * This is the cumulative scale for both axes, starting at 1.
     */
    private float scale = 1.0f;
    /**
     * Pointer distance at the last pinch sample; it is the divisor for the next scale step.
     */
    private float spacing;
    private float degree;
    private float translationX, translationY, actionX, actionY;//x,y偏移量 点击坐标x,y坐标
    private float rotation;
    private int moveType;
    public ZoomTextView(Context context) {
        this(context, null);
    }

    public ZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable makes the base handler consume ACTION_DOWN, so the MOVE and UP events
        // that follow reach this view.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                actionX = event.getRawX();//获取触摸事件触摸位置的原始坐标
                actionY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP://多点触摸
            case MotionEvent.ACTION_UP://单点触摸离开屏幕的手指
                // Any finger lifting ends the gesture, so a finger left after a pinch does nothing
                // until a new ACTION_DOWN.
                moveType = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // Uses raw screen coordinates, because view-local ones move with the view's
                    // own translation.
                    translationX = translationX + event.getRawX() - actionX;
                    translationY = translationY + event.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = event.getRawX();//获取触摸事件触摸位置的原始坐标
                    actionY = event.getRawY();
                } else if (moveType == 2) {
                    float scaleIn = getSpacing(event);
                    // Multiplies by new spacing over old: 100 to 150 px at scale 2 gives 3.0. An
                    // old spacing of 0 makes float division yield Infinity or NaN.
                    scale = scale * scaleIn / spacing;
                    spacing = scaleIn;
                    setScaleX(scale);
                    setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://多点触摸按下主(副)点
                moveType = 2;
                // The spacing is measured again from pointers 0 and 1 whenever another finger goes
                // down.
                spacing = getSpacing(event);

                break;
        }
        return super.onTouchEvent(event);
    }

    //获取缩放距离
    private float getSpacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1; it needs at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //获取旋转角度
    private float getDegree(MotionEvent event) {
        // atan2 returns the line's angle from -180 to 180 degrees.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
