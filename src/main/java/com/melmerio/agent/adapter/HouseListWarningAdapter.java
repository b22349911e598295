/*
 * Binds each house record from an early-warning detail response to a row inflated from
 * item_warninghouselist, and reuses rows through a ViewHolder kept in the view tag. getView first
 * sets the title, the price and price unit (chosen by category), and the sale and lease assignee
 * labels. The type string given at construction then decides which single metric line is shown:
 * viewing counts, days until the public listing, or click counts. For the two count lines, the
 * text after the last "|" is drawn in the orange colour. The follow-up date, remaining tracking
 * days, feature icons and a status badge driven by public_tip complete the row.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetHouseEarlyWarningDetail;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseListWarningAdapter extends BaseListAdapter<GetHouseEarlyWarningDetail.Data.HouseInfo> {

    /**
     * Chooses the metric line in getView; the values handled are "view", "public" and "click". It
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    private String type;
    private String mCategory;

    /**
     * Context and items go to the base class, whose mContext and mDatas are what getView reads.
     */
    public HouseListWarningAdapter(Context context, List<GetHouseEarlyWarningDetail.Data.HouseInfo> items, String type) {
        super(context, items);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and injected only once; the holder stored in the tag lets a recycled
        // row skip both inflation and the @ViewInject lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warninghouselist, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        GetHouseEarlyWarningDetail.Data.HouseInfo houseInfo = mDatas.get(position);
        // The title falls back to the community title, and then to an empty string when community
        // is null.
        if (!TextUtils.isEmpty(houseInfo.title)) {
            holder.houseTitle.setText(houseInfo.title);
        } else {
            holder.houseTitle.setText(houseInfo.community != null ? houseInfo.community.title : "");
        }
        String price = "";
        // A "出租" record uses the lease price with a 12sp unit; every other category uses the high
        // price with a 15sp unit. The main price is 22sp on small screens and 26sp otherwise.
        if ("出租".equals(houseInfo.category)) {
            price = houseInfo.getLeasePrice();
            holder.housePrice.setTextSize(smallScreen?22:26);
            holder.housePriceUnit.setTextSize(12);
        } else {
            price = houseInfo.getHighPrice();
            holder.housePrice.setTextSize(smallScreen?22:26);
            holder.housePriceUnit.setTextSize(15);
        }
        // Empty, "0", "0.00" and "未知" all count as no price. In that case the row shows "价格待定" at
        // size 20, which overrides the size set above, and the unit is hidden.
        if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price) && !"未知".equals(price)) {
            holder.housePrice.setText(price);
            holder.housePriceUnit.setVisibility(View.VISIBLE);
            //出租
            if (mContext.getString(R.string.let).equals(houseInfo.category)) {
                holder.housePriceUnit.setText("元/月");
            } else {
                holder.housePriceUnit.setText("万");
            }
        } else {
            holder.housePrice.setText("价格待定");
            holder.housePrice.setTextSize(20);
            holder.housePriceUnit.setVisibility(View.GONE);
        }
        //出租
        if (mContext.getString(R.string.let).equals(houseInfo.category)) {
            // The unit price is built as value + "元/" + the area_unit string, so lease_unit_price
            // "45" becomes "45元/" followed by that unit. It is left empty when the value is
            // missing.
            holder.houseUnitPriceOrArea.setText(!TextUtils.isEmpty(houseInfo.lease_unit_price) ? houseInfo.lease_unit_price + "元/" + mContext.getString(R.string.area_unit) : "");
        } else {
            holder.houseUnitPriceOrArea.setText(!TextUtils.isEmpty(houseInfo.sale_unit_price) ? houseInfo.sale_unit_price + "元/" + mContext.getString(R.string.area_unit) : "");
        }

        // Each name is built as the store name, then "/" plus the agent name. Store "A" with agent
        // "B" gives "A/B", a missing store with agent "B" gives "/B", and both missing give "".
        String saleName = "";
        String leaseName = "";
        if (houseInfo.assigners != null) {
            if (houseInfo.assigners.sale_open != null) {
                if (houseInfo.assigners.sale_open.store != null) {
                    saleName += !TextUtils.isEmpty(houseInfo.assigners.sale_open.store.name) ? houseInfo.assigners.sale_open.store.name : "";
                }
                if (houseInfo.assigners.sale_open.agent != null) {
                    saleName += !TextUtils.isEmpty(houseInfo.assigners.sale_open.agent.name) ? "/" + houseInfo.assigners.sale_open.agent.name : "";
                }
            }
            if (houseInfo.assigners.lease_open != null) {
                if (houseInfo.assigners.lease_open.store != null) {
                    leaseName += !TextUtils.isEmpty(houseInfo.assigners.lease_open.store.name) ? houseInfo.assigners.lease_open.store.name : "";
                }
                if (houseInfo.assigners.lease_open.agent != null) {
                    leaseName += !TextUtils.isEmpty(houseInfo.assigners.lease_open.agent.name) ? "/" + houseInfo.assigners.lease_open.agent.name : "";
                }
            }
        }

        // Each agent line is hidden when its name is empty, and houseAgent is shown only when
        // neither name exists.
        holder.houseRentAgent.setText("出租开盘人: " + leaseName);
        holder.houseRentAgent.setVisibility(TextUtils.isEmpty(leaseName) ? View.GONE : View.VISIBLE);
        holder.houseSaleAgent.setText("出售开盘人: " + saleName);
        holder.houseSaleAgent.setVisibility(TextUtils.isEmpty(saleName) ? View.GONE : View.VISIBLE);
        holder.houseAgent.setVisibility(TextUtils.isEmpty(leaseName) && TextUtils.isEmpty(saleName) ? View.VISIBLE : View.GONE);

        // Each case makes one of lookTraceNum, toPublicTime and clickNum visible and hides the
        // other two.
        switch (type) {
            case "view":
                holder.lookTraceNum.setVisibility(View.VISIBLE);
                holder.toPublicTime.setVisibility(View.GONE);
                holder.clickNum.setVisibility(View.GONE);
                holder.lookTraceNum.setText("预警 | 实际带看次数：" + houseInfo.warning_nums + " | " + houseInfo.view_nums);
                // The text is read back from the view, and a colour span runs from just after the
                // last "|" to the end. For example, warning_nums 3 and view_nums 7 end the text in
                // "3 | 7", and only " 7" is coloured.
                String lookTraceNum = holder.lookTraceNum.getText().toString().trim();
                int start = lookTraceNum.lastIndexOf("|");
                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(lookTraceNum);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangefont)), start + 1, lookTraceNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.lookTraceNum.setText(spannableString);

                }else {
                    holder.lookTraceNum.setText(lookTraceNum);
                }
                break;
            case "public":
                holder.lookTraceNum.setVisibility(View.GONE);
                holder.toPublicTime.setVisibility(View.VISIBLE);
                holder.clickNum.setVisibility(View.GONE);
                // Both day counts give a combined sale/lease label, and a single count gives a
                // label for that one alone. With neither, the view stays visible but its text is
                // empty.
                if (!TextUtils.isEmpty(houseInfo.sale_days) && !TextUtils.isEmpty(houseInfo.lease_days)) {
                    holder.toPublicTime.setText("出售 | 出租掉公盘时间： " + houseInfo.sale_days + "天 | " + houseInfo.lease_days + "天");
                } else if (!TextUtils.isEmpty(houseInfo.sale_days) && TextUtils.isEmpty(houseInfo.lease_days)) {
                    holder.toPublicTime.setText("出售掉公盘时间： " + houseInfo.sale_days + "天 ");
                } else if (TextUtils.isEmpty(houseInfo.sale_days) && !TextUtils.isEmpty(houseInfo.lease_days)) {
                    holder.toPublicTime.setText("出租掉公盘时间： " + houseInfo.lease_days + "天");
                } else if (TextUtils.isEmpty(houseInfo.sale_days) && TextUtils.isEmpty(houseInfo.lease_days)) {
                    holder.toPublicTime.setText("");
                }
                break;
            case "click":
                holder.lookTraceNum.setVisibility(View.GONE);
                holder.toPublicTime.setVisibility(View.GONE);
                holder.clickNum.setVisibility(View.VISIBLE);
                holder.clickNum.setText("预警 | 实际点击次数：" + houseInfo.warning_nums + " | " + houseInfo.click_nums);
                String clickNum = holder.clickNum.getText().toString().trim();
                // This reuses the start variable declared in the "view" case, since every case
                // shares one block scope; it is assigned here before it is read.
                start = clickNum.lastIndexOf("|");
                if (start >= 0) {
                    SpannableString spannableString = new SpannableString(clickNum);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangefont)), start + 1, clickNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.clickNum.setText(spannableString);

                }else {
                    holder.clickNum.setText(clickNum);
                }
                break;
        }
        String followTime ="";
        // followed_at is cut to its first 10 characters, so a 19-character value keeps only
        // characters 0 to 9. A " | " separator is appended, and a missing value gives an empty
        // label.
        if(!TextUtils.isEmpty(houseInfo.followed_at) && houseInfo.followed_at.length()<=10){
            followTime ="跟进: " + houseInfo.followed_at+ " | ";
        }
        else if(!TextUtils.isEmpty(houseInfo.followed_at) && houseInfo.followed_at.length()>10){
            followTime ="跟进: " + houseInfo.followed_at.substring(0,10)+ " | ";
        }
        holder.houseTraceDate.setText(followTime);
        holder.lastTraceTime.setText(houseInfo.remaining_tracking_days);

        // Each feature icon is visible only while its boolean flag is true.
        holder.isImg.setVisibility(houseInfo.if_pic ? View.VISIBLE : View.GONE);
        holder.isKey.setVisibility(houseInfo.is_key ? View.VISIBLE : View.GONE);
        holder.isSingle.setVisibility(houseInfo.is_only ? View.VISIBLE : View.GONE);
        holder.isSubway.setVisibility(houseInfo.is_subway ? View.VISIBLE : View.GONE);
        holder.isSchoolDistrict.setVisibility(houseInfo.is_school ? View.VISIBLE : View.GONE);

        // The badge is visible whenever public_tip is non-empty. "已达标" gets a cyan background and
        // "未达标" a yellow one; any other non-empty value only changes visibility.
        if (!TextUtils.isEmpty(houseInfo.public_tip)) {
            holder.status.setVisibility(View.VISIBLE);
            if ("已达标".equals(houseInfo.public_tip)) {
                holder.status.setText("已达标");
                holder.status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_cyan));
            } else if ("未达标".equals(houseInfo.public_tip)) {
                holder.status.setText("未达标");
                holder.status.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_yellowmy));
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {

        @ViewInject(R.id.houseTitle)
        TextView houseTitle;

        @ViewInject(R.id.housePrice)
        TextView housePrice;

        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;

        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;

        @ViewInject(R.id.houseAgent)
        TextView houseAgent;

        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;

        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;

        @ViewInject(R.id.lookTraceNum)
        TextView lookTraceNum;

        @ViewInject(R.id.toPublicTime)
        TextView toPublicTime;

        @ViewInject(R.id.clickNum)
        TextView clickNum;

        @ViewInject(R.id.houseTraceDate)
        TextView houseTraceDate;

        @ViewInject(R.id.lastTraceTime)
        TextView lastTraceTime;

        @ViewInject(R.id.im_collect)
        ImageView housecollect;

        @ViewInject(R.id.isImg)
        ImageView isImg;

        @ViewInject(R.id.isKey)
        ImageView isKey;

        @ViewInject(R.id.isSingle)
        ImageView isSingle;

        @ViewInject(R.id.isSubway)
        ImageView isSubway;

        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;

        @ViewInject(R.id.status)
        TextView status;

    }

    /**
     * No-op override of the base class hook.
     */
    @Override
    public void updateUI(int position) {

    }
}
