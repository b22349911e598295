/*
 * Runs a one-to-one chat between the logged-in agent and the customer whose id comes in the "id"
 * extra, with history loaded over HTTP and live traffic carried by a WebSocket held in a started
 * and bound service. init reads the stored token and user, reads the intent extras, starts and
 * binds the service, registers a receiver and loads history, fetching a token first when none is
 * stored. The service delivers frames as broadcasts, and the receiver parses each into a Msg and
 * routes it through clMsg, which handles three frame types: "init", "isOnline" and "text". History
 * pages are reversed and older pages are prepended on pull-to-refresh into hkbChatList, the list
 * the inner adapter draws. onDestroy sends "offline" if the socket is open, stops the heartbeat
 * timer, unbinds, stops the service and unregisters the receiver.
 */
package com.melmerio.agent.activity.hkb;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.DealDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.hkb.modle.Message;
import com.melmerio.agent.activity.hkb.modle.Msg;
import com.melmerio.agent.activity.hkb.service.JWebSocketClientService;
import com.melmerio.agent.activity.hkb.socket.JWebSocketClient;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ChatData;
import com.melmerio.agent.entity.ErrorMsgDetail;
import com.melmerio.agent.entity.HkbChatEntity;
import com.melmerio.agent.entity.TokenEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HkbRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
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

public class HkbMsgDetailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.lv_error_detail)
    private ListView listView;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.ed_answer)
    private EditText edAnswer;
    @ViewInject(R.id.btn_send)
    private TextView btnSend;
    private HkbRequest hkbRequest;
    private MsgRequest msgRequest;
    private MsgRequest msgRequests;
    private HkbMsgDetailAdapter msgErrorDetailAdapter;
    private List<ErrorMsgDetail.InnerMessageRepliesBean> innerMessageList = new ArrayList<>();
    private String msgId;
    @ViewInject(R.id.tv_text)
    private TextView tvText;
    @ViewInject(R.id.reply)
    private LinearLayout replyLinear;
    @ViewInject(R.id.rl_house)
    private RelativeLayout rlHouse;
    /**
     * Relation id from the "relation_id" extra; 0 means no related record, which hides the
     * related-record row in init.
     */
    private int houseid;
    /**
     * type picks the related-record label in initText and the target screen in onClick; hasRead
     * holds the "if_read" extra.
     */
    private String type, hasRead;
    private String dqtime;
    /**
     * Decides the result code on leaving: 1 when true, 0 otherwise. It starts false.
     */
    private boolean isRead = false;
    /**
     * Makes the "agent" read report in getMsgDetail go out only after the first successful load.
     */
    private boolean isfirst=true;
    private String senderName;
    private boolean isVip;
    @ViewInject(R.id.im_right)
    private ImageView imRight;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.ljkt)
    private TextView ljkt;
    @ViewInject(R.id.line)
    private LinearLayout linemain;
    @ViewInject(R.id.linemh)
    private LinearLayout linemh;
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private ChatMessageReceiver chatMessageReceiver;
    private HkbChatEntity hkbChatResult;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private View root;
    /**
     * Static, so the screen height is measured once per process and shared by later instances. It
     * is the baseline for keyboard detection in setFloatView.
     */
    private static int height = 0;
    private String id;
    private String cname;
    private String agent_uuid;
    @ViewInject(R.id.state_tv)
    private TextView state_tv;
    /**
     * True when the "types" extra is non-empty.
     */
    private boolean isShare;
    private String types;
    private String token;
    private UserInfo userInfo;
    /**
     * Message list shared with the adapter. Page 1 replaces it and builds a new adapter. After
     * that, every append or insert must go to this same instance, because the adapter only sees
     * changes to the list it was built with.
     */
    private List<ChatData> hkbChatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkb_msgdetail);

    }

    @Override
    public void init() {
        super.init();
        // Reads the stored VIP flag, which later decides whether the linemh row can show.
        dqtime = PreferenceUtils.readStrConfig("crm_time", mContext, "");
        isVip = PreferenceUtils.readBoolConfig("crm_vip", mContext, false);
        swipeRefreshLayout.setRefreshView(listView);
        // The token may be absent; its emptiness decides below whether a token is fetched before
        // loading.
        token = PreferenceUtils.readStrConfig("crm_token", mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // The agent's uuid is used as from_id in every outgoing frame and as the agent key in HTTP
        // calls.
        agent_uuid = userInfo.uuid;
        hkbRequest = new HkbRequest(mContext);
        msgRequest = new MsgRequest(this);

        id = getIntent().getStringExtra("id");
        cname = getIntent().getStringExtra("name");
        houseid = getIntent().getIntExtra("relation_id", 0);
        type = getIntent().getStringExtra("type");
        types = getIntent().getStringExtra("types");
        if (!TextUtils.isEmpty(types)) {
            isShare = true;
        } else {
            isShare = false;
        }
        LogUtil.i("devlog", "type=" + type);
        hasRead = getIntent().getStringExtra("if_read");
        senderName = getIntent().getStringExtra("sendername");
        // Hides the reply bar when the sender name is one of two fixed values; any other sender,
        // including null, shows it.
        if ("系统".equals(senderName) || "客户".equals(senderName)) {
            replyLinear.setVisibility(View.GONE);
        } else {
            replyLinear.setVisibility(View.VISIBLE);
        }
        if (houseid == 0) {
            rlHouse.setVisibility(View.GONE);
        }
        // initText can also hide the related-record row, so a non-zero houseid with an unknown or
        // null type still ends up hidden.
        initText();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params.rightMargin = 0;
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.wb_error_item_height);
        title.setLayoutParams(params);

        // The service is started before binding, so it keeps running until stopService in
        // onDestroy rather than only while bound. client stays null until onServiceConnected, and
        // send clicks before that are ignored.
        startJWebSClientService();
        bindService();
        doRegisterReceiver();
        // With a stored token, history loads at once. Otherwise getHkbToken stores a new token and
        // then loads page 1.
        if (!TextUtils.isEmpty(token)) {
            getMsgDetail();
        } else {
            getHkbToken();
        }
        // Keeps the first measured height for the process; later instances reuse it.
        if (height == 0) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            height = size.y;
        }
        setFloatView(linemain);
    }

    /**
     * Requests an access token for the agent's uuid. On HTTP 200 it stores the token in
     * preferences, resets to page 1 and loads history. Any other status or a network failure shows
     * a toast and loads nothing.
     */
    private void getHkbToken() {
        hkbRequest.getToken(agent_uuid, TokenEntity.class, new OkHttpCallback<TokenEntity>() {
            @Override
            public void onResponse(HttpResponse<TokenEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    token = response.result.access_token;
                    PreferenceUtils.writeStrConfig("crm_token", token, mContext);
                    page = 1;
                    getMsgDetail();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Watches global layout changes on v and treats the window as covered by the soft keyboard
     * when the visible frame's bottom sits more than a third of the screen above the stored
     * height. For example, with height 2000 and a bottom of 1200, the difference is 800, which is
     * over 666, so the list scrolls to its last message. With a bottom of 1950, the difference is
     * 50 and nothing moves.
     */
    public void setFloatView(View v) {
        root = v;
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // 被遮挡高度超过屏幕三分之一时视为软键盘弹出
                int heightDiff = height - (r.bottom);
                boolean isKeyboard = heightDiff > (height / 3);
                LogUtil.i("devlog", "1111111123=" + height);
                LogUtil.i("devlog", "1111111124=" + r.bottom + " 1111111124=" + r.top);
                if (isKeyboard) {
                    LogUtil.i("devlog", "1111111122=" + heightDiff);
                    if (hkbChatList != null && hkbChatList.size() > 0) {
                        listView.setSelection(hkbChatList.size() - 1);
                    }
                } else {
                    LogUtil.i("devlog", "88888888");
                }
            }
        };
        // The listener stays attached for the life of root's view tree.
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);
    }

    /**
     * Activity与Service绑定
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if needed. The connection callback delivers the
        // binder asynchronously.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Caches the service and its client once connected. Disconnection leaves the cached fields as
     * they were.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取Binder对象
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            //调用Service里面的方法
            jWebSClientService = binder.getService();
            // The client is read once here, so later calls use the object the service held at
            // connect time.
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 动态注册广播
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        // Only broadcasts with this exact action reach the receiver; the frame text travels in the
        // "message" extra.
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        // Registered as not exported on every version (below API 33 ContextCompat guards it with
        // the app's own signature permission), so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Sends "offline" while the service is still bound, because client belongs to it. The
     * heartbeat timer is cancelled before teardown so that no more "online" frames go out.
     */
    @Override
    protected void onDestroy() {
        //注消心跳线程
        Msg msg = new Msg();
        msg.type = "offline";
        String content_msg = new Gson().toJson(msg);
        if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
            LogUtil.i("devlog", "sendpasue2");
            client.send(content_msg);
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        unbindService();
        stopJWebSClientService();
        doUnRegisterReceiver();
        super.onDestroy();
    }

    /**
     * 停止服务
     */
    private void stopJWebSClientService() {
        Intent stopIntent = new Intent(mContext, JWebSocketClientService.class);
        stopService(stopIntent);
    }

    /**
     * 取消动态注册的广播
     */
    private void doUnRegisterReceiver() {
        // Pairs with the registration done in init; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(chatMessageReceiver);
    }

    /*
     *销毁绑定服务
     */
    private void unbindService() {
        unbindService(serviceConnection);
    }

    /**
     * Runs reconnectBlocking on a new thread because it blocks until the connection attempt ends.
     * client must be non-null here.
     */
    private void reconnectWs() {
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtil.i("devlog3", "开启重连");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Handles frames only when client is set. "init" binds the agent and starts the heartbeat.
     * "isOnline" updates the title's online state. "text" appends a customer message. Other types
     * are ignored. Exceptions thrown here are caught and logged by the receiver.
     */
    private void clMsg(Msg msg) {
        if (client != null) {
            // Sends a "bind" frame with the agent's uuid, then an "online" frame to the customer
            // marked as sender "agent". Each is sent only if the socket is OPEN at that moment.
            if ("init".equals(msg.type)) {
                Msg msgs = new Msg();
                msgs.type = "bind";
                msgs.from_id = agent_uuid;
                String content = new Gson().toJson(msgs);
                LogUtil.i("devlog2", "send=" + content);
                if (client.getReadyState().equals(ReadyState.OPEN)) {
                    client.send(content);
                }
                Msg msgs2 = new Msg();
                msgs2.type = "online";
                msgs2.from_id = agent_uuid;
                msgs2.sender = "agent";
                msgs2.to_id = id;
                String content2 = new Gson().toJson(msgs2);
                LogUtil.i("devlog2", "send=" + content2);
                if (client != null) {
                    if (client.getReadyState().equals(ReadyState.OPEN)) {
                        client.send(content2);
                    }
                }
                // Heartbeat: an "online" frame to the customer without a sender field, sent only
                // while the socket is OPEN.
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Msg msgs3 = new Msg();
                        msgs3.type = "online";
                        msgs3.from_id = agent_uuid;
                        msgs3.to_id = id;
                        String content3 = new Gson().toJson(msgs3);
                        if (client != null) {
                            if (client.getReadyState().equals(ReadyState.OPEN)) {
                                LogUtil.i("devlog3", "zaixianfasong");
                                client.send(content3);
                            }
                        }
                    }
                };
                // A repeated "init" replaces the old timer instead of stacking a second heartbeat.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                timer = new Timer();
                // The first run has no delay, so a second "online" frame follows the one above
                // almost at once. After that, one goes out every 6000 ms.
                timer.schedule(timerTask, 0, 6000);
            } else if ("isOnline".equals(msg.type)) {
                LogUtil.i("devlog", "id2222222=" + id);
                boolean isOnLine = false;
                List<String> userIds = msg.online_uuids;
                if (userIds != null && msg.online_uuids.size() > 0) {
                    for (String s : msg.online_uuids) {
                        if (id.equals(s)) {
                            isOnLine = true;
                        }
                    }
                }
                if (!isOnLine) {
                    setTitleText(cname + "（离线）");
                } else {
                    setTitleText(cname + "（在线）");

                    // When the customer is online, every loaded message is marked read and the
                    // list redraws with the new status text.
                    if (hkbChatList != null && hkbChatList.size() > 0) {
                        for (ChatData chatBean : hkbChatList) {
                            chatBean.is_read = "1";
                        }
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }

                }
            } else if ("text".equals(msg.type)) {
                // Only frames whose from_id equals the customer id are shown; frames from anyone
                // else are dropped.
                if (msg.from_id.equals(id)) {
                    ChatData chatData1 = new ChatData();
                    chatData1.customer_name = cname;
                    chatData1.sender = msg.sender;
                    chatData1.to_id = msg.to_id;
                    chatData1.from_id = msg.from_id;
                    chatData1.agent_name = userInfo.getName();
                    chatData1.sent_at = msg.sent_at;
                    chatData1.type = msg.type;
                    // The payload is cast to String; a frame whose data is not a string throws
                    // here and the receiver's catch logs it.
                    chatData1.data = (String) msg.data;
                    if (hkbChatList == null) {
                        hkbChatList = new ArrayList<>();
                    }
                    hkbChatList.add(chatData1);
                    if (hkbMsgDetailAdapter == null) {
                        hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                        listView.setAdapter(hkbMsgDetailAdapter);
                    } else {
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                    listView.setSelection(hkbChatList.size() - 1);
                    // Reports the customer's message to the server with sender "customer" right
                    // after showing it.
                    bjyd(msg,"customer");
                }
            }
        }
    }

    /**
     * Posts from_id, to_id and sender with the token to the server. Success and failure are both
     * ignored, so nothing local depends on the result.
     */
    private void bjyd(Msg msg,String sender) {
        hkbRequest.bjyd(token, msg.from_id, msg.to_id,sender, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }
        });
    }

    /**
     * Maps four type values to a label for the related-record row and hides the row for any other
     * value or null. "new_source_reports" gets a label but has no branch in onClick, so tapping it
     * opens nothing.
     */
    private void initText() {
        String typeText = "";
        if (type != null) {
            if (type.equals("sources")) {
                typeText = "房源详情";
                tvText.setText(typeText);
            } else if (type.equals("clients")) {
                typeText = "客源详情";
                tvText.setText(typeText);
            } else if (type.equals("bargains")) {
                typeText = "成交详情";
                tvText.setText(typeText);
            } else if (type.equals("new_source_reports")) {
                typeText = "报备详情";
                tvText.setText(typeText);
            } else {
                rlHouse.setVisibility(View.GONE);
            }
        } else {
            rlHouse.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 1 is the first page loaded; each pull-to-refresh asks for the next page number.
     */
    private int page = 1;

    private HkbMsgDetailAdapter hkbMsgDetailAdapter;

    /**
     * Loads one history page for this customer. The spinner stops on every response, success or
     * not. On HTTP 200, page 1 replaces the list and page 2 or later is prepended. Other status
     * codes change nothing else.
     */
    public void getMsgDetail() {
        hkbRequest.getHkMsgDetail(page, token, id,agent_uuid, HkbChatEntity.class, new OkHttpCallback<HkbChatEntity>() {
            @Override
            public void onResponse(HttpResponse<HkbChatEntity> response) {
                Log.d("devlog", "haha=" + new Gson().toJson(response.result));
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    hkbChatResult = response.result;
                    if (page == 1) {
                        if (hkbChatList == null) {
                            hkbChatList = new ArrayList<>();
                        }
                        // The list becomes the server's own data list, reversed in place, and a
                        // new adapter is built around it.
                        hkbChatList = hkbChatResult.data;
                        Collections.reverse(hkbChatList);
                        hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                        listView.setAdapter(hkbMsgDetailAdapter);
                        // Scrolls to the last item after reversal. An empty page gives -1, and the
                        // guard skips the scroll.
                        selectpos = hkbChatList.size() - 1;
                        if (selectpos >= 0) {
                            listView.setSelection(selectpos);
                        }
                    } else {
                        // Each older batch is reversed and inserted at index 0, so it sits above
                        // what is already loaded. For example, a list [c, d] and a returned page
                        // [b, a] become [a, b, c, d].
                        Collections.reverse(hkbChatResult.data);
                        hkbChatList.addAll(0, hkbChatResult.data);
                        hkbMsgDetailAdapter.notifyDataSetChanged();
                    }
                    // An empty page after the first shows the end-of-list label; an empty first
                    // page shows nothing extra.
                    if (hkbChatResult.data.size() == 0) {
                        if (page != 1) {
                            state_tv.setText("已到底了");
                        }
                    }
                    // Once per activity, after the first successful load, reports the agent's side
                    // to the server with sender "agent".
                    if(isfirst){
                        Msg msg=new Msg();
                        msg.from_id=agent_uuid;
                        msg.to_id=id;
                        bjyd(msg,"agent");
                        isfirst=false;
                    }
                    // linemh shows only for non-VIP users whose loaded customer has a non-empty
                    // mobile.
                    if (isVip) {
                        linemh.setVisibility(View.GONE);
                    } else {
                        if (hkbChatResult.customer != null && !TextUtils.isEmpty(hkbChatResult.customer.mobile)) {
                            linemh.setVisibility(View.VISIBLE);

                        } else {
                            linemh.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                if (e != null && e.getMessage() != null) {
                    // Shows the exception's own text only when it equals one fixed message, and
                    // the generic network error otherwise. A null exception or message shows no
                    // toast.
                    String errorMsg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error);
                    AlertToast(errorMsg);
                }
            }
        });
    }

    /**
     * Snapshots linemain through its drawing cache and shows a blurred copy in img. The cache
     * bitmap is copied before the cache is disabled, because disabling it lets the view release
     * that bitmap.
     */
    private void jietu() {
        linemain.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(linemain.getDrawingCache());
        linemain.setDrawingCacheEnabled(false);

        if (b != null) {
            Bitmap bitmap = blur(b, 20);
            img.setImageBitmap(bitmap);
        }
    }

    /**
     * Blurs with the RenderScript blur intrinsic. The input allocation wraps the original and the
     * output wraps a second bitmap. The radius must be in the range (0, 25], and 20 is used. The
     * context is destroyed only after the result is copied back.
     */
    private Bitmap blur(Bitmap originBitmap, float radius) {
        //创建原图的副本作为输出位图
        Bitmap blurBitmap = Bitmap.createBitmap(originBitmap);
        //创建RenderScript对象
        RenderScript rs = RenderScript.create(this);
        //创建用于模糊工作的模块
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //创建Allocation对象-用于传递数据给RenderScript。
        Allocation input = Allocation.createFromBitmap(rs, originBitmap);
        Allocation output = Allocation.createFromBitmap(rs, blurBitmap);

        //设置模糊半径 0-25
        blur.setRadius(radius);
        //设置input为要处理的Allocation对象
        blur.setInput(input);
        //执行这个intrinsic并将结果保存在output。
        blur.forEach(output);
        //复制数据到blurBitmap
        output.copyTo(blurBitmap);
        rs.destroy();
        return blurBitmap;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Tapping ljkt shows an informational dialog whose only button closes it.
        ljkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog("提示", "请您到电脑端百宝箱获客宝栏目开通会员", "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, null);
            }
        });
        // Pull-to-refresh always fetches through getMsgDetail after the delay.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull loads the next older page after 200 ms. The page number is incremented
                // before the request is made, or reset to 1 while nothing has loaded yet.
                new Handler().postDelayed((new Runnable() {

                    @Override
                    public void run() {
                        // Example: before any successful load (hkbChatResult null) a pull retries
                        // page 1. After page 1 has loaded, a pull moves to page 2, then 3.
                        page = hkbChatResult == null ? 1 : page + 1;
                        getMsgDetail();
                    }
                }), 200);
            }
        });
        btnSend.setOnClickListener(this);
        rlHouse.setOnClickListener(this);
        edAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only restyles the send button: blue with white text when there is input, gray when
            // empty. Clicks still reach sendMsgDetail, which checks for empty input itself.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        btnSend.setBackgroundResource(R.drawable.wb_bg_blue);
                        btnSend.setTextColor(getResources().getColor(R.color.white));
                    } else if (s.length() == 0) {
                        btnSend.setBackgroundResource(R.drawable.wb_bg_gray);
                        btnSend.setTextColor(getResources().getColor(R.color.wb_black_shallow1));
                    }
                }

            }
        });
        // The toolbar back button and the system back key set the same result code before closing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRead) {
                    setResult(1);
                } else {
                    setResult(0);
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isRead) {
            setResult(1);
        } else {
            setResult(0);
        }
        super.onBackPressed();

    }

    /**
     * Sending is ignored until the service has connected and client is set. The related-record row
     * opens a detail screen by type. DealDetailActivity gets the id as a String, the other two as
     * an int. Any other type does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if(client!=null){
                    sendMsgDetail();
                }
                break;
            case R.id.rl_house:
                if ("sources".equals(type)) {
                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", houseid));
                } else if ("clients".equals(type)) {
                    startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", houseid));
                } else if ("bargains".equals(type)) {
                    startActivity(new Intent(mContext, DealDetailActivity.class).putExtra("id", houseid + ""));
                }
                break;
        }
    }

    /**
     * Sends the typed text as a "say" frame from the agent to the customer. The frame is
     * serialized before avatar, is_read and sent_at are filled in, so those fields travel only in
     * the local copy. The local copy is stamped with the device's current time and marked unread.
     */
    private void sendMsgDetail() {
        String content = edAnswer.getText().toString();
        if (TextUtils.isEmpty(content)) {
            AlertToast("发送数据不能为空");
        } else {
            boolean isSend=false;
            ChatData chatBean;
            chatBean=new ChatData();
            chatBean.type="say";
            chatBean.data=content;
            chatBean.from_id=agent_uuid;
            chatBean.to_id=id;
            chatBean.agent_name=userInfo.getName();
            chatBean.customer_name=cname;
            chatBean.sender="agent";
            Gson gson = new Gson();
            String content_msg = gson.toJson(chatBean);
            // isSend stays false unless the socket is OPEN, so a closed socket adds nothing to the
            // list.
            if (client != null) {
                if (client.getReadyState().equals(ReadyState.OPEN)) {
                    client.send(content_msg);
                    isSend=true;
                }
            }

            chatBean.avatar = userInfo.avatar;
            chatBean.is_read = "0";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String dateStr = sdf.format(new Date());
            chatBean.sent_at = dateStr;
            LogUtil.i("devlog2", "send=" + new Gson().toJson(chatBean));

            if (hkbChatList == null) {
                hkbChatList = new ArrayList<>();
            }
            // Only a sent message is shown. On failure the typed text stays in the box and a
            // network-error toast appears.
            if(isSend){
                LogUtil.i("devlog", "notisendd");
                hkbChatList.add(chatBean);
            }
            if (hkbMsgDetailAdapter == null) {
                hkbMsgDetailAdapter = new HkbMsgDetailAdapter(mContext, hkbChatList);
                listView.setAdapter(hkbMsgDetailAdapter);
            } else {
                hkbMsgDetailAdapter.notifyDataSetChanged();
            }
            listView.setSelection(hkbChatList.size() - 1);
            if (isSend) {
                edAnswer.setText(null);
            } else {
                AlertToast(getString(R.string.network_error));
            }

        }

    }


    /**
     * Draws the shared message list as chat bubbles, with customer messages on the left and agent
     * messages on the right.
     */
    class HkbMsgDetailAdapter extends BaseListAdapter {

        private List<ChatData> dates;
        private Context mContext;
        private int id;

        public HkbMsgDetailAdapter(Context context, List<ChatData> dates) {
            super(context, dates);
            this.mContext = context;
            this.dates = dates;
            // Reads the stored "userid" setting, 0 when absent.
            id = PreferenceUtils.readIntConfig("userid", context, 0);
        }

        /**
         * Alternates by position parity: position 0 gives 100, position 3 gives 200. The value
         * does not depend on the message.
         */
        @Override
        public int getItemViewType(int position) {
            if (position % 2 == 0) {
                return 100;
            } else {
                return 200;
            }

        }

        /**
         * Recycles rows through a holder stored in the view's tag and filled by xUtils injection.
         * Each branch sets every property it changes, margins, gravity, colours and visibility, so
         * a recycled row does not keep the other sender's layout.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder hod = null;
            if (view == null) {
                hod = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_hkb_chat,
                        null);
                x.view().inject(hod, view);
                view.setTag(hod);
            } else {
                hod = (ViewHolder) view.getTag();
            }
            ChatData chatBean = dates.get(position);

            if (!TextUtils.isEmpty(chatBean.sent_at)) {
                hod.tvTime01.setText(chatBean.sent_at);
            } else {
                hod.tvTime01.setText("");
            }
            LogUtil.i("devlog", "content=" + chatBean.data);
            // The text comes from content first, then data, else empty. History rows and live or
            // sent rows may fill different fields.
            if (!TextUtils.isEmpty(chatBean.content)) {
                hod.tvContent01.setText(chatBean.content);
            } else if (!TextUtils.isEmpty(chatBean.data)) {
                hod.tvContent01.setText(chatBean.data);
            } else {
                hod.tvContent01.setText("");
            }
            // Only "1" counts as read; null or any other value shows the unread label.
            if ("1".equals(chatBean.is_read)) {
                hod.status.setText("已读");
                hod.status.setTextColor(HkbMsgDetailActivity.this.getResources().getColor(R.color.colorAccent));
            } else {
                hod.status.setText("未读");
                hod.status.setTextColor(HkbMsgDetailActivity.this.getResources().getColor(R.color.wb_text_color_black));
            }

            // Every sender other than "customer", including null, is drawn as the agent.
            if ("customer".equals(chatBean.sender)) {
                hod.status.setVisibility(View.GONE);
                hod.tvContent01.setBackgroundResource(R.mipmap.wb_bgwhite1);
                hod.tvContent01.setTextColor(mContext.getResources().getColor(R.color.wb_text_color_black));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hod.line.getLayoutParams();
                params.rightMargin = (int) mContext.getResources().getDimension(R.dimen.wb_margin_68);
                params.leftMargin = 0;
                params.gravity = Gravity.LEFT;
                hod.line.setLayoutParams(params);
                hod.p1.setVisibility(View.VISIBLE);
                hod.p2.setVisibility(View.GONE);
                hod.view1.setVisibility(View.GONE);

                // Avatars come from the last loaded page's customer and agent records, with a
                // default image when none is loaded or the load fails.
                if (hkbChatResult != null && hkbChatResult.customer != null) {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(hkbChatResult.customer.avatar)).error(R.mipmap.avator).into(hod.p1);
                } else {
                    Glide.with(mContext).load(R.mipmap.avator).into(hod.p1);
                }

            } else {
                hod.status.setVisibility(View.VISIBLE);
                hod.tvContent01.setBackgroundResource(R.mipmap.wb_bggreen1);
                hod.tvContent01.setTextColor(mContext.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hod.line.getLayoutParams();
                params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.wb_margin_68);
                params.rightMargin = 0;
                params.gravity = Gravity.RIGHT;
                hod.line.setLayoutParams(params);
                hod.p1.setVisibility(View.GONE);
                hod.p2.setVisibility(View.VISIBLE);
                hod.view1.setVisibility(View.VISIBLE);
                if (hkbChatResult != null && hkbChatResult.agent != null) {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(hkbChatResult.agent.avatar)).error(R.mipmap.avator).into(hod.p2);
                } else {
                    Glide.with(mContext).load(R.mipmap.avator).into(hod.p2);
                }
            }

            return view;
        }

        @Override
        public void updateUI(int status) {
        }

        /**
         * Fields are filled by x.view().inject from item_hkb_chat, matched by their annotated ids.
         */
        class ViewHolder {
            @ViewInject(R.id.txt_time01)
            TextView tvTime01;
            @ViewInject(R.id.txt_content01)
            TextView tvContent01;
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.p1)
            CircleImageView p1;
            @ViewInject(R.id.p2)
            CircleImageView p2;
            @ViewInject(R.id.view1)
            View view1;

        }
    }

    /**
     * Created by the "init" branch of clMsg and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Index of the last message after page 1 has loaded.
     */
    private int selectpos=0 ;//第一次滚动的位置
    private List<Message> chatList=new ArrayList<>();
    //接收服务端发送过来的消息
    private class ChatMessageReceiver extends BroadcastReceiver {

        /**
         * Reads the frame from the "message" extra. A frame that parses to null is dropped. Any
         * exception thrown while handling it is logged and not rethrown, so one bad frame does not
         * stop later ones.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            LogUtil.i("devlog2", "msg===" + message);
            Msg msg = GsonUtil.jsonToObject(Msg.class, message);
            if (msg != null) {
                LogUtil.i("devlog2", "type==" + msg.type);
                try {
                    clMsg(msg);
                } catch (Exception e) {
                    LogUtil.i("devlog", "e=" + e.getMessage());
                }
            }
        }
    }
}
