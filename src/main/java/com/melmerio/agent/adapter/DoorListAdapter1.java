/*
 * Renders each door as a centered TextView of up to two lines whose background shows its ifUsed
 * status. Doors flagged is_hide get a gray border and gray text instead of a status color. init
 * creates four rounded status drawables, and getView resets each row to the defaults before
 * choosing its styling. updateUI is empty, so no selection is kept.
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
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.List;

public class DoorListAdapter1 extends BaseTextListAdapter<Door> {

    private GradientDrawable mDrawableChecked;

    private GradientDrawable mDrawableRent;

    private GradientDrawable mDrawableSale;

    private GradientDrawable mDrawableRentSale;
    /**
     * Only the four-argument constructor reads this from preferences under the key "location";
     * with the two-argument constructor it stays null. getView does not read it.
     */
    private String location;

    public DoorListAdapter1(Context context, List<Door> dataSource) {
        super(context, dataSource);
        init();
    }

    public DoorListAdapter1(Context context, List<Door> dataSource, int textSize, int textColor) {
        super(context, dataSource, textSize, textColor);
        init();
        location = PreferenceUtils.readStrConfig("location", context);
    }

    private void init() {
        // All four drawables share one 3 dp radius in pixels and are reused across rows, so
        // changing the color of one drawable would change every row that uses it.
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
        if (root == null) {
            TextView holder = new TextView(mContext);
            holder.setGravity(Gravity.CENTER);
            root = holder;
            root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            holder.setTextSize(mTextSize);
            int d = DisplayUtil.dip2px(mContext, 10);
            root.setPadding(0, d, 0, d);
            // Two lines with an end ellipsis let longer door names wrap before they are cut.
            holder.setMaxLines(2);
            holder.setEllipsize(TextUtils.TruncateAt.END);
        }

        TextView textView = (TextView) root;
        // The defaults are applied on every bind so a recycled view loses the last door's styling.
        // Doors with an empty ifUsed, or with a label not listed below, keep them.
        textView.setBackgroundResource(R.drawable.rect_gray_border);
        textView.setTextColor(mTextColor);
        Door door = mDatas.get(pos);
        if (!TextUtils.isEmpty(door.ifUsed)) {
            // is_hide is checked only when ifUsed is non-empty, and it takes precedence over every
            // status label: a hidden door marked "出售" still gets rect_gray_border1 and grayfont,
            // not mDrawableSale.
            if (door.is_hide) {
                textView.setBackgroundResource(R.drawable.rect_gray_border1);
                textView.setTextColor(mContext.getResources().getColor(R.color.grayfont));
            } else {
                // Every matched status switches the text to white, and the last branch maps five
                // labels to the shared mDrawableChecked.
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

        }
        textView.setText(door.name);
        return root;

    }


}
