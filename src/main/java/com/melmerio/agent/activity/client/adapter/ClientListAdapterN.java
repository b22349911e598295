/*
 * Binds each ClientInfo to a row inflated from item_newclientlistn. It turns the client's fields
 * into text, icons, visibility and tag chips. getView reuses rows through a ViewHolder kept in the
 * view's tag, so on every bind each field is set again or hidden. The checked row is mPosition,
 * which updateUI sets before redrawing, while setSingle and setIndex only decide whether the check
 * image and itemLine show. Taps on the ddh, xgj and ldk views go to the EventCallBack given to
 * setEventCallBack, together with the row position.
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
import com.melmerio.agent.utils.LogUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClientListAdapterN extends BaseListAdapter<ClientInfo> {
    /**
     * Only whether this is empty is ever read: when isSelectedSingle is empty, a non-empty index
     * shows the check image on every row.
     */
    private String index;

    private String category;

    /**
     * Only its emptiness matters; any non-empty value puts getView into the single-selection
     * branch.
     */
    private String isSelectedSingle;

    /**
     * Leaves category unset; use the other constructor or setDataSource to give one.
     */
    public ClientListAdapterN(Context context, List<ClientInfo> datas) {
        super(context, datas);
    }

    public ClientListAdapterN(Context context, List<ClientInfo> datas, String category) {
        super(context, datas);
        this.category = category;
    }
    /**
     * Stores position as the checked row and redraws all rows, so the row checked before falls
     * back to check_normal in getView.
     */
    @Override
    public void updateUI(int position) {
        mPosition = position;

        this.notifyDataSetChanged();
    }
    /**
     * The string's content is never compared; a non-empty value shows the check image and lets
     * can_new_report drive itemLine.
     */
    public void setSingle(String isSelectedSingle){
        this.isSelectedSingle=isSelectedSingle;
    }

    /**
     * Like setSingle, only emptiness counts, and it is consulted only while isSelectedSingle is
     * empty.
     */
    public void setIndex(String index){
        this.index=index;
    }

    /**
     * Sets category first so it is already in place when the base class takes the new list.
     */
    public void setDataSource(List<ClientInfo> datas,String category) {
        this.category = category;
        super.setDataSource(datas);
    }

    class ViewHolder {
        @ViewInject(R.id.imgcheck)
        ImageView imgcheck;
        @ViewInject(R.id.collect)
        ImageView collect;
        @ViewInject(R.id.clientTitle)
        TextView clientTitle;
        @ViewInject(R.id.sex)
        ImageView sex;
        @ViewInject(R.id.price)
        TextView price;
        @ViewInject(R.id.level)
        TextView level;
        @ViewInject(R.id.zhuangtai)
        TextView zhuangtai;
        @ViewInject(R.id.room)
        TextView room;
        @ViewInject(R.id.mianji)
        TextView mianji;
        @ViewInject(R.id.communitytype)
        TextView communitytype;
        @ViewInject(R.id.client_phone)
        TextView client_phone;
        @ViewInject(R.id.beizhu)
        TextView beizhu;

        @ViewInject(R.id.hepanren)
        TextView hepanren;
        @ViewInject(R.id.xgj)
        TextView xgj;
        @ViewInject(R.id.ldk)
        TextView ldk;
        @ViewInject(R.id.ddh)
        TextView ddh;
        @ViewInject(R.id.clientTraceDate)
        TextView clientTraceDate;
        @ViewInject(R.id.timewgj)
        TextView timewgj;

        @ViewInject(R.id.tv_client_stage)
        TextView tv_client_stage;
        @ViewInject(R.id.item_line)
        LinearLayout itemLine;
        @ViewInject(R.id.isHeZuo)
        ImageView isHeZuo;
        @ViewInject(R.id.isPublic)
        ImageView isPublic;
        @ViewInject(R.id.isNotCheck)
        ImageView isNotCheck;
        @ViewInject(R.id.isUrgent)
        ImageView isUrgent;
        @ViewInject(R.id.isFullmount)
        ImageView isFullmount;
        @ViewInject(R.id.isSubway)
        ImageView isSubway;
        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;
        @ViewInject(R.id.ll_tags)
        FlexboxLayout lltags;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // No view to recycle: inflate a new row, inject the holder and keep it in the tag so later
        // binds skip the id lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newclientlistn, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClientInfo clientInfo = mDatas.get(position);
        //客户姓名
        boolean right = clientInfo.buttons.if_view_client_name;//按钮权限控制，是否可以查看客户信息
        String client_date = "";

        // Without the view right the name is masked as *** even when present; a permitted but
        // empty name is set to "" so a recycled row does not keep the previous client's name.
        if (!right) {
            holder.clientTitle.setText("***");
        } else {
            if (!TextUtils.isEmpty(clientInfo.name)) {
                holder.clientTitle.setText(clientInfo.name + "");
            } else {
                holder.clientTitle.setText("");
            }
        }
        //性别
        if (!TextUtils.isEmpty(clientInfo.gender)) {
            // "m" picks nan1, any other non-empty gender picks nv1, and an empty one hides the
            // icon altogether.
            holder.sex.setVisibility(View.VISIBLE);
            if ("m".equals(clientInfo.gender)) {
                holder.sex.setImageResource(R.mipmap.nan1);
            } else {
                holder.sex.setImageResource(R.mipmap.nv1);
            }
        } else {
            holder.sex.setVisibility(View.GONE);
        }

        //意向区域
        String qvStr = "";
        if (clientInfo.district != null && clientInfo.district.size() > 0) {
            for (String dq : clientInfo.district) {
                qvStr = qvStr + dq + "|";
            }
        }


        if (!TextUtils.isEmpty(qvStr)) {
            qvStr = qvStr.substring(0, qvStr.length() - 1);
        }

        //面积
        String mianji = "";
        // Both ends give a span, only t gives an upper bound, only f gives a lower bound: f="80",
        // t="120" gives "80-120㎡"; t="90" alone gives "90㎡以下"; f="60" alone gives "60㎡以上".
        if (clientInfo.archsqureRange != null && !TextUtils.isEmpty(clientInfo.archsqureRange.f) && !TextUtils.isEmpty(clientInfo.archsqureRange.t)) {
            mianji = clientInfo.archsqureRange.f + "-" + clientInfo.archsqureRange.t + "㎡";
        } else if (clientInfo.archsqureRange != null && TextUtils.isEmpty(clientInfo.archsqureRange.f) && !TextUtils.isEmpty(clientInfo.archsqureRange.t)) {
            mianji = clientInfo.archsqureRange.t + "㎡以下";
        } else if (clientInfo.archsqureRange != null && !TextUtils.isEmpty(clientInfo.archsqureRange.f) && TextUtils.isEmpty(clientInfo.archsqureRange.t)) {
            mianji = clientInfo.archsqureRange.f + "㎡以上";
        } else {
            mianji = "";
        }
        // A null range or two empty ends leave mianji empty, which is shown as 暂无 rather than
        // blank.
        if (TextUtils.isEmpty(mianji)) {
            mianji = "暂无";
        }
        holder.mianji.setText(mianji);
        //房间数量
        String house = "";
        // Same three-way rule with the 居 unit: f="2", t="3" gives "2-3居"; t="3" alone gives
        // "3居以下"; f="2" alone gives "2居以上"; otherwise 暂无.
        if (clientInfo.room != null && !TextUtils.isEmpty(clientInfo.room.f) && !TextUtils.isEmpty(clientInfo.room.t)) {
            house = clientInfo.room.f + "-" + clientInfo.room.t + "居";
        } else if (clientInfo.room != null && TextUtils.isEmpty(clientInfo.room.f) && !TextUtils.isEmpty(clientInfo.room.t)) {
            house = clientInfo.room.t + "居以下";
        } else if (clientInfo.room != null && !TextUtils.isEmpty(clientInfo.room.f) && TextUtils.isEmpty(clientInfo.room.t)) {
            house = clientInfo.room.f + "居以上";
        } else {
            house = "";
        }
        if (TextUtils.isEmpty(house)) {
            house = "暂无";
        }
        holder.room.setText(house);

        // The client type picks the range: a purchase uses priceRange in 万 and a rental uses
        // rent_price_range in 元. Any other type shows 暂无.
        if (clientInfo.type.equals("求购")) {
            String budget = "";
            // Same rule in 万: f="200", t="300" gives "200-300万"; t="300" alone gives "300万以下".
            if (clientInfo.priceRange != null && !TextUtils.isEmpty(clientInfo.priceRange.f) && !TextUtils.isEmpty(clientInfo.priceRange.t)) {
                budget = clientInfo.priceRange.f + "-" + clientInfo.priceRange.t + "万";
            } else if (clientInfo.priceRange != null && TextUtils.isEmpty(clientInfo.priceRange.f) && !TextUtils.isEmpty(clientInfo.priceRange.t)) {
                budget = clientInfo.priceRange.t + "万以下";
            } else if (clientInfo.priceRange != null && !TextUtils.isEmpty(clientInfo.priceRange.f) && TextUtils.isEmpty(clientInfo.priceRange.t)) {
                budget = clientInfo.priceRange.f + "万以上";
            } else {
                budget = "";
            }
            if (TextUtils.isEmpty(budget)){
                budget="暂无";
            }
            holder.price.setText(budget);
        } else if (clientInfo.type.equals("求租")) {
            String budget = "";
            // Same rule in 元: f="3000" alone gives "3000元以上".
            if (clientInfo.rent_price_range != null && !TextUtils.isEmpty(clientInfo.rent_price_range.f) && !TextUtils.isEmpty(clientInfo.rent_price_range.t)) {
                budget = clientInfo.rent_price_range.f + "-" + clientInfo.rent_price_range.t + "元";
            } else if (clientInfo.rent_price_range != null && TextUtils.isEmpty(clientInfo.rent_price_range.f) && !TextUtils.isEmpty(clientInfo.rent_price_range.t)) {
                budget = clientInfo.rent_price_range.t + "元以下";
            } else if (clientInfo.rent_price_range != null && !TextUtils.isEmpty(clientInfo.rent_price_range.f) && TextUtils.isEmpty(clientInfo.rent_price_range.t)) {
                budget = clientInfo.rent_price_range.f + "元以上";
            } else {
                budget = "";
            }
            if (TextUtils.isEmpty(budget)){
                budget="暂无";
            }
            holder.price.setText(budget);
        } else {
            holder.price.setText("暂无");
        }
        // Status text falls back to 暂无 so a recycled row never shows the previous client's status.
        if (!TextUtils.isEmpty(clientInfo.client_status)) {
            holder.zhuangtai.setText(clientInfo.client_status + "");
        } else {
            holder.zhuangtai.setText("暂无");
        }
        //等级
        if (!TextUtils.isEmpty(clientInfo.client_level)) {
            // The label is prefixed with 等级: so level "B" reads "等级:B".
            holder.level.setText("等级:" + clientInfo.client_level);
            holder.level.setVisibility(View.VISIBLE);
            // Every branch sets both text colour and background, so a recycled row cannot keep the
            // previous client's styling; A, B and C get their own pair and any other non-empty
            // level gets the fourth.
            if ("A".equals(clientInfo.client_level)) {
                holder.level.setTextColor(mContext.getResources().getColor(R.color.redfont2));
                holder.level.setBackgroundResource(R.drawable.bg_client_orange2);
            }else if ("B".equals(clientInfo.client_level)){
                holder.level.setTextColor(mContext.getResources().getColor(R.color.wb_orange2));
                holder.level.setBackgroundResource(R.drawable.bg_client_orange1);
            }else if ("C".equals(clientInfo.client_level)){
                holder.level.setTextColor(mContext.getResources().getColor(R.color.wb_text_color3));
                holder.level.setBackgroundResource(R.drawable.bg_client_orange3);
            }else{
                holder.level.setTextColor(mContext.getResources().getColor(R.color.wb_text_color6));
                holder.level.setBackgroundResource(R.drawable.bg_client_orange4);
            }

        } else {
            // No level hides the label entirely instead of showing 暂无.
            holder.level.setVisibility(View.GONE);
        }
        //小区类型
        if (!TextUtils.isEmpty(clientInfo.community_type)){
            holder.communitytype.setText(clientInfo.community_type+"");
        }else{
            holder.communitytype.setText("暂无");
        }
        //客户电话
        if (!TextUtils.isEmpty(clientInfo.client_hidden_phone)) {
            holder.client_phone.setText(clientInfo.client_hidden_phone + "");
        } else {
            holder.client_phone.setText("暂无");
        }
        //备注
       if (!TextUtils.isEmpty(clientInfo.description)){
           holder.beizhu.setText("备注："+clientInfo.description);
       }else{
           holder.beizhu.setText("备注：暂无");
       }
        //维护人
        if (!TextUtils.isEmpty(clientInfo.protector_name)) {
            holder.hepanren.setText("维护人：" + clientInfo.protector_name + "");
        } else {
            holder.hepanren.setText("");
        }
        //n天未跟进
        if (!TextUtils.isEmpty(clientInfo.not_follow_days)) {
            holder.timewgj.setText(clientInfo.not_follow_days + "");
        } else {
            holder.timewgj.setText("");
        }
        //客户阶段
        if (TextUtils.isEmpty(clientInfo.stage)) {
            holder.tv_client_stage.setVisibility(View.GONE);
        } else {
            holder.tv_client_stage.setVisibility(View.VISIBLE);
            holder.tv_client_stage.setText(clientInfo.stage);
        }
        //录入或操作时间
        if (!TextUtils.isEmpty(clientInfo.followedAt) && clientInfo.followedAt.length() <= 10) {
            client_date = clientInfo.followedAt;
        } else if (!TextUtils.isEmpty(clientInfo.followedAt) && clientInfo.followedAt.length() > 10) {
            client_date = clientInfo.followedAt.substring(0, 10);
        }
        holder.clientTraceDate.setText(client_date);
        //合作、私有、审核标签
        ClientInfo.NTags new_tags = clientInfo.new_tags;
        // Each icon follows its own boolean; with no new_tags all three are hidden so a recycled
        // row drops the last client's icons.
        if (null != new_tags) {
            holder.isHeZuo.setVisibility(new_tags.is_sharer ? View.VISIBLE : View.GONE);
            holder.isPublic.setVisibility(new_tags.private_status ? View.VISIBLE : View.GONE);
            holder.isNotCheck.setVisibility(new_tags.approve_status ? View.VISIBLE : View.GONE);
        } else {
            holder.isHeZuo.setVisibility(View.GONE);
            holder.isPublic.setVisibility(View.GONE);
            holder.isNotCheck.setVisibility(View.GONE);
        }
        //先隐藏固定标签
        holder.isUrgent.setVisibility(View.GONE);
        holder.isFullmount.setVisibility(View.GONE);
        holder.isSubway.setVisibility(View.GONE);
        holder.isSchoolDistrict.setVisibility(View.GONE);
        //移除动态标签
        for (int i = holder.lltags.getChildCount() - 1; i >= 0; i--) {
            View view = holder.lltags.getChildAt(i);
            if ("dynamic".equals(view.getTag())) {
                holder.lltags.removeView(view);
            }
        }
        try {
            if (clientInfo.custom_tags != null && clientInfo.custom_tags.size() > 0) {
                for (ClientInfo.CTags custom_tag : clientInfo.custom_tags) {
                    // Keys 全款, 急切, 学区房 or 学校房, and 地铁房 switch on the matching fixed icon; any
                    // other key becomes a text chip, so two tags with different unknown keys add
                    // two chips.
                    if ("全款".equals(custom_tag.key)) {
                        holder.isFullmount.setVisibility(View.VISIBLE);
                    } else if ("急切".equals(custom_tag.key)) {
                        holder.isUrgent.setVisibility(View.VISIBLE);
                    } else if ("学区房".equals(custom_tag.key) || "学校房".equals(custom_tag.key)) {
                        holder.isSchoolDistrict.setVisibility(View.VISIBLE);
                    } else if ("地铁房".equals(custom_tag.key)) {
                        holder.isSubway.setVisibility(View.VISIBLE);
                    } else {
                        // The chip shows custom_tag.first, not the key, and is marked "dynamic" so
                        // the next bind of this row removes it.
                        TextView textView = new TextView(holder.lltags.getContext());
                        textView.setText(custom_tag.first);
                        textView.setTextSize(9);
                        textView.setTextColor(Color.WHITE);
                        textView.setBackgroundResource(R.drawable.bg_blue9);
                        textView.setGravity(Gravity.CENTER);
                        textView.setTag("dynamic");
                        // A view not yet added has no layout params, so a 14dp by 14dp size is
                        // built here; the 4dp right and bottom margins space the chips in the
                        // flexbox.
                        FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                        if (lp == null) {
                            lp = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14), DisplayUtil.dp2px(mContext, 14));
                        }
                        lp.setMargins(DisplayUtil.dp2px(mContext,0),DisplayUtil.dp2px(mContext,0),DisplayUtil.dp2px(mContext,4),DisplayUtil.dp2px(mContext,4));
                        textView.setLayoutParams(lp);
                        holder.lltags.addView(textView);
                    }
                }
            }
        } catch (Exception ex) {
        }

        // In single-selection mode the check image always shows and itemLine shows only for
        // clients with can_new_report.
        if(!TextUtils.isEmpty(isSelectedSingle)){
            holder.imgcheck.setVisibility(View.VISIBLE);

         if(clientInfo.can_new_report){
             holder.itemLine.setVisibility(View.VISIBLE);
         }else{
             holder.itemLine.setVisibility(View.GONE);
         }
        }else{
            if(!TextUtils.isEmpty(index)){
                holder.imgcheck.setVisibility(View.VISIBLE);
            }else{
                holder.imgcheck.setVisibility(View.GONE);
            }
        }
        // The image is set on every bind, so after updateUI exactly one row uses check_ok when
        // mPosition is within the list.
        if(mPosition==position){
            holder.imgcheck.setBackgroundResource(R.mipmap.check_ok);
        }else{
            holder.imgcheck.setBackgroundResource(R.mipmap.check_normal);
        }
        // Listeners are set again on each bind so the captured position belongs to the client now
        // in this row, not one bound earlier to the same view.
        holder.ddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("agentdev","dddhh11="+eventCallBack);
                // With no callback registered the tap does nothing.
                if(eventCallBack!=null){
                    LogUtil.i("agentdev","dddhh");
                    eventCallBack.ddh(position,v.getId());
                }
            }
        });
        holder.xgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventCallBack!=null){
                    eventCallBack.xgj(position,v.getId());
                }

            }
        });
        holder.ldk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(eventCallBack!=null){
                    eventCallBack.ldk(position,v.getId());
                }

            }
        });

        return convertView;
    }
    /**
     * Each listener reads this field when clicked, so replacing or clearing it also changes what
     * taps on rows already shown do.
     */
    public void setEventCallBack(EventCallBack eventCallBack){
        this.eventCallBack=eventCallBack;
    }
    /**
     * Each method gets the row position and the id of the tapped view.
     */
    public interface EventCallBack{
        void ddh(int position,int id);
        void xgj(int position,int id);
        void ldk(int position,int id);
    }
    EventCallBack eventCallBack;
}
