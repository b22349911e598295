/*
 * Backs a single-choice list of plain strings drawn as centered one-line cells that ellipsize in
 * the middle. mUpdatePos holds the selected index. updateUI toggles it, updateUI1 sets it, and
 * updateUI2 selects by matching text. reSet and setDataSource clear it, and getView styles the
 * matching row.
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
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class OptionSingleListAdapter2 extends BaseListAdapter<String> {

    /**
     * Selected row index, or -1 when none; getView and getSelectedOption both read it.
     */
    private int mUpdatePos = -1;

    public OptionSingleListAdapter2(Context context, List<String> list) {
        super(context, list);
    }

    public String getSelectedOption() {
        // Returns the selected string itself, or null when nothing is selected or the list is null
        // or empty.
        return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos) : null;
    }

    public void reSet() {
        mUpdatePos = -1;
        notifyDataSetChanged();
    }

    @Override
    public void updateUI(int position) {
        // Choosing the selected row again deselects it, so updateUI(2) twice in a row leaves
        // nothing selected.
        if (this.mUpdatePos == position) {
            this.mUpdatePos = -1;
        } else {
            this.mUpdatePos = position;
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the first row whose text equals s, as found by indexOf. A null or empty s changes
     * nothing and skips the refresh. A non-empty s that is absent from the list keeps the current
     * selection but still refreshes.
     */
    public void updateUI2(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (mDatas.contains(s)) {
                mUpdatePos = mDatas.indexOf(s);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the position without the toggle of updateUI.
     */
    public void updateUI1(int position) {
        this.mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<String> list) {
        // Cleared first so the old index does not carry over to the new strings.
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            int pad = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, pad, 0, pad);
            tv.setLines(1);
            // Middle ellipsis keeps both the start and the end of a long option visible on one
            // line.
            tv.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        }

        String cate = mDatas.get(position);
        tv = (TextView) convertView;
        tv.setText(cate);
        // Both states are written in full because ListView reuses cells across positions.
        if (position == mUpdatePos) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
