/*
 * Implements a form for adding or editing one signer entry, with a name, a phone number, a type
 * and a keyword. The intent supplies the owning "id" and, in edit mode only, a serialized "data"
 * record that pre-fills the form. getKq loads both keyword lists once; picking a type in
 * mOptionsDialog rebuilds xzkqs from the matching list, and picking from mSelectorDialog stores
 * the keyword id in setid. The add button checks the two text fields and then calls xgQsr when a
 * record exists, or addQsr otherwise. A server code of 1000 sets result 1 and closes the screen.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.KqEntity;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.http.ContractRelationRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class IntentAddQsActivity extends BaseActivity {

    @ViewInject(R.id.add)
    private TextView add;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.kqlb)
    private TextView kqlb;
    @ViewInject(R.id.xzkq)
    private TextView xzkq;
    @ViewInject(R.id.qsr)
    private EditText qsr;
    @ViewInject(R.id.qsdh)
    private EditText qsdh;
    private OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mSelectorDialog;
    private List<String> types;
    /**
     * Keyword choices for the current type. Each entry carries the keyword name and, in alias, its
     * id. The list is null until getKq answers with HTTP 200.
     */
    private List<BaseObject> xzkqs;
    private KqEntity kqEntity;
    /**
     * Non-null only in edit mode. Its presence decides the title, the request sent by the add
     * button and the second argument of getKq.
     */
    private QsjlEntity.Record record;
    private ContractRelationRequest contractRelationRequest;
    private String id;
    private String category;
    /**
     * Id of the chosen keyword, sent with both requests. It is cleared whenever the type changes,
     * because ids come from the type's own list.
     */
    private String setid;
    private KeyRequest keyRequest;
    /**
     * Unmasked phone from the edited record. The phone field shows record.hidden_mobile instead,
     * so xgQsr sends this value next to the field's text.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qsjl);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("添加签署人员");
        line.setVisibility(View.VISIBLE);
        keyRequest = new KeyRequest(mContext);
        contractRelationRequest = new ContractRelationRequest(mContext);
        id = getIntent().getStringExtra("id");
        // A missing extra leaves record null, and the screen then works in add mode with empty
        // fields.
        record = (QsjlEntity.Record) getIntent().getSerializableExtra("data");
        mOptionsDialog = new OptionsDialog(mContext);
        if (record != null){
            kqlb.setText(record.category);
            category = record.category;
            if (record.contract_setting_keyword != null){
                xzkq.setText(record.contract_setting_keyword.name);
            }else {
                xzkq.setText("");
            }
            setid = record.contract_setting_keyword_id;
            qsr.setText(record.name);
            qsdh.setText(record.hidden_mobile);
            mobile = record.mobile;
            setTitleText("修改签署人员");
        }
        types = new ArrayList<>();
        types.add("房源");
        types.add("客源");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Called after types, the dialogs and the request objects are set up, since its callback
        // and the listeners read them.
        getKq();
    }

    private void getKq() {
        // An empty string is sent in add mode, and the record's id in edit mode.
        String cs = "";
        if (record != null){
            cs = record.id;
        }
        contractRelationRequest.getKq(id, cs, KqEntity.class, new OkHttpCallback<KqEntity>() {
            @Override
            public void onResponse(HttpResponse<KqEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    kqEntity = response.result;
                    // A new list replaces any earlier one on each successful response. A failed or
                    // non-200 response leaves xzkqs as it was, possibly null.
                    xzkqs = new ArrayList<BaseObject>();
                    // In add mode category is still null here, so the equals check fails and the
                    // client_keywords list is used until a type is picked.
                    if ("房源".equals(category)) {
                        for (KqEntity.Common common : kqEntity.source_keywords) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = common.name;
                            // alias holds the keyword id, which the selector listener later copies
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
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so a field with only spaces counts as empty and stops the
                // request.
                if (TextUtils.isEmpty(qsr.getText().toString().trim())) {
                    AlertToast("请输入签署人姓名");
                    return;
                }
                if (TextUtils.isEmpty(qsdh.getText().toString().trim())) {
                    AlertToast("请输入签署人电话");
                    return;
                }
                if (record != null){
                    xgQsr();
                }else {
                    addQsr();
                }
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int position) {
                switch (view.getId()) {
                    case R.id.xzkq:
                        // Only the first selected item is read, and its alias becomes setid.
                        setid = result.get(0).alias;
                        xzkq.setText(result.get(0).name);
                        break;
                }
            }
        });
        kqlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(types, kqlb);
            }
        });
        xzkq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is null before getKq succeeds, and empty when the chosen type has no
                // keywords. Both cases show a toast instead of the dialog.
                if (xzkqs == null || xzkqs.size() == 0) {
                    AlertToast("该快签类别为空");
                    return;
                }
                showSelectorDialog("选择", xzkqs, xzkq);
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> result, View view, int position) {
                // Generic handling joins all picks with trailing spaces, so ["A","B"] becomes "A B
                // ". For kqlb the switch below overwrites this with the first pick alone, without
                // a trailing space.
                if (view instanceof TextView) {
                    if (result.size() > 0) {
                        String str = "";
                        for (String string : result) {
                            str = str + string + " ";
                        }
                        ((TextView) view).setText(str);
                    } else if (result.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    switch (view.getId()) {
                        case R.id.kqlb:
                            kqlb.setText(result.get(0));
                            category = result.get(0);
                            // Clears the old keyword text, id and list, so a keyword from the
                            // other type cannot be submitted.
                            xzkq.setText(null);
                            setid = null;
                            xzkqs = new ArrayList<BaseObject>();
                            // If getKq has not yet succeeded, the list stays empty, and tapping
                            // xzkq then shows the empty-list toast.
                            if (kqEntity == null) break;
                            LogUtil.i("devlog", "result=" + result.get(0));
                            // Same mapping as in getKq: the first entry of types selects
                            // source_keywords, and any other value selects client_keywords.
                            if ("房源".equals(result.get(0))) {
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
                                LogUtil.i("devlog", "size==" + xzkqs.size());
                            }
                            break;
                    }
                }
            }
        });
    }

    private void xgQsr(){
        String ksr = qsr.getText().toString().trim();
        String qsdhn = qsdh.getText().toString().trim();
        showProgressDialog();
        // Edit uses the record's own id rather than the intent id, and also sends the stored
        // unmasked mobile.
        contractRelationRequest.xgQsr(record.id, category, setid, ksr, qsdhn, mobile, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Only code 1000 closes the screen with result 1. Any other code shows the
                    // server message and leaves the form open for another try.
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

    private void addQsr() {
        String ksr = qsr.getText().toString().trim();
        String qsdhn = qsdh.getText().toString().trim();
        LogUtil.i("devlog", "ca=" + category);
        showProgressDialog();
        // Add uses the intent id. setid may still be null if no keyword was chosen, because only
        // the name and phone are checked.
        contractRelationRequest.addQsr(id, category, setid, ksr, qsdhn, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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


    private void showSelectorDialog(String title, List<? extends BaseObject> data, View view) {
        // Returns without showing anything if the dialog was never created.
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, view);
    }
}
