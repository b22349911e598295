package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * Same single-choice list as the announcement sub-type list, but over BaseObject items showing
 * their name. updateUI records the chosen index in the inherited mPosition and redraws so getView
 * can color that row.
 */
public class MsgFilterSubTypeAdapter1 extends BaseTextListAdapter<BaseObject> {
	
	public MsgFilterSubTypeAdapter1(Context context, List<BaseObject> mDatas) {
		super(context, mDatas);
	}

	@Override
	public void updateUI(int position) {
		// An index outside the list matches no row, so nothing is highlighted.
		mPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			// The row is a TextView built in code, with 10dp vertical padding converted via
			// DisplayUtil.dip2px and twice that on the left.
			textView = new TextView(mContext);
			textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			textView.setBackgroundResource(R.color.white);
			textView.setTextSize(15);
			int padding = DisplayUtil.dip2px(mContext, 10);
			textView.setPadding(2 * padding, padding, 0, padding);
			textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			convertView = textView;
		} else {
			textView = (TextView) convertView;
		}

		// Both branches set the color so a recycled row doesn't keep a stale highlight.
		if (position == mPosition) {
			textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
		}
		textView.setText(mDatas.get(position).name);

		return convertView;
	}
}
