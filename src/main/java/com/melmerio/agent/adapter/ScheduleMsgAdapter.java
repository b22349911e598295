/*
 * Binds a list of schedule entries to two row layouts. Entries whose category is exactly "sources"
 * get the listing row (item_house_msg_list with ViewHolder1), and all others get the requirement
 * row (item_require_msg_list with ViewHolder2). getView asks the two-argument getItemViewType for
 * the code 100 or 200, inflates the matching layout, and lets xUtils inject the annotated holder
 * fields. It then fills those fields from the entry's source object. Both steps index the same
 * list the constructor stores in dates, so that list and the position passed to getView must stay
 * in step. Many fields fall back to blank text, "待定" or a hidden view when their value is empty.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.entity.ScheduleMsgResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  行程信息  动态
 */
public class ScheduleMsgAdapter extends BaseListAdapter {

    private Context mContext;
    /**
     * Same list that is handed to the base class; getView and getItemViewType read it directly by
     * position.
     */
    private List<ScheduleMsgResult.Data> dates;
    private CallRequest callRequest;
    private CustomDialog.Builder builder;

    public ScheduleMsgAdapter(Context context, List<ScheduleMsgResult.Data> datas) {
        super(context, datas);
        this.mContext = context;
        this.dates = datas;
        callRequest = new CallRequest(mContext);
    }

    /**
     * Two layouts are used by getView, one for each code that the two-argument getItemViewType
     * returns.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * This is an overload taking the list as a second argument, not the ListAdapter
     * getItemViewType(int); it ignores items and reads dates. It returns 100 only when category
     * equals "sources", and equals is called on category itself, so a null category throws
     * NullPointerException.
     */
    public int getItemViewType(int position, List<ScheduleMsgResult.Data> items) {
        if ((dates.get(position).category).equals("sources")) {
            return 100;
        } else {
            return 200;
        }
    }

    /**
     * Nothing is refreshed here; row content is set only in getView.
     */
    @Override
    public void updateUI(int position) {

    }

    /**
     * A fresh row is inflated on every call and convertView is not reused. The row is then filled
     * in a second switch on the same code. holder1 and holder2 start null and only the one
     * matching the type is created, so each branch of the second switch touches only its own
     * holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position, dates);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        switch (type) {
            case 100:
                holder1 = new ViewHolder1();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_msg_list, null);
                // xUtils looks up each @ViewInject field of the holder by id in the new row and
                // assigns it.
                x.view().inject(holder1, convertView);
                convertView.setTag(holder1);
                break;
            case 200:
                holder2 = new ViewHolder2();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_require_msg_list, null);
                x.view().inject(holder2, convertView);
                convertView.setTag(holder2);
                break;
            default:
                break;
        }
        ScheduleMsgResult.Data data = dates.get(position);
        switch (type) {
            case 100:
                String title = "";
                // The title falls back to community_name when title is null or empty.
                if (!TextUtils.isEmpty(data.source.title)) {
                    title = data.source.title;
                } else {
                    title = data.source.community_name;
                }
                holder1.txtTitle.setText(title);
                holder1.imgIcon.setBackgroundResource(R.mipmap.icon_placeholder);
                String url = "";
                if (CommonUtils.isDefaultImage(data.source.cover_url)) {
                    url = data.source.cover_url;
                } else {
                    url += data.source.cover_url;
                }
                Object u = PictureUtils.buildGlideUrl(url);
                // Glide loads asynchronously into imgIcon and shows icon_placeholder until the
                // image arrives.
                Glide.with(mContext).load(u).placeholder(R.mipmap.icon_placeholder).into(holder1.imgIcon);

                // The last follow-up line shows only when followed_at is non-null and non-empty.
                // Both other cases use GONE, so the line takes no space.
                if (data.source.followed_at != null) {
                    if (data.source.followed_at.length() > 0) {
                        holder1.txtLastTrack.setVisibility(View.VISIBLE);
                        holder1.txtLastTrack.setText("上次跟进:" + data.source.followed_at);
                    } else {
                        holder1.txtLastTrack.setVisibility(View.GONE);
                    }
                } else {
                    holder1.txtLastTrack.setVisibility(View.GONE);
                }
                // For category "租售" the high_price is shown, otherwise price. Appending to the
                // empty string gives the value's text form, which the check below compares against
                // literals.
                String price = "";
                if ("租售".equals(data.source.category)) {
                    price += data.source.high_price;
                } else {
                    price += data.source.price;
                }
                // Empty, "0" or "未知" all show "待定" and hide the unit; for example, a price of 0
                // becomes "0" and shows "待定". Any other value is shown as it is, with "元/月" when
                // category matches the R.string.let string and "万元" otherwise.
                if (TextUtils.isEmpty(price) || "0".equals(price) || "未知".equals(price)) {
                    holder1.txtPrice.setText("待定");
                    holder1.textPriceUnit.setVisibility(View.GONE);
                } else {
                    holder1.txtPrice.setText(price);
                    holder1.textPriceUnit.setVisibility(View.VISIBLE);
                    if (mContext.getString(R.string.let).equals(data.source.category)) {
                        holder1.textPriceUnit.setText("元/月");
                    } else {
                        holder1.textPriceUnit.setText("万元");
                    }
                }
                // Unit price stays blank for the R.string.let category and for empty, "0" or "未知"
                // values. Otherwise a price_pre_m2 of "35000" shows "35000元/㎡".
                if (mContext.getString(R.string.let).equals(data.source.category)) {
                    holder1.textUnitPrice.setText("");
                } else {
                    if (TextUtils.isEmpty(data.source.price_pre_m2) || "0".equals(data.source.price_pre_m2) || "未知".equals(data.source.price_pre_m2)) {
                        holder1.textUnitPrice.setText("");
                    } else {
                        holder1.textUnitPrice.setText(data.source.price_pre_m2 + "元/㎡");
                    }
                }
                // Area is inserted only when arch_square is non-empty. For example, room_type
                // "3室", arch_square "89" and direction "南" give "3室 89㎡ 南", while an empty area
                // gives "3室 南".
                if (!TextUtils.isEmpty(data.source.arch_square)) {
                    holder1.txtDetail.setText(data.source.room_type + " " + data.source.arch_square + "㎡ "
                            + data.source.direction);
                } else {
                    holder1.txtDetail.setText(data.source.room_type + " " + data.source.direction);
                }
                holder1.txtLocation.setText(data.source.district + " " + data.source.business);
                // Stars show only for a non-empty rate_star, which must parse as a float or
                // parseFloat throws NumberFormatException. An empty value hides the bar with
                // INVISIBLE, so the row keeps its spacing.
                if (!TextUtils.isEmpty(data.source.rate_star)) {
                    holder1.ratingBarLevel.setVisibility(View.VISIBLE);
                    holder1.ratingBarLevel.setRating(Float.parseFloat(data.source.rate_star));
                } else {
                    holder1.ratingBarLevel.setVisibility(View.INVISIBLE);
                }
                // Each tag flag toggles its own badge; source.tags is dereferenced without a null
                // check.
                holder1.txtSurvey.setVisibility(data.source.tags.shikan ? View.VISIBLE : View.GONE);
                holder1.txtTrack.setVisibility(data.source.tags.genjin ? View.VISIBLE : View.GONE);
                holder1.txtApprove.setVisibility(data.source.tags.renzheng ? View.VISIBLE : View.GONE);
                holder1.txtState.setText("待委托");
                if (!TextUtils.isEmpty(data.source.owner_name)) {
                    holder1.txtName.setText("业主:" + data.source.owner_name);
                } else {
                    holder1.txtName.setText("业主:");
                }

                // A null or an empty due_at both leave the date blank.
                if (data.due_at != null) {
                    holder1.txtDate.setText(data.due_at.length() > 0 ? data.due_at : "");
                } else {
                    holder1.txtDate.setText("");
                }
                break;
            case 200:
                // When buttons.if_view_client_name is false, the name is masked as "***" with "*"
                // as the initial. Otherwise the initial is the first character of name, which the
                // isEmpty check guarantees exists.
                if (!data.source.buttons.if_view_client_name) {
                    holder2.textName.setText("***");
                    holder2.textLastName.setText("*");
                } else {
                    if (!TextUtils.isEmpty(data.source.name)) {
                        holder2.textName.setText(data.source.name);
                        holder2.textLastName.setText(data.source.name.substring(0, 1));
                    } else {
                        holder2.textName.setText("");
                        holder2.textLastName.setText("");
                    }
                }
                holder2.textType.setText(data.source.title);
                String price_range;
                // type is compared by calling equals on it, so a null type throws. "求购" reads
                // price_range and "求租" reads rent_price_range. Any other type leaves
                // textPriceRange with the layout's own text, since the row was just inflated.
                if (data.source.type.equals("求购")) {
                    if (data.source.price_range != null) {
                        // Both f and t must be non-empty. For example, f "100" and t "200" with
                        // price_unit "万" give "100-200万"; otherwise "待定" is shown.
                        if (!TextUtils.isEmpty(data.source.price_range.f) && !TextUtils.isEmpty(data.source.price_range.t)) {
                            price_range = data.source.price_range.f + "-" + data.source.price_range.t + data.source.price_unit;
                            holder2.textPriceRange.setText(price_range);
                        } else {
                            holder2.textPriceRange.setText("待定");
                        }
                    } else {
                            holder2.textPriceRange.setText("待定");
                    }
                } else if (data.source.type.equals("求租")) {
                    if (data.source.rent_price_range != null) {
                        if (!TextUtils.isEmpty(data.source.rent_price_range.f) && !TextUtils.isEmpty(data.source.rent_price_range.t)) {
                            price_range = data.source.rent_price_range.f + "-" + data.source.rent_price_range.t + data.source.price_unit;
                            holder2.textPriceRange.setText(price_range);
                        } else {
                            holder2.textPriceRange.setText("待定");
                        }
                    } else {
                            holder2.textPriceRange.setText("待定");
                    }

                }

                // archsqure_range itself is dereferenced without a null check. The area text is
                // set only when both ends are non-null and non-empty, so "60" and "90" give
                // "60-90㎡".
                if (data.source.archsqure_range.f != null && data.source.archsqure_range.t != null) {
                    if (data.source.archsqure_range.f.length() > 0 && data.source.archsqure_range.t.length() > 0) {
                        String areaRange = data.source.archsqure_range.f + "-" + data.source.archsqure_range.t
                                + "㎡";
                        holder2.textAreaRange.setText(areaRange);
                    } else {
                        holder2.textAreaRange.setText("");
                    }
                } else {
                    holder2.textAreaRange.setText("");
                }
                holder2.textClientOrigin.setText(data.source.come_from);
                // This is a single isEmpty check covering both null and empty, unlike the nested
                // checks used for the listing row.
                if (!TextUtils.isEmpty(data.source.followed_at)) {
                    holder2.lastTrace.setVisibility(View.VISIBLE);
                    holder2.lastTrace.setText("上次跟进:" + data.source.followed_at);
                } else {
                    holder2.lastTrace.setVisibility(View.GONE);
                }
                // The bottom strip shows when any of is_urgent, full_amount or private_status is
                // true. With all three false, it shows only when followed_at is non-empty; for
                // example, all false with followed_at null hides it.
                if (!data.source.tags.is_urgent && !data.source.tags.full_amount && !data.source.tags.private_status) {
                    if (data.source.followed_at == null) {
                        holder2.bottom.setVisibility(View.GONE);
                    } else if (data.source.followed_at.length() == 0) {
                        holder2.bottom.setVisibility(View.GONE);
                    } else {
                        holder2.bottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder2.bottom.setVisibility(View.VISIBLE);
                }
                if (data.source.community != null) {
                    if (data.source.community.size() > 0) {
                        String communityText = "";
                        communityText = data.source.community.get(0);
                    }
                }
                holder2.textLocation.setText(data.source.district);
                holder2.textEmergency.setVisibility(data.source.tags.is_urgent ? View.VISIBLE : View.GONE);
                holder2.textPayfull.setVisibility(data.source.tags.full_amount ? View.VISIBLE : View.GONE);
                // textPublic is always visible. A true private_status shows "公客" and a false one
                // shows "私客".
                holder2.textPublic.setVisibility(View.VISIBLE);
                holder2.textPublic.setText(data.source.tags.private_status ? "公客" : "私客");
                // textCheck is always hidden and textState is always "待委托" for this row type.
                holder2.textCheck.setVisibility(View.GONE);
                holder2.textState.setText("待委托");
                if (!TextUtils.isEmpty(data.source.name)) {
                    holder2.textOwnername.setText("客户:" + data.source.name);
                } else {
                    holder2.textOwnername.setText("客户:");
                }
                if (data.due_at != null) {
                    holder2.textDate.setText(data.due_at.length() > 0 ? data.due_at : "");
                } else {
                    holder2.textDate.setText("");
                }
                // setCompoundDrawables draws with each drawable's existing bounds, so the bounds
                // are first set to the minimum size; without them the icon would have zero size.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_call);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_phone);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                // When if_mobile is false, icon_call is used with grayfont text; when it is true,
                // icon_phone is used with app_theme_color. Either icon sits above the text.
                if (!data.source.buttons.if_mobile) {
                    holder2.textTele.setCompoundDrawables(null, drawable, null, null);
                    holder2.textTele.setTextColor(mContext.getResources().getColor(R.color.grayfont));
                } else {
                    holder2.textTele.setCompoundDrawables(null, drawable2, null, null);
                    holder2.textTele.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Views of item_house_msg_list, each found by its R.id when x.view().inject runs in getView.
     */
    class ViewHolder1 {
        @ViewInject(R.id.imgView_icon)
        ImageView imgIcon;

        @ViewInject(R.id.txt_title)
        TextView txtTitle;

        @ViewInject(R.id.txt_approve)
        TextView txtApprove;

        @ViewInject(R.id.txt_survey)
        TextView txtSurvey;

        @ViewInject(R.id.txt_trace)
        TextView txtTrack;

        @ViewInject(R.id.txt_detail)
        TextView txtDetail;

        @ViewInject(R.id.txt_location)
        TextView txtLocation;

        @ViewInject(R.id.txt_last_trace)
        TextView txtLastTrack;

        @ViewInject(R.id.txt_owner_name)
        TextView txtName;

        @ViewInject(R.id.txt_state)
        TextView txtState;

        @ViewInject(R.id.txt_date)
        TextView txtDate;

        @ViewInject(R.id.ratingBar_level)
        RatingBar ratingBarLevel;

        @ViewInject(R.id.txt_price)
        TextView txtPrice;

        @ViewInject(R.id.txt_price_unit)
        TextView textPriceUnit;

        @ViewInject(R.id.txt_unit_price)
        TextView textUnitPrice;

        @ViewInject(R.id.txt_tell)
        TextView txtTell;

    }

    /**
     * Views of item_require_msg_list, injected the same way. Several ids, such as txt_date,
     * txt_state, txt_tell and txt_owner_name, share names with ViewHolder1's fields but are looked
     * up in this layout.
     */
    class ViewHolder2 {
        //  需求动态
        @ViewInject(R.id.txt_house_type)
        TextView textType;  //  房子需求（样式）
        @ViewInject(R.id.txt_name)
        TextView textName;  //  名字
        @ViewInject(R.id.txt_last_name)
        TextView textLastName;  //  名字
        @ViewInject(R.id.txt_emergency)
        TextView textEmergency;  //  紧急
        @ViewInject(R.id.txt_check)
        TextView textCheck;  //  已验收
        @ViewInject(R.id.txt_date)
        TextView textDate;  //  详情最新动态变更时间
        @ViewInject(R.id.txt_state)
        TextView textState;  //  需求状态
        @ViewInject(R.id.txt_tell)
        TextView textTele;   //  电话
        @ViewInject(R.id.txt_public)
        TextView textPublic;   //  私客或公客
        @ViewInject(R.id.txt_price_range)
        TextView textPriceRange;  //  价格范围
        @ViewInject(R.id.txt_location)
        TextView textLocation;  //  区域
        @ViewInject(R.id.txt_area_range)
        TextView textAreaRange;  //  面积范围
        @ViewInject(R.id.txt_client_origin)
        TextView textClientOrigin;  //  来源
        @ViewInject(R.id.rl_bottom)
        RelativeLayout bottom;  //  紧急 付全款 公客 不能都没有
        @ViewInject(R.id.txt_last_trace)
        TextView lastTrace;  //  上次跟进时间
        @ViewInject(R.id.txt_owner_name)
        TextView textOwnername;  //  客户名称
        @ViewInject(R.id.txt_pay_full)
        TextView textPayfull;  //  支持服务信息 付全款

        public ViewHolder2() {

        }
    }

}
