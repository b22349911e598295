/*
 * Binds NewHouseHxType items to the view rb_baseinfo, labelling each one with its name and size
 * and styling it as checked or unchecked.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.NewHouseHxType;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class SelectHxTypeAdapter extends BaseQuickAdapter<NewHouseHxType, BaseQuickViewHolder> {

    public SelectHxTypeAdapter(int layoutResId, List<NewHouseHxType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, NewHouseHxType item) {
        // The label is "name(size)" for "全部" and "name室(size)" otherwise; for example, name "2"
        // with size 5 gives "2室(5)".
        if ("全部".equals(item.name)) {
            helper.setText(R.id.rb_baseinfo, item.name + "(" + item.size + ")");
        } else {
            helper.setText(R.id.rb_baseinfo, item.name + "室" + "(" + item.size + ")");
        }
        //只有一项时固定为选中
        if (getData().size() == 1) {
            // The single-item case uses the render1 background and leaves the text color as it is.
            // With more items, isChecked selects the checked state and white or grayfont2 text
            // over the h16 background.
            helper.setBackgroundResource(R.id.rb_baseinfo, R.drawable.bg_look_checked_render1);
            helper.setCheckbox(R.id.rb_baseinfo, true);
        } else {
            helper.setBackgroundResource(R.id.rb_baseinfo, R.drawable.bg_look_checked_h16);
            if (item.isChecked()) {
                helper.setCheckbox(R.id.rb_baseinfo, true);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.white));
            } else {
                helper.setCheckbox(R.id.rb_baseinfo, false);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.grayfont2));
            }
        }
    }
}
