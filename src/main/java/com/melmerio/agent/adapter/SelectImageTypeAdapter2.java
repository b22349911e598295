/*
 * Binds each PictureBean to one list row, showing its title in the rb_baseinfo control and setting
 * that control's checked state and background from the bean and from how many items the adapter
 * holds.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class SelectImageTypeAdapter2 extends BaseQuickAdapter<PictureBean, BaseQuickViewHolder> {

    public SelectImageTypeAdapter2(int layoutRedId, List<PictureBean> datas) {
        super(layoutRedId, datas);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, PictureBean imageBean) {
        helper.setText(R.id.rb_baseinfo, imageBean.getTitle());
        // With exactly one item, the row is always checked and uses the render1 background
        // whatever the bean's flag says. With two or more items, each row uses the h5 background
        // and its checked state follows isChecked().
        if (getData().size() == 1) {
            helper.setBackgroundResource(R.id.rb_baseinfo, R.drawable.bg_look_checked_render1);
            helper.setCheckbox(R.id.rb_baseinfo, true);
        } else {
            helper.setBackgroundResource(R.id.rb_baseinfo, R.drawable.bg_look_checked_h5);
            if (imageBean.isChecked()) {
                helper.setCheckbox(R.id.rb_baseinfo, true);
            } else {
                helper.setCheckbox(R.id.rb_baseinfo, false);
            }
        }
    }
}
