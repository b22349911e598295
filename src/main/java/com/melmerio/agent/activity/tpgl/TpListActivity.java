/*
 * Shows a paged, pull-to-refresh list of album records (TuituiHouse) loaded through
 * HouseRequest.getTpList and filtered from a four-tab drop-down menu. Every filter handler writes
 * into the one shared SearchParam and then calls swipeRefreshLayout.refresh(), which leads to
 * onRefresh and getBargainList at page 1. Scrolling to the bottom requests the next page into the
 * same list. The "more" tab chains community, ridgepole, unit and door lookups through
 * CommunityRequest, and each level needs the id picked at the level above (csid, selectReppleid,
 * selectUnitid). The picked results are shown in overlay views added on top of the content.
 * registerEvents relies on mSelectorDialog, which is created in init.
 */
package com.melmerio.agent.activity.tpgl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentActivity;
import com.melmerio.agent.activity.DepartmentAgentActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.adapter.RepplePickerAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.SearchCommunityResult;
import com.melmerio.agent.entity.SearchReppleResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TuituiHouse;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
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
 * 相册管理
 */
public class TpListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, DropDownMenuBargain.onTabClickListener {
    /**
     * Created in init; getBargainList sends every page request through it.
     */
    private HouseRequest houseRequest;
    /**
     * Filled by setData with the first and last day of the current month as yyyy-MM-dd; they
     * become the default date_min/date_max and the initial text of the two date views.
     */
    private String first,last;//本月开始日期,结束日期
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    private CommunityRequest mCommunityRequest;
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Tab titles, paired by position with the four panels passed to setDropDownMenu; a panel
     * writes its own title back to the tab when "不限" is chosen.
     */
    private String[] mFilterHeader = {"交易类型", "相册类型", "审核状态", "更多"};
    private LinearLayout department;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    /**
     * Latest successful page response, assigned only in getBargainList; scrollBottomState reads
     * its data to decide whether another page may exist.
     */
    private TuiListEntity tuiListEntity;
    /**
     * Number of the page last requested: onRefresh resets it to 1, scrollBottomState adds 1 before
     * loading, and getBargainList steps it back by 1 when a later page fails.
     */
    private int curPager = 1;
    /**
     * Holds every loaded page in order; the list adapter is built on this same list, and it is
     * cleared only when page 1 arrives.
     */
    private List<TuituiHouse> mCurList = new ArrayList<>();
    private BargainListAdapter mCurAdapter;
    private Boolean isTab = false;
    private ObjectMutiListAdapter mTpTypeAdapter;
    private ObjectMutiListAdapter mStatusTypeAdapter;
    private TextView mOrgView, mAgentView;
    private TextView bargainDateType;
    private TextView mStartTime, mEndTime;
    @ViewInject(R.id.staus_title)
    private View statusTitile;
    /**
     * Copy of the album-type selection taken at the moment that panel's confirm button is pressed.
     */
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private String starTime, endTime;
    private ClearEditText searchdata;
    /**
     * Stays -1 until a community is picked from the community overlay.
     */
    private int communityId = -1;    //小区ID
    /**
     * Makes the automatic load in onWindowFocusChanged run once, on the first time the window
     * gains focus.
     */
    private boolean mRefreshed = true;
    private ListView mBargainTransferListView;
    private ObjectSingleListAdapter mTransferAdapter;
    private ListView mBargainTypeListView, mBargainCheckListView;
    private ListView mCommunityList;
    private ClearEditText edsearch;
    private CommunitySearchAdapter mCommunityAdapter;
    private PopupWindow mSearchWindow;
    private View mCommunityView;
    private View mRippleView;
    private ImageView mCommunityListEmpty;
    private ListView mRippleList;
    private ImageView mRippleListEmpty;
    private RepplePickerAdapter mSearchReppleAdapter;
    private ClearEditText edridgepole;
    private RepplePickerAdapter mSearchUnitAdapter;
    private ClearEditText edtunit;
    private RepplePickerAdapter mSearchRoomAdapter;
    private ClearEditText edtdoor;
    /**
     * Id of the picked community as a string; searchRepple does nothing while it is empty, so the
     * ridgepole lookup needs a community first.
     */
    private String csid;
    /**
     * Org ids handed to the agent picker; replaced by the org picker result and cleared by the
     * "more" reset.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    /**
     * Which overlay list was filled last: 0 community, 1 ridgepole, 2 unit, 3 door. Set just
     * before an overlay is shown and read by the shared overlay's click handlers to pick the right
     * adapter.
     */
    private int index = -1;
    private OrgPermission.KeyPermission keyPermission;
    private CommonOptions mCommonOptions;

    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();    //交易类型
    private List<BaseObject> mBargainArea = new ArrayList<>();    //面积
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainDateType = new ArrayList<>();    //日期类型
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    /**
     * Set when a ridgepole is picked; searchUnit and searchRoom do nothing while it is null.
     */
    private String selectReppleid;  //楼幢ID
    /**
     * Set when a unit is picked; searchRoom does nothing while it is null.
     */
    private String selectUnitid;    //单元ID
    /**
     * The three picked items below let the text watchers skip a new search when the field text
     * equals the name just picked.
     */
    private SearchReppleResult.Data selectRepple;   //选中楼幢
    private SearchReppleResult.Data selectUnit; //选中单元
    private SearchReppleResult.Data selectDoor;//选中室
    /**
     * The single parameter object sent with every list request; filter handlers mutate it in
     * place, and null in a field means that filter is not applied.
     */
    private SearchParam mSearchParam;
    private boolean isFirst=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_list);

    }

    @Override
    public void init() {
        super.init();


        houseRequest = new HouseRequest(mContext);
        mCommunityRequest = new CommunityRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        title.setText("相册管理");
        // Must exist before initFilter, which writes the default filters (type, date_type,
        // approve_status, date range) straight into it.
        mSearchParam = new SearchParam();


        initFilter();
        listview.initBottomView();
        // The adapter wraps mCurList itself, so getBargainList can fill that list and only hand it
        // back to the adapter.
        mCurAdapter = new BargainListAdapter(mContext, mCurList);
        listview.setAdapter(mCurAdapter);
        // The refresh layout starts out attached to the list; onRefresh and getBargainList switch
        // it to the no-network or empty image when those are shown, so a pull still works on them.
        swipeRefreshLayout.setRefreshView(listview);
    }


    /**
     * Builds the four drop-down panels (transaction type, album type, review status, more), wires
     * their handlers to mSearchParam and installs them into mFilterMenu in the same order as
     * mFilterHeader.
     */
    private void initFilter() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.tui_content_layout, null);
        // Injects the annotated fields of tui_content_layout into this activity; that view becomes
        // the body beneath the menu in setDropDownMenu.
        x.view().inject(this, contentView);


//        ---交易类型--
        View transferTypeView = LayoutInflater.from(this).inflate(R.layout.bargaintransfer_layout, null);
        mBargainTransferListView = (ListView) transferTypeView.findViewById(R.id.bargaintransferList);
        List<BaseObject> transfersList = new ArrayList<>();
        // The "不限" entry carries a null value and sits at index 0; the transaction-type panel is
        // single choice.
        BaseObject baseObject = new BaseObject(1, "不限", null);
        BaseObject baseObject1 = new BaseObject(1, "出售", "出售");
        BaseObject baseObject2 = new BaseObject(1, "出租", "出租");

        BaseObject baseObject5 = new BaseObject(1, "租售", "租售");
        transfersList.add(baseObject);
        transfersList.add(baseObject1);
        transfersList.add(baseObject2);
        transfersList.add(baseObject5);

        mTransferAdapter = new ObjectSingleListAdapter(mContext, transfersList);
        mBargainTransferListView.setAdapter(mTransferAdapter);
        // A tap applies at once: e.g. tapping "出租" at index 2 makes it the selected object, sets
        // category and the tab text to "出租", closes the menu and reloads page 1; tapping "不限"
        // clears category and restores the tab title.
        mBargainTransferListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BaseObject selectedObject;

                mTransferAdapter.updateUI(i);
                selectedObject = mTransferAdapter.getSelectedObject();
                if (selectedObject != null) {
                    if (selectedObject.name.contains("不限")) {
                        mSearchParam.category = null;
                        mFilterMenu.setTabText("交易类型");
                    } else {
                        mSearchParam.category = mTransferAdapter.getSelectedObject().name;
                        mFilterMenu.setTabText(mTransferAdapter.getSelectedObject().name);
                    }
                }
                else
                {
                    mSearchParam.category = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

//        --相册类型--
        View bargainTypeView = LayoutInflater.from(this).inflate(R.layout.bargaintype_layout, null);
        mBargainTypeListView = (ListView) bargainTypeView.findViewById(R.id.bargaintypeList);
        LinearLayout line2 = (LinearLayout) bargainTypeView.findViewById(R.id.line2);
        LinearLayout line1 = (LinearLayout) bargainTypeView.findViewById(R.id.line1);
        TextView typereset = (TextView) bargainTypeView.findViewById(R.id.txt_reset);
        TextView typecomplete = (TextView) bargainTypeView.findViewById(R.id.txt_confirm);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
        List<BaseObject> bargainList = new ArrayList<>();
        BaseObject a1 = new BaseObject(1, "不限", null);
        BaseObject a2 = new BaseObject(1, "图片", "图片");
        BaseObject a3 = new BaseObject(1, "VR", "VR");
        BaseObject a4 = new BaseObject(1, "视频", "视频");
        bargainList.add(a1);
        bargainList.add(a2);
        bargainList.add(a3);
        bargainList.add(a4);
        mTpTypeAdapter = new ObjectMutiListAdapter(mContext, bargainList);
        mBargainTypeListView.setAdapter(mTpTypeAdapter);
        // Taps here only toggle the selection inside the adapter; nothing reaches mSearchParam
        // until the confirm button is pressed.
        mBargainTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTpTypeAdapter.updateUI(i);
            }
        });
        typereset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is "不限", so reset leaves only that entry selected; the filter still
                // changes only on confirm.
                mTpTypeAdapter.updateUI(0);
            }
        });
        typecomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected (every entry toggled off) confirm does nothing and the
                // previous filter stays in force.
                if (mTpTypeAdapter != null && mTpTypeAdapter.getSelectedName().size() > 0) {
                    selectOpitons.clear();
                    selectOpitons.addAll(mTpTypeAdapter.getmSelectedOptions());
                    // e.g. picking "图片" and "VR" sends photo_type ["图片","VR"] and shows "多选" on
                    // the tab; a single pick shows its own name; "不限" sends null.
                    if (mTpTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.photo_type = null;
                        mFilterMenu.setTabText("相册类型");
                    } else {
                        mSearchParam.photo_type = mTpTypeAdapter.getSelectedName();
                        if (mTpTypeAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mTpTypeAdapter.getSelectedName().get(0));
                        } else {
                            mFilterMenu.setTabText("多选");
                        }
                    }
                    isTab = true;

                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }
            }
        });

//        ----审核状态-----

        View bargainCheckView = LayoutInflater.from(this).inflate(R.layout.bargaintype_layout, null);
        mBargainCheckListView = (ListView) bargainCheckView.findViewById(R.id.bargaintypeList);
        LinearLayout line2_ = (LinearLayout) bargainCheckView.findViewById(R.id.line2);
        LinearLayout line1_ = (LinearLayout) bargainCheckView.findViewById(R.id.line1);
        TextView typereset_ = (TextView) bargainCheckView.findViewById(R.id.txt_reset);
        TextView typecomplete_ = (TextView) bargainCheckView.findViewById(R.id.txt_confirm);
        line1_.setVisibility(View.GONE);
        line2_.setVisibility(View.VISIBLE);
        List<BaseObject> bargainCheckList = new ArrayList<>();
        BaseObject b1 = new BaseObject(1, "不限", null);
        BaseObject b2 = new BaseObject(1, "待审核", "待审核");
        BaseObject b3 = new BaseObject(1, "有效", "有效");
        BaseObject b4 = new BaseObject(1, "无效", "无效");
        bargainCheckList.add(b1);
        bargainCheckList.add(b2);
        bargainCheckList.add(b3);
        bargainCheckList.add(b4);
        mStatusTypeAdapter = new ObjectMutiListAdapter(mContext, bargainCheckList);
        mBargainCheckListView.setAdapter(mStatusTypeAdapter);
        // Index 1 is "待审核", so the list starts limited to pending records; the third tab text is
        // set to match at the end of this method.
        mStatusTypeAdapter.updateUI(1);
        // getSelectedName builds a new list on each call, so the parameter does not change when
        // the user later toggles entries without confirming.
        mSearchParam.approve_status = mStatusTypeAdapter.getSelectedName();

        mBargainCheckListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mStatusTypeAdapter.updateUI(i);
            }
        });

        typereset_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusTypeAdapter.updateUI(0);
            }
        });
        typecomplete_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatusTypeAdapter != null && mStatusTypeAdapter.getSelectedName().size() > 0) {
                    if (mStatusTypeAdapter.getSelectedName().contains("不限")) {
                        mSearchParam.approve_status = null;
                        mFilterMenu.setTabText("审核状态");
                    } else {
                        mSearchParam.approve_status = mStatusTypeAdapter.getSelectedName();
                        if (mStatusTypeAdapter.getSelectedName().size() == 1) {
                            mFilterMenu.setTabText(mStatusTypeAdapter.getSelectedName().get(0));
                        } else {
                            mFilterMenu.setTabText("多选");
                        }
                    }

                    isTab = true;

                    mFilterMenu.closeMenu();
                    swipeRefreshLayout.refresh();
                }
            }
        });

//        ---更多------
        View moreView = LayoutInflater.from(this).inflate(R.layout.tpmore_layout, null);
        TextView searchtype = (TextView) moreView.findViewById(R.id.search_type);
        searchdata = (ClearEditText) moreView.findViewById(R.id.search_data);
        edsearch = (ClearEditText) moreView.findViewById(R.id.edsearch);
        edridgepole = (ClearEditText) moreView.findViewById(R.id.edt_ridgepole);
        edtunit = (ClearEditText) moreView.findViewById(R.id.edt_unit);
        edtdoor = (ClearEditText) moreView.findViewById(R.id.edt_door);

        mOrgView = (TextView) moreView.findViewById(R.id.txt_sub_area);
        mAgentView = (TextView) moreView.findViewById(R.id.txt_agent);
        bargainDateType = (TextView) moreView.findViewById(R.id.datetype);
        mStartTime = (TextView) moreView.findViewById(R.id.txt_date_start);
        mEndTime = (TextView) moreView.findViewById(R.id.txt_date_end);
        mStatusGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_status);

        //设置默认值
        searchtype.setText("房源编号");
        // The search type and date type defaults are written both to the text views and to
        // mSearchParam; the reset handler restores the same pair.
        mSearchParam.type = "房源编号";
        bargainDateType.setText("上传时间");
        mSearchParam.date_type = "上传时间";

        // The chosen date type reaches mSearchParam.date_type through the selector listener in
        // registerEvents, which switches on the view id R.id.datetype.
        bargainDateType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BaseObject> temp = new ArrayList<>();
                BaseObject baseObject1 = new BaseObject(1, "上传时间", "上传时间");
                BaseObject baseObject2 = new BaseObject(1, "审核时间", "审核时间");
                temp.add(baseObject1);
                temp.add(baseObject2);
                showSelectorDialog("类型", temp, bargainDateType);
            }
        });

        mOrgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TpListActivity.this, DepartmentActivity.class);
                // The org picker result is handled in onActivityResult under RESULT_FOR_ORG.
                startActivityForResult(intent, RESULT_FOR_ORG);
            }
        });

        mAgentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TpListActivity.this, DepartmentAgentActivity.class);
                // Copied into a new ArrayList because putStringArrayListExtra takes an ArrayList
                // while orgIdForAgent is declared as a List.
                ArrayList<String> org = new ArrayList<>();
                org.addAll(orgIdForAgent);
                intent.putStringArrayListExtra("org_id", org);

                startActivityForResult(intent, RESULT_FOR_AGENT);
            }
        });


        searchtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<BaseObject> temp = new ArrayList<>();
                BaseObject baseObject1 = new BaseObject(1, "房源编号", "房源编号");
                BaseObject baseObject2 = new BaseObject(1, "业主电话", "业主电话");
                BaseObject baseObject3 = new BaseObject(1, "业主姓名", "业主姓名");
                BaseObject baseObject4 = new BaseObject(1, "房源描述", "房源描述");
                temp.add(baseObject1);
                temp.add(baseObject2);
                temp.add(baseObject3);
                temp.add(baseObject4);
                showSelectorDialog("类型", temp, searchtype);
            }
        });


        TextView moreconfirm = (TextView) moreView.findViewById(R.id.txt_confirm);
        TextView morereset = (TextView) moreView.findViewById(R.id.txt_reset);
        moreconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only gathers the five text fields; the ids set by the overlay pickers,
                // the status grid and the date range are already in mSearchParam from their own
                // handlers.
                String xiaoquName = edsearch.getText().toString().trim();
                String reppleName = edridgepole.getText().toString().trim();
                String unitName = edtunit.getText().toString().trim();
                String doorName = edtdoor.getText().toString().trim();
                String text = searchdata.getText().toString().trim();


                // Blank or whitespace-only input is stored as null rather than an empty string,
                // the same rule for each text field below.
                if (!TextUtils.isEmpty(xiaoquName)) {
                    mSearchParam.community_name = xiaoquName;

                } else {
                    mSearchParam.community_name = null;
                }
                if (!TextUtils.isEmpty(reppleName)) {
                    mSearchParam.ridgepole = reppleName;
                } else {
                    mSearchParam.ridgepole = null;
                }

                if (!TextUtils.isEmpty(unitName)) {
                    mSearchParam.unity = unitName;
                } else {
                    mSearchParam.unity = null;
                }

                if (!TextUtils.isEmpty(doorName)) {
                    mSearchParam.door = doorName;
                } else {
                    mSearchParam.door = null;
                }
                if (!TextUtils.isEmpty(text)) {
                    mSearchParam.text = text;
                } else {
                    mSearchParam.text = null;
                }


                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });

        morereset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset restores the panel and the matching parameters but does not reload; the
                // list changes only after confirm is pressed.
                if (mOnlyListAdapter != null) {
                    mOnlyListAdapter.reSet();
                    //单选框默认为不限
                    mOnlyListAdapter.updateUI(0);
                }
                mSearchParam.type = "房源编号";
                searchtype.setText(mSearchParam.type);   //房源编号
                searchdata.setText(null);
                mSearchParam.text = null;

                // Unlike the first load, which used the current month, reset leaves both dates
                // empty and sends no date limit.
                mStartTime.setText(null);
                mEndTime.setText(null);
                mSearchParam.date_min = null;
                mSearchParam.date_max = null;
                mSearchParam.date_type = "上传时间";
                bargainDateType.setText(mSearchParam.date_type);

                mSearchParam.community_name = null;
                mSearchParam.ridgepole = null;
                mSearchParam.door = null;
                mSearchParam.unity = null;
                mSearchParam.door_id = null;
                mSearchParam.unity_id = null;
                mSearchParam.ridgepole_id = null;
                mSearchParam.community_id = null;
                edsearch.setText(null);
                edridgepole.setText(null);
                edtunit.setText(null);
                edtdoor.setText(null);
                mSearchParam.source_status = null;
                // Index 0 of the status grid is "不限", matching source_status being null.
                mStatusListAdapter1.updateUI1(0);
                mSearchParam.org_id = null;
                orgIdForAgent.clear();
                mSearchParam.agent_id = null;
                mOrgView.setText(null);
                mAgentView.setText(null);
            }
        });


        edsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                if (!TextUtils.isEmpty(keyword) && mCommunityAdapter != null) {
                    //避免点击，弹出搜索框
                    Community item = (Community) mCommunityAdapter.getPositionItem();
                    if (item != null && item.getTitle().equals(keyword)) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(keyword)) {
                    //获取小区信息
                    searchCommunity(keyword);
                }

            }
        });

        edridgepole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any other typed ridgepole clears selectReppleid, so unit and door lookups stay
                // off until a ridgepole is picked from the list again; an emptied field clears it
                // too.
                String keyword = editable.toString().trim();
                if (!TextUtils.isEmpty(keyword) && selectRepple != null) {
                    //避免点击弹出搜索框
                    if (keyword.trim().equals(selectRepple.name)) {
                        return;
                    }
                }
                if (!TextUtils.isEmpty(keyword)) {
                    //获取楼幢信息
                    selectReppleid = null;
                    searchRepple(keyword);
                } else {
                    selectReppleid = null;
                }
            }
        });
        // Touching an empty ridgepole field searches with an empty keyword and clears both ids;
        // returning false lets the field still take focus and the cursor as usual.
        edridgepole.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent movent) {
                if (movent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(edridgepole.getText().toString())) {
                        String keyword = edridgepole.getText().toString().trim();
                        //获取楼幢信息
                        selectReppleid = null;
                        selectUnitid = null;
                        searchRepple(keyword);
                    }
                }
                return false;
            }
        });
        edtunit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                // Empty text or no picked unit falls through; the early return happens only when
                // the text equals the unit just picked.
                if (TextUtils.isEmpty(keyword) || selectUnit == null) {

                } else {
                    //避免点击出现弹框
                    if (keyword.trim().equals(selectUnit.name)) {
                        return;
                    }

                }
                // searchUnit itself is a no-op until a ridgepole id exists.
                if (!TextUtils.isEmpty(keyword)) {
                    //获取单元信息
                    searchUnit(keyword);
                }
            }
        });
        edtunit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent movent) {
                if (movent.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.i("devuser","action down");
                    if (TextUtils.isEmpty(edtunit.getText().toString())) {
                        String keyword = edtunit.getText().toString().trim();
                        //获取单元信息
                        selectUnitid = null;
                        searchUnit(keyword);
                    }
                }
                return false;
            }
        });
        edtdoor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                if (TextUtils.isEmpty(keyword) || selectDoor == null) {
                } else {
                    //避免点击弹出输入框
                    if (keyword.trim().equals(selectDoor.name)) {
                        return;
                    }
                }

                if (!TextUtils.isEmpty(keyword)) {
                    searchRoom(keyword);
                }
            }
        });
        // Touching an empty door field runs a door lookup with an empty keyword; returning false
        // keeps normal touch handling.
        edtdoor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent movent) {
                if (movent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(edtdoor.getText().toString())) {
                        String keyword = edtdoor.getText().toString().trim();
                        searchRoom(keyword);
                    }
                }
                return false;
            }
        });


        //搜索结果的状态

        List<String> statusLsit = new ArrayList<>();
        statusLsit.add("不限");
        statusLsit.add("暂缓");
        statusLsit.add("流通");
        statusLsit.add("我售");
        statusLsit.add("他售");
        statusLsit.add("我租");
        statusLsit.add("他租");
        statusLsit.add("无效");
        // Source status grid; index 0 "不限" starts selected.
        mStatusListAdapter1 = new OptionMultiListAdapter1(mContext, statusLsit);
        mStatusGrid.setAdapter(mStatusListAdapter1);
        mStatusListAdapter1.updateUI1(0);
        // Unlike the list panels, a tap here updates source_status at once; any selection
        // containing "不限", or none, sends null.
        mStatusGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mStatusListAdapter1.updateUI1(i);
                List<String> status = mStatusListAdapter1.getSelectedOptions();
                if (status != null && status.size() > 0) {
                    if (status.contains("不限")) {
                        mSearchParam.source_status = null;
                    } else {
                        mSearchParam.source_status = status;
                    }
                } else {
                    mSearchParam.source_status = null;
                }
            }
        });

        gridLayout = (GridLayout) moreView.findViewById(R.id.grid_layout);
        department = (LinearLayout) moreView.findViewById(R.id.layout_department);

        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(mStartTime);
            }
        });

        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(mEndTime);
            }
        });

        // setData must run before the two setText calls below because it fills first and last; it
        // also writes the same range into mSearchParam.
        setData();
        mStartTime.setText(first);
        mEndTime.setText(last);

        // Added in the same order as mFilterHeader so each tab opens its own panel.
        List<View> views = new ArrayList<>();
        views.add(transferTypeView);
        views.add(bargainTypeView);
        views.add(bargainCheckView);
        views.add(moreView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), views, contentView);
        mFilterMenu.setOnTabListener(this);
        mFilterMenu.setThirdabText("待审核");

    }

    /**
     * Needs a picked unit; sends the community, ridgepole and unit ids with the keyword. index is
     * set to 3 before showing so the overlay builds and reads the room adapter. Failures are
     * ignored.
     */
    private void searchRoom(String keyword) {
        if (selectUnitid != null) {
            mCommunityRequest.searchRoom(csid, selectReppleid, selectUnitid, keyword, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> response) {
                    if (response.response.code() == HttpURLConnection.HTTP_OK) {
                        index = 3;
                        showReppleWindow(response.result.data);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }

    /**
     * Needs a picked ridgepole; on HTTP 200 index becomes 2 so the shared overlay uses the unit
     * adapter. Failures are ignored.
     */
    private void searchUnit(final String keyword) {
        if (selectReppleid != null) {
            mCommunityRequest.searchUnit(csid, selectReppleid, keyword, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> response) {
                    if (response.response.code() == HttpURLConnection.HTTP_OK) {
                        index = 2;
                        showReppleWindow(response.result.data);
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }


    /**
     * Needs a picked community (csid); on HTTP 200 index becomes 1. Other status codes and
     * failures are only logged.
     */
    private void searchRepple(String keyword) {
        if (!TextUtils.isEmpty(csid)) {
            mCommunityRequest.searchRepple(csid, keyword, SearchReppleResult.class, new OkHttpCallback<SearchReppleResult>() {
                @Override
                public void onResponse(HttpResponse<SearchReppleResult> response) {
                    if (response.response.code() == HttpURLConnection.HTTP_OK) {
                        index = 1;
                        showReppleWindow(response.result.data);
                    } else {
                        LogUtil.i("onResponse", response.response.message() + "---http_code=" + response.response.code());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("onFailure", e.getMessage());
                }
            });
        }
    }

    /**
     * The three hide methods close the same overlay view and differ only in which field loses
     * focus.
     */
    private void hideReppleWindow() {
        dismissInputMethod();
        edridgepole.clearFocus();
        if (mRippleView != null) {
            mRippleView.setVisibility(View.GONE);
        }
    }

    private void hideUnitWindow() {
        dismissInputMethod();
        edtunit.clearFocus();
        if (mRippleView != null) {
            mRippleView.setVisibility(View.GONE);
        }
    }

    private void hideRoomWindow() {
        dismissInputMethod();
        edtdoor.clearFocus();
        if (mRippleView != null) {
            mRippleView.setVisibility(View.GONE);
        }
    }


    /**
     * One overlay view is built on first use and reused for ridgepole, unit and door lists, with
     * index telling which list it currently shows.
     */
    private void showReppleWindow(List<SearchReppleResult.Data> data) {
        if (mRippleView == null) {
            mRippleView = getLayoutInflater().inflate(R.layout.dialog_community_search, null);
            mRippleList = (ListView) mRippleView.findViewById(R.id.list_community);
            mRippleListEmpty = (ImageView) mRippleView.findViewById(R.id.empty);
            View blankView = mRippleView.findViewById(R.id.view_blank);
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the blank area closes the overlay for whichever level filled it
                    // last.
                    if (index == 1) {
                        hideReppleWindow();
                    } else if (index == 2) {
                        hideUnitWindow();
                    } else if (index == 3) {
                        hideRoomWindow();
                    }
                }
            });
            mRippleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (index == 1) {

                        // The picked item is stored in selectRepple before setText, so the
                        // ridgepole watcher sees a matching name and returns without searching
                        // again.
                        SearchReppleResult.Data item = (SearchReppleResult.Data) mSearchReppleAdapter.getItem(position);
                        selectReppleid = item.id;
                        selectRepple = item;

                        mSearchReppleAdapter.setPosition(position);
                        edridgepole.setText(item.name);
                        mSearchParam.ridgepole_id = item.id;
                        edridgepole.setSelection(item.name.length());

                        // Unit and door belong to the previous ridgepole, so their text and ids
                        // are cleared.
                        edtunit.setText(null);
                        edtdoor.setText(null);
                        mSearchParam.unity_id = null;
                        mSearchParam.door_id = null;
                        selectUnitid = null;

                        hideReppleWindow();
                    } else if (index == 2) {
                        // selectUnit is assigned before setText for the same reason; a new unit
                        // also clears the door.
                        SearchReppleResult.Data item = (SearchReppleResult.Data) mSearchUnitAdapter.getItem(position);
                        selectUnitid = item.id;
                        selectUnit = item;

                        mSearchUnitAdapter.setPosition(position);
                        edtunit.setText(item.name);
                        mSearchParam.unity_id = item.id;
                        edtunit.setSelection(item.name.length());

                        edtdoor.setText(null);
                        mSearchParam.door_id = null;

                        hideUnitWindow();
                    } else if (index == 3) {

                        // selectDoor is assigned before setText so the door watcher returns early.
                        SearchReppleResult.Data item = (SearchReppleResult.Data) mSearchRoomAdapter.getItem(position);
                        selectDoor = item;
                        mSearchParam.door_id = item.id;
                        mSearchRoomAdapter.setPosition(position);
                        edtdoor.setText(item.name);
                        edtdoor.setSelection(item.name.length());

                        hideRoomWindow();
                    }
                }
            });
            // The height is measured once from the ridgepole field: screen height minus its top,
            // its height, an 8dp margin and 1px. E.g. screen 1920px, top 600, height 120, margin
            // 24px gives 1175px, anchored to the bottom so the overlay begins just under the
            // field.
            final int[] location = new int[2];
            edridgepole.getLocationInWindow(location);
            int margin = DisplayUtil.dip2px(mContext, 8f);

            int height = ScreenUtils.getScreenHeight(mContext) - location[1] - edridgepole.getHeight() - margin - 1;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.BOTTOM;
            addContentView(mRippleView, params);
        }

        // A null or empty result hides the overlay and its list and keeps the adapters unchanged.
        if (data == null || data.size() == 0) {
            mRippleView.setVisibility(View.GONE);
            mRippleList.setVisibility(View.GONE);
            return;
        }
        mRippleView.setVisibility(View.VISIBLE);
        mRippleList.setVisibility(View.VISIBLE);
        // A fresh adapter is made for each response and kept per level, so the item click handler
        // reads from the adapter that matches index.
        if (index == 1) {
            mSearchReppleAdapter = new RepplePickerAdapter(mContext, data);
            mRippleList.setAdapter(mSearchReppleAdapter);
        } else if (index == 2) {
            mSearchUnitAdapter = new RepplePickerAdapter(mContext, data);
            mRippleList.setAdapter(mSearchUnitAdapter);

        } else if (index == 3) {
            mSearchRoomAdapter = new RepplePickerAdapter(mContext, data);
            mRippleList.setAdapter(mSearchRoomAdapter);
        }
    }

    private void searchCommunity(String keyword) {
        mCommunityRequest.searchCommunity(keyword, SearchCommunityResult.class, new OkHttpCallback<SearchCommunityResult>() {
            @Override
            public void onResponse(HttpResponse<SearchCommunityResult> response) {
                // A response for an older keyword is ignored once the search text has changed.
                if (!keyword.equals(edsearch.getText().toString().trim())) {
                    return;
                }
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // index 0 marks the community overlay as the latest shown; none of the ripple
                    // overlay's three branches match it.
                    index = 0;
                    showCommunityWindow(response.result.communities);
                } else {
                    LogUtil.i("onResponse", response.response.message() + "---http_code=" + response.response.code());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.i("onFailure", e.getMessage());
            }
        });
    }

    /**
     * Separate overlay for communities, built once with the same layout and sized from the
     * community field's position the same way as the ripple overlay.
     */
    private void showCommunityWindow(List<Community> communities) {
        if (mCommunityView == null) {
            mCommunityView = getLayoutInflater().inflate(R.layout.dialog_community_search, null);
            mCommunityList = (ListView) mCommunityView.findViewById(R.id.list_community);
            mCommunityListEmpty = (ImageView) mCommunityView.findViewById(R.id.empty);
            View blankView = mCommunityView.findViewById(R.id.view_blank);
            blankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideCommunityWindow();
                }
            });
            mCommunityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Community item = (Community) mCommunityAdapter.getItem(position);
                    // setPosition runs before setText, so the community watcher finds the picked
                    // title and skips a new search.
                    mCommunityAdapter.setPosition(position);

                    edsearch.setText(item.getTitle());
                    edsearch.setSelection(item.getTitle().length());
                    // The id goes both into the request (community_id) and into csid, which
                    // unlocks the ridgepole lookup.
                    communityId = item.getId();
                    mSearchParam.community_id = communityId + "";

                    csid = item.getId() + "";

                    //小区切换的时候，清除已选
                    edridgepole.setText(null);
                    edtunit.setText(null);
                    edtdoor.setText(null);
                    mSearchParam.ridgepole_id = null;
                    mSearchParam.unity_id = null;
                    mSearchParam.door_id = null;
                    selectUnitid = null;
                    hideCommunityWindow();
                }
            });
            final int[] location = new int[2];
            edsearch.getLocationInWindow(location);
            int margin = DisplayUtil.dip2px(mContext, 8f);

            int height = ScreenUtils.getScreenHeight(mContext) - location[1] - edsearch.getHeight() - margin - 1;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.BOTTOM;
            addContentView(mCommunityView, params);
        }
        // With no matches the whole overlay is hidden.
        if (communities == null || communities.size() == 0) {
            mCommunityView.setVisibility(View.GONE);
            mCommunityList.setVisibility(View.GONE);
            mCommunityListEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mCommunityView.setVisibility(View.VISIBLE);
        mCommunityList.setVisibility(View.VISIBLE);
        mCommunityListEmpty.setVisibility(View.GONE);
        // Unlike the ripple lists, one community adapter is created and then refilled through
        // setDataSource.
        if (mCommunityAdapter == null) {
            mCommunityAdapter = new CommunitySearchAdapter(mContext, communities);
            mCommunityList.setAdapter(mCommunityAdapter);
        } else {
            mCommunityAdapter.setDataSource(communities);
        }
    }

    private void hideCommunityWindow() {
        dismissInputMethod();
        edsearch.clearFocus();
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Computes the current month's range: the first date sets the day to 1, the last sets it to
     * the month's actual maximum, e.g. 28 in a 28-day February and 31 in a 31-day month.
     */
    private void setData() {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH,0);
        calendar.set(Calendar.DATE, 1);
        first = myFmt.format(calendar.getTime());

        calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        last = myFmt.format(calendar.getTime());


        // Writing both ends here limits the first request to the current month.
        mSearchParam.date_min =first;  //起始时间
        mSearchParam.date_max =last;  //结束时间

    }

    @Override
    public void onRefresh() {
        // Offline: show the no-network image and point the refresh layout at it so pulling it
        // retries, then stop the spinner.
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(nowifi);
            swipeRefreshLayout.refreshFinish();
            return;
        }
        // A refresh always restarts paging from page 1, which also clears the list when the
        // response arrives.
        curPager = 1;
        getBargainList(curPager);
    }


    /**
     * Requests one page with the current mSearchParam. Page 1 replaces the list contents; later
     * pages are appended. Any page above 1 that cannot be loaded rolls curPager back by one.
     */
    private void getBargainList(final int pager) {
        if (!OkHttpUtil.checkNet(mContext)) {
            // e.g. scrolling to page 3 while offline sets curPager back to 2, so the next bottom
            // scroll asks for page 3 again.
            if (pager > 1) curPager = pager - 1;
            swipeRefreshLayout.refreshFinish();
            return;
        }

        houseRequest.getTpList(pager, mSearchParam, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) {
                // The spinner is stopped first, whatever the status code.
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    tuiListEntity = response.result;

                    if (pager == 1) {
                        listview.setState(0);
                        mCurList.clear();
                    }
                    if (response.result.data != null) {
                        mCurList.addAll(response.result.data);
                    }
                    // An empty overall list shows the empty image; otherwise the list is shown and
                    // the shared list is handed back to the adapter.
                    if (mCurList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        nowifi.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);

                        if (mCurAdapter == null) {
                            mCurAdapter = new BargainListAdapter(mContext, mCurList);
                            listview.setAdapter(mCurAdapter);
                        } else {
                            mCurAdapter.setDataSource(mCurList);
                        }

                        swipeRefreshLayout.setRefreshView(listview);
                    }

                    // A page with no items ends paging with the finish footer; otherwise the
                    // footer is reset so the next bottom scroll may load more.
                    if (tuiListEntity.data == null || tuiListEntity.data.size() == 0) {
                        listview.setFinishFooter();
                    } else {
                        listview.setResetFooter();
                    }

                } else {
                    // A non-200 answer removes the footer and shows the message carried in the
                    // response body.
                    listview.removefooterView();
                    AlertToast(response.result.message);
                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (pager > 1) curPager = pager - 1;
                swipeRefreshLayout.refreshFinish();
                listview.removefooterView();
                // The exception text is shown only when it equals the network-unavailable message;
                // any other failure shows the generic load-failed text.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();

        // The shared selector dialog reports through here: the first selected name goes into the
        // view that opened it and, for the search-type and date-type views, into mSearchParam.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> selects, View dependentView, int viewID) {
                if (dependentView instanceof TextView)
                    ((TextView) dependentView).setText(selects.get(0).name);

                // Other views only get their text set; no parameter changes for them.
                switch (dependentView.getId()) {
                    case R.id.search_type:
                        mSearchParam.type = selects.get(0).name;
                        break;
                    case R.id.datetype:
                        mSearchParam.date_type = selects.get(0).name;

                        break;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen with the tapped record's id under request code 100;
                // onActivityResult reloads when it returns result code 1.
                Intent intent = new Intent(mContext, TpDetailActivity.class);
                intent.putExtra("id",((TuituiHouse)mCurAdapter.getItem(i)).id);
                startActivityForResult(intent, 100);
            }
        });

        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Paging stops once the latest page came back empty, e.g. page 4 with no items
                // sets the finish footer and no further request is made.
                if (tuiListEntity.data == null || tuiListEntity.data.size() == 0) {
                    listview.setFinishFooter();
                    return;
                }
                // The page number is advanced before the request and is rolled back in
                // getBargainList if that request fails.
                curPager += 1;
                listview.setResetFooter();
                getBargainList(curPager);

            }
        });



    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus gain the first load is posted 50 ms later; mRefreshed is then cleared
        // so focus coming back from dialogs or other screens does not reload.
        if (hasFocus && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);

                        swipeRefreshLayout.refreshFinish();
                    }
                }
            }, 50);
            mRefreshed = false;
        }
    }


    /**
     * Fills the shared selector dialog with a title and options; dependentView travels with the
     * options so onSelect in registerEvents knows which field to update. Nothing happens before
     * init has created the dialog.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> options, View dependentView) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, dependentView);
    }

    /**
     * Returns true when the first yyyy-MM-dd date is on or before the second, e.g. a start equal
     * to the end returns true, so a one-day range is accepted.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = format.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {
            isBigger = true;

            if (dt1.getTime() <= dt2.getTime()) {
                isBigger = true;
            }

        } else if (dt1.getTime() > dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }


    /**
     * Shows a day-level date picker spanning 70 years back to 10 years ahead, opening at the
     * current time; the picked date is checked against the other end of the range before it is
     * accepted.
     */
    private void showTimePicker(final View v) {
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);
        TimePickerDialog build = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.txt_date_start://开始时间

                                // A start date is accepted when there is no end date yet (empty or
                                // the "结束时间" placeholder) or when it is not after the end;
                                // otherwise a toast is shown and the old value stays.
                                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                Date mDate = new Date(millseconds);
                                String sss = sf.format(mDate);
                                if (TextUtils.isEmpty(mEndTime.getText().toString()) || mEndTime.getText().toString().equals("结束时间")) {

                                } else if (!isDate2Bigger(sss, mEndTime.getText().toString())) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                starTime = sss;
                                ((TextView) v).setText(starTime);
                                // Only the parameter changes here; the list reloads when the
                                // "more" panel is confirmed.
                                mSearchParam.date_min = starTime;
                                break;
                            case R.id.txt_date_end://结束时间


                                // The end date mirrors the start check: accepted when there is no
                                // start yet or the start is not after it.
                                SimpleDateFormat sf_e = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                Date mDate_e = new Date(millseconds);
                                String sss_e = sf_e.format(mDate_e);
                                if (TextUtils.isEmpty(mStartTime.getText().toString()) || mStartTime.getText().toString().equals("开始时间")) {

                                } else if (!isDate2Bigger(mStartTime.getText().toString(), sss_e)) {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                endTime = sss_e;
                                ((TextView) v).setText(endTime);
                                mSearchParam.date_max = endTime;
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
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        build.show(getSupportFragmentManager(), "mDialogAll");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detail screen returned with result code 1, so the list is reloaded.
        if (requestCode == 100 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
        if (requestCode == RESULT_FOR_ORG) {
            // A null intent leaves the org and agent filters as they were.
            if (data != null) {

                // The picked org replaces any earlier one as a one-element list; orgIdForAgent
                // then refers to that same list object.
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.org_id.add(data.getStringExtra("org_id"));

                orgIdForAgent = mSearchParam.org_id;
                // The agent belonged to the previous org, so it is cleared along with its text.
                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }

        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // The agent result sets both the agent and its org, replacing the org list and the
                // org text.
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.agent_id = data.getStringExtra("id");
                mSearchParam.org_id.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        }

    }

    /**
     * Row adapter for the record list; it inflates a new row on every call without reusing
     * convertView and fills six text fields from the record.
     */
    class BargainListAdapter extends BaseListAdapter<TuituiHouse> {
        private boolean isSure = true;
        private Drawable checkedDrawable;
        ViewHolder viewHolder;

        public BargainListAdapter(Context context, List<TuituiHouse> dataSource) {
            super(context, dataSource);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tp_list, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            TuituiHouse mData = mDatas.get(position);


            viewHolder.xqmc.setText(mData.community_title);
            viewHolder.status.setText(mData.status);
            viewHolder.jylx.setText(mData.category);
            viewHolder.xclx.setText(mData.type);
            viewHolder.scsj.setText(initDateTime(mData.created_at));
            viewHolder.scry.setText(mData.agent_name);

            // The status text sets the color: orange for "待审核", green for "有效", red for any other
            // value.
            if("待审核".equals(mData.status))
            {
                viewHolder.status.setTextColor(getResources().getColor(R.color.wb_orange1));
            }
            else if("有效".equals(mData.status))
            {
                viewHolder.status.setTextColor(getResources().getColor(R.color.wbgreencolor1));
            }
            else
            {
                viewHolder.status.setTextColor(getResources().getColor(R.color.redfont1));
            }

            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.xqmc)
            TextView xqmc;    //小区名称
            @ViewInject(R.id.current_status)
            TextView status;    //审核状态

            @ViewInject(R.id.jylx)
            TextView jylx;    //交易类型
            @ViewInject(R.id.xclx)
            TextView xclx;    //相册类型
            @ViewInject(R.id.scsj)
            TextView scsj;    //上传时间
            @ViewInject(R.id.scry)
            TextView scry;    //上传人员


        }

    }

    /**
     * Multi-select adapter where "不限" is exclusive. Trace: with [图片] selected, tapping VR gives
     * [图片, VR], tapping VR again gives [图片], tapping "不限" gives [不限], then tapping 视频 gives [视频].
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);
        }

        /**
         * 返回单选结果
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        /**
         * Builds a new list of names in selection order; membership checks in this adapter compare
         * by name.
         */
        private List<String> getSelectedName() {
            List<String> strings = new ArrayList<>();
            for (BaseObject str : mSelectedOptions) {
                strings.add(str.name);
            }
            return strings;
        }

        /**
         * Returns the live selection list; the album-type confirm handler copies it into
         * selectOpitons.
         */
        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> mSelectedOptions) {
            this.mSelectedOptions.clear();
            this.mSelectedOptions.addAll(mSelectedOptions);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {
            // A position past the end is ignored, and -1 clears every selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject item = mDatas.get(position);
                if ("不限".contains(item.name)) {
                    //单独点击了不限
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(item);
                } else {

                    // Picking a real option first drops "不限", then toggles the option in or out by
                    // name.
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(item.name)) {
                        mSelectedOptions.add(item);
                    } else {
                        mSelectedOptions.remove(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            // A new data source resets mPosition to -1, since an old position may not fit the new
            // data.
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(TpListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final BaseObject item = mDatas.get(position);
            //根据是否选中设置文字颜色和勾选标记
            if (getSelectedName().contains(item.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(item.name);
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    private void getOption1s() {
    }


    /**
     * Single-select adapter: updateUI stores the tapped position and getSelectedObject returns the
     * item there, or null when nothing is picked or the list is empty.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;


        public ObjectSingleListAdapter(Context context, List<BaseObject> dataSource) {
            super(context, dataSource);

        }

        /**
         * 返回单选结果
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataSource) {
            mPosition = -1;
            super.setDataSource(dataSource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(TpListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) convertView.findViewById(R.id.tv_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final BaseObject item = mDatas.get(position);
            holder.tv_name.setText(item.name);
            // Only the row at the stored position is highlighted and checked.
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }


    @Override
    public void onTabListener() {
        // Called by the filter menu on tab clicks; it only reads the state and logs the current
        // tab position.
        Boolean isTab2 = isTab;
        int currentTabPosition = mFilterMenu.getCurrentTabPosition();
        LogUtil.e("-----", mFilterMenu.getCurrentTabPosition() + "");
    }

    /**
     * Returns "" for null, otherwise re-formats as yyyy-MM-dd; a value with a time after the date
     * comes back as the date only, because parse reads only the leading text matching the pattern.
     */
    private String formTime(String time) {
        if (time == null) {
            return "";
        }
        String data = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt_code = null;
        try {
            dt_code = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        data = sdf.format(dt_code);
        return data;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While mSearchWindow is showing, back returns false without calling super, so the
            // activity does not handle the key.
            if (mSearchWindow != null && mSearchWindow.isShowing()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request codes for the org and agent pickers, distinct from 100 used for the detail screen.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;
    /**
     * Source-status grid adapter, created in initFilter and reset by the "more" reset button.
     */
    OptionMultiListAdapter1 mStatusListAdapter1;
    OptionSingleListAdapter mOnlyListAdapter;

    private NoScrollGridView mStatusGrid;
    private GridLayout gridLayout;


    /**
     * Request filters sent with each list page; the handlers above write null to drop a filter,
     * and the List fields carry multi-choice values such as several review statuses.
     */
    public class SearchParam extends BaseParam {
        public List<String> org_id;
        public String agent_id;
        public String community_name;  //小区
        public String ridgepole;   //楼幢
        public String unity;    //单元
        public String floor;    //楼层
        public String door;     //室
        public String text;
        public String agent_type;
        public String date_type;     //日期类型
        public String date_min;     //起始日期
        public String date_max;     //结束日期
        public List<String> approve_status;  //审核状态
        public String unity_id;     //单元ID
        public String door_id;     //室ID
        public String ridgepole_id;     //楼幢ID
        public String community_id;     //小区ID
        public List<String> source_status;     //房源状态
        public String category;     //交易类型
        public String type;     //搜索类型
        public List<String> photo_type;     //相册类型
    }
}
