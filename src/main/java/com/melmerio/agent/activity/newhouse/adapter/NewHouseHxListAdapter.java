/*
 * Binds each house-type entry of a new-house detail into a recycled row. It loads the first
 * picture of the entry's params list and joins the room, hall and toilet counts into one type
 * label. It then fills the sale status, building area, total price and direction text views.
 */
package com.melmerio.agent.activity.newhouse.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class NewHouseHxListAdapter extends BaseQuickAdapter<NewHouseDetail.Data.HouseType, BaseQuickViewHolder> {
    public NewHouseHxListAdapter(int layoutResId, List<NewHouseDetail.Data.HouseType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, NewHouseDetail.Data.HouseType item) {
        // Only the first params entry supplies the picture; an absent or empty list passes null so
        // the helper shows its placeholder instead of an earlier row's image.
        if (item.params != null && item.params.size() > 0) {
            helper.setPlaceGlideVideoImage(getContext(), R.id.img, item.params.get(0).img_url);
        } else {
            helper.setPlaceGlideVideoImage(getContext(), R.id.img, null);
        }
        // Each present count gets its own suffix and empty ones are skipped, so room "3", hall "2"
        // and an empty toilet give "3室2厅".
        String at = "";
        if (!TextUtils.isEmpty(item.room)) {
            at = at + item.room + "室";
        }
        if (!TextUtils.isEmpty(item.hall)) {
            at = at + item.hall + "厅";
        }
        if (!TextUtils.isEmpty(item.toilet)) {
            at = at + item.toilet + "卫";
        }
        if (!TextUtils.isEmpty(at)) {
            helper.setText(R.id.type, at);
        } else {
            // Empty fields are written as "" rather than left alone, since a recycled row would
            // otherwise keep the prior item's text.
            helper.setText(R.id.type, "");
        }
        if (!TextUtils.isEmpty(item.sale_status)) {
            helper.setText(R.id.status, item.sale_status);
        } else {
            helper.setText(R.id.status, "");
        }
        if (!TextUtils.isEmpty(item.building_area)) {
            helper.setText(R.id.mj, "建面约" + item.building_area + "m²");
        } else {
            helper.setText(R.id.mj, "");
        }

        if (!TextUtils.isEmpty(item.total_price)) {
            helper.setText(R.id.price, "约" + item.total_price + "万/套");
        } else {
            helper.setText(R.id.price, "");
        }
        if (!TextUtils.isEmpty(item.direction)) {
            helper.setText(R.id.direction, item.direction);
        } else {
            helper.setText(R.id.direction, "");
        }
    }
}
