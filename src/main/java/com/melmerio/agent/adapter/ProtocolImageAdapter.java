/*
 * Shows a list of IntentPayInfo link images loaded through Glide, with an error placeholder when a
 * load fails. Each row's holder is filled by xUtils view injection from item_protocol_image.
 * Tapping an image starts KeyImgActivty, passing every url in the list under "url" and the tapped
 * position under "pos".
 */
package com.melmerio.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ProtocolImageAdapter extends BaseAdapter {

	private Context context;
	private List<IntentPayInfo.Data.Links> data;

	public ProtocolImageAdapter(Context context, List<IntentPayInfo.Data.Links> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The count comes straight from the list given to the constructor, and getItemId returns
		// the position itself.
		return data.size();
	}

	@Override
	public IntentPayInfo.Data.Links getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_protocol_image, null);
			// Fills the holder's @ViewInject fields from the inflated view, so imageView is the
			// view with id image.
			x.view().inject(holder, view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		String url = data.get(position).url;

		// An empty url cancels any earlier load on this ImageView and leaves it blank.
		if(!TextUtils.isEmpty(url)){
			// The url goes through PictureUtils.buildGlideUrl before loading; zhanweitu1 is shown
			// if the load fails.
			Glide.with(context).load(PictureUtils.buildGlideUrl(url))
					.error(R.mipmap.zhanweitu1).into(holder.imageView);
		} else {
			Glide.with(context).clear(holder.imageView);
		}

		// position is final so the listener can capture it; the listener is replaced on each bind,
		// so it always refers to the row shown.
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, KeyImgActivty.class);
				intent.putStringArrayListExtra("url", getUrls(data));
				intent.putExtra("pos", position);
				((Activity) context).startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * The same list instance is cleared and refilled on every tap and then handed to the Intent.
	 */
	ArrayList<String> imageUrls=new ArrayList<>();
	private ArrayList<String> getUrls(List<IntentPayInfo.Data.Links> data) {
		imageUrls.clear();
		// Copies each link's url in list order, so "pos" indexes the tapped image within this
		// list.
		for (IntentPayInfo.Data.Links links:data){
			imageUrls.add(links.url);
		}
		return imageUrls;
	}


	/**
	 * Non-static inner class holding the single ImageView that xUtils injects.
	 */
	class ViewHolder {
		@ViewInject(R.id.image)
		ImageView imageView;
	}
}
