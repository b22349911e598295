/*
 * Screen for adding a 代收/代付 entry to the record whose id comes in the launching intent. init loads
 * the allowed type names into types, which the picker offers when fyx is tapped; the picked name
 * is written back into fyx. Two identical watchers keep both amount fields to at most two
 * decimals. Save runs checkinput and, once all three fields are filled, updateDsdf sends them
 * through the shared barginRequest and closes the screen with result 1 when the server answers
 * code 1000.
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
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

//添加代收/代付
public class AddBargainDsdfActivity extends BaseActivity {
    /**
     * Type label, filled by the option picker and sent as payment_fee_type.
     */
    @ViewInject(R.id.fyx)
    private TextView fyx;
    /**
     * Collected amount, sent as payment_fee.
     */
    @ViewInject(R.id.edsje)
    private EditText edsje;
    /**
     * Paid amount, sent as fee.
     */
    @ViewInject(R.id.edfje)
    private EditText edfje;
    @ViewInject(R.id.save)
    private TextView save;
    /**
     * Created in getRequireOptions during init and reused by updateDsdf, so saving depends on init
     * having run first.
     */
    private BarginRequest barginRequest;

    private OptionsDialog mOptionsDialog;
    /**
     * Record id from the intent's "id" extra, passed as the first argument of the update request.
     */
    private String id;
    /**
     * Empty until the options request succeeds; the picker shows whatever it holds when tapped,
     * and each successful load replaces the list.
     */
    private List<String> types = new ArrayList<>();//代收代付选项名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dsdf);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("添加代收代付");
        mOptionsDialog = new OptionsDialog(mContext);
        id=getIntent().getStringExtra("id");
        getRequireOptions();
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless all three fields are non-empty; checkinput shows its own
                // toast when it refuses.
                if(checkinput())
                updateDsdf();
            }
        });

        edsje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Edits made to s here fire the watcher again, so each pass makes one fix and returns,
            // and the next pass checks the result.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // Text without a dot is left as typed, so leading zeros are only trimmed once a
                // dot exists.
                if (posDot < 0) {
                    return;
                }
                // A leading dot gets a zero in front: ".5" becomes "0.5".
                if (temp.startsWith(".") && posDot == 0) {
                    s.insert(0, "0");
                    return;
                }
                // Drops one leading zero before a multi-digit integer part: "05.3" becomes "5.3",
                // while "0.5" (dot at index 1) stays.
                if(temp.startsWith("0")&&temp.length()>1&&(posDot==-1||posDot>1)){
                    s.delete(0,1);
                    return;
                }
                // With more than two decimals the third is removed: "1.234" becomes "1.23"; a
                // pasted "1.2345" first becomes "1.235", then the re-fired watcher trims it to
                // "1.23".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Same normalisation as the collected-amount field above.
        edfje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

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
                if(temp.startsWith("0")&&temp.length()>1&&(posDot==-1||posDot>1)){
                    s.delete(0,1);
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        fyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the tapped view, which the select listener receives back as
                // typeView.
                mOptionsDialog.setTitle("类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, v);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectNames, View typeView, int selectType) {
                if (typeView instanceof TextView) {
                    // Only a single selection is written into the view; an empty or multiple
                    // selection leaves the text unchanged.
                    if (selectNames.size() == 1) {
                        String content = "";
                        for (String name : selectNames) {
                            content+=name;
                        }
                        ((TextView) typeView).setText(content);

                    }
                }
            }
        });
    }

    //更新代收代付
    private void updateDsdf() {
        // edfje supplies fee and edsje supplies payment_fee; the request takes them in the order
        // id, type, payment_fee, fee.
        String fee = edfje.getText().toString();
        String payment_fee = edsje.getText().toString();
        String payment_fee_type = fyx.getText().toString();

        barginRequest.updateDsdf(id, payment_fee_type, payment_fee, fee, null, BaseEntity.class, new OkHttpCallback<BaseEntity>(){
            @Override
            public void onFailure(Call call, IOException e){
                // Shows the exception text only when it equals the network-unavailable message;
                // any other failure shows a generic save error.
                String errorMessage = "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "保存失败";
                AlertToast(errorMessage);
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException{

                // Any HTTP 200 shows the server's message; only business code 1000 counts as
                // success, returning result 1 to the caller and closing.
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
     * Checks type, then collected, then paid amount, stopping at the first empty one with a toast;
     * amounts are not parsed here.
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
                // A 200 reply with a result replaces types with payment_fee_type; other status
                // codes keep the old list and show a toast.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse != null && httpResponse.result != null) {

                        types.clear();
                        types.addAll(httpResponse.result.payment_fee_type);
                    }
                } else {
                    AlertToast("获取数据失败");
                }
            }
        });
    }
}
