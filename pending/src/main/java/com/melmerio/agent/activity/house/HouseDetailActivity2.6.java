package com.melmerio.agent.activity.house;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.loupan.LoupanDetailActivity;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.List;

/**
 * Detail screen for one house listing. Every listener wired here reads fields such as mHouseInfo,
 * mCategory and mBlgjResult when it is clicked, not when it is registered, so it sees data that
 * loads later.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private int mHouseId;
    /**
     * Holds the sale or lease tab the user picked, "出售" or "出租". While it is empty, the screens
     * opened from here work out the type from mHouseInfo.category instead.
     */
    private String mCategory;
    private String shareUrl;
    private ActivityHouseDetail2Binding binding;
    private HouseInfo mHouseInfo;
    private ValuePairSelectorDialog mValuePairDialog;
    private HouseBeizhu houseBeizhu;
    private CommonOptions mCommonOptions;
    /**
     * Second source of call-trace data. The drag image uses it only when mHouseInfo.show_dh_trace
     * is false.
     */
    private Rmb mBlgjResult;
    private Bundle bundle;
    private GetMobiles getMobiles;
    private CustomDialog.Builder builder;







    /**
     * Wires every click, scroll and selection listener. It does not load any data itself.
     */
    @Override
    public void registerEvents() {
        setAppBarStateChange();
        enlargeTopBarIcons();
        expandTopBarClickAreas();
        binding.dcLayout.setDragImageListener(new DragContainerLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                // show_dh_trace picks which object supplies need_dh_trace. Both branches build the
                // same bundle with the same keys and request code 166, so the result for code 166
                // arrives the same way whichever source was used.
                if(mHouseInfo.show_dh_trace){
                    if(mHouseInfo.need_dh_trace!=null){
                        {
                            Bundle bundle = new Bundle();
                            // "des" is added only when the stored config text is non-empty.
                            // Otherwise the key is absent from the bundle rather than set to an
                            // empty value.
                            String str_des = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                            if (!TextUtils.isEmpty(str_des)) {
                                bundle.putString("des", str_des);
                            }
                            bundle.putString("toable_type", mHouseInfo.need_dh_trace.getToable_type());
                            bundle.putString("toable_id", mHouseInfo.need_dh_trace.getToable_id());
                            bundle.putString("orderId", mHouseInfo.need_dh_trace.getOrderId());
                            bundle.putString("type", mHouseInfo.need_dh_trace.getType());
                            bundle.putString("callId", mHouseInfo.need_dh_trace.getCallSid());
                            bundle.putBoolean("typeb", mHouseInfo.need_dh_trace.getIf_source_client_return());
                            bundle.putString("xfc", "1");
                            bundle.putString("index", "1");

                            // "no_show_type" is set to "1" only when the community scope message
                            // is non-empty. In every other case the key is left out.
                            if (!TextUtils.isEmpty(mHouseInfo.need_dh_trace.getCommunity_scope_message())){
                                bundle.putString("no_show_type", "1");
                            }

                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                        }
                    }
                }
                else{
                    // A tap before mBlgjResult has loaded, or when it carries no need_dh_trace,
                    // does nothing.
                    if (mBlgjResult != null && mBlgjResult.need_dh_trace != null) {
                        {
                            Bundle bundle = new Bundle();
                            String str_des = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                            if (!TextUtils.isEmpty(str_des)) {
                                bundle.putString("des", str_des);
                            }
                            bundle.putString("toable_type", mBlgjResult.need_dh_trace.getToable_type());
                            bundle.putString("toable_id", mBlgjResult.need_dh_trace.getToable_id());
                            bundle.putString("orderId", mBlgjResult.need_dh_trace.getOrderId());
                            bundle.putString("type", mBlgjResult.need_dh_trace.getType());
                            bundle.putString("callId", mBlgjResult.need_dh_trace.getCallSid());
                            bundle.putBoolean("typeb", mBlgjResult.need_dh_trace.getIf_source_client_return());
                            bundle.putString("xfc", "1");
                            bundle.putString("index", "1");

                            if (!TextUtils.isEmpty(mBlgjResult.need_dh_trace.getCommunity_scope_message())){
                                bundle.putString("no_show_type", "1");
                            }

                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                        }
                    }
                }
            }
        });
        binding.linescs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo!=null){
                    // While sale status is "未开盘", tapping the sale tab opens the status screen
                    // instead of switching tabs. Otherwise it reloads through getHouseInfo2 only
                    // when the tab actually changes, so tapping the active tab does not refetch.
                    if ("未开盘".equals(mHouseInfo.show_sale_status)) {
                        // The room type is cut to its first four characters only when it is longer
                        // than four. Shorter or empty values give "". For example, "3室2厅1卫"
                        // becomes "3室2厅", so info reads "<district>-3室2厅-89.5m²" for an area of
                        // 89.5.
                        String rment = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4 ? mHouseInfo.getRoomType().substring(0, 4) : "";
                        String info = mHouseInfo.district_name + "-" + rment + "-"
                        +mHouseInfo.getArchSquare() + "m\u00b2";
                        Intent intent = new Intent(HouseDetailActivity2.this, HouseStatusActivity.class);
                        intent.putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                        .putExtra("name", mHouseInfo.communityName).putExtra("source_type", mHouseInfo.source_type)
                        .putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("data", mHouseInfo)
                        .putExtra("category", "出售");
                        // The sale and lease status screens share request code 277. The "category"
                        // extra is the only thing that tells them apart.
                        startActivityForResult(intent, 277);
                    } else if (!"出售".equals(mCategory)) {
                        mCategory = "出售";
                        getHouseInfo2();
                    }
                }
            }
        });
        binding.linescz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("未开盘".equals(mHouseInfo.show_lease_status)) {
                    String rment = !TextUtils.isEmpty(mHouseInfo.getRoomType()) && mHouseInfo.getRoomType().length() > 4 ? mHouseInfo.getRoomType().substring(0, 4) : "";
                    String info = mHouseInfo.district_name + "-" + rment + "-"
                            +mHouseInfo.getArchSquare() + "m\u00b2";
                    Intent intent = new Intent(HouseDetailActivity2.this, HouseStatusActivity.class);
                    intent.putExtra("info", info).putExtra("price", mHouseInfo.getPrice())
                            .putExtra("name", mHouseInfo.communityName).putExtra("source_type", mHouseInfo.source_type)
                            .putExtra("houseId", mHouseId).putExtra("uuid", mHouseInfo.getUuid()).putExtra("data", mHouseInfo)
                            .putExtra("category", "出租");
                    startActivityForResult(intent, 277);
                } else if ("出租".equals(mCategory)) {
                    return;
                } else {
                    mCategory = "出租";
                    getHouseInfo2();
                }
            }
        });

        binding.layoutonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opOnly("");
            }
        });
        binding.layoutkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opKey("");
            }
        });
        binding.layoutsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opSk("");
            }
        });

        binding.layoutTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opTrack();
            }
        });


        binding.ckgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When lines is visible, lines1 toggles together with lineh. When it is hidden,
                // lines1 is forced GONE and only lineh toggles. The label always follows lineh: it
                // shows "收回信息" while lineh is expanded.
                if (binding.lines.getVisibility() == View.VISIBLE) {
                    if (binding.lineh.getVisibility() == View.VISIBLE) {
                        binding.lineh.setVisibility(View.GONE);
                        binding.lines1.setVisibility(View.GONE);
                        binding.ckgd.setText("点击查看更多信息...");
                    } else {
                        binding.lineh.setVisibility(View.VISIBLE);
                        binding.lines1.setVisibility(View.VISIBLE);
                        binding.ckgd.setText("收回信息");
                    }
                } else {
                    binding.lines1.setVisibility(View.GONE);
                    if (binding.lineh.getVisibility() == View.VISIBLE) {
                        binding.lineh.setVisibility(View.GONE);
                        binding.ckgd.setText("点击查看更多信息...");
                    } else {
                        binding.lineh.setVisibility(View.VISIBLE);
                        binding.ckgd.setText("收回信息");
                    }
                }
            }
        });

        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        binding.txtAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check runs only when the house info and its permissions object
                // are both present. A missing permissions object lets the action through. An empty
                // refusal message falls back to "暂无操作权限".
                if (mHouseInfo != null) {
                    if (mHouseInfo.permissions != null
                            && !mHouseInfo.permissions.if_schedule) {
                        if (TextUtils.isEmpty(mHouseInfo.permissions.if_schedule_message)) {
                            showAlernDialog("暂无操作权限");
                        } else {
                            showAlernDialog(mHouseInfo.permissions.if_schedule_message);
                        }
                        return;
                    }
                }
                // Options are loaded lazily. A tap that finds mCommonOptions null only starts the
                // fetch and returns, and the window is not opened on that tap.
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showAppointWindow();
            }
        });
        binding.txtTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo != null) {
                    if (mHouseInfo.permissions != null
                            && !mHouseInfo.permissions.if_trace) {
                        showAlernDialog(mHouseInfo.permissions.if_trace_message);
                        return;
                    }
                }
                // The same lazy options load as for appointments. The trace window opens only once
                // mCommonOptions is set.
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showTrackWindow();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareOperation();
            }
        });

        binding.txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMobiles();
            }
        });

        binding.txtCommunityDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHouseInfo == null) {
                    return;
                }
                startActivity(new Intent(mContext, LoupanDetailActivity.class)
                        .putExtra("community_id", mHouseInfo.communityId)
                        .putExtra("community_name",mHouseInfo.communityName)
                        .putExtra("category",mCategory)
                        .putExtra("shareUrl",shareUrl)
                        .putExtra("house_id",mHouseInfo.getId())
                        .putExtra("house_CoverUrl",mHouseInfo.getCoverUrl())
                        .putExtra("house_rate",mHouseInfo.getRateStar())
                        .putExtra("house_comment",mHouseInfo.latestComment)
                        .putExtra("unit_price",mHouseInfo.communityUnitPrice)
                        .putExtra("lease_house_num",mHouseInfo.leaseHouseNum)
                        .putExtra("sale_house_num",mHouseInfo.saleHouseNum)
                        .putExtra("community_address",mHouseInfo.getAddress())
                );
            }
        });
        binding.cbCollect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        binding.seeRidgepoleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookHouseRidgepole();
            }
        });

        binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lineqbgl.setVisibility(View.GONE);
                // Hides the batch panel and restores the bottom sheet's peek height to 60 dp.
                BottomSheetBehavior.from(binding.linebottom).setPeekHeight(dpTpPx(60));
            }
        });
        binding.ljgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb();
            }
        });
        binding.qbgl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb1();
            }
        });
        binding.qbgl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glqb1();
            }
        });
        binding.lineyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHouseInfo!=null){
                    // The verification info is read for the current category from getCategory():
                    // "出租" uses lease_sv_info, and any other value uses sale_sv_info.
                    if ("出租".equals(getCategory())){
                      if (mHouseInfo.lease_sv_info!=null){
                       // A non-empty show_title overrides the status and is shown as a centred
                       // toast instead.
                       if (!TextUtils.isEmpty(mHouseInfo.lease_sv_info.show_title)){
                         AlertToastCenter(mHouseInfo.lease_sv_info.show_title);
                             return;
                       }else {
                         // Only three statuses are acted on. "未验真" opens the verification dialog,
                         // "验真中" fetches owner info, and "已验真" shows who verified it and when. Any
                         // other status does nothing.
                         if ("未验真".equals(mHouseInfo.lease_sv_info.status)){
                           yzdialog("出租");
                         }else if ("验真中".equals(mHouseInfo.lease_sv_info.status)){
                             getAppSimpleSourceOwnerInfo("出租");
                         }else if ("已验真".equals(mHouseInfo.lease_sv_info.status)){
                             CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                             builder.setMessage("验真人员:" + mHouseInfo.lease_sv_info.agent_name + "\n      验真时间:" + mHouseInfo.lease_sv_info.verified_at);
                             builder.setTitle("");
                             builder.setIndex("1");
                             builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                 }
                             });
                             builder.setNegativeColor("蓝色");
                             builder.create().show();
                         }
                        }
                      }
                    }
                 else {
                     if (mHouseInfo.sale_sv_info!=null){
                         if (!TextUtils.isEmpty(mHouseInfo.sale_sv_info.show_title)){
                             AlertToastCenter(mHouseInfo.sale_sv_info.show_title);
                             return;
                         }
                         else {
                             if ("未验真".equals(mHouseInfo.sale_sv_info.status)){
                                 yzdialog("出售");
                             }else if ("验真中".equals(mHouseInfo.sale_sv_info.status)){
                                 getAppSimpleSourceOwnerInfo("出售");
                             }else if ("已验真".equals(mHouseInfo.sale_sv_info.status)){
                                 CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                 // Unlike the lease dialog, this message is left-aligned through
                                 // gravity rather than padded with spaces.
                                 builder.setMessage("验真人员:" + mHouseInfo.sale_sv_info.agent_name + "\n验真时间:" + mHouseInfo.sale_sv_info.verified_at);
                                 builder.setMessageGravity(Gravity.LEFT);
                                 builder.setTitle("");
                                 builder.setIndex("1");
                                 builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });
                                 builder.setNegativeColor("蓝色");
                                 builder.create().show();
                             }
                         }
                     }

                    }
                }


           }
        });
        binding.line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceTrendActivity.class);
                // Type resolution order: mCategory if it is set, else the house category, with
                // "租售" mapped to "出售". An empty house category also becomes "出售".
                if (TextUtils.isEmpty(mCategory)) {
                    if (!TextUtils.isEmpty(mHouseInfo.category)) {
                        if ("租售".equals(mHouseInfo.category)) {
                            intent.putExtra("type", "出售");
                        } else {
                            intent.putExtra("type", mHouseInfo.category);
                        }
                    } else {
                        intent.putExtra("type", "出售");
                    }
                } else {
                    intent.putExtra("type", mCategory);
                }
                // The id is sent as a String here. HouseFymsActivity and HouseJsrActivity receive
                // it as an int, so each receiver must use the matching getter.
                intent.putExtra("id", "" + mHouseId);
                startActivity(intent);
            }
        });
        binding.line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When is_reflection is set, the remind screen opens only if is_relation is also
                // true. Otherwise it opens unconditionally.
                if (mHouseInfo.is_reflection) {
                    if (mHouseInfo.is_relation){
                        Intent intent = new Intent(HouseDetailActivity2.this, HousePriceRemindActivity.class);
                        intent.putExtra("id", "" + mHouseId);
                        intent.putExtra("type", getCategory());
                        startActivity(intent);
                    }
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceRemindActivity.class);
                intent.putExtra("id", "" + mHouseId);
                intent.putExtra("type", getCategory());
                startActivity(intent);
            }
        });
        binding.line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same is_reflection / is_relation gate as the price remind entry.
                if (mHouseInfo.is_reflection) {
                    if (mHouseInfo.is_relation){
                        Intent intent = new Intent(HouseDetailActivity2.this, HousePriceLogActivity.class);
                        intent.putExtra("id", "" + mHouseId);
                        startActivity(intent);
                    }
                    return;
                }
                Intent intent = new Intent(HouseDetailActivity2.this, HousePriceLogActivity.class);
                intent.putExtra("id", "" + mHouseId);
                startActivity(intent);
            }
        });
        binding.scollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // 检查是否滑动到底部
                if (!v.canScrollVertically(1)) {
                    binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                    binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    int[] point = new int[2];// 列表控件位置
                    int[] point1 = new int[2];
                    int[] point2 = new int[2];
                    int[] point3 = new int[2];
                    // 获取列表左上角的位置点信息
                    v.getLocationOnScreen(point);
                    // 获取各分区控件左上角的位置点信息
                    binding.txtCommunityDetail.getLocationOnScreen(point1);
                    binding.viewYwgl.getLocationOnScreen(point2);
                    binding.jsrview.getLocationOnScreen(point3);

                    // Converts each header's on-screen position into its offset within the scroll
                    // content. For example, a header at screen y=900 in a view at y=200 with
                    // scrollY=300 gives 900-200+300 = 1000.
                    int titlePos1 = point1[1] - point[1] + scrollY;
                    int titlePos2 = point2[1] - point[1] + scrollY;
                    int titlePos3 = point3[1] - point[1] + scrollY;
                    // This must stay equal to the offset passed to scrollToTabTarget by the tab
                    // clicks, so the tab highlighted by a click stays highlighted once the scroll
                    // settles.
                    int toolBarHeight = dpTpPx(125);
                    // The ranges are tested top to bottom, which assumes the headers are laid out
                    // in that order. For example, if dpTpPx(125) returns 375 and titlePos1 is
                    // 1000, the first tab stays active until scrollY reaches 625.
                    if (scrollY < titlePos1 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else if (scrollY < titlePos2 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else if (scrollY < titlePos3 - toolBarHeight) {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                    } else {
                        binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                        binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }
                }
            }
        });
        binding.ndpt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.ndpt1.getText().toString());
                builder.setTitle("房屋配套");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        binding.ggbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared remark editor needs houseBeizhu to be loaded. Until then the tap is
                // ignored.
                if (houseBeizhu==null){
                    return;
                }
                String s = getCategory();
                showedit1(s);

            }
        });
        binding.lineysbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (houseBeizhu==null||mHouseInfo==null){
                   return;
               }
                String s = getCategory();

                if ("出售".equals(s)){
                    // The private remark opens only if it is not disabled for the current
                    // category. Any category other than "出售" uses the lease flag.
                    if (!houseBeizhu.if_sale_private_mark.disabled) {
                        showedit2(s);
                    }
                    }else {
                    if (!houseBeizhu.if_lease_private_mark.disabled) {
                       showedit2(s);
                    }
                }

            }
        });
        binding.txtfyms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseDetailActivity2.this, HouseFymsActivity.class);
                // The same type resolution as the price trend entry: mCategory, then the house
                // category with "租售" mapped to "出售", then "出售".
                if (TextUtils.isEmpty(mCategory)) {
                    if (!TextUtils.isEmpty(mHouseInfo.category)) {
                        if ("租售".equals(mHouseInfo.category)) {
                            intent.putExtra("type", "出售");
                        } else {
                            intent.putExtra("type", mHouseInfo.category);
                        }
                    } else {
                        intent.putExtra("type", "出售");
                    }
                } else {
                    intent.putExtra("type", mCategory);
                }
                intent.putExtra("id", mHouseId);
                startActivity(intent);
            }
        });
        binding.jsrgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HouseJsrActivity.class);
                intent.putExtra("id", mHouseId);
                // Request code 99 marks the return from the handler management screen.
                startActivityForResult(intent, 99);
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the listing's uuid as plain text.
                ClipData mClipData = ClipData.newPlainText("Label", mHouseInfo.getUuid());
                cm.setPrimaryClip(mClipData);
                AlertToast("复制成功");
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> data, View view, int position) {
                // Only the ggyzfs selector is handled, and only the first selected item's name is
                // used. Selections from other views are ignored.
                switch (view.getId()) {
                    case R.id.ggyzfs:
                        String name = data.get(0).name;
                        ggzyfs(name);
                        break;
                }
            }
        });

        binding.txthouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Tab clicks set the highlight at once rather than waiting for the scroll
                 // listener, and all four use the same 125 offset.
                 binding.txthouse.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.linename, dpTpPx(125));
            }
        });
        binding.txtcommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.txtCommunityDetail, dpTpPx(125));
            }
        });
        binding.txtbusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.blackfont1));
                scrollToTabTarget(binding.ywgl, dpTpPx(125));
            }
        });
        binding.txtjiaose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.txthouse.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtcommunity.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtbusiness.setTextColor(getResources().getColor(R.color.blackfont1));
                binding.txtjiaose.setTextColor(getResources().getColor(R.color.dhzjcolor));
                scrollToTabTarget(binding.jsrview, dpTpPx(125));
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        super.registerEvents();

        binding.imNonet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-network overlay hides and the page reloads through getHouseInfo only when
                // a connection is found. Otherwise the overlay stays visible for another retry.
                if (OkHttpUtil.checkNet(HouseDetailActivity2.this)) {
                    binding.imNonet.setVisibility(View.GONE);
                    getHouseInfo();
                } else {
                    binding.imNonet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
