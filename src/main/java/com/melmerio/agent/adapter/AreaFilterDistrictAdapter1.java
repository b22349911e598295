/*
 * Shows District items as a single-choice list of centered rows, with the choice held as a row
 * index in mUpdatePos. updateUI stores the index and redraws, and getSelectedDistrict maps it back
 * to an item. setDataSource resets the choice to -1 when the items are replaced. getDataSource
 * passes straight through to the base adapter.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class AreaFilterDistrictAdapter1 extends BaseListAdapter<District> {
	
	/**
	 * -1 means no choice; other values index mDatas.
	 */
	private int mUpdatePos = -1;

	public AreaFilterDistrictAdapter1(Context context, List<District> districts) {
		super(context, districts);
	}
	
	/**
	 * Returns null for no choice or an empty or null list; a stored index past the end is not
	 * checked here.
	 */
	public District getSelectedDistrict() {
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		}
		return mDatas.get(mUpdatePos);
	}
	
	public int getSelectedPosition() {
		return mUpdatePos;
	}

	@Override
	public void updateUI(int position) {
		mUpdatePos = position;
		notifyDataSetChanged();
	}
	
	/**
	 * The old index is dropped because it would point at a different district in the new list.
	 */
	public void setDataSource(List<District> datas) {
		mUpdatePos = -1;
		super.setDataSource(datas);
	}
	public List<District> getDataSource() {
		return super.getDataSource();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		if (convertView == null) {
			tv = new TextView(mContext);
			convertView = tv;
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT,
					AbsListView.LayoutParams.FILL_PARENT);
			tv.setLayoutParams(layoutParams);
			tv.setBackgroundResource(R.color.white);
			tv.setTextSize(14f);
			int expand = DisplayUtil.dip2px(mContext, 10f);
			tv.setPadding(0, expand, 0, expand);
			tv.setGravity(Gravity.CENTER);
		} else {
			tv = (TextView) convertView;
		}
		// The chosen row uses the highlight text color on white, and the rest use plain text on
		// the other background. Both values are set every time because views are recycled.
		if (position == mUpdatePos) {
			tv.setTextColor(mContext.getResources()
					.getColor(R.color.dhzjcolor));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			tv.setTextColor(mContext.getResources().getColor(
					R.color.textc));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
		}
		tv.setText(mDatas.get(position).getName());
		return convertView;
	}

}
