/*
 * Collects a rejection reason and sends it to the server as either an intent-money rejection or a
 * contract rejection, based on the int "tag" extra. init reads the record id, the property "type",
 * the "tag" value and the "two" preference, all of which later steps depend on. The cyy button
 * opens a phrase picker with request code 66, and onActivityResult copies the chosen phrase into
 * the reason field. The save button validates the reason and then routes it. A tag of 2 goes to
 * rejectBargain2, and the default tag of 0 goes to rejectIntentMoney. A separate dialog path,
 * showApproveDialog then rejectBargain, sends the checkbox choices together with the reason. Every
 * successful rejection sets a result code for the caller and finishes.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.RejectBean1;
import com.melmerio.agent.entity.RejectBean2;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.IntentMoneyRequest;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyDialog;

import java.io.IOException;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

//普通用户点驳回，合同审核点驳回，同一个页面
public class RejectActivity extends BaseActivity {

    private String id = "";
    MyDialog dialog3;
    private View mApproveView;
    private CheckBox housetatus, clientstatus, houseinfo, clientinfo;
    private TextView approveconfirm;
    private ImageView cancels;
    /**
     * Read from the "tag" extra and defaults to 0. A value of 2 selects the contract wording in
     * the phrase picker and the contract endpoint on save.
     */
    private int tag = 0;
    @ViewInject(R.id.reject_reason)
    private EditText reject_reason;
    @ViewInject(R.id.save)
    private TextView save;
    private IntentMoneyRequest intentMoneyRequest;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    private boolean bool;
    /**
     * Property category from the "type" extra. showApproveDialog uses it to decide which
     * checkboxes start checked and which stay editable.
     */
    private String type;

    private KeyRequest keyRequest;
    /**
     * Boolean preference "two", false when unset. When true, the house-status checkbox is hidden
     * and rejectBargain never assigns is_source.
     */
    boolean twoOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts the reply to the request started by the cyy button (code 66) when it came
        // back with result code 1. The null check on data covers a picker that closed without an
        // Intent.
        if (requestCode == 66 && resultCode == 1 && data != null) {
            //返回的原因
            String str = data.getStringExtra("str");
            reject_reason.setText(str);
        }
    }

    @Override
    public void init() {
        super.init();
        setTitleText("驳回操作");
        intentMoneyRequest = new IntentMoneyRequest(mContext);
        // Must be read here, before showApproveDialog or rejectBargain run, because both consult
        // twoOpen.
        twoOpen = PreferenceUtils.readBoolConfig("two", this, false);
        keyRequest = new KeyRequest(mContext);
        // getStringExtra returns null when the extra is absent, so this overwrites the ""
        // initializer with null in that case.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        bool = getIntent().getBooleanExtra("bool", false);
        tag = getIntent().getIntExtra("tag", 0);//用作区别是意向金驳回还是合同审核
    }

    private void rejectIntentMoney(String id, String content) {
        // The progress dialog opened here is hidden first thing in both onResponse and onFailure.
        showProgressDialog();
        intentMoneyRequest.rejectIntentMoney(content, id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                // A null response or null raw response only hides the progress dialog, with no
                // toast.
                if (httpResponse != null && httpResponse.response != null) {
                    if (httpResponse.response.code() == 200) {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result.message);
                            // Success is either business code 1000 or the exact success message.
                            // Result code 4 tells the caller that an intent-money rejection went
                            // through.
                            if (httpResponse.result.code == 1000 || TextUtils.equals(httpResponse.result.message, "驳回成功")) {
                                setResult(4);
                                finish();
                            }
                        }
                    } else {
                        AlertToast("操作失败");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String str = "操作失败";
                // Only the exact network-unavailable message reaches the user. Any other
                // IOException message is replaced by the generic failure text.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    str = e.getMessage();
                }
                AlertToast(str);
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // Opens the common-phrase picker under the "bargains" category, with a type label chosen
        // by tag. Tag 2 gets the contract-review label and every other tag gets the intent-money
        // label.
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //常用语
                Intent intent = new Intent(RejectActivity.this, CygjActivity.class);
                intent.putExtra("category", "bargains");
                if (tag == 2) {
                    intent.putExtra("type", "合同审核");
                } else {
                    intent.putExtra("type", "意向金审核");
                }
                // Request code 66 must match the check in onActivityResult, or the picked phrase
                // is ignored.
                startActivityForResult(intent, 66);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击驳回
                if (TextUtils.isEmpty(reject_reason.getText().toString().trim())) {
                    AlertToast("请输入驳回原因");
                    return;
                }
                if (tag == 1) {//意向金销售方审核驳回
                    return;
                }
                // The return keeps the contract path from falling through to the intent-money
                // request below.
                if (tag == 2) {//租售合同
                    rejectBargain2(reject_reason.getText().toString().trim());
                    return;
                }
                rejectIntentMoney(id, reject_reason.getText().toString().trim());
            }
        });
    }

    /**
     * Inflates the confirmation layout and sets up the client-status and house-status checkboxes.
     * It then shows the layout in a MyDialog. Confirm sends content through rejectBargain. Both
     * buttons dismiss the dialog and clear the dialog3 field.
     */
    private void showApproveDialog(String content) {

        mApproveView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_bargain_confirm, null);

        housetatus = mApproveView.findViewById(R.id.housestatus);
        // Hidden exactly when rejectBargain skips is_source, so the user is never shown a choice
        // that would not be sent.
        if (!twoOpen) {
            housetatus.setVisibility(View.VISIBLE);
        } else {
            housetatus.setVisibility(View.GONE);
        }
        clientstatus = mApproveView.findViewById(R.id.clientstatus);
        houseinfo = mApproveView.findViewById(R.id.houseinfo);
        clientinfo = mApproveView.findViewById(R.id.clientinfo);
        // The house-info and client-info boxes are always hidden in this dialog.
        houseinfo.setVisibility(View.GONE);
        clientinfo.setVisibility(View.GONE);
        approveconfirm = mApproveView.findViewById(R.id.confirm);
        cancels = mApproveView.findViewById(R.id.cancels);

        // For "新房" the house status is unchecked and locked, so is_source is sent as 0. For "其他"
        // both boxes are locked and unchecked. For any other type, including null, both start
        // checked and stay editable.
        if ("新房".equals(type)) {
            housetatus.setChecked(false);
            housetatus.setEnabled(false);
        } else if ("其他".equals(type)) {
            housetatus.setChecked(false);
            housetatus.setEnabled(false);
            clientstatus.setChecked(false);
            clientstatus.setEnabled(false);
        } else {
            housetatus.setChecked(true);
            housetatus.setEnabled(true);
            clientstatus.setChecked(true);
            clientstatus.setEnabled(true);
        }

        dialog3 = new MyDialog(this);
        dialog3.setContentView(mApproveView);
        dialog3.show();

        cancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
                dialog3 = null;
            }
        });
        approveconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rejectBargain reads the checkbox fields, which keep their view references after
                // the dialog is dismissed.
                rejectBargain(content);
                dialog3.dismiss();
                dialog3 = null;
            }
        });

    }

    //租售合同驳回审核
    //反馈给哪(驳回点)
    private void rejectBargain(String content) {

        // Converts each checkbox to 1 or 0. For example, with type "新房", twoOpen false and the
        // client box checked, the request carries is_client 1 and is_source 0.
        RejectBean1 param = new RejectBean1();
        if (clientstatus.isChecked()) {
            param.is_client = 1;
        } else {
            param.is_client = 0;
        }
        // When twoOpen is true, is_source is left at whatever value RejectBean1 starts with.
        if (!twoOpen) {
            if (housetatus.isChecked()) {
                param.is_source = 1;
            } else {
                param.is_source = 0;
            }
        }
        param.reason = content;//提交的内容
        showProgressDialog();
        new BarginRequest(mContext).bargainReject1(id, param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Needs both HTTP 200 and a parsed body before showing the server message. Any
                // other combination shows the generic rejection failure.
                if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                    AlertToast(httpResponse.result.message);
                    // Only code 1000 closes the page, with result code 1. Other codes show the
                    // server message and leave the page open for another attempt.
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("驳回失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String str = "驳回失败";
                // Same rule as the other requests: only the network-unavailable message passes
                // through, and everything else becomes the generic text.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    str = e.getMessage();
                }
                AlertToast(str);
            }
        });
    }

    //我看别人租售驳回审核
    //反馈给哪(驳回点)
    private void rejectBargain2(String content) {
        // Sends only the reason. Unlike rejectBargain, no checkbox state is involved. Result and
        // error handling mirror rejectBargain, including result code 1 on success.
        RejectBean2 param = new RejectBean2();
        param.reason = content;//提交的内容
        showProgressDialog();
        new BarginRequest(mContext).bargainReject2(id, param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                    AlertToast(httpResponse.result.message);
                    if (httpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("驳回失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String str = "驳回失败";
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    str = e.getMessage();
                }
                AlertToast(str);
            }
        });
    }
}
