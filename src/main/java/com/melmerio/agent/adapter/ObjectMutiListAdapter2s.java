/*
 * Multi-select adapter over BaseObject items keyed by alias, with a row text size chosen by the
 * caller. updateUI toggles the tapped alias in mSelectedOptions and keeps "不限" exclusive of every
 * other alias. getView shows each name and marks the rows whose alias is selected, while getSlect
 * and reset expose and restore the selection.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 多选adapter，“不限”与其他选项互斥，字号可设置
 */
public class ObjectMutiListAdapter2s extends BaseListAdapter<BaseObject> {

    private int mPosition = -1;
    /**
     * Text size passed to TextView.setTextSize, which treats a bare float as scaled pixels (sp).
     */
    private float size;
    public ObjectMutiListAdapter2s(Context context, List<BaseObject> datas, float size) {
        super(context, datas);
        this.size=size;
    }

    /**
     * Aliases of the selected items; starts empty, so nothing is marked at first.
     */
    private List<String> mSelectedOptions = new ArrayList<>();

    /**
     * Returns the live list, so a caller that edits it changes the marked rows.
     */
    public List<String> getSlect() {
        return mSelectedOptions;
    }

    public void reset() {
        mSelectedOptions.clear();
        mSelectedOptions.add("不限");
        notifyDataSetChanged();
    }

    @Override
    public void updateUI(int position) {
        this.mPosition = position;
        // Positions above the last index are ignored, but mPosition keeps the value.
        if (position > mDatas.size() - 1) {
            return;
        }
        if (position == -1) {
            mSelectedOptions.clear();
            return;
        } else {
            String option = mDatas.get(mPosition).alias;
            // Choosing "不限" replaces the whole selection with it alone.
            if ("不限".equals(option)) {
                mSelectedOptions.clear();
                mSelectedOptions.add(option);
            } else {
                if (mSelectedOptions.contains("不限")) {
                    for (int i = 0; i < mSelectedOptions.size(); i++) {
                        if (mSelectedOptions.get(i).equals("不限")) {

                            mSelectedOptions.remove(i);
                            break;
                        }
                    }
                }
                // The loop removes the alias if it is present and flags it. The alias is then
                // either added as new or, if that removal emptied the list, "不限" is restored.
                // Example: ["B"], tap B gives ["不限"]; ["不限"], tap B gives ["B"].
                boolean hasAdd = false;
                for (int i = 0; i < mSelectedOptions.size(); i++) {
                    if (mSelectedOptions.get(i).equals(option)) {

                        mSelectedOptions.remove(i);
                        hasAdd = true;
                    }
                }
                if (!hasAdd) {

                    mSelectedOptions.add(mDatas.get(mPosition).alias);
                } else {
                    if (mSelectedOptions.size() == 0) {
                        mSelectedOptions.add("不限");
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setDataSources(List<BaseObject> datas) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = null;
        if (convertView == null) {
            tv = new TextView(mContext);
            convertView = tv;
            tv.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                    ListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            // size applies only to newly built views, and since no method changes it after
            // construction, every row uses the same size.
            tv.setTextSize(size);
            tv.setMaxLines(1);
            int padding = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, padding, 0, padding);
        } else {
            tv = (TextView) convertView;
        }
        BaseObject object = mDatas.get(position);
        tv.setText(object.name);

        if (mSelectedOptions.contains(object.alias)) {

            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
        } else {

            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
