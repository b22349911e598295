/*
 * Shows house type filter options as 50dp-tall TextViews built in code. The row chosen through
 * updateUI is drawn in the theme color and the rest in gray. setDataSource clears the choice
 * before it replaces the list. Each HouseType is shown as a room and hall count, and "0" rooms
 * with "0" halls means no limit.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.HouseType;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * @Title: TypeFilterAdapter.java
 * @Description: 意向类型筛选的adapter
 */

public class TypeFilterAdapter extends BaseListAdapter<HouseType> {

    /**
     * Chosen row index. The value -1 is used when nothing is chosen and after the list is
     * replaced.
     */
    private int mUpdatePos = -1;

    public TypeFilterAdapter(Context context, List<HouseType> list) {
        super(context, list);
    }

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<HouseType> list) {
        // The reset comes before the base class swaps the list, so the new list never shows an old
        // highlight.
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The size, gravity and height are set only when a view is first built, and a recycled
        // view keeps them.
        if (convertView == null) {
            TextView view = new TextView(mContext);
            convertView = view;
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 50)));
        }

        TextView txt = (TextView) convertView;

        HouseType houseType = mDatas.get(position);
        // Both fields are compared as strings. For example, r="0", h="0" shows "不限", and r="3",
        // h="2" shows "3室2厅".
        if ("0".equals(houseType.r) && "0".equals(houseType.h)) {
            txt.setText("不限");
        } else {
            txt.setText(houseType.r + "室" + houseType.h + "厅");
        }
        // Both colors are set on every bind, so a recycled view never carries an earlier
        // highlight.
        if (position == mUpdatePos) {
            txt.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        } else {
            txt.setTextColor(mContext.getResources().getColor(R.color.grayfont));
        }

        return convertView;

    }
}
