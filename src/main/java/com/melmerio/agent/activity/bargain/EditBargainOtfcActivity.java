/*
 * Edits one commission split entry passed in as the AssignersBean "data" extra. Person, reason,
 * ratio, amount and note fields are filled from it, and the reason list is loaded from
 * other_commission_reasons. Tapping the person opens SelectHouseOrgActivity with request code 101,
 * and its result rewrites both assignersBean and the agent and org ids in xaYjfcParam. The ratio
 * and amount fields convert into each other against otherMoney from the "d1" extra, with the
 * isfirst and isSecond flags stopping one edit from bouncing back. Save checks four fields and
 * sends xaYjfcParam through xaYjfc; delete is hidden for joined entries. Both succeed on HTTP 200
 * with code 1000, then set result 1 and finish.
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
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改其他分成比例
 */
public class EditBargainOtfcActivity extends BaseActivity {

    @ViewInject(R.id.fcry)
    private TextView fcry;//人员
    @ViewInject(R.id.fcyy)
    private TextView fcyy;
    @ViewInject(R.id.efcbl)
    private EditText efcbl;
    @ViewInject(R.id.efcyj)
    private EditText efcyj;
    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.linefcbl)
    private LinearLayout linefcbl;

    private AssignersBean assignersBean;
    private BarginRequest barginRequest;
    private OptionsDialog mOptionsDialog;
    /**
     * Request body for save; its agent and org ids are seeded in init and replaced when a new
     * person is picked, and the remaining fields are copied from the views in xaYjfc.
     */
    private XaYjfcParam xaYjfcParam;
    /**
     * Conversion rule: amount = ratio / 100 × otherMoney; e.g. ratio 20 with base 5000 gives
     * amount 1000. Defaults to 0 when "d1" is missing.
     */
    private double otherMoney;//分成比例与分成业绩换算的基数
    /**
     * Two decimals with a dot separator and no grouping, whatever the device locale, so the text
     * it writes can be read back by Double.parseDouble; 1000 formats as "1000.00" and 0.5 as
     * "0.50".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * name, orgname and agentid are set only by onActivityResult; id comes from the Intent and is
     * the request id passed to xaYjfc.
     */
    private String id, name, orgname, agentid;
    /**
     * Only the first org id returned by the picker is used.
     */
    private List<String> orgIds = new ArrayList<>();
    /**
     * Set by the ratio watcher before it writes the amount; the amount watcher, which runs
     * synchronously inside that setText, sees it, clears it and skips converting back.
     */
    private boolean isfirst = false;
    /**
     * Mirror of isfirst: set by the amount watcher before it writes the ratio, then cleared by the
     * ratio watcher, which skips its own conversion.
     */
    private boolean isSecond = false;
    private List<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fcyj);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("编辑其他分成比例");
        id = getIntent().getStringExtra("id");
        xaYjfcParam = new XaYjfcParam();
        barginRequest = new BarginRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        // Read without a null check below, so the caller must always pass "data".
        assignersBean = (AssignersBean) getIntent().getSerializableExtra("data");
        otherMoney = getIntent().getDoubleExtra("d1", 0);
        // Builds "agent/org"; with only an org name the text starts with "/", and with neither it
        // stays empty, which later fails checkInput.
        String fcrystr = "";
        if (!TextUtils.isEmpty(assignersBean.agent_name)) {
            fcrystr += assignersBean.agent_name;
        }
        if (!TextUtils.isEmpty(assignersBean.org_name)) {
            fcrystr += "/" + assignersBean.org_name;
        }
        fcry.setText(fcrystr);
        fcyy.setText(assignersBean.category);
        efcbl.setText(assignersBean.ratio);
        efcyj.setText(assignersBean.commission);
        bz.setText(assignersBean.note);
        // Joined entries keep the right-hand button hidden, so they cannot be deleted from this
        // screen.
        if (assignersBean.is_joined) {
            right.setVisibility(View.GONE);
        } else {
            right.setText("删除");
            right.setVisibility(View.VISIBLE);
        }

        // Seeding the ids lets save work without picking a person again.
        xaYjfcParam.agent_id = assignersBean.agent_id + "";
        xaYjfcParam.org_id = assignersBean.org_id + "";
        getRequireOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 1 from the picker launched with request code 101 is applied; anything
        // else leaves the current person as is.
        if (requestCode == 101 && resultCode == 1) {
            agentid = data.getStringExtra("agent_id");
            xaYjfcParam.agent_id = agentid;
            orgIds.clear();
            orgIds.addAll(data.getStringArrayListExtra("org_id"));
            orgname = data.getStringExtra("orgname");
            name = data.getStringExtra("name");
            // After a pick the field shows just the name, not the "agent/org" form built in init.
            fcry.setText(name);
            LogUtil.d(TAG, "choose agentid=" + agentid + " orgname=" + orgname + " name=" + name);
            assignersBean.agent_id = agentid;
            // An empty org list clears the org id to null in both the bean and the request body.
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
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fcry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 101 is the one onActivityResult checks for.
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "业绩比例分佣"), 101);
            }
        });
        fcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOptionsDialog.setTitle("分成原因");
                mOptionsDialog.setChoiceMode(2);
                // The dialog is filled from types as loaded so far; before getRequireOptions
                // answers, that list is empty.
                mOptionsDialog.setOptionData(types, view);
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> select, View view, int pos) {
                if (view instanceof TextView) {
                    if (select.size() == 1) {
                        String str = "";
                        for (String s : select) {
                            str += s;
                        }
                        ((TextView) view).setText(str);
                        // The category is also kept in the bean, though xaYjfc reads the reason
                        // from the fcyy text.
                        assignersBean.category = select.get(0);
                    }
                }
            }
        });

        efcbl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String text = editable.toString();
                    if (!TextUtils.isEmpty(text)) {
                        // When isSecond is set, this change came from the amount watcher, so the
                        // flag is cleared and no conversion runs.
                        if (!isSecond) {
                            isfirst = true;
                            String value = editable.toString();
                            int dotIndex = value.indexOf(".");
                            // "0"开始后不能跟着非"."数字
                            if (value.startsWith("0") && value.length() > 1 && (dotIndex == -1 || dotIndex > 1)) {
                                editable.delete(0, 1);
                                return;
                            }
                            if (dotIndex >= 0) {
                                // 以"."开头的补0
                                if (value.startsWith(".") && dotIndex == 0) {
                                    editable.insert(0, "0");
                                    return;
                                }
                                // "."后面只能输入两位数字
                                int length = value.length();
                                // "12.345" loses its last digit and becomes "12.34"; the
                                // re-entered pass then converts the trimmed value.
                                if (length - dotIndex - 1 > 2) {
                                    editable.delete(dotIndex + 3, dotIndex + 4);
                                    return;
                                }
                            }
                            // Example: "20" with otherMoney 5000 gives 0.2 × 5000 = 1000, written
                            // to efcyj as "1000.00".
                            double yjbl = Double.parseDouble(value);
                            double a = yjbl / 100;
                            double fcyj = a * otherMoney;
                            efcyj.setText(fnum.format(fcyj) + "");
                        } else {
                            isSecond = false;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        efcyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String text = editable.toString();
                    if (!TextUtils.isEmpty(text)) {
                        // When isfirst is set, this change came from the ratio watcher, so the
                        // flag is cleared and no conversion runs.
                        if (!isfirst) {
                            // Example: amount 1000 with base 5000 gives 0.2, times 100 is 20,
                            // written to efcbl as "20.00". This field has no digit filter of its
                            // own.
                            double fcyj = Double.parseDouble(editable.toString());
                            double jsbl = fcyj / otherMoney;
                            double bl = jsbl * 100;
                            // 先置标记，setText 会同步触发 efcbl 的监听
                            isSecond = true;
                            efcbl.setText(fnum.format(bl));
                        } else {
                            isfirst = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInput())
                    xaYjfc();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteYjfc();
            }
        });
    }

    private void deleteYjfc() {
        // The local id shadows the field: delete uses the bean's id, not the request id from the
        // Intent.
        final String id = assignersBean.id + "";
        showProgressDialog();
        barginRequest.deleteYjfc(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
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
            }
        });
    }

    /**
     * Checks run in screen order and stop at the first empty field with its own toast; the note is
     * optional.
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
        if (TextUtils.isEmpty(efcbl.getText().toString())) {
            AlertToast("请填写分成比例");
            return false;
        }
        if (TextUtils.isEmpty(efcyj.getText().toString())) {
            AlertToast("请填写分成业绩");
            return false;
        }
        return true;
    }

    /**
     * The request body takes the displayed texts, so it carries whatever the watchers last wrote;
     * is_joined_assign is always sent as false, and the body id comes from the bean while the
     * request id comes from the Intent.
     */
    private void xaYjfc() { //修改业绩分成
        showProgressDialog();
        xaYjfcParam.category = fcyy.getText().toString();
        xaYjfcParam.ratio = efcbl.getText().toString();
        xaYjfcParam.commission = efcyj.getText().toString();
        xaYjfcParam.note = bz.getText().toString();
        xaYjfcParam.is_joined_assign = false;
        xaYjfcParam.id = assignersBean.id + "";
        barginRequest.xaYjfc(id, xaYjfcParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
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
            }
        });

    }

    private void getRequireOptions() {
        showProgressDialog();
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response != null && response.result != null) {
                        types.clear();
                        // Same loading flow as the fee screen, but this screen keeps
                        // other_commission_reasons for the reason picker.
                        types.addAll(response.result.other_commission_reasons);
                    }
                } else {
                    AlertToast("获取数据失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Only this exact network message is shown as is; any other failure shows the
                // generic load-failed toast.
                String error = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                AlertToast(error);
            }
        });
    }
}
