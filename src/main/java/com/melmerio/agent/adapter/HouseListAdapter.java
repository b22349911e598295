/*
 * Fills each row of a house list with title, price, details, opening agents, follow-up date,
 * bookmark icon and selection highlight, and tracks which houses are selected. Rows are built in
 * getView from the base adapter's mDatas. Selection lives in selectedHouse and is compared by
 * uuid, so a row is highlighted when its uuid appears in getSelectedUUid. updateUI toggles houses
 * in a multi-selection, updateSingleUI keeps at most one, and updateInitUI replaces the selection
 * from outside; when they change it they call notifyDataSetChanged so getView repaints the
 * highlights. The category from the constructor or setDataSource decides rent or sale formatting,
 * and when it is null each house's own category decides.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HouseListAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {
    /**
     * Category that overrides each house's own category for price formatting; null means getView
     * uses house.category row by row.
     */
    private String mCategory;

    /**
     * Selected houses, in the order they were picked; membership is tested by uuid through
     * getSelectedUUid, so a different instance with the same uuid counts as the same house.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();

    /**
     * @param category 租或售
     */
    public HouseListAdapter(Context context, List<GetHouseListResult.HouseInfo> datas, String category) {
        // category may be null, in which case getView falls back to each house's category.
        super(context, datas);
        this.mCategory = category;
    }

    public void updateInitUI(List<GetHouseListResult.HouseInfo> sHouses) {
        // Null or empty input is ignored rather than clearing, so the current selection stays; a
        // non-empty list replaces it entirely.
        if (sHouses != null && sHouses.size() > 0) {
            selectedHouse.clear();
            selectedHouse.addAll(sHouses);
            notifyDataSetChanged();
        }
    }

    public void updateSingleUI(int position) {
        // position goes to setPosition before the range checks, so it is recorded even when the
        // method returns early for -1 or an out-of-range index.
        setPosition(position);
        // With three houses, position 3 exceeds 2 and returns; with an empty list any position
        // from 0 up returns, since size - 1 is -1.
        if (position > mDatas.size() - 1) {
            LogUtil.d("HouseListAdapter", "RETURN");
            return;
        } else if (position == -1) {
            LogUtil.d("HouseListAdapter", "CLEAR");
            return;
        }
        GetHouseListResult.HouseInfo newHouse = mDatas.get(position);
        // An unselected house replaces the whole selection, so at most one stays selected; tapping
        // the selected house again removes it and leaves none.
        if (!getSelectedUUid().contains(newHouse.getUuid())) {
            selectedHouse.clear();
            selectedHouse.add(newHouse);
            LogUtil.d("HouseListAdapter", "ADD: " + newHouse.getUuid());
        } else {
            // Removal looks up the stored object by uuid instead of removing newHouse, because the
            // stored one may be a different instance, for example one supplied through
            // updateInitUI.
            selectedHouse.remove(getSelectedPositionHouse(newHouse.getUuid()));
            LogUtil.d("HouseListAdapter", "REMOVE: " + newHouse.getUuid());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made by the caller alter the selection that
     * getView highlights.
     */
    public List<GetHouseListResult.HouseInfo> getSelectedHouse() {
        return selectedHouse;
    }

    /**
     * Multi-select toggle: same range checks as updateSingleUI but without setPosition and without
     * clearing, so each call adds or removes one house while the others stay selected.
     */
    @Override
    public void updateUI(int position) {
        if (position > mDatas.size() - 1) {
            LogUtil.d("HouseListAdapter", "RETURN");
            return;
        } else if (position == -1) {
            LogUtil.d("HouseListAdapter", "CLEAR");
            return;
        }
        GetHouseListResult.HouseInfo newHouse = mDatas.get(position);
        if (!getSelectedUUid().contains(newHouse.getUuid())) {
            selectedHouse.add(newHouse);
            LogUtil.d("HouseListAdapter", "ADD: " + newHouse.getUuid());
        } else {
            selectedHouse.remove(getSelectedPositionHouse(newHouse.getUuid()));
            LogUtil.d("HouseListAdapter", "REMOVE: " + newHouse.getUuid());
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search of the selection by uuid, returning the first match or null; callers reach it
     * only after getSelectedUUid has confirmed a match.
     */
    private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
        for (GetHouseListResult.HouseInfo info : selectedHouse) {
            if (uuid.equals(info.getUuid())) return info;
        }
        return null;
    }

    public void setDataSource(List<GetHouseListResult.HouseInfo> datas, String category) {
        // The category is stored before the base class takes the new list, so rows built from that
        // list read the matching category.
        this.mCategory = category;
        super.setDataSource(datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        // A new row is inflated once and xUtils fills the holder from its @ViewInject ids; the
        // holder then rides in the view's tag for recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_newhouselist, null);
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }


        //房屋信息
        final GetHouseListResult.HouseInfo house = mDatas.get(position);
        // Both branches set all four text colors, so a recycled row never keeps the colors of a
        // house shown in it earlier; houses whose tags flag if_in_only get house_list_text_color.
        if (house.tags != null && house.tags.if_in_only) {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color));
        } else {
            holder.houseTitle.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default_title));
            holder.houseDetail.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default));
            holder.houseRentAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default));
            holder.houseSaleAgent.setTextColor(ContextCompat.getColor(mContext, R.color.house_list_text_color_default));
        }

        //标题
        holder.houseTitle.setText(TextUtils.isEmpty(house.getTitle()) ? house.communityName
                : house.getTitle());

        //数据处理,显示
        String cUnitPrice = house.getUnitPrice();
        // With no category set, text sizes follow the house's category compared with the literal
        // "出租", while the unit text and the area-or-unit-price line compare it with R.string.let.
        if (mCategory == null) {
            //没有明确出租还是出售，按房源自身的种类显示
            String totalPrice;
            if ("出租".equals(house.category)) {
                //出租
                totalPrice = house.getPrice();
                // The price is 22sp on small screens and 26sp otherwise; only the unit size
                // differs, 12 for rent and 15 for sale.
                holder.housePrice.setTextSize(smallScreen ? 22 : 26);
                holder.housePriceUnit.setTextSize(12);
            } else {
                totalPrice = house.getPrice();
                holder.housePrice.setTextSize(smallScreen ? 22 : 26);
                holder.housePriceUnit.setTextSize(15);
            }
            //判断数据是否为零
            if (TextUtils.isEmpty(totalPrice) || "0".equals(totalPrice) || "0.00".equals(totalPrice) || "未知".equals(totalPrice)) {
                // A price that is empty, "0", "0.00" or "未知" shows the placeholder at 20sp and
                // hides the unit, overriding the size set just above.
                holder.housePrice.setText("价格待定");
                holder.housePrice.setTextSize(20);
                holder.housePriceUnit.setVisibility(View.GONE);
            } else {
                holder.housePrice.setText(totalPrice);
                holder.housePriceUnit.setVisibility(View.VISIBLE);
                if (mContext.getString(R.string.let).equals(house.category)) {
                    holder.housePriceUnit.setText("元/月");
                } else {
                    holder.housePriceUnit.setText("万");
                }
            }
            // Rent rows show the building area with ㎡ in the second price slot, or nothing when
            // the area is empty; other rows show the unit price.
            if (mContext.getString(R.string.let).equals(house.category)) {
                String archSquare = TextUtils.isEmpty(house.getArchSquare()) ? ""
                        : house.getArchSquare() + "㎡";
                holder.houseUnitPriceOrArea.setText(archSquare);
            } else {
                // The same placeholder values blank the unit price; otherwise "35000" becomes
                // "35000元/" followed by the area_unit string.
                if (TextUtils.isEmpty(cUnitPrice) || "0".equals(cUnitPrice) || "0.00".equals(cUnitPrice) || "未知".equals(cUnitPrice)) {
                    holder.houseUnitPriceOrArea.setText("");
                } else {
                    holder.houseUnitPriceOrArea.setText(cUnitPrice + "元/" + mContext.getString
                            (R.string.area_unit));
                }
            }
        } else {
            //有种类界限：出租还是出售
            if ("出租".equals(mCategory)) {
                //出租
                holder.housePrice.setTextSize(smallScreen ? 22 : 26);
                holder.housePriceUnit.setTextSize(12);
            } else {
                holder.housePrice.setTextSize(smallScreen ? 22 : 26);
                holder.housePriceUnit.setTextSize(15);
            }
            // With a fixed category, formatting follows mCategory for every row regardless of the
            // house's own category.
            String totalPrice = house.getPrice();
            if (TextUtils.isEmpty(totalPrice) || "0".equals(totalPrice) || "0.00".equals(totalPrice) || "未知".equals(totalPrice)) {
                holder.housePrice.setText("价格待定");
                holder.housePrice.setTextSize(20);
                holder.housePriceUnit.setVisibility(View.GONE);
            } else {
                holder.housePrice.setText(totalPrice);
                holder.housePriceUnit.setVisibility(View.VISIBLE);
                // If mCategory matches neither R.string.sale nor R.string.let, the unit text is
                // not set in this pass.
                if (mContext.getString(R.string.sale).equals(mCategory)) {
                    holder.housePriceUnit.setText("万");
                } else if (mContext.getString(R.string.let).equals(mCategory)) {
                    holder.housePriceUnit.setText("元/月");
                }
            }
            if (mContext.getString(R.string.let).equals(mCategory)) {
                String archSquare =
                        TextUtils.isEmpty(house.getArchSquare()) ? "" : house.getArchSquare() + "㎡";
                holder.houseUnitPriceOrArea.setText(archSquare);
            } else {
                if (TextUtils.isEmpty(cUnitPrice) || "0".equals(cUnitPrice) || "0.00".equals(cUnitPrice) || "未知".equals(cUnitPrice)) {
                    holder.houseUnitPriceOrArea.setText("");
                } else {
                    holder.houseUnitPriceOrArea.setText(cUnitPrice + "元/" + mContext.getString
                            (R.string.area_unit));
                }
            }
        }


        //楼盘详情
        String detail = "";
        // The district falls back to district_name and then to an empty string, so detail is never
        // null.
        if (!TextUtils.isEmpty(house.getDistrict())) {
            detail = house.getDistrict();
        } else {
            detail = house.district_name == null ? "" : house.district_name;
        }
        if (!TextUtils.isEmpty(house.getRoomType())) {
            detail += " · " + house.getRoomType();
        }
        if (!TextUtils.isEmpty(house.getArchSquare())) {
            detail += " · " + house.getArchSquare() + "㎡";
        }
        // The floor appears only when both the floor name and the total floor are present, written
        // as floor/total层.
        if (!TextUtils.isEmpty(house.getFloorName()) && !TextUtils.isEmpty(house.total_floor)) {
            detail += " · " + house.getFloorName() + "/" + house.total_floor + "层";
        }
        // With no district, detail begins with the separator; " · 3室 · 89㎡" becomes "3室 · 89㎡"
        // once its first three characters are dropped.
        if (detail.startsWith(" · ")) {
            detail = detail.substring(3);
        }
        holder.houseDetail.setText(detail);


        //房源开盘人
        String rentAgentName = "";
        String saleAgentName = "";
        if (house.assigners != null && house.assigners.size() > 0) {
            // Later assigners overwrite earlier ones, so the last lease_open and the last
            // sale_open entry with a non-empty org_full are the ones shown.
            for (GetHouseListResult.HouseInfo.Assigners assigner : house.assigners) {
                if ("lease_open".equals(assigner.category) && !TextUtils.isEmpty(assigner
                        .org_full)) {
                    rentAgentName =
                            assigner.org_full;
                }
                if ("sale_open".equals(assigner.category) && !TextUtils.isEmpty(assigner.org_full))
                    saleAgentName = assigner.org_full;
            }
        }
        holder.houseRentAgent.setText("出租开盘人: " + rentAgentName);
        holder.houseRentAgent.setVisibility(TextUtils.isEmpty(rentAgentName) ? View.GONE : View
                .VISIBLE);

        holder.houseSaleAgent.setText("出售开盘人: " + saleAgentName);
        holder.houseSaleAgent.setVisibility(TextUtils.isEmpty(saleAgentName) ? View.GONE : View
                .VISIBLE);

        // The generic agent view shows only when neither opening agent was found, so it never
        // appears alongside a named agent row.
        holder.houseAgent.setVisibility(TextUtils.isEmpty(rentAgentName) && TextUtils.isEmpty
                (saleAgentName) ? View.VISIBLE : View.GONE);


        //跟进日期
        String traceDate = "";
        // The follow-up time is cut to its first 10 characters, so a 19-character date-time string
        // keeps only its leading 10; an empty value leaves the line blank.
        if (!TextUtils.isEmpty(house.getFollowedAt()) && house.getFollowedAt().length() <= 10) {
            traceDate = "跟进: " + house.getFollowedAt();
        } else if (!TextUtils.isEmpty(house.getFollowedAt()) && house.getFollowedAt().length() >
                10) {
            //只显示跟进时间的前10个字符
            traceDate = "跟进: " + house.getFollowedAt().substring(0, 10);
        }
        holder.houseTraceDate.setText(traceDate);

        //显示收藏
        if (house.book_mark) {
            // The bookmark icon is shown only for houses with book_mark set.
            holder.housecollect.setVisibility(View.VISIBLE);
        } else {
            holder.housecollect.setVisibility(View.GONE);
        }

        //选中状态
        if (getSelectedUUid().contains(house.getUuid())) {
            // Highlighting is by uuid membership, and getSelectedUUid builds a fresh list for each
            // row drawn.
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitemchecked);
        } else {
            holder.ll_content.setBackgroundResource(R.drawable.bg_listitem);

        }
        // The tag strip is hidden on every row.
        holder.ll_tags.setVisibility(View.GONE);
        return view;
    }

    /**
     * Builds a new list of uuids in selection order on each call; a house with a null uuid
     * contributes null.
     */
    public List<String> getSelectedUUid() {
        List<String> selectedUUids = new ArrayList<>();
        for (GetHouseListResult.HouseInfo info : selectedHouse) {
            selectedUUids.add(info.getUuid());
        }
        return selectedUUids;
    }

    /**
     * Holds one row's views; getView fills it through x.view().inject and stores it as the view's
     * tag.
     */
    class ViewHolder {
        @ViewInject(R.id.houseTitle)
        TextView houseTitle;
        @ViewInject(R.id.houseDetail)
        TextView houseDetail;
        @ViewInject(R.id.housePrice)
        TextView housePrice;
        @ViewInject(R.id.housePriceUnit)
        TextView housePriceUnit;
        @ViewInject(R.id.houseUnitPriceOrArea)
        TextView houseUnitPriceOrArea;
        @ViewInject(R.id.houseRentAgent)
        TextView houseRentAgent;
        @ViewInject(R.id.houseSaleAgent)
        TextView houseSaleAgent;
        @ViewInject(R.id.houseAgent)
        TextView houseAgent;
        @ViewInject(R.id.houseTraceDate)
        TextView houseTraceDate;
        @ViewInject(R.id.im_collect)
        ImageView housecollect;

        @ViewInject(R.id.isSubway)
        ImageView isSubway;
        @ViewInject(R.id.isSchoolDistrict)
        ImageView isSchoolDistrict;
        @ViewInject(R.id.isgold)
        ImageView isgold;
        @ViewInject(R.id.isImg)
        ImageView isImg;
        @ViewInject(R.id.ishot)
        ImageView ishot;
        @ViewInject(R.id.isLocked)
        ImageView isisLocked;
        @ViewInject(R.id.isshikan)
        ImageView isshikan;
        @ViewInject(R.id.isIntrust)
        ImageView isIntrust;
        @ViewInject(R.id.isKey)
        ImageView isKey;
        @ViewInject(R.id.isSingle)
        ImageView isSingle;

        @ViewInject(R.id.ll_content)
        LinearLayout ll_content;
        @ViewInject(R.id.ll_tags)
        LinearLayout ll_tags;

        @ViewInject(R.id.only)
        ImageView only;
        @ViewInject(R.id.five)
        ImageView five;
        @ViewInject(R.id.two)
        ImageView two;
        @ViewInject(R.id.daikuan)
        ImageView daikuan;

    }
}
