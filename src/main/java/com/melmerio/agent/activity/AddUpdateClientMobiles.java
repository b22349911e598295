/*
 * Screen for adding or editing one contact (name, gender, relation, phone, WeChat) of a client,
 * chosen by the "isadd" intent extra. init() reads the extras, fills the form in edit mode, and
 * loads the relation choices from a local cache or the server. Choices from the shared
 * OptionsDialog and the text fields are copied into one AddCall object. isCommit() checks the form
 * and finishes filling that object. addOrUpdateCall() then sends it and, on success, returns the
 * client's updated contact list to the caller and closes.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.databinding.ActivityAddupdateClientmobilesBinding;
import com.melmerio.agent.entity.AddCall;
import com.melmerio.agent.entity.ClientContactResult;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class AddUpdateClientMobiles extends BaseActivity implements TextWatcher {
    private ActivityAddupdateClientmobilesBinding binding;//布局视图的绑定类实例

    /**
     * Read from the "isadd" extra: 1 means add, and any other value, including the default 0 when
     * the extra is missing, means edit.
     */
    private int ifAddCode;// 判断是新增还是编辑

    private String whom;// 联系人电话id

    /**
     * Only set in edit mode, from the "mobile" parcelable extra. isCommit compares a newly typed
     * number against its mobile value.
     */
    private Mobile mMobile;// 客户的联系人 mobile

    private int clientId;// 客户id

    private OptionsDialog mOptionsDialog;// 公用选择器

    private CommonRequest mCommonRequest;

    private CommonOptions mCommonOptions;

    /**
     * Request body shared by every step. init, initView, the option listener and isCommit each
     * write parts of it before addOrUpdateCall sends it.
     */
    private AddCall mAddCall = new AddCall();// 添加 修改联系人 接口参数  实体类

    /**
     * Real numbers kept because the edit form shows masks instead. isCommit puts them back when
     * the masked field is left untouched.
     */
    private String phoneNum = "";// 编辑 联系人时 记录原电话号码

    private String wexinNum = "";// 编辑 联系人时 记录原微信号码

    private boolean isUpdate=true;// true 为编辑联系人 false为 新增联系人

    private ClientRequest mClientRequest;

    /**
     * Set to the mask only when an existing value was masked. If it stays "", the masked-field
     * check in isCommit matches only an empty field, and isCommit never reaches that check for an
     * empty field.
     */
    private String starPhone = "";// 隐藏显示的电话号码

    private String starWechat = "";// 隐藏显示的微信号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init(), which writes into its views through initView.
        binding = ActivityAddupdateClientmobilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        Intent intent = getIntent();
        ifAddCode = intent.getIntExtra("isadd", 0);
        clientId = intent.getIntExtra("id", 0);
        whom = intent.getStringExtra("whom");
        // Sent in both modes, so an add request can carry a null id when the "whom" extra is
        // absent.
        mAddCall.client_phone_id = whom;
        if (ifAddCode == 1) {// 新增联系人
            isUpdate = false;
            mAddCall.isadd = "add";
            mAddCall.if_change_phone = false;
            setTitleText("新增联系人");
        } else { // 编辑联系人
            isUpdate = true;
            setTitleText("编辑联系人");
            // Edit mode needs this extra: the next lines read mMobile's fields directly, so a
            // missing parcel fails here.
            mMobile = intent.getParcelableExtra("mobile");
            mAddCall.isadd = "update";
            mAddCall.if_change_phone = false;
            phoneNum = mMobile.mobile;
            wexinNum = mMobile.wechat;
            initView(mMobile);
        }
        //  调用数据字典 请求数据 接口
        mCommonRequest = new CommonRequest(mContext);

        // The flag defaults to true, so options are fetched unless it was stored as false. Passing
        // null only refreshes the cache without opening a dialog. If the cached read yields null,
        // the relation click handler fetches them on demand.
        if (PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            getCommonOptions(null);
        } else {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }


        mOptionsDialog = new OptionsDialog(mContext);
        setOptionListener();

        mClientRequest = new ClientRequest(mContext);
    }


    /**
     * Fetches the option lists with the stored token and caches them under "common_option". A
     * non-null v is the view that was tapped; its dialog opens as soon as the data arrives.
     */
    private void getCommonOptions(View v) {
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {

                if (response.response.code() == 200) {
                    mCommonOptions = response.result;
                    if (mCommonOptions != null && mCommonOptions.options != null) {
                        if (v != null) {
                            showOptionsDialog(v);
                        }
                        PreferenceUtils.writeObjectConfig("common_option", mCommonOptions, mContext);
                    }
                } else {
                    // Non-200 responses show response.result.message when a body was parsed,
                    // otherwise the generic network error.
                    AlertToast(response.result != null ? response.result.message : getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are reported only when the message is exactly this
                // network-unavailable text; other failures leave the screen silent.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        AlertToast(e.getMessage());
                    }
                }

            }
        });

    }

    /**
     * Picks the dialog's title and choices from the tapped view's id. The relation case reads
     * mCommonOptions.options, so callers must make sure it is loaded. Gender uses a fixed two-item
     * list and needs no server data.
     */
    private void showOptionsDialog(View v) {
        switch (v.getId()) {
            case R.id.client_contacts_relation:// 关系
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.client_relation, binding.clientContactsRelation);
                break;
            case R.id.gender:// 性别
                mOptionsDialog.setTitle("请选择性别");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(Arrays.asList("先生", "女士"), binding.gender);
                break;
            default:
                break;
        }
    }

    /**
     * In edit mode, shows the contact's current values and seeds mAddCall with the raw ones. Empty
     * fields are skipped, so the form and the request keep their defaults for those.
     */
    private void initView(Mobile m) {
        if (m != null) {
            if (!TextUtils.isEmpty(m.username)) {
                binding.clientMobileName.setText(m.username);
                mAddCall.phone_name = m.username;
            }
            if (!TextUtils.isEmpty(m.mobile)) {
                // 隐藏联系人号码  只显示  *********
                starPhone = "*********";
                binding.clientIphoneNum.setText(starPhone);
                mAddCall.phone = m.mobile;
            }
            if (!TextUtils.isEmpty(m.wechat)) {
                // 隐藏联系人微信号码  只显示  *********
                starWechat = "*********";
                binding.weixin.setText(starWechat);
                mAddCall.wechat = m.wechat;
            }
            if (!TextUtils.isEmpty(m.phone_attr)) {
                binding.clientContactsRelation.setText(m.phone_attr);
                mAddCall.phone_attr = m.phone_attr;
            }
            if (!TextUtils.isEmpty(m.gender)) {
                // Gender may arrive as a localized word from string resources or as "m"/"f".
                // Either form is shown as the display label, while the raw value is kept for the
                // request.
                if (mContext.getResources().getString(R.string.man).equals(m.gender) || "m".equals(m.gender)) {
                    binding.gender.setText("先生");
                }
                if (mContext.getResources().getString(R.string.women).equals(m.gender) || "f".equals(m.gender)) {
                    binding.gender.setText("女士");
                }
                mAddCall.phone_gender = m.gender;
            }
        }
    }


    // 设置联系人号码 隐藏
    private String setMobiles(String mobiles) {
        StringBuffer buffer = new StringBuffer();
        if (TextUtils.isEmpty(mobiles)) {
            return "";
        } else {
            for (int i = 0; i < mobiles.length(); i++) {
                buffer.append("*");
            }
            return buffer.toString();
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.gender.setOnClickListener(new View.OnClickListener() { // 性别
            @Override
            public void onClick(View v) {
                // Opens without a loaded check, because the gender list is built locally.
                showOptionsDialog(binding.gender);
            }
        });
        binding.clientContactsRelation.setOnClickListener(new View.OnClickListener() {// 关系
            @Override
            public void onClick(View v) {
                // If options are not loaded yet, this fetches them and opens the dialog from the
                // response callback instead.
                if (mCommonOptions != null && mCommonOptions.options != null)
                    showOptionsDialog(binding.clientContactsRelation);
                else
                    getCommonOptions(binding.clientContactsRelation);
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCommit both validates the form and fills the rest of mAddCall, so it must run
                // before the request is sent.
                if (isCommit()) {
                    addOrUpdateCall(clientId);
                }
            }
        });

        binding.clientMobileName.addTextChangedListener(this);
        binding.clientIphoneNum.addTextChangedListener(this);
        binding.clientContactsRelation.addTextChangedListener(this);
    }

    private void addOrUpdateCall(int clientId) {
        if (mClientRequest == null) {
            mClientRequest = new ClientRequest(mContext);
        }
        showProgressDialog();
        // Uses the same endpoint for add and update; mAddCall.isadd ("add" or "update") tells the
        // server which one to do.
        mClientRequest.updateClientCall(clientId + "", mAddCall, ClientContactResult.class, new OkHttpCallback<ClientContactResult>() {
            @Override
            public void onResponse(HttpResponse<ClientContactResult> response) {
                hideProgressDialog();
                LogUtil.i("code", response.response.code() + "");
                if (response.response.code() == 200) {

                    if (response.result != null) {

                        // Success needs both HTTP 200 and business code 1000. The client's updated
                        // contacts are then handed back with result code 2, and the screen
                        // finishes. Any other business code only shows the server's message.
                        if (response.result.code == 1000) {
                            AlertToast(response.result.message);
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("mobiles", (ArrayList) response.result.mobiles);
                            setResult(2, intent);
                            finish();
                        } else {
                            AlertToast(response.result.message);
                        }

                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Shows the exception message only when it is the network-unavailable text, and
                // the generic network error otherwise.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    private void setOptionListener() {//  选择器  监听事件
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> activitys, View view, int choiceMode) {// 当 选择器选择完成时调用
                switch (view.getId()) {
                    case R.id.client_contacts_relation:// 关系
                        binding.clientContactsRelation.setText(activitys.get(0));
                        mAddCall.phone_attr = activitys.get(0);
                        break;
                    case R.id.gender:// 性别
                        binding.gender.setText(activitys.get(0));
                        // Any label other than "先生" is stored as "f". For example, picking "女士"
                        // sends phone_gender "f".
                        if ("先生".equals(activitys.get(0))) {
                            mAddCall.phone_gender = "m";
                        } else {
                            // 女士
                            mAddCall.phone_gender = "f";
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void canCommit() {
        if (TextUtils.isEmpty(binding.clientMobileName.getText().toString().trim())) {// 客户姓名
            binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
            return;
        }

        if (TextUtils.isEmpty(binding.clientIphoneNum.getText().toString().trim())) {// 客户电话不能为空
            binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
            return;
        } else {
            if (isUpdate) {
                if (starPhone.equals(binding.clientIphoneNum.getText().toString().trim())) {
                    mAddCall.phone = phoneNum;
                } else {
                    if (!CheckFormatUtils.isMobileOrFixedPhones(binding.clientIphoneNum.getText().toString().trim())) {
                        binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
                        return;
                    }
                }
            } else {
                // 新增直接联系人编辑 电话号码合法性
                if (!CheckFormatUtils.isMobileOrFixedPhones(binding.clientIphoneNum.getText().toString().trim())) {
                    binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
                    return;
                }
            }

        }

        if (TextUtils.isEmpty(binding.clientContactsRelation.getText().toString().trim())) {// 关系
            binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
            return;
        }
        if (TextUtils.isEmpty(binding.gender.getText().toString().trim())) {// 性别
            binding.saveButton.setBackgroundResource(R.drawable.rect_gray_fill);
            return;
        }
        binding.saveButton.setBackgroundResource(R.drawable.bg_green);
    }

    /**
     * Checks run in a fixed order: name, gender, relation, phone-or-WeChat, then mode-specific
     * phone rules. The first failure shows a toast and returns false. Fields that pass are copied
     * into mAddCall along the way, so a failed attempt can leave some fields updated.
     */
    private boolean isCommit() {
        if (TextUtils.isEmpty(binding.clientMobileName.getText().toString().trim())) {// 客户姓名
            AlertToast("请输入姓名");
            return false;
        } else {
            mAddCall.phone_name = binding.clientMobileName.getText().toString().trim();
        }

        // Reads mAddCall rather than the gender view. In edit mode, the gender loaded by initView
        // counts as chosen without reselecting it.
        if (TextUtils.isEmpty(mAddCall.phone_gender)) {// 性别
            AlertToast("请选择性别");
            return false;
        }

        if (TextUtils.isEmpty(binding.clientContactsRelation.getText().toString().trim())) {// 关系
            AlertToast("请选择关系");
            return false;
        } else {
            mAddCall.phone_attr = binding.clientContactsRelation.getText().toString().trim();
        }

        // 微信 电话 两项至少填一项
        if (TextUtils.isEmpty(binding.clientIphoneNum.getText().toString().trim()) && TextUtils.isEmpty(binding.weixin.getText().toString().trim())) {// 客户电话 微信 不能为空
            AlertToast("请输入客户电话或微信至少一项");
            return false;
        }
        if (isUpdate) {
            // 编辑联系人时  直接联系人电话号码未做修改则沿用原号码
            if (!TextUtils.isEmpty(binding.clientIphoneNum.getText().toString().trim())) {
                // An untouched mask keeps the original number. if_change_phone stays false, as set
                // in init. For example, original "13800000000" shown as "*********" and left as is
                // is sent unchanged.
                if (starPhone.equals(binding.clientIphoneNum.getText().toString().trim())) {
                    mAddCall.phone = phoneNum;
                } else {
                    if (CheckFormatUtils.isMobileOrFixedPhones(binding.clientIphoneNum.getText().toString().trim())) {
                        mAddCall.phone = binding.clientIphoneNum.getText().toString().trim();
                        if (mMobile != null) {
                            if (!TextUtils.isEmpty(mMobile.mobile)) {
                                // if_change_phone is set only here, after a valid new entry. It
                                // becomes true when the number differs from the original or there
                                // was no original number. Retyping the same number keeps it false.
                                if (mMobile.mobile.equals(mAddCall.phone)) {// 号码没发生变化
                                    mAddCall.if_change_phone = false;
                                } else {
                                    mAddCall.if_change_phone = true;
                                }
                            } else {
                                mAddCall.if_change_phone = true;
                            }
                        }

                    } else {
                        AlertToast("输入的客户号码不合法");
                        return false;
                    }
                }
            } else {
                // Clearing the phone field in edit mode sends an empty phone, which is allowed
                // when WeChat is filled in.
                mAddCall.phone = binding.clientIphoneNum.getText().toString().trim();
            }
            // 编辑联系人时  微信号未做修改则沿用原微信号
            if (!TextUtils.isEmpty(binding.weixin.getText().toString().trim())) {
                if (starWechat.equals(binding.weixin.getText().toString().trim())) {
                    mAddCall.wechat = wexinNum;
                } else {
                    mAddCall.wechat = binding.weixin.getText().toString().trim();
                }
            } else {
                mAddCall.wechat = binding.weixin.getText().toString().trim();
            }
        } else {
            // 新增直接联系人
            if (!TextUtils.isEmpty(binding.clientIphoneNum.getText().toString().trim())) {
                if (!CheckFormatUtils.isMobileOrFixedPhones(binding.clientIphoneNum.getText().toString().trim())) {
                    AlertToast("输入的客户号码不合法");
                    return false;
                }
            }
            mAddCall.phone = binding.clientIphoneNum.getText().toString().trim();
            mAddCall.wechat = binding.weixin.getText().toString().trim();
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
