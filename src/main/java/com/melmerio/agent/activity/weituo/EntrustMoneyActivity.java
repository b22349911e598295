/*
 * Shows a pull-to-refresh, paged list of entrust records beneath a drop-down filter menu with
 * three tabs: signing status, audit status and a "more" panel. The first refresh fetches the
 * user's org permissions. These decide which department and agent controls appear and seed the
 * search with either the user's agent id or the permitted org ids. Every later refresh reloads
 * page 1 directly. All filter choices write into one shared mSearchParam: a pick in a status tab
 * refreshes at once, while picks in the "more" panel wait for the confirm button. getOptions fills
 * the status lists and grids from the common-options response, and picker screens report back
 * through onActivityResult.
 */
package com.melmerio.agent.activity.weituo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.melmerio.agent.activity.weituo.adapter.EntrustMoneyAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.databinding.ActivityEntrustMoneyBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.EntrustMoney;
import com.melmerio.agent.entity.EntrustMoneySearchParam;
import com.melmerio.agent.entity.GetEntrustMoneyResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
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
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Acts as the listener for the value-pair dialog, for clicks in the filter panel and for item
 * clicks in both status lists and every grid, telling them apart by view id or by tag.
 */
public class EntrustMoneyActivity extends BaseActivity
        implements ValuePairSelectorDialog.OnSelectListener, View.OnClickListener, AdapterView.OnItemClickListener {

    public TextView title;
    public ImageView back;
    private GridView gv_onlynature;
    private GridView gv_onlystatus;
    private GridView gv_onlytype;
    private GridView gv_bargaintype;
    private GridView entrustObjectGrid;
    /**
     * Holds a single "独家" entry, added by getOptions only while the list is empty.
     */
    private List<BaseObject> entrustObject = new ArrayList<>();
    private ObjectSingleListAdapter entrustObjectAdapter;
    private ObjectSingleListAdapter enstrustNatrueAdapter;
    private ObjectSingleListAdapter enstrustStatusAdapter;
    /**
     * Last successful page response; only its entrustMoneyData is read, to fill the adapter and to
     * detect the end of the list.
     */
    private GetEntrustMoneyResult entrustListResult;
    private PtrFrameLayout ptr_header;
    private RecyclerView recyclelist;
    private EntrustMoneyAdapter entrustMoneyAdapter;
    private OnlyListAdapter onlyListAdapter;
    /**
     * The one search object that every filter control writes into and every list request sends, so
     * a request uses whatever values were last written here.
     */
    private EntrustMoneySearchParam mSearchParam;
    private OnlyRequest onlyRequest;
    private TextView startDateTxt;
    private TextView confirm;
    private TextView endDateTxt;
    private TextView entrustDateTypeTxt;


    private ValuePairSelectorDialog mSelectorDialog;
    private List<BaseObject> mKeyStatus;
    private List<BaseObject> mAproStatus;
    private TimeFilterStatusAdapter mKeyStatusAdapter;
    private TimeFilterStatusAdapter mAproStatusAdapter;

    private ObjectSingleListAdapter onlyTypeAdapter;
    private List<BaseObject> onlyTypeDatas = new ArrayList<>();
    /**
     * Next page to request: set to 1 for a refresh and incremented only after a successful
     * response, so load-more asks for the page after the last one loaded.
     */
    private int currentPage;


    private LinearLayout ll_department;
    private TextView mOrgView;
    private TextView mAgentView;
    private ListView mKeyStatusListView;
    private ListView mAproStatusListView;
    private TextView mResetView;

    private  ObjectSingleListAdapter bargainTypeAdapter;

    private CommonOptions mCommonOptions;

    private CommonRequest mCommonRequest;
    private String token;

    private UserInfo userInfo;

    /**
     * Date-type options, built on the first click of the date-type field once common options have
     * arrived, and reused after that.
     */
    private List<BaseObject> entrustDateType = new ArrayList<BaseObject>();
    private List<BaseObject> mBargainTyes = new ArrayList<>();
    private List<BaseObject> enstrustNature = new ArrayList<>();
    private List<BaseObject> enstrustStatus = new ArrayList<>();
    /**
     * Tab titles; their order must match the popup views added in initFilterMenu and the list tags
     * 0 and 1 that onItemClick switches on.
     */
    private String[] mFilterHeader = {"签约状态", "审核状态", "更多"};
    /**
     * Request codes for the department and agent pickers; code 0 is used for the detail screen
     * opened from a row.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    /**
     * Org ids that the agent picker is limited to: the permitted orgs at first, then the
     * department picked in the org picker.
     */
    private List<String> orgIdForAgent=new ArrayList<>();
    /**
     * Permitted org ids from the permission response; resetSearch restores the search scope from
     * this list.
     */
    private List<String> defaultOrgId=new ArrayList<>();
    private TextView numType;
    private List<BaseObject> numTypeList=new ArrayList<>();
    private TextView numCode;
    private ActivityEntrustMoneyBinding binding;
    /**
     * Null until GetOrgPermission succeeds; getEntrustMoney, resetSearch and the picker clicks all
     * read its list flags.
     */
    private OrgPermission.OnlyPermission keyPermission;
    /**
     * Cleared after the first window focus so that only the first focus triggers an automatic
     * refresh.
     */
    private boolean isFocuse=true;
    /**
     * Stays true until a permission response succeeds, so every pull until then fetches
     * permissions instead of the list.
     */
    private boolean isfirst=true;
    private TextView space;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything reads binding.filterMenu, as initFilterMenu and
        // onItemClick do.
        binding =ActivityEntrustMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();

    }

    /**
     * Steps run in order: mSearchParam is created before initFilterMenu writes its default code
     * and date types, and mSelectorDialog exists before registerEvents attaches the listener.
     */
    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        title.setText("委托管理");
        // The third value is the code type sent to the server: onSelect copies it into code_type,
        // and "only_number" matches the default set in initFilterMenu.
        BaseObject baseObject2 = new BaseObject(0, "房源编号", "source_uuid");
        BaseObject baseObject1 = new BaseObject(0, "委托编号", "only_number");
        numTypeList.add(baseObject2);
        numTypeList.add(baseObject1);
        mSearchParam = new EntrustMoneySearchParam();
        onlyRequest = new OnlyRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        initSearchParam();

        initFilterMenu();
        // Read here because the permission callback and resetSearch both use the user's id and
        // name.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // Asynchronous; until it answers, the status lists and grids stay empty.
        getOptions();

    }
    /**
     * Runs from the refresh handler while isfirst is true. On success it shows or hides the
     * department and agent controls, sets the search scope and loads page 1, so the list request
     * only ever starts after keyPermission is set.
     */
    private void GetOrgPermission() {
        new SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                // Anything other than a 200 response with the whole permission chain present only
                // closes the header with a message. The list stays unloaded, and isfirst stays true.
                if (httpResponse.response.code() == 200&&httpResponse.result!=null&&httpResponse.result.orgPermission!=null&&httpResponse.result.orgPermission.only_permission!=null) {
                    isfirst=false;
                    keyPermission = httpResponse.result.orgPermission.only_permission;
                    // The department view and its spacer follow view_department, and the agent
                    // view follows view_agent; the row holding them shows when either flag is set.
                    mOrgView.setVisibility(keyPermission.list.view_department?View.VISIBLE:View.GONE);
                    space.setVisibility(keyPermission.list.view_department?View.VISIBLE:View.GONE);
                    mAgentView.setVisibility(keyPermission.list.view_agent?View.VISIBLE:View.GONE);
                    if(keyPermission.list.view_agent||keyPermission.list.view_department){
                        ll_department.setVisibility(View.VISIBLE);
                    }else {
                        ll_department.setVisibility(View.GONE);
                    }
                    // Clickability comes from the separate select flags, so a visible department
                    // or agent can still be fixed at the permitted value.
                    mOrgView.setClickable(keyPermission.list.select_department);
                    mAgentView.setClickable(keyPermission.list.select_agent);
                    // Without view_org the org and agent texts stay empty and both id lists keep
                    // their initial empty values.
                    if(keyPermission.list.view_org!=null) {
                        mOrgView.setText(keyPermission.list.view_org.org_name);
                        mAgentView.setText(keyPermission.list.view_org.if_agent ? userInfo.getName() : null);
                        // Both fields end up referring to the same list object from the response.
                        orgIdForAgent=keyPermission.list.view_org.org_ids;
                        defaultOrgId= keyPermission.list.view_org.org_ids;
                    }


                    // Agent-level users are scoped to their own id; everyone else is scoped to the
                    // permitted org ids.
                    if (keyPermission.list.agent_position) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                    } else {
                        mSearchParam.org_id=defaultOrgId;
                    }
                    currentPage = 1;
                    getEntrustMoney(currentPage);
                } else {
                    // A failure here leaves isfirst true, so the next pull tries permissions
                    // again.
                    ptr_header.refreshComplete();
                    AlertToast("获取委托管理列表失败");
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                ptr_header.refreshComplete();
                // The exception's own message is shown only when it equals the network-unavailable
                // text; any other failure gets the generic list-failure toast.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取委托管理列表失败");
            }
        });
    }

    /**
     * Reads views created in initFilterMenu and the adapter created in initRecycleView, so it
     * depends on init having run.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before closing, since the code field in the "more" panel
                // may hold focus.
                dismissInputMethod();
                finish();
            }
        });
        mResetView.setOnClickListener(this);

        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);

        confirm.setOnClickListener(this);
        mKeyStatusListView.setOnItemClickListener(this);
        mAproStatusListView.setOnItemClickListener(this);

        entrustObjectGrid.setOnItemClickListener(this);
        gv_onlytype.setOnItemClickListener(this);
        gv_bargaintype.setOnItemClickListener(this);
        gv_onlynature.setOnItemClickListener(this);
        gv_onlystatus.setOnItemClickListener(this);

        entrustDateTypeTxt.setOnClickListener(this);
        startDateTxt.setOnClickListener(this);
        endDateTxt.setOnClickListener(this);
        onlyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The record id is passed as a string under request code 0, whose result codes 1
                // and 2 trigger a refresh in onActivityResult.
                startActivityForResult(new Intent(mContext,WtDetailActivity.class)
                        .putExtra("id",""+ onlyListAdapter.getData().get(i).id),0);
            }
        });
        // Picks from the dialog come back through onSelect, keyed by the id of the view that
        // opened it.
        mSelectorDialog.setSelectListener(this);

        numType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog("编号类型", numTypeList, numType);
            }
        });
    }



    /**
     * The view passed in is handed to the dialog, and onSelect later uses its id to decide which
     * search field to set and writes the chosen name into it.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View v) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, v);
    }

    /**
     * 窗口发生变化的时候调用
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The first time the window gains focus, autoRefresh starts the refresh handler, which,
        // with isfirst still true, fetches permissions. Later focus changes, such as after a
        // dialog closes, do nothing.
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus&&isFocuse){
            ptr_header.autoRefresh();
            isFocuse=false;
        }
    }

    /**
     * Builds the list content and the three popup views in the same order as mFilterHeader, then
     * hands them to the drop-down menu.
     */
    private void initFilterMenu() {
        List<View> popupViews = new ArrayList<>();

        View allRecycleView = getLayoutInflater().inflate(R.layout.recycle_content_layout1, null);
        ptr_header = (PtrFrameLayout) allRecycleView.findViewById(R.id.ptr_header);
        recyclelist = (RecyclerView) allRecycleView.findViewById(R.id.recyclelist);
        // The refresh header and recycler are set up before the content view is handed to the
        // menu.
        initPtrheader();
        initRecycleView();

        //签约状态
        View keyStatusView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        popupViews.add(keyStatusView);
        mKeyStatusListView = (ListView) keyStatusView.findViewById(R.id.status_list);
        // Tags 0 and 1 mark the two status lists for onItemClick; the grids in the "more" panel
        // have no tag, which sends their clicks down the null-tag branch.
        mKeyStatusListView.setTag(0);
        // Starts empty; getOptions fills it and passes it back to the adapter.
        mKeyStatus = new ArrayList<>();
        if (null == mKeyStatusAdapter) {
            mKeyStatusAdapter = new TimeFilterStatusAdapter(mContext, mKeyStatus);
            mKeyStatusListView.setAdapter(mKeyStatusAdapter);
        }

        //审核状态
        View aproStatusView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        popupViews.add(aproStatusView);
        mAproStatusListView = (ListView) aproStatusView.findViewById(R.id.status_list);
        mAproStatusListView.setTag(1);
        mAproStatus = new ArrayList<>();
        if (null == mAproStatusAdapter) {
            mAproStatusAdapter = new TimeFilterStatusAdapter(mContext, mAproStatus);
            mAproStatusListView.setAdapter(mAproStatusAdapter);
        }

        //更多
        View more = getLayoutInflater().inflate(R.layout.entrust_search_layout, null);
        popupViews.add(more);
        entrustDateTypeTxt = (TextView) more.findViewById(R.id.entrust_data_type);
        startDateTxt = (TextView) more.findViewById(R.id.txt_date_start);
        endDateTxt = (TextView) more.findViewById(R.id.txt_date_end);

        mOrgView=more.findViewById(R.id.org);
        ll_department=more.findViewById(R.id.layout_department);
        mAgentView=more.findViewById(R.id.agent);
        space=more.findViewById(R.id.space);


        confirm = more.findViewById(R.id.txt_confirm);
        mResetView = more.findViewById(R.id.txt_reset);

        numType = more.findViewById(R.id.num_type);
        numCode = more.findViewById(R.id.txt_entrust_code);
        entrustObjectGrid = (GridView) more.findViewById(R.id.gv_entrust_object);
        gv_onlytype = (GridView) more.findViewById(R.id.gv_onlytype);
        gv_bargaintype = (GridView) more.findViewById(R.id.gv_bagaintype);
        gv_onlynature = (GridView)more.findViewById(R.id.gv_onlynature);
        gv_onlystatus = (GridView) more.findViewById(R.id.gv_onlystauts);

        // The default code type and date type; resetSearch restores this same pair.
        numType.setText("委托编号");
        mSearchParam.code_type="only_number";

        entrustDateTypeTxt.setText("委托周期");
        mSearchParam.date_type = "only_date";
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, allRecycleView);
    }

    /**
     * Sets up the pull header with a 1000 ms minimum refresh time and a 500 ms close duration;
     * every list load, whether pulled by hand or started by autoRefresh, passes through
     * onRefreshBegin.
     */
    private void initPtrheader() {
        final LoadingHeader1 loadingHeader = new LoadingHeader1(mContext);
        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(loadingHeader);
        ptr_header.addPtrUIHandler(loadingHeader);
        // 禁用水平移动刷新
        ptr_header.disableWhenHorizontalMove(true);
        // 每次刷新的最短时间
        ptr_header.setLoadingMinTime(1000);
        // 关闭头部的持续时间
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay runs the load on a later pass of the message loop rather than
                // inside the refresh callback.
                ptr_header.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Permissions come first; once they have loaded, a refresh resets to page
                        // 1 and reloads the list.
                        if(isfirst){
                            GetOrgPermission();
                        }else{
                            currentPage = 1;
                            getEntrustMoney(currentPage);
                        }
                    }

                }, 0);
            }
        });
    }

    /**
     * Vertical list backed by OnlyListAdapter, with load-more wired to the shared page counter.
     */
    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getApplicationContext());
        recyclelist.setLayoutManager(linearLayoutManager);

        // Nested scrolling is turned off so the pull-to-refresh parent handles the drag.
        recyclelist.setNestedScrollingEnabled(false);

        recyclelist.setItemAnimator(new MyMainItemAnimation());
        onlyListAdapter=new OnlyListAdapter();
        onlyListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(onlyListAdapter);
        onlyListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage already points past the last page loaded, so this fetches the next
                // page.
                getEntrustMoney(currentPage);
            }
        });

    }

    /**
     * Handles results from the detail screen (code 0) and from the department and agent pickers; a
     * picker result only updates the search and texts, and takes effect on the next refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the detail screen refreshes here, and result code 1 refreshes in the
        // switch below.
        if (requestCode == 0 && resultCode == 2) {
            ptr_header.autoRefresh();
        }
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    ptr_header.autoRefresh();
                }
                break;
            // A picked department replaces the org filter with just that id and clears the agent
            // filter and text.
            case RESULT_FOR_ORG:
                if (data != null) {
                    mSearchParam.org_id=new ArrayList<>();
                    mSearchParam.org_id.add(data.getStringExtra("org_id"));
                    // The agent picker is now limited to the picked department, and both fields
                    // share one list.
                    orgIdForAgent=mSearchParam.org_id;
                    mSearchParam.agent_id = null;
                    mOrgView.setText(data.getStringExtra("org_name"));
                    mAgentView.setText(null);
                }
                break;
            case RESULT_FOR_AGENT:
                if (data != null) {
                    // A picked agent clears the org filter, so the search is scoped by agent id
                    // alone.
                    mSearchParam.org_id = null;
                    mSearchParam.agent_id = data.getStringExtra("id");
                    mOrgView.setText(data.getStringExtra("org_name"));
                    mAgentView.setText(data.getStringExtra("name"));
                }
                break;
            default:
                break;
        }
    }

    private void initSearchParam() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        String save = formatter.format(curDate);

    }

    /**
     * Fetches the common options once from init, using the stored token (empty if none is stored),
     * and turns each option list into the data for the status lists and grids.
     */
    private void getOptions() {
        if (null == mCommonRequest) {
            mCommonRequest = new CommonRequest(mContext);
        }
        token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {
                    @Override
                    public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mCommonOptions = httpResponse.result;
                            // A "不限" row with a null alias goes first, added only while the list
                            // is empty. For example, two statuses give three rows with ids 0, 0
                            // and 1, and picking the first clears new_status.
                            if (mCommonOptions.options.only_new_status != null) {
                                for (int i = 0; i < mCommonOptions.options.only_new_status.size(); i++) {
                                    if (mKeyStatus.size() == 0) {
                                        BaseObject baseObject = new BaseObject(i, "不限", null);
                                        mKeyStatus.add(baseObject);
                                    }
                                    BaseObject status = new BaseObject(i, mCommonOptions.options.only_new_status.get(i).name, mCommonOptions.options.only_new_status.get(i).type);
                                    mKeyStatus.add(status);
                                }
                                mKeyStatusAdapter.setDataSource(mKeyStatus);
                            }
                            if (mCommonOptions.options.only_approve_status_new != null) {
                                for (int i = 0; i < mCommonOptions.options.only_approve_status_new.size(); i++) {
                                    if (mAproStatus.size() == 0) {
                                        BaseObject baseObject = new BaseObject(i, "不限", null);
                                        mAproStatus.add(baseObject);
                                    }
                                    // Approval statuses are plain strings, so each one serves as
                                    // both name and alias.
                                    BaseObject status = new BaseObject(i, mCommonOptions.options.only_approve_status_new.get(i), mCommonOptions.options.only_approve_status_new.get(i));
                                    mAproStatus.add(status);
                                }
                                mAproStatusAdapter.setDataSource(mAproStatus);

                            }
                            // The grid lists are cleared and rebuilt. Their items have a null
                            // alias because only the name is copied into the search.
                            mBargainTyes.clear();
                            if(mCommonOptions.options.only_sale_type!=null){
                                for(int i=0;i<mCommonOptions.options.only_sale_type.size();i++){
                                    mBargainTyes.add(new BaseObject(i,mCommonOptions.options.only_sale_type.get(i),null));
                                }
                            }
                            enstrustNature.clear();
                            if(mCommonOptions.options.types!=null){
                                for(int i=0;i<mCommonOptions.options.types.size();i++){
                                    enstrustNature.add(new BaseObject(i,mCommonOptions.options.types.get(i),null));
                                }
                            }
                            onlyTypeDatas.clear();
                            if(mCommonOptions.options.onlyTypes!=null){
                                for(int i=0;i<mCommonOptions.options.onlyTypes.size();i++){
                                    onlyTypeDatas.add(new BaseObject(i,mCommonOptions.options.onlyTypes.get(i),null));
                                }
                            }
                            enstrustStatus.clear();
                            if(mCommonOptions.options.decorate!=null){
                                for(int i=0;i<mCommonOptions.options.decorate.size();i++){
                                    enstrustStatus.add(new BaseObject(i,mCommonOptions.options.decorate.get(i),null));
                                }
                            }
                            if (entrustObject.size() == 0) {
                                BaseObject baseObject = new BaseObject(0, "独家", null);
                                entrustObject.add(baseObject);
                            }
                            // Adapters are created only on the first response and keep the list
                            // objects filled above.
                            if (null == entrustObjectAdapter) {
                                entrustObjectAdapter = new ObjectSingleListAdapter(mContext, entrustObject);
                                entrustObjectGrid.setAdapter(entrustObjectAdapter);
                            }
                            if (null == onlyTypeAdapter) {
                                onlyTypeAdapter = new ObjectSingleListAdapter(mContext, onlyTypeDatas);
                                gv_onlytype.setAdapter(onlyTypeAdapter);
                                // Marks position 0 as selected and sets only_type to "不限"; the
                                // bargain grid does the same for lease, and resetSearch restores
                                // both pairs.
                                onlyTypeAdapter.updateUI(0);
                                mSearchParam.only_type = "不限";
                            }
                            if (null == bargainTypeAdapter) {
                                bargainTypeAdapter = new ObjectSingleListAdapter(mContext, mBargainTyes);
                                gv_bargaintype.setAdapter(bargainTypeAdapter);
                                bargainTypeAdapter.updateUI(0);
                                mSearchParam.lease = "不限";
                            }
                        } else {
                            // Non-200 responses show the HTTP status message and leave every
                            // filter list unchanged.
                            AlertToast(httpResponse.response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Also hides any progress dialog before the failure toast.
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取选项失败");
                    }
                });
    }

    /**
     * Loads one page with the current mSearchParam and keeps currentPage and the load-more state
     * in step. It reads keyPermission, so it relies on the permission response having been
     * handled.
     */
    private void getEntrustMoney(final int page) {
        // When all five list permission flags are false, no request is made: the header closes and
        // the empty view is shown.
        boolean iflistpermission=!keyPermission.list.agent_position&&!keyPermission.list.view_department&&!keyPermission.list.view_agent&&
                !keyPermission.list.select_department&&!keyPermission.list.select_agent;
        if(iflistpermission) {
            if (ptr_header != null) {
                ptr_header.refreshComplete();
            }
            onlyListAdapter.setEmptyView(getEmptyDataView(recyclelist));
            return;
        }
        onlyRequest.getEntrustMoney(mSearchParam, page, GetEntrustMoneyResult.class, new OkHttpCallback<GetEntrustMoneyResult>() {
            @Override
            public void onResponse(HttpResponse<GetEntrustMoneyResult> httpResponse) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (200 == httpResponse.response.code()) {
                    entrustListResult = httpResponse.result;
                    // Page 1 replaces the list, and later pages append to it.
                    if(page==1){
                        onlyListAdapter.setList(entrustListResult.entrustMoneyData);
                    }else {
                        onlyListAdapter.addData(entrustListResult.entrustMoneyData);
                    }
                    // The empty view appears only when the whole list is empty, not when a later
                    // page returns no rows.
                    if(onlyListAdapter.getData().size()==0){
                        onlyListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }
                    // A short page ends paging. With a page_size of 20, 20 rows mark load-more
                    // complete and allow another page, while 7 rows mark the end.
                    if(entrustListResult.entrustMoneyData.size()<mSearchParam.page_size){
                        onlyListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    else {
                        onlyListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advances only on a 200 response, so a failed page is requested again on the
                    // next load-more.
                    currentPage++;
                } else {
                    // Only a later page marks load-more as failed; a failed first page is reported
                    // by the closed header and the toast.
                    if (page > 1) {
                        onlyListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    AlertToast("获取委托管理列表失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (page > 1) {
                    onlyListAdapter.getLoadMoreModule().loadMoreFail();
                }
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取委托管理列表失败");
            }
        });
    }

    /**
     * Opens a year-month-day picker limited to between 70 years ago and 10 years ahead, starting
     * at today; the tapped view's id decides which end of the range the picked date replaces.
     */
    private void showTimePicker(final View v) {
        Calendar stamp1 = Calendar.getInstance();
        stamp1.add(Calendar.YEAR, -70);
        Calendar stamp2 = Calendar.getInstance();
        stamp2.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Both current texts are read first so the new date can be checked against
                        // the other end of the range.
                        String start = startDateTxt.getText().toString();
                        String end = endDateTxt.getText().toString();
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
                                        Locale.CHINA);
                                start = format.format(new Date(millseconds));
                                break;
                            case R.id.txt_date_end:
                                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd",
                                        Locale.CHINA);
                                end = format1.format(new Date(millseconds));
                                break;
                            default:
                                break;
                        }
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                            // When DateUtil.isDate2Bigger(start, end) returns false, the toast
                            // shows and neither the texts nor mSearchParam change.
                            if (!DateUtil.isDate2Bigger(start, end)) {
                                AlertToast("开始日期应该小于等于结束日期");
                                return;
                            }
                        }
                        // Each end is written only when it has text, so picking one end leaves the
                        // other end unset.
                        if (!TextUtils.isEmpty(start)) {
                            startDateTxt.setText(start);
                            mSearchParam.start_at = start;
                        }
                        if (!TextUtils.isEmpty(end)) {
                            endDateTxt.setText(end);
                            mSearchParam.end_at = end;
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定")
                .setTitleStringId("").setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分").setCyclic(false)
                .setMinMillseconds(stamp1.getTimeInMillis())
                .setMaxMillseconds(stamp2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Restores the "more" panel's grid selections, code and date fields, and the permission-based
     * org or agent scope. Status-tab picks and the type and decorate_status fields are left as
     * they are, and no refresh starts here.
     */
    private void resetSearch() {
        if (onlyTypeAdapter != null) {
            // Clears the selection and then selects position 0, the same state getOptions sets up.
            onlyTypeAdapter.updateUI(-1);
            onlyTypeAdapter.updateUI(0);
        }
        if (enstrustNatrueAdapter != null) {
            enstrustNatrueAdapter.updateStatusUI(0);
        }
        if (enstrustStatusAdapter != null) {
            enstrustStatusAdapter.updateStatusUI(0);
        }
        if (bargainTypeAdapter != null) {
            bargainTypeAdapter.updateStatusUI(0);
        }

        mSearchParam.only_type = "不限";
        mSearchParam.lease = "不限";

        // Code type and date type are cleared and then set back to "only_number" and "only_date",
        // matching initFilterMenu.
        mSearchParam.code_type = null;
        mSearchParam.uuid =null;
        numType.setText(null);
        numCode.setText(null);
        mSearchParam.date_type=null;
        mSearchParam.end_at = null;
        mSearchParam.start_at = null;
        entrustDateTypeTxt.setText(null);
        startDateTxt.setText(null);
        endDateTxt.setText(null);
        numType.setText("委托编号");
        mSearchParam.code_type = "only_number";
        entrustDateTypeTxt.setText("委托周期");
        mSearchParam.date_type = "only_date";
        // Position -1 leaves the entrust-object grid with nothing selected.
        if (entrustObjectAdapter != null) {
            entrustObjectAdapter.updateUI(-1);
        }

        mSearchParam.uuid =null;
        numCode.setText(null);
        // Skipped until permissions have loaded. Agent-level users go back to their own id, and
        // others to the permitted org ids; either way the agent picker is limited to the permitted
        // orgs again.
        if(keyPermission!=null&&userInfo!=null) {
            if (keyPermission.list.agent_position) {
                mSearchParam.agent_id = "" + userInfo.getId();
                mSearchParam.org_id=null;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id=null;
            }
            orgIdForAgent=defaultOrgId;
            if (keyPermission.list.view_org != null) {
                mOrgView.setText(keyPermission.list.view_org.org_name);
                mAgentView.setText(keyPermission.list.view_org.if_agent?userInfo.getName():null);
            }
        }
        // The reset values are used by the next refresh, whether from confirm or a pull.
        AlertToast("已重置条件");
    }


    /**
     * Only the first selected option is used; an empty or null selection changes nothing.
     */
    @Override
    public void onSelect(List<BaseObject> optionList, View v, int position) {
        if (optionList == null || optionList.size() == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.entrust_data_type:
                // The "不限" date option has a null alias, so picking it clears date_type.
                mSearchParam.date_type = optionList.get(0).alias;
                break;
            case R.id.num_type:
                mSearchParam.code_type = optionList.get(0).alias;
                break;

        }
        ((TextView) v).setText(optionList.get(0).name);
    }

    /**
     * Tagged status lists apply their pick and refresh at once; untagged "more" panel grids only
     * record the pick and wait for confirm.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object objTag = parent.getTag();
        if (objTag == null) {
            // 更多筛选中的选项只记录条件，确认后才刷新
            switch (parent.getId()) {
                case R.id.gv_onlystauts:
                    enstrustStatusAdapter.updateStatusUI(position);
                    BaseObject enstrusttatus = enstrustStatusAdapter.getSelectedObject();
                    mSearchParam.decorate_status = enstrusttatus.name;
                    break;
                case R.id.gv_onlynature:
                    enstrustNatrueAdapter.updateStatusUI(position);
                    BaseObject enstrustNature = enstrustNatrueAdapter.getSelectedObject();
                    // The nature name is shortened before it is sent: "出售委托" becomes "出售", "出租委托"
                    // becomes "出租", and any other name passes through unchanged.
                    if("出售委托".equals(enstrustNature.name)){
                        mSearchParam.type = "出售";
                    }else if("出租委托".equals(enstrustNature.name)){
                        mSearchParam.type = "出租";
                    }else{
                        mSearchParam.type = enstrustNature.name;
                    }

                    break;
                case R.id.gv_onlytype:
                    onlyTypeAdapter.updateStatusUI(position);
                    BaseObject baseObject = onlyTypeAdapter.getSelectedObject();
                    mSearchParam.only_type = baseObject.name;
                    break;
                case R.id.gv_bagaintype:
                    bargainTypeAdapter.updateStatusUI(position);
                    BaseObject bargainType = bargainTypeAdapter.getSelectedObject();
                    // With no break, this case falls through to default, which only breaks.
                    mSearchParam.lease = bargainType.name;
                default:
                    break;
            }
            return;
        } else {
            int index = (Integer) objTag;
            switch (index) {
                case 0:
                    mKeyStatusAdapter.updateUI(position);
                    mSearchParam.new_status = ((BaseObject) mKeyStatusAdapter.getPositionItem()).alias;
                    // A null alias means the "不限" row was picked, so the tab shows its original
                    // title; otherwise tab 0 shows the picked status name.
                    if (mSearchParam.new_status == null) {
                        binding.filterMenu.setTabText("签约状态");
                    } else {
                        binding.filterMenu.setTabText(0, ((BaseObject) mKeyStatusAdapter.getPositionItem()).name);
                    }
                    break;
                case 1:
                    mAproStatusAdapter.updateUI(position);
                    mSearchParam.verify_status = ((BaseObject) mAproStatusAdapter.getPositionItem()).alias;
                    // The same rule applies to the audit-status tab at index 1.
                    if (mSearchParam.verify_status == null) {
                        binding.filterMenu.setTabText("审核状态");
                    } else {
                        binding.filterMenu.setTabText(1, ((BaseObject) mAproStatusAdapter.getPositionItem()).name);
                    }
                    break;
            }
        }
        // The menu closes before the refresh so the reloaded list is visible.
        binding.filterMenu.closeMenu();
        ptr_header.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_confirm:
                // The trimmed code text becomes uuid, an empty string when the field is blank; the
                // refresh then sends every value set in the panel.
                mSearchParam.uuid =numCode.getText().toString().trim();
                ptr_header.autoRefresh();
                binding.filterMenu.closeMenu();
                break;
            case R.id.entrust_data_type:
                // The date-type list is built on the first click after options have loaded; if
                // options are missing, the dialog opens with the list as it stands.
                if (mCommonOptions != null && mCommonOptions.options.only_new_date_type != null && entrustDateType.size() == 0) {
                    BaseObject baseObject = new BaseObject(0, "不限", null);
                    entrustDateType.add(baseObject);
                    for (CommonOptions.TraceType tmp : mCommonOptions.options.only_new_date_type) {
                        BaseObject baseObject1 = new BaseObject(0, tmp.name, tmp.type);
                        entrustDateType.add(baseObject1);
                    }
                }
                mSelectorDialog.setChoiceMode(2);
                mSelectorDialog.setTitle("日期类型");
                mSelectorDialog.setOptionData(entrustDateType, v);
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.txt_reset:
                resetSearch();
                break;
            case R.id.org:
                // The department picker is offered every permitted org id; it opens only once
                // permissions have loaded.
                if (keyPermission!=null && keyPermission.list.view_org != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.addAll(keyPermission.list.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", stringList);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            case R.id.agent:
                // The agent picker is limited to orgIdForAgent, which follows the last picked
                // department.
                if (keyPermission!=null && orgIdForAgent != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", stringList);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implementing LoadMoreModule makes the library supply the load-more module used by
     * getLoadMoreModule.
     */
    class OnlyListAdapter extends BaseQuickAdapter<EntrustMoney, BaseQuickViewHolder> implements LoadMoreModule {

        public OnlyListAdapter() {
            super(R.layout.item_entrustmoney1);
        }

        @Override
        protected void convert(@NonNull BaseQuickViewHolder helper, EntrustMoney item) {
            if(item.source!=null){
                helper.setText(R.id.title, item.source.title);
            }else {
                helper.setText(R.id.title, "");
            }
            helper.setText(R.id.name, !TextUtils.isEmpty(item.org_name)? item.org_name:"");
            if(!TextUtils.isEmpty(item.status)){
                // "未通过" is shown as "已无效", but its color still comes from the raw status, so it is
                // drawn grey rather than red.
                if("未通过".equals(item.status)){
                    helper.setText(R.id.status, "已无效");
                }else {
                    helper.setText(R.id.status, item.status);
                }
            }else {
                helper.setText(R.id.status, "");
            }
            // A status not listed here gets no color call, so the row keeps whatever color its
            // recycled view last had.
            if(("未审核").equals(item.status)||("待审核").equals(item.status)){
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.weishenhe));
            }else if(("已审核").equals(item.status)){
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.yishenhe));
            }else if(("未通过").equals(item.status)||("已删除").equals(item.status)){
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.grayfont3));
            }else if(("已无效").equals(item.status)){
                helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.red));
            }
            helper.setText(R.id.qyfs, !TextUtils.isEmpty(item.sign_type)?item.sign_type:"");
            helper.setText(R.id.tv_onlytype, !TextUtils.isEmpty(item.only_type)?item.only_type:"");

            helper.setText(R.id.tv_onlynature, !TextUtils.isEmpty(item.type)?item.type:"");
            helper.setText(R.id.qyzt, !TextUtils.isEmpty(item.decorate_status)?item.decorate_status:"");
            if(!TextUtils.isEmpty(item.create_date)) {
                helper.setText(R.id.createdata, item.create_date);
            }else {
                helper.setText(R.id.createdata, "");
            }
        }
    }
}
