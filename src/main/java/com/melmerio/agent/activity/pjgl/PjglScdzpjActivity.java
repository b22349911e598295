/*
 * Builds a new electronic receipt, or edits an existing one, from a server template made of Param
 * rows. init reads index, id and data from the intent: an empty index means edit mode, which binds
 * data.params at once; any other index means generation mode, where is_new follows
 * data.is_open_esign. getSetting loads the templates, and picking one rebuilds the list from that
 * template's rows, prefilled from data in generation mode. Row edits write into each Param's val
 * or selected. Amount rows and the HTBH row start 3-second delayed lookups that fill companion
 * rows. The add button sends addDzpjParam through modDzpj, addNewDzpj or addDzpj, and success ends
 * with setResult(1).
 */
package com.melmerio.agent.activity.pjgl;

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
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.PjglDetail;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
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
 * selectPosition is the one piece of state shared by every row handler. It holds the index of the
 * row tapped last and is read later by onActivityResult, setOptionsValues, the value1 branch of
 * the selector listener and case 3 of the time picker. Each of those acts on whichever row was
 * tapped most recently.
 */
public class PjglScdzpjActivity extends BaseActivity {
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    private OptionsDialog mOptionsDialog;
    @ViewInject(R.id.moban)
    private TextView moban;
    @ViewInject(R.id.line)
    private LinearLayout line;
    /**
     * Only its emptiness is ever tested. Empty or absent means edit mode, and anything else means
     * generation mode. It also gates the template prefill and the HTBH address lookup.
     */
    private String index;
    @ViewInject(R.id.add)
    private TextView add;
    private PjglEditListAdapter pjglEditListAdapter;
    private int selectPosition;
    /**
     * Reused option list for mOptionsDialog. It is cleared and refilled from the tapped row's
     * comma-separated select string on every tap.
     */
    private List<String> selectCq;
    /**
     * yyyy-MM-dd value of the ZLJZR row, as picked in this screen. It bounds the start date, and
     * the qingkong clear on that row sets it back to null.
     */
    private String endtime;
    private PjglDetail.Data data;
    /**
     * yyyy-MM-dd value of the ZLQZR row, as picked in this screen. It bounds the end date, and
     * clearing that row resets it to null.
     */
    private String starttime;
    /**
     * Templates from the getSetting reply, or null until it arrives. The template selector
     * resolves a picked name against this list.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * Template picked in the selector. addDzpj refuses to send without it and sends a copy of its
     * params list, the same list handed to the adapter when it was picked.
     */
    private ContractSetting1.Setting contractSetting1s;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Template names in the same order as setting, shown by the template selector. getSetting
     * appends to it and never clears it.
     */
    private List<BaseObject> selects;
    private String id;
    private TrackRequest trackRequest;
    private CommissionRequest commissionRequest;
    /**
     * Amount-in-words text from the latest getRmb2 reply.
     */
    private String rmb;
    /**
     * Runs the 3-second delayed lookups delayRun and delayRunDzlx. Both are posted and removed
     * through this one handler.
     */
    private Handler handler = new Handler();
    /**
     * Pending amount-to-words conversion for delayRun. All amount fields share these fields, so
     * flushRmb2 sends another field's pending conversion before they are overwritten.
     */
    private String selString;
    /**
     * Target of the pending conversion: one of the five amount keys, or BIG. Null means nothing is
     * pending, and delayRun and flushRmb2 both rely on that.
     */
    private String selType;
    /**
     * Row whose text last passed through flushRmb2. It is compared by reference, so only a
     * different row object triggers an early send.
     */
    private Param selParam;
    /**
     * Key of the row that receives a BIG conversion. getRmb2 reads it when the request is sent.
     */
    private String bigkey = "";
    /**
     * Organisation of the receipt's operator, taken from data. It is sent when loading templates
     * and in addNewDzpj, and stays null when no data was passed.
     */
    private String store_org_id;
    private SettingNetRequest settingNetRequest;
    private ContractSetting1 contractSetting1;
    /**
     * Contract number typed into the HTBH row. It is read by delayRunDzlx when the timer fires.
     */
    private String selHtbh;
    /**
     * Request body assembled over the screen's life. type and is_new are set in init,
     * contract_setting_id comes from data or the template pick, finalNode from agent picks and the
     * SKR prefill, and params is filled at submit time.
     */
    private AddDzpjParam addDzpjParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjgl_scdzpj);
    }

    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        id = getIntent().getStringExtra("id");
        // Existing receipt passed by the caller. It may be null, and several steps below skip
        // their work when it is.
        data = (PjglDetail.Data) getIntent().getSerializableExtra("data");
        index = getIntent().getStringExtra("index");

        addDzpjParam = new AddDzpjParam();

        // Edit mode sends type edit with is_new fixed at 0. It fills the list from data right away
        // instead of waiting for a template pick.
        if (TextUtils.isEmpty(index)) {
            setTitleText("修改电子票据");
            addDzpjParam.type = "edit";
            addDzpjParam.is_new = "0";
            add.setText("修改");
            initData();
        } else {
            setTitleText("生成电子票据");
            addDzpjParam.type = "fire";
            add.setText("生成");
            // Without data, is_new stays unset in generation mode. Only "1" selects addNewDzpj, so
            // the add button then goes to addDzpj.
            if (data != null) {
                if (data.is_open_esign) {
                    addDzpjParam.is_new = "1";
                } else {
                    addDzpjParam.is_new = "0";
                }
            }
        }
        if (data != null) {
            store_org_id = data.operator_org_id;
        }


        // getSetting has to stay last. It uses settingNetRequest, and its callback appends to
        // selects, and both are created just above.
        selects=new ArrayList<>();
        selectCq = new ArrayList<>();
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        commissionRequest = new CommissionRequest(mContext);
        getSetting();
    }

    /**
     * Edit mode only. The list is bound to data.params, which modDzpj later copies and sends
     * unless a template is picked. It does nothing when no receipt was passed.
     */
    private void initData() {
        if(data==null){
            return;
        }
        // Shows the list container, which generation mode only reveals after a template is picked.
        line.setVisibility(View.VISIBLE);



        // Keeps the receipt's template id, so modDzpj sends it unchanged when no other template is
        // picked.
        addDzpjParam.contract_setting_id = data.contract_setting_id;
        // The receipt's nodes go into a new list, so nodes appended later by onActivityResult land
        // in the request's list and not in data.finalNode. The Node objects themselves are the
        // same ones, so in-place updates reach both.
        if(data.finalNode!=null&&data.finalNode.size()>0) {
            addDzpjParam.finalNode = new ArrayList<>();
            addDzpjParam.finalNode.addAll(data.finalNode);
        }
        // Edit mode shows and edits data.params directly. modDzpj later reads these rows from the
        // adapter.
        pjglEditListAdapter = new PjglEditListAdapter(PjglScdzpjActivity.this, data.params);
        listview.setAdapter(pjglEditListAdapter);
    }

    /**
     * Loads the templates for store_org_id and is_new. Both are settled in init before this call,
     * so is_new may be null when no data was passed.
     */
    private void getSetting() {
        showProgressDialog();
        settingNetRequest.getContractSetting1(store_org_id,addDzpjParam.is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                // Only HTTP 200 fills the lists. Other codes and failures leave selects empty, so
                // the template selector then offers no choices.
                if (response.response.code() == 200) {
                    setting = response.result.data;
                    contractSetting1 = response.result;
                    if (setting != null) {
                        for (ContractSetting1.Setting setting1 : response.result.data) {
                            BaseObject baseObject=new BaseObject();
                            baseObject.name = setting1.name;
                            selects.add(baseObject);
                        }
                        // In edit mode the moban label shows the name of the template whose id
                        // equals data.contract_setting_id. With no match the label keeps its
                        // layout text. setting1.id must be non-null for this comparison.
                        if (data != null && TextUtils.isEmpty(index)) {
                            for (ContractSetting1.Setting setting1 : response.result.data) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agentid = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> org_ids = data.getStringArrayListExtra("org_id");
                // selectPosition still points at the org row whose tap opened the picker. That row
                // displays the agent name.
                Param param = pjglEditListAdapter.getItem(selectPosition);
                param.val = name;
                pjglEditListAdapter.notifyDataSetChanged();

                // finalNode keeps at most one node per row key. A repeat pick for the same key
                // updates the existing node in place, and a new key appends a node. Example:
                // picking twice for JBR leaves one JBR node holding the second agent.
                if (addDzpjParam.finalNode == null) {
                    addDzpjParam.finalNode = new ArrayList<>();
                }
                boolean flag = false;
                if (addDzpjParam.finalNode.size() > 0) {
                    for (Node node : addDzpjParam.finalNode) {
                        if (node.key.equals(param.key)) {
                            flag = true;
                            // Only the first returned org id is stored. An empty or missing list
                            // leaves orgId as it was.
                            if (org_ids != null && org_ids.size() > 0) {
                                node.orgId = org_ids.get(0);
                            }
                            node.agentId = agentid;
                            node.agentName = name;
                            node.orgName = orgname;
                            break;
                        }
                    }
                    if (!flag) {
                        Node node = new Node();
                        node.agentId = agentid;
                        node.agentName = name;
                        node.orgName = orgname;
                        if (org_ids!= null && org_ids.size() > 0) {
                            node.orgId = org_ids.get(0);
                        }
                        node.key = param.key;
                        addDzpjParam.finalNode.add(node);
                    }
                } else {
                    // An empty list gets the same new node as the not-found branch above.
                    Node node = new Node();
                    node.agentId = agentid;
                    node.agentName = name;
                    node.orgName = orgname;
                    if (org_ids != null && org_ids.size() > 0) {
                        node.orgId = org_ids.get(0);
                    }
                    node.key = param.key;
                    addDzpjParam.finalNode.add(node);
                }

                // Picking the agent for the JBR row also fetches that agent's details to fill the
                // other JBR rows.
                if("JBR".equals(param.key)) {
                    getCAgent(agentid);
                }
            }
        } else if (requestCode == 66) {
            setResult(1);
            finish();
        }
    }

    private void getCAgent(String agentid) {
        // Copies the agent record into the rows keyed JBRDH, JBRSFZH, JBRSSZ, JBRSSQ, JBRSSD and
        // JBRCYZH. Keys the current template lacks are skipped, and a failed request changes
        // nothing.
        trackRequest.getCAgent(agentid, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // The adapter's list is read when the reply arrives. If a different template
                    // was picked meanwhile, its rows are the ones updated.
                    List<Param> params= pjglEditListAdapter.getDataSource();
                    for(Param param:params) {
                        if("JBRDH".equals(param.key)) {
                            param.val = response.result.data.mobile;
                        }

                        if("JBRSFZH".equals(param.key)) {
                            param.val = response.result.data.id_card;
                        }

                        if("JBRSSZ".equals(param.key)) {
                            param.val = response.result.data.group_name;
                        }

                        if("JBRSSQ".equals(param.key)) {
                            param.val = response.result.data.area_name;
                        }

                        if("JBRSSD".equals(param.key)) {
                            param.val = response.result.data.store_name;
                        }

                        if("JBRCYZH".equals(param.key)) {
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
        // Uses the same emptiness test as init: an empty index always sends modDzpj. In generation
        // mode, is_new "1" goes to addNewDzpj, which does not check rows, and any other value goes
        // to addDzpj.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(index)) {
                    modDzpj();
                } else {
                    if("1".equals(addDzpjParam.is_new)) {
                        addNewDzpj();
                    } else {
                        addDzpj();
                    }
                }
            }
        });
        // Multi-choice results from value1 rows are stored into the row at selectPosition by
        // setOptionsValues. Anchors that are not TextViews are ignored.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> result, View v, int position) {
                if (v instanceof TextView) {
                    setOptionsValues(v, result);
                }
            }
        });
        // Branches on the anchor view. moban picks a template, and value1 writes the chosen names
        // into the row at selectPosition.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View v, int position) {
                if (v.getId() == R.id.moban) {
                    if (v instanceof TextView) {
                        ((TextView) v).setText(result.get(0).name);
                    }
                    // The template is looked up by display name, and the first match wins. Of two
                    // templates with the same name, the second can never be chosen.
                    String zhid = result.get(0).name;
                    for (ContractSetting1.Setting settingbean : setting) {
                        if (zhid.equals(settingbean.name)) {
                            contractSetting1s = settingbean;
                            // The id is stored before the is_new check. With is_new "1",
                            // addNewDzpj needs only this id, so the handler returns without
                            // showing any rows.
                            addDzpjParam.contract_setting_id = contractSetting1s.id;



                            if("1".equals(addDzpjParam.is_new)) {
                                return;
                            }
                            line.setVisibility(View.VISIBLE);
                            // Generation mode prefills the template's rows from the passed
                            // receipt, matched by row key, and data must be non-null here. Edit
                            // mode shows the new template's rows exactly as the server sent them.
                            if (!TextUtils.isEmpty(index)) {
                                for (Param param : settingbean.params) {
                                    // Select rows get a one-item selected list, or an empty list
                                    // when the receipt field is empty. getView and the submit
                                    // checks therefore always find a list on these rows.
                                    if ("FYX".equals(param.key)) {
                                        List<String> list = new ArrayList<>();
                                        if (!TextUtils.isEmpty(data.expense_type)) {
                                            list.add(data.expense_type);
                                        }
                                        param.selected = list;
                                    }
                                    if ("KPR".equals(param.key)) {
                                        param.val = data.agent_short_name;
                                    }
                                    if ("PJBH".equals(param.key)) {
                                        param.val = data.uuid;
                                    }
                                    if ("SKRQ".equals(param.key)) {
                                        param.val = data.received_at;
                                    }
                                    if ("SKFS".equals(param.key)) {
                                        List<String> list = new ArrayList<>();
                                        if (!TextUtils.isEmpty(data.received_type)) {
                                            list.add(data.received_type);
                                        }
                                        param.selected = list;
                                    }
                                    if ("FYWZ".equals(param.key)) {
                                        param.val = data.owner_address;
                                    }
                                    if ("FKR".equals(param.key)) {
                                        param.val = data.real_payer;
                                    }
                                    // The row shows the hidden phone while real_val carries the
                                    // encoded one. The two fields travel side by side in the
                                    // request.
                                    if ("FKRDH".equals(param.key)) {
                                        param.val = data.payer_hidden_phone;
                                        param.real_val = data.payer_encode_phone;
                                    }
                                    if ("KPRQ".equals(param.key)) {
                                        param.val = data.created_at;
                                    }
                                    if ("HTBH".equals(param.key)) {
                                        param.val = data.agreement_no;
                                    }

                                    // FWZL and JYLX are filled here only when the receipt has an
                                    // agreement_no. Otherwise they keep the template's values and
                                    // can later be filled by the HTBH lookup in getDzlx.
                                    if (!TextUtils.isEmpty(data.agreement_no)) {
                                        if ("FWZL".equals(param.key)) {
                                            param.val = data.owner_address;
                                        }
                                        if ("JYLX".equals(param.key)) {
                                            param.val = data.bargain_type;
                                        }
                                    }
                                    if ("BCSSXX".equals(param.key)) {
                                        param.val = data.payer_amount;
                                    }
                                    if ("BCSSDX".equals(param.key)) {
                                        param.val = data.payer_capital_amount;
                                    }
                                    // Besides filling the row, SKR resets finalNode to a single
                                    // node for the receipt's operator. Any earlier agent picks are
                                    // dropped.
                                    if ("SKR".equals(param.key)) {
                                        param.val = data.operator;
                                        if (addDzpjParam.finalNode == null) {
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

                                // A second pass over the same rows fills the company rows from
                                // company_info in the getSetting reply. It is skipped when that
                                // block is absent.
                                if (contractSetting1 != null && contractSetting1.company_info != null) {
                                    for (Param param : settingbean.params) {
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
                            // A new adapter replaces the old one, so values typed under a
                            // previously picked template are not carried over.
                            pjglEditListAdapter = new PjglEditListAdapter(PjglScdzpjActivity.this, settingbean.params);
                            listview.setAdapter(pjglEditListAdapter);
                            break;
                        }
                    }
                    // The handler ends here after a moban pick, whether or not a template matched.
                    return;
                } else if (v.getId() == R.id.value1) {
                    if (v instanceof TextView) {
                        String result1 = "";
                        LogUtil.i("dzpj", "result=" + result.size());
                        for (BaseObject baseObject : result) {
                            result1 = result1 + baseObject.name + " ";
                        }
                        ((TextView) v).setText(result1);
                    }
                    // Chosen names are stored in dialog order and replace any earlier selection.
                    // The row at selectPosition must exist in the current adapter.
                    Param param = pjglEditListAdapter.getItem(selectPosition);
                    param.selected = new ArrayList<>();
                    for (BaseObject s : result) {
                        param.selected.add(s.name);
                    }
                }
            }
        });
        moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected item is used by the moban handler, whatever the dialog
                // allows.
                showSelectorDialog("票据模板",selects,v);
            }
        });
    }

    /**
     * Used when is_new is "1". Only a template id is required, and params is not filled here. On
     * result code 0, this screen's result is set to 1 and TcActivity3 opens with the returned
     * docTemplateFillUrl under request code 66. Any other code is shown as a toast.
     */
    private void addNewDzpj() {
        if(TextUtils.isEmpty(addDzpjParam.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }



        addDzpjParam.store_org_id = store_org_id;

        showProgressDialog();
        commissionRequest.addDzpj(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code==0){
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        // Without data in the reply, the page still opens, only without the url
                        // extra.
                        if(response.result.data!=null) {
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent,66);

                    }else{
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast("请求错误");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the progress dialog. No message is shown and the
                // screen stays open.
                hideProgressDialog();
            }
        });
    }

    /**
     * Draws each Param as a row whose widgets depend on Param.type. It writes user input back into
     * those same Param objects, which the submit methods later read.
     */
    class PjglEditListAdapter extends BaseListAdapter<Param> {
        /**
         * Holder of the row built most recently. Each getView call replaces it.
         */
        ViewHolder viewHolder;
        private boolean isSure = true;
        private Drawable checkedDrawable;

        public PjglEditListAdapter(Context context, List<Param> tListDatas) {
            super(context, tListDatas);
        }

        @Override
        public Param getItem(int position) {
            return (Param) super.getItem(position);
        }


        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on every call and the passed convertView is never
            // reused. Every listener below is therefore attached to new widgets for exactly one
            // position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pjgl_scdzpj, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);








            viewHolder.line.setVisibility(View.VISIBLE);

            // The label shows the row's value field. type picks the widget: text uses the one-line
            // edit, long the multi-line edit, and select, time or any other type the tappable
            // value1 text.
            viewHolder.type.setText(mDatas.get(position).value);
            viewHolder.unit.setVisibility(View.GONE);
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // Only FWMJ, CJXX and YZJXX show a unit suffix after their one-line edit.
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(position).key) || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                viewHolder.value.setText(mDatas.get(position).val);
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
                String result = "";
                // selected must be non-null on select rows. Each entry is followed by a space, so
                // ["A","B"] shows "A B ".
                for (String s : mDatas.get(position).selected) {
                    result += s + " ";
                }
                viewHolder.value1.setText(result);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("time".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setText(mDatas.get(position).val);

                // The clear icon appears only on time rows that currently have a value.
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

            // require 1 shows the marker. It also makes addDzpj and modDzpj reject the row when it
            // is empty.
            if (mDatas.get(position).require == 1) {
                viewHolder.xing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.xing.setVisibility(View.GONE);
            }
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing ZLQZR or ZLJZR also resets starttime or endtime, so the cleared
                    // date no longer limits the other one. Any other row clears the value of the
                    // tapped row.
                    selectPosition = position;
                    List<Param> list = getDataSource();
                    if ("ZLQZR".equals(mDatas.get(position).key)) {
                        starttime = null;
                        for (Param step : list) {
                            if ("ZLQZR".equals(step.key)) {
                                step.val = "";
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        return;
                    }
                    if ("ZLJZR".equals(mDatas.get(position).key)) {
                        endtime = null;
                        for (Param step : list) {
                            if ("ZLJZR".equals(step.key)) {
                                step.val = "";
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        return;
                    }
                    list.get(selectPosition).val = "";
                    notifyDataSetChanged();
                }
            });
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    // Time rows pass 1 for ZLQZR, 2 for ZLJZR and 3 for any other key. That number
                    // selects the case in showTimePicker.
                    if ("time".equals(mDatas.get(position).type)) {
                        if ("ZLQZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }
                    } else if ("select".equals(mDatas.get(position).type)) {
                        // Both branches split select on commas, so "a,b,c" becomes three options.
                        // select_type "1" sets choice mode 2, and any other value sets mode 1.
                        // select must be non-null on select rows.
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            String[] toArray = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : toArray) {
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
                            return;
                        } else {
                            String[] toArray = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : toArray) {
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
                            return;
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {
                        Intent intent = new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人");
                        startActivityForResult(intent, 8);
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
                    // Blank text clears val and starts no conversion or lookup.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                        return;
                    }
                    // The order matters here. val is stored first, then flushRmb2 sends any
                    // conversion still pending for another row, and only then may this row take
                    // over selString and selType.
                    Param param = mDatas.get(position);
                    param.val = s.toString();
                    flushRmb2(param);
                    // Each amount key restarts a 3-second timer, so one request goes out once
                    // typing pauses. Typing 1, 12, 120 posts three times, but only the run for 120
                    // executes. Named keys are tested first; otherwise a row with big_key uses BIG
                    // and records big_key as the target.
                    if("ZFKXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "ZFKXX";
                        LogUtil.i("dzpj", "seldddd");
                        handler.postDelayed(delayRun, 3000);
                    } else if("YZJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "YZJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("ZJHJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "ZJHJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("YJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "YJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("SKJEXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "SKJEXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if(!TextUtils.isEmpty(param.big_key)){
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "BIG";
                        bigkey =param.big_key;
                        handler.postDelayed(delayRun, 3000);
                    }

                    // The HTBH lookup runs only in generation mode. It has its own timer and
                    // field, so it never cancels an amount conversion.
                    if(!TextUtils.isEmpty(index)) {
                        if ("HTBH".equals(param.key)) {
                            if (delayRunDzlx != null) {
                                handler.removeCallbacks(delayRunDzlx);
                            }
                            selHtbh = param.val;
                            handler.postDelayed(delayRunDzlx, 3000);
                        }
                    }
                }
            });

            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The multi-line edit follows the same rules as the one-line edit, except that
                    // it never starts the HTBH lookup.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                        return;
                    }
                    Param param = mDatas.get(position);
                    param.val = s.toString();
                    flushRmb2(param);
                    if("ZFKXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "ZFKXX";
                        LogUtil.i("dzpj", "seldddd");
                        handler.postDelayed(delayRun, 3000);
                    } else if("YZJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "YZJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("ZJHJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "ZJHJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("YJXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "YJXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if("SKJEXX".equals(param.key)) {
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "SKJEXX";
                        handler.postDelayed(delayRun, 3000);
                    } else if(!TextUtils.isEmpty(param.big_key)){
                        if (delayRun != null) {
                            handler.removeCallbacks(delayRun);
                        }
                        selString = param.val;
                        selType = "BIG";
                        bigkey =param.big_key;
                        handler.postDelayed(delayRun, 3000);
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Widgets injected by xUtils from item_pjgl_scdzpj. There is one holder per inflated row.
         */
        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.type)

            TextView type;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;
        }


    }

    /**
     * Replaces the row's selection with the dialog result, in order. The redraw then shows the
     * joined text. Anchors other than value1 are ignored.
     */
    private void setOptionsValues(View v, List<String> result) {
        if (v.getId() == R.id.value1) {
            Param param = pjglEditListAdapter.getItem(selectPosition);
            param.selected = new ArrayList<>();
            for (String s : result) {
                param.selected.add(s);
            }
            pjglEditListAdapter.notifyDataSetChanged();
        }
    }





    /**
     * Generation path for is_new other than "1". A picked template is required. Its rows are
     * copied into the request, and each required row is checked: select rows need a non-empty
     * selected, others a non-empty val. The first failing row stops the send with a toast built
     * from its label.
     */
    private void addDzpj() {
        if(contractSetting1s==null) {
            AlertToast("请选择类型");
            return;
        }
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(contractSetting1s.params);
        for(Param param:addDzpjParam.params) {
            if(param.require==1) {
                if("select".equals(param.type)) {
                    if(param.selected==null||param.selected.size()==0) {
                        AlertToast(param.value+"不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value+"不能为空");
                        return;
                    }
                }
            }
        }


        showProgressDialog();
        commissionRequest.addDzpj(id, addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // On HTTP 200 the server message is always shown. Only code 1000 closes the
                    // screen with result 1, and any other code leaves it open for corrections.
                    if(response.result.code==1000) {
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
     * Sends the list the adapter shows, data.params or a newly picked template's. The validation
     * rules are the same as in addDzpj.
     */
    private void modDzpj() {
        // Needs an adapter. initData creates one only when data was passed, and a template pick
        // also creates one.
        addDzpjParam.params = new ArrayList<>();
        addDzpjParam.params.addAll(pjglEditListAdapter.getDataSource());
        for(Param param:addDzpjParam.params) {
            if(param.require==1) {
                if("select".equals(param.type)) {
                    if(param.selected==null||param.selected.size()==0) {
                        AlertToast(param.value+"不能为空");
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value+"不能为空");
                        return;
                    }
                }
            }
        }

        showProgressDialog();
        commissionRequest.modDzpj(id,addDzpjParam, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code==1000) {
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
     * Silently does nothing when the dialog is missing. It always sets choice mode 2 before
     * filling the options.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> categoryBeanList, View anchor) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(categoryBeanList, anchor);
    }

    /**
     * Reads selHtbh when the timer fires, so the last text typed into HTBH is looked up.
     */
    private Runnable delayRunDzlx = new Runnable() {
        @Override
        public void run() {
            getDzlx(selHtbh);
        }
    };

    /**
     * Sends the current selType and selString, then clears selType to mark that nothing is
     * pending. A later flushRmb2 therefore does not resend the same value.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getRmb2(selType, selString);
            selType = null;
        }
    };



    /**
     * Fills every JYLX and FWZL row from the reply to the contract number lookup. Failures and
     * non-200 replies change nothing.
     */
    private void getDzlx(String val) {
        trackRequest.getDzLb(val, CommonData.class, new OkHttpCallback<CommonData>() {
            @Override
            public void onResponse(HttpResponse<CommonData> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> params= pjglEditListAdapter.getDataSource();
                    for(Param param:params) {
                        if("JYLX".equals(param.key)) {
                            param.val = response.result.bargain_type;
                        }
                        if("FWZL".equals(param.key)) {
                            param.val = response.result.address;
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
     * Converts val through the getRmb request and writes the reply into the first companion row of
     * the source key. ZFKXX goes to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX, SKJEXX
     * to SKJEDX, and BIG to the row keyed bigkey. Example: type YJXX with val 500 puts the reply's
     * rmb into the YJDX row.
     */
    private void getRmb2(String type, String val) {
        LogUtil.i("dzpj", "type=" + type + " content=" + val);
        // bigkey is captured now because later edits of another big_key row overwrite the field
        // before the reply arrives.
        final String key = bigkey;
        trackRequest.getRmb(val, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    // Rows are read from the adapter when the reply arrives. A missing target row
                    // means the reply is stored in rmb only.
                    rmb = response.result.rmb;
                    List<Param> params= pjglEditListAdapter.getDataSource();
                    if("ZFKXX".equals(type)) {
                        for(Param param:params) {
                            if("ZFKDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if("YZJXX".equals(type)) {
                        for(Param param:params) {
                            if("YZJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }  else if("ZJHJXX".equals(type)) {
                        for(Param param:params) {
                            if("ZJHJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if("YJXX".equals(type)) {
                        for(Param param:params) {
                            if("YJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if("SKJEXX".equals(type)) {
                        for(Param param:params) {
                            if("SKJEDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    }  else if("BIG".equals(type)) {
                        // Uses bigkey as it was when the request was sent.
                        for(Param param:params) {
                            if(key.equals(param.key)) {
                                param.val = rmb;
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
     * Opens a day-only picker starting at the current time and limited to 70 years back and 10
     * years ahead. Case 1 sets the ZLQZR start, case 2 sets the ZLJZR end, and case 3 sets the row
     * at selectPosition. Each is formatted as yyyy-MM-dd.
     */
    private void showTimePicker(View view, int index) {
        Calendar calendarSettingEnable = Calendar.getInstance();
        calendarSettingEnable.add(Calendar.YEAR, -70);
        Calendar calendarSettingAfter = Calendar.getInstance();
        calendarSettingAfter.add(Calendar.YEAR, 10);


        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        List<Param> list = pjglEditListAdapter.getDataSource();
                        switch (index) {
                            case 1:
                                String starttime1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // When an end date is already set and isDate2Bigger1(start, end)
                                // returns false, only a toast is shown. Both the field and the row
                                // then stay unchanged.
                                if (!TextUtils.isEmpty(endtime) && !isDate2Bigger1(starttime1, endtime)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    starttime = starttime1;
                                    ((TextView) view).setText(starttime);
                                    for (Param param : list) {
                                        if ("ZLQZR".equals(param.key)) {
                                            param.val = starttime;
                                            break;
                                        }
                                    }
                                    pjglEditListAdapter.notifyDataSetChanged();
                                }
                                break;
                            case 2:
                                String exendtime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // Mirror of case 1: with a start date set, a false
                                // isDate2Bigger1(start, end) rejects the new end date.
                                if (!TextUtils.isEmpty(starttime) && !isDate2Bigger1(starttime, exendtime)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    endtime = exendtime;
                                    ((TextView) view).setText(endtime);
                                    for (Param param : list) {
                                        if ("ZLJZR".equals(param.key)) {
                                            param.val = endtime;
                                            break;
                                        }
                                    }
                                    pjglEditListAdapter.notifyDataSetChanged();
                                }
                                break;

                            case 3:
                                // This local starttime hides the field of the same name, so case 3
                                // never changes the bound used by cases 1 and 2.
                                String starttime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) view).setText(starttime);
                                // Writes to the row at selectPosition, which the value1 tap set
                                // just before opening the picker.
                                list.get(selectPosition).val = starttime;
                                pjglEditListAdapter.notifyDataSetChanged();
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
                .setMinMillseconds(calendarSettingEnable.getTimeInMillis())
                .setMaxMillseconds(calendarSettingAfter.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }
}
