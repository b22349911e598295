/*
 * Collects a client's housing requirements on one Android screen and submits them as a new client
 * record. init reads the client passed in the launching intent, then two server calls run in
 * parallel: one fills the option grids from the common options and the other lists the required
 * keys that mark fields as mandatory. The user picks districts, then business areas, then
 * communities, each in a popup window whose choice is reset whenever a higher level changes. On
 * save, checkinput validates the inputs and copies them into mClientSource, the phone number is
 * checked, and addClient sends the record, optionally links it to a call, and closes this screen
 * together with AddClientBaseInfoActivity.
 */
package com.melmerio.agent.activity.client;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddClientBaseInfoActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.databinding.ActivityAddClientdetailBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.Business;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.ClientInfo;
import com.melmerio.agent.entity.ClientSource;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetClientInfoResult;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Every handler on this screen writes into the shared mClientSource, and checkinput reads both the
 * views and that object to fill in the rest of the record before it is sent.
 */
public class ClientAddDetailActivity extends BaseActivity {
    public TextView title;
    /**
     * The record that is built up on this screen and sent by addClient. init takes it from the
     * "client" extra, so a launch without that extra fails at the first use in init.
     */
    private ClientSource mClientSource;
    /**
     * Holds the client returned by a successful add. toRelate reads its id and uuid.
     */
    ClientInfo clientInfo;

    public ImageView back;
    private CommonRequest mCommonRequest;
    private ClientRequest mClientRequest;
    /**
     * Used only by toRelate, to link the new client to the call given by call_id.
     */
    private CallRequest callRequest;

    private List<District> mDistricts; //区域候选列表
    /**
     * Each grid adapter below starts either with the full option list or with the first seven
     * options plus a "更多" cell. Tapping "更多" replaces the adapter with one built on the full list.
     */
    OptionMultiListAdapter1 mFkfsListAdapter;
    OptionMultiListAdapter1 mTagListAdapter;
    OptionMultiListAdapter1 mFjptListAdapter;
    OptionMultiListAdapter1 mZxqkListAdapter;
    /**
     * Property type takes a single choice, unlike the multi-choice grids around it.
     */
    OptionSingleListAdapter2 mWylxListAdapter;
    OptionMultiListAdapter1 mJzlxListAdapter;
    /**
     * One dialog is shared by every option picker. Its select listener writes the joined text into
     * whichever view was passed to setOptionData.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Stays null until getOptionsData gets a response. The "更多" handlers read it without a null
     * check, but the orientation picker returns early while it is null.
     */
    private CommonOptions mCommonOptions;
    /**
     * Each popup window is created on first use and reused afterwards. Its click listener is built
     * once and reads the temp result list at the moment it is clicked.
     */
    private PopupWindow mDistrictWindow;
    private PopupWindow mBusinessWindow;
    private PopupWindow mCommunityWindow;
    private MultiDistrictAdapter mMultiDistrictAdapter;
    private MultiBusinessAdapter mMultiBusinessAdapter;
    private MultiCommunityAdapter mMultiCommunityAdapter;
    /**
     * Working selections for the open popups. Taps in the list adapters edit these lists, and only
     * the sure button copies them into mClientSource.
     */
    private List<District> mTempDistrictResult = new ArrayList<>();
    private List<Business> mTempBusinessResult = new ArrayList<>();
    private List<Community> mTempCommunityResult = new ArrayList<>();
    /**
     * Business areas from every selected district, concatenated across the chained requests in
     * getBusinessList.
     */
    private List<Business> mBusinesses = new ArrayList<>();
    /**
     * Communities from every selected business area, concatenated the same way by
     * getCommunityList.
     */
    private List<Community> mCommunities = new ArrayList<>();
    /**
     * Intent extra. After a successful add, an empty value opens the client detail screen and any
     * other value only finishes this screen.
     */
    private String index;
    /**
     * Check mark drawn to the right of a selected row in the popup lists. Its bounds are set in
     * init.
     */
    private Drawable checkedDrawable;
    private ActivityAddClientdetailBinding binding;
    /**
     * Intent extra naming a call. When it is present, toRelate links the new client to that call.
     */
    private String call_id;
    /**
     * Intent extra. The value "求购" selects the sale price, payment-way and down-payment fields,
     * and any other value selects the lease fields.
     */
    private String type;
    /**
     * Keys whose value the server reported as true. It stays empty until getRequireOptions
     * answers, so until then checkinput treats every field as optional.
     */
    private ArrayList<String> requiredFields = new ArrayList<String>();
    /**
     * Count of required fields found empty in the current checkinput run. It is reset to 0 at the
     * start of each run.
     */
    private int num = 0;
    /**
     * Intent extra. When it is non-empty, init copies it into the client record.
     */
    private String client_source_report_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddClientdetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindingData();
    }

    @Override
    public void init() {
        super.init();
        this.title = (TextView) findViewById(R.id.title);
        this.back = (ImageView)findViewById(R.id.back);
        // The title view is optional in the layout, so it is only set when findViewById found it.
        if (title != null) {
            title.setText("客户需求信息");
        }
        call_id = getIntent().getStringExtra("call_id");
        client_source_report_id = getIntent().getStringExtra("client_source_report_id");
        type = getIntent().getStringExtra("type");
        index= getIntent().getStringExtra("index");
        mClientSource = (ClientSource) getIntent().getSerializableExtra("client");
        binding.khxm.setText(mClientSource.name);
        binding.jylx.setText(type);

        // The status is set to this fixed value on every entry, whatever the incoming record held.
        mClientSource.clientStatus = "流通";
        // The incoming record's own value is kept when the extra is absent or empty.
        if (!TextUtils.isEmpty(client_source_report_id)) {
            mClientSource.client_source_report_id = client_source_report_id;
        }

        mCommonRequest = new CommonRequest(mContext);
        callRequest = new CallRequest(mContext);
        mClientRequest = new ClientRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        checkedDrawable = getResources().getDrawable(R.mipmap.checked1);
        // setCompoundDrawables uses the drawable's own bounds, so without these bounds the check
        // mark in the popup rows would be drawn at zero size.
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
        // Both calls are asynchronous and their results arrive in any order. The grids stay empty
        // and the required markers stay at their layout defaults until each one responds.
        getOptionsData();
        getRequireOptions();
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

        binding.bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully valid form goes on. City id 159 is used when no "cityid" preference
                // is stored, and the phone check then always leads on to addClient.
                if (checkinput()) { //校验必填项并输入
                    mClientSource.city_id = PreferenceUtils.readIntConfig("cityid", mContext, 159);
                    checkFirstPhone(); //添加客户
                }
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> direction, View view, int actionType) {
                if (view instanceof TextView) {
                    String selectOption = "";
                    if (direction.size() > 0) {
                        for (String option : direction) {
                            selectOption += option + " ";
                        }
                        ((TextView) view).setText(selectOption);
                    } else if (direction.size() == 0) {
                        ((TextView) view).setText("");
                    }

                    if (view.getId() == R.id.qwcx) {
                        mClientSource.direction = direction;
                    }

                }
            }
        });

        binding.qwcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and mode are set before the null check, so while the options are still
                // loading a tap only changes the dialog settings and shows no data.
                mOptionsDialog.setTitle("请选择朝向");
                mOptionsDialog.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (mCommonOptions == null) {
                    return;
                }
                mOptionsDialog.setOptionData(mCommonOptions.options.direction, binding.qwcx);
            }
        });

        binding.bqgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tag picks stay inside the adapter. checkinput reads them back with
                // getSelectedOptions when saving.
                mTagListAdapter.updateUI(position);
            }
        });

        binding.jzlxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the "更多" cell swaps in an adapter with the full building-type list and
                // carries the saved picks over. For example, with 10 options the grid first shows
                // 7 plus "更多", and tapping that cell shows all 10.
                if (mJzlxListAdapter.getItem(position).equals("更多")) {
                    mJzlxListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.archType);
                    binding.jzlxgrid.setAdapter(mJzlxListAdapter);
                    mJzlxListAdapter.setSelectData(mClientSource.archType);
                } else {
                    // Passes the tap to the adapter and then copies the adapter's whole current
                    // selection into the record, replacing the previous list.
                    mJzlxListAdapter.updateUI(position);
                    mClientSource.archType = mJzlxListAdapter.getSelectedOptions();
                }
            }
        });

        binding.wylxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWylxListAdapter.getItem(position).equals("更多")) {
                    mWylxListAdapter = new OptionSingleListAdapter2(ClientAddDetailActivity.this, mCommonOptions.options.communityType);
                    binding.wylxgrid.setAdapter(mWylxListAdapter);
                    // Restores the earlier single choice by its text, because the new adapter
                    // starts with nothing selected.
                    if (!TextUtils.isEmpty(mClientSource.communityType)) {
                        mWylxListAdapter.updateUI2(mClientSource.communityType);
                    }
                } else {
                    mWylxListAdapter.updateUI(position);
                    mClientSource.communityType = mWylxListAdapter.getSelectedOption();
                }
            }
        });

        binding.zxqkgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same expand-or-select pattern for decoration level, stored in decorationLevel.
                if (mZxqkListAdapter.getItem(position).equals("更多")) {
                    mZxqkListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.decorationLevel);
                    binding.zxqkgrid.setAdapter(mZxqkListAdapter);
                    mZxqkListAdapter.setSelectData(mClientSource.decorationLevel);
                } else {
                    mZxqkListAdapter.updateUI(position);
                    mClientSource.decorationLevel = mZxqkListAdapter.getSelectedOptions();
                }
            }
        });

        binding.fjptgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same expand-or-select pattern for supporting facilities, stored in supporting.
                if (mFjptListAdapter.getItem(position).equals("更多")) {
                    mFjptListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.supporting);
                    binding.fjptgrid.setAdapter(mFjptListAdapter);
                    mFjptListAdapter.setSelectData(mClientSource.supporting);
                } else {
                    mFjptListAdapter.updateUI(position);
                    mClientSource.supporting = mFjptListAdapter.getSelectedOptions();
                }
            }
        });

        binding.fkfsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type picks both the option source and the target field: payWay with pay_way
                // for "求购", and leasePayWay with lease_pay_way otherwise. So after expansion,
                // picks land in the same field as before.
                if (mFkfsListAdapter.getItem(position).equals("更多")) {
                    if ("求购".equals(type)) {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.payWay);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                        mFkfsListAdapter.setSelectData(mClientSource.pay_way);
                    } else {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.leasePayWay);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                        mFkfsListAdapter.setSelectData(mClientSource.lease_pay_way);
                    }
                } else {
                    mFkfsListAdapter.updateUI(position);
                    if ("求购".equals(type)) {
                        mClientSource.pay_way = mFkfsListAdapter.getSelectedOptions();
                    } else {
                        mClientSource.lease_pay_way = mFkfsListAdapter.getSelectedOptions();
                    }

                }
            }
        });


        binding.qwqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDistrictWindow calls contains on districtId, so it must be non-null before
                // the window opens.
                if (mClientSource.districtId == null) {
                    mClientSource.districtId = new ArrayList<>();
                }
                // The district list is fetched once and cached. Later taps reopen the window from
                // the cache without a request.
                if (mDistricts != null && mDistricts.size() > 0) {
                    showDistrictWindow(mDistricts);
                } else {
                    getDistrictList();
                }
            }
        });

        binding.qwsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClientSource.districtId == null) {
                    mClientSource.districtId = new ArrayList<>();
                }
                // Business areas are loaded per selected district, so at least one district has to
                // be committed first.
                if (mClientSource.districtId.size() == 0) {
                    AlertToast("请选择区域");
                    return;
                }
                if (mClientSource.businessId == null) {
                    mClientSource.businessId = new ArrayList<>();
                }
                // Starts the chained per-district requests from index 0, which also clears the
                // previous results.
                getBusinessList(0);
            }
        });
        binding.qwxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClientSource.businessId == null) {
                    mClientSource.businessId = new ArrayList<>();
                }
                // Communities are loaded per selected business area, so at least one business area
                // has to be committed first.
                if (mClientSource.businessId.size() == 0) {
                    AlertToast("请选择商圈");
                    return;
                }
                if (mClientSource.communityId == null) {
                    mClientSource.communityId = new ArrayList<>();
                }
                getCommunityList(0);

            }
        });
    }

    private void checkFirstPhone() {
        // Checks the phone number before adding, but never blocks the add. A result code of 1000
        // under HTTP 200 first shows the server message and adds only when it is confirmed, and
        // every other response or failure adds right away.
        showProgressDialog();
        mClientRequest.checkFirstPhone(mClientSource.phone, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        showDialogFirstClient("提示", response.result.message,
                                "确定", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        addClient();
                                    }
                                }, null, false);
                    } else {
                        addClient();
                    }
                } else {
                    addClient();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                addClient();
            }
        });
    }

    private void addClient() {
        // A fresh id is made on every attempt from the stored "cityprefix" plus the current time
        // in milliseconds, for example prefix "x" at 12345 gives "x12345".
        mClientSource.uuid= PreferenceUtils.readStrConfig("cityprefix", mContext) + System.currentTimeMillis();
        showProgressDialog("正在添加客源");
        mClientRequest.addClient(mClientSource, myTxLocation, GetClientInfoResult.class, new OkHttpCallback<GetClientInfoResult>() {
            @Override
            public void onResponse(HttpResponse<GetClientInfoResult> response) {
                hideProgressDialog();
                if(response!=null) {
                    if (response.response.code() == 200) {
                        // The server may flag the rejection in either code field. The message is
                        // shown and the screen stays open so the user can edit and save again.
                        if (response.result.code == 1001 || response.result.status_code == 1001) {
                            if (response.result.message != null) {
                                showDialog("提示", response.result.message, getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                            }
                        } else {
                            // On success the client is related to the call if there is one, and
                            // then both this screen and AddClientBaseInfoActivity are closed in
                            // either navigation branch.
                            AlertToast("添加客源成功");
                            clientInfo = response.result.client;
                            toRelate(clientInfo);
                            if (TextUtils.isEmpty(index)) {
                                // Any exception while opening the detail screen is ignored, so the
                                // screens still close.
                                try {
                                    startActivity(new Intent(ClientAddDetailActivity.this, ClientDetailActivity1.class).putExtra("id", response.result.client.id));
                                } catch (Exception e) {
                                }
                                finish();
                                ProjectApp.getApplication().finishActivity(AddClientBaseInfoActivity.class);
                            } else {
                                finish();
                                ProjectApp.getApplication().finishActivity(AddClientBaseInfoActivity.class);
                            }

                        }
                    } else {
                        // For a non-200 reply the body is still read. A status_code of 1000 shows
                        // the server's error text, and anything else shows the generic network
                        // error.
                        if (response.result.status_code == 1000){
                            if(response.result.errors!=null){
                                showDialog("提示", response.result.errors.getErrText(), getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                            }
                        }else{
                            AlertToast(getString(R.string.network_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it equals this exact message. Any other
                // failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void toRelate(ClientInfo info) {
        // The map is built before the call_id check, so without a call id the method returns
        // having sent nothing.
        Map<String,String> map = new HashMap<>();
        map.put("toId",info.id+"");
        map.put("uuid",info.uuid);
        map.put("toType","clients");
        if(TextUtils.isEmpty(call_id)){
            return;
        }
        showProgressDialog();
        callRequest.callRelateHouseAndClient(call_id,map, BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    // Only result code 1000 shows the server's message. Other 200 replies pass
                    // without feedback.
                    if(response.result.code==1000){
                        AlertToast(response.result.message);
                    }
                }else{
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Puts every underline back to textc7 and every grid label back to textc, so only the fields
     * that fail in the current checkinput run stay red.
     */
    public void resetHighLight() {
        binding.vqwqy.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vss.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vts.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vws.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vqwcx.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vlc.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vfl.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vprice.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.txtfkfs.setTextColor(getResources().getColor(R.color.textc));
        binding.txtzxqk.setTextColor(getResources().getColor(R.color.textc));
        binding.txtwylx.setTextColor(getResources().getColor(R.color.textc));
        binding.txtjzlx.setTextColor(getResources().getColor(R.color.textc));
        binding.txtfjpt.setTextColor(getResources().getColor(R.color.textc));
    }

    /**
     * Validates the form and copies it into mClientSource in one pass. A bad range, such as a
     * minimum above its maximum, shows its own toast and returns false at once. Empty required
     * fields are only counted in num and marked red, so all of them are shown together before the
     * final toast.
     */
    private boolean checkinput() {
        resetHighLight();
        // The structure is replaced on every run, so parts left over from an earlier failed
        // attempt are dropped.
        mClientSource.structure = new ClientSource.Structure();
        num = 0;

        // The district rule reads the committed districtId, not the popup's temp list, and it is
        // the only required check here that also shows its own toast.
        if (requiredFields.contains("district") && (mClientSource.districtId == null || mClientSource.districtId.size() == 0)) {
            AlertToast("请选择期望区域");
            binding.vqwqy.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }
        String areaMin = binding.mjmin.getText().toString().trim();
        String areaMax = binding.mjmax.getText().toString().trim();

        if (requiredFields.contains("area")) {
            if (TextUtils.isEmpty(binding.mjmin.getText().toString().trim()) && TextUtils.isEmpty(binding.mjmax.getText().toString().trim())) {
                AlertToast("请输入期望面积");
                binding.vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (!TextUtils.isEmpty(areaMin) && !TextUtils.isEmpty(areaMax)) {
            // Area is parsed as a float, so decimals are allowed. For example "120" and "90" fail
            // with 120 > 90, and an empty side skips this comparison.
            if (Float.parseFloat(areaMin) > Float.parseFloat(areaMax)) {
                AlertToast("面积最小值不能大于最大值");
                binding.vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                return false;
            }
        }
        // The area range is stored even when both texts are empty, in which case it holds two
        // empty strings.
        ClientSource.ArchsqureRange mj = new ClientSource.ArchsqureRange();
        mj.f = binding.mjmin.getText().toString().trim();
        mj.t = binding.mjmax.getText().toString().trim();
        mClientSource.archsqureRange = mj;

        String shineiMin = binding.ssmin.getText().toString().trim();
        String shineiMax = binding.ssmax.getText().toString().trim();

        // A required room count passes when at least one of the two bounds is filled.
        if (requiredFields.contains("house_num")) {
            if (TextUtils.isEmpty(binding.ssmin.getText().toString().trim()) && TextUtils.isEmpty(binding.ssmax.getText().toString().trim())) {
                binding.vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (!TextUtils.isEmpty(shineiMin) && !TextUtils.isEmpty(shineiMax)) {
            // Room, hall, bathroom, floor and age counts are parsed as integers, unlike area and
            // price.
            if (Integer.parseInt(shineiMin) > Integer.parseInt(shineiMax)) {
                AlertToast("户型最小值不能大于最大值");
                binding.vss.setBackgroundColor(getResources().getColor(R.color.redfont2));
                return false;
            }
        }
        ClientSource.R ss = new ClientSource.R();
        ss.f = binding.ssmin.getText().toString().trim();
        ss.t = binding.ssmax.getText().toString().trim();
        mClientSource.structure.r = ss;


        String tsMin = binding.tsmin.getText().toString().trim();
        String tsMax = binding.tsmax.getText().toString().trim();
        if (requiredFields.contains("hall")) {
            if (TextUtils.isEmpty(binding.tsmin.getText().toString().trim()) && TextUtils.isEmpty(binding.tsmax.getText().toString().trim())) {
                binding.vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (!TextUtils.isEmpty(tsMin) && !TextUtils.isEmpty(tsMax)) {
            if (Integer.parseInt(tsMin) > Integer.parseInt(tsMax)) {
                AlertToast("客厅最小值不能大于最大值");
                binding.vts.setBackgroundColor(getResources().getColor(R.color.redfont2));
                return false;
            }
        }

        ClientSource.T ts = new ClientSource.T();
        ts.f = binding.tsmin.getText().toString().trim();
        ts.t = binding.tsmax.getText().toString().trim();
        mClientSource.structure.t = ts;

        if (requiredFields.contains("toilet")) {
            if (TextUtils.isEmpty(binding.wsmin.getText().toString().trim()) && TextUtils.isEmpty(binding.wsmax.getText().toString().trim())) {
                binding.vws.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        // Unlike the room and hall ranges, only the filled side is set here, and a pair must have
        // a maximum above 0.
        ClientSource.W ws = new ClientSource.W();

        String wsMin = binding.wsmin.getText().toString().trim();
        String wsMax = binding.wsmax.getText().toString().trim();
        if (!TextUtils.isEmpty(wsMin) && !TextUtils.isEmpty(wsMax)) {
            // The maximum is checked first, so "1" and "0" fail on the zero maximum before the
            // order check.
            if (Integer.parseInt(wsMax) <=0 ) {
                AlertToast("卫生间最大值必须大于0");
                return false;
            }
            if (Integer.parseInt(wsMin) > Integer.parseInt(wsMax)) {
                AlertToast("卫生间最小值不能大于最大值");
                return false;
            } else {
                ws.f = wsMin;
                ws.t = wsMax;
            }
        } else if (!TextUtils.isEmpty(wsMin) && TextUtils.isEmpty(wsMax)) {
            ws.f = wsMin;
        } else if (TextUtils.isEmpty(wsMin) && !TextUtils.isEmpty(wsMax)) {
            ws.t = wsMax;
        }
        mClientSource.structure.w = ws;

        if (requiredFields.contains("direction")) {
            if (mClientSource.direction == null || mClientSource.direction.size() == 0) {
                binding.vqwcx.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("floor")) {
            if (TextUtils.isEmpty(binding.lcmin.getText().toString().trim()) && TextUtils.isEmpty(binding.lcmax.getText().toString().trim())) {
                binding.vlc.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        String lcMin = binding.lcmin.getText().toString().trim();
        String lcMax = binding.lcmax.getText().toString().trim();
        // When both floors are filled, both must be at least 1 and in order. A single filled side
        // is accepted without a sign check.
        ClientSource.FloorRange lc = new ClientSource.FloorRange();
        if (!TextUtils.isEmpty(lcMin) && !TextUtils.isEmpty(lcMax)) {
            if (Integer.parseInt(lcMax) <= 0 || Integer.parseInt(lcMin) <= 0) {
                AlertToast("楼层最小值必须大于0");
                return false;
            }
            if (Integer.parseInt(lcMin) > Integer.parseInt(lcMax)) {
                AlertToast("楼层最小值不能大于最大值");
                return false;
            } else {
                lc.f = lcMin;
                lc.t = lcMax;
            }

        } else if (!TextUtils.isEmpty(lcMin) && TextUtils.isEmpty(lcMax)) {
            lc.f = lcMin;
        } else if (TextUtils.isEmpty(lcMin) && !TextUtils.isEmpty(lcMax)) {
            lc.t = lcMax;
        }
        mClientSource.floorRange = lc;

        if (requiredFields.contains("house_age")) {
            if (TextUtils.isEmpty(binding.flmin.getText().toString().trim()) && TextUtils.isEmpty(binding.flmax.getText().toString().trim())) {
                binding.vfl.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        String flMin = binding.flmin.getText().toString().trim();
        String flMax = binding.flmax.getText().toString().trim();
        // Same rules as the floor range: both values must be at least 1 when both are given, and
        // one side alone is stored unchecked.
        ClientSource.AgeRange fl = new ClientSource.AgeRange();
        if (!TextUtils.isEmpty(flMin) && !TextUtils.isEmpty(flMax)) {
            if (Integer.parseInt(flMin) <= 0 || Integer.parseInt(flMax) <= 0) {
                AlertToast("房龄最小值必须大于0");
                return false;
            }
            if (Integer.parseInt(flMin) > Integer.parseInt(flMax)) {
                AlertToast("房龄最小值不能大于最大值");
                return false;
            } else {
                fl.f = flMin;
                fl.t = flMax;
            }

        } else if (!TextUtils.isEmpty(flMin) && TextUtils.isEmpty(flMax)) {
            fl.f = flMin;
        } else if (TextUtils.isEmpty(flMin) && !TextUtils.isEmpty(flMax)) {
            fl.t = flMax;
        }
        mClientSource.ageRange = fl;

        String priceMin = binding.pricemin.getText().toString().trim();
        String priceMax = binding.pricemax.getText().toString().trim();
        // Only one of the two price ranges keeps values. The purchase branch fills priceRange and
        // empties rentPriceRange, and the lease branch does the reverse, so switching type cannot
        // leave stale numbers in the other range.
        if ("求购".equals(type)) {
            if (requiredFields.contains("sale_price")) {
                if (TextUtils.isEmpty(binding.pricemin.getText().toString().trim()) && TextUtils.isEmpty(binding.pricemax.getText().toString().trim())) {
                    binding.vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
                if (Float.parseFloat(priceMin) > Float.parseFloat(priceMax)) {
                    AlertToast("价格最小值不能大于最大值");
                    binding.vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    return false;
                }
            }
            ClientSource.PriceRange price = new ClientSource.PriceRange();
            ClientSource.RentPriceRange rentPrice = new ClientSource.RentPriceRange();
            price.f = priceMin;
            price.t = priceMax;
            mClientSource.priceRange = price;
            rentPrice.f = null;
            rentPrice.t = null;
            mClientSource.rentPriceRange = rentPrice;

            // Down payment and monthly payment are read only for the purchase type. The lease
            // branch leaves whatever the record already held.
            mClientSource.down_pay = binding.qwsf.getText().toString().trim();
            mClientSource.month_pay = binding.qwyg.getText().toString().trim();

            if (requiredFields.contains("pay_way")) {
                if (mClientSource.pay_way == null || mClientSource.pay_way.size() == 0) {
                    binding.txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
        } else {
            if (requiredFields.contains("lease_price")) {
                if (TextUtils.isEmpty(binding.pricemin.getText().toString().trim()) && TextUtils.isEmpty(binding.pricemax.getText().toString().trim())) {
                    binding.vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (!TextUtils.isEmpty(priceMin) && !TextUtils.isEmpty(priceMax)) {
                if (Float.parseFloat(priceMin) > Float.parseFloat(priceMax)) {
                    AlertToast("价格最小值不能大于最大值");
                    binding.vprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    return false;
                }
            }
            ClientSource.RentPriceRange rentPrice = new ClientSource.RentPriceRange();
            ClientSource.PriceRange price = new ClientSource.PriceRange();
            rentPrice.f = priceMin;
            rentPrice.t = priceMax;
            mClientSource.rentPriceRange = rentPrice;
            price.f = null;
            price.t = null;
            mClientSource.priceRange = price;
            if (requiredFields.contains("lease_pay_way")) {
                if (mClientSource.lease_pay_way == null || mClientSource.lease_pay_way.size() == 0) {
                    binding.txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
        }
        if (requiredFields.contains("supporting")) {
            if (mClientSource.supporting == null || mClientSource.supporting.size() == 0) {
                binding.txtfjpt.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("decoration")) {
            if (mClientSource.decorationLevel == null || mClientSource.decorationLevel.size() == 0) {
                binding.txtzxqk.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("property_type")) {
            if (TextUtils.isEmpty(mClientSource.communityType)) {
                binding.txtwylx.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("building_type")) {
            if (mClientSource.archType == null || mClientSource.archType.size() == 0) {
                binding.txtjzlx.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        // Tags are rebuilt from the adapter on every run. They become an empty list when the tag
        // options never loaded (adapter null) or nothing is selected.
        if (mTagListAdapter != null && mTagListAdapter.getSelectedOptions() != null && mTagListAdapter.getSelectedOptions().size() > 0) {
            List<String> tags = mTagListAdapter.getSelectedOptions();
            mClientSource.custom_tags = new ArrayList<>();
            for (String tag : tags) {
                ClientSource.CustomTag temp = new ClientSource.CustomTag();
                temp.key = tag;
                temp.selected = true;
                mClientSource.custom_tags.add(temp);
            }
        } else {
            mClientSource.custom_tags = new ArrayList<>();
        }

        // Reached only when no range check failed, so one combined toast covers every missing
        // required field.
        if (num > 0) {
            AlertToast("请填写必填项");
            return false;
        }

        return true;
    }

    /**
     * Fetches communities for each committed business area in turn, one request after another. For
     * example businessId ["3","8"] requests 3, then 8 from inside the first response, then opens
     * one window over both lists. A failed request stops the chain and hides the progress dialog.
     */
    private void getCommunityList(final int index) {
        if (index == mClientSource.businessId.size()) {
            return;
        }
        // Only the first step resets the accumulated lists and shows progress, so later steps
        // append to them.
        if (index == 0) {
            mCommunities.clear();
            mTempCommunityResult.clear();
            showProgressDialog("正在获取小区列表");
        }
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommunityList(mClientSource.businessId.get(index), token, CommunityList.class, new OkHttpCallback<CommunityList>() {
            @Override
            public void onResponse(HttpResponse<CommunityList> response) {
                if (response.response.code() == 200) {
                    List<Community> communities = response.result.getCommunitylist();
                    mCommunities.addAll(communities);
                    for (Community community : communities) {
                        // Ids are stored as strings in the record, so each community id is
                        // converted before the lookup. Matches preselect the earlier choice in the
                        // popup.
                        if (mClientSource.communityId.contains(Integer.toString(community.getId()))) {
                            mTempCommunityResult.add(community);
                        }
                    }
                    if ((index + 1) == mClientSource.businessId.size()) {
                        hideProgressDialog();
                        showCommunityWindow(mCommunities);
                    } else {
                        getCommunityList(index+1);
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the community popup on first use and reuses it after that. Sure commits the temp
     * selection to communityId and the text field, and cancel only closes the window. The next
     * open rebuilds the temp list in getCommunityList, so cancelled edits are dropped.
     */
    private void showCommunityWindow(List data) {
        if (mCommunityWindow == null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mCommunityWindow != null && mCommunityWindow.isShowing()) {
                                mCommunityWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            String region = "";
                            List<String> ids = new LinkedList<String>();
                            // The row order follows the order in which items were ticked, so the
                            // joined titles and ids keep that order too.
                            for (Community q : mTempCommunityResult) {
                                region += q.getTitle() + " ";
                                ids.add(Integer.toString(q.getId()));
                            }
                            binding.qwxq.setText(region);
                            mClientSource.communityId = ids;
                            if (mCommunityWindow != null && mCommunityWindow.isShowing()) {
                                mCommunityWindow.dismiss();
                            }
                            break;
                    }
                }
            };
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            // Full width and half the screen height. The true flag makes the window focusable.
            mCommunityWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView title = (TextView) contentView.findViewById(R.id.txt_title);
            title.setText("小区");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            mCommunityWindow.setOnDismissListener(new poponDismissListener());
            mCommunityWindow.setAnimationStyle(R.style.dialogWindowAnim);
            // Setting a background lets touches outside the window close it, which also runs the
            // dismiss listener that restores the screen's brightness.
            mCommunityWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        ListView listView = (ListView) mCommunityWindow.getContentView().findViewById(R.id.list_region);
        // The adapter is created with the first data list. Later opens pass the new list to
        // setDataSource on the same adapter.
        if (mMultiCommunityAdapter == null) {
            mMultiCommunityAdapter = new MultiCommunityAdapter(mContext, data);
            listView.setAdapter(mMultiCommunityAdapter);
        } else {
            mMultiCommunityAdapter.setDataSource(data);
        }
        // Dims the activity to 0.6 alpha while the popup is open. poponDismissListener sets it
        // back to 1.
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mCommunityWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same chained loading as getCommunityList, run over the committed district ids, ending in the
     * business-area popup.
     */
    private void getBusinessList(final int index) {
        if (index == mClientSource.districtId.size()) {
            return;
        }
        if (index == 0) {
            mBusinesses.clear();
            mTempBusinessResult.clear();
            showProgressDialog("正在获取商圈列表");
        }
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getBusinessList(mClientSource.districtId.get(index), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() == 200) {
                    List<Business> businesslist = response.result.getBusinesslist();
                    mBusinesses.addAll(businesslist);
                    for (Business business : businesslist) {
                        // Preselects the business areas already committed in the record by
                        // comparing ids as strings.
                        if (mClientSource.businessId.contains(Integer.toString(business.getId()))) {
                            mTempBusinessResult.add(business);
                        }
                    }
                    if ((index + 1) == mClientSource.districtId.size()) {
                        hideProgressDialog();
                        showBusinessWindow(mBusinesses);
                    } else {
                        getBusinessList(index+1);
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showBusinessWindow(List data) {
        if (mBusinessWindow == null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mBusinessWindow != null && mBusinessWindow.isShowing()) {
                                mBusinessWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // Changing the business areas makes any community choice stale, so the
                            // committed communities, their text and the temp list are cleared
                            // before the new areas are stored.
                            mClientSource.communityId = null; //上级信息变化，置空communityid数据，小区商圈信息
                            mClientSource.community = null;
                            binding.qwxq.setText("");
                            mTempCommunityResult.clear();

                            String region = "";
                            List<String> ids = new LinkedList<String>();
                            for (Business q : mTempBusinessResult) {
                                region += q.getName() + " ";
                                ids.add(Integer.toString(q.getId()));
                            }
                            binding.qwsq.setText(region);
                            mClientSource.businessId = ids;
                            if (mBusinessWindow != null && mBusinessWindow.isShowing()) {
                                mBusinessWindow.dismiss();
                            }
                            break;
                    }
                }
            };
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            mBusinessWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView title = (TextView) contentView.findViewById(R.id.txt_title);
            title.setText("商圈");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            mBusinessWindow.setOnDismissListener(new poponDismissListener());
            mBusinessWindow.setAnimationStyle(R.style.dialogWindowAnim);
            mBusinessWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        ListView listView = (ListView) mBusinessWindow.getContentView().findViewById(R.id.list_region);
        if (mMultiBusinessAdapter == null) {
            mMultiBusinessAdapter = new MultiBusinessAdapter(mContext, data);
            listView.setAdapter(mMultiBusinessAdapter);
        } else {
            mMultiBusinessAdapter.setDataSource(data);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mBusinessWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Requests the districts of the stored city, defaulting to 159. The result is cached in
     * mDistricts before the window opens, so the window's loop over mDistricts has data.
     */
    private void getDistrictList() {
        showProgressDialog("正在获取区域列表");
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getDistrictList(PreferenceUtils.readIntConfig("cityid", mContext, 159) + "", token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();
                    showDistrictWindow(response.result.getDistrictList());
                } else {
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Also closes the shared loading dialog as well as this screen's progress dialog.
                LoadingDialog.dismissLoadingDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * On each open the temp selection is rebuilt from the committed districtId, so edits made
     * before a cancel are dropped. The loop reads the cached mDistricts rather than the data
     * argument.
     */
    private void showDistrictWindow(List data) {
        if (mDistrictWindow == null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_cancel:
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // A new district choice clears every business-area and community
                            // field, both in the record and on screen, because those lists are
                            // loaded per district.
                            mClientSource.businessId = null; //上级信息变化，置空businessid数据，下级businessid小区信息
                            mClientSource.communityId = null;
                            mClientSource.business = null;
                            mClientSource.community = null;
                            binding.qwsq.setText("");
                            binding.qwxq.setText("");
                            mTempBusinessResult.clear();
                            mTempCommunityResult.clear();

                            String region = "";
                            List<String> ids = new ArrayList<String>();
                            for (District q : mTempDistrictResult) {
                                region += q.getName() + " ";
                                ids.add(Integer.toString(q.getId()));
                            }
                            binding.qwqy.setText(region);
                            mClientSource.districtId = ids;
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                    }
                }
            };
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            mDistrictWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView txt_sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            TextView title = (TextView) contentView.findViewById(R.id.txt_title);
            title.setText("区域");
            txt_sure.setOnClickListener(listener);
            txt_cancel.setOnClickListener(listener);
            mDistrictWindow.setOnDismissListener(new poponDismissListener());
            mDistrictWindow.setAnimationStyle(R.style.dialogWindowAnim);
            mDistrictWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Rebuilt before the adapter is refreshed, so the rows show their check marks from this
        // list.
        mTempDistrictResult.clear();
        for (District district : mDistricts) {
            if (mClientSource.districtId.contains(Integer.toString(district.getId()))) {
                mTempDistrictResult.add(district);
            }
        }

        ListView listView = (ListView) mDistrictWindow.getContentView().findViewById(R.id.list_region);
        if (mMultiDistrictAdapter == null) {
            mMultiDistrictAdapter = new MultiDistrictAdapter(mContext, data);
            listView.setAdapter(mMultiDistrictAdapter);
        } else {
            mMultiDistrictAdapter.setDataSource(data);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mDistrictWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void getOptionsData() {
        // The callback fills every option grid from the server options and caches them in
        // preferences. The request is only sent when mCommonOptions is still null, and the result
        // is written to mCommonOptions.
        OkHttpCallback callback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response == null || response.result == null) {
                    return;
                }
                CommonOptions commonOptions = response.result;
                mCommonOptions = commonOptions;
                PreferenceUtils.writeObjectConfig("common_option", commonOptions, mContext);
                // The type chooses the payment label, the option source, the price label and unit,
                // and whether the down-payment row is shown.
                if ("求购".equals(type)) {
                    binding.txtfkfs.setText("付款方式");
                    // Lists longer than 8 are shortened to their first 7 entries plus a "更多" cell.
                    // For example 9 options give 8 cells, while exactly 8 options are all shown.
                    if (mCommonOptions.options.payWay.size() > 8) {
                        List<String> optionGrid = new ArrayList<String>();
                        optionGrid.addAll(mCommonOptions.options.payWay.subList(0, 7));
                        optionGrid.add("更多");
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, optionGrid);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                    } else {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.payWay);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                    }
                    binding.txtprice.setText("期望售价");
                    binding.priceunit.setText("万");
                    binding.sfline.setVisibility(View.VISIBLE);
                } else {
                    binding.txtfkfs.setText("付租方式");
                    if (mCommonOptions.options.leasePayWay.size() > 8) {
                        List<String> optionGrid = new ArrayList<String>();
                        optionGrid.addAll(mCommonOptions.options.leasePayWay.subList(0, 7));
                        optionGrid.add("更多");
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, optionGrid);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                    } else {
                        mFkfsListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.leasePayWay);
                        binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                    }
                    binding.txtprice.setText("期望租金");
                    binding.priceunit.setText("元/月");
                    binding.sfline.setVisibility(View.GONE);
                }

                if (mCommonOptions.options.supporting.size() > 8) {
                    List<String> optionGrid = new ArrayList<String>();
                    optionGrid.addAll(mCommonOptions.options.supporting.subList(0, 7));
                    optionGrid.add("更多");
                    mFjptListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, optionGrid);
                    binding.fjptgrid.setAdapter(mFjptListAdapter);
                } else {
                    mFjptListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.supporting);
                    binding.fjptgrid.setAdapter(mFjptListAdapter);
                }
                if (mCommonOptions.options.decorationLevel.size() > 8) {
                    List<String> optionGrid = new ArrayList<String>();
                    optionGrid.addAll(mCommonOptions.options.decorationLevel.subList(0, 7));
                    optionGrid.add("更多");
                    mZxqkListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, optionGrid);
                    binding.zxqkgrid.setAdapter(mZxqkListAdapter);
                } else {
                    mZxqkListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.decorationLevel);
                    binding.zxqkgrid.setAdapter(mZxqkListAdapter);
                }
                // Property types are always shown in full, with no "更多" cell.
                mWylxListAdapter = new OptionSingleListAdapter2(ClientAddDetailActivity.this, mCommonOptions.options.communityType);
                binding.wylxgrid.setAdapter(mWylxListAdapter);
                if (mCommonOptions.options.archType.size() > 8) {
                    List<String> optionGrid = new ArrayList<String>();
                    optionGrid.addAll(mCommonOptions.options.archType.subList(0, 7));
                    optionGrid.add("更多");
                    mJzlxListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, optionGrid);
                    binding.jzlxgrid.setAdapter(mJzlxListAdapter);
                } else {
                    mJzlxListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, mCommonOptions.options.archType);
                    binding.jzlxgrid.setAdapter(mJzlxListAdapter);
                }
                // The tag adapter is created only when tags are present. Otherwise it stays null,
                // which checkinput treats as no tags.
                if (mCommonOptions.options.custom_tags != null) {
                    List<String> tags = new ArrayList<>();
                    for (CommonOptions.KeyType keyType : mCommonOptions.options.custom_tags) {
                        tags.add(keyType.key);
                    }
                    mTagListAdapter = new OptionMultiListAdapter1(ClientAddDetailActivity.this, tags);
                    binding.bqgrid.setAdapter(mTagListAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failure shows a toast only when its message equals this exact string.
                // Otherwise the grids just stay empty.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        AlertToast(e.getMessage());
                    }
                }
            }
        };
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            mCommonRequest.getCommonOptions(token, CommonOptions.class, callback);
        }
    }

    private void getRequireOptions() {
        // Collects every key the server marks true into requiredFields, without duplicates, and
        // then refreshes the markers. The validation rules take effect from this point on.
        mCommonRequest.getRequiredOptions(RequireOptions.class, new OkHttpCallback<RequireOptions>() {
            @Override
            public void onResponse(HttpResponse<RequireOptions> response) {
                if (response.response.code() == 200
                        && response != null
                        && response.result != null
                        && response.result.client != null) {
                    for (RequireOptions.ClientBean bean : response.result.client) {
                        if (bean.value) {
                            if (!requiredFields.contains(bean.key)) {
                                requiredFields.add(bean.key);
                            }
                        }
                    }
                    initXing();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure an empty toast text is passed unless the message equals the known
                // string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "");
            }
        });
    }

    /**
     * Shows or hides each ...Xing view according to whether its key is in requiredFields. For the
     * price and payment markers the key depends on type, matching the keys that checkinput checks.
     */
    private void initXing() {
        if (requiredFields.contains("district")) {  //区域
            binding.qwqyXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwqyXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("area")) {   //面积
            binding.qwmjXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwmjXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("house_num")) {   //室
            binding.qwssXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwssXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("hall")) {   //厅
            binding.qwtsXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwtsXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("toilet")) {   //卫
            binding.qwwsXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwwsXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("direction")) {   //朝向
            binding.qwcxXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwcxXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("floor")) {   //楼层
            binding.qwlcXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwlcXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("house_age")) {   //房龄
            binding.qwflXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwflXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("floor")) {   //期望楼层
            binding.qwlcXing.setVisibility(View.VISIBLE);
        } else {
            binding.qwlcXing.setVisibility(View.GONE);
        }

        // The same two marker views serve both types. Only the key being checked changes,
        // sale_price and pay_way versus lease_price and lease_pay_way.
        if ("求购".equals(type)) {
            if (requiredFields.contains("sale_price")) {   //买房的期望售价
                binding.qwsjXing.setVisibility(View.VISIBLE);
            } else {
                binding.qwsjXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("pay_way")) {   //买房的付款方式
                binding.fkfsXing.setVisibility(View.VISIBLE);
            } else {
                binding.fkfsXing.setVisibility(View.GONE);
            }
        } else {
            if (requiredFields.contains("lease_price")) {   //租房的期望租金
                binding.qwsjXing.setVisibility(View.VISIBLE);
            } else {
                binding.qwsjXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("lease_pay_way")) {   //租房的付租方式
                binding.fkfsXing.setVisibility(View.VISIBLE);
            } else {
                binding.fkfsXing.setVisibility(View.GONE);
            }
        }

        if (requiredFields.contains("supporting")) {   //房间配套
            binding.fjptXing.setVisibility(View.VISIBLE);
        } else {
            binding.fjptXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("decoration")) {   //装修情况
            binding.zxqkXing.setVisibility(View.VISIBLE);
        } else {
            binding.zxqkXing.setVisibility(View.GONE);
        }
        if (requiredFields.contains("property_type")) {   //物业性质
            binding.wylxXing.setVisibility(View.VISIBLE);
        } else {
            binding.wylxXing.setVisibility(View.GONE);
        }

        if (requiredFields.contains("building_type")) {   //房屋结构
            binding.jzlxXing.setVisibility(View.VISIBLE);
        } else {
            binding.jzlxXing.setVisibility(View.GONE);
        }

    }

    /**
     * Multi-select list for districts. Each tap adds the district to mTempDistrictResult or
     * removes it, and the row is restyled at once.
     */
    private class MultiDistrictAdapter extends BaseListAdapter<District> {

        public MultiDistrictAdapter(Context ctx, List<District> data) {
            super(ctx, data);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, final View view, ViewGroup viewGroup) {
            LogUtil.i("getView", "position=" + position);
            final TextView tView;
            // A recycled row is reused as a TextView. A new row gets full width, 10dp padding,
            // centered 18sp text and the default colour.
            if (view == null) {
                tView = new TextView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT);
                tView.setLayoutParams(lp);
                int padding = DisplayUtil.dip2px(mContext, 10);
                tView.setPadding(padding, padding, padding, padding);
                tView.setGravity(Gravity.CENTER);
                tView.setTextSize(18);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            } else {
                tView = (TextView) view;
            }
            final District district = mDatas.get(position);
            final String id = Integer.toString(district.getId());
            tView.setText(district.getName());
            // The lookup works because mTempDistrictResult is filled from the same cached
            // mDistricts instances that this list shows.
            if (mTempDistrictResult.contains(district)) {
                tView.setCompoundDrawables(null, null, checkedDrawable, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                tView.setCompoundDrawables(null, null, null, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            // The listener is set again on each bind, so a recycled row toggles the district it
            // shows now and not the one it showed before.
            tView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempDistrictResult.contains(district)) {
                        tView.setCompoundDrawables(null, null, null, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempDistrictResult.remove(district);
                    } else {
                        tView.setCompoundDrawables(null, null, checkedDrawable, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempDistrictResult.add(district);
                    }

                }
            });


            return tView;
        }
    }

    /**
     * Multi-select list for business areas. Its rows match the temp list because both are filled
     * from the same response objects in getBusinessList.
     */
    private class MultiBusinessAdapter extends BaseListAdapter<Business> {

        public MultiBusinessAdapter(Context ctx, List<Business> data) {
            super(ctx, data);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, final View view, ViewGroup viewGroup) {
            final TextView tView;
            if (view == null) {
                tView = new TextView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT);
                tView.setLayoutParams(lp);
                int padding = DisplayUtil.dip2px(mContext, 10);
                tView.setPadding(padding, padding, padding, padding);
                tView.setGravity(Gravity.CENTER);
                tView.setTextSize(18);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            } else {
                tView = (TextView) view;
            }
            final Business business = mDatas.get(position);
            tView.setText(business.getName());
            if (mTempBusinessResult.contains(business)) {
                tView.setCompoundDrawables(null, null, checkedDrawable, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                tView.setCompoundDrawables(null, null, null, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            tView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap adds the business area to mTempBusinessResult or removes it.
                    // mClientSource changes only when sure is pressed.
                    if (mTempBusinessResult.contains(business)) {
                        tView.setCompoundDrawables(null, null, null, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempBusinessResult.remove(business);
                    } else {
                        tView.setCompoundDrawables(null, null, checkedDrawable, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempBusinessResult.add(business);
                    }

                }
            });


            return tView;
        }
    }

    /**
     * Multi-select list for communities. It works the same way as the business-area adapter, on
     * mTempCommunityResult.
     */
    private class MultiCommunityAdapter extends BaseListAdapter<Community> {

        public MultiCommunityAdapter(Context ctx, List<Community> data) {
            super(ctx, data);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, final View view, ViewGroup viewGroup) {
            final TextView tView;
            if (view == null) {
                tView = new TextView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, GridView.LayoutParams.WRAP_CONTENT);
                tView.setLayoutParams(lp);
                int padding = DisplayUtil.dip2px(mContext, 10);
                tView.setPadding(padding, padding, padding, padding);
                tView.setGravity(Gravity.CENTER);
                tView.setTextSize(18);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            } else {
                tView = (TextView) view;
            }
            final Community community = mDatas.get(position);
            tView.setText(community.getTitle());
            if (mTempCommunityResult.contains(community)) {
                tView.setCompoundDrawables(null, null, checkedDrawable, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                tView.setCompoundDrawables(null, null, null, null);
                tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            tView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap adds the community to mTempCommunityResult or removes it.
                    // mClientSource changes only when sure is pressed.
                    if (mTempCommunityResult.contains(community)) {
                        tView.setCompoundDrawables(null, null, null, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempCommunityResult.remove(community);
                    } else {
                        tView.setCompoundDrawables(null, null, checkedDrawable, null);
                        tView.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                        mTempCommunityResult.add(community);
                    }

                }
            });


            return tView;
        }
    }

    /**
     * Shared by all three popups. Each dismissal, whether by sure, cancel or an outside touch,
     * restores the screen alpha that the show methods lowered to 0.6.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1f);
        }
    }

}
