package com.melmerio.agent.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.DealDetailActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.MsgErrorDetailAdapter;
import com.melmerio.agent.entity.BuddleCount;
import com.melmerio.agent.entity.ErrorMsgDetail;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.ReplyResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Shows a message thread with its replies. It marks the message read, sends replies, reloads on
 * refresh and links to the related house, client or deal record.
 */
public class ErrorDetailActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_text)
    private TextView tvText;

    @ViewInject(R.id.im_right)
    private ImageView imRight;

    @ViewInject(R.id.ed_answer)
    private EditText edAnswer;

    @ViewInject(R.id.btn_send)
    private TextView btnSend;

    @ViewInject(R.id.lv_error_detail)
    private ListView listViewError;

    @ViewInject(R.id.rl_house)
    private RelativeLayout rlHouse;

    @ViewInject(R.id.img_refresh)
    private ImageView imgRefresh;

    @ViewInject(R.id.reply)
    private LinearLayout replyLinear;

    private MsgErrorDetailAdapter msgErrorDetailAdapter;
    private MsgRequest msgRequest;
    private List<ErrorMsgDetail.InnerMessageRepliesBean> innerMessageList = new ArrayList<>();
    private String msgId;
    private int houseid;
    private String hasRead;
    private String type;
    private String senderName;
    private String types;
    private boolean isRead = false;
    private boolean isShare;
    private MsgRequest msgRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_detail);
    }

    @Override
    public void init() {
        super.init();
        msgRequest = new MsgRequest(this);
        msgId = getIntent().getStringExtra("id");
        // A relation_id of 0, also the default when the extra is absent, means there is no related
        // record, so the link row is hidden.
        houseid = getIntent().getIntExtra("relation_id", 0);
        type = getIntent().getStringExtra("type");
        types = getIntent().getStringExtra("types");
        // Any non-empty "types" extra marks the thread as shared, which is passed to the adapter.
        if (!TextUtils.isEmpty(types)) {
            isShare = true;
        } else {
            isShare = false;
        }
        LogUtil.i("msgdev", "type=" + type);
        hasRead = getIntent().getStringExtra("if_read");
        senderName = getIntent().getStringExtra("sendername");
        // Messages from "系统" or "客户" cannot be answered, so the reply bar and refresh icon are
        // hidden. Otherwise only the reply bar is set visible.
        if ("系统".equals(senderName) || "客户".equals(senderName)) {
            replyLinear.setVisibility(View.GONE);
            imgRefresh.setVisibility(View.GONE);
        } else {
            replyLinear.setVisibility(View.VISIBLE);
        }
        LogUtil.i("msgdev", "housid=" + houseid);
        if (houseid == 0) {
            rlHouse.setVisibility(View.GONE);
        }
        initText();
        setTitleText(getIntent().getStringExtra("title"));
        // The cast requires the title's parent to be a RelativeLayout. The right margin is cleared
        // and the left margin set from a dimension resource.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params.rightMargin = 0;
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.wb_error_item_height);
        title.setLayoutParams(params);
        getMsgDetail(false);
    }


    private void initText() {
        // A null or unrecognised type hides the link row, so it cannot be tapped without a label.
        if (type != null) {
            if (type.equals("sources")) {
                tvText.setText("房源详情");
            } else if (type.equals("clients")) {
                tvText.setText("客源详情");
            } else if (type.equals("bargains")) {
                tvText.setText("成交详情");
            } else if (type.equals("new_source_reports")) {
                tvText.setText("报备详情");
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

    private void theMsgRead() {
        if (isRead) {
            return;
        }
        msgRequest.readMsg(msgId, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                if (response.response.code() == 200) {
                    ReadErrorMsg msg = response.result;
                    if (response.result != null) {
                        if (response.result.code == 1000) {
                            isRead = true;
                            if (mContext != null) {
                                getBubbleCounts(mContext);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                if (error != null) {
                    error.getMessage();
                }
            }
        });
    }

    public void getBubbleCounts(Context context) {
        if (msgRequests == null) {
            msgRequests = new MsgRequest(context);
        }
        msgRequests.getBuddleCount(BuddleCount.class, new OkHttpCallback<BuddleCount>() {
            @Override
            public void onResponse(HttpResponse<BuddleCount> response) {
                if (OkHttpUtil.checkCode(response.result, context)) {
                    if (response.response.code() == 200) {
                        if (response.result.code == 1000) {
                            PreferenceUtils.writeStrConfig("baobei", "" + response.result.new_data.report, context);
                            PreferenceUtils.writeStrConfig("yujing", "" + response.result.new_data.warning, context);
                            PreferenceUtils.writeStrConfig("shenpi", "" + response.result.new_data.attendance, context);
                            PreferenceUtils.writeStrConfig("chengjiao", "" + response.result.new_data.bargarin, context);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {

            }
        });
    }

    /**
     * isAnimation is true only for the refresh tap. The spinning icon is cleared on both success
     * and failure so it never keeps spinning.
     */
    public void getMsgDetail(final boolean isAnimation) {
        showProgressDialog();
        msgRequest.getErrorMsgDetail(msgId, ErrorMsgDetail.class, new OkHttpCallback<ErrorMsgDetail>() {
            @Override
            public void onResponse(HttpResponse<ErrorMsgDetail> response) {
                Log.d("msgdev", "haha=" + new Gson().toJson(response.result));
                hideProgressDialog();
                if (isAnimation) {
                    imgRefresh.clearAnimation();
                }
                if (OkHttpUtil.checkCode(response.result, mContext)) {
                    if (response.response.code() == 200) {
                        // The list is cleared only when replies are present. If replies is null, the
                        // old adapter keeps its list and the read request is not sent.
                        if (response.result.inner_message_replies != null) {
                            innerMessageList.clear();
                            innerMessageList.addAll(response.result.inner_message_replies);
                            // A new adapter is built on every load, so the list always shows the
                            // latest replies.
                            msgErrorDetailAdapter = new MsgErrorDetailAdapter(mContext, innerMessageList, isShare);
                            listViewError.setAdapter(msgErrorDetailAdapter);
                            listViewError.setSelection(innerMessageList.size() - 1);
                            LogUtil.d("msgdev", "hasRead=" + hasRead);
                            // Read marking depends on the string "未读" here, while the warning
                            // detail screen uses "false". It runs only after a successful load
                            // with non-null replies.
                            if ("未读".equals(hasRead)) {
                                theMsgRead();
                            }
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                hideProgressDialog();
                if (error != null) {
                    if (error.getMessage() != null) {
                        // The no-network message is shown as it arrives; any other message is
                        // replaced by the generic network error. A null message shows no toast.
                        String toast = "网络不可用,请检查网络".equals(error.getMessage()) ? error.getMessage()
                                : getString(R.string.network_error);
                        AlertToast(toast);
                    }
                }
                if (isAnimation) {
                    imgRefresh.clearAnimation();
                }
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        btnSend.setOnClickListener(this);
        rlHouse.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        edAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button only changes its look. Empty input is still rejected in
                // sendMsgDetail.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendMsgDetail();
                break;
            case R.id.rl_house:
                if ("sources".equals(type)) {
                    // Houses and clients get the id as an int, deals as a String. Each extra must
                    // match the getter used by the receiving screen.
                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", houseid));
                } else if ("clients".equals(type)) {
                    startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", houseid));
                } else if ("bargains".equals(type)) {
                    startActivity(new Intent(mContext, DealDetailActivity.class).putExtra("id", houseid + ""));
                }
                break;
            case R.id.img_refresh:
                // The animation starts before the request; getMsgDetail(true) stops it when the
                // reply or failure arrives.
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.refresh);
                imgRefresh.startAnimation(animation);
                getMsgDetail(true);
                break;
        }
    }

    private void sendMsgDetail() {
        String content = edAnswer.getText().toString();
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(content)) {
            AlertToast("发送数据不能为空");
            return;
        }
        showProgressDialog();
        msgRequest.repleyMsg(msgId, content, ReplyResult.class, new OkHttpCallback<ReplyResult>() {
            @Override
            public void onResponse(HttpResponse<ReplyResult> response) {
                // On success the progress dialog stays open; the reload in getMsgDetail hides it.
                // The input is cleared only after a successful reply.
                if (response.response.code() == 200) {
                    getMsgDetail(false);
                    edAnswer.setText("");
                } else {
                    hideProgressDialog();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                hideProgressDialog();
                String toast = "网络不可用,请检查网络".equals(error.getMessage()) ? error.getMessage()
                        : getString(R.string.network_error);
                AlertToast(toast);
            }
        });
    }
}
