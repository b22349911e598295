/*
 * Shows District items as a single-choice list, with the choice held only as a row index in
 * mUpdatePos. updateUI stores the index and redraws, and getSelectedDistrict turns it back into an
 * item. setDataSource resets the index to -1 so it no longer points into the new list.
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

public class AreaFilterDistrictAdapter extends BaseListAdapter<District> {
	
	/**
	 * -1 means nothing is chosen; any other value is treated as an index into mDatas.
	 */
	private int mUpdatePos = -1;

	public AreaFilterDistrictAdapter(Context context, List<District> districts) {
		super(context, districts);
	}
	
	/**
	 * Returns null when nothing is chosen or the list is null or empty; otherwise the index must
	 * still be within range.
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

	/**
	 * Stores the position without a range check and redraws every row.
	 */
	@Override
	public void updateUI(int position) {
		mUpdatePos = position;
		notifyDataSetChanged();
	}
	
	public void setDataSource(List<District> datas) {
		mUpdatePos = -1;
		super.setDataSource(datas);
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
			tv.setTextSize(15f);
			int expand = DisplayUtil.dip2px(mContext, 10f);
			tv.setPadding(expand, expand, 0, expand);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			tv = (TextView) convertView;
		}
		// The chosen row gets the highlight text color and background, and every other row the
		// plain pair. Both branches set both values so reused views are repainted correctly.
		if (position == mUpdatePos) {
			tv.setTextColor(mContext.getResources()
					.getColor(R.color.dhzjcolor));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.background));
		} else {
			tv.setTextColor(mContext.getResources().getColor(
					R.color.txtcolor));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.line2));
		}
		tv.setText(mDatas.get(position).getName());
		return convertView;
	}

}
