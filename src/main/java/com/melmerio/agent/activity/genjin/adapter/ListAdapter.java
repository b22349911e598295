/*
 * Binds FxtHouse records to rows of R.layout.item_fxt_house1 and turns each record's string fields
 * into display text, using "暂无" for any value that comes out blank. getView reuses recycled rows
 * through a ViewHolder whose TextViews xUtils injects once per inflated row, and reads mDatas and
 * mContext from BaseListAdapter. updateUI stores a position in the inherited mPosition and asks
 * the list to redraw.
 */
package com.melmerio.agent.activity.genjin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.genjin.entity.FxtHouse;
import com.melmerio.agent.adapter.BaseListAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ListAdapter extends BaseListAdapter<FxtHouse> {

    public ListAdapter(Context context, List<FxtHouse> datas) {
        super(context, datas);
    }

    @Override
    public void updateUI(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fxt_house1, null);
            holder = new ViewHolder();
            // Injection fills the @ViewInject fields by id once per new row, and the tag lets
            // recycled rows skip both inflation and lookup.
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FxtHouse bean = mDatas.get(position);
        //楼盘名称
        if (!TextUtils.isEmpty(bean.community_name)) {
            holder.house.setText("楼盘名称：" + bean.community_name);
        } else {
            holder.house.setText("楼盘名称：暂无");
        }

        //厅室
        String houseType = "";
        // Each non-blank count gets its unit, and the parts join in a fixed order of room, hall,
        // toilet, kitchen, balcony; room "3", hall "2", toilet "1" and the rest blank give
        // "3室2厅1卫".
        if (!TextUtils.isEmpty(bean.room)) {
            houseType += bean.room + "室";
        }
        if (!TextUtils.isEmpty(bean.hall)) {
            houseType += bean.hall + "厅";
        }
        if (!TextUtils.isEmpty(bean.toilet)) {
            houseType += bean.toilet + "卫";
        }
        if (!TextUtils.isEmpty(bean.kitchen)) {
            houseType += bean.kitchen + "厨";
        }
        if (!TextUtils.isEmpty(bean.balcony)) {
            houseType += bean.balcony + "阳";
        }
        if (!TextUtils.isEmpty(houseType)) {
            holder.room.setText(houseType);
        } else {
            holder.room.setText("暂无");
        }

        //面积
        if (!TextUtils.isEmpty(bean.arch_square)) {
            holder.area.setText(bean.arch_square + "㎡");
        } else {
            holder.area.setText("暂无");
        }

        //楼层
        String floor = "";
        if (!TextUtils.isEmpty(bean.floor)) {
            floor += bean.floor;
        }
        // The "层" suffix comes only with total_floor: floor "5" and total "18" give "5/18层", the
        // total alone gives "18层", and the floor alone gives just "5".
        if (!TextUtils.isEmpty(bean.total_floor)) {
            if (!TextUtils.isEmpty(floor)) {
                floor += "/" + bean.total_floor + "层";
            } else {
                floor += bean.total_floor + "层";
            }
        }
        if (!TextUtils.isEmpty(floor)) {
            holder.floor.setText(floor);
        } else {
            holder.floor.setText("暂无");
        }

        //房源地址
        if (!TextUtils.isEmpty(bean.address)) {
            holder.address.setText(bean.address);
        } else {
            holder.address.setText("暂无");
        }
        // Set on every bind so that no row, new or recycled, shows the delete control.
        holder.delete.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.house)
        TextView house;
        @ViewInject(R.id.room)
        TextView room;
        @ViewInject(R.id.area)
        TextView area;
        @ViewInject(R.id.floor)
        TextView floor;
        @ViewInject(R.id.address)
        TextView address;
        @ViewInject(R.id.delete)
        TextView delete;

    }

}
