/*
 * Collects an appointment for a house and sends it to the server. The house id, uuid, type and
 * display name arrive in a "bundle" extra. The user picks a time from a wheel dialog and, when the
 * stored location config equals "zhongzhu", a photographer from another screen. Saving checks the
 * description and time, builds an AddSchedule holding one InviterableBean, and sends it with
 * myTxLocation through TrackRequest. The picked time stays in mTime and the photographer in
 * agent_id until save reads them. The screen closes only after an HTTP 200 reply.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.AddSchedule;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseAppointActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_houseuuid)
    TextView houseuuid;
    @ViewInject(R.id.time)
    TextView time;
    @ViewInject(R.id.save)
    Button save;
    @ViewInject(R.id.des)
    EditText des;
    @ViewInject(R.id.tv_textnumber)
    TextView textNumber;
    @ViewInject(R.id.cameraman)
    TextView cameraman;
    @ViewInject(R.id.followtype)
    TextView followtype;
    @ViewInject(R.id.ll_time)
    LinearLayout ll_time;
    @ViewInject(R.id.ll_cameraman)
    LinearLayout ll_cameraman;
    /**
     * Location config string read in init; only the value "zhongzhu" reveals the photographer row.
     */
    private String location;
    private SimpleDateFormat sdf, sdf2;
    private TrackRequest mTrackRequest;
    private String mHouseUuid;
    /**
     * Due time in yyyy-MM-dd HH:mm:ss form, written by selectTime; it stays null until a time is
     * picked, and save refuses to send while it is empty.
     */
    private String mTime;
    /**
     * Photographer id returned by the picker screen; it starts empty, so photographer_id is sent
     * as an empty string when nobody was chosen or the row is hidden.
     */
    private String agent_id="";
    private String houseID;
    private String type;
    private String typeName;
    private String descrption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishappoint);
        // Any exception from getTxLocation is only printed, so the screen still opens.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        super.init();
        setTitleText("预约实勘");
        mTrackRequest = new TrackRequest(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);
       // For any other location the row keeps the visibility the layout gives it.
       if( TextUtils.equals(location,"zhongzhu")){
           ll_cameraman.setVisibility(View.VISIBLE);
       }
        // Callers must pass a Bundle under "bundle"; every house field below is read from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        houseID = bundle.getString("houseId");
        type = bundle.getString("type");
        typeName = bundle.getString("name");
        followtype.setText(typeName);
        mHouseUuid = bundle.getString("houseUuid");
        houseuuid.setText(mHouseUuid);
    }

    @Override
    public void registerEvents() {
        ll_time.setOnClickListener(this);
        ll_cameraman.setOnClickListener(this);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed only while the text is at most 300 chars, e.g. 120
                // chars shows "120/300".
                if (s.length() <= 300) {
                    textNumber.setText(s.length() + "/300");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_cameraman:
                // Request code 1 is matched in onActivityResult, which reads back the name and
                // agent_id.
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from","摄影师"),1);
                break;
            case R.id.ll_time:
                selectTime();
                break;
            case R.id.save:
                // The text is trimmed first, so whitespace alone counts as empty. The description
                // check runs before the time check, so with both missing only the content toast
                // appears.
                descrption = des.getText().toString().trim();
                if (descrption.length()==0) {
                    AlertToast("内容不能为空");
                } else if (TextUtils.isEmpty(mTime)) {
                    AlertToast("请选择预约时间");
                }else {
                    AddSchedule schedule = new AddSchedule();
                    // The house id and due time go both into the single invitee entry and into
                    // source_id and due_at of the schedule itself.
                    AddSchedule.InviterableBean bean = new AddSchedule.InviterableBean(houseID,mTime);
                    List<AddSchedule.InviterableBean> list = new ArrayList<>();
                    list.add(bean);
                    schedule.type=type;
                    schedule.description=descrption;
                    schedule.sponsor="sources";
                    schedule.due_at=mTime;
                    schedule.source_id=houseID;
                    schedule.source_uuid=mHouseUuid;
                    schedule.photographer_id=agent_id;
                    LogUtil.d("appointlog",new Gson().toJson(schedule));
                    addHouseSchedule(schedule);
                }
                  break;
        }
    }

    private void addHouseSchedule(AddSchedule schedule){
        showProgressDialog();

        // The progress dialog shown above is hidden first in both callbacks before anything else
        // runs.
        mTrackRequest.addSchedule(schedule, myTxLocation,
                BaseEntity.class,new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) {
                        hideProgressDialog();
                        // checkCode is consulted before the status; when it returns false this
                        // callback does nothing more.
                        if (!OkHttpUtil.checkCode(response.result, HouseAppointActivity.this.mContext)) {
                            return;
                        }
                        // Only HTTP 200 closes the screen; any other status toasts the generic
                        // network error and logs the code and message.
                        if (response.response.code() == 200) {
                            AlertToast("预约成功");
                            finish();
                        } else {
                            AlertToast(getString(R.string.network_error));
                            LogUtil.d("appointlog","onError:"+response.response.code()+response.response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        LogUtil.d("appointlog","onFailure:"+e.getMessage());
                        // The exception text is shown only when it equals this exact message; any
                        // other failure shows the network_error resource.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage()
                                :getString(R.string.network_error));
                    }
                });
    }

    private void selectTime() {
        // Both formatters use the same pattern, so mTime and the displayed text match exactly.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The wheel spans from now to now plus 315360000000 ms, which is 3650 days (315360000000 /
        // 86400000), starts at the current moment and shows year through minute.
        TimePickerDialog timer = new TimePickerDialog.Builder().
                setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime = sdf.format(new Date(millseconds));
                        time.setText(sdf2.format(new Date(millseconds)));
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build();

        timer.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Sets the alpha of the whole window; poponDismissListener passes 1f, fully opaque, when a
     * popup closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent leaves the earlier photographer in place.
        if (data == null) {
            return;
        }
        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1:
                String names = data.getStringExtra("name");
                // If the extra is absent, getStringExtra yields null, and agent_id is overwritten
                // with that null.
                agent_id=data.getStringExtra("agent_id");
                cameraman.setText(names);
                break;
        }
    }
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
