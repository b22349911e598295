/*
 * Builds and submits a contract-change request for the bargain whose id arrives in the intent.
 * init reads the intent extras, starts an amount-to-words lookup and loads the contract templates
 * through getSetting. Picking a template in the selector listener pre-fills that template's Param
 * list and wraps it in a ContractEditListAdapter. From then on, row listeners, onActivityResult
 * and the house, client and agent lookups all write into those same Param objects and repaint the
 * list. addContract() checks the required rows and posts the params together with addContract's
 * other fields. Every callback that touches rows expects the adapter to exist, so a template must
 * be picked before any row is edited.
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
import android.text.SpannableString;
import android.text.Spanned;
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
import com.melmerio.agent.databinding.ActivityChangeContractGenerationBinding;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * Activity holding all form state for one contract-change request. The Param objects of the chosen
 * template are the single shared model: the adapter renders them, and the submit step sends them.
 */
public class ChangeContractGenerationActivity extends BaseActivity {

    /**
     * 页面标题
     */
    public TextView title;
    /**
     * 返回
     */
    public ImageView back;

    /**
     * 模板选择
     */
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Picker for plain-string options, used by "select" rows. Its listener hands the chosen
     * strings to setOptionsValues, which stores them on the row at selectPosition.
     */
    private OptionsDialog mOptionsDialog;

    /**
     * 数据更新请求
     */
    private TrackRequest trackRequest;
    /**
     * 设置请求
     */
    private SettingNetRequest settingNetRequest;
    /**
     * Inflated in onCreate. Every other method reaches the screen's fixed views (moban, qybb,
     * qyfs, cjxx, cjdx, listview, add, line, lineother) through it.
     */
    private ActivityChangeContractGenerationBinding binding;

    /**
     * Request body filled in step by step. init sets is_new, template selection sets
     * contract_setting_id and seeds finalNode, agent picks upsert finalNode, and addContract()
     * adds the params, store org and bargain id just before posting.
     */
    private AddContract addContract;

    /**
     * Whole getSetting response, kept so template selection can copy company_info into the company
     * rows.
     */
    private ContractSetting1 contractSetting1;
    /**
     * Template currently chosen in the selector. addContract() copies its params, and its null
     * state is covered by the contract_setting_id check, because both are set together.
     */
    private ContractSetting1.Setting contractSetting1s;
    /**
     * Created anew each time a template is chosen and null before that. The result handlers,
     * network callbacks and time picker dereference it without checking.
     */
    private ContractEditListAdapter contractEditListAdapter;
    /**
     * Templates returned by getSetting. The selector listener matches the picked name against
     * them, and the first template with that name wins.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * Template names shown by the moban selector, rebuilt from setting on every successful
     * getSetting.
     */
    private List<BaseObject> selects;
    /**
     * Intent extra "type", forwarded to the template request in getSetting.
     */
    private String type;
    /**
     * Intent extra "id", sent as bargain_id on submit.
     */
    private String id;
    private UserInfo userInfo;
    /**
     * Intent extra "price", converted once by getRmb in init.
     */
    private String price;


    /**
     * 框
     */
    private PopupWindow popWindowOper, popWindowOper1;
    /**
     * Request code for the file chooser opened by the 1000 result branch.
     */
    private int selfujianP = 0;
    /**
     * Options for the qybb selector. Its click handler only opens the dialog when this list is
     * non-empty.
     */
    private List<BaseObject> mDzhts = new ArrayList<>();
    /**
     * Extra parameter appended to the submitted params after the required-field check, so it is
     * never validated. It is only added when non-null.
     */
    private Param htbhParam;
    /**
     * Store organisation returned by request code 6 with result code 1, copied into addContract at
     * submit time.
     */
    private String store_org_id;
    /**
     * Set when the chosen template holds a CJXX or YZJXX row.
     */
    private boolean bcjxx = false;
    /**
     * Set when the chosen template holds a CJDX or YZJDX row. It gates the cjxx watcher, so cjdx
     * only gets a conversion once such a template is picked.
     */
    private boolean bcjdx = false;
    /**
     * Most recent amount-to-words result from getRmb or getRmb2.
     */
    private String rmb;
    /**
     * Built during activity construction, so it posts delayRun on the main thread's looper; it is
     * used only to debounce conversions.
     */
    private Handler handler = new Handler();
    /**
     * Last accepted start date from the ZLQZR picker. The end-date picker checks it so the end
     * never precedes the start.
     */
    private String starttime;
    /**
     * Last accepted end date from the ZLJZR picker. The start-date picker checks it.
     */
    private String endtime;
    /**
     * big_key of the row that last scheduled a BIG conversion. getRmb2 reads it once, when the
     * request is made, to pick the row that receives the words.
     */
    private String bigkey = "";

    /**
     * Passed to showCommonUpload1 from permission request 101.
     */
    private static final int IMAGE_MFFJ = 12;

    /**
     * Passed to showCommonUpload1 from permission request 102.
     */
    private static final int IMAGE_MAIFFJ = 13;
    /**
     * Photo count passed along with IMAGE_MFFJ.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    /**
     * Photo count passed along with IMAGE_MAIFFJ.
     */
    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    /**
     * Target of the pending debounced conversion: "BIG" or a row key such as ZFKXX. null means
     * nothing is pending; delayRun and flushRmb2 reset it after sending.
     */
    private String selType;
    /**
     * Text of the pending conversion, overwritten on each keystroke so only the latest value is
     * sent.
     */
    private String selString;
    /**
     * Row that scheduled the pending conversion. flushRmb2 compares against it to tell a new row
     * from further typing in the same row.
     */
    private Param selParam;
    /**
     * Debounce task shared by every amount row. Clearing selType after sending tells flushRmb2
     * there is nothing left to flush.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getRmb2(selType, selString);
            selType = null;
        }
    };
    /**
     * Index of the row last tapped (time, select, org or clear). The result handler for code 8,
     * the selector and options listeners and time-picker mode 3 all write to this row, so it must
     * be set before any dialog opens.
     */
    private int selectPosition;
    /**
     * Request code used when starting the camera capture in the permission handler.
     */
    private int selc = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating before setContentView lets the binding root become the content view, so
        // binding.* views are the ones on screen.
        binding = ActivityChangeContractGenerationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //绑定数据
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // title and back are looked up by id rather than through the binding. back is used in
        // registerEvents without a null check, so the layout must contain it.
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("解除合同");
        }
        // Logged-in user from preferences. Template selection copies its name, id and org into the
        // signer row and the first finalNode entry.
        userInfo = (UserInfo) PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        price = getIntent().getStringExtra("price");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        addContract = new AddContract();
        // Marks the request as not new, and nothing else on this screen changes it.
        addContract.is_new = "0";
        // The template form area (line) stays hidden until a template id exists, while lineother
        // is shown. This is the same rule the version selector applies.
        binding.line.setVisibility(View.GONE);
        binding.lineother.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
            binding.line.setVisibility(View.VISIBLE);
        }
        trackRequest = new TrackRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        mOptionsDialog = new OptionsDialog(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        selects = new ArrayList<>();
        // Option strings shared by all select rows. It is cleared and refilled before each options
        // dialog opens.
        selectCq = new ArrayList<>();
        // Converts the intent price right away. The result lands only in rmb and fills no row.
        getRmb();
        // Loads the templates. The moban selector stays empty until this succeeds.
        getSetting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (null != data) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (null != bundle) {
                    // Repaints at once. The house fields only arrive later, in getSource's
                    // callback, which repaints again.
                    contractEditListAdapter.notifyDataSetChanged();
                    GetHouseListResult.HouseInfo houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo != null) {
                        // The int house id becomes a string by concatenation, and the same string
                        // is used for the detail lookup.
                        addContract.source_id = houseInfo.getId() + "";
                        addContract.source_uuid = houseInfo.getUuid();
                        getSource(houseInfo.getId() + "");
                    }
                }
            }
        } else if (requestCode == 2) {
            if (null != data) {
                String uuid = data.getStringExtra("uuid");
                addContract.client_uuid = uuid;
                // This local id hides the bargain id field of the same name, so the bargain id
                // stays unchanged.
                String id = data.getStringExtra("id");
                addContract.client_id = id;
                contractEditListAdapter.notifyDataSetChanged();
                getClient(id);
            }
        } else if (requestCode == 8) {
            if (null != data) {
                String agentname = data.getStringExtra("name");
                String agentid = data.getStringExtra("agent_id");

                String orgname = data.getStringExtra("orgname");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                // Row that opened the agent picker, through the index stored on its click.
                Param param = contractEditListAdapter.getItem(selectPosition);
                param.val = agentname;
                contractEditListAdapter.notifyDataSetChanged();
                if (addContract.finalNode == null) {
                    addContract.finalNode = new ArrayList<>();
                }
                // Upserts into finalNode by row key, so each key holds at most one agent node.
                // Picking again for the same key overwrites that node; a new key appends a node.
                boolean found = false;
                if (addContract.finalNode.size() > 0) {
                    for (Node node : addContract.finalNode) {
                        if (node.key.equals(param.key)) {
                            found = true;
                            // Only the first selected org id is kept; an empty or missing list
                            // leaves orgId as it was.
                            if (org_id != null && org_id.size() > 0) {
                                node.orgId = org_id.get(0);
                            }

                            node.agentId = agentid;
                            node.agentName = agentname;
                            node.orgName = orgname;
                            break;
                        }
                    }
                }
                if (!found) {
                    Node node = new Node();
                    node.agentId = agentid;
                    node.agentName = agentname;
                    node.orgName = orgname;
                    if (org_id != null && org_id.size() > 0) {
                        node.orgId = org_id.get(0);
                    }
                    node.key = param.key;
                    addContract.finalNode.add(node);
                }

                // The JBR row also fetches that agent's details, which fill JBRDH, JBRSFZH and the
                // other JBR rows.
                if ("JBR".equals(param.key)) { //代表经办人
                    getCAgent(agentid);
                }

            }
        } else if (requestCode == 1000) {
            // This branch ignores resultCode and data and always opens a chooser for any openable
            // file type.
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(target, "Select a File to Upload");
            startActivityForResult(intent, selfujianP);
        } else if (requestCode == 6) {
            // Only result code 1 is accepted here, not RESULT_OK (-1), so the picker must reply
            // with 1.
            if (resultCode == 1 && data != null) {
                store_org_id = data.getStringExtra("org_id");
            }
        }


    }

    private void getClient(String id) {
        // Fetches the client and fills KHDH with the real number in real_val and the masked one in
        // val, and KHXM with the name. A non-200 reply or a failure leaves the rows as they were.
        trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
            @Override
            public void onResponse(HttpResponse<EClientEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> dataSource = contractEditListAdapter.getDataSource();
                    for (Param param : dataSource) {
                        if ("KHDH".equals(param.key)) {
                            param.real_val = response.result.data.client_mobile;
                            param.val = response.result.data.hidden_mobile;
                        }
                        if ("KHXM".equals(param.key)) {
                            param.val = response.result.data.client_name;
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

    private void getSource(String houseid) {
        // Fetches the house and copies its fields into rows matched by key. Text rows get val;
        // select rows get a new selected list.
        trackRequest.getHouse(houseid, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> dataSource = contractEditListAdapter.getDataSource();
                    for (Param param : dataSource) {
                        if ("YZDH".equals(param.key)) {
                            param.real_val = response.result.data.owner_mobile;
                            param.val = response.result.data.hidden_mobile;
                        }
                        if ("YZXM".equals(param.key)) {
                            param.val = response.result.data.owner_name;
                        }
                        if ("FWZL".equals(param.key)) {
                            param.val = response.result.data.address;
                        }
                        if ("FWJZMJ".equals(param.key)) {
                            param.val = response.result.data.area;
                        }
                        if ("FWSZLC".equals(param.key)) {
                            param.val = response.result.data.floor_name;
                        }
                        if ("ZFKXX".equals(param.key)) {
                            // Price rows are converted at once, without the debounce, so the
                            // matching word rows fill as soon as the house loads.
                            param.val = response.result.data.sale_price;
                            getRmb2("ZFKXX", param.val);
                        }
                        if ("YZJXX".equals(param.key)) {
                            param.val = response.result.data.lease_price;
                            getRmb2("YZJXX", param.val);
                        }
                        if ("HX".equals(param.key)) {
                            param.val = response.result.data.house_type;
                        }
                        if ("CX".equals(param.key)) {
                            // CX always gets a fresh list, so an empty direction clears any
                            // earlier choice.
                            param.selected = new ArrayList<>();
                            if (!TextUtils.isEmpty(response.result.data.direction))
                                param.selected.add(response.result.data.direction);
                        }
                        if ("SYMJ".equals(param.key)) {
                            param.val = response.result.data.arch_square;
                        }
                        if ("ZXQK".equals(param.key)) {
                            // Unlike CX, the select rows from here on keep their earlier choice
                            // when the server value is empty.
                            if (!TextUtils.isEmpty(response.result.data.decoration_level)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.decoration_level);
                            }
                        }
                        if ("CQXZ".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.ownership_type)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.ownership_type);
                            }
                        }
                        if ("CQNX".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.ownership_year)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.ownership_year);
                            }
                        }
                        if ("WYLX".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.community_type)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.community_type);
                            }
                        }
                        if ("JZLX".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.arch_type)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.arch_type);
                            }
                        }
                        if ("YWDT".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.elevator)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.elevator);
                            }
                        }
                        if ("JZJG".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.arch_structure)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.arch_structure);
                            }
                        }
                        if ("NQQK".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.heating_supply)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.heating_supply);
                            }
                        }
                        if ("RQQK".equals(param.key)) {
                            if (!TextUtils.isEmpty(response.result.data.gas_supply)) {
                                param.selected = new ArrayList<>();
                                param.selected.add(response.result.data.gas_supply);
                            }
                        }
                        if ("JZND".equals(param.key)) {
                            param.val = response.result.data.delivery_at;
                        }
                        if ("FWPT".equals(param.key)) {
                            // Whole supporting list copied, so a multi-choice row ends with one
                            // entry per item.
                            if (response.result.data.supporting != null && response.result.data.supporting.size() > 0) {
                                param.selected = new ArrayList<>();
                                param.selected.addAll(response.result.data.supporting);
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

    private void getCAgent(String agentid) {
        // Fetches the agent's contact, id card, group, area, store and card number into the JBR*
        // rows. Each matching row is overwritten even when the server value is empty.
        trackRequest.getCAgent(agentid, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> dataSource = contractEditListAdapter.getDataSource();
                    for (Param param : dataSource) {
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
                    contractEditListAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getRmb() {
        // Converts the intent price. It only updates rmb on HTTP 200; any other outcome leaves rmb
        // as it was.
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
     * 获取合同设置
     */
    private void getSetting() {
        // The progress dialog is hidden on both success and failure, so it cannot stay on screen
        // after the call ends.
        showProgressDialog();
        // Asks for the "bargain_change_info" templates of the given type. The whole response is
        // kept for company_info, and data becomes setting.
        settingNetRequest.getReturnOrderContract("bargain_change_info", type, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if (setting != null) {


                        // Cleared first so a repeated load does not list the same template twice.
                        selects.clear();
                        for (ContractSetting1.Setting stt : response.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = stt.name;

                            selects.add(baseObject);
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
            public void onClick(View v) {
                // Versions can only be chosen when options exist; with an empty list the tap does
                // nothing.
                if (mDzhts != null && mDzhts.size() > 0) {
                    showSelectorDialog("选择版本", mDzhts, binding.qybb);
                }


            }
        });
        binding.qyfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two fixed options with ids 1 and 2. The selector listener maps the chosen name
                // to addContract.online.
                List<BaseObject> qyfs = new ArrayList<>();
                qyfs.add(new BaseObject(1, "线上签约", ""));
                qyfs.add(new BaseObject(2, "线下签约", ""));
                showSelectorDialog("签约方式", qyfs, binding.qyfs);


            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissInputMethod();

                finish();
            }
        });
        // Passes the picked strings to setOptionsValues, which only acts for the value1 view.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View view, int position) {
                if (view instanceof TextView) {
                    setOptionsValues(view, list);
                }

            }
        });
        // Converts the cjxx field into cjdx on every non-blank change, without any debounce:
        // typing "120" sends three requests, one per keystroke.
        binding.cjxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && (!"".equals(s.toString().trim()))) {
                    if (bcjdx) {
                        getRmb1s(s.toString().trim());
                    }
                }

            }
        });
        // Handles every ValuePairSelectorDialog pick and dispatches on the id of the view that
        // opened it: moban, qybb, qyfs or value1.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View view, int position) {
                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(list.get(0).name);
                    }
                    String s = list.get(0).name;
                    // First pass only sets the bcjxx and bcjdx flags. They are never reset here,
                    // so switching templates keeps flags from an earlier choice.
                    for (ContractSetting1.Setting stt : setting) {
                        if (s.equals(stt.name)) {
                            for (Param p : stt.params) {
                                if ("CJXX".equals(p.key) || "YZJXX".equals(p.key)) {
                                    bcjxx = true;
                                }
                                if ("CJDX".equals(p.key) || "YZJDX".equals(p.key)) {
                                    bcjdx = true;

                                }
                            }
                        }
                    }


                    // Second pass applies the first template whose name matches: it stores it,
                    // pre-fills its rows and builds the adapter.
                    for (ContractSetting1.Setting stt : setting) {
                        if (s.equals(stt.name)) {
                            contractSetting1s = stt;
                            addContract.contract_setting_id = stt.id;
                            binding.line.setVisibility(View.VISIBLE);

                            // Removes the first ZWM row from the template's own list, so it stays
                            // gone if the same template is picked again. The break is needed
                            // because removing inside a for-each and then iterating further throws
                            // ConcurrentModificationException.
                            for (Param pm : stt.params) {
                                if ("ZWM".equals(pm.key)) {
                                    stt.params.remove(pm);
                                    break;
                                }
                            }
                            for (Param pm : stt.params) {
                                if ("CSQYRY".equals(pm.key) || "CZQYRY".equals(pm.key)) {//当选择模板后，判断设置的模板参数中是否包含签约人字段，如果包含，那么赋值当前登录的用户值，并添加到节点数组中
                                    pm.val = userInfo.getName();
                                    if (addContract.finalNode == null) {
                                        addContract.finalNode = new ArrayList<>();
                                    }
                                    // Cleared on every signer row it finds, so agents picked
                                    // earlier are dropped. If a template has both CSQYRY and
                                    // CZQYRY, only the node for the later row remains.
                                    addContract.finalNode.clear();
                                    Node node = new Node();
                                    node.agentId = userInfo.getId() + "";
                                    node.agentName = userInfo.getName();
                                    node.orgName = userInfo.org.name;
                                    node.orgId = userInfo.org.id;
                                    node.key = pm.key;
                                    addContract.finalNode.add(node);
                                }
                                if ("CSQYRQ".equals(pm.key) || "CZQYRQ".equals(pm.key)) {
                                    // Signing-date rows default to today, formatted as yyyy-MM-dd.
                                    pm.val = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                                }
                            }

                            // Company rows are filled only when the settings response carried
                            // company_info; otherwise they keep their template values.
                            if (contractSetting1 != null && contractSetting1.company_info != null) {
                                for (Param pm : stt.params) {

                                    if ("RZGS".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.name;
                                    }
                                    if ("ZZJGDM".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.code;
                                    }
                                    if ("FRXM".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.corporate_account;
                                    }
                                    if ("BAZMBH".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.cert_number;
                                    }
                                    if ("KHYH".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.bank_name;
                                    }
                                    if ("DGZH".equals(pm.key)) {
                                        pm.val = contractSetting1.company_info.public_account;
                                    }
                                }
                            }

                            // A fresh adapter per selection discards any edits made under the
                            // previous template's adapter.
                            contractEditListAdapter = new ContractEditListAdapter(ChangeContractGenerationActivity.this, stt.params, stt.category);
                            binding.listview.setAdapter(contractEditListAdapter);
                            break;
                        }
                    }
                } else if (view.getId() == R.id.qybb) {
                    String name = list.get(0).name;
                    binding.qybb.setText(name);
                    // For the version named by this literal, the template area is shown only once
                    // a template is chosen and lineother is shown. Any other version shows the
                    // template area and hides lineother.
                    if ("法大大".equals(name)) {
                        binding.line.setVisibility(View.GONE);
                        binding.lineother.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
                            binding.line.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.line.setVisibility(View.VISIBLE);
                        binding.lineother.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.qyfs) {
                    String name = list.get(0).name;
                    binding.qyfs.setText(name);
                    // A name matching neither option leaves online unchanged.
                    if ("线上签约".equals(name)) {
                        addContract.online = true;
                    } else if ("线下签约".equals(name)) {
                        addContract.online = false;
                    }
                } else if (view.getId() == R.id.value1) {
                    // Joins the picked names with a trailing space each, so "A" and "B" show as "A
                    // B ".
                    if (view instanceof TextView) {
                        String s = "";
                        for (BaseObject baseObject : list) {
                            s += baseObject.name + " ";
                        }

                        ((TextView) view).setText(s);
                    }
                    // Also stores the picks on the row at selectPosition, so the submit check sees
                    // a non-empty selected list.
                    Param param = contractEditListAdapter.getItem(selectPosition);
                    param.selected = new ArrayList<>();
                    for (BaseObject baseObject : list) {
                        param.selected.add(baseObject.name);
                    }
                }
            }
        });
        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the template names loaded by getSetting; before that load succeeds, the
                // list is empty.
                showSelectorDialog("类型", selects, v);
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建合同
                addContract();
            }
        });
    }

    /**
     * Dismisses and drops the client popup only when it is showing, so it is safe to call before
     * showing a new one.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    private void showClientDialog() {
        // Closes any earlier client popup first, so only one instance exists at a time.
        dissmissOperWindow1();
        View contentView = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = (TextView) contentView.findViewById(R.id.cs);
        TextView fyb = (TextView) contentView.findViewById(R.id.fyb);
        LinearLayout linefxt = (LinearLayout) contentView.findViewById(R.id.linefxt);
        TextView cancle = (TextView) contentView.findViewById(R.id.cancle);

        contentView.measure(0, 0);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ChangeContractGenerationActivity.this, ClientActivity.class);
                // All three entries open the client list with request code 2 and differ only in
                // the "from" value (10, 11 or 111).
                intent.putExtra("from", 10);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ChangeContractGenerationActivity.this, ClientActivity.class);
                intent.putExtra("from", 11);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        linefxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ChangeContractGenerationActivity.this, ClientActivity.class);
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
        // Full-width, wrap-height popup anchored to the bottom of the window. A background
        // drawable is set so the focusable popup also closes on an outside touch.
        popWindowOper1 = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showHouseDialog() {
        // Closes any earlier house popup before building a new one.
        dissmissOperWindow();
        View contentView = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) contentView.findViewById(R.id.cs);
        TextView fyb = (TextView) contentView.findViewById(R.id.fyb);
        TextView xzl = (TextView) contentView.findViewById(R.id.xzl);
        LinearLayout linexzl = (LinearLayout) contentView.findViewById(R.id.linexzl);
        LinearLayout linefxt = (LinearLayout) contentView.findViewById(R.id.linefxt);
        // The linefxt entry is always hidden here; xzl is also hidden unless the if_open_sx
        // preference is true.
        linefxt.setVisibility(View.GONE);
        TextView cancle = (TextView) contentView.findViewById(R.id.cancle);
        boolean if_open_sx = (Boolean) PreferenceUtils.readBoolConfig("if_open_sx", mContext, false);
        if (!if_open_sx) {

            linexzl.setVisibility(View.GONE);

        }
        contentView.measure(0, 0);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(ChangeContractGenerationActivity.this, HouseActivity1.class);
                // All three entries use request code 1 and the same extras, except the target
                // screen (SxActivity for xzl) and the fyb flag.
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
                Intent intent = new Intent(ChangeContractGenerationActivity.this, SxActivity.class);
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
                Intent intent = new Intent(ChangeContractGenerationActivity.this, HouseActivity1.class);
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
        popWindowOper = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses and drops the house popup only when it is showing.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    private void addContract() {
        // Without a chosen template there is nothing to submit, and contractSetting1s would still
        // be null.
        if (TextUtils.isEmpty(addContract.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }
        addContract.store_org_id = store_org_id;
        addContract.params = new ArrayList<>();
        // These are the same Param objects the adapter edits, so every row change is what gets
        // sent.
        addContract.params.addAll(contractSetting1s.params);
        for (Param param : addContract.params) {
            // Stops at the first required row that is empty, shows a toast with that row's label
            // and sends nothing. Select rows count as empty when selected is null or has no
            // entries; other rows when val is empty.
            if (param.require == 1) {//判断参数是否必填，
                if ("select".equals(param.type)) {
                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        // Repaints so the required markers reflect the current values.
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                } else if (TextUtils.isEmpty(param.val)) {
                    AlertToast(param.value + "不能为空");
                    contractEditListAdapter.notifyDataSetChanged();
                    return;
                }
            }

        }
        if (htbhParam != null) {
            addContract.params.add(htbhParam);
        }
        // The submitted pics list is emptied first, so no pictures are sent with this request.
        if (addContract.pics != null) {
            addContract.pics.clear();
        }
        // Links the change to the bargain passed in the intent.
        addContract.bargain_id = id;
        showProgressDialog();
        trackRequest.appCreateBargainChangeInfoEdoc(addContract, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                // An HTTP 200 always shows the server message, but the screen closes with
                // RESULT_OK only when the body code is 1000. Any other HTTP status shows a timeout
                // toast.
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
     * Every selector opened here uses choice mode 2. The view is passed through so the listener
     * can tell which control asked.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);
    }

    private void setOptionsValues(View view, List<String> list) {
        // Only value1 views map to a row, namely the row at selectPosition. Picks for any other
        // view are dropped.
        if (view.getId() == R.id.value1) {
            Param param = contractEditListAdapter.getItem(selectPosition);
            param.selected = new ArrayList<>();
            for (String s : list) {
                param.selected.add(s);
            }
            contractEditListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reused option list for select rows, created in init before any row can be tapped.
     */
    private List<String> selectCq;

    /**
     * Renders each Param as one row; how it looks and behaves depends on its type ("text", "long",
     * "select", "time", others). Every listener closes over the row index i and writes directly
     * into mDatas.get(i) or into the activity's shared state.
     */
    class ContractEditListAdapter extends BaseListAdapter<Param> {
        private boolean isSure = true;
        private Drawable checkedDrawable;

        @Override
        public Param getItem(int position) {
            return super.getItem(position);
        }

        public void setSure(boolean isSure) {
            this.isSure = isSure;
        }

        /**
         * The key argument is not passed on; only the context and list reach the base adapter.
         */
        public ContractEditListAdapter(Context context, List<Param> stringList, String key) {
            super(context, stringList);
        }

        @Override
        public View getView(int i, View view, final ViewGroup viewGroup) {
            // Inflates a new row on every call and never reuses the old view, so each EditText
            // carries only the one watcher added below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_contract, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.unit.setVisibility(View.GONE);
            // Single-line text rows. FWMJ shows a square-metre unit and CJXX/YZJXX a currency
            // unit; all others show no unit.
            if ("text".equals(mDatas.get(i).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                if ("FWMJ".equals(mDatas.get(i).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(i).key) || "YZJXX".equals(mDatas.get(i).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                viewHolder.value.setText(mDatas.get(i).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("long".equals(mDatas.get(i).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setText(mDatas.get(i).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("select".equals(mDatas.get(i).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);

                String s = "";
                for (String ss : mDatas.get(i).selected) {
                    s = s + ss + " ";
                }
                viewHolder.value1.setText(s);
                viewHolder.qingkong.setVisibility(View.GONE);

            } else if ("time".equals(mDatas.get(i).type)) {

                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(i).val);
                viewHolder.valuemutiable.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mDatas.get(i).val)) {
                    viewHolder.qingkong.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.qingkong.setVisibility(View.GONE);
                }

            } else {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(i).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            }
            // The marker is visible only for required rows that are still empty, using the same
            // empty test as addContract().
            if (mDatas.get(i).require == 1) {
                if ("select".equals(mDatas.get(i).type)) {
                    if (mDatas.get(i).selected == null || mDatas.get(i).selected.size() == 0) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(mDatas.get(i).val)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                }


            } else {
                viewHolder.view.setVisibility(View.INVISIBLE);
            }

            // With a description, the last character of the label is drawn as the help icon: for
            // label "ABC", the "C" is replaced. The label must be non-empty, or the span range is
            // invalid.
            if (!TextUtils.isEmpty(mDatas.get(i).description)) {
                SpannableString spannableString = new SpannableString(mDatas.get(i).value);
                spannableString.setSpan(new ImageSpan(mContext, R.mipmap.help), mDatas.get(i).value.length() - 1, mDatas.get(i).value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.type.setText(spannableString);
            } else {
                viewHolder.type.setText(mDatas.get(i).value);
            }
            // Tapping the label opens the description dialog; rows without a description ignore
            // the tap.
            viewHolder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mDatas.get(i).description)) {

                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(mDatas.get(i).description);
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
            // Clears the row's date. ZLQZR and ZLJZR are found by key, while any other row is
            // cleared at its own index. starttime and endtime are not reset.
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = i;
                    List<Param> dataSource = contractEditListAdapter.getDataSource();
                    if ("ZLQZR".equals(mDatas.get(i).key)) {
                        for (Param param1 : dataSource) {
                            if ("ZLQZR".equals(param1.key)) {
                                param1.val = "";
                                break;
                            }
                        }
                        contractEditListAdapter.notifyDataSetChanged();
                    } else if ("ZLJZR".equals(mDatas.get(i).key)) {
                        for (Param param1 : dataSource) {
                            if ("ZLJZR".equals(param1.key)) {
                                param1.val = "";
                                break;
                            }
                        }
                        contractEditListAdapter.notifyDataSetChanged();
                    } else {
                        dataSource.get(selectPosition).val = "";
                        contractEditListAdapter.notifyDataSetChanged();
                    }

                }
            });
            // Opens the editor for the row's type: a date picker (mode 1 for ZLQZR, 2 for ZLJZR, 3
            // otherwise), an options list, or the agent picker for "org" rows, which returns on
            // code 8.
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = i;
                    if ("time".equals(mDatas.get(i).type)) {
                        if ("ZLQZR".equals(mDatas.get(i).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(i).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }

                    } else if ("select".equals(mDatas.get(i).type)) {
                        if ("FCYT".equals(mDatas.get(i).key)) {
                            // The row's select string is split on commas, so "a,b,c" gives three
                            // options; an empty string gives one empty option.
                            final String[] arrs = mDatas.get(i).select.split(",");
                            selectCq.clear();
                            for (String arrs1 : arrs) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = arrs1;
                                selectCq.add(arrs1);
                            }
                            mOptionsDialog.setTitle("类型");
                            // select_type "1" opens the picker in mode 2 and any other value in
                            // mode 1.
                            if ("1".equals(mDatas.get(i).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        } else {
                            final String[] arrs = mDatas.get(i).select.split(",");
                            selectCq.clear();
                            for (String arrs1 : arrs) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = arrs1;
                                selectCq.add(arrs1);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(i).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        }
                    } else if ("org".equals(mDatas.get(i).type)) {
                        Intent intent = new Intent(mContext, SelectHouseOrgActivity.class)
                                .putExtra("from", "选择经纪人");

                        startActivityForResult(intent, 8);
                    }
                }
            });


            // Non-blank text is stored on the row and any pending conversion from another row is
            // sent. Then a conversion is scheduled: first by big_key, which sends the words to the
            // row named by big_key, otherwise by one of the fixed amount keys.
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && (!"".equals(s.toString().trim()))) {
                        final Param param = mDatas.get(i);
                        param.val = s.toString();
                        flushRmb2(param);
                        if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            // All watched rows share delayRun, selType and selString, so one
                            // request runs 2 s after the last change in any of them. Typing "1",
                            // "12", "120" within 2 s sends a single request for "120". An edit to
                            // another watched row inside those 2 s sends the pending conversion
                            // at once (flushRmb2).
                            handler.postDelayed(delayRun, 2000);

                        } else if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);

                        }
                    } else {
                        // Blank text stores an empty value but leaves any pending conversion for
                        // this row scheduled.
                        final Param param = mDatas.get(i);
                        param.val = "";
                    }
                }
            });
            // Multi-line rows follow exactly the same store, flush and debounce rules as
            // single-line text rows.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && (!"".equals(s.toString().trim()))) {
                        final Param param = mDatas.get(i);
                        param.val = s.toString();
                        flushRmb2(param);
                        if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            handler.postDelayed(delayRun, 2000);

                        } else if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);

                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);

                        }
                    } else {
                        final Param param = mDatas.get(i);
                        param.val = "";
                    }
                }
            });
            return view;
        }

        @Override
        public void updateUI(int index) {

        }

        /**
         * Fields are injected by view id through xUtils in getView.
         */
        class ViewHolder {


            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;

            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.view)
            View view;
            @ViewInject(R.id.rl_help)
            RelativeLayout rl_help;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;
            @ViewInject(R.id.unit)
            TextView unit;
        }

        /**
         * Shared holder, overwritten each time getView inflates a row.
         */
        ViewHolder viewHolder;
    }

    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        // Example: row A schedules "120", then row B is edited within 2 s, so A's "120" is sent at
        // once and B then schedules its own conversion. Further typing in the same row matches
        // selParam and only reschedules. The flush runs before the watcher updates bigkey, so a
        // flushed BIG request still targets A's row.
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        selParam = param;
    }

    private void getRmb2(final String type, String price) {
        // bigkey is read when the request starts, so a later BIG edit cannot send this answer to
        // the wrong row.
        final String key = bigkey;
        // Turns the amount into words and writes them to one row: the row whose key equals the
        // captured big_key for "BIG", otherwise the fixed word row (ZFKXX to ZFKDX, YZJXX to
        // YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX, SKJEXX to SKJEDX). Only the first matching row
        // changes.
        trackRequest.getRmb(price, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    // Also overwrites rmb, so it always holds the latest conversion from any
                    // source.
                    rmb = response.result.rmb;
                    List<Param> dataSource = contractEditListAdapter.getDataSource();
                    if ("BIG".equals(type)) {
                        for (Param param : dataSource) {
                            // key holds the big_key of the row that posted this BIG conversion.
                            if (key.equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZFKXX".equals(type)) {
                        for (Param param : dataSource) {
                            if ("ZFKDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(type)) {
                        for (Param param : dataSource) {
                            if ("YZJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZJHJXX".equals(type)) {
                        for (Param param : dataSource) {
                            if ("ZJHJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("YJXX".equals(type)) {
                        for (Param param : dataSource) {
                            if ("YJDX".equals(param.key)) {
                                param.val = rmb;
                                break;
                            }
                        }
                    } else if ("SKJEXX".equals(type)) {
                        for (Param param : dataSource) {
                            if ("SKJEDX".equals(param.key)) {
                                param.val = rmb;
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

    private void showTimePicker(final View view, final int index) {


        // Choosable dates run from 70 years before today to 10 years after, starting at now, with
        // year, month and day only.
        Calendar mincalendar = Calendar.getInstance();
        mincalendar.add(Calendar.YEAR, -70);
        Calendar maxcalendar = Calendar.getInstance();
        maxcalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        List<Param> dataSource = contractEditListAdapter.getDataSource();

                        // Mode 1 sets the start date, 2 the end date and 3 the date of the row at
                        // selectPosition. Modes 1 and 2 reject a pick that would put the end
                        // before the start; the same day is allowed.
                        switch (index) {
                            case 1:
                                String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(endtime)) {
                                    // The new start must be on or before the stored end; otherwise
                                    // a toast is shown and nothing is stored.
                                    if (!isDate2Bigger(text, endtime)) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                starttime = text;
                                ((TextView) view).setText(starttime);
                                for (Param param : dataSource) {
                                    if ("ZLQZR".equals(param.key)) {
                                        param.val = starttime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                String text1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                if (!TextUtils.isEmpty(starttime)) {
                                    // The stored start must be on or before the new end.
                                    if (!isDate2Bigger(starttime, text1)) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                endtime = text1;
                                ((TextView) view).setText(endtime);
                                for (Param param : dataSource) {
                                    if ("ZLJZR".equals(param.key)) {
                                        param.val = endtime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;
                            case 3:
                                String text2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) view).setText(text2);
                                // The generic date is written by index, so it relies on
                                // selectPosition still naming the tapped row.
                                dataSource.get(selectPosition).val = text2;
                                contractEditListAdapter.notifyDataSetChanged();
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
                .setMinMillseconds(mincalendar.getTimeInMillis())
                .setMaxMillseconds(maxcalendar.getTimeInMillis())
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
     * Returns true when str1 is on or before str2, compared as yyyy-MM-dd dates, so equal days
     * give true. If either string fails to parse, its Date stays null and the comparison throws
     * NullPointerException.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = true;
        } else {
            isBigger = true;
        }
        return isBigger;
    }

    private void getRmb1s(String price1) {
        // Converts the cjxx amount and shows the words in cjdx; failures leave cjdx unchanged.
        trackRequest.getRmb(price1, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    String rmbs = response.result.rmb;
                    binding.cjdx.setText(rmbs);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Permission request codes handled in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                //如果用户同意授权
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77, IMAGE_MFFJ, 201, MAX_MFFJ_PHOTO_NUM);
                }
                break;
            case BAIDU_READ_PHONE_STATE2:
                //如果用户同意授权
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88, IMAGE_MAIFFJ, 202, MAX_MAIFFJ_PHOTO_NUM);
                }
                break;
            case 300:
                dissmissTssWindow();
                // The capture needs mounted external storage; otherwise only a toast is shown.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    String strDir = CommonParameter.BASE_IMAGE_CACHE;
                    File file = new File(strDir);
                    if (!file.exists()) {
                        // If the cache directory cannot be created, the method returns without
                        // launching the camera or showing a message.
                        if (!file.mkdirs()) {

                            return;
                        }
                    }
                    // The current time in milliseconds makes a new file name for each capture,
                    // ending in .jpg.
                    camerePath1 = CommonParameter.BASE_IMAGE_CACHE + "" + System.currentTimeMillis() + ".jpg";

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The FileProvider authority is the package name plus ".fileprovider" and must
                    // match the provider declared for this app. The read and write grants let the
                    // camera app write to that URI.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, selc);
                } else {
                    AlertToast("SD卡不可用");
                }
                break;
            default:
        }
    }
}
