/*
 * Shows cities in a single-choice list of plain centered TextViews. updateUI records the chosen
 * position and redraws so that row is highlighted. getSelectedDistrict and getSelectedPosition
 * read that choice back, and setDataSource clears it whenever the list is replaced.
 */
package com.melmerio.agent.activity.newhouse.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class NhCityAdapter extends BaseListAdapter<CityEntity.Data> {
    /**
     * -1 means nothing is selected; other values are indexes into mDatas.
     */
    private int mUpdatePos = -1;

    public NhCityAdapter(Context context, List<CityEntity.Data> provinces) {
        super(context, provinces);
    }


    /**
     * 获取到当前所选择的地区
     */
    public CityEntity.Data getSelectedDistrict() {
        // Returns null when nothing is selected or the list is null or empty. Otherwise the stored
        // position is used as an index directly, so it must lie inside mDatas.
        if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
            return null;
        } else {
            return mDatas.get(mUpdatePos);
        }
    }


    public int getSelectedPosition() {
        return mUpdatePos;
    }

    @Override
    public void updateUI(int position) {
        mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<CityEntity.Data> countries) {
        // Resetting before delegating keeps an old index from pointing into the new list.
        mUpdatePos = -1;
        super.setDataSource(countries);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView tv;
        // A recycled view is reused as the TextView. A new one is built once with full-size
        // params, text size 14 and 10 dp of vertical padding converted to pixels.
        if (view != null) {
            tv = (TextView) view;
        } else {
            tv = new TextView(mContext);
            view = tv;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(params);
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(14);
            int v_sp = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, v_sp, 0, v_sp);
            tv.setGravity(Gravity.CENTER);
        }
        // Both text and background colors are set on every call, because a recycled view may have
        // been the highlighted row before.
        if (position == mUpdatePos) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundColor(mContext
                    .getResources().getColor(R.color.wb_xxfont));
        }

        tv.setText(mDatas.get(position).name);
        return view;
    }
}
