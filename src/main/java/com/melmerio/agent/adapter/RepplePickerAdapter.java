/*
 * Lists search results as plain text rows with one selectable entry. The selected row is drawn in
 * the theme color and the others in the regular text color. updateUI records the chosen index and
 * redraws, and getSelectItem and getSelectedPosition read it back. setDataSource clears the
 * selection whenever the list is replaced.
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
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class RepplePickerAdapter extends BaseListAdapter<SearchReppleResult.Data> {

    /**
     * Index of the selected row, where -1 means no selection. getSelectItem must not be called
     * then, because mDatas.get(-1) throws.
     */
    private int mUpdatePos = -1;

    public RepplePickerAdapter(Context context, List<SearchReppleResult.Data> list){
        super(context, list);
    }

    @Override
    public void updateUI(int position) {
        mUpdatePos = position;
        notifyDataSetChanged();
    }

    public SearchReppleResult.Data getSelectItem(){

        return mDatas.get(mUpdatePos);
    }

    @Override
    public void setDataSource(List<SearchReppleResult.Data> list)
    {
        // The old index would point into the new list, so the selection is cleared before the data
        // is swapped.
        mUpdatePos = -1;
        super.setDataSource(list);
    }

    public int getSelectedPosition() {
        return mUpdatePos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are built in code on first use; reused rows only get their color and text updated
        // below.
        if (convertView == null) {

            TextView tv = new TextView(mContext);

            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));// 设置GridView的布局宽高值
            tv.setBackgroundResource(R.color.white);
            tv.setTextSize(15);

            int p = DisplayUtil.dip2px(mContext, 10);
            tv.setPadding(p, p, 0, p);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            convertView = tv;
        }

        TextView tv = (TextView) convertView;

        if (position == mUpdatePos)
        {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        }
        else
        {
            tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
        }

        SearchReppleResult.Data data = mDatas.get(position);
        // show_name is used when it is non-empty; otherwise name is shown.
        if(!TextUtils.isEmpty(data.show_name)) {
            tv.setText(data.show_name);

        }else {
            tv.setText(data.name);

        }

        return convertView;
    }
}
