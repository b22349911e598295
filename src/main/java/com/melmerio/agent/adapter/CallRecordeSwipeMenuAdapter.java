/*
 * Wraps another list adapter so that each row comes back inside a SwipeMenuLayout with a swipe
 * menu built from the call record at the same position in mList. Every ListAdapter query and
 * observer registration goes straight to the wrapped adapter, so its counts, view types and
 * notifyDataSetChanged drive the list. Taps on menu items arrive through onItemClick and are
 * passed on, with the row position, to the listener set by setOnSwipeItemClickListener. The parent
 * must be a SwipeMenuListView, since getView casts it to read the open and close interpolators.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.CallInfo1;
import com.melmerio.agent.entity.MyTrack;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.swipemenulistview.BaseSwipListAdapter;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuView;

import java.util.List;

public class CallRecordeSwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

    private ListAdapter mAdapter;
    private Context mContext;
    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Read by row position, so it must hold the same records in the same order as the wrapped
     * adapter.
     */
    private List<CallInfo1> mList;

    public CallRecordeSwipeMenuAdapter(Context context, ListAdapter adapter, List<CallInfo1> list) {
        mAdapter = adapter;
        mContext = context;
        mList=list;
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
        // Rows returned here are SwipeMenuLayout wrappers; when one comes back for reuse, the
        // inner adapter gets null and builds a new row instead of receiving the wrapper.
        View view = mAdapter.getView(position,
                convertView instanceof SwipeMenuLayout ? null : convertView, parent);
        SwipeMenu menu = new SwipeMenu(mContext);
        // Tags the menu with the wrapped adapter's view type for this row.
        menu.setViewType(getItemViewType(position));
        CallInfo1 data=mList.get(position);
        // A record whose category is not "unknown" gets an orange follow-up item only when
        // if_trace is present with is_remark set, and otherwise gets no item; a record in the
        // "unknown" category gets a green add item. In every case the menu holds at most one item,
        // 75 dp wide, with a white title at size 15.
        if (!TextUtils.equals("unknown",data.category)&&!TextUtils.equals("unknown","")){
            if (data.if_trace!=null&&data.if_trace.is_remark){
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setTitle("跟进");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(0xffffffff);
                deleteItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.orangefont)));
                deleteItem.setWidth(DisplayUtil.dip2px(mContext,75));
                menu.addMenuItem(deleteItem);
            }
        }else {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setTitle("添加");
            deleteItem.setTitleSize(15);
            deleteItem.setTitleColor(0xffffffff);
            deleteItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.wbgreencolor)));
            deleteItem.setWidth(DisplayUtil.dip2px(mContext,75));
            menu.addMenuItem(deleteItem);
        }
        // set to swipe list view
        SwipeMenuView menuView = new SwipeMenuView(menu,
                (SwipeMenuListView) parent);
        // Menu taps are routed back to this adapter's onItemClick.
        menuView.setOnSwipeItemClickListener(this);
        SwipeMenuListView listView = (SwipeMenuListView) parent;
        SwipeMenuLayout layout = new SwipeMenuLayout(view, menuView,
                listView.getCloseInterpolator(),
                listView.getOpenInterpolator());
        layout.setPosition(position);
        // Swiping per row follows the wrapped adapter only when it is a BaseSwipListAdapter.
        if (mAdapter instanceof BaseSwipListAdapter) {
            layout.setSwipEnable(((BaseSwipListAdapter) mAdapter)
                    .getSwipEnableByPosition(position));
        }
        return layout;
    }

    public void createMenu(SwipeMenu menu, List<MyTrack.Data> dataList) {
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // With no listener set, menu taps are ignored; otherwise the row position from the menu
        // view is passed on with the menu and the item index.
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
        // Observers register on the wrapped adapter, so its notifyDataSetChanged refreshes the
        // list directly.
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
