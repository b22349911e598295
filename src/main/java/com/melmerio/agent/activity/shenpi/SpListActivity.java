/*
 * Shows a paged, pull-to-refresh list of approval items under a three-tab drop-down filter (type,
 * status, more). The first refresh loads the settings through getOptions, then the org permission
 * through GetOrgPermission, then page 1 through getApporveList; later refreshes go straight to
 * page 1. Every filter widget writes into one shared SpParam that each list request sends, and the
 * confirm buttons close the menu and call autoRefresh. When the "index" extra is present, the
 * filter is fixed to the current user as sponsor and the start button is hidden. Results from the
 * picker, create and detail screens either change the param or trigger a refresh.
 */
package com.melmerio.agent.activity.shenpi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melmerio.agent.activity.shenpi.entity.SpParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.databinding.ActivityCommonListBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetMatterListResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.Matter;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.SpSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ApproveRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.ClearEditText;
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
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * init must run before registerEvents, because initFilterMenu (called from init) creates the
 * lists, adapters and text views that registerEvents attaches listeners to.
 */
public class SpListActivity extends BaseActivity {

    public TextView title;
    public TextView right;
    public ImageView back;
    /**
     * Request codes for the org and agent pickers. onActivityResult handles these next to the
     * literal codes 0, 16 and 66.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    private TextView mOrgView;
    private TextView mAgentView;

    /**
     * The user's org name, name and id come from the saved user_info. They are applied to the
     * filter only in record mode, when "index" is present.
     */
    private String morgname;
    private String magentname;
    private String magentid;
    /**
     * Holds at most the user's single org id. In record mode GetOrgPermission assigns this list
     * itself to param.org_id.
     */
    private List<String> morgids = new ArrayList<>();
    private View spaceText;
    private LinearLayout layout_department;

    /**
     * Tabs keep this order. Position 1 is the status tab, which is why setTabText(1, …) targets
     * it.
     */
    private String[] mFilterHeader = {"类型", "状态", "更多"};
    private ApproveRequest approveRequest;
    private UserInfo userInfo;

    private TextView mTimeType;
    private TextView personType;
    private TextView uuidType;
    private ClearEditText numword;

    private ListView listp;
    private ListView listc;
    private ListView mAproStatusListView;

    private TypeAdapter pListAdapter;
    private TypeAdapter cListAdapter;
    private TimeFilterStatusAdapter mAproStatusAdapter;

    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * Fixed two-entry options for the "more" tab selectors. Each entry's name is shown in the text
     * view, and its alias is what onSelect stores in param.
     */
    private List<BaseObject> mPersonType = new ArrayList<>();
    private List<BaseObject> mDateType = new ArrayList<>();
    private List<BaseObject> mUuidType = new ArrayList<>();
    /**
     * Built from the status strings returned by getOptions, in the same order. The status tab's
     * ListView shows them.
     */
    private ArrayList<BaseObject> mAproStatus;

    private String token;
    /**
     * Shared query state that every list request sends. Fields such as start_at change as soon as
     * a date is picked, so a load-more issued before confirm already uses them.
     */
    private SpParam param = new SpParam();

    private TextView  mResetView;

    private TextView confirm;
    /**
     * Org ids that scope the agent picker. They start as the permission's view_org ids and are
     * replaced by the org chosen in the org picker.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * The permission's default view_org ids. resetOrg points orgIdForAgent back at this same list
     * object.
     */
    private List<String> defaultOrgId = new ArrayList<>();
    /**
     * Stays null until GetOrgPermission succeeds. While it is null, the org and agent pickers
     * ignore taps and getApporveList only re-requests the permission.
     */
    private OrgPermission.AttendancePermission attendancePermission;
    private CommonRequest mCommonRequest;
    private ActivityCommonListBinding binding;
    private TextView mStartDateView;
    private TextView mEndDateView;
    private PtrFrameLayout ptr_header;
    private RecyclerView recyclelist;
    private SpSetEntity spSetEntity;
    private SpListAdapter spListAdapter;
    /**
     * The next page to request. It is set to 1 before a fresh load and goes up by one after each
     * 200 response, so after page 1 loads, a load-more asks for page 2.
     */
    private int currentPage ;
    private GetMatterListResult spListResult;
    /**
     * Makes only the first gain of window focus start the initial refresh.
     */
    private boolean isFocuse = true;
    /**
     * The "index" extra. When it is non-empty, the screen shows the user's own applications
     * instead of the approval workspace.
     */
    private String index;
    /**
     * Stays true until getOptions gets a 200. Until then every refresh loads the settings first
     * instead of page 1.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before anything else because the filter menu setup and its listeners
        // all go through binding.filterMenu.
        binding = ActivityCommonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        right = (TextView) findViewById(R.id.right);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("办公审批");
        }
        right.setText("发起");
        right.setVisibility(View.VISIBLE);
        // The start button is visible by default and is hidden again below in record mode.
        right.setTextColor(getResources().getColor(R.color.dhzjcolor));

        approveRequest = new ApproveRequest(mContext);
        // A null or empty extra keeps normal mode, because TextUtils.isEmpty treats both the same.
        index = getIntent().getStringExtra("index");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        if (!TextUtils.isEmpty(index)){
            right.setVisibility(View.GONE);
            title.setText("申请记录");
        }

        // Without saved user info, or with an info that has no org, the record-mode fields stay
        // null or empty and the filter is sent without them.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        if (userInfo != null) {
            if (userInfo.org != null) {
                morgname = userInfo.org.name;
                morgids.clear();
                morgids.add(userInfo.org.id);
            }
            magentname = userInfo.getName();
            // Concatenating with "" turns the id into the String form that param.agent_id expects.
            magentid = userInfo.getId() + "";
        }
        // Creates the list, the pull-to-refresh header and all three tab contents. Nothing loads
        // here; the first load waits for window focus.
        initFilterMenu();

    }

    /**
     * On failure the refresh stops and attendancePermission stays null, so no list request is made
     * until this succeeds. On success it always starts page 1 from here.
     */
    private void GetOrgPermission() {
        // The permission request is made again whenever attendancePermission is still null,
        // because getApporveList falls back to this method.
        SettingNetRequest settingNetRequest = new SettingNetRequest(mContext);
        settingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                // The network-unavailable message is shown as it is; any other failure shows the
                // generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> result) {
                // A response that is not 200, has no result or lacks key_permission leaves
                // attendancePermission null and starts no list request.
                if (result.response.code() == HttpURLConnection.HTTP_OK && result.result != null) {

                    if (result.result != null) {
                        if (result.result.orgPermission != null && result.result.orgPermission.key_permission != null) {
                            // The apply permission is stored only when key_permission is present,
                            // although the value itself is read from attendance_apply_permission.
                            attendancePermission = result.result.orgPermission.attendance_apply_permission;
                            if (attendancePermission.list.view_org != null) {
                                mOrgView.setText(attendancePermission.list.view_org.org_name);
                                // orgIdForAgent and defaultOrgId end up as the same list object
                                // taken from the response, so the agent picker starts scoped to
                                // the default orgs.
                                orgIdForAgent = attendancePermission.list.view_org.org_ids;
                                defaultOrgId = attendancePermission.list.view_org.org_ids;
                            }
                            // In record mode the permission's org label is overwritten, and the
                            // filter is pinned to the user's own org and id with agent_type
                            // "sponsor".
                            if (!TextUtils.isEmpty(index)){
                                mOrgView.setText(morgname);
                                mAgentView.setText(magentname);
                                param.org_id = morgids;
                                param.agent_id = magentid;
                                param.agent_type = "sponsor";
                            }
                            // This sets currentPage to 1 before the request, so that the increment
                            // after the response makes the next load-more ask for page 2.
                            currentPage = 1;
                            getApporveList(1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Hides the keyboard before finishing, because the "more" tab contains the ClearEditText
        // number field.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // A status pick applies at once: it updates the param, closes the menu and refreshes, with
        // no confirm step.
        mAproStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAproStatusAdapter.updateUI(position);
                param.status = mAproStatusAdapter.getPositionItem().name;
                // "不限" clears the status filter and restores the plain tab title. Any other choice
                // becomes the title of tab 1.
                if("不限".equals(param.status)){
                    binding.filterMenu.setTabText("状态");
                    param.status = null;
                } else {
                    binding.filterMenu.setTabText(1,mAproStatusAdapter.getPositionItem().name);
                }
                binding.filterMenu.closeMenu();
                // autoRefresh runs the header's onRefreshBegin, which reloads page 1 once the
                // settings have been loaded.
                ptr_header.autoRefresh();
            }
        });
        // Choosing a main type rebuilds the small-type list for it with nothing selected (-1).
        // Confirming without picking one therefore sends small_type as null.
        listp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                pListAdapter.updateUI(position);
                String district = pListAdapter.getSelectedDistrict();
                List<String> cDistrict = new ArrayList<>();
                // The first entry whose type equals the chosen name supplies the small types. If
                // none match, the right-hand list is empty.
                for (int i = 0; i < spSetEntity.types.size(); i++) {
                    if (district.equals(spSetEntity.types.get(i).type) ){
                        cDistrict.addAll(spSetEntity.types.get(i).small_types);
                        break;
                    }
                }

                cListAdapter = new TypeAdapter(mContext, cDistrict);
                listc.setAdapter(cListAdapter);
                cListAdapter.updateUI(-1);
            }
        });
        listc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                cListAdapter.updateUI(position);
            }
        });
        // Opens the create screen with request code 16. A resultCode of 1 returned from it
        // refreshes the list.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SpFaqiActivity.class);
                startActivityForResult(intent,16);
            }
        });


        // Both date views share one picker. Its callback uses the clicked view's id to decide
        // which end of the range it sets.
        mStartDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showTimePicker(mStartDateView);
            }
        });
        mEndDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showTimePicker(mEndDateView);
            }
        });
        // The three selector views share mSelectorDialog. onSelect tells them apart by the id of
        // the view passed to showSelectorDialog.
        mTimeType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showSelectorDialog("日期类型", mDateType,view);

            }
        });
        personType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectorDialog("类型", mPersonType,view);

            }
        });
        uuidType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showSelectorDialog("类型", mUuidType,view);

            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> selectedItems, View instanceView, int choiceMode) {
                // An empty selection changes nothing. Otherwise only the first selected item is
                // used.
                if (selectedItems.size() == 0) return;
                if (instanceView instanceof TextView) {
                    ((TextView) instanceView).setText(selectedItems.get(0).name);
                }
                // Picking from uuidType sets bargain_type, the kind of number. The number itself
                // comes from numword when confirm is tapped.
                switch (instanceView.getId()) {
                    case R.id.key_data_type:
                        param.date_type = selectedItems.get(0).alias;
                        break;
                    case R.id.persontype:
                        param.agent_type = selectedItems.get(0).alias;
                        break;
                    case R.id.bhtype:
                        param.bargain_type = selectedItems.get(0).alias;
                        break;
                }
            }
        });
        // The reset restores the default types (created_at, uuid, sponsor) and clears the dates
        // and number filter. The list is not reloaded until confirm or another refresh.
        mResetView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mStartDateView.setText(null);
                mEndDateView.setText(null);
                mTimeType.setText(null);
                personType.setText(null);
                uuidType.setText(null);
                param.start_at = null;
                param.end_at = null;
                param.date_type = "created_at";
                param.bargain_uuid = null;
                param.bargain_type = "uuid";
                param.agent_type = "sponsor";
                // Before the permission has loaded, resetOrg does nothing, so the org and agent
                // labels stay as they were.
                resetOrg();
                AlertToast("重置成功");
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The number text is trimmed, and whitespace-only input is sent as null.
                if(!TextUtils.isEmpty(numword.getText().toString().trim())){
                    param.bargain_uuid = numword.getText().toString().trim();
                } else {
                    param.bargain_uuid = null;
                }
                // Empty types fall back to the same defaults that the reset uses. These guards
                // matter because nothing else sets agent_type, bargain_type or date_type before
                // the first confirm, outside record mode.
                if (TextUtils.isEmpty(param.agent_type)) {
                    param.agent_type = "sponsor";
                }
                if (TextUtils.isEmpty(param.bargain_type)) {
                    param.bargain_type = "uuid";
                }
                if (TextUtils.isEmpty(param.date_type)) {
                    param.date_type = "created_at";
                }
                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();

            }
        });
        // The org picker is offered the permission's view_org ids as its "org_id" extra, and its
        // result arrives under RESULT_FOR_ORG.
        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attendancePermission != null) {
                    Intent i = new Intent(SpListActivity.this, DepartmentActivity.class);
                    ArrayList<String> selected = new ArrayList<>();
                    if (attendancePermission.list.view_org != null) {
                        selected.addAll(attendancePermission.list.view_org.org_ids);
                    }
                    i.putStringArrayListExtra("org_id", selected);
                    startActivityForResult(i, RESULT_FOR_ORG);
                }
            }
        });
        // The agent picker is scoped by orgIdForAgent. That list is either the default orgs or the
        // single org last chosen in the org picker.
        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (attendancePermission != null) {
                    Intent intent = new Intent(SpListActivity.this, DepartmentAgentActivity.class);
                    ArrayList<String> selected = new ArrayList<>();
                    // A new ArrayList is built because putStringArrayListExtra needs an ArrayList,
                    // while orgIdForAgent is declared as a List.
                    selected.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", selected);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
            }
        });
        // Opens the detail screen for the tapped item with request code 66. A resultCode of 1
        // returned from it refreshes the list.
        spListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String id  = spListAdapter.getData().get(position).id+"";

                Intent intent = new Intent(mContext,SpDetailActivity.class);
                intent.putExtra("id",id);
                startActivityForResult(intent,66);
            }
        });
    }

    /**
     * Tab contents are added in the order type, status, more, to match mFilterHeader. The
     * refreshable RecyclerView is passed separately as the menu's main content.
     */
    private void initFilterMenu() {
        List<View> tabContentList = new ArrayList<>();
        View recycleView = getLayoutInflater().inflate(R.layout.recycle_content_layout1, null);
        ptr_header = (PtrFrameLayout)recycleView.findViewById(R.id.ptr_header);
        recyclelist = (RecyclerView)recycleView.findViewById(R.id.recyclelist);
        // The header and adapter must exist before the menu is built, since the refresh and
        // load-more callbacks reference them.
        initPtrheader();
        initRecycleView();

        View typecontentView = LayoutInflater.from(this).inflate(R.layout.nh_community_filter_layout,null);
        listp = (ListView) typecontentView.findViewById(R.id.list_p);
        listc = (ListView) typecontentView.findViewById(R.id.list_c);
        TextView mTypeTimeConfirmView = (TextView) typecontentView.findViewById(R.id.txt_confirm);
        TextView mTypeTimeResetView = (TextView) typecontentView.findViewById(R.id.txt_reset);
        // This confirm closes the type tab and refreshes. The type tab's reset only changes the
        // highlighted choices until confirm is tapped.
        mTypeTimeConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current selections, so whatever is highlighted applies even if it was
                // never confirmed earlier. "不限" at either level sends that level as null.
                // options not loaded yet
                if (pListAdapter == null || cListAdapter == null) {
                    return;
                }
                param.type = pListAdapter.getSelectedDistrict();
                param.small_type =  cListAdapter.getSelectedDistrict();
                if("不限".equals(param.type))
                    param.type = null;
                if("不限".equals(param.small_type))
                    param.small_type = null;

                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();
            }
        });
        // The reset selects the first type and its first small type. If that type has no small
        // types, the small-type adapter's getSelectedDistrict returns null.
        mTypeTimeResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // options not loaded yet
                if(pListAdapter == null) {
                    return;
                }
                // updateUI(0) is called before getSelectedDistrict so that the lookup below uses
                // the first type's name instead of a null selection.
                pListAdapter.updateUI(0);
                List<String> cDistrict = new ArrayList<>();
                String district = pListAdapter.getSelectedDistrict();
                for (int i = 0; i < spSetEntity.types.size(); i++) {
                    if (district.equals(spSetEntity.types.get(i).type) ){
                        cDistrict.addAll(spSetEntity.types.get(i).small_types);
                        break;
                    }
                }
                cListAdapter = new TypeAdapter(mContext, cDistrict);
                listc.setAdapter(cListAdapter);
                cListAdapter.updateUI(0);
            }
        });
        // The status tab's adapter is set only later, in getOptions, so taps on this list have no
        // effect until the settings have loaded.
        View articleTimeContentView = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        mAproStatusListView = (ListView) articleTimeContentView.findViewById(R.id.status_list);

        View spListLayout = getLayoutInflater()
                .inflate(R.layout.sp_search_layout, null);
        mStartDateView = (TextView) spListLayout.findViewById(R.id.txt_date_start);
        mEndDateView = (TextView) spListLayout.findViewById(R.id.txt_date_end);
        mTimeType = (TextView) spListLayout.findViewById(R.id.key_data_type);
        personType= (TextView) spListLayout.findViewById(R.id.persontype);
        uuidType= (TextView) spListLayout.findViewById(R.id.bhtype);
        numword= (ClearEditText) spListLayout.findViewById(R.id.numword);

        mOrgView = (TextView) spListLayout.findViewById(R.id.org);
        mAgentView = (TextView) spListLayout.findViewById(R.id.agent);
        spaceText = (View) spListLayout.findViewById(R.id.space);
        layout_department = (LinearLayout)spListLayout.findViewById(R.id.layout_department);
        confirm= (TextView) spListLayout.findViewById(R.id.txt_confirm);
        mResetView= (TextView) spListLayout.findViewById(R.id.txt_reset);

        // Each list is cleared before it is filled so that the options are not duplicated if this
        // method runs again.
        mPersonType.clear();
        BaseObject ob1 = new BaseObject(1,"发起人","sponsor");
        BaseObject ob2 = new BaseObject(2,"审批人","approve");
        mPersonType.add(ob1);
        mPersonType.add(ob2);

        mDateType.clear();
        BaseObject ob3 = new BaseObject(1,"发起日期","created_at");
        BaseObject ob4 = new BaseObject(2,"审批日期","approved_at");
        mDateType.add(ob3);
        mDateType.add(ob4);

        mUuidType.clear();
        BaseObject ob5 = new BaseObject(1,"合同编号","uuid");
        BaseObject ob6 = new BaseObject(2,"成交编号","bargain_id");
        mUuidType.add(ob5);
        mUuidType.add(ob6);
        tabContentList.add(typecontentView);
        tabContentList.add(articleTimeContentView);
        tabContentList.add(spListLayout);
        // The headers and contents are paired by index, so both lists must keep the same length
        // and order.
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), tabContentList, recycleView);
    }

    private void initPtrheader() {
        //下拉刷新
        final LoadingHeader1 header = new LoadingHeader1(mContext);
        // The header stays visible during a load, for at least 1000 ms, and takes 500 ms to close
        // after refreshComplete.
        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(header);
        ptr_header.addPtrUIHandler(header);
        ptr_header.disableWhenHorizontalMove(true);
        ptr_header.setLoadingMinTime(1000);
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posting with a zero delay runs the load on a later pass of the UI thread, not
                // inside the refresh callback.
                ptr_header.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The settings are loaded only until they first succeed. getOptions then
                        // chains to the permission and page 1 by itself.
                        if (isFirst) {
                            getOptions();
                        } else {
                            currentPage = 1;
                            getApporveList(currentPage);
                        }
                    }
                },0);
            }
        });
    }

    /**
     * Nested scrolling is off so that the list's scroll position alone decides whether a pull can
     * start.
     */
    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclelist.setLayoutManager(linearLayoutManager);
        recyclelist.setNestedScrollingEnabled(false);
        recyclelist.setItemAnimator(new MyMainItemAnimation());
        spListAdapter = new SpListAdapter();
        spListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(spListAdapter);
        // Load-more asks for currentPage, which the previous successful response already advanced
        // to the next page.
        spListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getApporveList(currentPage);
            }
        });
    }

    /**
     * On a 200 response, this fills the type and status tabs from the settings, preselects entries
     * and then calls GetOrgPermission, which loads page 1.
     */
    private void getOptions() {
        token = PreferenceUtils.readStrConfig("token", mContext, "");
        approveRequest.getSettings(SpSetEntity.class, new OkHttpCallback<SpSetEntity>() {
            @Override
            public void onResponse(HttpResponse<SpSetEntity> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // isFirst becomes false only here, so a non-200 response or a failure makes
                    // the next refresh try the settings again.
                    isFirst = false;
                    spSetEntity = response.result;
                    List<String> pdistrict = new ArrayList<>();
                    // Main types keep the order of settings.types, and the first one is
                    // preselected.
                    for (int i = 0; i < spSetEntity.types.size(); i++) {
                        pdistrict.add(spSetEntity.types.get(i).type);
                    }
                    pListAdapter = new TypeAdapter(mContext,pdistrict);
                    listp.setAdapter(pListAdapter);
                    pListAdapter.updateUI(0);

                    List<String> cDistrict = new ArrayList<>();
                    String district = pListAdapter.getSelectedDistrict();
                    for (int i = 0; i < spSetEntity.types.size(); i++) {
                        if (district.equals(spSetEntity.types.get(i).type) ){
                            cDistrict.addAll(spSetEntity.types.get(i).small_types);
                            break;
                        }
                    }

                    cListAdapter = new TypeAdapter(mContext, cDistrict);
                    listc.setAdapter(cListAdapter);
                    cListAdapter.updateUI(0);

                    // Status entries carry an empty alias; only their name is used, both as
                    // param.status and as the tab title.
                    mAproStatus = new ArrayList<>();
                    for (String str : spSetEntity.status) {
                        BaseObject ob = new BaseObject(1, str, "");
                        mAproStatus.add(ob);
                    }
                    // The adapter is created only once. Later runs would build a new mAproStatus
                    // that this adapter does not receive.
                    if (mAproStatusAdapter == null) {
                        mAproStatusAdapter = new TimeFilterStatusAdapter(mContext, mAproStatus);
                        mAproStatusListView.setAdapter(mAproStatusAdapter);
                    }
                    // Preselects the status at position 1, sends it as param.status and shows it
                    // as the tab 1 title. The first page is therefore filtered by that status
                    // instead of by none.
                    mAproStatusAdapter.updateUI(1);
                    param.status = mAproStatusAdapter.getPositionItem().name;
                    binding.filterMenu.setTabText(1,mAproStatusAdapter.getPositionItem().name);
                    GetOrgPermission();
                } else {
                    // The list still loads when the settings request is not 200; only the type and
                    // status options stay empty.
                    GetOrgPermission();
                    AlertToast(response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                // A failed settings request stops the spinner and makes no further calls. No
                // permission or list request follows until the next refresh.
                hideProgressDialog();
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                AlertToast("网络不可用,请检查网络".equals(ex.getMessage()) ? ex.getMessage() : "获取选项失败");
            }
        });
    }
    /**
     * Removes both the org and agent filters and shows the default org label again. orgIdForAgent
     * goes back to the shared default list.
     */
    private void resetOrg() {
        if(attendancePermission != null) {
            orgIdForAgent = defaultOrgId;
            param.agent_id = null;
            param.org_id = null;
            if (attendancePermission.list.view_org != null) {
                mOrgView.setText(attendancePermission.list.view_org.org_name);
            }
            mAgentView.setText(null);
        }
    }
    /**
     * The picker allows dates from 70 years back to 10 years ahead, opens on today and shows only
     * year, month and day.
     */
    private void showTimePicker(final View view) {
        Calendar earlist = Calendar.getInstance();
        earlist.add(Calendar.YEAR, -70);
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog dialog, long millseconds) {
                        // Both ends are read from the views so that a new start can be checked
                        // against the end already shown, and the other way round.
                        String start = mStartDateView.getText().toString();
                        String end = mEndDateView.getText().toString();
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                break;
                            case R.id.txt_date_end:
                                end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                break;
                            default:
                                break;
                        }
                        // A pick is rejected with a toast when both ends are set and
                        // isDate2Bigger(start, end) is false. In that case neither the view nor
                        // param changes.
                        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) && !DateUtil.isDate2Bigger(start, end)) {
                            AlertToast("开始日期应该小于等于结束日期");
                            return;
                        } else {
                            // The dates are stored as yyyy-MM-dd text. A single end on its own is
                            // accepted without any check.
                            if (!TextUtils.isEmpty(start)) {
                                mStartDateView.setText(start);
                                param.start_at = start;
                            }
                            if (!TextUtils.isEmpty(end)) {
                                mEndDateView.setText(end);
                                param.end_at = end;
                            }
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
                .setMinMillseconds(earlist.getTimeInMillis())
                .setMaxMillseconds(latest.getTimeInMillis())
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
     * The view is handed to the dialog with the options. onSelect later uses the ids of these
     * three views to choose which param field to set.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> options, View view) {
        if (mSelectorDialog == null)
            return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options,view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0, 16 and 66 only refresh, and only when resultCode is 1; any other result
        // is ignored.
        switch (requestCode){
            case 0:
                if(resultCode == 1) {
                    ptr_header.autoRefresh();
                }
                break;
            case 16:
                if(resultCode == 1) {
                    ptr_header.autoRefresh();
                }
                break;
            case 66:
                if(resultCode == 1) {
                    ptr_header.autoRefresh();
                }
                break;
            case RESULT_FOR_ORG:
                if (data != null) {
                    // Choosing an org replaces the org filter with that single id and clears any
                    // agent, so the two filters never apply together from this path.
                    param.org_id = new ArrayList<>();
                    param.org_id.add(data.getStringExtra("org_id"));
                    // orgIdForAgent becomes the same list object as param.org_id, so the next
                    // agent picker is scoped to the chosen org.
                    orgIdForAgent = param.org_id;
                    param.agent_id = null;
                    mOrgView.setText(data.getStringExtra("org_name"));
                    mAgentView.setText(null);
                }
                break;
            case  RESULT_FOR_AGENT:
                if (data != null) {
                    // Choosing an agent drops the org filter and keeps only agent_id. The org
                    // label shows the agent's org.
                    param.org_id = null;
                    param.agent_id = data.getStringExtra("id");
                    mOrgView.setText(data.getStringExtra("org_name"));
                    mAgentView.setText(data.getStringExtra("name"));
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first gain of focus starts the initial load through autoRefresh. Later focus
        // changes, such as returning from another screen, do not reload.
        if (hasFocus&&isFocuse) {
            ptr_header.autoRefresh();
            isFocuse = false;
        }
    }

    public void getApporveList(final int page) {
        // Requires attendancePermission to be set; when it is missing, GetOrgPermission is run
        // again and starts page 1 on success. With none of these five rights, the spinner stops
        // and the empty view shows without a request.
        if (attendancePermission == null) {
            GetOrgPermission();
            return;
        }
        // If none of the five list rights are true, the empty view is shown without any request.
        if (!(attendancePermission.list.agent_position ||
                attendancePermission.list.view_department ||
                attendancePermission.list.view_agent ||
                attendancePermission.list.select_department ||
                attendancePermission.list.select_agent)) {
            if (ptr_header != null) {
                ptr_header.refreshComplete();
            }
            spListAdapter.setEmptyView(getEmptyDataView(recyclelist));
            return;
        }
        // The request sends page and the shared param. Any callback stops the pull-to-refresh
        // spinner.
        approveRequest.getApproveList(page, param, GetMatterListResult.class, new OkHttpCallback<GetMatterListResult>() {
            @Override
            public void onResponse(HttpResponse<GetMatterListResult> response) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    spListResult = response.result;
                    // Page 1 replaces the data, which also clears the old rows on a refresh; later
                    // pages append.
                    if (page == 1) {
                        spListAdapter.setList(spListResult.data);
                    } else {
                        spListAdapter.addData(spListResult.data);
                    }
                    if (spListAdapter.getData().size() == 0) {
                        spListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }
                    // A short page ends paging. For example, with a page_size of 20, a page of 13
                    // calls loadMoreEnd, while exactly 20 leaves load-more active.
                    if(spListResult.data.size() < param.page_size){
                        spListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        spListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // The page counter advances only after a 200 response, so a failed load-more
                    // retries the same page.
                    currentPage ++;
                } else {
                    // A non-200 response leaves currentPage unchanged and marks load-more as
                    // failed.
                    spListAdapter.getLoadMoreModule().loadMoreFail();
                    Toast.makeText(SpListActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                spListAdapter.getLoadMoreModule().loadMoreFail();
                String msg = "网络不可用,请检查网络".equals(ex.getMessage()) ? ex.getMessage() : getString(R.string.network_error);
                Toast.makeText(SpListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds each Matter to the item_shenpi_list row. Implementing LoadMoreModule lets
     * getLoadMoreModule drive the paging footer.
     */
    class SpListAdapter extends BaseQuickAdapter<Matter, BaseQuickViewHolder> implements LoadMoreModule {
        public SpListAdapter() {
            super(R.layout.item_shenpi_list);
        }
        @Override
        protected void convert(BaseQuickViewHolder baseQuickViewHolder, Matter spListBean) {

            // Each empty or null field is set to "" so that a recycled row does not keep text from
            // an earlier item.
            if (!TextUtils.isEmpty(spListBean.approve_name)) {
                baseQuickViewHolder.setText(R.id.title, spListBean.approve_name);
            } else {
                baseQuickViewHolder.setText(R.id.title,"");
            }
            if (!TextUtils.isEmpty(spListBean.type)) {
                baseQuickViewHolder.setText(R.id.splx, spListBean.type);
            } else {
                baseQuickViewHolder.setText(R.id.splx,"");
            }

            if (!TextUtils.isEmpty(spListBean.note)) {
                baseQuickViewHolder.setText(R.id.spsy, spListBean.note);
            } else {
                baseQuickViewHolder.setText(R.id.spsy,"");
            }

            if (!TextUtils.isEmpty(spListBean.created_at)) {
                baseQuickViewHolder.setText(R.id.sqsj, spListBean.created_at);
            } else {
                baseQuickViewHolder.setText(R.id.sqsj,"");
            }

            if (!TextUtils.isEmpty(spListBean.agent_name)) {
                baseQuickViewHolder.setText(R.id.fqr, spListBean.agent_name);
            } else {
                baseQuickViewHolder.setText(R.id.fqr,"");
            }
            if (spListBean.status != null) {
                if (spListBean.status != null) {
                    baseQuickViewHolder.setText(R.id.current_status, spListBean.status);
                    // The status colour is chosen by substring, checked in this order: 审批中 and 待审批
                    // orange, 已作废 red, 已审批 accent. Any other status is grey.
                    if (spListBean.status.contains("审批中")) {
                        baseQuickViewHolder.setTextColor(R.id.current_status, mContext.getResources().getColor(R.color.wb_orange1));
                    } else if (spListBean.status.contains("已作废")) {
                        baseQuickViewHolder.setTextColor(R.id.current_status, mContext.getResources().getColor(R.color.redfont1));
                    } else if (spListBean.status.contains("已审批")) {
                        baseQuickViewHolder.setTextColor(R.id.current_status, mContext.getResources().getColor(R.color.colorAccent));
                    } else if (spListBean.status.contains("待审批")) {
                        baseQuickViewHolder.setTextColor(R.id.current_status, mContext.getResources().getColor(R.color.wb_orange1));
                    }else {
                        baseQuickViewHolder.setTextColor(R.id.current_status, mContext.getResources().getColor(R.color.grayfont3));
                    }
                } else {
                    baseQuickViewHolder.setText(R.id.current_status,"");
                }
            } else {
                baseQuickViewHolder.setText(R.id.current_status,"");
            }
        }
    }


    /**
     * A single-choice string list for the type tab. The selected index is kept in mUpdatePos and
     * shown by colour, not by ListView checked state.
     */
    public class TypeAdapter extends BaseListAdapter<String> {
        /**
         * -1 means nothing is selected, and getSelectedDistrict then returns null.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        /**
         * @return the selected type, or null if nothing is selected.
         */
        public String getSelectedDistrict() {
            if (mUpdatePos < 0 || mDatas == null || mDatas.size() == 0) return null;
            return mDatas.get(mUpdatePos);
        }

        /**
         * Returns -1 when nothing is selected.
         */
        public int getSelectedPosition() {
            return mUpdatePos;
        }


        /**
         * Any index is stored unchecked and the whole list is redrawn. Callers pass 0, -1 or a
         * tapped position.
         */
        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<String> datas) {
            // reset update position first.
            mUpdatePos = -1;
            super.setDataSource(datas);
        }

        /**
         * Rows are plain TextViews: a recycled one is reused as it is, and a new one is built and
         * styled once.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view;
            if (null != convertView) {
                view = (TextView) convertView;
            } else {
                view = new TextView(mContext);
                convertView = view;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT);
                convertView.setLayoutParams(params);
                view.setBackgroundResource(R.color.white);
                view.setTextSize(14);
                int pxPadding = DisplayUtil.dip2px(mContext, 10);
                view.setPadding(0, pxPadding, 0, pxPadding);
                view.setGravity(Gravity.CENTER);
            }

            // The colours are set on every bind, because a recycled view may have been the
            // selected row before. The selected row gets dhzjcolor text on white; the others get
            // textc on wb_xxfont.
            if (position == mUpdatePos) {
                view.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.textc));
                view.setBackgroundColor(mContext.getResources().getColor(R.color.wb_xxfont));
            }

            view.setText(mDatas.get(position));
            return convertView;
        }
    }

}
