/*
 * Shows a contact's name and phone number taken from the launching intent and records a follow-up
 * of type "CKDH" against a house source. The follow-up text is typed into the edit box or filled
 * in from one of three call-status radio buttons, and choosing a radio submits at once. commit
 * builds an AddFollow and sends it through TrackRequest together with myTxLocation, and an HTTP
 * 200 reply closes the screen. While config is set and trace is 0, the back button is refused with
 * a prompt to enter a follow-up.
 */
package com.melmerio.agent.activity.house;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.SlideBackLayout;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SeeHouseMoblieActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.name)
    TextView nameTxt;
    @ViewInject(R.id.mobile)
    TextView mobileTxt;
    @ViewInject(R.id.trace_layout)
    LinearLayout traceLayout;
    @ViewInject(R.id.number)
    TextView numberTxt;
    @ViewInject(R.id.time)
    TextView timeTxt;
    @ViewInject(R.id.trace_content)
    EditText traceContentEdt;
    @ViewInject(R.id.submit)
    Button submitBtn;
    @ViewInject(R.id.call_status_radios)
    RadioGroup callStatusRadios;
    @ViewInject(R.id.invalid_radio)
    RadioButton invalidRadio;
    @ViewInject(R.id.fail_radio)
    RadioButton failRadio;
    @ViewInject(R.id.wrong_radio)
    RadioButton wrongRadio;

    /**
     * Id of the house source read from the intent, sent as the follow-up's trackable_id.
     */
    private String houseId;

    /**
     * Together with trace == 0, makes onBackPressed refuse to leave and show a prompt instead.
     */
    private boolean config;
    /**
     * 0 shows the follow-up form; any other value hides it and binds a SlideBackLayout. A missing
     * extra defaults to 0.
     */
    private int trace;
    /**
     * Captured once in init, so the time shown and the finished_at sent are when the screen
     * opened, not when the user submits.
     */
    private String traceTime;
    TrackRequest trackRequest;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                commit();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_house_moblie);
        // A failure here is only printed, so the screen still opens and commit later sends
        // whatever myTxLocation holds.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        setTitleText("查看电话");
        if (title != null) {
            title.requestFocus();
        }
        // Stays disabled until the text watcher sees non-blank text.
        submitBtn.setEnabled(false);
        config = getIntent().getBooleanExtra("config", false);
        trace = getIntent().getIntExtra("trace", 0);
        houseId = getIntent().getStringExtra("houseId");
        int times = getIntent().getIntExtra("times", 0);
        String name = getIntent().getStringExtra("name");
        String mobile = getIntent().getStringExtra("mobile");

        if (trace == 0) {
            traceLayout.setVisibility(View.VISIBLE);
        } else {
            traceLayout.setVisibility(View.GONE);
            SlideBackLayout slideBackLayout = new SlideBackLayout(mContext);
            slideBackLayout.bind();
        }

        nameTxt.setText(name);
        mobileTxt.setText(mobile);

        traceTime = DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
        timeTxt.setText(traceTime);
        numberTxt.setText(String.valueOf(times));

        trackRequest = new TrackRequest(mContext);

    }
    @Override
    public void registerEvents() {
        super.registerEvents();

        back.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        callStatusRadios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio copies its own label into the edit box, which also fires the text
                // watcher and enables submit. commit then runs straight away; an unmatched id
                // leaves the text as it was and still submits.
                switch (checkedId) {
                    case R.id.invalid_radio:
                        traceContentEdt.setText(invalidRadio.getText());
                        break;
                    case R.id.fail_radio:
                        traceContentEdt.setText(failRadio.getText());
                        break;
                    case R.id.wrong_radio:
                        traceContentEdt.setText(wrongRadio.getText());
                        break;
                }
                // 选中通话状态后直接提交跟进
                commit();
            }
        });

        traceContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace alone keeps the button grey and disabled,
                // while commit itself only rejects a zero-length string.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundResource(R.drawable.bg_gray);
                } else {
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundResource(R.drawable.bg_green);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Example: config true and trace 0 gives a toast and the screen stays; config false or
        // trace 1 goes back normally.
        if (config && trace == 0) {
            AlertToast("请录入跟进");
        } else {
            super.onBackPressed();
        }
    }

    private void commit() {
        showProgressDialog();
        // Read untrimmed; a radio-triggered submit carries that radio's label as its description.
        String comment = traceContentEdt.getText().toString();
        if (comment.length() == 0) {
            AlertToast("请输入跟进内容");
            return;
        }
        AddFollow follow = new AddFollow();
        follow.type = "CKDH";
        follow.trackable_type = "sources";
        follow.trackable_id = houseId;
        follow.inviterable_type = "clients";
        // No invited client id is attached; only the house source is linked.
        follow.inviterable_id = null;
        follow.description = comment;
        follow.finished_at = traceTime;

        // Both callbacks hide the progress dialog before anything else.
        trackRequest.addFollow(follow, myTxLocation, GjEntity.class, new OkHttpCallback<GjEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<GjEntity> trackEntityHttpResponse) {
                hideProgressDialog();
                // When checkCode rejects the result, handling stops here with no toast from this
                // method.
                if (!OkHttpUtil.checkCode(trackEntityHttpResponse.result, mContext))
                    return;
                // Only status 200 counts as success; finish() closes the screen directly, so the
                // onBackPressed guard does not apply.
                if (trackEntityHttpResponse.response.code() == 200) {
                    AlertToast("提交跟进成功");
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }
        });

    }
}
