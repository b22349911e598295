/*
 * Renders at most 16 communities as ranked rows from item_community1, each showing the title, the
 * address, a 1-based rank number and the unit price. The row chosen through updateUI is shaded.
 * getSelect returns the chosen community, or null when nothing is chosen.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Community;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommunityPickerAdapter2 extends BaseListAdapter<Community> {

    private int mUpdatePos = -1;
    /**
     * Holds the holder of the row bound last; getView reassigns it on every call.
     */
    ViewHolder viewHolder;

    class ViewHolder {
        @ViewInject(R.id.name)
        TextView name;
        @ViewInject(R.id.address)
        TextView address;
        @ViewInject(R.id.num)
        TextView num;
        @ViewInject(R.id.price)
        TextView price;
        @ViewInject(R.id.line)
        LinearLayout line;
    }

    @Override
    public void updateUI(int pos) {
        mUpdatePos = pos;
        notifyDataSetChanged();
    }

    public Community getSelect() {
        if (mUpdatePos == -1) {
            return null;
        }
        return mDatas.get(mUpdatePos);
    }

    @Override
    public int getCount() {
        // Caps the row count at 16: a list of 20 communities shows 16 rows, and a list of 5 shows
        // 5.
        if (mDatas.size() > 16) {
            return 16;
        }
        return mDatas.size();
    }

    public CommunityPickerAdapter2(Context context, List<Community> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        if (root == null) {
            root = LayoutInflater.from(mContext).inflate(R.layout.item_community1, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, root);
            root.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) root.getTag();
        }
        Community community = mDatas.get(pos);
        viewHolder.name.setText(community.getTitle());
        viewHolder.address.setText(community.address);
        // The rank is the position plus one, and the first three ranks (positions 0 to 2) are
        // colored redfont2 while the rest are black.
        viewHolder.num.setText((pos + 1) + "");
        if (pos + 1 <= 3) {
            viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.redfont2));
        } else {
            viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // A price of exactly "0" is shown as the fixed text "暂无成交均价"; any other value has the 元/m²
        // unit appended.
        if ("0".equals(community.community_unit_price)) {
            viewHolder.price.setText("暂无成交均价");
        } else {
            viewHolder.price.setText(community.community_unit_price + "元/m²");
        }
        if (pos == mUpdatePos) {
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.background));
        } else {
            viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return root;

    }

    /**
     * Keeps the first 10 characters of a longer string, so a 12-character input becomes its first
     * 10. Null, empty or shorter input is returned unchanged.
     */
    private String initDate(String date) {
        if (!TextUtils.isEmpty(date) && date.length() > 10) {
            return date.substring(0, 10);
        } else {
            return date;
        }
    }


}
