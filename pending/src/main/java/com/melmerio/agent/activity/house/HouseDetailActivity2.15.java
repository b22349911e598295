package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.mvi.ui.dialog.MakingCallDialog;
import com.melmerio.agent.mvi.ui.dialog.ViewPhoneNumberDialog;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.SeeWeixinDialog;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.Call;

/**
 * House detail screen: places or cancels calls, shows phone and WeChat contacts, replies to
 * messages, and opens the follow-up screens those actions require.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack{
    private HouseRequest mHouseRequest;
    private HouseInfo mHouseInfo;
    private String mCategory;
    private String location;

    private Rmb mBlgjResult;
    private CallRequest callRequest;
    private int sendId;//发送消息id
    private PopupWindow popWindow;
    private CustomDialog remindDialog;//提示
    private CommonOptions mCommonOptions;
    private Bundle bundle;
    private int calltrace=1;//0需跟进

    MorePopupWindow testPopupWindow;
    private CustomDialog.Builder builder;

    /**
     * 拨打电话
     *
     * @param position 当前item的position
     */
    private void call(String mobileId, String type, final int position) {
        showProgressDialog();
        // The progress dialog is hidden on every response and failure before anything else runs.
        mHouseRequest.newCall(mHouseInfo.getId(), type, mobileId, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(final HttpResponse<CallResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    final CallResponse result = response.result;
                    // A 1001 in either code or status_code shows the server message and stops.
                    // 1100 goes to the no-line branch, and any other code starts call tracing.
                    if (result.code == 1001 || result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        if (result.code == 1100) {
                            // For "tianjin" only a toast is shown. Other locations offer a
                            // fallback that reveals the number through lookMobile1 for the same
                            // position.
                            if ("tianjin".equals(location)){
                                AlertToastCenter("暂未配置电话线路");
                            }else {
                                //弹框说明
                                builder = new CustomDialog.Builder(mContext);
                                builder.setMessage("请点击查看电话进行拨打");
                                builder.setTitle("暂未配置电话线路");
                                builder.setPositiveButton("查看电话", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        lookMobile1(position);
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                        } else {
                            // The bundle is kept in a field because the outbound-call callback at
                            // 134 reads it only after the user confirms. It is set to null once
                            // handed to CallTraceActivity, so a second call() before confirming
                            // replaces it.
                            bundle = new Bundle();
                            bundle.putString("toable_type", "sources");//sources跟进房源
                            bundle.putString("toable_id", mHouseInfo.getId()+"");
                            bundle.putString("orderId",result.orderId);//拨打电话的订单id
                            bundle.putString("type",type);
                            bundle.putString("callId",result.callSid);
                            bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                            bundle.putString("index", "1");//1来自房源
                            // no_show_type is put only when community_scope_message is non-empty;
                            // otherwise the key is absent from the bundle.
                            if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                                bundle.putString("no_show_type", "1");
                            }

                            if (null != result) {
                                // Only the exact mode "two_way" takes the callback path. An empty
                                // or any other mode falls through to the outbound dialog.
                                if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {//双向回拨模式
                                    AlertToastLong("正在回拨，请耐心等待...");
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                            .putExtra("bundle", bundle), 166);
                                    bundle = null;
                                } else {//外呼模式
                                    // The first callback cancels the call by its callSid. The
                                    // second opens the trace screen and then the dialer with
                                    // caller_show.
                                    MakingCallDialog makingCallDialog = new MakingCallDialog(result.caller_show, result.can_change_mobile, () -> {
                                        cancelCall(result.callSid);
                                        return Unit.INSTANCE;
                                    }, () -> {
                                        // Order matters here: the trace screen opens before the
                                        // dialer, and the bundle is cleared only after it has been
                                        // put into the Intent.
                                        startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                                .putExtra("bundle", bundle), 166);
                                        bundle = null;
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri uri = Uri.parse("tel:" + result.caller_show);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        return Unit.INSTANCE;
                                    });
                                    makingCallDialog.showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
                                }
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the exact network-unavailable message is shown as is; any other or empty
                // message shows the generic network error.
                hideProgressDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    /**
     * 取消呼叫
     *
     * @param callSid
     */
    private void cancelCall(String callSid) {
        showProgressDialog();
        callRequest.callCancel(callSid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // The house info is refreshed only on HTTP 200. A failed cancel just hides the
                    // progress dialog without telling the user.
                    getHouseInfo2();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 电话拨打提示
     */
    public void showMobileDialog(final LookMobileResponse response, final Mobile mobile) {
        final CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);
        builder.setTimes(response.view_times + "");
        builder.setName(response.username);
        builder.setMobile(response.mobile);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // When if_trace is 0, the phone follow-up screen opens whichever button is
                // pressed; on the call button it is launched before the dialer.
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
                // ACTION_DIAL only fills in the dialer and lets the user place the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri;
                // The master number is used only when is_master is exactly the string "true";
                // null, empty or any other value dials mobile.
                if (!TextUtils.isEmpty(response.is_master) && response.is_master.equals("true")) {
                    uri = Uri.parse("tel:" + response.master_mobile);
                } else {
                    uri = Uri.parse("tel:" + response.mobile);
                }
                intent.setData(uri);
                startActivity(intent);
                // calltrace is updated only when the user chooses to call, not on cancel.
                calltrace = response.if_trace;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
            }
        });
        builder.create().show();
    }

    /**
     * 电话拨打提示
     */
    public void showMobileDialogs(final LookMobileResponse response, final Mobile mobile) {
        // This does the same as showMobileDialog through ViewPhoneNumberDialog. The first callback
        // is the cancel path, which only opens the follow-up; the second opens the follow-up and
        // then the dialer.
        new ViewPhoneNumberDialog(response, () -> {
            {
                if (response.if_trace == 0) {
                    goToTrack(mobile.id);
                }
                return Unit.INSTANCE;
            }
        }, () -> {
            if (response.if_trace == 0) {
                goToTrack(mobile.id);
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri uri;
            if (!TextUtils.isEmpty(response.is_master) && response.is_master.equals("true")) {
                uri = Uri.parse("tel:" + response.master_mobile);
            } else {
                uri = Uri.parse("tel:" + response.mobile);
            }
            intent.setData(uri);
            startActivity(intent);
            calltrace = response.if_trace;
            return Unit.INSTANCE;
        }).showSafely(getSupportFragmentManager(), ViewPhoneNumberDialog.class.getName());
    }

    /**
     * 消息回复弹框
     *
     */
    private void showPopWindow(final String receveId) {
        // The popup is built once and reused while this field holds it. dissmissPopWindow clears
        // the field, so the next call inflates a new one bound to the new receveId.
        if (popWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_sendmessage, null);
            popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
            TextView send = (TextView) contentView.findViewById(R.id.send);
            View view_blank = contentView.findViewById(R.id.view_blank);
            EditText tv_hour = (EditText) contentView.findViewById(R.id.input);
            //延时弹出软键盘
            showInputMethodDelayed(tv_hour);

            OnClickListener listener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Any view other than send, including the blank area, just closes the popup.
                    int id = v.getId();
                    if (id == R.id.send) {
                        // Whitespace-only input counts as empty. The text that is sent is trimmed.
                        if(TextUtils.isEmpty(tv_hour.getText().toString().trim())){
                            AlertToast("请输入内容");
                            return;
                        }
                        dissmissPopWindow();
                        sendMessage(receveId,tv_hour.getText().toString().trim());
                    } else{
                        dissmissPopWindow();
                    }
                }
            };
            cancel.setOnClickListener(listener);
            send.setOnClickListener(listener);
            view_blank.setOnClickListener(listener);

            popWindow.setAnimationStyle(R.style.AnimationPop);
            // A background drawable is set so the popup can be closed by an outside touch or the
            // back key as well as by its own buttons.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        }
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 关闭弹框
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }
    /**
     * 发送回复消息
     */
    private void sendMessage(String receive_id, String s) {
        showProgressDialog();
        // Integer.parseInt throws NumberFormatException unless receive_id is a decimal integer
        // string, so a non-numeric id fails before any request is sent.
        new MsgRequest(mContext).repleyContactMsg(Integer.parseInt(receive_id), s,sendId,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    int code=response.result.code;
                }else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    //跳转记录电话跟进
    private void goToTrack(String sourceownerid) {
        Bundle bundle = new Bundle();
        // "CKDH" marks a phone-view follow-up. sourceownerid is the id of the number that was
        // viewed.
        bundle.putString("type", "CKDH");//CKDH查看电话
        bundle.putString("name", "查看电话跟进");
        bundle.putString("category", mHouseInfo.category);
        bundle.putString("houseId", mHouseInfo.getId()+"");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("name1", mHouseInfo.communityName);//房源小区名
        bundle.putString("price",mHouseInfo.getPrice());//当前价格
        bundle.putString("lprice",mHouseInfo.low_price);//当前委托低价
        bundle.putString("leaseprice",mHouseInfo.lease_price);
        bundle.putString("lleaseprice",mHouseInfo.low_lease_price);
        bundle.putString("source_owner_id", sourceownerid);
        bundle.putString("from", "house");
        bundle.putString("index", "1");//1来自房源
        startActivity(new Intent(HouseDetailActivity2.this.mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("trackdebug", "start录跟进Activity");
    }
    private void getOptionsData() {
        OkHttpCallback callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (null != response && null != response.result) {
                    final CommonOptions commonOptions = response.result;
                    mCommonOptions = commonOptions;
                    // The options are cached under "common_option" as well as kept in
                    // mCommonOptions.
                    PreferenceUtils.writeObjectConfig("common_option", commonOptions, mContext);
                    final CommonOptions.Options options = commonOptions.options;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the network-unavailable message is toasted here; other failures are silent
                // and leave mCommonOptions unchanged.
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }
        };
        // A missing token is sent as an empty string.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, callback);

    }

    /**
     * 显示提示对话框
     */
    private void showDialog(String msg) {
        // The dialog is built once; later calls show the same dialog with the message passed
        // first. Its confirm button opens the system Wi-Fi settings.
        if (remindDialog == null) {
            CustomDialog.Builder remindDialogBuilder = new CustomDialog.Builder(mContext).
                    setTitle("提醒").setMessage(msg).setCancelable(false).setMessageGravity(Gravity.START).
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            remindDialog = remindDialogBuilder.create();
        }
        remindDialog.show();
    }

    /**
     * 提交setStore请求，成功后刷新房源信息
     *
     * @param houseId
     */
    private void swyx(String houseId) {
        CrmRequest crmRequest = new CrmRequest(mContext);
        String categoryStr = getCategory();
        showProgressDialog();
        crmRequest.setStore(houseId, categoryStr, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // The message is shown for any HTTP 200, but the house is reloaded only when
                    // the body code is 1000.
                    if (response.result.code == 1000) {
                        getHouseInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    /**
     * mCategory wins when non-empty. Otherwise the house category is used, with "租售" mapped to
     * "出售" and an empty category giving "出售". For example, mCategory "" with category "出租" gives
     * "出租".
     */
    public String getCategory() {
        String categoryStr = "";
        if (TextUtils.isEmpty(mCategory)) {
            if (!TextUtils.isEmpty(mHouseInfo.category)) {
                if ("租售".equals(mHouseInfo.category)) {
                    categoryStr = "出售";
                } else {
                    categoryStr = mHouseInfo.category;
                }
            } else {
                categoryStr = "出售";
            }
        } else {
            categoryStr = mCategory;
        }
        return categoryStr;
    }

    /**
     * 房源和mBlgjResult都不要求电话跟进时返回true
     *
     * @return
     */
    private boolean checkBlgj() {
        // The result is true only when neither the house nor mBlgjResult asks for a phone
        // follow-up. A null mBlgjResult counts as not asking, so house false with null result
        // gives true.
        if (!mHouseInfo.show_dh_trace) {
            return mBlgjResult == null || !mBlgjResult.show_dh_trace;
        }
        return false;
    }

    /**
     * 查看微信
     *
     * @param id
     */
    private void lookWeixin(String id) {
        LoadingDialog.showLoadingDialog(mContext);
        mHouseRequest.lookWeixin(id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(final HttpResponse<LookMobileResponse> response) {
                LoadingDialog.dismissLoadingDialog();
                //加载数据成功
                if (response.response.code() == 200) {
                    // Code 1000 shows the WeChat dialog; any other code shows the server message
                    // in an alert.
                    if (response.result.code == 1000) {
                        showWeixinDialog(response.result);
                    } else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                if (!TextUtils.isEmpty(e.getMessage())
                        && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });
    }
    /**
     * 微信查看提示
     */
    public void showWeixinDialog(final LookMobileResponse response) {
        final SeeWeixinDialog.Builder builder = new SeeWeixinDialog.Builder(mContext);
        builder.setTimes(response.view_times + "");
        builder.setName(response.name);
        builder.setMobile(response.wechat);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A WeChat follow-up is opened only from the confirm button, and only when
                // is_need_trace is true.
                if (response.is_need_trace) {
                    goToWeixin();
                }
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 添加微信跟进
     */
    private void goToWeixin() {
        Bundle bundle = new Bundle();
        // "CKWX" marks a WeChat-view follow-up. Unlike goToTrack, no prices or category are
        // passed.
        bundle.putString("type", "CKWX");
        bundle.putString("name", "查看微信跟进");
        bundle.putString("name1", mHouseInfo.communityName);
        bundle.putString("houseId", mHouseInfo.getId()+"");
        bundle.putString("houseUuid", mHouseInfo.getUuid());
        bundle.putString("from", "house");
        startActivity(new Intent(HouseDetailActivity2.this.mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
        LogUtil.d("trackdebug", "start录跟进Activity");
    }

    /**
     * 隐藏更多操作弹窗
     */
    private void hideMoreOper1() {
        // This is safe to call before the popup exists or after it is closed.
        if (null != testPopupWindow && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }
}
