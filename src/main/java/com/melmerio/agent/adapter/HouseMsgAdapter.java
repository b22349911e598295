/*
 * Binds house messages from HouseMsgResult.Data into rows of item_house_msg_list, each item
 * pairing a source house record with a message. getView fills the title, a cover loaded with
 * Glide, the last follow-up, the price with a unit picked by category, and the unit price for
 * non-let categories. It also fills the layout, area and direction, the location, a star rating
 * and tag badges. It then adds the fixed state "待委托", the owner name and the message update time.
 * Rows reuse a ViewHolder kept in the view tag, and updateUI does nothing.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.entity.HouseMsgResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 类描述: 房源消息列表适配器
 */
public class HouseMsgAdapter extends BaseListAdapter {

    private Context mContext;
    /**
     * The same list given to the base class; getView indexes into this reference.
     */
    private List<HouseMsgResult.Data> dates;
    private CustomDialog.Builder builder;
    private CallRequest callRequest;
    public HouseMsgAdapter(Context context, List<HouseMsgResult.Data> datas) {
        super(context, datas);
        mContext = context;
        dates = datas;
        callRequest = new CallRequest(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_msg_list, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        HouseMsgResult.Data  data = dates.get(position);

        // The title falls back to community_name. data.source is dereferenced without a check, so
        // it must be present.
        holder.txtTitle.setText(!TextUtils.isEmpty(data.source.title) ? data.source.title : data.source.community_name);
        // The placeholder is set as the background, and Glide loads the cover into the image
        // drawable drawn over it.
        holder.imgIcon.setBackgroundResource(R.mipmap.icon_placeholder);

        String photo = CommonUtils.isDefaultImage(data.source.cover_url) ? data.source.cover_url : "" + data.source.cover_url;
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(photo))
                .into(holder.imgIcon);
        //上次跟进
        if(data.source.followed_at!=null){
            // The last follow-up line is visible only when followed_at is non-null and non-empty.
            if(data.source.followed_at.length()>0){
                holder.txtLastTrack.setVisibility(View.VISIBLE);
                holder.txtLastTrack.setText("上次跟进:" + data.source.followed_at);
            }else {
                holder.txtLastTrack.setVisibility(View.GONE);
            }
        }else {
            holder.txtLastTrack.setVisibility(View.GONE);
        }
        //价格绑定
        String price = "";
        // A "租售" record shows high_price and every other category shows price; appending "" turns
        // the value into a String for the checks below.
        if ("租售".equals(data.source.category)) {
            price = data.source.high_price + "";
        } else {
            price = data.source.price + "";
        }
        // Empty, "0" and "未知" show "待定" with the unit hidden. Otherwise the unit is "元/月" when the
        // category equals R.string.let and "万元" for anything else.
        if (TextUtils.isEmpty(price) || "0".equals(price) || "未知".equals(price) ) {
            holder.txtPrice.setText("待定");
            holder.textPriceUnit.setVisibility(View.GONE);
        } else {
            holder.txtPrice.setText(price);
            holder.textPriceUnit.setVisibility(View.VISIBLE);
            if (mContext.getString(R.string.let).equals(data.source.category)) {
                holder.textPriceUnit.setText("元/月");
            } else{
                holder.textPriceUnit.setText("万元");

            }
        }
        //出租不显示单价
        if(mContext.getString(R.string.let).equals(data.source.category)){

            holder.textUnitPrice.setText("");
        }else {
            // This uses the same empty/"0"/"未知" filter as the total price; "12000" would show as
            // "12000元/㎡".
            if(TextUtils.isEmpty(data.source.price_pre_m2) || "0".equals(data.source.price_pre_m2) || "未知".equals(data.source.price_pre_m2)){
                holder.textUnitPrice.setText("");
            }else {
                holder.textUnitPrice.setText(data.source.price_pre_m2 + "元/㎡");
            }
        }

        // Without an area, room_type and direction are joined with no space. With one, they become
        // for example "3室 89㎡ 南".
        if (TextUtils.isEmpty(data.source.arch_square)) {
            holder.txtDetail.setText(data.source.room_type + data.source.direction);
        } else {
            holder.txtDetail.setText(data.source.room_type + " " + data.source.arch_square + "㎡ " + data.source.direction);
        }
        holder.txtLocation.setText(data.source.district + " " + data.source.business);
        // rate_star must be numeric text, because Float.parseFloat throws NumberFormatException
        // otherwise. INVISIBLE, unlike GONE, keeps the bar's space in the layout.
        if (!TextUtils.isEmpty(data.source.rate_star)) {
            holder.ratingBarLevel.setVisibility(View.VISIBLE);
            holder.ratingBarLevel.setRating(Float.parseFloat(data.source.rate_star));
        } else {
            holder.ratingBarLevel.setVisibility(View.INVISIBLE);
        }
        // tags must be non-null; each badge follows its own flag.
        holder.txtSurvey.setVisibility(data.source.tags.shikan ? View.VISIBLE : View.GONE);
        holder.txtTrack.setVisibility(data.source.tags.genjin ? View.VISIBLE : View.GONE);
        holder.txtApprove.setVisibility(data.source.tags.renzheng ? View.VISIBLE : View.GONE);

        holder.txtState.setText("待委托");

        // The chain message.params.extra.member is dereferenced without null checks, so every link
        // must exist. An empty name leaves just the "业主:" prefix.
        if (!TextUtils.isEmpty(data.message.params.extra.member.member_name)) {
            holder.txtName.setText("业主:" + data.message.params.extra.member.member_name);
        } else {
            holder.txtName.setText("业主:");
        }
        if(!TextUtils.isEmpty(data.message.messageable.updated_at)){
            holder.txtDate.setText((data.message.messageable.updated_at.length()>0) ? data.message.messageable.updated_at : "");
        }else {
            holder.txtDate.setText("");
        }

        return convertView;
    }

    @Override
    public void updateUI(int position) {

    }

    class ViewHolder {

        @ViewInject(R.id.imgView_icon)
        ImageView imgIcon;

        @ViewInject(R.id.txt_title)
        TextView txtTitle;

        @ViewInject(R.id.txt_price)
        TextView txtPrice;

        @ViewInject(R.id.txt_price_unit)
        TextView textPriceUnit;

        @ViewInject(R.id.txt_unit_price)
        TextView textUnitPrice;

        @ViewInject(R.id.txt_detail)
        TextView txtDetail;

        @ViewInject(R.id.txt_location)
        TextView txtLocation;

        @ViewInject(R.id.ratingBar_level)
        RatingBar ratingBarLevel;

        @ViewInject(R.id.txt_survey)
        TextView txtSurvey;

        @ViewInject(R.id.txt_trace)
        TextView txtTrack;

        @ViewInject(R.id.txt_approve)
        TextView txtApprove;

        @ViewInject(R.id.txt_state)
        TextView txtState;

        @ViewInject(R.id.txt_owner_name)
        TextView txtName;

        @ViewInject(R.id.txt_tell)
        TextView txtTell;

        @ViewInject(R.id.txt_date)
        TextView txtDate;

        @ViewInject(R.id.txt_last_trace)
        TextView txtLastTrack;
    }

}
