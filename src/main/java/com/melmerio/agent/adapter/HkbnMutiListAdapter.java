/*
 * Multi-select grid of option labels in which the "不限" alias is an exclusive choice: picking it
 * clears every other alias, and picking any other alias drops it. updateUI applies one tap, given
 * as a row position, to the list of selected alias strings. getView colours each row by whether
 * its alias is in that list, while the row shows its name. getSlect hands out the live list, and
 * reset or reset1 start a fresh selection with or without "不限".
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
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HkbnMutiListAdapter extends BaseListAdapter<BaseObject> {

    private int mPosition = -1;
    /**
     * Stores aliases rather than positions, so rows are matched to the selection by alias whenever
     * they are bound.
     */
    private List<String> mSelectedOptions = new ArrayList<>();

    public List<String> getSlect() {
        return mSelectedOptions;
    }

    public HkbnMutiListAdapter(Context context, List<BaseObject> datas) {
        super(context, datas);
    }

    /**
     * Restores the default state, in which only "不限" is selected.
     */
    public void reset() {
        mSelectedOptions.clear();
        mSelectedOptions.add("不限");

        notifyDataSetChanged();
    }

    public void reset1() {
        mSelectedOptions.clear();

        notifyDataSetChanged();
    }

    @Override
    public void updateUI(int positon) {

        this.mPosition = positon;
        // A position past the end returns without changing the selection or refreshing. -1 clears
        // the selection, also without refreshing.
        if (positon > mDatas.size() - 1) {
            return;
        }
        if (positon == -1) {
            mSelectedOptions.clear();
            return;
        }
        String alias = mDatas.get(mPosition).alias;
        LogUtil.i("dev_log", "alis=" + alias);

        // The JSON form of the selection is built only for the log line below.
        Gson gson = new Gson();
        String json = gson.toJson(mSelectedOptions);
        LogUtil.i("dev_log", "gson=" + json);

        // Worked example: with ["不限"] selected, tapping alias "A" removes "不限" and adds "A".
        // Tapping "A" again removes it, and because the list is then empty, "不限" is put back.
        if ("不限".equals(alias)) {
            mSelectedOptions.clear();
            mSelectedOptions.add(alias);
        } else {
            if (mSelectedOptions.contains("不限")) {
                for (int i = 0; i < mSelectedOptions.size(); i++) {
                    if (mSelectedOptions.get(i).equals("不限")) {
                        mSelectedOptions.remove(i);
                        break;
                    }
                }
            }

            // Copies of the tapped alias are removed here, and finding one marks this tap as a
            // deselect rather than a select.
            boolean isSelectedContainPosition = false;
            for (int i = 0; i < mSelectedOptions.size(); i++) {
                if (mSelectedOptions.get(i).equals(alias)) {
                    mSelectedOptions.remove(i);
                    isSelectedContainPosition = true;
                }
            }
            if (!isSelectedContainPosition) {
                mSelectedOptions.add(mDatas.get(mPosition).alias);
            } else {
                if (mSelectedOptions.size() == 0) {
                    mSelectedOptions.add("不限");
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setDataSources(List<BaseObject> datas) {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = new TextView(mContext);
            TextView tv = (TextView) convertView;
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(12);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            int pad = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, pad, 0, pad);
        }

        TextView tv = (TextView) convertView;
        BaseObject baseObject = mDatas.get(i);
        tv.setText(baseObject.name);
        tv.setBackgroundResource(R.drawable.rect_gray_hkb_border_unsel);
        // Selection is tested by alias while the label shows name, so two rows sharing an alias
        // are highlighted together.
        if (mSelectedOptions.contains(baseObject.alias)) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black2));
        }

        return convertView;
    }
}
