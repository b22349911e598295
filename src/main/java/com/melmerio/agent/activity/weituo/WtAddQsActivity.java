/*
 * Lets the user add a signer by entering a name and phone and picking a category and a keyword.
 * When the launching intent carries an existing record under "data", the same form edits that
 * signer instead. init fills the form from that record, sets up the two category options and calls
 * getKq, whose response stores the keyword sets for both categories in kqEntity and builds the
 * option list for the current category. Picking a category in mOptionsDialog rebuilds that list,
 * and picking a keyword in mSelectorDialog sets setid. The add button sends either xgQsr or addQsr
 * with category and setid as they stand at that moment.
 */
package com.melmerio.agent.activity.weituo;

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
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WtAddQsActivity extends BaseActivity {
    public ImageView back;
    public TextView title;


    /**
     * The two category choices offered by the category dialog; their text is compared against
     * category when choosing which keyword list to use.
     */
    private List<String> types;
    private OnlyRequest onlyRequest;
    /**
     * Id from the launching intent; used to fetch keywords and as the target when adding.
     */
    private String id;
    private String category;
    private OptionsDialog mOptionsDialog;
    /**
     * Id of the chosen keyword, taken from the chosen option's alias; null after a category change
     * until a new keyword is picked.
     */
    private String setid;
    /**
     * Options for the keyword dialog, each holding a keyword's name as name and its id as alias.
     */
    private List<BaseObject> xzkqs;
    private KqEntity kqEntity;
    /**
     * Non-null only in edit mode; it decides the title, the prefilled fields and whether the
     * button edits or adds.
     */
    private QsjlEntity.Record record;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Full phone number of the record being edited; the field shows hidden_mobile instead, and
     * both numbers are sent when editing.
     */
    private String mobile;
    private ActivityAddQsjlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddQsjlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("添加签署人员");
        }

        binding.line.setVisibility(View.GONE);
        onlyRequest = new OnlyRequest(mContext);
        id = getIntent().getStringExtra("id");
        record = (QsjlEntity.Record) getIntent().getSerializableExtra("data");
        mOptionsDialog = new OptionsDialog(mContext);

        // In edit mode the record's values are shown, but its full mobile is kept aside because
        // the phone field gets the hidden form.
        if (record != null) {
            binding.kqlb.setText(record.category);
            category = record.category;
            if (record.contract_setting_keyword != null) {
                binding.xzkq.setText(record.contract_setting_keyword.name);
            } else {
                binding.xzkq.setText("");
            }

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
        // Adding has no record, so an empty record id is sent.
        String record_id = "";
        if (record != null) {
            record_id = record.id;
        }
        onlyRequest.getKq(id, record_id, KqEntity.class, new OkHttpCallback<KqEntity>() {
            @Override
            public void onResponse(HttpResponse<KqEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // Kept so a later category change can rebuild the list without another
                    // request. category is read when the response arrives, so a category picked
                    // before then is honoured.
                    kqEntity = response.result;
                    // The first keyword list is built from client_keywords when the current
                    // category is the client type, and from source_keywords otherwise. It is
                    // rebuilt when the category is changed in the dialog.
                    xzkqs = new ArrayList<>();
                    for (KqEntity.Common common : "客源".equals(category) ? kqEntity.client_keywords : kqEntity.source_keywords) {
                        BaseObject bo = new BaseObject();
                        bo.name = common.name;
                        bo.alias = common.id;
                        xzkqs.add(bo);
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络请求失败");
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
                // Name and phone are both checked after trimming, so a field holding only spaces
                // counts as empty.
                if (TextUtils.isEmpty(binding.qsr.getText().toString().trim())) {
                    AlertToast("请输入签署人姓名");
                    return;
                }

                if (TextUtils.isEmpty(binding.qsdh.getText().toString().trim())) {
                    AlertToast("请输入签署人电话");
                    return;
                }

                // Edit mode sends the change for the existing record; otherwise a new signer is
                // added.
                if (record != null) {
                    xgQsr();
                } else {
                    addQsr();
                }
            }
        });

        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> objects, View view, int btn) {
                // Only the keyword field opens this dialog; the first selected option supplies
                // both the id and the shown name.
                if (view.getId() == R.id.xzkq) {
                    setid = objects.get(0).alias;
                    binding.xzkq.setText(objects.get(0).name);
                }
            }
        });

        binding.kqlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, binding.kqlb);
            }
        });

        binding.xzkq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is null before the keyword response arrives and empty when the category
                // has no keywords; in both cases a toast is shown instead of the dialog.
                if (xzkqs == null || xzkqs.size() == 0) {
                    AlertToast("该快签类别为空");
                    return;
                }
                showSelectorDialog("选择", xzkqs, binding.xzkq);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> datas, View view, int btn) {
                // Selected strings are joined with a space after each, so choices "A" and "B"
                // become "A B ". For the category field that text is then replaced by the first
                // choice alone.
                if (view instanceof TextView) {
                    if (datas.size() > 0) {
                        String factors = "";
                        for (String factorItem : datas) {
                            factors += factorItem + " ";
                        }
                        ((TextView) view).setText(factors);
                    } else if (datas.size() == 0) {
                        ((TextView) view).setText("");
                    }

                    if (view.getId() == R.id.kqlb && datas.size() > 0) {
                        binding.kqlb.setText(datas.get(0));
                        category = datas.get(0);
                        // Changing the category resets the selected keyword and reloads its options
                        binding.xzkq.setText(null);
                        setid = null;
                        xzkqs = new ArrayList<>();
                        // Without the keyword response there is nothing to copy, so the list stays
                        // empty and the keyword field will show the empty-list toast.
                        if (kqEntity == null)
                            return;
                        if ("房源".equals(datas.get(0))) {
                            for (KqEntity.Common common : kqEntity.source_keywords) {
                                BaseObject bo = new BaseObject();
                                bo.name = common.name;
                                bo.alias = common.id;
                                xzkqs.add(bo);
                            }
                        } else {
                            for (KqEntity.Common common : kqEntity.client_keywords) {
                                BaseObject bo = new BaseObject();
                                bo.name = common.name;
                                bo.alias = common.id;
                                xzkqs.add(bo);
                            }
                        }

                    }
                }
            }
        });
    }


    /**
     * Sends the record id, the current category and keyword id, the typed name and phone, and the
     * record's original full mobile.
     */
    private void xgQsr() {
        String name = binding.qsr.getText().toString().trim();
        String mobile1 = binding.qsdh.getText().toString().trim();
        showProgressDialog();
        onlyRequest.xgQsr(record.id, category, setid, name, mobile1, mobile, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown on any 200 response; only result code 1000 sets
                // result 1 and closes the screen, so other codes leave the form open for another
                // try.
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
                AlertToast("网络请求失败");
            }
        });
    }

    /**
     * Same flow as xgQsr, but it targets id and sends no original mobile.
     */
    private void addQsr() {
        String name = binding.qsr.getText().toString().trim();
        String mobile1 = binding.qsdh.getText().toString().trim();
        showProgressDialog();
        onlyRequest.addQsr(id, category, setid, name, mobile1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
                AlertToast("网络请求失败");
            }
        });
    }

    /**
     * Does nothing if the shared dialog was never created. Otherwise it reuses the dialog with the
     * given title and options, anchored to the view whose id the select listener checks.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> objects, View v) {
        ValuePairSelectorDialog dialog = mSelectorDialog;
        if (dialog == null)
            return;

        dialog.setChoiceMode(2);
        dialog.setTitle(title);
        dialog.setOptionData(objects, v);
    }
}
