// Stand-in for BGABadgeView's BGABadgeTextView: a TextView with a count badge at its top-right corner.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BGABadgeTextView extends AppCompatTextView implements BGABadgeable {
    private final BGABadgeViewHelper helper = new BGABadgeViewHelper(this);

    public BGABadgeTextView(Context context) {
        super(context);
    }

    /**
     * Badge attributes set in XML are ignored here, unlike BGABadgeView, which reads them from
     * attrs.
     */
    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return helper;
    }

    @Override
    public void showTextBadge(String text) {
        helper.text = text;
        invalidate();
    }

    @Override
    public void hiddenBadge() {
        helper.text = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.draw(canvas);
    }
}
