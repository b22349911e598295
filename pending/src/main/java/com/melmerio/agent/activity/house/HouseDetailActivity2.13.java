package com.melmerio.agent.activity.house;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddHouseContactActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.sheyingshi.SheysSqActivity;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.OpenMobile;
import com.melmerio.agent.entity.RemindEnty;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 房源详情
 * 分享功能
 * 点击预约弹窗
 * 做跟进气泡弹窗
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private ActivityHouseDetail2Binding binding;
    private int mHouseId;
    private HouseInfo mHouseInfo;
    private CommonOptions mCommonOptions;
    private HouseRequest mHouseRequest;
    private PopupWindow mAppointPopupWindow;
    private PopupWindow mTrackPopupWindow;
    private PopupWindow mobilePopupWindow;
    private String shareUrl;
    private String contentPluss;
    private ListView mobileListView1;
    private TextView txt;
    private TextView xzlxr;
    private PopupWindow mobilePopupWindow1;
    private OpenMobileListAdapter openMobileListAdapter;
    private MobileListAdapter1 mobileListAdapter1;
    private CustomDialog.Builder builder;
    private String location;
    private GetMobiles getMobiles;
    private BindEntity bindEntity;


    /**
     * 点击收藏
     */
    public void collect() {
        mHouseRequest.collectHouse(mHouseId, BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // Result code 3 tells the caller the bookmark state changed. It is set
                        // only when the server answers 1000.
                        setResult(3, new Intent());
                        // bookMark is flipped locally only after the server confirms with code
                        // 1000. On any other code, HTTP status or network error, the checkbox is
                        // reset from the unchanged bookMark, which undoes the user's tap.
                        if (mHouseInfo != null) {
                            if (mHouseInfo.bookMark == 1) {
                                mHouseInfo.bookMark = 0;
                            } else {
                                mHouseInfo.bookMark = 1;
                                // The mini-program path is fetched only once the house has just
                                // become bookmarked and the account is not bound. The fetch is
                                // asynchronous, so when 关注 is tapped before it returns, bindEntity
                                // is still null or holds an earlier result.
                                if (!response.result.wechat_official_account_is_bind) {
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？","您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您","关注","取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                            if (bindEntity!=null){
                                                req.path = bindEntity.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                            }

                                            req.miniprogramType = 0;// 正式版
                                            api.sendReq(req);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        if (mHouseInfo != null) {
                            if (mHouseInfo.bookMark == 1) {
                                binding.cbCollect1.setChecked(true);
                            } else {
                                binding.cbCollect1.setChecked(false);
                            }
                        }
                    }
                } else {
                    AlertToast(response.result.message);
                    if (mHouseInfo != null) {
                        if (mHouseInfo.bookMark == 1) {
                            binding.cbCollect1.setChecked(true);
                        } else {
                            binding.cbCollect1.setChecked(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(e.getMessage());
                if (mHouseInfo == null) {
                    return;
                }
                if (mHouseInfo.bookMark == 1) {
                    binding.cbCollect1.setChecked(true);
                } else {
                    binding.cbCollect1.setChecked(false);
                }
            }
        });
    }

    /**
     * 获取公众号小程序路径
     */
    private void getWechatOfficialAccountMnpPath() {
     showProgressDialog();
              mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class,new OkHttpCallback<BindEntity>(){

                  @Override
                  public void onResponse(HttpResponse<BindEntity> t) throws IOException {
                      hideProgressDialog();
                      if (t.response.code()==200){
                          // bindEntity is replaced only on HTTP 200. A failed call leaves the
                          // previous value, or null, in place for the mini-program launch.
                          bindEntity = t.result;
                      }
                  }

                  @Override
                  public void onFailure(Call call, IOException e) {
                      hideProgressDialog();

                  }
              });
    }

    /**
     * 预约弹窗
     */
    private void showAppointWindow() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        // Reminder recipients built from the house record. They are used only by the last branch
        // of the item listener.
        List<RemindEnty> agent = new ArrayList<>();

        RemindEnty remindEnty = new RemindEnty();
        remindEnty.agentName = mHouseInfo.openPerson;
        remindEnty.agentId = mHouseInfo.sale_open_id;
        RemindEnty remindEnty1 = new RemindEnty();
        remindEnty1.agentName = mHouseInfo.lease_open_person;
        remindEnty1.agentId = mHouseInfo.lease_open_id;
        RemindEnty remindEnty2 = new RemindEnty();
        remindEnty2.agentName = mHouseInfo.verifyPerson;
        remindEnty2.agentId = mHouseInfo.verify_person_id;

        agent.add(remindEnty);
        agent.add(remindEnty1);
        agent.add(remindEnty2);

        Bundle bundle = new Bundle();
        bundle.putString("houseId", mHouseInfo.getId() + "");
        bundle.putString("houseUuid", mHouseInfo.getUuid());

        // The popup and its listeners are built on the first call only and reused afterwards. The
        // option list comes from mCommonOptions, which must be loaded before the first call.
        if (null == mAppointPopupWindow) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_appoint1, null, false);
            mAppointPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancleView = contentView.findViewById(R.id.cancle);
            ListView scheduleListView = contentView.findViewById(R.id.scheduleList);
            scheduleListView.setAdapter(new TrackTypeListAdapter(mContext,mCommonOptions.options.source_schedule_type));

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });

            scheduleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("type",mCommonOptions.options.source_schedule_type.get(position).type);
                    bundle.putString("name",mCommonOptions.options.source_schedule_type.get(position).name);
                    if (TextUtils.equals(mCommonOptions.options.source_schedule_type.get(position).name,"预约实勘")){
                        // The "type" taken from the options is overwritten here, so appointment
                        // screens always receive "SK" for this entry.
                        bundle.putString("type","SK");
                        // Only when location is "cszj" does creating this appointment need
                        // if_create_sk. Other entry points open the screen without that check.
                        if (TextUtils.equals(location, "cszj")) {
                            if (mHouseInfo.permissions.if_create_sk){
                                startActivity(new Intent(mContext, HouseAppointActivity.class).putExtra("bundle", bundle));
                            }else{
                                AlertToast("没有操作权限");
                            }

                        }else {
                            startActivity(new Intent(mContext, HouseAppointActivity.class).putExtra("bundle", bundle));
                        }
                    }else if (TextUtils.equals(mCommonOptions.options.source_schedule_type.get(position).name,"预约摄影")){
                        // Photography can only be requested for houses whose category is exactly
                        // 出售 or 租售.
                        if ("出售".equals(mHouseInfo.category)||"租售".equals(mHouseInfo.category)){
                            //户型信息
                            String info="";
                            //方向
                            String fx=mHouseInfo.getDirection()+",";
                            //户型
                            String hx=mHouseInfo.room+"室"+mHouseInfo.hall+
                                    "厅"+mHouseInfo.toilet+"卫"+
                                    mHouseInfo.balcony+"厨";
                            //建面
                            String jm=","+mHouseInfo.getArchSquare()+"m²";
                            // With direction 南, room 3, hall 2, toilet 1, balcony 1 and area 89,
                            // info is "南,3室2厅1卫1厨,89m²".
                            info=fx+hx+jm;
                            bundle.putString("info",info);   //    朝向+户型+建面
                            bundle.putString("cname", mHouseInfo.communityName);//楼盘名称
                            bundle.putString("url", mHouseInfo.panorama_url);//最新全景
                            bundle.putString("key", mHouseInfo.key_info);//钥匙信息
                            startActivity(new Intent(mContext,SheysSqActivity.class).putExtra("bundle",bundle));
                        }else {
                            AlertToast("只有出售或是租售的房源才能发起预约");
                        }
                    }else{
                        // The cast holds because agent is created as an ArrayList. The order is
                        // sale opener, lease opener, then verifier, and entries may carry null
                        // names or ids.
                        bundle.putParcelableArrayList("agent", (ArrayList<? extends Parcelable>) agent);
                        bundle.putString("tag","1");
                        startActivity(new Intent(mContext, HouseRemindActivity.class).putExtra("bundle", bundle));
                    }
                    // The popup closes after every item, including when permission is refused or
                    // the category is rejected.
                    hideAppointWindow();
                }
            });

            mAppointPopupWindow.setAnimationStyle(R.style.AnimationPop);
            // A non-null background lets outside taps and back presses dismiss the popup.
            mAppointPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Clipping is off so the full-screen popup can also cover the system bar area.
            mAppointPopupWindow.setClippingEnabled(false);
        }

        // Anchored to the decor view so it works whatever view triggered it.
        mAppointPopupWindow.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideAppointWindow() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mAppointPopupWindow && mAppointPopupWindow.isShowing()) {
            mAppointPopupWindow.dismiss();
        }
    }

    /**
     * 添加跟进弹窗
     */
    private void showTrackWindow() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("houseId", mHouseInfo.getId() + "");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("category", mHouseInfo.category);

        if (null == mTrackPopupWindow) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancleView = contentView.findViewById(R.id.cancle);
            ListView trackListView = contentView.findViewById(R.id.trackList);

            // Entries come from source_trace_type_for_add, so mCommonOptions must be loaded before
            // the first call.
            trackListView.setAdapter(new TrackTypeListAdapter(mContext, mCommonOptions.options.source_trace_type_for_add));

            cancleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });

            trackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bundle.putString("type",mCommonOptions.options.source_trace_type_for_add.get(position).type);
                    bundle.putString("name",mCommonOptions.options.source_trace_type_for_add.get(position).name);
                    bundle.putString("from", "house");
                    bundle.putString("name1", mHouseInfo.communityName);    //楼盘名
                    // Request code 3 marks the result of a new follow-up record.
                    startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle),
                            3);
                    hideTrackWindow();
                }
            });

            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mTrackPopupWindow.setClippingEnabled(false);
        }

        mTrackPopupWindow.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideTrackWindow() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mTrackPopupWindow && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    private void showAlernDialog(String tip) {
        // The dialog cannot be cancelled by back or outside taps; only 确定 closes it. The builder
        // is kept in a field and replaced on each call.
        builder = new CustomDialog.Builder(mContext).setTitle("提示").setMessage(tip)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 电话列表隐藏
     */
    private void hideMobilePop1() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mobilePopupWindow1 && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * 电话列表弹窗
     */
    private void showMobilePop1() {
        // Nothing opens until the house detail has loaded.
        if (null == mHouseInfo) {
            return;
        }
        // Unlike the other popups, this one is inflated again on every call. xzlxr, txt and
        // mobileListView1 therefore always point at the newest popup.
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancleView = contentView.findViewById(R.id.cancle);
        xzlxr = contentView.findViewById(R.id.xzlxr);
        txt = contentView.findViewById(R.id.txt);
        View blankView = contentView.findViewById(R.id.blank);
        mobileListView1 = contentView.findViewById(R.id.mobileList1);
        TextView tv_tishi = contentView.findViewById(R.id.tv_tishi);

        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMobiles must already be loaded. It is read here and in the list branch below
                // without a null check.
                if (getMobiles.if_add) {
                    // Request code 26 marks the result of adding a contact phone.
                    startActivityForResult(new Intent(mContext, AddHouseContactActivity.class).putExtra("source_id", mHouseId), 26);
                } else {
                    AlertToast("暂无新增电话权限");
                }
            }
        });
        // With no scope message, the agent's own phone list is shown, with txt as the empty-list
        // placeholder. With a message, the house contacts are shown instead and adding a phone is
        // hidden.
        if (TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
            tv_tishi.setVisibility(View.GONE);
            List<Mobile> list = new ArrayList<>();
            for (Mobile value : getMobiles.data) {
                list.add(value);
            }
            if (list.size() == 0) {
                mobileListView1.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            } else {
                mobileListView1.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
            }
            mobileListAdapter1 = new MobileListAdapter1(mContext, mHouseInfo.permissions.if_view_mobile, mHouseInfo.permissions.if_mobile, list);
            mobileListView1.setAdapter(mobileListAdapter1);
        } else {
            tv_tishi.setText(mHouseInfo.community_scope_message);
            tv_tishi.setVisibility(View.VISIBLE);
            List<OpenMobile> oplist = new ArrayList<>();
            oplist.addAll(mHouseInfo.contacts);

            openMobileListAdapter = new OpenMobileListAdapter(mContext, oplist);
            mobileListView1.setAdapter(openMobileListAdapter);
            // This activity receives the adapter's events through
            // OpenMobileListAdapter.EventCallBack.
            openMobileListAdapter.setEventCallBack(this);
            xzlxr.setVisibility(View.GONE);
        }

        View.OnClickListener clicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        };

        cancleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });

        // Focusable and full-screen so the blank area can take the tap that closes it.
        mobilePopupWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(true);
        mobilePopupWindow1.setClippingEnabled(false);
        mobilePopupWindow1.showAtLocation(HouseDetailActivity2.this.getWindow().getDecorView(), Gravity.BOTTOM |
                Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideMobilePop() {
        // Safe to call before the popup exists or after it has closed.
        if (null != mobilePopupWindow && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    /**
     * 封面图能加载时作为分享图
     */

    private void checkShareUrl() {
        // Needs mHouseInfo to be set. Empty or default cover images are never downloaded.
        if (!TextUtils.isEmpty(mHouseInfo.communityPicCover) &&!CommonUtils.isDefaultImage(mHouseInfo.communityPicCover)) {
            // The Referer header is sent with the image request. shareUrl is set only once the
            // cover has downloaded and decoded as a bitmap. On error it keeps its previous value.
            OkHttpUtils.get().url(mHouseInfo.communityPicCover).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build()
                    .execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    shareUrl = mHouseInfo.communityPicCover;
                }
            });
        }
    }

    private void showShare1() {
        String baseUrl = PreferenceUtils.readStrConfig("base_url", mContext, "https://erp.example/AppErp/erp/");
        boolean isJinse=false;    //是否使用另一套分享文案
        // A base URL containing "jinse" switches to the second share text, which has no rating and
        // a fixed fee line.
        if (!TextUtils.isEmpty(baseUrl)&&baseUrl.contains("jinse")){
            isJinse=true;
        }
        int agentId = PreferenceUtils.readIntConfig("userid", mContext, 0);
        String shareLink = PreferenceUtils.readStrConfig("share_link", mContext) + mHouseInfo.getId() + "/a/" + agentId;
        // The price is read from the rendered text view, so it must be filled before sharing.
        // Example: "小区A\n3室2厅 89㎡ 300万\n综合评级: 4".
        String content = mHouseInfo.communityName + "\n" + mHouseInfo.getRoomType() + " " + mHouseInfo.getArchSquare() + "㎡ " + binding.txtPrice.getText().toString().trim();
        if (!isJinse){
            content = content + "\n" + "综合评级: " + mHouseInfo.getRateStar();
        }else {
            //内容替换
           content=mHouseInfo.communityName + "\n" + mHouseInfo.getRoomType() + " " +  mHouseInfo.getArchSquare() + "㎡ "+"\n"+"示例地产中介费1%";
        }
        // Stored for the share action. The default base URL applies only when no value was saved.
        contentPluss = content;
    }

}
