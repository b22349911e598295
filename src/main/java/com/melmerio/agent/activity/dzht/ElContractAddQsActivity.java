/*
 * Creates or edits one signer entry for a contract. init reads the intent extras, fills the form
 * from a passed record and calls getKq, which loads the keyword and ID-type choices into kqEntity,
 * xzkqs and zjlxs. registerEvents wires the pickers; their two listeners write the chosen values
 * into the shared fields category, setid and person_type. The add button checks those fields and
 * then sends xgQsr when a record exists or addQsr when it does not. When the server returns code
 * 1000 the screen sets result 1 and finishes; the extra is_new equal to "1" adds the signer-type
 * and ID fields to the form and the request.
 */
package com.melmerio.agent.activity.dzht;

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
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ElContractAddQsActivity extends BaseActivity {
    public ImageView back;
    public TextView title;
    private TrackRequest trackRequest;
    /**
     * Parent id from the "id" extra; getKq and addQsr send it.
     */
    private String id;
    private ActivityAddQsjlBinding binding;
    private OptionsDialog mOptionsDialog;
    private List<String> types;
    private List<String> zjlxs;
    /**
     * qslxs holds the two fixed signer types built in init; xzkqs is rebuilt from kqEntity for the
     * current category and is null until then.
     */
    private List<BaseObject> qslxs, xzkqs;
    private KqEntity kqEntity;
    /**
     * A non-null record puts the screen in edit mode; its id goes to getKq and xgQsr.
     */
    private QsjlEntity.Record record;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * category holds the chosen type text and setid the alias of the chosen keyword. person_type
     * matches a qslxs alias, "1" or "2". mobile keeps the record's full number, which xgQsr sends
     * while the phone field shows the hidden one.
     */
    private String category, setid, person_type, mobile;
    public String is_new;
    /**
     * Set only by the add handler when person_type is "2", so otherwise it keeps its last value,
     * starting from "".
     */
    String company_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init and registerEvents read views through binding, so they depend on this assignment.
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
        trackRequest = new TrackRequest(mContext);
        id = getIntent().getStringExtra("id");
        record = (QsjlEntity.Record) getIntent().getSerializableExtra("data");
        is_new = getIntent().getStringExtra("is_new");
        mOptionsDialog = new OptionsDialog(mContext);
        // With is_new "1" the signer-type row starts on the personal option and the ID row is
        // shown; otherwise both rows are hidden and no ID data is sent.
        if ("1".equals(is_new)) {
            binding.lienqslx.setVisibility(View.VISIBLE);
            binding.qslx.setText("个人签署");
            binding.linezj.setVisibility(View.VISIBLE);
        } else {
            binding.lienqslx.setVisibility(View.GONE);
            binding.linezj.setVisibility(View.GONE);
        }
        // Defaults to "1" so that a new entry passes the type check as personal without opening
        // the picker; edit mode with is_new "1" replaces it with record.person_type.
        person_type = "1";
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
            // The field shows hidden_mobile, while mobile holds the full number that xgQsr sends
            // as well.
            binding.qsdh.setText(record.hidden_mobile);
            mobile = record.mobile;
            if ("1".equals(is_new)) {
                binding.zjlx.setText(record.card_type);
                binding.zjh.setText(record.card_number);
                binding.qslx.setText(record.person_type_zh);
                person_type = record.person_type;
                // Uses the same label switch as the qslx branch of the selector listener, so an
                // edited entry opens with the labels matching its stored type.
                if ("1".equals(person_type)) {
                    binding.tname.setText("签署人姓名");
                    binding.tphone.setText("签署人电话");
                    binding.tzjlx.setText("签署人证件类型");
                    binding.tzjh.setText("签署人证件号码");
                    binding.lieneqymc.setVisibility(View.GONE);
                } else {
                    binding.tname.setText("经办人姓名");
                    binding.tphone.setText("经办人电话");
                    binding.tzjlx.setText("经办人证件类型");
                    binding.tzjh.setText("经办人证件号码");
                    binding.lieneqymc.setVisibility(View.VISIBLE);
                    binding.qymc.setText(record.company_name);
                }
            }
            if (title != null) title.setText("修改签署人员");
        }
        // The first entry is the value getKq and the options listener compare against: it selects
        // source_keywords, and any other value selects client_keywords.
        types = new ArrayList<>();
        types.add("房源");
        types.add("客源");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        qslxs = new ArrayList<>();
        BaseObject baseObject = new BaseObject(1, "个人签署", "1");
        BaseObject baseObjecte = new BaseObject(2, "企业签署", "2");
        qslxs.add(baseObject);
        qslxs.add(baseObjecte);
        // The request is asynchronous, so xzkqs and zjlxs stay null until it answers; until then
        // the keyword picker only shows a toast and the ID-type picker gets a null list.
        getKq();
    }

    private void getKq() {
        // Empty for a new entry; in edit mode the record id goes with the request.
        String id1 = "";
        if (record != null) {
            id1 = record.id;
        }
        trackRequest.getKq(id, id1, KqEntity.class, new OkHttpCallback<KqEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<KqEntity> response) throws IOException {
                // Only HTTP 200 is handled; any other code, and onFailure, leave kqEntity, xzkqs
                // and zjlxs unset.
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    kqEntity = response.result;
                    // Only edit mode has a category at this point, so its keyword list is built
                    // here; for a new entry the list is built when the user picks a category.
                    if (!TextUtils.isEmpty(category)) {
                        xzkqs = new ArrayList<>();
                        if ("房源".equals(category)) {
                            for (KqEntity.Common common : kqEntity.source_keywords) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = common.name;
                                // alias carries the keyword id, which the selector listener copies
                                // into setid.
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
                    // zjlxs is assigned only when the list is non-empty; otherwise it keeps its
                    // earlier value.
                    if (kqEntity.card_types != null && kqEntity.card_types.size() > 0) {
                        zjlxs = new ArrayList<>();
                        for (String str : kqEntity.card_types) {
                            zjlxs.add(str);
                        }
                    }
                }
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
        binding.lienqslx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns the qslx view to its listener, which uses the view id to tell
                // this pick from a keyword pick.
                showSelectorDialog("选择", qslxs, binding.qslx);
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The is_new checks run first: enterprise type ("2") requires a company name,
                // which is then stored in company_name.
                if ("1".equals(is_new)) {
                    if (TextUtils.isEmpty(person_type)) {
                        AlertToast("请选择签署类型");
                        return;
                    } else {
                        if ("2".equals(person_type)) {
                            if (TextUtils.isEmpty(binding.qymc.getText().toString().trim())) {
                                AlertToast("请输入企业名称");
                                return;
                            } else {
                                company_name = binding.qymc.getText().toString().trim();
                            }
                        }
                    }
                }
                // The checks run in order (category, keyword, name, phone) and the first empty one
                // shows a toast and stops. The ID fields are not checked.
                if (TextUtils.isEmpty(category)) {
                    AlertToast("请选择快签类别");
                    return;
                }
                if (TextUtils.isEmpty(setid)) {
                    AlertToast("请选择快签");
                    return;
                }
                if (TextUtils.isEmpty(binding.qsr.getText().toString().trim())) {
                    AlertToast("请输入签署人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.qsdh.getText().toString().trim())) {
                    AlertToast("请输入签署人电话");
                    return;
                }
                // The presence of a record decides between update and create.
                if (record != null) {
                    xgQsr();
                } else {
                    addQsr();
                }

            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> obj, final View view, int mode) {
                // Only the first selected item is used.
                if (view.getId() == R.id.xzkq) {
                    setid = obj.get(0).alias;
                    binding.xzkq.setText(obj.get(0).name);
                } else if (view.getId() == R.id.qslx) {
                    person_type = obj.get(0).alias;
                    binding.qslx.setText(obj.get(0).name);
                    // Alias "1" gets the signer labels and hides the company row; any other alias
                    // gets the operator labels and shows it.
                    if ("1".equals(obj.get(0).alias)) {
                        binding.tname.setText("签署人姓名");
                        binding.tphone.setText("签署人电话");
                        binding.tzjlx.setText("签署人证件类型");
                        binding.tzjh.setText("签署人证件号码");
                        binding.lieneqymc.setVisibility(View.GONE);
                    } else {
                        binding.tname.setText("经办人姓名");
                        binding.tphone.setText("经办人电话");
                        binding.tzjlx.setText("经办人证件类型");
                        binding.tzjh.setText("经办人证件号码");
                        binding.lieneqymc.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.kqlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOptionsDialog.setTitle("类型");
                mOptionsDialog.setChoiceMode(2);
                // The target view given here comes back as the view argument of the options
                // listener, which uses its id to pick the branch.
                mOptionsDialog.setOptionData(types, binding.kqlb);
            }
        });
        binding.zjlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOptionsDialog.setTitle("证件类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(zjlxs, binding.zjlx);
            }
        });
        binding.xzkq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty when no category has been chosen, when keywords have not loaded, or when
                // the server list for the category is empty.
                if (xzkqs == null || xzkqs.size() == 0) {
                    AlertToast("该快签类别为空");
                } else {
                    showSelectorDialog("选择", xzkqs, binding.xzkq);
                }

            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int mode) {
                if (view instanceof TextView) {
                    String value = "";
                    if (options.size() > 0) {
                        // Joins the choices with a trailing space, so ["A","B"] gives "A B "; for
                        // kqlb and zjlx this text is then overwritten with the first choice alone.
                        for (String s : options) {
                            value = value + s + " ";
                        }
                        ((TextView) view).setText(value);
                    } else if (options.size() == 0) {
                        ((TextView) view).setText("");
                        return;
                    }
                    if (view.getId() == R.id.kqlb) {
                        binding.kqlb.setText(options.get(0));
                        category = options.get(0);
                        // Changing the category clears the keyword and setid, so an id from the
                        // old category cannot be submitted and the add check asks for a new pick.
                        binding.xzkq.setText(null);
                        setid = null;
                        xzkqs = new ArrayList<>();
                        // With no server data the list stays empty, and the keyword click then
                        // only shows the "empty" toast.
                        if (kqEntity == null) {
                            // Keywords have not been loaded, so the list stays empty.
                        } else if ("房源".equals(options.get(0))) {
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
                    } else if (view.getId() == R.id.zjlx) {
                        binding.zjlx.setText(options.get(0));
                    }
                }
            }
        });
    }

    /**
     * Updates the existing entry with record.id and the form values. The card fields are read only
     * when is_new is "1" and are empty strings otherwise.
     */
    private void xgQsr() {
        String name = binding.qsr.getText().toString().trim();
        String phone = binding.qsdh.getText().toString().trim();
        String card_type = "";
        String card_number = "";
        if ("1".equals(is_new)) {
            card_type = binding.zjlx.getText().toString().trim();
            card_number = binding.zjh.getText().toString().trim();
        }
        // The progress dialog is hidden in both callbacks, so it closes on success and on network
        // failure.
        showProgressDialog();
        trackRequest.xgQsr(person_type, record.id, category, setid, company_name, name, phone, mobile, card_type, card_number, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    AlertToast(response.result.message);
                    // The server message is shown for every HTTP 200 reply, but only code 1000
                    // sets result 1 and closes; other codes leave the form open for correction.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Creates a new entry under id. It builds the same fields as xgQsr but sends no record id and
     * no stored mobile.
     */
    private void addQsr() {
        String name = binding.qsr.getText().toString().trim();
        String phone = binding.qsdh.getText().toString().trim();
        String card_type = "";
        String card_number = "";
        if ("1".equals(is_new)) {
            card_type = binding.zjlx.getText().toString().trim();
            card_number = binding.zjh.getText().toString().trim();
        }
        showProgressDialog();
        // company_name is whatever the add handler last stored; it is refreshed only for
        // enterprise type.
        trackRequest.addQsr(person_type, id, category, setid, company_name, name, phone, card_type, card_number, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    AlertToast(response.result.message);
                    // Same rule as the update path: only code 1000 counts as success and returns
                    // result 1 to the caller.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络连接失败，请稍后重试");
            }
        });
    }

    private void showSelectorDialog(String title, List<? extends BaseObject> dataList, View mView) {
        // Copies the field and returns early when it is null, so a call before init creates the
        // dialog does nothing.
        ValuePairSelectorDialog selectorDialog = mSelectorDialog;
        if (selectorDialog == null) {
            return;
        }
        // Sets the same choice mode used for both selector lists, then hands over the list and
        // target view so the select listener can route by view id.
        selectorDialog.setChoiceMode(2);
        selectorDialog.setTitle(title);
        selectorDialog.setOptionData(dataList, mView);
    }
}
