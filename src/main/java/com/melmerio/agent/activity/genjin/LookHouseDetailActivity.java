/*
 * Shows one follow-up record for a client, picked by the trackID intent extra, and lets the user
 * act on it. init() sends the detail request and a common-options request. The detail response
 * fills the client header, status, video, photos and ratings through initData(), then either loads
 * target houses into an inner adapter or lists no_sources. The bottom buttons drive approval calls
 * (valid, invalid, re-approve), and each one reloads the detail on success. Calling a client goes
 * through a mobile-number popup whose adapter calls back into callback(), which leads to
 * lookMobile() or call(). The fields bundle, isCall and calltrace carry state from those dialogs
 * to the phone-state listener.
 */
package com.melmerio.agent.activity.genjin;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.genjin.adapter.ListAdapter;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.EntrustMoneyImageAdapter;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.Comment;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TargetHouses;
import com.melmerio.agent.entity.TrackDetail;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as the click listener for the shared bottom-bar views and as the MobileListAdapter event
 * sink, so taps on rows of the mobile popup arrive in callback().
 */
public class LookHouseDetailActivity extends BaseActivity implements View.OnClickListener, MobileListAdapter.EventCallBack {
    @ViewInject(R.id.linesp)
    private LinearLayout linesp;
    @ViewInject(R.id.listview)
    private AbSwipeMenuListView mHouseListView;
    @ViewInject(R.id.type)
    TextView type;
    @ViewInject(R.id.kybh)
    TextView kybh;
    @ViewInject(R.id.frame)
    FrameLayout frame;
    @ViewInject(R.id.shipin)
    ImageView shipin;
    @ViewInject(R.id.agent)
    private TextView agent;
    @ViewInject(R.id.img_sex)
    private TextView mImgSex;
    @ViewInject(R.id.time)
    private TextView mTvTargetTime;
    @ViewInject(R.id.des)
    private TextView des;
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView mTablePhotoGrid;
    @ViewInject(R.id.listview1)
    private NoScrollListView listview1;

    /**
     * Rebuilt over the shared datas list on every detail load that is allowed to show photos.
     */
    private EntrustMoneyImageAdapter entrustMoneyImageAdapter;
    /**
     * Backing list for the photo grid, filled from trackDetail.data.link with one OnlyLink per
     * image url.
     */
    private List<OnlyLink> datas = new ArrayList<>();
    private List<String> types = Arrays.asList("电话回访", "普通回访");
    @ViewInject(R.id.statue)
    private TextView statue;

    /**
     * Holds the builder made by the latest showAlernDialog call; each call replaces it.
     */
    private CustomDialog.Builder builder;
    // 客户评价
    @ViewInject(R.id.customrate)
    private RatingBar mRatCustom;
    @ViewInject(R.id.customrate1)
    private RatingBar mRatCoorate;
    @ViewInject(R.id.customrate2)
    private RatingBar mRatTime;
    @ViewInject(R.id.customrate1tip)
    private TextView mTvCoorate;
    @ViewInject(R.id.customrate2tip)
    private TextView mTvTime;
    @ViewInject(R.id.tv_stretchcomment)
    private TextView mStretchTvComment;

    @ViewInject(R.id.ll_custom)
    private LinearLayout mLineCustom;
    /**
     * Read from the intent in init(); it is 0 when the extra is absent and is reused by every
     * reload and by getTargetHouses().
     */
    private int trackID;
    private TrackRequest mTrackRequest;
    /**
     * Null until the first detail response with HTTP 200 passes checkCode; nearly every handler
     * reads trackDetail.data after that.
     */
    private TrackDetail trackDetail;
    private ClientRequest clientRequest;
    /**
     * Created on the first showMobilePop(); its current item (getPositionItem) is the number that
     * lookMobile() and call() act on.
     */
    private MobileListAdapter mobileListAdapter;
    /**
     * Built once and then reused; unlike popWindowOper it is never set back to null.
     */
    private PopupWindow mobilePopupWindow;
    /**
     * Recreated on each showTrackWindow().
     */
    private PopupWindow mTrackPopupWindow;
    private ListView mobileListView;
    private SelectHouseAdapter selectHouseAdapter;
    private TargetHouses targetHouses;
    @ViewInject(R.id.client0)
    TextView client0;
    @ViewInject(R.id.client1)
    TextView client1;
    @ViewInject(R.id.client2)
    TextView client2;
    @ViewInject(R.id.ll_bottom1)
    LinearLayout ll_bottom1;
    @ViewInject(R.id.huifang)
    TextView huifang;
    @ViewInject(R.id.valid)
    TextView valid;
    @ViewInject(R.id.invalid)
    TextView invalid;
    @ViewInject(R.id.copy)
    ImageView copy;
    @ViewInject(R.id.txt_operate)
    TextView txt_operate;
    @ViewInject(R.id.txttp)
    private TextView txttp;
    @ViewInject(R.id.agentstatus)
    TextView agentstatus;
    @ViewInject(R.id.fanshen)
    TextView fanshen;
    /**
     * Set to null when dismissed, so moreOperate() builds a fresh window each time.
     */
    private PopupWindow popWindowOper;
    @ViewInject(R.id.otherHouseText)
    private TextView otherHouseText;
    @ViewInject(R.id.newClientType)
    private TextView newClientType;
    @ViewInject(R.id.tv_target)
    private TextView mTvTarget;
    @ViewInject(R.id.custom)
    private TextView mTvCustomName;


    private CallRequest callRequest;
    /**
     * Call context shared by call(), showMobileDialog() and MyPhoneStateListener; code that
     * launches CallTraceActivity with it sets it back to null afterwards.
     */
    private Bundle bundle;
    private MyPhoneStateListener listener;
    /**
     * Set true once a call has been handed to CallTraceActivity; the phone-state listener reads
     * and clears it when the line goes idle.
     */
    private boolean isCall = false;
    private ListAdapter listAdapter;
    /**
     * Copy of if_trace from the last number view. A value of 0 makes the listener open goToTrack()
     * on the next idle state, after which it returns to 1.
     */
    private int calltrace = 1;
    /**
     * Set true after a successful valid or re-approve action.
     */
    private boolean isOperate = false;

    /**
     * Only installs the layout; wiring and loading happen in init() and registerEvents(), the
     * BaseActivity hooks overridden below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookhousedetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("跟进详情");
        callRequest = new CallRequest(mContext);
        clientRequest = new ClientRequest(mContext);
        listener = new MyPhoneStateListener();
        // A missing extra yields 0, which is still sent to the server as the track id.
        trackID = getIntent().getIntExtra("trackID", 0);
        mTrackRequest = new TrackRequest(mContext);
        // This detail request and the options request below run without waiting on each other.
        // Their callbacks touch separate views, so they may arrive in either order.
        requestData(trackID);
        mHouseListView.removefooterView();
        getOptionsData();
        // Only screens at least 1440 pixels wide get the reweighted client columns; a
        // 1080-pixel-wide screen keeps the layout's own weights.
        if (ScreenUtils.getScreenWidth(mContext) >= 1440) {
            adjustWeight();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    /**
     * Dismisses the popup and drops the reference only when it is showing; a window that exists
     * but is hidden keeps its reference.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds a full-screen bottom sheet with two return-visit choices, after closing any open one.
     * The cancel view and the blank area both close it through dissmissOperWindow().
     */
    private void moreOperate() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_more_operation2, null);
        TextView huifang1 = (TextView) view.findViewById(R.id.huifang1);
        TextView huifang2 = (TextView) view.findViewById(R.id.huifang2);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        View blank = (View) view.findViewById(R.id.blank);
        // Measuring with unspecified specs fills in the measured sizes; the result is not read
        // here.
        view.measure(0, 0);
        huifang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone return visit reuses the mobile-number popup.
                showMobilePop();
            }
        });
        huifang2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the common handler in showTrackWindow(). Request code 3
                // identifies this result, and traceid links the new follow-up to this record.
                Bundle bundle = new Bundle();
                bundle.putString("clientId", trackDetail.data.client_info.id + "");
                bundle.putString("clientUuid", trackDetail.data.client_info.uuid);
                bundle.putString("category", trackDetail.data.client_info.type);
                bundle.putString("name1", trackDetail.data.client_info.name);
                bundle.putString("type", "DKHF");
                bundle.putString("name", "回访跟进");
                bundle.putString("traceid", trackDetail.data.id + "");
                bundle.putBoolean("ifnew", false);
                bundle.putString("from", "client");
                startActivityForResult(new Intent(mContext, CommonTrackActivity.class)
                        .putExtra("bundle", bundle), 3);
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
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Plays video_link; initData() shows the thumbnail frame only when video_link is
        // non-empty.
        shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LookHouseDetailActivity.this, PlayVideoActivity.class)
                        .putExtra("url", trackDetail.data.video_link));

            }
        });
        huifang.setOnClickListener(this);
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreOperate();
            }
        });
        // Copies the trimmed text now in kybh, which initData() fills with the client's uuid.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", kybh.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                AlertToast("复制成功");
            }
        });
        // These four views share onClick(View), which tells them apart by view id.
        mLineCustom.setOnClickListener(this);
        valid.setOnClickListener(this);
        invalid.setOnClickListener(this);
        fanshen.setOnClickListener(this);
    }

    /**
     * Loads the record for trackID and redraws the screen from it. It runs from init() and after
     * each successful approval action, so every call must leave the views consistent.
     */
    private void requestData(int trackID) {
        showProgressDialog();
        mTrackRequest.getTrackDetail(trackID, TrackDetail.class, new OkHttpCallback<TrackDetail>() {
            @Override
            public void onResponse(HttpResponse<TrackDetail> trackDetailHttpResponse) {
                hideProgressDialog();
                // When checkCode rejects the body the method stops here and leaves trackDetail
                // alone, so the previous data stays on screen.
                if (!OkHttpUtil.checkCode(trackDetailHttpResponse.result, mContext)) {
                    return;
                }
                // Only HTTP 200 replaces trackDetail; any other status shows the network error and
                // returns.
                if (trackDetailHttpResponse.response.code() == 200) {
                    trackDetail = trackDetailHttpResponse.result;
                } else {
                    AlertToast(getString(R.string.network_error));
                    return;
                }
                if (trackDetail != null && trackDetail.data != null) {
                    initData();
                    // A record without virtual_source loads its target houses through a second
                    // request. Other records show no_sources in listview1, or show the
                    // otherHouseText note when that list is null or empty.
                    if (TextUtils.isEmpty(trackDetail.data.virtual_source)) {
                        getTargetHouses();
                    } else {
                        if (trackDetail.data.no_sources != null && trackDetail.data.no_sources.size() > 0) {
                            listAdapter = new ListAdapter(mContext, trackDetail.data.no_sources);
                            listview1.setAdapter(listAdapter);
                        } else {
                            otherHouseText.setVisibility(View.VISIBLE);
                        }
                    }
                    // The photo area has three outcomes. When if_pic and can_view_file are both
                    // true it shows an image grid. When only if_pic is true it shows a
                    // no-permission prompt with the quanxian icon. Otherwise it shows a
                    // no-pictures prompt with no icon.
                    if (trackDetail.data.if_pic) {
                        if (trackDetail.data.can_view_file) {
                            if (trackDetail.data.link != null && trackDetail.data.link.size() > 0) {
                                // Cleared before the refill so a reload does not add duplicate
                                // images.
                                datas.clear();
                                List<SourceImageResult.SourceImage> data = trackDetail.data.link;
                                for (int i = 0; i < data.size(); i++) {
                                    OnlyLink link = new OnlyLink();
                                    link.img_url = data.get(i).url;
                                    datas.add(link);
                                }
                            }
                            // A new adapter is set even when link is null or empty, which gives an
                            // empty grid.
                            entrustMoneyImageAdapter = new EntrustMoneyImageAdapter(mContext, datas);
                            mTablePhotoGrid.setAdapter(entrustMoneyImageAdapter);
                            mTablePhotoGrid.setVisibility(View.VISIBLE);
                            txttp.setVisibility(View.GONE);
                        } else {
                            mTablePhotoGrid.setVisibility(View.GONE);
                            txttp.setVisibility(View.VISIBLE);
                            txttp.setText("暂无权限");
                            txttp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.quanxian, 0, 0);
                        }
                    } else {
                        mTablePhotoGrid.setVisibility(View.GONE);
                        txttp.setVisibility(View.VISIBLE);
                        txttp.setText("暂无图片");
                        txttp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // When the IOException carries one particular message text it is shown as is; any
                // other failure shows the network_error string. The other request callbacks follow
                // the same pattern.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Requests the houses tied to the record's dk_trace_ids and shows them through
     * SelectHouseAdapter. It reads trackDetail, so it is only called from the success path of
     * requestData. A non-200 status or a failure leaves the list as it was.
     */
    private void getTargetHouses() {
        mTrackRequest.addTargetHouses(trackID, trackDetail.data.dk_trace_ids, TargetHouses.class, new OkHttpCallback<TargetHouses>() {
            @Override
            public void onResponse(HttpResponse<TargetHouses> targetHousesHttpResponse) {
                if (targetHousesHttpResponse.response.code() == 200) {
                    targetHouses = targetHousesHttpResponse.result;
                    selectHouseAdapter = new SelectHouseAdapter(mContext, targetHouses.data);
                    mHouseListView.setAdapter(selectHouseAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a view without a case does nothing.
        switch (v.getId()) {
            case R.id.ll_custom:
                // Guarded because the client header can be tapped before the detail has loaded.
                if (trackDetail != null && trackDetail.data != null && trackDetail.data.client_info != null) {
                    startActivity(new Intent(mContext, ClientDetailActivity1.class)
                            .putExtra("id", trackDetail.data.client_info.id));
                }

                break;
            case R.id.huifang:
                showTrackWindow();
                break;
            case R.id.valid:
                // Both approval calls send the loaded record's own id, not trackID.
                approveValidTrack(trackDetail.data.id);
                break;
            case R.id.invalid:
                approveInvalidTrack(trackDetail.data.id);
                break;
            case R.id.fanshen:
                // Asks for a reason. The first callback rejects an empty reason with a toast and
                // keeps the dialog open; otherwise it dismisses the dialog and sends the
                // re-approve request with the record's status as last loaded. The second callback
                // opens CygjActivity with request code 66.
                showEdittextCustomDialog1("是否确定反审当前跟进信息？", "理由", "请输入反审原因(必填)", "", this, new DialogCallBack() {
                            @Override
                            public void callBack(String text, Dialog dialog) {
                                if (TextUtils.isEmpty(text)) {
                                    AlertToast("请输入原因");
                                    return;
                                }
                                dialog.dismiss();
                                reApproveTrack(trackDetail.data.id, trackDetail.data.status, text);
                            }
                        }, new DialogCallBack() {
                            @Override
                            public void callBack(String text, Dialog dialog) {
                                Intent intent1 = new Intent(LookHouseDetailActivity.this, CygjActivity
                                        .class);
                                intent1.putExtra("category", "clients");
                                intent1.putExtra("type", "跟进审核");
                                startActivityForResult(intent1, 66);

                            }
                        }
                );

                break;
        }
    }

    /**
     * Marks the record valid. A 1001 in either code or status_code counts as a refusal and shows
     * the server message. Any other body counts as success: it reloads the record and sets
     * isOperate.
     */
    private void approveValidTrack(int traceId) {
        showProgressDialog();
        mTrackRequest.approveValidTrack(traceId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> baseEntityHttpResponse) {
                hideProgressDialog();
                if (baseEntityHttpResponse.response.code() == 200) {
                    if (baseEntityHttpResponse.result.code == 1001 || baseEntityHttpResponse.result.status_code == 1001) {
                        AlertToast(baseEntityHttpResponse.result.message);
                    } else {
                        AlertToast("有效成功");
                        requestData(trackID);
                        isOperate = true;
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
     * Same flow as approveValidTrack, with three differences. Success shows the server's message
     * and sets result code 2 for the caller, then reloads. It leaves isOperate alone. On a network
     * failure it falls back to a fixed retry message instead of network_error.
     */
    private void approveInvalidTrack(int traceId) {
        showProgressDialog();
        mTrackRequest.approveInvalidTrack(traceId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> baseEntityHttpResponse) {
                hideProgressDialog();
                if (baseEntityHttpResponse.response.code() == 200) {
                    if (baseEntityHttpResponse.result.code == 1001 || baseEntityHttpResponse.result.status_code == 1001) {
                        AlertToast(baseEntityHttpResponse.result.message);
                    } else {
                        AlertToast(baseEntityHttpResponse.result.message);
                        setResult(2);
                        requestData(trackID);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "请求失败，请稍后再试");
            }
        });
    }

    /**
     * Sends the id, the status the record had when loaded and the user's reason. It uses the same
     * 1001 check as the other approval calls; success reloads and sets isOperate.
     */
    private void reApproveTrack(int id, String status, String reason) {
        showProgressDialog();
        mTrackRequest.reApproveTrack1(id, status, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> baseEntityHttpResponse) {
                hideProgressDialog();
                if (baseEntityHttpResponse.response.code() == 200) {
                    if (baseEntityHttpResponse.result.code == 1001 || baseEntityHttpResponse.result.status_code == 1001) {
                        AlertToast(baseEntityHttpResponse.result.message);
                    } else {
                        AlertToast("反审成功");
                        requestData(trackID);
                        isOperate = true;
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.e("xxx", "999");
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Builds a small 96 by 100 dp popup over huifang that offers a phone return visit or a common
     * one. Each choice hides the popup after it acts.
     */
    private void showTrackWindow() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_track1, null, false);
        mTrackPopupWindow = new PopupWindow(view, DisplayUtil.dip2px(mContext, 96),
                DisplayUtil.dip2px(mContext, 100));
        TextView phone = (TextView) view.findViewById(R.id.phone);
        TextView common = (TextView) view.findViewById(R.id.common);

        // The height found here with unspecified specs, not the 100 dp window height, sets the
        // vertical position below.
        view.measure(0, 0);
        view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMobilePop();
                hideTrackWindow();
            }
        });
        common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("clientId", trackDetail.data.client_info.id + "");
                bundle.putString("clientUuid", trackDetail.data.client_info.uuid);
                bundle.putString("category", trackDetail.data.client_info.type);
                bundle.putString("name1", trackDetail.data.client_info.name);
                bundle.putString("type", "DKHF");
                bundle.putString("name", "回访跟进");
                bundle.putString("traceid", trackDetail.data.id + "");
                bundle.putBoolean("ifnew", false);
                bundle.putString("from", "client");
                startActivityForResult(new Intent(mContext, CommonTrackActivity.class)
                        .putExtra("bundle", bundle), 3);
                hideTrackWindow();
            }
        });
        mTrackPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTrackPopupWindow.setFocusable(true);
        mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
        // With clipping off, the popup may extend past the screen edge if the computed position
        // goes there.
        mTrackPopupWindow.setClippingEnabled(false);
        int[] location = new int[2];
        huifang.getLocationOnScreen(location);
        // The popup's top-left corner sits 40 px right of huifang and (height - 26) px above its
        // top. For example, huifang at (100, 1800) with a measured height of 200 gives (140,
        // 1626).
        mTrackPopupWindow.showAtLocation(huifang, Gravity.NO_GRAVITY, location[0] + 40,
                location[1] - height + 26);
    }

    /**
     * Keeps the reference; the next showTrackWindow() replaces it anyway.
     */
    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * Receives taps from mobile popup rows, where type is the id of the tapped view. Position is
     * not used; the adapter's current item is read instead. The popup is hidden first in every
     * case.
     */
    @Override
    public void callback(int position, int type) {
        hideMobilePop();
        switch (type) {
            case R.id.see:
                lookMobile();
                break;
            case R.id.call:
                Mobile currentSelectedMobile = mobileListAdapter.getPositionItem();
                // Calling needs both the client-level if_mobile flag and the number's own if_call
                // flag. If either is false, if_mobile_message is shown and nothing is requested.
                if (!trackDetail.data.client_info.buttons.if_mobile) {
                    showAlernDialog(trackDetail.data.client_info.buttons.if_mobile_message);
                    return;
                }
                if (!currentSelectedMobile.if_call) {
                    showAlernDialog(trackDetail.data.client_info.buttons.if_mobile_message);
                    return;
                }
                call(currentSelectedMobile);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to set up a call to the chosen number. A 1001 code shows the message.
     * Otherwise the call context goes into bundle and the response mode picks the path. two_way
     * shows a wait toast and opens CallTraceActivity at once. Any other mode asks the user to dial
     * caller_show: confirming opens CallTraceActivity and the dialer, and declining cancels
     * through callSid.
     */
    private void call(Mobile mobile) {
        showProgressDialog();
        clientRequest.call(trackDetail.data.client_info.id, mobile.client_phone_id, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> callResponseHttpResponse) {
                hideProgressDialog();
                if (callResponseHttpResponse.response.code() == 200) {
                    final CallResponse callResponse = callResponseHttpResponse.result;
                    if (callResponseHttpResponse.result.code == 1001 || callResponseHttpResponse.result.status_code == 1001) {
                        AlertToast(callResponseHttpResponse.result.message);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("toable_type", "clients");
                        bundle.putString("toable_id", trackDetail.data.client_info.id + "");
                        bundle.putString("orderId", callResponse.orderId);
                        bundle.putString("callId", callResponse.callSid);
                        bundle.putBoolean("ifnew", false);
                        // traceid links the call record to this follow-up.
                        bundle.putString("traceid", trackDetail.data.id + "");
                        if (callResponse != null) {
                            if (!TextUtils.isEmpty(callResponse.mode) && callResponse.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");
                                startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                                // Cleared after being handed to CallTraceActivity; isCall marks
                                // that a call is under way.
                                bundle = null;
                                isCall = true;
                            } else {
                                showDialog(callResponse.caller_show, null, "呼叫", "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                                                bundle = null;
                                                isCall = true;
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; the user still places the call.
                                                Intent it = new Intent(Intent.ACTION_DIAL);
                                                it.setData(Uri.parse("tel:" + callResponse.caller_show));
                                                startActivity(it);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                cancelCall(callResponse.callSid);
                                            }
                                        }, false);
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
     * Tells the server to drop the call set up in call(). The outcome is not shown; only the
     * progress dialog is hidden.
     */
    private void cancelCall(String callId) {
        showProgressDialog();
        callRequest.callCancel(callId, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> callTraceResultHttpResponse) {
                hideProgressDialog();
                callTraceResultHttpResponse.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();

            }
        });
    }

    /**
     * Reveals the full number of the currently selected mobile. Only body code 1000 counts as
     * success; it opens showMobileDialog with the view count and if_trace. Any other code shows
     * the server message in an alert.
     */
    private void lookMobile() {
        showProgressDialog();
        clientRequest.lookMobile(trackDetail.data.client_info.id, mobileListAdapter.getPositionItem().client_phone_id,
                LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
                    @Override
                    public void onResponse(HttpResponse<LookMobileResponse> lookMobileResponseHttpResponse) {
                        hideProgressDialog();
                        if (lookMobileResponseHttpResponse.response.code() == 200) {
                            if (lookMobileResponseHttpResponse.result.code == 1000) {
                                // getPositionItem() is read again when the response arrives, so
                                // the selection must not change while the request is in flight.
                                showMobileDialog(lookMobileResponseHttpResponse.result, mobileListAdapter.getPositionItem());
                            } else {
                                showAlernDialog(lookMobileResponseHttpResponse.result.message);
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
     * Non-cancelable alert with a single confirm button, used for permission messages and
     * lookMobile refusals.
     */
    private void showAlernDialog(String msg) {
        builder = new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(msg)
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
     * Shows the revealed number with its view count, and both buttons open the phone follow-up
     * form when if_trace is 0. The call button also fills bundle with empty order and call ids,
     * opens the dialer for mobile.phone and stores if_trace in calltrace for the phone-state
     * listener.
     */
    public void showMobileDialog(final LookMobileResponse httpResponse, final Mobile mobile) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(
                mContext);
        builder.setTimes(httpResponse.view_times + "");

        builder.setName(mobile.username);
        builder.setMobile(mobile.phone);
        builder.setPositiveButton("呼叫", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.if_trace == 0) {
                    goToTrack();
                }
                bundle = new Bundle();
                bundle.putString("toable_type", "clients");
                bundle.putString("toable_id", trackDetail.data.client_info.id + "");
                bundle.putString("orderId", "");
                bundle.putString("callId", "");
                Intent it = new Intent(Intent.ACTION_DIAL);
                it.setData(Uri.parse("tel:" + mobile.phone));
                mContext.startActivity(it);
                calltrace = httpResponse.if_trace;
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.if_trace == 0) {
                    goToTrack();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Opens CommonTrackActivity with type CKDH for this client. Unlike the return-visit launches,
     * it passes no traceid or ifnew and expects no result.
     */
    private void goToTrack() {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", trackDetail.data.client_info.id + "");
        bundle.putString("clientUuid", trackDetail.data.client_info.uuid);
        bundle.putString("category", trackDetail.data.client_info.type);
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        startActivity(new Intent(mContext, CommonTrackActivity.class)
                .putExtra("bundle", bundle));
    }

    /**
     * Fills the header and bottom bar from trackDetail.data; requestData calls it only when data
     * is non-null. When client_info is null, the client fields keep their earlier text.
     */
    private void initData() {
        if (trackDetail.data.client_info != null) {
            // Any gender other than exactly "m", including null, gets the second label.
            if ("m".equals(trackDetail.data.client_info.gender)) {
                mImgSex.setText("/男士");
            } else {
                mImgSex.setText("/女士");
            }
            newClientType.setText(trackDetail.data.client_info.type);
            kybh.setText(trackDetail.data.client_info.uuid);
            mTvCustomName.setText(trackDetail.data.client_info.name);
            mTvTarget.setText(trackDetail.data.client_info.client_status);
        }

        type.setText(trackDetail.data.type_name);
        // trace_button decides the bottom bar. The bar shows when it holds the valid, invalid or
        // re-approve label, and each of those labels reveals its own button. Inside a shown bar,
        // the return-visit label shows txt_operate when the valid label is also present, and
        // huifang when it is not. So the invalid and return-visit labels together show invalid and
        // huifang, while a return-visit label alone hides the whole bar.
        if (trackDetail.data.trace_button != null) {
            if (trackDetail.data.trace_button.contains("有效") || trackDetail.data.trace_button.contains("无效")
                    || trackDetail.data.trace_button.contains("反审")) {
                ll_bottom1.setVisibility(View.VISIBLE);
                if (trackDetail.data.trace_button.contains("有效")) {
                    valid.setVisibility(View.VISIBLE);
                } else {
                    valid.setVisibility(View.GONE);
                }
                if (trackDetail.data.trace_button.contains("无效")) {
                    invalid.setVisibility(View.VISIBLE);
                } else {
                    invalid.setVisibility(View.GONE);
                }
                if (trackDetail.data.trace_button.contains("反审")) {
                    fanshen.setVisibility(View.VISIBLE);
                } else {
                    fanshen.setVisibility(View.GONE);
                }
                if (trackDetail.data.trace_button.contains("回访")) {
                    if (trackDetail.data.trace_button.contains("有效")) {
                        txt_operate.setVisibility(View.VISIBLE);
                        huifang.setVisibility(View.GONE);
                    } else {
                        txt_operate.setVisibility(View.GONE);
                        huifang.setVisibility(View.VISIBLE);
                    }
                } else {
                    txt_operate.setVisibility(View.GONE);
                    huifang.setVisibility(View.GONE);
                }

            } else {
                ll_bottom1.setVisibility(View.GONE);
            }
        } else {
            ll_bottom1.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(trackDetail.data.content)) {
            des.setText("暂无");
        } else {
            des.setText(trackDetail.data.content);
        }
        // An empty datetime gives empty text instead of being passed to DateUtil.
        mTvTargetTime.setText(TextUtils.isEmpty(trackDetail.data.datetime) ? "" : DateUtil.default2China(trackDetail.data.datetime));
        agent.setText(TextUtils.isEmpty(trackDetail.data.agent_org) ? "" : trackDetail.data.agent_org);
        // Only the three known statuses set text and color; any other status leaves statue as it
        // was.
        if ("ready".equals(trackDetail.data.status)) {
            statue.setText("待审核");
            statue.setTextColor(getResources().getColor(R.color.yellow1));
        } else if ("finished".equals(trackDetail.data.status)) {
            statue.setText("有效");
            statue.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if ("invalid".equals(trackDetail.data.status)) {
            statue.setText("无效");
            statue.setTextColor(getResources().getColor(R.color.redfont2));
        }
        // The cover frame appears only when a video link exists. The cover image comes from
        // video_cover_link and falls back to the placeholder if it fails to load.
        if (!TextUtils.isEmpty(trackDetail.data.video_link)) {
            frame.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(PictureUtils.buildGlideUrl(trackDetail.data.video_cover_link))
                    .error(R.mipmap.icon_placeholder)
                    .into(shipin);
        } else {
            frame.setVisibility(View.GONE);
        }
        initClientRate();
    }

    /**
     * Reads the stored token, which defaults to an empty string, and requests the common options;
     * dk_add_video then shows or hides linesp. A null response or result leaves linesp unchanged.
     */
    private void getOptionsData() {
        OkHttpCallback<CommonOptions> callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response != null && response.result != null) {
                    CommonOptions commonOptions = response.result;
                    if (commonOptions != null) {
                        if (commonOptions.dk_add_video) {
                            linesp.setVisibility(View.VISIBLE);
                        } else {
                            linesp.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        };
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, callback);
    }

    /**
     * Fills the client rating section from comments whose acceptor_type is clients and skips all
     * other types. A matching comment without params ends the method at once, so its two
     * sub-ratings and any later comments are not processed. A null list changes nothing; an empty
     * list sets the placeholder text.
     */
    private void initClientRate() {
        if (trackDetail.data.comment != null) {
            if (trackDetail.data.comment.size() > 0) {
                for (Comment comment : trackDetail.data.comment) {
                    if (comment.acceptor_type.equals("clients")) {
                        // When several client comments are processed, each one overwrites the
                        // previous, so the last one wins.
                        mRatCustom.setRating(comment.score);
                        if (TextUtils.isEmpty(comment.description)) {
                            mStretchTvComment.setText("暂无");
                        } else {
                            mStretchTvComment.setVisibility(View.VISIBLE);
                            mStretchTvComment.setText(comment.description);
                        }

                        if (comment.params != null) {
                            mRatCoorate.setRating(comment.params.compatibility);
                            changeTip(comment.params.compatibility, mTvCoorate);
                            mRatTime.setRating(comment.params.timesense);
                            changeTip(comment.params.timesense, mTvTime);
                        } else {
                            return;
                        }
                    }
                }
            } else if (trackDetail.data.comment.size() == 0) {
                mStretchTvComment.setText("暂无");
            }
        }
    }

    /**
     * Maps a 0 to 5 rating to a word in steps of one, with each upper bound inclusive: 2.5 falls
     * in (2, 3] and 1.0 in (0, 1]. Exactly 0 clears the text. Values below 0 or above 5 match no
     * branch and leave the text unchanged.
     */
    private void changeTip(float rating, TextView textView) {
        if (rating == 0) {
            textView.setText("");
        } else if (rating > 0 && rating <= 1) {
            textView.setText("很差");
        } else if (rating > 1 && rating <= 2) {
            textView.setText("一般");
        } else if (rating > 2 && rating <= 3) {
            textView.setText("好");
        } else if (rating > 3 && rating <= 4) {
            textView.setText("很好");
        } else if (rating > 4 && rating <= 5) {
            textView.setText("非常好");
        }
    }

    /**
     * Rows for the record's target houses. Each row shows a house summary and lets the user view
     * its comment, open its detail or copy its uuid.
     */
    private class SelectHouseAdapter extends BaseListAdapter<TargetHouses.DataBean> {

        public SelectHouseAdapter(Context context, List<TargetHouses.DataBean> list) {
            super(context, list);
        }

        /**
         * Stores the position in the inherited mPosition and changes nothing else.
         */
        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row carries its holder in the tag, so the view lookups run once per
            // inflated row.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.look_house_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final TargetHouses.DataBean sourcesBean = mDatas.get(position);
            // A null item returns the row as it is, which may still show an earlier item's text.
            if (sourcesBean == null) {
                return convertView;
            }
            viewHolder.houseTitle.setText(sourcesBean.community_name);
            viewHolder.uuid.setText(sourcesBean.uuid);
            // The comment view is always hidden; the see button shows the comment in a dialog
            // instead.
            viewHolder.comment.setVisibility(View.GONE);

            String archSquare = sourcesBean.arch_square;
            // The summary starts with district and room type. The area with ㎡ follows when
            // arch_square is set, then the price with a unit chosen by category: one unit for
            // rentals, the other for every other category. For example, district D, room type R,
            // area 89 and a non-rental price of 350 give "D · R · 89㎡ · 350万".
            String houseDetail = sourcesBean.district + " · " + sourcesBean.room_type;
            if (!TextUtils.isEmpty(archSquare)) {
                houseDetail = houseDetail + " · " + archSquare + "㎡";
            }
            if ("出租".equals(sourcesBean.category)) {
                if (!TextUtils.isEmpty(sourcesBean.price)) {
                    houseDetail = houseDetail + " · " + sourcesBean.price + "元";
                }

            } else {
                if (!TextUtils.isEmpty(sourcesBean.price)) {
                    houseDetail = houseDetail + " · " + sourcesBean.price + "万";
                }
            }
            viewHolder.houseDetail.setText(houseDetail);
            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(sourcesBean.comment_description)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(sourcesBean.comment_description);
                        builder.setTitle("评价内容");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        AlertToast("暂无评价");
                    }
                }
            });
            viewHolder.house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // source_type "2" leads to SxDetailActivity and every other value, including
                    // null, to HouseDetailActivity2, both with the house id and category.
                    if ("2".equals(sourcesBean.source_type)) {
                        startActivity(new Intent(mContext, SxDetailActivity.class)
                                .putExtra("id", sourcesBean.id).putExtra("category", sourcesBean.category));
                    } else {
                        startActivity(new Intent(mContext, HouseDetailActivity2.class)
                                .putExtra("id", sourcesBean.id).putExtra("category", sourcesBean.category));
                    }
                }
            });
            viewHolder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", sourcesBean.uuid);
                    cm.setPrimaryClip(mClipData);
                    AlertToast("复制成功");
                }
            });
            return convertView;
        }

        /**
         * Caches a row's child views; copy is looked up under id copy1, which is separate from the
         * activity's own copy view.
         */
        private class ViewHolder {
            public View rootView;
            public TextView houseTitle;
            public TextView uuid;
            public TextView houseDetail;
            public TextView see;
            public LinearLayout house;
            public TextView comment;
            public ImageView copy;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.houseTitle = (TextView) rootView.findViewById(R.id.houseTitle);
                this.uuid = (TextView) rootView.findViewById(R.id.uuid);
                this.copy = (ImageView) rootView.findViewById(R.id.copy1);
                this.houseDetail = (TextView) rootView.findViewById(R.id.houseDetail);
                this.see = (TextView) rootView.findViewById(R.id.see);
                this.house = (LinearLayout) rootView.findViewById(R.id.line_house);
                this.comment = (TextView) rootView.findViewById(R.id.tv_comment);
            }
        }
    }

    /**
     * Gives client0, client1 and client2 zero width and weight 0.83 each, so the parent
     * LinearLayout shares its width by weight; all three share one LayoutParams object.
     */
    private void adjustWeight() {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 0.83f);
        client0.setLayoutParams(p);
        client1.setLayoutParams(p);
        client2.setLayoutParams(p);
    }

    /**
     * Shows the client's numbers in a bottom popup that is built on first use and reused after
     * that. The list height is fixed at 400 px when client_info.mobiles has fewer than 4 entries
     * and fills the popup otherwise; 3 entries give 400 px. The count is taken before filtering,
     * so empty or "0" numbers still count toward it.
     */
    private void showMobilePop() {
        if (mobilePopupWindow == null) {
            View popupWindow = getLayoutInflater().inflate(R.layout.popwindow_mobile, null, false);
            mobilePopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ImageView mTvCancle = (ImageView) popupWindow.findViewById(R.id.cancle);
            View blank = (View) popupWindow.findViewById(R.id.blank);
            mobileListView = (ListView) popupWindow.findViewById(R.id.mobileList);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideMobilePop();
                }
            };
            mTvCancle.setOnClickListener(onClickListener);
            blank.setOnClickListener(onClickListener);
            mobilePopupWindow.setAnimationStyle(R.style.AnimationPop);
            mobilePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mobilePopupWindow.setFocusable(true);
        }
        if (trackDetail.data.client_info.mobiles.size() < 4) {
            ViewGroup.LayoutParams laParams = mobileListView.getLayoutParams();
            laParams.height = 400;
            mobileListView.setLayoutParams(laParams);
        } else {
            ViewGroup.LayoutParams laParams = mobileListView.getLayoutParams();
            laParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mobileListView.setLayoutParams(laParams);
        }
        // Entries whose mobile field is empty or "0" are left out. The adapter is created once
        // with the client's view and call flags. Later opens only refresh its data, so the flags
        // stay as they were when it was created.
        if (mobileListAdapter == null) {
            List<Mobile> mobiles = new ArrayList<>();
            for (Mobile mobile : trackDetail.data.client_info.mobiles) {
                if (!TextUtils.isEmpty(mobile.mobile) && !mobile.mobile.equals("0")) {
                    mobiles.add(mobile);
                }
            }
            mobileListAdapter = new MobileListAdapter(mContext, trackDetail.data.client_info.buttons.if_view_mobile,
                    trackDetail.data.client_info.buttons.if_mobile,
                    mobiles);
            mobileListView.setAdapter(mobileListAdapter);
            mobileListAdapter.setEventCallBack(this);
        } else {
            mobileListAdapter.getDataSource().clear();
            for (Mobile mobile : trackDetail.data.client_info.mobiles) {
                if (!TextUtils.isEmpty(mobile.mobile) && !mobile.mobile.equals("0")) {
                    mobileListAdapter.getDataSource().add(mobile);
                }
            }
            mobileListAdapter.notifyDataSetChanged();
        }
        // Shown from the bottom of the decor view, like the other bottom sheets.
        mobilePopupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideMobilePop() {
        if (mobilePopupWindow != null && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    /**
     * Reacts only to the idle state. If isCall is set, it opens CallTraceActivity with bundle and
     * clears both. If calltrace is 0, it opens the phone follow-up form and resets calltrace to 1.
     * Every state is then passed on to the superclass.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isCall) {
                        startActivity(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle));
                        bundle = null;
                        isCall = false;
                    }
                    if (calltrace == 0) {
                        goToTrack();
                        calltrace = 1;
                    }
                    break;
                default:
                    break;
            }
            super.onCallStateChanged(state, phoneNumber);
        }
    }

}
