/*
 * Binds house-listing summaries into RecyclerView rows with load-more support, and keeps a
 * selection of houses identified by uuid. updateSingleUI and updateUI toggle that selection for
 * single- and multi-select, and convert gives a row the checked background whenever its uuid is
 * selected. convert also formats title, photo, price and unit price from the category passed to
 * the constructor, or from each item's own category when that is null. It hides every tag badge
 * and then reveals those named in item.labels.tags. The photo URL form depends on a preference
 * read when the adapter is attached to a RecyclerView.
 */
package com.melmerio.agent.activity.house.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends BaseQuickAdapter<GetHouseListResult.HouseInfo, BaseQuickViewHolder>
        implements LoadMoreModule {

    /**
     * Fixed at construction. "出售" and "出租" pick the price unit, and null makes convert use each
     * item's own category for pricing.
     */
    private String mCategory;
    private RequestOptions options;
    /**
     * Current selection. Membership is tested by uuid, not object identity, so items from a
     * reloaded page still count as selected.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouse = new ArrayList<>();
    /**
     * True loads img_url unchanged; false appends "!t200". It is set only in
     * onAttachedToRecyclerView.
     */
    private boolean isTp = false;

    public HouseListAdapter(String category) {
        super(R.layout.item_swipe_newhouselist);
        this.mCategory = category;
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    /**
     * Single-select toggle: tapping an unselected row replaces the whole selection with it, and
     * tapping a selected row removes it. With 5 items, position 5 or -1 returns early; with no
     * data, every position of 0 or more returns.
     */
    public void updateSingleUI(int position) {
        if (position > getData().size() - 1 || position == -1) {
            return;
        }
        GetHouseListResult.HouseInfo info = getData().get(position);
        if (!getSelectedUUid().contains(info.getUuid())) {
            selectedHouse.clear();
            selectedHouse.add(info);
        } else {
            // Removes the stored instance found by uuid, which may be a different object from info
            // after the data is reloaded.
            selectedHouse.remove(getSelectedPositionHouse(info.getUuid()));
        }
        // A full refresh is needed because the previously selected row must also lose its checked
        // background.
        notifyDataSetChanged();
    }

    /**
     * Multi-select toggle: an unselected row is added to the selection, and nothing else is
     * cleared.
     */
    public void updateUI(int position) {
        if (position > getData().size() - 1 || position == -1) {
            return;
        }
        GetHouseListResult.HouseInfo info = getData().get(position);
        if (!getSelectedUUid().contains(info.getUuid())) {
            selectedHouse.add(info);
        } else {
            selectedHouse.remove(getSelectedPositionHouse(info.getUuid()));
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search by uuid that returns null when no match exists. Both callers reach it only
     * after getSelectedUUid has confirmed the uuid is present.
     */
    private GetHouseListResult.HouseInfo getSelectedPositionHouse(String uuid) {
        for (GetHouseListResult.HouseInfo data : selectedHouse) {
            if (uuid.equals(data.getUuid())) {
                return data;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, and convert calls it once for every bound row.
     */
    public List<String> getSelectedUUid() {
        List<String> houseSelectedId = new ArrayList<>();
        for (GetHouseListResult.HouseInfo selectedHouse : selectedHouse) {
            houseSelectedId.add(selectedHouse.getUuid());
        }
        return houseSelectedId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The preference is read on each attach, so a change to it applies only after the adapter
        // is attached again.
        if (getContext() != null)
            isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", getContext(),
                    false);
    }

    @Override
    protected void convert(final BaseQuickViewHolder helper, GetHouseListResult.HouseInfo item) {
        // A null tags object gives the black title.
        if (item.tags != null && item.tags.if_in_only) {
            helper.setTextColor(R.id.houseTitle, getContext().getResources().getColor(R.color.house_list_text_color));
        } else {
            helper.setTextColor(R.id.houseTitle, getContext().getResources().getColor(R.color.black));
        }
        String title;
        String communityNmae;
        communityNmae = item.communityName;
        // Falls back to the item title when communityName is empty or null.
        if (!TextUtils.isEmpty(communityNmae)) {
            title = communityNmae;
        } else {
            title = item.getTitle();
        }
        helper.setText(R.id.houseTitle, title);

        String backgroundB;
        if (isTp) {
            backgroundB = item.img_url;
        } else {
            backgroundB = item.img_url + "!t200";
        }
        // URL is built from isTp as described at the field.
        helper.setPlaceGlideImage6(getContext(), R.id.photo, backgroundB);

        String unitPrice = item.getUnitPrice();

        // With a category given, it alone decides the price unit and the third text slot.
        if (mCategory != null) {
            String price;
            price = item.getPrice();
            // An empty price or one of "0", "0.00" or "未知" shows "价格待定" and hides the unit. A
            // category other than "出售" or "出租" shows the unit without setting its text, so it
            // keeps text from a recycled row.
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                helper.setText(R.id.housePrice, "价格待定");
                helper.setGone(R.id.housePriceUnit, true);
            } else {
                helper.setText(R.id.housePrice, price);
                helper.setVisible(R.id.housePriceUnit, true);
                if ("出售".equals(mCategory)) {
                    helper.setText(R.id.housePriceUnit, "万");
                } else if ("出租".equals(mCategory)) {
                    helper.setText(R.id.housePriceUnit, "元/月");
                }
            }
            if ("出租".equals(mCategory)) {
                // Rentals show danjia per square metre rather than unitPrice, and an empty danjia
                // leaves the slot blank.
                helper.setText(R.id.houseUnitPriceOrArea, !TextUtils.isEmpty(item.danjia) ? item.danjia + "元/㎡" : "");
            } else {
                if (TextUtils.isEmpty(unitPrice) || "0".equals(unitPrice) || "0.00".equals(unitPrice) || "未知".equals(unitPrice)) {
                    helper.setText(R.id.houseUnitPriceOrArea, "");
                } else {
                    helper.setText(R.id.houseUnitPriceOrArea, unitPrice + "元/㎡");
                }
            }
        } else {
            // No fixed category: each item's category decides. "出租" prices per month and puts area
            // in the third slot; anything else prices in "万" with unit price.
            String price;
            if ("出租".equals(item.category)) {
                price = item.getPrice();
                if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                    helper.setText(R.id.housePrice, "价格待定");
                    helper.setGone(R.id.housePriceUnit, true);
                } else {
                    helper.setText(R.id.housePrice, price);
                    helper.setVisible(R.id.housePriceUnit, true);
                    helper.setText(R.id.housePriceUnit, "元/月");
                }
                // For example, archSquare "89" shows "89㎡".
                helper.setText(R.id.houseUnitPriceOrArea, !TextUtils.isEmpty(item.getArchSquare()) ? item.getArchSquare() + "㎡" : "");
            } else {
                price = item.getPrice();
                if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                    helper.setText(R.id.housePrice, "价格待定");
                    helper.setGone(R.id.housePriceUnit, true);
                } else {
                    helper.setText(R.id.housePrice, price);
                    helper.setVisible(R.id.housePriceUnit, true);
                    helper.setText(R.id.housePriceUnit, "万");
                }
                // Same placeholder values as price clear the unit-price text; otherwise "120"
                // shows "120元/㎡".
                if (TextUtils.isEmpty(unitPrice) || "0".equals(unitPrice) || "0.00".equals(unitPrice) || "未知".equals(unitPrice)) {
                    helper.setText(R.id.houseUnitPriceOrArea, "");
                } else {
                    helper.setText(R.id.houseUnitPriceOrArea, unitPrice + "元/㎡");
                }
            }
        }

        String roomType = TextUtils.isEmpty(item.getRoomType()) ? "暂无" : item.getRoomType();
        helper.setText(R.id.room, roomType);
        String arc_square = TextUtils.isEmpty(item.getArchSquare()) ? "暂无" : item.getArchSquare() + "㎡";
        helper.setText(R.id.mianji, arc_square);
        // Needs both parts. For example, floor "5" with total "18" gives "5/18层", and either
        // missing gives "暂无".
        String louceng = TextUtils.isEmpty(item.getFloorName()) || TextUtils.isEmpty(item.total_floor) ? "暂无" : item.getFloorName() + "/" + item.total_floor + "层";
        helper.setText(R.id.louceng, louceng);
        String direction = TextUtils.isEmpty(item.direction) ? "暂无" : item.direction;
        helper.setText(R.id.direction, direction);
        String lease_org_full = "";
        String sale_org_full = "";
        // For each of the lease and sale categories, the last assigner with a non-empty org_full
        // wins.
        if (item.assigners != null && item.assigners.size() > 0) {
            for (GetHouseListResult.HouseInfo.Assigners assigner : item.assigners) {
                if ("lease_open".equals(assigner.category) && !TextUtils.isEmpty(assigner.org_full)) {
                    lease_org_full = assigner.org_full;
                }
                if ("sale_open".equals(assigner.category) && !TextUtils.isEmpty(assigner.org_full)) {
                    sale_org_full = assigner.org_full;
                }

            }
        }
        // Chooses by mCategory only, so with a null mCategory even rental items show the sale
        // assigner.
        if ("出租".equals(mCategory)) {
            helper.setText(R.id.kpr, "开盘人: " + lease_org_full);
            // kpr and timex hide together whenever the chosen name is empty.
            helper.setGone(R.id.kpr, TextUtils.isEmpty(lease_org_full));
            helper.setGone(R.id.timex, TextUtils.isEmpty(lease_org_full));
        } else {
            helper.setText(R.id.kpr, "开盘人: " + sale_org_full);
            helper.setGone(R.id.kpr, TextUtils.isEmpty(sale_org_full));
            helper.setGone(R.id.timex, TextUtils.isEmpty(sale_org_full));
        }
        // A timestamp longer than 10 characters keeps only its first 10, a shorter one shows
        // whole, and an empty or null one gives "".
        final String UPDATETIME = (!TextUtils.isEmpty(item.getFollowedAt()) && item.getFollowedAt().length() <= 10) ? item.getFollowedAt() : !TextUtils.isEmpty(item.getFollowedAt()) && item.getFollowedAt().length() > 10 ?
                item.getFollowedAt().substring(0, 10) : "";
        helper.setText(R.id.houseTraceDate, UPDATETIME);
        helper.setText(R.id.followatinfo, item.followed_at_info);
        helper.setText(R.id.addressinfo, item.source_address_info);

        // Every badge is hidden and ll_tags emptied before labels are applied, because a recycled
        // row would otherwise keep the previous item's badges.
        helper.setGone(R.id.iv_he_rents, true);
        helper.setGone(R.id.iv_i_rent, true);
        helper.setGone(R.id.top, true);
        helper.setGone(R.id.ishot, true);
        helper.setGone(R.id.isshikan, true);
        helper.setGone(R.id.isKey, true);
        helper.setGone(R.id.zhuying, true);
        helper.setGone(R.id.isIntrust, true);
        helper.setGone(R.id.isSingle, true);
        helper.setGone(R.id.error, true);
        helper.setGone(R.id.fine, true);
        helper.setGone(R.id.isImg, true);
        helper.setGone(R.id.isVr, true);
        helper.setGone(R.id.imgvr, true);
        helper.setGone(R.id.isSp, true);
        helper.setGone(R.id.imgvideo, true);
        helper.setGone(R.id.heyan, true);
        helper.setGone(R.id.zhen, true);
        helper.setGone(R.id.isLocked, true);
        helper.setGone(R.id.isFsf, true);
        helper.setGone(R.id.two, true);
        helper.setGone(R.id.five, true);
        helper.setGone(R.id.only, true);
        helper.setGone(R.id.daikuan, true);
        helper.setGone(R.id.dijia, true);
        helper.setGone(R.id.isSubway, true);
        helper.setGone(R.id.isSchoolDistrict, true);
        helper.setGone(R.id.isDecoration, true);
        helper.setGone(R.id.isTuoguan, true);
        helper.deleteAllTextView(R.id.ll_tags);


        // Unknown tag strings are ignored. "vr" and "video" also reveal imgvr and imgvideo besides
        // their badges.
        if (item.labels != null) {
            if (item.labels.tags != null) {
                for (String label : item.labels.tags) {
                    if ("is_top".equals(label)) {
                        helper.setGone(R.id.top, false);
                    } else if ("hot".equals(label)) {
                        helper.setGone(R.id.ishot, false);
                    } else if ("survey".equals(label)) {
                        helper.setGone(R.id.isshikan, false);
                    } else if ("key".equals(label)) {
                        helper.setGone(R.id.isKey, false);
                    } else if ("is_main_community".equals(label)) {
                        helper.setGone(R.id.zhuying, false);
                    } else if ("entrust".equals(label)) {
                        helper.setGone(R.id.isIntrust, false);
                    } else if ("only".equals(label)) {
                        helper.setGone(R.id.isSingle, false);
                    } else if ("error".equals(label)) {
                        helper.setGone(R.id.error, false);
                    } else if ("is_fine_community".equals(label)) {
                        helper.setGone(R.id.fine, false);
                    } else if ("pic".equals(label)) {
                        helper.setGone(R.id.isImg, false);
                    } else if ("vr".equals(label)) {
                        helper.setGone(R.id.isVr, false);
                        helper.setGone(R.id.imgvr, false);
                    } else if ("video".equals(label)) {
                        helper.setGone(R.id.isSp, false);
                        helper.setGone(R.id.imgvideo, false);
                    } else if ("verify".equals(label)) {
                        helper.setGone(R.id.heyan, false);
                    } else if ("verification".equals(label)) {
                        helper.setGone(R.id.zhen, false);
                    } else if ("lock".equals(label)) {
                        helper.setGone(R.id.isLocked, false);
                    } else if ("unlock".equals(label)) {
                        helper.setGone(R.id.isFsf, false);
                    } else if ("tax2".equals(label)) {
                        helper.setGone(R.id.two, false);
                    } else if ("tax5".equals(label)) {
                        helper.setGone(R.id.five, false);
                    } else if ("only_house".equals(label)) {
                        helper.setGone(R.id.only, false);
                    } else if ("credit".equals(label)) {
                        helper.setGone(R.id.daikuan, false);
                    } else if ("below_price".equals(label)) {
                        helper.setGone(R.id.dijia, false);
                    } else if ("metro".equals(label)) {
                        helper.setGone(R.id.isSubway, false);
                    } else if ("school".equals(label)) {
                        helper.setGone(R.id.isSchoolDistrict, false);
                    } else if ("decoration".equals(label)) {
                        helper.setGone(R.id.isDecoration, false);
                    } else if ("tuoguan".equals(label)) {
                        helper.setGone(R.id.isTuoguan, false);
                    }
                }
            }
            // Custom tags become text views added to ll_tags, which was emptied above.
            if (item.labels.custom_tags != null && item.labels.custom_tags.size() > 0) {
                for (String label : item.labels.custom_tags) {
                    helper.addFlexboxLayoutTextView(getContext(), R.id.ll_tags, label);
                }
            }
        }
        //判断是否显示关注按钮
        helper.setGone(R.id.linecollect, false);
        // collect6 for bookmarked items, collect5 otherwise.
        if (item.book_mark) {
            helper.setImageResource(R.id.cb_collect, R.mipmap.collect6);
        } else {
            helper.setImageResource(R.id.cb_collect, R.mipmap.collect5);
        }
        // Rows not in the selection always reset to bg_listitem, clearing a checked background
        // left by a recycled row.
        if (getSelectedUUid().contains(item.getUuid())) {
            helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_listitemchecked);
        } else {
            helper.setBackgroundResource(R.id.ll_content, R.drawable.bg_listitem);
        }

    }

}
