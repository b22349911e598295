/*
 * Binds house listing entries to list rows, filling in the title, a Glide-loaded image with
 * rounded corners, the price, the unit price or area, a detail line, agent lines, the follow-up
 * date and tag icons, and it also tracks which houses are selected. Selection state lives in
 * selectedHouse. updateUI toggles an item in a multi-selection, updateSingleUI clears the
 * selection before adding, and updateInitUI replaces it entirely. Each of them calls
 * notifyDataSetChanged so getView repaints row backgrounds by matching uuids from getSelectedUUid.
 * Clicks on the fxhk view store the row position in mPosition and are forwarded to the
 * EventCallBack given to setEventCallBack.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseListAdapter4 extends BaseListAdapter<GetHouseListResult.HouseInfo> {
    /**
     * Stays null until setEventCallBack is called; the click listener checks for null before
     * forwarding, so clicks are silently dropped without a callback.
     */
    EventCallBack eventCallBack;
    /**
     * Built once in the constructor and applied to every image load, giving each photo 8-pixel
     * rounded corners through bitmapTransform.
     */
    private RequestOptions options;
    /**
     * Shared by all rows and reassigned inside getView from the current item's price unit, so it
     * holds the category of the most recently bound row and must be recomputed before each row
     * reads it.
     */
    private String mCategory;
    /**
     * Selection is compared by uuid, not by object identity; getSelectedHouse hands out this same
     * list, so callers that modify it change the adapter's selection directly.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();

    public HouseListAdapter4(Context context, List<GetHouseListResult.HouseInfo> list) {
        super(context, list);
        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(8));
    }

    /**
     * A null or empty argument leaves the current selection untouched and triggers no refresh;
     * otherwise the selection is replaced by copying the given elements into the adapter's own
     * list.
     */
    public void updateInitUI(List<GetHouseListResult.HouseInfo> uuidList) {
        if (uuidList!=null&&uuidList.size()>0){
            selectedHouse.clear();
            selectedHouse.addAll(uuidList);
            notifyDataSetChanged();
        }
    }
    /**
     * setPosition runs before the bounds checks, so even an ignored position is recorded. With 5
     * items, position 5 returns early; position 2 with an unselected uuid clears the selection and
     * selects only that house; calling with 2 again removes it, leaving the selection empty.
     */
    public void updateSingleUI(int position) {
        setPosition(position);
        if (position > mDatas.size() - 1) {
            LogUtil.d("adapter_debug", "RETURN");
            return;
        } else if (position == -1) {
            LogUtil.d("adapter_debug", "CLEAR");
            return;
        }
        // Membership is tested by uuid through getSelectedUUid, which rebuilds a uuid list on
        // every call.
        GetHouseListResult.HouseInfo item = mDatas.get(position);
        if (!getSelectedUUid().contains(item.getUuid())) {
            selectedHouse.clear();
            selectedHouse.add(item);
            LogUtil.d("adapter_debug", "ADD: " + item.getUuid());
        } else {
            // The stored instance with the same uuid is looked up first, because the object from
            // mDatas need not be the one held in selectedHouse, and List.remove(Object) matches
            // with equals.
            selectedHouse.remove(getSelectedPositionHouse(item.getUuid()));
            LogUtil.d("adapter_debug", "REMOVE: " + item.getUuid());
        }
        notifyDataSetChanged();
    }

    public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
        return selectedHouse;
    }

    /**
     * Toggles one item in a multi-selection without clearing others and, unlike updateSingleUI,
     * does not call setPosition. With houses A and B selected, calling for C gives A, B, C, and
     * calling for A again leaves B, C.
     */
    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1) {
            LogUtil.d("adapter_debug", "RETURN");
            return;
        } else if (position == -1) {
            LogUtil.d("adapter_debug", "CLEAR");
            return;
        }
        GetHouseListResult.HouseInfo item = mDatas.get(position);
        if (!getSelectedUUid().contains(item.getUuid())) {
            selectedHouse.add(item);
            LogUtil.d("adapter_debug", "ADD: " + item.getUuid());
        } else {
            selectedHouse.remove(getSelectedPositionHouse(item.getUuid()));
            LogUtil.d("adapter_debug", "REMOVE: " + item.getUuid());
        }
        notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first selected house whose uuid matches, or null when none does;
     * uuid must be non-null because equals is called on it.
     */
    private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
        for (GetHouseListResult.HouseInfo houseInfo : selectedHouse) {
            if (uuid.equals(houseInfo.getUuid())) {
                return houseInfo;
            }
        }
        return null;
    }

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    @Override
    public void setDataSource(List<GetHouseListResult.HouseInfo> datas) {
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouselist3,
                    null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 数据
        final GetHouseListResult.HouseInfo item = mDatas.get(position);

        // The if_in_only tag gives all four text views one shared color; otherwise the title uses
        // its own default color and the other three share a second default.
        if (item.tags != null && item.tags.if_in_only) {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
        } else {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default_title));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default1));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default1));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default1));
        }

        //房源标题
        String title = TextUtils.isEmpty(item.getTitle()) ? item.communityName : item.getTitle();
        // The community name stands in when the house title is empty.
        holder.houseTitle.setText(title);
        //房源图片
        String imageUrls = item.img_url;
        // The same placeholder image is shown while loading and on failure, and the rounded-corner
        // options are applied to the result.
        Glide.with(mContext).load(PictureUtils.buildGlideUrl(imageUrls)).placeholder(R.mipmap.zhanweitu1).error(R.mipmap.zhanweitu1).apply(options).into(holder.photo);
        //单价
        String danjia = item.getUnitPrice();

        //区分出售、出租
        if ("万".equals(item.getPriceUnit())) {
            // A price unit of 万 marks a sale listing; any other unit, null included, marks a
            // rental.
            mCategory = "出售";
        } else {
            mCategory = "出租";
        }


        if (mCategory != null) {
            String price = item.getPrice();
            // Empty, "0", "0.00" and "未知" all count as no price, which shows 价格待定 and hides the
            // unit view.
            if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price)
                    && !"未知".equals(price)) {
                holder.housePrice.setText(price);
                holder.housePriceUnit.setVisibility(View.VISIBLE);
                // The unit label comes from comparing mCategory with the sale and let string
                // resources; if neither matches, the unit view keeps the text it held before.
                if (mContext.getString(R.string.sale).equals(mCategory)) {
                    holder.housePriceUnit.setText("万");
                } else if (mContext.getString(R.string.let).equals(mCategory)) {
                    holder.housePriceUnit.setText("元/月");
                }
            } else {
                holder.housePrice.setText("价格待定");
                holder.housePriceUnit.setVisibility(View.GONE);
            }

            // Rentals show the danjia field with 元/㎡ and only an emptiness check, while sales show
            // getUnitPrice filtered like the price. For example, a sale unit price of 35000
            // displays as "35000元/" followed by the area_unit resource.
            if (mContext.getString(R.string.let).equals(mCategory)) {
                String danjia1 = item.danjia;
                if (!TextUtils.isEmpty(danjia1)) {
                    holder.houseUnitPriceOrArea.setText(danjia1 + "元/㎡");
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(danjia) && !"0".equals(danjia) && !"0.00".equals(danjia)
                        && !"未知".equals(danjia)) {
                    holder.houseUnitPriceOrArea.setText(danjia + "元/" + mContext.getString(R.string.area_unit));
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            }
        } else {
            // 判断category，如果是出租的话，按照出租显示。
            String price;
            if ("出租".equals(item.category)) {
                price = item.getPrice();
            } else {
                price = item.getPrice();
            }
            if (!TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price)
                    && !"未知".equals(price)) {
                holder.housePrice.setText(price);
                holder.housePriceUnit.setVisibility(View.VISIBLE);

                if (mContext.getString(R.string.let).equals(item.category)) {
                    holder.housePriceUnit.setText("元/月");
                } else {
                    holder.housePriceUnit.setText("万");
                }
            } else {
                holder.housePrice.setText("价格待定");
                holder.housePriceUnit.setVisibility(View.GONE);
            }

            //总面积
            if (mContext.getString(R.string.let).equals(item.category)) {
                String totalArea = item.getArchSquare();
                if (!TextUtils.isEmpty(totalArea)) {
                    holder.houseUnitPriceOrArea.setText(totalArea +"㎡");
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(danjia) && !"0".equals(danjia) && !"0.00".equals(danjia)
                        && !"未知".equals(danjia)) {
                    holder.houseUnitPriceOrArea.setText(danjia + "元/" + mContext.getString(R.string.area_unit));
                } else {
                    holder.houseUnitPriceOrArea.setText("");
                }
            }
        }

        // Joins room type, area, floor and district with " | ". For example, room type R, area 89,
        // floor 12 of 30 and district D give "R | 89㎡ | 12/30层 | D".
        String detail = "";//拼接 户型 面积 楼层 区域
        //户型
        if (!TextUtils.isEmpty(item.getRoomType())) {
            detail = item.getRoomType();
        }
        if (!TextUtils.isEmpty(detail)) {
            if (!TextUtils.isEmpty(item.getArchSquare())) {
                detail = detail + " | " + item.getArchSquare() + "㎡";
            }
        } else {
            if (!TextUtils.isEmpty(item.getArchSquare())) {
                detail = item.getArchSquare() + "㎡";
            }
        }
        //楼层
        if (!TextUtils.isEmpty(item.getFloorName()) && !TextUtils.isEmpty(item.total_floor)) {
            detail += " | " + item.getFloorName() + "/" + item.total_floor + "层";
        }

        //区域
        if (!TextUtils.isEmpty(item.getDistrict())) {
            detail = detail + " | " + item.getDistrict();
        } else if (!TextUtils.isEmpty(item.district_name)) {
            detail = detail + " | " + item.district_name;
        }

        // When room type and area are both empty, the first piece added starts with the separator;
        // for example, a district-only line " | D" becomes "D". The 3 is the length of " | ".
        if (detail.startsWith(" | ")) {
            detail = detail.substring(3);
        }
        holder.houseDetail.setText(detail);

        GetHouseListResult.HouseInfo.Assigners assigners1;
        String outside_agent_full_name = "";
        String inside_agent_full_name = "";
        // Walks every assigner; for each category, a later match with a non-empty org_full
        // overwrites an earlier one. lease_open feeds the rent agent line and sale_open feeds the
        // sale agent line.
        if (item.assigners != null && item.assigners.size() > 0) {
            for (Iterator<GetHouseListResult.HouseInfo.Assigners> it_outside = item.assigners.iterator(); it_outside.hasNext(); ) {
                assigners1 = it_outside.next();
                if ("lease_open".equals(assigners1.category) && !TextUtils.isEmpty(assigners1.org_full)) {
                    outside_agent_full_name = assigners1.org_full;
                }
                if ("sale_open".equals(assigners1.category) && !TextUtils.isEmpty(assigners1.org_full)) {
                    inside_agent_full_name = assigners1.org_full;
                }
            }
        }
        holder.houseRentAgent.setText("出租开盘人: " + outside_agent_full_name);
        holder.houseRentAgent.setVisibility(!TextUtils.isEmpty(outside_agent_full_name) ? View.VISIBLE : View.GONE);

        holder.houseSaleAgent.setText("出售开盘人: " + inside_agent_full_name);
        holder.houseSaleAgent.setVisibility(!TextUtils.isEmpty(inside_agent_full_name) ? View.VISIBLE : View.GONE);

        // The generic agent view is shown only when neither name was found.
        holder.houseAgent.setVisibility((TextUtils.isEmpty(outside_agent_full_name) && TextUtils.isEmpty(inside_agent_full_name)) ? View.VISIBLE : View.GONE);

        // Overrides the visibility set just above: rows whose mCategory is 出售 show the sale line
        // and hide the rent line, and all other rows do the reverse, even when the shown line has
        // an empty name after its label.
        if ("出售".equals(mCategory)) {
            holder.houseSaleAgent.setVisibility(View.VISIBLE);
            holder.houseRentAgent.setVisibility(View.GONE);

        } else {
            holder.houseSaleAgent.setVisibility(View.GONE);
            holder.houseRentAgent.setVisibility(View.VISIBLE);
        }


        //跟进时间
        String tracedate = "";
        // Keeps at most the first 10 characters, so a 19-character timestamp is cut to 10. An
        // empty value sets empty text, clearing whatever a recycled row showed.
        if (!TextUtils.isEmpty(item.getFollowedAt()) && item.getFollowedAt().length() <= 10) {
            tracedate = "跟进时间: " + item.getFollowedAt();
        } else if (!TextUtils.isEmpty(item.getFollowedAt()) && item.getFollowedAt().length() > 10) {
            tracedate = "跟进时间: " + item.getFollowedAt().substring(0, 10);
        }
        holder.houseTraceDate.setText(tracedate);
        // 户型详细

        holder.houseDetail1.setText(item.door_detail);

        GetHouseListResult.HouseInfo.Tags tags = item.tags;
        // Every tag icon is hidden first, because a recycled row may still show icons from another
        // house; only labels on this item turn them back on.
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
        holder.isSubway.setVisibility(View.GONE);
        holder.isSchoolDistrict.setVisibility(View.GONE);
        View child;
        // Removes the custom tag views added on an earlier bind, identified by their "dynamic"
        // tag. Iterating from the end keeps indexes that are still to be visited valid, and views
        // declared in the layout lack the tag and stay.
        for (int i = holder.fltags.getChildCount() - 1; i >= 0; i--) {
            child = holder.fltags.getChildAt(i);
            if ("dynamic".equals(child.getTag())) {
                holder.fltags.removeView(child);
            }
        }

        //仓库中房源标签直接取labels中tags
        GetHouseListResult.HouseInfo.Labels labels = item.labels;
        // With no labels, all icons stay hidden and no custom tags are added.
        if (labels != null) {
            List<String> tags_label = labels.tags;
            if (tags_label != null) {
                // Each known label string shows its own icon, while vr and video each show two
                // views. Unknown strings are ignored, and a repeated label just sets the same
                // visibility again.
                for (String label : tags_label) {
                    if ("is_top".equals(label)) {
                        holder.top.setVisibility(View.VISIBLE);
                    } else if ("hot".equals(label)) {
                        holder.ishot.setVisibility(View.VISIBLE);
                    } else if ("survey".equals(label)) {
                        holder.isshikan.setVisibility(View.VISIBLE);
                    } else if ("key".equals(label)) {
                        holder.isKey.setVisibility(View.VISIBLE);
                    } else if ("is_main_community".equals(label)) {
                        holder.zhuying.setVisibility(View.VISIBLE);
                    } else if ("entrust".equals(label)) {
                        holder.isIntrust.setVisibility(View.VISIBLE);
                    } else if ("only".equals(label)) {
                        holder.isSingle.setVisibility(View.VISIBLE);
                    } else if ("error".equals(label)) {
                        holder.error.setVisibility(View.VISIBLE);
                    } else if ("is_fine_community".equals(label)) {
                        holder.fine.setVisibility(View.VISIBLE);
                    } else if ("pic".equals(label)) {
                        holder.isImg.setVisibility(View.VISIBLE);
                    } else if ("vr".equals(label)) {
                        holder.isVr.setVisibility(View.VISIBLE);
                        holder.imavr.setVisibility(View.VISIBLE);
                    } else if ("video".equals(label)) {
                        holder.isSp.setVisibility(View.VISIBLE);
                        holder.imgvideo.setVisibility(View.VISIBLE);
                    } else if ("verify".equals(label)) {
                        holder.heyan.setVisibility(View.VISIBLE);
                    } else if ("verification".equals(label)) {
                        holder.zhen.setVisibility(View.VISIBLE);
                    } else if ("lock".equals(label)) {
                        holder.isLocked.setVisibility(View.VISIBLE);
                    } else if ("unlock".equals(label)) {
                        holder.isFsf.setVisibility(View.VISIBLE);
                    } else if ("tax2".equals(label)) {
                        holder.two.setVisibility(View.VISIBLE);
                    } else if ("tax5".equals(label)) {
                        holder.five.setVisibility(View.VISIBLE);
                    } else if ("only_house".equals(label)) {
                        holder.only.setVisibility(View.VISIBLE);
                    } else if ("credit".equals(label)) {
                        holder.daikuan.setVisibility(View.VISIBLE);
                    } else if ("below_price".equals(label)) {
                        holder.dijia.setVisibility(View.VISIBLE);
                    } else if ("metro".equals(label)) {
                        holder.isSubway.setVisibility(View.VISIBLE);
                    } else if ("school".equals(label)) {
                        holder.isSchoolDistrict.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Each custom tag becomes a 14dp square with white 9sp text and 4dp right and bottom
            // margins. The "dynamic" tag lets the next bind of this row remove it.
            List<String> light_labels = labels.custom_tags;
            if (light_labels != null && light_labels.size() > 0) {
                for (final String label : light_labels) {
                    TextView tv = new TextView(mContext);
                    tv.setText(label);
                    tv.setTextSize(9);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundResource(R.drawable.bg_blue9);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTag("dynamic");
                    // A freshly created TextView has no layout params yet, so new Flexbox params
                    // are created here.
                    FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new
                                FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14), DisplayUtil.dp2px(mContext, 14));
                    }
                    layoutParams.setMargins(DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 0), DisplayUtil.dp2px(mContext, 4), DisplayUtil.dp2px(mContext, 4));
                    tv.setLayoutParams(layoutParams);
                    holder.fltags.addView(tv);
                }
            }
        }
        if (item.book_mark) {
            holder.housecollect.setVisibility(View.VISIBLE);
        } else {
            holder.housecollect.setVisibility(View.GONE);
        }
        // The row background reflects selection by uuid, which is how the notifyDataSetChanged
        // calls in the update methods become visible.
        if (getSelectedUUid().contains(item.getUuid())) {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
        } else {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);
        }

        //绑定点击事件
        holder.fxhk.setVisibility(View.INVISIBLE);
        holder.linecollect.setVisibility(View.INVISIBLE);
        // A new listener is created on each bind and captures this call's final position, so a
        // recycled row reports its current position rather than an old one.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.fxhk) {
                    // The position is stored in mPosition before the callback runs, so the adapter
                    // already holds it when the callback is invoked.
                    mPosition = position;
                    if (eventCallBack != null) {
                        eventCallBack.callback(position, view.getId());
                    }

                }
            }
        };
        holder.fxhk.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Builds a fresh uuid list from the selection on each call; getView calls it once per row, so
     * its cost grows with the selection size.
     */
    public List<String> getSelectedUUid() {
        List<String> uuidList = new ArrayList<>();
        for (GetHouseListResult.HouseInfo houseInfo : selectedHouse) {
            uuidList.add(houseInfo.getUuid());
        }
        return uuidList;
    }


    class ViewHolder {
        @ViewInject(R.id.photo)
        ImageView photo;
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
        @ViewInject(R.id.isVr)
        ImageView isVr;
        @ViewInject(R.id.imgvr)
        ImageView imavr;
        @ViewInject(R.id.isSp)
        ImageView isSp;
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

        @ViewInject(R.id.houseTitle)
        TextView houseTitle;
        @ViewInject(R.id.housePrice)
        TextView housePrice;
        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;
        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;
        @ViewInject(R.id.houseDetail)
        TextView houseDetail;
        @ViewInject(R.id.houseDetail1)
        TextView houseDetail1;
        @ViewInject(R.id.houseTraceDate)
        TextView houseTraceDate;
        @ViewInject(R.id.houseAgent)
        TextView houseAgent;
        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;
        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;
        @ViewInject(R.id.im_collect)
        ImageView housecollect;
        @ViewInject(R.id.ll_content)
        LinearLayout ll_content;
        @ViewInject(R.id.fxhk)
        LinearLayout fxhk;
        @ViewInject(R.id.linecollect)
        LinearLayout linecollect;
        @ViewInject(R.id.ll_tags)
        FlexboxLayout fltags;
    }

    /**
     * Receives the row position and the id of the clicked view.
     */
    public interface EventCallBack {
        void callback(int position, int postId);
    }
}
