/*
 * Shows building units as bordered TextViews built in code, each labelled with the unit name
 * followed by "单元". Text size and color come from the base class's mTextSize and mTextColor.
 * updateUI does nothing, so every unit is drawn the same way.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Unit;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * @Title: UnitListAdapter.java
 * @Description: 筛选楼盘安选中楼栋的adapter
 */

public class UnitListAdapter extends BaseTextListAdapter<Unit> {

    public UnitListAdapter(Context context, List<Unit> list) {
        super(context, list);
    }

    public UnitListAdapter(Context context, List<Unit> list, int textSize, int textColor) {
        super(context, list, textSize, textColor);
    }

    /**
     * Rows have no chosen state, so there is nothing to redraw.
     */
    @Override
    public void updateUI(int pos) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Styling is applied only when a new TextView is built, and a recycled one already carries
        // the border, padding and line limits.
        if (convertView == null) {
            TextView view = new TextView(mContext);
            convertView = view;
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundResource(R.drawable.rect_gray_border);
            view.setTextSize(mTextSize);
            int padding = DisplayUtil.dip2px(mContext, 10);
            view.setPadding(0, padding, 0, padding);

            // Long unit names wrap to at most two lines and then end with an ellipsis.
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }

        TextView txt = (TextView) convertView;
        txt.setTextColor(mTextColor);

        // The name gets "单元" added to it. For example, a unit named "2" shows "2单元".
        txt.setText(mDatas.get(position).name + "单元");

        return convertView;
    }
}
