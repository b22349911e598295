/*
 * Collects the details needed to start a transfer for one bargain and warrant, then submits them.
 * init reads the ids and preset values from the launching intent into one WarrantWsParam, sets the
 * start date to today and fetches the dropdown options. registerEvents then wires pickers that
 * write their choices back into that same object. The start button validates the object, asks for
 * confirmation and posts it. When the server returns its success code, the screen sets result 1
 * and closes. That param object is the shared state that every handler reads or updates.
 */
package com.melmerio.agent.activity.quanzheng;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.WarrantSettingBean;
import com.melmerio.agent.entity.WarrantWsParam;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarrantRequest;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class WarrantWsghActivity extends BaseActivity {
    @ViewInject(R.id.ghlx)
    private TextView ghlx;
    @ViewInject(R.id.yh)
    private TextView yh;
    @ViewInject(R.id.jrjg)
    private TextView jrjg;
    @ViewInject(R.id.zh)
    private EditText zh;
    @ViewInject(R.id.blr)
    private TextView blr;
    @ViewInject(R.id.kssj)
    private TextView kssj;
    @ViewInject(R.id.start)
    private TextView start;

    private WarrantRequest warrantRequest;
    /**
     * Request body built up by init, the pickers and startGh. Every selection stores its value
     * here, while the labels only show display names.
     */
    private WarrantWsParam warrantWsParam;
    private String did;
    private String dname;
    private String type;
    private String typeid;
    private ValuePairSelectorDialog mSelectorDialog;
    private WarrantSettingBean warrantSettingBean;
    /**
     * Option lists for the selector dialog, filled by getOptions. mType and mJrjg stay null when
     * the server list is missing or empty; mBank stays null only when its list is missing.
     */
    private List<BaseObject> mBank;
    private List<BaseObject> mType;
    private List<BaseObject> mJrjg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrant_wsgh);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("完善过户信息");
        warrantRequest = new WarrantRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        warrantWsParam = new WarrantWsParam();
        // Missing int extras fall back to 0, so an absent bid becomes the string "0" rather than
        // an empty id.
        int bid = getIntent().getIntExtra("bid", 0);
        warrantWsParam.bargain_id = "" + bid;
        int wid = getIntent().getIntExtra("wid", 0);
        warrantWsParam.warrant_id = "" + wid;
        // The label shows the type name passed in while the param holds its id. Picking again from
        // ghlx replaces that id with the chosen option's alias.
        type = getIntent().getStringExtra("type");
        ghlx.setText(type);
        typeid = getIntent().getStringExtra("typeid");
        warrantWsParam.transfer_type_id = typeid;
        dname = getIntent().getStringExtra("dname");
        blr.setText(dname);
        did = getIntent().getStringExtra("did");
        warrantWsParam.deal_id = did;
        // Today's date fills both the label and start_at, so start_at is already set before the
        // user opens the picker.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        kssj.setText(formatter.format(curDate));
        warrantWsParam.start_at = formatter.format(curDate);
        // Options load asynchronously, so the selector lists stay null until the response arrives.
        getOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used by the blr click and a non-null intent are checked; the
        // result code is ignored. A returned intent without agent_id sets deal_id to null, which
        // checkinput then rejects.
        if (requestCode == 66 && data != null) {
            String name = data.getStringExtra("name");
            blr.setText(name);
            warrantWsParam.deal_id = data.getStringExtra("agent_id");
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        kssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(kssj);
            }
        });
        blr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WarrantWsghActivity.this, SelectHouseOrgActivity.class).putExtra("from", "办理人"), 66);
            }
        });
        // One listener serves all three selectors. It takes the first selected value, copies its
        // name to the tapped label and its alias to the param field matching the view id. An empty
        // selection changes nothing, and a view with any other id only gets its text updated.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> values, View v, int mode) {
                if (values.size() == 0)
                    return;
                if (v instanceof TextView) {
                    ((TextView) v).setText(values.get(0).name);
                }
                switch (v.getId()) {
                    case R.id.ghlx:
                        warrantWsParam.transfer_type_id = values.get(0).alias;
                        break;
                    case R.id.yh:
                        warrantWsParam.bank_name = values.get(0).alias;
                        break;
                    case R.id.jrjg:
                        warrantWsParam.financial_institution = values.get(0).alias;
                        break;
                }
            }
        });
        ghlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("过户类型", mType, ghlx);
            }
        });

        yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("银行类型", mBank, yh);
            }
        });
        jrjg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jrjg opens only after getOptions has built a non-empty institution list.
                if (mJrjg != null)
                    showSelectorDialog("金融机构", mJrjg, jrjg);
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog appears only after checkinput passes, and startGh runs
                // only from its positive button.
                if (checkinput()) {
                    showDialog("是否开启当前权证过户？", "开启后将自动进入过户流程，如有问题可终止客户", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startGh();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 检测信息是否填写完整
     */
    private boolean checkinput() {
        // Checks run in this order and stop at the first gap, so only one toast appears at a time.
        // Bank, institution and the zh text are not required.
        if (TextUtils.isEmpty(warrantWsParam.transfer_type_id)) {
            AlertToast("请选择过户类型");
            return false;
        } else if (TextUtils.isEmpty(warrantWsParam.deal_id)) {
            AlertToast("请选择办理人");
            return false;
        } else if (TextUtils.isEmpty(warrantWsParam.start_at)) {
            AlertToast("请选择开始时间");
            return false;
        }
        return true;
    }


    /**
     * 发起过户部分
     */
    private void startGh() {
        showProgressDialog();
        // zh is read once at submit time rather than on each edit, and it may be sent as an empty
        // string.
        warrantWsParam.subbranch = zh.getText().toString();
        warrantRequest.wsWarrant(warrantWsParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is toasted for any HTTP 200. The screen closes with result 1
                // only when the body code is 1000. Other HTTP statuses just hide the progress
                // dialog.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it exactly matches the
                // network-unavailable text; any other failure gets the generic start-failed
                // message.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "开启过户失败");
            }
        });
    }


    /**
     * 根据类型展示选择框
     *
     * @param title    标题
     * @param list     选项集合
     * @param textView 目标文本
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View textView) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        // onSelect branches on the id of the view it receives, so the view passed here decides
        // which param field a selection fills.
        mSelectorDialog.setOptionData(list, textView);
    }

    /**
     * 获取选项
     */
    private void getOptions() {
        // Re-creates the request helper if init's copy is missing, so this call works no matter
        // how the field was left.
        if (warrantRequest == null) {
            warrantRequest = new WarrantRequest(mContext);
        }
        showProgressDialog();
        warrantRequest.getDropDownSetting(WarrantSettingBean.class, new OkHttpCallback<WarrantSettingBean>() {
            @Override
            public void onResponse(HttpResponse<WarrantSettingBean> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    warrantSettingBean = response.result;
                    // Each transfer type is built from its index, name and id. Bank and
                    // institution entries pass the same string as both the second and third
                    // arguments.
                    if (warrantSettingBean.getTransfer_type() != null) {
                        for (int i = 0; i < warrantSettingBean.getTransfer_type().size(); i++) {
                            if (mType == null) {
                                mType = new ArrayList<>();
                            }
                            mType.add(new BaseObject(i, warrantSettingBean.getTransfer_type().get(i).getName(),
                                    warrantSettingBean.getTransfer_type().get(i).getId()));
                        }

                    }

                    // The bank list is created whenever the server sends one, even an empty one,
                    // unlike mType and mJrjg.
                    if (warrantSettingBean.getBank_name() != null) {
                        if (mBank == null) {
                            mBank = new ArrayList<>();
                        }
                        for (int i = 0; i < warrantSettingBean.getBank_name().size(); i++) {
                            mBank.add(new BaseObject(i, warrantSettingBean.getBank_name().get(i),
                                    warrantSettingBean.getBank_name().get(i)));
                        }
                    }

                    if (warrantSettingBean.financial_institution != null && warrantSettingBean.financial_institution.size() > 0) {
                        if (mJrjg == null) {
                            mJrjg = new ArrayList<>();
                        }
                        for (int i = 0; i < warrantSettingBean.financial_institution.size(); i++) {
                            mJrjg.add(new BaseObject(i, warrantSettingBean.financial_institution.get(i), warrantSettingBean.financial_institution.get(i)));
                        }
                    }
                } else {
                    // A non-200 response shows the HTTP status message and leaves all option lists
                    // untouched.
                    AlertToast(response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败");
            }
        });

    }

    /**
     * 展示日期选择框
     *
     * @param view 目标文本
     */
    private void showTimePicker(final View view) {
        // The picker allows dates from 70 years before now to 10 years after, and opens on the
        // current time.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.add(Calendar.YEAR, -70);
        Calendar tempCalendar1 = Calendar.getInstance();
        tempCalendar1.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String format = "";
                // Only kssj is handled. For any other view, format stays empty and the label is
                // set to an empty string.
                switch (view.getId()) {
                    case R.id.kssj:
                        // The chosen moment is stored as yyyy-MM-dd, dropping the time of day, in
                        // the same shape as the default set in init.
                        format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        warrantWsParam.start_at = format;
                        break;
                }
                ((TextView) view).setText(format);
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
                .setMinMillseconds(tempCalendar.getTimeInMillis())
                .setMaxMillseconds(tempCalendar1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }
}
