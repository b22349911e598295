/*
 * Adds a performance share to a bargain using view binding. The share person defaults to the user
 * stored under "user_info" in preferences and can be replaced through SelectHouseOrgActivity.
 * Reasons are fetched for this bargain. Picking one fills its preset ratio, can lock both amount
 * fields, and, when its is_wy is "1", swaps the person picker for typed name and staff-number
 * inputs. The ratio and commission fields convert into each other against the "d1" base amount,
 * with the isfirst and isSecond flags stopping echo writes. Saving checks the form, fills a
 * YjfcParam and posts it; code 1000 returns result 1 and closes.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.bargain.entity.YjfcParam;
import com.melmerio.agent.databinding.ActivityEditFcyjBinding;
import com.melmerio.agent.entity.BargainRationEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class AddBargainYjfcActivity extends BaseActivity {

    private ActivityEditFcyjBinding binding;
    private UserInfo userInfo;
    /**
     * Base amount for ratio conversions, taken from the "d1" extra; 0.00 if absent.
     */
    private double distrMoney;
    private String id;
    private YjfcParam xaYjfcParam;
    private List<String> orgIds = new ArrayList<String>();
    private String orgname, name, agentid;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Two decimals with US symbols, so written values always use '.', which the watchers parse.
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * isfirst and isSecond each mark that one watcher is about to write the other field. The
     * receiving watcher skips one recalculation and clears the flag, which keeps the two fields
     * from rewriting each other endlessly.
     */
    private boolean isfirst = false;
    private boolean isSecond = false;
    private BarginRequest barginRequest;
    /**
     * Reason items built in getRequireOptions and read back by the select listener.
     */
    private List<BaseObject> types = new ArrayList<>();
    public TextView title;
    public ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding   = ActivityEditFcyjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title =findViewById(R.id.title);
        back =findViewById(R.id.back);
        if (title != null) {
            title.setText("添加业绩比例");
        }
        id = getIntent().getStringExtra("id");
        barginRequest = new BarginRequest(mContext);
        xaYjfcParam = new YjfcParam();
        // Fills the defaults from the stored user: the name goes into the person field, and the id
        // and organisation go straight into the request.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        binding.fcry.setText(userInfo.getName());
        xaYjfcParam.agent_id = "" + userInfo.getId();
        xaYjfcParam.org_id = userInfo.org_id;
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        distrMoney = getIntent().getDoubleExtra("d1", 0.00);
        // Reasons are fetched for this bargain's id, so the "id" extra must already be read.
        getRequireOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == 1) {
                    agentid = data.getStringExtra("agent_id");
                    xaYjfcParam.agent_id = agentid;
                    orgIds.clear();
                    orgIds.addAll(data.getStringArrayListExtra("org_id"));
                    orgname = data.getStringExtra("orgname");
                    name = data.getStringExtra("name");
                    binding.fcry.setText(name);
                    // Only the first organisation of the selection is sent. An empty list clears
                    // it.
                    if (orgIds.size() > 0) {
                        xaYjfcParam.org_id = orgIds.get(0);
                    } else {
                        xaYjfcParam.org_id = null;
                    }

                }
                break;

        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the screen closes.
                dismissInputMethod();
                finish();
            }
        });
        binding.fcry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "业绩比例分佣"), 101);
            }
        });
        binding.fcyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("分成原因", types, v);
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> values, View view, int pos) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(values.get(0).name);
                }
                // Writing the preset ratio fires the ratio watcher, which fills the commission
                // from distrMoney.
                binding.efcbl.setText(values.get(0).alias);
                // is_wy changes only when the item has alias1, so a reason without it keeps the
                // previous value and layout. With "1", the person is typed in together with a
                // staff number instead of being picked.
                if (!TextUtils.isEmpty(values.get(0).alias1)) {
                    xaYjfcParam.is_wy = values.get(0).alias1;
                    if ("1".equals(values.get(0).alias1)) {
                        binding.efcry.setVisibility(View.VISIBLE);
                        binding.fcry.setVisibility(View.GONE);
                        binding.linerygh.setVisibility(View.VISIBLE);
                    } else {
                        binding.efcry.setVisibility(View.GONE);
                        binding.fcry.setVisibility(View.VISIBLE);
                        binding.linerygh.setVisibility(View.GONE);
                    }
                }
                // id 1 comes from lock_ratio in getRequireOptions. Such a reason keeps its preset
                // ratio and derived commission read-only.
                if (values.get(0).id == 1) {
                    binding.efcbl.setEnabled(false);
                    binding.efcyj.setEnabled(false);
                } else {
                    binding.efcbl.setEnabled(true);
                    binding.efcyj.setEnabled(true);
                }
            }
        });
        binding.efcbl.addTextChangedListener(new TextWatcher() {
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
                // A raised isSecond means this ratio text came from the commission watcher, so the
                // flag is cleared without recalculating.
                if (!isSecond) {
                    isfirst = true;
                    // 删除“.”后面超过2位后的数据
                    if (temp.indexOf(".") >= 0) {
                        // ".5" becomes "0.5", and the edit re-enters this watcher.
                        if (temp.startsWith(".") && temp.indexOf(".") == 0) {
                            s.insert(0, "0");
                            return;
                        }
                        // Removes a leading zero that the dot does not directly follow, so "07.5"
                        // becomes "7.5".
                        if (temp.startsWith("0") && temp.length() > 1) {
                            if (!(temp.indexOf(".") == 1) && !(temp.indexOf(".") == -1)) {
                                s.delete(0, 1);
                                return;
                            }
                        }
                        // Keeps at most two decimals by deleting the third. "3.141" loses index 4
                        // and becomes "3.14".
                        if (temp.length() - 1 - temp.indexOf(".") > 2) {
                            s.delete(temp.indexOf(".") + 3, temp.indexOf(".") + 4);
                            return;
                        }
                    }
                    // With distrMoney 8000, a ratio of "25" gives 25 / 100 * 8000 = 2000, shown as
                    // "2000.00".
                    double format = Double.parseDouble(temp) / 100 * distrMoney;
                    binding.efcyj.setText(fnum.format(format));
                } else {
                    isSecond = false;
                }
            }
        });
        binding.efcyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A lone "." is skipped because it cannot be parsed yet.
                if (TextUtils.isEmpty(temp) || ".".equals(temp)) return;
                if (!isfirst) {
                    // A commission of "2000" over distrMoney 8000 gives 2000 / 8000 * 100 = 25,
                    // written as "25.00". isSecond is raised first so the ratio watcher does not
                    // recompute the commission.
                    double format = Double.parseDouble(s.toString()) / distrMoney * 100;
                    isSecond = true;
                    binding.efcbl.setText("" + fnum.format(format));
                } else {
                    isfirst = false;
                }
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    xaYjfc();
                }

            }
        });

    }

    private void xaYjfc() {
        // The reason and both amounts are read at save time. The person fields were already put
        // into the request by init, by the picker result or by checkInput.
        xaYjfcParam.category = binding.fcyy.getText().toString();
        xaYjfcParam.ratio = binding.efcbl.getText().toString();
        xaYjfcParam.commission = binding.efcyj.getText().toString();
        xaYjfcParam.set_joined_assign(true);
        // Posts through xaYjfcNew with the bargain id. HTTP 200 shows the server message, and only
        // a body code of 1000 returns result 1 and closes. No progress dialog is shown on this
        // path.
        barginRequest.xaYjfcNew(id, xaYjfcParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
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
                // The exception message is shown only when it matches the network-unavailable
                // text. Any other failure shows a generic save-failed toast.
                String msg = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "保存失败";
                AlertToast(msg);
            }
        });
    }


    /**
     * Checks person, reason, ratio and commission in that order, toasting the first one that is
     * missing. When is_wy is "1", it requires a typed name and staff number and also copies them
     * into the request, so xaYjfc relies on this method running first.
     */
    private boolean checkInput() {
        if (!TextUtils.isEmpty(xaYjfcParam.is_wy)) {
            if ("1".equals(xaYjfcParam.is_wy)) {
                if (TextUtils.isEmpty(binding.efcry.getText().toString())) {
                    AlertToast("请输入分成人员");
                    return false;
                }
                if (TextUtils.isEmpty(binding.erygh.getText().toString())) {
                    AlertToast("请输入人员工号");
                    return false;
                }
                xaYjfcParam.agent_name = binding.efcry.getText().toString();
                xaYjfcParam.other_info = binding.erygh.getText().toString();
            } else {
                if (TextUtils.isEmpty(binding.fcry.getText().toString())) {
                    AlertToast("请选择分成人员");
                    return false;
                }
            }

        } else {
            if (TextUtils.isEmpty(binding.fcry.getText().toString())) {
                AlertToast("请选择分成人员");
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.fcyy.getText().toString())) {
            AlertToast("请选择分成原因");
            return false;
        }
        if (TextUtils.isEmpty(binding.efcbl.getText().toString())) {
            AlertToast("请填写分成比例");
            return false;
        }
        if (TextUtils.isEmpty(binding.efcyj.getText().toString())) {
            AlertToast("请填写分成业绩");
            return false;
        }
        return true;
    }

    private void getRequireOptions() {
        showProgressDialog();
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBarginFcyy(id, BargainRationEntity.class, new OkHttpCallback<BargainRationEntity>() {
            @Override
            public void onResponse(HttpResponse<BargainRationEntity> httpResponse) {
                hideProgressDialog();
                // A non-200 status keeps the previous list and only shows a toast.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse != null && httpResponse.result != null) {
                        types.clear();
                        for (BargainRationEntity.Data data : httpResponse.result.data) {
                            // lock_ratio is passed as 1 or 0, the value the select listener tests
                            // to disable editing. is_wy is attached only when the server supplies
                            // it.
                            BaseObject object = new BaseObject(data.lock_ratio ? 1 : 0, data.category, data.ratio);
                            if (!TextUtils.isEmpty(data.is_wy)) object.alias1 = data.is_wy;
                            types.add(object);
                        }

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

    private void showSelectorDialog(String title, List<? extends BaseObject> items, View parent) {
        // Returns without showing anything if init has not created the dialog yet.
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(items, parent);
    }


}
