/*
 * Binds new-house listing rows for a RecyclerView with load-more support. When the adapter
 * attaches, it reads the "if_open_tp_houzhui" preference into isTp, which decides whether cover
 * URLs get the "!t200" suffix. Each row's index picks which of the item, item1 and ndata sections
 * is shown. The cover, badges, title, address, a joined summary line and two price texts are then
 * filled, with fallback text where fields are empty.
 */
package com.melmerio.agent.activity.newhouse.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more module to
 * this adapter.
 */
public class NewHouseListAdapter extends BaseQuickAdapter<GetNewHouseList.Data, BaseQuickViewHolder> implements LoadMoreModule {
    public NewHouseListAdapter() {
        super(R.layout.item_newhouse);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Without a context the field keeps its default false, so suffixed cover URLs are used.
        if (getContext() != null) {
            isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", getContext(), false);
        }
    }

    private boolean isTp = false;

    @Override
    protected void convert(BaseQuickViewHolder helper, GetNewHouseList.Data item) {
        // Index 1 shows none of item, item1 or ndata; 2 shows item1 only; 3 shows ndata only; any
        // other value shows item alone. item is toggled with setVisible while item1 and ndata use
        // setGone.
        if (item.index == 1) {
            helper.setVisible(R.id.item, false);
            helper.setGone(R.id.item1, true);
            helper.setGone(R.id.ndata, true);
        } else if (item.index == 2) {
            helper.setVisible(R.id.item, false);
            helper.setGone(R.id.item1, false);
            helper.setGone(R.id.ndata, true);
        } else if (item.index == 3) {
            helper.setGone(R.id.item, true);
            helper.setGone(R.id.item1, true);
            helper.setGone(R.id.ndata, false);
        } else {
            helper.setVisible(R.id.item, true);
            helper.setGone(R.id.item1, true);
            helper.setGone(R.id.ndata, true);
        }
        // With isTp false a cover_link of "a.jpg" loads "a.jpg!t200"; with isTp true the link is
        // used unchanged.
        if (isTp) {
            helper.setPlaceGlideVideoImage(getContext(), R.id.himage, item.cover_link);
        } else {
            helper.setPlaceGlideVideoImage(getContext(), R.id.himage, item.cover_link + "!t200");
        }
        if (!TextUtils.isEmpty(item.open_time)) {
            helper.setText(R.id.kpsj, "开盘：" + item.open_time);
        } else {
            helper.setText(R.id.kpsj, "开盘：暂无");
        }
        if (!TextUtils.isEmpty(item.sale_status)) {
            helper.setText(R.id.txtstatus, item.sale_status);
        } else {
            helper.setText(R.id.txtstatus, "");
        }
        // Video, VR and pinned badges are toggled both ways on every bind so a recycled row never
        // keeps another listing's badges. The pinned badge shows whenever is_top_time is
        // non-empty.
        if (item.is_video) {
            helper.setGone(R.id.imgvideo, false);
        } else {
            helper.setGone(R.id.imgvideo, true);
        }

        if (item.is_vr) {
            helper.setGone(R.id.imgvr, false);
        } else {
            helper.setGone(R.id.imgvr, true);
        }

        if (!TextUtils.isEmpty(item.is_top_time)) {
            helper.setGone(R.id.zhiding, false);
        } else {
            helper.setGone(R.id.zhiding, true);
        }

        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.htitle, item.title);
        } else {
            helper.setText(R.id.htitle, "");
        }

        if (!TextUtils.isEmpty(item.localtion)) {
            helper.setText(R.id.address, item.localtion);
        } else {
            helper.setText(R.id.address, "");
        }

        // Present parts are joined with " | ". For example, ownership "A", square_scope "80-120",
        // room_scope "2-3" and decoration "D" give "A | 80-120m² | 2-3室 | D". A square_scope of
        // "-" gets no m² unit, and an empty ownership_type leaves the line starting with " | ".
        String result = "";
        if (!TextUtils.isEmpty(item.ownership_type)) {
            result = result + item.ownership_type;
        }
        if (!TextUtils.isEmpty(item.square_scope)) {
            if ("-".equals(item.square_scope)) {
                result = result + " | " + item.square_scope;
            } else {
                result = result + " | " + item.square_scope + "m²";
            }

        }

        if (!TextUtils.isEmpty(item.room_scope)) {
            result = result + " | " + item.room_scope + "室";
        }

        if (!TextUtils.isEmpty(item.decoration_level)) {
            result = result + " | " + item.decoration_level;
        }
        helper.setText(R.id.data, result);

        if (!TextUtils.isEmpty(item.current_price)) {
            helper.setText(R.id.price, "均价" + item.current_price + "元/m²");
        } else {
            helper.setText(R.id.price, "均价暂无");
        }


        if (!TextUtils.isEmpty(item.total_price)) {
            helper.setText(R.id.price1, "约" + item.total_price + "万起");
        } else {
            helper.setText(R.id.price1, "总价暂无");
        }

    }
}
