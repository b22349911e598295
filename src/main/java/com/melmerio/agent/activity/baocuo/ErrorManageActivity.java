/*
 * Shows a paged, pull-to-refresh list of error reports under a drop-down filter menu with four
 * panels: status, sort order, a multi-select scope list and a "more" form. The first refresh loads
 * the filter choices from the report settings endpoint, then fetches page 1. Every later refresh
 * or load-more sends the shared mSearchParam. Filter controls write into mSearchParam: status and
 * sort apply at once, the "more" form applies on confirm, and the multi-select list applies on
 * submit. Tapping a row opens ErrorDetailActivity, and a result code of 1 from it reloads the
 * list.
 */
package com.melmerio.agent.activity.baocuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.databinding.ActivityErrorManageBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ErrorManageParam;
import com.melmerio.agent.entity.ErrorManageSetting;
import com.melmerio.agent.entity.GetErrorManageListResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.ReportErrorMessageRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own click and list-item listener, so onClick and onItemClick dispatch on
 * view ids from the filter panels; a new control needs its id added to the matching switch.
 */
public class ErrorManageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * One wheel dialog serves the number-type, error-type and error-child-type pickers; the view
     * passed to setOptionData comes back in onSelect and tells them apart.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    private PtrFrameLayout ptr_header;
    private ErrorListAdapter errorListAdapter;
    private RecyclerView recyclelist;
    private ActivityErrorManageBinding binding;
    /**
     * Header order must match the order views are added to popupViews in initFilterMenu: status
     * list, sort list, multi-select list, "more" form.
     */
    private String[] mFilterHeader = {"处理状态", "排序方式", "处理范围", "更多"};
    /**
     * Single mutable filter state: every filter control writes here and getErrorManageList sends
     * it with each page request, so a change shows only on the next fetch.
     */
    private ErrorManageParam mSearchParam = new ErrorManageParam();
    private TimeFilterStatusAdapter statusFilterAdapter, typeFilterAdapter;
    private ObjectSingleListAdapter orgTypeAdapter;
    /**
     * Sort choices; seeded once in initOptions with the aliases "desc" and "asc".
     */
    private List<BaseObject> typeList = new ArrayList<>();
    /**
     * Status choices, filled by getOptions from the "status" settings entry.
     */
    private List<BaseObject> statusList = new ArrayList<>();
    private List<BaseObject> orgTypeList = new ArrayList<>();
    private List<BaseObject> numTypeList = new ArrayList<>();
    private List<BaseObject> errorTypeList = new ArrayList<>();
    /**
     * Child types per relation title, filled in getOptions under the same titles ("房源", "客源") that
     * onClick looks up.
     */
    private Map<String, List<BaseObject>> errorChildTypeList = new HashMap<>();
    private GetErrorManageListResult errorListResult;
    /**
     * Next page to request: reset to 1 on refresh and advanced after each successful page, so
     * load-more asks for the following page.
     */
    private int currentPage = 1;
    private ListView chuliFanweiListView, mStatusListView, mTypeListView;
    /**
     * Request codes that onActivityResult uses to tell the org picker, agent picker and detail
     * screen apart.
     */
    private static final int RESULT_FOR_ORG = 1, RESULT_FOR_AGENT = 2, DETAIL = 3;
    private UserInfo userInfo;
    private OrgPermission.ReportErrorMessagePermission reportErrorMessagePermission;
    /**
     * Backing list for mSaleTypeAdapter; getOptions clears and refills it when the "cross_org"
     * settings entry arrives.
     */
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private TextView mSaleSubmit;
    private ObjectMutiListAdapter mSaleTypeAdapter;
    /**
     * orgIdForAgent is the org scope handed to the agent picker; defaultOrgId holds the org ids
     * granted by the permission response.
     */
    private List<String> orgIdForAgent = new ArrayList<>(), defaultOrgId = new ArrayList<>();
    private ReportErrorMessageRequest reportErrorMessageRequest;
    public ImageView back;
    public TextView title;
    /**
     * True until a settings or permission call succeeds; onRefreshBegin uses it to pick between
     * loading options and reloading page 1.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding so that binding.filterMenu can later receive
        // the panels and list content.
        binding = ActivityErrorManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        // Order matters: initFilterMenu finds the panel list views and creates the list adapter,
        // and initOptions then attaches adapters to those views.
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("报错管理");
        }
        initSearchParam();
        initFilterMenu();
        initOptions();
        // The request object must exist before the first refresh, which onWindowFocusChanged
        // starts.
        reportErrorMessageRequest = new ReportErrorMessageRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // Stored user info is read here; GetOrgPermission uses its name and id to prefill the
        // agent filter.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Relies on init having run, because every view and adapter wired below is created there.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // These views belong to the "more" panel and are taken from the panel inflated in
        // initFilterMenu, not from the activity layout.
        mNumType.setOnClickListener(this);
        errorType.setOnClickListener(this);
        errorChildType.setOnClickListener(this);
        mStartDateTxt.setOnClickListener(this);
        mEndDateTxt.setOnClickListener(this);
        mOrgTxt.setOnClickListener(this);
        mAgentTxt.setOnClickListener(this);
        mResetTxt.setOnClickListener(this);
        mConfirmTxt.setOnClickListener(this);
        mTypeListView.setOnItemClickListener(this);
        mStatusListView.setOnItemClickListener(this);
        orgType.setOnItemClickListener(this);
        errorListAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores rapid repeat taps so that one row does not open the detail screen twice.
                if (BtnDoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                int id = errorListAdapter.getData().get(position).id;
                // Chooses the detail screen's "index" extra from the row type: "实勘报错" gives "2"
                // (plus surveyid when the row has one), "委托报错" gives "1", "修改钥匙信息" gives "3", and
                // any other type sends only the id.
                if (TextUtils.equals(errorListAdapter.getData().get(position).type, "实勘报错")) {
                    if (TextUtils.isEmpty(errorListAdapter.getData().get(position).survey_id)) {
                        startActivityForResult(new Intent(mContext, ErrorDetailActivity.class).putExtra("id", id), DETAIL);
                    } else {
                        // survey_id is a string on the row and is parsed to an int for the
                        // "surveyid" extra.
                        startActivityForResult(new Intent(mContext, ErrorDetailActivity.class).putExtra("id", id).putExtra("surveyid", Integer.parseInt(errorListAdapter.getData().get(position).survey_id)).putExtra("index", "2"), DETAIL);

                    }
                } else if (TextUtils.equals(errorListAdapter.getData().get(position).type, "委托报错")) {
                    startActivityForResult(new Intent(mContext, ErrorDetailActivity.class).putExtra("id", id).putExtra("index", "1"), DETAIL);
                } else if (TextUtils.equals(errorListAdapter.getData().get(position).type, "修改钥匙信息")) {
                    startActivityForResult(new Intent(mContext, ErrorDetailActivity.class).putExtra("id", id).putExtra("index", "3"), DETAIL);
                } else {
                    startActivityForResult(new Intent(mContext, ErrorDetailActivity.class).putExtra("id", id), DETAIL);
                }
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> options, View v, int currentPosition) {
                // An empty selection changes nothing; otherwise the first option's name is shown
                // on the tapped view and its alias is stored.
                if (options.size() != 0) {
                    if (v instanceof TextView) {
                        ((TextView) v).setText(options.get(0).name);
                    }
                    switch (v.getId()) {
                        case R.id.error_type:
                            // A new relation type clears the child type, because the child choices
                            // depend on it.
                            mSearchParam.relation_type = options.get(0).alias;
                            mSearchParam.type = null;
                            errorChildType.setText(null);
                            break;
                        case R.id.error_child_type:
                            mSearchParam.type = options.get(0).alias;
                            break;
                        case R.id.num_type:
                            mSearchParam.uuid_type = options.get(0).alias;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Each edit stores the trimmed text as the uuid filter; it is sent on the next fetch.
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing " 123 " stores "123".
                mSearchParam.uuid = s.toString().trim();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_type:
                showSelectorDialog("报错类型", errorTypeList, v);
                break;
            case R.id.error_child_type:
                // With no relation type, a toast is shown and neither branch below matches, so no
                // dialog opens.
                if (TextUtils.isEmpty(mSearchParam.relation_type)) {
                    AlertToast("请选择前面的报错类型");
                }
                // The alias "sources" maps to the "房源" child list and "clients" to the "客源" list,
                // matching the aliases set in getOptions.
                if (TextUtils.equals(mSearchParam.relation_type, "sources")) {
                    showSelectorDialog("报错类型", errorChildTypeList.get("房源"), v);
                } else if (TextUtils.equals(mSearchParam.relation_type, "clients")) {
                    showSelectorDialog("报错类型", errorChildTypeList.get("客源"), v);
                }
                break;
            case R.id.num_type:
                showSelectorDialog("编号类型", numTypeList, v);
                break;
            case R.id.txt_date_start:
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.org:
                Intent orgIntent = new Intent(this, DepartmentActivity.class);
                startActivityForResult(orgIntent, RESULT_FOR_ORG);
                break;
            case R.id.agent:
                Intent agentIntent = new Intent(this, DepartmentAgentActivity.class);
                // The extra needs an ArrayList while orgIdForAgent is declared as a List, so its
                // ids are copied into one.
                ArrayList<String> stringArrayListExtra = new ArrayList<>();
                stringArrayListExtra.addAll(orgIdForAgent);
                agentIntent.putStringArrayListExtra("org_id", stringArrayListExtra);
                startActivityForResult(agentIntent, RESULT_FOR_AGENT);
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            case R.id.txt_confirm:
                // Closing the menu and starting an auto-refresh resets to page 1 with the "more"
                // form's current filters.
                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            case R.id.submit:
                // Submitting with nothing selected does nothing and leaves the menu open.
                if (mSaleTypeAdapter != null && mSaleTypeAdapter.getSelectedName().size() > 0) {
                    // A selection that holds "不限" clears the scope filter; otherwise the selected
                    // names are sent as cross_org_name.
                    if (mSaleTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.cross_org_name = null;
                    } else {
                        mSearchParam.cross_org_name = mSaleTypeAdapter.getSelectedName();
                    }
                    binding.filterMenu.closeMenu();
                    ptr_header.autoRefresh();
                }
                break;
        }
    }

    /**
     * Clears the "more" form's fields, including both dates, and returns the org scope to its
     * first entry. Status, sort and the multi-select scope are kept. No fetch is started; the user
     * must confirm.
     */
    private void resetSearch() {
        mNumType.setText(null);
        mSearchParam.uuid_type = null;
        mNumber.setText(null);
        mSearchParam.uuid = null;
        errorType.setText(null);
        mSearchParam.relation_type = null;
        errorChildType.setText(null);
        mSearchParam.type = null;
        mStartDateTxt.setText(null);
        mEndDateTxt.setText(null);
        mSearchParam.start_date = null;
        mSearchParam.end_date = null;
        // Moves the selection back to the first scope entry, and member takes that entry's alias
        // when one is selected.
        orgTypeAdapter.updateStatusUI(0);
        if (orgTypeAdapter.getSelectedObject() != null) {
            mSearchParam.member = orgTypeAdapter.getSelectedObject().alias;
        }
        mOrgTxt.setText(null);
        mAgentTxt.setText(null);
        mSearchParam.org_ids = null;
        mSearchParam.agent_id = null;
        AlertToast("重置成功");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // The scope choice is stored only; it is sent when the form is confirmed.
            case R.id.org_type:
                orgTypeAdapter.updateStatusUI(position);
                mSearchParam.member = orgTypeAdapter.getDataSource().get(position).alias;
                break;
            // Sort and status choices close the menu and refresh at once.
            case R.id.type_list:
                typeFilterAdapter.updateUI(position);
                mSearchParam.error_sort = typeFilterAdapter.getDataSource().get(position).alias;
                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            case R.id.status_list:
                statusFilterAdapter.updateUI(position);
                mSearchParam.status = statusFilterAdapter.getDataSource().get(position).alias;
                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            case R.id.bargaintypeList:
                // Only toggles the selection; the submit button applies it.
                mSaleTypeAdapter.updateUI(position);
                break;
        }
    }

    private void initFilterMenu() {
        // The list content, with its pull-to-refresh frame, is inflated separately and passed to
        // the drop-down menu as its main content.
        View contentView = getLayoutInflater().inflate(R.layout.recycle_content_layout1, null);
        ptr_header = contentView.findViewById(R.id.ptr_header);
        recyclelist = contentView.findViewById(R.id.recyclelist);
        initPtrheader();
        initRecycleView();

        //filter_status，处理状态
        View viewStatus = getLayoutInflater().inflate(R.layout.filter_status, null);
        mStatusListView = viewStatus.findViewById(R.id.status_list);
        //filter_type,排序
        View viewType = getLayoutInflater().inflate(R.layout.filter_type, null);
        mTypeListView = viewType.findViewById(R.id.type_list);
        View viewMore = getLayoutInflater().inflate(R.layout.filter_more_more, null);
        View viewfenwei = LayoutInflater.from(this).inflate(R.layout.bargaintype_layout, null);
        chuliFanweiListView = viewfenwei.findViewById(R.id.bargaintypeList);
        mSaleSubmit = viewfenwei.findViewById(R.id.submit);
        // The multi-select panel's listeners are set here rather than in registerEvents, using the
        // activity as the handler.
        chuliFanweiListView.setOnItemClickListener(this);
        mSaleSubmit.setOnClickListener(this);
        mNumType = viewMore.findViewById(R.id.num_type);
        mNumber = viewMore.findViewById(R.id.number);
        errorType = viewMore.findViewById(R.id.error_type);
        errorChildType = viewMore.findViewById(R.id.error_child_type);
        mStartDateTxt = viewMore.findViewById(R.id.txt_date_start);
        mEndDateTxt = viewMore.findViewById(R.id.txt_date_end);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 设置date为本月的第一天
        Calendar date = Calendar.getInstance();
        // Adding zero months changes nothing; setting the day to 1 moves the calendar to the first
        // day of the current month.
        date.add(Calendar.MONTH, 0);
        date.set(Calendar.DATE, 1);
        String firstDate = sdf.format(date.getTime());
        // The default range runs from the first of this month to today, and is shown in both the
        // date fields and mSearchParam.
        mSearchParam.start_date = firstDate;
        mStartDateTxt.setText(firstDate);
        String date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mSearchParam.end_date = date2;
        mEndDateTxt.setText(date2);


        orgType = viewMore.findViewById(R.id.org_type);
        mOrgTxt = viewMore.findViewById(R.id.org);
        mAgentTxt = viewMore.findViewById(R.id.agent);
        space = viewMore.findViewById(R.id.space);
        layout_department = viewMore.findViewById(R.id.layout_department);
        mResetTxt = viewMore.findViewById(R.id.txt_reset);
        mConfirmTxt = viewMore.findViewById(R.id.txt_confirm);


        List<View> popupViews = new ArrayList<>();
        popupViews.add(viewStatus);
        popupViews.add(viewType);
        popupViews.add(viewfenwei);
        popupViews.add(viewMore);
        // Each header is paired with the popup view at the same index.
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, contentView);
    }

    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(mContext);
        // The header stays visible while loading, and each refresh shows for at least one second
        // before closing over half a second.
        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(header);
        ptr_header.addPtrUIHandler(header);
        ptr_header.disableWhenHorizontalMove(true);
        ptr_header.setLoadingMinTime(1000);
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frameLayout) {
                // The work is posted to run on a later pass of the main loop rather than inside
                // the refresh-begin callback.
                ptr_header.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Until the settings load succeeds, each refresh retries getOptions, which
                        // fetches page 1 itself; after that, a refresh just reloads page 1.
                        if (isFirst) {
                            getOptions();
                        } else {
                            currentPage = 1;
                            getErrorManageList(currentPage);
                        }
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclelist.setLayoutManager(layoutManager);
        recyclelist.setNestedScrollingEnabled(false);
        recyclelist.setItemAnimator(new MyMainItemAnimation());
        errorListAdapter = new ErrorListAdapter();
        errorListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(errorListAdapter);
        // Load-more requests currentPage, which after a successful page already points at the next
        // one.
        errorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getErrorManageList(currentPage);
            }
        });
    }

    /**
     * Runs twice: from init, it attaches adapters to the lists while they are still empty; after
     * getOptions fills the lists, it notifies the existing adapters.
     */
    private void initOptions() {
        if (statusFilterAdapter == null) {
            statusFilterAdapter = new TimeFilterStatusAdapter(mContext, statusList);
            mStatusListView.setAdapter(statusFilterAdapter);
        } else {
            statusFilterAdapter.notifyDataSetChanged();
        }
        // The sort choices are added only once, so the second call does not duplicate them.
        if (typeList.isEmpty()) {
            typeList.add(new BaseObject(0, "报错时间倒序", "desc"));
            typeList.add(new BaseObject(1, "报错时间正序", "asc"));
        }
        if (typeFilterAdapter == null) {
            typeFilterAdapter = new TimeFilterStatusAdapter(mContext, typeList);
            mTypeListView.setAdapter(typeFilterAdapter);
        } else {
            typeFilterAdapter.notifyDataSetChanged();
        }
        if (orgTypeAdapter == null) {
            orgTypeAdapter = new ObjectSingleListAdapter(mContext, orgTypeList);
            orgType.setAdapter(orgTypeAdapter);
        } else {
            orgTypeAdapter.notifyDataSetChanged();
        }
        // Selects the first scope entry and stores its alias as member; the null check covers the
        // case where no entry is selected.
        orgTypeAdapter.updateStatusUI(0);
        if (orgTypeAdapter.getSelectedObject() != null) {
            mSearchParam.member = orgTypeAdapter.getSelectedObject().alias;
        }
    }

    /**
     * Builds every filter choice list from the settings response, one entry per key, and then
     * loads page 1.
     */
    private void getOptions() {
        reportErrorMessageRequest.getReportErrorSetting(new OkHttpCallback<ErrorManageSetting>() {
            @Override
            public void onResponse(HttpResponse<ErrorManageSetting> response) throws IOException {
                // Only a 200 status with data counts as success; anything else ends the refresh
                // and leaves isFirst true, so the next pull retries.
                if (response.response.code() == 200 && response.result.data != null) {
                    isFirst = false;
                    for (ErrorManageSetting.Data data : response.result.data) {
                        if (TextUtils.equals("status", data.key)) {
                            // Status and number type get a leading "不限" entry with a null alias,
                            // so choosing it leaves that filter unset.
                            statusList.add(new BaseObject(0, "不限", null));
                            for (ErrorManageSetting.Data.Value value : data.value) {
                                // The "已处理" title is relabelled "已同意" before it is stored.
                                if (TextUtils.equals("已处理", value.title)) {
                                    value.title = "已同意";
                                }
                                // Each choice's alias is the first entry of its types list.
                                statusList.add(new BaseObject(0, value.title, value.types.get(0)));
                            }
                        }
                        // Preselects the "未处理" status when present, so the first list load is
                        // filtered to that status.
                        for (int i = 0; i < statusList.size(); i++) {
                            if (TextUtils.equals("未处理", statusList.get(i).name)) {
                                statusFilterAdapter.updateUI(i);
                                mSearchParam.status = statusFilterAdapter.getDataSource().get(i).alias;
                                break;
                            }
                        }
                        // Scope entries get no "不限" entry; initOptions preselects the first one.
                        if (TextUtils.equals("member", data.key)) {
                            for (ErrorManageSetting.Data.Value value : data.value) {
                                orgTypeList.add(new BaseObject(0, value.title, value.types.get(0)));
                            }
                        }
                        if (TextUtils.equals("uuid_type", data.key)) {
                            numTypeList.add(new BaseObject(0, "不限", null));
                            for (ErrorManageSetting.Data.Value value : data.value) {
                                numTypeList.add(new BaseObject(0, value.title, value.types.get(0)));
                            }
                        }
                        if (TextUtils.equals("relation_type", data.key)) {
                            errorTypeList.add(new BaseObject(0, "不限", null));
                            for (ErrorManageSetting.Data.Value value : data.value) {
                                // A title of "房源" gets the alias "sources" and any other title
                                // "clients"; its child list starts with "不限" and then lists each
                                // type with the same name and alias.
                                errorTypeList.add(new BaseObject(0, value.title, TextUtils.equals(value.title, "房源") ? "sources" : "clients"));
                                List<BaseObject> typeList = new ArrayList<>();
                                typeList.add(new BaseObject(0, "不限", null));
                                for (String type : value.types) {
                                    typeList.add(new BaseObject(0, type, type));
                                }
                                errorChildTypeList.put(value.title, typeList);
                            }
                        }
                        if (TextUtils.equals("cross_org", data.key)) {
                            mSaleTypelist.clear();
                            // A fresh multi-select adapter is attached each time this entry
                            // arrives, so earlier selections are dropped.
                            mSaleTypeAdapter = new ObjectMutiListAdapter(mContext, mSaleTypelist);
                            chuliFanweiListView.setAdapter(mSaleTypeAdapter);
                            // This "不限" entry keeps its name as its alias, and the submit handler
                            // checks for it by name.
                            mSaleTypelist.add(new BaseObject(0, "不限", "不限"));
                            if (data.value != null && data.value.size() > 0) {
                                for (String type : data.value.get(0).types) {
                                    mSaleTypelist.add(new BaseObject(0, type, type));
                                }
                            }
                        }
                    }
                    // Refreshes the adapters over the newly filled lists, then fetches page 1;
                    // that fetch ends the pull-to-refresh animation.
                    initOptions();
                    getErrorManageList(1);
                } else {
                    if (ptr_header != null) {
                        ptr_header.refreshComplete();
                    }
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                // Shows the exception's message only when it is the exact no-network text; any
                // other failure shows the generic network error.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private void showSelectorDialog(String title, List<? extends BaseObject> data, View attachView) {
        if (mSelectorDialog == null) {
            return;
        }
        // Each call replaces the dialog's title and options, and the attach view is stored for the
        // onSelect callback.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, attachView);
    }

    TimePickerDialog mDateDialog;

    private void showTimePicker(final View view) {

        // 设定一个最小的时间
        Calendar startCalendar = Calendar.getInstance();
        // Selectable range is ten years either side of now; the wheels show year, month and day
        // and start at the current time.
        startCalendar.add(Calendar.YEAR, -10);// d当前日期-10年

        // 设定一个最大时间
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, 10);// d当前日期+10年

        // 创建一个TimePicker对象
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String date = "";
                        // The picked day is formatted as yyyy-MM-dd and stored as the start or end
                        // date by view id, and then shown on the tapped field.
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                date = sdf.format(new Date(millseconds));
                                mSearchParam.start_date = date;
                                break;
                            case R.id.txt_date_end:
                                date = sdf.format(new Date(millseconds));
                                mSearchParam.end_date = date;
                                break;
                            default:
                                break;
                        }
                        ((TextView) view).setText(date);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("报错时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startCalendar.getTimeInMillis())
                .setMaxMillseconds(maxCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        // 调用这个方法显示TimePicker对象
        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Applies the report-list permissions to the org and agent filters and then reloads page 1
     * with the default scope.
     */
    private void GetOrgPermission() {
        new SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.report_error_message_permission != null) {
                    isFirst = false;
                    reportErrorMessagePermission = response.result.orgPermission.report_error_message_permission;
                    // The org field and its spacer show only with view_department, and the agent
                    // field only with view_agent; when both are hidden, the whole department row
                    // is hidden.
                    mOrgTxt.setVisibility(reportErrorMessagePermission.list.view_department ? View.VISIBLE : View.GONE);
                    space.setVisibility(reportErrorMessagePermission.list.view_department ? View.VISIBLE : View.GONE);
                    mAgentTxt.setVisibility(reportErrorMessagePermission.list.view_agent ? View.VISIBLE : View.GONE);
                    if (mOrgTxt.getVisibility() == View.GONE && mAgentTxt.getVisibility() == View.GONE) {
                        layout_department.setVisibility(View.GONE);
                    }
                    // The fields stay visible but accept taps only with the matching select
                    // permission.
                    mOrgTxt.setClickable(reportErrorMessagePermission.list.select_department);
                    mAgentTxt.setClickable(reportErrorMessagePermission.list.select_agent);
                    // Prefills the user's org and, when if_agent is set, the user's own name; the
                    // org ids become both the agent picker scope and the default org filter.
                    if (reportErrorMessagePermission.list.view_org != null) {
                        mOrgTxt.setText(reportErrorMessagePermission.list.view_org.org_name);
                        mAgentTxt.setText(reportErrorMessagePermission.list.view_org.if_agent ? userInfo.getName() : null);
                        orgIdForAgent = reportErrorMessagePermission.list.view_org.org_ids;
                        defaultOrgId = reportErrorMessagePermission.list.view_org.org_ids;
                    }
                    // An agent-level user is filtered by their own id; otherwise the list is
                    // filtered by the default org ids.
                    if (reportErrorMessagePermission.list.agent_position) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                    } else {
                        mSearchParam.org_ids = defaultOrgId;
                    }
                    currentPage = 1;
                    getErrorManageList(currentPage);
                }
            }

            // A failed permission call leaves the filters as they are.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Loads one page with the current mSearchParam. Page 1 replaces the list and any other page
     * appends, and the load-more footer state follows the page size.
     */
    private void getErrorManageList(int page) {
        reportErrorMessageRequest.getReportErrorMessageList(page, mSearchParam, new OkHttpCallback<GetErrorManageListResult>() {
            @Override
            public void onResponse(HttpResponse<GetErrorManageListResult> response) throws IOException {
                // Any reply ends the pull-to-refresh animation.
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (response.response.code() == 200 && response.result.errorList != null) {
                    errorListResult = response.result;
                    if (page == 1) {
                        errorListAdapter.setList(errorListResult.errorList);
                    } else {
                        errorListAdapter.addData(errorListResult.errorList);
                    }
                    // An empty view is shown only when no rows remain after this page is applied.
                    if (errorListAdapter.getData().size() == 0) {
                        errorListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }
                    // A short page ends paging. For example, with a page_size of 20, 20 rows allow
                    // another load-more while 7 rows mark the end.
                    if (errorListResult.errorList.size() < mSearchParam.page_size) {
                        errorListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        errorListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advanced only on success, so a failed load-more retries the same page.
                    currentPage++;
                } else {
                    // Only load-more failures mark the footer as failed; a first-page failure only
                    // shows the toast.
                    if (page != 1) {
                        errorListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (page != 1) {
                    errorListAdapter.getLoadMoreModule().loadMoreFail();
                }
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private boolean mRefreshed = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flag limits the automatic refresh to the first time the window gains focus;
            // later focus changes, such as returning from the detail screen, do not repeat it.
            if (!mRefreshed) {
                ptr_header.autoRefresh();
                mRefreshed = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picking an org replaces the org filter with that single id, makes it the agent
            // picker's scope and clears any chosen agent.
            case RESULT_FOR_ORG:
                if (data != null) {
                    mSearchParam.org_ids = new ArrayList<>();
                    mSearchParam.org_ids.add(data.getStringExtra("org_id"));
                    orgIdForAgent = mSearchParam.org_ids;
                    mSearchParam.agent_id = null;
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(null);
                }
                break;
            case RESULT_FOR_AGENT:
                // Picking an agent switches the filter from org ids to the agent id and shows both
                // the returned org name and agent name.
                if (data != null) {
                    mSearchParam.org_ids = null;
                    mSearchParam.agent_id = data.getStringExtra("id");
                    mOrgTxt.setText(data.getStringExtra("org_name"));
                    mAgentTxt.setText(data.getStringExtra("name"));
                }
                break;
            case DETAIL:
                // A result code of 1 from the detail screen reloads the list from page 1.
                if (resultCode == 1) {
                    ptr_header.autoRefresh();
                }
                break;
            default:
                break;
        }

    }

    private void initSearchParam() {

    }

    /**
     * Binds one report row; it implements LoadMoreModule so that getLoadMoreModule(), used for
     * paging, is available.
     */
    class ErrorListAdapter extends BaseQuickAdapter<GetErrorManageListResult.ErrorInfo, BaseQuickViewHolder> implements LoadMoreModule {

        public ErrorListAdapter() {
            super(R.layout.item_error_manage1);
        }

        @Override
        protected void convert(BaseQuickViewHolder holder, GetErrorManageListResult.ErrorInfo e) {
            // Rows with the "sources" relation show the community, and all others show the client
            // name.
            if (TextUtils.equals("sources", e.relation_type)) {
                holder.setText(R.id.title, e.community);
            } else {
                holder.setText(R.id.title, e.client_name);
            }
            holder.setText(R.id.type, e.type);
            // The two report types "实勘报错" and "委托报错" get the reason label; every other type gets
            // the content label.
            if ("实勘报错".equals(e.type) || "委托报错".equals(e.type)) {
                holder.setText(R.id.data, "报错原因：");
            } else {
                holder.setText(R.id.data, "报错内容：");
            }
            holder.setText(R.id.status, e.status_zh);
            // "待审核" and "已审核" each get their own status color; any other status uses the third
            // color.
            if (TextUtils.equals("待审核", e.status_zh)) {
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.wb_orange1));
            } else if (TextUtils.equals("已审核", e.status_zh)) {
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.setTextColor(R.id.status, mContext.getResources().getColor(R.color.wb_red5));
            }
            holder.setText(R.id.agent, e.sender_name_full);
            holder.setText(R.id.time, e.created_at);
            holder.setText(R.id.content, e.report_content);
        }
    }


    /**
     * Multi-select list adapter: a selection is tracked by name in mSelectedOptions, and "不限"
     * cannot be selected together with other entries.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        /**
         * Reset to -1 by setDataSource; while it is negative getSelectedObject returns null.
         */
        private int mPosition = -1;

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        /**
         * Builds a fresh list of the selected names each call; the submit handler and getView
         * compare against it.
         */
        private List<String> getSelectedName() {
            List<String> list = new ArrayList<>();
            for (BaseObject obj : mSelectedOptions) {
                list.add(obj.name);
            }
            return list;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        /**
         * 更新当前适配器的选中选择项
         *
         * @param position
         */
        @Override
        public void updateUI(int position) {

            // Positions past the end are ignored, and -1 clears every selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject bo = mDatas.get(position);
                // Choosing "不限" makes it the only selection. For example, [A, B] becomes ["不限"],
                // then tapping B gives [B], and tapping B again gives [].
                if ("不限".contains(bo.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(bo);
                } else {
                    // Choosing any other entry first drops "不限" and then toggles that entry by
                    // name.
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(bo.name)) {
                        mSelectedOptions.add(bo);
                    } else {
                        mSelectedOptions.remove(bo);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * 设置数据源新需要重置一下当前选择项
         *
         * @param list
         */
        @Override
        public void setDataSource(List<BaseObject> list) {
            // New data resets the remembered position before the base adapter takes the list.
            this.mPosition = -1;
            super.setDataSource(list);
        }

        public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        @SuppressWarnings("deprecation")
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder mHolder;
            if (convertView == null) {
                mHolder = new ViewHolder();
                // Rows are inflated once and reuse their holder through the view tag.
                convertView = LayoutInflater.from(ErrorManageActivity.this)
                        .inflate(R.layout.adapter_bargain_setting,
                                parent, false);
                mHolder.tv_name = convertView.findViewById(R.id.tv_name);
                mHolder.tv_check = convertView.findViewById(R.id.tv_check);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject bo = mDatas.get(position);
            // A selected name is drawn in the highlight color with its check mark visible; other
            // rows keep the check's space but hide it.
            if (getSelectedName().contains(bo.name)) {
                mHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                mHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                mHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            mHolder.tv_name.setText(bo.name);


            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * The "more" panel's views are assigned in initFilterMenu, so they are null until init has
     * run.
     */
    TextView mStartDateTxt;
    TextView mEndDateTxt;
    ClearEditText mNumber;
    TextView mNumType;
    TextView errorType;
    TextView errorChildType;
    NoScrollGridView orgType;
    TextView mOrgTxt;
    TextView mAgentTxt;
    TextView space;
    TextView mResetTxt;
    TextView mConfirmTxt;
    LinearLayout layout_department;

}
