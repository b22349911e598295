/*
 * Adds an extra commission share to a bargain. The user picks a person through
 * SelectHouseOrgActivity, picks a reason from a list loaded from the server, and types either a
 * percentage or an amount. Two text watchers turn either value into the other against the base
 * amount in the "d1" extra, and the isfirst and isSecond flags stop each programmatic write from
 * echoing back. Saving checks the form, copies the fields into an XaYjfcParam and posts it with
 * the "id" extra. A server code of 1000 returns result 1 to the caller and closes the screen.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.AssignersBean;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.XaYjfcParam;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class AddBargainOtfcActivity extends BaseActivity {

    @ViewInject(R.id.fcry)
    private TextView fcry;
    @ViewInject(R.id.fcyy)
    private TextView fcyy;
    @ViewInject(R.id.efcbl)
    private EditText efcbl;
    @ViewInject(R.id.linefcbl)
    private LinearLayout linefcbl;
    @ViewInject(R.id.efcyj)
    private EditText efcyj;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.save)
    private TextView save;
    /**
     * Base amount that the percentages apply to. It comes from the "d1" extra and is 0.00 if
     * absent; both watchers convert against it.
     */
    private double otherMoney;
    /**
     * Always writes two decimals with US symbols, so derived text uses '.', the separator that the
     * watchers parse and check. For example, 2500 is written as "2500.00".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    private String id;
    private XaYjfcParam xaYjfcParam;
    private List<String> orgIds = new ArrayList<String>();
    private String orgname, name, agentid;
    private OptionsDialog mOptionsDialog;
    private AssignersBean assignersBean;
    /**
     * Set by the ratio watcher just before it writes the commission field, so the commission
     * watcher skips one reverse calculation and clears the flag.
     */
    private boolean isfirst = false;
    /**
     * Set by the commission watcher just before it writes the ratio field, so the ratio watcher
     * skips one recalculation and clears the flag.
     */
    private boolean isSecond = false;
    private BarginRequest barginRequest;
    /**
     * Reason labels filled by getRequireOptions. If that request fails, the list stays empty and
     * the reason dialog offers nothing.
     */
    private List<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fcyj);

    }

    @Override
    public void init() {
        super.init();
        setTitleText("添加其他比例");
        id = getIntent().getStringExtra("id");
        xaYjfcParam = new XaYjfcParam();
        assignersBean = new AssignersBean();
        mOptionsDialog = new OptionsDialog(mContext);
        otherMoney = getIntent().getDoubleExtra("d1", 0.00);
        // Also creates barginRequest, which xaYjfc uses, so saving depends on this call having
        // run.
        getRequireOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only result code 1 carries a selection. Any other result keeps the earlier
                // person and organisation.
                if (resultCode == 1) {
                    agentid = data.getStringExtra("agent_id");
                    xaYjfcParam.agent_id = agentid;
                    orgIds.clear();
                    orgIds.addAll(data.getStringArrayListExtra("org_id"));
                    orgname = data.getStringExtra("orgname");
                    name = data.getStringExtra("name");
                    fcry.setText(name);
                    assignersBean.agent_id = agentid;
                    // Only the first selected organisation is kept. An empty list clears the
                    // organisation in both objects.
                    if (orgIds.size() > 0) {
                        assignersBean.org_id = orgIds.get(0);
                        xaYjfcParam.org_id = orgIds.get(0);
                    } else {
                        assignersBean.org_id = null;
                        xaYjfcParam.org_id = null;
                    }
                    assignersBean.org_name = orgname;
                    assignersBean.agent_name = name;
                }
                break;

        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fcry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "业绩比例分佣"), 101);
            }
        });
        fcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("分成原因");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, v);
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> values, View view, int pos) {
                if (view instanceof TextView) {
                    if (values.size() == 1) {
                        String value = "";
                        for (String s : values) {
                            value += s;
                        }
                        ((TextView) view).setText(value);
                        assignersBean.category = values.get(0);
                    }
                }
            }
        });
        efcbl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // An empty field is ignored, so clearing the ratio leaves the commission as it
                // was.
                if (TextUtils.isEmpty(temp)) return;
                // isSecond means the commission watcher wrote this text. Recalculating here would
                // rewrite the commission, so the flag is consumed instead.
                if (!isSecond) {
                    isfirst = true;
                    // 删除“.”后面超过2位后的数据
                    if (temp.indexOf(".") >= 0) {
                        // A leading dot gets a zero in front, so ".5" becomes "0.5". The edit
                        // fires this watcher again, which then computes with the corrected text.
                        if (temp.startsWith(".") && temp.indexOf(".") == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // Drops a leading zero when the dot does not follow it directly, so "05.1"
                        // becomes "5.1".
                        if (temp.startsWith("0") && temp.length() > 1) {
                            if (!(temp.indexOf(".") == 1) && !(temp.indexOf(".") == -1)) {
                                s.delete(0, 1);
                                return;
                            }
                        }
                        // Trims the third decimal. For "1.234", 5 - 1 - 1 = 3 > 2, so the
                        // character at index 4 is deleted, leaving "1.23".
                        if (temp.length() - 1 - temp.indexOf(".") > 2) {
                            s.delete(temp.indexOf(".") + 3, temp.indexOf(".") + 4);
                            return;
                        }
                    }
                    // With otherMoney 20000, a ratio of "12.5" gives 12.5 / 100 * 20000 = 2500,
                    // shown as "2500.00".
                    double format = Double.parseDouble(temp) / 100 * otherMoney;
                    efcyj.setText("" + fnum.format(format));
                } else {
                    isSecond = false;
                }
            }
        });

        efcyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (TextUtils.isEmpty(temp)) return;
                // isfirst means the ratio watcher just wrote this value, so the reverse
                // calculation is skipped once.
                if (!isfirst) {
                    if (temp.startsWith(".")) {
                        s.insert(0, "0");
                        return;
                    }
                    // For a commission of "3000" with otherMoney 20000, this gives 3000 / 20000 *
                    // 100 = 15, written as "15.00". isSecond is raised before the write so the
                    // ratio watcher leaves the commission untouched.
                    double format = Double.parseDouble(s.toString()) / otherMoney * 100;
                    isSecond = true;
                    efcbl.setText(fnum.format(format));
                } else {
                    isfirst = false;
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    xaYjfc();
                }

            }
        });

    }

    private void xaYjfc() {
        showProgressDialog();
        xaYjfcParam.category = fcyy.getText().toString();
        xaYjfcParam.ratio = efcbl.getText().toString();
        xaYjfcParam.commission = efcyj.getText().toString();
        xaYjfcParam.note = bz.getText().toString();
        xaYjfcParam.is_joined_assign = false;
        barginRequest.xaYjfc(id, xaYjfcParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Any HTTP 200 shows the server message. Only a body code of 1000 counts as saved,
                // which returns result 1 and closes the screen.
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it matches the network-unavailable
                // text. Any other failure shows a generic save-failed toast.
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "保存失败";
                AlertToast(msg);
            }
        });
    }


    /**
     * Checks person, reason and commission in that order and toasts the first one that is empty.
     * The ratio itself is not required.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(fcry.getText().toString())) {
            AlertToast("请选择分成人员");
            return false;
        }
        if (TextUtils.isEmpty(fcyy.getText().toString())) {
            AlertToast("请选择分成原因");
            return false;
        }
        if (TextUtils.isEmpty(efcyj.getText().toString())) {
            AlertToast("请填写分成业绩");
            return false;
        }
        return true;
    }

    private void getRequireOptions() {
        showProgressDialog();
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> httpResponse) {
                hideProgressDialog();
                // On HTTP 200 the list is replaced by other_commission_reasons. Any other status
                // only shows a load-failed toast and keeps the old list.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse != null && httpResponse.result != null) {
                        types.clear();
                        types.addAll(httpResponse.result.other_commission_reasons);

                    }
                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                AlertToast(msg);
            }
        });
    }


}
