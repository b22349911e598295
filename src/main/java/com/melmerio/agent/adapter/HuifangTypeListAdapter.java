/*
 * Shows a list of strings as centred TextViews 50dp high, built in code with no layout file. A
 * view is created and styled only when no recycled view is supplied, and its text is set on every
 * call.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class HuifangTypeListAdapter extends BaseListAdapter {

	protected Context mContext;
	/**
	 * The same list given to the base class; getView reads each row's text from here.
	 */
	private List<String> trackType;

	public HuifangTypeListAdapter(Context context, List<String> trackType) {
		super(context, trackType);
		this.trackType = trackType;
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Styling and size are applied only when the view is created; a recycled view keeps them.
		if (convertView == null) {
			TextView text = new TextView(mContext);
			text.setGravity(Gravity.CENTER);
			text.setTextColor(mContext.getResources().getColor(R.color.blackfont));
			// getDimension already returns scaled pixels, so COMPLEX_UNIT_PX stops the size from
			// being scaled a second time.
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_xlarge));
			// ListView children need AbsListView.LayoutParams. The 50dp height is converted to
			// pixels by DisplayUtil.dip2px.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 50));
			text.setLayoutParams(params);
			convertView = text;
		}
		// recycled views must show the text of the current position
		((TextView) convertView).setText(trackType.get(position));
		return convertView;
	}


	/**
	 * No-op override of the base class hook.
	 */
	@Override
	public void updateUI(int position) {

	}

}
