package com.melmerio.agent.activity.house;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.adapter.TxtGridAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.utils.PictureUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private ActivityHouseDetail2Binding binding;
    private TypeAdapterb typeAdapterb;
    private RecyInfoAdapter houseInfoAdapter;
    private TxtGridAdapter txtGridAdapter;
    private String mCategory;
    private String location;

    /**
     * Fills every detail view from one HouseInfo and does nothing when info is null. Views that a
     * branch below leaves untouched keep the text or state they had before.
     */
    private void showHouseInfo(HouseInfo info) {
        if (info != null) {
            // With no survey record the permission status text is shown. With one, the agent title
            // is shown, or an empty string if the title is empty.
            if (TextUtils.isEmpty(info.survey_id)) {
                binding.sktxt.setText(info.permissions.survey_status);
            } else {
                binding.sktxt.setText(TextUtils.isEmpty(info.survey_agent_title) ? "" : info.survey_agent_title);
            }
            if (TextUtils.isEmpty(info.key_person_id)) {
                binding.txtkey.setText(info.permissions.key_status);
            } else {
                // The date part is appended only when a key date object exists. Otherwise just the
                // name is shown.
                if (info.key_person_date != null) {
                    binding.txtkey.setText(info.key_person + " | " + initTime(info.key_person_date.date));
                } else {
                    binding.txtkey.setText(info.key_person);
                }
            }
            if (TextUtils.isEmpty(info.only_person_id)) {
                binding.txtonly.setText(info.permissions.only_status);
            } else {
                if (info.only_person_date != null) {
                    binding.txtonly.setText(info.only_person + " | " + initTime(info.only_person_date.date));
                } else {
                    binding.txtonly.setText(info.only_person);
                }
            }
            // Only bookMark 1 checks the box; every other value clears it.
            if (info.bookMark == 1) {
                binding.cbCollect1.setChecked(true);
            } else {
                binding.cbCollect1.setChecked(false);
            }
            // With location "cszj" the appointment button background is never set here and keeps
            // its layout default.
            if (!TextUtils.equals(location, "cszj")) {
                if (!info.permissions.if_schedule) {
                    binding.txtAppoint.setBackground(getResources().getDrawable(R.drawable.bg_gray));
                } else {
                    binding.txtAppoint.setBackground(getResources().getDrawable(R.drawable.bg_blue0));
                }
            }
            if (!info.permissions.if_trace) {
                binding.txtTrack.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            } else {
                binding.txtTrack.setBackground(getResources().getDrawable(R.drawable.bg_green1));
            }
            //小区标题
            binding.txtCommunityTitle.setText(info.communityName);
            // Both branches show door_detail. Only the reveal icon's visibility depends on the
            // permission.
            if (info.permissions != null && info.permissions.if_show_hide_ridgepole_eye) {
                binding.txtHouseNum.setText(info.door_detail);
                binding.seeRidgepoleInfo.setVisibility(View.VISIBLE);
            } else {
                binding.txtHouseNum.setText(info.door_detail);
                binding.seeRidgepoleInfo.setVisibility(View.GONE);
            }
            List<BaseObject> list = new ArrayList<>();
            BaseObject b1;
            BaseObject b2;
            BaseObject b3;
            BaseObject b4;
            BaseObject b5;
            BaseObject b6;
            BaseObject b7;
            BaseObject b9;
            BaseObject b10;
            BaseObject b11;
            BaseObject houseLevel;
            String price;
            String low_lease_price = "";

            // An empty mCategory lets the house's own category choose the lease or sale layout. A
            // non-empty mCategory overrides it. Both are compared with the R.string.let resource
            // text, so any other value takes the sale layout.
            if (TextUtils.isEmpty(mCategory)) {
                if (mContext.getString(R.string.let).equals(info.category)) {
                    //租房附加信息
                    String lease_pay_way = info.lease_pay_way;
                    b1 = new BaseObject(1, "付租方式：", lease_pay_way);

                    low_lease_price = info.low_lease_price;
                    if (!TextUtils.isEmpty(low_lease_price)) {
                        low_lease_price = low_lease_price + "元/月";
                    } else {
                        low_lease_price = "";
                    }
                    b2 = new BaseObject(1, "出租底价", low_lease_price);

                    String lease_type = info.lease_type;
                    b3 = new BaseObject(1, "出租类型", lease_type);
                    list.add(b1);
                    list.add(b2);
                    list.add(b3);

                    String house_status = info.lease_level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);

                    price = info.lease_price;

                    binding.pricetitle.setText("租价");
                    binding.lndpt.setVisibility(View.VISIBLE);
                    // Facilities are joined with a space after each, so ["A","B"] shows "A B ". A
                    // null or empty list shows "暂无".
                    if (null != info.supporting && info.supporting.size() > 0) {
                        String substring = "";
                        for (String string : info.supporting) {
                            substring += string + " ";
                        }
                        binding.ndpt1.setText(substring);
                    } else {
                        binding.ndpt1.setText("暂无");
                    }
                    binding.lines.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    // The grid adapter gets info.supporting as is, so it may be null or empty.
                    txtGridAdapter = new TxtGridAdapter(mContext, info.supporting);
                    binding.ptgridview.setAdapter(txtGridAdapter);
                    binding.housestatus.setText("[" + info.show_lease_status + "]");
                    // The lease layout uses the rent trend, the lease owner block and
                    // initCzStatus. The sale branch calls the sale counterparts instead.
                    initRentPriceTrend(info);
                    initLeaseYz(info);
                    initCzStatus(info);
                } else {
                    String unitPrice;
                    // Empty, "0", "0.00" and "未知" all count as no unit price and show "待定".
                    // Otherwise "#.##" keeps at most two decimals and drops trailing zeros, so
                    // "12345.678" shows as "12345.68元/㎡" and "8000.50" as "8000.5元/㎡". Text that
                    // does not parse as a number gives an empty value.
                    if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                        unitPrice = "待定";
                    } else {
                        DecimalFormat decimalFormat1 = new DecimalFormat("#.##");
                        try {
                            unitPrice = decimalFormat1.format(Double.valueOf(info.getPricePreM2())) + "元/㎡";
                        } catch (Exception e) {
                            unitPrice = "";
                        }
                    }
                    b1 = new BaseObject(1, "出售单价", unitPrice);
                    String house_status = info.level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);
                    list.add(b1);
                    price = info.getPrice();
                    binding.pricetitle.setText("售价");
                    binding.lndpt.setVisibility(View.GONE);
                    binding.lines.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.GONE);
                    binding.housestatus.setText("[" + info.show_sale_status + "]");
                    initSalePriceTrend(info);
                    initSaleYz(info);
                    initCsStatus(info);
                }
            } else {
                if (mContext.getString(R.string.let).equals(mCategory)) {
                    //租房附加信息
                    String lease_pay_way = info.lease_pay_way;
                    b1 = new BaseObject(1, "付租方式", lease_pay_way);

                    low_lease_price = info.low_lease_price;
                    if (!TextUtils.isEmpty(low_lease_price)) {
                        low_lease_price = low_lease_price + "元/月";
                    } else {
                        low_lease_price = "";
                    }

                    b2 = new BaseObject(1, "出租底价", low_lease_price);

                    String lease_type = info.lease_type;
                    b3 = new BaseObject(1, "出租类型", lease_type);
                    list.add(b1);
                    list.add(b2);
                    list.add(b3);

                    String house_status = info.lease_level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);

                    price = info.lease_price;

                    binding.pricetitle.setText("租价");
                    binding.lndpt.setVisibility(View.VISIBLE);
                    if (null != info.supporting && info.supporting.size() > 0) {
                        String substring = "";
                        for (String string : info.supporting) {
                            substring += string + " ";
                        }
                        binding.ndpt1.setText(substring);
                    } else {
                        binding.ndpt1.setText("暂无");
                    }
                    binding.lines.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    txtGridAdapter = new TxtGridAdapter(mContext, info.supporting);
                    binding.ptgridview.setAdapter(txtGridAdapter);
                    binding.housestatus.setText("[" + info.show_lease_status + "]");
                    initRentPriceTrend(info);
                    initLeaseYz(info);
                    initCzStatus(info);
                } else {
                    String unitPrice;
                    // Same unit-price rule as the sale branch when mCategory is empty.
                    if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                        unitPrice = "待定";
                    } else {
                        DecimalFormat decimalFormat1 = new DecimalFormat("#.##");
                        try {
                            unitPrice = decimalFormat1.format(Double.valueOf(info.getPricePreM2())) + "元/㎡";
                        } catch (Exception e) {
                            unitPrice = "";
                        }
                    }
                    b1 = new BaseObject(1, "出售单价", unitPrice);
                    String house_status = info.level;
                    houseLevel = new BaseObject(1, "房源等级", house_status);
                    list.add(b1);
                    price = info.getPrice();
                    binding.pricetitle.setText("售价");
                    binding.lndpt.setVisibility(View.GONE);
                    binding.lines.setVisibility(View.VISIBLE);
                    binding.ckgd.setText("点击查看更多信息...");
                    binding.lineh.setVisibility(View.GONE);
                    binding.lines1.setVisibility(View.GONE);
                    binding.liner.setVisibility(View.GONE);
                    binding.housestatus.setText("[" + info.show_sale_status + "]");
                    initSalePriceTrend(info);
                    initSaleYz(info);
                    initCsStatus(info);
                }
            }

            // The "㎡" suffix is added only to a non-empty area. Otherwise the row value is empty.
            String used_square = !TextUtils.isEmpty(info.used_square) ? info.used_square + "㎡" : "";
            b1 = new BaseObject(1, "使用面积", used_square);

            String direction = info.getDirection();
            b2 = new BaseObject(1, "房屋朝向", direction);

            String arch_type = info.getArchType();
            b3 = new BaseObject(1, "建筑类型", arch_type);

            String delivery_at = "";
            // A delivery year of "0" is treated as unknown. "2010" shows as "2010年".
            if (!TextUtils.isEmpty(info.delivery_at) && !TextUtils.isEmpty(info.delivery_at) && !TextUtils.equals("0", info.delivery_at)) {
                delivery_at = info.delivery_at + "年";
            } else {
                delivery_at = "";
            }
            b4 = new BaseObject(1, "建筑年代", delivery_at);

            String total_floor = info.total_floor;
            b5 = new BaseObject(1, "楼层/总层", total_floor);

            String current_source_status = info.current_source_status;
            b6 = new BaseObject(1, "房源现状", current_source_status);

            list.add(b1);
            list.add(b2);
            list.add(b3);
            list.add(b4);
            list.add(b5);
            // Row order in listViewb is the branch rows first, then these five shared rows, then
            // the level, then the status. The lease branch adds three rows (pay way, floor price,
            // type) and the sale branch adds one (unit price). The b1..b3 variables are reassigned
            // above, but the list already holds the earlier objects, so nothing added before is
            // lost.
            list.add(houseLevel);
            list.add(b6);


            typeAdapterb = new TypeAdapterb(mContext, list);
            binding.listViewb.setAdapter(typeAdapterb);
            // A price in any of the same four placeholder forms shows "暂无". A price that fails to
            // parse leaves txtPrice with whatever text it had.
            if (TextUtils.isEmpty(price) || "0".equals(price) || "0.00".equals(price) || "未知".equals(price)) {
                binding.txtPrice.setText("暂无");
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                try {
                    binding.txtPrice.setText(decimalFormat.format(Double.valueOf(price)) + info.getPriceUnit());
                } catch (Exception e) {
                }
            }

            binding.txtRoomType.setText(!TextUtils.isEmpty(info.getRoomType()) ? info.getRoomType() : "未知");

            // A non-empty area that fails to parse leaves txtArea with its old text.
            if (!TextUtils.isEmpty(info.getArchSquare())) {
                String areaStr = info.getArchSquare();
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                try {
                    binding.txtArea.setText(decimalFormat.format(Double.valueOf(areaStr)) + "m²");
                } catch (Exception e) {
                }
            } else {
                binding.txtArea.setText("暂无");
            }

            // b12..b15 start as null but are all assigned before they are added.
            List<BaseObject> listRecyclee = new ArrayList<>();
            BaseObject b12 = null;
            BaseObject b13 = null;
            BaseObject b14 = null;
            BaseObject b15 = null;

            //所属区域
            String district_name = info.district_name;
            // b1..b7 are reused for the second list. listViewb's adapter already holds the objects
            // added earlier.
            b1 = new BaseObject(1, "所属区域", district_name);

            //商圈
            String business_name = info.business_name;
            b2 = new BaseObject(1, "所属商圈", business_name);

            //产权性质
            String ownership_type = info.ownership_type;
            b3 = new BaseObject(1, "产权性质", ownership_type);

            //产权年限
            String ownership_year = info.ownership_year;

            b4 = new BaseObject(1, "产权年限", ownership_year);

            //物业类型
            String communityType = info.communityType;
            b5 = new BaseObject(1, "物业类型", communityType);

            //装修情况
            String decoration_level = info.getDecorationLevel();
            b6 = new BaseObject(1, "装修情况", decoration_level);

            //有无电梯
            String elevator = info.elevator;
            b7 = new BaseObject(1, "有无电梯", elevator);

            //暖气情况
            String heatingSupply = info.getHeatingSupply();
            b9 = new BaseObject(1, "暖气情况", heatingSupply);

            //燃气情况
            String gasSupply = info.getGasSupply();
            b10 = new BaseObject(1, "燃气情况", gasSupply);

            //建筑结构
            String arch_structure = info.arch_structure;
            b11 = new BaseObject(1, "建筑结构", arch_structure);

            //房源来源
            String come_from = info.come_from;
            b12 = new BaseObject(1, "房源来源", come_from);

            //录入时间
            String created_at = info.created_at;
            b13 = new BaseObject(1, "录入时间", created_at);

            //产证日期
            String ownership_date = info.ownership_date;
            b14 = new BaseObject(1, "产证日期", ownership_date);

            //出租到期
            String lease_expired_at = info.lease_expired_at;
            b15 = new BaseObject(1, "出租到期", lease_expired_at);

            listRecyclee.add(b1);
            listRecyclee.add(b2);
            listRecyclee.add(b3);
            listRecyclee.add(b4);
            listRecyclee.add(b5);
            listRecyclee.add(b6);
            listRecyclee.add(b7);
            listRecyclee.add(b9);
            listRecyclee.add(b10);
            listRecyclee.add(b11);
            listRecyclee.add(b12);
            listRecyclee.add(b13);
            listRecyclee.add(b14);
            listRecyclee.add(b15);
            // The grid's size does not change with its content, so adapter updates need not
            // re-measure it.
            binding.houserecycle.setHasFixedSize(true);
            // Two-column grid, so the 14 rows below lay out as 7 lines.
            GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(mContext, 2);
            binding.houserecycle.setLayoutManager(recyclerViewLayoutManager);
            //适配器
            houseInfoAdapter = new RecyInfoAdapter(listRecyclee);
            binding.houserecycle.setAdapter(houseInfoAdapter);

            // rdj uses the same placeholder rule and "#.##" format as the unit-price row. A parse
            // failure leaves its old text.
            if (TextUtils.isEmpty(info.getPricePreM2()) || "0".equals(info.getPricePreM2()) || "0.00".equals(info.getPricePreM2()) || "未知".equals(info.getPricePreM2())) {
                binding.rdj.setText("待定");
            } else {
                DecimalFormat decimalFormatRdj = new DecimalFormat("#.##");
                try {
                    binding.rdj.setText(decimalFormatRdj.format(Double.valueOf(info.getPricePreM2())) + "元/㎡");
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(info.loan)) {
                // The loan is shown in units of 万 as given, with no number formatting.
                binding.loan.setText(info.loan + "万");
            } else {
                binding.loan.setText("暂无");
            }
            if (!TextUtils.isEmpty(info.sale_pay_way)) {
                binding.fkfs.setText(info.sale_pay_way);
            } else {
                binding.fkfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(info.see_house_time)) {
                binding.kfsj.setText(info.see_house_time);
                binding.kfsj1.setText(info.see_house_time);
            } else {
                binding.kfsj.setText("暂无");
                binding.kfsj1.setText("暂无");
            }
            // With no tax date the label is not touched and keeps its previous text.
            if (!TextUtils.isEmpty(info.tax_date)) {
                binding.txtQsyear.setText(info.tax_date);
            }
            // The expected-time value fills both the sale and the lease field, so both show the
            // same text.
            if (!TextUtils.isEmpty(info.excepted_time)) {
                binding.qwcs.setText(info.excepted_time);
                binding.qwcz.setText(info.excepted_time);
            } else {
                binding.qwcs.setText("暂无");
                binding.qwcz.setText("暂无");

            }
            // Null tags or an empty only_house both clear txtOnly.
            if (info.getTags() != null) {
                if (!TextUtils.isEmpty(info.getTags().only_house)) {
                    binding.txtOnly.setText(info.getTags().only_house);
                } else {
                    binding.txtOnly.setText("");
                }

            } else {
                binding.txtOnly.setText("");
            }

            binding.txtUuid.setText("房源编号: " + info.getUuid());
            binding.txtTrackCount.setText(info.trace_num + "次");

            binding.txtCommunityName.setText(info.communityName);
            binding.txtCommunityAddr.setText(info.getAddress());
            // Only the exact string "0" shows "暂无". Any other value, including empty, gets "元/㎡"
            // appended.
            if ("0".equals(info.communityUnitPrice)) {
                binding.txtCommunityPrice.setText("暂无");
            } else {
                binding.txtCommunityPrice.setText(info.communityUnitPrice + "元/㎡");
            }
            binding.txtImgNum.setText("共" + info.communityPicNum + "张");
            // Glide.with(Activity) throws for a destroyed activity, so the cover image load is
            // skipped once isDestroy reports this one as destroyed.
            if (!isDestroy(this))
                Glide.with(this).load(PictureUtils.buildGlideUrl(info.communityPicCover))
                        .error(R.mipmap.icon_placeholder).into(binding.imgCommunity);

            // When need_dh_trace is null, the name and uuid labels keep their previous text even
            // though the icon is shown.
            if (info.show_dh_trace) {
                binding.imgAskForLeave.setVisibility(View.VISIBLE);
                if (info.need_dh_trace != null) {
                    binding.calltitle.setText(info.need_dh_trace.getName());
                    binding.calluuid.setText(info.need_dh_trace.getUuid());
                }
            } else {
                binding.imgAskForLeave.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Shown in the lease layout. It sets the sale tab to normal weight on bg_blue12 and the lease
     * tab to bold white on bg_blue13, then fills both the sale and lease status badges.
     */
    private void initCzStatus(HouseInfo data) {
        //初始化
        binding.linescs.setBackground(getResources().getDrawable(R.drawable.bg_blue12));
        binding.txtcs.setTextColor(getResources().getColor(R.color.green8));
        binding.txtcs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.linescz.setBackground(getResources().getDrawable(R.drawable.bg_blue13));
        binding.txtcz.setTextColor(getResources().getColor(R.color.white));
        binding.txtcz.setTypeface(Typeface.DEFAULT_BOLD);
        binding.statuscs.setText(data.show_sale_status);

        // "流通" gets a white-on-green badge and "未开盘" gets bg_blue77. Any other text, including
        // null, falls to bg_blue78.
        if ("流通".equals(data.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.white));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        } else if ("未开盘".equals(data.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        } else {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue78));

        }

        // The lease badge uses the same three-way colour rule as the sale badge.
        binding.statuscz.setText(data.show_lease_status);
        if ("流通".equals(data.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.white));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        } else if ("未开盘".equals(data.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue77));

        } else {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
    }

}
