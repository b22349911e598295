/*
 * Binds each SurveyImage batch to a row that shows its title with an image count. The chosen batch
 * is marked by checking rb_baseinfo, coloring its text and showing the v1 view.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

/**
 * @Title: SurveyBatchTypeAdapter.java
 * @Description: 产调批次适配器
 */

public class SurveyBatchTypeAdapter extends BaseQuickAdapter<SurveyImage, BaseQuickViewHolder> {
    public SurveyBatchTypeAdapter(int layoutRedId, List<SurveyImage> datas) {
        super(layoutRedId, datas);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, SurveyImage imageBean) {
        // A null image list counts as zero images. For example, a title "A" with null images shows
        // "A(0)", and with three images it shows "A(3)".
        if (imageBean.images == null) {
            helper.setText(R.id.rb_baseinfo, imageBean.title + "(0)");
        } else {
            helper.setText(R.id.rb_baseinfo, imageBean.title + "(" + imageBean.images.size() + ")");
        }

        // A batch that is the only item is always shown checked with v1 visible. Its text color is
        // not set in this branch.
        if (getData().size() == 1) {
            helper.setCheckbox(R.id.rb_baseinfo, true);
            helper.setVisible(R.id.v1,true);
        } else {
            // Every branch sets the check, the color and the visibility together, so a row reused
            // from a checked batch is fully reset.
            if (imageBean.isChecked) {
                helper.setCheckbox(R.id.rb_baseinfo, true);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.dhzjcolor));
                helper.setVisible(R.id.v1,true);
            } else {
                helper.setCheckbox(R.id.rb_baseinfo, false);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.blackfont1));
                helper.setVisible(R.id.v1,false);
            }
        }
    }

}
