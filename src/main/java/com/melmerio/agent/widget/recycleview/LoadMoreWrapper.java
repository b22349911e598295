/*
 * Presents the inner adapter's rows followed by one extra footer row at position
 * adapter.getItemCount(), and passes view types, holder creation and binding for every other
 * position to the inner adapter. The footer is a centred TextView built in code; its text and
 * visibility come from loadState each time it binds, and setLoadStateNotify rebinds so that a new
 * state shows.
 */
package com.melmerio.agent.widget.recycleview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.utils.DisplayUtil;

/**
 * Wraps a list adapter and adds one footer row that shows the paging state set with
 * {@link #setLoadStateNotify}: 1 loading, 2 loading done (footer empty), 3 no more data.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;
    /**
     * Must differ from every view type the inner adapter returns, or its rows would be built as
     * footers.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final RecyclerView.Adapter adapter;
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 inner rows, positions 0 to 4 go to the inner adapter and 5 is the footer; with
        // none, position 0 is the footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        // The 12 dp vertical padding is converted to pixels for this screen.
        int padding = DisplayUtil.dip2px(parent.getContext(), 12);
        footer.setPadding(0, padding, 0, padding);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        // Any state other than 1 or 3, including the default 2, hides the footer view.
        switch (loadState) {
            case LOADING:
                footer.setText("正在加载...");
                footer.setVisibility(View.VISIBLE);
                break;
            case LOADING_END:
                footer.setText("没有更多了");
                footer.setVisibility(View.VISIBLE);
                break;
            default:
                footer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    public void setLoadStateNotify(int loadState) {
        this.loadState = loadState;
        // Rebinds the whole list, not just the footer.
        notifyDataSetChanged();
    }
}
