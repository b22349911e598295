/*
 * Shows businesses as a multi-choice list: each tap toggles a business in a selection list, and
 * selected rows get accent text and a check icon. Position -1 clears the selection, updateUI0
 * replaces it with one business, and replacing the data empties it.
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
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterBusinessAdapter1 extends BaseListAdapter<Business>{

	/**
	 * Chosen businesses in tap order, matched through contains and remove, so matching depends on
	 * Business.equals.
	 */
	private List<Business> mSelectedBusiness = new ArrayList<>();

	public AreaFilterBusinessAdapter1(Context context, List<Business> datas) {
		super(context, datas);
	}

	public List<Business> getSelectedCommunity(){
		// Returns the live list rather than a copy, so callers see later toggles.
		return mSelectedBusiness;
	}

	@Override
	public void updateUI(int position) {
		// Positions past the end do nothing. For example, updateUI(-1) empties the selection and
		// updateUI(2) toggles the third business.
		if(position > mDatas.size() -1) {
			return;
		}

		if(position == -1) {
			mSelectedBusiness.clear();
		} else {
			Business business = mDatas.get(position);
			if(!mSelectedBusiness.contains(business)) {
				mSelectedBusiness.add(business);
			} else {
				mSelectedBusiness.remove(business);
			}
		}

		notifyDataSetChanged();
	}

    /**
     * Discards earlier choices and keeps only this one; it reads mDatas directly, so position must
     * be in range.
     */
    public void updateUI0(int position){
        mSelectedBusiness.clear();
        Business business = mDatas.get(position);
        mSelectedBusiness.add(business);
        notifyDataSetChanged();
    }
	
	@Override
	public void setDataSource(List<Business>  datas) {
		mSelectedBusiness.clear();
		super.setDataSource(datas);
	}

	@Override
	public List<Business> getDataSource() {
		return super.getDataSource();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			TextView tv = new TextView(mContext);
			convertView = tv;
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
			tv.setGravity(Gravity.LEFT);
			tv.setTextSize(14);
			int py = DisplayUtil.dip2px(mContext, 10);
			tv.setPadding(DisplayUtil.dip2px(mContext, 10), py, py, py);
			// Fixed one-line height, with an end ellipsis for long names.
			tv.setLines(1);
			tv.setSingleLine(false);
			tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		}

		Business business = mDatas.get(position);
		TextView tv = (TextView) convertView;
		tv.setText(business.getName());
		if (mSelectedBusiness.contains(business)) {
			tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            // The check icon sits at the right end; the else branch removes it because a recycled
            // row may still show it.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.mipmap.checked1, 0);
		}else {
			tv.setTextColor(mContext.getResources().getColor(R.color.textc));

            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    0, 0);
		}
		return convertView;
	}
}
