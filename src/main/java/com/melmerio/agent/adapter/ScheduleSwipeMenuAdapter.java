/*
 * Wraps another ListAdapter so that each row it returns sits inside a SwipeMenuLayout with a swipe
 * menu. The menu's buttons depend on the ScheduleInfo at the same position in the given list.
 * Every other ListAdapter query is passed straight to the wrapped adapter, so counts, ids, view
 * types and observers come from it, and the list needs an entry for each of its positions. Taps on
 * menu buttons arrive in onItemClick and are forwarded, with the row position, to the listener set
 * through setOnSwipeItemClickListener. getView casts its parent to SwipeMenuListView, so the
 * parent must be one.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.MyTrack;
import com.melmerio.agent.entity.ScheduleInfo;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.swipemenulistview.BaseSwipListAdapter;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuView;

import java.util.List;

public class ScheduleSwipeMenuAdapter implements WrapperListAdapter,
        SwipeMenuView.OnSwipeItemClickListener {

    private ListAdapter mAdapter;
    private Context mContext;
    /**
     * Read by position in getView only to pick menu buttons; its order has to match the wrapped
     * adapter's rows.
     */
    private List<ScheduleInfo> mList;
    /**
     * May stay null, in which case menu taps are dropped.
     */
    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener;

    public ScheduleSwipeMenuAdapter(Context context, ListAdapter adapter, List<ScheduleInfo> list) {
        mAdapter = adapter;
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    /**
     * Recycled views are SwipeMenuLayout wrappers, not the inner adapter's rows, so such a
     * convertView is replaced with null and the wrapped adapter builds a new row. A new menu and
     * wrapper are also built on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mAdapter.getView(position,
                convertView instanceof SwipeMenuLayout ? null : convertView, parent);
        SwipeMenu menu = new SwipeMenu(mContext);
        menu.setViewType(getItemViewType(position));
        // For reminder rows (type_name "提醒"), a completed row gets only "删除", and only when
        // show_invalid_button is true. An unfinished row gets "完成" when show_complete_button is
        // set, then always "继续提醒". The index sent to the listener follows insertion order, so
        // "继续提醒" is index 1 when "完成" is present and index 0 otherwise.
        if (TextUtils.equals(mList.get(position).type_name, "提醒")) {
            if (TextUtils.equals(mList.get(position).status, "已完成")) {
                // 已完成
                if (mList.get(position).show_invalid_button != null && mList.get(position).show_invalid_button) {
                    SwipeMenuItem item = new SwipeMenuItem(
                            mContext);
                    item.setTitle("删除");
                    item.setTitleSize(15);
                    item.setTitleColor(Color.WHITE);
                    item.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.pinkred)));
                    // Widths pass through dip2px so buttons keep the same physical size on every
                    // screen density. "完成" is 60dp and every other button is 90dp.
                    item.setWidth(DisplayUtil.dip2px(mContext, 90));
                    menu.addMenuItem(item);
                }
            } else {
                // 非完成
                if (mList.get(position).show_complete_button) {
                    SwipeMenuItem item = new SwipeMenuItem(
                            mContext);
                    item.setTitle("完成");
                    item.setTitleSize(15);
                    item.setTitleColor(Color.WHITE);
                    item.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.wb_green)));
                    item.setWidth(DisplayUtil.dip2px(mContext, 60));
                    menu.addMenuItem(item);
                }

                SwipeMenuItem item = new SwipeMenuItem(
                        mContext);
                item.setTitle("继续提醒");
                item.setTitleSize(15);
                item.setTitleColor(Color.WHITE);
                item.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.blue)));
                item.setWidth(DisplayUtil.dip2px(mContext, 90));
                menu.addMenuItem(item);
            }
        } else {
            // For other rows, status "已完成" or "无效" can show only "删除". Any other status shows "无效"
            // then "删除" together, both gated by show_invalid_button, so such a row has either zero
            // or two buttons.
            if (TextUtils.equals(mList.get(position).status, "已完成") || TextUtils.equals(mList.get(position).status, "无效")) {
                if (mList.get(position).show_invalid_button != null && mList.get(position).show_invalid_button) {
                    SwipeMenuItem item = new SwipeMenuItem(
                            mContext);
                    item.setTitle("删除");
                    item.setTitleSize(15);
                    item.setTitleColor(Color.WHITE);
                    item.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.pinkred)));
                    item.setWidth(DisplayUtil.dip2px(mContext, 90));
                    menu.addMenuItem(item);
                }
            } else {
                if (mList.get(position).show_invalid_button != null && mList.get(position).show_invalid_button) {
                    SwipeMenuItem item = new SwipeMenuItem(
                            mContext);
                    item.setTitle("无效");
                    item.setTitleSize(15);
                    item.setTitleColor(Color.WHITE);
                    item.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.pinkred)));
                    item.setWidth(DisplayUtil.dip2px(mContext, 90));
                    menu.addMenuItem(item);

                    SwipeMenuItem item1 = new SwipeMenuItem(
                            mContext);
                    item1.setTitle("删除");
                    item1.setTitleSize(15);
                    item1.setTitleColor(Color.WHITE);
                    item1.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.pinkred)));
                    item1.setWidth(DisplayUtil.dip2px(mContext, 90));
                    menu.addMenuItem(item1);
                }
            }
        }
        // create SwipeMenuView
        SwipeMenuListView listView = (SwipeMenuListView) parent;
        SwipeMenuView menuView = new SwipeMenuView(menu,
                (SwipeMenuListView) parent);
        // The menu view reports taps back to this adapter, which relays them in onItemClick.
        menuView.setOnSwipeItemClickListener(this);
        // Open and close interpolators come from the list, so the swipe animation follows its
        // settings.
        SwipeMenuLayout layout = new SwipeMenuLayout(view, menuView,
                listView.getCloseInterpolator(),
                listView.getOpenInterpolator());
        layout.setPosition(position);
        // Per-row swipe enabling is asked for only when the wrapped adapter is a
        // BaseSwipListAdapter; otherwise the layout keeps its own default.
        if (mAdapter instanceof BaseSwipListAdapter) {
            layout.setSwipEnable(((BaseSwipListAdapter) mAdapter)
                    .getSwipEnableByPosition(position));
        }
        return layout;
    }

    public void createMenu(SwipeMenu menu, List<MyTrack.Data> list) {
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu,
                    index);
        }
    }

    public void setOnSwipeItemClickListener(
            SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so its change notifications refresh the
        // list; mList is not observed.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the wrapped adapter and are also copied onto each SwipeMenu in
        // getView.
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

}
