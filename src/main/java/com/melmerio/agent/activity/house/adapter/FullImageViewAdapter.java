/*
 * Binds each PictureBean to a full-image row, choosing by the item's title which URL goes into
 * iv_house and which overlay icon shows. A title of "视频" loads the sptp field with the imgvideo
 * overlay. "VR全景图" loads getUrl() with the imgvr overlay. An empty title shows only the
 * placeholder, and any other title loads list_url with both overlays hidden.
 */
package com.melmerio.agent.activity.house.adapter;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class FullImageViewAdapter extends BaseQuickAdapter<PictureBean, BaseQuickViewHolder> {

    private Handler mHandler;

    public FullImageViewAdapter(int layoutResId, List<PictureBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseQuickViewHolder helper, PictureBean item) {
        // Literal-first equals means a null title matches none of the named cases and falls
        // through to the final list_url branch.
        if ("视频".equals(item.getTitle())) {
            helper.setBackgroundResource(R.id.iv_house, R.mipmap.icon_placeholder);
            helper.setGone(R.id.iv_house, false);
            String backgroundB = item.sptp;
            helper.setGlideImage(getContext(), R.id.iv_house, backgroundB);
            helper.setVisible(R.id.imgvideo, true);
            helper.setVisible(R.id.imgvr, false);
        } else if ("VR全景图".equals(item.getTitle())) {
            helper.setPlaceGlideImage(getContext(), R.id.iv_house, item.getUrl(),1);
            helper.setGone(R.id.imgvr, false);
            helper.setGone(R.id.imgvideo, true);
            helper.setGone(R.id.iv_house, false);
        } else if ("".equals(item.getTitle())) {
            // Every branch sets both overlays and iv_house, because a recycled row keeps whatever
            // the previous item left. Here the drawable is also cleared so an earlier image does
            // not stay over the placeholder.
            helper.setBackgroundResource(R.id.iv_house, R.mipmap.icon_placeholder);
            helper.setImageDrawable(R.id.iv_house, null);
            helper.setGone(R.id.iv_house, false);
            helper.setGone(R.id.imgvr, true);
            helper.setGone(R.id.imgvideo,true);
        } else {
            String list_url = item.list_url;
            helper.setPlaceGlideImage(getContext(), R.id.iv_house, list_url,2);
            helper.setGone(R.id.imgvr, true);
            helper.setGone(R.id.imgvideo, true);
            helper.setGone(R.id.iv_house, false);
        }
    }
}
