/*
 * Shows a client's phone contacts, listing only entries whose phone is neither null nor "0". The
 * filtered copy, showData, drives getCount, getItem and getView, while the base class receives the
 * unfiltered list. Each row shows the label and a name (masked unless viewing is allowed), a
 * gender icon, and see/call/edit/delete/check controls whose visibility follows each entry's
 * flags. Clicks are passed to an optional ListAdapterListener with the row position and the id of
 * the view that was clicked.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.ClientButtons;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.impl.ListAdapterListener;
import com.melmerio.agent.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ClientContactListAdapter extends BaseListAdapter<Mobile> {


    /**
     * xUtils fills the annotated fields from the inflated row. The holder stores itself as the
     * view's tag, so a recycled row reuses it without new lookups.
     */
    class ViewHolder {
        @ViewInject(R.id.contact_name)
        TextView contact_name;
        @ViewInject(R.id.contact_mobile)
        TextView contact_mobile;
        @ViewInject(R.id.gender)
        ImageView gender;
        @ViewInject(R.id.callable)
        TextView callable;
        @ViewInject(R.id.see)
        ImageView see;
        @ViewInject(R.id.call)
        ImageView call;
        @ViewInject(R.id.edit)
        ImageView edit;
        @ViewInject(R.id.delete)
        ImageView delete;

        public ViewHolder(View view) {
            x.view().inject(this, view);
            view.setTag(this);
        }
    }

    private ListAdapterListener listener;
    private List<Mobile> showData;

    /**
     * Filters out entries with a null phone or a phone of "0". For example, phones "123", "0" and
     * null leave only the "123" entry. showData is never null: it becomes an empty list when datas
     * is null or empty.
     */
    public ClientContactListAdapter(Context context, List<Mobile> datas, ClientButtons buttons) {
        super(context, datas);
        List<Mobile> tmps = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (Mobile m : datas) {
                if (m.phone != null && !"0".equals(m.phone)) {
                    tmps.add(m);
                }
            }
            showData = tmps;
        } else {
            showData = tmps;
        }
    }

    public void setAdapterListener(ListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The count comes from the filtered list, so the positions reported to the listener index
        // showData, not the list held by the base class.
        return showData.size();
    }

    @Override
    public Mobile getItem(int position) {
        // Returns null for a position at or past the end of the filtered list.
        if(position >= showData.size()){
            return null;
        }
        return showData.get(position);
    }

    @Override
    public void setDataSource(List<Mobile> datas) {
        // Filters the same way as the constructor, then hands the full, unfiltered list to the
        // base class.
        List<Mobile> tmps = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (Mobile m : datas) {
                if (m.phone != null && !"0".equals(m.phone)) {
                    tmps.add(m);
                }
            }
            showData = tmps;
        } else {
            showData = tmps;
        }
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_contact_list, null);
            holder = new ViewHolder(convertView);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Takes the entry from the filtered list, matching getCount.
        final Mobile mobile = showData.get(position);

        //姓名
        if(!TextUtils.isEmpty(mobile.username) && mobile.if_view_client_name){
            // Shows "label:username" only when a username exists and the entry allows its name to
            // be viewed. Otherwise the name part is "***".
            holder.contact_name.setText(mobile.phone_attr + ":" + mobile.username);
        }else{
            holder.contact_name.setText(mobile.phone_attr + ":" + "***");
        }
        //显示绿勾
        if(mobile.if_edit){
            holder.callable.setVisibility(View.VISIBLE);
        }else{
            holder.callable.setVisibility(View.GONE);
        }
        // The check control's visibility follows if_edit, while its icon follows
        // if_show_green_call.
        if (mobile.if_show_green_call) {
            holder.callable.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0);
        } else {
            holder.callable.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0);
        }
        // A gender matches either the localized string resource or the single letters "m" and "f".
        // An unmatched value hides the icon as INVISIBLE, so the row layout keeps its space.
        if(mContext.getResources().getString(R.string.man).equals(mobile.gender) || "m".equals(mobile.gender)){
            holder.gender.setVisibility(View.VISIBLE);
            holder.gender.setImageResource(R.mipmap.man);
        }else if(mContext.getResources().getString(R.string.women).equals(mobile.gender) || "f".equals(mobile.gender)){
            holder.gender.setVisibility(View.VISIBLE);
            holder.gender.setImageResource(R.mipmap.woman);
        }else{
            holder.gender.setVisibility(View.INVISIBLE);
        }

        //是否显示删除按钮
        if(mobile.if_delete && !mobile.if_call) {
            // Delete is offered only for entries that can be deleted and cannot be called.
            holder.delete.setVisibility(View.VISIBLE);
        }else{
            holder.delete.setVisibility(View.GONE);
        }

        //编辑按钮
        if(mobile.if_edit) {
            holder.edit.setVisibility(View.VISIBLE);
        }else{
            holder.edit.setVisibility(View.GONE);
        }
        //查看
        if(mobile.if_view_mobile) {
            holder.see.setVisibility(View.VISIBLE);
        }else{
            holder.see.setVisibility(View.GONE);
        }
        //拨打
        if(mobile.if_call){
            holder.call.setVisibility(View.VISIBLE);
            // The call icon is chosen by isSafety only while OkHttpUtil.isHasSafety is set.
            // Otherwise this method leaves the image unchanged.
            if (OkHttpUtil.isHasSafety) {
                if (mobile.isSafety) {
                    holder.call.setImageResource(R.mipmap.mobile_call);
                } else {
                    holder.call.setImageResource(R.mipmap.jb);
                }
            }
        }else{
            holder.call.setVisibility(View.GONE);
        }

        // A new listener is built on each bind, capturing this row's final position and entry. The
        // see, call, edit and delete controls only forward the position and the clicked view id.
        View.OnClickListener onClickListener  = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(v.getId()){
                    case R.id.see:
                        if(listener != null){
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.call:
                        if(listener != null){
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.edit:
                        if(listener != null){
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.delete:
                        if(listener != null){
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.callable:
                        // The toggle is decided from if_call, not from if_show_green_call, and the
                        // listener receives the inverted value. For example, if_call true shows
                        // check_normal and calls onCheckEvent(position, id, false). The entry
                        // itself is not changed here.
                        if (mobile.if_call) {
                            //设置为绿勾,就变非绿勾,false;
                            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0);
                        } else {
                            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0);
                        }
                        if(listener != null){
                            listener.onCheckEvent(position, v.getId(), !mobile.if_call);
                        }
                        break;
                }
            }
        };
        holder.see.setOnClickListener(onClickListener);
        holder.call.setOnClickListener(onClickListener);
        holder.edit.setOnClickListener(onClickListener);
        holder.delete.setOnClickListener(onClickListener);
        holder.callable.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * Has no effect for this adapter; rows are refreshed through setDataSource instead.
     */
    @Override
    public void updateUI(final int position) {

    }
}
