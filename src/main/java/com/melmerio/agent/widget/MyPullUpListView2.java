package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paging list of the newer screens: a {@link MyPullUpListView} whose footer can also be
 * dropped when a page comes back empty ({@link #setFinishFooter1()}).
 */
public class MyPullUpListView2 extends MyPullUpListView {
    public interface MyPullUpListViewCallBack extends MyPullUpListView.MyPullUpListViewCallBack {
    }

    public MyPullUpListView2(Context context) {
        super(context);
    }

    public MyPullUpListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPullUpListView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 0 puts the footer back in its "loading more" state (a list reloaded from page 1). */
    public void setState(int state) {
        if (state == 0) {
            setResetFooter();
        }
    }

    /** Ends paging after an empty page: the footer is dropped. */
    public void setFinishFooter1() {
        removefooterView();
    }
}
