/*
 * Shows a paged list of houses for the "租售" category, each row with a four-item swipe menu.
 * Choices made in an area popup, a large filter popup, a sort popup and a row of toggle chips are
 * merged into one HouseSearchParamNew that every list request sends. On start the list shows the
 * JSON cached under "sale_house_cache" and then starts a pull-to-refresh. The first refresh loads
 * the org permission, then the common options, and only then runs search(true); later refreshes
 * call search directly. The popups keep their picks in fields until confirm copies them into
 * mSearchParam through setCommunityPrarms or setCommonPrarms and refreshes. mCommonOptions must be
 * loaded before the filter or sort popup can be built, and paging follows nextPageUrl, with each
 * successful page rewriting the cache.
 */
package com.melmerio.agent.activity.house.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.activity.house.adapter.HousePaixuAdaper;
import com.melmerio.agent.activity.house.entity.PositionBean;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import java.io.IOException;
import okhttp3.Call;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.widget.timedialog.data.Type;
import androidx.recyclerview.widget.GridLayoutManager;
import com.melmerio.agent.activity.shangxie.fragment.GridDividerItemDecoration;
import android.os.Handler;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.DistrictList;
import java.net.HttpURLConnection;

/**
 * House list page with area, house, business, more and sort filter popups. It shows cached houses
 * first, then reloads, and reloads again on PositionBean events and on results from picker
 * screens.
 * <p>
 * Lists houses with a filter panel and a four-action swipe menu per row; it serves as the callback
 * for both list adapters.
 * <p>
 * Filter screen for the house list: it keeps the chosen filter values in fields and copies them
 * into mSearchParam before a search, one group at a time.
 * <p>
 * Listing fragment with a filter popup. The popup gathers price, unit price, area, room, floor and
 * option sections into fields, which confirm and reset hand to setCommonPrarms.
 * <p>
 * House list filter fragment. It checks whether any filter differs from its default, gathers the
 * filters into mSearchParam, and shows the sort popup.
 * <p>
 * House list fragment: searching and loading house lists, district and business filters,
 * the paste and sort popups, and the tag adapters.
 */
@SuppressWarnings("ConstantConditions")
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe

{

    /**
     * Section headers of the filter popup. Besides labelling sections, their getTop() values are
     * the scroll offsets that the side index jumps to and that the scroll listener compares
     * against, so the layout order of these views decides which index entry is highlighted.
     */
    private TextView txtYz, txtReset, txtDate, txtCzlx, txtJzlx, txtFangyuan, txtFloor, txtFangxing, txtMianji, txtWylx, txtPrice, txtDanjia, txtOnly, txtLevel, txtScope, txtZxdm, txtKey, txtStatus, txtConfirm, txtBq, txtSp, txtSk, txtZxlx, txtQbbd, txtDirection, txtGlqb, txtRole;
    /**
     * Raw "door1" extra kept from the community search screen and handed back to it on the next
     * launch; it is not copied into mSearchParam.
     */
    private String door1;
    /**
     * Option grids inside the filter popup; each is bound once when the popup is first built and
     * keeps its selection across later openings.
     */
    private NoScrollGridView myzGrid, mlevelGrid, mScopeGrid, mOnlyGrid, mjGrid, zjGrid, sjzdGrid, zjzdGrid, sjGrid, mrpxGrid, mQbbdGrid, mGlqbGrid, mZxdmGrid, mkeyGrid, mSpGrid, mSkGrid, mZxTypeGrid, gjsjGrid;
    /**
     * Single-choice adapters over BaseObject items; the alias of the selected object is the filter
     * value, and a null alias on the first item means no filter.
     */
    private ObjectSingleListAdapter1s mYzAdapter, mSpAdapter, mSkAdapter, mKeyAdapter;
    /**
     * Multi-choice adapters whose getSelectedOptions() list becomes a filter field, except that a
     * selection containing "不限" is turned into null.
     */
    OptionMultiListAdapter2s mDirectionListAdapter, mScopeListAdapter, mlevelListAdapter, mZxTypeListAdapter, mBqListAdapter;
    /**
     * jstype shows the chosen role type (its alias goes to mOpenWay); jsselect shows the org and
     * agent picked on the department screen.
     */
    private TextView jstype, jsselect;
    private LinearLayout lyz;
    /**
     * Reset labels that the check*Input methods switch between "取消" when nothing differs from the
     * default and "重置" when something does.
     */
    private TextView moreReset, ywReset, fwReset, areaReset, priceReset, departmentReset;
    /**
     * Side index of the filter popup: updateUI/updateUIS move the highlight to one section, while
     * updateUISel/removeUISel mark or unmark a section as holding a non-default choice.
     */
    private ListNameAdapter commListAdapter;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private ListView listView;
    /**
     * Free-text box whose meaning follows mNumType: house number, owner name or owner phone; its
     * trimmed text becomes mSearchParam.uuid, or null when blank.
     */
    private ClearEditText numword;
    private TextView numtype, department;

    /**
     * Lists of the area popup; each gets a "不限" header view at position 0, so an adapter index is
     * always the list position minus one.
     */
    private ListView mCommunityList, mDistrictList, mBusinessList;
    private ListView mTypeList;
    /**
     * Sort popup and its grid adapter, built on first use from mCommonOptions.new_source_order and
     * reused afterwards.
     */
    private PopupWindow pxPopWindow;
    private RecyInfoAdapter pxAdapter;
    private HousePaixuAdaper sjAdapter, zjAdapter, mrpxAdapter, sjzdAdapter, zjzdAdapter, gjsjAdapter, mjAdapter;

    private FragmentHouseListN1Binding binding;
    private String[] mFilterHeader = new String[]{"区域", "房屋", "业务", "更多", "排序"};
    private List<View> mPopViews = new ArrayList<>(4);
    AreaFilterCommunityAdapter mCommunityAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    OptionMultiListAdapter2s mTypeListAdapter, mUsageListAdapter, mStatusListAdapter1;
    RangListAdapter1 mFloorListAdapter;
    private OptionSingleListAdapter2s mDecorateAdapter, mQbbdAdapter, mGlqbAdapter;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private OptionSingleListAdapter mOpenStatusListAdapter;


    //房源列表
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    /**
     * Houses already chosen by the caller, read from the "houseList" argument when "from" is 4 or
     * 16; tapping a row whose uuid is in this list is refused.
     */
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();

    /**
     * Row adapter, created by whichever comes first of the cached load or the first successful
     * search, and fed new data through setDataSource after that.
     */
    public HouseListAdapter33 mListAdapter;
    private CustomDialog.Builder builder;

    /**
     * Category captured at the moment a search starts and passed to the row adapter together with
     * the data it applies to.
     */
    private String adapterCategory;
    /**
     * One-based page number: refreshData resets it to 1, reaching the list bottom increments it,
     * and a failed request decrements it again when above 1 so the same page is retried.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * Next-page link from the last response; an empty value makes the bottom-of-list callback show
     * the finished footer instead of loading more.
     */
    private String nextPageUrl;
    // 修改过的搜索参数;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * Area popup and the shared filter popup; both are built once and re-shown, so their listeners
     * and field references persist for the fragment's life.
     */
    private PopupWindow quyuPopWindow;
    private PopupWindow commonPopWindow;
    private NoScrollGridView mAreaGridView, mPriceUnitGridView, mPriceGridView, mFloorGrid;
    private RangListAdapter1 mAreaGridAdapter;
    private PopupWindow mAppointPopupWindow;
    /**
     * Chosen sale statuses; starts as ["流通"] to match the initial mSearchParam.saleStatus, and a
     * selection containing "不限" is stored as null.
     */
    private List<String> mSaleStatus;
    private List<String> mCommunityType;
    private List<String> mDirection;
    private List<String> mBqType;
    private List<String> mZxType;
    private List<String> mRoom, mLevelType;
    private List<String> mArchType;
    /**
     * Business ids toggle in and out of mBussinessID one tap at a time; mCommunityID is only ever
     * cleared in this class.
     */
    private List<String> mBussinessID, mCommunityID;
    private List<String> mScopeStrings;
    private String mDistrictID;
    private List<District> mDistricts;
    /**
     * Ranges picked from the grids; null means no grid choice. Typed low/high values, when
     * present, replace these in mSearchParam at confirm time.
     */
    private Range mPriceRange;
    private Range mArchsqureRange, mPriceUnitRange;
    private Range mFloorRange;

    private RangListAdapter1 mPriceGridAdapter;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private EditText lowPrice, highPrice, lowArea, highArea, lowUnitPrice, highUnitPrice;
    private NoScrollGridView mTypeGrid, mUsageGrid, mStatusGrid1, mRoomRangeGridView;
    private NoScrollGridView mHouseTypeGrid, mDirectionGrid, mBqGrid, mOpenStatusGrid;
    private EditText mMinFloorEdt, mMaxFloorEdt;
    /**
     * One value-pair dialog serves the role type, number type and date type pickers; its listener
     * tells them apart by the id of the view passed in.
     */
    private ValuePairSelectorDialog mValuePairDialog;
    OptionsDialog mOptionsDialog;
    /**
     * mKeyType holds "有", "无" or null; mNumType holds the chosen label itself; mDateType holds the
     * alias of the chosen date type.
     */
    private String mKeyType, mNumType, mDateType;
    /**
     * Dates as "yyyy-MM-dd" strings; because the format is zero-padded, comparing the strings
     * gives the same order as comparing the dates.
     */
    private String mStartAt, mEndAt;
    /**
     * Adapter for the horizontal row of toggle chips; a chip's id is 0 when off and 1 when on, and
     * the filter popup reads and writes those ids.
     */
    private STypeAdapter sTypeAdapter;
    private RecyclerView pxRecyclerView;
    private NestedScrollView scrollView;
    List<HouseSortBean> selectionList = new ArrayList<HouseSortBean>();


    /**
     * The only category this fragment searches; reset restores it and checkCommonInput treats it
     * as the default.
     */
    private String mCategory = "租售";
    private CommonRequest mCommonRequest;
    /**
     * Server options that the filter and sort popups are built from; popup code dereferences it
     * directly, so the toolbar handlers fetch it first when it is null.
     */
    CommonOptions mCommonOptions;

    private HouseRequest mHouseRequest;
    private CommunityRequest mCommunityRequest;
    /**
     * Defaults taken from the org permission response; the filter reset restores mAgentId and
     * mOrgIds from these.
     */
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private SettingNetRequest mSettingNetRequest;
    /**
     * Alias of the role type the org filter applies to; "open_agent_id" is the default every check
     * compares against.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    /**
     * Org ids of the viewable org from the permission response, stored here but not sent by any
     * search in this class.
     */
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mAgentId; // 过滤参数，记录选择的人员编号
    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private UserInfo userInfo;
    private String org_2;
    /**
     * org_2 and agent are the org and agent names shown in jsselect; csid round-trips through the
     * community search screen.
     */
    private String agent, csid;
    /**
     * Stays the literal "不限" rather than null when unset, and is sent as is_spider in that form.
     */
    private String mSplideType = "不限";
    private String mDecorateType = null;//不限是string null是null不一样
    private String mSplideChangeType = "不限";
    /**
     * Role-type choices shown by the jstype dialog; rebuilt each time the filter popup is built,
     * and matched by alias when the department screen returns a way.
     */
    List<BaseObject> typeObjects = new ArrayList<>();
    /**
     * Number-type choices; their aliases are empty, so the dialog listener uses the name as
     * mNumType.
     */
    List<BaseObject> numObjects = new ArrayList<>();
    /**
     * Picker mode from the arguments: null means row taps do nothing, "true" means single
     * selection and any other value means multiple selection.
     */
    private String isSelectedSingle;
    /**
     * City key from preferences; "tianjin" picks the other edit screen and the other label for the
     * verify_agent_id role type.
     */
    private String location;
    /**
     * True until a permission request succeeds; while true, refreshData goes through the
     * permission and options chain instead of searching directly.
     */
    private boolean isFirst = true;
    /**
     * Row whose swipe menu was last used for editing; onResume reopens its menu, and -1 means none
     * yet.
     */
    private int selPos = -1;
    /**
     * Section names in the side index, in the same order as the section headers in the popup
     * layout; "验真" is present only when is_yz is set.
     */
    public List<String> mTypes = new ArrayList<>();
    /**
     * Set while a tap on the side index drives the scroll, so the scroll listener does not fight
     * it by highlighting intermediate sections.
     */
    private boolean isProgrammaticScroll = false;
    /**
     * Which toolbar button opened the filter popup: 1 for 价格, 2 for 房型, -1 before either; it
     * chooses the section scrolled to and whether a second tap closes the popup.
     */
    private int indexLx = -1;

    /**
     * Registers for PositionBean events here and unregisters in onDestroyView, so events are only
     * handled while the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        EventBus.getDefault().register(this);
        // Inflated without a parent; the returned root is attached by the fragment manager.
        binding = FragmentHouseListN1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread: a non-negative position opens that row's swipe menu with an
     * animation, then the list is reloaded; any exception is swallowed so a stale position cannot
     * crash the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PositionBean bean) {
        try {
            int pos = bean.getPos();
            if (pos >= 0) {
                binding.list.smoothOpenMenu(pos);//当pos为position时,需要一个滑动过程
            }
            refreshData();
        } catch (Exception e) {

        }
    }


    /**
     * Preference flag "yz" read in init; it decides whether the 验真 section and side entry exist.
     */
    private boolean is_yz;
    /**
     * Starts null rather than "不限" and becomes "不限" only after a reset or a tap on that item.
     */
    private String mOnlyType;
    private String mYzType, mSkType;
    /**
     * Video filter as sent to the server: the parsed alias 1 or 2, or null for no filter.
     */
    private Integer mSpType;

    /**
     * Shows the cached list first so the screen is not blank, then posts refresh() so it runs
     * after the refresh layout has been laid out; the refresh listener then calls refreshData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        getCachedHouses();
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.refresh();
            }
        });

    }

    /**
     * Reopens the swipe menu of the row edited last, so returning from the edit screen shows the
     * same row's actions.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.list.smoothOpenMenu(selPos);//当pos为position时,需要一个滑动过程
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When the fragment is hidden the area and filter popups are dismissed, since they are
     * anchored to views that are no longer visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            LogUtil.i("wangbo", "hiidddeen");
            hideWindow();
        }
        super.onHiddenChanged(hidden);
    }

    public void hideWindow() {
        if ((quyuPopWindow != null) && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if ((commonPopWindow != null) && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    /**
     * Dispatches on request code; each case checks its own result code, and most end by refreshing
     * the list or updating mSearchParam.
     */
    @Override
    public void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCodes, resultCode, data);
        switch (requestCodes) {
            // From either edit screen launched by the swipe menu; result 2 reloads the list.
            case 166:
                if (resultCode == 2) {
                    binding.refreshLayout.refresh();
                }
                break;
            // A non-empty "select_result" list replaces the image paths and starts the upload; an
            // empty list shows a toast instead.
            case 5:
                if (data != null) {
                    ArrayList<String> chooseList = data.getStringArrayListExtra("select_result");
                    if (chooseList != null && chooseList.size() > 0) {
                        mTableImgPaths = chooseList;
                        uploadImage();
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            // Uses the stored camera path only if the file exists, clearing the path list first so
            // exactly one image is uploaded.
            case 3:
                if (camerePath1 != null && !camerePath1.equals("")) {
                    File f = new File(camerePath1);
                    if (f.exists()) {
                        if (mTableImgPaths != null) {
                            mTableImgPaths.clear();
                            mTableImgPaths.add(camerePath1);
                        }
                        uploadImage();
                    }
                }
                break;
            // Result 2 or 3 reloads the list; other results leave it as it is.
            case 1:

                if (resultCode == 2 || resultCode == 3) {
                    binding.refreshLayout.refresh();
                }
                break;
            case 68:
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String flow = data.getStringExtra("str");
                    note.setText(flow);
                }
                break;
            // From SearchHouseActivity1: each returned extra (community, ridgepole, ridgepole id,
            // unit, door) is copied into mSearchParam, and an empty extra sets that field to null,
            // so a cleared search also clears the filter before the reload.
            case 6:
                if (resultCode == 2 && data != null) {
                    csid = data.getStringExtra("csid");
                    String name = data.getStringExtra("name");
                    if (!TextUtils.isEmpty(name)) {
                        mSearchParam.communityName = name;
                        binding.searchlp.setText(mSearchParam.communityName);
                    } else {
                        mSearchParam.communityName = null;
                        binding.searchlp.setText(null);
                    }

                    String reppleName = data.getStringExtra("repple");
                    if (!TextUtils.isEmpty(reppleName)) {
                        mSearchParam.ridgepole = reppleName;
                    } else {
                        mSearchParam.ridgepole = null;
                    }
                    String reppleID = data.getStringExtra("reppleid");
                    if (!TextUtils.isEmpty(reppleID)) {
                        mSearchParam.ridgepole_id = reppleID;
                    } else {
                        mSearchParam.ridgepole_id = null;
                    }

                    String unitName = data.getStringExtra("unit");
                    if (!TextUtils.isEmpty(unitName)) {
                        mSearchParam.unity = unitName;
                    } else {
                        mSearchParam.unity = null;
                    }
                    String doorName = data.getStringExtra("door");
                    // door1 is stored as returned, even when empty, and is only sent back on the
                    // next search launch.
                    door1 = data.getStringExtra("door1");
                    if (!TextUtils.isEmpty(doorName)) {
                        mSearchParam.doorName = doorName;
                    } else {
                        mSearchParam.doorName = null;
                    }
                    binding.refreshLayout.refresh();

                }
                break;

            // From HouseDepActivity1. The way is applied and its label looked up first; if the org
            // list is missing or empty the method returns there, leaving the previous org ids and
            // agent in place.
            case 66:
                if (resultCode == 1 && data != null) {
                    mOpenWay = data.getStringExtra("way");
                    for (BaseObject obj : typeObjects) {
                        if (mOpenWay.equals(obj.alias)) {
                            jstype.setText(obj.name);
                            break;
                        }
                    }
                    List<String> list = data.getStringArrayListExtra("orgid");
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    mOrgIds = list;
                    mAgentId = data.getStringExtra("agentid");
                    org_2 = data.getStringExtra("org");
                    agent = data.getStringExtra("agent");
                    String name = "" + org_2;
                    if (!TextUtils.isEmpty(agent)) {
                        name += "/" + agent;
                    }

                    if (!TextUtils.isEmpty(name)) {
                        jsselect.setText(name);
                        // Once an org is chosen, "我的房源" is dropped from the scope, because that
                        // scope would otherwise replace agent_id and set org_id to null in
                        // setCommonPrarms.
                        if (mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        jsselect.setText(null);
                    }
                    // Marks the 角色人 section in the side index as holding a choice.
                    commListAdapter.updateUISel("角色人");
                }
                break;
        }
    }

    /**
     * 获取缓存房源
     */
    private void getCachedHouses() {
        boolean isFengYongBao = false;
        if (getArguments() != null) {
            isFengYongBao = getArguments().getBoolean("fyb", false);
        }
        if (isFengYongBao) {
            return;
        }
        String houseList = PreferenceUtils.readStrConfig("sale_house_cache",
                getContext());
        if (!TextUtils.isEmpty(houseList)) {
            GetHouseListResult result = GsonUtil.jsonToObject(GetHouseListResult.class,
                    houseList);
            if (result != null && result.getHouseinfo() != null) {
                // The cached list becomes mHouseList, and the adapter is created only if none
                // exists, so a later search reuses it through setDataSource.
                mHouseList = result.getHouseinfo();
                if (mListAdapter == null) {
                    mListAdapter = new HouseListAdapter33(getContext(), result.getHouseinfo(),mCategory);
                    binding.list.setAdapter(mListAdapter);
                    mListAdapter.setEventCallBack(this);
                }
                binding.refreshLayout.setRefreshView(binding.list);
            }
        } else if (!CommonUtils.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.VISIBLE);
            binding.refreshLayout.setRefreshView(binding.nowifi);
        }
    }

    /**
     * Starts a reload from page 1. Before the first successful permission load it runs
     * GetOrgPermission, which ends in initOptions and search(true); after that it calls
     * search(true) directly. The list is also scrolled back to the top.
     */
    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.GONE);
        }
        mPage = 1;
        if (isFirst) {
            // Exceptions thrown while starting the permission request are ignored; isFirst stays
            // true, so the next refresh tries again.
            try {
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
        binding.list.setSelection(0);
    }

    /**
     * Sets the filter defaults that the check methods compare against: status ["流通"], open way
     * "open_agent_id", org "不限" and source type "1". The cached options are used only when
     * "if_change_config" is false; otherwise mCommonOptions stays null until initOptions fills it.
     */
    @Override
    protected void init() {
        //初始默认房号
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);

        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category = (mCategory);
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org = "不限";
        mSearchParam.source_type = "1";

        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        // The preference defaults to true, so without a stored false the options are fetched fresh
        // rather than read from the cache.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        // The footer is set up before the first page so the bottom-of-list callback can show
        // loading or finished states.
        binding.list.initBottomView();
        binding.refreshLayout.setRefreshView(binding.list);

        //侧滑
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // "edit listing" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.wbh1)));
                // set item width
                openItem.setWidth(DisplayUtil.dip2px(getContext(), 46));
                // set item title
                openItem.setTitle("编\n辑\n房\n源");
                // set item title color and font size
                openItem.setTitleColor(getResources().getColor(R.color.white));
                openItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(openItem);

                // "follow-up" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.wbh2)));
                // set item width
                deleteItem.setWidth(DisplayUtil.dip2px(getContext(), 46));
                // set item title
                deleteItem.setTitle("跟\n进\n维\n护");
                // set item title color and font size
                deleteItem.setTitleColor(getResources().getColor(R.color.white));
                deleteItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem);

                SwipeMenuItem deleteItem2 = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem2.setBackground(new ColorDrawable(getResources().getColor(R.color.wbh3)));
                // set item width
                deleteItem2.setWidth(DisplayUtil.dip2px(getContext(), 46));
                // set item title
                deleteItem2.setTitle("修\n改\n报\n价");
                // set item title color and font size
                deleteItem2.setTitleColor(getResources().getColor(R.color.white));
                deleteItem2.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem2);

                SwipeMenuItem deleteItem3 = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem3.setBackground(new ColorDrawable(getResources().getColor(R.color.wbh4)));
                // set item width
                deleteItem3.setWidth(DisplayUtil.dip2px(getContext(), 46));
                // set item title
                deleteItem3.setTitle("联\n系\n业\n主");
                // set item title color and font size
                deleteItem3.setTitleColor(getResources().getColor(R.color.white));
                deleteItem3.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem3);
            }
        };
        // set creator
        binding.list.setMenuCreator(creator);
        // Swipe direction value passed to the list widget; the meaning of 1 is defined by
        // SwipeMenuListView.
        binding.list.setSwipeDirection(1);
        // Each branch reads the row's permission flags from the adapter item first and shows the
        // server's message instead of acting when the flag is false.
        binding.list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // edit
                if (index == 0) {
                    // Remembered so onResume can reopen this row's menu after the edit screen
                    // returns.
                    selPos = position;
                    if (mListAdapter.getItem(position).if_edit) {
                        // "tianjin" opens ModifyHouseActivity1, every other city opens
                        // HouseAddEditInfoActivity; both are started with request code 166 so a
                        // result of 2 reloads the list.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        } else {
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        }
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (index == 1) {
                    // The follow-up dialog is only opened when if_trace is true; showL runs before
                    // it and any exception from the dialog is printed rather than thrown.
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (index == 2) {
                    // The price-change dialog receives the row, its position and the category
                    // "出售".
                    showTiaojia(mListAdapter.getItem(position), position, "出售");
                } else if (index == 3) {
                    // Loads the owner's phone numbers for this row by house id.
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                }
                // Returning true reports the click as handled by the menu.
                return true;
            }
        });

        //type
        binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(layoutManager2);
        ArrayList<BaseObject> typeList = new ArrayList<BaseObject>();
        typeList.add(new BaseObject(0, "有图片", "有图片"));
        typeList.add(new BaseObject(0, "有视频", "有视频"));
        typeList.add(new BaseObject(0, "有VR", "有VR"));
        typeList.add(new BaseObject(0, "有钥匙", "有钥匙"));

        sTypeAdapter = new SrHouseFragmentN.STypeAdapter(typeList);
        binding.typerecycle.setAdapter(sTypeAdapter);
    }


    /**
     * Used when a toolbar button is tapped before options exist: it only stores the result, so the
     * user has to tap again to open the popup. No loading dialog is shown here, so the dismiss
     * calls have no visible effect.
     */
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {
                    @Override
                    public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                        LoadingDialog.dismissLoadingDialog();
                        if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                            mCommonOptions = httpResponse.result;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast(R.string.network_error);
                    }
                });
    }

    /**
     * Fetches options for the stored city id, caches them under "common_option", rebuilds the
     * follow-up types from source_trace_type_for_add, applies picker arguments and then runs the
     * first search. The getActivity check stops that search once the fragment has been detached.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {
                    @Override
                    public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                        LoadingDialog.dismissLoadingDialog();
                        if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                            if (getContext() != null) {
                                PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, getContext());
                            }
                            mCommonOptions = httpResponse.result;
                            gjwhObjects.clear();
                            for (TrackType bo : mCommonOptions.options.source_trace_type_for_add) {
                                BaseObject gjTag = new BaseObject(1, bo.name, bo.type);
                                gjwhObjects.add(gjTag);
                            }
                            // For "from" values 4 and 16 the "fyb" flag selects my_source, and the
                            // single-select mode and already chosen houses are read from the
                            // arguments before the first search.
                            if (getArguments() != null && getArguments().getInt("from", 0) == 4) {
                                if (getArguments().getBoolean("fyb")) {
                                    mSearchParam.my_source = (true);
                                } else {
                                    mSearchParam.my_source = (false);
                                }
                                isSelectedSingle = getArguments().getString("is_single_select");
                                mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                            } else if (getArguments() != null && getArguments().getInt("from", 0) == 16) {
                                if (getArguments().getBoolean("fyb")) {
                                    mSearchParam.my_source = (true);
                                } else {
                                    mSearchParam.my_source = (false);
                                }

                                isSelectedSingle = getArguments().getString("is_single_select");
                                mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                            }
                            if (getActivity() == null) {
                                return;
                            }
                            search(true);
                        } else {
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast(R.string.network_error);
                    }
                });
    }


    /**
     * Returns false only when every house-side filter (rooms, area, direction, floor, price, unit
     * price, both grids and typed values) is unset, and sets fwReset to match.
     */
    private boolean checkfwInput() {
        if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0)
                && mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }




    /**
     * Copies grid values first and then lets typed values override them. Each typed pair must have
     * both ends filled and low no greater than high, or the method toasts and returns false with
     * mSearchParam partly updated. For example, low 80 and high 120 give Range("80","120").
     */
    private boolean setfwPrarms(){

        //户型室
        mSearchParam.room = mRoom;

        //面积范围
        mSearchParam.archsqureRange = mArchsqureRange;

        //朝向
        mSearchParam.direction = mDirection;

        //楼层范围
        mSearchParam.floorName = mFloorRange;

        //价格范围
        mSearchParam.priceRange = mPriceRange;

        // 单价范围
        mSearchParam.single_price_range = mPriceUnitRange;

        //价格
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {

            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            // Compares as integers, so "90" versus "100" is checked numerically and fails as 90 >
            // 100 is false; a string comparison would have judged "90" greater.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }


            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());

        }


        //单价
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {


            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }

            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }


        //楼层
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }

            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }

            mSearchParam.floorName = new Range(minFloor, maxFloor);

        }

        //面积
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {


            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }

            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());

        }

        return true;
    }



    /**
     * Asks for the user's org permission. On success it marks isFirst false and chooses between an
     * agent filter (the user's id) when view_org.if_agent is set and an org filter (the
     * permission's own org id) otherwise, saving that choice as the reset default. Success and
     * failed-code responses both continue to initOptions; a network failure only ends the refresh
     * and shows a toast.
     */
    private void GetOrgPermission(){
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                binding.refreshLayout.refreshFinish();
                AlertToast(R.string.network_error);
            }

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {


                if (response.response.code() == 200 && response.result != null
                        && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    // Cleared only here, so a refresh after a failed permission request asks
                    // again.
                    isFirst = false;
                   sourcePermission  = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;
                    String name = "";
                        // view_org may be absent; then no org ids or names are taken from it and
                        // ifAgent below is false.
                        if (sourcePermission.list.view_org != null ) {
                            orgIdForAgent = sourcePermission.list.view_org.org_ids;
                            name = name + sourcePermission.list.view_org.org_name;
                            org_2=sourcePermission.list.view_org.org_name;
                            if(sourcePermission.list.view_org.if_agent){
                                name = name + userInfo.getName();
                                agent=userInfo.getName();

                            }
                        }

                    // The same condition as above decides which of agent_id or org_id starts
                    // filled; the other one is left as it was.
                    boolean ifAgent = sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent;
                    LogUtil.i("HouseFilter","ifa="+ifAgent);
                    if(ifAgent){

                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId=mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;

                    }else{
                        // A fresh one-element list becomes mSearchParam.org_id, mOrgIds and
                        // defaultOrgIds at once, so all three refer to the same list object.
                        List<String> list =new ArrayList<>();
                        list.add(orgPermission.org_id);
                        mSearchParam.org_id=list;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    initOptions();

                }else{
                    initOptions();
                }

            }
        });
    }


    //行政区
    private void setCommunityPrarms(){

        //行政区
        mSearchParam.districtId = mDistrictID;

        //板块
        mSearchParam.businessId = mBussinessID;

        //小区 标识
        mSearchParam.communityId = mCommunityID;


    }


    /**
     * Same rules as the price part of setCommonPrarms: grid ranges first, then complete and
     * ordered typed pairs override them, otherwise a toast and false.
     */
    private boolean setPricePrarms(){

        mSearchParam.priceRange = mPriceRange;

        //单价
        mSearchParam.single_price_range = mPriceUnitRange;

        //价格
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {

            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }


            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());

        }


        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {


            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }

            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }

        return true;

    }


    /**
     * Copies the business filters, then applies the scope list in order. The first "不限" returns at
     * once, so entries listed before it are already applied and entries after it are ignored.
     * "我的房源" replaces the agent with the user's id and removes the org filter.
     */
    private boolean setYwPrarm(){

        mSearchParam.openWay = mOpenWay;

        //这货等于部门id
        mSearchParam.org_id = mOrgIds;


        //这货等于人员id
        mSearchParam.agent_id = mAgentId;

        //房源类型
        mSearchParam.uuid_type = mNumType;

        //编号
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;

        //独家类型
        mSearchParam.only_type = mOnlyType;

        //钥匙
        mSearchParam.is_key = mKeyType;

        //视频
        mSearchParam.has_video = mSpType;

        //收客类型
        mSearchParam.is_sk = mSkType;

        //在售状态
        mSearchParam.saleStatus = mSaleStatus;

        //验真类型
        mSearchParam.verify_source = mYzType;

        // Both scope flags are reset before the loop so an earlier selection cannot linger.
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        //范围
        if (mScopeStrings != null && mScopeStrings.size() > 0) {

            for (String wo : mScopeStrings) {
                if ("不限".equals(wo)) {
                    return true;
                } else if ("收藏房源".equals(wo)) {
                    mSearchParam.my_source = true;
                } else if ("公共盘".equals(wo)) {
                    mSearchParam.is_public = true;
                } else if ("我的房源".equals(wo)) {
                    // The agent id is built from the logged-in user; org_id is set to null and the
                    // role label cleared so the screen matches the request.
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }

            return true;
        }
        return true;
    }


    /**
     * Resets the tag flags, then adds every selected tag except "视频房源", "VR房源" and "精耕房源" to
     * tags_selected_list, creating it when needed; "精耕房源" sets is_fine instead. Dates must be both
     * set or both unset and ordered, or the method toasts and returns false.
     */
    private boolean setMorePrarms() {

        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        //标签
        if (mBqType != null && mBqType.size() > 0) {

            for (String wo : mBqType) {
                if ("精耕房源".equals(wo)) {
                    mSearchParam.is_fine = true;
                }

                // These three tags are carried by flags or chips rather than by the tag list, so
                // they are skipped here.
                if ("视频房源".equals(wo) || "VR房源".equals(wo) || "精耕房源".equals(wo)) {

                } else {
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    }
                    mSearchParam.tags_selected_list.add(wo);
                }
            }
        }

        //日期类型和日期
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;


        //小区类型
        mSearchParam.communityType = mCommunityType;


        //建筑类型
        mSearchParam.archType = mArchType;


        //实勘
        mSearchParam.level = mLevelType;

        mSearchParam.is_spider = mSplideType;

        mSearchParam.is_spider_change = mSplideChangeType;


        mSearchParam.category = mCategory;

        //装修
        mSearchParam.decorationLevel = mZxType;


        mSearchParam.is_decoration = mDecorateType;



        // Start and end have to be chosen together; either one alone fails before the order check
        // runs.
        if (mSearchParam.startAt != null && mSearchParam.endAt == null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt == null && mSearchParam.endAt != null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }


        return true;

    }


    //区域选择检查：行政区、板块、小区都未选时返回false
    private boolean checkCommunityInput() {
        // True when any of district, business or community is set; an empty but non-null business
        // list still counts as set.
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        }

        areaReset.setText("重置");
        return true;
    }




    private boolean checkYwInput() {  //只要搜索条件和默认值不相等，即为true
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) &&
                (mSaleStatus == null || mSaleStatus.size() == 0) && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null &&
                TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("取消");
            return false;
        }

        ywReset.setText("重置");
        return true;
    }


    /**
     * Returns false, and labels moreReset "取消", only when category, dates, community type, arch
     * type, level, decoration, tags, spider flags and the decorate choice are all at their
     * defaults.
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "租售") &&
                TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) &&
                TextUtils.isEmpty(mEndAt) && (mCommunityType == null || mCommunityType.size() == 0) &&
                (mArchType == null || mArchType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) &&
                (mZxType == null || mZxType.size() == 0) && (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null) {
            moreReset.setText("取消");
            return false;
        }

        moreReset.setText("重置");

        return true;
    }

    /**
     * Sort counts as active when either the order key or its direction is set.
     */
    private boolean checkPxInput() {
        if (TextUtils.isEmpty(mSearchParam.order) && TextUtils.isEmpty(mSearchParam.direction_x))
            return false;

        return true;
    }

    /**
     * Builds the area popup once: the district list fills from getDistrictList when no districts
     * are loaded yet, picking a district loads its businesses, and confirm copies the choice into
     * mSearchParam and refreshes.
     */
    private void showQuyuPopWindow(View v) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View contentView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(contentView);
            mDistrictList = contentView.findViewById(R.id.list_district);
            mBusinessList = contentView.findViewById(R.id.list_business);
            mCommunityList = contentView.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any district tap hides the community list, because its contents belonged to
                    // the previous district.
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Position 0 is the "不限" header: it clears district, business and community
                    // and hides the business list.
                    if (position == 0) {
                        //各表头变颜色
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));

                        // -1 clears the adapter's selection so no district row is highlighted.
                        mDistrictAdapter.updateUI(-1);

                    } else {
                        // Subtracts one for the header, so the row at position 3 selects district
                        // index 2; the header is redrawn in the unselected colours.
                        mDistrictID = "" + mDistrictAdapter.getItem(position - 1).getId();
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));

                        mDistrictAdapter.updateUI(position - 1);
                        District cityItem = mDistrictAdapter.getItem(position - 1);
                        // Loads that district's businesses; the business list is made visible only
                        // when the response arrives.
                        getBusinessList(cityItem.getId());
                    }
                }
            });

            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The business header clears every chosen business id at once.
                    if (position == 0) {
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Business ids toggle: a second tap on the same row removes its id again.
                        // Emptying the list leaves it non-null, which still counts as a choice in
                        // checkCommunityInput.
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String cur = "" + mBusinessAdapter.getItem(position - 1).getId();
                        if (mBussinessID.contains(cur)) {
                            mBussinessID.remove(cur);
                        } else {
                            mBussinessID.add(cur);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });

            TextView confirmTxt = contentView.findViewById(R.id.txt_confirm);
            areaReset = contentView.findViewById(R.id.txt_reset);
            // Copies the area fields and triggers the pull-to-refresh, whose listener reloads from
            // page 1 with the new mSearchParam.
            confirmTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });

            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the area fields and mSearchParam but does not reload; the list
                    // changes only on the next refresh or confirm.
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    setCommunityPrarms();

                    AlertToast("已重置条件");
                }
            });

            // Row height MATCH_PARENT inside AbsListView params; the three header views share
            // these params and differ in gravity, background and text colour.
            int Table_RowHeight = AbsListView.LayoutParams.MATCH_PARENT;
            int Table_Padding_TopBottom = DisplayUtil.dip2px(getContext(), 10);
            int Table_Padding_Left = DisplayUtil.dip2px(getContext(), 15);
            AbsListView.LayoutParams txvLay = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Table_RowHeight);
            String cur = getString(R.string.no_limit);

            TextView tx1 = new TextView(getContext());
            tx1.setGravity(Gravity.CENTER);
            tx1.setLayoutParams(txvLay);
            tx1.setBackgroundResource(R.color.wb_xxfont);
            tx1.setTextSize(14);
            tx1.setTextColor(getResources().getColor(R.color.textc));
            tx1.setPadding(0, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx1.setText(cur);

            TextView tx2 = new TextView(getContext());
            tx2.setGravity(Gravity.LEFT);
            tx2.setLayoutParams(txvLay);
            tx2.setBackgroundResource(R.color.white);
            tx2.setTextSize(14);
            tx2.setTextColor(getResources().getColor(R.color.textc));
            tx2.setPadding(Table_Padding_Left, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx2.setText(cur);

            TextView tx3 = new TextView(getContext());
            tx3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tx3.setLayoutParams(txvLay);
            tx3.setBackgroundResource(R.color.white);
            tx3.setTextSize(14);
            tx3.setTextColor(getResources().getColor(R.color.txtcolor));
            tx3.setPadding(Table_Padding_TopBottom, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx3.setText(cur);

            mDistrictList.addHeaderView(tx1);
            mBusinessList.addHeaderView(tx2);
            mCommunityList.addHeaderView(tx3);

            // Districts are requested only while building the popup and only if none are loaded.
            if ((mDistricts == null || mDistricts.size() == 0)) {
                getDistrictList();
            }

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            // On dismiss the 区域 button turns the highlight colour when an area filter remains and
            // black otherwise; the icon returns to the down arrow in both cases.
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //取消EditText焦点
                    setFocusFalse();
                    if (checkCommunityInput()) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not focusable and outside touches off, so taps below the popup still reach the
            // fragment, which is how a second tap on 区域 closes it.
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Shown under the tapped toolbar view every time, including reuse of the already built
        // popup.
        quyuPopWindow.showAsDropDown(v);
    }

    /**
     * 隐藏键盘
     */
    private void hideInputSoft(View view) {
        // Hides the keyboard for the given view's window, then clears focus from the filter's
        // input boxes and makes the filter popup non-focusable again.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        //取消EditText焦点
        clearFocus();
        setFocusFalse();
    }

    /**
     * 取消筛选条件EditText焦点
     */
    private void clearFocus() {
        // Each box is checked for null because this can run before the filter popup and its boxes
        // have been created.
        if (lowPrice != null && lowPrice.hasFocus()) lowPrice.clearFocus();
        if (highPrice != null && highPrice.hasFocus()) highPrice.clearFocus();
        if (lowUnitPrice != null && lowUnitPrice.hasFocus()) lowUnitPrice.clearFocus();
        if (highUnitPrice != null && highUnitPrice.hasFocus()) highUnitPrice.clearFocus();
        if (lowArea != null && lowArea.hasFocus()) lowArea.clearFocus();
        if (highArea != null && highArea.hasFocus()) highArea.clearFocus();
        if (mMinFloorEdt != null && mMinFloorEdt.hasFocus()) mMinFloorEdt.clearFocus();
        if (mMaxFloorEdt != null && mMaxFloorEdt.hasFocus()) mMaxFloorEdt.clearFocus();
    }

    /**
     * 取消进入通用筛选框时EditText的焦点
     */
    private void setFocusFalse() {
        // Reverses what the input boxes' touch listener does: the filter popup becomes focusable
        // only while typing and is switched back here, followed by update() so the change takes
        // effect while it is showing.
        if (commonPopWindow != null) {
            if (commonPopWindow.isFocusable()) {
                commonPopWindow.setFocusable(false);
                commonPopWindow.update();
            }
        }
    }

    /**
     * Builds the filter popup on first use, then shows it below the anchor and
     * scrolls to the section selected by indexLx.
     */
    private void showCommonPopWindow(final View v) {
        // Everything inside this block runs once; mCommonOptions must already be loaded because
        // the option grids read it directly.
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            View view = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(view);
            listView = view.findViewById(R.id.list);
            txtPrice = view.findViewById(R.id.txt_price);
            txtDanjia = view.findViewById(R.id.txt_danjia);
            txtFangxing = view.findViewById(R.id.txt_fangxing);
            txtMianji = view.findViewById(R.id.txt_mianji);
            txtDirection = view.findViewById(R.id.txt_direction);
            txtFloor = view.findViewById(R.id.txt_floor);
            txtRole = view.findViewById(R.id.txt_role);
            txtFangyuan = view.findViewById(R.id.txt_fangyuan);
            txtScope = view.findViewById(R.id.txt_scope);
            txtStatus = view.findViewById(R.id.txt_status);
            txtYz = view.findViewById(R.id.txt_yz);
            txtSk = view.findViewById(R.id.txt_sk);
            txtOnly = view.findViewById(R.id.txt_only);
            txtKey = view.findViewById(R.id.txt_key);
            txtSp = view.findViewById(R.id.txt_sp);
            txtDate = view.findViewById(R.id.txt_date);
            txtLevel = view.findViewById(R.id.txt_level);
            txtWylx = view.findViewById(R.id.txt_wylx);
            txtJzlx = view.findViewById(R.id.txt_jzlx);
            txtZxlx = view.findViewById(R.id.txt_zxlx);
            txtBq = view.findViewById(R.id.txt_bq);
            txtCzlx = view.findViewById(R.id.txt_czlx);
            txtGlqb = view.findViewById(R.id.txt_glqb);
            txtQbbd = view.findViewById(R.id.txt_qbbd);
            txtZxdm = view.findViewById(R.id.txt_zxdm);
            txtReset = view.findViewById(R.id.txt_reset);
            txtConfirm = view.findViewById(R.id.txt_confirm);
            scrollView = view.findViewById(R.id.scrollview);
            // The entries must follow the header order in the layout, since the scroll listener
            // assumes each section header lies below the previous one.
            mTypes.clear();
            mTypes.add("售价");
            mTypes.add("单价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("朝向");
            mTypes.add("楼层");
            mTypes.add("角色人");
            mTypes.add("房源");
            mTypes.add("范围");
            mTypes.add("状态");
            // "验真" is inserted only when is_yz is set, matching the visibility of its header and
            // grid further down.
            if(is_yz){
                mTypes.add("验真");
            }
            mTypes.add("实勘");
            mTypes.add("委托类型");
            mTypes.add("钥匙");
            mTypes.add("有无视频");
            mTypes.add("日期");
            mTypes.add("房源等级");
            mTypes.add("物业类型");
            mTypes.add("建筑类型");
            mTypes.add("装修类型");
            mTypes.add("标签");
            mTypes.add("关联情报");
            mTypes.add("情报变动");
            mTypes.add("装修代卖");

            commListAdapter = new ListNameAdapter(getContext(), mTypes);
            listView.setAdapter(commListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Highlights the tapped entry immediately instead of waiting for the scroll
                    // listener.
                    commListAdapter.updateUI(position);
                    String s = commListAdapter.getItem(position);

                    // Raised before the smooth scroll and lowered 600 ms later, so the listener
                    // ignores the positions passed during the animation.
                    isProgrammaticScroll = true;
                    if ("售价".equals(s)) {
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(s)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(s)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    }else if ("楼层".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(s)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("状态".equals(s)) {
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    } else if ("验真".equals(s)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(s)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(s)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(s)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    }else if ("房源等级".equals(s)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    }else if ("物业类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("建筑类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    }else if ("物业类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("装修类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    }else if ("标签".equals(s)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    }else if ("关联情报".equals(s)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    }else if ("情报变动".equals(s)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    }else if ("装修代卖".equals(s)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll = false;
                        }
                    },600L);
                }
            });
            // Highlights the section whose header top is the first one at or below the scroll
            // offset. For example, a scrollY greater than txtPrice's top but not past txtDanjia's
            // top highlights "单价".
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    LogUtil.i("wangbo","scry="+scrollY+" oldscrolly="+oldScrollY);
                    if (!isProgrammaticScroll){
                        if (scrollY<=txtPrice.getTop()){
                            commListAdapter.updateUIS("售价");
                        }else if (scrollY>txtPrice.getTop()&&scrollY<=txtDanjia.getTop()){
                            commListAdapter.updateUIS("单价");
                        }else if (scrollY>txtDanjia.getTop()&&scrollY<=txtFangxing.getTop()){
                            commListAdapter.updateUIS("房型");
                        }else if (scrollY>txtFangxing.getTop()&&scrollY<=txtMianji.getTop()){
                            commListAdapter.updateUIS("面积");
                        }else if (scrollY>txtMianji.getTop()&&scrollY<=txtDirection.getTop()){
                            commListAdapter.updateUIS("朝向");
                        }else if (scrollY>txtDirection.getTop()&&scrollY<=txtFloor.getTop()){
                            commListAdapter.updateUIS("楼层");
                        }else if (scrollY>txtFloor.getTop()&&scrollY<=txtRole.getTop()){
                            commListAdapter.updateUIS("角色人");
                        }else if (scrollY>txtRole.getTop()&&scrollY<=txtFangyuan.getTop()){
                            commListAdapter.updateUIS("房源");
                            // Near the middle of the form the side list is also scrolled: towards
                            // its end when the form moves down, back to the start when it moves
                            // up.
                            if (scrollY>oldScrollY){
                                listView.smoothScrollToPosition(listView.getCount()-7);
                            }else {
                                listView.smoothScrollToPosition(0);
                            }
                        }else if (scrollY>txtFangyuan.getTop()&&scrollY<=txtScope.getTop()){
                            commListAdapter.updateUIS("范围");
                        }else if (scrollY>txtScope.getTop()&&scrollY<=txtStatus.getTop()){
                            commListAdapter.updateUIS("状态");
                        }else if ((mTypes.contains("验真")&&scrollY>txtStatus.getTop()&&scrollY<=txtYz.getTop())){
                            commListAdapter.updateUIS("验真");
                        }else if ((mTypes.contains("验真")&&scrollY>txtYz.getTop()&&scrollY<=txtSk.getTop())||
                                (!(mTypes.contains("验真"))&&scrollY>txtStatus.getTop()&&scrollY<=txtSk.getTop())){
                            commListAdapter.updateUIS("实勘");
                        }else if (scrollY>txtSk.getTop()&&scrollY<=txtOnly.getTop()){
                            commListAdapter.updateUIS("委托类型");
                        }else if (scrollY>txtOnly.getTop()&&scrollY<=txtKey.getTop()){
                            commListAdapter.updateUIS("钥匙");
                        }else if (scrollY>txtKey.getTop()&&scrollY<=txtSp.getTop()){
                            commListAdapter.updateUIS("有无视频");
                        }else if (scrollY>txtSp.getTop()&&scrollY<=txtDate.getTop()){
                            commListAdapter.updateUIS("日期");
                        }else if (scrollY>txtDate.getTop()&&scrollY<=txtLevel.getTop()){
                            commListAdapter.updateUIS("房源等级");
                            // At the 房源等级 section the side list is moved again, to its last entry
                            // going down or to position 8 going up.
                            if (scrollY>oldScrollY){
                                listView.smoothScrollToPosition(listView.getCount()-1);
                            }else {
                                listView.smoothScrollToPosition(8);
                            }
                        }else if (scrollY>txtLevel.getTop()&&scrollY<=txtWylx.getTop()){
                            commListAdapter.updateUIS("物业类型");
                        }else if (scrollY>txtWylx.getTop()&&scrollY<=txtJzlx.getTop()){
                            commListAdapter.updateUIS("建筑类型");
                        }else if (scrollY>txtJzlx.getTop()&&scrollY<=txtZxlx.getTop()){
                            commListAdapter.updateUIS("装修类型");
                        }else if (scrollY>txtZxlx.getTop()&&scrollY<=txtBq.getTop()){
                            commListAdapter.updateUIS("标签");
                        }else if (scrollY>txtBq.getTop()&&scrollY<=txtGlqb.getTop()){
                            commListAdapter.updateUIS("关联情报");
                        }else if (scrollY>txtGlqb.getTop()&&scrollY<=txtQbbd.getTop()){
                            commListAdapter.updateUIS("情报变动");
                        }else if (scrollY>txtQbbd.getTop()&&scrollY<=txtZxdm.getTop()){
                            commListAdapter.updateUIS("装修代卖");
                        }
                    }


                }
            });


            //售价
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            // Price grid in "万"; updateUI1(0) preselects the first option. An option with upper
            // bound "0" becomes open above, so a picked ("500","0") is stored as
            // ("500","999999999").
            mPriceGridAdapter = new RangListAdapter1(getContext(),   mCommonOptions.options.source_sale_price_upgrade, "万",11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range r = mPriceGridAdapter.getSelectedRange();
                    // For a picked ("0","0") this still produces ("0","999999999") rather than
                    // null, while the side mark is removed just below.
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        mPriceRange = new Range(r.f, "999999999");
                    } else {
                        mPriceRange = r;
                    }
                    // Grid and typed prices exclude each other: a grid pick clears the boxes here,
                    // and typing resets the grid through the text watchers.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null) {
                        if ("0".equals(r.f) && "0".equals(r.t)){
                            commListAdapter.removeUISel("售价");
                        }else {
                            commListAdapter.updateUISel("售价");
                        }
                    } else {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });
            //单价
            mPriceUnitGridView = view.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k",11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(position);
                    Range r = mPriceUnitGridAdapter.getSelectedRange();
                    // Unit price and area differ from the price grid: an option of ("0","0") sets
                    // the range to null, so no filter is sent.
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mPriceUnitRange = null;
                        } else {
                            mPriceUnitRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mPriceUnitRange = r;
                    }
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    if (mPriceUnitRange != null) {
                        commListAdapter.updateUISel("单价");
                    } else {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });
            lowPrice = view.findViewById(R.id.lowPrice);
            highPrice = view.findViewById(R.id.highPrice);
            // Typing a low price resets the grid and clears mPriceRange; emptying it removes the
            // side mark only when the high box is empty too.
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if (TextUtils.isEmpty(highPrice.getText().toString())){
                            commListAdapter.removeUISel("售价");
                        }
                    }
                }
            });
            // Mirror of the low-price watcher: the 售价 mark stays while either box has text.
            highPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if (TextUtils.isEmpty(lowPrice.getText().toString())){
                            commListAdapter.removeUISel("售价");
                        }
                    }
                }
            });

            lowUnitPrice = view.findViewById(R.id.unitlowPrice);
            highUnitPrice = view.findViewById(R.id.uinthighPrice);
            // Same pattern for unit prices: typing resets the unit grid and mPriceUnitRange, and
            // the mark is removed only when both boxes are empty.
            lowUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else {
                        if (TextUtils.isEmpty(highUnitPrice.getText().toString())){
                            commListAdapter.removeUISel("单价");
                        }
                    }
                }
            });
            highUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else {
                        if (TextUtils.isEmpty(lowUnitPrice.getText().toString())){
                            commListAdapter.removeUISel("单价");
                        }
                    }
                }
            });

            //房型
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range,11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            // When "from" is 20, every room option containing the first value of mSearchParam.room
            // is preselected, so the popup reflects rooms set before it was built.
            if (getArguments() != null&&getArguments().getInt("from",0)==20){
                if (mSearchParam.room!=null&&mSearchParam.room.size()>0){
                    if (mCommonOptions.options.room_range!=null){
                        for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                            String t= mCommonOptions.options.room_range.get(i);
                            if (t.contains(mSearchParam.room.get(0))){
                                mRoomGridAdapter.updateUI(i);
                            }
                        }
                    }
                }
            }

            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mRoomGridAdapter.updateUI(position);
                    // Each option contributes its first character, so a selection of options
                    // beginning with "2" and "3" sends ["2","3"]; any selection including "不限"
                    // sends no room filter.
                    List<String> s = mRoomGridAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String xt : s) {
                                mRoom.add(xt.substring(0, 1));
                            }
                        }
                    } else {
                        mRoom = null;
                    }
                    if (mRoom != null) {
                        commListAdapter.updateUISel("房型");
                    } else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });
            //面积
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡",11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range r = mAreaGridAdapter.getSelectedRange();
                    // Same open-ended rule as price: ("120","0") becomes ("120","999999999") and
                    // ("0","0") becomes null; the typed area boxes are cleared after the pick.
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = r;
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null) {
                        commListAdapter.updateUISel("面积");
                    } else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });
            lowArea = view.findViewById(R.id.lowArea);
            highArea = view.findViewById(R.id.highArea);
            // Typing an area resets the grid and clears mArchsqureRange, so the typed pair alone
            // decides the area filter at confirm time.
            lowArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(highArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });
            highArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(lowArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });
            //朝向
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction,11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> s = mDirectionListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = s;
                        }
                    } else {
                        mDirection = null;
                    }
                    if (mDirection != null) {
                        commListAdapter.updateUISel("朝向");
                    } else {
                        commListAdapter.removeUISel("朝向");
                    }

                }
            });
            //楼层
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层",11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range r = mFloorListAdapter.getSelectedRange();
                    // Floor options follow the same rule: an upper bound of 0 becomes 999999999
                    // unless the lower bound is 0 too, in which case the floor filter is cleared.
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mFloorRange = r;
                    }
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null) {
                        commListAdapter.updateUISel("楼层");
                    } else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMinFloorEdt = view.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = view.findViewById(R.id.edt_max_floor);
            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    String min = s.toString();
                    if (!TextUtils.isEmpty(min)) {
                        if (mFloorListAdapter != null) {
                            // Typing a floor clears the grid highlight with updateUI(-1) and drops
                            // mFloorRange, so only the typed bounds are sent.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });
            mMaxFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String max = s.toString();
                    if (!TextUtils.isEmpty(max)) {
                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });



            // The popup is normally non-focusable, which keeps the keyboard away. On touch-up this
            // makes it focusable, then 100 ms later focuses the touched box and asks for the
            // keyboard. It returns false so the box still handles the touch itself.
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    LogUtil.i("wangbo", "action=" + event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                //显示软键盘
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }, 100);
                    }

                    return false;
                }


            };
            lowPrice.setOnTouchListener(touchListener);
            highPrice.setOnTouchListener(touchListener);
            lowArea.setOnTouchListener(touchListener);
            highArea.setOnTouchListener(touchListener);
            mMinFloorEdt.setOnTouchListener(touchListener);
            mMaxFloorEdt.setOnTouchListener(touchListener);
            highUnitPrice.setOnTouchListener(touchListener);
            lowUnitPrice.setOnTouchListener(touchListener);
            //角色人
            jstype=view.findViewById(R.id.jstype);
            // The alias becomes mOpenWay; for "tianjin" only the label of the verify_agent_id type
            // differs, not its alias.
            BaseObject type1 = new BaseObject(1, "开盘人", "open_agent_id");
            BaseObject type2 = null;
            if ("tianjin".equals(location)){
                type2 = new BaseObject(2, "录入人", "verify_agent_id");
            }else {
                type2 = new BaseObject(2, "核盘人", "verify_agent_id");
            }
            BaseObject type3 = new BaseObject(3, "维护人", "protector_agent_id");

            typeObjects.clear();
            typeObjects.add(type1);
            typeObjects.add(type2);
            typeObjects.add(type3);
            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, jstype);
                }
            });
            jsselect=view.findViewById(R.id.jsselect);
            // Starts with the org name from the permission response; a later pick on the
            // department screen overwrites it.
            if (orgPermission!=null){
                jsselect.setText(orgPermission.current_org_name);
            }

            // Opens the department picker with the way and the current org ids. Without chosen ids
            // it sends the user's own org for agent-level permission, otherwise the default org
            // ids; the reply arrives as request 66.
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way",mOpenWay);
                    if (mOrgIds!=null&&mOrgIds.size()>0){
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    }else {
                        if (sourcePermission!=null&&sourcePermission.list!=null&&sourcePermission.list.view_org!=null) {
                            if (sourcePermission.list.view_org.if_agent){
                                List<String> ids=new ArrayList<>();
                                ids.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) ids);
                            }else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                            }

                        }
                    }

                    startActivityForResult(intent, 66);
                }
            });

            // Marks 角色人 when an org, an agent or a non-default role type is set; with a default
            // org from the permission this mark is shown from the start.
            if ((mOrgIds!=null&&mOrgIds.size()!=0)||!TextUtils.isEmpty(mAgentId)||!("open_agent_id".equals(mOpenWay))){
                commListAdapter.updateUISel("角色人");
            }else {
                commListAdapter.removeUISel("角色人");
            }


            //房源编号

            numtype=view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            numObjects.clear();
            BaseObject numType1 = new BaseObject(1, "房源编号", "");
            BaseObject numType2 = new BaseObject(1, "业主姓名", "");
            BaseObject numType3 = new BaseObject(1, "业主手机号", "");

            numObjects.add(numType1);
            numObjects.add(numType2);
            numObjects.add(numType3);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword=view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            // Long press offers a paste popup only when the clipboard holds an item, and returns
            // true in both cases so the default long-press handling does not run.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 获取剪切板管理器
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip(); // 获取剪贴板中的内容
                    if (clipData == null || clipData.getItemCount() == 0) {
                        return true;
                    }
                    showPasteOptionPopup(numword);
                    return true;
                }
            });
            numword.setOnTouchListener(touchListener);

            numword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The 房源 mark follows the text, except that with a number type other than
                    // "房源编号" it is kept while the box is empty, since the type alone counts as a
                    // choice.
                    if (!TextUtils.isEmpty(s.toString())){
                        commListAdapter.updateUISel("房源");
                    } else {
                        if (TextUtils.equals(mNumType,"房源编号")){
                            commListAdapter.removeUISel("房源");
                        }
                    }

                }
            });

            //状态
            mStatusGrid1 = view.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.saleStatus,11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // Preselects "流通" to match the default mSaleStatus; indexOf gives -1 when the server
            // list lacks it.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    boolean isBlin = "未开盘".equals(mStatusListAdapter1.getItem(position));
                    mStatusListAdapter1.updateUI(position);
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if (mSaleStatus.size() > 0) {

                        // "未开盘" is sent as "暂缓": the selection is copied and the entry replaced,
                        // so ["流通","未开盘"] becomes ["流通","暂缓"] while the adapter keeps its own
                        // labels.
                        if (mSaleStatus.contains("未开盘")) {
                            List<String> mSaleStatuss = new ArrayList<>();
                            mSaleStatuss.addAll(mSaleStatus);
                            mSaleStatuss.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                            mSaleStatus = mSaleStatuss;
                        }
                        // A selection that includes "不限" sends no status filter at all.
                        if (mSaleStatus.contains("不限")) {
                            mSaleStatus = null;
                        }

                    }
                    if (mSaleStatus != null && mSaleStatus.size() != 0) {
                        commListAdapter.updateUISel("状态");
                    } else {
                        commListAdapter.removeUISel("状态");
                    }

                }
            });
            if (mSaleStatus!=null&&mSaleStatus.size()!=0){
                commListAdapter.updateUISel("状态");
            }else {
                commListAdapter.removeUISel("状态");
            }
            mScopeGrid=view.findViewById(R.id.gv_scope);
            List<String> mScopes=new ArrayList<>();
            mScopes.add("不限");
            mScopes.add("公共盘");
            mScopes.add("收藏房源");
            mScopes.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), mScopes,11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);
            // For "from" 4, 16, 20 or 26 with "fyb" set, the scope starts at position 2 ("收藏房源")
            // instead of "不限".
            if ((getArguments()!=null&&getArguments().getInt("from",0)==4)||(getArguments()!=null&&getArguments().getInt("from",0)==16)||
                    (getArguments()!=null&&getArguments().getInt("from",0)==20)||(getArguments()!=null&&getArguments().getInt("from",0)==26)){
                if (getArguments().getBoolean("fyb")){
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(2);
                }
            }
            // Keeps scope choices consistent: "我的房源" and "公共盘" exclude each other, "不限" clears
            // every other choice and any other choice clears "不限". The adapter is then toggled and
            // its selection re-read into mScopeStrings.
            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    String content = mScopeListAdapter.getItem(position);
                    if (content.equals("我的房源")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {
                            mScopeStrings.remove("公共盘");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                    if (content.equals("公共盘")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                    if (content.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    if (!content.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    mScopeListAdapter.updateUI(position);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")) {
                        commListAdapter.updateUISel("范围");
                    } else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // mScopeStrings is seeded here, after any preselection, so it matches the adapter from
            // the first opening on; checkCommonInput relies on it being non-null.
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> mm = mScopeListAdapter.getSelectedOptions();
            if (mm != null && mm.size() > 0) {
                mScopeStrings.clear();
                mScopeStrings.addAll(mm);
            }
            //实勘
            mSkGrid = view.findViewById(R.id.gv_sk);
            // The "不限" item carries a null alias, so picking it sets mSkType to null and sends no
            // filter.
            BaseObject sk1 = new BaseObject(1, "不限", null);
            BaseObject sk2 = new BaseObject(2, "已实勘", "已实勘");
            BaseObject sk3 = new BaseObject(3, "未实勘", "未实勘");

            List<BaseObject> typeObjectsSk = new ArrayList<>();
            typeObjectsSk.add(sk1);
            typeObjectsSk.add(sk2);
            typeObjectsSk.add(sk3);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), typeObjectsSk,11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    // The selected object's alias becomes is_sk at confirm time: "已实勘", "未实勘" or
                    // null.
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });
            //委托类型
            mOnlyGrid = view.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes,11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }
                }
            });

            //钥匙
            mkeyGrid = view.findViewById(R.id.gv_key);
            BaseObject key1 = new BaseObject(1, "不限", null);
            BaseObject key2 = new BaseObject(2, "有钥匙", "有");
            BaseObject key3 = new BaseObject(3, "无钥匙", "无");

            List<BaseObject> typeObjectsKey = new ArrayList<>();
            typeObjectsKey.add(key1);
            typeObjectsKey.add(key2);
            typeObjectsKey.add(key3);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), typeObjectsKey,11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // When the 有钥匙 chip was switched on before the popup existed, the key grid and side
            // mark are set to match it here.
            if (!TextUtils.isEmpty(mKeyType)){
                if ("有".equals(mKeyType)){
                    mKeyAdapter.updateStatusUI(1);
                    commListAdapter.updateUISel("钥匙");
                }
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(position);
                    mKeyType = mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)) {
                        commListAdapter.removeUISel("钥匙");
                    } else {
                        commListAdapter.updateUISel("钥匙");
                    }
                }
            });

            //是否有视频
            mSpGrid = view.findViewById(R.id.gv_sp);
            BaseObject sp1 = new BaseObject(1, "不限", null);
            BaseObject sp2 = new BaseObject(2, "有视频", "1");
            BaseObject sp3 = new BaseObject(3, "无视频", "2");

            List<BaseObject> spObjects = new ArrayList<>();
            spObjects.add(sp1);
            spObjects.add(sp2);
            spObjects.add(sp3);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), spObjects,11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Same synchronisation for the video chip: mSpType 1 preselects "有视频".
            if (mSpType != null&&mSpType==1){
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    // Aliases "1" and "2" are parsed to integers; a failed parse leaves mSpType
                    // unchanged.
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
                        try {
                            mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);

                        } catch (Exception e) {

                        }
                    } else {
                        mSpType = null;
                    }
                    if (mSpType == null) {
                        commListAdapter.removeUISel("有无视频");
                    } else {
                        commListAdapter.updateUISel("有无视频");
                    }
                }
            });

            myzGrid = view.findViewById(R.id.gv_yz);
            BaseObject yz1 = new BaseObject(1, "不限", null);
            BaseObject yz2 = new BaseObject(2, "已验真", "已验真");
            BaseObject yz3 = new BaseObject(3, "未验真", "未验真");

            List<BaseObject> yzs = new ArrayList<>();
            yzs.add(yz1);
            yzs.add(yz2);
            yzs.add(yz3);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yzs,11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(position);
                    mYzType = mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)) {
                        commListAdapter.removeUISel("验真");
                    } else {
                        commListAdapter.updateUISel("验真");
                    }
                }
            });
            // The 验真 header and grid are hidden entirely when is_yz is off, matching its absence
            // from mTypes.
            if (is_yz){
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            }else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            //日期
            final TextView dateType = view.findViewById(R.id.txt_date_type);
            final TextView startDate = view.findViewById(R.id.txt_date_start);
            final TextView endDate = view.findViewById(R.id.txt_date_end);
            // Opens the date-type choices from the options; the dialog listener stores the chosen
            // alias in mDateType and marks 日期.
            dateType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, dateType);
                    }
                }
            });
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    // Start and end dates can only be picked after a date type, so a date never
                    // goes out without its type.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(startDate, Type.YEAR_MONTH_DAY);
                }
            });
            endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(endDate, Type.YEAR_MONTH_DAY);
                }
            });
            //房源等级
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level,11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> s = mlevelListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = s;
                        }
                    } else {
                        mLevelType = null;
                    }
                    if (mLevelType != null&&mLevelType.size()!=0 ) {
                        commListAdapter.updateUISel("房源等级");
                    } else {
                        commListAdapter.removeUISel("房源等级");
                    }
                }
            });

            //物业类型
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType,11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> s = mUsageListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = s;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if (mCommunityType != null&&mCommunityType.size()!=0) {
                        commListAdapter.updateUISel("物业类型");
                    } else {
                        commListAdapter.removeUISel("物业类型");
                    }
                }
            });
            //建筑类型
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType,11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> s = mTypeListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = s;
                        }
                    } else {
                        mArchType = null;
                    }
                    if (mArchType != null&&mArchType.size()!=0) {
                        commListAdapter.updateUISel("建筑类型");
                    } else {
                        commListAdapter.removeUISel("建筑类型");
                    }
                }
            });
            // 装修类型
            mZxTypeGrid=view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel,11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> s = mZxTypeListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = s;
                        }
                    } else {
                        mZxType = null;
                    }
                    if (mZxType != null&&mZxType.size()!=0) {
                        commListAdapter.updateUISel("装修类型");
                    } else {
                        commListAdapter.removeUISel("装修类型");
                    }
                }
            });

            // "视频房源" and "VR房源" are removed from the server tag list itself before the grid is
            // built, so the same removal applies to anything else reading mCommonOptions.
            mBqGrid = view.findViewById(R.id.bqgrid);
            if (mCommonOptions.options.all_tags!=null){
                if (mCommonOptions.options.all_tags.contains("视频房源")){
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")){
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }
            mBqListAdapter=new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.all_tags,11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> s = mBqListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = s;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType != null&&mBqType.size()!=0) {
                        commListAdapter.updateUISel("标签");
                    } else {
                        commListAdapter.removeUISel("标签");
                    }
                }
            });
            //关联情报
            mGlqbGrid = view.findViewById(R.id.glqbgrid);
            List<String> mglqbs=new ArrayList<>();
            mglqbs.add("不限");
            mglqbs.add("已关联");
            mglqbs.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), mglqbs,11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });
            //情报变动
            mQbbdGrid = view.findViewById(R.id.qbbdgrid);
            List<String> qbbdlist=new ArrayList<>();
            qbbdlist.add("不限");
            qbbdlist.add("价格变动");
            qbbdlist.add("房源下架");
            qbbdlist.add("必看好房");
            qbbdlist.add("其他变动");
            qbbdlist.add("未变动");

            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), qbbdlist,11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            //装修代卖
            mZxdmGrid = view.findViewById(R.id.zxdmgrid);
            List<String> zxlist=new ArrayList<>();
            zxlist.add("不限");
            zxlist.add("是");
            zxlist.add("否");

            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxlist,11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // "不限" is stored as null, which is_decoration sends as absent; "是" or "否" are
                    // sent as chosen.
                    if("不限".equals(mDecorateAdapter.getSelectedOption())){
                        mDecorateType=null;
                    }else {
                        mDecorateType = mDecorateAdapter.getSelectedOption();
                    }

                    if (mDecorateType==null) {
                        commListAdapter.removeUISel("装修代卖");
                    } else {
                        commListAdapter.updateUISel("装修代卖");
                    }
                }
            });


            //空白区域
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    commonPopWindow.dismiss();
                }
            });
            // The 价格 and 房型 buttons share this popup, so both take the highlight colour when any
            // filter differs from its default and black otherwise.
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (checkCommonInput()) {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    LogUtil.i("wangbo", "ddddset");
                }
            });
            //重置
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    lowPrice.setText("");
                    highPrice.setText("");

                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");

                    commListAdapter.removeUISel("售价");
                    commListAdapter.removeUISel("单价");
                    mPriceRange = null;
                    mPriceUnitRange = null;
                    if (mRoomGridAdapter != null) {
                        mRoomGridAdapter.updateUI(0);
                    }
                    mRoom = null;
                    commListAdapter.removeUISel("房型");
                    if (mDirectionListAdapter != null) {
                        mDirectionListAdapter.updateUI(0);
                    }
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter.updateUI1(0);
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");


                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI1(0);
                    }
                    mFloorRange = null;
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    commListAdapter.removeUISel("楼层");

                    mOnlyType = "不限";
                    mKeyType = null;
                    mSpType = null;
                    mSkType = null;
                    mYzType = null;
                    if (mSkAdapter != null) {
                        mSkAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("实勘");
                    if (mOnlyListAdapter != null) {
                        mOnlyListAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("委托类型");
                    if (mKeyAdapter != null) {
                        mKeyAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("钥匙");
                    if (mSpAdapter != null) {
                        mSpAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("有无视频");
                    if (mYzAdapter != null) {
                        mYzAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("验真");
                    // Status returns to ["流通"], and the status grid is reselected at position 1.
                    mSaleStatus = new ArrayList<>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null) {
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");

                    mOpenWay="open_agent_id";
                    jstype.setText("开盘人");
                    // The role filter returns to what the permission response set, not to empty.
                    mOrgIds=defaultOrgIds;
                    mAgentId=defaultAgentId;
                    if ((mOrgIds!=null&&mOrgIds.size()!=0)||!TextUtils.isEmpty(mAgentId)||!("open_agent_id".equals(mOpenWay))){
                        commListAdapter.updateUISel("角色人");
                    }else {
                        commListAdapter.removeUISel("角色人");
                    }

                    mNumType="房源编号";
                    numtype.setText("房源编号");
                    numword.setText(null);
                    numword.setHint("请输入房源编号");

                    commListAdapter.removeUISel("房源");

                    if (orgPermission!=null){
                        jsselect.setText(orgPermission.current_org_name);
                    }else {
                        jsselect.setText(null);
                    }
                    mCategory="租售";
                    mSplideType="不限";
                    mSplideChangeType="不限";
                    mDecorateType=null;
                    if (mGlqbAdapter!=null){
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if (mDecorateAdapter!=null){
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if (mQbbdAdapter!=null){
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");

                    if (mHouseTypeAdapter!=null){
                        mHouseTypeAdapter.updateStatusUI(0);
                    }

                    mSearchParam.tags_selected_list=null;

                    mDateType=null;
                    mStartAt=null;
                    mEndAt=null;
                    mCommunityType=null;
                    mArchType=null;
                    mZxType=null;
                    mLevelType=null;
                    if (mUsageListAdapter!=null){
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");
                    if (mTypeListAdapter!=null){
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");

                    if (mZxTypeListAdapter!=null){
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");
                    if (mlevelListAdapter!=null){
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");
                    if (mBqListAdapter!=null){
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType=null;
                    dateType.setText(null);
                    startDate.setText(null);
                    endDate.setText(null);
                    commListAdapter.removeUISel("日期");
                    // Validation cannot fail here because every box was just cleared; the new
                    // values take effect on the next confirm or refresh.
                    setCommonPrarms();

                }
            });
            //确定
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (setCommonPrarms()) {
                        if (mSearchParam.has_video!=null){
                            if (mSearchParam.has_video==1){
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)){
                                        baseObject.id=1;
                                    }
                                }
                            }else {
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)){
                                        baseObject.id=0;
                                    }
                                }
                            }
                        }else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有视频".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        // Only the value "有" switches the key chip on; "无" or null switch it off.
                        if ("有".equals(mSearchParam.is_key)){
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)){
                                    baseObject.id=1;
                                }
                            }
                        }else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        sTypeAdapter.notifyDataSetChanged();
                        binding.refreshLayout.refresh();

                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] location1 = new int[2];
            v.getLocationOnScreen(location1);


            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Non-focusable at first, like the area popup; the input touch listener raises
            // focusability only while typing.
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
        commonPopWindow.showAsDropDown(v);
        // Waits 200 ms after showing so the headers have their laid-out tops before scrolling to
        // the price or room section.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexLx==1){
                    commListAdapter.updateUIS("售价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                }else if (indexLx==2){
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }
            }
        },200);

    }

    /**
     * 检查筛选参数是否全空
     */
    private boolean checkCommonInput() {
        // Returns true when any filter in the popup differs from its default, and false when all
        // are default; mScopeStrings must be non-null, which popup construction ensures.
        if ((mRoom == null || mRoom.size() == 0)
                && (mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim()))
                && (mDirection == null || mDirection.size() == 0)
                && (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()))
                && (mPriceRange == null && mPriceUnitRange == null && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim()))
                && (mOrgIds == null || mOrgIds.size() == 0)
                && (TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限"))
                && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay)
                && ((mSaleStatus == null || mSaleStatus.size() == 0))
                && ("不限".equals(mOnlyType))
                && mKeyType == null && mSpType == null && mSkType == null && mYzType == null
                && TextUtils.isEmpty(numword.getText().toString())
                && TextUtils.equals(mCategory, "租售")
                && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                && ((mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0))
                && ("不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null)) {

            return false;
        }
        return true;
    }

    /**
     * 收集筛选参数
     */
    private boolean setCommonPrarms() {
        // 居室 、面积、朝向 楼层
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        // 售价
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        // Both price boxes must be filled and low must not exceed high, or a toast is shown and
        // false returned; for example, only a low of 100 fails as incomplete.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }
        // Floor bounds are checked the same way: a max of 3 with a min of 5 fails, and 5 with 12
        // sends Range("5","12").
        String lowerBound = mMinFloorEdt.getText().toString().trim(), upperBound = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(lowerBound) || !TextUtils.isEmpty(upperBound)) {
            if (TextUtils.isEmpty(lowerBound) || TextUtils.isEmpty(upperBound)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(upperBound) < Integer.parseInt(lowerBound)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(lowerBound, upperBound);
        }
        //开放组织
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        // 房源编号：
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        // 唯一权
        mSearchParam.only_type = mOnlyType;
        // 钥匙
        mSearchParam.is_key = mKeyType;
        // 视频
        mSearchParam.has_video = mSpType;
        // 独家
        mSearchParam.is_sk = mSkType;
        // 验真
        mSearchParam.verify_source = mYzType;
        // 租售状态
        mSearchParam.saleStatus = mSaleStatus;
        //范围
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // Scope entries are applied in list order until "不限" is reached; "我的房源" overrides the role
        // filter copied just above.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String str : mScopeStrings) {
                if ("不限".equals(str)) {
                    break;
                }
                if ("收藏房源".equals(str)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(str)) {
                    mSearchParam.is_public = true;
                }
                if ("我的房源".equals(str)) {
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }

        // 标签
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        // The 有VR chip drives is_panorama; there is no VR option inside the popup.
        for (BaseObject chip : sTypeAdapter.getData()) {
            if ("有VR".equals(chip.name) && chip.id == 1) {
                mSearchParam.is_panorama = 1;
            }
        }
        mSearchParam.is_video = 0;
        // The tag list is cleared first and rebuilt only from the current selection.
        mSearchParam.tags_selected_list = null;
        if (mBqType != null && mBqType.size() > 0) {
            for (String key : mBqType) {
                if ("精耕房源".equals(key)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(key) || "VR房源".equals(key) || "精耕房源".equals(key)) { // 如果是这三个，不存储
                    continue;
                }
                // The list is cleared above and created on the first kept key, so it holds only
                // the current selection.
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(key);
            }
        }
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;

        // 小区物业类型
        mSearchParam.communityType = mCommunityType;

        // 建筑类型
        mSearchParam.archType = mArchType;

        // 装修类型
        mSearchParam.decorationLevel = mZxType;

        // 房源等级
        mSearchParam.level = mLevelType;

        // 分类
        mSearchParam.category = mCategory;

        // 是否爬取
        mSearchParam.is_spider = mSplideType;

        // 是否变动过
        mSearchParam.is_spider_change = mSplideChangeType;

        // 是否重新装修过
        mSearchParam.is_decoration = mDecorateType;

        // Exactly one date set is rejected; with both set the strings are compared, and a start
        // later than the end fails.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        if (mSearchParam.startAt != null && (mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * 显示排序弹出层
     */
    private void showPaixuPopWindow(View view) {
        // Builds the sort grid once from the "默认排序" group, a blank placeholder entry, then the
        // follow-up time, price, price change, rent, rent change and area groups; the blank entry
        // pads the two-column grid and ignores taps.
        if (pxPopWindow == null) {
            pxPopWindow = new PopupWindow(getContext());
            View popView = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(popView);
            pxRecyclerView = (RecyclerView) popView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
            pxRecyclerView.setLayoutManager(mLayoutManager);

            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
            ArrayList<HouseSortBean> mLists = new ArrayList<>();
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.默认排序);
            HouseSortBean mHouseSortBean = new HouseSortBean();
            mHouseSortBean.title = "";
            mLists.add(mHouseSortBean);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.跟进时间);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.售价);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.售价涨跌);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.租金);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.租金涨跌);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.面积);

            pxAdapter = new RecyInfoAdapter(mLists);
            pxRecyclerView.setAdapter(pxAdapter);
            popView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pxPopWindow.dismiss();
                }
            });
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();// 去除EdiText焦点
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Unlike the filter popups, this one is focusable and closes on an outside touch.
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(view);
    }


    @Override
    protected void registerEvents() {
        // Toggles the area popup: the filter popup is closed first, then an open area popup is
        // dismissed or a closed one shown with the up arrow.
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));

                }
            }
        });
        // Needs the options first: when they are missing, they are fetched and the tap ends, so a
        // second tap opens the popup.
        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "enter=");
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                if (commonPopWindow != null) {
                    LogUtil.i("devtag", "dimsss=" + commonPopWindow.isShowing());
                    // A tap closes the popup only when it was opened by this same button (indexLx
                    // 1); otherwise it is shown again and scrolled to the price section.
                    if (commonPopWindow.isShowing() && indexLx == 1) {
                        LogUtil.i("devtag", "dimsss");
                        commonPopWindow.dismiss();
                        return;
                    }

                }
                indexLx = 1;
                showCommonPopWindow(v);
                binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });
        // Same as 价格 but with indexLx 2, so the popup scrolls to the room section.
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                    commonPopWindow.dismiss();
                } else {
                    indexLx = 2;
                    showCommonPopWindow(v);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        // Closes the other popups and shows the sort popup; a second tap reaches it only after the
        // focusable popup has closed on the outside touch.
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                showPaixuPopWindow(v);
                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        // The reload starts 200 ms after the pull, and every refresh() call in this class ends
        // here.
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });
        // Passes the current community, building, unit and door values so the search screen opens
        // prefilled; the reply is handled under request 6.
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getContext(), SearchHouseActivity1.class);
                search.putExtra("name", mSearchParam.communityName);
                search.putExtra("rid", mSearchParam.ridgepole);
                search.putExtra("reppleid", mSearchParam.ridgepole_id);
                search.putExtra("unit", mSearchParam.unity);
                search.putExtra("door", mSearchParam.doorName);
                search.putExtra("door1", door1);
                search.putExtra("csid", csid);
                startActivityForResult(search, 6);
            }
        });

        // Writes the chosen values, each followed by a space, into the target view before handing
        // them to setOptions.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> valuePairs, View v, int index) {
                if (v instanceof TextView && valuePairs.size() > 0) {
                    String yongtu = "";
                    for (String vps : valuePairs) {
                        yongtu = yongtu + vps + " ";
                    }
                    ((TextView) v).setText(yongtu);
                }
                setOptions(v, valuePairs);
            }
        });

        // Dispatches by the target view's id; the first chosen pair is read, so a selection must
        // hold at least one item.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> valuePairs, View v, int index) {
                if (v instanceof TextView) {
                    ((TextView) v).setText(valuePairs.get(0).name);
                }
                int vId = v.getId();
                if (vId == R.id.txt_date_type) {
                    mDateType = valuePairs.get(0).alias;
                    commListAdapter.updateUISel("日期");
                } else if (vId == R.id.numtype) {
                    // The name is used because these number types carry empty aliases; it also
                    // picks the hint text.
                    mNumType = valuePairs.get(0).name;
                    if ("房源编号".equals(mNumType)) {
                        numword.setHint("请输入房源编号");
                    } else if ("业主姓名".equals(mNumType)) {
                        numword.setHint("请输入业主姓名");
                    } else {
                        numword.setHint("请输入业手机号");
                    }
                    if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                        commListAdapter.removeUISel("房源");
                    } else {
                        commListAdapter.updateUISel("房源");
                    }

                } else if (vId == R.id.jstype) {
                    // Changing the role type alone marks 角色人 as soon as it differs from
                    // "open_agent_id".
                    mOpenWay = valuePairs.get(0).alias;
                    if ((mOrgIds != null && mOrgIds.size() != 0)
                            || (!TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay))) {
                        commListAdapter.updateUISel("角色人");
                    } else {
                        commListAdapter.removeUISel("角色人");
                    }

                }
            }
        });
        // At the list bottom: without a next page the finished footer is shown, otherwise the page
        // advances and search(false) loads it without the count toast.
        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(nextPageUrl)) {
                            binding.list.setFinishFooter();
                        } else {
                            mPage++;
                            binding.list.setResetFooter();
                            search(false);
                        }
                    }
                });
            }
        });

        // Active only in picker mode. Houses already chosen by the caller are refused; otherwise
        // the uuid is toggled in the hosting HouseActivity1 and in the row highlight.
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSelectedSingle == null) {
                    return;
                }
                if (mSelectedHouses != null) {
                    for (GetHouseListResult.HouseInfo houseInfo : mSelectedHouses) {
                        if (houseInfo.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                            AlertToast("您已选择过该房源");
                            return;
                        }
                    }
                }

                // Tapping a row already selected in the adapter removes it from the activity's
                // selection.
                if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                    if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                        ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                        if (isSelectedSingle.equals("true")) {//单选
                            ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                        } else {
                            ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                        }

                    }

                }
                // The row highlight follows the same single or multiple mode as the activity call
                // above.
                if (isSelectedSingle.equals("true")) {
                    mListAdapter.updateSingleUI(position);
                } else {//多选
                    mListAdapter.updateUI(position);
                }
            }
        });

    }

    private void setOptions(View v, List<String> valuePairs) {
        v.getId();

    }

    /**
     * The picker spans from 70 years back to 10 years ahead of now. The chosen day is formatted as
     * "yyyy-MM-dd" and stored in mStartAt or mEndAt according to the tapped view, which also gets
     * the text.
     */
    private void showTimePicker(final View v, Type type) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -70);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat sdf = null;
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millseconds));
                                mStartAt = text;
                                break;

                            case R.id.txt_date_end:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millseconds));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) v).setText(text);
                        commListAdapter.updateUISel("日期");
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
                .setMinMillseconds(startCalendar.getTimeInMillis())
                .setMaxMillseconds(endCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    // 打开列表项的侧滑菜单
    @Override
    public void callbackswipe(int first) {
        LogUtil.i("wangbo", "position=" + first);
        binding.list.smoothOpenMenu(first);
    }

    @Override
    public void callback(int first, int second) {

    }

    /**
     * Sort grid adapter: tapping a titled entry selects it alone, copies its key and value into
     * order and direction_x, closes the popup and reloads.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {
        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the custom layout
            View contactView = inflater.inflate(R.layout.item_text_px, parent, false);
            // Return a new holder instance
            return new MyViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final HouseSortBean houseSortBean = lists.get(position);

            TextView name = holder.name;
            name.setText(houseSortBean.title);

            if (houseSortBean.isSelected) {
                name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The blank placeholder entry ignores taps; for other entries every item is
                    // deselected first, so only one sort is shown active.
                    if (!"".equals(houseSortBean.title)) {
                        for (HouseSortBean sortBean : lists) {
                            sortBean.isSelected = false;
                        }
                        mSearchParam.order = houseSortBean.key;
                        mSearchParam.direction_x = houseSortBean.value;
                        houseSortBean.isSelected = true;
                        notifyDataSetChanged();
                        pxPopWindow.dismiss();
                        refreshData();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.name);
            }
        }
    }

    /**
     * Chip row adapter: a tap flips the chip's id between 0 and 1, then all chips are re-read to
     * update the video, key, VR and picture fields, and the list reloads at once.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {
        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final BaseObject baseObject = lists.get(position);

            TextView name = holder.name;
            name.setText(baseObject.name);

            if (baseObject.id == 0) {
                name.setTextColor(getResources().getColor(R.color.textc));
                name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (baseObject.id == 0) {
                        baseObject.id = 1;
                        notifyDataSetChanged();
                    } else if (baseObject.id == 1) {
                        baseObject.id = 0;
                        notifyDataSetChanged();
                    }

                    // Both on and off chips are applied on every tap, so the fields always match
                    // the whole row, not just the tapped chip.
                    for (BaseObject baseObject : lists) {
                        if (baseObject.id == 1) {
                            if ("有视频".equals(baseObject.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.updateUISel("钥匙");
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 1;
                            }
                        } else {
                            // Video and key are cleared only when they hold the value a chip would
                            // set, so a popup choice such as "无视频" (mSpType 2) survives an off
                            // chip.
                            if ("有视频".equals(baseObject.name) && Integer.valueOf(1).equals(mSpType)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("有无视频");
                                }
                            } else if ("有钥匙".equals(baseObject.name) && "有".equals(mKeyType)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                                if (commListAdapter != null) {
                                    commListAdapter.removeUISel("钥匙");
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 0;
                            }
                        }
                    }

                    refreshData();
                }
            });

        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            private MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.name);
            }
        }
    }

    private void setDepartmentPrarms() {
    }

    /**
     * Requests page mPage with the current mSearchParam. Page 1 replaces the list and later pages
     * append to it; on success the whole list is cached, and on failure the page number is rolled
     * back.
     */
    private void search(final boolean isShowToast) {
        // 2: 下拉刷新进行中，此时不再弹出加载框
        if (binding.refreshLayout.getState() != 2 &&
                mPage == 1) {
            LoadingDialog.showLoadingDialog(getContext());
        }
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(mPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> response) {
                        LoadingDialog.dismissLoadingDialog();
                        binding.refreshLayout.refreshFinish();

                        // A result failing the shared code check stops here; the loading dialog
                        // and refresh indicator have already been closed.
                        if (!OkHttpUtil.checkCode(response.result, getContext())) {
                            return;
                        }
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            // Only refreshes ask for the result count; loading further pages does
                            // not show the toast again.
                            if (isShowToast) {
                                searchCounter();
                            }

                            // The next-page link is stored before the 1001 check, so a 1001
                            // response still controls whether paging continues.
                            nextPageUrl = response.result.next_page_url;
                            if (response.result.code == 1001) {
                                AlertToastCenter(response.result.message);
                                return;
                            }
                            if (mPage == 1) {
                                mHouseList = response.result.getHouseinfo();
                            } else {
                                mHouseList.addAll(response.result.getHouseinfo());
                            }
                            // An empty first page shows the empty view and makes it the pull
                            // target, so pulling down still works.
                            if (mHouseList == null || mHouseList.size() == 0) {
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.list.setVisibility(View.GONE);
                                binding.refreshLayout.setRefreshView(binding.empty);
                                return;
                            } else {
                                binding.empty.setVisibility(View.GONE);
                                binding.list.setVisibility(View.VISIBLE);
                                binding.refreshLayout.setRefreshView(binding.list);
                            }

                            if (mListAdapter == null) {
                                mListAdapter = new HouseListAdapter33(getContext(), mHouseList,
                                        adapterCategory);
                                binding.list.setAdapter(mListAdapter);
                                LogUtil.d("wangbo","hahah");
                                mListAdapter.setEventCallBack(SrHouseFragmentN.this);
                            } else {
                                mListAdapter.setDataSource(mHouseList, adapterCategory);
                            }

                            //cache
                            GetHouseListResult result = new GetHouseListResult();
                            result.setHouseinfo(mHouseList);
                            String cacheObjectToJson = GsonUtil.objectToJson(result);
                            PreferenceUtils.writeStrConfig(
                                    "sale_house_cache",
                                    cacheObjectToJson, getContext()
                            );
                        } else {
                            // Non-200 replies roll the page back, so the next bottom scroll asks
                            // for the same page again.
                            binding.list.removefooterView();
                            if (mPage > 1) {
                                mPage--;
                            }
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // Failure callbacks arriving after the fragment has left its activity
                        // return early, before the view binding is touched.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        binding.list.removefooterView();
                        if (mPage > 1) {
                            mPage--;
                        }
                        binding.refreshLayout.refreshFinish();
                        LoadingDialog.dismissLoadingDialog();
                        AlertToast(R.string.network_error);
                    }
                });
    }

    /**
     * Sends the same page and parameters to the counter endpoint and shows the total in a toast;
     * failures are ignored.
     */
    private void searchCounter() {
        mHouseRequest.getHouseListCounter(mPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                        if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                            AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    //获取区域
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        int cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159);

        mCommonRequest.getDistrictList(cityId + "", token, DistrictList.class,
                new OkHttpCallback<DistrictList>() {
                    @Override
                    public void onResponse(HttpResponse<DistrictList> response) {
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            mDistricts = response.result.getDistrictList();
                            if (mDistrictAdapter == null) {
                                mDistrictAdapter = new AreaFilterDistrictAdapter1(
                                        getContext(), response.result.getDistrictList()
                                );
                                mDistrictList.setAdapter(mDistrictAdapter);
                            } else {
                                mDistrictAdapter.setDataSource(response.result.getDistrictList());
                            }
                        } else {
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToast(R.string.network_error);
                    }
                });
    }

    //商圈地址
    private void getBusinessList(int id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");

        mCommonRequest.getBusinessList(Integer.toString(id), token,
                BusinessList.class, new OkHttpCallback<BusinessList>() {
                    @Override
                    public void onResponse(HttpResponse<BusinessList> response) {
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            mBusinessList.setVisibility(View.VISIBLE);
                            if (mBusinessAdapter == null) {
                                mBusinessAdapter = new AreaFilterBusinessAdapter1(
                                        getContext(), response.result.getBusinesslist()
                                );
                                mBusinessList.setAdapter(mBusinessAdapter);
                            } else {
                                mBusinessAdapter.setDataSource(response.result.getBusinesslist());
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    //禁用EditText空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Shows a small popup with a paste button just below the box; it closes on an outside touch or
     * after pasting.
     */
    private void showPasteOptionPopup(EditText editText) {
        // 创建弹窗
        View popupView = LayoutInflater.from(getContext())
                .inflate(R.layout.pop_niantie, null);

        // 创建 PopupWindow
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置阴影，点击外部可关闭
        popupWindow.setElevation(10f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 设置按钮点击事件
        TextView pasteButton = (TextView) popupView.findViewById(R.id.btn_popup_paste);
        pasteButton.setOnClickListener(v -> {
            performPasteAction(editText);
            popupWindow.dismiss();
        });

        // 在输入框下方显示弹窗
        popupWindow.showAsDropDown(editText, 0, 10);
    }

    /**
     * Replaces the whole box text with the first clipboard item's text, which also runs the box's
     * text watcher; a clip without text leaves the box unchanged.
     */
    private void performPasteAction(EditText editText) {

        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = cm.getPrimaryClip();

        // 检查是否包含文本
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                editText.setText(text.toString());
            }
        }
    }

}
