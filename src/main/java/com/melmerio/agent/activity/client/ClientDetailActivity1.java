/*
 * Shows the detail screen for one client record, picked by the int extra "id", and hosts the
 * actions an agent can take on that client. The base-activity hooks init and registerEvents read
 * preferences, start the detail request and wire the listeners. The detail callback stores
 * clientDetailData, which most later handlers read, fills the binding and then prompts for any
 * overdue phone or WeChat follow-ups. Contact actions run as a chain: getMobiles opens
 * showMobilePop1, which leads to call or lookMobile and then to CallTraceActivity. mCommonOptions
 * must be loaded before the track and appointment popups can open. Child screens are started with
 * request codes that onActivityResult maps back to a detail reload, a pending-call-trace refresh
 * or a contact-list update.
 */
package com.melmerio.agent.activity.client;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddUpdateClientMobiles;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CallTraceActivity;
import com.melmerio.agent.activity.bargain.AddBargainActivity;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.genjin.DiscussTrackActivity;
import com.melmerio.agent.activity.genjin.LookHouseActivity;
import com.melmerio.agent.activity.genjin.NewHouseLookActivity;
import com.melmerio.agent.activity.genjin.TrackRecordActivity1;
import com.melmerio.agent.activity.yixiangjin.IntentAddActivity;
import com.melmerio.agent.activity.zhuangxiu.ZxAddCpActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.databinding.ActivityClientdetail1Binding;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ClientCollectResult;
import com.melmerio.agent.entity.ClientContactResult;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.GetMobiles;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.CkdhTraceDialog;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.SeeWeixinDialog;
import com.google.android.flexbox.FlexboxLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The handlers also use members inherited from BaseActivity, such as mContext, myTxLocation, the
 * toast helpers, showDialog and the progress dialog. Every request started after
 * showProgressDialog hides that dialog again in both onResponse and onFailure before acting on the
 * outcome.
 */
public class ClientDetailActivity1 extends BaseActivity {
    public TextView title;
    public ImageView back;
    /**
     * Title-bar bookmark checkbox. A tap flips its checked state before collect runs, so collect
     * either keeps the flip when the server confirms it or resets the box from
     * clientDetailData.book_mark.
     */
    CheckBox mCbCollect1;
    /**
     * Payload of the last successful detail request. It is null until then, is replaced on every
     * reload, and is read by almost all click handlers, adapters and dialogs in this class.
     */
    private ClientDetail.Data clientDetailData;
    /**
     * Response of getAppNeedShowDHTrace. Together with clientDetailData.show_dh_trace it decides
     * whether checkBlgj lets a call start and which pending call-trace record the floating image
     * opens.
     */
    private Rmb mBlgjResult;

    /**
     * Client id from the launching intent, or 0 when the extra is missing. Depending on the
     * request or target screen it is sent as an int or as a decimal string.
     */
    private int clientID;
    /**
     * Dialog builder shared by showAlernDialog and call; each use overwrites the previous builder.
     */
    private CustomDialog.Builder builder;
    /**
     * Shared with the confirm listener built in call, which reads this field when the user taps
     * later. It is set to null right after CallTraceActivity is started.
     */
    private Bundle bundle;
    private int calltrace = 1;
    private CallRequest callRequest;
    /**
     * Appointment-type popup, built on the first showAppointWindow call and reused after that;
     * hiding it only dismisses it.
     */
    private PopupWindow mAppointPopupWindow;
    private ClientRequest clientRequest;
    private mBroadcastReceiver mBroadcastReceiver;
    private TrackRequest trackRequest;
    private SafetyRequest safetyRequest;
    private boolean isCall = false;
    /**
     * Option lists for the track and appointment popups. They are fetched when the
     * "if_change_config" preference is true, which is its default, and otherwise read back from
     * the "common_option" cache written by getOptionsData. The field stays null until one of those
     * succeeds.
     */
    private CommonOptions mCommonOptions;
    /**
     * Follow-up type popup, built on the first showTrackWindow call and reused afterwards.
     */
    private PopupWindow mTrackPopupWindow;
    private PopupWindow mobilePopupWindow;

    /**
     * Preference value compared with "yping" in AgentAdapter, where it hides the message button,
     * and with "cszj" in showAppointWindow, where it adds the if_create_sk check.
     */
    String location = "";
    private PopupWindow popWindow;
    /**
     * Current user's id from the "userid" preference, or 0 if absent; sendMessage sends it as the
     * sender.
     */
    private int sendId;

    /**
     * Bottom "more" sheet built by moreOperate. dissmissOperWindow sets it to null, so each
     * opening builds a new sheet.
     */
    private PopupWindow popWindowOper;

    private AgentAdapter agentAdapter;
    /**
     * Last phone-status response from Tishi. Ts renders it, the appeal button in Ts checks it, and
     * wyss sends safetyCaller.id from it.
     */
    private DhzjTsEntity dhzjTsEntity;
    private PopupWindow popWindowTs;
    private PopupWindow popWindowSs;

    private TypeAdapter typeAdapter;
    /**
     * Adapter of the current contact sheet. call, lookMobile, Ss and onActivityResult reach rows
     * through it, so the sheet must have been opened at least once before they run.
     */
    private MobileListAdapter1 mobileListAdapter1;
    private ListView mobileListView1;
    /**
     * Last contact-list response. showMobilePop1 builds its list from mobiles, and later edits,
     * deletes and enable/disable changes write new lists back into this object.
     */
    private GetMobiles getMobiles;
    /**
     * Per-contact action popup. Each showMore1 call replaces it and hideMoreOper1 closes it.
     */
    MorePopupWindow testPopupWindow;

    /**
     * View binding inflated in onCreate; every binding access below needs it to be assigned first.
     */
    private ActivityClientdetail1Binding binding;

    /**
     * Inflates the binding and makes its root the content view before bindingData runs, so
     * anything reached from bindingData can already use binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClientdetail1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Reads configuration, creates the request helpers and starts loading. The main content stays
     * hidden until getClientInfo succeeds. Without a network only the no-network image is shown
     * and nothing is requested.
     */
    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        mCbCollect1 = (CheckBox) findViewById(R.id.cb_collect1);
        // Only visibility is set here; initClientInfo later sets the checked state from book_mark.
        mCbCollect1.setVisibility(View.VISIBLE);
        binding.maincontent.setVisibility(View.GONE);
        sendId = PreferenceUtils.readIntConfig("userid", mContext, 0);
        location = PreferenceUtils.readStrConfig("location", mContext);
        clientID = getIntent().getIntExtra("id", 0);
        clientRequest = new ClientRequest(mContext);
        callRequest = new CallRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        // Both the detail request and the option lookup sit behind the network check. When it
        // fails, mCommonOptions stays null and no detail is requested from here.
        if (OkHttpUtil.checkNet(this)) {
            getClientInfo();
            // The flag defaults to true, so options are fetched unless the preference explicitly
            // holds false. In that case the cached copy is used, and it may be null if nothing was
            // ever written.
            if (PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
                getOptionsData();
            } else {
                mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
            }
        } else {
            binding.imNonet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the click and layout listeners and registers the "CLIENT_JOINT" receiver. Most
     * handlers read clientDetailData and expect the detail to have loaded, which holds once
     * maincontent has been made visible.
     */
    @Override
    public void registerEvents() {
        // Opens the pending call-trace form from the floating image. The detail's own
        // need_dh_trace is used when clientDetailData.show_dh_trace is true; otherwise the one
        // from mBlgjResult is used. If the chosen record is null the tap does nothing. Both paths
        // build the same bundle and use request code 166.
        binding.imgAskForLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientDetailData.show_dh_trace) {
                    if (clientDetailData.need_dh_trace != null) {
                        Bundle bundle = new Bundle();
                        // Optional description text from the "msg_bldh_gj" preference; it is added
                        // to the bundle only when non-empty.
                        String dhIntentMessage = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                        if (!TextUtils.isEmpty(dhIntentMessage)) {
                            bundle.putString("des", dhIntentMessage);
                        }
                        bundle.putString("toable_type", clientDetailData.need_dh_trace.getToable_type());
                        bundle.putString("toable_id", clientDetailData.need_dh_trace.getToable_id());
                        bundle.putString("orderId", clientDetailData.need_dh_trace.getOrderId());
                        bundle.putString("type", clientDetailData.need_dh_trace.getType());
                        bundle.putString("callId", clientDetailData.need_dh_trace.getCallSid());
                        // "typeb" carries if_source_client_return, and "xfc" and "index" are fixed
                        // "1" values passed along to CallTraceActivity.
                        bundle.putBoolean("typeb", clientDetailData.need_dh_trace.getIf_source_client_return());
                        bundle.putString("xfc", "1");
                        bundle.putString("index", "1");
                        // A non-empty community scope message adds "no_show_type" = "1". With an
                        // empty or null message the key is absent.
                        if (!TextUtils.isEmpty(clientDetailData.need_dh_trace.getCommunity_scope_message())) {
                            bundle.putString("no_show_type", "1");
                        }
                        // Request code 166: onActivityResult reloads the detail on result 1,
                        // refreshes the pending-trace state on result 2, and does both on result
                        // 3.
                        startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                    }
                } else {
                    // Fallback when the detail itself does not flag a pending trace. It uses the
                    // last getAppNeedShowDHTrace result, which stays null until that request has
                    // succeeded, so before then the tap does nothing.
                    if (mBlgjResult != null && mBlgjResult.need_dh_trace != null) {
                        Bundle bundle = new Bundle();
                        String dhIntentMessage = PreferenceUtils.readStrConfig("msg_bldh_gj", mContext);
                        if (!TextUtils.isEmpty(dhIntentMessage)) {
                            bundle.putString("des", dhIntentMessage);
                        }
                        bundle.putString("toable_type", mBlgjResult.need_dh_trace.getToable_type());
                        bundle.putString("toable_id", mBlgjResult.need_dh_trace.getToable_id());
                        bundle.putString("orderId", mBlgjResult.need_dh_trace.getOrderId());
                        bundle.putString("type", mBlgjResult.need_dh_trace.getType());
                        bundle.putString("callId", mBlgjResult.need_dh_trace.getCallSid());
                        bundle.putBoolean("typeb", mBlgjResult.need_dh_trace.getIf_source_client_return());
                        bundle.putString("xfc", "1");
                        bundle.putString("index", "1");
                        if (!TextUtils.isEmpty(mBlgjResult.need_dh_trace.getCommunity_scope_message())) {
                            bundle.putString("no_show_type", "1");
                        }
                        startActivityForResult(new Intent(mContext, CallTraceActivity.class).putExtra("bundle", bundle), 166);
                    }
                }
            }
        });
        // Checks run in order: trace permission first, showing the server's message when denied,
        // then option availability. When options are still null the tap only starts
        // getOptionsData, and the user must tap again after it returns.
        binding.track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clientDetailData.permissions.if_trace) {
                    AlertToastCenter(clientDetailData.permissions.if_trace_message);
                    return;
                }
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showTrackWindow();
            }
        });
        binding.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMobiles();
            }
        });
        // Uses the same option gate as the track button but no permission check here; each
        // appointment type checks its own permission inside showAppointWindow.
        binding.appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                showAppointWindow();
            }
        });
        // Opens the joint-client screen with the numeric id and uuid from the loaded detail; no
        // result is awaited.
        binding.llJoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClientDetailActivity1.this, JointClientActivity.class)
                        .putExtra("client_id", clientDetailData.id)
                        .putExtra("client_uuid", clientDetailData.uuid));
            }
        });

        // Trace history requires if_view_trace; otherwise the server's message appears in a
        // dialog. Request code 2 with result 2 reloads the detail, so counters such as trace_num
        // refresh.
        binding.layoutTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clientDetailData.permissions.if_view_trace) {
                    showAlernDialog(clientDetailData.permissions.if_view_trace_message);
                    return;
                }
                startActivityForResult(
                        new Intent(mContext, TrackRecordActivity1.class)
                                .putExtra("sponsor", "clients")
                                .putExtra("client_id", clientDetailData.id)
                                .putExtra("from", 2)
                                .putExtra("type", ""), 2);
            }
        });

        // Guards against a missing detail or permissions object first. Repeat clients open only
        // with can_repeat_client_all and a repeat_client_num other than the string "0". The uuid
        // list goes to the next screen as a string array list extra.
        binding.chongke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clientDetailData == null || clientDetailData.permissions == null) {
                    return;
                }
                if (clientDetailData.permissions.can_repeat_client_all) {
                    if (!"0".equals(clientDetailData.repeat_client_num)) {
                        Intent intent = new Intent(mContext, ClientCkCpActivity.class);
                        intent.putStringArrayListExtra("data", (ArrayList<String>) clientDetailData.repeat_client_uuids);
                        startActivity(intent);
                    } else {
                        AlertToastCenter("暂无重客");
                    }
                } else {
                    AlertToastCenter("暂无重客查看权限");
                }
            }
        });
        // The source-analysis screen receives the id as a decimal string, unlike the int "id"
        // extra used by ClientJsrActivity and ClientKybzActivity.
        binding.layoutkyfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClientKyfxActivity.class);
                intent.putExtra("id", clientID + "");
                startActivity(intent);
            }
        });
        // Request code 99; onActivityResult reloads the detail when this screen returns result 1.
        binding.jsrgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClientJsrActivity.class);
                intent.putExtra("id", clientID);
                startActivityForResult(intent, 99);
            }
        });
        // Shows the full building-type text in a dialog, because the field itself may be cut off
        // with an ellipsis. The dialog title and dismiss button are fixed strings.
        binding.type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.type.getText().toString());
                builder.setTitle("建筑类型");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Runs after every layout pass of the field. When the last visible line is ellipsized, a
        // right-side arrow drawable shows that tapping reveals the full text. The listener only
        // adds the arrow and stays registered.
        binding.type.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.type.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // lines - 1 is the last laid-out line. For example, a single-line field
                        // holding a long joined list has lineCount 1, and getEllipsisCount(0) is
                        // the number of hidden characters, which is above 0.
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }
                    }
                }
            }
        });
        // Same full-text dialog, here for the intended-district list.
        binding.district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.district.getText().toString());
                builder.setTitle("意向区域");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Same ellipsis check as the building-type field; the arrow appears once the joined
        // district names no longer fit.
        binding.district.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.district.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.district.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }

                    }
                }
            }
        });
        // Full-text dialog for the joined orientation list.
        binding.direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.direction.getText().toString());
                builder.setTitle("房源朝向");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Ellipsis arrow for the orientation field, following the same rule.
        binding.direction.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.direction.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.direction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }
                    }
                }
            }
        });
        // Full-text dialog for the business-area list.
        binding.business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.business.getText().toString());
                builder.setTitle("意向商圈");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Ellipsis arrow for the business-area field.
        binding.business.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.business.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.business.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }
                    }
                }
            }
        });
        // Full-text dialog for the expected community titles.
        binding.yxxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.yxxq.getText().toString());
                builder.setTitle("期望小区");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Ellipsis arrow for the expected-community field.
        binding.yxxq.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.yxxq.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.yxxq.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }
                    }
                }
            }
        });
        // Full-text dialog for the joined supporting-facility list.
        binding.pt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(binding.pt.getText().toString());
                builder.setTitle("房间配套");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Ellipsis arrow for the facility field.
        binding.pt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = binding.pt.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            //文字发生了省略
                            binding.pt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go6, 0);
                        }
                    }
                }
            }
        });
        // Initial state of the two-tab header. The qg tab starts highlighted: accent colour,
        // underline view1 visible, 16sp. The qz tab starts plain: black, underline hidden but
        // still taking space, 15sp. The two click handlers below swap exactly these six properties
        // and change no other content.
        binding.qg.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.view1.setVisibility(View.VISIBLE);
        binding.qg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.qz.setTextColor(getResources().getColor(R.color.black));
        binding.view2.setVisibility(View.INVISIBLE);
        binding.qz.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        binding.qgline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.qg.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.view1.setVisibility(View.VISIBLE);
                binding.qg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.qz.setTextColor(getResources().getColor(R.color.black));
                binding.view2.setVisibility(View.INVISIBLE);
                binding.qz.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        });
        binding.qzline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.qz.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.view2.setVisibility(View.VISIBLE);
                binding.qz.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                binding.qg.setTextColor(getResources().getColor(R.color.black));
                binding.view1.setVisibility(View.INVISIBLE);
                binding.qg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        });
        // Copies the client uuid as plain text. "Label" is the clip's description and is not part
        // of the pasted text.
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", clientDetailData.uuid));
                AlertToast("复制成功");
            }
        });
        // Opens the client note screen with the int id; nothing is refreshed on return.
        binding.des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClientKybzActivity.class);
                intent.putExtra("id", clientID);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.txtOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        // Delegates to collect, which reconciles the already-toggled box with the server's answer.
        mCbCollect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        // The stage-history screen gets the id as a string plus the if_edit_stage permission flag.
        binding.layoutjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClientDetailActivity1.this, ClientGuijiActivity.class)
                        .putExtra("client_id", clientDetailData.id + "")
                        .putExtra("if_edit_stage", clientDetailData.permissions.if_edit_stage)
                );
            }
        });
        // Registers the receiver that reloads the detail on "CLIENT_JOINT". From Android O on, the
        // flag overload is used with RECEIVER_EXPORTED. Any exception is printed and skipped,
        // which leaves the screen without the receiver. onDestroy unregisters it.
        try {
            mBroadcastReceiver = new mBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("CLIENT_JOINT");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(mBroadcastReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bottom "more" sheet anew on each call, after closing any previous one. Edit and
     * log rows sit at the top and a grid of seven fixed actions sits below; TypeAdapter handles
     * grid clicks by matching the label text.
     */
    private void moreOperate() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_more_operation3, null);
        LinearLayout ll_bj = (LinearLayout) view.findViewById(R.id.ll_bj);
        LinearLayout ll_log = (LinearLayout) view.findViewById(R.id.ll_log);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        View view_blank = view.findViewById(R.id.blank);
        TextView textView = (TextView) view.findViewById(R.id.cancle);
        // The labels double as action keys. TypeAdapter compares these exact strings to pick both
        // the icon and the target screen, so a label changed here must change there too.
        List<BaseObject> list = new ArrayList<>();
        BaseObject baseObject1 = new BaseObject(0, "客源报错", "");
        BaseObject baseObject2 = new BaseObject(0, "录成交", "");
        BaseObject baseObject3 = new BaseObject(0, "合作经纪人", "");
        BaseObject baseObject4 = new BaseObject(0, "意向金录入", "");
        BaseObject baseObject5 = new BaseObject(0, "新房报备", "");
        BaseObject baseObject6 = new BaseObject(0, "智能匹配", "");
        BaseObject baseObject7 = new BaseObject(0, "转录装修", "");
        list.add(baseObject1);
        list.add(baseObject2);
        list.add(baseObject3);
        list.add(baseObject4);
        list.add(baseObject5);
        list.add(baseObject6);
        list.add(baseObject7);
        gridview.setAdapter(typeAdapter = new TypeAdapter(mContext, list));
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        ll_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                // Editing needs if_edit. Request code 1 with result 2 reloads the detail and
                // passes result 2 up to the screen that opened this one.
                if (clientDetailData.permissions.if_edit) {
                    startActivityForResult(new Intent(mContext, ModifyClientActivity1.class)
                            .putExtra("id", clientID), 1);
                } else {
                    AlertToast("暂无编辑操作权限");
                }
            }
        });
        ll_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log screen gets the id as a string; no result is awaited.
                Intent intent = new Intent(ClientDetailActivity1.this, ClientLogActivity.class);
                intent.putExtra("id", clientID + "");
                startActivity(intent);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // The sheet is created focusable and then switched to non-focusable before it is shown.
        // The cancel text and the blank area above the content close it.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(false);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses the sheet only if it is showing, then drops the reference so the next moreOperate
     * inflates fresh views.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Reconciles the bookmark box with the server. With no detail loaded it just undoes the tap's
     * toggle. On HTTP 200 whose message contains either the added or the removed text, book_mark
     * is flipped to match the box and result 3 informs the caller; any other answer or failure
     * resets the box from book_mark. Example: with book_mark 0, a tap checks the box; a reply
     * containing "收藏成功" sets book_mark to 1, while any other reply unchecks the box again.
     */
    public void collect() {
        if (clientDetailData == null) {
            mCbCollect1.setChecked(!mCbCollect1.isChecked());
            return;
        }
        clientRequest.collectClient(clientDetailData.id, ClientCollectResult.class, new OkHttpCallback<ClientCollectResult>() {
            @Override
            public void onResponse(HttpResponse<ClientCollectResult> httpResponse) {
                if (httpResponse.response.code() == 200) {
                    // The server message is shown before it is examined, so every HTTP 200 reply
                    // produces a toast.
                    AlertToast(httpResponse.result.data.message);
                    if (httpResponse.result.data.message != null && (httpResponse.result.data.message.contains("收藏成功") || httpResponse.result.data.message.contains("取消收藏"))) {
                        setResult(3);
                        if (clientDetailData.book_mark == 1) {
                            clientDetailData.book_mark = 0;
                        } else {
                            clientDetailData.book_mark = 1;
                        }

                    } else {
                        if (clientDetailData.book_mark == 1) {
                            mCbCollect1.setChecked(true);
                        } else {
                            mCbCollect1.setChecked(false);
                        }
                    }
                } else {
                    AlertToast(httpResponse.result.message);
                    if (clientDetailData.book_mark == 1) {
                        mCbCollect1.setChecked(true);
                    } else {
                        mCbCollect1.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(e.getMessage());
                if (clientDetailData.book_mark == 1) {
                    mCbCollect1.setChecked(true);
                } else {
                    mCbCollect1.setChecked(false);
                }
            }
        });
    }

    /**
     * Asks the server whether a call follow-up is still pending for this client and stores the
     * whole answer in mBlgjResult. On 200 it shows or hides the floating image and fills in its
     * name and uuid. Other codes and failures leave the previous state.
     */
    private void getAppNeedShowDHTrace() {
        showProgressDialog();
        trackRequest.getAppNeedShowDHTrace("clients", clientID + "", Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    mBlgjResult = httpResponse.result;
                    if (mBlgjResult.show_dh_trace) {
                        binding.imgAskForLeave.setVisibility(View.VISIBLE);
                        if (mBlgjResult.need_dh_trace != null) {
                            binding.calltitle.setText(mBlgjResult.need_dh_trace.getName());
                            binding.calluuid.setText(mBlgjResult.need_dh_trace.getUuid());
                        }
                    } else {
                        binding.imgAskForLeave.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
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

    /**
     * Loads or reloads the client detail; every reload path in this class ends here. After the
     * progress dialog closes, OkHttpUtil.checkCode may stop the callback. A body code of 1001
     * shows the message and finishes the screen; otherwise non-null data is stored and rendered.
     * HTTP errors and failures hide the main content.
     */
    private void getClientInfo() {
        showProgressDialog();
        clientRequest.getClientDetail(clientID, ClientDetail.class, new OkHttpCallback<ClientDetail>() {
            @Override
            public void onResponse(HttpResponse<ClientDetail> httpResponse) {
                hideProgressDialog();
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) return;
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1001) {
                        String str = httpResponse.result.message;
                        AlertToast(str);
                        finish();
                    } else {
                        clientDetailData = httpResponse.result.data;
                        if (clientDetailData != null) {
                            // Rendering runs in order: the content is made visible, the fields are
                            // filled, the agent list is rebuilt, and then the overdue follow-up
                            // prompts appear. An exception in any step is printed and the
                            // remaining steps are skipped, so the screen can end up partly filled.
                            try {
                                binding.maincontent.setVisibility(View.VISIBLE);
                                initClientInfo();
                                initAgent(clientDetailData);
                                checkCkdhAndCkfy();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                    binding.maincontent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String errMsg = getString(R.string.network_error);
                // The exception text is shown only when it equals the specific no-network message;
                // any other failure shows the generic network_error string.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                AlertToast(errMsg);
                binding.maincontent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Picks at most one overdue-follow-up prompt. Overdue phone views win when the config flag is
     * on and their list is non-empty; otherwise a pending WeChat view is prompted if present. A
     * fresh TrackRequest is created for the follow-up submission.
     */
    private void checkCkdhAndCkfy() {
        if (clientDetailData == null) return;
        if (clientDetailData.if_ckdh_trace_config && clientDetailData.unckdh_uuids != null && clientDetailData.unckdh_uuids.size() > 0) {
            trackRequest = new TrackRequest(mContext);
            showCkdhDialog();
        } else if (clientDetailData.unckwx_uuids != null) {
            trackRequest = new TrackRequest(mContext);
            showCkwxDialog();
        }
    }

    /**
     * Non-cancelable prompt to record the follow-up for a WeChat view. The text must be at least 8
     * characters. On HTTP 200 the dialog closes and the detail reloads, which runs
     * checkCkdhAndCkfy again and prompts for anything still pending. Other replies keep the dialog
     * open so the user can resubmit.
     */
    private void showCkwxDialog() {
        ClientDetail.Data.Unckwx unckwx = clientDetailData.unckwx_uuids;
        String msg = "客源编号:  " + unckwx.uuid + "\n" + "跟进类型:  " + "查看微信" + "\n" + "查看时间:  " + unckwx.last_log_at;
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(msg).setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String input = ((CkdhTraceDialog) dialog).getInputTxt();
                // Returning without dismiss keeps the dialog up. For example, "1234567" (7
                // characters) is refused, while "12345678" is sent.
                if (input.length() < 8) {
                    AlertToast("备注内容至少为8个字");
                    return;
                }
                AddFollow addFollow = new AddFollow();
                addFollow.description = input;
                addFollow.type = "CKWX";
                addFollow.trackable_type = "clients";
                // trackable_id comes from the pending record, which may name a client other than
                // the one on screen; inviterable_id is left null.
                addFollow.trackable_id = String.valueOf(unckwx.id);
                addFollow.inviterable_type = "sources";
                addFollow.inviterable_id = null;
                showProgressDialog();
                // myTxLocation is inherited from the base activity and is sent along with the
                // follow-up.
                trackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                    @Override
                    public void onResponse(HttpResponse<GjEntity> httpResponse) {
                        hideProgressDialog();
                        if (httpResponse.response.code() == 200) {
                            AlertToast("提交跟进成功");
                            dialog.dismiss();
                            getClientInfo();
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
     * Prompts for the first overdue phone view in clientDetailData.unckdh_uuids. After a
     * successful submit that entry is removed. If it was this client the detail reloads and
     * re-checks from fresh data; otherwise the next entry, if any, is prompted. Example: for a
     * list of another client followed by this client, the first submit removes the other client
     * and prompts this one, and the second submit reloads.
     */
    private void showCkdhDialog() {
        final ClientDetail.Data.Unckdh unckdh = clientDetailData.unckdh_uuids.get(0);
        String msg = "客源编号:  " + unckdh.uuid + "\n" + "跟进类型  :" + "查看电话" + "\n" + "查看时间  :" + unckdh.last_log_at;
        new CkdhTraceDialog.Builder(mContext).setCancelable(false).setTitle("请补充录入跟进").setMessage(msg).setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String input = ((CkdhTraceDialog) dialog).getInputTxt();
                if (input.length() < 8) {
                    AlertToast("备注内容至少为8个字");
                    return;
                }
                AddFollow addFollow = new AddFollow();
                addFollow.description = input;
                addFollow.type = "CKDH";
                addFollow.trackable_type = "clients";
                addFollow.trackable_id = Integer.toString(unckdh.id);
                addFollow.inviterable_type = "sources";
                addFollow.inviterable_id = null;
                showProgressDialog();
                trackRequest.addFollow(addFollow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
                    @Override
                    public void onResponse(HttpResponse<GjEntity> httpResponse) {
                        hideProgressDialog();
                        // Unlike the WeChat prompt, this dialog closes on every reply and on
                        // failure, so after an error the prompt returns only with the next reload.
                        dialog.dismiss();
                        if (httpResponse.response.code() == 200) {
                            AlertToast("提交跟进成功");
                            clientDetailData.unckdh_uuids.remove(0);
                            if (clientID == unckdh.id) {
                                getClientInfo();
                            } else {
                                if (clientDetailData.unckdh_uuids.size() > 0) {
                                    showCkdhDialog();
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
                        dialog.dismiss();
                    }
                });
            }
        }).create().show();
    }

    /**
     * Fills the header, tags, stage track and requirement fields from clientDetailData. It runs on
     * each reload, so most fields are given either a value or the "暂无" placeholder rather than
     * relying on earlier state. It ends by showing or hiding the floating call-trace image.
     */
    private void initClientInfo() {
        title.setText("客源详情");
        // Only "m" maps to the male suffix; any other value, including null, shows the female one.
        if ("m".equals(clientDetailData.gender)) {
            binding.gender.setText("/先生");
        } else {
            binding.gender.setText("/女士");
        }
        // Makes two passes over the stages. The first records which of the five earlier stages are
        // done. The second sets each stage icon from its own is_done, and colours the connector
        // before it only when the previous stage is also done. Example: with 首看 and 二看 both done,
        // both icons are selected and v1 gets the accent colour; with 二看 done but not 首看, the icon
        // is selected but v1 stays gray.
        if (clientDetailData.new_stages != null) {
            boolean isShou = false;
            boolean isEr = false;
            boolean isErUp = false;
            boolean isAgain = false;
            boolean isCj = false;
            for (ClientDetail.Data.Stage s : clientDetailData.new_stages) {
                if ("首看".equals(s.type)) {
                    if (s.is_done) {
                        isShou = true;
                    }
                }
                if ("二看".equals(s.type)) {
                    if (s.is_done) {
                        isEr = true;
                    }
                }
                if ("二看以上".equals(s.type)) {
                    if (s.is_done) {
                        isErUp = true;
                    }
                }
                if ("复看".equals(s.type)) {
                    if (s.is_done) {
                        isAgain = true;
                    }
                }
                // isCj is set from the "意向金" stage and serves as the predecessor flag for "成交" in
                // the second pass.
                if ("意向金".equals(s.type)) {
                    if (s.is_done) {
                        isCj = true;
                    }
                }
            }
            for (ClientDetail.Data.Stage s : clientDetailData.new_stages) {
                if ("首看".equals(s.type)) {
                    if (s.is_done) {
                        binding.sk.setImageResource(R.mipmap.select1);
                    } else {
                        binding.sk.setImageResource(R.mipmap.unselect1);
                    }
                }
                if ("二看".equals(s.type)) {
                    if (s.is_done && isShou) {
                        binding.ek.setImageResource(R.mipmap.select1);
                        binding.v1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        if (s.is_done && !isShou) {
                            binding.ek.setImageResource(R.mipmap.select1);
                            binding.v1.setBackgroundColor(getResources().getColor(R.color.gray2));
                        } else {
                            binding.ek.setImageResource(R.mipmap.unselect1);
                            binding.v1.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                    }
                }
                if ("二看以上".equals(s.type)) {
                    if (s.is_done && isEr) {
                        binding.ekys.setImageResource(R.mipmap.select1);
                        binding.v2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        if (s.is_done && !isEr) {
                            binding.ekys.setImageResource(R.mipmap.select1);
                            binding.v2.setBackgroundColor(getResources().getColor(R.color.gray2));
                        } else {
                            binding.ekys.setImageResource(R.mipmap.unselect1);
                            binding.v2.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                    }
                }
                if ("复看".equals(s.type)) {
                    if (s.is_done && isErUp) {
                        binding.fk.setImageResource(R.mipmap.select1);
                        binding.v3.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        if (s.is_done && !isErUp) {
                            binding.fk.setImageResource(R.mipmap.select1);
                            binding.v3.setBackgroundColor(getResources().getColor(R.color.gray2));
                        } else {
                            binding.fk.setImageResource(R.mipmap.unselect1);
                            binding.v3.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                    }
                }
                if ("意向金".equals(s.type)) {
                    if (s.is_done && isAgain) {
                        binding.yxj.setImageResource(R.mipmap.select1);
                        binding.v4.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        if (s.is_done && !isAgain) {
                            binding.yxj.setImageResource(R.mipmap.select1);
                            binding.v4.setBackgroundColor(getResources().getColor(R.color.gray2));
                        } else {
                            binding.yxj.setImageResource(R.mipmap.unselect1);
                            binding.v4.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                    }
                }
                if ("成交".equals(s.type)) {
                    if (s.is_done && isCj) {
                        binding.cj.setImageResource(R.mipmap.select1);
                        binding.v5.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        if (s.is_done && !isCj) {
                            binding.cj.setImageResource(R.mipmap.select1);
                            binding.v5.setBackgroundColor(getResources().getColor(R.color.gray2));
                        } else {
                            binding.cj.setImageResource(R.mipmap.unselect1);
                            binding.v5.setBackgroundColor(getResources().getColor(R.color.gray2));
                        }
                    }
                }
            }
        }
        // repeat_client_num is a string and appears as received, e.g. "重客(3)".
        binding.chongke.setText("重客(" + clientDetailData.repeat_client_num + ")");

        // The call button gets the same neutral styling on every render, whatever the contact
        // state.
        binding.call.setTextColor(getResources().getColor(R.color.grayfont));
        binding.call.setBackgroundColor(getResources().getColor(R.color.white));
        binding.call.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.phone01, 0, 0);


        binding.appoint.setBackground(getResources().getDrawable(R.drawable.bg_blue0));
        binding.track.setBackground(getResources().getDrawable(R.drawable.bg_green1));

        if (!TextUtils.isEmpty(clientDetailData.name)) {
            binding.name.setText(clientDetailData.name);
        } else {
            binding.name.setText("");
        }
        // Values other than 0 and 1 leave the box as it is.
        if (clientDetailData.book_mark == 1) {
            mCbCollect1.setChecked(true);
        } else if (clientDetailData.book_mark == 0) {
            mCbCollect1.setChecked(false);
        }
        // Without a uuid the copy button is hidden, so the clipboard handler runs only when a uuid
        // is present.
        if (!TextUtils.isEmpty(clientDetailData.uuid)) {
            binding.uuid.setText("客源编号：" + clientDetailData.uuid);
            binding.copy.setVisibility(View.VISIBLE);
        } else {
            binding.copy.setVisibility(View.GONE);
            binding.uuid.setText("客源编号：暂无");
        }
        // The three status badges follow new_tags; when new_tags is null they keep their current
        // visibility.
        if (clientDetailData.new_tags != null) {
            binding.isHeZuo.setVisibility(clientDetailData.new_tags.is_sharer ? View.VISIBLE : View.GONE);
            binding.isPublic.setVisibility(clientDetailData.new_tags.private_status ? View.VISIBLE : View.GONE);
            binding.isNotCheck.setVisibility(clientDetailData.new_tags.approve_status ? View.VISIBLE : View.GONE);
        }
        // The four fixed badges are reset to hidden here; only a matching custom tag key switches
        // one back on.
        binding.isUrgent.setVisibility(View.GONE);
        binding.isFullmount.setVisibility(View.GONE);
        binding.isSubway.setVisibility(View.GONE);
        binding.isSchoolDistrict.setVisibility(View.GONE);
        //移除上次动态添加的标签
        for (int n = binding.llTags.getChildCount() - 1; n >= 0; n--) {
            // Walks the tag container from the end, so removing a child does not shift the indexes
            // still to be visited. Only views tagged "dynamic" are removed, so the fixed badges
            // stay and a reload does not duplicate the generated ones.
            View child = binding.llTags.getChildAt(n);
            if ("dynamic".equals(child.getTag())) {
                binding.llTags.removeView(child);
            }
        }
        if (clientDetailData.custom_tags != null && clientDetailData.custom_tags.size() > 0) {
            for (ClientDetail.Data.CTags ti : clientDetailData.custom_tags) {
                // The keys "学区房" and "学校房" share one badge. An unrecognised key falls through to a
                // generated badge that shows ti.first.
                if ("全款".equals(ti.key)) {
                    binding.isFullmount.setVisibility(View.VISIBLE);
                } else if ("急切".equals(ti.key)) {
                    binding.isUrgent.setVisibility(View.VISIBLE);
                } else if ("学区房".equals(ti.key) || "学校房".equals(ti.key)) {
                    binding.isSchoolDistrict.setVisibility(View.VISIBLE);
                } else if ("地铁房".equals(ti.key)) {
                    binding.isSubway.setVisibility(View.VISIBLE);
                } else {
                    TextView textView = new TextView(binding.llTags.getContext());
                    textView.setText(ti.first);
                    textView.setTextSize(9);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.bg_blue9);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTag("dynamic");
                    // A TextView that was never added has no layout params, so new 14dp by 14dp
                    // Flexbox params are created here.
                    FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
                    if (lp == null) {
                        lp = new FlexboxLayout.LayoutParams(DisplayUtil.dp2px(mContext, 14f), DisplayUtil.dp2px(mContext, 14f));
                    }
                    // Margins are given as left, top, right, bottom: 4dp only to the right and
                    // below, which spaces the badges in the wrapped row.
                    lp.setMargins(DisplayUtil.dp2px(mContext, 0f),
                            DisplayUtil.dp2px(mContext, 0f),
                            DisplayUtil.dp2px(mContext, 4f),
                            DisplayUtil.dp2px(mContext, 4f));
                    textView.setLayoutParams(lp);
                    binding.llTags.addView(textView);
                }
            }
        }

        // Type "求购" switches the labels to the purchase wording and shows the down-payment and
        // monthly-payment rows; any other type uses the rental wording and hides those rows.
        if ("求购".equals(clientDetailData.type)) {
            binding.typetxt.setText("购房意向");
            binding.waytxt.setText("付款方式");
            binding.pricetxt.setText("期望售价");
            binding.lqwsf.setVisibility(View.VISIBLE);
            binding.lqwyg.setVisibility(View.VISIBLE);
            binding.lpt.setVisibility(View.VISIBLE);
            // Down payment gets a "万" suffix and monthly payment a "元" suffix; empty values show
            // "暂无".
            binding.qwsf.setText(!TextUtils.isEmpty(clientDetailData.down_pay) ?
                    clientDetailData.down_pay + "万" : "暂无");
            binding.qwyg.setText(!TextUtils.isEmpty(clientDetailData.month_pay) ?
                    clientDetailData.month_pay + "元" : "暂无");
            // Range formatting used throughout. Both ends give "f~t" plus the unit; only the upper
            // end gives t + unit + "以下"; only the lower end gives f + unit + "以上"; neither gives
            // "暂无". Example: f "100", t empty and price_unit "万" give "100万以上".
            if (clientDetailData.price_range != null && (!TextUtils.isEmpty(clientDetailData.price_range.f)) && (!TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.f + "~" + clientDetailData.price_range.t
                        + clientDetailData.price_unit);
            } else if (clientDetailData.price_range != null && (TextUtils.isEmpty(clientDetailData.price_range.f)) && (!TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.t
                        + clientDetailData.price_unit + "以下");
            } else if (clientDetailData.price_range != null && (!TextUtils.isEmpty(clientDetailData.price_range.f)) && (TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.f
                        + clientDetailData.price_unit + "以上");
            } else {
                binding.price.setText("暂无");
            }
            // Items are joined with "、", and substring cuts the trailing separator: ["A","B"]
            // becomes "A、B、" and then "A、B". An empty or null list gives "暂无".
            String way = "";
            if (clientDetailData.pay_way != null && clientDetailData.pay_way.size() > 0) {
                for (String ex : clientDetailData.pay_way) {
                    way += ex + "、";
                }
            }
            binding.way.setText(way.length() > 0 ? way.substring(0, way.length() - 1) : "暂无");
        } else {
            binding.typetxt.setText("租房意向");
            binding.waytxt.setText("付租方式");
            binding.lpt.setVisibility(View.VISIBLE);
            binding.lqwsf.setVisibility(View.GONE);
            binding.lqwyg.setVisibility(View.GONE);
            binding.pricetxt.setText("期望租金");
            // Same range rule as the purchase branch, applied to the rent price.
            if (clientDetailData.price_range != null && (!TextUtils.isEmpty(clientDetailData.price_range.f)) && (!TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.f + "~" + clientDetailData.price_range.t
                        + clientDetailData.price_unit);
            } else if (clientDetailData.price_range != null && (TextUtils.isEmpty(clientDetailData.price_range.f)) && (!TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.t
                        + clientDetailData.price_unit + "以下");
            } else if (clientDetailData.price_range != null && (!TextUtils.isEmpty(clientDetailData.price_range.f)) && (TextUtils.isEmpty(clientDetailData.price_range.t))) {
                binding.price.setText(clientDetailData.price_range.f
                        + clientDetailData.price_unit + "以上");
            } else {
                binding.price.setText("暂无");
            }
            // Rental payment methods come from lease_pay_way and use the same join-and-trim rule.
            String way = "";
            if (clientDetailData.lease_pay_way != null && clientDetailData.lease_pay_way.size() > 0) {
                for (String ex : clientDetailData.lease_pay_way) {
                    way += ex + "、";
                }
            }
            binding.way.setText(way.length() > 0 ? way.substring(0, way.length() - 1) : "暂无");

        }
        // Area uses the range rule with "平方"; for example, f "80" and t "120" give "80~120平方".
        if (clientDetailData.archsqure_range != null && (!TextUtils.isEmpty(clientDetailData.archsqure_range.f)) && (!TextUtils.isEmpty(clientDetailData.archsqure_range.t))) {
            binding.area.setText(clientDetailData.archsqure_range.f + "~" + clientDetailData.archsqure_range.t
                    + "平方");
        } else if (clientDetailData.archsqure_range != null && (TextUtils.isEmpty(clientDetailData.archsqure_range.f)) && (!TextUtils.isEmpty(clientDetailData.archsqure_range.t))) {
            binding.area.setText(clientDetailData.archsqure_range.t
                    + "平方以下");
        } else if (clientDetailData.archsqure_range != null && (!TextUtils.isEmpty(clientDetailData.archsqure_range.f)) && (TextUtils.isEmpty(clientDetailData.archsqure_range.t))) {
            binding.area.setText(clientDetailData.archsqure_range.f
                    + "平方以上");
        } else {
            binding.area.setText("暂无");
        }
        // Bedroom count comes from structure.r. When both ends are empty, beds stays "" and the
        // field shows "暂无".
        String beds = "";
        if (clientDetailData.structure != null && clientDetailData.structure.r != null) {
            if ((!TextUtils.isEmpty(clientDetailData.structure.r.f)) && (!TextUtils.isEmpty(clientDetailData.structure.r.t))) {
                beds = clientDetailData.structure.r.f + "~" + clientDetailData.structure.r.t + "室";
            } else if ((TextUtils.isEmpty(clientDetailData.structure.r.f)) && (!TextUtils.isEmpty(clientDetailData.structure.r.t))) {
                beds = clientDetailData.structure.r.t + "室以下";
            } else if ((!TextUtils.isEmpty(clientDetailData.structure.r.f)) && (TextUtils.isEmpty(clientDetailData.structure.r.t))) {
                beds = clientDetailData.structure.r.f + "室以上";
            }
        }
        binding.room.setText(TextUtils.isEmpty(beds) ? "暂无" : beds);
        //意向城市
        binding.qwcs.setText(!TextUtils.isEmpty(clientDetailData.city_name) ? clientDetailData.city_name : "暂无");

        // Halls from structure.t, and toilets from structure.w below, follow the same three-way
        // rule with "厅" and "卫".
        String tings = "";
        if (clientDetailData.structure != null && clientDetailData.structure.t != null) {
            if ((!TextUtils.isEmpty(clientDetailData.structure.t.f)) && (!TextUtils.isEmpty(clientDetailData.structure.t.t))) {
                tings = clientDetailData.structure.t.f + "~" + clientDetailData.structure.t.t + "厅";
            } else if ((TextUtils.isEmpty(clientDetailData.structure.t.f)) && (!TextUtils.isEmpty(clientDetailData.structure.t.t))) {
                tings = clientDetailData.structure.t.t + "厅以下";
            } else if ((!TextUtils.isEmpty(clientDetailData.structure.t.f)) && (TextUtils.isEmpty(clientDetailData.structure.t.t))) {
                tings = clientDetailData.structure.t.f + "厅以上";
            }
        }
        binding.hall.setText(TextUtils.isEmpty(tings) ? "暂无" : tings);
        String wei = "";
        if (clientDetailData.structure != null && clientDetailData.structure.w != null) {
            if ((!TextUtils.isEmpty(clientDetailData.structure.w.f)) && (!TextUtils.isEmpty(clientDetailData.structure.w.t))) {
                wei = clientDetailData.structure.w.f + "~" + clientDetailData.structure.w.t + "卫";
            } else if ((TextUtils.isEmpty(clientDetailData.structure.w.f)) && (!TextUtils.isEmpty(clientDetailData.structure.w.t))) {
                wei = clientDetailData.structure.w.t + "卫以下";
            } else if ((!TextUtils.isEmpty(clientDetailData.structure.w.f)) && (TextUtils.isEmpty(clientDetailData.structure.w.t))) {
                wei = clientDetailData.structure.w.f + "卫以上";
            }
        }
        binding.totilet.setText(TextUtils.isEmpty(wei) ? "暂无" : wei);
        // Building age range in years, same rule; for example, t "10" alone gives "10年以下".
        String times = "";
        if (clientDetailData.age_range != null) {
            if ((!TextUtils.isEmpty(clientDetailData.age_range.f)) && (!TextUtils.isEmpty(clientDetailData.age_range.t))) {
                times = clientDetailData.age_range.f + "~" + clientDetailData.age_range.t + "年";
            } else if ((TextUtils.isEmpty(clientDetailData.age_range.f)) && (!TextUtils.isEmpty(clientDetailData.age_range.t))) {
                times = clientDetailData.age_range.t + "年以下";
            } else if ((!TextUtils.isEmpty(clientDetailData.age_range.f)) && (TextUtils.isEmpty(clientDetailData.age_range.t))) {
                times = clientDetailData.age_range.f + "年以上";
            }
        }
        binding.time.setText(TextUtils.isEmpty(times) ? "暂无" : times);
        binding.use.setText(!TextUtils.isEmpty(clientDetailData.purpose) ? clientDetailData.purpose : "暂无");
        binding.level.setText(!TextUtils.isEmpty(clientDetailData.client_level) ? clientDetailData.client_level : "暂无");
        binding.yxxq.setText(!TextUtils.isEmpty(clientDetailData.communityTitles) ? clientDetailData.communityTitles : "暂无");
        binding.wy.setText(!TextUtils.isEmpty(clientDetailData.community_type) ? clientDetailData.community_type : "暂无");
        // Building types, orientations, facilities, districts, business areas and decoration
        // levels all use the join-and-trim rule. The ellipsis listeners in registerEvents react
        // when these joined strings overflow.
        String tjxq = "";
        if (clientDetailData.arch_type != null && clientDetailData.arch_type.size() > 0) {
            for (String ts : clientDetailData.arch_type) {
                tjxq += ts + "、";
            }
        }
        binding.type.setText(tjxq.length() > 0 ? tjxq.substring(0, tjxq.length() - 1) : "暂无");
        String direction = "";
        if (clientDetailData.direction != null && clientDetailData.direction.size() > 0) {
            for (String ds : clientDetailData.direction) {
                direction += ds + "、";
            }
        }
        binding.direction.setText(direction.length() > 0 ? direction.substring(0, direction.length() - 1) : "暂无");

        String pt = "";
        if (clientDetailData.supporting != null && clientDetailData.supporting.size() > 0) {
            for (String s : clientDetailData.supporting) {
                pt += s + "、";
            }
        }
        binding.pt.setText(pt.length() > 0 ? pt.substring(0, pt.length() - 1) : "暂无");
        String qy = "";
        if (clientDetailData.district != null && clientDetailData.district.size() > 0) {
            for (String ds : clientDetailData.district) {
                qy += ds + "、";
            }
        }
        binding.district.setText(qy.length() > 0 ? qy.substring(0, qy.length() - 1) : "暂无");
        String sq = "";
        if (clientDetailData.businesses != null && clientDetailData.businesses.size() > 0) {
            for (String qs : clientDetailData.businesses) {
                sq += qs + "、";
            }
        }
        binding.business.setText(sq.length() > 0 ? sq.substring(0, sq.length() - 1) : "暂无");
        String zx = "";
        if (clientDetailData.decoration_level != null && clientDetailData.decoration_level.size() > 0) {
            for (String zs : clientDetailData.decoration_level) {
                zx += zs + "、";
            }
        }
        binding.decoration.setText(zx.length() > 0 ? zx.substring(0, zx.length() - 1) : "暂无");

        // The stage text is shown as received, without the "暂无" placeholder.
        binding.jdtxt.setText(clientDetailData.stage);

        // Floor range with "层", same three-way rule.
        String floor = "";
        if (clientDetailData.floor_range != null) {
            if ((!TextUtils.isEmpty(clientDetailData.floor_range.f)) && (!TextUtils.isEmpty(clientDetailData.floor_range.t))) {
                floor = clientDetailData.floor_range.f + "~" + clientDetailData.floor_range.t + "层";
            } else if ((TextUtils.isEmpty(clientDetailData.floor_range.f)) && (!TextUtils.isEmpty(clientDetailData.floor_range.t))) {
                floor = clientDetailData.floor_range.t + "层以下";
            } else if ((!TextUtils.isEmpty(clientDetailData.floor_range.f)) && (TextUtils.isEmpty(clientDetailData.floor_range.t))) {
                floor = clientDetailData.floor_range.f + "层以上";
            }
        }
        binding.floor.setText(TextUtils.isEmpty(floor) ? "暂无" : floor);
        binding.jylx.setText(clientDetailData.type);
        binding.comefrom.setText(!TextUtils.isEmpty(clientDetailData.come_from) ? clientDetailData.come_from : "暂无");

        if (!TextUtils.isEmpty(clientDetailData.last_see_house_time) && clientDetailData.last_see_house_time.length() <= 10) {
            String lastLookDate = clientDetailData.last_see_house_time;
        } else if (!TextUtils.isEmpty(clientDetailData.last_see_house_time) && clientDetailData.last_see_house_time.length() > 10) {
            String lastLookDate = clientDetailData.last_see_house_time.substring(0, 10);
        }

        if (!TextUtils.isEmpty(clientDetailData.followed_at) && clientDetailData.followed_at.length() <= 10) {
            String genJinDate = clientDetailData.followed_at;
        } else if (!TextUtils.isEmpty(clientDetailData.followed_at) && clientDetailData.followed_at.length() > 10) {
            String genJinDate = clientDetailData.followed_at.substring(0, 10);
        }
        binding.statue.setText(!TextUtils.isEmpty(clientDetailData.client_status) ? clientDetailData.client_status : "暂无");
        // trace_num is a string. "0", empty or null all show "暂无"; anything else gets the "条"
        // suffix, e.g. "5条".
        if (!TextUtils.isEmpty(clientDetailData.trace_num)) {
            if ("0".equals(clientDetailData.trace_num)) {
                binding.txtTrackCount.setText("暂无");
            } else {
                binding.txtTrackCount.setText(clientDetailData.trace_num + "条");
            }
        } else {
            binding.txtTrackCount.setText("暂无");
        }
        // When the detail itself flags a pending call trace, the image is shown and the method
        // returns. Otherwise the image is hidden, overriding whatever getAppNeedShowDHTrace last
        // set.
        if (clientDetailData.show_dh_trace) {
            binding.imgAskForLeave.setVisibility(View.VISIBLE);
            if (clientDetailData.need_dh_trace != null) {
                binding.calltitle.setText(clientDetailData.need_dh_trace.getName());
                binding.calluuid.setText(clientDetailData.need_dh_trace.getUuid());
            }
            return;
        }
        binding.imgAskForLeave.setVisibility(View.GONE);
    }

    /**
     * Opens the list of follow-up types. The popup and its list are built on the first call from
     * mCommonOptions.options.client_trace_type_for_add and reused afterwards. A tap picks the
     * target screen by type code and launches it with request code 3, whose result 2 reloads the
     * detail.
     */
    private void showTrackWindow() {
        final Bundle bundle = new Bundle();
        bundle.putString("clientId", "" + clientDetailData.id);
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        if (mTrackPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
            mTrackPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            ListView trackList = (ListView) view.findViewById(R.id.trackList);
            trackList.setAdapter(new TrackTypeListAdapter(mContext, mCommonOptions.options.client_trace_type_for_add));
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTrackWindow();
                }
            });
            trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // "DK" opens the viewing form and "CS" the discussion form. "XFDK" opens the
                    // new-house viewing form with the client type as "type". Every other code
                    // opens the generic form with its own type and name.
                    if ("DK".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", "DK");
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("clientGender", clientDetailData.gender);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putInt("flag", 0);
                        startActivityForResult(new Intent(mContext, LookHouseActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("CS".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", "CS");
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", clientDetailData.name);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        startActivityForResult(new Intent(mContext, DiscussTrackActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("XFDK".equals(mCommonOptions.options.client_trace_type_for_add.get(position).type)) {
                        bundle.putString("type", clientDetailData.type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("clientGender", clientDetailData.gender);
                        bundle.putString("uuid", clientDetailData.uuid);
                        bundle.putString("id", "" + clientID);
                        startActivityForResult(new Intent(mContext, NewHouseLookActivity.class).putExtra("bundle", bundle), 3);
                    } else {
                        bundle.putString("type", mCommonOptions.options.client_trace_type_for_add.get(position).type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_add.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", clientDetailData.name);
                        startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    }
                    // The popup closes after any item tap.
                    hideTrackWindow();
                }
            });
            mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mTrackPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideTrackWindow() {
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    /**
     * Single-button, non-cancelable message dialog. The builder is kept in the shared field, which
     * call also uses for its own dialog.
     */
    private void showAlernDialog(String text) {
        builder = new CustomDialog.Builder(mContext).setTitle("提示").setMessage(text).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * A new adapter is built on every render, so the list reflects the latest assigners; a null
     * list shows no rows.
     */
    private void initAgent(ClientDetail.Data data) {
        if (data == null) return;
        agentAdapter = new AgentAdapter(this, data.assigners);
        binding.agentlistview.setAdapter(agentAdapter);
    }

    /**
     * Rows for the agents assigned to this client. Each row has an avatar, store, name, role text,
     * and message and dial buttons.
     */
    public class AgentAdapter extends BaseAdapter {
        private Context context;
        private List<ClientDetail.Data.Assigner> list;

        public AgentAdapter(Context context, List<ClientDetail.Data.Assigner> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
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
            // Holder pattern: views are looked up once per inflated row and reused through the
            // view's tag.
            ViewHolder holder;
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
            final ClientDetail.Data.Assigner assigner = list.get(i);
            // Glide shows the placeholder until the avatar loads.
            Glide.with(ClientDetailActivity1.this).load(assigner.avatar).placeholder(R.mipmap.icon_placeholder).into(holder.circleImageView);
            holder.store.setText("所属门店：" + assigner.org);
            holder.name.setText(assigner.name);
            holder.category.setText(assigner.category);
            holder.time.setVisibility(View.GONE);

            // With location "yping" the message button is hidden but still takes its space.
            if ("yping".equals(location)) {
                holder.msg.setVisibility(View.INVISIBLE);
            } else {
                holder.msg.setVisibility(View.VISIBLE);
            }
            // Listeners are set on every bind, so a recycled row acts on the assigner at this
            // position and not the one it showed before.
            holder.msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty agent ids and "0" are ignored. Other values must be numeric, because
                    // sendMessage parses them with Integer.parseInt.
                    if (TextUtils.isEmpty(assigner.agent_id) || "0".equals(assigner.agent_id)) return;
                    showPopWindow(assigner.agent_id);
                }
            });
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(assigner.mobile)) {
                        AlertToast("电话为空");
                        return;
                    }
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + assigner.mobile));
                    startActivity(intent);
                }
            });
            return view;
        }

        private String initDate(HouseInfo.Assigner.Date date1) {
            if (date1 == null) return "";
            if (!TextUtils.isEmpty(date1.date)) {
                if (date1.date.length() >= 11) {
                    return date1.date.substring(0, 10);
                } else {
                    return date1.date;
                }
            }
            return "";
        }

        class ViewHolder {
            private CircleImageView circleImageView;
            private TextView name;
            private TextView store;
            private TextView category;
            private TextView time;
            private ImageView msg;
            private ImageView phone;
        }
    }

    /**
     * Opens the appointment-type list, built once from client_trace_type_for_dk and reused. Each
     * item is matched by name and checks its own permission. A denied item returns before
     * hideAppointWindow, so the list stays open with the message shown.
     */
    private void showAppointWindow() {
        if (mAppointPopupWindow == null) {
            final View view = getLayoutInflater().inflate(R.layout.popwindow_appoint1, null, false);
            mAppointPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
            ListView scheduleList = (ListView) view.findViewById(R.id.scheduleList);
            TextView txt_type = (TextView) view.findViewById(R.id.txttype);
            txt_type.setText("带看类型");
            TrackTypeListAdapter trackTypeListAdapter = new TrackTypeListAdapter(mContext, mCommonOptions.options.client_trace_type_for_dk);
            scheduleList.setAdapter(trackTypeListAdapter);
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAppointWindow();
                }
            });
            scheduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Create-viewing needs if_trace and opens the viewing form with request code
                    // 3.
                    if ("创建带看".equals(mCommonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        if (!clientDetailData.permissions.if_trace) {
                            AlertToastCenter(clientDetailData.permissions.if_trace_message);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("clientId", "" + clientDetailData.id);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putString("category", clientDetailData.type);
                        bundle.putString("type", mCommonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("clientGender", clientDetailData.gender);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putInt("flag", 0);
                        startActivityForResult(new Intent(mContext, LookHouseActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("创建陪看".equals(mCommonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        if (!clientDetailData.permissions.if_trace) {
                            AlertToastCenter(clientDetailData.permissions.if_trace_message);
                            return;
                        }
                        // Create-accompany also needs if_trace and opens the generic form with
                        // request code 3.
                        Bundle bundle = new Bundle();
                        bundle.putString("clientId", "" + clientDetailData.id);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putString("category", clientDetailData.type);
                        bundle.putString("type", mCommonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("from", "client");
                        bundle.putString("name1", clientDetailData.name);
                        startActivityForResult(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("新房带看".equals(mCommonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        // New-house viewing needs if_new_source_look, shows a fixed message when
                        // denied, and passes the client type as "type".
                        if (!clientDetailData.permissions.if_new_source_look) {
                            AlertToastCenter("暂无操作权限");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("clientId", "" + clientDetailData.id);
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        bundle.putString("category", clientDetailData.type);
                        bundle.putString("type", clientDetailData.type);
                        bundle.putString("name", mCommonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("clientName", clientDetailData.name);
                        bundle.putString("clientGender", clientDetailData.gender);
                        bundle.putString("uuid", clientDetailData.uuid);
                        bundle.putString("id", "" + clientID);
                        startActivityForResult(new Intent(mContext, NewHouseLookActivity.class).putExtra("bundle", bundle), 3);
                    } else if ("预约带看".equals(mCommonOptions.options.client_trace_type_for_dk.get(position).name)) {
                        // Scheduled viewing checks if_schedule, then proceeds only when the first
                        // client_schedule_type entry is named "预约带看". For location "cszj",
                        // if_create_sk is also required. OrderFollowActivity starts without a
                        // request code, so no reload follows.
                        if (!clientDetailData.permissions.if_schedule) {
                            AlertToastCenter(clientDetailData.permissions.if_schedule_message);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("clientUuid", clientDetailData.uuid);
                        // In this branch clientId is an int, whereas the other branches pass it as
                        // a string.
                        bundle.putInt("clientId", clientDetailData.id);
                        bundle.putString("category", clientDetailData.type);
                        bundle.putString("type", mCommonOptions.options.client_trace_type_for_dk.get(position).type);
                        bundle.putString("type_name", mCommonOptions.options.client_trace_type_for_dk.get(position).name);
                        bundle.putString("gender", clientDetailData.gender);
                        bundle.putString("category", clientDetailData.type);
                        bundle.putString("client_name", clientDetailData.name);
                        if (TextUtils.equals(mCommonOptions.options.client_schedule_type.get(0).name, "预约带看")) {
                            if (TextUtils.equals(location, "cszj")) {
                                if (!clientDetailData.permissions.if_create_sk) {
                                    AlertToast("没有操作权限");
                                } else {
                                    startActivity(new Intent(mContext, OrderFollowActivity.class).putExtra("bundle", bundle));
                                }
                            } else {
                                startActivity(new Intent(mContext, OrderFollowActivity.class).putExtra("bundle", bundle));
                            }
                        }
                    }
                    hideAppointWindow();
                }
            });
            mAppointPopupWindow.setAnimationStyle(R.style.AnimationPop);
            mAppointPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // setPopWindow lets this full-screen popup lay out over the whole screen.
            setPopWindow(mAppointPopupWindow);
        }
        mAppointPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void hideAppointWindow() {
        if (mAppointPopupWindow != null && mAppointPopupWindow.isShowing()) {
            mAppointPopupWindow.dismiss();
        }
    }

    /**
     * Fetches the contact numbers and, on HTTP 200, stores them and opens the contact sheet. Other
     * codes and failures produce nothing visible, and no progress dialog is shown for this
     * request.
     */
    private void getMobiles() {
        clientRequest.getMobiles(clientID + "", GetMobiles.class, new OkHttpCallback<GetMobiles>() {
            @Override
            public void onResponse(HttpResponse<GetMobiles> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    getMobiles = httpResponse.result;
                    showMobilePop1();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }

    /**
     * Contact sheet and its header views; showMobilePop1 replaces all of them on each opening.
     */
    private PopupWindow mobilePopupWindow1;
    private ListView mobileListView;
    private TextView xzlxr, txt;

    /**
     * Builds a new contact sheet on each call, replacing the previous reference. With no numbers
     * the list is hidden and the empty text is shown. Adding a number needs can_add and opens the
     * add form with request code 166, which reloads the detail on result 1.
     */
    private void showMobilePop1() {
        final View view = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        xzlxr = (TextView) view.findViewById(R.id.xzlxr);
        txt = (TextView) view.findViewById(R.id.txt);
        View view_blank = view.findViewById(R.id.blank);
        mobileListView1 = (ListView) view.findViewById(R.id.mobileList1);
        final TextView tishi = (TextView) view.findViewById(R.id.tv_tishi);
        xzlxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMobiles.can_add) {
                    Intent intent = new Intent(mContext, AddUpdateClientMobiles.class);
                    intent.putExtra("isadd", 1);
                    intent.putExtra("id", clientID);
                    startActivityForResult(intent, 166);
                    hideMobilePop1();
                } else {
                    AlertToast("暂无新增电话权限");
                }
            }
        });
        tishi.setVisibility(View.GONE);
        if (getMobiles.mobiles == null || getMobiles.mobiles.size() == 0) {
            mobileListView1.setVisibility(View.GONE);
            txt.setVisibility(View.VISIBLE);
        } else {
            mobileListView1.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);
        }
        // The adapter is built from the raw list; entries whose mobile is "0" are filtered out
        // only when setDataSource is called later.
        mobileListAdapter1 = new MobileListAdapter1(mContext, getMobiles.mobiles);
        mobileListView1.setAdapter(mobileListAdapter1);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        mobilePopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        // Created focusable, then set non-focusable before it is shown.
        mobilePopupWindow1.setFocusable(false);
        setPopWindow(mobilePopupWindow1);
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //通过反射让弹窗可以覆盖到整个屏幕
    public void setPopWindow(PopupWindow popupWindow) {
        // The private field is looked up by reflection. If it cannot be found or set, the
        // exception is printed and the popup keeps its default layout.
        if (popupWindow == null) return;
        try {
            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(popupWindow, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter for the "more" sheet; both the icon and the click action are chosen by the
     * item's label. updateUI records a selected position and redraws. getSelect returns that item,
     * or null while nothing is selected (-1).
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) return null;
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type3, null);
                viewHolder = new ViewHolder();
                // xUtils fills the holder's @ViewInject fields by their resource ids.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            // A label outside these seven keeps whatever icon a recycled cell already had.
            if ("客源报错".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.baocuo);
            } else if ("录成交".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opchengjiao);
            } else if ("合作经纪人".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.ophzr);
            } else if ("意向金录入".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opintent);
            } else if ("新房报备".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opxfbb);
            } else if ("智能匹配".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.opznpp);
            } else if ("转录装修".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.op_zhuangxiu);
            }
            // Each action checks its permission, launches its screen and then closes the sheet. A
            // denied action returns early and leaves the sheet open.
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("客源报错".equals(baseObject.name)) {
                        if (clientDetailData == null) return;
                        // Request code 4: on result 2, onActivityResult shows a tick toast with
                        // the returned "message" extra.
                        startActivityForResult(
                                new Intent(mContext, ReportErrorClientActivity.class).putExtra("id", clientID)
                                        .putExtra("uuid", clientDetailData.uuid)
                                        .putExtra("name", clientDetailData.name), 4);
                    } else if ("录成交".equals(baseObject.name)) {
                        if (!clientDetailData.permissions.can_add_bargain) {
                            AlertToast("暂无录成交操作权限");
                            return;
                        }
                        Intent intent = new Intent(ClientDetailActivity1.this, AddBargainActivity.class);
                        // The whole detail object travels under "data2".
                        intent.putExtra("data2", clientDetailData);
                        startActivityForResult(intent, 100);
                    } else if ("合作经纪人".equals(baseObject.name)) {
                        if (!clientDetailData.permissions.can_add_sharers) {
                            AlertToast("暂无合作经纪人操作权限");
                            return;
                        }
                        // The co-broker screen gets the id as a string, with request code 201.
                        Intent intent = new Intent(mContext, ClientHzrActivity.class);
                        intent.putExtra("id", "" + clientID);
                        startActivityForResult(intent, 201);
                    } else if ("新房报备".equals(baseObject.name)) {
                        if (!clientDetailData.permissions.can_add_report) {
                            AlertToast("暂无新房报备操作权限");
                            return;
                        }
                        Intent intent = new Intent(mContext, ClientXfbbActivity.class);
                        intent.putExtra("id", "" + clientID);
                        // The first contact's username is passed when the detail has any mobiles;
                        // otherwise the extra is absent.
                        if (clientDetailData.mobiles != null && clientDetailData.mobiles.size() > 0) {
                            intent.putExtra("name", clientDetailData.mobiles.get(0).username);
                        }
                        startActivityForResult(intent, 201);
                    } else if ("意向金录入".equals(baseObject.name)) {
                        if (!clientDetailData.permissions.can_add_deposit) {
                            AlertToast("暂无录意向金操作权限");
                            return;
                        }
                        Intent intent = new Intent(mContext, IntentAddActivity.class);
                        // Deposit entry receives the client identity, type, owning agent and org,
                        // plus payment_method as a string array list; request code 200.
                        intent.putExtra("id", "" + clientID)
                                .putExtra("uuid", clientDetailData.uuid)
                                .putExtra("name", clientDetailData.name)
                                .putExtra("type", clientDetailData.type)
                                .putExtra("agentid", clientDetailData.agent_id)
                                .putExtra("agentname", clientDetailData.agent_name)
                                .putExtra("orgid", clientDetailData.org_id)
                                .putStringArrayListExtra("data", (ArrayList<String>) clientDetailData.payment_method);
                        startActivityForResult(intent, 200);

                    } else if ("智能匹配".equals(baseObject.name)) {
                        // Smart-match screen with the id as a string and request code 203.
                        Intent intent = new Intent(mContext, ClientSearchZnppActivity.class);
                        intent.putExtra("id", "" + clientID);
                        startActivityForResult(intent, 203);
                    } else if ("转录装修".equals(baseObject.name)) {
                        Intent intent = new Intent(mContext, ZxAddCpActivity.class);
                        intent.putExtra("cid", clientID);
                        intent.putExtra("name", clientDetailData.name);
                        // Room text for the renovation form uses "-" rather than "~": f "2" and t
                        // "3" give "2-3". Only one end gives that end alone, and no ends give "".
                        String room = "";
                        if (clientDetailData.structure != null && clientDetailData.structure.r != null) {
                            if (!TextUtils.isEmpty(clientDetailData.structure.r.f)) {
                                room = clientDetailData.structure.r.f;
                            }
                            if (!TextUtils.isEmpty(room)) {
                                if (!TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                                    room = room + "-" + clientDetailData.structure.r.t;
                                }
                            } else {
                                if (!TextUtils.isEmpty(clientDetailData.structure.r.t)) {
                                    room = clientDetailData.structure.r.t;
                                }
                            }
                        }
                        intent.putExtra("room", room);
                        // Area for the renovation form follows the same rule; for example, f ""
                        // and t "90" give "90".
                        String sq = "";
                        if (clientDetailData.archsqure_range != null) {
                            if (!TextUtils.isEmpty(clientDetailData.archsqure_range.f)) {
                                sq = clientDetailData.archsqure_range.f;
                            }
                            if (!TextUtils.isEmpty(sq)) {
                                if (!TextUtils.isEmpty(clientDetailData.archsqure_range.t)) {
                                    sq = sq + "-" + clientDetailData.archsqure_range.t;
                                }
                            } else {
                                if (!TextUtils.isEmpty(clientDetailData.archsqure_range.t)) {
                                    sq = clientDetailData.archsqure_range.t;
                                }
                            }
                        }
                        intent.putExtra("mianji", sq);
                        startActivityForResult(intent, 203);
                    }
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
        }
    }

    /**
     * Contact-number adapter that keeps its own mobileList, which getCount and getView read.
     * setDataSource drops entries whose mobile is "0" and hands the filtered list to both this
     * field and the base class; the constructor keeps the list unfiltered. Example: three entries
     * with one "0" number show two rows after setDataSource.
     */
    class MobileListAdapter1 extends BaseListAdapter<Mobile> {
        private List<Mobile> mobileList;
        protected Context mContext;
        protected int mPosition1 = -1;

        public void setData(boolean type, boolean flag, List<Mobile> mobiles) {
            mobileList = mobiles;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<Mobile> data) {
            List<Mobile> mobiles = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (Mobile mobile : data) {
                    if ("0".equals(mobile.mobile)) continue;
                    mobiles.add(mobile);
                }
            }
            this.mobileList = mobiles;
            super.setDataSource(mobiles);
        }

        public MobileListAdapter1(Context context, List<Mobile> data) {
            super(context, data);
            mContext = context;
            mobileList = data;
        }

        @Override
        public int getCount() {
            if (mobileList == null) return 0;
            return mobileList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile1, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Mobile mobile = mobileList.get(position);
            viewHolder.name.setText(!TextUtils.isEmpty(mobile.username) ? mobile.username : "");
            // The gender suffix is set only when gender is present: "m" gives the male suffix, and
            // any other non-empty value gives the female one.
            if (!TextUtils.isEmpty(mobile.gender)) {
                if ("m".equals(mobile.gender)) {
                    viewHolder.sex.setText("/男士");
                } else {
                    viewHolder.sex.setText("/女士");
                }
            } else {
                viewHolder.sex.setText("");
            }
            if (!TextUtils.isEmpty(mobile.phone_attr)) {
                viewHolder.role.setText(mobile.phone_attr);
            }

            // The see and call buttons need a number; the WeChat button needs a wechat value.
            if (TextUtils.isEmpty(mobile.mobile)) {
                viewHolder.see.setVisibility(View.GONE);
                viewHolder.call.setVisibility(View.GONE);
            } else {
                viewHolder.see.setVisibility(View.VISIBLE);
                viewHolder.call.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mobile.wechat)) {
                viewHolder.weixin.setVisibility(View.GONE);
            } else {
                viewHolder.weixin.setVisibility(View.VISIBLE);
            }

            // Call icon: can_call gives the normal icon, which switches to the blocked icon when
            // OkHttpUtil.isHasSafety is on and isSafety is false. Without can_call a different
            // blocked icon is used.
            if (mobile.can_call) {
                viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                if (OkHttpUtil.isHasSafety) {
                    if (mobile.isSafety) {
                        viewHolder.call.setImageResource(R.mipmap.mobile_call1);
                    } else {
                        viewHolder.call.setImageResource(R.mipmap.jb);
                    }
                }
            } else {
                viewHolder.call.setImageResource(R.mipmap.jb1);
            }
            // The view and WeChat icons share can_view_mobile. Only the icon changes here; the
            // click handlers check the flag again.
            if (mobile.can_view_mobile) {
                viewHolder.see.setImageResource(R.mipmap.mobile_look3);
                viewHolder.weixin.setImageResource(R.mipmap.weixin2);
            } else {
                viewHolder.see.setImageResource(R.mipmap.mobile_look4);
                viewHolder.weixin.setImageResource(R.mipmap.weixin1);
            }

            // The more button appears when the contact can be edited or deleted.
            if (mobile.can_edit || mobile.can_delete) {
                viewHolder.more.setVisibility(View.VISIBLE);
            } else {
                viewHolder.more.setVisibility(View.GONE);
            }

            // Decision order on tap: with isHasSafety on, a contact whose isSafety is false goes
            // to Tishi for its status. Otherwise can_call is required, or the server's permission
            // message appears. checkBlgj must also pass, or a toast asks to record the pending
            // call follow-up first, before call runs. With isHasSafety off the isSafety step is
            // skipped.
            viewHolder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mobile mecall = mobileListAdapter1.getItem(position);
                    //开启安全号码时，先检查号码的安全状态
                    if (OkHttpUtil.isHasSafety) {
                        if (mecall.isSafety) {
                            if (mecall.can_call) {
                                if (checkBlgj()) {
                                    call(mecall, position);
                                } else
                                    ClientDetailActivity1.this.AlertToastCenter("您有电话跟进信息尚未录入，请点击客源详情页悬浮窗录入电话跟进信息");
                            } else {
                                showAlernDialog(clientDetailData.permissions.if_mobile_message);
                            }
                        } else {
                            Tishi(mecall);
                        }
                    } else {
                        if (mecall.can_call) {
                            if (checkBlgj()) {
                                call(mecall, position);
                            } else
                                ClientDetailActivity1.this.AlertToastCenter("您有电话跟进信息尚未录入，请点击客源详情页悬浮窗录入电话跟进信息");
                        } else {
                            showAlernDialog(clientDetailData.permissions.if_mobile_message);
                        }
                    }
                }
            });
            // Viewing the number checks can_view_mobile at tap time and then asks the server
            // through lookMobile.
            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mobile.can_view_mobile) {
                        AlertToast("暂无操作权限");
                        return;
                    }
                    lookMobile(position);
                }
            });
            // WeChat viewing depends on the same can_view_mobile flag.
            viewHolder.weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mobile.can_view_mobile) {
                        AlertToast("暂无操作权限");
                        return;
                    }
                    Mobile item = mobileListAdapter1.getItem(position);
                    lookWeixin(item);
                }
            });
            // Final copy so the listener can anchor the popup to this row's more button.
            final ViewHolder holder = viewHolder;
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMore1(holder.more, mobile);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.sex)
            TextView sex;
            @ViewInject(R.id.role)
            TextView role;
            @ViewInject(R.id.see)
            ImageView see;
            @ViewInject(R.id.weixin)
            ImageView weixin;
            @ViewInject(R.id.call)
            ImageView call;
            @ViewInject(R.id.more)
            ImageView more;
        }
    }

    private void hideMobilePop() {
        if (mobilePopupWindow != null && mobilePopupWindow.isShowing()) {
            mobilePopupWindow.dismiss();
        }
    }

    //获取电话的安全状态并弹出提示
    private void Tishi(final Mobile mecall) {
        // Sends the client id and the contact's client_phone_id. On HTTP 200 the status is stored
        // and Ts shows it; other codes and failures only close the progress dialog.
        showProgressDialog();
        clientRequest.ts(clientID + "", mecall.client_phone_id, DhzjTsEntity.class, new OkHttpCallback<DhzjTsEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjTsEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    dhzjTsEntity = httpResponse.result;
                    Ts();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Dismisses the status sheet if it is showing and drops it, so Ts builds a new one.
     */
    private void dissmissTsWindow() {
        if (popWindowTs != null && popWindowTs.isShowing()) {
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }

    /**
     * Status sheet for a flagged number, showing the risk level, status, range and reason from
     * safetyCaller. The close icon is hidden and the blank area ignores taps. The wzdl button
     * closes the sheet, and the appeal button can replace it with the appeal form.
     */
    private void Ts() {
        dissmissTsWindow();
        View view = View.inflate(this, R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fxdj = (TextView) view.findViewById(R.id.fxdj);
        TextView dhzt = (TextView) view.findViewById(R.id.dhzt);
        TextView jbzq = (TextView) view.findViewById(R.id.jbzq);
        TextView jbsm = (TextView) view.findViewById(R.id.jbsm);
        TextView wyss = (TextView) view.findViewById(R.id.wyss);
        TextView wzdl = (TextView) view.findViewById(R.id.wzdl);
        cancle.setVisibility(View.GONE);
        View view_blank = view.findViewById(R.id.view_blank1);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null) {
            // "high" and "middle" map to 高 and 中; any other level, including null, shows 低.
            if ("high".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("高");
            } else if ("middle".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("中");
            } else fxdj.setText("低");
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);
        }
        // The appeal opens only when apply_status is "0" and do_apply is true. Otherwise the
        // missing-permission message takes precedence over the already-appealed one. Nothing
        // happens when safetyCaller or its action is missing.
        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null && dhzjTsEntity.data.safetyCaller.action != null) {
                    if ("0".equals(dhzjTsEntity.data.safetyCaller.apply_status) && dhzjTsEntity.data.safetyCaller.action.do_apply) {
                        dissmissTsWindow();
                        Ss();
                    } else if (!dhzjTsEntity.data.safetyCaller.action.do_apply) {
                        AlertToast("您没有申诉权限");
                    } else if (!"0".equals(dhzjTsEntity.data.safetyCaller.apply_status)) {
                        AlertToast("您已经申诉过了");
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
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popWindowTs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);

        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dissmissWyssWindow() {
        if (popWindowSs != null && popWindowSs.isShowing()) {
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }

    /**
     * Appeal form prefilled with the client uuid, the contact name and the number passed through
     * setXingMobile. The contact comes from mobileListAdapter1.getPositionItem().
     */
    private void Ss() {
        dissmissWyssWindow();
        View view = View.inflate(this, R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView bh = (TextView) view.findViewById(R.id.bh);
        TextView fybh = (TextView) view.findViewById(R.id.fybh);
        TextView lxr = (TextView) view.findViewById(R.id.lxr);
        TextView lxdh = (TextView) view.findViewById(R.id.lxdh);
        TextView sslx = (TextView) view.findViewById(R.id.sslx);
        final EditText sssm = (EditText) view.findViewById(R.id.sssm);
        TextView qx = (TextView) view.findViewById(R.id.qx);
        TextView tj = (TextView) view.findViewById(R.id.tj);
        cancle.setVisibility(View.GONE);
        View view_blank = view.findViewById(R.id.view_blank1);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bh.setText("客源编号");
        fybh.setText(clientDetailData.uuid);
        lxr.setText(mobileListAdapter1.getPositionItem().username);
        lxdh.setText(setXingMobile(mobileListAdapter1.getPositionItem().mobile));
        // The appeal type is fixed to lifting the call block.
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
                // Only an empty description is refused; text made of spaces passes, since it is
                // not trimmed.
                if (TextUtils.isEmpty(sssm.getText().toString())) {
                    AlertToast("请填写申诉说明");
                    return;
                }
                // The form closes before the request is sent, so after a failed submit the user
                // must reopen it from the status sheet.
                dissmissWyssWindow();
                wyss(sssm.getText().toString());
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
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
        popWindowSs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);

        popWindowSs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //提交申诉说明
    private void wyss(String desc) {
        // Builds a new SafetyRequest for each submit and sends the text with safetyCaller.id from
        // the last Tishi result. On HTTP 200 the server's message is shown when data is present;
        // otherwise nothing is shown.
        safetyRequest = new SafetyRequest(mContext);
        showProgressDialog();
        safetyRequest.wyss(desc, dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null) {
                        AlertToast(httpResponse.result.data.message);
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
     * Asks the server to set up a call to the contact. A body code or status_code of 1001 shows
     * the message. Code 1100 offers to view the number instead, through lookMobile. Other replies
     * fill the shared bundle and then either wait for a two-way callback or confirm dialling the
     * caller_show number; each started call opens CallTraceActivity with request code 166.
     */
    private void call(final Mobile mecall, final int position) {
        showProgressDialog();
        clientRequest.call(clientDetailData.id, mecall.client_phone_id, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    final CallResponse result = httpResponse.result;
                    // A 1001 in either field is handled the same way.
                    if (httpResponse.result.code == 1001 || httpResponse.result.status_code == 1001) {
                        AlertToast(httpResponse.result.message);
                    } else if (httpResponse.result.code == 1100) {
                        builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("请点击查看电话进行拨打");
                        builder.setTitle("暂未配置电话线路");
                        builder.setPositiveButton("查看电话", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                lookMobile(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // The bundle identifies this client and the call (orderId, callSid) for
                        // CallTraceActivity; "typeb" comes from if_source_client_return.
                        bundle = new Bundle();
                        bundle.putString("toable_type", "clients");
                        bundle.putString("toable_id", "" + clientDetailData.id);
                        bundle.putString("orderId", result.orderId);
                        bundle.putString("callId", result.callSid);
                        bundle.putBoolean("typeb", clientDetailData.permissions.if_source_client_return);
                        bundle.putString("index", "1");
                        if (result != null) {
                            // Mode "two_way" shows a long wait-for-callback toast and opens only
                            // the trace screen; any other mode goes through the confirm dialog.
                            if (!TextUtils.isEmpty(result.mode) && result.mode.equals("two_way")) {
                                AlertToastLong("正在回拨，请耐心等待...");
                                startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                        .putExtra("bundle", bundle), 166);
                                bundle = null;
                                isCall = true;
                            } else {
                                // When tapped, the confirm listener reads the bundle field, opens
                                // the trace screen, clears the field and then opens the dialer
                                // with caller_show. Cancelling sends cancelCall with the callSid.
                                showDialog(result.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        startActivityForResult(new Intent(mContext, CallTraceActivity.class)
                                                .putExtra("bundle", bundle), 166);
                                        bundle = null;
                                        isCall = true;
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + result.caller_show));
                                        startActivity(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        cancelCall(result.callSid);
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
     * Cancels the server-side call by its sid; the reply is not inspected.
     */
    private void cancelCall(String callSid) {
        showProgressDialog();
        callRequest.callCancel(callSid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> httpResponse) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Asks the server to reveal the number at this row. Body code 1000 opens the number dialog;
     * any other code shows the server's message in an alert.
     */
    private void lookMobile(final int position) {
        showProgressDialog();
        clientRequest.lookMobile(clientDetailData.id, mobileListAdapter1.getItem(position).client_phone_id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showMobileDialog(httpResponse.result, mobileListAdapter1.getItem(position));
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String errMsg = getString(R.string.network_error);
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                AlertToast(errMsg);
            }
        });
    }

    /**
     * Shows the revealed name, number and view count. When is_need_trace is set, both buttons open
     * the phone-view follow-up form, so the follow-up is asked for whether or not the user dials.
     * The call button also starts the dialer and stores if_trace in calltrace.
     */
    public void showMobileDialog(final LookMobileResponse httpResponse, final Mobile mobile) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.mobile);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToTrack(httpResponse.name);
                }
                bundle = new Bundle();
                bundle.putString("toable_type", "clients");
                bundle.putString("toable_id", "" + clientDetailData.id);
                bundle.putString("orderId", "");
                bundle.putString("callId", "");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + httpResponse.mobile));
                mContext.startActivity(intent);
                calltrace = httpResponse.if_trace;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToTrack(httpResponse.name);
                }
            }
        });
        builder.create().show();
    }

    private void goToTrack() {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", "" + clientDetailData.id);
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        bundle.putString("name1", clientDetailData.name);
        bundle.putString("index", "1");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Opens the generic follow-up form preset to type "CKDH" for the given contact name. It starts
     * without a request code, so the detail is not reloaded on return.
     */
    private void goToTrack(String name1) {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", "" + clientDetailData.id);
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        bundle.putString("name1", name1);
        bundle.putString("index", "1");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    /**
     * Loads the option lists with the stored token. A result is kept in mCommonOptions and written
     * to the "common_option" preference, which init reads when the change flag is false. No popup
     * is reopened, so the tap that triggered the load must be repeated.
     */
    private void getOptionsData() {
        OkHttpCallback<CommonOptions> okHttpCallback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                // A null response or result leaves mCommonOptions unchanged.
                if (httpResponse == null || httpResponse.result == null) return;
                CommonOptions commonOptions = httpResponse.result;
                mCommonOptions = commonOptions;
                PreferenceUtils.writeObjectConfig("common_option", commonOptions, mContext);

                CommonOptions.Options options = commonOptions.options;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                String errMsg = getString(R.string.network_error);
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                AlertToast(errMsg);
            }
        };
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        CommonRequest commonRequest = new CommonRequest(mContext);
        commonRequest.getCommonOptions(token, CommonOptions.class, okHttpCallback);
    }

    /**
     * Unregisters the receiver registered in registerEvents; the reference is non-null once the
     * object was created there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Message composer for an agent. A hidden popup is discarded, so a new one is built that
     * captures the current receveId in its listener; only a popup still showing is reused. Send
     * needs non-empty trimmed text, closes the popup and calls sendMessage. Cancel and the blank
     * area just close it.
     */
    private void showPopWindow(final String receveId) {
        if (popWindow != null && !popWindow.isShowing()) popWindow = null;
        if (popWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_sendmessage, null);
            popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView toCancel = (TextView) view.findViewById(R.id.cancel);
            TextView toSend = (TextView) view.findViewById(R.id.send);
            View view_blank = view.findViewById(R.id.view_blank);
            final EditText editText = (EditText) view.findViewById(R.id.input);
            // Inherited helper that raises the keyboard for the input after a delay.
            showInputMethodDelayed(editText);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.send) {
                        String msg = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(msg)) {
                            AlertToast("请输入内容");
                            return;
                        }
                        dissmissPopWindow();
                        sendMessage(receveId, msg);
                    } else {
                        dissmissPopWindow();
                    }
                }
            };
            toCancel.setOnClickListener(onClickListener);
            toSend.setOnClickListener(onClickListener);
            view_blank.setOnClickListener(onClickListener);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            // Resize mode keeps the input above the soft keyboard.
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        }
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * Sends the message from sendId to the parsed receiver id and shows the server's message on
     * HTTP 200. receveId must be decimal text, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    private void sendMessage(String receveId, String msg) {
        showProgressDialog();
        MsgRequest msgRequest = new MsgRequest(mContext);
        msgRequest.repleyContactMsg(Integer.parseInt(receveId), msg, sendId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                } else AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String errMsg = getString(R.string.network_error);
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                AlertToast(errMsg);
            }
        });
    }

    /**
     * Routes returning screens by request code; request codes not listed here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("liuyang", "requestCode:  " + requestCode + "  resultCode:  " + resultCode);
        switch (requestCode) {
            // Client edit: result 2 reloads the detail and forwards result 2 to the caller.
            case 1:
                if (resultCode == 2) {
                    getClientInfo();
                    setResult(resultCode);
                }
                break;
            // Trace history (2) and the follow-up forms (3) reload the detail on result 2.
            case 2://跟进
                if (resultCode == 2) {
                    getClientInfo();
                }
                break;
            case 3://带看
                if (resultCode == 2) {
                    getClientInfo();
                }
                break;
            // Error report: result 2 expects a non-null data intent that carries "message".
            case 4:
                if (resultCode == 2) {
                    AlertToastView(R.mipmap.icon_tick, data.getStringExtra("message"));
                }
                break;
            // Contact edit: result 2 returns the updated "mobiles" list, which replaces
            // getMobiles.data and is filtered into the adapter. This needs the contact sheet to
            // have been built.
            case 12:
                if (resultCode == 2) {
                    ArrayList<Mobile> mobiles = data.getParcelableArrayListExtra("mobiles");
                    getMobiles.data = mobiles;
                    mobileListAdapter1.setDataSource(mobiles);
                }
                break;
            // The introducer screen triggers a reload on result 1.
            case 99:
                if (resultCode == 1) {
                    getClientInfo();
                }
                break;
            // Call-trace and add-contact screens: result 1 reloads the detail, result 2 refreshes
            // the pending-trace state, and result 3 does both.
            case 166:
                if (resultCode == 1) {
                    getClientInfo();
                } else if (resultCode == 2) {
                    getAppNeedShowDHTrace();
                } else if (resultCode == 3) {
                    getClientInfo();
                    getAppNeedShowDHTrace();
                }
                break;
        }
    }

    /**
     * Returns true only when no pending call follow-up is flagged. It returns false if the detail
     * flags one; otherwise it returns true when mBlgjResult is null or its show_dh_trace is false.
     * Example: detail false and mBlgjResult.show_dh_trace true give false, so the call is refused.
     */
    private boolean checkBlgj() {
        if (clientDetailData.show_dh_trace) {
            return false;
        }
        return mBlgjResult == null || !mBlgjResult.show_dh_trace;
    }

    /**
     * 看微信事件
     */
    private void lookWeixin(final Mobile mobile) {
        // Asks the server to reveal the WeChat id for the contact's client_phone_id. Code 1000
        // opens the WeChat dialog; other codes show the server's message.
        showProgressDialog();
        clientRequest.lookWeixin(mobile.client_phone_id, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        showWeixinDialog(httpResponse.result, mobile);
                    } else {
                        showAlernDialog(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String errMsg = getString(R.string.network_error);
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    errMsg = e.getMessage();
                }
                AlertToast(errMsg);
            }
        });
    }

    /**
     * Shows the WeChat id in the dialog's number slot along with the view count. Confirming opens
     * the WeChat follow-up form when is_need_trace is set, while the unlabelled negative button
     * only closes the dialog.
     */
    public void showWeixinDialog(final LookMobileResponse httpResponse, Mobile mobile) {

        SeeWeixinDialog.Builder builder = new SeeWeixinDialog.Builder(mContext);
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.wechat);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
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
     * Generic follow-up form preset to type "CKWX" for this client, started without a request
     * code.
     */
    private void goToWeixin() {
        Bundle bundle = new Bundle();
        bundle.putString("clientId", "" + clientDetailData.id);
        bundle.putString("clientUuid", clientDetailData.uuid);
        bundle.putString("category", clientDetailData.type);
        bundle.putString("name1", clientDetailData.name);
        bundle.putString("type", "CKWX");
        bundle.putString("name", "查看微信跟进");
        bundle.putString("from", "client");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle", bundle));
    }

    private void hideMoreOper1() {
        if (testPopupWindow != null && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }

    /**
     * Per-contact menu anchored to the row's more button. Edit and enable/disable need can_edit,
     * and delete needs can_delete. The toggle reads "禁用" for an open contact and "启用" otherwise.
     */
    private void showMore1(View view, final Mobile mobile) {
        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate);
        View contentView = testPopupWindow.getContentView();

        TextView bianji = (TextView) contentView.findViewById(R.id.bianji);
        TextView jyqy = (TextView) contentView.findViewById(R.id.jyqy);
        TextView shanchu = (TextView) contentView.findViewById(R.id.shanchu);

        if (mobile.can_edit) {
            bianji.setVisibility(View.VISIBLE);
            jyqy.setVisibility(View.VISIBLE);
        } else {
            bianji.setVisibility(View.GONE);
            jyqy.setVisibility(View.GONE);
        }
        if (mobile.can_delete) {
            shanchu.setVisibility(View.VISIBLE);
        } else {
            shanchu.setVisibility(View.GONE);
        }
        if (mobile.is_open) {
            jyqy.setText("禁用");
        } else {
            jyqy.setText("启用");
        }

        // Edit form for this contact with request code 12; onActivityResult puts the returned list
        // into the adapter.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                Intent intent = new Intent(mContext, AddUpdateClientMobiles.class);
                intent.putExtra("whom", mobile.client_phone_id);
                intent.putExtra("mobile", (Parcelable) mobile);
                intent.putExtra("isadd", 2);
                intent.putExtra("id", clientID);
                startActivityForResult(intent, 12);
            }
        });

        // Disabling is refused when the contact is open and at most one open contact remains in
        // the adapter. For example, two open contacts give num 2 and the change proceeds, while
        // one gives num 1 and shows the warning. Enabling skips the count.
        jyqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobile.is_open) {
                    int num = 0;
                    List<Mobile> data = mobileListAdapter1.getDataSource();
                    for (Mobile bean : data) {      //遍历所有联系人
                        if (bean.is_open) {//筛选支持拨打电话的联系人
                            num++;
                        }
                    }
                    //如果可拨打的联系人只剩一个，提醒用户应该保留一个拨打电话的联系人
                    if (num <= 1) {
                        AlertToast("至少保留一个可拨打电话");
                        return;
                    }
                }
                // The menu closes after the request starts; a refused disable returns earlier and
                // leaves it open.
                setCallable(mobile);
                hideMoreOper1();
            }
        });

        // Delete asks for confirmation first, then calls deletMobile and closes the menu.
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定删除该联系人吗？", null, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deletMobile(mobile);
                        hideMoreOper1();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        //distance 弹窗相对锚点向左的偏移量
        int distance = -(contentView.getMeasuredWidth() - view.getWidth());
        // Offset example: a 300px menu under a 60px button gives distance -240, and with the extra
        // -40 the menu's right edge ends 40px left of the button's right edge. Up to Android 7.1
        // the position is computed from screen coordinates, 20px below the button; later versions
        // use showAsDropDown with a 10px gap.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            int[] location = new int[2];
            // 我们定义一个数组用来接收arr[0]是该View的x坐标，arr[1]是该view的y坐标
            view.getLocationOnScreen(location);
            testPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + distance - 40, location[1] + view.getHeight() + 20);
        } else {
            testPopupWindow.showAsDropDown(view, distance - 40, 10);
        }
    }

    /**
     * Toggles on the server whether the contact can be dialled. Code 1000 installs the returned
     * list in getMobiles and the adapter and sets result 2 for the caller; other outcomes just
     * redraw the list. The server's message is shown for any HTTP 200 reply.
     */
    private void setCallable(final Mobile mobile) {
        if (mobile == null) return;

        showProgressDialog();
        clientRequest.setCallable(clientID, mobile.client_phone_id, ClientContactResult.class, new OkHttpCallback<ClientContactResult>() {
            @Override
            public void onResponse(HttpResponse<ClientContactResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        getMobiles.mobiles = httpResponse.result.mobiles;
                        mobileListAdapter1.setDataSource(httpResponse.result.mobiles);
                        setResult(2);
                    } else {
                        mobileListAdapter1.notifyDataSetChanged();
                    }
                    AlertToast(httpResponse.result.message);
                } else {
                    AlertToast(getString(R.string.network_error));
                    mobileListAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                mobileListAdapter1.notifyDataSetChanged();
            }
        });
    }

    private void showDiolog(final Mobile mobile) {
        showDialog("提示", "确定删除该联系人", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletMobile(mobile);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes a contact on the server, creating clientRequest first if needed. Code 1000 replaces
     * the list in getMobiles.data and in the adapter, and the message is shown for any non-null
     * 200 result. Failures only close the progress dialog.
     */
    private void deletMobile(final Mobile mobile) {
        showProgressDialog();
        if (clientRequest == null) clientRequest = new ClientRequest(mContext);
        clientRequest.deletClientCall(clientID + "", mobile.client_phone_id, ClientContactResult.class, new OkHttpCallback<ClientContactResult>() {
            @Override
            public void onResponse(HttpResponse<ClientContactResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null) return;
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        getMobiles.data = httpResponse.result.mobiles;
                        mobileListAdapter1.setDataSource(httpResponse.result.mobiles);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reloads the detail when the "CLIENT_JOINT" broadcast arrives; it is registered in
     * registerEvents and unregistered in onDestroy.
     */
    public class mBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("CLIENT_JOINT")) {
                getClientInfo();
            }
        }
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1.0f);
        }
    }
}
