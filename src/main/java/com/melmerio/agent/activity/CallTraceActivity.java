/*
 * Collects a note about a finished call and either submits it as a follow-up record or cancels the
 * call, both through network requests. init reads the launch bundle into fields, and commit later
 * copies them into a CallTrace. The follow-up type starts from whether a trace id was passed, and
 * the options dialog can change it. Both requests set result 3 when xfc was passed, else 1, and
 * close the screen on success, while hasCall blocks the back key until then. A draft note is kept
 * under the preference key msg_bldh_gj: the collapse button writes it and successful requests
 * clear it.
 */
package com.melmerio.agent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.ActivityCalltrackBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallTrace;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 通话纪要
 */
public class CallTraceActivity extends BaseActivity {

    private ActivityCalltrackBinding binding;
    public TextView title;
    public ImageView back;
    public TextView right;
    /**
     * Minute precision, e.g. 2024-01-05 09:30; used only to fill nowTime for display.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String description;
    private String nowTime;
    private String type;
    private String toable_type;
    private String toable_id;
    private String orderId;
    private String traceType;// 区分跟进类型：（DH）电话跟进，（DKHF）带客回访，（HFGJ）回访跟进
    private String traceid;//带客回访时才有，原始跟进ID
    private String callId;
    private boolean typeb;//判断是否显示img并允许选择跟进方式
    private TrackRequest trackRequest;
    private OptionsDialog mOptionsDialog;
    private CallRequest mCallRequest;
    private boolean ifnew;
    private String index;//非空时显示收起页面按钮
    private String xfc;
    /**
     * Starts true so back is blocked from launch; a successful commit sets it false, a cancel
     * copies the server's exists flag into it, and a failed cancel sets it back to true.
     */
    private boolean hasCall = true;//为true时拦截返回键
    /**
     * setOptionsValues compares the first selected entry against these exact labels to pick
     * traceType.
     */
    private List<String> strTypes = new ArrayList<String>();
    private String no_show_type;//非空时隐藏跟进方式选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalltrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
        // Location errors are only printed, so the screen still opens; commit sends myTxLocation
        // with the trace.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        right = (TextView) findViewById(R.id.right);
        if (title != null)
            title.setText("完善通话内容");
        strTypes.clear();
        strTypes.add("电话跟进");
        strTypes.add("回访跟进");
        mOptionsDialog = new OptionsDialog(mContext);
        // Launchers must pass a "bundle" extra, since every following read dereferences it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        traceid = bundle.getString("traceid");
        typeb = bundle.getBoolean("typeb");
        ifnew = bundle.getBoolean("ifnew");
        index = bundle.getString("index");
        xfc = bundle.getString("xfc");
        // The preset text in des is only applied when xfc is non-empty.
        if (!TextUtils.isEmpty(xfc)) {
            String des = bundle.getString("des");
            if (!TextUtils.isEmpty(des))
                binding.note.setText(des);
        }
        if (!TextUtils.isEmpty(index)) {
            right.setVisibility(View.VISIBLE);
            right.setText("收起页面");
        }
        // A trace id means a revisit of an earlier trace: the type is fixed to DKHF and the
        // chooser icon is hidden. Otherwise the type is DH and the icon shows only when typeb is
        // set.
        if (!TextUtils.isEmpty(traceid)) {
            binding.img.setVisibility(View.GONE);
            binding.followtype.setText("回访跟进");
            traceType = "DKHF";
        } else {
            traceType = "DH";
            if (typeb) {
                binding.img.setVisibility(View.VISIBLE);
            } else {
                binding.img.setVisibility(View.GONE);
            }
        }
        toable_type = bundle.getString("toable_type");
        type = bundle.getString("type");
        toable_id = bundle.getString("toable_id");
        orderId = bundle.getString("orderId");
        callId = bundle.getString("callId");
        no_show_type = bundle.getString("no_show_type");
        if (!TextUtils.isEmpty(no_show_type))
            binding.llType.setVisibility(View.GONE);
        // The timestamp is shown on screen but is not copied into the CallTrace.
        nowTime = sdf.format(new Date());
        binding.followtime.setText(nowTime);
        trackRequest = new TrackRequest(mContext);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.noPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCancel();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.followtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same condition as the icon being visible, so the dialog only opens when a choice
                // is offered.
                if (typeb && TextUtils.isEmpty(traceid))
                    showOptionsDialog(binding.followtype);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note writes an empty string, so an older draft is overwritten rather
                // than kept. Result code 2 tells the caller the page was collapsed, not completed.
                String note = binding.note.getText().toString().trim();
                if (!TextUtils.isEmpty(note)) {
                    PreferenceUtils.writeStrConfig("msg_bldh_gj", note, mContext);
                } else {
                    PreferenceUtils.writeStrConfig("msg_bldh_gj", "", mContext);
                }
                setResult(2);
                finish();
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int id) {
                // Selected entries are joined with a trailing space each, e.g. one pick gives the
                // label plus a space; an empty selection clears the text.
                if (view instanceof TextView) {
                    if (options.size() > 0) {
                        String opt = "";
                        for (String string : options) {
                            opt += string + " ";
                        }
                        ((TextView) view).setText(opt);
                    } else if (options.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    // Turns the selection into the traceType code sent by commit.
                    setOptionsValues(view, options);
                }
            }
        });
    }

    private void commit() {
        String note = binding.note.getText().toString().trim();
        // Length is checked after trimming, so a note of 5 characters padded with spaces is still
        // rejected by the 8-character minimum.
        if (note.length() == 0) {
            AlertToast("备注不能为空");
            return;
        } else if (note.length() < 8) {
            AlertToast("备注至少输入8个字");
            return;
        }
        description = note;
        // original_trace_id is null unless the screen was opened with a trace id, which matches
        // the DKHF case.
        CallTrace mCallTrace = new CallTrace();
        mCallTrace.toable_type = toable_type;
        mCallTrace.type = type;
        mCallTrace.toable_id = toable_id;
        mCallTrace.orderId = orderId;
        mCallTrace.callSid = callId;
        mCallTrace.description = description;
        mCallTrace.trace_type = traceType;
        mCallTrace.original_trace_id = traceid;
        mCallTrace.if_new = ifnew;
        showProgressDialog();
        trackRequest.callTrace(mCallTrace, myTxLocation, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                // checkCode returning false ends handling here; after that the HTTP status must be
                // 200 and the message must match before the screen closes.
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                    return;
                }
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(xfc))
                        setResult(3);
                    else
                        setResult(1);
                    // Success is recognised only by this exact server message; any other message
                    // is shown and the screen stays open with back still blocked.
                    if (httpResponse.result.message.equals("添加成功")) {
                        if (!TextUtils.isEmpty(PreferenceUtils.readStrConfig("msg_bldh_gj", mContext))) {
                            PreferenceUtils.writeStrConfig("msg_bldh_gj", "", mContext);
                        }
                        AlertToast("添加成功");
                        // Cleared before finish so onKeyDown no longer swallows the back key.
                        hasCall = false;
                        finish();
                    } else {
                        AlertToast(httpResponse.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it equals that exact offline message;
                // anything else shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void callCancel() {
        // The request object is created on the first cancel and reused afterwards.
        if (mCallRequest == null)
            mCallRequest = new CallRequest(mContext);
        showProgressDialog();
        mCallRequest.callCancel(callId, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (!TextUtils.isEmpty(xfc))
                        setResult(3);
                    else
                        setResult(1);
                    // exists true means the call is still present: the server message is shown and
                    // the screen stays; false closes it.
                    hasCall = httpResponse.result.exists;
                    if (!TextUtils.isEmpty(PreferenceUtils.readStrConfig("msg_bldh_gj", mContext))) {
                        PreferenceUtils.writeStrConfig("msg_bldh_gj", "", mContext);
                    }
                    if (hasCall)
                        AlertToast(httpResponse.result.message);
                    else
                        finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failed cancel keeps the back key blocked.
                hasCall = true;
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only while hasCall is true; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasCall) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the follow-type view is handled; a label other than the two known ones leaves traceType
     * as it was.
     */
    private void setOptionsValues(View view, List<String> options) {
        switch (view.getId()) {
            case R.id.followtype:
                if ("电话跟进".equals(options.get(0))){
                    traceType = "DH";
                }else if ("回访跟进".equals(options.get(0))){
                    traceType = "HFGJ";
                }
                break;
        }
    }

    private void showOptionsDialog(View view) {
        switch (view.getId()) {
            case R.id.followtype:
                mOptionsDialog.setTitle("请选择跟进方式");
                mOptionsDialog.setChoiceMode(2);
                // Passing the follow-type view here makes onSelect receive it, so the chosen text
                // is written back to that view.
                mOptionsDialog.setOptionData(strTypes, binding.followtype);
                break;
        }

    }
}
