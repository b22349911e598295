/*
 * Turns downward drags into a pull-down header. onInterceptTouchEvent claims a move once the
 * refresh view is at its top, and onTouchEvent turns finger travel into an offset. Every offset
 * change, from drags, animations or layout, goes through setOffset, so the header and content move
 * together. setState drives the header's icons and label, while startRefresh and refreshFinish
 * animate the offset to the header height or back to 0.
 */
package com.melmerio.agent.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.melmerio.agent.databinding.RefreshHeadBinding;

/**
 * Pull-down-to-refresh container. The header (R.layout.refresh_head) sits above the content; a
 * pull is taken only while the view given to {@link #setRefreshView} is at its top. Pulling past
 * the header's height and releasing (or {@link #refresh()}) starts a refresh and calls the
 * listener; {@link #refreshFinish()} hides the header again.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * Only REFRESHING, which blocks new pulls, and RELEASE_TO_REFRESH, which decides what a
     * release does, change touch handling. DONE only sets the label.
     */
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int DONE = 3;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final RefreshHeadBinding head;
    private final int touchSlop;
    private OnRefreshListener listener;
    private View refreshView;
    private int state = INIT;
    /**
     * Pull distance in pixels, with 0 meaning the header is hidden. It is never negative, because
     * drags are clamped at 0.
     */
    private float offset;
    private float downY;
    private float lastY;
    private boolean pulling;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Added at index 0, so it is drawn beneath the content. setOffset keeps it shifted up by
        // its own height while offset is 0.
        head = RefreshHeadBinding.inflate(LayoutInflater.from(context), this, false);
        addView(head.getRoot(), 0);
        head.refreshingIcon.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** The view whose scroll position decides whether a pull-down may start. */
    public void setRefreshView(View view) {
        this.refreshView = view;
    }

    public int getState() {
        return state;
    }

    /** Shows the header and starts a refresh as if the user had pulled. */
    public void refresh() {
        startRefresh();
    }

    /** Ends a refresh and hides the header. */
    public void refreshFinish() {
        setState(DONE);
        // The "done" label stays up during the 200 ms slide back. The state returns to INIT only
        // if that animation finishes, not if a newer animation cancels it.
        animateTo(0, () -> setState(INIT));
    }

    /**
     * Before the first layout the height is still 0, so the header is measured with unbounded
     * height. This keeps the release threshold and the refresh position from being 0.
     */
    private int headerHeight() {
        int h = head.getRoot().getHeight();
        if (h == 0) {
            head.getRoot().measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = head.getRoot().getMeasuredHeight();
        }
        return h;
    }

    private void startRefresh() {
        setState(REFRESHING);
        // The listener is called at once, while the header is still sliding in. The caller ends
        // the refresh with refreshFinish.
        animateTo(headerHeight(), null);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void setState(int newState) {
        state = newState;
        head.pullIcon.setVisibility(newState == REFRESHING ? GONE : VISIBLE);
        head.refreshingIcon.setVisibility(newState == REFRESHING ? VISIBLE : GONE);
        head.pullIcon.setRotation(newState == RELEASE_TO_REFRESH ? 180 : 0);
        switch (newState) {
            case RELEASE_TO_REFRESH:
                head.stateTv.setText("释放立即刷新");
                break;
            case REFRESHING:
                head.stateTv.setText("正在刷新...");
                break;
            case DONE:
                head.stateTv.setText("刷新完成");
                break;
            default:
                head.stateTv.setText("下拉刷新");
        }
    }

    private boolean canChildScrollUp() {
        // A hidden or unset refresh view counts as being at its top, so pulls are then allowed.
        View v = refreshView != null && refreshView.getVisibility() == VISIBLE ? refreshView : null;
        return v != null && v.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop is taken, so taps and jitter still
                // reach the children.
                if (state != REFRESHING && ev.getY() - downY > touchSlop && !canChildScrollUp()) {
                    pulling = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    // Finger travel is halved as resistance, so a 100 px drag moves the header 50
                    // px. The clamp at 0 keeps content from going above its place.
                    setOffset(Math.max(0, offset + (ev.getY() - lastY) / 2));
                    lastY = ev.getY();
                    setState(offset >= headerHeight() ? RELEASE_TO_REFRESH : INIT);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (state == RELEASE_TO_REFRESH) {
                        startRefresh();
                    } else {
                        animateTo(0, null);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset. The previous animator is cancelled first, so two
        // animators never write the offset at once.
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // A cancelled animation skips its end action, so refreshFinish cannot reset the
                // state after a new refresh has taken over.
                if (canceled) {
                    return;
                }
                setOffset(target);
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View header = head.getRoot();
        // At offset 0 the header is fully hidden above the top; at an offset equal to its height
        // it is fully shown.
        header.setTranslationY(value - header.getHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                child.setTranslationY(value);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before layout the header height is 0, so it could not be hidden. Reapplying the offset
        // here places it correctly once its height is known.
        setOffset(offset);
    }
}
