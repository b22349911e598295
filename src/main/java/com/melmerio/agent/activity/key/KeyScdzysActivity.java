/*
 * Builds and submits the form that generates or updates an electronic key document for a property.
 * init reads the intent: an empty "index" extra selects update mode, which shows the saved params
 * from data at once, and any other value selects generate mode, where is_new "1" fetches owner
 * details and the template pick shows no param list. getSetting loads template names into selects,
 * and picking one in mSelectorDialog builds a PjglEditListAdapter over that template's params,
 * prefilled from data and company_info. Row edits write straight into the shared Param objects,
 * and amount rows schedule a debounced getRmb2. The add button validates addDzpjParam and sends it
 * through modDzys or addDzys.
 */
package com.melmerio.agent.activity.key;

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
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.key.entity.AddKeyDzpjParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityPjglScdzpjBinding;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.ContractRelationRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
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

public class KeyScdzysActivity extends BaseActivity {

    public TextView title;
    public ImageView back;
    private ActivityPjglScdzpjBinding binding;

    private UserInfo userInfo;

    /**
     * Stays null until initData runs in update mode or a template is picked in generate mode.
     * getCAgent, getRmb2, showTimePicker, setOptionsValues and request 8 in onActivityResult all
     * dereference it, so they rely on a list having been built first.
     */
    private PjglEditListAdapter pjglEditListAdapter;
    /**
     * Org id sent to getContractSetting4 and copied into addDzpjParam.store_org_id by both add
     * paths. It starts as data.org_id and is replaced by the department picker result (request 6).
     */
    private String store_org_id;
    private TrackRequest trackRequest;
    /**
     * Mode flag read from the intent. Empty or absent means update (modDzpj), and any non-empty
     * value means generate. It also decides whether the department and template rows open their
     * pickers or only show a toast.
     */
    private String index;
    /**
     * One option picker shared by every select row; its listener forwards to setOptionsValues,
     * which writes the picked strings into the row at selectPosition.
     */
    private OptionsDialog mOptionsDialog;

    /**
     * Record id from the intent, passed as the first argument to both modDzys and addDzys.
     */
    private String id;
    /**
     * Reused buffer of option strings, cleared and refilled from the row's comma-separated select
     * text on each select-row tap.
     */
    private List<String> selectCq;
    private SettingNetRequest settingNetRequest;
    /**
     * Templates from the most recent getContractSetting4 response, in server order. The selector
     * listener looks up the picked name in this list.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * Template names shown by the template selector, rebuilt from setting in the same order.
     */
    private List<BaseObject> selects;
    /**
     * Template chosen in the selector. addDzpj refuses to submit while it is null and sends copies
     * of its params, and getSetting1 resets it to null when the department changes.
     */
    private ContractSetting1.Setting contractSetting1s;
    private ContractRelationRequest contractRelationRequest;
    /**
     * Request body filled across the screen: mode fields in init, owner fields in getSource, the
     * template id and finalNode from the pickers, and params at submit time.
     */
    private AddKeyDzpjParam addDzpjParam;
    /**
     * Key record passed in the intent. It may be null, in which case init skips the generate-mode
     * setup and initData returns at once.
     */
    private GetKeyDetails.Data data;
    /**
     * Adapter position of the last tapped row. It is set before a picker opens so the later result
     * (dialog callback, date callback or activity result 8) can find the same row in the list
     * current at that time.
     */
    private int selectPosition;
    private ContractSetting1 contractSetting1;
    private ValuePairSelectorDialog mSelectorDialog;
    private CommissionRequest commissionRequest;
    /**
     * Range end as yyyy-MM-dd text; showTimePicker checks a new start against it, and the ZLJZR
     * clear button resets it to null.
     */
    private String endtime;
    private String starttime;
    /**
     * Last converted text returned by getRmb; each response overwrites it before it is copied into
     * the target row.
     */
    private String rmb;
    /**
     * Text captured at the last qualifying edit, sent by delayRun or flushRmb2.
     */
    private String selString;
    /**
     * Pending conversion source: one of the fixed source keys or "BIG". Null means nothing is
     * pending, which flushRmb2 checks before sending.
     */
    private String selType;
    /**
     * Row that made the last edit, compared by reference in flushRmb2 to tell a move to another
     * row from further typing in the same row.
     */
    private Param selParam;
    /**
     * Target row key for "BIG" conversions, set together with selType when a row with a big_key is
     * edited.
     */
    private String bigkey = "";
    /**
     * Built with the constructing thread's looper, which for an activity is the main thread, so
     * delayRun runs there and may touch adapter data and views.
     */
    private Handler handler = new Handler();
    /**
     * One shared Runnable debounces the amount-to-words lookup. Each qualifying edit cancels the
     * pending run and reposts it 3000 ms later, so edits at 0 s, 1 s and 2.5 s produce a single
     * getRmb2 call at about 5.5 s. selType and selString are read when it fires, so the last edit
     * before then decides both the source type and the text sent. An edit to another row first
     * sends the pending run at once (flushRmb2).
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getRmb2(selType, selString);
            // Clearing selType after the send marks nothing as pending, so a later flushRmb2 does
            // not send the same text a second time.
            selType = null;
        }
    };
    /**
     * Org ids from data.store_org, handed to the department picker under the "org_id" extra.
     */
    private List<String> orgids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPjglScdzpjBinding.inflate(getLayoutInflater());
        // The layout is attached from the binding before bindingData, so any view lookups made
        // afterwards, such as title and back in init, find views in this layout.
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // trackRequest is created before the mode branch because getSource, called inside that
        // branch, uses it at once.
        trackRequest = new TrackRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        index = getIntent().getStringExtra("index");
        id = getIntent().getStringExtra("id");
        // Deserialized record, or null when the extra is absent; each later read of data in init
        // sits behind a null check.
        data = (GetKeyDetails.Data) getIntent().getSerializableExtra("data");
        if (data != null) {
            store_org_id = data.org_id;
        }
        index = getIntent().getStringExtra("index");
        addDzpjParam = new AddKeyDzpjParam();
        // Every request built on this screen carries from "keys", whichever submit path sends it.
        addDzpjParam.from = "keys";
        // Update mode: the request type is "update" with is_new "0", and initData shows the saved
        // params and finalNode without a template pick.
        if (TextUtils.isEmpty(index)) {
            title.setText("修改电子钥匙");
            addDzpjParam.type = "update";
            addDzpjParam.is_new = "0";
            binding.add.setText("修改");

            binding.bumenline.setVisibility(View.VISIBLE);
            initData();
        } else {
            title.setText("生成电子钥匙");
            addDzpjParam.type = "fire";
            binding.add.setText("生成");
            if (data != null) {
                // With esign open, is_new "1" shows the owner section and fetches owner details.
                // The submit button then calls addNewDzpj, and a template pick records only the
                // template id.
                if (data.is_open_esign) {
                    binding.lineyz.setVisibility(View.VISIBLE);
                    addDzpjParam.is_new = "1";
                    // String concatenation turns the id into text, which getSource and the request
                    // body both take.
                    addDzpjParam.source_id = data.source_id + "";
                    addDzpjParam.source_uuid = data.source_uuid;
                    binding.housenum.setText(data.source_uuid);
                    getSource(addDzpjParam.source_id);
                } else {
                    addDzpjParam.is_new = "0";
                    binding.lineyz.setVisibility(View.GONE);
                }
                orgids = data.store_org;
                // Both branches set store_org_id to data.org_id; only the department row's
                // visibility and label differ.
                if (!data.can_view_store_org) {
                    binding.bumenline.setVisibility(View.GONE);
                    store_org_id = data.org_id;
                } else {
                    binding.bumenline.setVisibility(View.VISIBLE);
                    binding.bumen.setText(data.orgName);
                    store_org_id = data.org_id;
                }
            }
        }

        // These helpers are created after the mode branch but before getSetting, whose callback
        // appends into selects and reads is_new set above.
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();
        settingNetRequest = new SettingNetRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        contractRelationRequest = new ContractRelationRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        commissionRequest = new CommissionRequest(mContext);
        getSetting();
    }

    /**
     * Fills the owner name and masked phone views and stores the name and both phone forms in
     * addDzpjParam. A failure is ignored, leaving the views blank for manual entry. addNewDzpj
     * later replaces owner_name and hidden_owner_phone with the view text, so only
     * encode_owner_phone keeps the fetched value.
     */
    private void getSource(String source_id) {
        trackRequest.getHouse(source_id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {
                // Only the HTTP status is checked before result.data is read.
                if (response.response.code() == 200) {
                    binding.yzxm.setText(response.result.data.owner_name);
                    binding.yzdh.setText(response.result.data.hidden_mobile);
                    addDzpjParam.owner_name = response.result.data.owner_name;
                    addDzpjParam.encode_owner_phone = response.result.data.owner_mobile;
                    addDzpjParam.hidden_owner_phone = response.result.data.hidden_mobile;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Runs only in update mode. The list is built over data.params itself, so row edits change
     * those objects and modDzpj submits them. finalNode gets a new list, but the Node objects in
     * it are the same ones held by data, so request 8 updating a node in place also changes
     * data.finalNode's entry.
     */
    private void initData() {
        if (data == null) {
            return;
        }
        binding.line.setVisibility(View.VISIBLE);
        binding.bumen.setText(data.store_org_name);
        addDzpjParam.store_org_id = data.store_org_id;
        addDzpjParam.contract_setting_id = data.contract_setting_id;
        if (data.finalNode != null && data.finalNode.size() > 0) {
            addDzpjParam.finalNode = new ArrayList<>();
            addDzpjParam.finalNode.addAll(data.finalNode);
        }

        pjglEditListAdapter = new PjglEditListAdapter(this, data.params);
        binding.listview.setAdapter(pjglEditListAdapter);
    }

    /**
     * Loads the templates for store_org_id and appends each name to selects in server order. In
     * update mode it also shows the name of the template whose id equals data.contract_setting_id,
     * and leaves the label empty if none matches. The progress dialog opened here is hidden in
     * both callbacks.
     */
    private void getSetting() {
        showProgressDialog();
        settingNetRequest.getContractSetting4(store_org_id, addDzpjParam.is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if (setting != null) {
                        for (ContractSetting1.Setting setting1 : response.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = setting1.name;
                            selects.add(baseObject);
                        }
                        if (data != null) {
                            if (TextUtils.isEmpty(index)) {
                                for (ContractSetting1.Setting setting1 : response.result.data) {
                                    // There is no break, so if two templates share the id, the
                                    // last one's name is the one shown.
                                    if (setting1.id.equals(data.contract_setting_id)) {
                                        binding.moban.setText(setting1.name);
                                    }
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

    /**
     * Reload after a department change. Unlike getSetting it clears selects before refilling, then
     * drops the chosen template, its id and the list. Both add paths therefore stop with a toast
     * until a template from the new department is picked.
     */
    private void getSetting1() {
        showProgressDialog();
        settingNetRequest.getContractSetting4(store_org_id, addDzpjParam.is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting setting1 : response.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = setting1.name;
                            selects.add(baseObject);
                        }
                        binding.moban.setText(null);
                        addDzpjParam.contract_setting_id = null;
                        contractSetting1s = null;
                        binding.line.setVisibility(View.GONE);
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
     * Dispatches on request code: 8 is the agent picker opened by an org row, 6 the department
     * picker, and 66 the page opened after addNewDzpj succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agent_id = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> orgIds = data.getStringArrayListExtra("org_id");
                // selectPosition was set when the org row was tapped. Only the displayed name goes
                // into param.val, while the ids go into finalNode below.
                Param param = pjglEditListAdapter.getItem(selectPosition);
                param.val = name;
                pjglEditListAdapter.notifyDataSetChanged();

                if (addDzpjParam.finalNode == null) {
                    addDzpjParam.finalNode = new ArrayList<>();
                }
                // A node whose key matches the row is updated in place, and a new node is appended
                // only when none matches, so this path adds no second node for a key. Only the
                // first returned org id is kept; for example, a result of two org ids stores the
                // first one.
                boolean newAdd = true;
                if (addDzpjParam.finalNode.size() > 0) {
                    for (Node node : addDzpjParam.finalNode) {
                        if (node.key.equals(param.key)) {
                            newAdd = false;
                            if (orgIds != null && orgIds.size() > 0) {
                                node.orgId = orgIds.get(0);
                            }
                            node.agentId = agent_id;
                            node.agentName = name;
                            node.orgName = orgname;
                            break;
                        }
                    }
                }

                if (newAdd) {
                    Node node = new Node();
                    node.agentId = agent_id;
                    node.agentName = name;
                    node.orgName = orgname;
                    if (orgIds != null && orgIds.size() > 0) {
                        node.orgId = orgIds.get(0);
                    }
                    node.key = param.key;
                    addDzpjParam.finalNode.add(node);
                }

                // Picking the JBR row also loads that agent's details into the dependent rows
                // through getCAgent.
                if ("JBR".equals(param.key)) {
                    getCAgent(agent_id);
                }
            }
        } else if (requestCode == 6) {
            // The department result is used only when the picker returns result code 1 with data;
            // anything else leaves the department and templates unchanged.
            if (resultCode == 1 && data != null) {
                store_org_id = data.getStringExtra("org_id");
                binding.bumen.setText(data.getStringExtra("org_name"));
                getSetting1();
            }
        } else if (requestCode == 66) {
            // Any return from the page started with 66 ends this screen with result 1, whatever
            // that page returned.
            setResult(1);
            finish();
        }
    }

    /**
     * Copies the agent's mobile, id card, group, area, store and card number into the rows with
     * the matching keys in the current list, then redraws. Keys absent from the template are
     * skipped, and each matching row is overwritten with the response field as it is. A failure
     * leaves the rows as they were.
     */
    private void getCAgent(String agent_id) {
        trackRequest.getCAgent(agent_id, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> params = pjglEditListAdapter.getDataSource();
                    for (Param param : params) {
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

        binding.bumenline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department picker opens only in generate mode and receives the allowed org
                // ids plus index "1"; on return, request 6 reloads the templates.
                if (!TextUtils.isEmpty(index)) {
                    startActivityForResult(new Intent(KeyScdzysActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", (ArrayList<String>) orgids).putExtra("index", "1"), 6);
                } else {
                    AlertToast("修改不能选择部门");
                }
            }
        });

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
                // Three submit paths: update goes to modDzpj; generate with is_new "1" goes to
                // addNewDzpj, which checks owner fields instead of rows; any other generate goes
                // to addDzpj, which checks the template's rows.
                if (TextUtils.isEmpty(index)) {
                    modDzpj();
                } else {
                    if ("1".equals(addDzpjParam.is_new)) {
                        addNewDzpj();
                    } else {
                        addDzpj();
                    }
                }
            }
        });


        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selected, View view, int index) {
                // Only TextView anchors are handled, and setOptionsValues then acts only when the
                // anchor is a row's value1.
                if (view instanceof TextView) {
                    setOptionsValues(view, selected);
                }
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selected, View view, int index) {
                // One selector dialog serves two anchors, told apart by view id: the template
                // label and a row's value1.
                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(selected.get(0).name);
                    }
                    String name = selected.get(0).name;
                    // Templates are matched by display name, and the return below stops at the
                    // first match, so with duplicate names the earliest template in server order
                    // wins.
                    for (ContractSetting1.Setting setting1 : setting) {
                        if (name.equals(setting1.name)) {
                            contractSetting1s = setting1;
                            addDzpjParam.contract_setting_id = setting1.id;
                            // For is_new "1" only the template id is recorded; the list stays
                            // hidden and no params are prefilled.
                            if ("1".equals(addDzpjParam.is_new)) {
                                return;
                            }
                            binding.line.setVisibility(View.VISIBLE);
                            // The listener's own index parameter hides the field, so the field is
                            // named through the outer instance. Prefill writes into the template's
                            // Param objects held in setting, so values typed earlier into the same
                            // template remain unless a key below overwrites them.
                            if (!TextUtils.isEmpty(KeyScdzysActivity.this.index)) {
                                for (Param param : setting1.params) {
                                    if ("YSBH".equals(param.key)) {
                                        param.val = data.key_number;
                                    }
                                    if ("YSLX".equals(param.key)) {
                                        param.val = data.key_type;
                                    }
                                    if ("YSSL".equals(param.key)) {
                                        param.val = data.key_info;
                                    }
                                    // SYSR resets finalNode to a single node built from data's
                                    // agent and org fields, dropping any nodes that earlier org
                                    // picks had added.
                                    if ("SYSR".equals(param.key)) {

                                        param.val = data.agentName;
                                        if (addDzpjParam.finalNode == null) {
                                            addDzpjParam.finalNode = new ArrayList<>();
                                        }
                                        addDzpjParam.finalNode.clear();
                                        Node node = new Node();
                                        node.agentId = data.agent_id;
                                        node.agentName = data.agentName;
                                        node.orgName = data.orgName;
                                        node.orgId = data.org_id;
                                        node.key = param.key;
                                        addDzpjParam.finalNode.add(node);

                                    }
                                    if ("CFRQ".equals(param.key)) {
                                        param.val = data.key_date;
                                    }
                                }

                                // Company rows are filled only when the response carried
                                // company_info; otherwise RZGS through DGZH keep whatever values
                                // they had.
                                if (contractSetting1 != null&&contractSetting1.company_info!=null) {
                                    for (Param param : setting1.params) {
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
                            // A new adapter replaces the list on every pick, so a selectPosition
                            // taken in the old list no longer points at the same row.
                            pjglEditListAdapter = new PjglEditListAdapter(KeyScdzysActivity.this, setting1.params);
                            binding.listview.setAdapter(pjglEditListAdapter);
                            return;
                        }
                    }
                } else if (view.getId() == R.id.value1) {
                    // Names are joined with a trailing space; for example, picks A and B display
                    // as "A B ". The row's selected list receives the names in dialog order.
                    if (view instanceof TextView) {
                        String name = "";
                        LogUtil.i("wangbo", "result=" + selected.size());
                        for (BaseObject obj : selected) {
                            name = name + obj.name + " ";
                        }
                        ((TextView) view).setText(name);
                    }
                    Param param = pjglEditListAdapter.getItem(selectPosition);
                    param.selected = new ArrayList<>();
                    for (BaseObject baseObject : selected) {
                        param.selected.add(baseObject.name);
                    }
                }
            }
        });

        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template picker opens only in generate mode, and an empty selects list shows
                // a toast instead of an empty dialog.
                if (!TextUtils.isEmpty(index)) {
                    if (selects == null || selects.size() == 0) {
                        AlertToast("您所在部门暂未配置模板，请联系管理员进行配置");
                        return;
                    }
                    showSelectorDialog("票据模板", selects, v);
                } else {
                    AlertToast("编辑不能修改模板");
                }
            }
        });
    }

    /**
     * Submits data.params, the same objects the update list edits. A required row needs non-empty
     * val, or for select rows a non-empty selected list. The first failure toasts its label and
     * stops before any request. Success needs HTTP 200 and result code 1000; any other code shows
     * the server message and keeps the screen open.
     */
    private void modDzpj() {
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(data.params);
        for (Param param : addDzpjParam.params) {
            // require equal to 1 marks a mandatory row, and any other value skips both checks.
            if (param.require == 1) {
                if (!"select".equals(param.type)) {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                } else {

                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                }
            }
        }
        showProgressDialog();
        contractRelationRequest.modDzys(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("请求错误");
            }
        });
    }

    /**
     * Replaces the selected list of the row at selectPosition with the picked strings in order and
     * redraws, so getView rebuilds the joined label from that list.
     */
    private void setOptionsValues(View view, List<String> selected) {
        if (view.getId() == R.id.value1) {
            Param param = pjglEditListAdapter.getItem(selectPosition);
            param.selected = new ArrayList<>();
            for (String s : selected) {
                param.selected.add(s);
            }
            pjglEditListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Esign path: it needs a template id and non-blank owner name and phone, and takes the trimmed
     * view text for both. params is not filled on this path. Result code 0 marks success here,
     * unlike 1000 elsewhere, and then TcActivity3 opens with docTemplateFillUrl, or with no url
     * extra when data is null.
     */
    private void addNewDzpj() {
        if (TextUtils.isEmpty(addDzpjParam.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }
        // The department is copied only after the template check passes, so an early return leaves
        // the request's store_org_id unchanged.
        addDzpjParam.store_org_id = store_org_id;
        if (TextUtils.isEmpty(binding.yzxm.getText().toString().trim())) {
            AlertToast("请填写业主姓名");
            return;
        }

        if (TextUtils.isEmpty(binding.yzdh.getText().toString().trim())) {
            AlertToast("请填写业主电话");
            return;
        }
        addDzpjParam.hidden_owner_phone = binding.yzdh.getText().toString().trim();
        addDzpjParam.owner_name = binding.yzxm.getText().toString().trim();
        showProgressDialog();
        contractRelationRequest.addDzys(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 0) {
                        // Result 1 is set before the next page opens; request 66 then closes this
                        // screen when that page returns.
                        setResult(1);
                        Intent qsfq = new Intent(mContext, TcActivity3.class);
                        if (response.result.data != null) {
                            qsfq.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(qsfq, 66);
                    } else {
                        AlertToast(response.result.message);
                    }

                } else {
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
     * Non-esign generate path: it requires a chosen template, copies its params into the request
     * and runs the same required-row check as modDzpj. Success is HTTP 200 with code 1000. A
     * network failure only hides the progress dialog.
     */
    private void addDzpj() {
        if (contractSetting1s == null) {
            AlertToast("请选择类型");
            return;
        }
        addDzpjParam.store_org_id = store_org_id;
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(contractSetting1s.params);
        for (Param param : addDzpjParam.params) {
            if (param.require == 1) {
                if (!"select".equals(param.type)) {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                } else {

                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        return;
                    }
                }
            }
        }
        showProgressDialog();
        contractRelationRequest.addDzys(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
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
     * The template picker uses choice mode 2, the same value the row picker sets when select_type
     * is "1". The anchor view is passed so the select listener can tell which view asked.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        selParam = param;
    }

    /**
     * Sends the captured text for conversion. On HTTP 200 it writes the result into one target row
     * chosen by type: ZFKXX to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX, SKJEXX to
     * SKJEDX, and BIG to the captured big key. Only the first row with the target key is written.
     * The search runs over whichever adapter is current when the response arrives.
     */
    private void getRmb2(String type, String getRmb) {
        // bigkey is copied when the request starts, so a later BIG edit on another row cannot
        // redirect this response to a different target.
        final String key = bigkey;
        LogUtil.i("wangbo", "type=" + type + " content=" + getRmb);
        trackRequest.getRmb(getRmb, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {

                    rmb = response.result.rmb;
                    List<Param> params = pjglEditListAdapter.getDataSource();
                    // Branching uses the type argument, not selType, because delayRun and
                    // flushRmb2 clear selType right after calling this method.
                    if ("ZFKXX".equals(type)) {
                        for (Param param : params) {
                            if ("ZFKDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(type)) {
                        for (Param param : params) {
                            if ("YZJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZJHJXX".equals(type)) {
                        for (Param param : params) {
                            if ("ZJHJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("YJXX".equals(type)) {
                        for (Param param : params) {
                            if ("YJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("SKJEXX".equals(type)) {
                        for (Param param : params) {
                            if ("SKJEDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("BIG".equals(type)) {
                        for (Param param : params) {
                            if (key.equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }
                    // Redraw so the target row's view shows the new val; a response matching no
                    // row still redraws without changing any row.
                    pjglEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Row list over a template's Param objects. The views write edits back into those objects, so
     * mDatas holds the form's state and the submit methods read it directly. Each row shows
     * exactly one of value, valuemutiable or value1, chosen by param type.
     */
    class PjglEditListAdapter extends BaseListAdapter<Param> {
        /**
         * Reassigned on every getView call, so it refers to the holder of the row built most
         * recently.
         */
        ViewHolder viewHolder;
        private boolean isSure = true;
        private Drawable checkedDrawable;

        public PjglEditListAdapter(Context mContext, List<Param> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public Param getItem(int position) {
            return (Param) super.getItem(position);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new row is inflated on each call, so the listeners
            // added below always attach to a new view and do not pile up on a reused one.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_scdzpj, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            viewHolder.line.setVisibility(View.VISIBLE);
            // The label shows the param's value text, while key identifies the row in the lookup
            // code.
            viewHolder.type.setText(mDatas.get(position).value);
            viewHolder.unit.setVisibility(View.GONE);
            // text rows edit in value; FWMJ shows the m² unit, and CJXX and YZJXX show the 元 unit.
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(position).key) || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                viewHolder.value.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
            } else if ("long".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("select".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                String name = "";
                // select rows display selected joined with trailing spaces, so these rows expect a
                // non-null selected list.
                for (String s : mDatas.get(position).selected) {
                    name = name + s + " ";
                }
                viewHolder.value1.setText(name);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("time".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
                // The clear icon appears only on time rows that already hold a date.
                if (!TextUtils.isEmpty(mDatas.get(position).val)) {
                    viewHolder.qingkong.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.qingkong.setVisibility(View.GONE);
                }
            } else {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            }
            // xing marks rows with require 1, the same rows that the submit checks refuse to leave
            // empty.
            if (mDatas.get(position).require == 1) {
                viewHolder.xing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.xing.setVisibility(View.GONE);
            }
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    List<Param> params = getDataSource();
                    // The two range-date rows are cleared by key, and any other row by its
                    // position. Clearing ZLQZR or ZLJZR also resets starttime or endtime.
                    if ("ZLQZR".equals(mDatas.get(position).key)) {
                        starttime = null;
                        for (Param param : params) {
                            if ("ZLQZR".equals(param.key)) {
                                param.val = "";
                                break;
                            }
                        }

                        notifyDataSetChanged();
                    } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                        endtime = null;
                        for (Param param : params) {
                            if ("ZLJZR".equals(param.key)) {
                                param.val = "";
                                break;
                            }
                        }

                        notifyDataSetChanged();
                    } else {
                        params.get(selectPosition).val = "";
                        notifyDataSetChanged();
                    }
                }
            });

            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    // Date rows open the picker in mode 1 for ZLQZR, mode 2 for ZLJZR and mode 3
                    // for any other key.
                    if ("time".equals(mDatas.get(position).type)) {
                        if ("ZLQZR".equals(mDatas.get(position).key)) {
                            KeyScdzysActivity.this.showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            KeyScdzysActivity.this.showTimePicker(viewHolder.value1, 2);
                        } else {
                            KeyScdzysActivity.this.showTimePicker(viewHolder.value1, 3);
                        }

                    } else if ("select".equals((mDatas.get(position).type))) {
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            // Options come from the comma-separated select text; for example,
                            // "A,B,C" gives three options. select_type "1" sets choice mode 2, and
                            // any other value sets mode 1.
                            String[] t2 = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : t2) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }

                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        } else {

                            String[] t2 = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : t2) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }

                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {
                        // Org rows open the agent picker with request 8; the pick comes back
                        // through onActivityResult to the row at selectPosition.
                        startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
                    }
                }
            });

            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or whitespace-only text clears param.val and posts no conversion.
                    // The fixed keys are checked before big_key and each
                    // returns early, so a row with one of those keys never takes the BIG path.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    }
                    if (s != null && !"".equals(s.toString().trim())) {
                        // val is written on every change, so submit sees the current text without
                        // reading the views.
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        // flushRmb2 runs before the key checks, so moving to another row sends the
                        // earlier row's pending text even if the new row converts nothing.
                        flushRmb2(param);
                        if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            LogUtil.i("wangbo", "seldddd");
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        // For BIG the target key is kept in the bigkey field rather than in the
                        // Runnable. getRmb2 matches against whatever bigkey holds when the
                        // request is sent.
                        if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                        }
                    }
                }
            });

            // Same handling as the single-line watcher. Both share delayRun, selType and selParam,
            // so editing either kind of row flushes a conversion still pending from the other.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    }
                    if (s != null && !"".equals(s.toString().trim())) {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        flushRmb2(param);
                        if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            LogUtil.i("wangbo", "seldddd");
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                            return;
                        }

                        if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有输入的时候，先停止Runnable的运行
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            //开始Runnable
                            handler.postDelayed(delayRun, 3000);
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Fields are bound by xUtils view injection from the row layout's ids.
         */
        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;
        }
    }

    /**
     * Opens a date-only picker spanning 70 years back to 10 years ahead and starting at the
     * current time. Mode 1 sets the range start, mode 2 the range end and mode 3 the date row at
     * selectPosition. The picked day is formatted as yyyy-MM-dd and stored in the Param before the
     * list redraws.
     */
    private void showTimePicker(final View v, final int index) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -70);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);

        // 开始日期
        long beginLong = startCalendar.getTimeInMillis();

        // 结束日期
        long endLong = endCalendar.getTimeInMillis();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The pattern gives zero-padded year-month-day text, which the range
                        // checks compare and the rows store.
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String text = null;
                        List<Param> params = pjglEditListAdapter.getDataSource();
                        switch (index) {
                            case 1:
                                text = sf.format(new Date(millseconds));
                                // A start is accepted when no end is set yet or when
                                // isDate2Bigger1 holds for the new start and the current end.
                                // Otherwise a toast appears and neither starttime nor the row
                                // changes.
                                if (TextUtils.isEmpty(endtime) || BaseActivity.isDate2Bigger1(text, endtime)) {
                                    starttime = text;
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((TextView) v).setText(starttime);
                                // Range rows are found by key rather than by selectPosition, and
                                // the first row with the key is written.
                                for (Param param1 : params) {
                                    if ("ZLQZR".equals(param1.key)) {
                                        param1.val = starttime;
                                        break;
                                    }
                                }

                                pjglEditListAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                text = sf.format(new Date(millseconds));
                                // An end is accepted when no start is set yet or when
                                // isDate2Bigger1 holds for the current start and the new end, the
                                // same test with the roles swapped.
                                if (TextUtils.isEmpty(starttime) || BaseActivity.isDate2Bigger1(starttime, text)) {
                                    endtime = text;
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((TextView) v).setText(endtime);
                                for (Param param1 : params) {
                                    if ("ZLJZR".equals(param1.key)) {
                                        param1.val = endtime;
                                        break;
                                    }
                                }
                                pjglEditListAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                text = sf.format(new Date(millseconds));
                                ((TextView) v).setText(text);
                                // Plain date rows use selectPosition, which the value1 click set
                                // just before opening this picker.
                                Param param = params.get(selectPosition);
                                param.val = text;
                                pjglEditListAdapter.notifyDataSetChanged();
                                break;
                            default:
                                // Only modes 1 to 3 are handled; any other mode leaves every row
                                // unchanged.
                                return;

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
                .setMinMillseconds(beginLong)
                .setMaxMillseconds(endLong)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // The dialog is shown through the support fragment manager under the tag "mDialogAll", and
        // the callback above runs when a date is confirmed.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");

    }
}
