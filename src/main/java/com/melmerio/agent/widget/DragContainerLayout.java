/*
 * Lays out its XML children as a FrameLayout and adds a 56dp add-icon button at the bottom end,
 * with a 16dp side margin and an 80dp bottom margin. The button's touch listener uses the system
 * touch slop to tell a drag from a tap. A move past the slop shifts the button by translation,
 * clamped to the container. A release without a drag calls the listener.
 */
package com.melmerio.agent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melmerio.agent.R;

/**
 * A screen container with a floating "add" button over its content: the button can be dragged
 * anywhere inside the container, and a tap on it calls the {@link DragImageClickListener}.
 */
public class DragContainerLayout extends FrameLayout {
    public interface DragImageClickListener {
        void onClick();
    }

    private final ImageView dragImage;
    private final int touchSlop;
    private DragImageClickListener listener;
    private float downRawX, downRawY, startX, startY;
    private boolean dragging;

    public DragContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        dragImage = new ImageView(context);
        dragImage.setImageResource(R.mipmap.icon_add);
        LayoutParams params = new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, (int) (16 * density), (int) (80 * density));
        dragImage.setLayoutParams(params);
        dragImage.setOnTouchListener(this::onImageTouch);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The button is added after inflation, so it follows the inflated children and is drawn on
        // top of them.
        addView(dragImage);
    }

    public void setDragImageListener(DragImageClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onImageTouch(android.view.View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the button moves under the finger, which
                // would shift its local coordinates.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = v.getTranslationX();
                startY = v.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // Once the finger passes the touch slop, the gesture stays a drag until the next
                // down.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // keep the button inside the container
                    float tx = Math.max(-v.getLeft(), Math.min(getWidth() - v.getRight(), startX + dx));
                    float ty = Math.max(-v.getTop(), Math.min(getHeight() - v.getBottom(), startY + dy));
                    v.setTranslationX(tx);
                    v.setTranslationY(ty);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    listener.onClick();
                }
                break;
        }
        // Consuming every event keeps the down, the moves and the up coming to this listener.
        return true;
    }
}
