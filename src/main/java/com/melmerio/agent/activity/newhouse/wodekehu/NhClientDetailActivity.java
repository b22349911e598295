/*
 * Shows one new-house client's record, loaded by the id from the launching intent, and fills the
 * detail labels from it. It also offers the actions that work on that record: calling or revealing
 * the client's numbers, recording follow-ups, opening the report, look, subscribe and deal lists,
 * and messaging or dialling the assigned agents. init starts the record load and the option-list
 * load, and most handlers return early or depend on clientDetailData once the record has arrived.
 * A call request leaves state in bundle, isCall and calltrace. MyPhoneStateListener reads that
 * state when it sees the line go idle and opens the call-trace or follow-up screen. Child screens
 * report back through onActivityResult, and the CLIENT_JOINT broadcast also reloads the record.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.bargain.BargainListActivity;
import com.melmerio.agent.activity.client.JointClientActivity;
import com.melmerio.agent.activity.client.ReportErrorClientActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.genjin.DiscussTrackActivity;
import com.melmerio.agent.activity.genjin.LookHouseActivity;
import com.melmerio.agent.activity.genjin.NewHouseLookActivity;
import com.melmerio.agent.activity.genjin.TrackRecordActivity1;
import com.melmerio.agent.activity.newhouse.NewHouseBbjlActivity;
import com.melmerio.agent.activity.newhouse.NewHouseRgjlActivity;
import com.melmerio.agent.activity.newhouse.NewHouseXzbzActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.NewHouseCjjlActivity;
import com.melmerio.agent.activity.newhouse.daikanguanli.NewHouseDkjlActivity;
import com.melmerio.agent.adapter.NhMobileListAdapter;
import com.melmerio.agent.adapter.SupportGridviewApapter;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ClientCollectResult;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.NhClientDetailEntity;
import com.melmerio.agent.entity.Supporting;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Implements NhMobileListAdapter.EventCallBack so that taps on a row of the phone-number popup
 * arrive in callback(position, id), together with the id of the tapped view.
 */
public class NhClientDetailActivity extends BaseActivity implements View.OnClickListener, NhMobileListAdapter.EventCallBack {
    @ViewInject(R.id.im_nonet)
    private ImageView imNonet;
    @ViewInject(R.id.back)
    private ImageView back;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.uuid)
    private TextView uuid;
    @ViewInject(R.id.rg)
    private ImageView rg;
    @ViewInject(R.id.txtrg)
    private TextView txtrg;
    @ViewInject(R.id.cj)
    private ImageView cj;
    @ViewInject(R.id.v2)
    private View v2;
    @ViewInject(R.id.v3)
    private View v3;
    @ViewInject(R.id.track)
    private TextView track;
    @ViewInject(R.id.khzt)
    private TextView khzt;
    @ViewInject(R.id.khdj)
    private TextView khdj;
    @ViewInject(R.id.khly)
    private TextView khly;
    @ViewInject(R.id.fwyt)
    private TextView fwyt;
    @ViewInject(R.id.khbt)
    private TextView khbt;
    @ViewInject(R.id.khjd)
    private TextView khjd;
    @ViewInject(R.id.gfjg)
    private TextView gfjg;
    @ViewInject(R.id.chengshi)
    private TextView chengshi;
    @ViewInject(R.id.quyu)
    private TextView quyu;
    @ViewInject(R.id.yxlp)
    private TextView yxlp;
    @ViewInject(R.id.mianji)
    private TextView mianji;
    @ViewInject(R.id.huxing)
    private TextView huxing;
    @ViewInject(R.id.chaoxiang)
    private TextView chaoxiang;
    @ViewInject(R.id.zhuangxiu)
    private TextView zhuangxiu;
    @ViewInject(R.id.louceng)
    private TextView louceng;
    @ViewInject(R.id.wylx)
    private TextView wylx;
    @ViewInject(R.id.jzlx)
    private TextView jzlx;
    @ViewInject(R.id.jylx)
    private TextView jylx;
    @ViewInject(R.id.agentlistview)
    private NoScrollListView agentlistview;
    @ViewInject(R.id.maincontent)
    private LinearLayout maincontent;
    @ViewInject(R.id.edit)
    private ImageView edit;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.re_title)
    private RelativeLayout re_title;
    @ViewInject(R.id.report)
    private ImageView report;
    @ViewInject(R.id.call)
    private TextView call;
    @ViewInject(R.id.layoutbb)
    private LinearLayout layoutbb;
    @ViewInject(R.id.layoutdk)
    private LinearLayout layoutdk;
    @ViewInject(R.id.layoutrg)
    private LinearLayout layoutrg;
    @ViewInject(R.id.layoutcj)
    private LinearLayout layoutcj;
    @ViewInject(R.id.txtdk)
    private TextView txtdk;
    @ViewInject(R.id.v4)
    private View v4;
    @ViewInject(R.id.v1)
    private View v1;
    @ViewInject(R.id.dk)
    private ImageView dk;
    @ViewInject(R.id.cjsj)
    private TextView cjsj;
    @ViewInject(R.id.txtbb)
    private TextView txtbb;
    @ViewInject(R.id.yy)
    private ImageView yy;
    @ViewInject(R.id.rc)
    private ImageView rc;
    @ViewInject(R.id.wybb)
    private TextView wybb;
    @ViewInject(R.id.txt_operate)
    private TextView operate;
    @ViewInject(R.id.typetxt)
    private TextView typetxt;
    @ViewInject(R.id.waytxt)
    private TextView waytxt;
    @ViewInject(R.id.zys)
    private TextView zys;
    @ViewInject(R.id.listview_joint)
    private NoScrollListView listview_joint;//联合人
    @ViewInject(R.id.layout_joint)
    private LinearLayout layout_joint;
    @ViewInject(R.id.ll_joint)
    private LinearLayout ll_joint;
    private NewHouseRequest newHouseRequest;
    /**
     * Read from the "id" intent extra in init, with 0 when the extra is missing. It is sent as a
     * decimal string to the request and to most child screens.
     */
    private int clientID;
    /**
     * Current user id from the "userid" preference (0 if absent). sendMessage passes it as the
     * sender id.
     */
    private int sendId;
    private PopupWindow popWindowOper;
    /**
     * Null until the first successful getClientInfo, and replaced whole on each reload. Click
     * handlers that read it either check for null first or assume a load has finished.
     */
    private NhClientDetailEntity.Data clientDetailData;
    private PopupWindow popWindowSs;
    private ClientRequest clientRequest;
    private SafetyRequest safetyRequest;
    private PopupWindow popWindowTs;
    /**
     * Last risk record returned by Tishi. Ts, Ss and wyss all read it, so it must be set before
     * the appeal flow starts.
     */
    private DhzjTsEntity dhzjTsEntity;
    private CustomDialog.Builder builder;
    private TelephonyManager manager;
    private MyPhoneStateListener listener;
    private mBroadcastReceiver mBroadcastReceiver;
    private TrackRequest trackRequest;
    private List<ClientDetail.Data.TracesBean> list;
    private CallRequest callRequest;
    /**
     * Call-trace extras shared between call, showMobileDialog and MyPhoneStateListener. Whoever
     * starts CallTraceActivity with it sets it back to null.
     */
    private Bundle bundle;
    private PopupWindow popWindow;
    private SupportGridviewApapter SupportGridviewApapter;
    /**
     * Starts as an empty list so code that reads it never sees null.
     */
    private List<Supporting> supportingList = new ArrayList<>();
    String location = "";
    private AgentAdapter agentAdapter;
    private PopupWindow mAppointPopupWindow, mobilePopupWindow, mTrackPopupWindow;
    private ListView mobileListView;
    /**
     * Option lists used by the follow-up window. Filled by getOptionsData or, in init, from the
     * "common_option" preference.
     */
    private CommonOptions mCommonOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhclientdetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("客户详情");
        newHouseRequest = new NewHouseRequest(mContext);
        sendId = PreferenceUtils.readIntConfig("userid", mContext, 0);
        // A missing extra gives 0, which is still sent to the server as "0".
        clientID = getIntent().getIntExtra("id", 0);
        manager= (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        listener=new MyPhoneStateListener();
        clientRequest = new ClientRequest(mContext);
        callRequest = new CallRequest(mContext);
        LogUtil.d("zhoulin", "ClientID: " + clientID);
        // Without a connection neither request starts: only the no-network image is shown, and
        // clientDetailData stays null.
        if(OkHttpUtil.checkNet(NhClientDetailActivity.this)){
            getClientInfo();
            // The flag defaults to true, so with nothing stored the options are fetched from the
            // server. Only an explicit false reuses the copy that getOptionsData saved under
            // "common_option".
            if(PreferenceUtils.readBoolConfig("if_change_config",mContext,true)){
                getOptionsData();
            }else{
                mCommonOptions=PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
            }
        }else{
            imNonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void registerEvents() {
        report.setOnClickListener(this);
        ll_joint.setOnClickListener(this);
        back.setOnClickListener(this);
        operate.setOnClickListener(this);
        edit.setOnClickListener(this);

        // Opens the remarks screen with the public remark as "t1" and the private remark as "t2",
        // under request code 99.
        kybz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clientDetailData==null){
                    return;
                }
                Intent intent = new Intent(NhClientDetailActivity.this,NhClientBzActivity.class);
                intent.putExtra("t1",clientDetailData.description);
                intent.putExtra("t2",clientDetailData.description_private);
                startActivityForResult(intent,99);
            }
        });

        // When the options have not loaded yet, the first tap only starts getOptionsData; that
        // method does not open the window, so the user has to tap again after the response.
        track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCommonOptions==null){
                    getOptionsData();
                }else{
                    showTrackWindow();
                }
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMobilePop();
            }
        });
        // Request code 6. The child screen also gets the client name, so a loaded record is
        // required.
        layoutbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clientDetailData==null){
                    return;
                }
                Intent intent = new Intent(mContext,NewHouseBbjlActivity.class);
                intent.putExtra("id", "" + clientID);
                intent.putExtra("cname", clientDetailData.name);
                startActivityForResult(intent, 6);
            }
        });
        // Needs only clientID, so it works before the record has loaded. Request code 7.
        layoutdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseDkjlActivity.class);
                intent.putExtra("id", "" + clientID);
                startActivityForResult(intent, 7);
            }
        });
        // Started without a result code, so returning from it does not reload this screen.
        layoutrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseRgjlActivity.class);
                intent.putExtra("id", "" + clientID);
                startActivity(intent);
            }
        });
        layoutcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseCjjlActivity.class);
                intent.putExtra("id", "" + clientID);
                startActivity(intent);
            }
        });
        // This form takes the id under "cid" rather than "id", plus the client name.
        wybb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clientDetailData==null){
                    return;
                }
                Intent intent = new Intent(NhClientDetailActivity.this, NewHouseXzbzActivity.class);
                intent.putExtra("cid", "" + clientID);
                intent.putExtra("cname", clientDetailData.name);
                startActivity(intent);
            }
        });

        // Any "CLIENT_JOINT" broadcast reloads the record. onDestroy unregisters the receiver.
        mBroadcastReceiver = new mBroadcastReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("CLIENT_JOINT");
        // From Android O the overload that takes flags is used, and RECEIVER_EXPORTED lets
        // broadcasts from outside the app reach the receiver. Older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            registerReceiver(mBroadcastReceiver,intentFilter,RECEIVER_EXPORTED);
        }else{
            registerReceiver(mBroadcastReceiver,intentFilter);
        }
    }

    /**
     * 展示电话
     */
    private void showMobilePop() {
        // Nothing opens until the record has loaded, because both the rows and the permission
        // flags come from it.
        if (clientDetailData == null) {
            return;
        }
        // The popup and its list view are built once and then reused; later opens only resize the
        // list and refresh its rows.
        if (mobilePopupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_mobile, null, false);
            mobilePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
            View blank = contentView.findViewById(R.id.blank);
            mobileListView=(ListView)contentView.findViewById(R.id.mobileList);

            View.OnClickListener closePopClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideMobilePop();
                }
            };
            cancle.setOnClickListener(closePopClickListener);
            blank.setOnClickListener(closePopClickListener);
            mobilePopupWindow.setAnimationStyle(R.style.AnimationPop);
            mobilePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mobilePopupWindow.setFocusable(true);
        }
        //更新LV高度
        if (clientDetailData.mobiles.size()<4){
            ViewGroup.LayoutParams params = mobileListView.getLayoutParams();
            params.height =400;
            mobileListView.setLayoutParams(params);
        }else{
            ViewGroup.LayoutParams params = mobileListView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mobileListView.setLayoutParams(params);
        }
        // The permission flags are handed over only when the adapter is first built. Later opens
        // replace the rows but keep the flags from the first load.
        if (this.mobileListAdapter == null) {
            // 排除空的电话
            List<Mobile> list = new ArrayList<>();
            for (Mobile m : clientDetailData.mobiles) {
                // Entries whose number is empty or exactly "0" are left out, both here and in the
                // refresh branch below.
                if (!TextUtils.isEmpty(m.mobile) && !"0".equals(m.mobile)) {
                    list.add(m);
                }
            }
            mobileListAdapter = new NhMobileListAdapter(mContext, clientDetailData.permissions.if_view_mobile, clientDetailData.permissions.if_mobile, list);
            mobileListView.setAdapter(mobileListAdapter);
            mobileListAdapter.setEventCallBack(this);
        } else {
            mobileListAdapter.getDataSource().clear();
            for (Mobile m : clientDetailData.mobiles) {
                if (!TextUtils.isEmpty(m.mobile) && !"0".equals(m.mobile)) {
                    mobileListAdapter.getDataSource().add(m);
                }
            }
            mobileListAdapter.notifyDataSetChanged();
        }
        // Anchored under the title bar rather than at the bottom of the window.
        mobilePopupWindow.showAsDropDown(re_title);
    }

    /**
     * 操作
     */
    private void moreOperate() {
        // Any earlier menu is closed and a new one is inflated on each call, so its listeners
        // always close over the current record.
        dissmissOperWindow();
        View vp = View.inflate(this, R.layout.popwindow_more_operation1, null);
        LinearLayout cf = (LinearLayout) vp.findViewById(R.id.cliento);
        TextView editclient = (TextView) vp.findViewById(R.id.edit_client);
        TextView baocuo = (TextView) vp.findViewById(R.id.baocuo);
        TextView chengjiao = (TextView) vp.findViewById(R.id.chengjiao);
        View blank = (View) vp.findViewById(R.id.blank);
        TextView cancle = (TextView) vp.findViewById(R.id.cancle);
        // The deal entry is hidden, so its listener below cannot fire from this menu.
        chengjiao.setVisibility(View.GONE);
        vp.measure(0, 0);
        int width = vp.getMeasuredWidth();
        int height = vp.getMeasuredHeight();
        editclient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                // Request code 1: when the edit screen returns result 1, the record reloads and
                // result 1 is passed on to this screen's caller.
                startActivityForResult(new Intent(mContext, AddClientNhActivity1.class).putExtra("data",clientDetailData),1);
            }
        });
        chengjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BargainListActivity.class));
            }
        });
        baocuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                if(clientDetailData==null){
                    return;
                }
                // Same launch as the report icon in onClick, with request code 4. A result of 2
                // shows the returned message.
                startActivityForResult(new Intent(mContext, ReportErrorClientActivity.class)
                        .putExtra("id", clientID)
                        .putExtra("uuid", clientDetailData.uuid)
                        .putExtra("name", clientDetailData.name), 4);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        // The constructor made the window focusable; this call sets it back to not focusable.
        popWindowOper.setFocusable(false);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the field to null after dismissing, so the next moreOperate builds a fresh window
     * instead of reusing this one.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Opens the joint-follower screen with the record's id and uuid; nothing happens until
            // the record has loaded.
            case R.id.ll_joint://联合跟进人
                if(clientDetailData==null){
                    return;
                }
                startActivity(new Intent(NhClientDetailActivity.this, JointClientActivity.class)
                        .putExtra("client_id", clientDetailData.id)
                        .putExtra("client_uuid", clientDetailData.uuid));
                break;
            case R.id.txt_operate:
                moreOperate();
                break;
            case R.id.report:
                if(clientDetailData==null){
                    return;
                }
                startActivityForResult(new Intent(mContext, ReportErrorClientActivity.class)
                        .putExtra("id", clientID)
                        .putExtra("uuid", clientDetailData.uuid)
                        .putExtra("name", clientDetailData.name), 4);
                break;
            // Same behaviour as the track listener set in registerEvents: fetch the options first,
            // or show the window if they are present.
            case R.id.track:
                // 记录客户跟进
                if(mCommonOptions==null){
                    getOptionsData();
                }else{
                    showTrackWindow();
                }
                break;
            case R.id.call:
                showMobilePop();
                break;
            case R.id.cb_collect1:
                collect();
                break;
            case R.id.layout_track:
                // Request code 2: when the track-record screen returns result code 2, the record
                // reloads.
                startActivityForResult(new Intent(mContext, TrackRecordActivity1.class).putExtra("sponsor", "clients").putExtra("client_id", clientDetailData.id).putExtra("from",2).putExtra("type","")
                        , 2);
                break;
        }
    }

    /**
     * Toggles the favourite state on the server. setResult(3) tells the caller that the favourite
     * state changed when the reply text contains either the added-to-favourites or the
     * removed-from-favourites wording.
     */
    public void collect() {
        clientRequest.collectClient(clientDetailData.id, ClientCollectResult.class, new OkHttpCallback<ClientCollectResult>() {
            @Override
            public void onResponse(HttpResponse<ClientCollectResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.data.message);
                    // AlertToast above has already shown the message, even when it is null; this
                    // null check only guards the contains calls.
                    if(httpResponse.result.data.message!=null){
                        if(httpResponse.result.data.message.contains("收藏成功")||httpResponse.result.data.message.contains("取消收藏")){
                            setResult(3);
                        }
                    }


                } else {
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override

            public void onFailure(Call call, IOException e) {
                AlertToast(e.getMessage());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("zhoulin", "requestCode:  " + requestCode + "  resultCode:  " + resultCode);

        // Request codes map to child screens: 1 edit, 2 track record, 3 follow-up entry, 4 error
        // report. Each acts only on the result code that child sets. Example: requestCode 3 with
        // resultCode 2 reloads, while requestCode 3 with resultCode 1 does nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    getClientInfo();
                    // Passes result 1 on so that the screen which opened this one also learns the
                    // client was edited.
                    setResult(resultCode);
                }
                break;
            case 2:
                if (resultCode == 2) {
                    getClientInfo();
                }
                break;
            case 3:
                if (resultCode == 2) {
                    getClientInfo();
                }
                break;
            case 4:
                if (resultCode == 2) {
                    // Assumes the report screen put a "message" extra on its result intent.
                    AlertToastView(R.mipmap.icon_tick, data.getStringExtra("message"));
                }
                break;
        }

    }

    private void getClientInfo() {
        // Both callbacks hide the progress dialog, so a request that ends in any way does not
        // leave it showing.
        showProgressDialog();
        newHouseRequest.getNhClientDetail("" + clientID, NhClientDetailEntity.class, new OkHttpCallback<NhClientDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<NhClientDetailEntity> httpResponse) {
                hideProgressDialog();
                // When checkCode rejects the body, the method returns without any toast of its own
                // and clientDetailData keeps its previous value.
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    return;
                }
                if (httpResponse.response.code() == 200) {
                    // The record is stored before initData runs, because initData and every click
                    // handler read the field.
                    clientDetailData = httpResponse.result.data;
                    initData();
                } else {
                    AlertToast(getString(R.string.network_error));
                    // A failed load hides the main content, so stale or empty labels are not
                    // shown.
                    maincontent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it exactly equals the network-unavailable
                // message; any other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                maincontent.setVisibility(View.GONE);
            }
        });
    }
@ViewInject(R.id.kybz)
private TextView kybz;//客源备注
    /**
     * Writes every label from clientDetailData and runs after each successful load. Most text
     * fields fall back to the "none" placeholder when empty, but the range fields below keep their
     * old text when no branch matches.
     */
    private void initData() {
        if (!TextUtils.isEmpty(clientDetailData.name)) {
            name.setText(clientDetailData.name);
        }else {
            name.setText("暂无");
        }

        if (!TextUtils.isEmpty(clientDetailData.uuid)) {
            uuid.setText("客源编号：" + clientDetailData.uuid);
        }else {
            uuid.setText("客源编号：暂无");
        }
        // Only a present look record switches the icon to the selected image. The label shows the
        // first 10 characters of received_at, or the placeholder.
        if (clientDetailData.look!= null) {
            /**
             * 带看
             */
            dk.setImageResource(R.mipmap.select);
            if (!TextUtils.isEmpty(clientDetailData.look.received_at)) {
                txtdk.setText(initDate(clientDetailData.look.received_at));
            }else{
                txtdk.setText("暂无");
            }
        } else {
            dk.setImageResource(R.mipmap.unselect);
            txtdk.setText("暂无");
        }
        // Unlike the look, subscribe and contract stages, the report stage changes only its date
        // label and not an icon.
        if(clientDetailData.report!=null){
            /**
             * 报备详情
             */
            if (!TextUtils.isEmpty(clientDetailData.report.created_at)) {
                txtbb.setText(initDate(clientDetailData.report.created_at));
            }else{
                txtbb.setText("暂无");
            }

        }else{
            txtbb.setText("暂无");
        }

        if (clientDetailData.subscribe!= null) {
            /**
             * 认购
             */
            rg.setImageResource(R.mipmap.select);
            if (!TextUtils.isEmpty(clientDetailData.subscribe.confirmed_at)) {
                txtrg.setText(initDate(clientDetailData.subscribe.confirmed_at));
            }else{
                txtrg.setText("暂无");
            }

        } else {
            rg.setImageResource(R.mipmap.unselect);
            txtrg.setText("暂无");
        }
        /**
         * 成交
         */
        if (clientDetailData.contract != null) {
            cj.setImageResource(R.mipmap.select);
        } else {
            cj.setImageResource(R.mipmap.unselect);
        }
        // The transaction type label is fixed to "new house" for every client on this screen.
        jylx.setText("新房");
        if(!TextUtils.isEmpty(clientDetailData.client_status)){
            khzt.setText(clientDetailData.client_status);
        }else{
            khzt.setText("暂无");
        }

        if(!TextUtils.isEmpty(clientDetailData.client_level)){
            khdj.setText(clientDetailData.client_level);
        }else{
            khdj.setText("暂无");
        }
        if(!TextUtils.isEmpty(clientDetailData.come_from)){
            khly.setText(clientDetailData.come_from);
        }else{
            khly.setText("暂无");

        }
        if(!TextUtils.isEmpty(clientDetailData.purpose)){
            fwyt.setText(clientDetailData.purpose);
        }else{
            fwyt.setText("暂无");
        }

        if(!TextUtils.isEmpty(clientDetailData.purpose)){
            fwyt.setText(clientDetailData.purpose);
        }else{
            fwyt.setText("暂无");
        }

        // Each true tag adds its label followed by the list separator "、", and the trailing
        // separator is kept. Example: a and s true gives "全款、地铁房、". No tags gives an empty label.
        String khbtTxt="";

        if(clientDetailData.client_tags!=null){
            if(clientDetailData.client_tags.a){
                khbtTxt+="全款"+"、";
            }
            if(clientDetailData.client_tags.u){
                khbtTxt+="急切"+"、";
            }
            if(clientDetailData.client_tags.e){
                khbtTxt+="学区房"+"、";
            }
            if(clientDetailData.client_tags.s){
                khbtTxt+="地铁房"+"、";
            }
        }


        khbt.setText(khbtTxt);

        if(!TextUtils.isEmpty(clientDetailData.stage)){
            khjd.setText(clientDetailData.stage);
        }else{
            khjd.setText("暂无");

        }

        // Three cases for the price range: both bounds give "f~t万", only t gives "t万以下", only f
        // gives "f万以上". Example: f="100", t="200" gives "100~200万". A null range or two empty
        // bounds matches no branch and leaves the previous text.
        if (clientDetailData.price_range != null && !TextUtils.isEmpty(clientDetailData.price_range.f) && !TextUtils.isEmpty(clientDetailData.price_range.t)) {
            gfjg.setText(clientDetailData.price_range.f + "~" + clientDetailData.price_range.t + "万");
        } else if (clientDetailData.price_range != null && TextUtils.isEmpty(clientDetailData.price_range.f) && !TextUtils.isEmpty(clientDetailData.price_range.t)) {
            gfjg.setText(clientDetailData.price_range.t + "万以下");
        } else if (clientDetailData.price_range != null && !TextUtils.isEmpty(clientDetailData.price_range.f) && TextUtils.isEmpty(clientDetailData.price_range.t)) {
            gfjg.setText(clientDetailData.price_range.f + "万以上");
        }


        if(!TextUtils.isEmpty(clientDetailData.city_name)){
            chengshi.setText(clientDetailData.city_name);
        }else{
            chengshi.setText("暂无");
        }
        // Set without an empty check, so no placeholder is shown when district_names is empty.
        quyu.setText(clientDetailData.district_names);

        if(!TextUtils.isEmpty(clientDetailData.community_titles)){
            yxlp.setText(clientDetailData.community_titles);
        }else{
            yxlp.setText("暂无");
        }

        // Same three-case pattern as the price, with area units. Example: f empty and t="90" gives
        // "90平方以下".
        if (clientDetailData.archsqure_range != null && !TextUtils.isEmpty(clientDetailData.archsqure_range.f) && !TextUtils.isEmpty(clientDetailData.archsqure_range.t)) {
            mianji.setText(clientDetailData.archsqure_range.f + "~" + clientDetailData.archsqure_range.t + "平方");
        } else if (clientDetailData.archsqure_range != null && TextUtils.isEmpty(clientDetailData.archsqure_range.f) && !TextUtils.isEmpty(clientDetailData.archsqure_range.t)) {
            mianji.setText(clientDetailData.archsqure_range.t + "平方以下");
        } else if (clientDetailData.archsqure_range != null && !TextUtils.isEmpty(clientDetailData.archsqure_range.f) && TextUtils.isEmpty(clientDetailData.archsqure_range.t)) {
            mianji.setText(clientDetailData.archsqure_range.f + "平方以上");
        }
        String structxt = "";

        // Only the room-count part r of the structure is used. If it is missing or both of its
        // bounds are empty, the label is cleared to an empty string.
        if (clientDetailData.structure != null && clientDetailData.structure.r != null) {

            if (!TextUtils.isEmpty(clientDetailData.structure.r.f) && !TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                structxt = clientDetailData.structure.r.f + "~" + clientDetailData.structure.r.t + "房";
            } else if (TextUtils.isEmpty(clientDetailData.structure.r.f) && !TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                structxt = clientDetailData.structure.r.t + "房以下";
            } else if (!TextUtils.isEmpty(clientDetailData.structure.r.f) && TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                structxt = clientDetailData.structure.r.f + "房以上";
            }
        }
        huxing.setText(structxt);

        String chaoxiangxt = "";
        if(clientDetailData.direction!=null && clientDetailData.direction.size()>0){
            for (String s:clientDetailData.direction) {
                chaoxiangxt=chaoxiangxt+s+"、";
            }
        }
        // The trailing separator is cut by dropping the last character. Example: ["南","北"] builds
        // "南、北、" and shows "南、北". An empty or null list shows the placeholder.
        chaoxiang.setText(chaoxiangxt.length()>0?chaoxiangxt.substring(0,chaoxiangxt.length()-1):"暂无");


        String zxtxt = "";
        if(clientDetailData.decoration_level!=null && clientDetailData.decoration_level.size()>0){
            for (String s:clientDetailData.decoration_level) {
                zxtxt=zxtxt+s+"、";
            }
        }
        zhuangxiu.setText(zxtxt.length()>0?zxtxt.substring(0,zxtxt.length()-1):"暂无");

        String loucengtxt = "";
        // Same three-case pattern for floors. Example: f="5" and t empty gives "5层以上". A null
        // range gives an empty label.
        if (clientDetailData.floor_range != null) {
            if (!TextUtils.isEmpty(clientDetailData.floor_range.f) && !TextUtils.isEmpty(clientDetailData.floor_range.t)) {
                loucengtxt = clientDetailData.floor_range.f + "~" + clientDetailData.floor_range.t + "层";
            } else if (TextUtils.isEmpty(clientDetailData.floor_range.f) && !TextUtils.isEmpty(clientDetailData.floor_range.t)) {
                loucengtxt = clientDetailData.floor_range.t + "层以下";
            } else if (!TextUtils.isEmpty(clientDetailData.floor_range.f) && TextUtils.isEmpty(clientDetailData.floor_range.t)) {
                loucengtxt = clientDetailData.floor_range.f + "层以上";
            }
        }
        louceng.setText(loucengtxt);



        if(!TextUtils.isEmpty(clientDetailData.community_type)){
            wylx.setText(clientDetailData.community_type);
        }else{
            wylx.setText("暂无");

        }

        String jzlx1 = "";
        if (clientDetailData.arch_type != null && clientDetailData.arch_type.size() > 0) {
            for (String s : clientDetailData.arch_type) {
                jzlx1 += s + "、";
            }
        }
        // The building-type list is joined with the same separator-trimming rule as the
        // orientation and decoration lists.
        jzlx.setText(jzlx1.length() > 0 ? jzlx1.substring(0, jzlx1.length() - 1) : "暂无");


        // A new adapter is made on every load, so the agent rows always reflect the newest
        // assigner list. A null list gives zero rows.
        agentAdapter = new AgentAdapter(this, clientDetailData.assigner);
        agentlistview.setAdapter(agentAdapter);


    }

    private String initDate(String date) {
        // Strings longer than 10 characters are cut to their first 10. Example: a 19-character
        // timestamp keeps characters 0–9. Null, empty or short strings are returned unchanged.
        return !TextUtils.isEmpty(date) && (date.length() > 10 )? date.substring(0, 10) : date;
    }



    /**
     * 展示跟进框
     */
    private void showTrackWindow() {
        // The bundle carries the client id, uuid and category, and gets more keys when an item is
        // chosen.
        Bundle bundle = new Bundle();
        bundle.putString("clientId", clientDetailData.id + "");
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        // The window, its list adapter and its item listener are created only on the first call.
        // The listed types therefore come from the options present at that moment, and the item
        // listener writes into the bundle made during that first call.
        if (mTrackPopupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
            ListView trackList = (ListView) contentView.findViewById(R.id.trackList);
            trackList.setAdapter(new TrackTypeListAdapter(mContext, mCommonOptions.options.client_trace_type_for_add));
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            View blank = contentView.findViewById(R.id.view_blank);
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The type code picks the screen: "DK" goes to LookHouseActivity, "CS" to
                    // DiscussTrackActivity, "XFDK" to NewHouseLookActivity, and anything else to
                    // CommonTrackActivity. Every branch uses request code 3, so a result of 2
                    // reloads the record.
                    if ("DK".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        // 带看
                        bundle.putString("type", "DK");
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putInt("flag", 0);
                        startActivityForResult(new Intent(mContext, LookHouseActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("CS".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        // 磋商
                        bundle.putString("type", "CS");
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", clientDetailData.name);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        startActivityForResult(new Intent(mContext, DiscussTrackActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("XFDK".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        // 新房带看
                        bundle.putString("type", clientDetailData.type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("id", clientID + "");
                        bundle.putString("uuid", clientDetailData.uuid);
                        startActivityForResult(new Intent(mContext, NewHouseLookActivity.class).putExtra("bundle", bundle), 3);
                    } else {
                        bundle.putString("type", mCommonOptions.options.client_trace_type_for_add.get(position).type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", clientDetailData.name);
                        startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    }
                    // The window closes after the child screen has been launched, for every
                    // branch.
                    hideTrackWindow();
                }
            });
            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mTrackPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses but keeps the field, so the same window is shown again by showTrackWindow.
     */
    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * A dialog that cannot be cancelled and has a single confirm button. It is used to show server
     * or permission messages.
     */
    private void showAlernDialog(String msg) {
        builder = new CustomDialog.Builder(mContext).setTitle("提示")
                .setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Created in showMobilePop and reused afterwards. callback, Ss and lookMobile read the
     * selected row from it.
     */
    private NhMobileListAdapter mobileListAdapter;

    private void hideMobilePop() {
        if (mobilePopupWindow != null && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    @Override
    public void callback(int position, int id) {
        // The number popup closes before any action, so a dialog or risk popup opened below does
        // not sit behind it.
        hideMobilePop();
        switch (id) {
            case R.id.call:
                Mobile mobile=mobileListAdapter.getItem(position);
                // With the safety flag on, numbers whose isSafety is false go to the risk popup
                // instead of being called. Numbers with isSafety true, and all numbers when the
                // flag is off, need both the client-level if_mobile permission and the number's
                // own if_call. Otherwise the server's permission message is shown.
                if (OkHttpUtil.isHasSafety) {
                    if(mobile.isSafety){
                        if(clientDetailData.permissions.if_mobile&&mobile.if_call){
                            call(mobile);
                        }else{
                            showAlernDialog(clientDetailData.permissions.if_mobile_message);
                        }
                    }else{
                        Tishi(mobile);
                    }
                }else{
                    if(clientDetailData.permissions.if_mobile&&mobile.if_call){
                        call(mobile);
                    }else{
                        showAlernDialog(clientDetailData.permissions.if_mobile_message);
                    }
                }

                break;
            case R.id.see:
                // lookMobile takes the number from the adapter's getPositionItem, not from the
                // position passed in here.
                lookMobile();
                break;
        }
    }

    /**
     * Loads the risk record for the tapped number. The popup opens only on HTTP 200. A failure
     * shows the network error, and dhzjTsEntity keeps its previous value.
     */
    private void Tishi(Mobile m){
        showProgressDialog();
        // Sends the client id as a string together with the tapped number's client_phone_id.
        clientRequest.ts(clientID+"", m.client_phone_id,DhzjTsEntity.class, new OkHttpCallback<DhzjTsEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjTsEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if(httpResponse.response.code()==200){
                    dhzjTsEntity=httpResponse.result;
                    Ts();
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    /**
     * Also sets the field to null, so Ts always builds a new popup.
     */
    private void dissmissTsWindow() {
        if (popWindowTs != null && popWindowTs.isShowing()) {
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }

    /**
     * Builds the risk popup from dhzjTsEntity. The level, status, range and reason labels stay as
     * laid out when the record or its safetyCaller is missing.
     */
    private void Ts() {
        dissmissTsWindow();
        View vp = View.inflate(this, R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) vp.findViewById(R.id.cancle);
        TextView fxdj = (TextView) vp.findViewById(R.id.fxdj);
        TextView dhzt = (TextView) vp.findViewById(R.id.dhzt);
        TextView jbzq = (TextView) vp.findViewById(R.id.jbzq);
        TextView jbsm = (TextView) vp.findViewById(R.id.jbsm);
        TextView wyss = (TextView) vp.findViewById(R.id.wyss);
        TextView wzdl = (TextView) vp.findViewById(R.id.wzdl);
        // The close icon is hidden, so the popup is left through the appeal or dismiss buttons.
        cancle.setVisibility(View.GONE);
        View blank = (View) vp.findViewById(R.id.view_blank1);
        vp.measure(0, 0);
        if(dhzjTsEntity!=null&&dhzjTsEntity.data!=null&&dhzjTsEntity.data.safetyCaller!=null){
            // Only "high" and "middle" map to high and middle; any other level, including null,
            // shows low.
            if("high".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("高");
            }else if("middle".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("中");
            }else {
                fxdj.setText("低");
            }
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);
        }
        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dhzjTsEntity!=null&&dhzjTsEntity.data!=null&&dhzjTsEntity.data.safetyCaller!=null&&dhzjTsEntity.data.safetyCaller.action!=null){
                    // apply_status "0" with do_apply true closes this popup and opens the appeal
                    // form. "0" without do_apply shows a no-permission toast. Any other status
                    // shows no-permission when do_apply is false, or already-appealed when it is
                    // true. With no action object the tap does nothing.
                    if("0".equals(dhzjTsEntity.data.safetyCaller.apply_status)){
                        if(dhzjTsEntity.data.safetyCaller.action.do_apply){
                            dissmissTsWindow();
                            Ss();
                        }else {
                            AlertToast("您没有申诉权限");
                        }
                    }else{
                        if(!dhzjTsEntity.data.safetyCaller.action.do_apply){
                            AlertToast("您没有申诉权限");
                        }else{
                            AlertToast("您已经申诉过了");
                        }

                    }
                }
            }
        });
        wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();
            }
        });
        // The empty listener takes taps on the blank area, so tapping there does not close this
        // popup.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        popWindowTs = new PopupWindow(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the field to null so the next Ss builds a new form.
     */
    private void dissmissWyssWindow() {
        if (popWindowSs != null && popWindowSs.isShowing()) {
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }

    /**
     * The appeal form for lifting a call block. It is filled from the record's uuid and from the
     * adapter's currently selected number, whose phone goes through setXingMobile before display.
     */
    private void Ss() {
        dissmissWyssWindow();
        View vp = View.inflate(this, R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) vp.findViewById(R.id.cancle);
        TextView bh = (TextView) vp.findViewById(R.id.bh);
        TextView fybh = (TextView) vp.findViewById(R.id.fybh);
        TextView lxr = (TextView) vp.findViewById(R.id.lxr);
        TextView lxdh = (TextView) vp.findViewById(R.id.lxdh);
        TextView sslx = (TextView) vp.findViewById(R.id.sslx);
        EditText sssm=(EditText) vp.findViewById(R.id.sssm);
        TextView qx=(TextView) vp.findViewById(R.id.qx);
        TextView tj=(TextView) vp.findViewById(R.id.tj);
        cancle.setVisibility(View.GONE);
        View blank = (View) vp.findViewById(R.id.view_blank1);
        vp.measure(0, 0);
        bh.setText("客源编号");
        fybh.setText(clientDetailData.uuid);
        lxr.setText(mobileListAdapter.getPositionItem().username);
        lxdh.setText(setXingMobile(mobileListAdapter.getPositionItem().phone));
        // The appeal type is fixed: the label is set to the lift-block wording, and the form has
        // no other choice.
        sslx.setText("解除禁拨");
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });

        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Submission needs a non-empty description. The text is not trimmed, so spaces
                    // alone pass.
                    if(TextUtils.isEmpty(sssm.getText().toString())){
                        AlertToast("请填写申诉说明");
                    }else{
                        // The form closes before the request starts. If the request fails, the
                        // description the user typed is lost.
                        dissmissWyssWindow();
                        wyss(sssm.getText().toString());
                    }
            }
        });
        // As in Ts, taps on the blank area are swallowed and do not close the form.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });



        popWindowSs = new PopupWindow(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);
        popWindowSs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    private void wyss(String str){
        safetyRequest = new SafetyRequest(mContext);
        showProgressDialog();
        // Appeals against the safetyCaller id of the risk record loaded last by Tishi, which is
        // still stored in dhzjTsEntity.
        safetyRequest.wyss(str,dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if(httpResponse.response.code()==200){
                    // The server's message is shown only when data is present. Non-200 replies
                    // only hide the progress dialog.
                    if(httpResponse.result.data!=null){
                        AlertToast(httpResponse.result.data.message);
                    }
                    if (httpResponse.result.code==1000){

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });

    }

    private void call(Mobile mobile) {
        showProgressDialog();
        // Asks the server to set up a call from the client id to the chosen number's
        // client_phone_id. The reply decides between a callback to the agent's phone and a number
        // for the agent to dial.
        clientRequest.call(clientDetailData.id, mobile.client_phone_id, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    CallResponse callResponse = httpResponse.result;
                    // Code 1001 in either the code or status_code field means the call was
                    // refused. The message is shown and no bundle is built.
                    if (httpResponse.result.code == 1001 || httpResponse.result.status_code == 1001) {
                        // 显示错误信息
                        AlertToast(httpResponse.result.message);
                    } else {
                        // The bundle records the call target and the server's order and call ids
                        // for the trace screen.
                        bundle = new Bundle();
                        bundle.putString("toable_type", "clients");
                        bundle.putString("toable_id",clientDetailData.id+"");
                        bundle.putString("orderId", callResponse.orderId);
                        bundle.putString("callId", callResponse.callSid);
                        if (null != callResponse) {
                            /**
                             * 判断是否为手机回拨
                             * two_way --> 手机 --> 客户
                             */
                            if(!TextUtils.isEmpty(callResponse.mode)&&callResponse.mode.equals("two_way")){
                                AlertToastLong("正在回拨，请耐心等待...");
                                startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                                bundle = null;
                                isCall = true;
                            }else{
                                // In the other modes the agent confirms the displayed number.
                                // Confirm opens the trace screen and then the dialer with
                                // caller_show; cancel withdraws the call on the server by its call
                                // sid.
                                showDialog(callResponse.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                                        bundle = null;
                                        isCall = true;
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + callResponse.caller_show));
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        cancelCall(callResponse.callSid);
                                    }
                                },false);
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Tells the server to withdraw a prepared call. The reply only hides the progress dialog; no
     * success or error is shown.
     */
    private void cancelCall(String callSid) {
        showProgressDialog();
        callRequest.callCancel(callSid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void lookMobile() {
        showProgressDialog();
        // Reveals the number of the adapter's currently selected row. Code 1000 opens the number
        // dialog; any other code shows the server message in an alert.
        clientRequest.lookMobile(clientDetailData.id, mobileListAdapter.getPositionItem().client_phone_id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if(httpResponse.result.code==1000){
                        showMobileDialog(httpResponse.result, mobileListAdapter.getPositionItem());
                    }else {
                        showAlernDialog(httpResponse.result.message);
                    }

                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 1 means no follow-up is pending. showMobileDialog copies if_trace here when the agent dials,
     * and MyPhoneStateListener opens the follow-up on idle when the value is 0, then resets it to
     * 1.
     */
    private int calltrace=1;
    /**
     * Shows the revealed number with its view count. When if_trace is 0 the follow-up screen opens
     * on either button. Example: if_trace 0 and "call" opens the follow-up, then the dialer, and
     * sets calltrace to 0. If the listener later reports idle, it opens the follow-up again and
     * resets calltrace to 1.
     */
    public void showMobileDialog(final LookMobileResponse httpResponse, final Mobile mobile) {
        CallMobileDialog.Builder dialog = new CallMobileDialog.Builder(mContext);
        dialog.setTimes(httpResponse.view_times+"");
        dialog.setName(mobile.username);
        dialog.setMobile(mobile.phone);
        dialog.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(httpResponse.if_trace==0){
                    goToTrack();
                }
                // The bundle gets empty order and call ids because no server call was made, and
                // isCall is not set on this path.
                bundle = new Bundle();
                bundle.putString("toable_type", "clients");
                bundle.putString("toable_id",clientDetailData.id+"");
                bundle.putString("orderId", "");
                bundle.putString("callId", "");
                // ACTION_DIAL only fills the dialer with the number; the agent still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile.phone));
                mContext.startActivity(intent);
                calltrace=httpResponse.if_trace;
                LogUtil.i("sunhao","if_trace="+calltrace);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(httpResponse.if_trace==0){
                    goToTrack();
                }
            }
        });
        dialog.create().show();
    }

    /**
     * Opens the common follow-up form with the fixed view-phone type "CKDH". It starts without a
     * result code, so finishing it does not reload the record.
     */
    private void goToTrack() {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", clientDetailData.id + "");
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Fetches the option lists, keeps them in mCommonOptions and saves them under "common_option"
     * for later init calls. It does not open the track window and does not touch the
     * "if_change_config" flag.
     */
    private void getOptionsData() {
        OkHttpCallback callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                // A null response or body leaves mCommonOptions as it was, so the next track tap
                // fetches again.
                if (httpResponse != null && httpResponse.result != null) {
                    final CommonOptions data = httpResponse.result;
                    mCommonOptions = data;
                    PreferenceUtils.writeObjectConfig("common_option",data,mContext);
                    CommonOptions.Options opt=data.options;

                }
            }

            @Override

            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        };
        String token= PreferenceUtils.readStrConfig("token",mContext,"");
        // The request sends the token stored under the "token" preference.
        new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, callback);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in registerEvents; the null check covers the case
        // where registerEvents never ran.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }



    /**
     * The message popup is built only when the field is null. Its listener closes over the
     * receveId of that build. dissmissPopWindow sets the field to null, so an open after a button
     * dismissal builds a new popup bound to the new id.
     */
    private void showPopWindow(final String receveId) {
        if (popWindow == null) {
            View vp = getLayoutInflater().inflate(R.layout.layout_sendmessage, null);

            popWindow = new PopupWindow(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView cancel = vp.findViewById(R.id.cancel);
            TextView send = vp.findViewById(R.id.send);
            View blank = vp.findViewById(R.id.view_blank);
            final EditText editText = (EditText) vp.findViewById(R.id.input);
            // Requests the soft keyboard for the input box; together with ADJUST_RESIZE below the
            // popup stays above the keyboard.
            showInputMethodDelayed(editText);
            View.OnClickListener toMessageListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Send requires trimmed text that is not empty. Cancel and the blank area only
                    // close the popup.
                    if (view.getId() == R.id.send) {
                        // 发送消息
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            NhClientDetailActivity.this.AlertToast("请输入内容");
                            return;
                        }
                        dissmissPopWindow();
                        sendMessage(receveId, editText.getText().toString().trim());
                    } else {
                        dissmissPopWindow();
                    }
                }
            };
            cancel.setOnClickListener(toMessageListener);
            send.setOnClickListener(toMessageListener);
            blank.setOnClickListener(toMessageListener);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        }
        popWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * receiver_id must be a decimal integer string, because Integer.parseInt throws on anything
     * else. AgentAdapter only passes ids that are not empty and not "0".
     */
    private void sendMessage(String receiver_id, String info) {
        showProgressDialog();
        MsgRequest params = new MsgRequest(mContext);
        params.repleyContactMsg(Integer.parseInt(receiver_id), info, sendId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    // The server's message is shown for every 200 reply, whatever its code.
                    AlertToast(httpResponse.result.message);

                    if (httpResponse.result.code == 1000) {

                    }


                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override

            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Lists the agents assigned to the client. Each row has an avatar, store, name and category,
     * plus buttons to message the agent through showPopWindow or open the dialer with their
     * number.
     */
    public class AgentAdapter extends BaseAdapter {
        private Context context;
        private List<NhClientDetailEntity.Data.Assigner> list;

        public AgentAdapter(Context context, List<NhClientDetailEntity.Data.Assigner> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null assigner list counts as empty instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Standard holder pattern: views are looked up once per inflated row and reused when
            // the list recycles the row.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_person_clientdetail, null);

                holder.circleImageView = (CircleImageView) view.findViewById(R.id.avatar);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.store = (TextView) view.findViewById(R.id.store);
                holder.category = (TextView) view.findViewById(R.id.category);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.msg = (ImageView) view.findViewById(R.id.msg);
                holder.phone = (ImageView) view.findViewById(R.id.phone);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final NhClientDetailEntity.Data.Assigner assigner = list.get(i);
            // The avatar URL goes through PictureUtils.buildGlideUrl, and the placeholder shows
            // until the image loads.
            Glide
                    .with(NhClientDetailActivity.this)
                    .load(PictureUtils.buildGlideUrl(assigner.avatar))
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(holder.circleImageView);
            holder.store.setText("所属门店：" + assigner.org);
            holder.name.setText(assigner.name);
            holder.category.setText(assigner.category);
            // The time view in the shared row layout is hidden for agents.
            holder.time.setVisibility(View.GONE);

            holder.msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids that are empty or exactly "0" are ignored, so the popup never opens
                    // without a receiver.
                    if (!TextUtils.isEmpty(assigner.agent_id) && !"0".equals(assigner.agent_id)) {
                        showPopWindow(assigner.agent_id);
                    }
                }
            });
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty agent number shows a toast instead of opening the dialer.
                    if (TextUtils.isEmpty(assigner.mobile)) {
                        AlertToast("电话为空");
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + assigner.mobile));
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Returns the first 10 characters when the date string has 11 or more. Example: a
         * 16-character string gives its first 10. A null object or an empty string gives "".
         */
        private String initDate(HouseInfo.Assigner.Date date) {
            if (date == null) {
                return "";
            }
            if (!TextUtils.isEmpty(date.date)) {
                if (date.date.length() >= 11) {
                    return date.date.substring(0, 10);
                }
                return date.date;
            }
            return "";
        }

        class ViewHolder {
            private CircleImageView circleImageView;
            private TextView name;
            private TextView category;
            private TextView store;
            private ImageView msg;
            private ImageView phone;
            private TextView time;
        }
    }

    /**
     * When a popup closes, passes 1.0f to DisplayUtil.setBackgroundAlpha for this activity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1.0f);
        }
    }

    /**
     * Row views for GenjinAdapter: time and description text, date, the connecting line and the
     * dot.
     */
    private class ViewHolder {
        private TextView time;
        private TextView date;
        private TextView des;
        private View line;
        private ImageView point;
    }

    private class GenjinAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the list field directly, so that list must be set before an adapter of this
            // type is attached.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder1;
            if (convertView == null) {
                convertView = View.inflate(NhClientDetailActivity.this, R.layout.item_genjin, null);
                holder1 = new ViewHolder();
                holder1.date = (TextView) convertView.findViewById(R.id.date);
                holder1.time = (TextView) convertView.findViewById(R.id.time);
                holder1.des = (TextView) convertView.findViewById(R.id.des);
                holder1.line = (View) convertView.findViewById(R.id.line);
                holder1.point = (ImageView) convertView.findViewById(R.id.point);
                convertView.setTag(holder1);
            } else {
                holder1 = (ViewHolder) convertView.getTag();
            }

            ClientDetail.Data.TracesBean entity = list.get(position);
            // The first row hides the connecting line and uses the point02 dot; every later row
            // shows the line with the point01 dot.
            if (position == 0) {
                holder1.line.setVisibility(View.GONE);
                holder1.point.setImageResource(R.mipmap.point02);
            } else {
                holder1.line.setVisibility(View.VISIBLE);
                holder1.point.setImageResource(R.mipmap.point01);
            }
            holder1.time.setText(entity.description);
            String description = "";
            if (!TextUtils.isEmpty(entity.type)) {
                // Follow-up type codes map to display labels; any unknown code shows "other". An
                // empty type leaves the label empty instead of "other".
                switch (entity.type) {
                    case "SK":
                        description = "实勘";
                        break;
                    case "BF":
                        description = "拜访";
                        break;
                    case "DK":
                        description = "带看";
                        break;
                    case "DH":
                        description = "录音电话";
                        break;
                    case "CKDH":
                        // 查看电话后跟进
                        description = "查看电话";
                        break;
                    case "PTDH":
                        // 普通电话
                        description = "普通电话";
                        break;
                    case "JD":
                        // 接待
                        description = "接待";
                        break;
                    case "CS":
                        description = "磋商";
                        break;
                    case "PK":
                        // 陪看
                        description = "陪看";
                        break;
                    case "WT":
                        description = "委托";
                        break;
                    default:
                        description = "其他";
                        break;
                }
            }
            holder1.des.setText(description);
            // finished_at is formatted by DateUtil.dateStrtoStr; an empty value clears the date.
            if (!TextUtils.isEmpty(entity.finished_at)) {
                holder1.date.setText(DateUtil.dateStrtoStr(entity.finished_at));
            } else {
                holder1.date.setText("");
            }
            return convertView;
        }
    }
    /**
     * Reacts only to CALL_STATE_IDLE and ignores the other call states.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    /**
                     * 如果检测到是一通电话则跳转打电话页面
                     * */
                    if (isCall) {
                        startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle",bundle));
                        bundle=null;
                        isCall=false;
                    }
                    // A pending view-phone follow-up from showMobileDialog opens the follow-up
                    // form here, and calltrace goes back to 1.
                    if(calltrace==0){
                        goToTrack();
                        calltrace=1;
                    }
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }
    /**
     * True between starting a server-made call and the next idle state seen by
     * MyPhoneStateListener.
     */
    private boolean isCall=false;
    public class mBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "CLIENT_JOINT" action is handled; it reloads the record so the screen shows
            // the server's new state.
            switch (intent.getAction()) {
                case "CLIENT_JOINT":
                    getClientInfo();
                    break;
            }
        }
    }

}
