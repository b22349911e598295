package com.melmerio.agent.comminUI;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives the adapter changing under a running layout pass (the
 * RecyclerView "inconsistency detected" crash): that pass is dropped and the next one redraws.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            com.melmerio.agent.utils.PrintStackTraceUtil.printStackTrace(e);
        }
    }
}
