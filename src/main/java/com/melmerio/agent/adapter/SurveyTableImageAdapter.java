/*
 * Shows a grid of SourceImage photos. Each cell comes from the item_survey_table_grid layout, its
 * views are filled by xUtils injection, and the holder is kept in the view's tag for reuse. Glide
 * loads each image from a URL built by PictureUtils and rounds its corners. The delete icon is
 * always hidden, and updateUI does nothing, so the grid only displays images.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SurveyTableImageAdapter extends BaseListAdapter<SourceImageResult.SourceImage> {

    /**
     * Glide options shared by every cell, so each load uses the same corner rounding.
     */
    private RequestOptions options;

    public SurveyTableImageAdapter(Context mContext, List<SourceImageResult.SourceImage> list) {
        super(mContext, list);

        options = new RequestOptions();
        // RoundedCorners takes a radius in pixels, so every photo gets 10px rounded corners.
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * The grid keeps no selection, so there is nothing to redraw.
     */
    @Override
    public void updateUI(int pos) {
        // do nothing
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SurveyTableImageAdapter.ViewHolder viewHolder = null;

        // A recycled cell already carries its injected holder in its tag. A new cell is inflated,
        // injected and tagged so later calls can reuse it.
        if (convertView != null) {
            viewHolder = (SurveyTableImageAdapter.ViewHolder) convertView.getTag();

        } else {
            viewHolder = new SurveyTableImageAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_survey_table_grid,
                    null);
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
        }

        // The delete icon is hidden on every bind, so it stays hidden in recycled cells too.
        viewHolder.imgDelete.setVisibility(View.GONE);
        SourceImageResult.SourceImage pImage = mDatas.get(position);

        // The placeholder icon shows until Glide finishes loading the image built from the item's
        // url.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(pImage.url)).apply(options).placeholder(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.delete)
        public ImageView imgDelete;
        @ViewInject(R.id.imgView_photo)
        public ImageView imgPhoto;
    }
}
