/*
 * Fills reused list rows from KfdEntity.Data. Each row's views are found once through xUtils
 * injection into a ViewHolder stored as the row's tag. The cover is loaded with Glide and falls
 * back to a placeholder picture. The category label shows only when a category is given, and its
 * background depends on that text.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Rows of viewing lists (看房单): cover, category label (出租 green, else blue), title, number of
 * houses and update time.
 */
public class KfdAdapter extends BaseListAdapter<KfdEntity.Data> {

    public KfdAdapter(Context context, List<KfdEntity.Data> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and injected; a recycled row brings its ViewHolder in its
        // tag, so no view lookup repeats.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kfd, null);
            viewHolder = new ViewHolder();
            // x.view().inject fills each @ViewInject field of the holder with the view of that id
            // under convertView.
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KfdEntity.Data data = mDatas.get(position);
        // If the cover fails to load, Glide shows the zhanweitu1 picture in its place.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(data.cover_image)).error(R.mipmap.zhanweitu1).into(viewHolder.photo);
        if (!TextUtils.isEmpty(data.category)) {
            viewHolder.category.setVisibility(View.VISIBLE);
            viewHolder.category.setText(data.category);
            viewHolder.category.setBackgroundResource("出租".equals(data.category) ? R.drawable.bg_green1 : R.drawable.bg_blue0);
        } else {
            // Hiding the label must be done here too, because a recycled row may still show the
            // label of an earlier item.
            viewHolder.category.setVisibility(View.GONE);
        }
        viewHolder.kfd.setText(data.title);
        // A null id list counts as 0, so three ids show "3房源".
        viewHolder.data1.setText((data.source_ids == null ? 0 : data.source_ids.size()) + "房源");
        viewHolder.data3.setText(data.updated_at + "更新");
        return convertView;
    }

    /**
     * Inner, non-static holder whose fields are set by injection, not by code in this class.
     */
    class ViewHolder {
        @ViewInject(R.id.photo)
        ImageView photo;
        @ViewInject(R.id.category)
        TextView category;
        @ViewInject(R.id.kfd)
        TextView kfd;
        @ViewInject(R.id.data1)
        TextView data1;
        @ViewInject(R.id.data3)
        TextView data3;
    }
}
