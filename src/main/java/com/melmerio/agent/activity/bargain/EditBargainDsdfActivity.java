/*
 * Edits one fee entry of a bargain: a fee type, a collected amount and a paid amount, prefilled
 * from the PaymentsBean passed in the intent. Fee types come from the shared bargain options and
 * are picked in an OptionsDialog anchored to the type field. Both amount fields are trimmed as the
 * user types. Save checks that all three fields are filled and sends an update, and the title-bar
 * button deletes the entry. Either request closes the screen with result 1 when the server replies
 * with code 1000.
 */
package com.melmerio.agent.activity.bargain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.PaymentsBean;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class EditBargainDsdfActivity extends BaseActivity {

    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.edsje)
    private EditText edsje;
    @ViewInject(R.id.edfje)
    private EditText edfje;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    /**
     * Filled asynchronously by getRequireOptions; the type dialog shows whatever it holds when
     * opened, which may be empty before the request finishes.
     */
    private List<String> types = new ArrayList<>();
    private BarginRequest barginRequest;
    private String id;
    /**
     * Supplies the initial field values and its own id, which both update and delete send.
     */
    private PaymentsBean paymentsBean;
    private OptionsDialog mOptionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dsdf);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("编辑");
        right.setText("删除");
        right.setVisibility(View.VISIBLE);
        barginRequest = new BarginRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        id = getIntent().getStringExtra("id");
        // The "data" extra is read without a null check, so callers must always pass a
        // PaymentsBean.
        paymentsBean = (PaymentsBean) getIntent().getSerializableExtra("data");
        fyx.setText(paymentsBean.type);
        edsje.setText(paymentsBean.receivable_commission);
        edfje.setText(paymentsBean.paid_commission);
        getRequireOptions();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDsdf();
            }
        });

        // The update is sent only when checkinput passes.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()) {
                    updateDsdf();
                }
            }
        });

        // Keeps the collected amount to a number with at most two decimals by editing the Editable
        // in place. Each edit fires this watcher again, which is why every branch changes one
        // character and returns, letting the next pass check the new text.
        edsje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString();
                int dot = text.indexOf(".");
                if (dot >= 0) {
                    /* 如果以小数点开头，则在前面补0 */
                    if (text.startsWith(".") && dot == 0) {
                        // For example ".5" becomes "0.5".
                        s.insert(0, "0");
                        return;
                    }

                    /* 如果第一个数字是0，而且总长度大于1 */
                    if (text.startsWith("0") && text.length() > 1 && (dot == -1 || dot > 1)) {
                        // For example "05.1" has dot at 2, so the leading zero is removed, giving
                        // "5.1"; "0.5" has dot at 1 and is kept.
                        s.delete(0, 1);
                        return;
                    }
                    /* 文本长度减去小数点位置超过2 */
                    if ((text.length() - dot - 1) > 2) {
                        // Removes one character after the second decimal: "1.234" has length 5 and
                        // dot 1, so 5 - 1 - 1 = 3 > 2 and index 4 is deleted, giving "1.23". A
                        // pasted longer tail is cut one character per pass.
                        s.delete(dot + 3, dot + 4);
                    }
                }
            }
        });
        // Same two-decimal rules for the paid amount.
        edfje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String text = s.toString();
                int dot = text.indexOf(".");
                if (dot >= 0) {
                    /* 如果以小数点开头，则在前面补0 */
                    if (text.startsWith(".") && dot == 0) {
                        s.insert(0, "0");
                        return;
                    }

                    /* 如果第一个数字是0，而且总长度大于1 */
                    if (text.startsWith("0") && text.length() > 1 && (dot == -1 || dot > 1)) {
                        s.delete(0, 1);
                        return;
                    }
                    /* 文本长度减去小数点位置超过2 */
                    if ((text.length() - dot - 1) > 2) {
                        s.delete(dot + 3, dot + 4);
                    }
                }
            }
        });
        // Choice mode 2 and the field as anchor tell the dialog which view the selection listener
        // writes back to.
        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mOptionsDialog.setTitle("类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, v);
            }
        });

        // Writes the result only when exactly one item is chosen; an empty or multiple selection
        // leaves the text unchanged.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(final List<String> result, final View anchor, final int choiceMode) {
                if (anchor instanceof TextView) {
                    if (result.size() == 1) {
                        String s = "";
                        for (String r : result) {
                            s += r;
                        }
                        ((TextView) anchor).setText(s);
                    }
                }
            }
        });
    }

    /**
     * Deletes by the entry's own id; only HTTP 200 with body code 1000 sets result 1 and closes
     * the screen.
     */
    private void deleteDsdf() {
        String ids = paymentsBean.id;
        barginRequest.deleteDsdf(ids, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(final HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // No toast is shown here, so any other body code leaves the screen open
                    // without a message.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {

            }
        });
    }

    /**
     * Sends the bargain id from the intent, the chosen type, the collected amount from edsje, the
     * paid amount from edfje and the entry id.
     */
    private void updateDsdf() {
        String skje = edfje.getText().toString();
        String sjie = edsje.getText().toString();
        String fyxs = fyx.getText().toString();
        String ids = paymentsBean.id;
        barginRequest.updateDsdf(id, fyxs, sjie, skje, ids, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(final HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // The server message is shown for any body code, before the success check.
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(final Call call, final IOException e) {

            }
        });
    }


    /**
     * Checks type, then collected amount, then paid amount; the first empty one shows its toast
     * and stops the save.
     */
    private boolean checkinput() {
        if (TextUtils.isEmpty(fyx.getText().toString())) {
            AlertToast("请填写类型");
            return false;
        }
        if (TextUtils.isEmpty(edsje.getText().toString())) {
            AlertToast("请填写代收金额");
            return false;
        }
        if (TextUtils.isEmpty(edfje.getText().toString())) {
            AlertToast("请填写代付金额");
            return false;
        }
        return true;
    }


    /**
     * The progress dialog is hidden in both the response and failure callbacks, so it closes
     * however the request ends.
     */
    private void getRequireOptions() {
        showProgressDialog();
        barginRequest = new BarginRequest(mContext);
        barginRequest.getBargainCommon(BargainOptions.class,
                new OkHttpCallback<BargainOptions>() {
                    @Override
                    public void onResponse(HttpResponse<BargainOptions> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            if (response != null && response.result != null) {
                                // Cleared first so that a repeated load replaces the list instead
                                // of appending duplicate types.
                                types.clear();
                                types.addAll(response.result.payment_fee_type);
                            }
                        } else {
                            AlertToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        hideProgressDialog();
                        // The exception message is shown only when it is the network-unavailable
                        // text; anything else shows the generic failure text.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
                    }
                });
    }
}
