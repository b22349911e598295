/*
 * Multi-select option list that keeps the selection as values in mSelectedOptions and highlights
 * matching rows on each bind. When built from strings, taps go through updateUI, a plain toggle,
 * or through updateUI1, which keeps the "不限" entry apart from all others. When built from
 * BaseObject items, the names are shown, updateBaseObjectUI toggles each item's alias, and getView
 * matches rows by alias. setSelectData lets the caller preload a selection. resetDateSouce swaps
 * the items and can keep the selected values.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选字符串适配器
 */
public class OptionMultiListAdapter1 extends BaseListAdapter<String> {

    // 选中的选项值
    private List<String> mSelectedOptions;

    /**
     * Null in the string-list mode. When set, its names fill mDatas in the same order and its
     * aliases are what gets selected.
     */
    private List<BaseObject> mBaseObject;

    public OptionMultiListAdapter1(Context context, List<String> datas) {
        super(context, datas);
        mSelectedOptions = new ArrayList<String>();
    }

    /**
     * The unused String parameter keeps this signature apart from the other constructor, since
     * both list types erase to List.
     */
    public OptionMultiListAdapter1(String sss, Context context,
                                   List<BaseObject> datas) {
        super(context);
        if (datas == null) {
            mBaseObject = new ArrayList<BaseObject>();
        } else {
            mBaseObject = datas;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<String>();
        } else {
            mDatas.clear();
        }
        if (mSelectedOptions == null)
            mSelectedOptions = new ArrayList<String>();
        for (BaseObject object : mBaseObject) {
            mDatas.add(object.name);
        }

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
        // An index past the end is ignored, while -1 empties the selection.
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            mSelectedOptions.clear();
        } else {
            String option = mDatas.get(position);
            if (!mSelectedOptions.contains(option)) {
                mSelectedOptions.add(option);
            } else {
                mSelectedOptions.remove(option);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 执行点击效果
     *
     * @param position
     */
    public void updateUI1(int position) {
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            mSelectedOptions.clear();
        } else {
            String option = mDatas.get(position);

            // Choosing "不限" empties the selection, so it ends up alone: ["A","B"] becomes ["不限"].
            // Choosing it again gives ["不限"] once more, because the clear runs before the toggle.
            if ("不限".equals(option)) {
                mSelectedOptions.clear();
            } else {
                // Choosing any other option while "不限" is selected drops "不限" first: ["不限"] plus
                // "B" gives ["B"]. Tapping "B" again then leaves an empty list.
                if (mSelectedOptions.contains("不限")) {
                    mSelectedOptions.clear();
                }
            }

            if (!mSelectedOptions.contains(option)) {
                mSelectedOptions.add(option);
            } else {
                mSelectedOptions.remove(option);
            }
        }
        notifyDataSetChanged();
    }

    public void updateBaseObjectUI(int position) {
        // Updated even when the range check below rejects the position.
        mPosition = position;
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            mSelectedOptions.clear();
            return;
        }
        String option = mDatas.get(mPosition);
        // A missing alias is stored as "", so every item without an alias shares one selected
        // state.
        String alias = mBaseObject.get(mPosition).alias;
        boolean isHas = false;
        // Removes the alias if it is already chosen, and the flag then stops it from being added
        // back, which makes the tap a deselect.
        for (int i = 0; i < mSelectedOptions.size(); i++) {
            if (mSelectedOptions.get(i).equals(alias == null ? "" : alias)) {
                isHas = true;
                mSelectedOptions.remove(i);
            }
        }
        if (!isHas) {
            // Selects only when the displayed name at this index still belongs to the item at the
            // same index.
            if (mBaseObject.get(mPosition).name.equals(option)) {
                if (alias == null) {
                    mSelectedOptions.add("");
                } else {
                    mSelectedOptions.add(mBaseObject.get(mPosition).alias);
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
        // Forgets the last tapped position and empties the selection.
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
            // The caller's list becomes the selection itself, so later taps change that same list.
            // A null or empty list is ignored and the current selection stays.
            mSelectedOptions = datas;
            notifyDataSetChanged();
        }


    }

    public void resetDateSouce(List<BaseObject> datas, boolean isClear) {
        if (datas == null) {
            mBaseObject = new ArrayList<BaseObject>();
        } else {
            mBaseObject = datas;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<String>();
        }
        mDatas.clear();
        if (mSelectedOptions == null) {
            mSelectedOptions = new ArrayList<String>();
        } else {
            // Keeping the selection works across a swap because values, not positions, are stored.
            if (isClear) {
                mSelectedOptions.clear();
            }
        }
        for (BaseObject object : mBaseObject) {
            mDatas.add(object.name);
        }
        notifyDataSetChanged();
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
        // String-list mode matches rows by their text.
        if (mBaseObject == null) {
            if (mSelectedOptions.contains(option)) {
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textc));
                textView.setBackgroundResource(R.drawable.rect_gray_border2);
            }
        }
        // BaseObject mode runs only when both lists are the same length, so each position finds
        // its own alias.
        if (mBaseObject != null && mDatas != null && mBaseObject.size() == mDatas.size()) {
            option = mBaseObject.get(position).alias;
            if (option == null) {
                option = "";
            }
            LogUtil.i("alias", option);
            if (mSelectedOptions.contains(option)) {
                textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                textView.setBackgroundResource(R.drawable.rect_green_border_fill1);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textc));
                textView.setBackgroundResource(R.drawable.rect_gray_border2);
            }
        }

        return convertView;
    }
}
