/*
 * Creates a reminder attached to either a house source or a client. init reads a "bundle" extra:
 * tag "1" takes the house id and uuid, and any other tag takes an int client id and the client
 * uuid. The reminder agent defaults to the logged-in user. Saving validates the person, time and
 * content labels, fills remindBean's sponsor fields and type "TX", and posts it through
 * TrackRequest; on success a dialog appears whose confirm button closes the screen. The time
 * picker and the person picker (request code 1) write into both the labels and remindBean.
 */
package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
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
import com.melmerio.agent.activity.SelectHouseRemindActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.RemindBean;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PicDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseRemindActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.save)
    Button save;
    @ViewInject(R.id.time)
    TextView mtime;
    @ViewInject(R.id.des)
    EditText des;
    @ViewInject(R.id.tv_textnumber)
    TextView textNumber;
    @ViewInject(R.id.ll_person)
    LinearLayout ll_person;
    @ViewInject(R.id.ll_time)
    LinearLayout ll_time;
    @ViewInject(R.id.tv_remindperson)
    TextView tv_remindperson;

    private DateTimePickerDialog dateTimePickerDialog;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;
    private String descrption;
    private UserInfo userInfo;
    private String mTime;
    private String location;
    /**
     * Built up step by step: agentId in init, remind_date in the time picker, agentId again after
     * a person pick, and the content and sponsor fields on save.
     */
    RemindBean remindBean;
    private String uuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houseremind);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("创建提醒");
        remindBean = new RemindBean();
        mTrackRequest = new TrackRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        tv_remindperson.setText(userInfo.getName());
        remindBean.agentId = userInfo.getId() + "";
        location = PreferenceUtils.readStrConfig("location", mContext);

        // init requires the intent to carry this bundle, since getString is called on it directly.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        tag = bundle.getString("tag");


        if (TextUtils.equals(tag, "1")) {
            id = bundle.getString("houseId");
            typeName = "source";
            uuId = bundle.getString("houseUuid");
        } else {
            // The client id arrives as an int and is stored as a string; if it is missing,
            // Bundle's default makes it "0".
            id = bundle.getInt("clientId") + "";
            typeName = "client";
            uuId = bundle.getString("clientUuid");
        }

        type = bundle.getString("type");
        lists = bundle.getParcelableArrayList("agent");

    }

    private String tag;
    private String type;
    private String typeName;
    private String id;
    private ArrayList<? extends Map<String, String>> lists;

    @Override
    public void registerEvents() {
        ll_time.setOnClickListener(this);
        ll_person.setOnClickListener(this);
        save.setOnClickListener(this);
        // back comes from BaseActivity, and its clicks reach the R.id.back case of onClick, which
        // finishes the screen.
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

            }
        });
    }

    /**
     * Holds the last agent returned by the person picker. It stays empty until a pick arrives.
     */
    private String agent_id = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.save:
                descrption = des.getText().toString().trim();
                // This reads the label, which init already fills with the user's name, so it fails
                // only when that name is empty or a pick cleared it.
                if (tv_remindperson.getText().toString().trim().length() == 0) {
                    AlertToast("请选择提醒人");
                    return;
                }
                // The label and remind_date are set together in selectTime2, so a non-empty label
                // means a date is present.
                if (TextUtils.isEmpty(mtime.getText().toString().trim())) {
                    AlertToast("请选择提醒时间");
                    return;
                }
                if (descrption.length() == 0) {
                    AlertToast("提醒内容不能为空");
                    return;
                }
                remindBean.content = descrption;

                // Same tag test as in init: "1" posts the reminder under "sources" with the house
                // id and uuid, and any other tag posts it under "clients".
                if (TextUtils.equals("1", tag)) {
                    remindBean.sponsor = "sources";
                    remindBean.source_id = id;
                    remindBean.source_uuid = uuId;
                } else {
                    remindBean.sponsor = "clients";
                    remindBean.client_id = id;
                    remindBean.client_uuid = uuId;
                }
                remindBean.type = "TX";
                addHouseSchedule(remindBean);
                break;
            case R.id.ll_person:
                // Passes the record id and its type ("source" or "client") to the picker. The
                // result returns under request code 1.
                startActivityForResult(new Intent(mContext, SelectHouseRemindActivity.class).putExtra("from", "提醒人").putExtra("id", id).putExtra("typename", typeName), 1);
                break;
            case R.id.ll_time:
                selectTime2();
                break;
        }
    }

    private TrackRequest mTrackRequest;

    private void addHouseSchedule(RemindBean remindBean) {
        showProgressDialog();
        mTrackRequest.addScheduleRemind(remindBean, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // checkCode runs before the HTTP status is looked at. When it fails, the method
                // returns after the progress dialog has already been hidden.
                if (!OkHttpUtil.checkCode(response.result, mContext))
                    return;
                // Only HTTP 200 shows the confirm dialog. Any other status shows the generic
                // network error and logs the code with its message.
                if (response.response.code() == 200) {
                    PicDialog.Builder builder = new PicDialog.Builder(mContext);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            finish();
                        }
                    });
                    builder.create().show();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("remind", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.d("remind", "onFailure:" + e.getMessage());
                // The exception text is shown as-is only when it equals this exact message. Any
                // other failure shows the generic network_error string.
                AlertToast(("网络不可用,请检查网络".equals(e.getMessage())) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 选择时间2
     */
    private void selectTime2() {
        dateTimePickerDialog = new DateTimePickerDialog(this);
        dateTimePickerDialog.setTitle("选择时间");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerDialog.OnSelectListener() {

            @Override
            public void onSelect(Date date) {
                // Minute precision: seconds are dropped. The same formatted text goes to the label
                // and to remind_date, so both always match.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String dataTiem = simpleDateFormat.format(date);
                mtime.setText(dataTiem);
                remindBean.remind_date = dataTiem;
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // alpha ranges from 0.0 (fully transparent) to 1.0 (opaque). Lower values dim the whole
        // window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // resultCode is not checked, so any returned data applies. A missing "name" or
                // "agent_id" extra reads as null and overwrites both the label and
                // remindBean.agentId.
                if (data != null) {
                    String str = data.getStringExtra("name");
                    agent_id = data.getStringExtra("agent_id");
                    tv_remindperson.setText(str);
                    remindBean.agentId = agent_id;
                }
                break;
        }
    }

    //移除popupWindow监听器
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
