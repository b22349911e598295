package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetAnnouncementOptionsResult;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

/**
 * Single-choice list of announcement sub-type options, where each row is a plain TextView showing
 * the option's key and the selected row is drawn in a highlight color. updateUI stores the chosen
 * index in the inherited mPosition and redraws, so getView colors that row.
 */
public class MsgFilterSubTypeAdapter extends BaseTextListAdapter<GetAnnouncementOptionsResult.AnnouncementType.Option> {
	
	public MsgFilterSubTypeAdapter(Context context, List<GetAnnouncementOptionsResult.AnnouncementType.Option> mDatas) {
		super(context, mDatas);
	}

	@Override
	public void updateUI(int position) {
		// Any index is accepted; one outside the list matches no row, so no row is highlighted.
		mPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			// Rows are built in code: 10dp of padding, converted by DisplayUtil.dip2px, on top and
			// bottom, twice that on the left, and none on the right.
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

		// The text color is set in both branches so a recycled row loses an old highlight.
		if (position == mPosition) {
			textView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
		} else {
			textView.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
		}
		textView.setText(mDatas.get(position).key);

		return convertView;
	}
}
