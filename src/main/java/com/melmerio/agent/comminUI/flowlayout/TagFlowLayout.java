/*
 * Rebuilds all child tag views from the adapter whenever the adapter is set or reports a change,
 * since setAdapter hooks refreshTags into the adapter's notifyDataChanged. Each tag's click goes
 * to the current click listener with that tag's position. Line wrapping is left to FlowLayout.
 */
package com.melmerio.agent.comminUI.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} whose tags come from a {@link TagAdapter}; a tap on a tag goes to the
 * {@link OnTagClickListener}.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // A null adapter throws NullPointerException here. The adapter keeps only one callback, so
        // setting it on a second layout moves its notifications to that layout.
        adapter.setOnDataChanged(this::refreshTags);
        refreshTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void refreshTags() {
        // Every child is removed and recreated, so views or state from earlier tags do not survive
        // a refresh.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            // The listener is read at click time, so it may be set before or after setAdapter. Its
            // boolean return value is ignored.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }
}
