/*
 * Lets an agent create a new record, or edit one passed in under the "data" extra, and submit it
 * to the server. init fills the form and an AddPjParam, either from the existing record or from
 * the signed-in user. It also fetches a settings entity whose uuid seeds the number field and
 * whose lists feed the fee-item and payment-method pickers. Text watchers, option and date
 * pickers, and the results of the house, client and agent pickers all write into the shared
 * addPjParam. checkinput validates that object before addPj or modPj sends it, and a successful
 * submit sets result 1 and finishes.
 */
package com.melmerio.agent.activity.pjgl;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.pjgl.entity.AddPjParam;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.PjglDetail;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Form state is held twice: in the bound views and in addPjParam. Most request values are written
 * into addPjParam as the user edits, and the widgets mirror them.
 */
public class PjglAddActivity extends BaseActivity {

    @ViewInject(R.id.edaxie)
    private TextView edaxie;

    @ViewInject(R.id.ebz)
    private EditText ebz;

    @ViewInject(R.id.shengcheng)
    private ImageView shengcheng;
    /**
     * Settings from getPjglUuid. This stays null until the first HTTP 200 response, and while it
     * is null the fee-item and payment-method pickers do not open.
     */
    private TuiSetEntity tuiSetEntity;
    private CommissionRequest commissionRequest;
    /**
     * Request body built up while the form is edited. addPj and modPj both send this same
     * instance, and checkinput validates it rather than the widgets, except for the payer name.
     */
    private AddPjParam addPjParam;
    @ViewInject(R.id.ewydz)
    private EditText ewydz;

    @ViewInject(R.id.exiaoxie)
    private EditText exiaoxie;

    @ViewInject(R.id.skfs)
    private TextView skfs;
    @ViewInject(R.id.epjbh)
    private EditText epjbh;
    @ViewInject(R.id.skrq)
    private TextView skrq;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    private OptionsDialog mOptionsDialog;
    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.scpjbh)
    private ImageView scpjbh;
    @ViewInject(R.id.vpjbh)
    private View vpjbh;
    @ViewInject(R.id.vsfxm)
    private View vsfxm;
    @ViewInject(R.id.vwydz)
    private View vwydz;
    @ViewInject(R.id.vskfs)
    private View vskfs;
    @ViewInject(R.id.vskrq)
    private View vskrq;
    @ViewInject(R.id.vskry)
    private View vskry;
    @ViewInject(R.id.vxiaoxie)
    private View vxiaoxie;
    @ViewInject(R.id.vdaxie)
    private View vdaxie;
    /**
     * Existing record from the launching intent. Non-null means edit mode, which decides the
     * title, whether a fresh number is written into the field, and that submit goes through modPj
     * with data.id.
     */
    private PjglDetail.Data data;
    @ViewInject(R.id.skry)
    private TextView skry;
    @ViewInject(R.id.esfxm)
    private TextView sfxm;
    @ViewInject(R.id.fangyuan)
    private CheckBox fangyuan;
    @ViewInject(R.id.keyuan)
    private CheckBox keyuan;
    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private EditText txt2;
    @ViewInject(R.id.linet)
    private LinearLayout linet;
    @ViewInject(R.id.txt3)
    private TextView txt3;

    @ViewInject(R.id.txt4)
    private EditText txt4;
    @ViewInject(R.id.xuanzetxt)
    private TextView xuanzetxt;
    @ViewInject(R.id.xuanze)
    private TextView xuanze;

    @ViewInject(R.id.txttype)
    private TextView txttype;
    /**
     * Used only through "tianjin".equals(...), so a null or empty value simply means the
     * non-tianjin behaviour.
     */
    private String location="";
    /**
     * Client chooser window; the house chooser uses popWindowOper below. Each is set to null when
     * dismissed, so the next show builds a new window.
     */
    private PopupWindow popWindowOper1;
    private PopupWindow popWindowOper;
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    private TrackRequest trackRequest;
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_add);
    }

    @Override
    public void init() {
        super.init();
        // In add mode the stored user's name, id and org id become the default operator.
        userInfo= PreferenceUtils.readObjectConfig("user_info",mContext,UserInfo.class);
        location=PreferenceUtils.readStrConfig("location",PjglAddActivity.this);
        // Without the extra this is null and the screen runs in add mode.
        data = (PjglDetail.Data) getIntent().getSerializableExtra("data");
        commissionRequest = new CommissionRequest(mContext);
        trackRequest=new TrackRequest(mContext);
        addPjParam = new AddPjParam();
        // Edit mode copies each saved value into its widget and also into addPjParam, because
        // checkinput and the submit read addPjParam, not the widgets.
        if (data!=null){
            setTitleText("修改票据");
            // In tianjin edit mode the regenerate button is hidden, and the field is made
            // unfocusable further down, so the saved number cannot be replaced.
            if ("tianjin".equals(location)){
                scpjbh.setVisibility(View.GONE);
            }
            epjbh.setText(data.uuid);
            addPjParam.uuid=data.uuid;
            sfxm.setText(data.expense_type);//收费项目
            addPjParam.expense_type=data.expense_type;
            addPjParam.payer_type=data.payer_type;
            // Only "source" selects the house-side labels; any other payer_type, null included, is
            // shown as the client side. If the check-change listeners are not attached yet, these
            // setChecked calls do not run their clearing code.
            if ("source".equals(data.payer_type)){
                fangyuan.setChecked(true);
                keyuan.setChecked(false);
                xuanzetxt.setText("请选择房源");
                txt1.setText("业主姓名");
                txt2.setText(null);
                txt3.setText("业主电话");
                txt4.setText(null);
            }else {
                fangyuan.setChecked(false);
                keyuan.setChecked(true);
                xuanzetxt.setText("请选择客源");
                txt1.setText("客户姓名");
                txt2.setText(null);
                txt3.setText("客户电话");
                txt4.setText(null);
            }
            // The payer row is filled only when a saved name or masked phone exists. Otherwise
            // txt2 and txt4 stay blank and txttype keeps its layout visibility.
            if (!TextUtils.isEmpty(data.real_payer)||!TextUtils.isEmpty(data.payer_hidden_phone)){
                linet.setVisibility(View.VISIBLE);
                txttype.setVisibility(View.GONE);
                txt2.setText(data.real_payer);
                txt4.setText(data.payer_hidden_phone);
                // The encoded phone is restored too, so a submit that leaves a masked value
                // (containing "*") in txt4 still sends the saved encoded phone.
                addPjParam.payer_encode_phone=data.payer_encode_phone;
                addPjParam.real_payer=data.real_payer;
                addPjParam.payer_hidden_phone=data.payer_hidden_phone;
            }

            ewydz.setText(data.owner_address);
            addPjParam.owner_address=data.owner_address;
            skfs.setText(data.received_type);
            addPjParam.received_type=data.received_type;
            skrq.setText(data.received_at);
            addPjParam.received_at=data.received_at;
            skry.setText(data.operator);//收款人员
            addPjParam.operator_org_id=data.operator_org_id;
            addPjParam.operator_id=data.operator_id;
            addPjParam.operator=data.operator;
            exiaoxie.setText(data.payer_amount);//实收小写
            addPjParam.payer_amount=data.payer_amount;
            edaxie.setText(data.payer_capital_amount);
            addPjParam.payer_capital_amount=data.payer_capital_amount;
            ebz.setText(data.description);
            addPjParam.description=data.description;
            // Edit mode still needs the settings for the pickers, but the returned uuid must not
            // overwrite the saved number, so this call stores the settings only.
            getEPjglBh();
        }else {
            setTitleText("录票据");
            // The signed-in user is the default operator until an agent is picked through request
            // code 8. The id is concatenated into a string because the param holds text.
            skry.setText(userInfo.getName());
            addPjParam.operator_org_id=userInfo.org_id;
            addPjParam.operator_id=""+userInfo.getId();
            addPjParam.operator=userInfo.getName();
            // This fills epjbh. The epjbh text watcher, not this call, copies the number into
            // addPjParam.uuid.
            getPjglBh();
        }
        // In tianjin the number field cannot be focused in either mode, so it only ever holds a
        // server number from getPjglBh or the regenerate button. Elsewhere it can be typed into.
        if ("tianjin".equals(location)){
            epjbh.setFocusable(false);
            epjbh.setFocusableInTouchMode(false);
        }else{
            epjbh.setFocusable(true);
            epjbh.setFocusableInTouchMode(true);
        }
        // registerEvents attaches a select listener to this object and the pickers call
        // setOptionData on it, so it has to exist before those run.
        mOptionsDialog = new OptionsDialog(mContext);

    }
    /**
     * Sends the amount text str to TrackRequest.getRmb and writes the returned rmb text into
     * edaxie and payer_capital_amount. The amount watcher calls it on every non-empty edit, and
     * the generate button calls it on demand. Failures are ignored, leaving the previous value in
     * place.
     */
    private void getRmb(final String str){
        trackRequest.getRmb(str, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> httpResponse) throws IOException {
                // Only HTTP 200 updates the capital amount, and only while the requested amount is
                // still the one in the field. Otherwise the previous value stays.
                if (httpResponse.response.code() == 200 && str.equals(exiaoxie.getText().toString().trim())) {
                    String s=httpResponse.result.rmb;
                    edaxie.setText(s);
                    addPjParam.payer_capital_amount=s;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Used only for new records. It stores the settings and shows their uuid in epjbh. A non-200
     * response or a failure leaves the field empty and tuiSetEntity null.
     */
    private void getPjglBh() {
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    tuiSetEntity = httpResponse.result;
                    epjbh.setText(tuiSetEntity.uuid);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Same request as getPjglBh, but it only keeps the settings, so the saved number shown in edit
     * mode stays as it is.
     */
    private void getEPjglBh() {
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == 200) {
                    tuiSetEntity = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        scpjbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Asks the server for a new number in place of the current one.
                    scpjbhs();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On false, checkinput has already toasted and highlighted the first missing
                // value, and nothing is sent.
                if (checkinput()){
                    // A txt4 value containing "*" is the masked phone from a picker or the saved
                    // record, so the hidden and encoded values already in addPjParam are kept. A
                    // value without "*" is treated as typed by hand: it becomes the hidden phone
                    // and the encoded phone is cleared. For example, overwriting a picked phone
                    // with plain digits sends those digits and drops the picked encoded phone. An
                    // empty field clears both values.
                    String s2=txt4.getText().toString().trim();
                    // No watcher tracks txt2, so the name is read from the field at submit time.
                    addPjParam.real_payer=txt2.getText().toString().trim();
                    if (!TextUtils.isEmpty(s2)){
                        if (!s2.contains("*")){
                            addPjParam.payer_hidden_phone=txt4.getText().toString().trim();
                            addPjParam.payer_encode_phone="";
                        }
                    }else{
                        addPjParam.payer_hidden_phone="";
                        addPjParam.payer_encode_phone="";
                    }
                    if (data!=null){
                        modPj();
                    }else{
                        addPj();

                    }
                }
            }
        });
        ewydz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher copies the trimmed text even when empty, so clearing the field
                // clears the address. The uuid and description watchers copy only non-empty
                // text, so clearing those fields leaves the last value; checkinput tests
                // addPjParam, not the field.
                addPjParam.owner_address=s.toString().trim();
            }
        });

        sfxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without settings the click does nothing. The fee-item list comes from
                // tuiSetEntity.agency_fee_type.
                if (tuiSetEntity != null) {
                    mOptionsDialog.setTitle("请选择费用项");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(tuiSetEntity.agency_fee_type, sfxm);
                }
            }
        });


        epjbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())){
                    addPjParam.uuid=s.toString().trim();
                }
            }
        });

        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())){
                    addPjParam.description=s.toString().trim();
                    // The counter uses the untrimmed length while emptiness is tested on the
                    // trimmed text. For example, "ab " shows 3/120, but "   " shows 0/120. The 120
                    // is only displayed; this code does not cap the length.
                    bznum.setText(s.length()+"/"+"120");
                }else{
                    bznum.setText("0/120");
                }
            }
        });
        exiaoxie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // payer_amount follows the field even when it is cleared, so checkinput blocks a
                // submit with an empty amount even though edaxie may still show an earlier capital
                // amount.
                addPjParam.payer_amount=s.toString().trim();
                if (!TextUtils.isEmpty(s.toString().trim())){
                    // Every change to a non-empty amount sends a new conversion request. edaxie
                    // and payer_capital_amount take the response only while its amount is still
                    // the one in the field.
                    getRmb(s.toString().trim());
                }
            }
        });
        shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-requests the conversion for the current amount. getRmb's check against the
                // field still applies to the reply.
                if (!TextUtils.isEmpty(exiaoxie.getText().toString().trim())){
                    getRmb(exiaoxie.getText().toString().trim());
                }else{
                   AlertToast("请输入实收小写");
                }
            }
        });
        skry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen agent comes back as request code 8, which onActivityResult turns into
                // operator, operator_id and operator_org_id.
                startActivityForResult(new Intent(mContext,
                        SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
            }
        });
        skrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showTimePicker acts only when the view is skrq.
                showTimePicker(skrq);
            }
        });
        skfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment methods come from tuiSetEntity.payment_methods; without settings the
                // click does nothing.
                if (tuiSetEntity != null) {
                    mOptionsDialog.setTitle("请选择收款方式");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(tuiSetEntity.payment_methods, skfs);
                }
            }
        });
        // One listener serves both pickers, and the target view decides which param is set. The
        // text shows every selected item followed by a space, while the param keeps only the first
        // item without it. For example, ["A","B"] shows "A B " and stores "A". An empty selection
        // clears both the text and the param.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> Optionlist, View view, int checkedPos) {

                if (view instanceof TextView) {
                    String option = "";
                    if (Optionlist.size() > 0) {
                        for (String item : Optionlist) {
                            option += item + " ";
                        }
                        ((TextView) view).setText(option);
                    } else if (Optionlist.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    if (view.getId() == R.id.skfs) {
                        addPjParam.received_type = Optionlist.isEmpty() ? "" : Optionlist.get(0);
                    } else if (view.getId() == R.id.esfxm) {
                        addPjParam.expense_type = Optionlist.isEmpty() ? "" : Optionlist.get(0);
                    }
                }
            }
        });
        // Checking the house side sets payer_type "source", unchecks keyuan, resets the labels,
        // and clears both the payer text and the payer params, so a payer picked for the other
        // side is not sent. An uncheck does nothing here or in keyuan's listener, so tapping the
        // checked box leaves both boxes unchecked with payer_type unchanged, and xuanze then opens
        // no chooser.
        fangyuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    LogUtil.i("devlog","请选择房源");
                    xuanzetxt.setText("请选择房源");
                    txttype.setText("请选择房源");
                    addPjParam.payer_type="source";
                    keyuan.setChecked(false);
                    txt1.setText("业主姓名");
                    txt2.setText(null);
                    txt3.setText("业主电话");
                    txt4.setText(null);
                    addPjParam.real_payer=null;
                    addPjParam.payer_encode_phone=null;
                    addPjParam.payer_hidden_phone=null;
                }
            }
        });
        // Mirror of the fangyuan listener for the client side. It sets payer_type "client" and
        // clears the same payer values.
        keyuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    xuanzetxt.setText("请选择客源");
                    txttype.setText("请选择客户");
                    addPjParam.payer_type="client";
                    fangyuan.setChecked(false);
                    txt1.setText("客户姓名");
                    txt2.setText(null);
                    txt3.setText("客户电话");
                    txt4.setText(null);

                    addPjParam.real_payer=null;
                    addPjParam.payer_encode_phone=null;
                    addPjParam.payer_hidden_phone=null;

                }
            }
        });
        // Opens the house chooser when fangyuan is checked, the client chooser when keyuan is
        // checked, and nothing when neither is.
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fangyuan.isChecked()){
                    showHouseDialog();
                }else if (keyuan.isChecked()){
                    showClientDialog();
                }

            }
        });

    }
    /**
     * Replaces the number with a fresh one from the server. It sets addPjParam.uuid directly as
     * well as the field, and leaves tuiSetEntity as it was.
     */
    private void scpjbhs() {
        commissionRequest.getPjglUuid(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> httpResponse) throws IOException {
                    if (httpResponse.response.code() == 200) {
                        epjbh.setText(httpResponse.result.uuid);
                        addPjParam.uuid=httpResponse.result.uuid;
                    }
            }
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Updates the record data.id with addPjParam. On HTTP 200 the server message is toasted
     * whatever its code, but only code 1000 sets result 1 and closes the screen. Other HTTP codes
     * and failures just hide the progress dialog, without a message.
     */
    private void modPj(){
        showProgressDialog();
        commissionRequest.modPj(data.id,addPjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code==1000){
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
     * Creates a new record from addPjParam. The response handling is the same as modPj: toast on
     * 200, and close with result 1 only when the code is 1000.
     */
    private void addPj() {
        showProgressDialog();
        commissionRequest.addPj(addPjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code==1000){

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
     * Every underline is first reset to the normal colour, so a highlight from an earlier failed
     * submit does not linger. The checks then run in a fixed order and stop at the first gap; for
     * example, with both payment method and date empty, only the payment-method underline turns
     * red. Values are read from addPjParam, except the payer name.
     */
    private boolean checkinput() {
        vpjbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vsfxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        vwydz.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskfs.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        vskry.setBackgroundColor(getResources().getColor(R.color.textc7));
        vxiaoxie.setBackgroundColor(getResources().getColor(R.color.textc7));
        vdaxie.setBackgroundColor(getResources().getColor(R.color.textc7));
        if (TextUtils.isEmpty(addPjParam.uuid)) {
            AlertToast("请输入票据编号");
            vpjbh.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.expense_type)) {
            AlertToast("请输入费用项");
            vsfxm.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(txt2.getText().toString().trim())) {
            if ("source".equals(addPjParam.payer_type)){
                AlertToast("请输入业主姓名");
            }else{
                AlertToast("请输入客户姓名");
            }
            return false;
        }else if (TextUtils.isEmpty(addPjParam.owner_address)) {
            AlertToast("请输入物业地址");
            vwydz.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.received_type)) {
            AlertToast("请选择收款方式");
            vskfs.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.received_at)) {
            AlertToast("请选择收款日期");
            vskrq.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.operator_id)) {
            AlertToast("请选择收款人员");
            vskry.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.payer_amount)) {
            AlertToast("请输入实收小写");
            vxiaoxie.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }else if (TextUtils.isEmpty(addPjParam.payer_capital_amount)) {
            AlertToast("请输入实收大写");
            vdaxie.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }
        return true;
    }
    /**
     * The data parameter shadows the record field, so inside this method data is the returned
     * Intent, not the PjglDetail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 16 comes from any of the three house-chooser options. mobile1 is shown and stored
        // as the hidden phone, and mobile2 is stored as the encoded phone.
        if (requestCode==16){
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    GetHouseListResult.HouseInfo mSelecedHouse = bundle.getParcelable("house_info");
                    if (mSelecedHouse != null) {
                        txttype.setVisibility(View.GONE);
                        linet.setVisibility(View.VISIBLE);
                        String name = bundle.getString("name");
                        String mobile1 = bundle.getString("mobile1");
                        String mobile2 = bundle.getString("mobile2");
                        txt1.setText("业主姓名");//业主姓名
                        txt3.setText("业主电话");//业主电话
                        txt2.setText(name);//业主姓名
                        txt4.setText(mobile1);//业主电话
                        addPjParam.real_payer=name;
                        addPjParam.payer_encode_phone=mobile2;
                        addPjParam.payer_hidden_phone=mobile1;
                    }
                }
            }
        }else if (requestCode == 2) {
            if (data!=null) {
                String name = data.getStringExtra("name1");
                String phone1 = data.getStringExtra("phone1");
                String phone2 = data.getStringExtra("phone2");
                txttype.setVisibility(View.GONE);
                linet.setVisibility(View.VISIBLE);
                txt1.setText("客户姓名");
                txt2.setText(name);
                txt3.setText("客户电话");
                txt4.setText(phone2);
                addPjParam.payer_encode_phone=phone1;
                addPjParam.payer_hidden_phone=phone2;
                addPjParam.real_payer=name;
            }
        }else if (requestCode == 8) { //经纪人
            if (data != null) {
                String name = data.getStringExtra("name");
                String agentid = data.getStringExtra("agent_id");
                data.getStringExtra("orgname");
                List<String> orgid_list = data.getStringArrayListExtra("org_id");
                skry.setText(name);
                LogUtil.i("devlog","agentid="+agentid);
                addPjParam.operator_id=agentid;
                addPjParam.operator=name;
                if (orgid_list.size() > 0) {
                    String orgid = orgid_list.get(0);
                    addPjParam.operator_org_id=orgid;
                }
            }
        }
    }
    /**
     * The wheel opens at the current time and allows dates from 70 years before now to 10 years
     * after. The Type.YEAR_MONTH_DAY setting picks the date only.
     */
    private void showTimePicker(final View view) {
        Calendar minDialogRange = Calendar.getInstance();
        minDialogRange.add(Calendar.YEAR, -70);
        Calendar maxDialogRange = Calendar.getInstance();
        maxDialogRange.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (view.getId()) {
                            case R.id.skrq:
                                // The stored param and the shown text use the same yyyy-MM-dd
                                // string, so received_at is sent in that pattern.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                String s = sdf.format(new Date(millseconds));
                                addPjParam.received_at=s;
                                skrq.setText(s);
                                break;
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(minDialogRange.getTimeInMillis())
                .setMaxMillseconds(maxDialogRange.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
    /**
     * The window is nulled after dismissal, so the next show builds a fresh one.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }
    /**
     * 客户选择框
     */
    private void showClientDialog() {
        // Closes any open client chooser first, so at most one exists. Both options open
        // ClientActivity under request code 2 and differ only in the "from" value, 10 or 11. The
        // linefxt row is hidden.
        dissmissOperWindow1();
        View view = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        LinearLayout linefxt=(LinearLayout) view.findViewById(R.id.linefxt);
        linefxt.setVisibility(View.GONE);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(PjglAddActivity.this, ClientActivity.class);
                intent.putExtra("from", 10);
                intent.putExtra("index","true");
                startActivityForResult(intent, 2);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(PjglAddActivity.this, ClientActivity.class);
                intent.putExtra("from", 11);
                intent.putExtra("index","true");
                startActivityForResult(intent, 2);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // A focusable window with a background drawable, anchored to the bottom of the decor view.
        popWindowOper1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }
    private void showHouseDialog() {
        // Closes any open house chooser first. All three options return through request code 16,
        // so onActivityResult handles them the same way. The office option row is shown only when
        // the "if_open_sx" preference is true. fxt is made invisible, so it keeps its space in the
        // layout.
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        TextView fxt = (TextView) view.findViewById(R.id.fxt);
        TextView xzl=(TextView) view.findViewById(R.id.xzl);
        LinearLayout linexzl=(LinearLayout) view.findViewById(R.id.linexzl);
        fxt.setVisibility(View.INVISIBLE);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        boolean is_xiezilou = PreferenceUtils.readBoolConfig("if_open_sx", mContext, false);
        if (!is_xiezilou) {
            linexzl.setVisibility(View.GONE);
        }
        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(PjglAddActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select","true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 16);
            }
        });
        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(PjglAddActivity.this, SxActivity.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select","true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 16);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(PjglAddActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select","true");
                // Same house list as cs, but with the "fyb" extra set to true.
                intent.putExtra("fyb", true);
                startActivityForResult(intent, 16);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
