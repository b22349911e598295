/*
 * Runs a chat screen that writes house promotion text from a streamed AI reply, with a daily send
 * quota kept in preferences. On start it loads two sets of house details for the intent's houseid,
 * seeds the chat list with a greeting and shows the quota. A send deducts one use and appends the
 * question. Once both house details have arrived, it also adds an empty AI entry and opens a
 * server-sent event stream whose URL carries the question and house fields. Streamed chunks
 * collect in messageBuffer and are copied into that AI entry on the UI thread until a "[complete]"
 * event, an error, the stop button or onDestroy ends the stream. The network callbacks and the UI
 * thread share eventSource, sseStopped, aiMsg and messageBuffer.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.entity.AiCashDnData;
import com.melmerio.agent.entity.ChatData;
import com.melmerio.agent.entity.HouseAiEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.xutils.view.annotation.ViewInject;

public class HouseAiChatRActivity extends BaseActivity {
    private static final int SCROLL_THROTTLE = 300;
    @ViewInject(R.id.warn)
    private TextView warn;
    @ViewInject(R.id.community)
    private TextView community;
    @ViewInject(R.id.txttop)
    private TextView txttop;
    @ViewInject(R.id.txtbottom)
    private TextView txtbottom;
    @ViewInject(R.id.airec)
    private RecyclerView aiRecyview;
    private List<ChatData> aiChatList;
    private View root;
    private UserInfo userInfo;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    @ViewInject(R.id.line)
    private LinearLayout linemain;
    @ViewInject(R.id.linetop)
    private LinearLayout linetop;
    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.ed_answer)
    private EditText ed_answer;
    @ViewInject(R.id.btn_send)
    private TextView send;
    @ViewInject(R.id.stop)
    private TextView stop;
    private EventSource eventSource;
    /**
     * Set by stopSSEConnection and cleared just before each new stream, so onError ignores a
     * failure that arrives after a local stop or after completion; volatile because the OkHttp
     * stream thread reads it while the UI thread writes it.
     */
    private volatile boolean sseStopped;
    /**
     * Screen height in pixels. It is static, so it is measured only on the first init and reused
     * by later instances; setFloatView compares it with the visible frame bottom.
     */
    private static int height;
    private HouseRequest houseRequest;
    private int houseid;
    private String category;
    /**
     * Main house details from getAiSource; both this and houseAiAround must be non-null before a
     * question is streamed.
     */
    private HouseAiEntity.Data houseAi;
    /**
     * Surroundings details from getAiSourceAround that fill the bus, subway, school, hospital and
     * supermarket parts of the stream URL.
     */
    private HouseAiEntity.Data houseAiAround;
    private AiRecyclerViewAdapter aiRecyclerViewAdapter;
    private String aiUrl;
    /**
     * Chat entry the current stream writes into; a new one is made on each send, so earlier
     * replies keep their final text.
     */
    ChatData aiMsg;
    /**
     * One client is reused for every stream this activity opens.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Text of the current reply: reset on each send, appended on the stream thread, and copied
     * into aiMsg.content on the UI thread.
     */
    private StringBuilder messageBuffer =new StringBuilder();
    private long lastScrollTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_ai_msg_r);

    }

    @Override
    public void init() {
        super.init();
        
        setTitleText("AI生成文案");
        // houseid falls back to 0 when the extra is absent.
        houseid = getIntent().getIntExtra("houseid",0);
        category = getIntent().getStringExtra("category");
        houseRequest = new HouseRequest(mContext);
        //设置屏幕高度
        if (height == 0) {
            Display display = this.getWindowManager().getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);
            height = size.y;

        }
        // Both requests run asynchronously; their results land in houseAi and houseAiAround, which
        // sendMsgDetail checks before streaming.
        getAiSource();
        getAiSourceAround();
        aiRecyview.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        aiRecyview.setLayoutManager(manager);
        aiRecyview.setNestedScrollingEnabled(false);
        aiChatList= new ArrayList<>();
        ChatData data1 = new ChatData();
        data1.sender = "AI";
        data1.content ="我是" + getString(R.string.app_name) + "AI助手，可以帮你生成房源推广文案，请说说你对文案的要求吧，比如：客户想找什么样的房子、文案要按什么风格生成等等~";
        aiChatList.add(data1);
        // The adapter holds the same list object, so entries added to aiChatList show up after a
        // notify.
        aiRecyclerViewAdapter = new AiRecyclerViewAdapter((ArrayList<ChatData>) aiChatList);
        aiRecyview.setAdapter(aiRecyclerViewAdapter);
        // The quota is stored as AiCashDnData JSON under "ai_date_num", where amount is the number
        // of uses left and date is the day it applies to. A record from today is shown as is; a
        // missing or older record is reset to 5 for today.
        String num = PreferenceUtils.readStrConfig("ai_date_num",this);
        if (!TextUtils.isEmpty(num)) {
            AiCashDnData newdata = GsonUtil.jsonToObject(AiCashDnData.class, num);
            if (getCurentDateTime().equals(newdata.date)) {
                warn.setText("限时免费: 每人每天使用限5次:" + newdata.amount + "/5,每发送一次请求则扣减1次");

            } else {
                warn.setText("限时免费: 每人每天使用限5次:5/5，每发送一次请求则扣减1次");
                AiCashDnData data = new AiCashDnData();
                data.amount = 5;
                data.date = getCurentDateTime();
                PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);
            }
        } else {
            warn.setText("限时免费: 每人每天使用限5次:5/5，每发送一次请求则扣减1次");
            AiCashDnData data = new AiCashDnData();
            data.amount = 5;
            data.date = getCurentDateTime();
            PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);

        }

    }
    /**
     * Formats today's date as year-month-day in the default time zone; quota records match today
     * only by string equality with this, so a new day makes any stored record stale.
     */
    private String getCurentDateTime() {
       return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

    }

    /**
     * Failures and non-1000 result codes are dropped without notice, leaving houseAiAround null,
     * which keeps sendMsgDetail from starting a stream.
     */
    private void getAiSourceAround() {
        houseRequest.getSourecAiAround(houseid, HouseAiEntity.class, new OkHttpCallback<HouseAiEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<HouseAiEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                            houseAiAround = response.result.data;
                    }
                }
            }
        });
    }

    /**
     * On a 200 response with result code 1000, stores the data in houseAi and fills the community,
     * top and bottom text views. Any other outcome leaves houseAi null, which blocks streaming.
     */
    private void getAiSource() {

        houseRequest.getSourecAi(houseid, category, HouseAiEntity.class, new OkHttpCallback<HouseAiEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<HouseAiEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        houseAi = response.result.data;
                        if (houseAi != null) {
                            community.setText(houseAi.community);
                            txttop.setText(houseAi.top);
                            txtbottom.setText(houseAi.bottom);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendMsgDetail();
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AI entry keeps whatever text has arrived so far; only the stream is
                // cancelled and the buttons swap back.
                stopSSEConnection();
                send.setVisibility(View.VISIBLE);
                stop.setVisibility(View.GONE);

            }
        });

    }


    public interface SSEListener {
        void onOpen();

        void onMessage(String data);

        void onError(Throwable t);

        void onClose();
    }

    /**
     * Forwards each OkHttp event-source callback to listener; onEvent passes only the data field,
     * dropping id and type. sseStopped is cleared before the source is created so its failures are
     * reported again, and the new source replaces eventSource, which stopSSEConnection cancels.
     */
    public void startSSEConnection(String url, CallRequest.SSEListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", "text/event-stream")
                .build();
        EventSourceListener eventSourceListener = new EventSourceListener() {

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                listener.onOpen();
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                listener.onMessage(data);
            }


            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                listener.onError(t,response);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                listener.onClose();
            }
        };

         sseStopped = false;
         eventSource = EventSources.createFactory(client).newEventSource(request, eventSourceListener);

    }

    public void stopSSEConnection() {
        // The flag is set before cancel so that onError, running on the stream thread as the
        // cancel lands, sees the stop and does nothing; with no stream yet only the flag changes.
        sseStopped = true;
        if (eventSource != null) {
            eventSource.cancel();
        }
    }
    /**
     * 活动布局的根布局
     * @param root
     */
    public void setFloatView(View root ) {
        // Registers a layout listener on root that treats the keyboard as shown when the gap
        // between height and the visible frame bottom exceeds height/3.3. For example, with height
        // 2000 the threshold is about 606, so a frame bottom of 1200 (gap 800) counts as shown.
        this.root = root;
        //ViewTreeObserver：当一个视图树的布局发生改变的时候，或者一个在这个视图树中的视图的可视性发生变化的时候，它将会被通知
        //这里使用ViewTreeObserver是监听键盘高度的改变
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //windows割成一个矩形，测量这个矩形所有的尺寸有多大，选择这个可视的显示框架
                Rect rect=new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int ss= height-rect.bottom;
                //屏幕高度与可视区域底部的差值大于屏幕高度的1/3.3时，视为键盘处于显示状态
                if (ss > height/3.3) {
                    if (aiChatList != null) {
                        aiChatList.size();
                    }

                }
            }
        };
        //注册布局变化监听
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
    @Override
    protected void onDestroy() {
        // Cancels any running stream first so its callbacks stop posting updates into this
        // activity's views.
        stopSSEConnection();
        super.onDestroy();
    }

    /**
     * Binds each ChatData by sender: "AI" entries sit left with a right margin, and any other
     * sender sits right with a left margin, a green background and white text.
     */
    class AiRecyclerViewAdapter extends RecyclerView.Adapter<AiRecyclerViewAdapter.MyViewHolder> {
        private ArrayList<ChatData> datas = null;

        public AiRecyclerViewAdapter(ArrayList<ChatData> datas) {
            this.datas = datas;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_ai_chat, parent, false);
            MyViewHolder holder = new MyViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ChatData dataBean = datas.get(position);
            if ("AI".equals(dataBean.sender)) {
                holder.p1.setVisibility(View.VISIBLE);
                Glide.with((Context) mContext).load(R.mipmap.op_ai).into(holder.p1);
                holder.p2.setVisibility(View.GONE);
                // An AI entry with empty content is a reply still waiting for its first chunk, so
                // scz is shown in place of the text and copy is hidden.
                if (TextUtils.isEmpty(dataBean.content)) {
                    holder.scz.setVisibility(View.VISIBLE);
                    holder.tvContent01.setVisibility(View.GONE);
                    holder.copy.setVisibility(View.GONE);
                    holder.view1.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    linearParam.rightMargin = (int) mContext.getResources().getDimension(R.dimen.large_margin);
                    linearParam.leftMargin = 0;
                    linearParam.gravity = Gravity.LEFT;
                    holder.line.setLayoutParams(linearParam);

                } else {
                    holder.scz.setVisibility(View.GONE);
                            holder.view1.setVisibility(View.GONE);
                            holder.tvContent01.setVisibility(View.VISIBLE);
                            holder.tvContent01.setText(dataBean.content);
                            holder.tvContent01.setBackgroundResource(R.mipmap.wb_bgwhite1);
                            holder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.black));
                    LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                    linearParam.rightMargin = (int) mContext.getResources().getDimension(R.dimen.large_margin);
                    linearParam.leftMargin = 0;
                    linearParam.gravity = Gravity.LEFT;
                    holder.line.setLayoutParams(linearParam);

                            holder.copy.setVisibility(View.VISIBLE);
                }

            } else {
                holder.tvContent01.setVisibility(View.VISIBLE);
                holder.tvContent01.setText(dataBean.content);
                holder.tvContent01.setBackgroundResource(R.mipmap.wb_bggreen1);
                holder.tvContent01.setTextColor(mContext.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) holder.line.getLayoutParams();
                linearParam.leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_60);
                linearParam.rightMargin = 0;
                linearParam.gravity= Gravity.RIGHT;
                holder.line.setLayoutParams(linearParam);
                holder.p1.setVisibility(View.GONE);
                holder.p2.setVisibility(View.VISIBLE);
                holder.view1.setVisibility(View.VISIBLE);
                holder.copy.setVisibility(View.GONE);
                holder.scz.setVisibility(View.GONE);
                Glide.with((Context) mContext).load(R.mipmap.avator1).into(holder.p2);


            }
            // Set on every bind because holders are reused; the listener must capture the item
            // bound now, not an earlier one.
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(dataBean.content);

                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView scz;

            TextView tvContent01;
            CircleImageView p1;
            CircleImageView p2;
            ImageView copy;
            LinearLayout line;
            View view1;

            private MyViewHolder(View itemView) {
                super(itemView);


                scz = itemView.findViewById(R.id.scz);
                tvContent01 = itemView.findViewById(R.id.txt_content01);
                p1= itemView.findViewById(R.id.p1);
                p2= itemView.findViewById(R.id.p2);
                copy= itemView.findViewById(R.id.copy);
                line= itemView.findViewById(R.id.line);
                view1= itemView.findViewById(R.id.view1);
            }
        }
    }

    /**
     * Gives back one use for today by adding 1 to the stored amount and showing it; when there is
     * no record or its date is not today, nothing changes. With amount 3 stored for today, both
     * display and store become 4.
     */
    void addMsgNum(){
        String num= PreferenceUtils.readStrConfig("ai_date_num",this);
        if (!TextUtils.isEmpty(num)) {
            AiCashDnData newdata = GsonUtil.jsonToObject(AiCashDnData.class, num);
            if (getCurentDateTime().equals(newdata.date)) {
                int sum = newdata.amount+1;
                warn.setText("限时免费: 每人每天使用限5次:" + sum + "/5,每发送一次请求则扣减1次");
                AiCashDnData data = new AiCashDnData();
                data.amount = sum;
                data.date = getCurentDateTime();
                PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);
            }
        }

    }
    /**
     * Runs the quota step before reading the input. With a record for today and amount 0 or less
     * it shows a toast and stops; otherwise it stores amount-1, so 3 becomes 2. A missing or older
     * record counts as a fresh day of 5 and stores 4 at once.
     */
    private void sendMsgDetail() {
        String num= PreferenceUtils.readStrConfig("ai_date_num",this);
        if (!TextUtils.isEmpty(num)) {
            AiCashDnData newdata = GsonUtil.jsonToObject(AiCashDnData.class, num);
            if (getCurentDateTime().equals(newdata.date)) {
                if (newdata.amount <= 0) {
                    AlertToastCenter("限时免费: 每天只能使用5次,请明天再来");
                    return;
                }
                int sum = newdata.amount-1;
                warn.setText("限时免费: 每人每天使用限5次:" + sum + "/5,每发送一次请求则扣减1次");
                AiCashDnData data = new AiCashDnData();
                data.amount = sum;
                data.date = getCurentDateTime();
                PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);
            } else {
                warn.setText("限时免费: 每人每天使用限5次:4/5，每发送一次请求则扣减1次");
                AiCashDnData data = new AiCashDnData();
                data.amount = 4;
                data.date = getCurentDateTime();
                PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);
            }
        } else {
            warn.setText("限时免费: 每人每天使用限5次:4/5，每发送一次请求则扣减1次");
            AiCashDnData data = new AiCashDnData();
            data.amount = 4;
            data.date = getCurentDateTime();
            PreferenceUtils.writeStrConfig("ai_date_num", GsonUtil.objectToJson(data), this);

        }


        String quest = ed_answer.getText().toString();
        if (TextUtils.isEmpty(quest)) {
            AlertToastCenter("发送内容不能为空");
            return;
        }
        ChatData dataBean = new ChatData();
        dataBean.content = quest;
        dataBean.sender = "customer";
        // The question is appended as a "customer" entry and the list scrolls to it.
        aiChatList.add(dataBean);
        aiRecyclerViewAdapter.notifyDataSetChanged();
        aiRecyview.scrollToPosition(aiChatList.size() - 1);
        // Clearing is posted to the main looper 2 ms later, after the text has already been read
        // into quest.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ed_answer.setText(null);
            }
        }, 2);
        // If either house detail response has not arrived, the question stays in the list with no
        // AI entry and no stream is started.
        if (houseAi == null || houseAiAround == null) {
            return;
        }
        // A fresh buffer and AI entry are made for each send. The entry is added without a notify,
        // so it first appears at the next notifyDataSetChanged, from the first chunk or an error,
        // showing scz while its content is empty.
        messageBuffer=new StringBuilder();
        aiMsg = new ChatData();
        aiMsg.content="";
        aiMsg.sender = "AI";
        aiChatList.add(aiMsg);
        send.setVisibility(View.GONE);
        stop.setVisibility(View.VISIBLE);
        // The question and the house fields are URL-encoded.
        aiUrl = "https://ai.example/api/ai/stream?customer=" + Uri.encode(quest)+"&source="
                + Uri.encode(houseAi.source) + "&address=" + Uri.encode(houseAi.address) +
                "&bus=" + Uri.encode(houseAiAround.bus) + "&subway=" + Uri.encode(houseAiAround.subway) + "&school=" + Uri.encode(houseAiAround.school)
                + "&hospital=" + Uri.encode(houseAiAround.hospital) + "&supermarket=" + Uri.encode(houseAiAround.supermarket);

        getAiInfo();
    }

    /**
     * Streams from aiUrl: each event other than "[complete]" is appended to the buffer and shown,
     * while "[complete]" closes the stream and brings back the send button.
     */
    private void getAiInfo() {
        startSSEConnection(aiUrl, new CallRequest.SSEListener() {
            @Override
            public void onMessage(String data) {
                if ("[complete]".equals(data)) {
                    processCompleteMessage();
                } else {
                    messageBuffer.append(data);
                    updateMessageDisplay();
                }

            }

            @Override
            public void onError(Throwable t, Response response) {
                // Any failure of a stream that was not stopped locally is handled. Its text is
                // shown in the AI entry, the stream is closed, and one count is given back
                // through addMsgNum.
                if (!sseStopped) {
                    // When there is no throwable, a fixed message is used, telling the user this
                    // request is not deducted.
                    String error = t != null ? t.toString() : "服务报错,本次请求不扣减,请稍后重试";
                    messageBuffer.append(error);
                    updateErrorDisplay();
                    // processCompleteMessage stops the stream, which also sets sseStopped, so a
                    // later failure of this same stream is not reported a second time.
                    processCompleteMessage();
                    runOnUiThread(() -> {
                        try {
                            addMsgNum();
                        } catch (Exception e) {

                        }
                    });
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOpen() {

            }

        });
    }
    /**
     * Called from the stream thread, so the button swap is posted to the UI thread.
     */
    private void processCompleteMessage() {

        stopSSEConnection();
        runOnUiThread(() -> {
            send.setVisibility(View.VISIBLE);
            stop.setVisibility(View.GONE);

        });
    }

    /**
     * Posts to the UI thread because onMessage runs on the stream thread; the whole buffer is
     * copied each time, so aiMsg always holds the full text received so far.
     */
    private void updateMessageDisplay() {
        runOnUiThread(() -> {
            aiMsg.content = messageBuffer.toString();
            aiRecyclerViewAdapter.notifyDataSetChanged();
            scrollToBottomWithCheck();

        });
    }
    /**
     * Same steps as updateMessageDisplay, used after the error text has been appended to the
     * buffer.
     */
    private void updateErrorDisplay() {
        runOnUiThread(() -> {
            aiMsg.content = messageBuffer.toString();
            aiRecyclerViewAdapter.notifyDataSetChanged();

            scrollToBottomWithCheck();
        });
    }

    /**
     * Scrolls so the last entry's top is at the list top. If that entry is taller than the list,
     * it scrolls further so the entry's bottom lines up with the list bottom, keeping the newest
     * streamed text in view.
     */
    private void scrollToBottomWithCheck() {
        final int position = aiChatList.size()-1;
        if (position < 0) {
            return;
        }
        // Posted so the scroll runs after the pending notifyDataSetChanged layout has been queued
        // on the view.
        aiRecyview.post(() -> {
            RecyclerView rv = aiRecyview;

            LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
            llm.scrollToPositionWithOffset(position, 0);
            // findViewByPosition returns null while the entry is not laid out; then only the first
            // scroll applies.
            View view= llm.findViewByPosition(position);
            if (rv != null && view != null) {
                if (view.getHeight()>=rv.getHeight()) {

                    // The offset is the negative overflow: an entry 1500 px tall in a 1000 px list
                    // gets offset -500, which puts its top 500 px above the list and its bottom at
                    // the list bottom.
                    llm.scrollToPositionWithOffset(position, -Math.max(view.getHeight()-rv.getHeight(),0));
                }
            }
        });
    }
}
