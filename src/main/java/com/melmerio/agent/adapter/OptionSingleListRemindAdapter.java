/*
 * Backs a single-choice list of strings styled as tall cells with 15sp text and 30dp vertical
 * padding. mUpdatePos tracks the chosen row: updateUI toggles it, and reSet and setDataSource
 * clear it. getView gives that row white text on the bg_blueremind drawable.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class OptionSingleListRemindAdapter extends BaseListAdapter<String> {

	/**
	 * Selected row index, -1 meaning none.
	 */
	private int mUpdatePos = -1;

	public OptionSingleListRemindAdapter(Context context, List<String> list) {
		super(context, list);
	}

	public String getSelectedOption() {
		// Null when nothing is selected or the list is null or empty; otherwise the selected
		// string.
		return mUpdatePos >= 0 && mDatas != null && mDatas.size() != 0 ? mDatas.get(mUpdatePos) : null;
	}

	public void reSet() {
		mUpdatePos = -1;
		notifyDataSetChanged();
	}

	@Override
	public void updateUI(int mPosition) {
		// Tapping the chosen row a second time unselects it.
		if (this.mUpdatePos == mPosition) {
			this.mUpdatePos = -1;
		} else {
			this.mUpdatePos = mPosition;
		}
		notifyDataSetChanged();
	}

	@Override
	public void setDataSource(List<String> list) {
		// New data always starts with no selection.
		mUpdatePos = -1;
		super.setDataSource(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		// No line limit or ellipsis is set here, so long reminder text may wrap onto several
		// lines.
		if (convertView == null) {
			tv = new TextView(mContext);
			convertView = tv;
			tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15);
			int pad = DisplayUtil.dip2px(mContext, 30);
			tv.setPadding(0, pad, 0, pad);
		}

		String cate = mDatas.get(position);
		tv = (TextView) convertView;
		tv.setText(cate);
		// Both branches set the color and the background, since cells are reused between
		// positions.
		if (position == mUpdatePos) {
			tv.setTextColor(mContext.getResources().getColor(R.color.white));
			tv.setBackgroundResource(R.drawable.bg_blueremind);
		} else {
			tv.setTextColor(mContext.getResources().getColor(R.color.neirong));
			tv.setBackgroundResource(R.drawable.rect_gray_border);
		}
		return convertView;
	}

}
