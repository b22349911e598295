/*
 * Shows one agent's chat with one customer. History is fetched page by page over HTTP. Live
 * traffic goes through a web-socket client held by JWebSocketClientService, which this screen
 * starts, binds and later stops. Incoming socket messages arrive as broadcasts at
 * ChatMessageReceiver and are turned into ChatData rows in hkbChatList, the one list that
 * HkbMsgDetailAdapter draws and that every handler mutates. Sending writes straight to the same
 * client and adds the row locally only when the socket was open. A side panel lists entries from
 * getCyy that fill the input box, and the dial, copy-number and send buttons are blocked when vip
 * is "0".
 */
package com.melmerio.agent.activity.hkbn;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.hkb.modle.Msg;
import com.melmerio.agent.activity.hkb.modle.Msg1;
import com.melmerio.agent.activity.hkb.service.JWebSocketClientService;
import com.melmerio.agent.activity.hkb.socket.JWebSocketClient;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.ChatData;
import com.melmerio.agent.entity.HkbnChatEntity;
import com.melmerio.agent.entity.KfdCyyEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.java_websocket.enums.ReadyState;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * All chat state lives in fields shared by the HTTP callbacks, the broadcast receiver, the timer
 * task and both adapters. The adapter holds hkbChatList by reference, so any code that replaces
 * the list must also build a new HkbMsgDetailAdapter, as the first-page load does.
 */
public class HkbnMsgChatActivity extends BaseActivity {
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.linebottom)
    private LinearLayout linebottom;
    @ViewInject(R.id.linetop)
    private LinearLayout linetop;
    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.manage)
    private TextView manage;
    @ViewInject(R.id.list)
    private ListView list;
    @ViewInject(R.id.bddh)
    private TextView bddh;
    /**
     * Static, so the screen height in pixels is measured once per process and reused by later
     * instances; setFloatView compares the visible window frame against it to detect the soft
     * keyboard.
     */
    private static int height;
    /**
     * Stays null until the first successful getCyy response, and is replaced on every later one.
     */
    private CyyListAdaptert cyyListAdaptert;
    @ViewInject(R.id.biaoqing)
    private ImageView biaoqing;
    @ViewInject(R.id.fzwx)
    private TextView fzwx;

    @ViewInject(R.id.btn_send)
    private TextView send;
    /**
     * Holds the last successful history response. Besides the rows, it supplies customer.mobile
     * for copying and the customer and agent avatars that the adapter draws. Each page load
     * overwrites it.
     */
    private HkbnChatEntity hkbChatResult;
    /**
     * Comes from the "id" extra and is used only by the phone requests, unlike id below, which
     * holds the customer uuid.
     */
    private String clientid;

    private View root; //状态栏+标题栏+视图内容视图的根视图
    private ViewTreeObserver.OnGlobalLayoutListener listener;//数据视图高度监听
    /**
     * Taken from the bound service in onServiceConnected and null until then. Sending, clMsg and
     * onDestroy all check it before use.
     */
    private JWebSocketClient client;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Customer uuid from the "uuid" extra; it keys both the history request and bjyd.
     */
    private String customer_uuid;
    /**
     * The logged-in agent's uuid, sent as from_id on every outgoing socket message.
     */
    private String agent_uuid;
    /**
     * Same value as customer_uuid. It is used as to_id on outgoing messages and to accept only
     * incoming messages whose from_id matches.
     */
    private String id;
    private CrmRequest crmRequest;
    /**
     * Rows shown in the chat list: loaded history plus rows added live. Index 0 may hold a row of
     * type "end", which is either the temporary loading marker or the permanent end-of-history
     * marker.
     */
    private List<ChatData> hkbChatList;
    private HkbMsgDetailAdapter hkbMsgDetailAdapter;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.lv_error_detail)
    private ListView listView;
    @ViewInject(R.id.ed_answer)
    private EditText ed_answer;
    /**
     * Page number counted from 1. The pull gesture in onScroll raises it and onFailure lowers it
     * again.
     */
    private int page = 1;
    /**
     * Repeats the "online" message. A new one is created for each "init" message, and onDestroy
     * cancels it.
     */
    private Timer timer;
    private UserInfo userInfo;
    private String vip;
    /**
     * Index of the newest row after a first-page load; it is -1 when that page is empty.
     */
    private int selectpos = 0;
    private String cname;
    /**
     * Lets the first successful history load call bjyd exactly once.
     */
    private boolean isfirst = true;
    /**
     * True while an older page is being fetched. It blocks further pulls and tells both response
     * callbacks to drop the placeholder row at index 0.
     */
    private boolean isloading = false;
    @ViewInject(R.id.line)
    private LinearLayout linemain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkbn_msgdetail);
    }

    @Override
    public void init() {
        // The service is both started and bound. Being started keeps it running independently of
        // the binding until stopJWebSClientService stops it in onDestroy. The receiver is
        // registered here and unregistered in onDestroy.
        super.init();
        crmRequest = new CrmRequest(mContext);
        setTitleText("聊天消息");
        // agent_uuid, and the name and avatar put on rows created here, all come from this stored
        // UserInfo.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        agent_uuid = userInfo.uuid;
        customer_uuid = getIntent().getStringExtra("uuid");
        id = customer_uuid;
        clientid = getIntent().getStringExtra("id");
        LogUtil.i("devlog", "cuson=" + customer_uuid);
        LogUtil.i("devlog", "agent_uuid=" + agent_uuid);
        cname = getIntent().getStringExtra("name");
        vip = getIntent().getStringExtra("vip");
        //启动服务
        startJWebSClientService();
        //绑定服务
        bindService();
        //注册广播
        doRegisterReceiver();
        // The history request and the panel request run in parallel, and each fills its own list
        // when it returns.
        getMsgDetail();
        getCyy();
        // The measurement runs only while the static height is still 0. For example, a window 2000
        // pixels tall stores 2000, and later instances skip this block.
        if (height == 0) {
            Display display = getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            height = outSize.y;
        }
        // Attaches the keyboard listener to linemain, the layout root.
        setFloatView(linemain); //状态栏+标题栏+视图内容视图的根视图
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Dial button: with vip "0" it only shows an info dialog. Otherwise callPhone asks the
        // server for the number before anything is dialled.
        bddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(vip)) {
                    showDialog("提示", "请您到电脑端百宝箱获客宝栏目开通会员", "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                    return;
                }
                callPhone();
            }
        });
        // Copy-number button: the same vip check applies. It then proceeds only when the last
        // history response carried a customer with a non-empty mobile. The copy itself happens in
        // jlrz, after the server answers the log request.
        fzwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(vip)) {
                    showDialog("提示", "请您到电脑端百宝箱获客宝栏目开通会员", "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                    return;
                }
                if (hkbChatResult != null && hkbChatResult.customer != null) {
                    if (!TextUtils.isEmpty(hkbChatResult.customer.mobile)) {
                        jlrz();
                    } else {
                        AlertToast("暂无授权无法复制电话");
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                // getChildAt(0) is null while the list has no visible rows, so an empty list never
                // triggers a load.
                if (absListView.getChildAt(0) != null) {
                    LogUtil.i("devlog4", "top=" + listView.getChildAt(0).getTop() + " firstVisibleItem=" + firstVisibleItem + " isloading=" + isloading + " isaddheader=" + isaddHeader);
                    // An older page is loaded only when the list is fully at the top: the first
                    // visible position is 0 and its top edge is 0. isaddHeader stops this once the
                    // end marker is shown, and isloading prevents a second request while one is
                    // pending, since onScroll fires repeatedly during one gesture.
                    if (absListView.getChildAt(0).getTop() == 0 && firstVisibleItem == 0 && !isaddHeader && isloading == false) {
                        LogUtil.i("devlog4", "enterloading");

                        // A placeholder row of type "end" is put at index 0 so the adapter shows a
                        // header line. While isloading is set, getMsgDetail removes index 0 again
                        // in both of its callbacks.
                        isloading = true;
                        ChatData data = new ChatData();
                        data.type = "end";
                        data.content = "加载中";
                        hkbChatList.add(0, data);
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                        // The page is advanced before the request and is moved back on
                        // failure, so the next pull asks for the same page again.
                        page = page + 1;
                        getMsgDetail();
                    }
                }
            }
        });
        // Both panel editors start with request code 6. onActivityResult reloads the panel only
        // when the editor returns result code 1.
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HkbCyyActivity.class);
                startActivityForResult(intent, 6);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HkbAddCyyActivity.class);
                startActivityForResult(intent, 6);
            }
        });

        // Besides the vip check, a tap does nothing while client is still null, that is, before
        // the service connection has delivered it.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(vip)) {
                    showDialog("提示", "请您到电脑端百宝箱获客宝栏目开通会员", "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null);
                    return;
                }
                if (client == null) {
                    return;
                }
                sendMsgDetail();
            }
        });
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the panel is shown, a tap hides it at once. Otherwise both linebottom and
                // linetop slide up from one of their own heights below (Y from 1.0 to 0.0,
                // relative to self) over 300 ms.
                if (linebottom.getVisibility() == View.VISIBLE) {
                    // setFillAfter keeps the finished animation applied, so the animation is
                    // cleared before the view is set to GONE.
                    linebottom.clearAnimation();
                    linetop.clearAnimation();
                    linebottom.setVisibility(View.GONE);
                    cyy.setTextColor(getResources().getColor(R.color.black));
                } else {
                    TranslateAnimation tatop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    tatop.setDuration(300);
                    tatop.setFillAfter(true);
                    linebottom.startAnimation(tatop);
                    linebottom.setVisibility(View.VISIBLE);
                    linetop.startAnimation(tatop);
                    cyy.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // updateUI must run first, because getSelectedObject reads mPosition, which
                // becomes -1 whenever new data arrives. The chosen entry's content then replaces
                // whatever is in the input box.
                cyyListAdaptert.updateUI(position);
                ed_answer.setText(cyyListAdaptert.getSelectedObject().content);
                linebottom.clearAnimation();
                linetop.clearAnimation();
                linebottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts a log request for clientid with a fixed label, and copies
     * hkbChatResult.customer.mobile only on HTTP 200. The progress dialog is hidden in both
     * callbacks. The caller has already checked that the mobile is present.
     */
    private void jlrz() {
        showProgressDialog();
        crmRequest.jlrz(clientid, "查看电话", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == HttpURLConnection.HTTP_OK) {
                    copy(hkbChatResult.customer.mobile);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Asks the server for a number tied to clientid. The dialler opens only when the HTTP status
     * is 200, the body code is 1000 and a mobile comes back. Any other body code shows the
     * server's message, and a non-200 status shows nothing.
     */
    private void callPhone() {
        showProgressDialog();
        crmRequest.bddh(clientid, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == HttpURLConnection.HTTP_OK) {
                    if (result.result.code == 1000) {
                        if (!TextUtils.isEmpty(result.result.mobile)) {
                            // ACTION_DIAL only fills in the dialler with the number; the user
                            // still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + result.result.mobile)); // 设置要拨打的电话号码
                            startActivity(intent);
                        } else {
                            AlertToast("暂无授权无法拨打电话");
                        }
                    } else {
                        AlertToast(result.result.message);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 is shared by the manage and add editors, so either one returning result 1 reloads
        // the panel.
        if (requestCode==6&&resultCode==1){
            getCyy();
        }
    }

    /**
     * Detects the soft keyboard from global layout changes. The part of the screen below the
     * visible frame is taken as the keyboard height, and anything over height / 3.3 counts as
     * open.
     */
    public void setFloatView(View root) {
        this.root = root;
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect); //获取View可见区域的bottom
                // Example: with height 2000 the threshold is about 606. A visible bottom at 1200
                // gives keyH 800, so the keyboard counts as open and the list jumps to its last
                // row, keeping the newest message above the keyboard.
                int keyH = height - rect.bottom;
                boolean b = (keyH > height / 3.3) ? true : false;
                LogUtil.i("devlog", "1111111123=" + height / 3.3);
                LogUtil.i("devlog", "1111111124=" + keyH);
                if (b) {//软键盘弹起
                    if (hkbChatList != null && hkbChatList.size() > 0) {
                        listView.setSelection(hkbChatList.size() - 1);
                    }
                } else {//软键盘关闭
                    LogUtil.i("devlog", "88888888");
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * @description 开启服务
     */
    private void startJWebSClientService() {
        // A started service keeps running until it is stopped explicitly, which
        // stopJWebSClientService does in onDestroy.
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);
    }

    /**
     * @description 绑定服务
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Copies the service's client field once, when the connection is made. onServiceDisconnected
     * leaves client unchanged.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * @description 动态注册广播
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // The action must match the one the service broadcasts carry. The receiver is registered
        // as not exported on every version (below API 33 ContextCompat guards it with the app's own
        // signature permission), so only broadcasts from this app's own package reach it.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * @description 服务信息广播接收器
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast carries one socket message as JSON in the "message" extra. It is
            // parsed as Msg first, and a null result is dropped.
            String message = intent.getStringExtra("message");
            Msg msg = GsonUtil.jsonToObject(Msg.class, message);
            if (msg != null) {
                LogUtil.i("devlog2", "msg==" + new Gson().toJson(msg.data));
                LogUtil.i("devlog2", "category==" + msg.category);
                // Messages that are not images go to clMsg, with any exception logged so it does
                // not leave onReceive. Image messages are parsed again as Msg1, whose data already
                // has the structured shape that clMsg1 stores as content1.
                if (!"image".equals(msg.category)) {
                    try {
                        clMsg(msg);
                    } catch (Exception e) {
                        LogUtil.i("devlog", "e=" + e.getMessage());
                    }
                } else {
                    Msg1 msg1 = GsonUtil.jsonToObject(Msg1.class, message);
                    LogUtil.i("devlog", "msg1=" + msg1.category);
                    clMsg1(msg1);
                }
            }
        }
    }

    /**
     * @description 取消服务
     */
    @Override
    protected void onDestroy() {
        // Sends "offline" while the socket may still be open, before the service that owns it is
        // unbound and stopped. After that the timer is cancelled, so the repeating "online"
        // messages stop.
        Msg msg = new Msg();
        msg.category = "offline";
        String SendData = new Gson().toJson(msg);
        if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
            LogUtil.i("devlog", "sendpasue2");
            client.send(SendData);
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        // Matches doRegisterReceiver and bindService in init. Unregistering a receiver that was
        // never registered would throw, so this pairing must stay one-to-one.
        unbindService();
        stopJWebSClientService();
        doUnRegisterReceiver();
        super.onDestroy();
    }

    /**
     * @description 取消服务
     */
    private void stopJWebSClientService() {
        Intent stopIntent = new Intent(mContext, JWebSocketClientService.class);
        stopService(stopIntent);
    }

    /**
     * @description 取消注册广播
     */
    private void doUnRegisterReceiver() {
        unregisterReceiver(chatMessageReceiver);
    }

    /**
     * @description 解绑服务
     */
    private void unbindService() {
        unbindService(serviceConnection);
    }

    /**
     * Fetches one history page for customer_uuid at the current page. On page 1 the result becomes
     * hkbChatList with a new adapter. On later pages the rows are prepended and the visible
     * position is kept. Both callbacks first drop the loading placeholder if isloading is set.
     */
    public void getMsgDetail() {
        crmRequest.getMsgDetail(page, customer_uuid, HkbnChatEntity.class, new OkHttpCallback<HkbnChatEntity>() {
            @Override
            public void onResponse(HttpResponse<HkbnChatEntity> result) {
                Log.d("devlog", "haha=" + new Gson().toJson(result.result));
                // The placeholder is removed before the status is checked, so a non-200 reply also
                // clears it and resets isloading.
                if (isloading) {
                    hkbChatList.remove(0);
                    hkbMsgDetailAdapter.notifyDataSetChanged();
                }
                isloading = false;
                if (result.response.code() == HttpURLConnection.HTTP_OK) {
                    hkbChatResult = result.result;
                    if (hkbChatResult.data != null) {
                        if (page == 1) {
                            if (hkbChatList == null) {
                                hkbChatList = new ArrayList<>();
                            }
                            // The response's own list becomes hkbChatList after it is reversed. A
                            // new adapter is built because any earlier one still points at the
                            // previous list.
                            hkbChatList = hkbChatResult.data;
                            Collections.reverse(hkbChatList);
                            initTimeShow();
                            hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                            listView.setAdapter(hkbMsgDetailAdapter);
                            // For an empty page selectpos is -1, and setSelection is skipped.
                            selectpos = hkbChatList.size() - 1;
                            if (selectpos >= 0) {
                                listView.setSelection(selectpos);
                            }
                        } else {
                            if (hkbChatResult.data.size() > 0) {
                                // Each later page is reversed the same way as the first, so pages
                                // join consistently, with older pages above.
                                Collections.reverse(hkbChatResult.data);
                                // Example: with 20 rows shown (selectpos1 = 20) and 20 older rows
                                // prepended (selectpos2 = 40), setSelection(19) puts the last of
                                // the new rows at the top, just above the row that was first
                                // before. initTimeShow is rerun because that boundary row now has
                                // a predecessor.
                                int selectpos1 = hkbChatList.size();
                                hkbChatList.addAll(0, hkbChatResult.data);
                                initTimeShow();
                                int selectpos2 = hkbChatList.size();
                                hkbMsgDetailAdapter.notifyDataSetChanged();
                                listView.setSelection(selectpos2 - selectpos1 - 1);
                            }

                        }
                        // An empty later page means there is no more history. An "end" row is
                        // added at index 0 only once, isaddHeader blocks further pulls, and the
                        // row now at index 1 is forced to show its time, because initTimeShow
                        // never sets index 0.
                        if (hkbChatResult.data.size() == 0 && page != 1 && !isaddHeader) {
                            isaddHeader = true;
                            ChatData data = new ChatData();
                            data.type = "end";
                            data.content = "已到底了";
                            hkbChatList.add(0, data);
                            hkbChatList.get(1).is_show_time = true;
                            hkbMsgDetailAdapter.notifyDataSetChanged();
                        }
                        // Runs on the first successful load whose data is not null, whatever the
                        // page size.
                        if (isfirst) {
                            Msg msg1 = new Msg();
                            msg1.from_id = agent_uuid;
                            msg1.to_id = id;

                            bjyd();
                            isfirst = false;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the placeholder is touched here. The page increment from onScroll is
                // undone, and any exception message is shown as a toast.
                if (isloading) {
                    hkbChatList.remove(0);
                    hkbMsgDetailAdapter.notifyDataSetChanged();
                    page = page - 1;
                }
                isloading = false;
                if (e != null && e.getMessage() != null) {
                    AlertToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Set when the end-of-history row is added. Once true it stays true for this screen, so
     * onScroll requests no further pages.
     */
    public boolean isaddHeader = false;


    /**
     * Recomputes is_show_time for every row except index 0. A row shows its time when it or its
     * predecessor has no sent_at, or when compareTime finds a gap of more than 3 minutes. Index 0
     * keeps whatever flag it had. The method is rerun after each insert, because each flag depends
     * on the neighbouring row.
     */
    private void initTimeShow() {
        for (int i = 0; i < hkbChatList.size(); i++) {
            if (i > 0) {
                ChatData pre = hkbChatList.get(i - 1);
                ChatData data = hkbChatList.get(i);
                if (!TextUtils.isEmpty(data.sent_at) && !TextUtils.isEmpty(pre.sent_at)) {
                    if (compareTime(data.sent_at, pre.sent_at)) {
                        data.is_show_time = true;
                    } else {
                        data.is_show_time = false;
                    }
                } else {
                    data.is_show_time = true;
                }
            }
        }
    }

    /**
     * Returns true when timestamp1 is more than 3 whole minutes after timestamp2. toMinutes
     * truncates, so 10:00:00 to 10:03:59 gives 3 and false, while 10:00:00 to 10:04:00 gives 4 and
     * true. A negative gap, where timestamp1 is earlier, gives false.
     */
    private boolean compareTime(String timestamp1, String timestamp2) {
        try {
            // 定义时间戳的格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

            // 将时间戳转换为LocalDateTime对象
            LocalDateTime dateTime1 = null;
            dateTime1 = LocalDateTime.parse(timestamp1, formatter);
            LocalDateTime dateTime2 = null;
            dateTime2 = LocalDateTime.parse(timestamp2, formatter);

            // 计算两个时间戳的差值
            Duration duration = Duration.between(dateTime2, dateTime1);
            LogUtil.i("devlog6", timestamp1 + " " + timestamp2);
            LogUtil.i("devlog6", "" + duration.toMinutes());

            if (duration.toMinutes() > 3) {
                return true;
            }
        } catch (Exception e) {
            // Text that does not parse as yyyy-MM-dd HH:mm:ss counts as a gap, so such rows always
            // show their time.
            return true;
        }
        return false;
    }


    private void sendMsgDetail() {

        // Empty input is rejected with a toast before anything is built or sent.
        String sendData = ed_answer.getText().toString();
        if (TextUtils.isEmpty(sendData)) {
            AlertToast("发送数据不能为空");
            return;
        }
        boolean isSend = false;
        ChatData data = new ChatData();
        data.category = "say";
        data.type = "text";
        data.data = sendData;
        data.from_id = agent_uuid;
        data.to_id = id;
        data.agent_name = userInfo.getName();
        data.customer_name = cname;
        data.sender = "agent";
        // The JSON is built at this point, so avatar, is_read and sent_at, which are set below,
        // appear in the local row but are not part of the sent message.
        String msg = new Gson().toJson(data);
        // The socket must be open, not just non-null. With a closed socket the row is not added
        // and the input text is kept so it can be sent again.
        if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
            isSend = true;
            client.send(msg);
        }
        data.avatar = userInfo.avatar;
        data.is_read = "0";
        // Local time is formatted in the same pattern compareTime parses, so initTimeShow can
        // compare it with the server's rows.
        data.sent_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        LogUtil.i("devlog2", "send=" + new Gson().toJson(data));
        if (hkbChatList == null) {
            hkbChatList = new ArrayList<>();
        }
        if (isSend) {
            LogUtil.i("devlog", "notisendd");
            hkbChatList.add(data);
            initTimeShow();
        }
        // The adapter may still be missing if no history has loaded yet, so it is created here if
        // needed.
        if (hkbMsgDetailAdapter == null) {
            hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
            listView.setAdapter(hkbMsgDetailAdapter);
        } else {
            hkbMsgDetailAdapter.notifyDataSetChanged();
        }
        listView.setSelection(hkbChatList.size() - 1);
        // The input is cleared on a later pass of the main loop, only if the message went out.
        if (!isSend) {
            AlertToast("消息未发送，请稍后重试");
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ed_answer.setText(null);
            }
        }, 2);
    }

    /**
     * Handles one socket message, but only once client is known. "init" answers with "bind" and
     * then "online", and restarts the online timer. "isOnline" updates the title and read marks.
     * "text" and "image" messages from this customer become new rows.
     */
    private void clMsg(Msg msg) {
        if (client != null) {
            if ("init".equals(msg.category)) {
                Msg msg1 = new Msg();
                msg1.category = "bind";
                msg1.from_id = agent_uuid;
                String bind = new Gson().toJson(msg1);
                LogUtil.i("devlog2", "send=" + bind);
                if (client.getReadyState().equals(ReadyState.OPEN)) {
                    client.send(bind);
                }
                Msg msg2 = new Msg();
                msg2.category = "online";
                msg2.from_id = agent_uuid;
                msg2.sender = "agent";
                msg2.to_id = id;
                String sendonline = new Gson().toJson(msg2);
                LogUtil.i("devlog2", "send=" + sendonline);
                if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
                    client.send(sendonline);
                }

                // The task runs on the Timer's own thread, once at once and then every 6000 ms,
                // and each run first checks that the socket is open. Any earlier timer is
                // cancelled first, so repeated "init" messages leave only one timer running.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Msg msg3 = new Msg();
                        msg3.category = "online";
                        msg3.from_id = agent_uuid;
                        msg3.to_id = id;
                        String SendData = new Gson().toJson(msg3);
                        if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
                            client.send(SendData);
                        }
                    }
                };
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                timer = new Timer();
                timer.schedule(task, 0, 6000);
            } else if ("isOnline".equals(msg.category)) {
                LogUtil.i("devlog", "id2222222=" + new Gson().toJson(msg));
                boolean isensure = false;
                // The customer counts as online only when id appears in online_uuids. In that case
                // the title says so and every loaded row is marked read and redrawn.
                if (msg.online_uuids != null && msg.online_uuids.size() > 0) {//客户上线了
                    for (String online_uuids : msg.online_uuids) {
                        if (id.equals(online_uuids)) {//通知我回复的用户在线
                            isensure = true;
                        }
                    }
                }
                if (isensure == false) {
                    setTitleText(cname + "（离线）");
                } else {
                    setTitleText(cname + "（在线）");
                    if (hkbChatList != null && hkbChatList.size() > 0) {
                        for (ChatData data : hkbChatList) {
                            data.is_read = "1";
                        }
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                }
            } else if ("text".equals(msg.category)) {
                // Messages from any other sender are ignored. For text, msg.data is cast to String
                // and stored as content, which the adapter reads first.
                if (msg.from_id.equals(id)) {
                    ChatData data = new ChatData();
                    data.content = (String) msg.data;
                    data.customer_name = cname;
                    data.sender = msg.sender;
                    data.to_id = msg.to_id;
                    data.from_id = msg.from_id;
                    data.agent_name = userInfo.getName();
                    data.sent_at = msg.sent_at;
                    data.type = msg.category;
                    if (hkbChatList == null) {
                        hkbChatList = new ArrayList<>();
                    }
                    hkbChatList.add(data);
                    initTimeShow();
                    if (hkbMsgDetailAdapter == null) {
                        hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                        listView.setAdapter(hkbMsgDetailAdapter);
                    } else {
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                    listView.setSelection(hkbChatList.size() - 1);
                    // After the row is shown, bjyd is called for customer_uuid.
                    bjyd();
                }
            } else if ("image".equals(msg.category)) {
                LogUtil.i("devlog", "category=" + msg.category);
                if (msg.from_id.equals(id)) {
                    LogUtil.i("devlog", "enter=" + msg.category);
                    ChatData data = new ChatData();
                    data.customer_name = cname;
                    data.sender = msg.sender;
                    data.to_id = msg.to_id;
                    data.from_id = msg.from_id;
                    data.agent_name = userInfo.getName();
                    data.sent_at = msg.sent_at;
                    data.type = msg.category;
                    if (hkbChatList == null) {
                        hkbChatList = new ArrayList<>();
                    }
                    hkbChatList.add(data);
                    if (hkbMsgDetailAdapter == null) {
                        hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                        listView.setAdapter(hkbMsgDetailAdapter);
                    } else {
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                    listView.setSelection(hkbChatList.size() - 1);
                    bjyd();
                }
            }
        }
    }

    /**
     * Mirrors the text branch of clMsg for image messages. The structured msg.data is stored as
     * content1, which the adapter uses before it falls back to parsing content.
     */
    private void clMsg1(Msg1 msg) {
        LogUtil.i("devlog", "category=" + msg.category);
        if (client != null) {
            if ("image".equals(msg.category)) {
                LogUtil.i("devlog", "enter=" + msg.category);
                if (msg.from_id.equals(id)) {
                    LogUtil.i("devlog", "enter=" + msg.category);
                    ChatData data = new ChatData();
                    data.content1 = msg.data;
                    data.customer_name = cname;
                    data.sender = msg.sender;
                    data.to_id = msg.to_id;
                    data.from_id = msg.from_id;
                    data.agent_name = userInfo.getName();
                    data.sent_at = msg.sent_at;
                    data.type = msg.category;
                    if (hkbChatList == null) {
                        hkbChatList = new ArrayList<>();
                    }
                    hkbChatList.add(data);
                    initTimeShow();
                    if (hkbMsgDetailAdapter == null) {
                        hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                        listView.setAdapter(hkbMsgDetailAdapter);
                    } else {
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                    listView.setSelection(hkbChatList.size() - 1);
                    bjyd();
                }
            }
        }
    }

    /**
     * Posts customer_uuid and ignores the outcome; both callbacks are empty, so nothing is retried
     * or shown.
     */
    private void bjyd() {
        crmRequest.bjyd(customer_uuid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Draws hkbChatList by reference, so callers change the list and then call
     * notifyDataSetChanged. A single layout, item_hkbn_chat, serves every row kind, and parts of
     * it are shown or hidden by type and sender.
     */
    class HkbMsgDetailAdapter extends BaseListAdapter {
        private Context mContext;
        private List<ChatData> dates;
        private int id;

        public HkbMsgDetailAdapter(Context context, List<ChatData> datas) {
            super(context, datas);
            this.mContext = context;
            this.dates = datas;
            id = PreferenceUtils.readIntConfig("userid", mContext, 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position % 2 == 0) {
                return 100;
            } else {
                return 200;
            }
        }


        /**
         * Filled by xUtils injection in getView and kept in the row's tag, so recycled rows reuse
         * it.
         */
        class ViewHolder {
            @ViewInject(R.id.p1)
            CircleImageView p1;
            @ViewInject(R.id.headertxt)
            TextView headertxt;
            @ViewInject(R.id.p2)
            CircleImageView p2;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.txt_time01)
            TextView tvTime01;

            @ViewInject(R.id.txt_content01)
            TextView tvContent01;

            @ViewInject(R.id.line)
            LinearLayout line;

            @ViewInject(R.id.view1)
            View view1;
            @ViewInject(R.id.linemain)
            LinearLayout linemain;
            @ViewInject(R.id.image)
            ImageView image;
            @ViewInject(R.id.housetitle)
            TextView housetitle;
            @ViewInject(R.id.price)
            TextView price;
            @ViewInject(R.id.unitpriec)
            TextView unitpriec;
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.linetxt)
            LinearLayout linetxt;
            @ViewInject(R.id.linehouse)
            LinearLayout linehouse;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Because recycled rows come back with the state of an earlier item, each branch below
            // resets visibility and text rather than relying on defaults.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkbn_chat, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ChatData dataBean = dates.get(position);
            //隐藏或者显示时间
            if (!dataBean.is_show_time) {
                holder.tvTime01.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTime01.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBean.sent_at)) {
                    holder.tvTime01.setText(dataBean.sent_at);
                } else {
                    holder.tvTime01.setText("");
                }
            }

            // content is preferred; the fallback to data covers rows made by sendMsgDetail, which
            // puts the typed text there.
            if ("text".equals(dataBean.type) || ("say".equals(dataBean.type))) {
                holder.headertxt.setVisibility(View.GONE);
                holder.linemain.setVisibility(View.VISIBLE);
                holder.linetxt.setVisibility(View.VISIBLE);
                holder.linehouse.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataBean.content)) {
                    holder.tvContent01.setText(dataBean.content);
                } else if (!TextUtils.isEmpty(dataBean.data)) {
                    holder.tvContent01.setText(dataBean.data);
                } else {
                    holder.tvContent01.setText("");
                }

                // A value of "1" means read. It comes from history, or from the isOnline handler,
                // which sets it on every row.
                if ("1".equals(dataBean.is_read)) {
                    holder.status.setText("已读");
                    holder.status.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    holder.status.setText("未读");
                    holder.status.setTextColor(getResources().getColor(R.color.wb_text_color_black));
                }
            } else if ("image".equals(dataBean.type)) {
                holder.headertxt.setVisibility(View.GONE);
                holder.linemain.setVisibility(View.VISIBLE);
                holder.linetxt.setVisibility(View.GONE);
                holder.linehouse.setVisibility(View.VISIBLE);
                // content1 is set for images received live through clMsg1. Otherwise the card is
                // parsed from the string in content.
                if(dataBean.content1!=null){
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(dataBean.content1.cover)).error(R.mipmap.icon_placeholder).into(holder.image);
                    LogUtil.i("devlog", "ti=" + dataBean.content1.title);
                    if (!TextUtils.isEmpty(dataBean.content1.title)) {
                        holder.housetitle.setText(dataBean.content1.title);
                    } else {
                        holder.housetitle.setText("");
                    }
                    if (!TextUtils.isEmpty(dataBean.content1.tags)) {
                        holder.data.setText(dataBean.content1.tags);
                    } else {
                        holder.data.setText("");
                    }
                    if (!TextUtils.isEmpty(dataBean.content1.price)) {
                        holder.price.setText(dataBean.content1.price);
                    } else {
                        holder.price.setText("");
                    }
                }else {
                    // Unescapes the string before parsing: each pair of backslashes becomes one,
                    // each backslash-quote becomes a quote, and then one leading and one trailing
                    // quote are stripped. Example: "{\"title\":\"A\"}", with its outer quotes,
                    // becomes {"title":"A"}.
                    String json = dataBean.content.replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"");
                    String json1 = json.replaceAll("^\"|\"$", "");
                    System.out.println("Original JSON: " + dataBean.content);
                    System.out.println("Unescaped JSON: " + json);
                    System.out.println("Unescaped JSON1: " + json1);
                    Msg.Content content = GsonUtil.jsonToObject(Msg.Content.class, json1);
                    if(content!=null){
                        Glide.with(mContext).load(PictureUtils.buildGlideUrl(content.cover)).error(R.mipmap.icon_placeholder).into(holder.image);
                        if (!TextUtils.isEmpty(content.title)) {
                            holder.housetitle.setText(content.title);
                        } else {
                            holder.housetitle.setText("");
                        }
                        if (!TextUtils.isEmpty(content.tags)) {
                            holder.data.setText(content.tags);
                        } else {
                            holder.data.setText("");
                        }
                        if (!TextUtils.isEmpty(content.price)) {
                            holder.price.setText(content.price);
                        } else {
                            holder.price.setText("");
                        }
                    }

                }

            } else if ("end".equals(dataBean.type)) {
                // Marker rows show only headertxt with their content. linemain is hidden, so no
                // bubble or avatar appears.
                holder.headertxt.setVisibility(View.VISIBLE);
                holder.linemain.setVisibility(View.GONE);
                holder.headertxt.setText(dataBean.content);
            }
            //分享房源
            holder.linehouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBean.content1 != null) {
                        try {
                            if ("sale".equals(dataBean.content1.source_type)) {
                                Intent intent = new Intent(HkbnMsgChatActivity.this, HouseDetailActivity2.class);
                                intent.putExtra("id", Integer.parseInt(dataBean.content1.erp_source_id));
                                intent.putExtra("category", "出售");
                                LogUtil.i("devlog", "housid=" + Integer.parseInt(dataBean.content1.erp_source_id));
                                startActivity(intent);
                            } else if ("lease".equals(dataBean.content1.source_type)) {
                                Intent intent = new Intent(HkbnMsgChatActivity.this, HouseDetailActivity2.class);
                                intent.putExtra("id", Integer.parseInt(dataBean.content1.erp_source_id));
                                intent.putExtra("category", "出租");
                                LogUtil.i("devlog", "housid=" + Integer.parseInt(dataBean.content1.erp_source_id));
                                startActivity(intent);
                            } else if ("new".equals(dataBean.content1.source_type)) {
                                Intent intent = new Intent(HkbnMsgChatActivity.this, NewHouseDetailActivity.class);
                                intent.putExtra("id", dataBean.content1.erp_source_id);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            AlertToast(e.getMessage());
                        }
                    }else {
                        // Rows without content1 go through the same unescaping as in getView,
                        // redone when the card is tapped.
                        String json = dataBean.content.replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"");
                        String json1 = json.replaceAll("^\"|\"$", "");
                        Msg.Content content = GsonUtil.jsonToObject(Msg.Content.class, json1);
                        if(content!=null){
                            try {
                                if ("sale".equals(content.source_type)) {
                                    Intent intent = new Intent(HkbnMsgChatActivity.this, HouseDetailActivity2.class);
                                    intent.putExtra("id", Integer.parseInt(content.erp_source_id));
                                    intent.putExtra("category", "出售");
                                    LogUtil.i("devlog", "housid=" + Integer.parseInt(content.erp_source_id));
                                    startActivity(intent);
                                } else if ("lease".equals(content.source_type)) {
                                    Intent intent = new Intent(HkbnMsgChatActivity.this, HouseDetailActivity2.class);
                                    intent.putExtra("id", Integer.parseInt(content.erp_source_id));
                                    intent.putExtra("category", "出租");
                                    LogUtil.i("devlog", "housid=" + Integer.parseInt(content.erp_source_id));
                                    startActivity(intent);
                                } else if ("new".equals(content.source_type)) {
                                    Intent intent = new Intent(HkbnMsgChatActivity.this, NewHouseDetailActivity.class);
                                    intent.putExtra("id", content.erp_source_id);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                AlertToast(e.getMessage());
                            }
                        }
                    }

                }
            });

            // Customer rows sit on the left with avatar p1 and no read status. Every other sender,
            // including rows sent here with sender "agent", sits on the right with p2. Both
            // branches set the margins and gravity, so a recycled row never keeps the other side's
            // layout.
            if ("customer".equals(dataBean.sender)) {
                holder.status.setVisibility(View.GONE);
                holder.tvContent01.setBackgroundResource(R.mipmap.wb_bgwhite1);
                holder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.wb_text_color_black));
                //设置线性布局的重力
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                lp.rightMargin = (int) mContext.getResources().getDimension(R.dimen.wb_margin_68);
                lp.leftMargin = 0;
                lp.gravity = Gravity.LEFT;
                holder.line.setLayoutParams(lp);
                holder.p1.setVisibility(View.VISIBLE);
                holder.p2.setVisibility(View.GONE);
                holder.view1.setVisibility(View.GONE);
                // Avatars come from the last history response. Before one has arrived, the bundled
                // default images are used, and they also serve as error fallbacks.
                if (hkbChatResult != null && hkbChatResult.customer != null) {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(hkbChatResult.customer.avatar)).error(R.mipmap.touxiang).into(holder.p1);

                } else {
                    Glide.with(mContext).load(R.mipmap.touxiang).into(holder.p1);

                }
            } else {
                holder.status.setVisibility(View.VISIBLE);
                holder.tvContent01.setBackgroundResource(R.mipmap.wb_bggreen1);
                holder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                lp1.leftMargin = (int) mContext.getResources().getDimension(R.dimen.wb_margin_68);
                lp1.rightMargin = 0;
                lp1.gravity = Gravity.RIGHT;
                holder.line.setLayoutParams(lp1);
                holder.p1.setVisibility(View.GONE);
                holder.p2.setVisibility(View.VISIBLE);
                holder.view1.setVisibility(View.VISIBLE);
                if (hkbChatResult != null && hkbChatResult.agent != null) {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(hkbChatResult.agent.avatar)).error(R.mipmap.avator).into(holder.p2);
                } else {
                    Glide.with(mContext).load(R.mipmap.avator).into(holder.p2);
                }

            }
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }
    }

    /**
     * Adapter for the side panel. mPosition, inherited from BaseListAdapter, records the entry the
     * user picked.
     */
    public class CyyListAdaptert extends BaseListAdapter<KfdCyyEntity.Data> {
        public CyyListAdaptert(Context context, List<KfdCyyEntity.Data> mdatas) {
            super(context, mdatas);
        }

        public KfdCyyEntity.Data getSelectedObject() {
            // Returns null when nothing is picked or there is no data; otherwise it returns the
            // entry at mPosition.
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
                return null;
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<KfdCyyEntity.Data> datas) {
            // A new data source clears the pick, so an old index is never read against new data.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkbn_chat_cyy, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only content is bound; the sl and line1 views are injected but not set here.
            KfdCyyEntity.Data item = mDatas.get(position);
            holder.txt.setText(item.content);
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt)
            TextView txt;
            @ViewInject(R.id.sl)
            ImageView sl;
            @ViewInject(R.id.line1)
            LinearLayout line1;
        }
    }

    /**
     * Loads the panel entries and builds a new adapter on HTTP 200. It is called from init and
     * again when an editor returns result 1. A failure leaves the current panel unchanged.
     */
    private void getCyy() {
        crmRequest.getCyy(KfdCyyEntity.class, new OkHttpCallback<KfdCyyEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdCyyEntity> result) throws IOException {
                if (result.response.code() == HttpURLConnection.HTTP_OK) {
                    cyyListAdaptert = new CyyListAdaptert(mContext, result.result.data);
                    list.setAdapter(cyyListAdaptert);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

}
