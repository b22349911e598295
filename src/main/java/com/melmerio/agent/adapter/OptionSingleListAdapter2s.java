/*
 * Backs a single-choice list of strings whose text size is supplied by the caller. mUpdatePos
 * holds the selected index. updateUI toggles it, updateUI1 sets it, and reSet and setDataSource
 * clear it. getView highlights the row at that index.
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
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class OptionSingleListAdapter2s extends BaseListAdapter<String> {

	private int mUpdatePos = -1;
	/**
	 * Text size handed to TextView.setTextSize(float), which reads it as scaled pixels.
	 */
	private float size;

	public OptionSingleListAdapter2s(Context context, List<String> list,float size) {
		super(context, list);
		this.size=size;
	}

	public String getSelectedOption() {
		// Returns the selected string, or null when nothing is selected or the list is null or
		// empty.
		return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos) : null;
	}

	public void reSet() {
		mUpdatePos = -1;
		notifyDataSetChanged();
	}

	@Override
	public void updateUI(int position) {
		// Choosing the current row again clears the selection; choosing any other row moves it
		// there.
		if (this.mUpdatePos == position) {
			this.mUpdatePos = -1;
		} else {
			this.mUpdatePos = position;
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets the selection directly with no toggle, so repeating the same position keeps it
	 * selected.
	 */
	public void updateUI1(int position) {
		this.mUpdatePos = position;
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<String> list) {
		// Reset before new data so the highlight does not land on a row that now holds different
		// text.
		mUpdatePos = -1;
		super.setDataSource(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if (convertView == null) {
			tv = new TextView(mContext);
			convertView = tv;
			tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			tv.setGravity(Gravity.CENTER);
			// The size is applied only when a cell is created, so a recycled cell keeps the size
			// it was built with.
			tv.setTextSize(size);
			int pad = DisplayUtil.dip2px(mContext, 10);
			tv.setPadding(0, pad, 0, pad);
			tv.setLines(1);
			tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		}

		String cate = mDatas.get(position);
		tv = (TextView) convertView;
		tv.setText(cate);
		// Each cell gets both its color and its background on every bind, so a reused cell loses
		// its previous state.
		if (position == mUpdatePos) {
			tv.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
			tv.setBackgroundResource(R.drawable.rect_green_border_fill1);
		} else {
			tv.setTextColor(mContext.getResources().getColor(R.color.textc));
			tv.setBackgroundResource(R.drawable.rect_gray_border2);
		}
		return convertView;
	}
}
