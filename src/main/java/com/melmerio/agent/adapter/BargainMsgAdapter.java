package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetBargainMsgResult;
import com.melmerio.agent.widget.GuideView;

import java.util.List;

/**
 * Bargain message rows: organization, time, house id, price with a unit chosen by type, sign date
 * and an unread marker.
 */
public class BargainMsgAdapter extends BaseListAdapter<GetBargainMsgResult.Data> {
	public final static int viewtype_normaldata = 0;
	public final static int viewtype_erpdata = 1;
	private final LayoutInflater inflater;

	private boolean firstUse;
	private GuideView guideView;


	public BargainMsgAdapter(Context context, List<GetBargainMsgResult.Data> msgs) {
		super(context, msgs);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Intentionally empty; positions drive no state in this adapter.
	 */
	@Override
	public void updateUI(int position) {

	}

	/**
	 * Must match the number of distinct values getItemViewType returns (0 and 1).
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}


	@Override
	public int getItemViewType(int position) {
		// Unread rows are type 0, and every other value is type 1. Calling equals on the literal
		// keeps a null if_read from throwing, and it lands in type 1.
		if ("未读".equals(mDatas.get(position).if_read)) {
			return viewtype_normaldata;
		} else {
			return viewtype_erpdata;
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Inflated with no parent, so the root's XML layout_* attributes are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bargain_msg, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A message may carry no bargain. The else branch then shows a placeholder row and blanks
		// every field so recycled values don't show through.
		final GetBargainMsgResult.Data.Bargain data = mDatas.get(position).bargain;
		if (data != null) {
			if (!TextUtils.isEmpty(data.org_name)) {
				holder.orgName.setText("[成交]  " + data.org_name);
			} else {
				holder.orgName.setText("[成交]  ");
			}
			if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
				holder.bargainTime.setText(mDatas.get(position).created_at);
			} else {
				holder.bargainTime.setText("");
			}
			if (!TextUtils.isEmpty(data.source_uuid)) {
				holder.houseUUId.setText(data.source_uuid);
			} else {
				holder.houseUUId.setText("");
			}
			if (!TextUtils.isEmpty(data.type)) {
				// A type containing 买卖 gets a 元 suffix. 租赁 and any other type get 元/月, e.g. price
				// "3000" becomes "3000元/月".
				if (data.type.contains("买卖")) {
					if (!TextUtils.isEmpty(data.price)) {
						holder.bargainPrice.setText(data.price + "元");
					} else {
						holder.bargainPrice.setText("");
					}
					holder.bargainType.setText("买卖");
				} else if (data.type.contains("租赁")) {
					if (!TextUtils.isEmpty(data.price)) {
						holder.bargainPrice.setText(data.price + "元/月");
					} else {
						holder.bargainPrice.setText("");
					}
					holder.bargainType.setText("租赁");
				} else {
					holder.bargainType.setText(data.type);
					if (!TextUtils.isEmpty(data.price)) {
						holder.bargainPrice.setText(data.price + "元/月");
					} else {
						holder.bargainPrice.setText("");
					}
				}
			} else {
				holder.bargainPrice.setText("");
				holder.bargainPrice.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			}
			if (!TextUtils.isEmpty(data.fixtured_at)) {
				// Only the first 10 characters of fixtured_at are shown.
				holder.signTime.setText(initDateTime(data.fixtured_at));
			} else {
				holder.signTime.setText("");
			}
			// The unread marker is visible only when if_read equals the unread literal. Empty or
			// null hides it.
			if (!TextUtils.isEmpty(mDatas.get(position).if_read)) {
				if (mDatas.get(position).if_read.equals("未读")) {
					holder.img_if_read.setVisibility(View.VISIBLE);
				} else {
					holder.img_if_read.setVisibility(View.GONE);
				}
			} else {
				holder.img_if_read.setVisibility(View.GONE);
			}
		} else {
			holder.signTime.setText("");
			holder.orgName.setText("无数据");
			if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
				holder.bargainTime.setText(mDatas.get(position).created_at);
			} else {
				holder.bargainTime.setText("");
			}
			holder.houseUUId.setText("");
			holder.bargainPrice.setText("");
			holder.bargainType.setText("");
			holder.bargainType.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			if (!TextUtils.isEmpty(mDatas.get(position).if_read)) {
				if (mDatas.get(position).if_read.equals("未读")) {
					holder.img_if_read.setVisibility(View.VISIBLE);
				} else {
					holder.img_if_read.setVisibility(View.GONE);
				}
			} else {
				holder.img_if_read.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Keeps the first 10 characters; a 19-character value returns characters 0–9. Null, empty or
	 * values of 10 characters or fewer come back unchanged.
	 */
	public String initDateTime(String s){
		if(!TextUtils.isEmpty(s)&&s.length()>10){
			return s.substring(0,10);
		}
		return s;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	public static class ViewHolder {
		public TextView orgName;
		public TextView bargainTime;
		public TextView bargainPrice;
		public TextView houseUUId;
		public TextView bargainType;
		public ImageView img_if_read;
		public TextView signTime;

		public ViewHolder(View view) {
			orgName = (TextView) view.findViewById(R.id.org_name);
			bargainTime = (TextView) view.findViewById(R.id.bargain_time);
			bargainPrice = (TextView) view.findViewById(R.id.bargin_price);
			houseUUId = (TextView) view.findViewById(R.id.house_uuid);
			bargainType = (TextView) view.findViewById(R.id.bargin_type);
			img_if_read = (ImageView) view.findViewById(R.id.img_if_read);
			signTime = (TextView) view.findViewById(R.id.sign_time);
		}
	}
}
