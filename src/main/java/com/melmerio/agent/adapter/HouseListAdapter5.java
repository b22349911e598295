/*
 * Adapts a list of house listings into list rows, binding each row's photo, title, price, unit
 * price or area, room summary, listing agents, badge icons, custom label chips and a bookmark
 * icon. getView reuses inflated rows through a ViewHolder whose fields xUtils fills from the
 * @ViewInject ids, so every bind must reset whatever an earlier row may have changed. Selection
 * state lives in selectedHouse and is keyed by uuid: updateUI toggles one house in or out of a
 * multi-selection, updateSingleUI keeps at most one selected house, and updateInitUI replaces the
 * whole selection. Clicks on a row's fxhk view are passed to an optional EventCallBack with the
 * row position.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetHouseListResult.HouseInfo;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseListAdapter5 extends BaseListAdapter<GetHouseListResult.HouseInfo> {
    /**
     * Glide options that crop loaded photos with rounded corners of radius 10 pixels; built once
     * and applied to every row's image request.
     */
    private RequestOptions options;
    /**
     * Set again for each row inside getView from that row's price unit, so between binds it holds
     * the value of the last row bound, not of any particular row.
     */
    private String mCategory;
    /**
     * Current selection shared by updateUI, updateSingleUI, updateInitUI and getSelectedUUid;
     * houses are matched by uuid, not by object identity.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();

    /**
     * Read from preferences once in the constructor with default false, so a later change to that
     * setting only takes effect in a new adapter.
     */
    private boolean isTp = false;

    public HouseListAdapter5(Context context, List<GetHouseListResult.HouseInfo> datas) {
        super(context, datas);
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
    }


    /**
     * Replaces the selection with the given houses and redraws; a null or empty list is ignored,
     * so it cannot be used to clear an existing selection.
     */
    public void updateInitUI(List<GetHouseListResult.HouseInfo> datas) {
        if (datas != null && datas.size() > 0) {
            selectedHouse.clear();
            selectedHouse.addAll(datas);
            this.notifyDataSetChanged();
        }


    }


    /**
     * Optional listener; the click handler checks it for null, so leaving it unset just drops fxhk
     * clicks.
     */
    EventCallBack eventCallBack;

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * Receives the row position and the id of the clicked view, so one callback can tell apart
     * several clickable views.
     */
    public interface EventCallBack {
        void callback(int position, int viewId);
    }

    /**
     * Single-select toggle: tapping an unselected house clears the selection and makes it the only
     * entry, tapping the selected one empties the list. The base position is updated before the
     * bounds check, so it is stored even for -1 or an out-of-range index.
     */
    public void updateSingleUI(int position) {
        super.setPosition(position);
        if (position > mDatas.size() - 1 || position == -1) {
            return;
        }
        HouseInfo mHouseInfo = mDatas.get(position);
        if (!getSelectedUUid().contains(mHouseInfo.getUuid())) {
            selectedHouse.clear();
            selectedHouse.add(0, mHouseInfo);
        } else {
            // The uuid was just found in the selection, so this lookup returns a house and the
            // remove takes out its first match.
            selectedHouse.remove(getSelectedPositionHouse(mHouseInfo.getUuid()));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live selection list itself, so callers that modify it change the adapter's
     * selection without a redraw.
     */
    public List<HouseInfo> getSelectedHouse() {
        return selectedHouse;
    }


    /**
     * Multi-select toggle: a house whose uuid is not yet selected is appended, otherwise its first
     * entry with that uuid is removed; e.g. selecting rows 2 then 5 then 2 again leaves only row
     * 5. Index -1 and indexes past the end are ignored.
     */
    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1 || position == -1) {
            return;
        }

        HouseInfo mHouseInfo = mDatas.get(position);
        if (!getSelectedUUid().contains(mHouseInfo.getUuid())) {
            selectedHouse.add(mHouseInfo);
        } else {
            selectedHouse.remove(getSelectedPositionHouse(mHouseInfo.getUuid()));
        }
        this.notifyDataSetChanged();
    }

    /**
     * Linear search returning the first selected house with the given uuid, or null when none
     * matches; the uuid argument must not be null.
     */
    private HouseInfo getSelectedPositionHouse(String uuid) {
        for (HouseInfo mHouseInfo : selectedHouse) {
            if (uuid.equals(mHouseInfo.getUuid())) {
                return mHouseInfo;
            }
        }
        return null;
    }

    /**
     * Passes the new list straight to the base adapter; the selection is not cleared, so selected
     * uuids carry over to the new data.
     */
    @Override
    public void setDataSource(List<GetHouseListResult.HouseInfo> datas) {
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // With a recycled convertView the holder stored in its tag is reused, so every view
        // touched below is set explicitly for each row.
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouselist4, null);
            // xUtils fills each @ViewInject field in the holder with the matching child of the
            // inflated row.
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        HouseInfo mHouseInfo = mDatas.get(position);
        // Rows whose tags flag if_in_only use house_list_text_color; both branches set all four
        // texts because a recycled row may still carry the other color.
        if (mHouseInfo.tags != null && mHouseInfo.tags.if_in_only) {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
        } else {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // Uses the community name as title and falls back to the listing title when it is null or
        // empty.
        holder.houseTitle.setText(!TextUtils.isEmpty(mHouseInfo.communityName) ? mHouseInfo.communityName : mHouseInfo.getTitle());

        String img_url = "";
        // When the preference is off, the "!t200" suffix is appended to the stored URL, e.g.
        // "a.jpg" is requested as "a.jpg!t200"; when it is on the URL is used as stored.
        if (isTp) {
            img_url = mHouseInfo.img_url;
        } else {
            img_url = mHouseInfo.img_url + "!t200";
        }
        // The placeholder shows while loading and the same image replaces a failed load, so a
        // recycled row never keeps an earlier house's photo.
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(img_url))
                .placeholder(R.mipmap.zhanweitu1)
                .error(R.mipmap.zhanweitu1)
                .apply(options)
                .into(holder.photo);

        //价格

        String unitPrice = mHouseInfo.getUnitPrice();
        // The row counts as a sale only when its price unit is exactly 万; any other unit,
        // including null, makes it a rent.
        if ("万".equals(mHouseInfo.getPriceUnit())) {
            mCategory = "出售";
        } else {
            mCategory = "出租";
        }
        if (mCategory != null) {
            String price = mHouseInfo.getPrice();
            // Empty, "0", "0.00" and 未知 prices all show 价格待定 and hide the unit, e.g. a price of
            // "0.00" never shows as 0.00万.
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                holder.housePrice.setText("价格待定");
                holder.housePriceUnit.setVisibility(View.GONE);
            } else {
                holder.housePrice.setText(price);
                holder.housePriceUnit.setVisibility(View.VISIBLE);
                // Picks the unit text by matching mCategory against the sale and let string
                // resources.
                if (mContext.getString(R.string.sale).equals(mCategory)) {
                    holder.housePriceUnit.setText("万");
                } else if (mContext.getString(R.string.let).equals(mCategory)) {
                    holder.housePriceUnit.setText("元/月");
                }
            }

            // Rent rows show danjia with 元/㎡ or nothing; the other rows show the unit price over
            // the area_unit resource, blank for the same empty or zero values as the price.
            if (mContext.getString(R.string.let).equals(mCategory)) {
                String danJia = !TextUtils.isEmpty(mHouseInfo.danjia) ? mHouseInfo.danjia + "元/㎡" : "";
                holder.houseUnitPriceOrArea.setText(danJia);
            } else {
                if (TextUtils.isEmpty(unitPrice) || "0".equals(unitPrice) || "0.00".equals(unitPrice) || "未知".equals(unitPrice)) {
                    holder.houseUnitPriceOrArea.setText("");
                } else {
                    holder.houseUnitPriceOrArea.setText(unitPrice + "元/" + mContext.getString(R.string.area_unit));
                }
            }

        } else {
            String price;
            if ("出租".equals(mHouseInfo.category)) {
                price = mHouseInfo.getPrice();
            } else {
                price = mHouseInfo.getPrice();
            }
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                holder.housePrice.setText("价格待定");
                holder.housePriceUnit.setVisibility(View.GONE);
            } else {
                holder.housePrice.setText(price);
                holder.housePriceUnit.setVisibility(View.VISIBLE);
                if (mContext.getString(R.string.let).equals(mHouseInfo.category)) {
                    holder.housePriceUnit.setText("元/月");
                } else {
                    holder.housePriceUnit.setText("万");
                }
            }

            if (mContext.getString(R.string.let).equals(mHouseInfo.category)) {
                String archSquare = !TextUtils.isEmpty(mHouseInfo.getArchSquare()) ? mHouseInfo.getArchSquare() + "㎡" : "";
                holder.houseUnitPriceOrArea.setText(archSquare);
            } else {
                if (TextUtils.isEmpty(unitPrice) || "0".equals(unitPrice) || "0.00".equals(unitPrice) || "未知".equals(unitPrice)) {
                    holder.houseUnitPriceOrArea.setText("");
                } else {
                    holder.houseUnitPriceOrArea.setText(unitPrice + "元/" + mContext.getString(R.string.area_unit));
                }
            }
        }

        // Builds the detail line from room type, area, floor and district joined by " | ", e.g.
        // "3室", "89", "5", "18" and district "X" give "3室 | 89㎡ | 5/18层 | X".
        String roomDesc = "";
        if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) {
            roomDesc = mHouseInfo.getRoomType();
        }

        if (!TextUtils.isEmpty(roomDesc)) {
            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                roomDesc += " | " + mHouseInfo.getArchSquare() + "㎡";
            }
        } else {
            if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                roomDesc += mHouseInfo.getArchSquare() + "㎡";
            }
        }


        // Floor text is added only when both the floor name and total_floor are present.
        if (!TextUtils.isEmpty(mHouseInfo.getFloorName()) && !TextUtils.isEmpty(mHouseInfo.total_floor)) {
            roomDesc += " | " + mHouseInfo.getFloorName() + "/" + mHouseInfo.total_floor + "层";
        }

        String extar = "";
        // getDistrict is preferred, and district_name is used only when it is empty.
        if (!TextUtils.isEmpty(mHouseInfo.getDistrict())) {
            extar += " | " + mHouseInfo.getDistrict();
        } else if (!TextUtils.isEmpty(mHouseInfo.district_name)) {
            extar += " | " + mHouseInfo.district_name;
        }


        roomDesc = roomDesc + extar;
        // When room type and area are both missing, the first piece added starts with the
        // separator, e.g. " | 5/18层 | X" becomes "5/18层 | X".
        if (roomDesc.startsWith(" | ")) {
            roomDesc = roomDesc.substring(3);
        }
        holder.houseDetail.setText(roomDesc);
        String rentAgent = "";
        String saleOpenAgent = "";

        // For each category the last assigner with a non-empty org_full wins if several match;
        // assigners of other categories are skipped.
        List<GetHouseListResult.HouseInfo.Assigners> assigners = mHouseInfo.assigners;
        if (assigners != null && assigners.size() > 0) {
            for (GetHouseListResult.HouseInfo.Assigners assigner : assigners) {
                if ("lease_open".equals(assigner.category) && !TextUtils.isEmpty(assigner.org_full)) {
                    rentAgent = assigner.org_full;
                }
                if ("sale_open".equals(assigner.category) && !TextUtils.isEmpty(assigner.org_full)) {
                    saleOpenAgent = assigner.org_full;
                }

            }
        }
        holder.houseRentAgent.setText("出租开盘人: " + rentAgent);
        holder.houseRentAgent.setVisibility(!TextUtils.isEmpty(rentAgent) ? View.VISIBLE : View.GONE);
        holder.houseSaleAgent.setText("出售开盘人: " + saleOpenAgent);
        holder.houseSaleAgent.setVisibility(!TextUtils.isEmpty(saleOpenAgent) ? View.VISIBLE : View.GONE);
        // The generic agent view shows only when neither a lease_open nor a sale_open organisation
        // was found.
        holder.houseAgent.setVisibility(TextUtils.isEmpty(rentAgent) && TextUtils.isEmpty(saleOpenAgent) ? View.VISIBLE : View.GONE);


        // This overrides the visibility set just above, so which agent line shows depends on the
        // row's sale or rent category rather than on whether a name was found.
        if ("出售".equals(mCategory)) {
            holder.houseSaleAgent.setVisibility(View.VISIBLE);
            holder.houseRentAgent.setVisibility(View.GONE);
        } else {
            holder.houseSaleAgent.setVisibility(View.GONE);
            holder.houseRentAgent.setVisibility(View.VISIBLE);
        }

        holder.houseDetail1.setText(mHouseInfo.door_detail);


        GetHouseListResult.HouseInfo.Tags labTags = mHouseInfo.tags;

        // Every badge starts hidden on each bind, because a recycled row may still show badges of
        // an earlier house; only labels present on this house turn them back on.
        holder.top.setVisibility(View.GONE);
        holder.ishot.setVisibility(View.GONE);
        holder.isshikan.setVisibility(View.GONE);
        holder.isKey.setVisibility(View.GONE);
        holder.zhuying.setVisibility(View.GONE);
        holder.isIntrust.setVisibility(View.GONE);
        holder.isSingle.setVisibility(View.GONE);
        holder.error.setVisibility(View.GONE);
        holder.fine.setVisibility(View.GONE);
        holder.isImg.setVisibility(View.GONE);
        holder.imavr.setVisibility(View.GONE);
        holder.isVr.setVisibility(View.GONE);
        holder.isSp.setVisibility(View.GONE);
        holder.imgvideo.setVisibility(View.GONE);

        holder.heyan.setVisibility(View.GONE);
        holder.zhen.setVisibility(View.GONE);
        holder.isLocked.setVisibility(View.GONE);
        holder.isFsf.setVisibility(View.GONE);

        holder.two.setVisibility(View.GONE);
        holder.five.setVisibility(View.GONE);
        holder.only.setVisibility(View.GONE);
        holder.daikuan.setVisibility(View.GONE);
        holder.dijia.setVisibility(View.GONE);
        holder.isSubway.setVisibility(View.GONE);
        holder.isSchoolDistrict.setVisibility(View.GONE);


        // Walks children from the end so removing one does not shift the indexes still to be
        // visited; only chips tagged "dynamic" added by an earlier bind are removed.
        for (int i = holder.fltags.getChildCount() - 1; i >= 0; i--) {
            View child = holder.fltags.getChildAt(i);
            if ("dynamic".equals(child.getTag())) {
                holder.fltags.removeView(child);
            }
        }

        GetHouseListResult.HouseInfo.Labels label = mHouseInfo.labels;
        if (label != null) {
            if (label.tags != null) {
                // Each known label string turns on its badge and continue skips the remaining
                // checks; unknown strings are ignored and a repeated label just sets the same
                // badge again.
                for (String tag : label.tags) {
                    if ("is_top".equals(tag)) {
                        holder.top.setVisibility(View.VISIBLE);
                        continue;
                    }

                    if ("hot".equals(tag)) {
                        holder.ishot.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("survey".equals(tag)) {
                        holder.isshikan.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("key".equals(tag)) {
                        holder.isKey.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("is_main_community".equals(tag)) {
                        holder.zhuying.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("entrust".equals(tag)) {
                        holder.isIntrust.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("only".equals(tag)) {
                        holder.isSingle.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("error".equals(tag)) {
                        holder.error.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("is_fine_community".equals(tag)) {
                        holder.fine.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("pic".equals(tag)) {
                        holder.isImg.setVisibility(View.VISIBLE);
                        continue;
                    }
                    // The vr and video labels each show two views.
                    if ("vr".equals(tag)) {
                        holder.isVr.setVisibility(View.VISIBLE);
                        holder.imavr.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("video".equals(tag)) {
                        holder.isSp.setVisibility(View.VISIBLE);
                        holder.imgvideo.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("verify".equals(tag)) {
                        holder.heyan.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("verification".equals(tag)) {
                        holder.zhen.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("lock".equals(tag)) {
                        holder.isLocked.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("unlock".equals(tag)) {
                        holder.isFsf.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("tax2".equals(tag)) {
                        holder.two.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("tax5".equals(tag)) {
                        holder.five.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("only_house".equals(tag)) {
                        holder.only.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("credit".equals(tag)) {
                        holder.daikuan.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("below_price".equals(tag)) {
                        holder.dijia.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("metro".equals(tag)) {
                        holder.isSubway.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if ("school".equals(tag)) {
                        holder.isSchoolDistrict.setVisibility(View.VISIBLE);
                        continue;
                    }


                }
            }

            if (label.custom_tags != null && label.custom_tags.size() > 0) {

                for (String str : label.custom_tags) {
                    // Each custom tag becomes a new white 9sp chip on the bg_blue9 background,
                    // built on every bind rather than reused.
                    TextView textView = new TextView(mContext);
                    textView.setText(str);
                    textView.setTextSize(9);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.bg_blue9);
                    textView.setGravity(Gravity.CENTER);
                    // The "dynamic" tag is what lets the removal loop above take this chip out on
                    // the next bind of this row.
                    textView.setTag("dynamic");
                    // A TextView that was just created has no layout params yet, so the 14dp by
                    // 14dp params are made here; only the right and bottom margins of 4dp space
                    // the chips.
                    FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                    if (params == null) {
                        params = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14), DisplayUtil.dp2px(mContext, 14));
                    }
                    params.setMargins(DisplayUtil.dp2px(mContext, 0),
                            DisplayUtil.dp2px(mContext, 0),
                            DisplayUtil.dp2px(mContext, 4),
                            DisplayUtil.dp2px(mContext, 4));

                    textView.setLayoutParams(params);
                    holder.fltags.addView(textView);
                }
            }
        }

        // A new listener is made on each bind so it captures this row's final position; it records
        // the position in mPosition before calling the callback, and ignores clicks from views
        // other than fxhk.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.fxhk) {
                    mPosition = position;
                    if (eventCallBack != null) {
                        eventCallBack.callback(position, view.getId());
                    }
                }


            }
        };
        holder.fxhk.setOnClickListener(clickListener);

        // The bookmark icon is shown only when book_mark is true and hidden otherwise, since the
        // row may be recycled.
        if (mHouseInfo.book_mark == true) {
            holder.housecollect.setVisibility(View.VISIBLE);
        } else {
            holder.housecollect.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Builds a fresh uuid list from the selection on each call, so the contains checks in updateUI
     * and updateSingleUI scan the whole selection every time.
     */
    public List<String> getSelectedUUid() {
        List<String> houseUUids = new ArrayList<>();
        for (HouseInfo mHouseInfo : selectedHouse) {
            houseUUids.add(mHouseInfo.getUuid());
        }

        return houseUUids;
    }

    /**
     * Holds the views of one row; the annotated fields stay null until x.view().inject runs on a
     * newly inflated row, after which the holder is stored in the row's tag.
     */
    class ViewHolder {
        /**
         * 首图
         */
        @ViewInject(R.id.photo)
        ImageView photo;
        /**
         * 标题
         */
        @ViewInject(R.id.houseTitle)
        TextView houseTitle;
        /**
         * 价格
         */
        @ViewInject(R.id.housePrice)
        TextView housePrice;
        /**
         * 单位
         */
        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;
        /**
         * 单位面积/面积
         */
        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;
        /**
         * 房源位置
         */
        @ViewInject(R.id.houseDetail)
        TextView houseDetail;
        /**
         * 经纪人
         */
        @ViewInject(R.id.houseAgent)
        TextView houseAgent;
        /**
         * Shows the house's door_detail text as given.
         */
        @ViewInject(R.id.houseDetail1)
        TextView houseDetail1;

        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;

        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;

        /**
         * 标签内容
         */
        @ViewInject(R.id.top)
        ImageView top;
        @ViewInject(R.id.ishot)
        ImageView ishot;
        @ViewInject(R.id.isshikan)
        ImageView isshikan;
        @ViewInject(R.id.isKey)
        ImageView isKey;
        @ViewInject(R.id.zhuying)
        ImageView zhuying;
        @ViewInject(R.id.isIntrust)
        ImageView isIntrust;
        @ViewInject(R.id.isSingle)
        ImageView isSingle;
        @ViewInject(R.id.error)
        ImageView error;
        @ViewInject(R.id.fine)
        ImageView fine;
        @ViewInject(R.id.isImg)
        ImageView isImg;
        /**
         * Bound to the imgvr id and shown together with isVr when the vr label is present.
         */
        @ViewInject(R.id.imgvr)
        ImageView imavr;
        @ViewInject(R.id.isVr)
        ImageView isVr;
        @ViewInject(R.id.isSp)
        ImageView isSp;
        /**
         * Shown together with isSp when the video label is present.
         */
        @ViewInject(R.id.imgvideo)
        ImageView imgvideo;
        @ViewInject(R.id.heyan)
        ImageView heyan;
        @ViewInject(R.id.zhen)
        ImageView zhen;
        @ViewInject(R.id.isLocked)
        ImageView isLocked;
        @ViewInject(R.id.isFsf)
        ImageView isFsf;
        @ViewInject(R.id.two)
        ImageView two;
        @ViewInject(R.id.five)
        ImageView five;
        @ViewInject(R.id.only)
        ImageView only;
        @ViewInject(R.id.daikuan)
        ImageView daikuan;
        @ViewInject(R.id.dijia)
        ImageView dijia;
        @ViewInject(R.id.isSubway)
        ImageView isSubway;

        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;

        /**
         * Container for the custom label chips; getView removes its children tagged "dynamic" on
         * every bind and appends new ones.
         */
        @ViewInject(R.id.fl_tags)
        FlexboxLayout fltags;

        /**
         * Bookmark icon, shown only when book_mark is true.
         */
        @ViewInject(R.id.im_collect)
        ImageView housecollect;

        /**
         * The only view given a click listener in getView; its clicks go to the EventCallBack with
         * the row position.
         */
        @ViewInject(R.id.fxhk)
        TextView fxhk;


    }
}
