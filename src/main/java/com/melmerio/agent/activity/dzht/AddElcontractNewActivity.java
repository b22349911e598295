/*
 * Drives a screen that assembles an electronic contract request. The user picks a house, a client,
 * a department, a template, a signing type and a signing mode, and the screen then posts the
 * gathered AddContract and opens a follow-up screen for it. init reads the intent extras and the
 * stored user, then fires the template-settings request and the contract-number request, and
 * registerEvents wires the taps. Picker screens answer through onActivityResult by request code: 1
 * for house, 2 for client, 6 for department and 66 for the follow-up. Each answer can trigger a
 * lookup that fills both the views and the shared addContract, while one ValuePairSelectorDialog
 * serves three lists and routes each choice by the view it was opened for.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.databinding.ActivityAddElcontractBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddElcontractNewActivity extends BaseActivity {

    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;

    /**
     * Organization id sent with the settings requests and copied into addContract on submit. init
     * sets it from the stored user, and the department picker result can replace it.
     */
    private String store_org_id;
    private String starttime;
    private String endtime;
    public ImageView back;
    public TextView title;
    private int userid;
    /**
     * Request body built up across the screen. Lookups, pickers and the add button each write
     * their own fields into it before addContract() posts it.
     */
    private AddContract addContract;
    private UserInfo1 mUserInfo;

    private final static int IMAGE_MFFJ = 12;
    private final static int MAX_MFFJ_PHOTO_NUM = 12;

    private String contract_id;
    /**
     * Comes from the intent and defaults to true. When false, the department row is hidden and the
     * org is fixed to the user's own.
     */
    private boolean show;
    private List<String> orgids;
    private TrackRequest trackRequest;
    private SurveyRequest surveyRequest;
    private ActivityAddElcontractBinding binding;
    private PopupWindow popWindowOper1;
    private PopupWindow popWindowOper;
    private ValuePairSelectorDialog mSelectorDialog;
    private int selfujianP = 0;
    private ContractSetting1 contractSetting1;
    /**
     * Templates from the last settings response. The template picker matches the chosen name
     * against this list to find the template's id.
     */
    private List<ContractSetting1.Setting> setting;
    /**
     * Template names only, rebuilt from setting. This is the list the template picker shows.
     */
    private List<BaseObject> selects;
    /**
     * Sign-way options built from sign_way in getSetting. It stays null until that response
     * arrives.
     */
    private List<BaseObject> selectqylx;
    /**
     * Signing-mode options passed in the intent under lists. The mode row opens a picker only when
     * this list is non-empty.
     */
    private List<BaseObject> selectOnline;
    private List<String> selectCq;

    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();

    private String is_new = "1";
    private Param htbhParam;
    private String rmb;
    private String price;
    private String signtype;
    private String path;
    private UserInfo userInfo;
    private SettingNetRequest settingNetRequest;
    private OptionsDialog mOptionsDialog;
    /**
     * Template chosen in the picker. addContract() reads its client_require to decide whether a
     * client is mandatory.
     */
    private ContractSetting1.Setting contractSetting1s;
    private String bid;
    private CommonRequest commonRequest;
    /**
     * Contract type from the intent extra type. It is sent with both the settings request and the
     * number request, and an empty value blocks the template picker.
     */
    private String stype;
    private String agreeno;
    private boolean bcjxx = false;
    private boolean bcjdx = false;
    private boolean ispeizhi = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and set before bindingData(), so the binding's views already
        // exist for whatever that call sets up.
        binding = ActivityAddElcontractBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("生成合同");
        }

        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        contract_id = getIntent().getStringExtra("contract_id");
        show = getIntent().getBooleanExtra("show", true);
        orgids = getIntent().getStringArrayListExtra("orgids");
        selectOnline = (List<BaseObject>) getIntent().getSerializableExtra("lists");
        stype = getIntent().getStringExtra("type");

        binding.line.setVisibility(View.VISIBLE);
        binding.linehtbh.setVisibility(View.GONE);
        binding.lineyz.setVisibility(View.VISIBLE);
        binding.linekh.setVisibility(View.VISIBLE);
        binding.lineother.setVisibility(View.GONE);
        binding.lineqylx.setVisibility(View.VISIBLE);
        // With show false, the department row is hidden and the org stays the user's own.
        // Otherwise the row shows the user's org name, and the picker under request 6 may replace
        // it.
        if (!show) {
            binding.llbumen.setVisibility(View.GONE);
            store_org_id = userInfo.org_id;
        } else {
            binding.llbumen.setVisibility(View.VISIBLE);
            if (userInfo != null && userInfo.org != null) {
                binding.bumen.setText(userInfo.org.name);
                store_org_id = userInfo.org_id;
            }
        }


        commonRequest = new CommonRequest(mContext);


        signtype = getIntent().getStringExtra("signtype");
        // Falls back to 0 when no user id has been stored.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        addContract = new AddContract();
        trackRequest = new TrackRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        settingNetRequest = new SettingNetRequest(mContext);

        agreeno = getIntent().getStringExtra("agreeno");
        bid = getIntent().getStringExtra("bid");
        price = getIntent().getStringExtra("price");


        selects = new ArrayList<>();
        selectCq = new ArrayList<>();
        // contract_id is copied only when present, so a new contract posts without one.
        if (!TextUtils.isEmpty(contract_id)) {
            addContract.contract_id = contract_id;
        }

        addContract.is_new = "1";

        // Defaults to online signing. The label and the flag are set together, so they match until
        // the mode picker changes both.
        binding.qyfs.setText("线上签约");
        addContract.online = true;

        // Both requests run only after stype and store_org_id are set above, because each sends
        // them. They are asynchronous, and either may answer first.
        getSetting();
        gethtbh();


    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the house picker opened from showHouseDialog. It returns the picked house
        // inside a bundle extra, and nothing happens when the bundle or house is missing.
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    String houseNum = bundle.getString("name");
                    GetHouseListResult.HouseInfo houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo != null) {
                        binding.housenum.setText(houseInfo.getUuid());

                        addContract.source_id = "" + houseInfo.getId();
                        addContract.source_uuid = houseInfo.getUuid();
                        // The owner's name and phones come from a second lookup on the house id;
                        // see getSource.
                        getSource(houseInfo.getId() + "");
                    }

                }
            }
        } else if (requestCode == 2) {
            // Request 2 is the client picker. The uuid and id come back as plain extras, and the
            // id drives getClient.
            if (data != null) {
                String num = data.getStringExtra("uuid");
                binding.clientnum.setText(num);

                addContract.client_uuid = num;
                String id = data.getStringExtra("id");
                addContract.client_id = id;
                String name = data.getStringExtra("name");
                getClient(id);
            }
        } else if (requestCode == 66) {
            // Request 66 is the follow-up screen opened after a successful add. Whatever it
            // returns, this screen reports result 1 and closes.
            setResult(1);
            finish();
        } else if (requestCode == 6) {
            // The department choice counts only with result code 1. A new org means the template
            // list must be reloaded for it.
            if (resultCode == 1) {
                if (data != null) {
                    store_org_id = data.getStringExtra("org_id");
                    String name = data.getStringExtra("org_name");
                    binding.bumen.setText(name);
                    getSetting1();
                }
            }
        }
    }

    /**
     * Clears the client name, the phone and their addContract fields first. A failed or slow
     * lookup then never leaves the previous client's details next to a new client id.
     */
    private void getClient(String id) {
        binding.khxm.setText(null);
        binding.khdh.setText(null);
        addContract.client_name = null;
        addContract.encode_client_phone = null;
        addContract.hidden_client_phone = null;
        trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
            @Override
            public void onResponse(HttpResponse<EClientEntity> response) throws IOException {
                // Fields are filled only on status 200 with non-null data. On failure the client
                // name and phones stay empty.
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null) {
                        binding.khxm.setText(response.result.data.client_name);
                        binding.khdh.setText(response.result.data.hidden_mobile);
                        addContract.client_name = response.result.data.client_name;
                        // The view shows hidden_mobile, while client_mobile goes into
                        // encode_client_phone. The add button later overwrites only the hidden
                        // phone, taking it from the view.
                        addContract.encode_client_phone = response.result.data.client_mobile;
                        addContract.hidden_client_phone = response.result.data.hidden_mobile;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Does for the house owner what getClient does for the client. The fields are blanked first,
     * then filled from the house record only on status 200 with non-null data, so a failure leaves
     * them empty.
     */
    private void getSource(String id) {
        binding.yzxm.setText(null);
        binding.yzdh.setText(null);
        addContract.owner_name = null;
        addContract.encode_owner_phone = null;
        addContract.hidden_owner_phone = null;
        trackRequest.getHouse(id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null) {
                        binding.yzxm.setText(response.result.data.owner_name);
                        binding.yzdh.setText(response.result.data.hidden_mobile);
                        addContract.owner_name = response.result.data.owner_name;
                        addContract.encode_owner_phone = response.result.data.owner_mobile;
                        addContract.hidden_owner_phone = response.result.data.hidden_mobile;
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * First settings load, run from init. Besides the template names, it builds the sign-way
     * options and preselects one sign way.
     */
    private void getSetting() {
        showProgressDialog();
        settingNetRequest.getContractSetting(stype, store_org_id, is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;

                    selectqylx = new ArrayList<>();
                    // Each sign way becomes a picker option. The one whose key equals the literal
                    // below is also shown and stored, and if several match, the loop has no break,
                    // so the last one wins.
                    for (ContractSetting1.SignWay w : contractSetting1.sign_way) {
                        selectqylx.add(new BaseObject(1, w.key, w.value));

                        if ("业主与客户个人签署".equals(w.key)) {

                            binding.qylx.setText("业主与客户个人签署");
                            addContract.sign_way = w.value;
                        }
                    }

                    // Template names are rebuilt only when data is non-null; otherwise selects
                    // keeps its earlier contents.
                    setting = response.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting s : response.result.data) {
                            BaseObject object = new BaseObject();
                            object.name = s.name;
                            selects.add(object);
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
     * Reload after a department change. It rebuilds the template list for the new store_org_id but
     * leaves the sign ways as they were.
     */
    private void getSetting1() {
        showProgressDialog();
        settingNetRequest.getContractSetting(stype, store_org_id, is_new, ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    contractSetting1 = response.result;
                    setting = response.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting s : response.result.data) {
                            BaseObject object = new BaseObject();
                            object.name = s.name;
                            selects.add(object);
                        }
                    }

                    // The chosen template is cleared because it belonged to the previous org's
                    // list. With the id null, addContract() refuses to submit until a new template
                    // is picked.
                    binding.cxing.setVisibility(View.GONE);
                    binding.moban.setText(null);
                    addContract.contract_setting_id = null;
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
        binding.lineqylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("签约类型", selectqylx, binding.qylx);
            }
        });

        binding.qyfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping does nothing when the intent supplied no mode list.
                if (selectOnline != null && selectOnline.size() > 0)
                    showSelectorDialog("签约方式", selectOnline, binding.qyfs);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });

        binding.bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddElcontractNewActivity.this, DepartmentSelectPActivity.class);
                // orgids came from getStringArrayListExtra, so it is an ArrayList or null, and the
                // cast holds.
                intent.putStringArrayListExtra("org_id", (ArrayList<String>) orgids);
                intent.putExtra("index", "1");
                startActivityForResult(intent, 6);
            }
        });

        binding.housenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHouseDialog();
            }
        });
        binding.clientnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClientDialog();
            }
        });



        // One listener serves all three lists. The target view passed to showSelectorDialog tells
        // which list was used, and only the first selected item is read.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> items, View target, int extra) {
                if (target.getId() == R.id.moban) {
                    if (target instanceof TextView) {
                        ((TextView) target).setText(items.get(0).name);
                    }

                    String str = items.get(0).name;
                    // The first template whose name equals the choice wins, so duplicate names
                    // resolve to the earlier entry. If nothing matches, the label changes but the
                    // stored id and template stay as before.
                    for (ContractSetting1.Setting s : setting) {
                        if (str.equals(s.name)) {
                            contractSetting1s = s;
                            if ("1".equals(contractSetting1s.client_require)) {
                                // cxing appears when the template requires a client, which matches
                                // the check in addContract().
                                binding.cxing.setVisibility(View.VISIBLE);
                            } else {
                                binding.cxing.setVisibility(View.GONE);
                            }
                            addContract.contract_setting_id = s.id;
                            break;
                        }
                    }
                } else if (target.getId() == R.id.qyfs) {
                    String str = items.get(0).name;
                    binding.qyfs.setText(str);
                    // Any label other than these two changes the text but keeps the previous
                    // online flag.
                    if ("线上签约".equals(str)) {
                        addContract.online = true;
                    } else if ("线下签约".equals(str)) {
                        addContract.online = false;
                    }
                } else if (target.getId() == R.id.qylx) {
                    String str = items.get(0).name;
                    binding.qylx.setText(str);
                    // The value stored is the option's alias, not its displayed name.
                    addContract.sign_way = items.get(0).alias;

                }
            }
        });

        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stype comes only from the intent, so with an empty type this row never opens.
                if (TextUtils.isEmpty(stype)) {
                    AlertToastCenter("请先选择合同类型");
                    return;
                }

                // Before the settings response arrives, selects is empty, so the picker opens with
                // no entries.
                showSelectorDialog("类型", selects, view);
            }
        });



        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation is split: the contract number is checked here, and the template and
                // client in addContract().
                if (TextUtils.isEmpty(binding.ehtbh.getText().toString())) {
                    AlertToastCenter("请输入合同编号");
                    return;
                }

                addContract.agreement_no = binding.ehtbh.getText().toString();

                // The displayed texts overwrite what the lookups stored, so the names and hidden
                // phones sent are what the screen shows. The encoded phones keep the lookup
                // values.
                addContract.hidden_owner_phone = binding.yzdh.getText().toString().trim();
                addContract.hidden_client_phone = binding.khdh.getText().toString().trim();
                addContract.owner_name = binding.yzxm.getText().toString().trim();
                addContract.client_name = binding.khxm.getText().toString().trim();

                addContract();
            }
        });
    }

    /**
     * Dismisses the client popup if it is showing and drops the reference. A popup that is not
     * showing keeps its reference until the next one replaces it.
     */
    private void dissmissOperWindow1() {

        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Bottom sheet with three client sources. Each opens ClientActivity with a different from
     * value (10, 11 or 111), and each returns through request code 2.
     */
    private void showClientDialog() {
        // A popup cannot attach to the window of a finishing or destroyed activity, so nothing is
        // shown then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            dissmissOperWindow1();
            View view = View.inflate(this, R.layout.popwindow_client_select, null);
            TextView cs = (TextView) view.findViewById(R.id.cs);
            TextView fyb = (TextView) view.findViewById(R.id.fyb);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linefxt);
            TextView cancle = (TextView) view.findViewById(R.id.cancle);
            cs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissOperWindow1();
                    Intent intent = new Intent(AddElcontractNewActivity.this, ClientActivity.class);
                    intent.putExtra("from", 10);
                    intent.putExtra("index", "true");
                    startActivityForResult(intent, 2);
                }
            });

            fyb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissOperWindow1();
                    Intent intent = new Intent(AddElcontractNewActivity.this, ClientActivity.class);
                    intent.putExtra("from", 11);
                    intent.putExtra("index", "true");
                    startActivityForResult(intent, 2);
                }
            });

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissOperWindow1();
                    Intent intent = new Intent(AddElcontractNewActivity.this, ClientActivity.class);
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
            // Full-screen and focusable, shown from the decor view at the bottom. Clipping is
            // turned off so the window may extend past the screen edges.
            popWindowOper1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindowOper1.setAnimationStyle(R.style.AnimationPop);
            popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
            popWindowOper1.setFocusable(true);
            popWindowOper1.setClippingEnabled(false);

            popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception exception) {
            // Any error while building or showing the popup is printed, and the screen carries on
            // without it.
            exception.printStackTrace();
        }

    }

    /**
     * Bottom sheet with house sources. cs and fyb both open HouseActivity1 and differ only in the
     * fyb flag, while xzl opens SxActivity; all three ask for a single selection under request
     * code 1.
     */
    private void showHouseDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        try {
            dissmissOperWindow();
            View view = View.inflate(this, R.layout.popwindow_house_select, null);
            TextView cs = (TextView) view.findViewById(R.id.cs);
            TextView fyb = (TextView) view.findViewById(R.id.fyb);
            TextView xzl = (TextView) view.findViewById(R.id.xzl);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linexzl);
            LinearLayout linearLayout1 = (LinearLayout) view.findViewById(R.id.linefxt);
            TextView cancle = (TextView) view.findViewById(R.id.cancle);

            // The linefxt row is hidden here every time. The linexzl row is hidden only when the
            // stored if_open_sx flag is false or unset.
            linearLayout1.setVisibility(View.GONE);

            if (!PreferenceUtils.readBoolConfig("if_open_sx", mContext, false)) {
                linearLayout.setVisibility(View.GONE);
            }
            cs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dissmissOperWindow();
                    Intent intent = new Intent(AddElcontractNewActivity.this, HouseActivity1.class);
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
                    Intent intent = new Intent(AddElcontractNewActivity.this, SxActivity.class);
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
                    Intent intent = new Intent(AddElcontractNewActivity.this, HouseActivity1.class);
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
            popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindowOper.setAnimationStyle(R.style.AnimationPop);
            popWindowOper.setBackgroundDrawable(new BitmapDrawable());
            popWindowOper.setFocusable(true);
            popWindowOper.setClippingEnabled(false);

            popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Same rule as dissmissOperWindow1, applied to the house popup.
     */
    private void dissmissOperWindow() {

        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Final checks before posting: a template must be chosen, and also a client when that
     * template's client_require is "1". contractSetting1s is set in the same step as
     * contract_setting_id, so it is non-null once the first check passes.
     */
    private void addContract() {
        if (TextUtils.isEmpty(addContract.contract_setting_id)) {
            AlertToast("请选择模板类型");
            return;
        }

        if ("1".equals(contractSetting1s.client_require)) {
            if (TextUtils.isEmpty(addContract.client_id)) {
                AlertToast("请选择客源");
                return;
            }
        }

        // store_org_id is copied at submit time, so the last department picked is the one sent.
        addContract.store_org_id = store_org_id;
        showProgressDialog();
        trackRequest.addContract(addContract, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Status 200 alone is not success; the body code must also be 0. On success,
                    // result 1 is set before leaving, and the follow-up screen gets the fill URL
                    // and id only when data is present.
                    if (response.result.code == 0) {
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        if (response.result.data != null) {
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                            intent.putExtra("id", response.result.id);
                        }
                        // Opened for request 66, so when it returns, onActivityResult closes this
                        // screen too.
                        startActivityForResult(intent, 66);
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    // Any non-200 status gets the same timeout toast, while a transport failure
                    // only hides the progress dialog.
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
     * Shared entry point for the three pickers. It does nothing without a dialog, and it passes
     * the target view along so that onSelect can route the choice.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> options, View target) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, target);
    }


    /**
     * Asks the server for a contract number for stype. Only code 1000 with a non-empty number
     * prefills the field and locks it against editing. Any other code, an empty number or a
     * transport failure leaves the field editable for manual entry, and a non-200 status changes
     * nothing.
     */
    private void gethtbh() {
        trackRequest.getAgreementno(stype, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        if (!TextUtils.isEmpty(response.result.agreement_no)) {
                            binding.ehtbh.setFocusable(false);
                            binding.ehtbh.setFocusableInTouchMode(false);
                            addContract.agreement_no = response.result.agreement_no;
                            binding.ehtbh.setText(response.result.agreement_no);
                        } else {
                            binding.ehtbh.setFocusable(true);
                            binding.ehtbh.setFocusableInTouchMode(true);
                        }
                    } else {
                        binding.ehtbh.setFocusable(true);
                        binding.ehtbh.setFocusableInTouchMode(true);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                binding.ehtbh.setFocusable(true);
                binding.ehtbh.setFocusableInTouchMode(true);
            }
        });

    }


}
