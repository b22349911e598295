/*
 * Screen for adding a contact. The user fills in a name, gender, relation, phone and WeChat, and
 * these are collected into a Mobile object. The screen validates the Mobile, posts it with the
 * "source_id" intent extra, and on success returns the server's updated contact list to the
 * caller. The gender picker uses a fixed two-item list. The relation picker needs CommonOptions,
 * which comes either from a cached preference or from a network fetch that can reopen the picker
 * once the data arrives.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.ActivityAddhousecontactBinding;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * The one onSelect callback serves both pickers, because each picker is opened with its target
 * view and the callback branches on that view's id.
 */
public class AddHouseContactActivity extends BaseActivity implements OptionsDialog.OnSelectListener {
    private OptionsDialog mOptionsDialog;
    /**
     * This stays null until it is read from the cache or fetched, so every use of its options is
     * guarded.
     */
    private CommonOptions mCommonOptions;
    /**
     * This is 0 when the launching intent carries no "source_id" extra.
     */
    private int mSourceId;
    /**
     * Gender and relation are written into this object by onSelect, and the text fields are copied
     * in by checkInput just before sending.
     */
    private Mobile mMobile;


    public ImageView back;
    public TextView title;
    private HouseRequest mHouseRequest;
    private CommonRequest mCommonRequest;

    private ActivityAddhousecontactBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddhousecontactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("新增联系人");
        }
        mOptionsDialog = new OptionsDialog(mContext);
        mCommonRequest = new CommonRequest(mContext);
        mHouseRequest = new HouseRequest(mContext);

        mSourceId = getIntent().getIntExtra("source_id", 0);
        mMobile = new Mobile();
        LogUtil.i("tracer", "iss=" + mMobile.isSafety);
        LogUtil.i("tracer", "mob=" + new Gson().toJson(mMobile));
        // When the flag is missing it defaults to true, so options are fetched from the server.
        // Passing null means the response only fills the cache and opens no dialog. Otherwise the
        // copy that getOptionsData stored under "common_option" is read.
        if (PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            getOptionsData(null);
        } else {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option",
                    mContext, CommonOptions.class);
        }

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
        mOptionsDialog.setSelectListener(this);
        binding.gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(binding.gender);
            }
        });
        binding.relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the options have not loaded yet, the view is passed to the fetch so the
                // picker opens as soon as the response arrives.
                if (mCommonOptions != null && mCommonOptions.options != null) {
                    showOptionsDialog(binding.relation);
                } else {
                    getOptionsData(binding.relation);
                }
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation must run first, because it copies the text fields into mMobile, which
                // add() then sends.
                if (checkInput()) {
                    add();
                }
            }
        });
    }

    @Override
    public void onSelect(List<String> selectList, View view, int which) {
        // Only the first selected entry is kept, and it is stored in mMobile and also shown on the
        // tapped view.
        switch (view.getId()) {
            case R.id.gender:
                mMobile.sex = selectList.get(0);
                binding.gender.setText(mMobile.sex);
                break;
            case R.id.relation:
                mMobile.relation = selectList.get(0);
                binding.relation.setText(mMobile.relation);
                break;
        }
    }

    /**
     * The checks run in order, and the first failure shows its toast and returns false. For
     * example, with a name, a gender and a relation set, an empty phone with WeChat "abc" passes.
     * A phone of "123" fails the format check, which runs only when a phone was entered.
     */
    private boolean checkInput() {
        mMobile.username = binding.name.getText().toString().trim();
        mMobile.mobile = binding.mobile.getText().toString().trim();
        mMobile.wechat = binding.weixin.getText().toString().trim();
        if (TextUtils.isEmpty(mMobile.username)) {
            AlertToast("请填写姓名");
            return false;
        } else if (TextUtils.isEmpty(mMobile.sex)) {
            AlertToast("请选择性别");
            return false;
        } else if (TextUtils.isEmpty(mMobile.relation)) {
            AlertToast("请选择关系");
            return false;
        } else if (TextUtils.isEmpty(mMobile.mobile) && TextUtils.isEmpty(mMobile.wechat)) {
            AlertToast("请输入客户电话或微信至少一项");
            return false;
        }
        if (!TextUtils.isEmpty(mMobile.mobile) && !CheckFormatUtils.isMobile(mMobile.mobile)) {
            AlertToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * One dialog instance is reused, so its title, choice mode and data are reset on every open.
     * The relation branch reads mCommonOptions.options directly, and both callers check it is
     * non-null first.
     */
    private void showOptionsDialog(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.gender:
                mOptionsDialog.setTitle("请选择性别");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(Arrays.asList("先生", "女士"), binding.gender);
                break;
            case R.id.relation:
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.owner_relation, binding.relation);
                break;
        }
    }

    private void getOptionsData(final View v) {
        // An empty token is sent when none is stored.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {

                    @Override
                    public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                        // A null response or result leaves the current mCommonOptions and the
                        // cached copy unchanged.
                        if (httpResponse != null && httpResponse.result != null) {
                            CommonOptions commonOptions = httpResponse.result;
                            mCommonOptions = commonOptions;
                            PreferenceUtils.writeObjectConfig("common_option",
                                    commonOptions, mContext);
                            // A null view comes from the call in init, and in that case the data
                            // is only cached.
                            if (commonOptions.options != null && v != null) {
                                showOptionsDialog(v);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only this one network-unavailable message is shown to the user, and any
                        // other failure is silent.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            if ("网络不可用,请检查网络".equals(e.getMessage())) {
                                AlertToast(e.getMessage());
                            }
                        }
                    }
                });
    }

    private void add() {
        // The progress dialog is hidden in both the response and the failure callbacks, so it is
        // always dismissed.
        showProgressDialog();

        mHouseRequest.addContact(mSourceId, mMobile.username, mMobile.relation, mMobile.sex,
                mMobile.mobile, mMobile.wechat, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {
                    @Override
                    public void onResponse(HttpResponse<HouseContactResult> httpResponse) {
                        hideProgressDialog();

                        // Success needs an HTTP 200 status and also an app-level result code of
                        // 1000. The server's message is shown for every 200 response, whatever its
                        // code.
                        if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                            if (httpResponse.result.code == 1000) {
                                Intent intent = new Intent();
                                // The caller receives the server's full contact list under
                                // "mobiles" together with RESULT_OK.
                                intent.putParcelableArrayListExtra("mobiles", (ArrayList<Mobile>) httpResponse.result.mobiles);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            AlertToast(httpResponse.result.message);
                        } else {
                            // Any status other than 200 shows the generic network error string
                            // rather than a server message.
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }
}
