/*
 * Shows community titles in a list of plain TextViews built in code and highlights one selected
 * row. updateUI stores the selection in mUpdatePos and redraws the list, and getSelectedPosition
 * and getSelectItem read it back. setDataSource resets the selection to -1 before the new data is
 * applied.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class CommunityPickerAdapter extends BaseListAdapter<Community> {

    /**
     * -1 means that no row is selected.
     */
    private int mUpdatePos = -1;

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public Community getSelectItem(){
       return  mDatas.get(mUpdatePos);
    }

    @Override
    public void setDataSource(List<Community> dataSource) {
        // Clearing the selection first keeps the old index from highlighting a row in the new
        // data.
        mUpdatePos = -1;
        super.setDataSource(dataSource);
    }

    public int getSelectedPosition(){
        return mUpdatePos;
    }

    public CommunityPickerAdapter(Context context, List<Community> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        if(root == null){
            root = new TextView(mContext);
            root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            root.setBackgroundResource(R.color.white);
            ((TextView)root).setTextSize(15);
            int d = DisplayUtil.dip2px(mContext, 10);
            root.setPadding(d, d, 0, d);
            ((TextView)root).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        // Text color is set on every bind, because a recycled TextView would otherwise keep the
        // theme color of a row selected earlier.
        if(pos == mUpdatePos){
            ((TextView)root).setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        }else {
        	((TextView)root).setTextColor(mContext.getResources().getColor(R.color.neirong));
        }
    	((TextView)root).setText(mDatas.get(pos).getTitle());
        return root;

    }
}
