/*
 * Shows price range options as fixed 50dp rows and highlights the chosen one in the theme color.
 * mCategory picks the unit shown after the numbers, and each Range's f and t strings pick the
 * label wording. updateUI sets mUpdatePos, and setDataSource clears it.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * 用于价格范围选择的adapter
 */
public class PriceFilterAdapter extends BaseListAdapter<Range> {

	/**
	 * Listing category compared against fixed strings in getView to choose the unit. It can be
	 * changed later through setCategory, and the change shows on the next redraw.
	 */
	private String mCategory;
	private int mUpdatePos = -1;

	public PriceFilterAdapter(Context context, List<Range> list, String mCategory) {
		super(context, list);
		this.mCategory = mCategory;
	}
	
	public void setCategory(String mCategory){
		this.mCategory = mCategory;
	}


	@Override
	public void updateUI(int position) {
		// Sets the selection without toggling, so tapping the chosen range again keeps it chosen.
		this.mUpdatePos = position; 
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<Range> list) {
		// The highlight is cleared so a new range list starts with nothing chosen.
		mUpdatePos = -1;
		super.setDataSource(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			TextView label = new TextView(mContext);
			convertView = label;
			label.setGravity(Gravity.CENTER);
			label.setTextSize(15);
			label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 50)));
		}
		TextView label = (TextView) convertView;
		Range range = mDatas.get(position);

		// "万" is the default unit, so any category other than "出租" or "求租", including null, keeps
		// it; those two categories switch to "元".
		String unit = "万";
		if("出售".equals(mCategory) || "求购".equals(mCategory)){
			unit = "万";
		}else if("出租".equals(mCategory) || "求租".equals(mCategory)){
			unit = "元";
		}
		// "0" in f or t marks an open end. For example f="0", t="200" shows "200万以下"; f="100",
		// t="0" shows "100万以上"; both "0" shows the no_limit string; f="100", t="200" shows
		// "100-200万".
		if ("0".equals(range.f)) {
			if ("0".equals(range.t)) {
				label.setText(mContext.getString(R.string.no_limit));
			} else {
				label.setText(range.t + unit + "以下");
			}
		}else if("0".equals(range.t)){
			label.setText(range.f  + unit+"以上");
		} 
		else {
			label.setText(range.f + "-" + range.t + unit);
		}
		// Only the text color marks the selection, and both branches set it, so a recycled row
		// does not keep an old highlight.
		if (position == mUpdatePos) {
			label.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
		} else {
			label.setTextColor(mContext.getResources().getColor(R.color.grayfont));
		}
		return convertView;
	}

}
