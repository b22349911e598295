/*
 * Collects and sends an error report about one client. `init` reads the client's id, uuid and name
 * from the launching intent, copies them and the stored user's id into one `ClientReportError`,
 * and fetches the client's error settings from the server. The user then picks a type, a setting
 * and a state from `OptionsDialog` lists drawn from the fetched `typesConfig`; each pick writes
 * into `reportError` and resets the levels below it. Pressing submit runs `checkInput`, which
 * checks the levels the chosen type needs and the remark. `submit` then posts `reportError`, and
 * on result code 1000 it returns result 2 with the server message and closes.
 */
package com.melmerio.agent.activity.client;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientErrorSetting;
import com.melmerio.agent.entity.ClientReportError;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Handles clicks on the type, setting and state views itself, so that `onClick` can route by view
 * id into one shared dialog and one shared value setter.
 */
public class ReportErrorClientActivity extends BaseActivity implements View.OnClickListener {


    @ViewInject(R.id.type)
    private TextView type;
    @ViewInject(R.id.sender)
    private TextView sender;
    @ViewInject(R.id.tijiao)
    private TextView tijiao;
    @ViewInject(R.id.khxm)
    private TextView khxm;
    @ViewInject(R.id.uuid)
    private TextView uuid;
    @ViewInject(R.id.copy)
    private ImageView copy;

    @ViewInject(R.id.layout_option)
    private LinearLayout layout_option;
    @ViewInject(R.id.option)
    private TextView option;
    @ViewInject(R.id.layout_childOption)
    private LinearLayout layout_childOption;
    @ViewInject(R.id.childOption)
    private TextView childOption;
    @ViewInject(R.id.layout_input)
    private LinearLayout layout_input;
    @ViewInject(R.id.childEdit)
    private EditText childEdit;
    @ViewInject(R.id.layout_org)
    private LinearLayout layout_org;
    @ViewInject(R.id.childOrgName)
    private TextView childOrgName;
    @ViewInject(R.id.remake)
    private EditText remake;
    @ViewInject(R.id.cyy)
    private TextView cyy;

    /**
     * Defaults to 0 when the intent has no "id". It is used both as `reportError.relation_id` and
     * as the client key for the settings request.
     */
    private int clientID;
    private String clientUuid;
    private UserInfo userInfo;
    private OptionsDialog mOptionsDialog;
    private String name, orgName;
    private ValuePairSelectorDialog selectorDialog;
    private CommonRequest mCommonRequest;
    /**
     * Empty until a settings fetch succeeds. A click on the type view uses this emptiness to
     * decide whether it must fetch before showing the dialog.
     */
    private List<String> mErrorTypes = new ArrayList<>();
    /**
     * Both lists are replaced wholesale by lists taken from `typesConfig` whenever a type or
     * setting is chosen. `showOptionsDialog` reads them as the choices for the setting and state
     * views.
     */
    private List<String> optionsList = new ArrayList<>();
    private List<String> childOptionsList = new ArrayList<>();
    /**
     * Null until a settings fetch returns data. `setOptionsAndLayout` and `setChildOptions` read
     * from it directly, so a type can only be picked after it is loaded.
     */
    private ClientErrorSetting.Data.TypesConfig typesConfig;
    private MsgRequest msgRequest;
    /**
     * The single request body. Every selection, `checkInput` and `init` write into it, and
     * `submit` sends it as it stands.
     */
    private ClientReportError reportError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_report_error);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("报错");
        right.setVisibility(View.GONE);
        // The "id", "uuid" and "name" extras must be supplied by the caller. A missing "id" gives
        // 0, and a missing name or uuid gives null.
        clientID = getIntent().getIntExtra("id",0);
        clientUuid = getIntent().getStringExtra("uuid");
        name = getIntent().getStringExtra("name");
        khxm.setText(name);

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // The org name falls back to the user's name when "org_name" is not stored, and to "" when
        // no user info is stored either.
        orgName = PreferenceUtils.readStrConfig("org_name", mContext, userInfo != null ? userInfo.getName() : "");

        uuid.setText(clientUuid);
        // `INVISIBLE` keeps the icon's space in the layout but hides it, so there is nothing to
        // copy when the uuid is empty.
        if (TextUtils.isEmpty(clientUuid)) {
            copy.setVisibility(View.INVISIBLE);
        } else {
            copy.setVisibility(View.VISIBLE);
        }
        sender.setText(userInfo != null ? userInfo.getName() : "");
        childOrgName.setText(orgName);
        mCommonRequest = new CommonRequest(mContext);

        mOptionsDialog = new OptionsDialog(mContext);
        selectorDialog = new ValuePairSelectorDialog(mContext);
        msgRequest = new MsgRequest(mContext);
        reportError = new ClientReportError();
        reportError.relation_id = clientID;
        reportError.relation_uuid = clientUuid;
        // Without stored user info, `agent_id` keeps whatever default `ClientReportError` gives
        // it.
        if (userInfo != null) reportError.agent_id = userInfo.getId();

        // A null anchor makes the response only cache the settings, without opening any dialog.
        getErrorOptions(null);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回的文本填入备注
        if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                String saveData = data.getStringExtra("str");

                remake.setText(saveData);
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phrase picker with the category and type extras. Its reply comes back
                // through `onActivityResult` under request code 66.
                Intent intent = new Intent(ReportErrorClientActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "发起报错");
                startActivityForResult(intent, 66);
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // `submit` runs only after `checkInput` passes. That check also writes `content`
                // and, for the phone type, `setting_state` into `reportError`, so it must come
                // first.
                if (checkInput()){
                    submit();
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw client uuid as plain text. The icon is only visible when that
                // uuid is non-empty.
                ClipboardManager clipboardManager=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", clientUuid);
                clipboardManager.setPrimaryClip(clipData);
                ReportErrorClientActivity.this.AlertToast("复制成功");
            }
        });
        type.setOnClickListener(this);
        option.setOnClickListener(this);
        childOption.setOnClickListener(this);


        // The label shows every selected item followed by a space, e.g. `["A","B"]` shows as "A B
        // ", and an empty selection clears it. `setOptionsValues` then stores only the first item.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> items, View anchor, int which) {
                if (anchor instanceof TextView) {
                    if (items.size()>0){
                        StringBuilder builder = new StringBuilder();
                        for (String item:items){
                            builder.append(item).append(" ");
                        }
                        ((TextView) anchor).setText(builder.toString());
                    }else if (items.size() == 0){
                        ((TextView) anchor).setText("");
                    }
                    setOptionsValues(anchor,items);
                }
            }
        });

        selectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> items, View anchor, int which) {
                setSelectorValues(anchor, items);

            }
        });

        childEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the first dot. For "1.234" the length is 5 and
                // the dot is at 1, so 5-1-1 = 3 > 2, and the text is cut to `subSequence(0, 4)` =
                // "1.23". `setText` calls this watcher again with the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        childEdit.setText(s);
                        childEdit.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the caret is put after it at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    childEdit.setText(s);
                    childEdit.setSelection(2);
                }

                // Outside the phone type, a leading zero may only be followed by a dot. "05" is cut
                // back to "0", while "0.5" is kept.
                if (!TextUtils.equals(reportError.type, "修改电话") && s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        childEdit.setText(s.subSequence(0, 1));
                        childEdit.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();

            }
        });


    }

    @Override
    public void onClick(View v) {
        // A type click refetches when no types are cached and opens the dialog once they arrive.
        // The setting view needs a type first, and the state view needs both a type and a setting.
        switch (v.getId()) {
            case R.id.type:
                if (mErrorTypes.isEmpty()) {
                    getErrorOptions(v);
                } else {
                    showOptionsDialog(v);
                }
                break;
            case R.id.option:
                if (TextUtils.isEmpty(reportError.type)) {
                    AlertToast("请选择类型");
                    return;
                }
                // When the settings are still missing, the fetch opens the setting dialog itself
                // once the data arrives.
                if (typesConfig == null) {
                    getErrorOptions(v);
                } else {
                    showOptionsDialog(v);
                }
                break;
            case R.id.childOption:
                if (TextUtils.isEmpty(reportError.type)) {
                    AlertToast("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(reportError.setting_type)) {
                    AlertToast("请选择设置");
                    return;
                }
                showOptionsDialog(v);
                break;

        }
    }

    /**
     * get 报错选项
     */
    private void getErrorOptions(View view) {
        // A progress dialog covers the request and is hidden on every outcome. Only HTTP 200 with
        // non-null data updates the cache; any other reply leaves it as it was, so the next click
        // fetches again.
        showProgressDialog();
        new SettingNetRequest(mContext).getClientErrorSetting(clientID, new OkHttpCallback<ClientErrorSetting>() {
            @Override
            public void onResponse(HttpResponse<ClientErrorSetting> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200 && response.result.data != null) {
                    typesConfig = response.result.data.types_config;
                    mErrorTypes = response.result.data.types;
                    // The anchor passed in is the view that was clicked. The dialog for it opens
                    // only now, so the lists it needs are filled.
                    if (view != null) {
                        showOptionsDialog(view);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Of all failures, only the exact no-network message is shown to the user. Any
                // other failure just closes the progress dialog.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        AlertToast(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Checks run top to bottom, and the first failure shows its toast and returns false. Types
        // other than the four named ones need only the remark.
        if (TextUtils.isEmpty(reportError.type)) {
            AlertToast("请选择报错类型");
            return false;
        }
        if (TextUtils.equals(reportError.type, "修改状态")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            // Under "修改状态", a state is required only when the setting is exactly "状态".
            if (TextUtils.equals(reportError.setting_type, "状态") && TextUtils.isEmpty(reportError.setting_state)) {
                AlertToast("请选择状态");
                return false;
            }
        }
        if (TextUtils.equals(reportError.type, "修改基本信息")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            // Under "修改基本信息", each of the four settings needs its matching state. A setting
            // outside these four needs none.
            if (TextUtils.equals(reportError.setting_type, "交易") &&TextUtils.isEmpty(reportError.setting_state)) {
                AlertToast("请选择交易类型");
                return false;
            }
            if (TextUtils.equals(reportError.setting_type, "来源") && TextUtils.isEmpty(reportError.setting_state)) {
                AlertToast("请选择来源");
                return false;
            }
            if (TextUtils.equals(reportError.setting_type, "用途") && TextUtils.isEmpty(reportError.setting_state)) {
                AlertToast("请选择用途");
                return false;
            }
            if (TextUtils.equals(reportError.setting_type, "等级") && TextUtils.isEmpty(reportError.setting_state)) {
                AlertToast("请选择等级");
                return false;
            }
        }
        if (TextUtils.equals(reportError.type, "修改电话")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            // The phone type has no state list, so the typed number, trimmed and checked by
            // `CheckFormatUtils.isMobileOrFixedPhone`, becomes `setting_state`.
            String phone = childEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                AlertToast("请输入联系方式");
                return false;
            } else if (!CheckFormatUtils.isMobileOrFixedPhone(phone)) {
                AlertToast("请输入正确的联系方式");
                return false;
            }
            reportError.setting_state = phone;
        }
        if (TextUtils.equals(reportError.type, "修改维护人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
        }
        String content = remake.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            AlertToast("请填写备注");
            return false;
        }
        // The length is counted after trimming. For example, "  abcdefg " trims to 7 characters
        // and is rejected, while "abcd efgh" has 9 and passes.
        if (content.length() < 8) {
            AlertToast("备注至少输入8个字");
            return false;
        }
        // `content` is written only once every check has passed, so a failed check leaves the
        // previous value in `reportError`.
        reportError.content = content;
        return true;
    }

    private void submit(){
        showProgressDialog();
        msgRequest.reportErrorMessage(reportError, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // HTTP 200 with a result code other than 1000 shows the server's own message with
                // a warning icon. Any other HTTP code shows the generic failure text.
                if (response.response.code() == 200){
                    if (response.result.code == 1000){
                        // The caller receives result code 2 with the server message under
                        // "message".
                        setResult(2,new Intent().putExtra("message",response.result.message));
                        finish();
                    }else {
                        AlertToastView(R.mipmap.icon_warn,response.result.message);
                    }
                }else {
                    AlertToast("发送失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // As in the settings fetch, only the exact no-network message is shown as it is.
                // Every other failure gets the generic text.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "发送失败,请稍后再试");
            }
        });

    }

    /**
     * 通用展示对话框
     */
    private void showOptionsDialog(View anchor) {
        // Each anchor gets choice mode 2 and its own list. The anchor travels with the data, so
        // the select listener knows which view to label and which field to set. Views with any
        // other id open nothing.
        switch (anchor.getId()) {
            case R.id.type:
                mOptionsDialog.setTitle("请选择类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mErrorTypes, anchor);
                break;
            case R.id.option:
                mOptionsDialog.setTitle("请选择设置");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(optionsList, anchor);
                break;
            case R.id.childOption:
                mOptionsDialog.setTitle("请选择设置");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(childOptionsList, anchor);
                break;
        }
    }

    /**
     * 通用获取对话框选中的值设置对应的类属性
     */
    private void setOptionsValues(View anchor, List<String> items) {
        // An empty selection stores "" rather than reading index 0 of an empty list.
        String value = items.isEmpty() ? "" : items.get(0);
        switch (anchor.getId()) {
            case R.id.type:
                // A new type clears and rebuilds both lower levels through `setOptionsAndLayout`.
                reportError.type = value;
                setOptionsAndLayout();
                break;
            case R.id.option:
                // A new setting only resets the state level through `setChildOptions`; the type
                // stays as it is.
                reportError.setting_type = value;
                setChildOptions();
                break;
            case R.id.childOption:
                reportError.setting_state = value;
                break;
        }
    }

    /**
     * 带单选功能示选择类
     *
     * @param values 展示的值
     */
    private void showSelectorDialog(List<? extends BaseObject> values, View anchor) {
        switch (anchor.getId()) {

        }
    }

    /**
     * 获取带单选功能的对话框选项并设置对应的类属性
     */
    private void setSelectorValues(View anchor, List<BaseObject> items) {
        BaseObject bo = items.get(0);
        switch (anchor.getId()) {


        }
    }

    /**
     * 类型选择-加载可进行修改的配置项
     */
    private void setOptionsAndLayout() {
        // Hides all four sub-layouts and clears setting and state first, so nothing from the
        // previous type is left. It then shows only what the new type needs and preselects first
        // entries, so `typesConfig` must be loaded and each list read here must have an entry.
        layout_option.setVisibility(View.GONE);
        layout_childOption.setVisibility(View.GONE);
        layout_input.setVisibility(View.GONE);
        layout_org.setVisibility(View.GONE);

        option.setText(null);
        reportError.setting_type = "";
        childOption.setText(null);
        childEdit.setText(null);
        reportError.setting_state = "";

        if (TextUtils.equals(reportError.type, "修改状态")) {
            //可进行修改配置
            layout_option.setVisibility(View.VISIBLE);
            // `setting_show` is true only for the four types that have a setting level. `is_org`
            // is true only for "修改维护人".
            reportError.setting_show = true;
            optionsList = typesConfig.修改状态.setting_types;

            layout_childOption.setVisibility(View.VISIBLE);

            reportError.is_org = false;
            // The first setting and its first state are preselected. This means checkInput passes
            // at once unless the user clears them.
            reportError.setting_type = typesConfig.修改状态.setting_types.get(0);
            option.setText(typesConfig.修改状态.setting_types.get(0));
            reportError.setting_state = typesConfig.修改状态.setting_status.状态.get(0);
            childOption.setText(typesConfig.修改状态.setting_status.状态.get(0));
            childOptionsList = typesConfig.修改状态.setting_status.状态;

        } else if (TextUtils.equals(reportError.type, "修改基本信息")) {
            //可进行修改配置
            layout_option.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改基本信息.setting_types;

            layout_childOption.setVisibility(View.VISIBLE);

            reportError.is_org = false;
            reportError.setting_type = typesConfig.修改基本信息.setting_types.get(0);
            option.setText(typesConfig.修改基本信息.setting_types.get(0));

            // The child list is chosen by substring match on the preselected setting. If it
            // contains more than one keyword, the last matching check wins, e.g. a setting
            // containing both "来源" and "等级" gets the "等级" list.
            if (reportError.setting_type.contains("交易")) {
                reportError.setting_state = typesConfig.修改基本信息.setting_status.交易.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.交易.get(0));
                childOptionsList = typesConfig.修改基本信息.setting_status.交易;
            }
            if (reportError.setting_type.contains("来源")) {
                reportError.setting_state = typesConfig.修改基本信息.setting_status.来源.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.来源.get(0));
                childOptionsList = typesConfig.修改基本信息.setting_status.来源;
            }
            if (reportError.setting_type.contains("用途")) {
                reportError.setting_state = typesConfig.修改基本信息.setting_status.用途.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.用途.get(0));
                childOptionsList = typesConfig.修改基本信息.setting_status.用途;
            }
            if (reportError.setting_type.contains("等级")) {
                reportError.setting_state = typesConfig.修改基本信息.setting_status.等级.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.等级.get(0));
                childOptionsList = typesConfig.修改基本信息.setting_status.等级;
            }
        } else if (TextUtils.equals(reportError.type, "修改电话")) {
            //可进行修改配置
            layout_option.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改电话.setting_types;

            layout_input.setVisibility(View.VISIBLE);
            // The phone type takes typed digits instead of a state list. The leading-zero rule in
            // the text watcher is skipped for this type, so numbers starting with 0 stay whole.
            childEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            reportError.is_org = false;
            reportError.setting_type = typesConfig.修改电话.setting_types.get(0);
            option.setText(typesConfig.修改电话.setting_types.get(0));

        } else if (TextUtils.equals(reportError.type, "修改维护人")) {
            //可进行修改配置
            layout_option.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改维护人.setting_types;
            // The maintainer type shows the org name read in `init`, and does not preselect a
            // state.
            layout_org.setVisibility(View.VISIBLE);
            reportError.is_org = true;
            reportError.setting_type = typesConfig.修改维护人.setting_types.get(0);
            option.setText(typesConfig.修改维护人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "其他") ){
            //不可进行修改配置
            reportError.setting_show = false;
            reportError.is_org = false;
        }else {
            //不可进行修改配置
            reportError.setting_show = false;
            reportError.is_org = false;
        }
    }

    /**
     * 设置选择后的3级选项
     */
    private void setChildOptions() {
        // Runs after a new setting is chosen. It clears the state and typed input, then loads the
        // child list that matches the setting and preselects its first entry.
        childOption.setText(null);
        childEdit.setText(null);
        reportError.setting_state = "";

        if (TextUtils.equals(reportError.type, "修改状态")) {
            // Under "修改状态", only settings containing "状态" have a state list. For any other
            // setting, `setting_state` stays "".
            if (reportError.setting_type.contains("状态")) {
                childOptionsList = typesConfig.修改状态.setting_status.状态;
                reportError.setting_state = typesConfig.修改状态.setting_status.状态.get(0);
                childOption.setText(typesConfig.修改状态.setting_status.状态.get(0));
            }

        } else if (TextUtils.equals(reportError.type, "修改基本信息")) {
            // As in `setOptionsAndLayout`, each keyword is checked in turn, so the last keyword
            // found in `setting_type` decides the list and the preselected state.
            if (reportError.setting_type.contains("交易")) {
                childOptionsList = typesConfig.修改基本信息.setting_status.交易;
                reportError.setting_state = typesConfig.修改基本信息.setting_status.交易.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.交易.get(0));
            }
            if (reportError.setting_type.contains("来源")) {
                childOptionsList = typesConfig.修改基本信息.setting_status.来源;
                reportError.setting_state = typesConfig.修改基本信息.setting_status.来源.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.来源.get(0));
            }
            if (reportError.setting_type.contains("用途")) {
                childOptionsList = typesConfig.修改基本信息.setting_status.用途;
                reportError.setting_state = typesConfig.修改基本信息.setting_status.用途.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.用途.get(0));
            }
            if (reportError.setting_type.contains("等级")) {
                childOptionsList = typesConfig.修改基本信息.setting_status.等级;
                reportError.setting_state = typesConfig.修改基本信息.setting_status.等级.get(0);
                childOption.setText(typesConfig.修改基本信息.setting_status.等级.get(0));
            }
        } else if (TextUtils.equals(reportError.type, "修改电话")) {

        } else if (TextUtils.equals(reportError.type, "修改维护人")) {

        }

    }

}
