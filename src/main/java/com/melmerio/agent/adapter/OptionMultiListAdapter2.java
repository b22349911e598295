/*
 * Multi-select list of strings in which the "不限" entry and all other entries exclude each other.
 * updateUI keeps the selection either as ["不限"] alone or as any set of other options, and falls
 * back to ["不限"] when the last other option is deselected. getView highlights each row whose text
 * is in the selection. clearSelect, updateUI() and setSelectData set that state from outside
 * without applying the "不限" rule.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选字符串适配器
 */
public class OptionMultiListAdapter2 extends BaseListAdapter<String> {

    // 选中的选项值
    private List<String> mSelectedOptions = new ArrayList<String>();

    public OptionMultiListAdapter2(Context context, List<String> datas) {
        super(context, datas);
    }

    /**
     * 获取选项下所有的值
     *
     * @return 选项下所有的值
     */
    public List<String> getSelectedOptions() {
        return mSelectedOptions;
    }


    /**
     * 执行点击效果
     *
     * @param position
     */
    @Override
    public void updateUI(int position) {
        // Positions past the end are ignored, and -1 empties the selection without adding "不限".
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            mSelectedOptions.clear();
        } else {
            String option = mDatas.get(position);

            // Picking "不限" leaves exactly ["不限"], even when it was already chosen, so it cannot be
            // toggled off directly.
            if ("不限".equals(option)) {
                mSelectedOptions.clear();
                mSelectedOptions.add(option);
            } else {

                // Example: from ["不限"], tapping "A" gives ["A"], and tapping "B" next gives
                // ["A","B"].
                if (mSelectedOptions.contains("不限")) {
                    mSelectedOptions.clear();
                }

                if (!mSelectedOptions.contains(option)) {
                    mSelectedOptions.add(option);

                } else {
                    mSelectedOptions.remove(option);
                    // Deselecting the last other option selects "不限" again: ["A"] plus a tap on
                    // "A" becomes [] and then ["不限"].
                    if (mSelectedOptions.size() == 0) {
                        mSelectedOptions.add("不限");
                    }
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 清除选中
     */
    public void clearSelect() {
        mSelectedOptions.clear();

        notifyDataSetChanged();
    }

    public void updateUI() {
        mPosition = -1;
        if (mSelectedOptions == null) {
            mSelectedOptions = new ArrayList<String>();
        } else {
            mSelectedOptions.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectData(List<String> datas) {
        if (datas != null && datas.size() > 0) {
            // Stores the caller's list itself, so later taps modify it. Null or empty input is
            // ignored.
            mSelectedOptions = datas;
            notifyDataSetChanged();
        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            convertView = textView;
            convertView
                    .setLayoutParams(new android.widget.AbsListView.LayoutParams(
                            android.widget.AbsListView.LayoutParams.MATCH_PARENT,
                            android.widget.AbsListView.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(0, padding, 0, padding);
        }
        String option = mDatas.get(position);
        TextView textView = (TextView) convertView;
        textView.setText(option);

        // Matched by text, so every row whose text equals a selected value is highlighted.
        if (mSelectedOptions.contains(option)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            textView.setBackgroundResource(R.drawable.rect_green_border_fill1);

        } else {
            textView.setTextColor(mContext.getResources().getColor(
                    R.color.textc));
            textView.setBackgroundResource(R.drawable.rect_gray_border2);
        }


        return convertView;
    }
}
