/*
 * Wraps another ListAdapter and places each of its rows inside a SwipeMenuLayout, with a swipe
 * menu built from the matching error entry in mList. Count, items, ids, view types and observers
 * all come from the wrapped adapter, so mList must hold the same entries in the same order. The
 * menu depends on the entry's status and its buttons flags. A tap on a menu item goes to the
 * registered menu listener with the row position and the item index. The parent must be a
 * SwipeMenuListView, since its interpolators are read and the menu view is built for it.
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
import com.melmerio.agent.entity.GetErrorManageListResult;
import com.melmerio.agent.entity.MyTrack;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.swipemenulistview.BaseSwipListAdapter;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuView;

import java.util.List;

public class ErrorManageSwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {
    private ListAdapter mAdapter;
    private Context mContext;
    private List<GetErrorManageListResult.ErrorInfo> mList;
    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener;

    public ErrorManageSwipeMenuAdapter(Context context, ListAdapter adapter, List<GetErrorManageListResult.ErrorInfo> mList) {
        mAdapter = adapter;
        mContext = context;
        this.mList = mList;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A SwipeMenuLayout holds an earlier inner row plus its menu, so it is never handed to the
        // wrapped adapter. In that case the wrapped adapter gets null and builds a new row.
        View view = mAdapter.getView(position,
                convertView instanceof SwipeMenuLayout ? null : convertView, parent);
        SwipeMenu menu = new SwipeMenu(mContext);
        menu.setViewType(getItemViewType(position));

        // mList is read at the wrapped adapter's position, which is why it must match that
        // adapter's order and length.
        GetErrorManageListResult.ErrorInfo date = mList.get(position);
        // For this status, an entry that is not final gets two items: agree at index 0 and reject
        // at index 1. A final entry gets a single item at index 0. buttons must be non-null here.
        if(TextUtils.equals("未处理",date.status)){
            if(!date.buttons.if_final){
                SwipeMenuItem item1 = new SwipeMenuItem(mContext);
                item1.setTitle("同意");
                item1.setTitleSize(15);
                item1.setTitleColor(Color.WHITE);
                // Converts 60 dp to pixels for the current screen density.
                item1.setWidth(DisplayUtil.dip2px(mContext, 60));
                menu.addMenuItem(item1);
                // The flag only picks the color. A gray item is still added and its taps are still
                // forwarded by onItemClick, so the listener must check if_agree and if_reject
                // itself.
                if(date.buttons.if_agree){
                    item1.setBackground(new ColorDrawable(mContext.getResources().
                            getColor(R.color.apptheme)));
                }else {
                    item1.setBackground(new ColorDrawable(mContext.getResources().
                            getColor(R.color.gray)));
                }
                SwipeMenuItem item2 = new SwipeMenuItem(mContext);
                item2.setTitle("拒绝");
                item2.setTitleSize(15);
                item2.setTitleColor(Color.WHITE);
                item2.setWidth(DisplayUtil.dip2px(mContext, 60));
                menu.addMenuItem(item2);
                if(date.buttons.if_reject){
                    item2.setBackground(new ColorDrawable(mContext.getResources().
                            getColor(R.color.pink)));
                }else {
                    item2.setBackground(new ColorDrawable(mContext.getResources().
                            getColor(R.color.gray)));
                }
            }else {
                SwipeMenuItem item1 = new SwipeMenuItem(mContext);
                item1.setTitle("终结");
                item1.setTitleSize(15);
                item1.setTitleColor(Color.WHITE);
                item1.setWidth(DisplayUtil.dip2px(mContext, 60));
                menu.addMenuItem(item1);
                item1.setBackground(new ColorDrawable(mContext.getResources().
                        getColor(R.color.zjbc_color)));
            }

        }else if(TextUtils.equals("已拒绝",date.status)){
            SwipeMenuItem item1 = new SwipeMenuItem(mContext);
            item1.setTitle("已拒绝");
            item1.setTitleSize(15);
            item1.setTitleColor(Color.WHITE);
            item1.setBackground(new ColorDrawable(mContext.getResources().
                    getColor(R.color.gray)));
            item1.setWidth(DisplayUtil.dip2px(mContext, 60));
            menu.addMenuItem(item1);
        }else {
            SwipeMenuItem item1 = new SwipeMenuItem(mContext);
            item1.setTitle("已同意");
            item1.setTitleSize(15);
            item1.setTitleColor(Color.WHITE);
            item1.setBackground(new ColorDrawable(mContext.getResources().
                    getColor(R.color.gray)));
            item1.setWidth(DisplayUtil.dip2px(mContext, 60));
            menu.addMenuItem(item1);
        }
        SwipeMenuListView listView = (SwipeMenuListView) parent;
        SwipeMenuView menuView = new SwipeMenuView(menu,
                (SwipeMenuListView) listView);
        menuView.setOnSwipeItemClickListener(this);
        SwipeMenuLayout layout = new SwipeMenuLayout(view, menuView,
                listView.getCloseInterpolator(),
                listView.getOpenInterpolator());
        layout.setPosition(position);
        // Swiping is switched on or off per row only when the wrapped adapter is a
        // BaseSwipListAdapter.
        if(mAdapter instanceof BaseSwipListAdapter){
            layout.setSwipEnable(((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position));
        }

        return layout;
    }
    public void createMenu(SwipeMenu menu , List<MyTrack.Data> list){

    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
        }
    }

    public void setOnSwipeItemClickListener(SwipeMenuListView.OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so calling notifyDataSetChanged on it
        // refreshes this list. mList has to be updated at the same time.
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
