/*
 * Edits one fee entry passed in through the launching Intent. init fills the fyx, eysyj and bz
 * fields from the AgenciesBean extra and starts a BargainOptions request that fills the shared
 * types list from agency_fee_type. Save runs checkinput and then sends the fields through
 * BarginRequest.updateFymx, while the right-hand title button deletes the entry by the bean's id.
 * Picking a single option in the OptionsDialog writes it into the tapped TextView and asks the
 * server for a computed amount, which replaces eysyj and may show an info line. A save or delete
 * counts as done only on HTTP 200 with result code 1000; the activity then sets result 1 and
 * finishes.
 */
package com.melmerio.agent.activity.bargain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityEditFymxBinding;
import com.melmerio.agent.entity.AgenciesBean;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.FysetEntity;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EditBargainFymxActivity extends BaseActivity {

    private ActivityEditFymxBinding binding;
    private AgenciesBean agenciesBean;
    private BarginRequest barginRequest;
    private String id;
    private OptionsDialog mOptionsDialog;
    /**
     * Fee type names from getRequireOptions; cleared before each refill so a repeated response
     * does not duplicate entries.
     */
    private List<String> types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init and registerEvents both read views through binding, so it has to be inflated and
        // set as content before either of them touches it.
        binding = ActivityEditFymxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        right = findViewById(R.id.right);
        back = (ImageView) findViewById(R.id.back);
        if (title != null)
            title.setText("编辑");
        right.setText("删除");
        right.setVisibility(View.VISIBLE);

        barginRequest = new BarginRequest(mContext);

        mOptionsDialog = new OptionsDialog(mContext);
        // Activity-level id, sent with the update and compute requests; deleteFymx ignores it and
        // uses agenciesBean.id instead.
        id = getIntent().getStringExtra("id");
        // Only the field filling is guarded against null; deleteFymx and updateFymx read
        // agenciesBean.id directly, so the caller must pass "data" for save and delete to run.
        agenciesBean = (AgenciesBean) getIntent().getSerializableExtra("data");
        if (agenciesBean != null) {
            binding.fyx.setText(agenciesBean.type);
            binding.eysyj.setText(agenciesBean.commission);
            binding.bz.setText(agenciesBean.summary);
        }
        getRequireOptions();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        binding.fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    }
                    // The computed commission is written into eysyj, so it passes through the
                    // amount watcher below like typed input.
                    getFySettingCompute(select.get(0));
                }
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinput())
                    updateFymx();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFymx();
            }
        });
        binding.eysyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                int dotIndex = value.indexOf(".");
                if (dotIndex >= 0) {
                    // 以"."开头的补0
                    if (value.startsWith(".") && dotIndex == 0) {
                        editable.insert(0, "0");
                        return;
                    }
                    // "0"开始后不能跟着非"."数字
                    if (value.startsWith("0") && value.length() > 1 && (dotIndex == -1 || dotIndex > 1)) {
                        editable.delete(0, 1);
                        return;
                    }
                    // "."后面只能输入两位数字
                    int length = value.length();
                    // Example: "1.234" has its dot at 1 and length 5, giving 3 digits after it;
                    // the character at index 4 is deleted, leaving "1.23".
                    if (length - dotIndex - 1 > 2) {
                        editable.delete(dotIndex + 3, dotIndex + 4);
                    }
                }
            }
        });
    }

    /**
     * Removes the entry named by the bean's id, not by the Intent id; the caller sees result 1
     * only after the server answers with code 1000.
     */
    private void deleteFymx() {
        showProgressDialog();
        String id = agenciesBean.id + "";
        barginRequest.deleteFymx(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any status other than 200 only closes the progress dialog, with no message to
                // the user.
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
     * Type and amount are trimmed before sending, the note is sent as typed, and the bean id goes
     * along as agencies_id.
     */
    private void updateFymx() {
        String feeType = binding.fyx.getText().toString().trim();
        String commission = binding.eysyj.getText().toString().trim();
        String note = binding.bz.getText().toString();
        String agencies_id = agenciesBean.id + "";
        showProgressDialog();
        barginRequest.updateFymx(id, feeType, commission, note, agencies_id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
     * No progress dialog here, and failures are ignored, so the current amount simply stays as it
     * was.
     */
    private void getFySettingCompute(String select) {
        barginRequest.getFySettingCompute(id, select, FysetEntity.class, new OkHttpCallback<FysetEntity>() {
            @Override
            public void onResponse(HttpResponse<FysetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // The info line is shown only when the server sends text. The commission is
                    // copied into eysyj in both branches.
                    if (!TextUtils.isEmpty(response.result.info)) {
                        binding.info.setVisibility(View.VISIBLE);
                        binding.info.setText(response.result.info);
                        binding.eysyj.setText(response.result.commission);
                    } else {
                        binding.info.setVisibility(View.GONE);
                        binding.eysyj.setText(response.result.commission);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Only type and amount are required; the note may be empty. The check is on untrimmed text, so
     * a blank space passes even though updateFymx sends the trimmed value.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(binding.fyx.getText().toString())) {
            AlertToast("请填写类型");
            return false;
        }
        if (TextUtils.isEmpty(binding.eysyj.getText().toString())) {
            AlertToast("请填写费用金额");
            return false;
        }
        return true;
    }

    private void getRequireOptions() {
        showProgressDialog();
        // A fresh BarginRequest replaces the one built in init; later update, delete and compute
        // calls use this instance.
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response != null && response.result != null) {
                        types.clear();
                        types.addAll(response.result.agency_fee_type);
                    }
                } else {
                    AlertToast("获取数据失败");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception message is shown only when it matches this exact network text; any
                // other failure shows the generic load-failed toast.
                String error = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                AlertToast(error);
            }
        });
    }

}
