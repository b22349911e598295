/*
 * Builds each row of a client list from a ClientInfo. It shows the name (masked when the bean
 * forbids viewing it), an intent line made of districts, area range, title and price or rent
 * range, a coloured status, a stage, the last follow-up date, flag icons and custom tag chips. The
 * list, context and selected position mMosition come from BaseListAdapter; updateUI sets that
 * position and redraws. setSingle and setIndex decide whether the check image shows, and the row
 * at mPosition gets the checked image.
 */
package com.melmerio.agent.activity.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.utils.DisplayUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClientListAdapter1 extends BaseListAdapter<ClientInfo> {
    private String category;
    private String isSelectedSingle;//非空时显示选择框
    /**
     * Used only when isSelectedSingle is empty: a non-empty value makes the check image visible.
     */
    private String index;

    public ClientListAdapter1(Context context, List<ClientInfo> datas) {
        super(context, datas);
    }
    public ClientListAdapter1(Context context, List<ClientInfo> datas,String category ){
        super(context, datas);
        this.category = category;
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        this.notifyDataSetChanged();
    }

    public void setSingle(String isSingle) {
        this.isSelectedSingle = isSingle;
    }

    public void setIndex(String index) {
        this.index = index;
    }


    /**
     * Stores the category, then hands the new list to the base class.
     */
    public void setDataSource(List<ClientInfo> datas, String category) {

        this.category = category;
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newclientlist1, null);

            // xUtils fills each @ViewInject field of the holder with the view of that id found in
            // convertView.
            x.view().inject(mViewHolder, convertView);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        ClientInfo bean = mDatas.get(position);

        // bean.buttons must be non-null. When the name may not be viewed, "***" is shown even if a
        // name exists.
        if (!bean.buttons.if_view_client_name) {
            mViewHolder.clientTitle.setText("***");
        } else {
            if (!TextUtils.isEmpty(bean.name)) {
                mViewHolder.clientTitle.setText(bean.name);
            } else {
                mViewHolder.clientTitle.setText("");
            }
        }
        // Joins districts with "|" and then drops the trailing one: ["A","B"] gives "A|B|" and
        // then "A|B". A null or empty list leaves area as "".
        String area = "";
        if (bean.district != null && bean.district.size() > 0) {
            for (String s : bean.district) {
                area += s + "|";
            }
        }
        if (!TextUtils.isEmpty(area)) {
            area = area.substring(0, area.length() - 1);
        }

        // Area range text: f=50, t=90 gives "50-90㎡"; only t=90 gives "90㎡以下"; only f=50 gives
        // "50㎡以上"; a null range or both empty gives "".
        String harea = "";
        if (bean.archsqureRange != null && !TextUtils.isEmpty(bean.archsqureRange.f) && !TextUtils.isEmpty( bean.archsqureRange.t)) {
            harea = bean.archsqureRange.f + "-" + bean.archsqureRange.t + "㎡";
        } else if (bean.archsqureRange != null && TextUtils.isEmpty(bean.archsqureRange.f) && !TextUtils.isEmpty( bean.archsqureRange.t)) {
            harea = bean.archsqureRange.t + "㎡以下";
        } else if (bean.archsqureRange != null && !TextUtils.isEmpty(bean.archsqureRange.f) && TextUtils.isEmpty( bean.archsqureRange.t)) {
            harea = bean.archsqureRange.f  + "㎡以上";
        }

        // bean.type must be non-null. Only these two types set yixiang; any other type clears its
        // text.
        if (bean.type.equals("求购")) {
            String buyMessage = "购房意向：" + area;
            // The title follows the districts after " / ", or comes straight after the prefix when
            // there are none. For example, area "A|B" with title "T" gives "购房意向：A|B / T", and an
            // empty area gives "购房意向：T".
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(bean.title)) {
                    buyMessage += " / " + bean.title;
                }
            } else {
                if (!TextUtils.isEmpty(bean.title)) {
                    buyMessage += bean.title;
                }
            }
            if(!TextUtils.isEmpty(harea)){
                buyMessage += " / "+ harea;    //面积
            }
            // The price range follows the same three cases as the area, with the 万 suffix: f=100,
            // t=200 adds " / 100-200万". With no range, or both ends empty, nothing is added.
            if (bean.priceRange != null && !TextUtils.isEmpty(bean.priceRange.f) && !TextUtils.isEmpty( bean.priceRange.t)) {
                buyMessage += " / " + bean.priceRange.f + "-" + bean.priceRange.t + "万";
            } else if (bean.priceRange != null && TextUtils.isEmpty(bean.priceRange.f) && !TextUtils.isEmpty( bean.priceRange.t)) {
                buyMessage += " / " + bean.priceRange.t + "万以下";
            } else if (bean.priceRange != null && !TextUtils.isEmpty(bean.priceRange.f) && TextUtils.isEmpty( bean.priceRange.t)) {
                buyMessage += " / " + bean.priceRange.f + "万以上";
            }
            mViewHolder.yixiang.setText(buyMessage);

        } else if (bean.type.equals("求租")) {
            //租房意向
            String rentMessage = "租房意向：" + area;

            // Same assembly as the "求购" branch, but the price comes from rent_price_range with the
            // 元 suffix.
            if (!TextUtils.isEmpty(area)) {
                if (!TextUtils.isEmpty(bean.title)) {
                    rentMessage += " / " + bean.title;
                }
            } else {
                if (!TextUtils.isEmpty(bean.title)) {
                    rentMessage += bean.title;
                }
            }
            if(!TextUtils.isEmpty(harea)){
                rentMessage += " / "+ harea;     //面积
            }

            if (bean.rent_price_range != null && !TextUtils.isEmpty(bean.rent_price_range.f) && !TextUtils.isEmpty( bean.rent_price_range.t)) {
                rentMessage += " / " + bean.rent_price_range.f + "-" + bean.rent_price_range.t + "元";
            } else if (bean.rent_price_range != null && TextUtils.isEmpty(bean.rent_price_range.f) && !TextUtils.isEmpty( bean.rent_price_range.t)) {
                rentMessage += " / " + bean.rent_price_range.t + "元以下";
            } else if (bean.rent_price_range != null && !TextUtils.isEmpty(bean.rent_price_range.f) && TextUtils.isEmpty( bean.rent_price_range.t)) {
                rentMessage += " / " + bean.rent_price_range.f + "元以上";
            }

            mViewHolder.yixiang.setText(rentMessage);
        } else {
            mViewHolder.yixiang.setText("");
        }


        // Both states are set explicitly because rows are reused; otherwise a recycled row could
        // keep the last client's maintainer line.
        if(!TextUtils.isEmpty(bean.protector_name)){
            mViewHolder.client_weihuren.setVisibility(View.VISIBLE);
            mViewHolder.client_weihuren.setText("维护人员：" + bean.protector_name);
        }else{
            mViewHolder.client_weihuren.setVisibility(View.GONE);
        }

            // The status is always shown in brackets; a null status prints as "[null]". The
            // comparisons below call equals on the literals, so null falls through to dhzjcolor,
            // as does any unlisted status.
            mViewHolder.zhuangtai.setText("[" + bean.client_status + "]");
            if ("流通".equals(bean.client_status)) {
                mViewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if ("暂缓".equals(bean.client_status)) {
                mViewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.yellow1));
            } else if ("无效".equals(bean.client_status)) {
                mViewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.redfont1));
            } else {
                mViewHolder.zhuangtai.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            }

        if(TextUtils.isEmpty(bean.stage)){
            mViewHolder.tv_client_stage.setVisibility(View.GONE);
        }else{
            mViewHolder.tv_client_stage.setVisibility(View.VISIBLE);
            mViewHolder.tv_client_stage.setText(bean.stage);
        }

        String followUp = "";
        // Keeps at most the first 10 characters: a 19-character value is cut to its first 10, a
        // value of 10 or fewer is shown whole, and an empty value clears the text.
        if (!TextUtils.isEmpty(bean.followedAt) && bean.followedAt.length() <= 10){
            followUp = "最后跟进: " + bean.followedAt;
        } else if (!TextUtils.isEmpty(bean.followedAt) && bean.followedAt.length() > 10) {
            followUp = "最后跟进: " + bean.followedAt.substring(0, 10);
        } else {
            followUp = "";
        }
        mViewHolder.clientTraceDate.setText(followUp);

        // When new_tags is null, the three icons below are hidden.
        ClientInfo.NTags tags = bean.new_tags;
        // Each flag sets its icon to VISIBLE or GONE in both cases, so a reused row never shows a
        // stale icon.
        if (tags != null) {
            if(tags.is_sharer){
                mViewHolder.isHeZuo.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.isHeZuo.setVisibility(View.GONE);
            }

            if(tags.private_status){
                mViewHolder.isPublic.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.isPublic.setVisibility(View.GONE);
            }

            if(tags.approve_status){
                mViewHolder.isNotCheck.setVisibility(View.VISIBLE);
            }else{
                mViewHolder.isNotCheck.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.isHeZuo.setVisibility(View.GONE);
            mViewHolder.isPublic.setVisibility(View.GONE);
            mViewHolder.isNotCheck.setVisibility(View.GONE);
        }

        // Resets the four fixed tag icons and removes the chips added for a previous client before
        // rebuilding. Without this, a reused row would pile up chips. Walking the children
        // backwards keeps the indices of children not yet checked valid as views are removed.
        mViewHolder.isUrgent.setVisibility(View.GONE);
        mViewHolder.isFullmount.setVisibility(View.GONE);
        mViewHolder.isSubway.setVisibility(View.GONE);
        mViewHolder.isSchoolDistrict.setVisibility(View.GONE);
        for (int i = mViewHolder.lltags.getChildCount() - 1; i >= 0; i--) {
            View mree = mViewHolder.lltags.getChildAt(i);
            if ("dynamic".equals(mree.getTag())) {
                mViewHolder.lltags.removeView(mree);
            }
        }

        // Any exception while building tags is caught and ignored, so the icons and chips set
        // before it stay as they are.
        try {
            if (bean.custom_tags != null && bean.custom_tags.size() > 0) {
                for (ClientInfo.CTags c : bean.custom_tags) {
                    // Four keys map to fixed icons, with "学区房" and "学校房" sharing the school icon.
                    // Any other key becomes a chip showing c.first.
                    if ("全款".equals(c.key)) {
                        mViewHolder.isFullmount.setVisibility(View.VISIBLE);
                    } else if ("急切".equals(c.key)) {
                        mViewHolder.isUrgent.setVisibility(View.VISIBLE);
                    } else if ("学区房".equals(c.key) || "学校房".equals(c.key)) {
                        mViewHolder.isSchoolDistrict.setVisibility(View.VISIBLE);
                    } else if ("地铁房".equals(c.key)) {
                        mViewHolder.isSubway.setVisibility(View.VISIBLE);
                    } else {
                        TextView areaDistrictTv = new TextView(mViewHolder.lltags.getContext());
                        areaDistrictTv.setText(c.first);
                        areaDistrictTv.setTextSize(9);
                        areaDistrictTv.setTextColor(Color.WHITE);
                        areaDistrictTv.setBackgroundResource(R.drawable.bg_blue9);
                        areaDistrictTv.setGravity(Gravity.CENTER);
                        // The "dynamic" tag is what the removal loop above matches, so only these
                        // chips are cleared on reuse.
                        areaDistrictTv.setTag("dynamic");
                        // A newly created TextView has no layout params yet, so this is null and
                        // 14x14 dp FlexboxLayout params are created. Each chip then gets 4 dp
                        // margins on its right and bottom.
                        FlexboxLayout.LayoutParams areaParam = (FlexboxLayout.LayoutParams) areaDistrictTv.getLayoutParams();
                        if (areaParam == null) {
                            areaParam = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14), DisplayUtil.dp2px(mContext, 14));
                        }
                        areaParam.setMargins(DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 4));
                        areaDistrictTv.setLayoutParams(areaParam);
                        mViewHolder.lltags.addView(areaDistrictTv);
                    }
                }
            }
        } catch (Exception e) {
        }

        // In single-select mode the check image always shows, and itemLine follows can_new_report.
        // Otherwise the check shows only when index is non-empty, and itemLine is left as the
        // recycled row had it.
        if (!TextUtils.isEmpty(isSelectedSingle)) {
            mViewHolder.imgcheck.setVisibility(View.VISIBLE);
            if (bean.can_new_report) {
                mViewHolder.itemLine.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.itemLine.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(index)) {
                mViewHolder.imgcheck.setVisibility(View.VISIBLE);
            } else {
				mViewHolder.imgcheck.setVisibility(View.GONE);
            }
        }

        // The check image reflects whether this row is the one last passed to updateUI.
        if (mPosition == position) {
            mViewHolder.imgcheck.setBackgroundResource(R.mipmap.check_ok);
        } else {
            mViewHolder.imgcheck.setBackgroundResource(R.mipmap.check_normal);
        }

        return convertView;
    }

    /**
     * Each field is filled by x.view().inject from the view with the matching id in
     * item_newclientlist1.
     */
    class ViewHolder {

        @ViewInject(R.id.clientTitle)
        TextView clientTitle;
        @ViewInject(R.id.zhuangtai)
        TextView zhuangtai;
        @ViewInject(R.id.tv_client_stage)
        TextView tv_client_stage;
        @ViewInject(R.id.yixiang)
        TextView yixiang;

        @ViewInject(R.id.clientTraceDate)
        TextView clientTraceDate;

        @ViewInject(R.id.isHeZuo)
        ImageView isHeZuo;
        @ViewInject(R.id.isUrgent)
        ImageView isUrgent;
        @ViewInject(R.id.isFullmount)
        ImageView isFullmount;
        @ViewInject(R.id.isSubway)
        ImageView isSubway;
        @ViewInject(R.id.isPublic)
        ImageView isPublic;
        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;
        @ViewInject(R.id.isNotCheck)
        ImageView isNotCheck;
        @ViewInject(R.id.client_weihuren)
        TextView client_weihuren;

        @ViewInject(R.id.imgcheck)
        ImageView imgcheck;
        @ViewInject(R.id.item_line)
        LinearLayout itemLine;

        @ViewInject(R.id.ll_tags)
        FlexboxLayout lltags;

    }
}
