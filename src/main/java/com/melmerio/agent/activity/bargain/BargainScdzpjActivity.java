/*
 * Runs an Android screen that either edits an existing electronic receipt or generates a new one,
 * and the intent's index extra picks the mode. init loads the template list with getSetting. In
 * generate mode, choosing a template fills its Param rows from the passed record and the company
 * info, then shows them in PjglEditListAdapter, whose rows change those Param objects in place.
 * Amount rows feed a shared Handler task that converts the number through getRmb and writes the
 * text into a paired row. The add button checks the required rows and posts addDzpjParam, or opens
 * a fill page whose return closes this screen.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.pjgl.entity.AddDzpjParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityPjglScdzpjBinding;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.SsDetailEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Network callbacks and dialog listeners write back into these fields, and the rows hold Param
 * objects that are changed in place, so the submit methods read edited values straight from the
 * lists without collecting them from the views.
 */
public class BargainScdzpjActivity  extends BaseActivity {
    public ImageView back;
    public TextView title;

    /**
     * Record id passed as the first argument of addBarginDzpj by each of the three submit paths.
     */
    private String id;
    /**
     * Mode switch read from the intent: a missing or empty value means edit, any other value means
     * generate. init, the add button, the template label click and the template listener all
     * branch on it.
     */
    private String index;
    private ActivityPjglScdzpjBinding binding;

    private OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mSelectorDialog;


    private PjglEditListAdapter pjglEditListAdapter;
    private String starttime;
    private String endtime;

    private UserInfo userInfo;
    /**
     * Record passed in the intent. It supplies org_id for the template query, the existing params
     * in edit mode and the values copied into template rows in generate mode; when it is null
     * those copies are skipped.
     */
    private SsDetailEntity.Data data;
    /**
     * Option strings for the select row being edited, refilled from that row's comma-separated
     * select text on each tap.
     */
    private List<String> selectCq;

    /**
     * Templates from the getSetting response; the template listener looks up the chosen name among
     * them.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * One entry per template, holding only its name and kept in response order, shown by the
     * template selector.
     */
    private List<BaseObject> selects;
    private TrackRequest trackRequest;
    private SettingNetRequest settingNetRequest;
    /**
     * Template chosen in generate mode; addDzpj refuses to submit while it is null and sends its
     * rows.
     */
    private ContractSetting1.Setting contractSetting1s;
    private String store_org_id;//门店id

    private CommissionRequest commissionRequest;

    /**
     * Request body built up across the screen's life: init sets type and is_new, a template choice
     * sets contract_setting_id, agent picks add nodes to finalNode, and each submit path fills
     * params or store_org_id just before posting.
     */
    private AddDzpjParam addDzpjParam;
    /**
     * Whole template response, kept for its company_info, which fills the company rows when a
     * template is chosen.
     */
    private ContractSetting1 contractSetting1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init sets the add button text and may attach the list adapter through this binding, so
        // the binding must be assigned before init runs.
        binding = ActivityPjglScdzpjBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();

    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);

        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);

        index = getIntent().getStringExtra("index");
        id = getIntent().getStringExtra("id");

        data = (SsDetailEntity.Data) getIntent().getSerializableExtra("data");
        if (data!=null) {
            // The record's org_id becomes the store id sent with the template query and, in the
            // is_new "1" path, with the submit.
            store_org_id = data.org_id;
        }

        index = getIntent().getStringExtra("index");
        addDzpjParam = new AddDzpjParam();

        // An empty index selects edit mode: type "edit", is_new "0", and the rows are the record's
        // own params via initData. Any other value selects generate mode with type "fire".
        if (TextUtils.isEmpty(index)) {
            if (title != null) {
                title.setText("修改电子票据");
            }
            // Edit mode fixes is_new at "0", and the add button sends it to modDzpj whatever
            // is_new holds.
            addDzpjParam.type = "edit";
            addDzpjParam.is_new = "0";
            binding.add.setText("修改");
            initData();
        }else {
            if (title != null) {
                title.setText("生成电子票据");
            }
            addDzpjParam.type = "fire";
            binding.add.setText("生成");
            //电子系统
            if (data!=null) {
                // is_open_esign picks the generate submit path: "1" posts only the template id and
                // opens a fill page, while "0" checks and posts the template rows. With no data,
                // is_new keeps the value AddDzpjParam starts with.
                if (data.is_open_esign) {
                    addDzpjParam.is_new = "1";
                }else {
                    addDzpjParam.is_new = "0";
                }

            }
        }

        // Both lists are created before getSetting below, whose response appends to selects.
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();

        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);

        // The two dialogs are built once and reused; registerEvents attaches their listeners.
        mOptionsDialog = new OptionsDialog(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // The request helpers must exist before getSetting runs, and getSetting also needs
        // store_org_id and is_new already set above.
        commissionRequest = new CommissionRequest(mContext);

        //获取模板
        getSetting();

    }

    /**
     * Used in edit mode only. It shows the list section, keeps the record's template id and copies
     * its finalNode so later agent picks update or extend it. The adapter wraps data.params
     * itself, so row edits go straight into the record that modDzpj submits.
     */
    private void initData() {
        if (data==null) {
            return;
        }

        binding.line.setVisibility(View.VISIBLE);
        // Keeping the record's template id lets modDzpj send it even though the template label
        // cannot be changed in this mode.
        addDzpjParam.contract_setting_id = data.contract_setting_id;

        // finalNode is copied only when the record has nodes; otherwise it keeps whatever
        // AddDzpjParam starts with.
        if (data.finalNode!=null&&data.finalNode.size()>0) {
            addDzpjParam.finalNode = new ArrayList<>();
            addDzpjParam.finalNode.addAll(data.finalNode);
        }

        pjglEditListAdapter = new PjglEditListAdapter(this, data.params);
        binding.listview.setAdapter(pjglEditListAdapter);

    }

    /**
     * 获取所有模板
     */
    private void getSetting() {
        // The query is keyed by store_org_id and is_new. The progress dialog is hidden on every
        // outcome: success, a non-200 status and a network failure.
        showProgressDialog();
        settingNetRequest.getContractSetting1(store_org_id, addDzpjParam.is_new,ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                // Only HTTP 200 is handled; any other status leaves selects empty, so the template
                // selector has no options.
                if (response.response.code() == 200) {
                    setting = response.result.data;
                    contractSetting1 = response.result;
                    if (setting != null) {
                        // Each template adds one entry carrying only its name. The selector
                        // reports back a name, which the listener maps to a template by comparing
                        // names.
                        for (ContractSetting1.Setting setting : response.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = setting.name;
                            selects.add(baseObject);
                        }

                        // In edit mode the label shows the name of the template whose id equals
                        // the record's. There is no break, so if ids repeat, the last match's name
                        // is the one left showing.
                        if (data!=null&& TextUtils.isEmpty(index)) {
                            for (ContractSetting1.Setting setting : response.result.data) {
                                if (setting.id.equals(data.contract_setting_id)) {
                                    binding.moban.setText(setting.name);
                                }
                            }


                        }

                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 is used when an org row opens SelectHouseOrgActivity, and 66 when
        // addNewDzpj opens TcActivity3.
        if (requestCode==8) {
            if (null != data) {
                // The extras read are name, agent_id, orgname and a list under org_id. Only the
                // first entry of that list is kept.
                String agentName = data.getStringExtra("name");
                String agentId = data.getStringExtra("agent_id");
                String orgName = data.getStringExtra("orgname");
                List<String> list = data.getStringArrayListExtra("org_id");

                // selectPosition still holds the org row that opened the picker, so the chosen
                // agent name lands in that row.
                Param server = pjglEditListAdapter.getItem(selectPosition);
                server.val = agentName;
                pjglEditListAdapter.notifyDataSetChanged();

                // finalNode keeps one Node per row key. A node with this row's key is updated in
                // place, otherwise a new one is appended. Example: picking twice for the same row
                // leaves a single node holding the second agent.
                if (addDzpjParam.finalNode==null) {
                    addDzpjParam.finalNode = new ArrayList<>();
                }
                boolean flag = false;
                if (addDzpjParam.finalNode.size()>0) {
                    for (Node node : addDzpjParam.finalNode) {
                        if (node.key.equals(server.key)) {
                            // A missing or empty org list leaves orgId on the found node as it
                            // was.
                            if (list!=null && list.size()>0) {
                                node.orgId = list.get(0);
                            }
                            node.agentId = agentId;
                            node.agentName = agentName;
                            node.orgName = orgName;
                            flag = true;
                            break;
                        }
                    }
                }

                if (!flag) {
                    Node node = new Node();
                    node.agentId = agentId;
                    node.agentName = agentName;
                    node.orgName = orgName;
                    if (list!=null && list.size()>0) {
                        node.orgId = list.get(0);
                    }
                    node.key = server.key;
                    addDzpjParam.finalNode.add(node);
                }

                // Picking for the JBR row also fetches that agent's details to fill the related
                // rows.
                if ("JBR".equals(server.key)) {
                    getCAgent(agentId);
                }

            }
        }else if (requestCode==66) {
            // Whatever the fill page returns, this screen closes with result 1; addNewDzpj had
            // already set result 1 before opening the page.
            setResult(1);
            finish();
        }
    }

    /**
     * Fetches the agent's details and copies mobile, id_card, group_name, area_name, store_name
     * and info_card_number into every row whose key matches, then redraws. Unlike getRmb2 it does
     * not stop at the first match. A non-200 status or a failure changes nothing.
     */
    private void getCAgent(String agentId) {
        trackRequest.getCAgent(agentId, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // These are the adapter's live rows, so the values written here are what the
                    // next submit sends.
                    List<Param> server = pjglEditListAdapter.getDataSource();
                    for (Param param : server) {
                        if ("JBRDH".equals(param.key)) {
                            param.val = response.result.data.mobile;
                        }
                        if ("JBRSFZH".equals(param.key)) {
                            param.val = response.result.data.id_card;
                        }
                        if ("JBRSSZ".equals(param.key)) {
                            param.val = response.result.data.group_name;
                        }
                        if ("JBRSSQ".equals(param.key)) {
                            param.val = response.result.data.area_name;
                        }
                        if ("JBRSSD".equals(param.key)) {
                            param.val = response.result.data.store_name;
                        }
                        if ("JBRCYZH".equals(param.key)) {
                            param.val = response.result.data.info_card_number;
                        }
                    }
                    pjglEditListAdapter.notifyDataSetChanged();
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

        // The keyboard is dismissed before finishing. No result is set, so the caller gets the
        // default cancelled result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        // Dispatches on mode. Edit mode goes to modDzpj; generate mode goes to addNewDzpj when
        // is_new is "1" and to addDzpj otherwise.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(index)) {
                    modDzpj();
                }else {
                    if ("1".equals(addDzpjParam.is_new)) {
                        addNewDzpj();
                    }else {
                        addDzpj();
                    }
                }
            }
        });

        // Only TextView anchors are handled; the chosen strings go to the row at selectPosition.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selIds, View view, int whichTagView) {
                if (view instanceof TextView) {
                    setOptionsValues(view, selIds);

                }
            }
        });
        // One selector serves both the template label and value1 anchors, and the listener tells
        // them apart by view id.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selObj, View view, int whichTagView) {
                //模板
                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(selObj.get(0).name);
                    }
                    // Templates are matched by name, so the first template with the chosen name
                    // wins. If no name matches, only the label changes.
                    String real = selObj.get(0).name;
                    for (ContractSetting1.Setting s : setting) {
                        if (real.equals(s.name)) {
                            contractSetting1s = s;
                            // contract_setting_id is set before the is_new check, because that id
                            // is all addNewDzpj needs.
                            addDzpjParam.contract_setting_id = s.id;

                            // In the is_new "1" path the list section stays as it was and no
                            // adapter is built for the chosen template.
                            if ("1".equals(addDzpjParam.is_new)) {
                                return;
                            }

                            //赋值参数
                            binding.line.setVisibility(View.VISIBLE);
                            // Record values are copied only in generate mode and only when data is
                            // present. The rows belong to the template object s, so they keep
                            // these values and any edits if the same template is chosen again.
                            if (!TextUtils.isEmpty(index)) {
                            if (data != null)
                            for (Param param : s.params) {
                                // Select rows FYX and SKFS get a one-item selected list with the
                                // record's value, or an empty list when that value is empty, and
                                // then a required row fails the submit check.
                                if ("FYX".equals(param.key)) {
                                    List<String> selected = new ArrayList<>();
                                    if (!TextUtils.isEmpty(data.expense_type)) {
                                        selected.add(data.expense_type);
                                    }
                                    param.selected = selected;
                                }
                                if ("BCSSXX".equals(param.key)) {
                                    param.val = data.payer_amount;
                                }
                                if ("BCSSDX".equals(param.key)) {
                                    param.val = data.payer_capital_amount;
                                }
                                if ("SKFS".equals(param.key)) {
                                    List<String> selected = new ArrayList<>();
                                    if (!TextUtils.isEmpty(data.received_type)) {
                                        selected.add(data.received_type);
                                    }
                                    param.selected = selected;
                                }
                                // FKRDH holds two values: payer_hidden_phone in val for display
                                // and payer_encode_mobile in real_val.
                                if ("FKRDH".equals(param.key)) {
                                    param.val = data.payer_hidden_phone;
                                    param.real_val = data.payer_encode_mobile;
                                }
                                if ("FKR".equals(param.key)) {
                                    param.val = data.real_payer;
                                }
                                if ("PJBH".equals(param.key)) {
                                    param.val = data.bill_no;
                                }
                                // FYWZ and FWZL both take owner_address.
                                if ("FYWZ".equals(param.key)) {
                                    param.val = data.owner_address;
                                }
                                if ("FWZL".equals(param.key)) {
                                    param.val = data.owner_address;
                                }
                                if ("JYLX".equals(param.key)) {
                                    param.val = data.bargain_type;
                                }
                                if ("KPR".equals(param.key)) {
                                    param.val = data.agent_name;
                                }
                                if ("KPRQ".equals(param.key)) {
                                    param.val = data.note_at;
                                }
                                if ("SKRQ".equals(param.key)) {
                                    param.val = data.income;
                                }
                                if ("HTBH".equals(param.key)) {
                                    param.val = data.bargain_uuid;
                                }
                                // Each SKR row empties finalNode and adds one node for the
                                // record's operator. After this loop finalNode holds at most that
                                // node, and earlier agent picks are dropped.
                                if ("SKR".equals(param.key)) {
                                    param.val = data.operator;
                                    if (addDzpjParam.finalNode==null) {
                                        addDzpjParam.finalNode = new ArrayList<>();
                                    }
                                    addDzpjParam.finalNode.clear();
                                    Node node = new Node();
                                    node.agentId = data.operator_id;
                                    node.agentName = data.operator;
                                    node.orgName = data.operator_org_name;
                                    node.orgId = data.operator_org_id;
                                    node.key = param.key;
                                    addDzpjParam.finalNode.add(node);

                                }
                            }

                            // Company rows are filled from the response's company_info whether or
                            // not data is present. Nothing is filled when company_info is null.
                            if (contractSetting1!=null) {
                                if (contractSetting1.company_info!=null) {
                                    for (Param param : s.params) {
                                        if ("RZGS".equals(param.key)) {
                                            param.val = contractSetting1.company_info.name;
                                        }
                                        if ("ZZJGDM".equals(param.key)) {
                                            param.val = contractSetting1.company_info.code;
                                        }
                                        if ("FRXM".equals(param.key)) {
                                            param.val = contractSetting1.company_info.corporate_account;
                                        }
                                        if ("BAZMBH".equals(param.key)) {
                                            param.val = contractSetting1.company_info.cert_number;
                                        }
                                        if ("KHYH".equals(param.key)) {
                                            param.val = contractSetting1.company_info.bank_name;
                                        }
                                        if ("DGZH".equals(param.key)) {
                                            param.val = contractSetting1.company_info.public_account;
                                        }
                                    }
                                }
                            }

                            }

                            // A new adapter replaces the old one, so rows from a previously chosen
                            // template leave the screen and selectPosition now indexes the new
                            // list.
                            pjglEditListAdapter = new PjglEditListAdapter(BargainScdzpjActivity.this, s.params);
                            binding.listview.setAdapter(pjglEditListAdapter);

                            // Returning after the first name match means later templates with the
                            // same name are never used.
                            return;
                        }
                    }

                } else if (view.getId() == R.id.value1) {
                    // The label shows the chosen names, each followed by a space; for example, A
                    // and B show as "A B ".
                    if (view instanceof TextView) {
                        String value = "";
                        for (BaseObject baseObject : selObj) {
                            value = value + baseObject.name + " ";
                        }
                        ((TextView) view).setText(value);
                    }
                    // The row's selected list is replaced, not merged, with the chosen names.
                    Param period = pjglEditListAdapter.getItem(selectPosition);
                    period.selected = new ArrayList<>();
                    for (BaseObject baseObject : selObj) {
                        period.selected.add(baseObject.name);

                    }
                }
            }
        });

        // Edit mode cannot change the template, so a tap only shows a toast. In generate mode the
        // selector opens over the names that getSetting loaded.
        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(index)) {
                    AlertToast("修改不能更换模板");
                    return;
                }
                showSelectorDialog("票据模板", selects, view);
            }
        });
    }

    /**
     * Edit submit: sends the record's own params, which the list has edited in place. Required
     * rows are checked in list order, and the first empty one stops the submit with a toast naming
     * its label. A select row counts as empty when selected is null or empty; any other type
     * counts as empty when val is empty.
     */
    private void modDzpj() {
        // A new list is built on each tap, holding references to the same Param objects rather
        // than copies.
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(data.params);

        for (Param param : addDzpjParam.params) {
            //判断是否必填
            if (param.require == 1) {
                if ("select".equals(param.type)) {
                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        return;

                    }
                }
            }
        }

        showProgressDialog();
        commissionRequest.addBarginDzpj(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                // HTTP 200 always shows the server message, and only result code 1000 closes the
                // screen with result 1. Any other HTTP status shows a generic error, and a network
                // failure only hides the dialog.
                if (response.response.code()==200) {
                    AlertToast(response.result.message);
                    if (response.result.code==1000) {
                        setResult(1);
                        finish();
                    }
                }else {
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });


    }

    /**
     * Applies picks from the options dialog to the row tapped last and ignores anchors other than
     * value1. The selected list is rebuilt from selIds and the list is redrawn, so value1 shows
     * the new text.
     */
    private void setOptionsValues(View view, List<String> selIds) {
        if (view.getId() == R.id.value1) {
                Param period = pjglEditListAdapter.getItem(selectPosition);
                period.selected = new ArrayList<>();
                for (String c : selIds) {
                    period.selected.add(c);

                }

                pjglEditListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Generate submit for is_new "1": it needs only a chosen template, adds store_org_id and skips
     * the row checks. On result code 0 it sets result 1 and opens the returned docTemplateFillUrl
     * in TcActivity3 with request code 66. Any other code only shows the server message.
     */
    private void addNewDzpj() {
        if (TextUtils.isEmpty(addDzpjParam.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }

        addDzpjParam.store_org_id = store_org_id;

        showProgressDialog();
        commissionRequest.addBarginDzpj(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code()==200) {
                    if (response.result.code==0) {//可以h5
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        // A null data object still opens the page, just without the url extra.
                        if (response.result.data!=null) {
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent, 66);
                    }else {
                        AlertToast(response.result.message);
                    }
                }else {
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Generate submit for is_new "0": it needs a chosen template and runs the same required-row
     * checks as modDzpj over its rows. Example: a required text row with an empty val stops the
     * loop with a toast of its label followed by "不能为空", and nothing is posted.
     */
    private void addDzpj() {
        if (contractSetting1s == null) {
            AlertToast("请选择类型");
            return;
        }

        // params is rebuilt on each tap from the template's current rows.
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(contractSetting1s.params);


        for (Param param : addDzpjParam.params) {
            //判断是否必填
            if (param.require == 1) {
                if ("select".equals(param.type)) {
                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        commissionRequest.addBarginDzpj(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code()==200) {
                    AlertToast(response.result.message);
                    // Handled as in modDzpj: code 1000 closes with result 1, and other codes leave
                    // the screen open after the toast.
                    if (response.result.code==1000) {
                        setResult(1);
                        finish();
                    }
                }else {
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Sets the shared selector to choice mode 2, sets its title and passes the options along with
     * the anchor view; the listener later uses that view's id to tell callers apart. Does nothing
     * when the dialog was never built.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> dataList, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(dataList, view);
    }



    /**
     * Position of the row tapped last through its clear button or value1. onActivityResult,
     * setOptionsValues, the selector listener and the time picker read it to know which row to
     * write.
     */
    private int selectPosition;
    /**
     * Last converted text returned by getRmb, written into the target row.
     */
    private String rmb;
    /**
     * Row list over a List<Param>. Rows read and write the Param objects directly, and the
     * activity reaches the same list through getDataSource and getItem.
     */
    class PjglEditListAdapter extends BaseListAdapter<Param> {
        /**
         * Holds the holder of the row built most recently; each getView call replaces it.
         */
        PjglEditListAdapter.ViewHolder viewHolder;

        public PjglEditListAdapter(Context c, List<Param> datas) {
            super(c, datas);
        }

        @Override
        public Param getItem(int position) {
            return super.getItem(position);
        }

        /**
         * The annotated ids bind these fields when getView injects the holder into a freshly
         * inflated row.
         */
        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;

            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;

            @ViewInject(R.id.line)
            LinearLayout line;

        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        private boolean isSure = true;
        private Drawable checkedDrawable;


        /**
         * Each call inflates a fresh row and ignores convertView, so watchers never pile up on a
         * reused view and every notifyDataSetChanged rebuilds all rows from the Param data.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 将文件中定义的布局中的控件生成出对象
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_scdzpj, null);

            viewHolder = new PjglEditListAdapter.ViewHolder();
            // 得到每个控件的对象
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);


            // The row label is the Param's value field; key is never shown.
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.type.setText(mDatas.get(position).value);

            viewHolder.unit.setVisibility(View.GONE);
            // The Param type picks a single input: text uses the single-line EditText, long uses
            // the multi-line one, and select, time and any other type use the tappable value1
            // text.
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // Units appear only on text rows: m² for FWMJ, and 元 for CJXX and YZJXX.
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                }else if ("CJXX".equals(mDatas.get(position).key)||"YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                // The text is set before the watchers are added further down, so filling a row
                // does not count as an edit.
                viewHolder.value.setText(mDatas.get(position).val);


                viewHolder.qingkong.setVisibility(View.GONE);

            } else {
                if ("long".equals(mDatas.get(position).type)) {
                    viewHolder.value.setVisibility(View.GONE);
                    viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                    viewHolder.value1.setVisibility(View.GONE);
                    viewHolder.valuemutiable.setText(mDatas.get(position).val);
                    viewHolder.qingkong.setVisibility(View.GONE);

                } else if ("select".equals(mDatas.get(position).type)) {
                    viewHolder.value.setVisibility(View.GONE);
                    viewHolder.value1.setVisibility(View.VISIBLE);
                    viewHolder.valuemutiable.setVisibility(View.GONE);
                    String value = "";
                    // selected is iterated directly, so select rows need a non-null list. Items
                    // are joined with a trailing space; for example, [A, B] shows as "A B ".
                    for (String v : mDatas.get(position).selected) {
                        value += v + " ";
                    }
                    viewHolder.value1.setText(value);
                    viewHolder.qingkong.setVisibility(View.GONE);
                } else if ("time".equals(mDatas.get(position).type)) {
                    viewHolder.value.setVisibility(View.GONE);
                    viewHolder.value1.setVisibility(View.VISIBLE);
                    viewHolder.valuemutiable.setVisibility(View.GONE);
                    viewHolder.value1.setText(mDatas.get(position).val);
                    // A time row shows its clear button only while it holds a value.
                    if (!TextUtils.isEmpty(mDatas.get(position).val)) {
                        viewHolder.qingkong.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.qingkong.setVisibility(View.GONE);
                    }

                } else {
                    // Other types, such as org, show val as tappable text.
                    viewHolder.value.setVisibility(View.GONE);
                    viewHolder.value1.setVisibility(View.VISIBLE);
                    viewHolder.valuemutiable.setVisibility(View.GONE);
                    viewHolder.value1.setText(mDatas.get(position).val);
                    viewHolder.qingkong.setVisibility(View.GONE);
                }
            }

            // The star follows the same require == 1 rule that the submit methods enforce.
            if (mDatas.get(position).require == 1) {
                viewHolder.xing.setVisibility(View.VISIBLE);

            } else {
                viewHolder.xing.setVisibility(View.GONE);
            }


            // The clear button appears only on time rows. For ZLQZR and ZLJZR it also empties
            // starttime or endtime, which removes the order check in showTimePicker, and it clears
            // the first row carrying that key.
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    List<Param> period = getDataSource();
                    if ("ZLQZR".equals(mDatas.get( position).key)) {
                        starttime = "";
                        for (Param param : period) {
                            if ("ZLQZR".equals(param.key)) {
                                param.val = "";
                                break;
                            }
                        }

                        notifyDataSetChanged();
                        return;

                    } else if ("ZLJZR".equals( mDatas.get( position).key)) {
                        endtime = "";
                        for (Param param : period) {
                            if ("ZLJZR".equals(param.key)) {
                                param.val = "";
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        return;
                    }

                    // Other time rows clear the tapped row itself.
                    period.get(selectPosition).val = "";
                    notifyDataSetChanged();
                    

                }
            });

            // Tapping value1 records the row position first, then opens the editor that the row's
            // type needs.
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    // Time rows pass 1 for ZLQZR, 2 for ZLJZR and 3 for any other key, matching
                    // the cases in showTimePicker.
                    if ("time".equals(mDatas.get( position).type)) {
                        if ("ZLQZR".equals(mDatas.get( position).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get( position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }

                    } else if ("select".equals(mDatas.get( position).type)) {
                        if ("FCYT".equals(mDatas.get( position).key)) {
                            // Options come from splitting select on commas, so "a,b,c" gives three
                            // choices. select_type "1" sets choice mode 2 and anything else sets
                            // mode 1; FCYT and the other keys are handled the same way.
                            String[]  dataList = mDatas.get( position).select.split(",");
                            // Cleared first so options from the previously tapped row do not
                            // remain.
                            selectCq.clear();
                            for (String s : dataList) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get( position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            }else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, view);

                        } else {
                            String[]  dataList = mDatas.get( position).select.split(",");
                            selectCq.clear();
                            for (String s : dataList) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get( position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            }else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, view);
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {
                        // Org rows open the agent picker with request code 8, and its answer lands
                        // in onActivityResult.
                        startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class)
                                .putExtra("from", "选择经纪人"), 8);
                    }
                }
            });


            // Each non-blank edit stores the raw text in val and sends any other row's pending
            // conversion. For an amount key, it then restarts the 3000 ms wait with this row's
            // text.
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank or whitespace-only text empties val and starts no conversion.
                    if (editable != null && "".equals(editable.toString().trim())) {
                        mDatas.get( position).val = "";
                    }
                    if (editable != null && !"".equals(editable.toString().trim())) {
                        Param period = mDatas.get( position);
                        period.val = editable.toString();
                        // Called for every non-blank edit, including rows without an amount key,
                        // so starting to type in any other row sends a waiting conversion at once.
                        flushRmb2(period);

                        // Each amount key also serves as the selType that tells getRmb2 its
                        // target: ZFKXX writes ZFKDX, YZJXX writes YZJDX, ZJHJXX writes ZJHJDX,
                        // YJXX writes YJDX and SKJEXX writes SKJEDX.
                        if ("ZFKXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            // The text goes into shared fields because delayRun reads them only
                            // when it fires.
                            selString = period.val;
                            selType = "ZFKXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);

                        } else if ("YZJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "YZJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        } else if ("ZJHJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "ZJHJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if ("YJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "YJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if ("SKJEXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "SKJEXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if (!TextUtils.isEmpty(period.big_key)) {
                            // Any other row with a big_key sends its converted text to the row
                            // whose key equals big_key. bigkey is a single field; flushRmb2 above
                            // sends another row's pending conversion before it is overwritten.
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "BIG";
                            bigkey = period.big_key;

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }
                    }
                }
            });

            // Multi-line rows get the same handling as the single-line watcher above.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null && "".equals(editable.toString().trim())) {
                        mDatas.get( position).val = "";
                    }
                    if (editable != null && !"".equals(editable.toString().trim())) {
                        Param period = mDatas.get( position);
                        period.val = editable.toString();
                        flushRmb2(period);

                        if ("ZFKXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "ZFKXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);

                        } else if ("YZJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "YZJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        } else if ("ZJHJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "ZJHJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if ("YJXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "YJXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if ("SKJEXX".equals(period.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "SKJEXX";

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }else if (!TextUtils.isEmpty(period.big_key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = period.val;
                            selType = "BIG";
                            // A long row with a big_key also sends its converted text to the row
                            // named by big_key.
                            bigkey = period.big_key;

                            //延迟3000ms，如果不再输入字符，则执行该线程的run方法
                            handler.postDelayed(delayRun, 3000);
                        }
                    }
                }
            });

            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }
    }


    /**
     * Target key for a BIG conversion, replaced by each BIG edit.
     */
    private String bigkey = "";
    /**
     * Text of the row waiting for conversion.
     */
    private String selString;
    /**
     * Kind of the pending conversion; null means nothing is waiting, which is what flushRmb2
     * checks.
     */
    private String selType;
    /**
     * Row whose edit queued the pending conversion, compared by reference.
     */
    private Param selParam;
    /**
     * Bound to the looper of the thread that constructs the activity, so delayRun runs on the UI
     * thread and can touch the adapter.
     */
    private Handler handler = new Handler();
    /**
     * One shared debounce task serves every amount row. It reads selType, selString and bigkey
     * only when it runs; an edit to another field sends it at once (flushRmb2). For example,
     * typing "1", "12", "120" with less than 3000 ms between keys makes a single getRmb call with
     * "120", 3000 ms after the last key.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
           getRmb2(selType, selString);
           // Clearing selType marks the work as done, so flushRmb2 does not send it a second time.
           selType = null;
        }

    };


    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        // Example: editing ZFKXX queues a conversion. The first edit in YJXX finds selType "ZFKXX"
        // and a different selParam, so the ZFKXX text is converted now and YJXX starts its own
        // wait. Further edits to the same row skip this and leave the debounce in charge.
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        // Recorded on every edit, even when nothing was pending.
        selParam = param;
    }

    /**
     * Converts money through getRmb and writes the result into the first row whose key is the
     * target for type. type, money and the BIG target (bigkey) are fixed at call time. A failed
     * request is ignored and the target row keeps its old value.
     */
    private void getRmb2(String type, String money) {
        final String key = bigkey;
        trackRequest.getRmb(money, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                // The branches test type, the value captured at call time, not the shared selType,
                // which may already name a newer conversion.
                if (response.response.code() == 200) {
                    rmb = response.result.rmb;
                    // Only the first row with the target key is written. If the current list has
                    // no such row, for example after a template switch, the result is dropped.
                    List<Param> params = pjglEditListAdapter.getDataSource();
                    if ("ZFKXX".equals(type)) {
                        for (Param param : params) {
                            if ("ZFKDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(type)){
                        for (Param param : params) {
                            if ("YZJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }else if ("ZJHJXX".equals(type)){
                        for (Param param : params) {
                            if ("ZJHJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }else if ("YJXX".equals(type)){
                        for (Param param : params) {
                            if ("YJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }else if ("SKJEXX".equals(type)){
                        for (Param param : params) {
                            if ("SKJEDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }else if ("BIG".equals(type)){
                        for (Param param : params) {
                            if (key.equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }


                    // Redraws so the target row shows the new text; getView rebuilds every row.
                    pjglEditListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }



    /**
     * 显示时间段选择器
     *
     * @param v
     * @param i 1为ZLQZR 2为ZLJZR 3为其他时间
     */
    private void showTimePicker(final View v, final int i) {
        // The range runs from 70 years before to 10 years after now. The wheel starts at the
        // current time and shows year, month and day only.
        Calendar beforeCalendar = Calendar.getInstance();
        beforeCalendar.add(Calendar.YEAR, -70);

        Calendar afterCalendar = Calendar.getInstance();
        afterCalendar.add(Calendar.YEAR, 10);

        long selectTimeStamp = System.currentTimeMillis();


        TimePickerDialog.Builder builder = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {

                List<Param> list = pjglEditListAdapter.getDataSource();
                switch (i) {
                    case 1:
                        // Dates are kept as yyyy-MM-dd text in both the row and starttime or
                        // endtime.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String time = sdf.format(new Date(millSeconds));
                        // When an end date is set, a new start date must pass
                        // isDate2Bigger1(start, end). Otherwise a toast says the end must be on or
                        // after the start, and nothing changes. With no end date, any start is
                        // accepted.
                        if (!TextUtils.isEmpty(endtime)) {
                            if (isDate2Bigger1(time, endtime)) {
                                starttime = time;
                                ((TextView) v).setText(starttime);
                                // The first ZLQZR row gets the date, keeping the row data and
                                // starttime in step.
                                for (Param server : list) {
                                    if ("ZLQZR".equals(server.key)) {
                                        server.val = starttime;
                                        break;
                                    }
                                }
                                pjglEditListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            starttime = time;
                            ((TextView) v).setText(starttime);
                            for (Param server : list) {
                                if ("ZLQZR".equals(server.key)) {
                                    server.val = starttime;
                                    break;
                                }
                            }
                            pjglEditListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String time1 = sdf1.format(new Date(millSeconds));
                        // The end date is checked the same way against starttime, with the
                        // arguments again in start, end order.
                        if (!TextUtils.isEmpty(starttime)) {
                            if (isDate2Bigger1(starttime, time1)) {
                                endtime = time1;
                                ((TextView) v).setText(endtime);
                                for (Param server : list) {
                                    if ("ZLJZR".equals(server.key)) {
                                        server.val = endtime;
                                        break;
                                    }
                                }
                                pjglEditListAdapter.notifyDataSetChanged();

                            } else {
                                Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            endtime = time1;
                            ((TextView) v).setText(endtime);
                            for (Param server : list) {
                                if ("ZLJZR".equals(server.key)) {
                                    server.val = endtime;
                                    break;
                                }
                            }
                            pjglEditListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String time3 = sdf3.format(new Date(millSeconds));
                        ((TextView) v).setText(time3);
                        // Other time rows write into the row tapped last.
                        list.get(selectPosition).val = time3;
                        pjglEditListAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(beforeCalendar.getTimeInMillis())
                .setMaxMillseconds(afterCalendar.getTimeInMillis()).setCurrentMillseconds(selectTimeStamp)
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2)).setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16);

        // The dialog is shown through the support fragment manager under the tag mDialogAll.
        builder.build().show(getSupportFragmentManager(), "mDialogAll");
    }
}
