/*
 * Lists all dynamic entries of a new-house project, received as the serializable "data" extra.
 * When the list is missing or empty, the empty image is shown in place of the list. DtAdapter
 * binds each entry's content and published date and recycles rows.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.utils.LogUtil;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseDtListActivity extends BaseActivity {

	@ViewInject(R.id.list)
	private ListView listView;
	@ViewInject(R.id.empty)
	private ImageView empty;

	private DtAdapter dtAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse_dt);

	}

	@Override
	public void init() {
		super.init();
		setTitleText("全部动态");

		// This is an unchecked cast; the caller must put a List of Dynamic under "data".
		List<NewHouseDetail.Data.Dynamic> data = (List<NewHouseDetail.Data.Dynamic>)getIntent().getSerializableExtra("data");
		// Null and zero-size lists both take the empty-image branch, so the adapter is only
		// created for a list with at least one entry.
		if(data !=null && data.size() !=0 ) {
			empty.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			LogUtil.i("devuser","size="+data.size());
			dtAdapter = new DtAdapter(mContext, data);
			listView.setAdapter(dtAdapter);
		}else{
			empty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void registerEvents() {
		super.registerEvents();
	}
	class DtAdapter extends BaseListAdapter<NewHouseDetail.Data.Dynamic>{

		/**
		 * Holds the holder of the row currently being bound; getView reassigns it on each call.
		 */
		ViewHolder viewHolder;
		public DtAdapter(Context context, List<NewHouseDetail.Data.Dynamic> list) {
			super(context, list);

		}

		@Override
		public void updateUI(int position) {

		}
		class ViewHolder{

			@ViewInject(R.id.data)
			TextView data;
			@ViewInject(R.id.time)
			TextView time;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View itemview;
			// A new row is inflated and its views injected through xUtils only when there is no
			// view to recycle; otherwise the holder comes from the tag.
			if (convertView == null) {
				itemview = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_dt, null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, itemview);
				itemview.setTag(viewHolder);
			}else {
				itemview = convertView;
				viewHolder = (ViewHolder)itemview.getTag();
			}

			NewHouseDetail.Data.Dynamic dynamic = mDatas.get(position);
			// A limit of 1000 lines lets long content wrap instead of being cut to the item
			// layout's line count.
			viewHolder.data.setMaxLines(1000);
			if(!TextUtils.isEmpty(mDatas.get(position).content)){
				viewHolder.data.setText(mDatas.get(position).content);
			}else{
				// Empty fields are set to "" explicitly so a recycled row does not keep the
				// previous entry's text.
				viewHolder.data.setText("");
			}

			if(!TextUtils.isEmpty(mDatas.get(position).published_date)){
				viewHolder.time.setText(mDatas.get(position).published_date);
			}else{
				viewHolder.time.setText("");
			}
			return itemview;
		}
	}
}
