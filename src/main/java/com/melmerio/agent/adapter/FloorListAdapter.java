/*
 * Shows each floor as a centred, bordered text cell labelled with the floor name followed by "层",
 * using the text colour and size kept by the base adapter. A cell's look is built once per new
 * view, and only its colour and text are reset on each bind.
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
import com.melmerio.agent.entity.Floor;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class FloorListAdapter extends BaseTextListAdapter<Floor> {

    public FloorListAdapter(Context context, List<Floor> datas) {
        super(context, datas);
    }

    public FloorListAdapter(Context context, List<Floor> datas, int textColor, int textSize) {
        super(context, datas, textColor, textSize);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = new TextView(mContext);
            TextView tv = (TextView) convertView;
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            tv.setBackgroundResource(R.drawable.rect_gray_border);
            tv.setTextSize(mTextSize);
            // 10dp is converted to pixels for the screen density before being used as top and
            // bottom padding.
            int pad = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, pad, 0, pad);
            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }

        TextView tv = (TextView) convertView;
        // Colour and text are applied on every bind so a recycled cell always shows the current
        // row. A floor named "3" is shown as "3层".
        tv.setTextColor(mTextColor);
        tv.setText(mDatas.get(i).name + "层");

        return convertView;
    }

    @Override
    public void updateUI(int positon) {

    }

}
