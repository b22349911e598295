/*
 * Shows a list of net entrust listings (GetNetEntrustListResult.NetEntrust), using the list and
 * context held by BaseListAdapter. getView reuses a row the list view hands back, taking its
 * ViewHolder from the tag, and otherwise inflates item_net_entrust1 and builds one. Each row shows
 * the type badge, community, status, address, layout, area, price, publisher and date, with 暂无 for
 * missing text.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetNetEntrustListResult;

import java.util.List;

public class NetEntrustAdapter1 extends BaseListAdapter<GetNetEntrustListResult.NetEntrust> {

    public NetEntrustAdapter1(Context context, List<GetNetEntrustListResult.NetEntrust> data) {
        super(context, data);
    }

    ClickListener clickListener;

    /**
     * Looks up every child view once by id when the row is created, so reused rows skip
     * findViewById.
     */
    public static class ViewHolder {
        public TextView title;    //  小区名
        public TextView status;    //  待受理
        public TextView fwdz;    //  房屋地址
        public TextView je;    //  金额
        public TextView hx;    //  户型
        public TextView mj;    //  面积
        public TextView time;    //  发布时间
        public TextView category;    //  类型
        public TextView fbr;    //  发布人
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.title = (TextView) rootView.findViewById(R.id.title);
            this.status = (TextView) rootView.findViewById(R.id.status);
            this.fwdz = (TextView) rootView.findViewById(R.id.fwdz);
            this.je = (TextView) rootView.findViewById(R.id.je);
            this.hx = (TextView) rootView.findViewById(R.id.hx);
            this.mj = (TextView) rootView.findViewById(R.id.mj);
            this.time = (TextView) rootView.findViewById(R.id.time);
            this.category = (TextView) rootView.findViewById(R.id.category);
            this.fbr = (TextView) rootView.findViewById(R.id.fbr);
        }

    }

    public interface ClickListener {
        void onItemClick(int position);

        void onSwipeItemClick(int position);
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setDataSource(List<GetNetEntrustListResult.NetEntrust> dataSource){
        super.setDataSource(dataSource);
    }

    @Override
    public void updateUI(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuse relies on the tag set here. Each field below is set in both branches of its check,
        // so a reused row never keeps the previous listing's text or colors.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_net_entrust1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetNetEntrustListResult.NetEntrust data = mDatas.get(position);
        // The raw type text goes into the badge; only its color depends on the check below.
        holder.category.setText(data.type);
        // The exact type 出租 gives the green badge and, further down, lease_price. Any other type,
        // null included, gives the blue badge and high_price.
        if ("出租".equals(data.type)) {
            holder.category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green1));
        } else {
            holder.category.setBackground(mContext.getResources().getDrawable(R.drawable.bg_blue0));
        }
        if (!TextUtils.isEmpty(data.community_title)) {
            holder.title.setText(data.community_title);
        } else {
            holder.title.setText("暂无");
        }
        holder.status.setText(data.status_zh);
        // Only the exact status_zh 待受理 is yellow; every other value, null included, uses
        // colorAccent.
        if ("待受理".equals(data.status_zh)) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.yellow1));
        } else{
            holder.status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        // Address, layout, area, publisher and date each keep their label prefix and fall back to
        // 暂无 when null or empty.
        if (!TextUtils.isEmpty(data.house_title)) {
            holder.fwdz.setText("房屋地址：" + data.house_title);
        } else {
            holder.fwdz.setText("房屋地址：暂无");
        }
        if (!TextUtils.isEmpty(data.room_title)) {
            holder.hx.setText("户型：" + data.room_title);
        } else {
            holder.hx.setText("户型：暂无");
        }
        if (!TextUtils.isEmpty(data.arch_square)) {
            holder.mj.setText("建筑面积：" + data.arch_square);
        } else {
            holder.mj.setText("建筑面积：暂无");
        }
        if ("出租".equals(data.type)) {
            holder.je.setText("租金：" + data.lease_price);
        } else {
            holder.je.setText("售价：" + data.high_price);
        }
        if (!TextUtils.isEmpty(data.user_name)) {
            holder.fbr.setText("发布人：" + data.user_name);
        } else {
            holder.fbr.setText("发布人：暂无");
        }
        if (!TextUtils.isEmpty(data.created_date)) {
            holder.time.setText("发布时间：" + data.created_date);
        } else {
            holder.time.setText("发布时间：暂无");
        }
        return convertView;
    }
}
