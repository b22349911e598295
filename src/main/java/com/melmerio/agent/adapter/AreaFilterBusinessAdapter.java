/*
 * Shows businesses as a single-choice list of text rows. The chosen row is white with accent text,
 * and the other rows use a tinted background. updateUI sets the choice, getSelectedBusiness reads
 * it, and replacing the data clears it.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class AreaFilterBusinessAdapter extends BaseListAdapter<Business>{

	private int mUpdatePos = -1;

	public AreaFilterBusinessAdapter(Context context, List<Business> datas) {
		super(context, datas);
	}
	
	public Business getSelectedBusiness(){
		// Nothing chosen (-1) or an empty list yields null; otherwise the stored index is read
		// directly.
		if(mUpdatePos < 0 || mDatas == null || mDatas.size() == 0){
			return null;
		}
		return mDatas.get(mUpdatePos);
	}
	
	public int getSelectedPosition(){
		return mUpdatePos;
	}

	@Override
	public void updateUI(int position) {
		mUpdatePos = position;
		notifyDataSetChanged();
	}
	
	@Override
	public void setDataSource(List<Business> datas) {
		// Cleared before new data arrives so an old index does not select an unrelated business.
		mUpdatePos = -1;
		super.setDataSource(datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			TextView tv = new TextView(mContext);
			convertView = tv;
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			tv.setBackgroundResource(R.color.white);
			tv.setTextSize(15);
			int px = DisplayUtil.dip2px(mContext, 10);
			tv.setPadding(px, px, 0, px);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		
		TextView tv = (TextView) convertView;
		// Both colors are set on every call because a recycled row keeps the previous row's
		// colors.
		if(position == mUpdatePos) {
			tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			tv.setTextColor(mContext.getResources().getColor(R.color.txtcolor));
            tv.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
		}
		tv.setText(mDatas.get(position).getName());
		
		return convertView;
	}
}
