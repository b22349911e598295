package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.activity.qbzx.QbzxListCpActivity;
import com.melmerio.agent.adapter.HkbnSingleListAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.HouseOwner;
import com.melmerio.agent.entity.YzmParam1;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.mvi.ui.dialog.MakingCallDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

/**
 * Shows one house and drives its verification flow: a bottom popup to pick an owner contact and a
 * verification method, the request that starts verification, and the calls placed to the owner.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {
    private ActivityHouseDetail2Binding binding;
    private int mHouseId;
    private HouseRequest mHouseRequest;
    private HouseInfo mHouseInfo;
    private YzmParam1 yzmParam1;
    private Bundle bundle;
    /**
     * When true, a successful code check in yz does not reload the house through getHouseInfo2.
     */
    private boolean beforeopen = false;

    //房源验真弹窗
    private PopupWindow yzInfoWindow;
    //隐藏房源验真弹窗
    private void dissmissYzInfoWindow() {
        // The field is cleared only after a showing window is dismissed, so a later call finds
        // nothing left to close.
        if (yzInfoWindow != null && yzInfoWindow.isShowing()) {
            yzInfoWindow.dismiss();
            yzInfoWindow = null;
        }
    }

    private void showYzInfoWindow(List<HouseOwner.Data> data, List<String> yzfs, final String category) {
        // Closes any earlier popup first, so at most one verification popup exists at a time.
        dissmissYzInfoWindow();
        View view = getLayoutInflater().inflate(R.layout.popwindow_house_yz, null);
        yzInfoWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView ljyztext = (TextView) view.findViewById(R.id.ljyz);
        NoScrollGridView gridviewlxr = view.findViewById(R.id.gridviewlxr);
        NoScrollGridView gridviewyzfs = view.findViewById(R.id.gridviewyzfs);
        EditText yzm = view.findViewById(R.id.yzm);
        TextView fsyzm = view.findViewById(R.id.fsyzm);
        ImageView cancel = view.findViewById(R.id.cancle);
        TextView txtfsyzm = view.findViewById(R.id.txtfsyzm);
        LinearLayout yzmline = view.findViewById(R.id.yzmline);
        View blank = view.findViewById(R.id.blank);
        List<BaseObject> lxrs = new ArrayList<>();
        for (HouseOwner.Data item : data) {
            // The label reads "name/relation". The alias holds the contact id, which fqyz and
            // call2 receive as the contact to reach.
            lxrs.add(new BaseObject(1, item.username + "/" + item.relation, item.id));
        }
        HkbnSingleListAdapter lxradapter = new HkbnSingleListAdapter(mContext, lxrs);
        lxradapter.setIndex("1");
        gridviewlxr.setAdapter(lxradapter);
        lxradapter.updateStatusUI(0);

        List<BaseObject> yzfss = new ArrayList<>();
        // A null method list leaves the method grid empty.
        if (yzfs != null) {
            for (String item : yzfs) {
                // Name and alias are both the method text, so a selection is later recognised by
                // its name alone.
                yzfss.add(new BaseObject(1, item, item));
            }
        }
        HkbnSingleListAdapter yzfsadapter = new HkbnSingleListAdapter(mContext, yzfss);
        yzfsadapter.setIndex("1");
        gridviewyzfs.setAdapter(yzfsadapter);

        // "出租" selects the lease record. Every other category falls back to the sale record.
        if ("出租".equals(category)) {
            // Without a stored record the first method is preselected. With a stored record its
            // type is selected, and an empty type leaves nothing selected.
            if (mHouseInfo == null || mHouseInfo.lease_sv_info == null) {
                yzfsadapter.updateStatusUI(0);
            } else {
                if (!TextUtils.isEmpty(mHouseInfo.lease_sv_info.type)) {
                    if ("短信验真".equals(mHouseInfo.lease_sv_info.type)) {
                        yzfsadapter.updateStrUI(mHouseInfo.lease_sv_info.type);
                        // The code row shows only for SMS verification. INVISIBLE rather than GONE
                        // keeps its space, so the popup height stays the same when the method
                        // changes.
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzfsadapter.updateStrUI(mHouseInfo.lease_sv_info.type);
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            if (mHouseInfo == null || mHouseInfo.sale_sv_info == null) {
                yzfsadapter.updateStatusUI(0);
            } else {
                if (!TextUtils.isEmpty(mHouseInfo.sale_sv_info.type)) {
                    if ("短信验真".equals(mHouseInfo.sale_sv_info.type)) {
                        yzfsadapter.updateStrUI(mHouseInfo.sale_sv_info.type);
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzfsadapter.updateStrUI(mHouseInfo.sale_sv_info.type);
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        gridviewlxr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                lxradapter.updateStatusUI(arg2);
            }

        });

        // Changing the method shows or hides the code row by the same rule used for the initial
        // selection.
        gridviewyzfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                yzfsadapter.updateStatusUI(arg2);
                BaseObject obj = yzfsadapter.getSelectedObject();
                if (obj != null) {
                    if ("短信验真".equals(obj.name)) {
                        yzmline.setVisibility(View.VISIBLE);
                    } else {
                        yzmline.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // Sends a code to the selected contact. Nothing happens when no contact is selected.
        fsyzm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BaseObject lxr = lxradapter.getSelectedObject();
                if (lxr != null) {
                    fqyz(lxr.alias, category);
                }
            }
        });
        // For SMS, a non-empty code is required before yz runs. Any other method places a call
        // with the stored record id, but only when checkBlgj passes and the record exists.
        ljyztext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                BaseObject yzfs = yzfsadapter.getSelectedObject();
                if (yzfs != null) {
                    if ("短信验真".equals(yzfs.name)) {
                        //短信验真
                        if (TextUtils.isEmpty(yzm.getText().toString())) {
                            AlertToast("请输入验真码");
                            return;
                        }
                        // A new parameter object is built on each submit, so no value carries over
                        // from an earlier attempt; yz then fills in the record ids.
                        yzmParam1 = new YzmParam1();
                        yzmParam1.code = yzm.getText().toString();
                        yz(category);
                    } else {
                        BaseObject lxr = lxradapter.getSelectedObject();
                        if (lxr != null) {
                            if ("出租".equals(category)) {
                                if (mHouseInfo != null && mHouseInfo.lease_sv_info != null) {
                                    if (checkBlgj()) {
                                        call2(mHouseInfo.lease_sv_info.id, lxr.alias);
                                    } else {
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            } else {
                                if (mHouseInfo != null && mHouseInfo.sale_sv_info != null) {
                                    if (checkBlgj()) {
                                        call2(mHouseInfo.sale_sv_info.id, lxr.alias);
                                    } else {
                                        AlertToastCenter("您有电话跟进信息尚未录入，请点击房源详情页悬浮窗录入电话跟进信息");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissYzInfoWindow();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissYzInfoWindow();
            }
        });

        yzInfoWindow.setAnimationStyle(R.style.AnimationPop);
        // The background drawable lets touches outside the popup dismiss it.
        yzInfoWindow.setBackgroundDrawable(new BitmapDrawable());
        yzInfoWindow.setFocusable(true);
        // Anchored to the decor view, so the popup sits at the bottom of the whole window.
        yzInfoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks before starting verification. "出售" maps to the API key "sale", and any other label maps
     * to "lease".
     */
    private void yzdialog(final String category) {
        CustomDialog.Builder dlg = new CustomDialog.Builder(mContext);
        dlg.setMessage("房源验真需要在规定时间内完成，是否要直接发起房源验真?");
        dlg.setTitle("发起" + category + "验真");
        dlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if ("出售".equals(category)) {
                    appStoreSourceVerification("sale");
                } else {
                    appStoreSourceVerification("lease");
                }

            }
        });
        dlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dlg.create().show();
    }

    /**
     * Loads the owner contacts and the allowed methods. The popup opens only on HTTP 200, and a
     * failure just hides the progress dialog.
     */
    private void getAppSimpleSourceOwnerInfo(final String category) {
        showProgressDialog();
        mHouseRequest.getAppSimpleSourceOwnerInfo(mHouseId, HouseOwner.class, new OkHttpCallback<HouseOwner>() {
            @Override
            public void onResponse(HttpResponse<HouseOwner> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    showYzInfoWindow(response.result.data, response.result.verify_use_type, category);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Here category is the API key "sale" or "lease", not the Chinese label.
     */
    private void appStoreSourceVerification(String category) {
        showProgressDialog();
        mHouseRequest.appStoreSourceVerification(mHouseId, category, HouseOwner.class, new OkHttpCallback<HouseOwner>() {
            @Override
            public void onResponse(HttpResponse<HouseOwner> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToastCenter(response.result.message);
                    // Code 1000 means success. Local state and views change only when the returned
                    // status is "验真中", so the page updates without a reload.
                    if (response.result.code == 1000) {
                        if (response.result.update_reality != null && "验真中".equals(response.result.update_reality.status)) {
                            binding.lineyyz.setVisibility(View.GONE);
                            binding.wyz.setVisibility(View.GONE);
                            binding.yanzhenzhong.setVisibility(View.VISIBLE);
                            binding.ljyz.setVisibility(View.GONE);
                            if ("sale".equals(category)) {
                                // Copies the new record into the cached sale info, so yz and call2
                                // then use the fresh id. sale_sv_info must already be non-null.
                                mHouseInfo.sale_sv_info.status = "验真中";
                                mHouseInfo.sale_sv_info.type = response.result.update_reality.type;
                                mHouseInfo.sale_sv_info.source_id = response.result.update_reality.source_id;
                                mHouseInfo.sale_sv_info.category = response.result.update_reality.category;
                                mHouseInfo.sale_sv_info.id = response.result.update_reality.id;
                            } else {
                                mHouseInfo.lease_sv_info.status = "验真中";
                                mHouseInfo.lease_sv_info.type = response.result.update_reality.type;
                                mHouseInfo.lease_sv_info.source_id = response.result.update_reality.source_id;
                                mHouseInfo.lease_sv_info.category = response.result.update_reality.category;
                                mHouseInfo.lease_sv_info.id = response.result.update_reality.id;
                            }
                            // Shows text shaped like "<type>-待确认(<rest_time>)".
                            binding.yanzhenzhong.setText(response.result.update_reality.type + "-" + "待确认" + "(" + response.result.update_reality.rest_time + ")");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void glqb() {
        Intent intent2 = new Intent(mContext, QbzxListCpActivity.class);
        intent2.putExtra("index", "1");
        // The id is passed as a String, not an int.
        intent2.putExtra("id", "" + mHouseId);
        intent2.putExtra("bj", 3);
        // glqb1 is the same launch without the "mianji" extra. Both use request code 200.
        intent2.putExtra("community", mHouseInfo.communityName);
        intent2.putExtra("mianji", mHouseInfo.getArchSquare());
        intent2.putExtra("room", mHouseInfo.room);
        intent2.putExtra("category", getCategory());
        startActivityForResult(intent2, 200);
    }

    private void glqb1() {
        Intent intent2 = new Intent(mContext, QbzxListCpActivity.class);
        intent2.putExtra("index", "1");
        intent2.putExtra("id", "" + mHouseId);
        intent2.putExtra("bj", 3);
        intent2.putExtra("community", mHouseInfo.communityName);
        intent2.putExtra("room", mHouseInfo.room);
        intent2.putExtra("category", getCategory());
        startActivityForResult(intent2, 200);
    }

    private void ggzyfs(String type) {
        showProgressDialog();
        // Always uses the sale record id and reloads the house on HTTP 200.
        mHouseRequest.xzyzfs(mHouseInfo.sale_sv_info.id, type, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    getHouseInfo();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void call2(String ids, String alias) {
        showProgressDialog();
        mHouseRequest.call2(mHouseInfo.getId(), ids, "", alias, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                hideProgressDialog();
                // The popup closes on any HTTP response, before the status is checked.
                dissmissYzInfoWindow();
                if (response.response.code() == 200) {
                    // The house reloads on every 200, even when the call is refused.
                    getHouseInfo();
                    CallResponse result = response.result;
                    // 1001 in either code or status_code means refused: the message is shown and
                    // no call screen opens.
                    if (response.result.code == 1001 || response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        //通话记录界面的参数
                        bundle = new Bundle();
                        bundle.putString("toable_type", "sources");
                        bundle.putString("toable_id", mHouseInfo.getId() + "");
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("type", "");
                        bundle.putString("callId", result.callSid);
                        bundle.putBoolean("typeb", mHouseInfo.permissions.if_source_client_return);
                        bundle.putString("index", "1");
                        // "no_show_type" is added only when a scope message exists.
                        if (!TextUtils.isEmpty(mHouseInfo.community_scope_message)) {
                            bundle.putString("no_show_type", "1");
                        }
                        if (result != null) {
                            // In two-way mode the server calls back, so the trace screen (request
                            // 166) opens at once. Other modes first show MakingCallDialog.
                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {//双拨-自动打开视图
                                AlertToastLong("正在回拨，请耐心等待...");
                                startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                        .putExtra("bundle", bundle), 166);
                                bundle = null;
                            } else {
                                // The first lambda cancels by callSid. The second opens the trace
                                // screen, then the dialer with caller_show filled in. ACTION_DIAL
                                // only fills in the number and needs no call permission.
                                new MakingCallDialog(result.caller_show, result.can_change_mobile,
                                        () -> {
                                            cancelCall(result.callSid);
                                            return Unit.INSTANCE;
                                        }, () -> {
                                    //直拨-手动打开通话界面
                                    startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                            .putExtra("bundle", bundle), 166);
                                    bundle = null;
                                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                    callIntent.setData(Uri.parse("tel:" + result.caller_show));
                                    startActivity(callIntent);
                                    return Unit.INSTANCE;
                                }).showSafely(getSupportFragmentManager(), MakingCallDialog.class.getName());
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
                // Only the exact offline message is shown as is. Every other failure shows the
                // generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void yz(String category) {
        showProgressDialog();
        // Ids come from the record that matches the category, the same choice made when the popup
        // was built.
        if ("出租".equals(category)) {
            yzmParam1.source_id = mHouseInfo.lease_sv_info.source_id;
            yzmParam1.category = mHouseInfo.lease_sv_info.category;
            yzmParam1.id = mHouseInfo.lease_sv_info.id;
        } else {
            yzmParam1.source_id = mHouseInfo.sale_sv_info.source_id;
            yzmParam1.category = mHouseInfo.sale_sv_info.category;
            yzmParam1.id = mHouseInfo.sale_sv_info.id;
        }
        mHouseRequest.yz(yzmParam1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The popup closes on any HTTP response.
                dissmissYzInfoWindow();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // A success also closes the separate verification window.
                        dissmissYzWindow();
                        if (!beforeopen) {
                            getHouseInfo2();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
}
