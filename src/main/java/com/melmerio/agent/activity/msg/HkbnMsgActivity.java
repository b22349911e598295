/*
 * Shows one of two paged lists fetched from the server, chosen by the "index" intent extra: 1 for
 * push notifications and 2 for chat conversations. Both loaders share the page counter and the
 * adapter; a page-1 response replaces the list and a later page appends to it. In chat mode,
 * onResume starts and binds the WebSocket service and registers a broadcast receiver; an "init"
 * message then sends a bind message and starts a six-second ping timer, and a text or image
 * message addressed to this agent reloads page 1. onPause undoes all of this after sending an
 * "offline" message. Tapping a row opens a detail or chat screen for a result, and returning from
 * it reloads page 1.
 */
package com.melmerio.agent.activity.msg;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.NetEntrustDetailActivity;
import com.melmerio.agent.activity.hkb.modle.Msg;
import com.melmerio.agent.activity.hkb.service.JWebSocketClientService;
import com.melmerio.agent.activity.hkb.socket.JWebSocketClient;
import com.melmerio.agent.activity.hkbn.HkbnClientDetailActivity;
import com.melmerio.agent.activity.hkbn.HkbnMsgChatActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.MsgEntity1;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CrmRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.java_websocket.enums.ReadyState;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HkbnMsgActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private MyPullUpListView listView;
    @ViewInject(R.id.empty)
    private ImageView empty;//空布局
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    private CrmRequest crmRequest;
    private String token;
    /**
     * Mode selector read from the intent: 1 loads and renders push messages, 2 loads and renders
     * chats; any other value loads nothing and keeps the first title.
     */
    private int index;
    /**
     * Last successful response; the scroll-to-bottom callback reads its data size to decide
     * whether another page exists.
     */
    private MsgEntity1 msgResult;
    /**
     * One-based page number shared by both loaders; reset to 1 by pull-to-refresh, activity
     * results and incoming chat messages, and raised by one at the list bottom.
     */
    private int page = 1;
    private MsgListAdapter msgListAdapter;
    /**
     * Data source handed to the adapter; a page-1 response replaces it with the server list and
     * later pages are added to that same list.
     */
    private List<MsgEntity1.Data> msglist;
    private UserInfo userInfo;
    /**
     * agent_uuid comes from the stored user info and is sent as from_id in bind and ping messages
     * and compared against incoming to_id.
     */
    private String agent_uuid, vip;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    /**
     * Socket taken from the bound service; it stays null until onServiceConnected runs, and clMsg
     * ignores every broadcast until then.
     */
    private JWebSocketClient client;
    private ChatMessageReceiver chatMessageReceiver;
    /**
     * Ping timer; replaced on each "init" message and cancelled in onPause.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkb_msg);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("最新消息");
        index = getIntent().getIntExtra("index", 0);
        vip = getIntent().getStringExtra("vip");

        // A stored "user_info" object is required here, since its uuid is read right away.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        agent_uuid = userInfo.uuid;
        if (index == 1) {
            setTitleText("消息");
        } else if (index == 2) {
            setTitleText("微聊");
        }
        crmRequest = new CrmRequest(mContext);
        token = PreferenceUtils.readStrConfig("crm_token", mContext);
        // First load uses the initial page value of 1.
        if (index == 1) {
            getMsgNew();
        } else if (index == 2) {
            getWddh();
        }
    }

    /**
     * When the bind completes, caches the binder, the service and the service's client field so
     * clMsg and onPause can send through it; a disconnect leaves these fields as they are.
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

    @Override
    protected void onPause() {
        // Only chat mode holds the socket resources. The "offline" message goes out first, while
        // the client may still be open, then the timer is stopped so no pings follow, and only
        // then are the service unbound, stopped and the receiver unregistered.
        if (index == 2) {
            Msg msg = new Msg();
            msg.type = "offline";
            Gson gson = new Gson();
            String json = gson.toJson(msg);
            // Sending happens only while the socket reports OPEN; otherwise the offline notice is
            // dropped.
            if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
                LogUtil.i("wangbo", "sendpasue1");
                client.send(json);
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
            unbindService();
            stopJWebSClientService();
            doUnRegisterReceiver();

            LogUtil.i("wangbo", "onpauseddd");
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startService keeps the service running apart from the binding until onPause calls
        // stopService; the bind then supplies the client reference.
        if (index == 2) {
            startJWebSClientService();
            bindService();
            doRegisterReceiver();
        }
    }

    /**
     * 绑定服务
     */
    private void bindService() {
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * 解绑服务
     */
    private void unbindService() {
        unbindService(serviceConnection);
    }

    /**
     * 开启WebSocket服务
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);
    }

    /**
     * 停止服务
     */
    private void stopJWebSClientService() {
        Intent stopIntent = new Intent(mContext, JWebSocketClientService.class);
        stopService(stopIntent);
    }

    /**
     * A new receiver instance is created on every resume, so the unregister in onPause always
     * removes the most recently registered one.
     */
    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
        // Registered as not exported on every version (below API 33 ContextCompat guards it with
        // the app's own signature permission), so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void doUnRegisterReceiver() {
        unregisterReceiver(chatMessageReceiver);
    }

    /**
     * Parses the "message" extra as a Msg JSON; a message that does not parse is ignored, and any
     * exception thrown while handling it in clMsg is logged and swallowed so the broadcast does
     * not crash the activity.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg1 = intent.getStringExtra("message");
            LogUtil.i("wangbo2", "msg===" + msg1);
            Msg msg = GsonUtil.jsonToObject(Msg.class, msg1);
            if (msg != null) {
                LogUtil.i("wangbo2", "type==" + msg.type);
                try {
                    clMsg(msg);
                } catch (Exception e) {
                    LogUtil.i("wangbo","e="+e.getMessage());
                }
            }
        }
    }

    /**
     * Handles socket events only once the client is bound. "init" sends a bind message carrying
     * this agent's uuid and starts heartbeats; "text" or "image" messages reload the chat list.
     * Other types are ignored.
     */
    private void clMsg(Msg msg) {
        if (client != null) {
            if ("init".equals(msg.type)) {
                Msg msg1 = new Msg();
                msg1.type = "bind";
                msg1.from_id = agent_uuid;
                Gson gson = new Gson();
                String str = gson.toJson(msg1);
                if (client.getReadyState().equals(ReadyState.OPEN)) {
                    LogUtil.i("wangbo3", "sendstring1");
                    client.send(str);
                }
                TimerTask myTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Msg msg1 = new Msg();
                        msg1.type = "ping";
                        msg1.from_id = agent_uuid;
                        Gson gson = new Gson();
                        String str = gson.toJson(msg1);
                        if (client != null && client.getReadyState().equals(ReadyState.OPEN)) {
                            LogUtil.i("wangbo3", "sendstring2");
                            client.send(str);
                        }
                    }
                };
                // Cancelling the previous timer keeps repeated "init" messages from stacking
                // several ping loops.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                timer = new Timer();
                // Zero delay sends the first ping at once, then every 6000 ms on the timer's own
                // thread; each run re-checks the client and its state before sending.
                timer.schedule(myTimerTask, 0, 6000);
            } else if ("text".equals(msg.type) || "image".equals(msg.type)){
                if (msg.to_id.equals(agent_uuid)){
                    page = 1;
                    getWddh();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the chat screen and 2 from the detail screens opened in the
        // item click listener; the result code is not checked, so any return reloads page 1.
        if (requestCode == 1) {
            page = 1;
            if (index == 1) {
                getMsgNew();
            } else if (index == 2) {
                getWddh();
            }
        }else if (requestCode == 2){
            page = 1;
            if (index == 1) {
                getMsgNew();
            } else if (index == 2) {
                getWddh();
            }
            // Returning from a detail screen also reports result 1 to whoever started this
            // activity.
            setResult(1);
        }
    }

    //最新消息
    private void getMsgNew() {
        // The page is captured at request time so the callback can tell which page this response
        // belongs to.
        final int reqPage = page;
        crmRequest.getPushList(page, MsgEntity1.class, new OkHttpCallback<MsgEntity1>() {
            @Override
            public void onResponse(HttpResponse<MsgEntity1> response) throws IOException {
                // Drops a later-page response that arrives after a reset to page 1; for example,
                // page 3 is requested, the user pulls to refresh (page becomes 1), and the page-3
                // reply then has reqPage 3 and page 1, so it is discarded instead of being
                // appended to the fresh list.
                if (reqPage != 1 && page == 1) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                // A non-200 reply only stops the refresh indicator and leaves the list unchanged.
                if (response.response.code() == 200) {
                    msgResult = response.result;
                    if (reqPage == 1) {
                        if (msglist == null) {
                            msglist = new ArrayList<>();
                        }
                        // The list becomes the server's own list object, and a new adapter is
                        // built over it so the rows reflect exactly this first page.
                        msglist = msgResult.data;
                        if (msglist == null || msglist.size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            // Switching the refresh target to the empty image keeps
                            // pull-to-refresh usable while the list is hidden.
                            swipeRefreshLayout.setRefreshView(empty);
                            return;
                        } else {
                            empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshView(listView);

                            msgListAdapter = new MsgListAdapter(mContext, msglist);
                            listView.setAdapter(msgListAdapter);
                        }
                    } else {
                        // Later pages are appended to the list instance the adapter already holds,
                        // so notifyDataSetChanged is enough to show them.
                        msglist.addAll(msgResult.data);
                        msgListAdapter.notifyDataSetChanged();
                    }
                    // An empty page shows the finish footer; the scroll callback reads the same
                    // size before asking for more.
                    if (msgResult.data.size() == 0) {
                        listView.setFinishFooter();
                    } else {
                        listView.setResetFooter();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    //微聊
    private void getWddh() {
        // Same flow as getMsgNew, including the stale-page check and the empty-list handling, but
        // against the chat list endpoint; changes to one usually belong in both.
        final int reqPage = page;
        crmRequest.getWlList(page, MsgEntity1.class, new OkHttpCallback<MsgEntity1>() {
            @Override
            public void onResponse(HttpResponse<MsgEntity1> response) throws IOException {
                if (reqPage != 1 && page == 1) {
                    return;
                }
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    msgResult = response.result;
                    if (reqPage == 1) {
                        if (msglist == null) {
                            msglist = new ArrayList<>();
                        }
                        msglist = msgResult.data;
                        if (msglist == null || msglist.size() == 0) {
                            empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshView(empty);
                            return;
                        } else {
                            empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setRefreshView(listView);

                            msgListAdapter = new MsgListAdapter(mContext, msglist);
                            listView.setAdapter(msgListAdapter);
                        }
                    } else {
                        msglist.addAll(msgResult.data);
                        msgListAdapter.notifyDataSetChanged();
                    }
                    if (msgResult.data.size() == 0) {
                        listView.setFinishFooter();
                    } else {
                        listView.setResetFooter();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 200 ms later on the UI thread's looper, since the Handler is
                // created there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        if (index == 1) {
                            getMsgNew();
                        } else if (index == 2) {
                            getWddh();
                        }
                    }
                }, 200);
            }
        });

        listView.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Decides from the last response: if it was empty there are no more pages;
                // otherwise the next page is requested, for example page 2 returned rows, so
                // reaching the bottom loads page 3.
                if (msgResult.data.size() == 0) {
                    listView.setFinishFooter();
                } else {
                    page += 1;
                    listView.setResetFooter();
                    if (index == 1) {
                        getMsgNew();
                    } else if (index == 2) {
                        getWddh();
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row as the adapter's selected position and redraws the list
                // before navigating.
                msgListAdapter.updateUI(position);
                if (index == 1) {
                    // Push messages of type "crm_customer_create_source" open the entrust detail
                    // with emp_id and the push id; every other type opens the client detail with
                    // customer_id, the push id as "tsid" and vip. Both use request code 2, which
                    // reloads the list and sets result 1.
                    if ("crm_customer_create_source".equals(msgListAdapter.getItem(position).type)) {
                        Intent netentrustdetail = new Intent(mContext, NetEntrustDetailActivity.class);
                        netentrustdetail.putExtra("id", msgListAdapter.getItem(position).emp_id);
                        netentrustdetail.putExtra("pushid", msgListAdapter.getItem(position).id);
                        startActivityForResult(netentrustdetail, 2);
                    } else {
                        Intent detail = new Intent(mContext, HkbnClientDetailActivity.class);
                        detail.putExtra("id", msgListAdapter.getItem(position).customer_id);
                        detail.putExtra("tsid", msgListAdapter.getItem(position).id);
                        detail.putExtra("vip", vip);
                        startActivityForResult(detail, 2);
                    }
                } else if (index == 2) {
                    // Chat rows open the conversation with the customer uuid and vip; name and id
                    // are added only when the row carries a customer object, and request code 1
                    // reloads the list on return.
                    Intent intent = new Intent(mContext, HkbnMsgChatActivity.class);
                    intent.putExtra("uuid", msgListAdapter.getItem(position).customer_uuid);
                    intent.putExtra("vip", vip);
                    if (msgListAdapter.getItem(position).customer != null) {
                        intent.putExtra("name", msgListAdapter.getItem(position).customer.nickname);
                        intent.putExtra("id", msgListAdapter.getItem(position).customer.id);
                    }
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Renders rows of either list from the same item layout, picking fields by the activity's
     * mode. mPosition holds the tapped row, with -1 meaning none, and is reset when the data
     * source is replaced.
     */
    class MsgListAdapter extends BaseListAdapter<MsgEntity1.Data> {
        private int mPosition = -1;

        public MsgListAdapter(Context context, List<MsgEntity1.Data> dataSource) {
            super(context, dataSource);
        }

        @Override
        public void setDataSource(List<MsgEntity1.Data> dataSource) {
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        public int getSelectPosition() {
            return mPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hkb_msg_list, null);
                // xUtils fills the holder's fields from their @ViewInject ids, and the holder is
                // kept as the view's tag so recycled rows skip the lookup.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every row sets its avatar, either the customer's picture or the default image, so a
            // recycled view never keeps a previous row's picture; the default also covers load
            // errors.
            if (mDatas.get(position).customer != null){
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(mDatas.get(position).customer.avatar))
                        .error(R.mipmap.avator)
                        .into(viewHolder.image);
            } else {
                Glide.with(mContext).load(R.mipmap.avator).error(R.mipmap.avator).into(viewHolder.image);
            }

            // Push mode shows body, created_at, title and the read dot; chat mode shows content,
            // updated_at, the customer nickname and the unread badge. A missing time or title
            // shows "暂无".
            if (index == 1) {
                viewHolder.data.setText(mDatas.get(position).body);
                if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                    viewHolder.time.setText(mDatas.get(position).created_at);
                } else {
                    viewHolder.time.setText("暂无");
                }
                // Only the string "1" counts as read; any other value, including null, shows the
                // unread dot.
                if ("1".equals(mDatas.get(position).is_read)) {
                    viewHolder.reddot.setVisibility(View.GONE); //已读
                } else {
                    viewHolder.reddot.setVisibility(View.VISIBLE); //未读
                }
                if (!TextUtils.isEmpty(mDatas.get(position).title)) {
                    viewHolder.name.setText(mDatas.get(position).title);
                } else {
                    viewHolder.name.setText("暂无");
                }
            } else if (index == 2) {
                viewHolder.data.setText(mDatas.get(position).content);
                if (!TextUtils.isEmpty(mDatas.get(position).updated_at)) {
                    viewHolder.time.setText(mDatas.get(position).updated_at);
                } else {
                    viewHolder.time.setText("暂无");
                }
                if (mDatas.get(position).customer != null) {
                    viewHolder.name.setText(mDatas.get(position).customer.nickname);
                } else {
                    viewHolder.name.setText("暂无");
                }
                // Badge text from agent_unread: 0 hides it, 99 or more shows "99+", and anything
                // in between shows the number, so 5 shows "5" and 120 shows "99+".
                int count = mDatas.get(position).agent_unread;
                if (count >= 0) {
                    viewHolder.txt_msg_count.getBadgeViewHelper().setBadgeTextSizeSp(8);
                    viewHolder.txt_msg_count.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
                    viewHolder.txt_msg_count.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
                    viewHolder.txt_msg_count.getBadgeViewHelper().setBadgePaddingDp(4);
                    if (viewHolder.txt_msg_count != null) {
                        if (count == 0) {
                            viewHolder.txt_msg_count.hiddenBadge();
                        } else if (count >= 99) {
                            viewHolder.txt_msg_count.showTextBadge("99+");
                        } else {
                            viewHolder.txt_msg_count.showTextBadge(count + "");
                        }
                    }
                }
            }

            return convertView;
        }

        /**
         * Row views injected by id from item_hkb_msg_list; txt_msg_count is the badge used only in
         * chat mode.
         */
        class ViewHolder {
            @ViewInject(R.id.image)
            CircleImageView image;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.reddot)
            ImageView reddot;
            @ViewInject(R.id.txt_msg_count)
            BGABadgeTextView txt_msg_count;
        }
    }
}
