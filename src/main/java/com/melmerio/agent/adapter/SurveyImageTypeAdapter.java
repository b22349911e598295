/*
 * Binds each SurveyBean1 image type to a row labelled with its title and total, and styles the
 * checked type with white text and the others with gray text.
 */
package com.melmerio.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.SurveyBean1;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.List;

/**
 * @Title: SurveyImageTypeAdapter.java
 * @Description: 产调图片类型适配器
 */

public class SurveyImageTypeAdapter extends BaseQuickAdapter<SurveyBean1, BaseQuickViewHolder> {
    public SurveyImageTypeAdapter(int layoutRedId, List<SurveyBean1> datas) {
        super(layoutRedId, datas);
    }

    @Override
    protected void convert(BaseQuickViewHolder helper, SurveyBean1 imageBean) {
        // The label puts the count in brackets, so a title "Deed" with total 4 reads "Deed(4)".
        helper.setText(R.id.rb_baseinfo, imageBean.getTitle() + "(" + imageBean.total + ")");
        // When the list holds a single type, that type is always checked and white. Otherwise
        // isChecked() picks between the checked white style and the unchecked gray style.
        if (getData().size() == 1) {
            helper.setCheckbox(R.id.rb_baseinfo, true);
            helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.white));
        } else {
            if (imageBean.isChecked()) {
                helper.setCheckbox(R.id.rb_baseinfo, true);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.white));
            } else {
                helper.setCheckbox(R.id.rb_baseinfo, false);
                helper.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.grayfont2));
            }
        }
    }
}
