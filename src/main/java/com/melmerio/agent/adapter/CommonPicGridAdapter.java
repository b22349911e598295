/*
 * Binds each picture link in the list to the image of one grid cell.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

/**
 * Grid of pictures given by their links; the host grid handles taps.
 */
public class CommonPicGridAdapter extends BaseListAdapter<String> {

    public CommonPicGridAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the item root's layout_ attributes are ignored; a recycled
            // convertView skips inflation.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_grid_pic, null);
        }
        ImageView image = convertView.findViewById(R.id.image);
        // The link passes through PictureUtils.buildGlideUrl before loading, and a failed load
        // shows icon_placeholder.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position)))
                .error(R.mipmap.icon_placeholder).into(image);
        return convertView;
    }
}
