/*
 * Binds a list of EntrustMoney records to item_entrustmoney1 rows that show the title,
 * organisation name, status, signing and type fields, and the creation date. Null or empty text
 * fields display as blank, which also clears text left over from a recycled row. The status text
 * and its colour are derived separately: the displayed text maps "未通过" to "已无效", while the colour
 * is picked from the raw status. The layout's original status colour is saved for each inflated
 * row, so recycled views can be restored to it. updateUI does nothing, so this adapter keeps no
 * selected row.
 */
package com.melmerio.agent.activity.weituo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.EntrustMoney;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class EntrustMoneyAdapter extends BaseListAdapter {

    protected Context mContext;
    public List<EntrustMoney> mDatas;

    public EntrustMoneyAdapter(Context context, List lisData) {
        super(context, lisData);
        this.mContext = context;
        // mDatas is the same list that is handed to the base adapter. getView casts each element
        // to EntrustMoney, so an element of any other type throws ClassCastException.
        this.mDatas = lisData;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_entrustmoney1, null);
            x.view().inject(holder, view);
            // This is captured once from the freshly inflated layout, before any setTextColor
            // call, so it holds the layout's own colours for the fallback branch below.
            holder.defaultStatusColors = holder.status.getTextColors();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final EntrustMoney entrustMoney = (EntrustMoney) mDatas.get(i);

        // A null source leaves the title blank rather than throwing.
        if (entrustMoney.source!=null) {
            holder.title.setText(entrustMoney.source.title);
        } else {
            holder.title.setText("");
        }

        holder.name.setText(TextUtils.isEmpty(entrustMoney.org_name) ? "" : entrustMoney.org_name);
        if (!TextUtils.isEmpty(entrustMoney.status)) {
            // Example: a raw status of "未通过" is shown as "已无效". Because the colour chain tests the
            // raw value, that row gets grayfont3, not the red used for a raw "已无效".
            if ("未通过".equals(entrustMoney.status)){
                holder.status.setText("已无效");
            }else {
                holder.status.setText(entrustMoney.status);
            }
        } else {
            holder.status.setText("");
        }

        // Statuses outside these lists get the status view's original layout colour.
        if ("未审核".equals(entrustMoney.status) || "待审核".equals(entrustMoney.status)) {
                holder.status.setTextColor(mContext.getResources().getColor(R.color.weishenhe));

        } else if ("已审核".equals(entrustMoney.status)){
            holder.status.setTextColor(mContext.getResources().getColor(R.color.yishenhe));
        } else if ("未通过".equals(entrustMoney.status) || "已删除".equals(entrustMoney.status)){
            holder.status.setTextColor(mContext.getResources().getColor(R.color.grayfont3));
        } else if ("已无效".equals(entrustMoney.status)){
            holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            // This branch is also reached when status is null or empty, because equals on a string
            // literal returns false for both.
            holder.status.setTextColor(holder.defaultStatusColors);
        }
        holder.qyfs.setText(TextUtils.isEmpty(entrustMoney.sign_type) ? "" : entrustMoney.sign_type);
        holder.tv_onlytype.setText(TextUtils.isEmpty(entrustMoney.only_type) ? "" : entrustMoney.only_type);
        holder.tv_onlynature.setText(TextUtils.isEmpty(entrustMoney.type) ? "" : entrustMoney.type);
        holder.qyzt.setText(TextUtils.isEmpty(entrustMoney.decorate_status) ? "" : entrustMoney.decorate_status);
        if (!TextUtils.isEmpty(entrustMoney.create_date)) {
            holder.createdata.setText(entrustMoney.create_date);
        } else {
            holder.createdata.setText("");
        }

        return view;
    }

    /**
     * Left empty, so row taps routed through this adapter change no row state.
     */
    @Override
    public void updateUI(int position) {

    }

    class ViewHolder {
        @ViewInject(R.id.title)
        TextView title;
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.status)
        TextView status;
        @ViewInject(R.id.qyfs)
        TextView qyfs;
        @ViewInject(R.id.tv_onlytype)
        TextView tv_onlytype;
        @ViewInject(R.id.tv_onlynature)
        TextView tv_onlynature;
        @ViewInject(R.id.qyzt)
        TextView qyzt;
        @ViewInject(R.id.createdata)
        TextView createdata;
        ColorStateList defaultStatusColors;
    }
}
