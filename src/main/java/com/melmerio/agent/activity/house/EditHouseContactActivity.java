/*
 * Edits one owner contact passed in as a Mobile parcelable and returns the server's updated
 * contact list. init loads the relation options either from the server or from the cached
 * common_option preference, then fills the form, showing only a mask for an existing phone or
 * WeChat value. Gender and relation are picked through one OptionsDialog whose onSelect callback
 * writes the choice into both the label and mMobile. Saving validates the form, sends editContact,
 * and on success hands the returned mobiles back with RESULT_OK.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityEdithousecontactBinding;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * @desc: 编辑业主联系人
 */

public class EditHouseContactActivity extends BaseActivity implements OptionsDialog.OnSelectListener {
    public TextView title;
    public ImageView back;

    private ActivityEdithousecontactBinding binding;
    private OptionsDialog mOptionsDialog;
    private int mSourceId;
    private CommonRequest mCommonRequest;
    /**
     * Relation options; this stays null until the cache is read or a server fetch succeeds, and
     * the relation picker checks it before use.
     */
    private CommonOptions mCommonOptions;
    private HouseRequest mHouseRequest;
    private Mobile mMobile;
    private int mPosition;
    private String mPreMobile;
    private String mPreWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEdithousecontactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);

        if (title != null) {
            title.setText("编辑联系人");
        }

        // One dialog instance serves both pickers; the target view passed with the option data
        // tells onSelect which field to fill.
        mOptionsDialog = new OptionsDialog(mContext);
        mCommonRequest = new CommonRequest(mContext);
        mHouseRequest = new HouseRequest(mContext);
        mSourceId = getIntent().getIntExtra("source_id", 0);
        mMobile = getIntent().getParcelableExtra("mobile");
        mPosition = getIntent().getIntExtra("position", 0);
        mPreMobile = mMobile.mobile;
        mPreWechat = mMobile.wechat;
        // The flag defaults to true, so with no stored value the options are fetched; passing null
        // means the fetch only caches them and opens no dialog.
        boolean needUpdate = PreferenceUtils.readBoolConfig("if_change_config", mContext, true);
        if (needUpdate) {
            getOptionsData(null);
        } else {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        initData();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.linegx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When options are not loaded yet, they are fetched first and the relation dialog
                // opens from the response.
                if (mCommonOptions != null)
                    showOptionsDialog(binding.relation);
                else
                    getOptionsData(binding.relation);
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    save();
                }
            }
        });

        binding.gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(binding.gender);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });

        mOptionsDialog.setSelectListener(this);
    }

    @Override
    public void onSelect(List<String> rs, View view, int position) {
        // Dispatches on the view the dialog was opened for; only the first selected entry is used.
        switch (view.getId()) {
            case R.id.gender:
                binding.gender.setText(rs.get(0));
                mMobile.sex = rs.get(0);
                break;
            case R.id.relation:
                binding.relation.setText(rs.get(0));
                mMobile.relation = rs.get(0);
                break;
        }
    }

    private void initData() {
        if (mMobile == null) return;

        binding.name.setText(mMobile.username);
        binding.gender.setText(mMobile.sex);
        // An existing phone or WeChat value is shown as a fixed mask, not the stored text; an
        // empty one leaves the field blank.
        if (!TextUtils.isEmpty(mMobile.mobile))
            binding.mobile.setText("*********");
        else
            binding.mobile.setText(null);
        if (!TextUtils.isEmpty(mMobile.wechat))
            binding.weixin.setText("*********");
        else
            binding.weixin.setText(null);
        binding.relation.setText(mMobile.relation);
    }

    /**
     * Username and WeChat are copied into mMobile before validation, so they change even when
     * false is returned; the phone is written only after both checks pass.
     */
    private boolean checkInput() {
        mMobile.username = binding.name.getText().toString().trim();
        String mobile = binding.mobile.getText().toString().trim();
        mMobile.wechat = binding.weixin.getText().toString().trim();
        // A blank name fails without a message; at least one of phone and WeChat must be filled.
        if (TextUtils.isEmpty(mMobile.username)) return false;
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(mMobile.wechat)) {
            AlertToastCenter("微信或手机号必须填写一项");
            return false;
        }
        mMobile.mobile = mobile;
        return true;
    }

    private void showOptionsDialog(View view) {
        switch (view.getId()) {
            case R.id.gender:
                mOptionsDialog.setTitle("请选择性别");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(Arrays.asList("先生", "女士"), binding.gender);
                break;
            case R.id.relation:
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);
                // Reached from the relation click only after mCommonOptions is non-null;
                // getOptionsData additionally requires options to be non-null before calling here.
                mOptionsDialog.setOptionData(mCommonOptions.options.owner_relation, binding.relation);
                break;
        }
    }

    /**
     * Fetches options with the stored token, keeps them in mCommonOptions and writes them to the
     * common_option preference that later launches read when the update flag is false.
     */
    private void getOptionsData(final View view) {
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> result) {
                if (result != null && result.result != null) {
                    CommonOptions commonOption = result.result;
                    mCommonOptions = commonOption;
                    PreferenceUtils.writeObjectConfig("common_option", commonOption, mContext);
                    if (commonOption.options != null && view != null) {
                        showOptionsDialog(view);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the network-unavailable message is toasted; other failures are silent.
                if (!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the contact with phone and WeChat re-read from the fields, alongside the name,
     * relation and gender held in mMobile.
     */
    private void save() {
        showProgressDialog();
        final String mobile = binding.mobile.getText().toString().trim();
        final String wechat = binding.weixin.getText().toString().trim();
        mHouseRequest.editContact(mMobile.id, mMobile.username, mMobile.relation, mMobile.sex, mobile, wechat, HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {
            @Override
            public void onResponse(HttpResponse<HouseContactResult> result) {
                hideProgressDialog();
                // Needs HTTP 200 and a parsed body; otherwise a generic network error is toasted.
                if (result.response.code() == 200 && result.result != null) {
                    // On code 1000 the returned mobiles are set as the result before finishing;
                    // the server message is toasted for every code, since finish does not stop
                    // this method.
                    if (result.result.code == 1000) {
                        Intent data = new Intent();
                        data.putParcelableArrayListExtra("mobiles", (ArrayList<? extends Parcelable>) result.result.mobiles);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    AlertToast(result.result.message);
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures hide the dialog and show the same generic network error.
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }
}
