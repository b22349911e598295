/*
 * Shows HkbBusiness items as single-line TextViews, with each row's checked state held in the
 * item's own isSelected flag. updateUI toggles these flags, and an item whose id is -1 acts as an
 * exclusive "all" entry. updateUI0 keeps a separate one-item list that getSelectedCommunity
 * returns. getView reads only isSelected, so that list has no effect on what is drawn.
 * setDataSource empties the list before handing the new items to the base adapter.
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
import com.melmerio.agent.entity.HkbBusiness;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterBusinessAdapter2 extends BaseListAdapter<HkbBusiness> {
	/**
	 * Written only by updateUI0 and emptied by setDataSource; updateUI never changes it.
	 */
	private List<HkbBusiness> mSelectedBusiness = new ArrayList<HkbBusiness>();
	public AreaFilterBusinessAdapter2(Context context, List<HkbBusiness> businesses) {
		super(context, businesses);
	}
	public List<HkbBusiness> getSelectedCommunity() {
		return mSelectedBusiness;
	}

	/**
	 * A pos past the last index is ignored, and -1 changes no flags but still refreshes. Example
	 * with [all(id -1), A, B] and A checked: updateUI(0) checks "all" and clears A; a later
	 * updateUI(2) clears "all" and checks B.
	 */
	public void updateUI(int pos) {
		if (pos > mDatas.size() - 1) {
			return;
		}
		if (pos != -1) {
			HkbBusiness business = mDatas.get(pos);
			if(business.id == -1){//选择的是全部
				if(business.isSelected){
					business.isSelected = false;
				}else{
					business.isSelected = true;
				}
				// Unchecks every item whose id differs from the tapped one, so only the "all"
				// entry can stay checked after this branch.
				for (HkbBusiness business2 : mDatas) {
					if(business.id != business2.id){
						business2.isSelected = false;
					}
				}
			}else {
				// Treats index 0 as the "all" entry and unchecks it whenever a specific item is
				// toggled, so "all" and single picks never stay checked together.
				if(mDatas.get(0).isSelected){
					mDatas.get(0).isSelected = false;
				}
				if(business.isSelected){
					business.isSelected = false;
				}else{
					business.isSelected = true;
				}
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Replaces the kept list with exactly the item at pos, leaving every isSelected flag as it
	 * was; pos must be a valid index.
	 */
	public void updateUI0(int pos) {
		mSelectedBusiness.clear();
		HkbBusiness business = mDatas.get(pos);
		mSelectedBusiness.add(business);
		notifyDataSetChanged();
	}
	
	public void setDataSource(List<HkbBusiness> datas) {
		mSelectedBusiness.clear();
		super.setDataSource(datas);
	}
	public List<HkbBusiness> getDataSource() {
		return super.getDataSource();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		// Layout and styling are applied only when a view is first created; recycled views keep
		// them and get only text, color and icon below.
		if (convertView == null) {
			tv = new TextView(mContext);
			convertView = tv;
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(layoutParams);
			tv.setGravity(Gravity.LEFT);
			tv.setTextSize(14f);
			int expand = DisplayUtil.dip2px(mContext, 10f);
			int left = DisplayUtil.dip2px(mContext, 10f);
			tv.setPadding(left, expand, expand, expand);
			tv.setLines(1);
			tv.setSingleLine(false);
			tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		} else {
			tv = (TextView) convertView;
		}
		HkbBusiness business = mDatas.get(position);
		tv.setText(business.name);
		// Both branches set the color and the right-hand icon, so a recycled view never keeps the
		// checkmark of the row it showed before.
		if (business.isSelected) {
			tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.checked1, 0);
		} else {
			tv.setTextColor(mContext.getResources().getColor(R.color.textc));
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		return convertView;
	}

}
