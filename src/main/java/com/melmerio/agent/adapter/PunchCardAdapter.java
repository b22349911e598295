/*
 * Shows a list of places, each with a title and an address, and marks checked items with a
 * distinct text color and a check icon. When the list is empty it shows one placeholder row
 * instead. getCount decides whether the list is empty and stores the answer in a flag. getView
 * reads that flag only after calling getCount itself, so the flag always matches the list as it is
 * now. Rows are reused through a holder kept in each view's tag.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.AroundHouse;

import java.util.ArrayList;

public class PunchCardAdapter extends BaseAdapter {

    private ArrayList<AroundHouse.DataBean> list;
	/**
	 * Only getCount writes this. It is true when the list is empty and the single reported row is
	 * the placeholder.
	 */
	private Boolean isShowEmpty = false;
	private Context context;
    public PunchCardAdapter(ArrayList<AroundHouse.DataBean> mlist, Context mcontext) {

        this.list=mlist;
        this.context=mcontext;
    }

	@Override
	public int getCount() {
		// An empty list still reports one row so the placeholder has somewhere to draw. The list
		// must not be null.
		if(list.size()==0){
			isShowEmpty = true;
			return 1;
		}else{
			isShowEmpty = false;
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.punchcard_item, parent, false);
			holder.iv_checked = (ImageView) convertView.findViewById(R.id.iv_checked);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_empty = (TextView) convertView.findViewById(R.id.tv_empty);
			holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both tests are needed. A list with exactly one item also gives a count of 1, but the
		// flag is false then, so the real content is shown. Calling getCount here refreshes the
		// flag before it is read.
		if(getCount()==1&&isShowEmpty){
			holder.tv_empty.setVisibility(View.VISIBLE);
			holder.ll_content.setVisibility(View.GONE);
			// Returning here means the empty list is never indexed.
			return convertView;
		}else{
			holder.tv_empty.setVisibility(View.GONE);
			holder.ll_content.setVisibility(View.VISIBLE);
		}
		// A reused row keeps its old colors and icon visibility, so both branches set every styled
		// property.
		if(list.get(position).isChecked) {
			holder.tv_address.setTextColor(ContextCompat.getColor(context, R.color.select_text_color));
			holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.select_text_color));
			holder.iv_checked.setVisibility(View.VISIBLE);
		} else {
			holder.tv_address.setTextColor(ContextCompat.getColor(context, R.color.no_select_text_color));
			holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.no_select_text_color));
			holder.iv_checked.setVisibility(View.GONE);
		}
		holder.tv_address.setText(list.get(position).address);
		holder.tv_name.setText(list.get(position).title);

		return convertView;
	}

	class ViewHolder {
		ImageView iv_checked;
		TextView tv_address;
		TextView tv_name;
		TextView tv_empty;
		LinearLayout ll_content;
	}
}
