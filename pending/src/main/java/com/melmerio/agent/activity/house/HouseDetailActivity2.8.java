package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetLookHouseRidgepoleResult;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.YzmParam;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.CkdhTraceDialog;

import java.io.IOException;

import okhttp3.Call;

public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private HouseRequest mHouseRequest;private TrackRequest mTrackRequest;

    private HouseInfo mHouseInfo;
    private YzmParam yzmParam;
    private ActivityHouseDetail2Binding binding;

    /**
     * Requires mHouseInfo and the matching lease or sale info to be non-null. A category equal to
     * the literal checked here selects lease_sv_info; any other value, including null, selects
     * sale_sv_info.
     */
    private void fqyz(String source_owner_id,String category) {
        showProgressDialog();
        yzmParam = new YzmParam();
        if("出租".equals(category)) {
            yzmParam.id = mHouseInfo.lease_sv_info.id;
            yzmParam.source_id = mHouseInfo.lease_sv_info.source_id;
            yzmParam.category = mHouseInfo.lease_sv_info.category;
        }else{
            yzmParam.id = mHouseInfo.sale_sv_info.id;
            yzmParam.source_id = mHouseInfo.sale_sv_info.source_id;
            yzmParam.category = mHouseInfo.sale_sv_info.category;
        }
        yzmParam.source_owner_id = source_owner_id;
        yzmParam.arch_square = mHouseInfo.getArchSquare();
        // The price is chosen from the copied yzmParam.category, not from the category argument.
        // Only "sale" uses getPrice(); every other value sends lease_price.
        if ("sale".equals(yzmParam.category)) {
            yzmParam.price = mHouseInfo.getPrice();
        }else{
            yzmParam.price = mHouseInfo.lease_price;
        }

        mHouseRequest.fqyz(this.yzmParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // The progress dialog is hidden on both paths. The server message is toasted only
                // on HTTP 200, and other status codes are silent.
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private PopupWindow yzWindow;

    /**
     * The reference is cleared only when the window is showing. A window that exists but is not
     * showing keeps its reference.
     */
    private void dissmissYzWindow() {
        if (null != yzWindow && yzWindow.isShowing()) {
            yzWindow.dismiss();
            yzWindow = null;
        }
    }
    /**
     * Only one follow-up dialog is opened here, in the fixed order CKDH, then CKFY, then CKWX.
     * Each submit callback opens the next one, so the user works through the pending follow-ups
     * one at a time.
     */
    private void checkCkdhAndCkfy(){
        //查看电话不记录；查看房号不记录
        if (mHouseInfo != null) {
            if (mHouseInfo.if_ckdh_trace_config && mHouseInfo.unckdh_uuids != null && mHouseInfo.unckdh_uuids.size() > 0) {
                showCkdhDialog();
            } else if (mHouseInfo.if_ckfy_trace_config && mHouseInfo.unckfy_uuids != null) {
                showCKFYDialog();
            } else if (mHouseInfo.unckwx_uuids != null) {
                showCkwxDialog();
            }
        }
    }

    /**
     * Shows the head of unckdh_uuids. The list must be non-empty, or get(0) throws. Callers check
     * the size first.
     */
    private void showCkdhDialog(){
        HouseInfo.Unckdh uuids = mHouseInfo.unckdh_uuids.get(0);
        String message = "跟进类型:  查看电话\n" +
                "房源编号:  " + uuids.uuid + "\n" +
                "房源信息:  " + uuids.address + "\n" +
                "查看时间:  " + uuids.last_log_at;
        // The dialog cannot be cancelled, so the only way out is a submit that gets a response.
        // Any response or failure dismisses it.
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(message)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        CkdhTraceDialog d = (CkdhTraceDialog)dialog;
                        String txtFollow = d.getInputTxt();
                        // length() counts UTF-16 chars. The minimum is 8 here and for CKWX, but
                        // only 3 for CKFY.
                        if (txtFollow.length() < 8) {
                            AlertToast("备注内容至少为8个字");
                            return;
                        }
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = txtFollow;
                        addFollow.type = "CKDH";
                        addFollow.source_owner_id = uuids.source_owner_id;
                        addFollow.trackable_id = Integer.toString(uuids.id);
                        addFollow.trackable_type = "sources";
                        addFollow.inviterable_id = "";
                        addFollow.inviterable_type = "clients";
                        showProgressDialog();
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                                hideProgressDialog();
                                dialog.dismiss();
                                if (gjEntityHttpResponse.response.code() == 200) {
                                    AlertToast("提交跟进成功");
                                    // Removing the head and calling this method again walks the
                                    // list. For example, with 3 pending entries the dialog appears
                                    // three times before the chain moves on to CKFY or CKWX.
                                    if (mHouseInfo.unckdh_uuids.size() > 0) {
                                        mHouseInfo.unckdh_uuids.remove(0);
                                    }
                                    if (mHouseInfo.unckdh_uuids.size() > 0) {
                                        showCkdhDialog();
                                    }else {
                                        // Same fall-through order as checkCkdhAndCkfy, so a
                                        // room-number or WeChat follow-up still comes after the
                                        // last phone follow-up.
                                        if (mHouseInfo.if_ckfy_trace_config && mHouseInfo.unckfy_uuids != null) {
                                            showCKFYDialog();
                                        }else if (mHouseInfo.unckwx_uuids != null) {
                                            showCkwxDialog();
                                        }
                                    }
                                } else {
                                    AlertToast(getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed submit ends the chain: the remaining entries are not
                                // shown again in this pass.
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                                dialog.dismiss();
                            }
                        });
                    }
                }).create().show();
    }

    /**
     * unckfy_uuids is a single object rather than a list, so this dialog is shown at most once per
     * chain. On success it goes on to CKWX only.
     */
    public void showCKFYDialog() {

        HouseInfo.Unckfy uuid_ckfy = mHouseInfo.unckfy_uuids;

        String message = "房源编号:  " + uuid_ckfy.uuid + "\n" +
                "跟进类型:  查看房间号";
        // door_detail is optional. Without it, the building/unit/floor/door line is left out of
        // the message.
        if (uuid_ckfy.door_detail != null) {
            message += "\n查看楼栋:  " + uuid_ckfy.door_detail.ridgepole_name + "-" +
                    uuid_ckfy.door_detail.unity_name + "-" +
                    uuid_ckfy.door_detail.floor_name + "-" +
                    uuid_ckfy.door_detail.door_name;
        }
        message += "\n楼盘名称:  " + mHouseInfo.communityName;
        message += "\n查看时间:  " + uuid_ckfy.last_log_at;

        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进")
                .setHint("输入备注内容(至少3个字)").setMessage(message)
                .setTips(uuid_ckfy.tips).setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                CkdhTraceDialog d = (CkdhTraceDialog) dialog;
                String txtFollow = d.getInputTxt();
                if (txtFollow.length() < 3) {
                    AlertToast("备注内容至少为3个字");
                    return;
                }
                showProgressDialog();
                AddFollow addFollow = new AddFollow();
                addFollow.description = txtFollow;
                addFollow.type = "CKFY";
                addFollow.trackable_id = uuid_ckfy.id;
                addFollow.trackable_type = "sources";
                addFollow.inviterable_id = ""; //选填,客源id
                addFollow.inviterable_type = "clients";//选填,客源类型
                mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                    @Override
                    public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                        hideProgressDialog();
                        dialog.dismiss();
                        if (gjEntityHttpResponse.response.code() == 200) {
                            AlertToast(gjEntityHttpResponse.result.message);
                            if (mHouseInfo.unckwx_uuids != null) {
                                showCkwxDialog();
                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                        dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }

    /**
     * Last step of the chain. unckwx_uuids is a single entry, typed as Unckdh.
     */
    private void showCkwxDialog(){
        HouseInfo.Unckdh uuid_wx = mHouseInfo.unckwx_uuids;
        String message = "跟进类型:  查看微信\n" +
                "房源编号:  " + uuid_wx.uuid + "\n" +
                "房源信息:  " + uuid_wx.address + "\n" +
                "查看时间:  " + uuid_wx.last_log_at;
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(message)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        CkdhTraceDialog d = (CkdhTraceDialog)dialog;
                        String txtFollow = d.getInputTxt();
                        if (txtFollow.length() < 8) {
                            AlertToast("备注内容至少为8个字");
                            return;
                        }
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = txtFollow;
                        addFollow.type = "CKWX";
                        addFollow.trackable_type = "sources";
                        addFollow.trackable_id = String.valueOf(uuid_wx.id);
                        addFollow.inviterable_type = "clients";
                        addFollow.inviterable_id = null;

                        showProgressDialog();
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> response) {
                                hideProgressDialog();
                                // Unlike the other dialogs, this one is dismissed only on HTTP
                                // 200. After a non-200 or a network failure it stays open, so the
                                // same text can be resubmitted.
                                if (response.response.code() == 200) {
                                    AlertToast("提交跟进成功");
                                    dialog.dismiss();
                                    // Calls getHouseInfo2() after the final follow-up in the chain
                                    // is recorded.
                                    getHouseInfo2();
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
                }).create().show();
    }

    /**
     * Shown after lookHouseRidgepole when the server reports the view as not yet traced. The first
     * callback submits a CKFY follow-up against the current house id.
     */
    public void showCKFYDialog2(String tips) {
        String message = "房源编号："+mHouseInfo.getUuid()+"\n类型：查看房源\n"+ mHouseInfo.door_detail_info;
        showEdittextCustomDialog2("", message, "输入备注内容(至少3个字)",
                message, this, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        // Both an empty input and one shorter than 3 chars are rejected before any
                        // request is sent.
                        if (TextUtils.isEmpty(content)) {
                            AlertToast("请输入备注内容");
                            return;
                        } else if (content.length() < 3) {
                            AlertToast("备注内容至少为3个字");
                            return;
                        }
                        showProgressDialog();
                        AddFollow addFollow = new AddFollow();
                        addFollow.description = content;
                        addFollow.type = "CKFY";
                        addFollow.trackable_id = Integer.toString(mHouseInfo.getId());
                        addFollow.trackable_type = "sources";
                        addFollow.inviterable_id = ""; //选填,客源id
                        addFollow.inviterable_type = "clients";//选填,客源类型
                        mTrackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                            @Override
                            public void onResponse(HttpResponse<GjEntity> gjEntityHttpResponse) {
                                hideProgressDialog();
                                dialog.dismiss();
                                if (gjEntityHttpResponse.response.code() == 200) {
                                    if (gjEntityHttpResponse.result.code == 1001) {
                                        AlertToast(gjEntityHttpResponse.result.message);
                                    } else {
                                        AlertToast(gjEntityHttpResponse.result.message);
                                    }
                                } else {
                                    AlertToast(getString(R.string.network_error));
                                }
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                                dialog.dismiss();
                            }
                        });
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String content, Dialog dialog) {
                        Intent intent = new Intent(HouseDetailActivity2.this, CygjActivity.class);
                        intent.putExtra("category", "sources");
                        intent.putExtra("type", "创建跟进");
                        // Request code 168 identifies this launch when the result comes back to
                        // the activity.
                        startActivityForResult(intent, 168);
                    }
                });
    }



    /**
     * Does nothing until house info is loaded, because the request needs mHouseInfo.getId().
     */
    public void lookHouseRidgepole() {
        if (mHouseInfo == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.lookHouseRidgepole(mHouseInfo.getId(), GetLookHouseRidgepoleResult.class, new OkHttpCallback<GetLookHouseRidgepoleResult>() {
            @Override
            public void onResponse(HttpResponse<GetLookHouseRidgepoleResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A follow-up prompt appears only when code is 1000, data is present and
                    // if_trace is 0. Any other code shows the server message, if it has one.
                    if (response.result.code==1000 && response.result.data!=null && response.result.data.if_trace == 0) {
                        //查看房源  不记录
                        showCKFYDialog2(response.result.data.tips);
                    } else if (response.result.code != 1000) {
                        if (!TextUtils.isEmpty(response.result.message)) {
                            AlertToast(response.result.message);
                        }
                    }
                    // On any HTTP 200, whatever the result code, the house number is shown and the
                    // entry that reveals it is hidden. On a non-200 both stay unchanged, so the
                    // user can try again.
                    binding.txtHouseNum.setText(mHouseInfo.door_detail_info);
                    binding.seeRidgepoleInfo.setVisibility(View.GONE);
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Logged before super.onPause(), so the line appears even if the base class throws.
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

}
