/*
 * Renders a list of boolean flags as dots, one per item, through BaseQuickAdapter with the layout
 * passed in.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.BooleanItem;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

public class RvImageTypeAdapter extends BaseQuickAdapter<BooleanItem, BaseQuickViewHolder> {
    public RvImageTypeAdapter(int layoutResId, List<BooleanItem> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, BooleanItem item) {
        // A true flag shows the green dot and false the gray one, set as the background of the
        // image view.
        if (item.bool){
            helper.setBackgroundResource(R.id.image,R.mipmap.greendot);
        }else
            helper.setBackgroundResource(R.id.image,R.mipmap.graydot);
    }


}
