/*
 * Binds picture entries into image cells, choosing the loader and the video or VR badge from each
 * entry's title. As in the listing adapter, isTp is read from the "if_open_tp_houzhui" preference
 * when the adapter attaches. It decides whether ordinary image URLs get the "!t800" suffix.
 */
package com.melmerio.agent.activity.newhouse.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class NewImageViewAdapter extends BaseQuickAdapter<PictureBean, BaseQuickViewHolder> {

    public NewImageViewAdapter(int layoutResId, List<PictureBean> data) {
        super(layoutResId, data);
    }
    private String index;
    public void setIndex(String index) {
        this.index = index;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (getContext() != null) {
            isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", getContext(), false);
        }
    }

    private boolean isTp = false;

    @Override
    protected void convert(BaseQuickViewHolder helper, PictureBean item) {

        // Titles are matched exactly. "视频" and "VR" load the sptp image with the matching badge.
        // "" shows the placeholder with no image, and "情报图片" loads the raw URL through
        // setPlaceGlideImage3. Any other title, including null, falls to the last branch.
        if ("视频".equals(item.getTitle())) {
            // Only this branch and the empty-title branch set the placeholder background before
            // loading.
            helper.setBackgroundResource(R.id.iv_house, R.mipmap.icon_placeholder);
            helper.setPlaceGlideVideoImage(getContext(), R.id.iv_house, item.sptp);
            helper.setVisible(R.id.imgvideo, true);
            helper.setVisible(R.id.imgvr, false);
        } else if ("VR".equals(item.getTitle())) {
            helper.setPlaceGlideVideoImage(getContext(), R.id.iv_house, item.sptp);
            helper.setVisible(R.id.imgvr, true);
            helper.setVisible(R.id.imgvideo, false);
        } else if ("".equals(item.getTitle())) {
            helper.setBackgroundResource(R.id.iv_house, R.mipmap.icon_placeholder);
            helper.setPlaceGlideVideoImage(getContext(), R.id.iv_house, null);
            helper.setVisible(R.id.imgvr, false);
            helper.setVisible(R.id.imgvideo, false);
        } else if ("情报图片".equals(item.getTitle())) {
            String rs = item.getUrl();
            helper.setPlaceGlideImage3(getContext(), R.id.iv_house, rs);
            helper.setVisible(R.id.imgvr, false);
            helper.setVisible(R.id.imgvideo, false);
        } else {
            String rs = "";
            // In the default branch, url "p.jpg" becomes "p.jpg!t800" unless isTp is true;
            // setPlaceGlideImage also receives the extra argument 2.
            if (isTp) {
                rs = item.getUrl();
            } else {
                rs = item.getUrl() + "!t800";
            }
            helper.setPlaceGlideImage(getContext(), R.id.iv_house, rs,2);
            helper.setVisible(R.id.imgvr, false);
            helper.setVisible(R.id.imgvideo, false);
        }
    }


}
