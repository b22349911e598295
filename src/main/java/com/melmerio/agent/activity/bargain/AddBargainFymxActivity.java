/*
 * Screen for adding a 费用明细 line to the record whose id comes in the launching intent, built on a
 * view binding. init loads the fee item names into types. Tapping fyx opens the picker: a single
 * pick is written into fyx, and any pick also asks the server to compute the amount for that item,
 * which fills eysyj and the info note. The eysyj watcher keeps the amount to two decimals. Save
 * checks that a fee item is set, then addFymx sends item, amount and remark and closes with result
 * 1 on server code 1000.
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

//添加费用明细
public class AddBargainFymxActivity extends BaseActivity {
    /**
     * Title-bar views looked up by id in init rather than through binding.
     */
    public ImageView back;
    public TextView title;


    private ActivityEditFymxBinding binding;
    /**
     * Set in getRequireOptions and again in addFymx; getFySettingCompute uses whichever instance
     * is current, so it needs init to have run.
     */
    private BarginRequest barginRequest;

    private OptionsDialog mOptionsDialog;
    private String id;
    /**
     * Filled from agency_fee_type; empty until the options request succeeds.
     */
    private List<String> types = new ArrayList<>();//费用项选项名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityEditFymxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        // Skipped when the layout has no view with that id.
        if (title != null) {
            title.setText("添加费用明细");
        }
        id=getIntent().getStringExtra("id");
        // registerEvents attaches the select listener to this dialog, so it must exist before
        // registerEvents runs.
        mOptionsDialog = new OptionsDialog(mContext);
        getRequireOptions();
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

        //费用项
        binding.fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("费用项");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, v);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectNames, View typeView, int selectType) {
                if (typeView instanceof TextView) {
                    if (selectNames.size() == 1) {
                        String content = "";
                        for (String name : selectNames) {
                            content+=name;
                        }
                        ((TextView) typeView).setText(content);

                    }

                    // Any non-empty pick, even one with several names, requests the computed
                    // amount for the first name, which is sent as fee_id.
                    if (!selectNames.isEmpty()) {
                        getFySettingCompute(selectNames.get(0));
                    }
                }
            }
        });


        binding.eysyj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same two-decimal rule as the other amount fields: ".5" becomes "0.5", "05.3" becomes
            // "5.3", and "1.234" becomes "1.23". Edits here re-fire the watcher, so it makes one
            // fix per pass, and amounts filled in by the server pass through it too.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                if (temp.startsWith(".") && posDot == 0) {
                    s.insert(0, "0");
                    return;
                }
                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                    s.delete(0, 1);
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkinput())
                addFymx();
            }
        });

    }

    //按费用项获取计算结果
    private void getFySettingCompute(String fee_id) {
        // Failures are ignored, leaving the amount and note as they were.
        barginRequest.getFySettingCompute(id,fee_id, FysetEntity.class, new OkHttpCallback<FysetEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<FysetEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    // Either way the computed commission replaces the amount; the note is shown
                    // only when info is non-empty and is hidden otherwise.
                    if (!TextUtils.isEmpty(httpResponse.result.info)) {
                        binding.info.setVisibility(View.VISIBLE);
                        binding.info.setText(httpResponse.result.info);
                        binding.eysyj.setText(httpResponse.result.commission);
                    } else {
                        binding.info.setVisibility(View.GONE);
                        binding.eysyj.setText(httpResponse.result.commission);
                    }
                }
            }
        });
    }


    //添加费用明细
    private void addFymx() {
        // Item and amount are trimmed; the remark is sent as typed.
        String fee_type = binding.fyx.getText().toString().trim();
        String fee = binding.eysyj.getText().toString().trim();
        String info = binding.bz.getText().toString();

        showProgressDialog();
        barginRequest=new BarginRequest(mContext);
        barginRequest.updateFymx(id,fee_type, fee, info, null, BaseEntity.class, new OkHttpCallback<BaseEntity>(){
            @Override
            public void onFailure(Call call, IOException e){
                // On failure only the progress dialog is dismissed; no message is shown.
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException{

                hideProgressDialog();
                // HTTP 200 shows the server message; business code 1000 returns result 1 to the
                // caller and closes.
                if(httpResponse.response.code() == 200){
                    AlertToast(httpResponse.result.message);
                    if(httpResponse.result.code == 1000){
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Only the fee item is required; an empty amount or remark still passes.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(binding.fyx.getText().toString())) {
            AlertToast("请填写费用项");
            return false;
        }
        if (TextUtils.isEmpty(binding.fyx.getText().toString())) {
            AlertToast("请填写费用项");
            return false;
        }

        return true;
    }


    private void getRequireOptions() {
        // Hidden again in both callbacks.
        showProgressDialog();
        barginRequest=new BarginRequest(mContext);
        barginRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String errorMessage = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败";
                AlertToast(errorMessage);
            }

            @Override
            public void onResponse(HttpResponse<BargainOptions> httpResponse) {
                hideProgressDialog();
                // A 200 reply with a result replaces types with agency_fee_type; other status
                // codes keep the old list and show a toast.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse != null && httpResponse.result != null) {

                        types.clear();
                        types.addAll(httpResponse.result.agency_fee_type);
                    }
                } else {
                    AlertToast("获取数据失败");
                }
            }
        });
    }

}
