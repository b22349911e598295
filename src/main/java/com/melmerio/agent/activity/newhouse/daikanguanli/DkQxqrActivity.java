/*
 * Confirms a record: the user picks a date, picks a reception agent on a second screen and may add
 * a remark, then all of this is submitted with the record id through NewHouseRequest.sqr. init
 * reads the "id" and "cid" intent extras. cid is only forwarded to DkSearchAcrActivity, whose
 * result fills agentid and the acjdr label in onActivityResult. The date picker callback stores
 * the chosen day in time. Submit needs both agentid and time. A reply with HTTP 200 and result
 * code 1000 returns result code 1 and closes the screen.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class DkQxqrActivity extends BaseActivity {
    @ViewInject(R.id.sjdksj)
    private TextView sjdksj;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.acjdr)
    private TextView acjdr;
    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.remark)
    private EditText remark;
    /**
     * Id of the record being confirmed, read from the "id" extra and passed as the first argument
     * of sqr.
     */
    private String id;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nh_dkqxqr);
    }
    /**
     * Stays null until the picker screen returns a choice, and submit is refused while it is
     * empty.
     */
    private String agentid;//案场id
    /**
     * The picked day as yyyy-MM-dd text, or null before a pick; submit is refused while it is
     * empty.
     */
    private String time;
    private NewHouseRequest newHouseRequest;
    @Override
    public void init() {
        super.init();
        setTitleText("带看确认");
        id=getIntent().getStringExtra("id");
        // cid is not sent with sqr; it only tells the picker screen which agents to list.
        cid=getIntent().getStringExtra("cid");
        newHouseRequest=new NewHouseRequest(mContext);
    }
    private String cid;
    @Override
    public void registerEvents() {
        super.registerEvents();
        sjdksj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(sjdksj);
            }
        });
        acjdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DkQxqrActivity.this,DkSearchAcrActivity.class);
                intent.putExtra("cid",cid);
                // Request code 1 is what onActivityResult matches before it reads the returned
                // extras.
                startActivityForResult(intent,1);
            }
        });
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the current length, e.g. 12 characters gives "12/60" and
                // cleared text gives "0/60"; nothing here limits the input.
                if(!TextUtils.isEmpty(s.toString())){
                    bznum.setText(s.length()+"/60");
                }else{
                    bznum.setText("0/60");
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agent is checked before the date, so with both missing only the agent toast
                // appears.
                if(TextUtils.isEmpty(agentid)){
                    AlertToast("请选择案场接待人");
                    return;
                }
                if(TextUtils.isEmpty(time)){
                    AlertToast("请选择实际带看时间");
                    return;
                }
                qr();

            }
        });
    }

    private void qr() {
        showProgressDialog();
        // The remark is optional and is sent as typed, including an empty string.
        String re=remark.getText().toString();
        newHouseRequest.sqr(id, re, agentid, time, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // A non-200 status only hides the dialog with no message; a 200 always shows the
                // server's message, but only code 1000 closes the screen.
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        // Result code 1 lets the opening screen tell a successful confirm from a
                        // back press.
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Reached on transport errors, not on error replies from the server.
                AlertToast("提交失败，请检查网络后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so backing out of the picker leaves the earlier agentid and
        // label unchanged.
        if(requestCode==1&&resultCode==1&&data!=null){
            agentid=data.getStringExtra("id");
            acjdr.setText(data.getStringExtra("name"));
        }
    }

    private void showTimePicker(View v) {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only sjdksj is handled, so a pick made for any other view is ignored.
                        switch (v.getId()) {
                            case R.id.sjdksj:
                                // Only the day is kept; the time of day in millseconds is dropped
                                // by the pattern.
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                sjdksj.setText(text);
                                time=text;
                                break;
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择日期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // The dialog opens at the current time each time, not at the last chosen day.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

}
