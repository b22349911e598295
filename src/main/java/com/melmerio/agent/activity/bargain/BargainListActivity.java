/*
 * Shows a paged, pull-to-refresh list of deals, filtered through a four-tab drop-down menu, and
 * either opens a deal's detail or, when started with an "index" extra, lets the user pick one deal
 * and return its id. init builds the filter panels and seeds the shared BargainSearchParamer with
 * defaults. The first refresh, posted from onWindowFocusChanged, goes through getOption1s, which
 * loads the server's option lists, builds every filter adapter, then calls getBargainList(1).
 * Later refreshes and pull-up paging call getBargainList directly. Filter handlers, dialog
 * callbacks and onActivityResult all write into the same mSearchParam, which is sent unchanged
 * with every list request.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BargainSearchParamer;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetBargainListResult;
import com.melmerio.agent.entity.GetCommunityListResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The activity is the listener for pull-up paging, pull-to-refresh, clicks, list item clicks,
 * selector-dialog choices and filter-tab taps. Because several views share one handler, onClick,
 * onItemClick and onSelect switch on the source view's id to decide which filter field to change.
 */
public class BargainListActivity extends BaseActivity implements MyPullUpListView.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    /**
     * Request codes for the department and agent pickers. onActivityResult also uses the literals
     * 0 (detail screen) and 100 (create screen), so new codes must avoid those four values.
     */
    private final static int RESULT_FOR_ORG = 1;
    private final static int RESULT_FOR_AGENT = 2;

    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView listview;

    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;


    /**
     * The order of these tab titles must match the order in which initFilter adds the panels (type
     * list, status grids, transfer list, "more" panel). onTabListener relies on index 3 being the
     * "more" panel that holds the community search box.
     */
    private String[] mFilterHeader = {"交易类型", "状态", "过户状态", "更多"};
    private ListView mBargainTypeListView;
    private ListView mBargainTransferListView;
    private ClearEditText edHouse;
    private TextView txtJieYong;
    private TextView txt_yidong;
    private TextView submit;
    private TextView mStartTime;
    private TextView mEndTime;
    private TextView mComeFrom;

    private NoScrollGridView mBargainCheckGridView;
    private NoScrollGridView mBargainTdztGridView;
    private NoScrollGridView mOnlyGrid;

    private TextView mOrgView;
    private TextView mAgentView;

    private TextView bargainType;
    private TextView bargainArea;
    private TextView bargainCodeType;
    private TextView bargainNamePhoneType;
    private ClearEditText edBargainNamePhone;
    private TextView bargainDateType;
    private ClearEditText etBargainCode;

    OptionSingleListAdapter mOnlyListAdapter;
    private DictionaryRequest mDictionaryRequest;
    private PopupWindow mSearchWindow;
    private BargainOptions mCommonOptionss;
    private BarginRequest bargainRequest;
    /**
     * Each option list below is cleared and rebuilt from the server response in getOption1s, and
     * the adapters wrap these same list objects, so they must not be replaced with new instances.
     */
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private ObjectMutiListAdapter mSaleTypeAdapter; // 交易类型
    private List<String> mStatusTypelist = new ArrayList<>(); // 共同状态
    private OptionMultiListAdapter2 mStatusTypeAdapter;
    private List<BaseObject> mTuidanTypelist = new ArrayList<>(); // 退单状态
    private ObjectMutiListAdapter2 mTuidanTypeAdapter; // 退单状态
    private List<BaseObject> mBargainTransferType = new ArrayList<>(); // 过户状态
    private ObjectSingleListAdapter mTransferAdapter; // 过户状态

    /**
     * Pagination state taken from the server's meta block after each list response;
     * scrollBottomState stops asking for pages once curPager reaches totalPager.
     */
    private int curPager = 1;
    private int totalPager;
    private List<GetBargainListResult.Data> mCurList = new ArrayList<>();
    private BargainListAdapter mCurAdapter;
    private BargainSearchParamer mSearchParam;
    /**
     * True only after a panel's confirm or submit button commits the filter. While it is false,
     * onTabListener restores the sale-type adapter to the last committed selection, so unconfirmed
     * ticks are discarded when the menu is switched.
     */
    private Boolean isTab = false;

    private View v_line;
    private String starTime;
    private String endTime;
    /**
     * One-shot flag set by resetSeachInfo before it clears edHouse. The first focus or text
     * listener that sees it clears it and returns, so the reset does not start a community search.
     */
    private boolean isReset = false;
    /**
     * The last committed sale-type selection. submit copies the adapter's picks into it, and
     * onTabListener copies it back when a change was not confirmed.
     */
    private List<BaseObject> selectOpitons = new ArrayList<>();

    private ListView mCommunityList;
    private View mCommunityView;
    /**
     * Id of the community picked from the search popup, or -1 when none is chosen; typing in
     * edHouse resets it to -1.
     */
    private int communityId = -1;
    private ImageView mCommunityListEmpty;

    private String first;
    private String last;
    private String location;
    private CommunitySearchAdapter mCommunityAdapter;
    /**
     * Ensures the automatic refresh in onWindowFocusChanged runs only on the first gain of window
     * focus.
     */
    private boolean mRefreshed = true;
    private LinearLayout department;
    /**
     * True only while the "more" tab (position 3) is current; getCommunities drops results while
     * it is false, so the popup cannot open over other panels.
     */
    private boolean isSommunityWindow = false;
    /**
     * orgIdForAgent limits the agent picker to the currently chosen org scope, while defaultOrgId
     * keeps the server's original scope so a reset can restore it.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    private List<String> defaultOrgId = new ArrayList<>();
    private List<BaseObject> mFromTypeList = new ArrayList<>(); // 客户来源
    private List<BaseObject> mBargainType = new ArrayList<>();
    private List<BaseObject> mBargainArea = new ArrayList<>();
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainDateType = new ArrayList<>();
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Stays true until getOption1s succeeds, so refreshes keep reloading the options until the
     * adapters exist.
     */
    private boolean isFirst = true;
    /**
     * Non-empty when the caller wants a deal picked; this switches the right button to confirm
     * mode and makes row taps select a row instead of opening details.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_list);
    }

    @Override
    public void init() {
        super.init();

        // The same right-hand button either creates a deal or confirms the picked deal. Its click
        // handler in registerEvents checks index in the same way.
        index = getIntent().getStringExtra("index");
        right.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(index)) {
            right.setText("创建");
        } else {
            right.setText("确定");
        }


        bargainRequest = new BarginRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // User info supplies the id and name used for the agent filter. location switches defaults
        // ("tianjin" contract type) and the "lianzhong" confirm row in the list.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("成交管理");
        // mSearchParam must exist before initFilter, because initFilter and setData write the
        // default bargain_type, only_type, date range and commission flag into it.
        mSearchParam = new BargainSearchParamer();
        initFilter();

        // The adapter is bound to mCurList at once; getBargainList later fills that list and
        // refreshes the adapter, so the list can be shown before any data arrives.
        listview.initBottomView();
        mCurAdapter = new BargainListAdapter(mContext, mCurList);
        listview.setAdapter(mCurAdapter);
        swipeRefreshLayout.setRefreshView(listview);
    }

    private void initFilter() {
        // Inflates the view that becomes the menu's main content; the fields marked with the view
        // annotation (filter menu, refresh layout, list, empty and no-network images) are resolved
        // against it.
        View bargainList = LayoutInflater.from(this).inflate(R.layout.bargainlist_layout, null);
        x.view().inject(this, bargainList);


        View bargainTypeView = LayoutInflater.from(this).inflate(R.layout.bargaintype_layout, null);
        mBargainTypeListView = (ListView) bargainTypeView.findViewById(R.id.bargaintypeList);
        submit = (TextView) bargainTypeView.findViewById(R.id.submit);
        mBargainTypeListView.setOnItemClickListener(this);
        submit.setOnClickListener(this);


        View bargainScreen = LayoutInflater.from(this).inflate(R.layout.bargain_filter_zt, null);
        mBargainCheckGridView = (NoScrollGridView) bargainScreen.findViewById(R.id.gvshzt);
        mBargainTdztGridView = (NoScrollGridView) bargainScreen.findViewById(R.id.gvtdzt);
        TextView txt_reset = (TextView) bargainScreen.findViewById(R.id.txt_reset);
        TextView txt_confirm = (TextView) bargainScreen.findViewById(R.id.txt_confirm);
        // Status grid taps update the multi-select adapter right away. Any selection containing
        // "不限", or an empty selection, maps to a null status, which sends no status filter. The
        // request is only made when txt_confirm is pressed.
        mBargainCheckGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isTab = false;
                mStatusTypeAdapter.updateUI(i);
                List<String> checkZT = mStatusTypeAdapter.getSelectedOptions();
                if (checkZT != null && checkZT.size() > 0) {
                    if (checkZT.contains("不限")) {
                        mSearchParam.status = null;
                    } else {
                        mSearchParam.status = checkZT;
                    }
                } else {
                    mSearchParam.status = null;
                }

            }
        });
        // Same rule as the status grid, applied to the reject-status grid and
        // mSearchParam.reject_status. Index 0 is the "不限" entry added first in getOption1s.
        mBargainTdztGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isTab = false;
                mTuidanTypeAdapter.updateUI(i);
                List<String> tuidanZT = mTuidanTypeAdapter.getSlect();
                if (tuidanZT != null && tuidanZT.size() > 0) {
                    if (tuidanZT.contains("不限")) {
                        mSearchParam.reject_status = null;
                    } else {
                        mSearchParam.reject_status = tuidanZT;
                    }
                } else {
                    mSearchParam.reject_status = null;
                }
            }
        });
        // Resets both grids to index 0, the "不限" entry, and clears both params. The list is not
        // reloaded until confirm is pressed.
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatusTypeAdapter != null)
                    mStatusTypeAdapter.updateUI(0);
                if (mTuidanTypeAdapter != null)
                    mTuidanTypeAdapter.updateUI(0);

                mSearchParam.status = null;
                mSearchParam.reject_status = null;
            }
        });
        // Commits the status panel: it marks the change as confirmed, closes the menu and starts a
        // refresh, which sends the status fields already written by the grid handlers.
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTab = true;
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        // Taps on the transfer-status list go to the activity's onItemClick, which applies the
        // choice and refreshes immediately, without a confirm button.
        View bargainTransfer = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
        mBargainTransferListView = (ListView) bargainTransfer.findViewById(R.id.bargaintransferList);
        mBargainTransferListView.setOnItemClickListener(this);

        View bargainMore = LayoutInflater.from(this).inflate(R.layout.bargainmore_layout, null);
        v_line = bargainMore.findViewById(R.id.v_line);
        edHouse = (ClearEditText) bargainMore.findViewById(R.id.edit_house);
        bargainNamePhoneType = (TextView) bargainMore.findViewById(R.id.bargain_name_phone_type);
        edBargainNamePhone = (ClearEditText) bargainMore.findViewById(R.id.ed_name_phone);
        bargainCodeType = (TextView) bargainMore.findViewById(R.id.bargain_code_type);
        etBargainCode = (ClearEditText) bargainMore.findViewById(R.id.txt_bagain_code);
        bargainDateType = (TextView) bargainMore.findViewById(R.id.bagain_data_type);
        mStartTime = (TextView) bargainMore.findViewById(R.id.txt_date_start);
        mEndTime = (TextView) bargainMore.findViewById(R.id.txt_date_end);
        mOrgView = (TextView) bargainMore.findViewById(R.id.txt_sub_area);
        mAgentView = (TextView) bargainMore.findViewById(R.id.txt_agent);
        bargainType = (TextView) bargainMore.findViewById(R.id.bargain_type);
        bargainArea = (TextView) bargainMore.findViewById(R.id.bargain_area);
        mComeFrom = (TextView) bargainMore.findViewById(R.id.comfrom);
        mOnlyGrid = (NoScrollGridView) bargainMore.findViewById(R.id.gv_only);
        // Taps on the only-type grid also reach onItemClick; they only move the highlight, and
        // getSearchInfo reads the choice when the "more" panel is confirmed.
        mOnlyGrid.setOnItemClickListener(this);

        txtJieYong = (TextView) bargainMore.findViewById(R.id.txt_jieyong);
        txt_yidong = (TextView) bargainMore.findViewById(R.id.txt_yidong);
        TextView txtConfirm = (TextView) bargainMore.findViewById(R.id.txt_confirm);
        TextView txtReset = (TextView) bargainMore.findViewById(R.id.txt_reset);
        txtConfirm.setOnClickListener(this);
        txtReset.setOnClickListener(this);
        gridLayout = (GridLayout) bargainMore.findViewById(R.id.grid_layout);
        department = (LinearLayout) bargainMore.findViewById(R.id.layout_department);
        bargainNamePhoneType.setOnClickListener(this);
        bargainType.setOnClickListener(this);
        // Users whose stored location is "tianjin" start with the contract-type filter preset to
        // "签约合同". For everyone else "全部" is shown and no type filter is sent.
        if (!TextUtils.isEmpty(location) && "tianjin".equals(location)) {
            bargainType.setText("签约合同");
            mSearchParam.bargain_type = "签约合同";
        } else {
            bargainType.setText("全部");
            mSearchParam.bargain_type = null;
        }
        // Matches the default restored by resetSeachInfo; getSearchInfo later overwrites it with
        // the only-type adapter's current choice.
        mSearchParam.only_type = "不限";

        bargainCodeType.setOnClickListener(this);
        bargainArea.setOnClickListener(this);
        bargainDateType.setOnClickListener(this);
        mComeFrom.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        txtJieYong.setSelected(false);
        txtJieYong.setOnClickListener(this);
        txt_yidong.setSelected(false);
        txt_yidong.setOnClickListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);
        // setData fills first and last with the current month's bounds; the same strings seed both
        // the visible date fields and the search params.
        setData();
        mStartTime.setText(first);
        mEndTime.setText(last);

        List<View> bargainViewList = new ArrayList<>();
        bargainViewList.add(bargainTypeView);
        bargainViewList.add(bargainScreen);
        bargainViewList.add(bargainTransfer);
        bargainViewList.add(bargainMore);


        // Hands the tab titles, the four panels in matching order and the main content view to the
        // drop-down menu. Tab taps then come back through onTabListener.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), bargainViewList, bargainList);

        mFilterMenu.setOnTabListener(this);
    }

    private void setData() {
        // Computes the first and last day of the current month as "yyyy-MM-dd" strings, the
        // default date range for the first query.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calAfter = Calendar.getInstance();
        calAfter.add(Calendar.MONTH, 0);
        calAfter.set(Calendar.DAY_OF_MONTH, 1);
        first = format.format(calAfter.getTime());

        Calendar a = Calendar.getInstance();
        // roll changes only the day field and wraps inside the month. In a 30-day month, rolling
        // back one day from day 1 gives day 30 of the same month, not the last day of the previous
        // month.
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        last = format.format(a.getTime());

        // The default range is stored both as params and as the values shown, so the first query
        // and the "more" panel agree. is_commission starts false, matching txtJieYong being
        // unselected.
        mSearchParam.date_type_min = first;
        mSearchParam.date_type_max = last;

        mSearchParam.is_commission = false;
    }


    @Override
    public void onRefresh() {

        // Without a network the no-network image replaces the list and the refresh indicator is
        // stopped at once, because no request will finish it.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }

        // A pull always restarts at page 1. Options are loaded first only until they have
        // succeeded once; getOption1s then chains into getBargainList(1) itself.
        curPager = 1;
        if (isFirst) {
            getOption1s();
        } else
            getBargainList(1);
    }

    /**
     * Loads the filter option lists, builds the adapters for all panels, sets the org and agent
     * scope from the response, and then requests the first page. It must succeed once before
     * getBargainList can run, because getBargainList reads mCommonOptionss.
     */
    private void getOption1s() {

        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用");
            hideProgressDialog();
            return;
        }

        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> result) {
                // Every early return stops the refresh indicator itself, because getBargainList,
                // which would normally stop it, is not reached.
                if (result.response.code() != 200) {
                    swipeRefreshLayout.refreshFinish();
                    AlertToast("获取选项失败");
                    return;
                }
                if (result.result == null) {
                    swipeRefreshLayout.refreshFinish();
                    return;
                }

                mCommonOptionss = result.result;
                // The server flags decide whether the department and agent pickers are shown and
                // whether they can be tapped. The whole department row is hidden when neither
                // picker is shown.
                mOrgView.setVisibility(mCommonOptionss.view_department ? View.VISIBLE : View.GONE);
                v_line.setVisibility(mCommonOptionss.view_department ? View.VISIBLE : View.GONE);
                mAgentView.setVisibility(mCommonOptionss.view_agent ? View.VISIBLE : View.GONE);
                if (!mCommonOptionss.view_agent && !mCommonOptionss.view_department) {
                    department.setVisibility(View.GONE);
                } else {
                    department.setVisibility(View.VISIBLE);
                }
                mOrgView.setClickable(mCommonOptionss.select_department);
                mAgentView.setClickable(mCommonOptionss.select_agent);
                // When view_org is given, both org id fields start from the server's org ids. The
                // agent field shows the user's own name only when if_agent is set.
                if (mCommonOptionss.view_org != null) {
                    mOrgView.setText(mCommonOptionss.view_org.org_name);
                    mAgentView.setText(mCommonOptionss.view_org.if_agent ? userInfo.getName() : null);
                    orgIdForAgent = mCommonOptionss.view_org.org_ids;
                    defaultOrgId = mCommonOptionss.view_org.org_ids;
                }
                // Users flagged by agent_position are limited to their own deals through agent_id;
                // everyone else is scoped only by the default org ids.
                if (mCommonOptionss.agent_position) {
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = defaultOrgId;
                } else {
                    mSearchParam.org_id = defaultOrgId;
                }

                // Each list gets one sentinel entry, added before the first real option. For a
                // server list ["A","B"], the result is ["不限","A","B"]; an empty or missing list
                // stays empty, with no sentinel.
                mSaleTypelist.clear();
                if (mCommonOptionss.bargain_type != null) {
                    for (BargainOptions.BargainTypeBean bean : mCommonOptionss.bargain_type) {
                        if (mSaleTypelist.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            mSaleTypelist.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean.name;
                        mSaleTypelist.add(object);
                    }
                }

                mFromTypeList.clear();

                if (mCommonOptionss.come_from != null) {
                    for (String bean : mCommonOptionss.come_from) {
                        if (mFromTypeList.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            mFromTypeList.add(object);

                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mFromTypeList.add(object);

                    }
                }
                mStatusTypelist.clear();
                if (mCommonOptionss.common.bargain_status != null) {
                    for (String bean : mCommonOptionss.common.bargain_status) {
                        if (mStatusTypelist.size() == 0) {
                            mStatusTypelist.add("不限");
                        }

                        mStatusTypelist.add(bean);
                    }
                }

                mTuidanTypelist.clear();
                if (mCommonOptionss.common.reject_status != null) {
                    // Reject statuses come as key/value pairs. The display value goes to name and
                    // the key goes to alias, and the sentinel uses "不限" for both.
                    for (BargainOptions.BargainTypeBean.RequireBean bean : mCommonOptionss.common.reject_status) {
                        if (mTuidanTypelist.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            object.alias = "不限";
                            mTuidanTypelist.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean.value;
                        object.alias = bean.key;
                        mTuidanTypelist.add(object);
                    }
                }

                // "编号类型" is the sentinel here. getSearchInfo treats it as no code-type choice and
                // sends neither code nor uuid.
                mBargainCodeType.clear();
                if (mCommonOptionss.common.bargain_code_type != null) {
                    for (String bean : mCommonOptionss.common.bargain_code_type) {
                        if (mBargainCodeType.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "编号类型";
                            mBargainCodeType.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mBargainCodeType.add(object);
                    }
                }

                // The area sentinel "所有" and the type sentinel "全部" below are the strings that
                // getSearchInfo checks to send a null area or type.
                mBargainArea.clear();
                if (mCommonOptionss.common.bargain_area != null) {
                    for (String bean : mCommonOptionss.common.bargain_area) {
                        if (mBargainArea.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "所有";
                            mBargainArea.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mBargainArea.add(object);
                    }
                }
                mBargainType.clear();
                if (mCommonOptionss.common.bargain_type != null) {
                    for (String bean : mCommonOptionss.common.bargain_type) {
                        if (mBargainType.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "全部";
                            mBargainType.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mBargainType.add(object);
                    }
                }
                // The date-type sentinel sits at index 0, so initParamer1 can take index 1 as the
                // first real date type.
                mBargainDateType.clear();
                if (mCommonOptionss.common.bargain_date_type != null) {
                    for (String bean : mCommonOptionss.common.bargain_date_type) {
                        if (mBargainDateType.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            mBargainDateType.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mBargainDateType.add(object);
                    }
                }
                mBargainTransferType.clear();
                if (mCommonOptionss.common.warrant_status != null) {
                    for (String bean : mCommonOptionss.common.warrant_status) {
                        if (mBargainTransferType.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            mBargainTransferType.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean;
                        mBargainTransferType.add(object);
                    }
                }

                // Sponsor types keep the server key in alias. The sentinel's alias is null, so
                // choosing "不限" in onSelect sends a null sponsor_type.
                mNamePhoneTypes.clear();
                if (mCommonOptionss.common.bargain_sponsor_type != null) {
                    for (BargainOptions.Common.BargainSponsorType bean : mCommonOptionss.common.bargain_sponsor_type) {
                        if (mNamePhoneTypes.size() == 0) {
                            BaseObject object = new BaseObject();
                            object.name = "不限";
                            object.alias = null;
                            mNamePhoneTypes.add(object);
                        }

                        BaseObject object = new BaseObject();
                        object.name = bean.name;
                        object.alias = bean.key;
                        mNamePhoneTypes.add(object);
                    }
                }

                // The adapters wrap the lists built above. updateUI(0) selects the first entry,
                // which is the "不限" sentinel when the list is not empty, so status, reject status
                // and only type start unfiltered.
                mSaleTypeAdapter = new ObjectMutiListAdapter(mContext, mSaleTypelist);
                mStatusTypeAdapter = new OptionMultiListAdapter2(mContext, mStatusTypelist);
                mTransferAdapter = new ObjectSingleListAdapter(mContext, mBargainTransferType);
                mOnlyListAdapter = new OptionSingleListAdapter(BargainListActivity.this, mCommonOptionss.only_types);
                mTuidanTypeAdapter = new ObjectMutiListAdapter2(mContext, mTuidanTypelist);

                mBargainTypeListView.setAdapter(mSaleTypeAdapter);
                mBargainCheckGridView.setAdapter(mStatusTypeAdapter);
                mStatusTypeAdapter.updateUI(0);
                mBargainTdztGridView.setAdapter(mTuidanTypeAdapter);
                mTuidanTypeAdapter.updateUI(0);
                mBargainTransferListView.setAdapter(mTransferAdapter);
                mOnlyListAdapter.updateUI(0);
                mOnlyGrid.setAdapter(mOnlyListAdapter);
                // Commits "不限" as the initial sale-type choice, both in the adapter and in
                // selectOpitons, so onTabListener has a committed state to restore.
                for (int i = 0; i < mSaleTypelist.size(); i++) {
                    if (mSaleTypelist.get(i).name != null && mSaleTypelist.get(i).name.equals("不限")) {
                        selectOpitons.add(mSaleTypelist.get(i));
                        mSaleTypeAdapter.setmSelectedOptions(selectOpitons);

                        break;
                    }
                }
                // Finds the transfer sentinel by name rather than assuming index 0, then
                // highlights it.
                for (int i = 0; i < mBargainTransferType.size(); i++) {
                    if (mBargainTransferType.get(i).name != null && mBargainTransferType.get(i).name.equals("不限")) {
                        mTransferAdapter.updateUI(i);
                        break;
                    }
                }

                // isFirst is cleared only on success. A failed options request keeps the next pull
                // on this path instead of calling getBargainList with no options loaded.
                isFirst = false;

                initParamer1();

                getBargainList(1);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                AlertToast("获取选项失败");
            }
        });
    }

    /**
     * Picks the first real date type as the default. With options ["不限","签约日期",...] it chooses
     * index 1. If the server sent no date types, it falls back to the literal "签约日期". The param
     * and the label are kept in step.
     */
    private void initParamer1() {
        if (mBargainDateType.size() >= 2) {
            mSearchParam.date_type = mBargainDateType.get(1).name;
        } else {
            mSearchParam.date_type = "签约日期";
        }
        if (bargainDateType != null) {
            if (mBargainDateType.size() >= 2) {
                bargainDateType.setText(mBargainDateType.get(1).name);
            } else {
                bargainDateType.setText("签约日期");
            }
        }
    }

    /**
     * Requests one page with the current mSearchParam. Page 1 replaces the list and any other page
     * is appended. It needs mCommonOptionss to be loaded already. If the server gives the user no
     * scope or picker rights at all, the empty image is shown and no request is made.
     */
    private void getBargainList(final int pager) {
        if(!mCommonOptionss.agent_position && !mCommonOptionss.view_department && !mCommonOptionss.view_agent && !mCommonOptionss.select_department && !mCommonOptionss.select_agent){
            swipeRefreshLayout.refreshFinish();
            empty.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(empty);
            return;
        }

        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }

        bargainRequest.postBargainList(pager, mSearchParam, GetBargainListResult.class, new OkHttpCallback<GetBargainListResult>() {
            @Override
            public void onResponse(HttpResponse<GetBargainListResult> result) {
                // The indicator is stopped first, so every branch below ends the refresh or the
                // load-more.
                swipeRefreshLayout.refreshFinish();
                if (result.response.code() != 200) {
                    listview.removefooterView();
                    AlertToast(result.result.message);
                    return;
                }
                // The page numbers come from the server's pagination, so curPager follows what was
                // actually returned, not the page that was requested.
                curPager = result.result.meta.pagination.current_page;
                totalPager = result.result.meta.pagination.total_pages;
                // Clearing only for page 1 makes a refresh replace the list while pull-up pages
                // append. For example, with total_pages 3, pages 2 and 3 add to the first page's
                // rows.
                if (pager == 1) {
                    mCurList.clear();
                }

                if (result.result.data != null) {
                    mCurList.addAll(result.result.data);
                }
                // An empty result, including after a refresh that clears the list, shows the empty
                // image and points the refresh layout at it, so the user can still pull to retry.
                if (mCurList.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    nowifi.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(empty);
                    return;
                } else {
                    empty.setVisibility(View.GONE);
                }
                nowifi.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);

                // The else path reuses the adapter created in init, pointing it at the same
                // mCurList, so the list view's adapter never changes.
                if (mCurAdapter == null) {
                    mCurAdapter = new BargainListAdapter(mContext, mCurList);
                    listview.setAdapter(mCurAdapter);
                } else {
                    mCurAdapter.setDataSource(mCurList);
                }
                swipeRefreshLayout.setRefreshView(listview);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // Shows the exception's own message only when it is the known network-unavailable
                // text; any other failure gets a generic message.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");

            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelectorDialog.setSelectListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listview.setOnItemClickListener(this);
        listview.setMyPullUpListViewCallBack(this);
        // Entering the community box starts an unfiltered community search. Losing focus does
        // nothing, and the reset flag swallows the focus change caused by resetSeachInfo.
        edHouse.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (isReset) {
                    isReset = false;
                    return;
                }

                if (!hasFocus) {
                    return;
                }
                getCommunities("");
            }
        });

        edHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit drops the chosen community, so a typed title that does not match a
                // picked entry is never sent as community_id.
                if (isReset) {
                    isReset = false;
                    return;
                }

                String keyword = editable.toString().trim();

                communityId = -1;
                mSearchParam.community_id = null;
                if (TextUtils.isEmpty(keyword)) {
                    getCommunities(keyword);
                    return;
                }
                // Picking a popup entry writes its title into the box, which fires this watcher.
                // The match check stops that from starting a fresh search. communityId is cleared
                // above, but the item click that caused the edit sets it again afterwards.
                if (mCommunityAdapter != null) {
                    Community community = (Community) mCommunityAdapter.getPositionItem();
                    if (community != null && community.getTitle().equals(keyword)) {
                        return;
                    }
                }
                getCommunities(keyword);
            }
        });
        // In normal mode this opens the create screen with request code 100. In picker mode it
        // needs a highlighted row, asks for confirmation, then returns that row's id with result
        // code 1 and closes.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(index)) {
                    Intent intent = new Intent(BargainListActivity.this, AddBargainActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    // The adapter's position is -1 until a row is tapped in picker mode, because
                    // onItemClick calls updateUI only when index is set.
                    if (mCurAdapter.getPosition() == -1) {
                        AlertToast("请选择要关联的成交");
                        return;
                    }
                    GetBargainListResult.Data mData = (GetBargainListResult.Data) mCurAdapter.getPositionItem();
                    if (mData != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("确定要关联成交?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The item is read again when the dialog is confirmed, so the id
                                // returned is the row highlighted at that moment.
                                GetBargainListResult.Data data = (GetBargainListResult.Data) mCurAdapter.getPositionItem();
                                String id = data.id;
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                setResult(1, intent);
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
    }

    /**
     * Shared handler for the sale-type list, the transfer list, the only-type grid and the result
     * list, told apart by the parent view's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // Only the pending selection changes here; submit in onClick writes it to the params.
            // isTab goes false so that switching tabs without submitting reverts the pending
            // change.
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(position);
                break;
            case R.id.bargaintransferList:
                // The transfer choice applies immediately. Anything other than "不限" becomes
                // warrant_status and the tab label, "不限" clears it, and the list reloads.
                mTransferAdapter.updateUI(position);
                if (mTransferAdapter.getSelectedObject() != null) {
                    if (!mTransferAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.warrant_status = mTransferAdapter.getSelectedObject().name;
                        mFilterMenu.setTabText(mTransferAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.warrant_status = null;
                        mFilterMenu.setTabText("过户状态");
                    }
                } else
                    mSearchParam.warrant_status = null;

                mFilterMenu.closeMenu();

                swipeRefreshLayout.refresh();
                break;
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            // In normal mode a row opens its detail screen with request code 0. In picker mode the
            // row is only highlighted for the right-hand confirm button.
            case R.id.list:
                if (TextUtils.isEmpty(index)) {
                    Intent intent = new Intent(this, DealDetailActivity.class);
                    GetBargainListResult.Data data = mCurAdapter.getItem(position);
                    intent.putExtra("id", data.id + "");
                    startActivityForResult(intent, 0);
                } else {
                    mCurAdapter.updateUI(position);
                }
                break;
        }
    }

    /**
     * Shared click handler. Selector fields open a dialog whose result arrives in onSelect, while
     * the toggles and pickers change mSearchParam directly.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_date_start:
                showTimePicker(view);
                break;
            case R.id.txt_date_end:
                showTimePicker(view);
                break;
            case R.id.bagain_data_type:
                // Each selector opens only when its list has entries, so nothing opens before the
                // options have loaded.
                if (mBargainDateType != null && mBargainDateType.size() > 0) {
                    showSelectorDialog("日期", mBargainDateType, view);
                }
                break;
            case R.id.bargain_area:
                if (mBargainArea != null && mBargainArea.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, view);
                }
                break;
            case R.id.bargain_code_type:
                if (mBargainCodeType != null && mBargainCodeType.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, view);
                }
                break;
            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, view);
                }
                break;
            case R.id.bargain_type:
                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, view);
                }
                break;

            // Commits the sale-type panel. Only a non-empty selection is applied: "不限" clears
            // types and resets the tab title, one choice becomes the tab title, and several show
            // "多选". The committed set is saved so that later tab switches keep it.
            case R.id.submit:
                if (mSaleTypeAdapter != null && mSaleTypeAdapter.getSelectedName().size() > 0) {

                    selectOpitons.clear();
                    selectOpitons.addAll(mSaleTypeAdapter.getmSelectedOptions());

                    if (mSaleTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.types = null;
                        mFilterMenu.setTabText("交易类型");
                    } else {
                        mSearchParam.types = mSaleTypeAdapter.getSelectedName();
                        if (mSaleTypeAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mSaleTypeAdapter.getSelectedName().get(0));
                        } else {
                            mFilterMenu.setTabText("多选");
                        }

                    }
                    isTab = true;
                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }

                break;
            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {

                    showSelectorDialog("来源", mFromTypeList, view);
                }
                break;
            // These ids are shared with the status panel's own reset and confirm buttons, but
            // those have their own listeners, so only the "more" panel's buttons reach this
            // switch.
            case R.id.txt_reset:
                resetSeachInfo();
                break;
            case R.id.txt_confirm:
                getSearchInfo();
                break;
            // Toggles the commission filter, and the selected state of the view mirrors the param.
            case R.id.txt_jieyong:
                if (txtJieYong.isSelected()) {
                    txtJieYong.setSelected(false);
                    mSearchParam.is_commission = false;
                } else {
                    txtJieYong.setSelected(true);
                    mSearchParam.is_commission = true;
                }
                break;
            case R.id.txt_yidong:
                // The change flag can be toggled only when an agent filter is set; otherwise the
                // tap is ignored.
                if (TextUtils.isEmpty(mSearchParam.agent_id))
                    return;
                if (txt_yidong.isSelected()) {
                    txt_yidong.setSelected(false);
                    mSearchParam.is_change = false;
                } else {
                    txt_yidong.setSelected(true);
                    mSearchParam.is_change = true;
                }
                break;
            case R.id.txt_sub_area:
                // The department picker is offered the full server org scope, not the current
                // narrowed one. Its result comes back in onActivityResult as RESULT_FOR_ORG.
                if (mCommonOptionss != null && mCommonOptionss.view_org != null) {
                    Intent intent = new Intent(BargainListActivity.this, DepartmentActivity.class);
                    ArrayList<String> orgIdArray = new ArrayList<>();
                    orgIdArray.addAll(mCommonOptionss.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", orgIdArray);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            case R.id.txt_agent:
                if (mCommonOptionss == null) {
                    return;
                }
                // The agent picker gets orgIdForAgent, which a department choice narrows, so
                // agents can be limited to the chosen department.
                Intent intent = new Intent(BargainListActivity.this, DepartmentAgentActivity.class);
                ArrayList<String> orgId = new ArrayList<>();
                orgId.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", orgId);
                startActivityForResult(intent, RESULT_FOR_AGENT);
                break;
        }
    }

    /**
     * Runs the first automatic refresh once the window has focus, after 50 ms, presumably so the
     * refresh view has been laid out. mRefreshed stops it from running again on later focus
     * changes.
     */
    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
        if (b && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!OkHttpUtil.checkNet(mContext)) {
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);
                        swipeRefreshLayout.refreshFinish();
                        return;
                    }
                    swipeRefreshLayout.refresh();
                }
            }, 50);
            mRefreshed = false;
        }
    }

    /**
     * Requests page 1 of communities matching title; an empty title lists them without filter.
     * Failures and non-200 replies are ignored. Results are shown only while the "more" tab is
     * current.
     */
    private void getCommunities(final String title) {
        mDictionaryRequest.getCommunityList(1, title, GetCommunityListResult.class, new OkHttpCallback<GetCommunityListResult>() {
            @Override
            public void onResponse(HttpResponse<GetCommunityListResult> result) {
                if (result.response.code() != 200)
                    return;

                if (isSommunityWindow)
                    showCommunityWindow(result.result.communities);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The popup is inflated and added to the content once, and later calls only swap its data and
     * visibility. Its height fills the screen below the search box. For example, a 1920 px screen
     * with the box at y=600, 100 px tall and 8 dp = 24 px gives 1920 - 600 - 100 - 24 - 1 = 1195
     * px, anchored to the bottom. The size is fixed at the first show.
     */
    private void showCommunityWindow(List<Community> list) {
        if (mCommunityView == null) {
            mCommunityView = getLayoutInflater().inflate(R.layout.dialog_community_search, null);
            mCommunityList = (ListView) mCommunityView.findViewById(R.id.list_community);
            mCommunityListEmpty = (ImageView) mCommunityView.findViewById(R.id.empty);
            View viewBlank = mCommunityView.findViewById(R.id.view_blank);
            viewBlank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideCommunityWindow();
                }
            });

            mCommunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting a community stores its id as both communityId and the community_id
                    // param, and writes its title into the box. The text watcher sees the matching
                    // title and skips a new search.
                    Community community = mCommunityAdapter.getItem(position);
                    mCommunityAdapter.setPosition(position);
                    edHouse.setText(community.getTitle());
                    edHouse.setSelection(community.getTitle().length());
                    communityId = community.getId();
                    mSearchParam.community_id = "" + communityId;
                    hideCommunityWindow();
                }
            });
            int[] location = new int[2];
            edHouse.getLocationInWindow(location);
            int heightCount = ScreenUtils.getScreenHeight(mContext) - location[1] - edHouse.getHeight() - DisplayUtil.dip2px(mContext, 8) - 1;
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightCount);
            params2.gravity = Gravity.BOTTOM;
            addContentView(mCommunityView, params2);
        }

        // A null or empty result shows the empty image instead of the list, while the popup itself
        // stays visible.
        if (list == null || list.size() == 0) {
            mCommunityList.setVisibility(View.GONE);
            mCommunityListEmpty.setVisibility(View.VISIBLE);
        } else {
            mCommunityList.setVisibility(View.VISIBLE);
            mCommunityListEmpty.setVisibility(View.GONE);
            if (mCommunityAdapter == null) {
                mCommunityAdapter = new CommunitySearchAdapter(mContext, list);
                mCommunityList.setAdapter(mCommunityAdapter);
            } else {
                mCommunityAdapter.setDataSource(list);
            }
        }
        mCommunityView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard and drops focus from the search box, so the next tap on it fires the
     * focus listener and searches again.
     */
    private void hideCommunityWindow() {
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Created in init and wired to this activity in registerEvents. Every selector field shares
     * this one dialog, told apart by the view passed with the data.
     */
    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * 选择单一或者多选 选项
     *
     * @param title      题目
     * @param listObject 要显示的列表
     * @param view       显示从那个view弹出的dialog,同时 在onselected中返回 该view
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> listObject, View view) {
        if (mSelectorDialog == null)
            return;

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        // The view passed here comes back in onSelect, which writes the chosen name into it and
        // uses its id to decide which param to set.
        mSelectorDialog.setOptionData(listObject, view);
    }

    private GridLayout gridLayout;

    /**
     * Parses two "yyyy-MM-dd" strings and returns true when the first is on or before the second.
     * Equal dates count as valid, so a range of a single day is accepted.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = format.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endDate = format.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginDate.getTime() <= endDate.getTime() && beginDate.getTime() <= endDate.getTime();
    }

    /**
     * 开始时间，结束时间
     */
    private void showTimePicker(final View v) {

        // The picker allows dates from 70 years before now to 10 years after now, and opens on the
        // current time.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.YEAR, -70);
        Calendar mCalendar1 = Calendar.getInstance();
        mCalendar1.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                switch (v.getId()) {
                    case R.id.txt_date_start:
                        // The local starTime shadows the field, so the field is written through
                        // BargainListActivity.this.
                        String starTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        // When the end field is empty or still shows its placeholder, any start
                        // date is accepted. Otherwise the start must be on or before the shown end
                        // date, or a toast rejects it and keeps the old value.
                        if (TextUtils.isEmpty(mEndTime.getText().toString()) || mEndTime.getText().toString().equals("结束时间")) {
                            BargainListActivity.this.starTime = starTime;
                            ((TextView) v).setText(BargainListActivity.this.starTime);
                        } else {
                            if (isDate2Bigger(starTime, mEndTime.getText().toString())) {
                                BargainListActivity.this.starTime = starTime;
                                ((TextView) v).setText(BargainListActivity.this.starTime);
                            } else {
                                Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    // 结束时间
                    case R.id.txt_date_end:
                        String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        // The same rule in reverse: an end date is checked against the start field
                        // only when the start holds a real date rather than its placeholder.
                        if (TextUtils.isEmpty(mStartTime.getText().toString()) || mStartTime.getText().toString().equals("开始时间")) {
                            BargainListActivity.this.endTime = endTime;
                            ((TextView) v).setText(BargainListActivity.this.endTime);
                        } else {
                            if (isDate2Bigger(mStartTime.getText().toString(), endTime)) {
                                BargainListActivity.this.endTime = endTime;
                                ((TextView) v).setText(BargainListActivity.this.endTime);
                            } else {
                                Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }
        }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").
                setYearText("年").setMonthText("月").setDayText("日").setHourText("时").
                setMinuteText("分").setCyclic(false).setMinMillseconds(mCalendar.getTimeInMillis())
                .setMaxMillseconds(mCalendar1.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme)).setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2)).setWheelItemTextSelectorColor(
                getResources().getColor(R.color.timepicker_toolbar_bg)).setWheelItemTextSize(16).build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Resets the "more" panel's fields and flags to their defaults without reloading the list.
     * Confirm must be pressed to send them, because getSearchInfo reads several params back from
     * these labels.
     */
    private void resetSeachInfo() {


        // 清空选择器
        mOrgView.setText(null);
        mAgentView.setText(null);
        // The placeholder texts contain "时间", which getSearchInfo maps to a null date range, and
        // the "不限" date type maps to a null date_type.
        mStartTime.setText("开始时间");
        mEndTime.setText("结束时间");
        etBargainCode.setText("");
        bargainDateType.setText("不限");

        bargainArea.setText("所有");
        bargainCodeType.setText("编号类型");
        if (mOnlyListAdapter != null) {
            mOnlyListAdapter.reSet();
            mOnlyListAdapter.updateUI(0);
        }
        mSearchParam.only_type = "不限";
        if (!TextUtils.isEmpty(location) && "tianjin".equals(location)) {
            bargainType.setText("签约合同");
        } else {
            bargainType.setText("全部");
        }
        txtJieYong.setSelected(false);
        txt_yidong.setSelected(false);
        mSearchParam.is_change = false;
        mSearchParam.is_commission = false;
        // Set before the box is cleared, so the text watcher or the focus listener consumes it
        // instead of starting a community search.
        isReset = true;
        edHouse.setText("");
        edHouse.clearFocus();
        mSearchParam.community_id = null;
        bargainNamePhoneType.setText("不限");
        mSearchParam.sponsor_type = null;
        edBargainNamePhone.setText(null);
        mSearchParam.sponsor_value = null;
        mComeFrom.setText("不限");
        mSearchParam.come_from = null;

        // Restores the server's default scope: the user's own agent id when agent_position is set,
        // otherwise no agent. The agent picker is also widened back to the default org ids.
        if (mCommonOptionss != null && userInfo != null) {
            if (mCommonOptionss.agent_position) {
                mSearchParam.agent_id = "" + userInfo.getId();
                mSearchParam.org_id = defaultOrgId;
            } else {
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;
            }
            orgIdForAgent = defaultOrgId;
            mOrgView.setText(null);
            mAgentView.setText(null);
        }

    }

    /**
     * Copies the "more" panel's labels and inputs into mSearchParam, mapping each sentinel or
     * placeholder to null, then closes the menu and refreshes. Choices made in the dialogs reach
     * the params only through this step, except sponsor_type and come_from, which onSelect sets
     * directly.
     */
    private void getSearchInfo() {

        if (!bargainType.getText().toString().trim().contains("全部"))
            mSearchParam.bargain_type = bargainType.getText().toString().trim();
        else
            mSearchParam.bargain_type = null;
        if (!bargainArea.getText().toString().trim().contains("所有"))
            mSearchParam.bargain_area = bargainArea.getText().toString().trim();
        else
            mSearchParam.bargain_area = null;

        if (mOnlyListAdapter != null) {
            mSearchParam.only_type = mOnlyListAdapter.getSelectedOption();
        }


        if (bargainDateType.getText().toString().trim().equals("不限"))
            mSearchParam.date_type = null;
        else
            mSearchParam.date_type = bargainDateType.getText().toString().trim();

        // Real dates in "yyyy-MM-dd" form never contain "时间", while both placeholders do, so this
        // check tells a chosen date from an empty field.
        if (!mStartTime.getText().toString().trim().contains("时间"))
            mSearchParam.date_type_min = mStartTime.getText().toString().trim();
        else
            mSearchParam.date_type_min = null;

        if (!mEndTime.getText().toString().trim().contains("时间"))
            mSearchParam.date_type_max = mEndTime.getText().toString().trim();
        else
            mSearchParam.date_type_max = null;
        // A code filter is sent only when a code is typed and a real code type is chosen; the type
        // goes to code and the typed text to uuid. If a code is typed but the type label is blank,
        // the previous code and uuid are kept.
        if (!TextUtils.isEmpty(etBargainCode.getText().toString().trim())) {
            if (!TextUtils.isEmpty(bargainCodeType.getText().toString().trim())) {
                if (bargainCodeType.getText().toString().trim().contains("编号类型")) {
                    mSearchParam.code = null;
                    mSearchParam.uuid = null;
                } else {
                    mSearchParam.code = bargainCodeType.getText().toString().trim();
                    mSearchParam.uuid = etBargainCode.getText().toString().trim();
                }
            }
        } else {
            mSearchParam.code = null;
            mSearchParam.uuid = null;
        }


        // Only the typed value is read here; the matching sponsor_type was already set by onSelect
        // from the chosen type's alias.
        if (!TextUtils.isEmpty(edBargainNamePhone.getText().toString().trim())) {

            mSearchParam.sponsor_value = edBargainNamePhone.getText().toString().trim();
        } else {
            mSearchParam.sponsor_value = null;
        }
        mFilterMenu.closeMenu();
        swipeRefreshLayout.refresh();


    }

    /**
     * Reverses the order of "/"-separated org path segments and keeps at most the last two.
     * "A/B/C" gives "C/B" (i=2 adds "C/", then a reaches 2 at i=1, adds "B" and stops), "A/B"
     * gives "B/A", and a name without "/" is returned as is.
     */
    private String initOrgName(String orgName) {

        if (orgName.contains("/")) {
            String[] orgNames = orgName.split("/");
            if (orgNames.length > 2) {
                String orgString = "";
                int a = 0;
                for (int i = orgNames.length - 1; i >= 0; i--) {
                    a++;
                    if (a == 2) {
                        orgString += orgNames[i];
                        break;
                    }
                    orgString += orgNames[i] + "/";

                }
                return orgString;

            } else {
                String orgString = "";
                for (int i = orgNames.length - 1; i >= 0; i--) {
                    if (i == 0) {
                        orgString += orgNames[i];
                    } else {
                        orgString += orgNames[i] + "/";
                    }
                }
                return orgString;
            }
        } else {
            return orgName;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 (detail) and code 100 (create) both reload the list when the result code is 1.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }

        // A department choice replaces org_id with that single id, narrows the agent picker to it
        // and clears any agent, both in the params and on screen.
        if (requestCode == RESULT_FOR_ORG) { // 选择部门的回调
            if (data != null) {
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.org_id.add(data.getStringExtra("org_id"));
                orgIdForAgent = mSearchParam.org_id;
                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }

        } else if (requestCode == RESULT_FOR_AGENT) {
            // An agent choice sets both the agent and that agent's org. orgIdForAgent is left as
            // it was, so the agent picker keeps its earlier scope.
            if (data != null) {
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.agent_id = data.getStringExtra("id");
                mSearchParam.org_id.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }

        } else if (requestCode == 100) {
            if (resultCode == 1) {
                swipeRefreshLayout.refresh();
            }
        }
    }

    /**
     * Writes the first chosen option's name into the view that opened the dialog. Only the sponsor
     * type and the source are mapped to params here; the other labels are read later by
     * getSearchInfo.
     */
    @Override
    public void onSelect(List<BaseObject> selectedObjects, View view, int id) {
        if (view instanceof TextView) {
            ((TextView) view).setText(selectedObjects.get(0).name);
        }
        switch (view.getId()) {
            case R.id.bargain_name_phone_type:
                // Uses the alias, the server key, rather than the label; the sentinel's alias is
                // null, which clears the filter.
                mSearchParam.sponsor_type = selectedObjects.get(0).alias;
                break;
            case R.id.comfrom:
                if (!"不限".contains(selectedObjects.get(0).name))
                    mSearchParam.come_from = selectedObjects.get(0).name;
                else
                    mSearchParam.come_from = null;
                break;
        }
    }

    /**
     * Runs on each tab tap. If the last sale-type change was not submitted, the adapter is reset
     * to the committed choice. The community popup is allowed only on the "more" tab (index 3) and
     * is hidden on every tap.
     */
    @Override
    public void onTabListener() {
        if (!isTab)
            if (mSaleTypeAdapter != null) {
                mSaleTypeAdapter.setmSelectedOptions(selectOpitons);
            }
        if (mFilterMenu.getCurrentTabPosition() != 3) {
            isSommunityWindow = false;
        } else {
            isSommunityWindow = true;
        }
        LogUtil.e("-----", mFilterMenu.getCurrentTabPosition() + "");
        hideCommunityWindow();
    }

    /**
     * Called when the list reaches its bottom. It loads the next page until curPager reaches
     * totalPager, then shows the finished footer instead. For example, with curPager 2 and
     * totalPager 3 it requests page 3.
     */
    @Override
    public void scrollBottomState() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            return;
        }

        if (curPager >= totalPager) {
            listview.setFinishFooter();
            return;
        }
        listview.setResetFooter();
        getBargainList(curPager + 1);
    }


    /**
     * Renders one deal per row and highlights the row at mPosition, which is used in picker mode.
     * Each call inflates a new row view instead of reusing the recycled one.
     */
    class BargainListAdapter extends BaseListAdapter<GetBargainListResult.Data> {
        private Drawable checkedDrawable;
        private boolean isSure = true;

        public BargainListAdapter(Context context, List<GetBargainListResult.Data> dataSource) {
            super(context, dataSource);
        }

        @Override
        public void updateUI(int pos) {
            mPosition = pos;
            notifyDataSetChanged();
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bargain_list1, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, view);
            view.setTag(viewHolder);
            // mPosition comes from updateUI, so only the row picked in picker mode gets the
            // highlight colour; every other row is painted white again.
            if (i == mPosition) {
                viewHolder.rlmain.setBackgroundColor(mContext.getResources().getColor(R.color.zjbc_color1));
            } else {
                viewHolder.rlmain.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            viewHolder.bargainMan.setText(mDatas.get(i).org_name);
            if ("离职".equals(mDatas.get(i).agent_status)) {
                viewHolder.bargainManStatus.setVisibility(View.VISIBLE);
                viewHolder.bargainManStatus.setText("[离职]");
            } else {
                viewHolder.bargainManStatus.setVisibility(View.GONE);
            }
            viewHolder.bargainNum.setText(mDatas.get(i).agreement_no);
            // Rows with a lease status show it with an icon: "已到期" uses the expired colour and
            // icon, and any other value uses the near-expiry colour and icon. An empty status
            // leaves the text blank.
            if (!TextUtils.isEmpty(mDatas.get(i).lease_status)) {
                if ("已到期".equals(mDatas.get(i).lease_status)) {
                    viewHolder.tixing.setText(mDatas.get(i).lease_status);
                    viewHolder.tixing.setTextColor(getResources().getColor(R.color.guoqi));

                    checkedDrawable = getResources().getDrawable(R.mipmap.yidaoqi);
                    checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
                    viewHolder.tixing.setCompoundDrawables(checkedDrawable, null, null, null);

                } else {
                    viewHolder.tixing.setText(mDatas.get(i).lease_status);
                    viewHolder.tixing.setTextColor(getResources().getColor(R.color.jjguoqi));
                    checkedDrawable = getResources().getDrawable(R.mipmap.daoqi);
                    checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
                    viewHolder.tixing.setCompoundDrawables(checkedDrawable, null, null, null);
                }
            } else {
                viewHolder.tixing.setText("");
            }
            // 根据交易类型显示不同的界面
            if (mDatas.get(i).type != null) {
                if (mDatas.get(i).type.equals("买卖")) {
                    viewHolder.line3.setVisibility(View.VISIBLE);
                    if (mDatas.get(i).fixtured_at != null) {
                        viewHolder.qian_data.setText(formTime(mDatas.get(i).fixtured_at));
                    } else {
                        viewHolder.qian_data.setText("");
                    }
                    viewHolder.dealType.setText(mDatas.get(i).type);

                    /**交易类型*/
                    viewHolder.dealType.setText(mDatas.get(i).type);
                    viewHolder.bargainPrice.setText(mDatas.get(i).rated_price + "元");
                } else if (mDatas.get(i).type.equals("租赁")) {
                    viewHolder.line3.setVisibility(View.VISIBLE);
                    if (mDatas.get(i).fixtured_at != null) {
                        viewHolder.qian_data.setText(formTime(mDatas.get(i).fixtured_at));
                    } else {
                        viewHolder.qian_data.setText("");
                    }
                    viewHolder.dealType.setText(mDatas.get(i).type);
                    viewHolder.bargainPrice.setText(mDatas.get(i).rated_price + "元/月");
                } else {
                    viewHolder.line3.setVisibility(View.VISIBLE);
                    if (mDatas.get(i).fixtured_at != null) {
                        viewHolder.qian_data.setText(formTime(mDatas.get(i).fixtured_at));
                    } else {
                        viewHolder.qian_data.setText("");
                    }
                    viewHolder.dealType.setText(mDatas.get(i).type);
                    viewHolder.bargainPrice.setText(mDatas.get(i).rated_price + "元");
                }
            }
            if (!TextUtils.isEmpty(mDatas.get(i).status)) {
                viewHolder.status.setText(mDatas.get(i).status);
            } else {
                viewHolder.status.setText("");
            }
            // The confirm row appears only for the "lianzhong" location, mapping "已通过" and "未通过"
            // to their labels and colours and showing any other value as it is. Other locations
            // keep the row's space but hide it.
            if ("lianzhong".equals(location)) {
                viewHolder.linesure.setVisibility(View.VISIBLE);
                if ("已通过".equals(mDatas.get(i).is_pass)) {
                    viewHolder.csure_data.setText("已确认");
                    viewHolder.csure_data.setTextColor(getResources().getColor(R.color.track_DH));
                } else if ("未通过".equals(mDatas.get(i).is_pass)) {
                    viewHolder.csure_data.setText("未确认");
                    viewHolder.csure_data.setTextColor(getResources().getColor(R.color.trail_add_client));
                } else {
                    viewHolder.csure_data.setText(mDatas.get(i).is_pass);
                    viewHolder.csure_data.setTextColor(getResources().getColor(R.color.txtcolor));
                }
            } else {
                viewHolder.csure_data.setText("");
                viewHolder.csure_data.setTextColor(getResources().getColor(R.color.txtcolor));
                viewHolder.linesure.setVisibility(View.INVISIBLE);
            }
            viewHolder.title.setText(mDatas.get(i).community);
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.bargain_man)
            TextView bargainMan;
            @ViewInject(R.id.bargain_manstatus)
            TextView bargainManStatus;
            @ViewInject(R.id.current_status)
            TextView status;
            @ViewInject(R.id.txt_bargain_num)
            TextView bargainNum;
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.tixing)
            TextView tixing;
            @ViewInject(R.id.line3)
            LinearLayout line3;
            @ViewInject(R.id.qian_data)
            TextView qian_data;
            @ViewInject(R.id.deal_type)
            TextView dealType;
            @ViewInject(R.id.bargain_price)
            TextView bargainPrice;
            @ViewInject(R.id.csure_data)
            TextView csure_data;
            @ViewInject(R.id.linesure)
            LinearLayout linesure;
            @ViewInject(R.id.rlmain)
            RelativeLayout rlmain;
        }
    }

    /**
     * Multi-select list where "不限" excludes every other choice. Selection is tracked as a list of
     * objects and compared by name, so two options with the same name would show as selected
     * together.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
                return null;

            return mDatas.get(mPosition);
        }

        private List<String> getSelectedName() {
            List<String> strings = new ArrayList<>();
            for (BaseObject object : mSelectedOptions) {
                strings.add(object.name);
            }
            return strings;
        }

        /**
         * Returns the live selection list, not a copy; submit copies it into selectOpitons before
         * later taps can change it.
         */
        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies the given items instead of keeping the caller's list, so later changes to
         * selectOpitons do not change the adapter's selection.
         */
        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        /**
         * Taking "不限" replaces the whole selection with it. Taking another option first drops
         * "不限", then adds the option or, if it is already selected, removes it. From ["不限"],
         * tapping A gives [A], tapping B gives [A,B], tapping A again gives [B], and tapping "不限"
         * gives ["不限"]. pos -1 clears everything, and an index past the end is ignored.
         */
        @Override
        public void updateUI(int pos) {
            if (pos > mDatas.size() - 1)
                return;

            if (pos == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject object = mDatas.get(pos);
                if ("不限".contains(object.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(object);
                } else {
                    if (getSelectedName().contains("不限"))
                        mSelectedOptions.clear();
                    if (!getSelectedName().contains(object.name)) {
                        mSelectedOptions.add(object);
                    } else {
                        mSelectedOptions.remove(object);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        /**
         * Reuses recycled row views through the holder, and marks a row as selected when its name
         * is in the current selection.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(BargainListActivity.this).inflate(R.layout.adapter_bargain_setting, viewGroup, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            BaseObject object = mDatas.get(i);
            if (getSelectedName().contains(object.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(object.name);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Single-choice list that keeps one highlighted index; -1 means nothing is selected, and
     * setDataSource returns to that state.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
                return null;

            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int pos) {
            // Any index is stored as given, including one outside the data; getSelectedObject
            // checks only for a negative index or an empty list.
            mPosition = pos;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(BargainListActivity.this).inflate(R.layout.adapter_bargain_setting, viewGroup, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) view.findViewById(R.id.tv_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(mDatas.get(i).name);
            if (i == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

    }

    /**
     * Returns only the "yyyy-MM-dd" part of a date string: parse reads the date from the start of
     * the text and ignores any trailing time, and format writes it back in the same pattern.
     */
    private String formTime(String dealTime) {
        if (dealTime == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dealTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(date);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While mSearchWindow is showing, the back key is consumed without closing the activity;
        // otherwise normal handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mSearchWindow != null && mSearchWindow.isShowing()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
