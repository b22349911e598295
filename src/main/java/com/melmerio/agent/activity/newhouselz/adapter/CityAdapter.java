/*
 * Shows cities as centered text rows and tracks one selected row by index. updateUI records the
 * selection and redraws, getView highlights that row, and getSelectedCity maps the index back to
 * its entry. setDataSource clears the selection before swapping the list.
 */
package com.melmerio.agent.activity.newhouselz.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityEntity.Data> {

    public CityAdapter(Context context, List<CityEntity.Data> dataSource) {
        super(context, dataSource);
    }
    /**
     * Selected row, or -1 for none; it indexes mDatas, so it only matches entries of the list it
     * was set against.
     */
    private int mUpdatePos = -1;

    public CityEntity.Data getSelectedCity() {


        // Gives null when nothing is selected (-1) or the list is null or empty.
        if (mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0) {
            return mDatas.get(mUpdatePos);
        }

        return null;
    }
    public int getSelectedPosition() {
        return mUpdatePos;
    }
    @Override
    public void updateUI(int position) {
        mUpdatePos = position;
        notifyDataSetChanged();
    }

    @Override
    public void setDataSource(List<CityEntity.Data> dataSource)
    {
        // Cleared before the new list goes in, so an index chosen in the old list neither
        // highlights nor returns an entry of the new one.
        mUpdatePos = -1;
        super.setDataSource(dataSource);
    }
    @Override
    public List<CityEntity.Data> getDataSource()
    {
        return super.getDataSource();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TextView textView;
        // A recycled row is already a styled TextView, so the setup below runs only for newly
        // created rows.
        if (convertView != null)
        {
            textView = (TextView) convertView;
        }
        else
        {
            textView = new TextView(mContext);
            convertView = textView;
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);


            textView.setBackgroundResource(R.color.white);
            textView.setTextSize(14);
            int pad = DisplayUtil.dip2px(mContext, 10);
            int pad2 = DisplayUtil.dip2px(mContext, 12);
            textView.setPadding(0, pad, 0, pad);
            textView.setGravity(Gravity.CENTER);
        }

        // Colors are set on every bind because a recycled row may last have shown the selected
        // entry; these calls also replace the white background set at creation.
        if (position == mUpdatePos)
        {
            textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        else {
            textView.setTextColor(mContext.getResources().getColor(R.color.textc));
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
        }


        CityEntity.Data data = mDatas.get(position);
        textView.setText(data.name);
        return convertView;



    }
}
