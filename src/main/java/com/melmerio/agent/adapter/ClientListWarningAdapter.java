/*
 * Displays client early-warning entries. The warning kind fixed at construction ("public", "view"
 * or "click") chooses which metric line each row shows. Each row builds a summary from the
 * client's districts, area range, and either a purchase price range or a rent range chosen by the
 * entry's own type. The row also shows the last follow-up date, the remaining tracking days, the
 * urgent and full-amount icons, and a met/not-met status tag. Rows reuse a ViewHolder stored as
 * the view's tag, so every field is reset on each bind.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetClientEarlyWarningDetail;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 客源预警适配器
 */

public class ClientListWarningAdapter extends BaseListAdapter<GetClientEarlyWarningDetail.Data.ClientInfo> {

    /**
     * Fields are injected by xUtils from getView when the row is first inflated.
     */
    class ViewHolder {
        @ViewInject(R.id.clientTitle)
        TextView clientTitle;
        @ViewInject(R.id.type)
        TextView type;
        @ViewInject(R.id.data)
        TextView data;

        @ViewInject(R.id.toPublicTime)
        TextView toPublicTime;
        @ViewInject(R.id.clickNum)
        TextView clickNum;
        @ViewInject(R.id.lookTraceNum)
        TextView lookTraceNum;

        @ViewInject(R.id.clientTraceDate)
        TextView clientTraceDate;
        @ViewInject(R.id.lastTraceTime)
        TextView lastTraceTime;
        @ViewInject(R.id.isUrgent)
        ImageView isUrgent;
        @ViewInject(R.id.isFullmount)
        ImageView isFullmount;
        @ViewInject(R.id.status)
        TextView status;


    }

    /**
     * type selects the metric case in getView's switch and must not be null, because switching on
     * a null String throws.
     */
    public ClientListWarningAdapter(Context context, List<GetClientEarlyWarningDetail.Data.ClientInfo> datas, String type) {
        super(context, datas);
        this.type = type;
    }

    private String type, category;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent, injected, and tagged with its holder. Recycled
        // rows fetch the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warningclientlist, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetClientEarlyWarningDetail.Data.ClientInfo info = mDatas.get(position);

        // The title is cleared when the name is empty, so a recycled row does not keep the
        // previous client's name.
        if (!TextUtils.isEmpty(info.name)) {
            holder.clientTitle.setText(info.name);
        } else {
            holder.clientTitle.setText("");
        }
        String strClient = "";
        String strTmpClient = "";
        // Each district is followed by "·", including the last one. For example, districts [A, B]
        // give "A·B·", and an area range of 50 to 90 then makes "A·B·/50-90㎡".
        if (info.district != null && info.district.size() > 0) {
            for (String str : info.district) {
                strTmpClient += str + "·";
            }
            strClient = strTmpClient;
        }
        // Area range: with both ends the text is "f-t㎡", with only t it is "t㎡以下" (at most), and
        // with only f it is "f㎡以上" (at least). A null range or one with both ends empty appends
        // nothing.
        if ((info.archsqure_range != null && !TextUtils.isEmpty(info.archsqure_range.f)
                && !TextUtils.isEmpty(info.archsqure_range.t))) {
            strClient += "/" + info.archsqure_range.f + "-"
                    + info.archsqure_range.t + "㎡";
        } else if (info.archsqure_range != null
                && TextUtils.isEmpty(info.archsqure_range.f)
                && !TextUtils.isEmpty(info.archsqure_range.t)) {
            strClient += "/" + info.archsqure_range.t + "㎡以下";
        } else if (info.archsqure_range != null
                && !TextUtils.isEmpty(info.archsqure_range.f)
                && TextUtils.isEmpty(info.archsqure_range.t)) {
            strClient += "/" + info.archsqure_range.f + "㎡以上";
        }

        //求购
        if (info.type.equals("求购")) {
            // info.type must not be null, because equals is called on it. A purchase entry formats
            // price_range in 万 with the same three cases as the area range.
            holder.type.setText("购房意向：");
            if ((info.price_range != null && !TextUtils.isEmpty(info.price_range.f)
                    && !TextUtils.isEmpty(info.price_range.t))) {
                strClient += "/" + info.price_range.f + "-"
                        + info.price_range.t + "万";
            } else if (info.price_range != null
                    && TextUtils.isEmpty(info.price_range.f)
                    && !TextUtils.isEmpty(info.price_range.t)) {
                strClient += "/" + info.price_range.t + "万以下";
            } else if (info.price_range != null
                    && !TextUtils.isEmpty(info.price_range.f)
                    && TextUtils.isEmpty(info.price_range.t)) {
                strClient += "/" + info.price_range.f + "万以上";
            }
            holder.data.setText(strClient);
        } else if (info.type.equals("求租")) {//租房
            // A rent entry formats rent_price_range in 元 instead. For any type other than these
            // two, the data line is not updated in this call.
            holder.type.setText("租房意向：");
            if ((info.rent_price_range != null && !TextUtils.isEmpty(info.rent_price_range.f)
                    && !TextUtils.isEmpty(info.rent_price_range.t))) {
                strClient += "/" + info.rent_price_range.f + "-"
                        + info.rent_price_range.t + "元";
            } else if (info.rent_price_range != null
                    && TextUtils.isEmpty(info.rent_price_range.f)
                    && !TextUtils.isEmpty(info.rent_price_range.t)) {
                strClient += "/" + info.rent_price_range.t + "元以下";
            } else if (info.rent_price_range != null
                    && !TextUtils.isEmpty(info.rent_price_range.f)
                    && TextUtils.isEmpty(info.rent_price_range.t)) {
                strClient += "/" + info.rent_price_range.f + "元以上";
            }
            holder.data.setText(strClient);
        }

        // Each case shows one of the three metric views and hides the other two. A value outside
        // the three cases leaves their visibility and text as they were.
        switch (this.type) {
            case "public":
                //掉公客时间
                holder.lookTraceNum.setVisibility(View.GONE);
                holder.toPublicTime.setVisibility(View.VISIBLE);
                // The "public" kind shows only the actual value, as a number of days.
                holder.toPublicTime.setText("掉公客时间: " + info.real_value + "天");
                holder.clickNum.setVisibility(View.GONE);
                break;
            case "view":
                //带看次数
                holder.lookTraceNum.setVisibility(View.VISIBLE);
                holder.toPublicTime.setVisibility(View.GONE);
                holder.clickNum.setVisibility(View.GONE);
                holder.lookTraceNum.setText("预警 | 实际带看次数：" + info.warning_value + " | " + info.real_value);
                // The last "|" separates the warning value from the actual value, so the orange
                // span runs from just after it to the end. For example, warning 3 and actual 5
                // give "…：3 | 5", with " 5" coloured orange.
                String strSpan = holder.lookTraceNum.getText().toString().trim();
                int idxSpan = strSpan.lastIndexOf("|");
                if (idxSpan >= 0) {
                    SpannableString sStr = new SpannableString(strSpan);
                    sStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangefont)), idxSpan + 1, strSpan.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.lookTraceNum.setText(sStr);
                } else {
                    holder.lookTraceNum.setText(strSpan);
                }
                break;
            case "click":
                //点击次数
                holder.toPublicTime.setVisibility(View.GONE);
                holder.lookTraceNum.setVisibility(View.GONE);
                holder.clickNum.setVisibility(View.VISIBLE);

                // Same layout and colouring as the viewing count, applied to the click count.
                holder.clickNum.setText("预警 | 实际点击次数：" + info.warning_value + " | " + info.real_value);
                String strClickSpan = holder.clickNum.getText().toString().trim();
                int idxClickSpan = strClickSpan.lastIndexOf("|");
                if (idxClickSpan >= 0) {
                    SpannableString sStr = new SpannableString(strClickSpan);
                    sStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orangefont))
                            , idxClickSpan + 1
                            , strClickSpan.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.clickNum.setText(sStr);
                } else {
                    holder.clickNum.setText(strClickSpan);
                }

                break;
        }

        //最后跟进
        String tmpStr = "";
        // A follow-up time longer than 10 characters is cut to its first 10. For example, a
        // 16-character value keeps characters 0 to 9.
        if (!TextUtils.isEmpty(info.last_follow_time) && info.last_follow_time.length() <= 10) {
            tmpStr = "跟进: " + info.last_follow_time;
        } else if (!TextUtils.isEmpty(info.last_follow_time) && info.last_follow_time.length() > 10) {
            tmpStr = "跟进: " + info.last_follow_time.substring(0, 10);
        }

        // The " | " separator is added only when remaining days follow it. The remaining-days text
        // is set either way, so it is cleared when empty.
        if (TextUtils.isEmpty(info.remaining_tracking_days)) {
            holder.clientTraceDate.setText(tmpStr);
        } else {
            holder.clientTraceDate.setText(tmpStr + " | ");
        }
        holder.lastTraceTime.setText(info.remaining_tracking_days);

        // Each icon is shown only while its flag is true and is hidden otherwise.
        holder.isUrgent.setVisibility(info.if_urget ? View.VISIBLE : View.GONE);
        holder.isFullmount.setVisibility(info.full_amount ? View.VISIBLE : View.GONE);
        //达标
        if (!TextUtils.isEmpty(info.public_tip)) {
            holder.status.setVisibility(View.VISIBLE);
            // Only the two exact tip strings set the text and colour. Any other non-empty tip
            // makes the status visible but leaves its text and colour unchanged.
            if ("已达标".equals(info.public_tip)) {
                holder.status.setText("已达标");
                holder.status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if ("未达标".equals(info.public_tip)) {
                holder.status.setText("未达标");
                holder.status.setTextColor(mContext.getResources().getColor(R.color.textc6));
            }
        } else {
            holder.status.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Has no effect for this adapter.
     */
    @Override
    public void updateUI(int position) {
    }
}
