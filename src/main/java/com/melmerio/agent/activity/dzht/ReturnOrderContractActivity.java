/*
 * Builds a contract-cancellation form for an existing order and posts it to the server. init reads
 * the price, type and id extras, starts a conversion of the price to uppercase RMB text, and loads
 * the template list for "bargain_examine_charge_back". Picking a template turns its Param rows
 * into a list that the inner adapter edits in place. House, client and agent pickers return
 * through onActivityResult and fill rows by key. Typed amounts are converted after a delay into
 * the matching uppercase rows, and addContract validates the required rows before sending
 * everything with back_id set to the id extra. The rows, selectPosition and the pending-conversion
 * fields are shared by the dialogs, the network callbacks and the adapter.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityReturnOrderContractBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * init must run before registerEvents: registerEvents dereferences back, mOptionsDialog and
 * mSelectorDialog, and only init assigns them.
 */
public class ReturnOrderContractActivity extends BaseActivity {

    /**
     * Set in onCreate before bindingData; every binding.* access in this class depends on it.
     */
    private ActivityReturnOrderContractBinding binding;
    private UserInfo userInfo;

    /**
     * Comes from the "price" extra and is converted only once, by getRmb during init.
     */
    private String price;
    /**
     * 类型
     */
    private String type;
    /**
     * 字符大写
     */
    private String rmb;

    /**
     * Comes from the "id" extra; addContract sends it as back_id, so it names the order being
     * cancelled.
     */
    private String id;
    /**
     * Set only by a request code 6 result whose resultCode is 1; otherwise it stays null and is
     * still copied into the request.
     */
    private String store_org_id;
    /**
     * Holds one BaseObject per template name, rebuilt by getSetting; the moban selector shows it.
     * A chosen name is matched back to setting by string equality, so when two templates share a
     * name the first one wins.
     */
    private List<BaseObject> selects;

    /**
     * Stays null until a template is chosen in the moban selector; the activity results and the
     * network callbacks all read rows through it.
     */
    private ContractEditListAdapter contractEditListAdapter;

    private TrackRequest trackRequest;

    /**
     * Request body that grows over the session: the template id, source and client ids, agent
     * nodes, online flag, and the params copied at submit time.
     */
    private AddContract addContract;

    /**
     * Keeps the whole template response so that company_info can fill the company rows when a
     * template is chosen.
     */
    private ContractSetting1 contractSetting1;
    /**
     * The template currently chosen; addContract copies its params, which are the same objects the
     * adapter edits.
     */
    private ContractSetting1.Setting contractSetting1s;
    private List<ContractSetting1.Setting> setting;
    /**
     * When non-null it is appended after the require check, so it is sent without being validated
     * itself.
     */
    private Param htbhParam;


    /**
     * Request code for the file chooser that is opened after a request code 1000 result; the
     * chooser's answer comes back under this value.
     */
    private int selfujianP = 0;

    /**
     * Request codes that onRequestPermissionsResult switches on to decide which upload to open
     * after a permission answer.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;

    /**
     * Passed as request codes to showCommonUpload1 from onRequestPermissionsResult, together with
     * a literal limit of 12.
     */
    private final static int IMAGE_MFFJ = 12;
    private final static int MAX_MFFJ_PHOTO_NUM = 12;// 最多12张
    private final static int IMAGE_MAIFFJ = 13;
    private final static int MAX_MAIFFJ_PHOTO_NUM = 12;// 最多12张


    /**
     * Version choices for qybb; a click on qybb does nothing while the list is empty.
     */
    private List<BaseObject> mDzhts = new ArrayList<>();
    private SettingNetRequest settingNetRequest;

    //模板含成交小写字段
    private boolean bcjxx = false;
    //模板含成交大写字段
    private boolean bcjdx = false;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity; delayRun runs on that thread. Besides the text-row debounce, the bcjxx and bcjdx
     * flags above are set in the moban branch of the selector listener and are never reset there,
     * so once true they stay true even if another template is chosen later.
     */
    private Handler handler = new Handler();

    /**
     * Key of the row that receives the uppercase text for a "BIG" conversion. getRmb2 copies it
     * when the request starts, so later edits cannot redirect an answer already in flight.
     */
    private String bigkey = "";
    /**
     * Posted two seconds after the last edit of an amount row. It sends the conversion for
     * whatever selType and selString hold at that moment, then clears selType so flushRmb2 sees
     * nothing pending.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getRmb2(selType, selString);
            selType = null;
        }
    };

    /**
     * Shared by every row: the row edited last decides both the conversion type and the amount, so
     * at most one delayed conversion is pending at a time. flushRmb2 sends it before another row
     * takes them over.
     */
    private String selType, selString;
    /**
     * Identity of the row that started the pending conversion. flushRmb2 compares it by reference,
     * so repeated edits in the same row keep the debounce running instead of flushing it.
     */
    private Param selParam;

    /**
     * setContentView must come before bindingData so that view lookups inside it see the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReturnOrderContractBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        bindingData();
    }

    public ImageView back;
    public TextView title;

    /**
     * Besides reading the extras, it creates the request helpers, dialogs and lists that later
     * handlers and callbacks use without null checks, then starts both network requests.
     */
    @Override
    public void init() {
        super.init();
        // The title and back views are looked up by id rather than through binding; the title text
        // is set only when the view exists.
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("解除合同");
        }
        // The logged-in user stored under "user_info" supplies the signer name, id and org when a
        // template fills its signer rows.
        userInfo = PreferenceUtils.readObjectConfig("user_info", ReturnOrderContractActivity.this, UserInfo.class);
        price = getIntent().getStringExtra("price");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        addContract = new AddContract();
        // A fresh request body always starts with is_new "0".
        addContract.is_new = "0";
        // line starts hidden and lineother shown; the check below can show line only if
        // AddContract gives contract_setting_id a non-empty default, because the object was
        // created just above.
        binding.line.setVisibility(View.GONE);
        binding.lineother.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
            binding.line.setVisibility(View.VISIBLE);
        }

        trackRequest = new TrackRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mOptionsDialog = new OptionsDialog(mContext);

        settingNetRequest = new SettingNetRequest(mContext);

        // Both lists must exist before the getSetting callback clears selects and before a select
        // row clears selectCq.
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();

        // The response only sets the rmb field, which later getRmb2 answers overwrite.
        getRmb();

        // Shows the progress dialog, which the callback hides on both success and failure.
        getSetting();
    }

    /**
     * 回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is a house pick, 2 a client pick, 8 an agent pick from an "org" row,
        // 1000 opens a file chooser, and 6 carries a store org id. Only code 6 looks at
        // resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        //房源详情回调
        if (requestCode == 1) {
            // Any result carrying a "bundle" extra is used, whatever resultCode it came with.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    contractEditListAdapter.notifyDataSetChanged();
                    GetHouseListResult.HouseInfo houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo != null) {
                        // The id is turned into a string for the request body, and the same string
                        // drives getSource, which fills the house rows.
                        addContract.source_id = houseInfo.getId() + "";
                        addContract.source_uuid = houseInfo.getUuid();
                        getSource(houseInfo.getId() + "");
                    }
                }
            }

        } else if (requestCode == 2) {
            if (data != null) {
                // The client id and uuid go into the body first, and getClient then fills the
                // client name and phone rows.
                String uuid = data.getStringExtra("uuid");
                addContract.client_uuid = uuid;
                String id = data.getStringExtra("id");
                addContract.client_id = id;
                contractEditListAdapter.notifyDataSetChanged();
                getClient(id);

            }

        } else if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agentId = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                // Only the first org id in the returned list is kept, both for an existing node
                // and for a new one.
                List<String> orgIds = data.getStringArrayListExtra("org_id");

                // selectPosition was set when the "org" row was tapped, so the picked agent name
                // lands in that row.
                Param member = contractEditListAdapter.getItem(selectPosition);
                member.val = name;
                contractEditListAdapter.notifyDataSetChanged();

                // finalNode is updated by row key. A second pick for the same key overwrites that
                // key's node, so this path keeps at most one node per key. For example, picking
                // for JBR when the list holds only a CSQYRY node adds a second node, and picking
                // JBR again rewrites that second node.
                if (addContract.finalNode == null) {
                    addContract.finalNode = new ArrayList<>();
                }

                boolean ifcun = false;
                if (addContract.finalNode.size() > 0) {
                    for (Node ze : addContract.finalNode) {
                        if (ze.key.equals(member.key)) {
                            if (orgIds != null && orgIds.size() > 0) {
                                ze.orgId = orgIds.get(0);
                            }
                            ze.agentId = agentId;
                            ze.agentName = name;
                            ze.orgName = orgname;
                            ifcun = true;
                            break;
                        }
                    }
                }

                if (!ifcun) {
                    Node node = new Node();
                    node.agentId = agentId;
                    node.agentName = name;
                    node.orgName = orgname;
                    if (orgIds != null && orgIds.size() > 0) {
                        node.orgId = orgIds.get(0);
                    }
                    node.key = member.key;
                    addContract.finalNode.add(node);
                }

                // Only the JBR row triggers a detail lookup, which fills the JBRDH, JBRSFZH and
                // other JBR-prefixed rows.
                if ("JBR".equals(member.key)) {
                    getCAgent(agentId);
                }


            }

        } else if (requestCode == 1000) {
            // The chooser accepts any MIME type but only openable content, and it is started with
            // selfujianP as its request code.
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(target, "Select a File to Upload");
            startActivityForResult(intent, selfujianP);
        } else if (requestCode == 6) {
            // Checks for the literal 1 rather than RESULT_OK (-1), so only a picker that returns 1
            // updates store_org_id.
            if (resultCode == 1) {
                if (data != null) {
                    store_org_id = data.getStringExtra("org_id");
                }

            }
        }
    }

    /**
     * 根据客户id获取客户信息
     *
     * @param id
     */
    private void getClient(String id) {
        // Only an HTTP 200 answer changes rows; any other status and onFailure leave the form as
        // it was, with no message.
        trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
            @Override
            public void onResponse(HttpResponse<EClientEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> members = contractEditListAdapter.getDataSource();

                    for (Param value : members) {
                        // The phone row keeps the full number in real_val and shows the hidden
                        // form in val, so the two fields must stay distinct.
                        if ("KHDH".equals(value.key)) {
                            value.real_val = response.result.data.client_mobile;
                            value.val = response.result.data.hidden_mobile;

                        }
                        if ("KHXM".equals(value.key)) {
                            value.val = response.result.data.client_name;
                        }

                    }

                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


    /**
     * 根据房源id获取房源信息
     *
     * @param id
     */
    private void getSource(String id) {
        // Copies house fields into rows by key. Text rows get val directly. Select rows get a new
        // one-item selected list only when the source field is non-empty, so an empty field keeps
        // the earlier choice. CX is the one key that always resets selected, leaving it empty when
        // direction is empty.
        trackRequest.getHouse(id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {

                if (response.response.code() == 200) {

                    List<Param> members = contractEditListAdapter.getDataSource();

                    for (Param value : members) {
                        if ("YZDH".equals(value.key)) {
                            value.real_val = response.result.data.owner_mobile;
                            value.val = response.result.data.hidden_mobile;
                        }
                        if ("YZXM".equals(value.key)) {
                            value.val = response.result.data.owner_name;
                        }
                        if ("FWZL".equals(value.key)) {
                            value.val = response.result.data.address;
                        }
                        if ("FWJZMJ".equals(value.key)) {
                            value.val = response.result.data.area;
                        }
                        if ("FWSZLC".equals(value.key)) {
                            value.val = response.result.data.floor_name;

                        }
                        // The two price rows are converted at once, without the typing delay, so
                        // ZFKDX and YZJDX fill as soon as getRmb2 answers.
                        if ("ZFKXX".equals(value.key)) {
                            value.val = response.result.data.sale_price;
                            getRmb2("ZFKXX", value.val);
                        }
                        if ("YZJXX".equals(value.key)) {
                            value.val = response.result.data.lease_price;
                            getRmb2("YZJXX", value.val);
                        }
                        if ("HX".equals(value.key)) {
                            value.val = response.result.data.house_type;
                        }
                        if ("CX".equals(value.key)) {
                            value.selected = new ArrayList<>();
                            if (!TextUtils.isEmpty(response.result.data.direction)) {
                                value.selected.add(response.result.data.direction);
                            }
                        }
                        if ("SYMJ".equals(value.key)) {
                            value.val = response.result.data.arch_square;
                        }
                        if ("ZXQK".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.decoration_level)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.decoration_level);
                            }

                        }
                        if ("CQXZ".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.ownership_type)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.ownership_type);
                            }

                        }
                        if ("CQNX".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.ownership_year)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.ownership_year);
                            }
                        }
                        if ("WYLX".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.community_type)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.community_type);
                            }
                        }
                        if ("JZLX".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.arch_type)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.arch_type);
                            }
                        }
                        if ("YWDT".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.elevator)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.elevator);
                            }
                        }

                        if ("JZJG".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.arch_structure)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.arch_structure);
                            }
                        }

                        if ("NQQK".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.heating_supply)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.heating_supply);
                            }
                        }
                        if ("RQQK".equals(value.key)) {
                            if (!TextUtils.isEmpty(response.result.data.gas_supply)) {
                                value.selected = new ArrayList<>();
                                value.selected.add(response.result.data.gas_supply);
                            }
                        }
                        if ("JZND".equals(value.key)) {
                            value.val = response.result.data.delivery_at;
                        }

                        if ("FWPT".equals(value.key)) {
                            // FWPT copies the whole supporting list as multiple selections, and
                            // only when the list has at least one entry.
                            if (response.result.data.supporting != null && response.result.data.supporting.size() > 0) {
                                value.selected = new ArrayList<>();
                                value.selected.addAll(response.result.data.supporting);
                            }

                        }
                    }

                    contractEditListAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * 获取经办人信息
     */
    private void getCAgent(String id) {
        // Fills the JBR-prefixed detail rows of the picked agent; a failure or a non-200 answer
        // leaves them unchanged.
        trackRequest.getCAgent(id, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> members = contractEditListAdapter.getDataSource();

                    for (Param v : members) {
                        if ("JBRDH".equals(v.key)) {
                            v.val = response.result.data.mobile;
                        }
                        if ("JBRSFZH".equals(v.key)) {
                            v.val = response.result.data.id_card;
                        }
                        if ("JBRSSZ".equals(v.key)) {
                            v.val = response.result.data.group_name;
                        }
                        if ("JBRSSQ".equals(v.key)) {
                            v.val = response.result.data.area_name;
                        }
                        if ("JBRSSD".equals(v.key)) {
                            v.val = response.result.data.store_name;
                        }
                        if ("JBRCYZH".equals(v.key)) {
                            v.val = response.result.data.info_card_number;
                        }
                    }

                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Converts the price extra; the answer is stored only in rmb and is not shown in any row.
     */
    private void getRmb() {
        trackRequest.getRmb(price, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    rmb = response.result.rmb;
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * On HTTP 200 it keeps the whole response and rebuilds selects from data. A null data list or
     * a failed request leaves selects as it was.
     */
    private void getSetting() {
        showProgressDialog();
        settingNetRequest.getReturnOrderContract("bargain_examine_charge_back", type, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting s : response.result.data) {
                            BaseObject newSelect = new BaseObject();
                            newSelect.name = s.name;
                            selects.add(newSelect);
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
    public void registerEvents() {
        super.registerEvents();

        binding.qybb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The version selector opens only when there are versions to show.
                if (mDzhts != null && mDzhts.size() > 0) {
                    showSelectorDialog("选择版本", mDzhts, binding.qybb);
                }

            }
        });

        binding.qyfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two fixed choices carry ids 1 and 2, but the selection handler matches on
                // their names, not on the ids.
                List<BaseObject> select1s = new ArrayList<>();
                BaseObject b1 = new BaseObject(1, "线上签约", "");
                BaseObject b2 = new BaseObject(2, "线下签约", "");
                select1s.add(b1);
                select1s.add(b2);
                showSelectorDialog("签约方式", select1s, binding.qyfs);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay up over the previous
                // screen.
                dismissInputMethod();
                finish();
            }
        });
        // The options dialog is used by select rows; its answer is applied only when the anchor is
        // a TextView.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> result, View view, int pos) {
                if (view instanceof TextView) {
                    setOptionsValues(view, result);
                }

            }
        });
        // Unlike the list rows, cjxx is not debounced: each non-blank change sends its own request
        // when the chosen template has an uppercase amount field, and the answer is written into
        // cjdx.
        binding.cjxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !"".equals(s.toString().trim())) {
                    if (bcjdx) {
                        getRmb1s(s.toString().trim());
                    }
                }
            }
        });
        // Routes the selection by the id of the anchor view passed to setOptionData. Every branch
        // reads result.get(0) or loops over result, so the dialog is expected to return at least
        // one item.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int position) {

                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(result.get(0).name);
                    }
                    String select = result.get(0).name;

                    // The first pass only sets the flags. For example, a template with CJXX and
                    // YZJDX rows sets both bcjxx and bcjdx.
                    for (ContractSetting1.Setting c : setting) {
                        if (select.equals(c.name)) {
                            for (Param p : c.params) {
                                if ("CJXX".equals(p.key) || "YZJXX".equals(p.key)) {
                                    bcjxx = true;
                                }
                                if ("CJDX".equals(p.key) || "YZJDX".equals(p.key)) {
                                    bcjdx = true;
                                }
                            }
                        }
                    }

                    // The second pass binds the template: it stores the id, shows line, fills the
                    // automatic rows and builds a new adapter over the template's own param list.
                    for (ContractSetting1.Setting c : setting) {
                        if (select.equals(c.name)) {
                            contractSetting1s = c;
                            addContract.contract_setting_id = c.id;
                            binding.line.setVisibility(View.VISIBLE);
                            for (Param p : c.params) {
                                // The loop breaks right after remove, so the for-each iterator
                                // never advances over the changed list. The removal changes the
                                // stored template, so choosing it again finds no ZWM row.
                                if ("ZWM".equals(p.key)) {
                                    c.params.remove(p);
                                    break;
                                }
                            }

                            for (Param p : c.params) {
                                // The signer rows get the current user, and finalNode is cleared
                                // before the user's node is added. Agent nodes picked earlier are
                                // dropped, and if both keys are present only the node of the later
                                // one remains.
                                if ("CSQYRY".equals(p.key) || "CZQYRY".equals(p.key)) {
                                    p.val = userInfo.getName();

                                    if (addContract.finalNode == null) {
                                        addContract.finalNode = new ArrayList<>();
                                    }

                                    addContract.finalNode.clear();
                                    Node node = new Node();
                                    node.agentId = userInfo.getId() + "";
                                    node.agentName = userInfo.getName();
                                    node.orgName = userInfo.org.name;
                                    node.orgId = userInfo.org.id;
                                    node.key = p.key;

                                    addContract.finalNode.add(node);
                                }
                                if ("CSQYRQ".equals(p.key) || "CZQYRQ".equals(p.key)) {
                                    // Signing dates default to today in yyyy-MM-dd form.
                                    p.val = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                                }
                            }


                            // Company rows are filled only when the template response carried
                            // company_info.
                            if (contractSetting1 != null && contractSetting1.company_info != null) {
                                for (Param p : c.params) {
                                    if ("RZGS".equals(p.key)) {
                                        p.val = contractSetting1.company_info.name;
                                    }
                                    if ("ZZJGDM".equals(p.key)) {
                                        p.val = contractSetting1.company_info.code;
                                    }
                                    if ("FRXM".equals(p.key)) {
                                        p.val = contractSetting1.company_info.corporate_account;
                                    }
                                    if ("BAZMBH".equals(p.key)) {
                                        p.val = contractSetting1.company_info.cert_number;
                                    }
                                    if ("KHYH".equals(p.key)) {
                                        p.val = contractSetting1.company_info.bank_name;
                                    }
                                    if ("DGZH".equals(p.key)) {
                                        p.val = contractSetting1.company_info.public_account;
                                    }
                                }
                            }

                            // The adapter wraps c.params itself, not a copy, so every row edit
                            // changes the template object that addContract later copies.
                            contractEditListAdapter = new ContractEditListAdapter(ReturnOrderContractActivity.this, c.params, c.category);
                            binding.listview.setAdapter(contractEditListAdapter);
                            break;
                        }

                    }
                } else if (view.getId() == R.id.qybb) {
                    String select = result.get(0).name;
                    binding.qybb.setText(select);
                    // Any version other than the one named here shows the template block and hides
                    // lineother; the named one shows lineother, plus line once a template is
                    // chosen.
                    if (!"法大大".equals(select)) {
                        binding.line.setVisibility(View.VISIBLE);
                        binding.lineother.setVisibility(View.GONE);
                    } else {
                        binding.line.setVisibility(View.GONE);
                        binding.lineother.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
                            binding.line.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (view.getId() == R.id.qyfs) {
                    String select = result.get(0).name;
                    binding.qyfs.setText(select);
                    // A name matching neither choice leaves addContract.online as it was.
                    if ("线上签约".equals(select)) {
                        addContract.online = true;
                    } else if ("线下签约".equals(select)) {
                        addContract.online = false;
                    }
                } else if (view.getId() == R.id.value1) {
                    if (view instanceof TextView) {
                        // The label is the chosen names joined with spaces, including a trailing
                        // space. The names also replace selected on the row at selectPosition.
                        String values = "";
                        for (BaseObject value : result) {
                            values += value.name + " ";
                        }
                        ((TextView) view).setText(values);
                    }

                    Param paramValue = contractEditListAdapter.getItem(selectPosition);
                    paramValue.selected = new ArrayList<>();
                    for (BaseObject value : result) {
                        paramValue.selected.add(value.name);
                    }
                }

            }
        });
        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the template names that getSetting collected; the pick is handled by the
                // moban branch above.
                showSelectorDialog("类型", selects, v);
            }
        });

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContract();
            }
        });


    }

    private PopupWindow popWindowOper1;

    /**
     * The reference is cleared only when the window is showing, so a window already closed some
     * other way keeps its stale reference until the next show replaces it.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Bottom popup with three client sources. Each one starts ClientActivity with request code 2
     * and differs only in the "from" extra (10, 11 or 111), and each closes the popup first.
     */
    private void showClientDialog() {
        dissmissOperWindow1();
        View view = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        LinearLayout linefxt = (LinearLayout) view.findViewById(R.id.linefxt);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);

        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();

                Intent intent = new Intent(ReturnOrderContractActivity.this, ClientActivity.class);
                intent.putExtra("from", 10);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });

        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();

                Intent intent = new Intent(ReturnOrderContractActivity.this, ClientActivity.class);
                intent.putExtra("from", 11);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });

        linefxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();

                Intent intent = new Intent(ReturnOrderContractActivity.this, ClientActivity.class);
                intent.putExtra("from", 111);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // The focusable popup with a background drawable closes on an outside touch and takes
        // focus away from the form while it is open.
        popWindowOper1 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        // 设置背景
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private PopupWindow popWindowOper;

    /**
     * Bottom popup for choosing a house source. Every entry uses request code 1, so
     * onActivityResult treats the answers the same way.
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        TextView xzl = (TextView) view.findViewById(R.id.xzl);
        LinearLayout linexzl = (LinearLayout) view.findViewById(R.id.linexzl);
        LinearLayout linefxt = (LinearLayout) view.findViewById(R.id.linefxt);
        // linefxt is always hidden here, and linexzl is shown only when the "if_open_sx"
        // preference is true.
        linefxt.setVisibility(View.GONE);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);

        boolean ifOpen = PreferenceUtils.readBoolConfig("if_open_sx", mContext, false);
        if (!ifOpen) {
            linexzl.setVisibility(View.GONE);
        }
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();

                // The cs and fyb entries differ only in the boolean "fyb" extra; xzl opens
                // SxActivity with the same extras.
                Intent intent = new Intent(ReturnOrderContractActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);
            }
        });

        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();

                Intent intent = new Intent(ReturnOrderContractActivity.this, SxActivity.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);
            }
        });

        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();

                Intent intent = new Intent(ReturnOrderContractActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", true);
                startActivityForResult(intent, 1);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        // 设置背景
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    /**
     * 新增合同
     */
    private void addContract() {
        if (TextUtils.isEmpty(addContract.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }
        addContract.store_org_id = store_org_id;

        // A new list is built on every submit, so a failed attempt does not leave htbhParam
        // appended twice next time. The Param objects themselves are shared with the adapter.
        addContract.params = new ArrayList<>();
        addContract.params.addAll(contractSetting1s.params);

        // Required rows are checked in list order, and the first empty one stops the submit.
        // Select rows count as empty when selected is null or has no items; all other types count
        // as empty when val is empty. The refresh makes the required marker show on empty rows.
        for (Param param : addContract.params) {
            if (param.require == 1) {
                if (!"select".equals(param.type)) {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                }

            }
        }

        if (htbhParam != null) {
            addContract.params.add(htbhParam);
        }

        // pics is cleared whenever it exists, so no pictures are sent with this request.
        if (addContract.pics != null) {
            addContract.pics.clear();
        }
        addContract.back_id = id;

        showProgressDialog();
        trackRequest.createAppBargainBackEdoc(addContract, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                // An HTTP 200 always shows the server message, but the screen closes with
                // RESULT_OK only when the body code is 1000. A non-200 status shows the timeout
                // text, and a transport failure only hides the progress dialog.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(RESULT_OK);
                        finish();
                    }

                } else {
                    AlertToast("请求超时");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    /**
     * The local copy shadows the field so the null check and the three calls see the same
     * instance. The anchor view passed here is what the selection listener later switches on by
     * id.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        ValuePairSelectorDialog mSelectorDialog = this.mSelectorDialog;
        if (mSelectorDialog == null) {
            return;
        }
        // Every selector opened through this method uses choice mode 2.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    /**
     * Only anchors with id value1 are handled: the strings replace the row's selected list, and
     * the refresh redraws the joined label.
     */
    private void setOptionsValues(View anchorView, List<String> result) {
        if (anchorView.getId() == R.id.value1) {
            Param paramVal2 = contractEditListAdapter.getItem(selectPosition);
            paramVal2.selected = new ArrayList<>();
            for (String s : result) {
                paramVal2.selected.add(s);
            }
            contractEditListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each template Param to an editable row. Edits are written straight into the Param
     * objects, which addContract later sends.
     */
    class ContractEditListAdapter extends BaseListAdapter<Param> {

        private Drawable checkedDrawable;
        private boolean isSure = true;
        /**
         * Holds the holder of the row built most recently; each getView call overwrites it.
         */
        ContractEditListAdapter.ViewHolder viewHolder;

        /**
         * Keeps the given list as the data source, so rows and the template share the same Param
         * objects.
         */
        public ContractEditListAdapter(Context context, List<Param> data2, String category) {
            super(context, data2);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public Param getItem(int position) {
            // Narrows the return type to Param so callers can read and write row fields without a
            // cast.
            return super.getItem(position);
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // convertView is never reused: each call inflates a fresh row and attaches new
            // listeners to it, so old watchers do not fire on recycled views.
            View partentView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_contract, null);
            viewHolder = new ContractEditListAdapter.ViewHolder();

            x.view().inject(viewHolder, partentView);
            partentView.setTag(viewHolder);

            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.unit.setVisibility(View.GONE);

            // Type decides the editor: "text" uses the one-line value field, "long" uses
            // valuemutiable, and "select", "time" and every other type show value1 as a tap
            // target. Only "time" rows with a value show the clear icon.
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // FWMJ rows get an area unit, and CJXX and YZJXX get a currency unit; other text
                // rows show none.
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(position).key) || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                // The text is set before the watcher is added further down, so binding a row does
                // not count as a user edit and schedules no conversion.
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
                String selecta = "";
                // The row's selected items are joined with spaces for display.
                for (String s : mDatas.get(position).selected) {
                    selecta += s + " ";
                }
                viewHolder.value1.setText(selecta);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("time".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
                viewHolder.valuemutiable.setVisibility(View.GONE);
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

            // The required marker uses the same empty test as addContract, so a row that would
            // block the submit is the one showing the marker.
            if (mDatas.get(position).require == 1) {
                if (!"select".equals(mDatas.get(position).type)) {
                    if (TextUtils.isEmpty(mDatas.get(position).val)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mDatas.get(position).selected == null || mDatas.get(position).selected.size() == 0) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                viewHolder.view.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                // The help icon replaces the last character of the label. For a five-character
                // label the span covers index 4 to 5, so the fifth character is drawn as the icon.
                SpannableString spannableString = new SpannableString(mDatas.get(position).value);
                ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.help);
                spannableString.setSpan(imageSpan, mDatas.get(position).value.length() - 1, mDatas.get(position).value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.type.setText(spannableString);
            } else {
                viewHolder.type.setText(mDatas.get(position).value);
            }

            // A tap on the label shows the row's description in a dialog, and does nothing when
            // there is none.
            viewHolder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(mDatas.get(position).description);
                        builder.setTitle("说明");
                        builder.setIndex("1");
                        builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeColor("蓝色");
                        builder.create().show();
                    }


                }
            });
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectPosition is set first because the fallback branch clears the row
                    // through it.
                    selectPosition = position;
                    List<Param> members = contractEditListAdapter.getDataSource();
                    // For the two rental date rows the row value and starttime or endtime are
                    // cleared, so showTimePicker no longer checks against them.
                    if ("ZLQZR".equals(mDatas.get(position).key)) {
                        starttime = null;

                        for (Param value : members) {
                            if ("ZLQZR".equals(value.key)) {
                                value.val = "";
                                break;
                            }
                        }

                        contractEditListAdapter.notifyDataSetChanged();
                    } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                        endtime = null;
                        for (Param value : members) {
                            if ("ZLJZR".equals(value.key)) {
                                value.val = "";
                                break;
                            }
                        }

                        contractEditListAdapter.notifyDataSetChanged();
                    } else {
                        members.get(selectPosition).val = "";
                        contractEditListAdapter.notifyDataSetChanged();
                    }
                }
            });

            // selectPosition records which row opened the time picker, options dialog or agent
            // picker, so the answer can be written back to that row.
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    if ("time".equals(mDatas.get(position).type)) {
                        // The two rental date rows use modes 1 and 2, which check the start
                        // against the end; any other time row uses mode 3 with no check.
                        if ("ZLQZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }
                    } else if ("select".equals(mDatas.get(position).type)) {

                        String[] selects1 = new String[]{};
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            // The row's select string is split on commas into the shared selectCq
                            // list, which is cleared first. A select_type of "1" uses choice mode
                            // 2; anything else uses mode 1.
                            selects1 = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : selects1) {
                                BaseObject b = new BaseObject();
                                b.name = s;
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
                            selects1 = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String s : selects1) {
                                BaseObject b = new BaseObject();
                                b.name = s;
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
                        Intent intent = new Intent(mContext, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "选择经纪人");
                        // The picked agent comes back as request code 8 and is written into the
                        // row at selectPosition.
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
                    // A blank or whitespace-only entry clears val and schedules nothing.
                    if (s != null && !"".equals(s.toString().trim())) {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        // flushRmb2 must run before bigkey is reassigned below. Otherwise a
                        // pending "BIG" conversion for another row would be sent with this row's
                        // key.
                        flushRmb2(param);
                        // A non-empty big_key takes precedence over the fixed amount keys.
                        // Example: typing 1, 12, 120 in a ZFKXX row within two seconds posts and
                        // cancels three times, and a single getRmb2("ZFKXX", "120") runs two
                        // seconds after the last keystroke, filling the ZFKDX row.
                        if (!TextUtils.isEmpty(param.big_key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("ZFKXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("YZJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("YJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("SKJEXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        }

                    } else {
                        mDatas.get(position).val = "";

                    }
                }
            });

            // Same conversion flow as the single-line field, for "long" rows, with the same
            // ordering of flushRmb2 before bigkey is set.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && !"".equals(s.toString().trim())) {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        flushRmb2(param);
                        if (!TextUtils.isEmpty(param.big_key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("ZFKXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("YZJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("YJXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        } else if ("SKJEXX".equals(param.key)) {
                            //取消之前的任务
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            //开始新的任务
                            handler.postDelayed(delayRun, 2 * 1000);
                        }
                    } else {
                        mDatas.get(position).val = "";
                    }
                }
            });


            return partentView;
        }

        /**
         * Fields are filled by xUtils injection from the matching view ids when getView calls
         * inject.
         */
        class ViewHolder {

            @ViewInject(R.id.xing)
            private TextView xing;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.value)
            private EditText value;

            @ViewInject(R.id.value1)
            private TextView value1;

            @ViewInject(R.id.rl_help)
            private RelativeLayout rl_help;

            @ViewInject(R.id.line)
            private LinearLayout line;

            @ViewInject(R.id.unit)
            private TextView unit;

            @ViewInject(R.id.qingkong)
            private ImageView qingkong;

            @ViewInject(R.id.valuemutiable)
            private EditText valuemutiable;

            @ViewInject(R.id.view)
            private View view;


        }

    }

    private ValuePairSelectorDialog mSelectorDialog;
    private OptionsDialog mOptionsDialog;
    /**
     * Index of the row that last opened a dialog or picker; the picker results and
     * setOptionsValues write into that row.
     */
    private int selectPosition;
    /**
     * Reused option list for select rows; it is cleared and refilled on every tap.
     */
    private List<String> selectCq;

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
     * The answer is also kept in rmb. On HTTP 200 the first row whose key matches the type's
     * target gets the uppercase text: the captured big_key for "BIG", otherwise the fixed XX-to-DX
     * pairs such as YJXX to YJDX. No matching row, a non-200 status or a failure changes nothing.
     */
    private void getRmb2(String type, String price) {
        // Copied before the request so that a later edit changing bigkey does not send this answer
        // to another row.
        final String key = bigkey;
        trackRequest.getRmb(price, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    rmb = response.result.rmb;
                    List<Param> members = contractEditListAdapter.getDataSource();

                    if ("BIG".equals(type)) {
                        for (Param c : members) {
                            if (key.equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    } else if ("ZFKXX".equals(type)) {
                        for (Param c : members) {
                            if ("ZFKDX".equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    } else if ("YZJXX".equals(type)) {
                        for (Param c : members) {
                            if ("YZJDX".equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    } else if ("ZJHJXX".equals(type)) {
                        for (Param c : members) {
                            if ("ZJHJDX".equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    } else if ("YJXX".equals(type)) {
                        for (Param c : members) {
                            if ("YJDX".equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    } else if ("SKJEXX".equals(type)) {
                        for (Param c : members) {
                            if ("SKJEDX".equals(c.key)) {
                                c.val = rmb;
                                break;
                            }
                        }

                    }

                    contractEditListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The picker allows dates from seventy years back to ten years ahead; endDate holds the
     * minimum and startDate the maximum.
     */
    private void showTimePicker(View v, int index) {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, -70);
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        List<Param> members = contractEditListAdapter.getDataSource();

                        switch (index) {
                            case 1:
                                // The local starttime shadows the field, hence the explicit
                                // outer-class qualifier below. A start date after the stored end
                                // date is rejected with a toast and changes nothing.
                                String starttime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));


                                if (!TextUtils.isEmpty(endtime)) {
                                    boolean ifli = isDate2Bigger(starttime, endtime);
                                    if (!ifli) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                ReturnOrderContractActivity.this.starttime = starttime;
                                ((TextView) v).setText(ReturnOrderContractActivity.this.starttime);

                                for (Param value : members) {
                                    if ("ZLQZR".equals(value.key)) {
                                        value.val = ReturnOrderContractActivity.this.starttime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                String endtime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));

                                // An end date is accepted when it is the same day as the stored
                                // start date or later.
                                if (!TextUtils.isEmpty(ReturnOrderContractActivity.this.starttime)) {
                                    boolean ifli = isDate2Bigger(ReturnOrderContractActivity.this.starttime, endtime);
                                    if (!ifli) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                ReturnOrderContractActivity.this.endtime = endtime;
                                ((TextView) v).setText(ReturnOrderContractActivity.this.endtime);

                                for (Param value : members) {
                                    if ("ZLJZR".equals(value.key)) {
                                        value.val = ReturnOrderContractActivity.this.endtime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;

                            case 3:
                                String csrq = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) v).setText(csrq);
                                // Plain date rows have no range check; the value goes to the row
                                // at selectPosition.
                                members.get(selectPosition).val = csrq;
                                contractEditListAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }).setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(endDate.getTimeInMillis())
                .setMaxMillseconds(startDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * The rental start and end dates currently accepted, in yyyy-MM-dd form; the clear icon on
     * those rows resets them to null.
     */
    private String starttime, endtime;

    /**
     * Returns true when date1 falls on or before date2, parsed as yyyy-MM-dd in the default
     * locale. The same day gives true, and date1 one day after date2 gives false. The inner
     * comparison repeats the outer one, so it cannot change the result.
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        try {
            dt1 = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date dt2 = null;
        try {
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long ts = dt1.getTime();
        long te = dt2.getTime();
        boolean ifBign = false;
        if (ts > te) {
            ifBign = false;
        } else if (ts <= te) {

            if (dt1.getTime() > dt2.getTime()) {
                ifBign = false;
            } else {
                ifBign = true;
            }
        }
        return ifBign;
    }

    /**
     * Writes its answer only into cjdx, through a local variable, leaving the rmb field unchanged.
     */
    private void getRmb1s(String price) {
        trackRequest.getRmb(price, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    String rmb = response.result.rmb;
                    binding.cjdx.setText(rmb);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Each of the first two codes opens its upload only when the first grant result is granted; a
     * denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77, IMAGE_MFFJ, 201, 12);
                }
                break;
            case BAIDU_READ_PHONE_STATE2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88, IMAGE_MAIFFJ, 202, 12);
                }
                break;
            // Code 300 runs without looking at grantResults: it closes the popup, requires mounted
            // external storage, and makes sure the cache directory exists before building the
            // photo path.
            case 300:
                dissmissTssWindow();
                String externDir = Environment.getExternalStorageState();
                if (!Environment.MEDIA_MOUNTED.equals(externDir)) {
                    AlertToast("SD卡不可用");
                    return;
                }
                String path = CommonParameter.BASE_IMAGE_CACHE;
                File dir = new File(path);
                if (dir.exists() || dir.mkdirs()) {
                    // The file name is the current time in milliseconds with ".jpg"; the camera
                    // writes to it through a FileProvider uri whose authority is the package name
                    // plus ".fileprovider".
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    // The read and write grants let the camera app open the provider uri.
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent2.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent2, selc);
                }
                break;

        }

    }

    /**
     * Request code for the camera capture started under permission code 300; it defaults to 0.
     */
    private int selc = 0;

}
