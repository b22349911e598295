/*
 * Binds house listing records into list rows, reusing each inflated row through a holder whose
 * views are injected by xUtils and stored as the row's tag. getView fills the title, a rounded
 * thumbnail, price and unit, a detail line, open-listing agents, the follow-up date, label icons
 * and custom tag chips. It then tints the row by whether the record's uuid is in selectedHouse.
 * updateUI and updateSingleUI edit that shared selection and call notifyDataSetChanged, so
 * backgrounds are redrawn. The category given to the constructor or setDataSource picks which
 * price field and unit are shown, and clicks on the fxhk area are passed to the registered
 * EventCallBack.
 */
package com.melmerio.agent.activity.house.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 房源列表adapter
 */
public class HouseListAdapter3 extends BaseListAdapter<GetHouseListResult.HouseInfo> {
    /**
     * Holds the views of one row. getView fills the fields once per inflation via x.view().inject
     * and keeps the holder as the row tag, so recycled rows skip the view lookups.
     */
    class ViewHolder {
        @ViewInject(R.id.ll_content) LinearLayout ll_content;
        @ViewInject(R.id.photo) ImageView photo;
        @ViewInject(R.id.houseTitle) TextView houseTitle;
        @ViewInject(R.id.houseDetail) TextView houseDetail;
        @ViewInject(R.id.housePrice) TextView housePrice;
        @ViewInject(R.id.housePriceUnit) TextView housePriceUnit;
        @ViewInject(R.id.houseUnitPriceOrArea) TextView houseUnitPriceOrArea;
        @ViewInject(R.id.houseAgent) TextView houseAgent;
        @ViewInject(R.id.houseRentAgent) TextView houseRentAgent;
        @ViewInject(R.id.houseSaleAgent) TextView houseSaleAgent;
        @ViewInject(R.id.houseTraceDate) TextView houseTraceDate;
        @ViewInject(R.id.ll_tags) FlexboxLayout fltags;//标签

        /**
         * getView hides every icon from here down on each bind, and shows one only when its label
         * string is present in the record's labels.tags.
         */
        @ViewInject(R.id.top)   ImageView top;//置顶；
        @ViewInject(R.id.ishot)   ImageView ishot;//推荐房源；
        @ViewInject(R.id.isshikan)   ImageView isshikan;//带看房源；
        @ViewInject(R.id.isKey)   ImageView isKey;//钥匙房源；
        @ViewInject(R.id.zhuying)   ImageView zhuying;//主营小区；
        @ViewInject(R.id.isIntrust)   ImageView isIntrust;//委托；
        @ViewInject(R.id.isSingle)   ImageView isSingle;//独家房源；
        @ViewInject(R.id.error)   ImageView error;//错误房源；
        @ViewInject(R.id.fine)   ImageView fine;//佳盘小区；
        @ViewInject(R.id.isImg)   ImageView isImg;//有图；
        @ViewInject(R.id.isVr)   ImageView isVr;//VR；
        @ViewInject(R.id.imgvr)   ImageView imavr;//VR；
        @ViewInject(R.id.isSp)   ImageView isSp;//视频
        @ViewInject(R.id.imgvideo)   ImageView imgvideo;//视频；

        @ViewInject(R.id.heyan)   ImageView heyan;//核验
        @ViewInject(R.id.zhen)   ImageView zhen;//认证
        @ViewInject(R.id.isLocked)   ImageView isLocked;//封锁房源；
        @ViewInject(R.id.isFsf)   ImageView isFsf;//解锁房源；
        @ViewInject(R.id.two)   ImageView two;//满二；
        @ViewInject(R.id.five)   ImageView five;//满五；
        @ViewInject(R.id.only)   ImageView only;//唯一住房；
        @ViewInject(R.id.daikuan)   ImageView daikuan;//贷款；
        @ViewInject(R.id.dijia)   ImageView dijia;//低价；
        @ViewInject(R.id.isSubway)   ImageView isSubway;//房源轨道交通相关。
        @ViewInject(R.id.isSchoolDistrict)   ImageView isSchoolDistrict;//房源学区相关。

        @ViewInject(R.id.houseDetail1) TextView houseDetail1;//门牌详情


        @ViewInject(R.id.im_collect)
        ImageView housecollect;//房源收藏
        @ViewInject(R.id.linecollect)
        LinearLayout linecollect;
        @ViewInject(R.id.fxhk)
        LinearLayout fxhk;
    }

    private HouseRequest mHouseRequest;

    /**
     * 房源类别
     * sale-出售
     */
    private String mCategory;
    /**
     * Glide options shared by every row's thumbnail load.
     */
    private RequestOptions options;

    public HouseListAdapter3(Context context, List<GetHouseListResult.HouseInfo> datas, String category) {
        super(context, datas);
        mCategory = category;

        mHouseRequest = new HouseRequest(mContext);

        options = new RequestOptions();
        // bitmapTransform returns options that apply only the RoundedCorners transform, with a
        // corner radius of 10 pixels.
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));

        // The field initializer of isTp runs before this constructor body, so the preference value
        // read here is the one that holds. When it is false, getView appends "!t200" to each image
        // URL.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
    }

    /**
     * Receives the adapter position of the row and the id of the clicked view. In getView only the
     * fxhk view is wired to call it.
     */
    public interface EventCallBack {
        void callback(int position, int eventId);
    }

    EventCallBack eventCallBack;

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * Replaces the selection with the tapped record, or removes it if it is already selected. For
     * example, with A and B selected, tapping C leaves only C, and tapping C again leaves nothing.
     * setPosition runs before the bounds check, so even a rejected position reaches the base
     * class.
     */
    public void updateSingleUI(int position) {
        setPosition(position);

        // Rejects -1 and any index past the last record, leaving the selection unchanged.
        if (position > mDatas.size() - 1 ||
                position == -1) {
            return;
        }

        GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);
        if (!getSelectedUUid().contains(houseInfo.getUuid())) {
            selectedHouse.clear();
            selectedHouse.add(houseInfo);
        } else {
            // Removes the stored instance that has the same uuid, so the toggle works even if
            // mDatas holds a different object for that house.
            selectedHouse.remove(getSelectedPositionHouse(houseInfo.getUuid()));
        }

        notifyDataSetChanged();
    }

    public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
        return selectedHouse;
    }

    /**
     * Multi-select toggle. With A selected, tapping B gives A and B, and tapping A then leaves
     * only B. Unlike updateSingleUI, it does not call setPosition.
     */
    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1 ||
                position == -1) {
            return;
        }

        GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);
        if (!getSelectedUUid().contains(houseInfo.getUuid())) {
            selectedHouse.add(houseInfo);
        } else {
            selectedHouse.remove(getSelectedPositionHouse(houseInfo.getUuid()));
        }

        notifyDataSetChanged();
    }

    /**
     * Linear search of the selection by uuid. Returns the first match, or null when none matches.
     * The argument must be non-null, because equals is called on it.
     */
    private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
        for (GetHouseListResult.HouseInfo houseInfo : selectedHouse) {
            if (uuid.equals(houseInfo.getUuid())) {
                return houseInfo;
            }
        }

        return null;
    }

    /**
     * Stores the category before handing the list to the base class, so later getView calls choose
     * price fields by the new category.
     */
    public void setDataSource(List<GetHouseListResult.HouseInfo> datas, String category) {
        mCategory = category;
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with no parent, so the layout params on the row's root element are not
            // applied against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouselist3, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field below is set or reset on each bind, because a recycled row still carries the
        // values of the record it showed last.
        final GetHouseListResult.HouseInfo houseInfo = mDatas.get(position);

        // Records tagged if_in_only get house_list_text_color in the title, detail and both agent
        // lines, and all others get black. Both branches set the color so a recycled row never
        // keeps the previous record's tint.
        if (houseInfo.tags != null && houseInfo.tags.if_in_only) {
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

        /* set title */
        holder.houseTitle.setText(TextUtils.isEmpty(houseInfo.communityName) ? houseInfo.getTitle() : houseInfo.communityName);

        /* set photo */
        String thum_img_url = isTp ? houseInfo.img_url :
                houseInfo.img_url + "!t200";

        // With isTp false, an img_url of "a.jpg" is requested as "a.jpg!t200". The URL passes
        // through PictureUtils.buildGlideUrl, and the same placeholder image covers both loading
        // and failure.
        Glide.with(mContext)
                .load(PictureUtils.buildGlideUrl(thum_img_url))
                .apply(options)
                .placeholder(R.mipmap.zhanweitu1)
                .error(R.mipmap.zhanweitu1)
                .into(holder.photo);

        // Read once here, because both category branches below use it for the unit-price line.
        String unitPrice = houseInfo.getUnitPrice();

        // A non-null adapter category decides pricing for every row. When it is null, each
        // record's own category field is used instead.
        if (mCategory != null) {
            /* 出售 */
            if (mContext.getString(R.string.sale).equals(mCategory)) {
                // A price counts as known unless it is empty, "0", "0.00" or "未知". For example,
                // "350" shows "350" with the unit "万", while "0.00" shows "价格待定" and hides the
                // unit.
                String setprice = houseInfo.getPrice();
                if (!TextUtils.isEmpty(setprice) &&
                        !"0".equals(setprice) &&
                        !"0.00".equals(setprice) &&
                        !"未知".equals(setprice)) {

                    holder.housePrice.setText(setprice);
                    holder.housePriceUnit.setVisibility(View.VISIBLE);
                    holder.housePriceUnit.setText("万");

                } else {
                    holder.housePrice.setText("价格待定");
                    holder.housePriceUnit.setVisibility(View.GONE);
                }
            } else {
                // Any adapter category other than the sale string uses lease_price and a
                // monthly-rent unit, with the same test for a known price.
                String setprice = houseInfo.lease_price;
                if (!TextUtils.isEmpty(setprice) &&
                        !"0".equals(setprice) &&
                        !"0.00".equals(setprice) &&
                        !"未知".equals(setprice)) {

                    holder.housePrice.setText(setprice);
                    holder.housePriceUnit.setVisibility(View.VISIBLE);
                    holder.housePriceUnit.setText("元/月");
                } else {
                    holder.housePrice.setText("价格待定");
                    holder.housePriceUnit.setVisibility(View.GONE);
                }
            }

            /* set unit price */
            if (mContext.getString(R.string.let).equals(mCategory)) {
                // In the let category, danjia is shown per square metre, or left blank when it is
                // empty. Unlike the branch below, it has no zero or "未知" check.
                holder.houseUnitPriceOrArea.setText(!TextUtils.isEmpty(houseInfo.danjia) ? houseInfo.danjia + "元/㎡" : "");
            } else {
                // Other categories show unitPrice per area_unit, and the same four placeholder
                // values blank it.
                if (!TextUtils.isEmpty(unitPrice) &&
                        !"0".equals(unitPrice) &&
                        !"0.00".equals(unitPrice) &&
                        !"未知".equals(unitPrice)) {
                    holder.houseUnitPriceOrArea.setText(unitPrice + "元/" + mContext.getString(R.string.area_unit));
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            }

        } else {
            // Here the price field is chosen by comparing the record's category with the literal
            // "出租". The unit and the third line below are chosen by comparing it with the let
            // string resource.
            String setprice = "";
            if ("出租".equals(houseInfo.category)) {
                setprice = houseInfo.lease_price;
            } else {
                setprice = houseInfo.getPrice();
            }
            if (!TextUtils.isEmpty(setprice) &&
                    !"0".equals(setprice) &&
                    !"0.00".equals(setprice) &&
                    !"未知".equals(setprice)) {

                holder.housePrice.setText(setprice);
                holder.housePriceUnit.setVisibility(View.VISIBLE);

                if (mContext.getString(R.string.let).equals(houseInfo.category)) {
                    holder.housePriceUnit.setText("元/月");
                } else {
                    holder.housePriceUnit.setText("万");
                }
            } else {
                holder.housePrice.setText("价格待定");
                holder.housePriceUnit.setVisibility(View.GONE);
            }

            /* set unit price */
            if (mContext.getString(R.string.let).equals(houseInfo.category)) {
                // For let records in this branch, the third line shows the building area instead
                // of a unit price.
                holder.houseUnitPriceOrArea.setText(!TextUtils.isEmpty(houseInfo.getArchSquare()) ? houseInfo.getArchSquare() + "㎡" : "");
            } else {
                if (!TextUtils.isEmpty(unitPrice) &&
                        !"0".equals(unitPrice) &&
                        !"0.00".equals(unitPrice) &&
                        !"未知".equals(unitPrice)) {
                    holder.houseUnitPriceOrArea.setText(unitPrice + "元/" + mContext.getString(R.string.area_unit));
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            }
        }

        /* set detail */
        String detail = "";

        // Builds the detail line from room type, area, floor and district, joined by " | ". For
        // example, "2室1厅", "89", "中"/"18" and "朝阳" give "2室1厅 | 89㎡ | 中/18层 | 朝阳".
        if (!TextUtils.isEmpty(houseInfo.getRoomType())) {
            detail = houseInfo.getRoomType();
        }

        if (!TextUtils.isEmpty(detail)) {
            if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
                detail += " | " + houseInfo.getArchSquare() + "㎡";
            }
        } else {
            if (!TextUtils.isEmpty(houseInfo.getArchSquare())) {
                detail = houseInfo.getArchSquare() + "㎡";
            }
        }

        // The floor part is added only when both the floor name and total_floor are present.
        if (!TextUtils.isEmpty(houseInfo.getFloorName()) && !TextUtils.isEmpty(houseInfo.total_floor)) {
            detail += " | " + houseInfo.getFloorName() + "/" + houseInfo.total_floor + "层";
        }

        // Uses district_name only when getDistrict() is empty.
        if (!TextUtils.isEmpty(houseInfo.getDistrict())) {
            detail += " | " + houseInfo.getDistrict();
        } else if (!TextUtils.isEmpty(houseInfo.district_name)) {
            detail += " | " + houseInfo.district_name;
        }

        // strip a leading separator when room type and area are both empty
        holder.houseDetail.setText(detail.startsWith(" | ") ? detail.substring(3) : detail);

        /* set house agent */
        String rentAgent = "";
        String saleAgent = "";

        // Scans every assigner, so when several share a category, the last one with a non-empty
        // org_full wins.
        if (houseInfo.assigners != null &&
                houseInfo.assigners.size() > 0) {
            for (GetHouseListResult.HouseInfo.Assigners assigners: houseInfo.assigners) {

                if ("lease_open".equals(assigners.category) &&
                        !TextUtils.isEmpty(assigners.org_full)) {
                    rentAgent = assigners.org_full;
                }

                if ("sale_open".equals(assigners.category) &&
                        !TextUtils.isEmpty(assigners.org_full)) {
                    saleAgent = assigners.org_full;
                }
            }
        }

        // The text is set even when the name is empty. Visibility is decided after this.
        holder.houseRentAgent.setText("出租开盘人: " + rentAgent);
        holder.houseRentAgent.setVisibility(TextUtils.isEmpty(rentAgent) ? View.GONE : View.VISIBLE);

        holder.houseSaleAgent.setText("出售开盘人: " + saleAgent);
        holder.houseSaleAgent.setVisibility(TextUtils.isEmpty(saleAgent) ? View.GONE : View.VISIBLE);

        // The generic agent view shows only when neither open-listing agent was found.
        holder.houseAgent.setVisibility((TextUtils.isEmpty(rentAgent) && TextUtils.isEmpty(saleAgent)) ? View.VISIBLE : View.GONE);
        // Overrides the empty-name visibility set just above. Only the literal "出售" shows the sale
        // line. Any other category, including null, shows the rent line, even when its name is
        // blank.
        if ("出售".equals(mCategory)) {
            holder.houseSaleAgent.setVisibility(View.VISIBLE);
            holder.houseRentAgent.setVisibility(View.GONE);
        } else {
            holder.houseSaleAgent.setVisibility(View.GONE);
            holder.houseRentAgent.setVisibility(View.VISIBLE);
        }

        /* set trace date */
        String traceDate = "";

        // Keeps at most the first 10 characters of the follow-up time. A 19-character timestamp is
        // cut to 10, and an empty value leaves the line blank.
        if (!TextUtils.isEmpty(houseInfo.getFollowedAt()) &&
                houseInfo.getFollowedAt().length() <= 10) {
            traceDate = "跟进时间: " + houseInfo.getFollowedAt();
        } else {
            if (!TextUtils.isEmpty(houseInfo.getFollowedAt()) &&
                    houseInfo.getFollowedAt().length() > 10) {
                traceDate = "跟进时间: " + houseInfo.getFollowedAt().substring(0, 10);
            }
        }

        holder.houseTraceDate.setText(traceDate);

        //set door detail
        holder.houseDetail1.setText(houseInfo.door_detail);

        /* set tag */
        GetHouseListResult.HouseInfo.Tags tags = houseInfo.tags;

        // Hides every label icon first, so icons shown for a previous record on this recycled row
        // do not carry over.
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
        holder.isVr.setVisibility(View.GONE);
        holder.imavr.setVisibility(View.GONE);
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

        //房源轨道交通
        holder.isSubway.setVisibility(View.GONE);
        //房源学区相关。
        holder.isSchoolDistrict.setVisibility(View.GONE);

        //房源标签
        int fltagsCount = holder.fltags.getChildCount();
        // Walks the children backwards so that removing one does not shift the indices still to be
        // visited. Only chips tagged "dynamic" are removed, and the layout's own children stay.
        for (int i = fltagsCount - 1; i >= 0; i--) {
            View view = holder.fltags.getChildAt(i);
            if ("dynamic".equals(view.getTag())) { //动态添加的标签view
                holder.fltags.removeView(view);
            }
        }

        if (houseInfo.labels != null){
            GetHouseListResult.HouseInfo.Labels labels =  houseInfo.labels;
            if(labels.tags!=null){
                // Each known tag string shows one icon, while vr and video each show two. Unknown
                // strings are ignored, and a repeated tag just sets the same visibility again.
                for (String tag : labels.tags) {
                    if ("is_top".equals(tag)){
                        holder.top.setVisibility(View.VISIBLE);
                    }
                    else if("hot".equals(tag)){
                        holder.ishot.setVisibility(View.VISIBLE);
                    }else if("survey".equals(tag)){
                        holder.isshikan.setVisibility(View.VISIBLE);
                    }else if("key".equals(tag)){
                        holder.isKey.setVisibility(View.VISIBLE);
                    }else if("is_main_community".equals(tag)){
                        holder.zhuying.setVisibility(View.VISIBLE);
                    }else if("entrust".equals(tag)){
                        holder.isIntrust.setVisibility(View.VISIBLE);
                    }else if("only".equals(tag)){
                        holder.isSingle.setVisibility(View.VISIBLE);
                    }else if("error".equals(tag)){
                        holder.error.setVisibility(View.VISIBLE);
                    }else if("is_fine_community".equals(tag)){
                        holder.fine.setVisibility(View.VISIBLE);
                    }else if("pic".equals(tag)){
                        holder.isImg.setVisibility(View.VISIBLE);
                    }else if("vr".equals(tag)){
                        holder.isVr.setVisibility(View.VISIBLE);
                        holder.imavr.setVisibility(View.VISIBLE);
                    }else if("video".equals(tag)){
                        holder.isSp.setVisibility(View.VISIBLE);
                        holder.imgvideo.setVisibility(View.VISIBLE);
                    }else if("verify".equals(tag)){
                        holder.heyan.setVisibility(View.VISIBLE);
                    }else if("verification".equals(tag)){
                        holder.zhen.setVisibility(View.VISIBLE);
                    }else if("lock".equals(tag)){
                        holder.isLocked.setVisibility(View.VISIBLE);
                    }else if("unlock".equals(tag)){
                        holder.isFsf.setVisibility(View.VISIBLE);
                    }else if("tax2".equals(tag)){
                        holder.two.setVisibility(View.VISIBLE);
                    }else if("tax5".equals(tag)){
                        holder.five.setVisibility(View.VISIBLE);
                    }else if("only_house".equals(tag)){
                        holder.only.setVisibility(View.VISIBLE);
                    }else if("credit".equals(tag)){
                        holder.daikuan.setVisibility(View.VISIBLE);
                    }else if("below_price".equals(tag)){
                        holder.dijia.setVisibility(View.VISIBLE);
                    }else if("metro".equals(tag)){
                        //房源轨道交通相关。
                        holder.isSubway.setVisibility(View.VISIBLE);
                    }else if("school".equals(tag)){
                        //房源学区相关。
                        holder.isSchoolDistrict.setVisibility(View.VISIBLE);

                   }
                }
            }
            // Adds one chip per custom tag string: 9sp white text on bg_blue9, tagged "dynamic" so
            // the next bind of this row removes it.
            if (labels.custom_tags != null && labels.custom_tags.size() > 0) {
                for (String tag : labels.custom_tags) {
                    // 动态创建TextView
                    TextView tv = new TextView(mContext);
                    tv.setText(tag);
                    tv.setTextSize(9);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    tv.setBackgroundResource(R.drawable.bg_blue9);
                    tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    tv.setTag("dynamic");

                    // A freshly constructed TextView has no layout params yet, so this yields null
                    // and the 14×14 dp params below are created for every chip.
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14), DisplayUtil.dp2px(mContext, 14));
                    }
                    // Leaves 4 dp on the right and bottom of each chip to space the wrapped chips
                    // apart.
                    layoutParams.setMargins(DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 4));

                    tv.setLayoutParams(layoutParams);
                    holder.fltags.addView(tv);
                }
            }

        }

        // The collect container is hidden for every row.
        holder.linecollect.setVisibility(View.GONE);

        // The bookmark icon follows book_mark directly, so recycled rows are reset too.
        if (houseInfo.book_mark) {
            holder.housecollect.setVisibility(View.VISIBLE);
        } else {
            holder.housecollect.setVisibility(View.GONE);
        }

        /* set background */
        if (getSelectedUUid().contains(houseInfo.getUuid())) {
            // A row is drawn as checked when its uuid is in the selection list, which updateUI and
            // updateSingleUI maintain.
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
        } else {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);
        }

        /* set click listener */
        View.OnClickListener onItemClick = new View.OnClickListener() {
            // A new listener is built on each bind and captures this bind's position, so a
            // recycled row reports its current record.
            @Override
            public void onClick(View v) {
                // Only fxhk is handled. It stores the position in mPosition before notifying the
                // callback with that view's id.
                switch (v.getId()) {
                    case R.id.fxhk:
                        mPosition = position;

                        if (eventCallBack != null) {
                            eventCallBack.callback(position, v.getId());
                        }


                        break;
                }
            }
        };

        // Only fxhk receives the listener, so taps elsewhere in the row are not handled here.
        holder.fxhk.setOnClickListener(onItemClick);

        return convertView;
    }

    /**
     * Set once in the constructor from the if_open_tp_houzhui preference. It decides whether the
     * "!t200" suffix is added to thumbnail URLs.
     */
    private boolean isTp = false;

    /**
     * Selected records, shared by the toggle methods and getView. getSelectedHouse returns this
     * same list object, not a copy.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();

    /**
     * Builds a new list of uuids on each call, in selection order. getView calls it once per bind
     * to test whether a row is selected.
     */
    public List<String> getSelectedUUid() {
        List<String> selectedHouseUUid = new ArrayList<>();

        for (GetHouseListResult.HouseInfo houseInfo: selectedHouse) {
            selectedHouseUUid.add(houseInfo.getUuid());
        }

        return selectedHouseUUid;
    }

}
