// Stand-in for BGABadgeView's BGABadgeViewHelper: the badge's looks, drawn at the host view's top-right corner. Dragging the badge away is off (as by default in the original) and nothing turns it on, so the dismiss delegate is kept but never called.
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

public class BGABadgeViewHelper {
    private final View view;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float padding;
    private BGADragDismissDelegate dismissDelegate;
    String text;

    BGABadgeViewHelper(View view) {
        this.view = view;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 10));
        padding = px(TypedValue.COMPLEX_UNIT_DIP, 4);
    }

    public void setDragDismissDelegage(BGADragDismissDelegate delegate) {
        dismissDelegate = delegate;
    }

    public void setBadgeTextSizeSp(int sp) {
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, sp));
        view.invalidate();
    }

    public void setBadgeTextColorInt(int color) {
        textPaint.setColor(color);
        view.invalidate();
    }

    public void setBadgeBgColorInt(int color) {
        bgPaint.setColor(color);
        view.invalidate();
    }

    public void setBadgePaddingDp(int dp) {
        padding = px(TypedValue.COMPLEX_UNIT_DIP, dp);
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (text == null) return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = fm.descent - fm.ascent + padding;
        float w = Math.max(h, textPaint.measureText(text) + padding * 2);
        // The badge sits flush in the top-right corner, while BGABadgeView's helper keeps a margin
        // from the edges and can use other gravities.
        RectF r = new RectF(view.getWidth() - w, 0, view.getWidth(), h);
        canvas.drawRoundRect(r, h / 2, h / 2, bgPaint);
        canvas.drawText(text, r.centerX(), r.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, view.getResources().getDisplayMetrics());
    }
}
