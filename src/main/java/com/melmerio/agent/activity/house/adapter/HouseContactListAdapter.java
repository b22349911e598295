/*
 * Shows a house's contacts in a ListView, masking names and showing per-row buttons whose taps are
 * forwarded to a ListAdapterListener. The constructor and setDataSource both copy into showData
 * only the entries whose mobile field is not "0". getCount, getItem and getView read only that
 * filtered list, while the unfiltered list still goes to the BaseListAdapter superclass. Positions
 * handed to the listener are therefore indexes into showData, not into the list the caller
 * supplied.
 */
package com.melmerio.agent.activity.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.HouseButton;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.impl.ListAdapterListener;
import com.melmerio.agent.utils.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 房源详情联系人列表
 */
public class HouseContactListAdapter extends BaseListAdapter<Mobile> {

    /**
     * Receives taps from getView. While it is null, only the callable tap does anything, and then
     * only to its own icon.
     */
    private ListAdapterListener listener;
    /**
     * Filtered rows actually displayed. It is reassigned to a new list in the constructor and in
     * setDataSource, and is empty when the source is null or empty.
     */
    private List<Mobile> showData;


    public HouseContactListAdapter(Context context, List<Mobile> dataSource, HouseButton mHouseButton) {
        super(context, dataSource);
        // Keeps every entry whose mobile is not "0", including a null mobile, since the comparison
        // is literal-first. For example, entries with mobile "0", "5" and null leave the last two.
        List<Mobile> visibleData = new ArrayList<>();
        if (dataSource != null && dataSource.size() > 0) {
            for (Mobile mobile : dataSource) {
                if (!"0".equals(mobile.mobile)) {
                    visibleData.add(mobile);
                }
            }
        }
        showData = visibleData;
    }


    public void setAdapterListener(ListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so entries dropped by the "0" filter never reach getView.
        return showData.size();
    }

    @Override
    public Mobile getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (position >= showData.size()) {
            return null;
        } else {
            return showData.get(position);
        }
    }

    @Override
    public void updateUI(int position) {

    }

    @Override
    public void setDataSource(List<Mobile> dataSource) {
        // Same filter as the constructor, so showData and the superclass's list are replaced
        // together from one source.
        List<Mobile> visibleData = new ArrayList<>();
        if (dataSource != null && dataSource.size() > 0) {
            for (Mobile mobile : dataSource) {
                if (!"0".equals(mobile.mobile)) {
                    visibleData.add(mobile);
                }
            }
        }
        showData = visibleData;
        super.setDataSource(dataSource);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // The ViewHolder constructor injects the views and stores itself as the row's tag,
            // which the else branch reads back on reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_house_contact_list, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Mobile mobile = showData.get(position);
        if (!TextUtils.isEmpty(mobile.username)) {
            // Keeps only the first character of the name. For example, username "Alice" shows
            // relation + ":A**", and an empty or null name shows relation + ":***".
            holder.contact_name.setText(mobile.relation + ":" + mobile.username.substring(0, 1) + "**");
        } else {
            holder.contact_name.setText(mobile.relation + ":***");
        }

        if (mobile.if_green_call) {
            holder.callable.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0);
        } else {
            holder.callable.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0);
        }
        // The callable toggle uses the same if_edit flag as the edit button, so both appear or
        // hide together.
        if (mobile.if_edit) {
            holder.callable.setVisibility(View.VISIBLE);
        } else {
            holder.callable.setVisibility(View.GONE);
        }
        // Any sex other than the localized R.string.man value, including null, gets the woman
        // icon.
        if (mContext.getResources().getString(R.string.man).equals(mobile.sex)) {
            holder.gender.setImageResource(R.mipmap.man);
        } else {
            holder.gender.setImageResource(R.mipmap.woman);
        }

        // The main number never shows delete, even when if_delete is true.
        if (mobile.if_delete && !mobile.main_num) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        if (mobile.if_edit) {
            holder.edit.setVisibility(View.VISIBLE);
        } else {
            holder.edit.setVisibility(View.GONE);
        }

        if (mobile.if_view_mobile) {
            holder.see.setVisibility(View.VISIBLE);
        } else {
            holder.see.setVisibility(View.GONE);
        }

        if (mobile.main_num) {
            holder.call.setVisibility(View.VISIBLE);
            // When isHasSafety is false the call icon is not set here. It keeps whatever image the
            // layout or a previously bound row gave it.
            if (OkHttpUtil.isHasSafety) {
                if (mobile.isSafety) {
                    holder.call.setImageResource(R.mipmap.mobile_call);
                } else {
                    holder.call.setImageResource(R.mipmap.jb);
                }
            }
        } else {
            holder.call.setVisibility(View.GONE);
        }
        // A new listener is built on each bind so it captures this row's position and Mobile.
        // Attaching it to the five buttons replaces the listener from any earlier binding of a
        // recycled view.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.call:
                        if (listener != null) {
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.callable:
                        // The icon flips at once from the current flag and the listener receives
                        // the negated value. mobile.if_green_call itself is not changed here, so
                        // repeated taps report the same value until something updates the Mobile
                        // and rebinds.
                        if (mobile.if_green_call) {
                            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_normal, 0, 0, 0);
                        } else {
                            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_ok, 0, 0, 0);
                        }
                        if (listener != null) {
                            listener.onCheckEvent(position, v.getId(), !mobile.if_green_call);
                        }
                        break;
                    case R.id.delete:
                        if (listener != null) {
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    case R.id.edit:
                        if (listener != null) {
                            listener.onClickEvent(position, v.getId());
                        }
                        break;
                    // Falls through into default, which only breaks.
                    case R.id.see:
                        if (listener != null) {
                            listener.onClickEvent(position, v.getId());
                        }
                    default:
                        break;
                }
            }
        };
        holder.see.setOnClickListener(clickListener);
        holder.call.setOnClickListener(clickListener);
        holder.edit.setOnClickListener(clickListener);
        holder.delete.setOnClickListener(clickListener);
        holder.callable.setOnClickListener(clickListener);
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.contact_name)
        TextView contact_name;
        @ViewInject(R.id.contact_mobile)
        TextView contact_mobile;
        @ViewInject(R.id.gender)
        ImageView gender;
        @ViewInject(R.id.call)
        ImageView call;
        @ViewInject(R.id.edit)
        ImageView edit;
        @ViewInject(R.id.delete)
        ImageView delete;
        @ViewInject(R.id.callable)
        TextView callable;
        @ViewInject(R.id.see)
        ImageView see;

        public ViewHolder(View view) {
            x.view().inject(this, view);
            view.setTag(this);
        }
    }
}
