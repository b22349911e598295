/*
 * Binds each client message record into a recycled list row. The row shows the client's masked or
 * real name, the request title, a price range and an area range, the origin, districts, tag
 * badges, the linked member's name, the update time and a call icon. Rows reuse a ViewHolder whose
 * views xUtils injects on first inflation, and the holder is attached to the row through setTag.
 * All data comes from the list passed to the constructor, which is kept in dates and read by
 * position in getView.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ClientMsgResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.utils.CustomDialog;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClientMsgAdapter extends BaseListAdapter {
    private Context mContext;
    private CallRequest callRequest;
    private CustomDialog.Builder builder;
    /**
     * Same list handed to the superclass; getView reads rows through this reference rather than
     * through the superclass.
     */
    private List<ClientMsgResult.Data> dates;

    public ClientMsgAdapter(Context context, List<ClientMsgResult.Data> dates) {
        super(context, dates);
        this.mContext = context;
        this.dates= dates;
        callRequest = new CallRequest(mContext);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_require_msg_list, null);
            // xUtils fills the holder's @ViewInject fields from the new row's view tree, and
            // setTag lets later calls for a recycled row skip both inflation and view lookup.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClientMsgResult.Data data = dates.get(position);


        //客源姓名
        if(!data.source.buttons.if_view_client_name){
            // When the viewer may not see the name, both the full-name and the initial fields show
            // asterisks instead of being left empty.
            holder.textName.setText("***");
            holder.textLastName.setText("*");
        }else{
            //客源姓名
            if (!TextUtils.isEmpty(data.source.name)) {
                holder.textName.setText(data.source.name);
                // The initial is the first character, e.g. "Wang" gives "W"; the isEmpty check
                // above keeps substring from failing on an empty name.
                holder.textLastName.setText(data.source.name.substring(0, 1));
            } else {
                holder.textName.setText("");
                holder.textLastName.setText("");
            }
        }
        //房源标题
        holder.textType.setText(data.source.title);
        //价格区间
        if (data.source.type.equals("求购")) {
            if (data.source.price_range != null) {
                if(!TextUtils.isEmpty(data.source.price_range.f)&&!TextUtils.isEmpty(data.source.price_range.t)) {
                    holder.textPriceRange.setText(data.source.price_range.f + "-" + data.source.price_range.t + data.source.price_unit);
                }else{
                    holder.textPriceRange.setText("待定");
                }
            } else {
                holder.textPriceRange.setText("待定");
            }
        } else if (data.source.type.equals("求租")) {
            if (data.source.rent_price_range != null) {
                if(!TextUtils.isEmpty(data.source.rent_price_range.f)&&!TextUtils.isEmpty(data.source.rent_price_range.t)) {
                    holder.textPriceRange.setText(data.source.rent_price_range.f + "-" + data.source.rent_price_range.t + data.source.price_unit);
                }else{
                    holder.textPriceRange.setText("待定");
                }
            } else {
                holder.textPriceRange.setText("待定");
            }
        }

        //面积
        if (data.source.archsqure_range.f == null || data.source.archsqure_range.t == null)
            holder.textAreaRange.setText("");
        else {
            // Both bounds must be non-null and non-empty, e.g. f "80" and t "120" give "80-120㎡";
            // otherwise the field is blanked. archsqure_range itself is dereferenced without a
            // check, so it must be present.
            if (data.source.archsqure_range.f.length() > 0 && data.source.archsqure_range.t.length() > 0) {
                holder.textAreaRange.setText(data.source.archsqure_range.f + "-" + data.source.archsqure_range.t + "㎡");
            } else {
                holder.textAreaRange.setText("");
            }
        }
        // 客户来源
        holder.textClientOrigin.setText(data.source.come_from);
        //位置：东城区 南城区
        String place = "";
        if (data.source.district != null && data.source.district.size() > 0) {
            for (String child : data.source.district) {
                // Each district is followed by a space, so ["东城区","南城区"] becomes "东城区 南城区 " with a
                // trailing space; a null or empty list leaves the location blank.
                place += child + " ";
            }
        } else {
            place = "";
        }
        holder.textLocation.setText(place);
        //紧急
        holder.textEmergency.setVisibility(data.source.tags.is_urgent ? View.VISIBLE : View.GONE);
        //全款
        holder.textPayfull.setVisibility(data.source.tags.full_amount ? View.VISIBLE : View.GONE);
        //公客
        holder.textPublic.setVisibility(View.VISIBLE);
        // The public badge is always visible; private_status true labels it 公客 and false labels it
        // 私客.
        holder.textPublic.setText(data.source.tags.private_status ? "公客" : "私客");

        //查勘
        holder.textCheck.setVisibility(View.GONE);
        //上次跟进
        if(!TextUtils.isEmpty(data.source.followed_at)){
            holder.lastTrace.setText("上次跟进:"+data.source.followed_at);
            holder.lastTrace.setVisibility(View.GONE);
        }else{
            holder.lastTrace.setVisibility(View.GONE);
        }
        //公客底部
        if(TextUtils.isEmpty(data.source.followed_at)){
            holder.bottom.setVisibility(View.GONE);
        }else{
            holder.bottom.setVisibility(View.GONE);
        }
        // Every row shows the fixed state 待委托 whatever the data holds.
        holder.textState.setText("待委托");

        //客户姓名
        if (!TextUtils.isEmpty(data.message.params.extra.member.member_name)) {
            // The name is reached through message.params.extra.member, so each of those objects
            // must be non-null; an empty name leaves only the "客户:" prefix.
            holder.textOwnername.setText("客户:" + data.message.params.extra.member.member_name);
        } else {
            holder.textOwnername.setText("客户:");
        }

        if (!TextUtils.isEmpty(data.message.messageable.updated_at)) {
            holder.textDate.setText(data.message.messageable.updated_at.length() > 0 ? data.message.messageable.updated_at : "");
        } else {
            holder.textDate.setText("");
        }

        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_call);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would have no size.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.icon_phone);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());

        // if_mobile false gives the gray icon_call look; true gives icon_phone in the theme
        // colour.
        if (!data.source.buttons.if_mobile) {
            holder.textTele.setCompoundDrawables(null, drawable2, null, null);
            holder.textTele.setTextColor(mContext.getResources().getColor(R.color.grayfont));
        } else {
            holder.textTele.setCompoundDrawables(null, drawable3, null, null);
            holder.textTele.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
        }

        return convertView;
    }



    class ViewHolder {
        @ViewInject(R.id.txt_name)
        TextView textName;
        @ViewInject(R.id.txt_last_name)
        TextView textLastName;
        @ViewInject(R.id.txt_house_type)
        TextView textType;
        @ViewInject(R.id.txt_tell)
        TextView textTele;
        @ViewInject(R.id.txt_area_range)
        TextView textAreaRange;
        @ViewInject(R.id.txt_price_range)
        TextView textPriceRange;
        @ViewInject(R.id.txt_emergency)
        TextView textEmergency;
        @ViewInject(R.id.txt_public)
        TextView textPublic;
        @ViewInject(R.id.txt_pay_full)
        TextView textPayfull;
        @ViewInject(R.id.txt_client_origin)
        TextView textClientOrigin;
        @ViewInject(R.id.txt_date)
        TextView textDate;
        @ViewInject(R.id.txt_location)
        TextView textLocation;
        @ViewInject(R.id.txt_check)
        TextView textCheck;
        @ViewInject(R.id.txt_owner_name)
        TextView textOwnername;
        @ViewInject(R.id.txt_state)
        TextView textState;
        @ViewInject(R.id.txt_last_trace)
        TextView lastTrace;
        @ViewInject(R.id.rl_bottom)
        RelativeLayout bottom;
    }

    /**
     * Does nothing; this adapter keeps no selection state.
     */
    @Override
    public void updateUI(int position) {
    }


}
