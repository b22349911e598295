/*
 * Collects a new client's basic information (name, gender, buy or rent, phone or WeChat, phone
 * relation, source, level, purpose, notes) into one ClientSource object, checks it, verifies the
 * phone number with the server and then opens the detail-entry screen. init reads the launching
 * Intent's extras to prefill the form and starts two requests. One loads the option lists behind
 * the level and purpose grids and the pickers. The other decides which of source, level and
 * purpose are mandatory. The listeners set up in registerEvents write each choice into
 * mClientSource. They call mOptionsDialog, which init creates, so init has to run before them. The
 * submit button runs canCommit and, only if it passes, checkPhone.
 */
package com.melmerio.agent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.ClientAddDetailActivity;
import com.melmerio.agent.activity.newhouse.wodekehu.NhClientDetailActivity;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.databinding.ActivityAddclientBaseinfoBinding;
import com.melmerio.agent.entity.ClientSource;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 基本信息
 */
public class AddClientBaseInfoActivity extends BaseActivity {

    /**
     * Looked up with findViewById in init rather than through the binding; title is null-checked
     * there before use.
     */
    public TextView title;
    public ImageView back;
    private ImageView currentSexImag;
    private ActivityAddclientBaseinfoBinding binding;

    private ClientRequest mClientRequest;
    private CommonRequest mCommonRequest;
    private CommonOptions mCommonOptions;
    private OptionsDialog mOptionsDialog;


    /**
     * Shared form state: listeners fill gender, type, purpose, clientLevel, phone_attr and
     * comeFrom, canCommit fills name, phone, description and wechat, and checkPhone passes the
     * whole object on as the "client" extra.
     */
    private ClientSource mClientSource = new ClientSource();
    /**
     * Raw number passed in by the caller; together with index it decides how the phone field is
     * shown and which number is submitted.
     */
    private String mobile;
    private String call_id;
    private String name;
    private String cid;
    private String sex;
    /**
     * Only emptiness matters: empty means the passed number stays hidden and locked, non-empty
     * means it is shown through setXingMobile and can be edited.
     */
    private String index;
    private String client_source_report_id;

   /**
    * Replaced with a fresh adapter whenever a "更多" cell is tapped, so always read these fields
    * rather than keeping a reference.
    */
   OptionSingleListAdapter2 mLevelListAdapter;
    OptionSingleListAdapter2 mYtListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before bindingData and init, because init writes straight into
        // its views.
        binding=ActivityAddclientBaseinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindingData();
    }

    @Override
    public void init() {
        super.init();

        title = findViewById(R.id.title);
        back = findViewById(R.id.back);

        if(title!=null){
            title.setText("添加客源");
        }

        // Any of these extras may be absent; the code tests them with TextUtils.isEmpty, which
        // treats null and "" alike.
        mobile=getIntent().getStringExtra("mobile");
        call_id=getIntent().getStringExtra("call_id");
        name=getIntent().getStringExtra("name");
        cid=getIntent().getStringExtra("cid");
        sex=getIntent().getStringExtra("sex");
        index=getIntent().getStringExtra("index");
        client_source_report_id=getIntent().getStringExtra("client_source_report_id");

        binding.clientName.setText(name);

        // When a name was passed, the source is preset to the app name plus "网", in both the view
        // and mClientSource, so a mandatory source check passes without opening the picker.
        if(!TextUtils.isEmpty(name)){
            binding.clientDealContent.setText(getString(R.string.app_name)+"网");
            mClientSource.comeFrom = getString(R.string.app_name)+"网";
        }

        // With no index but a mobile, the field shows eleven asterisks and is disabled; canCommit
        // then submits the raw mobile instead of the field text.
        if(TextUtils.isEmpty(index)){
            if(!TextUtils.isEmpty(mobile)){
                binding.clientIphone.setText("***********");
                binding.clientIphone.setEnabled(false);
            }
        }else{
            // With an index, the field is editable and prefilled with setXingMobile(mobile);
            // canCommit compares the field against that same string to tell whether the user
            // changed it. The relation is also preset to "本人".
            if(!TextUtils.isEmpty(mobile)){
                binding.clientIphone.setText(setXingMobile(mobile));
                binding.clientIphone.setEnabled(true);
                mClientSource.phone_attr = "本人";
                binding.clientRelation.setText("本人");
            }
        }

        // Only the exact value "女" selects the woman button; any other value leaves the buttons
        // and gender as they were. Gender is written directly so it does not depend on the check
        // listeners.
        if(!TextUtils.isEmpty(sex)&&"女".equals(sex)){
            binding.man.setChecked(false);
            binding.woman.setChecked(true);
            mClientSource.gender = "f";
        }

        // mOptionsDialog must exist before registerEvents attaches its select listener.
        mCommonRequest = new CommonRequest(mContext);
        mClientRequest = new ClientRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);

        // Both requests run asynchronously and may complete in either order; nothing here waits
        // for them before the form is used.
        getCommonOptions();
        getRequireOptions();
    }

    /**
     * For each client entry whose value is true, and whose key is one of come_from, level or
     * purpose, this sets the matching *_isneed flag and shows its red star. Other keys are
     * ignored. Flags are only ever set to true, and if the request fails they stay false, so those
     * fields remain optional.
     */
    private void getRequireOptions() {

        mCommonRequest.getRequiredOptions(RequireOptions.class, new OkHttpCallback<RequireOptions>() {
            @Override
            public void onResponse(HttpResponse<RequireOptions> response) {
                if(response.response.code()==200){
                    if(response!=null&& response.result !=null){
                        for (RequireOptions.ClientBean bean :response.result.client) {
                            if("come_from".equals(bean.key)){
                                if(bean.value){
                                    come_from_isneed = true;
                                    binding.comefromXing.setVisibility(View.VISIBLE);
                                }
                            }
                            if("level".equals(bean.key)){
                                if(bean.value){
                                    level_isneed = true;
                                    binding.kydjXing.setVisibility(View.VISIBLE);
                                }
                            }
                            if("purpose".equals(bean.key)){
                                if(bean.value){
                                    purpose_isneed = true;
                                    binding.ytXing.setVisibility(View.VISIBLE);
                                }
                            }
                    }
                  }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Passes the exception text only when it is exactly the network-unavailable
                // message, otherwise an empty string.
                AlertToast( "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() :"");
            }
        });

    }

    /**
     * Sends the stored token (empty string if none is saved). On HTTP 200 it keeps the options and
     * builds the level grid from ac_client_level and the purpose grid from purpose. Otherwise it
     * toasts the server message.
     */
    private void getCommonOptions() {
        String token = PreferenceUtils.readStrConfig("token", mContext,"");

        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response.response.code() == 200) {
                    // Also read by the relation and source pickers, which fall back to the
                    // "common_option" preference only while this is still null.
                    mCommonOptions = response.result;

                    mLevelListAdapter = new OptionSingleListAdapter2( AddClientBaseInfoActivity.this, mCommonOptions.options.ac_client_level);
                    binding.kydjgrid.setAdapter(mLevelListAdapter);
                    mYtListAdapter = new OptionSingleListAdapter2( AddClientBaseInfoActivity.this, mCommonOptions.options.purpose);
                    binding.ytgrid.setAdapter(mYtListAdapter);

                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures show a toast only for the exact network-unavailable message; any other
                // error stays silent.
                if (!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                }
            }
        });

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

        binding.bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The counter shows the current length against 100; the limit itself is not enforced
            // by this watcher.
            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editable.toString())){
                    binding.bznum.setText(editable.length()+"/100");
                }else{
                    binding.bznum.setText("0/100");
                }
            }
        });

        binding.ytgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping "更多" rebuilds the grid from the full purpose list and reapplies the
                // earlier choice through updateUI2. Any other cell is marked selected and its
                // option copied into mClientSource.purpose.
                if(mYtListAdapter.getItem(position).equals("更多")){
                    mYtListAdapter = new OptionSingleListAdapter2( AddClientBaseInfoActivity.this, mCommonOptions.options.purpose);
                    binding.ytgrid.setAdapter(mYtListAdapter);
                    if(!TextUtils.isEmpty(mClientSource.purpose)){
                        mYtListAdapter.updateUI2(mClientSource.purpose);
                    }
                }else{
                    mYtListAdapter.updateUI(position);
                    mClientSource.purpose = mYtListAdapter.getSelectedOption();
                }
            }
        });

        binding.kydjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same expand-or-select handling as the purpose grid, using ac_client_level and
                // mClientSource.clientLevel.
                if(mLevelListAdapter.getItem(position).equals("更多")){
                    mLevelListAdapter = new OptionSingleListAdapter2( AddClientBaseInfoActivity.this, mCommonOptions.options.ac_client_level);
                    binding.kydjgrid.setAdapter(mLevelListAdapter);
                    if(!TextUtils.isEmpty(mClientSource.clientLevel)){
                        mLevelListAdapter.updateUI2(mClientSource.clientLevel);
                    }
                }else{
                    mLevelListAdapter.updateUI(position);
                    mClientSource.clientLevel = mLevelListAdapter.getSelectedOption();
                }
            }
        });
        
        // qg and qz behave as one radio pair: checking one unchecks the other. An uncheck event
        // changes nothing, so type keeps the last checked value.
        binding.qg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mClientSource.type = "求购";
                    binding.qz.setChecked(false);
                }
            }
        });

        binding.qz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mClientSource.type = "求租";
                    binding.qg.setChecked(false);
                }
            }
        });
        
         // Same exclusive pairing for gender: man stores "m", woman stores "f".
         binding.man.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                 if(b){
                     mClientSource.gender = "m";
                     binding.woman.setChecked(false);
                 }
             }
         });

        binding.woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    mClientSource.gender = "f";
                    binding.man.setChecked(false);
                }
            }
        });

        binding.clientRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to the cached "common_option" preference if the network options have
                // not arrived. If there are still no options, the click does nothing.
                if( mCommonOptions==null){
                    mCommonOptions= PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
                }
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);

                if( mCommonOptions==null){

                }else if( mCommonOptions.options==null){

                }else{
                    // The dialog gets the relation list and the target view; the select listener
                    // below uses that view's id to route the choice.
                    mOptionsDialog.setOptionData( mCommonOptions.options.client_relation,binding.clientRelation);
                }
            }
        });

        binding.clientDealContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(binding.clientDealContent);
            }
        });

        binding.addNeedsBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canCommit()){
                    //调用chek接口--->进入下一步
                    checkPhone();
                }
            }
        });


        // In mode 2 the first selected item becomes the view's text. The view id then picks the
        // field: choosing "本人" from client_relation sets phone_attr to "本人", and a choice from
        // client_deal_content goes to comeFrom.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

            @Override
            public void onSelect(List<String> list, View view, int mode) {
                if (mode == 2) {
                    ((TextView) view).setText(list.get(0));
                }
                if (view.getId() == R.id.client_relation) {
                    mClientSource.phone_attr = list.get(0);
                } else if (view.getId() == R.id.client_deal_content) {
                    mClientSource.comeFrom = list.get(0);
                }
            }
        });

    }

    /**
     * Only the source view is handled. Each missing level (options, their options field, or
     * client_come_from) makes the click a no-op.
     */
    private void showOptionsDialog(View v) {

        if(mCommonOptions==null){
            mCommonOptions= PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (v.getId() == R.id.client_deal_content) {
            if(mCommonOptions==null){

            }else if(mCommonOptions.options==null){

            } else if (mCommonOptions.options.client_come_from == null) {
            }else{
                mOptionsDialog.setTitle("请选择客户来源");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData( mCommonOptions.options.client_come_from,v);
            }
        }
    }

    /**
     * Default false; only getRequireOptions turns them on, and canCommit checks the matching field
     * only when its flag is true.
     */
    private boolean come_from_isneed =false;
    private boolean level_isneed =false;
    private boolean purpose_isneed =false;
    /**
     * Count of missing required fields, reset at the start of each canCommit call.
     */
    private int num=0;
    /**
     * Resets every marker to its normal colour, then turns each missing field red and counts it.
     * Name, gender, type and relation are always required; source, level and purpose only when
     * flagged. Example: empty name and no type gives num = 2, two red markers, a toast and false.
     * It then demands a phone or WeChat, resolves the phone to submit, and copies the notes and
     * WeChat.
     */
    private boolean canCommit() {

        binding.vxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vxb.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkhgx.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkyly.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.txtkydj.setTextColor(getResources().getColor(R.color.textc));
        binding.txtyt.setTextColor(getResources().getColor(R.color.textc));

        num=0;

        // The trimmed name is stored only when it is non-empty, so a blank name never overwrites
        // mClientSource.name.
        if (TextUtils.isEmpty(binding.clientName.getText().toString().trim())) {
            binding.vxm.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        } else {
            mClientSource.name = binding.clientName.getText().toString().trim();
        }

        if(TextUtils.isEmpty(mClientSource.gender)){
            binding.vxb.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }

        if(TextUtils.isEmpty(mClientSource.type)){
            binding.vjylx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }

        if(TextUtils.isEmpty(mClientSource.phone_attr)){
            binding.vkhgx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }

        if(come_from_isneed){
            if(TextUtils.isEmpty(mClientSource.comeFrom)){
                binding.vkyly.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if(level_isneed){
            if(TextUtils.isEmpty(mClientSource.clientLevel)){
                binding.txtkydj.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if(purpose_isneed){
            if(TextUtils.isEmpty(mClientSource.purpose)){
                binding.txtyt.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if(num>0){
            AlertToast("请输入必填项");
            return false;
        }

        // Needs at least one contact: an empty phone with a filled WeChat passes, and then an
        // empty phone is submitted.
        if(TextUtils.isEmpty(binding.clientIphone.getText().toString().trim())&&
                TextUtils.isEmpty(binding.eweixin.getText().toString().trim())){
            AlertToast("请输入客户电话或微信至少一项");
            return false;
        }

        // Phone resolution: with a mobile and no index, the raw mobile is used. With an index and
        // an unchanged field, the raw mobile is used too. Edited text that still contains "*" is
        // rejected with a red phone marker. Anything else submits the typed text.
        if(!TextUtils.isEmpty(mobile)){
            if(TextUtils.isEmpty(index)){
                mClientSource.phone = mobile;
            }else{
                if(setXingMobile(mobile).equals(binding.clientIphone.getText().toString().trim())){
                    mClientSource.phone = mobile;
                }else{
                    if(binding.clientIphone.getText().toString().trim().contains("*")){
                        AlertToast("电话不符合规范");
                        binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        return false;
                    }else{
                        mClientSource.phone = binding.clientIphone.getText().toString().trim();
                    }
                }
            }
        }else{
            mClientSource.phone = binding.clientIphone.getText().toString().trim();
        }

        // Notes and WeChat are always overwritten, even with empty strings.
        String des =binding.bz.getText().toString().trim();
        mClientSource.description = des;

        String weicaht=binding.eweixin.getText().toString().trim();
        mClientSource.wechat = weicaht;

        return true;
    }

    /**
     * Works out the number to verify by the same rules as canCommit. With no index it reuses
     * mClientSource.phone, so it is only valid after canCommit has returned true.
     */
    private void checkPhone() {
        showProgressDialog("正在验证电话");
        String ph="";
        if(TextUtils.isEmpty(index)){
            ph =mClientSource.phone;
        }else{
            if(!TextUtils.isEmpty(mobile)){
                if(setXingMobile(mobile).equals(binding.clientIphone.getText().toString().trim())){
                    ph=mobile;
                }else{
                    ph=binding.clientIphone.getText().toString().trim();
                }
            }else{
                ph=binding.clientIphone.getText().toString().trim();
            }
        }

        LogUtil.i("agentdev","ph="+ph);

        mClientRequest.checkPhone(ph, CommonEntity1.class, new OkHttpCallback<CommonEntity1>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity1> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {

                   // Code 1000 means the number may be used: the detail screen opens with the
                   // client, call id, report id, type and index extras.
                   if(httpResponse.result.code == 1000){
                       startActivity(new Intent(mContext, ClientAddDetailActivity.class)
                               .putExtra("client", mClientSource)
                               .putExtra("call_id", call_id)
                               .putExtra("client_source_report_id", client_source_report_id)
                               .putExtra("type", mClientSource.type)
                               .putExtra("index", index)
                       );
                   }else{
                       // new_type "1" with a client_id is the duplicate case, and the dialog
                       // offers to open the existing new-house client. A client_id that does not
                       // parse as an int is swallowed, and the dialog just closes.
                       if("1".equals(httpResponse.result.new_type)){
                           if(!TextUtils.isEmpty(httpResponse.result.client_id)){
                               showDialog("客户录入重复", httpResponse.result.message, "查看新房客源", "取消", new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                       try {
                                           startActivity(new Intent(mContext, NhClientDetailActivity.class).putExtra("id", Integer.parseInt(httpResponse.result.client_id)));
                                       }catch (Exception e) {

                                       }
                                   }
                               }, new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                   }
                               });
                           }else{
                               AlertToast(httpResponse.result.message);
                           }

                       }else{
                           AlertToast(httpResponse.result.message);
                       }
                   }
                } else {
                    // Any non-200 status gets the generic network-error text rather than the
                    // server message.
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The progress dialog is hidden on failure as well as on response, so it never
                // stays on screen.
                hideProgressDialog();
                 AlertToast(getString(R.string.network_error));
            }
        });

    }




}
