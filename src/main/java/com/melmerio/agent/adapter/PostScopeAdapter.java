/*
 * Shows a list of BaseObject2 entries, each inflated from item_post_remind with a name label and a
 * close icon. The index passed to the constructor picks the mode: 1 shows the close icon, 2 hides
 * it. Tapping close removes that entry from mDatas and refreshes the list. updateUI does nothing
 * here.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.BaseObject2;

import java.util.List;

public class PostScopeAdapter extends BaseListAdapter<BaseObject2> {

	/**
	 * Display mode: 1 shows the close icon and 2 hides it. Other values leave the icon's
	 * visibility as it was in the inflated or recycled view.
	 */
	private int index;

	public PostScopeAdapter(Context context, List<BaseObject2> datas, int index) {
		super(context, datas);
		this.index = index;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the list item's root layout parameters are not taken
			// from the ListView.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post_remind, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final BaseObject2 data = mDatas.get(position);
		holder.post.setText(data.name);

		if (index == 1) {
			holder.close.setVisibility(View.VISIBLE);
		} else if (index == 2) {
			holder.close.setVisibility(View.GONE);
		}

		// A new listener is set on every bind, so it always captures the entry currently shown in
		// this cell.
		holder.close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// List.remove(Object) drops the first element equal to data, then the refresh
				// redraws the shorter list.
				mDatas.remove(data);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	@Override
	public void updateUI(int position) {

	}

	/**
	 * Caches the two child views so a recycled row skips findViewById.
	 */
	public static class ViewHolder {
		public View rootView;
		public ImageView close;
		public TextView post;

		public ViewHolder(View rootView) {
			this.rootView = rootView;

			this.close = (ImageView) rootView.findViewById(R.id.close);
			this.post = (TextView) rootView.findViewById(R.id.post);
		}
	}

}
