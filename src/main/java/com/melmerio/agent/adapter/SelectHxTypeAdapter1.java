/*
 * Labels NewHouseHxType items the same way as SelectHxTypeAdapter, but marks selection only
 * through the text color, never the checked state or background.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.NewHouseHxType;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class SelectHxTypeAdapter1 extends BaseQuickAdapter<NewHouseHxType, BaseQuickViewHolder> {

    public SelectHxTypeAdapter1(int layoutResId, List<NewHouseHxType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, NewHouseHxType item) {
        if ("全部".equals(item.name)) {
            helper.setText(R.id.rb_baseinfo, item.name + "(" + item.size + ")");
        } else {
            helper.setText(R.id.rb_baseinfo, item.name + "室" + "(" + item.size + ")");
        }
        // A checked item gets wbgreencolor and any other gets blackfont1. Only the flag is read,
        // so toggling it shows no change until the item is bound again.
        if (item.isChecked()) {
            helper.setTextColor(R.id.rb_baseinfo,getContext().getResources().getColor(R.color.wbgreencolor));
        } else {
            helper.setTextColor(R.id.rb_baseinfo,getContext().getResources().getColor(R.color.blackfont1));
        }
    }
}
