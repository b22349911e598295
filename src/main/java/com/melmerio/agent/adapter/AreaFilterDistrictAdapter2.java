/*
 * Shows HkbDistrict items as centered rows with two separate kinds of state. mUpdatePos marks one
 * current row, set by updateUI or updateUI1. Each item's isSelected flag, set by setSelected and
 * setCancelSelect, marks rows that are picked. getView gives the current row a white background
 * and colors every other row by its flag. setDataSource resets only the current row, because the
 * flags live on the items.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.HkbDistrict;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterDistrictAdapter2 extends BaseListAdapter<HkbDistrict> {
	
	private int mUpdatePos = -1;
	private List<HkbDistrict> mSelectedDistrict = new ArrayList<HkbDistrict>();

	public AreaFilterDistrictAdapter2(Context context, List<HkbDistrict> districts) {
		super(context, districts);
	}
	
	/**
	 * Returns null when no row is current or the list is null or empty.
	 */
	public HkbDistrict getSelectedDistrict() {
		if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) {
			return null;
		}
		return mDatas.get(mUpdatePos);
	}
	
	public int getSelectedPosition() {
		return mUpdatePos;
	}

	/**
	 * Ignores positions past the last index; for example, with 3 items updateUI(5) leaves the
	 * current row unchanged.
	 */
	@Override
	public void updateUI(int position) {
		if (position > mDatas.size() - 1) {
			return;
		}
		mUpdatePos = position;
		notifyDataSetChanged();
	}
	/**
	 * Same as updateUI but without the upper-bound check, so the caller must pass a valid index or
	 * -1.
	 */
	public void updateUI1(int position) {
		mUpdatePos = position;
		notifyDataSetChanged();
	}
	/**
	 * Changes only the item's flag, not mUpdatePos; index must be in range.
	 */
	public void setSelected(int index){
		mDatas.get(index).isSelected = true;
		notifyDataSetChanged();
	}
	public void setCancelSelect(int index){
		mDatas.get(index).isSelected = false;
		notifyDataSetChanged();
	}
	
	public void setDataSource(List<HkbDistrict> datas) {
		mUpdatePos = -1;
		super.setDataSource(datas);
	}
	public List<HkbDistrict> getDataSource() {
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
		HkbDistrict district = mDatas.get(position);
		// The current row always shows the highlight color, whatever its flag. Other rows use the
		// highlight color only when their flag is set, and always use the second background.
		if (position == mUpdatePos) {
			tv.setTextColor(mContext.getResources()
					.getColor(R.color.dhzjcolor));
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			if(district.isSelected){
				tv.setTextColor(mContext.getResources().getColor(
						R.color.dhzjcolor));
			}else {
				tv.setTextColor(mContext.getResources().getColor(
						R.color.textc));
			}
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
		}
		tv.setText(district.name);
		return convertView;
	}

}
