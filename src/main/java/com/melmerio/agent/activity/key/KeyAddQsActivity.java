/*
 * Form for adding a person entry or editing one, depending on whether a QsjlEntity.Record arrives
 * in the "data" extra. In edit mode the fields are prefilled and xgQsr sends the change. Otherwise
 * addQsr creates a new entry under the "id" extra. getKq loads the keyword lists once, and the
 * category choice in kqlb decides which list feeds the xzkq selector. setid holds the chosen
 * keyword id. A server code of 1000 on either request sets result 1 and closes the screen.
 */
package com.melmerio.agent.activity.key;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddQsjlBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KeyAddQsActivity extends BaseActivity {
    /**
     * Response from getKq, holding both source_keywords and client_keywords. It stays null until
     * that request succeeds.
     */
    private KqEntity kqEntity;
    private ActivityAddQsjlBinding binding;
    /**
     * The two category options offered by kqlb. Only the second one, "客源", selects
     * client_keywords; anything else uses source_keywords.
     */
    private List<String> types;

    private OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mSelectorDialog;
    private KeyRequest keyRequest;
    /**
     * Options for the xzkq selector, built from whichever keyword list matches category. Each
     * entry carries the keyword name in name and its id in alias.
     */
    private List<BaseObject> xzkqs;
    private String category;
    /**
     * Id of the chosen keyword, sent to the server as-is. It is reset to null whenever the
     * category changes.
     */
    private String setid;
    private String id;
    private QsjlEntity.Record record;
    /**
     * Full phone number from the record being edited. qsdh shows hidden_mobile instead, and xgQsr
     * sends both values.
     */
    private String mobile;

    public TextView title;
    public ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view before bindingData, so the binding's
        // views exist when it runs.
        binding = ActivityAddQsjlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);


        if (title != null) title.setText("添加签署人员");
        binding.line.setVisibility(View.GONE);
        keyRequest = new KeyRequest(mContext);
        // Entry id used by getKq and addQsr. In edit mode record.id is used instead for the
        // update.
        id = getIntent().getStringExtra("id");
        record = (QsjlEntity.Record) getIntent().getSerializableExtra("data");

        mOptionsDialog = new OptionsDialog(mContext);
        // Edit mode copies the record into the form and into category, setid and mobile. A record
        // without a keyword gets an empty xzkq label while setid still takes
        // contract_setting_keyword_id.
        if (record != null) {
            binding.kqlb.setText(record.category);
            category = record.category;
            if (record.contract_setting_keyword != null)
            binding.xzkq.setText(record.contract_setting_keyword.name);
            else
                binding.xzkq.setText("");
            setid = record.contract_setting_keyword_id;
            binding.qsr.setText(record.name);
            binding.qsdh.setText(record.hidden_mobile);
            mobile = record.mobile;
            title.setText("修改签署人员");
        }


        types = new ArrayList<>();
        types.add("房源");
        types.add("客源");

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        getKq();
    }

    private void getKq() {
        // Add mode sends an empty record id. Edit mode sends the record's own id.
        String recordId = "";
        if (record != null) recordId = record.id;

        keyRequest.getKq(id, recordId, KqEntity.class, new OkHttpCallback<KqEntity>() {
            @Override
            public void onResponse(HttpResponse<KqEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    kqEntity = response.result;
                    // The first choices come from the keywords of the current category. On failure or a non-200
                    // response xzkqs stays null, and tapping xzkq then shows the empty-list toast.
                    xzkqs = new ArrayList<>();
                    // In add mode category is still null, so the check fails and source_keywords
                    // are used. This matches the first entry of types.
                    for (KqEntity.Common common : "客源".equals(category) ? kqEntity.client_keywords : kqEntity.source_keywords) {
                        BaseObject baseObject = new BaseObject();
                        baseObject.name = common.name;
                        baseObject.alias = common.id;
                        xzkqs.add(baseObject);
                    }

                }
            }

            // Failures are ignored here. xzkqs then stays null, and kqlb changes find kqEntity
            // null and leave an empty list.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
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
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only name and phone are required. category and setid may still be null when a
                // request is sent.
                if (TextUtils.isEmpty(binding.qsr.getText().toString().trim())) {
                    AlertToast("请输入签署人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.qsdh.getText().toString().trim())) {
                    AlertToast("请输入签署人电话");
                    return;
                }
                if (record != null) {
                    xgQsr();
                } else {
                    addQsr();
                }
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selected, View view, int position) {
                switch (view.getId()) {
                    case R.id.xzkq:
                        // The selector delivers a list, and only its first item is used. alias
                        // carries the keyword id into setid.
                        setid = selected.get(0).alias;
                        binding.xzkq.setText(selected.get(0).name);
                        break;
                    default:
                        break;
                }

            }
        });

        binding.kqlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("类型");
                // Choice mode 2 is passed through to OptionsDialog as given.
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, binding.kqlb);
            }
        });

        binding.xzkq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xzkqs == null || xzkqs.size() == 0) {
                    AlertToast("该快签类别为空");
                    return;
                }
                showSelectorDialog("选择", xzkqs, binding.xzkq);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectedOptions, View view, int position) {
                // Selected options are joined with a trailing space each. For example, picking
                // "房源" first writes "房源 " into the view. For kqlb the exact option then overwrites
                // it.
                if (view instanceof TextView) {
                    if (selectedOptions.size() > 0) {
                        String res = "";
                        for (String s : selectedOptions) {
                            res += s + " ";
                        }
                        ((TextView) view).setText(res);
                    } else if (selectedOptions.size() == 0) {
                        ((TextView) view).setText("");
                    }
                     if (view.getId() == R.id.kqlb && selectedOptions.size() > 0){
                        binding.kqlb.setText(selectedOptions.get(0));
                        category = selectedOptions.get(0);
                        // Changing category discards the previous keyword. A keyword from the
                        // other list cannot be submitted with it.
                        binding.xzkq.setText(null);
                        setid = null;
                         xzkqs = new ArrayList<>();
                        // If getKq has not succeeded, the list stays empty, and the next xzkq tap
                        // shows the empty-list toast.
                        if (kqEntity == null) return;
                        if ("房源".equals(selectedOptions.get(0))) {

                            for (KqEntity.Common common : kqEntity.source_keywords) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = common.name;
                                baseObject.alias = common.id;
                                xzkqs.add(baseObject);
                            }
                        } else {
                            for (KqEntity.Common common : kqEntity.client_keywords) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = common.name;
                                baseObject.alias = common.id;
                                xzkqs.add(baseObject);
                            }
                        }
                    }
                }
            }
        });
    }

    private void xgQsr() {
        String qsr = binding.qsr.getText().toString().trim();
        String qsdh = binding.qsdh.getText().toString().trim();
        showProgressDialog();
        // The update is keyed by record.id, not the "id" extra. It sends the current field text
        // together with the stored full mobile.
        keyRequest.xgQsr(record.id, category, setid, qsr, qsdh, mobile, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // On a 200 the server message is shown whatever its code. Only code 1000 sets
                // result 1 and closes the screen. A non-200 status just hides the progress dialog.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络异常，请稍后重试");
            }
        });
    }

    private void addQsr() {
        String qsr = binding.qsr.getText().toString().trim();
        String qsdh = binding.qsdh.getText().toString().trim();

        showProgressDialog();
        // The new entry is created under the "id" extra with the current category and setid, which
        // may be null.
        keyRequest.addQsr(id, category, setid, qsr, qsdh, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络异常，请稍后重试");
            }
        });
    }


    private void showSelectorDialog(String title, List<? extends BaseObject> data, View selected) {
        // Guards against a call before init has created the dialog.
        if (mSelectorDialog == null) return;

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, selected);
    }

}
