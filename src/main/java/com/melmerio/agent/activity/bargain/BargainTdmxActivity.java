/*
 * Adds or edits one cancellation (退单) detail record (AssignersBean22) and hands it back to the
 * calling screen. init reads the optional "data" record, the "id" and the amount "d1" from the
 * Intent, then getRequireOptions loads the reason options into types. Tapping the person field
 * opens SelectHouseOrgActivity with request 101, and onActivityResult copies the chosen agent and
 * org into assigner. Tapping the reason field opens the selector dialog, whose listener fills the
 * category and ratio. Save validates the three fields, derives the ratio from the entered amount
 * and distrMoney, and returns the record with result code 1.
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
import com.melmerio.agent.entity.AssignersBean22;
import com.melmerio.agent.entity.BargainRationEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.XaYjfcParam;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 新增，编辑退单明细
 */
public class BargainTdmxActivity extends BaseActivity {


    @ViewInject(R.id.fcry)
    private TextView fcry;
    @ViewInject(R.id.fcyy)
    private TextView fcyy;
    @ViewInject(R.id.efcyj)
    private EditText efcyj;
    @ViewInject(R.id.bz)
    private EditText bz;
    /**
     * agentid, orgname and name are written only in onActivityResult, from the person picker's
     * result.
     */
    private String agentid;
    private String orgname;
    private String name;
    private XaYjfcParam xaYjfcParam;
    @ViewInject(R.id.linefcbl)
    private LinearLayout linefcbl;

    @ViewInject(R.id.efcbl)
    private EditText efcbl;

    /**
     * Cleared and refilled on each picker result; only its first entry is stored in
     * assigner.org_id.
     */
    private List<String> orgIds = new ArrayList<>();
    @ViewInject(R.id.save)
    private TextView save;
    /**
     * Formats the derived ratio to two decimals with at least one integer digit, so 0.5 becomes
     * "0.50" and 25 becomes "25.00".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    private boolean isfirst = false;
    private boolean isSecond = false;
    @ViewInject(R.id.line)
    private LinearLayout line;
    /**
     * The record being built. After init it is never null, and the picker result, the reason
     * dialog and save all write into it.
     */
    private AssignersBean22 assigner;
    private ValuePairSelectorDialog mSelectorDialog;
    private List<BaseObject> types = new ArrayList<>();

    @ViewInject(R.id.je)
    private TextView je;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fcyj);
    }


    @Override
    public void init() {
        super.init();
        // The ratio row is hidden because xaYjfc computes the ratio from the amount at save time.
        linefcbl.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        je.setText("退单金额");
        assigner = (AssignersBean22) getIntent().getSerializableExtra("data");
        if (assigner != null) {
            setTitleText("编辑退单明细");
            // A record with a non-empty id keeps its person, reason and ratio fixed. A record
            // without one stays editable.
            if (!TextUtils.isEmpty(assigner.id)) {

                fcyy.setEnabled(false);
                fcry.setEnabled(false);
                efcbl.setEnabled(false);

            } else {

                fcyy.setEnabled(true);
                fcry.setEnabled(true);
                efcbl.setEnabled(true);

            }
            fcry.setText(assigner.agent_name);
            fcyy.setText(assigner.category);
            efcbl.setText(assigner.ratio);
            efcyj.setText(assigner.reject_commission);

        } else {
            setTitleText("新增退单明细");
            // A blank record lets the later field assignments run without null checks.
            assigner = new AssignersBean22();
        }
        // Passed to getBarginFcyy to load the reason options.
        id = getIntent().getStringExtra("id");

        barginRequest = new BarginRequest(mContext);
        xaYjfcParam = new XaYjfcParam();

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // The base amount for the ratio. It defaults to 0 when the extra is absent.
        distrMoney = getIntent().getDoubleExtra("d1", 0);

        getRequireOptions();
    }

    private String id;
    private double distrMoney;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used by the person field's click listener, and 1 is the
        // picker's success code.
        if (requestCode == 101 && resultCode == 1) {

            agentid = data.getStringExtra("agent_id");
            assigner.agent_id = agentid;
            orgIds.clear();
            orgIds.addAll(data.getStringArrayListExtra("org_id"));
            orgname = data.getStringExtra("orgname");
            name = data.getStringExtra("name");
            fcry.setText(name);
            assigner.org_name = orgname;
            assigner.agent_name = name;
            // An empty org list clears org_id, so an earlier selection does not linger.
            if (orgIds.size() > 0) {
                assigner.org_id = orgIds.get(0);
            } else {
                assigner.org_id = null;
            }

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
                showSelectorDialog("分成原因", types, v);

            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View v, int mode) {
                // The option's id is 1 exactly when lock_ratio was true in getRequireOptions. In
                // that case the ratio and amount fields are locked to the option's default ratio,
                // which is held in alias.
                if (v instanceof TextView) {
                    ((TextView) v).setText(list.get(0).name);

                }
                assigner.category = list.get(0).name;

                efcbl.setText(list.get(0).alias + "");
                if (list.get(0).id == 1) {
                    efcbl.setEnabled(false);
                    efcyj.setEnabled(false);
                } else {
                    efcbl.setEnabled(true);
                    efcyj.setEnabled(true);
                }
            }
        });
        // 设置精度
        efcyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the amount to at most two decimal places. Each edit made here fires this
                // watcher again, so repeated passes finish the cleanup.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Text without a dot is left as typed, so the leading-zero rule below only applies
                // once a dot is present.
                if (posDot < 0) {
                    return;
                }
                // ".5" becomes "0.5".
                if (temp.startsWith(".") && posDot == 0) {
                    s.insert(0, "0");
                    return;
                }
                // "05.3" has posDot 2, so the leading zero is dropped to give "5.3". "0.5" has
                // posDot 1 and is kept.
                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                    s.delete(0, 1);
                    return;
                }
                // One surplus digit is removed per pass. For "1.234", 5-1-1 = 3 > 2, so index 4 is
                // deleted to give "1.23". Pasting "1.2345" takes two passes.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned unless all three fields are filled.
                if (checkInput()) {
                    xaYjfc();
                }

            }
        });
    }

    /**
     * Ratio = amount / distrMoney × 100. For example, 250 of 1000 gives 25.0, stored as "25.00".
     * parseDouble only sees non-empty text, because checkInput runs first.
     */
    private void xaYjfc() {
        assigner.reject_commission = efcyj.getText().toString();
        double v = (Double.parseDouble(assigner.reject_commission) / distrMoney) * 100;
        efcbl.setText("" + fnum.format(v));
        assigner.ratio = efcbl.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("data", assigner);
        setResult(1, intent);
        finish();
    }

    private BarginRequest barginRequest;

    /**
     * Checks run in screen order. The first empty field shows its toast and stops the save.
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

    /**
     * Each option maps lock_ratio to id 1 or 0, category to name and ratio to alias; the reason
     * dialog's listener reads these three values. types is cleared before refilling so a reload
     * does not duplicate entries. On a non-200 reply it keeps its previous contents.
     */
    private void getRequireOptions() {

        showProgressDialog();
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBarginFcyy(id, BargainRationEntity.class, new OkHttpCallback<BargainRationEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainRationEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response != null && response.result != null) {
                        types.clear();

                        for (BargainRationEntity.Data data : response.result.data) {
                            int lock_ratio=0;
                            if(data.lock_ratio){
                                lock_ratio=1;
                            }
                            BaseObject e = new BaseObject(lock_ratio, data.category, data.ratio);
                            types.add(e);
                        }

                    }

                } else {
                    AlertToast("获取数据失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The network text is shown only when it matches exactly; every other failure
                // shows the generic message.
                AlertToast(("网络不可用,请检查网络".equals(e.getMessage()))?e.getMessage():"获取数据失败");

            }
        });
    }


    /**
     * The clicked view is passed along with the options, and the select listener writes the chosen
     * name into the view it receives. The call returns silently if the dialog has not been created
     * yet.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View target) {
        if (mSelectorDialog == null)
            return;

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, target);
    }

}
