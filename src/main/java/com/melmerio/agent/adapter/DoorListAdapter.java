/*
 * Renders each door as a centered, one-line TextView whose background shows its ifUsed status. The
 * text size and the default color come from mTextSize and mTextColor in BaseTextListAdapter. init
 * builds four rounded GradientDrawables once per adapter, and getView picks one for each row by
 * comparing ifUsed with fixed status labels. updateUI does nothing, so no selection is tracked.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Door;
import com.melmerio.agent.utils.DisplayUtil;

import java.util.List;

public class DoorListAdapter extends BaseTextListAdapter<Door> {

    /**
     * Shared by the five labels "已售", "已租", "未开盘", "成交" and "暂缓", which getView matches in its
     * last branch.
     */
    private GradientDrawable mDrawableChecked;

    private GradientDrawable mDrawableRent;

    private GradientDrawable mDrawableSale;

    private GradientDrawable mDrawableRentSale;

    public DoorListAdapter(Context context, List<Door> dataSource) {
        super(context, dataSource);
        init();
    }

    public DoorListAdapter(Context context, List<Door> dataSource,int textSize, int textColor) {
        super(context, dataSource, textSize,textColor);
        init();
    }

    private void init() {
        // All four drawables use one 3 dp corner radius converted to pixels, and the same drawable
        // objects are set on many rows.
        int radius = DisplayUtil.dip2px(mContext, 3);
        mDrawableChecked = new GradientDrawable();
        mDrawableChecked.setColor(mContext.getResources().getColor(R.color.door_checked));
        mDrawableChecked.setCornerRadius(radius);

        mDrawableRent = new GradientDrawable();
        mDrawableRent.setColor(mContext.getResources().getColor(R.color.door_on_rent));
        mDrawableRent.setCornerRadius(radius);

        mDrawableSale = new GradientDrawable();
        mDrawableSale.setColor(mContext.getResources().getColor(R.color.door_on_sale));
        mDrawableSale.setCornerRadius(radius);

        mDrawableRentSale = new GradientDrawable();
        mDrawableRentSale.setColor(mContext.getResources().getColor(R.color.door_rent_sale));
        mDrawableRentSale.setCornerRadius(radius);
    }

    @Override
    public void updateUI(int pos) {
    }

    @Override
    public View getView(int pos, View root, ViewGroup parent) {
        // Views are built in code only when no recycled view is given; long names are cut to one
        // line with an ellipsis at the end.
        if(root == null){
            TextView holder = new TextView(mContext);
            holder.setGravity(Gravity.CENTER);
            root = holder;
            root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            holder.setTextSize(mTextSize);
            int d = DisplayUtil.dip2px(mContext, 10);
            root.setPadding(0, d, 0, d);
            holder.setMaxLines(1);
            holder.setEllipsize(TextUtils.TruncateAt.END);
        }

        TextView textView = (TextView) root;
        // Background and color are reset to the gray border and mTextColor on every bind, so a
        // recycled view drops the previous door's status styling. A door with an empty ifUsed, or
        // with a label not listed below, keeps these defaults.
        textView.setBackgroundResource(R.drawable.rect_gray_border);
        textView.setTextColor(mTextColor);
        Door door = mDatas.get(pos);
        // Every status branch sets white text. "出售", "出租" and "租售" each get their own drawable,
        // and the five labels in the last branch all share mDrawableChecked.
        if (!TextUtils.isEmpty(door.ifUsed)) {
            if (door.ifUsed.equals("出售")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(mDrawableSale);
            } else if (door.ifUsed.equals("出租")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(mDrawableRent);
            } else if (door.ifUsed.equals("租售")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(mDrawableRentSale);
            } else if (door.ifUsed.equals("已售") || door.ifUsed.equals("已租") || door.ifUsed.equals("未开盘") || door.ifUsed.equals("成交") || door.ifUsed.equals("暂缓")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(mDrawableChecked);
            }
        }
        textView.setText(door.name);
        return root;

    }


}
