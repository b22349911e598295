package com.melmerio.agent.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.warning.BuildingWarningActivity;
import com.melmerio.agent.activity.warning.ClientWarningActivity;
import com.melmerio.agent.activity.warning.HouseWarningActivity;
import com.melmerio.agent.activity.warning.TaskWarningActivity;
import com.melmerio.agent.activity.warning.TrackWarningActivity;
import com.melmerio.agent.entity.BuddleCount;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Shows one warning message taken from intent extras, marks it read on the server when needed, and
 * opens the matching warning list when the row is tapped.
 */
public class EarlyWarningMsgDetailActivity extends BaseActivity {

    @ViewInject(R.id.txt_error_detail)
    private TextView detail;

    @ViewInject(R.id.txt_right)
    private TextView rightTime;

    @ViewInject(R.id.rl_house)
    private LinearLayout data;

    private String type;
    private String if_read;
    private String id;
    private boolean isRead = false;
    private String type_class;
    private MsgRequest msgRequest;
    private MsgRequest msgRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waringmsg_detail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("预警详情");
        String txt = getIntent().getStringExtra("content");
        String time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        type_class = getIntent().getStringExtra("type_class");
        if_read = getIntent().getStringExtra("if_read");
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(txt)) {
            detail.setText(txt);
        }
        if (!TextUtils.isEmpty(time)) {
            rightTime.setText(time);
        }
        // Only the exact string "false" triggers the read request; null or any other value leaves
        // the message untouched.
        if ("false".equals(if_read)) {
            theMsgRead(id);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // LeaseTask and SaleTask both open the task warning screen. A null or unknown
                // type_class leaves intent null, so the tap does nothing.
                if ("LeaseTask".equals(type_class) || "SaleTask".equals(type_class)) {
                    intent = new Intent(EarlyWarningMsgDetailActivity.this, TaskWarningActivity.class);
                    //跳转到任务预警
                } else if ("source".equals(type_class)) {
                    intent = new Intent(EarlyWarningMsgDetailActivity.this, HouseWarningActivity.class);
                    //跳转到房源预警
                } else if ("client".equals(type_class)) {
                    intent = new Intent(EarlyWarningMsgDetailActivity.this, ClientWarningActivity.class);
                    //跳转到客户预警
                } else if ("community".equals(type_class)) {
                    intent = new Intent(EarlyWarningMsgDetailActivity.this, BuildingWarningActivity.class);
                    //跳转到楼盘预警
                } else if ("trace".equals(type_class)) {
                    intent = new Intent(EarlyWarningMsgDetailActivity.this, TrackWarningActivity.class);
                    //跳转到跟进预警
                }

                if (intent != null) {
                    // The target screen receives the same type_class, type and id this screen was
                    // opened with.
                    intent.putExtra("type_class", type_class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 1 tells the caller that the read succeeded during this visit, so it can
                // refresh its list; 0 means nothing changed. onBackPressed sets the same codes, so
                // both exit paths report alike.
                if (isRead) {
                    setResult(1);
                } else {
                    setResult(0);
                }
                finish();
            }
        });
    }

    private void theMsgRead(String id) {
        showProgressDialog();
        // Once the server has confirmed the read, no further request is sent.
        if (isRead) {
            return;
        }
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        msgRequest.readWarningMsg(id, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (response.result.code == 1000) {
                        // isRead is set only when the HTTP status is 200 and the body code is
                        // 1000; any other reply leaves it false and the result code stays 0.
                        isRead = true;
                        if (mContext != null) {
                            getBubbleCounts(mContext);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                hideProgressDialog();
                if (error != null) {
                    Log.w("EarlyWarningMsgDetail", "readWarningMsg failed: " + error.getMessage(), error);
                }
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
     * Refreshes the stored badge counts after a read so other screens can show the lower numbers.
     */
    public void getBubbleCounts(Context context) {
        if (msgRequests == null) {
            msgRequests = new MsgRequest(context);
        }
        msgRequests.getBuddleCount(BuddleCount.class, new OkHttpCallback<BuddleCount>() {
            @Override
            public void onResponse(HttpResponse<BuddleCount> response) {
                // The four badge counts are overwritten together, and only after checkCode, HTTP
                // 200 and body code 1000 all pass. A failed call keeps the previously stored
                // counts.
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

}
