/*
 * Binds ClientInfo records to rows of a schedule client list. Recycled rows are reused through a
 * ViewHolder whose fields xUtils injects by id. For each position, getView writes the following:
 * the masked or real client name; a price line whose source range, units and text sizes depend on
 * whether the record's type is the buy string or the rent string; an area range; the title and due
 * date; the protector; and a joined district path. Callers pass the list, and optionally a
 * category, at construction, and can swap both together through setDataSource.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ClientInfo;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ScheduleClientListAdapter extends BaseListAdapter<ClientInfo> {
    /**
     * Category value set by the three-argument constructor or by setDataSource; it stays null when
     * the two-argument constructor is used.
     */
    private String category;

    public ScheduleClientListAdapter(Context context, List<ClientInfo> datas) {
        super(context, datas);
    }

    public ScheduleClientListAdapter(Context context, List<ClientInfo> datas, String category) {
        super(context, datas);
        this.category = category;
    }

    /**
     * Stores the category before handing the list to the base setDataSource, so the new pair is in
     * place once that call returns.
     */
    public void setDataSource(List<ClientInfo> datas, String category) {
        this.category = category;
        super.setDataSource(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflation and injection happen only for a brand-new row; a recycled row already carries
        // its holder as its tag, so the id lookups are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_schedulenewclientlist, null);
            x.view().inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ClientInfo data = mDatas.get(position);

        //客户信息
        if (!data.buttons.if_view_client_name) {
            // When the record's buttons flag forbids showing the name, a fixed mask replaces it;
            // otherwise an empty name still clears text left from a reused row.
            holder.clientTitle.setText("***");
        } else {
            if (!TextUtils.isEmpty(data.name)) {
                holder.clientTitle.setText(data.name);
            } else {
                holder.clientTitle.setText("");
            }
        }

        // Text sizes are set on every bind because a recycled row may last have shown the other
        // type, which uses different sizes. Buy records read priceRange in units of 万; rent
        // records read rent_price_range. A record of any other type leaves both price views
        // untouched.
        if (data.type.equals("求购")) {
            holder.clientPrice.setTextSize(18);
            holder.clientPriceUnit.setTextSize(12);

            // There are four cases, by which bounds are non-empty: both gives "f-t"; only t gives
            // t with the 以下 suffix; only f gives f with the 以上 suffix; none, or a null range,
            // gives 待定 with no unit. For f="100", t="" the row shows 100 and 万以上.
            if (data.priceRange != null && !TextUtils.isEmpty(data.priceRange.f) && !TextUtils.isEmpty(data.priceRange.t)) {
                holder.clientPrice.setText(data.priceRange.f + "-" + data.priceRange.t);
                holder.clientPriceUnit.setText("万");
            } else if (data.priceRange != null && TextUtils.isEmpty(data.priceRange.f) && !TextUtils.isEmpty(data.priceRange.t)) {
                holder.clientPrice.setText(data.priceRange.t);
                holder.clientPriceUnit.setText("万以下");
            } else if (data.priceRange != null && !TextUtils.isEmpty(data.priceRange.f) && TextUtils.isEmpty(data.priceRange.t)) {
                holder.clientPrice.setText(data.priceRange.f);
                holder.clientPriceUnit.setText("万以上");
            } else {
                holder.clientPrice.setText("待定");
                holder.clientPriceUnit.setText("");
            }
        } else if (data.type.equals("求租")) {
            holder.clientPrice.setTextSize(14);
            holder.clientPriceUnit.setTextSize(10);

            // Same four cases as the buy branch, but a one-sided rent range takes fixed 元
            // suffixes, while a full range uses data.priceUnit as given.
            if (data.rent_price_range != null && !TextUtils.isEmpty(data.rent_price_range.f) && !TextUtils.isEmpty(data.rent_price_range.t)) {
                holder.clientPrice.setText(data.rent_price_range.f + "-" + data.rent_price_range.t);
                holder.clientPriceUnit.setText(data.priceUnit);
            } else if (data.rent_price_range != null && TextUtils.isEmpty(data.rent_price_range.f) && !TextUtils.isEmpty(data.rent_price_range.t)) {
                holder.clientPrice.setText(data.rent_price_range.t);
                holder.clientPriceUnit.setText("元以下");
            } else if (data.rent_price_range != null && !TextUtils.isEmpty(data.rent_price_range.f) && TextUtils.isEmpty(data.rent_price_range.t)) {
                holder.clientPrice.setText(data.rent_price_range.f);
                holder.clientPriceUnit.setText("元以上");
            } else {
                holder.clientPrice.setText("待定");
                holder.clientPriceUnit.setText("");
            }
        }

        // Area follows the same bound rules with ㎡ folded into the one text. For example, f="80",
        // t="120" shows 80-120㎡, and a null or fully empty range clears the view.
        if (data.archsqureRange != null && !TextUtils.isEmpty(data.archsqureRange.f) && !TextUtils.isEmpty(data.archsqureRange.t)) {
            holder.clientArea.setText(data.archsqureRange.f + "-" + data.archsqureRange.t + "㎡");
        } else if (data.archsqureRange != null && TextUtils.isEmpty(data.archsqureRange.f) && !TextUtils.isEmpty(data.archsqureRange.t)) {
            holder.clientArea.setText(data.archsqureRange.t + "㎡以下");
        } else if (data.archsqureRange != null && !TextUtils.isEmpty(data.archsqureRange.f) && TextUtils.isEmpty(data.archsqureRange.t)) {
            holder.clientArea.setText(data.archsqureRange.f + "㎡以上");
        } else {
            holder.clientArea.setText("");
        }

        // Title and, below it, due date fall back to an empty string when blank, overwriting
        // whatever a reused row showed.
        holder.clientDetail.setText(!TextUtils.isEmpty(data.title) ? data.title : "");

        //日程日期
        holder.scheduleDate.setText(!TextUtils.isEmpty(data.due_at) ? data.due_at : "");

        //维护人
        if (TextUtils.isEmpty(data.protector_name)) {
            // The protector line is hidden when no name exists and made visible again otherwise,
            // since the view may have been hidden for a previous record.
            holder.client_weihuren.setVisibility(View.GONE);
        } else {
            holder.client_weihuren.setVisibility(View.VISIBLE);
            holder.client_weihuren.setText("维护人:" + data.protector_name);
        }

        // Appends a middle dot after each district part, then drops the last character. For
        // example, ["A","B"] builds "A·B·" and shows "A·B". A null or empty list keeps the string
        // empty and the view blank.
        String districtStr = "";
        if (data.district != null && data.district.size() > 0) {
            for (String str : data.district) {
                districtStr += str + "·";
            }
        }

        holder.clientDistrict.setText(!TextUtils.isEmpty(districtStr) ? districtStr.substring(0, districtStr.length() - 1) : "");

        // The bottom strip of the row layout is hidden on every row of this list.
        holder.ll_bottom.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public void updateUI(int position) {

    }

    class ViewHolder {
        @ViewInject(R.id.clientPrice)
        TextView clientPrice;
        @ViewInject(R.id.clientPriceUnit)
        TextView clientPriceUnit;
        @ViewInject(R.id.clientArea)
        TextView clientArea;
        @ViewInject(R.id.clientDistrict)
        TextView clientDistrict;
        @ViewInject(R.id.clientDetail)
        TextView clientDetail;
        @ViewInject(R.id.clientTitle)
        TextView clientTitle;
        @ViewInject(R.id.clientTraceDate)
        TextView clientTraceDate;
        @ViewInject(R.id.scheduleDate)
        TextView scheduleDate;
        @ViewInject(R.id.client_weihuren)
        TextView client_weihuren;
        @ViewInject(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @ViewInject(R.id.isHeZuo)
        ImageView isHeZuo;
        @ViewInject(R.id.isNotCheck)
        ImageView isNotCheck;
        @ViewInject(R.id.isPublic)
        ImageView isPublic;
        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;
        @ViewInject(R.id.isFullmount)
        ImageView isFullmount;
        @ViewInject(R.id.isSubway)
        ImageView isSubway;
        @ViewInject(R.id.isUrgent)
        ImageView isUrgent;
        @ViewInject(R.id.im_collect)
        ImageView imCollect;
    }
}
