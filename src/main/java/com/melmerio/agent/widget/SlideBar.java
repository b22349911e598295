/*
 * Draws 27 index labels in equal rows over the view height and maps each touch's y to a row.
 * onSelect fires whenever the touched row changes. On release, onMoveUp reports the last selected
 * row and then the highlight clears.
 */
package com.melmerio.agent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z (and #) index bar: touching or sliding over a letter reports it; lifting the
 * finger reports the last one.
 */
public class SlideBar extends View {
    public interface OnSelectListener {
        void onSelect(String letter);

        void onMoveUp(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectListener listener;
    /**
     * Index into LETTERS of the highlighted label, or -1 when no finger is down.
     */
    private int selected = -1;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? 0xFF3F9BEC : 0xFF666666);
            // Centres each label in its row. Ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline down to the row's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row is y / height * 27, clamped to 0..26, so a finger dragged past either end still
        // selects A or #. For example, y 110 on a 540 px bar gives 5.5, which truncates to 5, F.
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / getHeight() * LETTERS.length)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Fires only when the row changes, not on every move within one row.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onSelect(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && selected != -1) {
                    listener.onMoveUp(LETTERS[selected]);
                }
                selected = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
