package com.melmerio.agent.activity.house;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.GetHouseInfoResult;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;

import okhttp3.Call;

/**
 * Detail screen for one house, identified by mHouseId and mCategory. It fills its views from the
 * HouseInfo that the server returns. The bound views are reused by both the sale and the lease
 * variants of each section.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private ActivityHouseDetail2Binding binding;
    private HouseRequest mHouseRequest;
    private String mCategory;
    private int mHouseId;
    private HouseInfo mHouseInfo;

    //初始化出售状态
    private void initCsStatus(HouseInfo houseInfo) {
        // Highlights the sale tab and dims the lease tab. Both status badges below are still
        // filled every time, from their own fields, whichever tab is active.
        binding.linescs.setBackground(getResources().getDrawable(R.drawable.bg_blue11));
        binding.txtcs.setTextColor(getResources().getColor(R.color.white));
        binding.txtcs.setTypeface(Typeface.DEFAULT_BOLD);
        binding.linescz.setBackground(getResources().getDrawable(R.drawable.bg_blue14));
        binding.txtcz.setTextColor(getResources().getColor(R.color.green8));
        binding.txtcz.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        //售卖信息
        binding.statuscs.setText(houseInfo.show_sale_status);
        // The constant-first equals means a null status does not throw. Null, or any value other
        // than "流通" and "未开盘", gets the textcolor2 text on bg_blue78.
        if ("流通".equals(houseInfo.show_sale_status)){
            binding.statuscs.setTextColor(getResources().getColor(R.color.white));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        }else if ("未开盘".equals(houseInfo.show_sale_status)) {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        }else {
            binding.statuscs.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscs.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
        //出租信息
        binding.statuscz.setText(houseInfo.show_lease_status);
        // Same three-way mapping as the sale badge, applied to show_lease_status.
        if ("流通".equals(houseInfo.show_lease_status)){
            binding.statuscz.setTextColor(getResources().getColor(R.color.white));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_green1));
        }else if ("未开盘".equals(houseInfo.show_lease_status)) {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue77));
        }else {
            binding.statuscz.setTextColor(getResources().getColor(R.color.textcolor2));
            binding.statuscz.setBackground(getResources().getDrawable(R.drawable.bg_blue78));
        }
    }

    /**
     * Writes the same views as initLeaseYz, so whichever of the two runs last decides what is
     * shown. If tags or sale_sv_info is null, or the status matches none of the three values,
     * these views keep their previous state.
     */
    private void initSaleYz(HouseInfo houseInfo) {
        if (houseInfo.tags != null) {
            // Hides the whole section and returns before sale_sv_info is read.
            if(!houseInfo.tags.if_source_verify){
                binding.lineyz.setVisibility(View.GONE);
                return;
            }
            if (houseInfo.sale_sv_info != null){
                binding.lineyz.setVisibility(View.VISIBLE);
                if ("已验真".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.VISIBLE);
                    binding.dqsj.setText(houseInfo.sale_sv_info.verified_at);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.GONE);
                }else if ("未验真".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.VISIBLE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.VISIBLE);
                }else if ("验真中".equals(houseInfo.sale_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.VISIBLE);
                    binding.ljyz.setVisibility(View.GONE);
                    // For example, type "A" and rest_time 3 give "A-待确认(3)". A null field is
                    // concatenated as the text "null".
                    binding.yanzhenzhong.setText(houseInfo.sale_sv_info.type+"-待确认("+houseInfo.sale_sv_info.rest_time+")");
                }
            }
        }
    }

    /**
     * Lease counterpart of initSaleYz, with the same rules, reading lease_sv_info.
     */
    private void initLeaseYz(HouseInfo houseInfo) {
        if (houseInfo.tags != null) {
            if(!houseInfo.tags.if_source_verify){
                binding.lineyz.setVisibility(View.GONE);
                return;
            }
            if (houseInfo.lease_sv_info != null){
                binding.lineyz.setVisibility(View.VISIBLE);
                if ("已验真".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.VISIBLE);
                    binding.dqsj.setText(houseInfo.lease_sv_info.verified_at);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.GONE);
                }else if ("未验真".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.VISIBLE);
                    binding.yanzhenzhong.setVisibility(View.GONE);
                    binding.ljyz.setVisibility(View.VISIBLE);
                }else if ("验真中".equals(houseInfo.lease_sv_info.status)){
                    binding.lineyyz.setVisibility(View.GONE);
                    binding.wyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setVisibility(View.VISIBLE);
                    binding.ljyz.setVisibility(View.GONE);
                    binding.yanzhenzhong.setText(houseInfo.lease_sv_info.type+"-待确认("+houseInfo.lease_sv_info.rest_time+")");
                }
            }
        }
    }

    //初始化售价价格趋势
    private void initSalePriceTrend(HouseInfo houseInfo) {
        //出售价格
        binding.currentprice.setText("当前售价"+houseInfo.getPrice()+"万");
        //上涨下跌
        binding.pricead.setText(houseInfo.sale_price_diff+"");
        // The sign picks the colour and the arrow. For example, 5 shows "5" in wb_red3 with
        // shangzhang, and -3 shows "-3" in wbgreencolor1 with xiadie. Zero replaces the number set
        // above with "暂无" and clears the drawable.
        if (houseInfo.sale_price_diff > 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wb_red3));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangzhang, 0);
        }else if (houseInfo.sale_price_diff < 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wbgreencolor1));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiadie, 0);
        }else {
            binding.pricead.setTextColor(getResources().getColor(R.color.black));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.pricead.setText("暂无");
        }
        //价格提示
        binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
        // Both nested objects may be absent. A missing or empty notice shows "暂无" in the txtcolor2
        // set just above.
        if(houseInfo.spider_information != null && houseInfo.spider_information.priceNotice != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.priceNotice.sale_diff)){
                binding.pricetx.setText(houseInfo.spider_information.priceNotice.sale_diff);
                // "暂" is tested before "高", so text containing both stays txtcolor2. Text
                // containing neither is shown in wbgreencolor.
                if (houseInfo.spider_information.priceNotice.sale_diff.contains("暂")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else if (houseInfo.spider_information.priceNotice.sale_diff.contains("高")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wb_red5));
                }else {
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wbgreencolor));
                }
            }else {
                binding.pricetx.setText("暂无");
            }
        }else {
            binding.pricetx.setText("暂无");
        }
        //信息变动
        binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
        // Same fallback as the price notice. Text containing "暂" stays txtcolor2, and anything
        // else turns black.
        if(houseInfo.spider_information != null && houseInfo.spider_information.infoChange != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.infoChange.change)){
                binding.qbbd.setText(houseInfo.spider_information.infoChange.change);
                if (houseInfo.spider_information.infoChange.change.contains("暂")){
                    binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else {
                    binding.qbbd.setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                binding.qbbd.setText("暂无");
            }
        }else {
            binding.qbbd.setText("暂无");
        }
    }

    //初始化租金价格趋势
    private void initRentPriceTrend(HouseInfo houseInfo) {
        //出租价格
        binding.currentprice.setText("当前租金"+houseInfo.lease_price+"元");
        //上涨下跌
        binding.pricead.setText(houseInfo.lease_price_diff+"");
        // Same sign rules as the sale trend, applied to lease_price_diff. These views are shared
        // with initSalePriceTrend, so the last call wins.
        if (houseInfo.lease_price_diff > 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wb_red3));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangzhang, 0);
        }else if (houseInfo.lease_price_diff < 0){
            binding.pricead.setTextColor(getResources().getColor(R.color.wbgreencolor1));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiadie, 0);
        }else {
            binding.pricead.setTextColor(getResources().getColor(R.color.black));
            binding.pricead.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.pricead.setText("暂无");
        }
        //价格提示
        binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
        if(houseInfo.spider_information != null && houseInfo.spider_information.priceNotice != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.priceNotice.lease_diff)){
                binding.pricetx.setText(houseInfo.spider_information.priceNotice.lease_diff);
                if (houseInfo.spider_information.priceNotice.lease_diff.contains("暂")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else if (houseInfo.spider_information.priceNotice.lease_diff.contains("高")){
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wb_red5));
                }else {
                    binding.pricetx.setTextColor(getResources().getColor(R.color.wbgreencolor));
                }
            }else {
                binding.pricetx.setText("暂无");
            }
        }else {
            binding.pricetx.setText("暂无");
        }
        //信息变动
        binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
        if(houseInfo.spider_information != null && houseInfo.spider_information.infoChange != null){
            if(!TextUtils.isEmpty(houseInfo.spider_information.infoChange.change)){
                binding.qbbd.setText(houseInfo.spider_information.infoChange.change);
                if (houseInfo.spider_information.infoChange.change.contains("暂")){
                    binding.qbbd.setTextColor(getResources().getColor(R.color.txtcolor2));
                }else {
                    binding.qbbd.setTextColor(getResources().getColor(R.color.black));
                }
            }else {
                binding.qbbd.setText("暂无");
            }
        }else {
            binding.qbbd.setText("暂无");
        }
    }

    /**
     * 获取房源详情
     */
    private void getHouseInfo() {
        // The stored token is read on every request, so a token changed elsewhere is picked up on
        // the next load.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        // Every callback path below hides this dialog before doing anything else.
        showProgressDialog();
        mHouseRequest.getHouseInfo(Integer.toString(mHouseId), mCategory, token, GetHouseInfoResult.class, new OkHttpCallback<GetHouseInfoResult>() {
            @Override
            public void onResponse(final HttpResponse<GetHouseInfoResult> response) {
                hideProgressDialog();
                // When checkCode rejects the result, the screen stays open with nothing rendered.
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                // Only HTTP 200 reaches the business code. Any other status shows a toast and
                // closes the screen.
                if (response.response.code() == 200) {
                    // Business code 1001 shows the server message and leaves the screen open
                    // without rendering.
                    if (response.result.code == 1001){

                        AlertToast(response.result.message);
                    }else {
                        mHouseInfo = response.result.getHouseinfo();
                        // finish() only schedules closing. Execution continues into the rendering
                        // below for a locked house as well.
                        if (mHouseInfo.is_locked){
                            AlertToast("该房源已封盘!");
                            finish();
                        }

                        // Any exception thrown during rendering is caught here. The screen then
                        // stays open, filled only up to the failing step.
                        try {
                            // is_reflection decides whether the qbgl/go row exists at all.
                            // is_relation then shows either the go buttons or the qbgl buttons,
                            // never both.
                            if (mHouseInfo.is_reflection){
                                if (mHouseInfo.is_relation){
                                    binding.qbgl1.setVisibility(View.GONE);
                                    binding.qbgl2.setVisibility(View.GONE);
                                    binding.go1.setVisibility(View.VISIBLE);
                                    binding.go2.setVisibility(View.VISIBLE);
                                }else {
                                    binding.qbgl1.setVisibility(View.VISIBLE);
                                    binding.qbgl2.setVisibility(View.VISIBLE);
                                    binding.go1.setVisibility(View.GONE);
                                    binding.go2.setVisibility(View.GONE);
                                }
                                // The count is requested only when the row is shown.
                                getQbNum();
                            }else {
                                binding.qbgl2.setVisibility(View.GONE);
                                binding.qbgl1.setVisibility(View.GONE);
                                binding.lineqbgl.setVisibility(View.GONE);
                                // With the row hidden, the bottom sheet's peek height shrinks to
                                // 60dp so it fits the remaining content.
                                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
                            }
                            //房源信息展示
                            showHouseInfo(response.result.getHouseinfo());
                            //房源标签展示
                            initTags(response.result.getHouseinfo());
                            //初始化经纪人信息
                            initAgent(response.result.getHouseinfo());
                            // Runs after initAgent, once mHouseInfo is assigned.
                            checkCkdhAndCkfy();
                            //检查分享按钮
                            checkShareUrl();
                            setOldPrictures();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                } else {
                    AlertToast("获取房源数据失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure closes the screen after the toast.
                hideProgressDialog();
                AlertToast("获取房源数据失败");
                finish();
            }
        });
    }

    //获取房源详情，并获取房源汇总信息
    private void getHouseInfo2() {
        // Same flow as getHouseInfo. It additionally requests the summary after rendering and
        // picks the failure message from the exception text.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        showProgressDialog();
        mHouseRequest.getHouseInfo(Integer.toString(mHouseId),mCategory, token, GetHouseInfoResult.class, new OkHttpCallback<GetHouseInfoResult>() {
            @Override
            public void onResponse(final HttpResponse<GetHouseInfoResult> response) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    if (response.result.code == 1001){
                        AlertToast(response.result.message);
                    }else {
                        mHouseInfo = response.result.getHouseinfo();
                        if (mHouseInfo.is_locked){
                            AlertToast("该房源已封盘!");
                            finish();
                        }

                        try {
                            if (mHouseInfo.is_reflection){
                                if (mHouseInfo.is_relation){
                                    binding.qbgl1.setVisibility(View.GONE);
                                    binding.qbgl2.setVisibility(View.GONE);
                                    binding.go1.setVisibility(View.VISIBLE);
                                    binding.go2.setVisibility(View.VISIBLE);
                                }else {
                                    binding.qbgl1.setVisibility(View.VISIBLE);
                                    binding.qbgl2.setVisibility(View.VISIBLE);
                                    binding.go1.setVisibility(View.GONE);
                                    binding.go2.setVisibility(View.GONE);
                                }
                                getQbNum();
                            }else {
                                binding.qbgl2.setVisibility(View.GONE);
                                binding.qbgl1.setVisibility(View.GONE);
                                binding.lineqbgl.setVisibility(View.GONE);
                                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
                            }
                            //房源信息展示
                            showHouseInfo(response.result.getHouseinfo());
                            //房源标签展示
                            initTags(response.result.getHouseinfo());
                            //初始化经纪人信息
                            initAgent(response.result.getHouseinfo());
                            checkCkdhAndCkfy();
                            //检查分享按钮
                            checkShareUrl();
                            setOldPrictures();
                            //获取房源汇总信息
                            getSourceOfSummaryInfo();
                        }catch (Exception e){

                        }

                    }
                } else {
                    AlertToast("获取房源数据失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                try {
                    // Text containing "网络" selects network_msg, and anything else selects
                    // network_error. The surrounding try ensures that finish() below still runs if
                    // building the toast throws.
                    if (e!=null && !TextUtils.isEmpty(e.toString()) && e.toString().contains("网络")) {
                        AlertToast(R.string.network_msg);
                    }else {
                        AlertToast(R.string.network_error);
                    }
                }catch (Exception e1){
                }
                finish();

            }
        });
    }
}
