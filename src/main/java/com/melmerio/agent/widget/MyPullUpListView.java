package com.melmerio.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melmerio.agent.databinding.ListviewFooterBinding;

/**
 * A ListView that pages: with a "loading" footer (R.layout.listview_footer) at its end, it calls
 * the callback each time a scroll stops at the last row; the caller then loads the next page
 * ({@link #setResetFooter()}) or marks the end ({@link #setFinishFooter()}).
 */
public class MyPullUpListView extends ListView implements AbsListView.OnScrollListener {
    public interface MyPullUpListViewCallBack {
        void scrollBottomState();
    }

    private final ListviewFooterBinding footer;
    private boolean footerAdded;
    private MyPullUpListViewCallBack callBack;

    public MyPullUpListView(Context context) {
        this(context, null);
    }

    public MyPullUpListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public MyPullUpListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footer = ListviewFooterBinding.inflate(LayoutInflater.from(context));
        addFooterView(footer.getRoot(), null, false);
        footerAdded = true;
        setResetFooter();
        setOnScrollListener(this);
    }

    /** Calls the callback when a scroll stops with the last row shown. A screen that sets its own scroll listener forwards to this. */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && callBack != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            callBack.scrollBottomState();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void setMyPullUpListViewCallBack(MyPullUpListViewCallBack callBack) {
        this.callBack = callBack;
    }

    private void ensureFooter() {
        if (!footerAdded) {
            addFooterView(footer.getRoot(), null, false);
            footerAdded = true;
        }
    }

    /** Puts the footer back (if removed) in its "loading more" state. */
    public void initBottomView() {
        setResetFooter();
    }

    /** Footer in its "loading more" state. */
    public void setResetFooter() {
        ensureFooter();
        footer.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
        footer.pullToRefreshLoadmoreText.setText("正在加载...");
    }

    /** Footer in its "no more data" state. */
    public void setFinishFooter() {
        ensureFooter();
        footer.pullToRefreshLoadProgress.setVisibility(View.GONE);
        footer.pullToRefreshLoadmoreText.setText("没有更多数据了");
    }

    public void removefooterView() {
        if (footerAdded) {
            removeFooterView(footer.getRoot());
            footerAdded = false;
        }
    }

    /** No footer for a short list (under four rows); a finished footer for a longer one. */
    public void removefooterView2() {
        ListAdapter adapter = getAdapter();
        int rows = adapter == null ? 0 : adapter.getCount() - getHeaderViewsCount() - (footerAdded ? 1 : 0);
        if (rows < 4) {
            removefooterView();
        } else {
            setFinishFooter();
        }
    }
}
