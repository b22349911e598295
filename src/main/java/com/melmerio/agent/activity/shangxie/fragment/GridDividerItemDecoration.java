/*
 * Draws a one-pixel light grey bar under each visible RecyclerView item and reserves that much
 * space below each item. getItemOffsets adds dividerHeight to each item's bottom, and onDrawOver
 * paints the bar into that gap after the items are drawn, stretched across the item's left and
 * right margins.
 */
package com.melmerio.agent.activity.shangxie.fragment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels, shared by the reserved offset and the painted bar so the two stay the
     * same size.
     */
    private int dividerHeight = 1;

    private Paint mPaint;

    public GridDividerItemDecoration() {
        super();
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#e5e8ed"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin ;
            // The bar starts just below the bottom margin; e.g. a child with bottom 200 and
            // bottomMargin 8 gets a bar from y 208 to 209.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }
}
