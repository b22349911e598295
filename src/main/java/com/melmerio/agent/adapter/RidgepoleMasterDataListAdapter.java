/*
 * Shows each building as a centered, bordered text cell holding its name exactly as stored, with
 * no suffix added. Text color and size come from mTextColor and mTextSize, inherited from
 * BaseTextListAdapter. updateUI does nothing because no selection is tracked.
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
import com.melmerio.agent.entity.Ridgepole;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class RidgepoleMasterDataListAdapter extends BaseTextListAdapter<Ridgepole> {

    public RidgepoleMasterDataListAdapter(Context context, List<Ridgepole> list) {
        super(context, list);
    }

    public RidgepoleMasterDataListAdapter(Context context, List<Ridgepole> list, int colorInt, int size) {
        super(context, list, colorInt, size);
    }

    @Override
    public void updateUI(int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new TextView is created only when no view is handed in for reuse. Size, border and
        // padding are fixed at that point, while color and text are reapplied on every bind.
        if (convertView == null) {

            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);

            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));// 设置GridView的布局宽高值
            tv.setBackgroundResource(R.drawable.rect_gray_border);
            tv.setTextSize(mTextSize);

            int p = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, p, 0, p);
            // Names longer than two lines are cut with an ellipsis.
            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);

            convertView = tv;
        }

        TextView tv = (TextView) convertView;

        tv.setTextColor(mTextColor);

        Ridgepole item = mDatas.get(position);

        tv.setText(item.name);

        return convertView;
    }
}
