/*
 * Multi-select adapter over SourceTag items, keyed by tag name, with no exclusive option. updateUI
 * toggles the tapped tag's name in mSelectedOptions unless the tag is disabled, in which case a
 * toast chosen by its type explains why and nothing changes. getView marks the rows whose name is
 * selected, and setSelectData lets a caller preload the selection.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.SourceTag;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/***
 * 标签多选adapter，禁用的标签不可选
 */
public class ObjectMutiListAdapter6 extends BaseListAdapter<SourceTag> {

    public ObjectMutiListAdapter6(Context context, List<SourceTag> datas) {
        super(context, datas);
    }

    private List<String> mSelectedOptions = new ArrayList<>();

    public List<String> getSlect() {
        return mSelectedOptions;
    }

    /**
     * Null or empty input is ignored and the old selection is kept; otherwise the caller's list
     * becomes the selection itself, so later toggles modify that list.
     */
    public void setSelectData(List<String> data) {
        if (data != null && data.size() > 0) {
            mSelectedOptions = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1) {
            return;
        }
        // -1 clears every selected name.
        if (position == -1) {
            mSelectedOptions.clear();
        } else {
            SourceTag tags = mDatas.get(position);
            // Disabled tags are never toggled; the toast text depends on the type being
            // "community" or "permission", and any other type returns without a message.
            if (tags.disabled) {
                if ("community".equals(tags.type)) {
                    AlertToast(tags.name + "是楼盘属性，请联系公司管理员修改楼盘信息");
                }
                if ("permission".equals(tags.type)) {
                    AlertToast(tags.name + "暂无权限使用该标签");
                }
                return;
            }
            String option = tags.name;
            LogUtil.i("adapter_log", "opition=" + option);
            // Plain toggle: add the name when absent, remove it when present; remove(Object) is
            // the overload used because option is a String. Example: ["A"], tap B gives ["A",
            // "B"], then tap A gives ["B"].
            if (!mSelectedOptions.contains(option)) {

                mSelectedOptions.add(option);
            } else {

                mSelectedOptions.remove(option);
            }
            LogUtil.i("adapter_log", "nd=" + new Gson().toJson(mSelectedOptions));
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
            tv.setTextSize(12);
            tv.setMaxLines(1);
            int padding = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(0, padding, 0, padding);
        } else {
            tv = (TextView) convertView;
        }
        SourceTag object = mDatas.get(position);
        tv.setText(object.name);
        // Single line with a middle ellipsis keeps both ends of a long tag name visible.
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // Matching by name means tags with equal names are marked together.
        if (mSelectedOptions.contains(object.name)) {

            tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
        } else {

            tv.setTextColor(mContext.getResources().getColor(R.color.textc));
            tv.setBackgroundResource(R.drawable.rect_gray_border2);
        }
        return convertView;
    }
}
