/*
 * Shows each door as a centered, in-code text cell whose colours reflect its sale or rent status.
 * init builds four rounded GradientDrawables once, and every cell reuses them. getView first
 * resets the cell to a gray border and the base text colour, then uses is_hide and the ifUsed
 * status to pick a muted or coloured look. mContext, mDatas, mTextSize and mTextColor are
 * inherited from BaseTextListAdapter.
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

/**
 * 类的作用：门牌房源
 */
public class MasterDataDoorListAdapter1 extends BaseTextListAdapter<Door> {

    /**
     * These four drawables are shared by every cell that has the matching status, rather than
     * built per cell.
     */
    private GradientDrawable mDrawableChecked;
    private GradientDrawable mDrawableRent;
    private GradientDrawable mDrawableSale;
    private GradientDrawable mDrawableRentSale;
    private String location;

    public MasterDataDoorListAdapter1(Context context, List<Door> data) {
        super(context, data);
        init();
    }

    public MasterDataDoorListAdapter1(Context context, List<Door> data, int itemWidth, int padding) {
        super(context, data, itemWidth, padding);
        init();
        // Only this constructor reads location. The two-argument constructor leaves it null.
        location = PreferenceUtils.readStrConfig("location", context);
    }
    @Override
    public void updateUI(int index) {
    }

    private void init() {
        // The corner radius is 3dp converted to pixels, so rounding looks the same across screen
        // densities.
        int mCorner = DisplayUtil.dip2px(mContext, 3);

        mDrawableChecked = new GradientDrawable();
        mDrawableChecked.setColor(mContext.getResources().getColor(R.color.door_checked));
        mDrawableChecked.setCornerRadius(mCorner);


        mDrawableRent = new GradientDrawable();
        mDrawableRent.setColor(mContext.getResources().getColor(R.color.door_on_rent));
        mDrawableRent.setCornerRadius(mCorner);

        mDrawableSale = new GradientDrawable();
        mDrawableSale.setColor(mContext.getResources().getColor(R.color.door_on_sale));
        mDrawableSale.setCornerRadius(mCorner);

        mDrawableRentSale = new GradientDrawable();
        mDrawableRentSale.setColor(mContext.getResources().getColor(R.color.door_rent_sale));
        mDrawableRentSale.setCornerRadius(mCorner);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is built in code only when there is no recycled view. Later binds reuse it
            // and change only colours, background and text.
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            textView.setTextSize(mTextSize);
            int padding = DisplayUtil.dip2px(mContext, 10);
            textView.setPadding(0, padding, 0, padding);
            // Long door names wrap to at most two lines, and the rest is cut with an ellipsis at
            // the end.
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            convertView = textView;
        }

        TextView textView = (TextView) convertView;
        //  此处设置默认值 防止有遗漏的地方
        textView.setBackgroundResource(R.drawable.rect_gray_border);
        textView.setTextColor(mTextColor);

        Door door = mDatas.get(position);

        // A null or empty ifUsed keeps the default gray border and base text colour set just
        // above.
        if (!TextUtils.isEmpty(door.ifUsed)) {

            // is_hide wins over any status, giving the muted border and gray text whatever ifUsed
            // says.
            if (door.is_hide) {
                textView.setBackgroundResource(R.drawable.rect_gray_border1);
                textView.setTextColor(mContext.getResources().getColor(R.color.grayfont));
            } else {
                switch (door.ifUsed) {
                    // These five statuses share the checked colour. A status not listed in the
                    // switch keeps the defaults.
                    case "已售":
                    case "已租":
                    case "成交":
                    case "暂缓":
                    case "未开盘":
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                        textView.setBackgroundDrawable(mDrawableChecked);
                        break;
                    case "出售":
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                        textView.setBackgroundDrawable(mDrawableSale);
                        break;
                    case "出租":
                      textView.setTextColor(mContext.getResources().getColor(R.color.white));
                        textView.setBackgroundDrawable(mDrawableRent);

                        break;
                    case "租售":
                          textView.setTextColor(mContext.getResources().getColor(R.color.white));
                       textView.setBackgroundDrawable(mDrawableRentSale);
                        break;
                }
            }

        }

        // The name is set last, after styling, and the same way for every status.
        textView.setText(door.name);

        return convertView;
    }
}
