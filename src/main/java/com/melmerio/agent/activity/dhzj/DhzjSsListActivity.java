/*
 * Screen that shows the dhzj_list_activity layout with a pull-up list view. The inner ListAdapter
 * builds one dhzj_sslist_item row per position from TrackRecorderBean.DataBeanX.DataBean items.
 * initStr trims text to its first 10 characters.
 */
package com.melmerio.agent.activity.dhzj;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.TrackRecorderBean;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyPullUpListView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DhzjSsListActivity extends BaseActivity {

	@ViewInject(R.id.list)
	private MyPullUpListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dhzj_list_activity);
	}

	// First 10 characters of the text, or empty if it is not longer than 10
	private String initStr(String time) {
		// Example: "abcdefghijkl" gives "abcdefghij". A text of exactly 10 characters is not
		// longer than 10, so it gives "" rather than itself.
		if (!TextUtils.isEmpty(time) && time.length() > 10) {
			return time.substring(0, 10);
		}
		return "";
	}

	class ListAdapter extends BaseListAdapter {

		protected Context mContext;
		public List<TrackRecorderBean.DataBeanX.DataBean> mDatas;

		/**
		 * The raw List is assigned to the typed field without a check, so items must be DataBean
		 * objects; otherwise mDatas.get in getView throws ClassCastException.
		 */
		public ListAdapter(Context context, List mDatas) {
			super(context, mDatas);
			this.mContext = context;
			this.mDatas = mDatas;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder and a new row are built on every call; convertView is overwritten and
			// never reused.
			ViewHolder holder = new ViewHolder();
			// With a null root, the layout params declared on the row's root element are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.dhzj_sslist_item, null);
			// xUtils fills the holder's @ViewInject fields from the matching ids in the row just
			// inflated.
			x.view().inject(holder, convertView);
			convertView.setTag(holder);
			// position must be below mDatas.size(), otherwise get throws
			// IndexOutOfBoundsException.
			TrackRecorderBean.DataBeanX.DataBean dataBean = mDatas.get(position);
			PreferenceUtils.readStrConfig("location", mContext);
			return convertView;
		}

		@Override
		public void updateUI(int postion) {

		}

		/**
		 * Holds the row's five text views, bound by id through x.view().inject.
		 */
		class ViewHolder {

			@ViewInject(R.id.ssr)
			TextView ssr;

			@ViewInject(R.id.time)
			TextView time;

			@ViewInject(R.id.sssm)
			TextView sssm;
			
			@ViewInject(R.id.ljcl)
			TextView ljcl;
			
			@ViewInject(R.id.ycl)
			TextView ycl;

		}

	}
}
