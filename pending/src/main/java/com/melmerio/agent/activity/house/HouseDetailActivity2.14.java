package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.OpenMobile;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.mvi.ui.dialog.MakingCallDialog;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack{

    private HouseRequest mHouseRequest;
    private HouseInfo mHouseInfo;
    private Bundle bundle;
    private int mHouseId;
    private OpenMobileListAdapter openMobileListAdapter;
    private DhzjTsEntity dhzjTsEntity;
    private PopupWindow popWindowSs, popWindowTs;
    private int mindex=1, mPosition = -1;
    private MobileListAdapter1 mobileListAdapter1;
    private SafetyRequest safetyRequest;
    private int indexM=1;
    
        // 电话号码联系人异常申诉
    private void Tishi(int type){
        // Maps the caller's type to the server's gainType. 1 sends "1" and 2 sends "2"; 0 and any
        // other value send an empty string.
        String gainType = "";
        if(type == 0)
            gainType = "";
        else if(type == 1)
            gainType = "1";
        else if(type == 2)
            gainType = "2";
        showProgressDialog();
        mHouseRequest.ts("" + mHouseId,
                gainType,
                DhzjTsEntity.class,
                new OkHttpCallback<DhzjTsEntity>() {

                    @Override
                    public void onResponse(HttpResponse<DhzjTsEntity> response) throws IOException {
                        hideProgressDialog();
                        // Only an HTTP 200 stores the result and opens the notice popup. Any other
                        // status just hides the progress dialog with no message.
                        if(response.response.code() == 200){
                            dhzjTsEntity = response.result;
                            Ts();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        hideProgressDialog();
                    }
                });
    }
    // 电话号码联系人异常关闭弹框
    private void dissmissTsWindow(){
        // The reference is cleared only when the popup was showing. A popup that exists but is not
        // showing keeps its reference until the next call replaces it.
        if(popWindowTs != null && popWindowTs.isShowing()){
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }
    // 电话号码联系人异常提示弹框
    private void Ts(){
        // Closes any earlier notice popup first, so repeated responses do not stack popups.
        dissmissTsWindow();
        View view = View.inflate(this,
                R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fxdj = (TextView) view.findViewById(R.id.fxdj),// 风险等级
                dhzt = (TextView) view.findViewById(R.id.dhzt),// 电话状态
                jbzq = (TextView) view.findViewById(R.id.jbzq),// 监控周期
                jbsm = (TextView) view.findViewById(R.id.jbsm),
                wyss = (TextView) view.findViewById(R.id.wyss),// 我要申诉
                wzdl = (TextView) view.findViewById(R.id.wzdl);
        cancle.setVisibility(View.GONE);
        View viewAll = view.findViewById(R.id.view_blank1);
        view.measure(0, 0);
        // Without a safetyCaller the popup still opens, with the layout's default texts.
        if(dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null){

            // Only "high" and "middle" get their own labels. Any other level, including null, is
            // shown as low.
            if("high".equals(dhzjTsEntity.data.safetyCaller.level))
                fxdj.setText("高");
            else if("middle".equals(dhzjTsEntity.data.safetyCaller.level))
                fxdj.setText("中");
            else
                fxdj.setText("低");
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);
        }
        // 申诉
        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing at all unless safetyCaller and its action are present.
                if(dhzjTsEntity != null &&
                        dhzjTsEntity.data != null &&
                        dhzjTsEntity.data.safetyCaller != null &&
                        dhzjTsEntity.data.safetyCaller.action != null){
                    // Apply status "0" with permission opens the appeal form. Otherwise a missing
                    // permission is reported before "already appealed".
                    if("0".equals(dhzjTsEntity.data.safetyCaller.apply_status)){
                        if(dhzjTsEntity.data.safetyCaller.action.do_apply) {
                            dissmissTsWindow();
                            Ss();
                        }else{
                            AlertToast("您没有申诉权限");
                        }
                    }else{
                        if(!dhzjTsEntity.data.safetyCaller.action.do_apply)
                            AlertToast("您没有申诉权限");
                        else if(!"0".equals(dhzjTsEntity.data.safetyCaller.apply_status)){
                            AlertToast("您已经申诉过了");
                        }
                    }
                }
            }
        });
        // 关闭弹框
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
        // This empty listener consumes taps on the blank area, so they neither close the popup nor
        // reach the views behind it.
        viewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        popWindowTs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        // The popup is given a non-null background together with focusable=true, so it can react
        // to outside touches and the back key on older platform versions.
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    // 申诉关闭弹框
    private void dissmissWyssWindow(){
        if(popWindowSs != null && popWindowSs.isShowing()){
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }
    // 申诉弹框
    private void Ss(){
        // Closes any earlier appeal popup first, so only one form is open at a time.
        dissmissWyssWindow();
        View view = View.inflate(this,
                R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fybh = (TextView) view.findViewById(R.id.fybh),// 房源编号
                lxr = (TextView) view.findViewById(R.id.lxr),// 联系人
                lxdh = (TextView) view.findViewById(R.id.lxdh),// 联系电话
                sslx = (TextView) view.findViewById(R.id.sslx);// 申诉类型
        EditText sssm = (EditText) view.findViewById(R.id.sssm);// 申诉说明
        TextView qx = (TextView) view.findViewById(R.id.qx),// 取消
                tj = (TextView) view.findViewById(R.id.tj);// 提交
        View viewAll = view.findViewById(R.id.view_blank1);
        cancle.setVisibility(View.GONE);
        view.measure(0,0);

        // Assumes mHouseInfo is already loaded; a null here throws.
        fybh.setText(mHouseInfo.getUuid());
        // mindex picks the contact list. With 1, indexM picks the adapter's own selected item (1)
        // or the item at mPosition (2). With 2, the open-mobile list at mPosition is used. Other
        // combinations leave contact and phone blank. mPosition must point at a real row, not the
        // initial -1.
        if(mindex == 1){
            if(indexM == 1) {
                lxr.setText(((Mobile) mobileListAdapter1.getPositionItem()).username);
                lxdh.setText(setXingMobile(((Mobile) mobileListAdapter1.getPositionItem()).mobile));
            }else if(indexM == 2){
                lxr.setText(((Mobile) mobileListAdapter1.getItem(mPosition)).username);
                lxdh.setText(setXingMobile(((Mobile) mobileListAdapter1.getItem(mPosition)).mobile));
            }
        }else if(mindex == 2){
            lxr.setText(((OpenMobile) openMobileListAdapter.getItem(mPosition)).username);
            lxdh.setText(setXingMobile(((OpenMobile) openMobileListAdapter.getItem(mPosition)).mobile));
        }
        sslx.setText("解除禁拨");
        // 取消
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissWyssWindow();
            }
        });
        // 提交
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; a note made only of spaces is sent.
                if(TextUtils.isEmpty(sssm.getText().toString())){
                    AlertToast("请填写申诉说明");
                    return;
                }
                // The form is closed before the request, so a failed submit cannot be retried from
                // the same form.
                dissmissWyssWindow();
                wyss(sssm.getText().toString());
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });
        viewAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        popWindowSs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);
        popWindowSs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    // 提交申诉接口
    private void wyss(String content){
        safetyRequest = new SafetyRequest(mContext);

        showProgressDialog();
        // Assumes dhzjTsEntity.data.safetyCaller is non-null. Ss is only reached after that check
        // passes in the notice popup.
        safetyRequest.wyss(content, dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200){
                    // Shows the server's message only when data is present. Otherwise success
                    // gives no feedback.
                    if(response.result.data != null)
                        AlertToast(response.result.data.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
            }
        });
    }

    private void showCallDialog(final int position) {
        final Dialog dialog = new Dialog(this, R.style.mask_dialog);
        View view = View.inflate(this, R.layout.choose_call, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_one = view.findViewById(R.id.tv_first);
        TextView tv_two = view.findViewById(R.id.tv_second);
        TextView tv_title = view.findViewById(R.id.tv_title);

        // Reads callers.title before the null checks below, so callers must be non-null here.
        tv_title.setText("房源默认拨打“" + mHouseInfo.callers.title + "”电话");
        // Exactly two callers shows both buttons. Exactly one shows only the first. Any other
        // count leaves both buttons as the layout defines them.
        if (mHouseInfo.callers != null && mHouseInfo.callers.callers != null && mHouseInfo.callers.callers.size() == 2) {
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_one.setText(mHouseInfo.callers.callers.get(0).name);
            tv_two.setText(mHouseInfo.callers.callers.get(1).name);
        }


        if (mHouseInfo.callers != null && mHouseInfo.callers.callers != null && mHouseInfo.callers.callers.size() == 1) {
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.GONE);
            tv_one.setText(mHouseInfo.callers.callers.get(0).name);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The first argument is always empty; only the chosen caller's type and the row
                // position are passed on.
                call("", mHouseInfo.callers.callers.get(0).type, position);
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                call("", mHouseInfo.callers.callers.get(1).type, position);
            }
        });
        // Taps outside and the back key do not close the dialog; only the buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The dialog is 150 px narrower than the screen, e.g. 1080 - 150 = 930 px wide.
        dialog.setContentView(view, new LinearLayout.LayoutParams(widthPixels - 150, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }

    @Override
    public void callbackOpen(int position, int id) {
        // Hides the number popup before handling the tap, whatever the id.
        hideMobilePop();
        switch (id) {
            case R.id.open_call:
                // A call is placed only when checkBlgj passes. Otherwise the user is told to
                // record the pending call follow-up first.
                if (checkBlgj()) {
                    calljjr(mHouseInfo.contacts.get(position).type, position);
                } else {
                    AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                }
                break;
        }

    }

    private void calljjr(final String type, final int position) {
        showProgressDialog();
        mHouseRequest.call(mHouseInfo.getId(), type, CallResponse.class, new OkHttpCallback<CallResponse>() {

            @Override
            public void onResponse(HttpResponse<CallResponse> r) {
                hideProgressDialog();
                if (r.response.code() == 200) {
                    final CallResponse callResponse = r.result;
                    // Code 1001 in either code or status_code is shown with the server's own
                    // message and stops the call.
                    if (r.result.code == 1001 || r.result.status_code == 1001) {
                        AlertToast(r.result.message);
                        return;
                    }
                    // Code 1100 means no phone line is configured, and no call is placed.
                    if (r.result.code == 1100) {
                        AlertToastCenter("暂未配置电话线路");
                        return;
                    }

                    // This bundle goes to CallTraceActivity (request code 166) to log the call
                    // against this house.
                    bundle = new Bundle();
                    bundle.putString("toable_type", "sources");
                    bundle.putString("toable_id", "" + mHouseInfo.getId());
                    bundle.putString("orderId", callResponse.orderId);
                    bundle.putString("type", type);
                    bundle.putString("callId", callResponse.callSid);
                    bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                    bundle.putString("index", "1");
                    // no_show_type is set only when the house has a community scope message.
                    if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                        bundle.putString("no_show_type", "1");
                    }

                    if (callResponse != null) {
                        // In "two_way" mode the server calls back, so the trace screen opens at
                        // once and no dialer is started.
                        if (!TextUtils.isEmpty(callResponse.mode) && callResponse.mode.equals("two_way")) {
                            AlertToastLong("正在回拨，请耐心等待...");
                            startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                            // Cleared after use so a stale bundle is not sent again.
                            bundle = null;
                        } else {
                            MakingCallDialog make = new MakingCallDialog(callResponse.caller_show,
                                    callResponse.can_change_mobile, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Cancelling the dialog cancels the server call by its
                                    // callSid.
                                    cancelCall(callResponse.callSid);
                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Reads the bundle field when tapped, not when it was built.
                                    // ACTION_DIAL only fills in caller_show in the dialer; the
                                    // user still has to press call.
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                                    bundle = null;
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + callResponse.caller_show));
                                    startActivity(intent);
                                    return Unit.INSTANCE;
                                }
                            });
                            make.showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                // Only that exact network message is shown as-is; any other failure shows the
                // generic network error.
                AlertToast("网络不可用,请检查网络".equals(exception.getMessage()) ? exception.getMessage() : getString(R.string.network_error));
            }
        });
    }
}
