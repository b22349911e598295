/*
 * Builds or edits one electronic document, either a receipt-type or a contract-type record, as a
 * list of server-defined Param rows, optionally prefilled from an IntentPayInfo.Data record passed
 * in the intent. init picks one of four modes from the index extra and loads the template list
 * through getSetting. Rows are then bound either from the passed record (initData, edit modes) or
 * from a template picked in the selector dialog. Row edits change the shared Param objects in
 * place: typed text, option picks, date picks, an agent picked in another activity (request code
 * 8), and delayed amount conversions that getRmb2 writes into companion rows. The add button
 * validates required rows and posts the single reused addDzpjParam body with one of four requests,
 * closing with result 1 when the server answers code 1000.
 */
package com.melmerio.agent.activity.yixiangjin;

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
import com.melmerio.agent.activity.yixiangjin.entity.AddIntentDzpjParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.IntentPayInfo;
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
import com.melmerio.agent.widget.NoScrollListView;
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
 * The index extra selects the mode: absent or empty edits a receipt, "1" creates a receipt, "2"
 * creates a contract and "3" edits a contract. With any other value init sets no title or request
 * type, and the add button does nothing.
 */
public class IntentScdzwtActivity extends BaseActivity {
	
	@ViewInject(R.id.listview)
	private NoScrollListView listview;
	/**
	 * Container for the row list, made visible once rows are bound by initData or by a template
	 * pick.
	 */
	@ViewInject(R.id.line)
	private LinearLayout line;
	/**
	 * Its label is set per mode in init, and registerEvents sends its clicks to the matching send
	 * method.
	 */
	@ViewInject(R.id.add)
	private TextView add;
	/**
	 * Template picker. Tapping it opens the selector dialog. Its text is set by the user's pick,
	 * or by getSetting when the passed record's contract_setting_id matches a template.
	 */
	@ViewInject(R.id.moban)
	private TextView moban;
	/**
	 * Label next to the template picker, set per mode in init.
	 */
	@ViewInject(R.id.txtmb)
	private TextView txtmb;

    private SettingNetRequest settingNetRequest;
    private CommissionRequest commissionRequest;
    private ContractRelationRequest contractRelationRequest;
    private TrackRequest trackRequest;
    private OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mSelectorDialog;
    private PjglEditListAdapter pjglEditListAdapter;
    /**
     * Adapter position of the row last tapped. Results from the option dialog, the selector
     * dialog, the agent picker and the generic date picker arrive later and use it to find their
     * row, so every tap handler sets it before opening anything.
     */
    private int selectPosition;
    /**
     * Template names shown by the selector dialog. Each successful getSetting response appends to
     * it, and nothing here clears it.
     */
    private List<BaseObject> selects;
    /**
     * Template the user picked. Both create modes refuse to send without it, and they send its
     * params list, which holds the same Param objects the adapter shows.
     */
    private ContractSetting1.Setting contractSetting1s;
    /**
     * Template list from the last getSetting response. The selector listener searches it by name.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * The one request body reused for every send. init fixes from, type and contract_type;
     * contract_setting_id, finalNode and params are filled later by binding, picks and the send
     * methods.
     */
    private AddIntentDzpjParam addDzpjParam;
    /**
     * Option strings for the options dialog, cleared and refilled on each tap of a select row.
     */
    private List<String> selectCq;
    private UserInfo userInfo;
    /**
     * Dates picked for the ZLQZR and ZLJZR rows. They are kept so each new pick can be checked
     * against the other bound. Only the time picker sets them, and the clear icon resets them.
     */
    private String starttime, endtime;
    private String index;
    /**
     * Record id passed to every add and modify request.
     */
    private String id;
    /**
     * Record used for prefilling and editing. It is null when the intent has no data extra.
     */
    private IntentPayInfo.Data data;
    /**
     * Org id sent with the template request. It stays null when the intent has no data extra.
     */
    private String store_org_id;
    /**
     * Whole template response. Its company_info is copied into rows in the create modes.
     */
    private ContractSetting1 contractSetting1;

    /**
     * Key of the row that receives the result of a "BIG" conversion. It is set just before
     * delayRun is posted and read when the request is sent. It starts non-null so the equals call in
     * getRmb2 always has a receiver.
     */
    private String bigkey = "";
    /**
     * Text of the last conversion result. Only getRmb2 writes it.
     */
    private String rmb;

    /**
     * Created with the activity, so delayRun runs on the thread that built it, where the adapter
     * and views are touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_scdzpj);
    }

    /**
     * Reads the extras, creates the request helpers and dialogs, then sets the title, button
     * label, request type and contract_type for the mode and starts the template request.
     */
    @Override
    public void init() {
        super.init();
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext,UserInfo.class);
        index = getIntent().getStringExtra("index");
        id = getIntent().getStringExtra("id");
        // May be null; initData and the prefill in the selector listener read it.
        data = (IntentPayInfo.Data) getIntent().getSerializableExtra("data");
        index = getIntent().getStringExtra("index");
        if (data != null) {
            store_org_id = data.org_id;
        }
        settingNetRequest = new SettingNetRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        commissionRequest = new CommissionRequest(mContext);
        contractRelationRequest = new ContractRelationRequest(mContext);
        addDzpjParam = new AddIntentDzpjParam();
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();
        // Every request body from this screen carries this from value.
        addDzpjParam.from = "deposits";

        // The same four-way check on index is repeated in the add button handler, so the modes
        // must stay in step in both places.
        if (TextUtils.isEmpty(index)) {
            setTitleText("修改电子票据");
            addDzpjParam.type = "update";
            addDzpjParam.contract_type = "票据";
            add.setText("修改");
            txtmb.setText("票据模板");
            getSetting("票据");
            // getSetting is asynchronous, so in edit modes initData binds data.params first. The
            // template name appears in the picker only when the response arrives.
            initData();
        } else if ("1".equals(index)) {
            setTitleText("生成电子票据");
            addDzpjParam.type = "fire";
            addDzpjParam.contract_type = "票据";
            add.setText("生成");
            getSetting("票据");
            txtmb.setText("票据模板");
        } else if ("2".equals(index)) {
            setTitleText("生成电子合同");
            addDzpjParam.type = "fire";
            addDzpjParam.contract_type = "合同";
            add.setText("生成");
            getSetting("合同");
            txtmb.setText("合同模板");
        } else if ("3".equals(index)) {
            setTitleText("编辑电子合同");
            addDzpjParam.type = "update";
            addDzpjParam.contract_type = "合同";
            add.setText("修改");
            getSetting("合同");
            txtmb.setText("合同模板");
            initData();
        }
    }

    /**
     * Needs the data extra and returns silently without it. The adapter wraps data.params itself,
     * so row edits change those Param objects, and modDzpj and modDzht send the adapter's list. finalNode gets a
     * fresh list, but addAll copies references, so its Node objects are still shared with
     * data.finalNode.
     */
    private void initData() {
        if (data == null) return;
        line.setVisibility(View.VISIBLE);
        addDzpjParam.contract_setting_id = data.contract_setting_id;
        if (data.finalNode != null && data.finalNode.size() > 0) {
            addDzpjParam.finalNode = new ArrayList<>();
            addDzpjParam.finalNode.addAll(data.finalNode);
        }
        pjglEditListAdapter = new PjglEditListAdapter(IntentScdzwtActivity.this, data.params);
        listview.setAdapter(pjglEditListAdapter);
    }

    /**
     * Shows the progress dialog and fetches the templates for the given label and store org. On
     * HTTP 200 it appends each template name to selects and, when a record was passed, shows in
     * the picker the name of each template whose id matches the record's template id. A later
     * match overwrites an earlier one. It does not set contractSetting1s, so an edit sends the
     * adapter rows unless the user picks a template.
     */
    private void getSetting(String label) {
        showProgressDialog();
        settingNetRequest.getContractSetting3(label, store_org_id, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                // Any non-200 status only hides the dialog, so the picker list stays empty.
                if(response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if(setting != null) {
                        for (ContractSetting1.Setting setting1 : response.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = setting1.name;
                            selects.add(baseObject);
                        }
                        if (data != null) {
                            for (ContractSetting1.Setting setting1 : response.result.data) {
                                // The template id must be non-null, because equals is called on
                                // it.
                                if (setting1.id.equals(data.contract_setting_id)) {
                                    moban.setText(setting1.name);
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
     * Request code 8 is the agent picker opened by an "org" row. The picked name becomes the
     * tapped row's value. A Node for that row's key is updated or added in finalNode, so each key
     * keeps one Node; picking twice for the same key overwrites the first pick. A cancelled picker
     * returns null data and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 8) {
            if(data == null) return;
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("agent_id");
            String orgname = data.getStringExtra("orgname");
            List<String> orgId = data.getStringArrayListExtra("org_id");
            // The adapter must already be bound; selectPosition was set by the tap that opened the
            // picker.
            Param param = pjglEditListAdapter.getItem(selectPosition);
            param.val = name;
            pjglEditListAdapter.notifyDataSetChanged();
            // finalNode is created lazily, since neither initData nor a template pick guarantees
            // it exists.
            if(addDzpjParam.finalNode == null) {
                addDzpjParam.finalNode = new ArrayList<>();
            }
            Node node = null;
            boolean flag = false;
            if(addDzpjParam.finalNode.size() > 0) {
                for(Node item: addDzpjParam.finalNode) {
                    if(item.key.equals(param.key)) {
                        node = item;
                        flag = true;
                        break;
                    }
                }
            }
            if(flag) {
                // Only the first org id of the returned list is kept.
                if(orgId != null && orgId.size() > 0) node.orgId = orgId.get(0);
                node.agentId = id;
                node.agentName = name;
                node.orgName = orgname;
            } else {
                node = new Node();
                node.agentId = id;
                node.agentName = name;
                node.orgName = orgname;
                if(orgId != null && orgId.size() > 0) node.orgId = orgId.get(0);
                node.key = param.key;
                addDzpjParam.finalNode.add(node);
            }

            // Only the JBR row also pulls that agent's contact details into the other rows.
            if("JBR".equals(param.key)) {
                getCAgent(id);
            }
        }
    }

    /**
     * Fetches details for the agent id and copies six fields into the rows with the matching keys.
     * Every row with such a key is written, since the loop does not stop. A failed request leaves
     * the rows unchanged.
     */
    private void getCAgent(String id) {
        trackRequest.getCAgent(id, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    for (Param item : pjglEditListAdapter.getDataSource()) {
                        if ("JBRDH".equals(item.key)) {
                            item.val = response.result.data.mobile;
                        }
                        if("JBRSFZH".equals(item.key)) {
                            item.val = response.result.data.id_card;
                        }
                        if("JBRSSZ".equals(item.key)) {
                            item.val = response.result.data.group_name;
                        }
                        if("JBRSSQ".equals(item.key)) {
                            item.val = response.result.data.area_name;
                        }
                        if("JBRSSD".equals(item.key)) {
                            item.val = response.result.data.store_name;
                        }
                        if("JBRCYZH".equals(item.key)) {
                            item.val = response.result.data.info_card_number;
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

    /**
     * Wires the add button, both dialogs' result listeners and the template picker.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(index)) {
                    modDzpj();
                } else if("1".equals(index)) {
                    addDzpj();
                } else if("2".equals(index)) {
                    addDzht();
                } else if("3".equals(index)) {
                    modDzht();
                }
            }
        });

        // The options dialog returns plain strings. Only TextView targets are handled, and
        // setOptionsValues stores them by view id.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> results, View view, int position) {
                if (view instanceof TextView) {
                    setOptionsValues(view, results);
                }
            }
        });

        // The selector dialog serves two targets: the template picker and a select row's value1
        // view. Only those ids are handled.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int position) {
                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(result.get(0).name);
                    }
                    String selectName = result.get(0).name;
                    // Finds the picked template by name. The break below stops at the first
                    // template with that name.
                    for (ContractSetting1.Setting item : setting) {
                        if (selectName.equals(item.name)) {
                            contractSetting1s = item;
                            addDzpjParam.contract_setting_id = item.id;
                            line.setVisibility(View.VISIBLE);
                            // Prefill runs in modes 1, 2 and 3, not in receipt edit, and reads
                            // data, so it relies on the record having been passed.
                            if (!TextUtils.isEmpty(index)) {
                                for (Param item1 : item.params) {
                                    if ("PJBH".equals(item1.key)) {
                                        item1.val = data.bill_no;
                                    }
                                    if ("FWZL".equals(item1.key)) {
                                        item1.val = data.address;
                                    }
                                    if ("SKFS".equals(item1.key)) {
                                        List<String> list = new ArrayList<>();
                                        if (!TextUtils.isEmpty(data.payment_method))
                                            list.add(data.payment_method);
                                        // SKFS gets a one-entry selection, or an empty one when
                                        // the record has no payment method, which then fails
                                        // required-row validation.
                                        item1.selected = list;
                                    }
                                    if ("SKRQ".equals(item1.key)) {
                                        item1.val = data.fixed_at;
                                    }
                                    if ("YXJE".equals(item1.key)) {
                                        item1.val = data.deposit;
                                    }
                                    // Prefilling JJR clears finalNode and leaves only the record's
                                    // own agent, so agent picks made before choosing the template
                                    // are dropped.
                                    if ("JJR".equals(item1.key)) {
                                        item1.val = data.agent_name;
                                        if (addDzpjParam.finalNode == null) {
                                            addDzpjParam.finalNode = new ArrayList<>();
                                        }
                                        addDzpjParam.finalNode.clear();
                                        Node node = new Node();
                                        // The empty-string concatenation turns agent_id into the
                                        // String that Node.agentId holds.
                                        node.agentId = data.agent_id + "";
                                        node.agentName = data.agent_name;
                                        node.orgName = data.real_org_name;
                                        node.orgId = data.org_id;
                                        node.key = item1.key;
                                        addDzpjParam.finalNode.add(node);
                                    }
                                }
                                // Company details are filled only in the two create modes and only
                                // when the response carried company_info.
                                if (("1".equals(index) || "2".equals(index)) && contractSetting1 != null && contractSetting1.company_info != null) {
                                    for (Param item1 : item.params) {
                                        if ("RZGS".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.name;
                                        }
                                        if ("ZZJGDM".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.code;
                                        }
                                        if ("FRXM".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.corporate_account;
                                        }
                                        if ("BAZMBH".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.cert_number;
                                        }
                                        if ("KHYH".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.bank_name;
                                        }
                                        if ("DGZH".equals(item1.key)) {
                                            item1.val = contractSetting1.company_info.public_account;
                                        }
                                    }
                                }
                            }
                            // Rebinds the list to the template's own Param objects. Edits
                            // therefore persist in the setting list, and picking the same template
                            // again shows them again, apart from keys the prefill overwrites.
                            pjglEditListAdapter = new PjglEditListAdapter(IntentScdzwtActivity.this, item.params);
                            listview.setAdapter(pjglEditListAdapter);
                            break;
                        }
                    }
                } else if (view.getId() == R.id.value1) {
                    if (view instanceof TextView) {
                        String value = "";
                        LogUtil.i("devlog", "result=" + result.size());
                        for (BaseObject baseObject : result) {
                            value = value + baseObject.name + " ";
                        }
                        ((TextView) view).setText(value);
                    }
                    Param param = pjglEditListAdapter.getItem(selectPosition);
                    param.selected = new ArrayList<>();
                    for (BaseObject item : result) {
                        param.selected.add(item.name);
                    }
                }
            }
        });

        // The dialog title is fixed whatever the mode, and selects is empty until getSetting
        // succeeds.
        moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("票据模板", selects, view);
            }
        });
    }

    /**
     * Only value1 is handled. The row at selectPosition gets a new selected list holding the
     * results, so results ["A","B"] replace any earlier choice and the row redraws as "A B ".
     */
    private void setOptionsValues(View view, List<String> result) {
        int id = view.getId();
        Param param;
        switch (id) {
            case R.id.value1: {
                param = pjglEditListAdapter.getItem(selectPosition);
                param.selected = new ArrayList<>();
                for (String item : result) {
                    param.selected.add(item);
                }
                pjglEditListAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Sends the rows the adapter shows, edited in place, in a new list. A required row fails when it is a
     * select row with no selected entries, or any other row with an empty val. The first failing
     * row stops the send and toasts its label. On HTTP 200 the server message is always shown, but
     * only code 1000 sets result 1 and closes. A failure only hides the progress dialog.
     */
    private void modDzpj() {
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(pjglEditListAdapter.getDataSource());
        for(Param item: addDzpjParam.params) {
            if(item.require == 1) {
                if("select".equals(item.type)) {
                    if(item.selected == null || item.selected.size() == 0) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(item.val)) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        contractRelationRequest.modDzwt(id, addDzpjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000) {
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
     * Same validation and response handling as modDzpj, but posts to modDzht. In edit modes the
     * adapter holds data.params, unless a template was picked afterwards; then it holds that
     * template's params.
     */
    private void modDzht() {
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(pjglEditListAdapter.getDataSource());
        for(Param item: addDzpjParam.params) {
            if(item.require == 1) {
                if("select".equals(item.type)) {
                    if(item.selected == null || item.selected.size() == 0) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(item.val)) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        contractRelationRequest.modDzht(id, addDzpjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000) {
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
     * Creates a receipt from the picked template. Its params hold the edited rows, because the
     * adapter was built over the same list. A required select row needs at least one selected
     * entry, and any other required row needs a non-empty val. The first failure toasts that row's
     * label and stops. Responses are handled as in modDzpj. The request goes to addDzwt.
     */
    private void addDzpj() {
        if(contractSetting1s == null) {
            AlertToast("请选择类型");
            return;
        }
        addDzpjParam.params = new ArrayList<>();
        // A new list is built, but it holds the same Param objects, so the request sends what the
        // rows show.
        addDzpjParam.params.addAll(contractSetting1s.params);
        for(Param item: addDzpjParam.params) {
            if(item.require == 1) {
                if("select".equals(item.type)) {
                    if(item.selected == null || item.selected.size() == 0) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(item.val)) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        contractRelationRequest.addDzwt(id, addDzpjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000) {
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
     * Same as addDzpj, including the template check, but posts to addDzht for contract creation.
     */
    private void addDzht() {
        if(contractSetting1s == null) {
            AlertToast("请选择类型");
            return;
        }
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(contractSetting1s.params);
        for(Param item: addDzpjParam.params) {
            if(item.require == 1) {
                if("select".equals(item.type)) {
                    if(item.selected == null || item.selected.size() == 0) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(item.val)) {
                        AlertToast(item.value + "不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        contractRelationRequest.addDzht(id, addDzpjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code == 1000) {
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
     * One shared runnable for every amount row. It reads selType and selString only when it runs,
     * and an edit to another row sends it at once (flushRmb2). For example, typing in ZFKXX and
     * then in YJXX less than 3 s later sends the ZFKXX text at once and the YJXX text 3 s later.
     */
    private Runnable delayRun = new Runnable() {

        // Clearing selType after sending marks nothing as pending, so a later flushRmb2 will not
        // send the same text twice.
        @Override
        public void run() {
            getRmb2(selType, selString);
            selType = null;
        }
    };

    /**
     * Null when no conversion is pending; otherwise one of the five amount keys or "BIG", which
     * getRmb2 maps to a target row.
     */
    private String selType;
    /**
     * Row text captured at the last edit, sent when delayRun or flushRmb2 fires.
     */
    private String selString;
    /**
     * Row edited last. flushRmb2 compares by identity to tell whether the user moved to another
     * row.
     */
    private Param selParam;

    /**
     * Shows each Param by its type: "text" and "long" rows are editors, while "select", "time" and
     * any other type show a tappable value1 view. The editors' watchers and the value1 click
     * handler write back into the same Param objects that the send methods read.
     */
    class PjglEditListAdapter extends BaseListAdapter<Param> {
        ViewHolder viewHolder;

        private Drawable checkedDrawable;
        private boolean isSure = true;

        public PjglEditListAdapter(Context context, List<Param> list) {
            super(context, list);
        }

        /**
         * Narrows the base adapter's item to Param for callers that edit rows by position.
         */
        @Override
        public Param getItem(int position) {
            return (Param) super.getItem(position);
        }

        @Override
        public void updateUI(int id) {

        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        /**
         * Inflates a new row on every call and ignores convertView, so each row's listeners
         * capture that call's position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_pjgl_scdzpj, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.type.setText(mDatas.get(position).value);
            viewHolder.unit.setVisibility(View.GONE);
            // Text rows get a unit suffix only for FWMJ, CJXX and YZJXX.
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m\u00B2");
                } else if ("CJXX".equals(mDatas.get(position).key) || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                // The text is set before the watcher is added further down, so binding a row does
                // not count as an edit or schedule a conversion.
                viewHolder.value.setText(mDatas.get(position).val);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.qingkong.setVisibility(View.GONE);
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
                String value = "";
                for (String item : mDatas.get(position).selected) {
                    value = value + item + " ";
                }
                viewHolder.value1.setText(value);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("time".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setText(mDatas.get(position).val);
                if (!TextUtils.isEmpty(mDatas.get(position).val)) {
                    viewHolder.qingkong.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.qingkong.setVisibility(View.GONE);
                }
            } else {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            }
            // require == 1 shows the xing marker and is the same flag the send methods validate.
            if (mDatas.get(position).require == 1) {
                viewHolder.xing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.xing.setVisibility(View.GONE);
            }
            // For ZLQZR and ZLJZR this clears the first row with that key. Any other row clears
            // the entry at selectPosition. Clearing ZLQZR or ZLJZR also resets starttime or endtime.
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    List<Param> list = getDataSource();
                    if ("ZLQZR".equals(mDatas.get(position).key)) {
                        starttime = null;
                        for (Param item : list) {
                            if ("ZLQZR".equals(item.key)) {
                                item.val = "";
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                        endtime = null;
                        for (Param item : list) {
                            if ("ZLJZR".equals(item.key)) {
                                item.val = "";
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        list.get(selectPosition).val = "";
                        notifyDataSetChanged();
                    }
                }
            });
            // Routes the tap by row type. ZLQZR and ZLJZR dates get picker modes 1 and 2 with the
            // bound check; other time rows use mode 3. Select rows open the options dialog, and
            // "org" rows start the agent picker.
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPosition = position;
                    if ("time".equals(mDatas.get(position).type)) {
                        if ("ZLQZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }
                    } else if ("select".equals(mDatas.get(position).type)) {
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            // Options come from the comma-separated select string, so "a,b,c"
                            // gives three options. select_type "1" sets choice mode 2, and any
                            // other value sets 1.
                            String[] type = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String item : type) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = item;
                                selectCq.add(item);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, view);
                        } else {
                            String[] type = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String item : type) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = item;
                                selectCq.add(item);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, view);
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {//经纪人
                        // Request code 8 must match the check in onActivityResult.
                        startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
                    }
                }
            });
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                // Blank or whitespace-only text clears val and schedules no conversion. For
                // amount keys and rows with a big_key, each
                // change cancels the pending conversion and schedules a new one 3000 ms later;
                // flushRmb2 first sends another row's pending conversion.
                @Override
                public void afterTextChanged(Editable s) {
                    // val keeps the untrimmed text, so " 12 " is stored as is; only a blank value
                    // is reduced to an empty string.
                    if (s != null && "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    }
                    if (s != null && !"".equals(s.toString().trim())) {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        flushRmb2(param);
                        // Example: typing 1500 in a ZFKXX row reschedules on each keystroke. 3000
                        // ms after the last one, getRmb2("ZFKXX", "1500") fills the ZFKDX row. The
                        // five named keys are checked before big_key, so a row with one of those
                        // keys and a big_key uses its key.
                        if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            LogUtil.i("devlog", "seldddd");
                            handler.postDelayed(delayRun, 3000);
                        } else if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            // bigkey is shared, so only the most recent big_key row is remembered;
                            // getRmb2 reads it when the request is sent.
                            bigkey = param.big_key;
                            handler.postDelayed(delayRun, 3000);
                        }
                    }
                }
            });
            // Same handling as the single-line editor, for "long" rows.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    }
                    if (s != null && !"".equals(s.toString().trim())) {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        flushRmb2(param);
                        if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            LogUtil.i("devlog", "seldddd");
                            handler.postDelayed(delayRun, 3000);
                        } else if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 3000);
                        } else if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有改变的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            handler.postDelayed(delayRun, 3000);
                        }

                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;
            @ViewInject(R.id.unit)
            TextView unit;
        }
    }

    /**
     * Returns without showing anything if the dialog was not created. The selector always uses
     * choice mode 2 here.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View targetView) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, targetView);
    }

    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        // A pending conversion for another row is sent now instead of being lost when the new edit
        // reschedules delayRun.
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        selParam = param;
    }

    /**
     * Sends the amount text for conversion and, on HTTP 200, writes the result into the first row
     * whose key pairs with the type: ZFKXX to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to
     * YJDX, SKJEXX to SKJEDX, or BIG to the captured big key. Non-200 statuses and failures leave
     * the rows unchanged.
     */
    private void getRmb2(final String type, String money) {
        LogUtil.i("devlog", "type=" + type + " content=" + money);
        // bigkey is captured now, so a later edit of another big_key row cannot redirect this
        // response.
        final String key = bigkey;
        trackRequest.getRmb(money, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    rmb = response.result.rmb;
                    // Reads whatever adapter is bound when the response arrives; a template picked
                    // meanwhile means the target key is looked up in the new rows.
                    List<Param> list = pjglEditListAdapter.getDataSource();
                    if ("ZFKXX".equals(type)) {
                        for (Param item : list) {
                            if ("ZFKDX".equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(type)) {
                        for (Param item : list) {
                            if ("YZJDX".equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZJHJXX".equals(type)) {
                        for (Param item : list) {
                            if ("ZJHJDX".equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
                        }
                    } else if ("YJXX".equals(type)) {
                        for (Param item : list) {
                            if ("YJDX".equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
                        }
                    } else if ("SKJEXX".equals(type)) {
                        for (Param item : list) {
                            if ("SKJEDX".equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
                        }
                    } else if ("BIG".equals(type)) {
                        for (Param item : list) {
                            if (key.equals(item.key)) {
                                item.val = rmb;
                                break;
                            }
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

   /**
    * Opens a year-month-day picker that starts at now, with a range from 70 years back to 10 years
    * ahead. index 1 is the ZLQZR date, 2 the ZLJZR date, and 3 any other time row, written by
    * selectPosition. Dates are formatted as zero-padded year-month-day.
    */
   private void showTimePicker(final View v, final int index) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        List<Param> list = pjglEditListAdapter.getDataSource();
                        switch (index) {
                            case 1: {
                                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // When an end date is set and the check on the pair fails, a toast
                                // is shown, and starttime and the row stay unchanged.
                                if (!TextUtils.isEmpty(endtime) && !isDate2Bigger1(time, endtime)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    starttime = time;
                                    ((TextView) v).setText(starttime);
                                    // Writes the first ZLQZR row, the same row the clear icon
                                    // resets.
                                    for(Param item: list) {
                                        if("ZLQZR".equals(item.key)) {
                                            item.val = starttime;
                                            break;
                                        }
                                    }
                                    pjglEditListAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                            case 2: {
                                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // The arguments are in the reverse roles from case 1: the stored
                                // start first, then the new end.
                                if (!TextUtils.isEmpty(starttime) && !isDate2Bigger1(starttime, time)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    endtime = time;
                                    ((TextView) v).setText(endtime);
                                    for(Param item: list) {
                                        if("ZLJZR".equals(item.key)) {
                                            item.val = endtime;
                                            break;
                                        }
                                    }
                                    pjglEditListAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                            case 3: {
                                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) v).setText(time);
                                // Written by position, so selectPosition must still be the row
                                // that opened the picker.
                                list.get(selectPosition).val = time;
                                pjglEditListAdapter.notifyDataSetChanged();
                            }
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
                .setMinMillseconds(calendar1.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        // Shown through the fragment manager under a fixed tag; the dialog is built anew on each
        // tap.
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
}
