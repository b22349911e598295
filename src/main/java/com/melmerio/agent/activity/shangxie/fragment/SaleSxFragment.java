/*
 * Loads sale-house listings page by page and lets the agent narrow them in three ways: a five-tab
 * drop-down filter, a row of quick toggle chips and a sort list. init sets default search values,
 * builds the list and the filter panels, and starts a pull refresh. The first refresh loads the
 * agent's organisation permission, then the server option lists, and only then the first page.
 * Later refreshes search straight away. Panel widgets keep their choice in private fields and
 * relabel the panel's reset button; a confirm button validates those fields and copies them into
 * one shared request object before refreshing. Row buttons start sharing, bookmarking, editing,
 * tracing and viewing-list actions, and in selection mode a row tap picks houses for SxActivity
 * instead of opening the detail screen.
 */
package com.melmerio.agent.activity.shangxie.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daimajia.swipe.SwipeLayout;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.activity.shangxie.SxAddEditInfoActivity;
import com.melmerio.agent.activity.shangxie.SxDetailActivity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.databinding.FragmentSaleHouse1Binding;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.timedialog.data.Type;
import java.util.Arrays;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.widget.DropDownMenuHouse;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.os.Parcelable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import androidx.annotation.NonNull;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.http.KfdRequest;

/**
 * Lists houses in the 出售 category. A tap on a row opens the detail screen, unless isSelectedSingle
 * is set, in which case the tap picks or unpicks the house for SxActivity.
 * <p>
 * 售房的商小页面的筛选和排序内容
 * <p>
 * This fragment shows the sale-listing screen with a drop-down filter menu of five panels. Each
 * panel keeps its own selection fields and has reset and confirm buttons.
 * <p>
 * Sale listing filter panel. The m* fields hold the current choices. The set* methods validate
 * them and copy them into mSearchParam. The check* methods report whether anything is chosen.
 * <p>
 * Sale-listing filter page. A drop-down menu has tabs 0 to 4, and each tab maps to one
 * check...Input() method. Every grid, list or text field writes its choice into a field here and
 * then calls the check method for its tab. A null list or null string field means "no filter" for
 * that dimension.
 */
public class SaleSxFragment extends BaseFragment {
    /**
     * Row adapter for the house list, built in initRecycleView with the category current at that
     * moment. search replaces its rows for page 1 and appends rows for later pages. Every row
     * handler reads the house back from it by position.
     */
    public HouseListAdapter mListAdapter;
    /**
     * Sale-status choice of the 业务 panel. It starts as a list holding only 流通 and becomes null
     * when the status grid's selection contains 不限. It reaches the request only when setYwPrarm
     * copies it into mSearchParam.saleStatus, or when initStatus shares it directly.
     */
    private List<String> mSaleStatus;

    /**
     * Which field the 业务 panel's text box searches. The numtype dialog stores the picked label
     * here, and checkYwInput treats any value other than 房源编号 as an active choice.
     */
    private String mNumType;
    /**
     * The one request object that search and searchCounter send. The panels fill it through
     * setfwPrarms, setYwPrarm, setMorePrarms and setCommunityPrarms. The quick chips, the sort
     * rows and a few argument presets write to it directly.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * Listing category for requests. The category grid of the 更多 panel can replace it with another
     * alias, and the 更多 reset sets it back to 出售. search copies it into the request on every call.
     */
    private String mCategory = "出售";  //  请求的类别
    /**
     * Houses chosen before this screen opened, taken from the "houseList" argument. In selection
     * mode, a tap on a house whose uuid is in this list only shows a toast. The argument may be
     * absent and leave null here; the tap handler checks for that.
     */
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();

    /**
     * Stored city key. Only the value "tianjin" is tested, and it changes the label of the second
     * person type in the 业务 panel.
     */
    private String location;
    /**
     * Server option lists behind almost every grid. init reads a cached copy only when
     * if_change_config is stored as false. Otherwise it stays null until initOptions or a tab
     * listener receives a reply.
     */
    CommonOptions mCommonOptions;
    /**
     * Logged-in user read from preferences. Its id becomes the agent filter for 我的房源, for agents
     * limited to their own houses, and for callers with from 10.
     */
    private UserInfo userInfo;
    /**
     * Read from preferences; decides whether the lyz row of the 业务 panel is shown.
     */
    private boolean is_yz;

    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private PayRequest payRequest;

    TrackRequest trackRequest;
    private SettingNetRequest mSettingNetRequest;
    private CallRequest callRequest;
    /**
     * One picker dialog shared by the date-type, person-type and number-type anchors. The select
     * listener in registerEvents tells them apart by the anchor view's id.
     */
    private ValuePairSelectorDialog mValuePairDialog;
    private OrganizationRequest mOrganizationRequest;
    private CommunityRequest mCommunityRequest;

    /**
     * Layout holding the pull-to-refresh frame, the house list and the chip row. initFilterView
     * hands it to the drop-down menu as the content shown below the tabs.
     */
    private View mDataContentView;
    RecyclerView mHouseListView;
    RecyclerView mTypeRecycle;
    private STypeAdapter sTypeAdapter;
    private PtrFrameLayout swipeRefreshLayout;

    /**
     * Selection mode from the "is_single_select" argument, read only for the from values 4, 16, 20
     * and 26. Null means a row tap opens the detail screen. "true" picks one house at a time, and
     * any other non-null value picks several.
     */
    private String isSelectedSingle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater rather than the inflater argument. The
        // binding is kept in a field because the filter menu, the community search box and the
        // clear button are all reached through it later.
        binding = FragmentSaleHouse1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Runs the setup in an order later code relies on: first the request defaults, then the
     * request helpers, the refresh header, the list, the filter panels and the chips, and last a
     * deferred refresh. registerEvents uses grids, text views and adapters created by
     * initFilterView here, so it depends on this having run first.
     */
    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        // mSaleStatus and mSearchParam.saleStatus are two separate lists that both start with 流通.
        // So the first search already filters on that status before the 业务 panel has ever been
        // confirmed.
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category = mCategory;
        // Fixed value for this screen; nothing else in this class writes source_type.
        mSearchParam.source_type = "2";
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
        // Matches the initial value of mOpenWay, so checkYwInput does not count the person type as
        // changed until the user picks another one.
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org = "不限";
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        trackRequest = new TrackRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        callRequest = new CallRequest(getContext());
        mOrganizationRequest = new OrganizationRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());
        // The flag defaults to true when missing, so the cached options are read only after
        // something has stored false. Otherwise mCommonOptions stays null at this point.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        // Inflated without a parent because the drop-down menu takes this view as its content area
        // in initFilterView.
        mDataContentView = LayoutInflater.from(getContext()).inflate(R.layout.recycle_content_layout2, null);
        mHouseListView = (RecyclerView) mDataContentView.findViewById(R.id.recyclelist);
        swipeRefreshLayout = (PtrFrameLayout) mDataContentView.findViewById(R.id.ptr_header);
        initPtrheader();
        initRecycleView();
        initFilterView();
        // Both calls are asynchronous, and their results are used only later. getNewHb fills
        // singleBeanList and getPay may set isVip; both feed the poster share in fxhb.
        getNewHb();
        getPay();
        // The chip row scrolls horizontally. Its adapter toggles each chip and refreshes the list
        // directly, outside the filter panels.
        mTypeRecycle = (RecyclerView) mDataContentView.findViewById(R.id.typerecycle);
        mTypeRecycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mTypeRecycle.setLayoutManager(manager);
        // Quick filter labels shown above the list
        ArrayList<BaseObject> list = new ArrayList<>();
        // In STypeAdapter the id holds the chip state, 0 for off and 1 for on. The name is what
        // the toggle code and the confirm handlers match against, so these labels must stay equal
        // to the strings tested there.
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        list.add(new BaseObject(0, "可注册", "可注册"));
        sTypeAdapter = new STypeAdapter(list);
        mTypeRecycle.setAdapter(sTypeAdapter);
        // Posting runs the refresh on a later pass of the UI thread's queue. autoRefresh then
        // reaches onRefreshBegin and refreshData; on this first run that requests the organisation
        // permission before any page is loaded.
        swipeRefreshLayout.post(swipeRefreshLayout::autoRefresh);   // the first load, as the house lists start theirs
    }

    /**
     * The same LoadingHeader1 serves as both the header view and its UI handler. Each refresh
     * shows for at least 1000 ms, the header takes 500 ms to close, and every pull ends in
     * refreshData.
     */
    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(getContext());
        swipeRefreshLayout.setKeepHeaderWhenRefresh(true);
        swipeRefreshLayout.setHeaderView(header);
        swipeRefreshLayout.addPtrUIHandler(header);
        swipeRefreshLayout.disableWhenHorizontalMove(true);
        swipeRefreshLayout.setLoadingMinTime(1000);
        swipeRefreshLayout.setDurationToCloseHeader(500);
        swipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("ptr_refresh", "enter begin");
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Only view ids registered with addChildClickViewIds reach the child click listener. A new row
     * button therefore needs both a registration here and a branch in the listener below.
     */
    private void initRecycleView() {
        // Fixed size is off because the number of rows changes with every page and every new
        // search.
        mHouseListView.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mHouseListView.setLayoutManager(manager);
        mHouseListView.setNestedScrollingEnabled(false);
        mHouseListView.setItemAnimator(new MyMainItemAnimation());
        // The adapter keeps the category given here. Later changes of mCategory reach the request
        // through search but are not passed to this adapter.
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        mHouseListView.setAdapter(mListAdapter);
        mListAdapter.addChildClickViewIds(R.id.ll_content);
        mListAdapter.addChildClickViewIds(R.id.fxhk);
        mListAdapter.addChildClickViewIds(R.id.linecollect);
        mListAdapter.addChildClickViewIds(R.id.edit);
        mListAdapter.addChildClickViewIds(R.id.gjwh);
        mListAdapter.addChildClickViewIds(R.id.xgbj);
        mListAdapter.addChildClickViewIds(R.id.lxyz);
        mListAdapter.addChildClickViewIds(R.id.swipeleft);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatch is by the id of the tapped child view. Each branch reads the row again
                // from the adapter by position.
                if (view.getId() == R.id.fxhk) {
                    shareOperation(position);
                } else if (view.getId() == R.id.linecollect) {
                    collect(position);
                } else if (view.getId() == R.id.edit) {
                    // if_edit and if_edit_message come with each row from the server. When editing
                    // is allowed, the edit screen opens with the row's id and uuid under request
                    // code 166. Otherwise the server's message appears in a dialog whose only
                    // button closes it.
                    if (mListAdapter.getItem(position).if_edit) {
                        startActivityForResult(new Intent(getContext(), SxAddEditInfoActivity.class)
                                .putExtra("id", mListAdapter.getItem(position).getId())
                                .putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null);
                    }
                } else if (view.getId() == R.id.gjwh) {
                    // if_trace allows tracing per row. showL runs before showGjwh, and any
                    // exception from showGjwh is printed and swallowed so the tap cannot crash the
                    // screen. When tracing is not allowed, the row's if_trace_message is shown as
                    // a toast.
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
                } else if (view.getId() == R.id.xgbj) {
                    // Starts the price change for the row, passing the literal 出售 rather than
                    // mCategory.
                    showTiaojia(mListAdapter.getItem(position), position, "出售");
                } else if (view.getId() == R.id.lxyz) {
                    // Asks for the owner's phone numbers by the row's id, passing the row along.
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId() == R.id.swipeleft) {
                    // Opens the row's swipe menu when it is closed and closes it in every other
                    // state.
                    SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        swipeLayout.open();
                    } else {
                        swipeLayout.close();
                    }
                } else if (view.getId() == R.id.ll_content) {
                    // In selection mode, a tap on the row body picks or drops the house through
                    // the host activity and never opens the detail screen. Every path inside
                    // returns before the detail code below.
                    if (isSelectedSingle != null) {
                        // Selection mode: the activity keeps the picked houses
                        if (getArguments() != null && getArguments().getInt("from", 0) == 26) {
                            // Callers with from 26 use the sale-specific lists of SxActivity and
                            // skip the duplicate check against mSelectedHouses. Whether the tap
                            // adds or removes depends on whether the row's uuid is already among
                            // the adapter's selected uuids.
                            if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity() != null && getActivity() instanceof SxActivity) {
                                    ((SxActivity) getActivity()).removeSelectedSaleData(mListAdapter.getItem(position).getUuid());
                                }
                            } else if (getActivity() != null && getActivity() instanceof SxActivity) {
                                ((SxActivity) getActivity()).addSelectedSaleData(mListAdapter.getItem(position));
                            }
                            mListAdapter.updateUI(position);
                            return;
                        }
                        // A uuid match against a house chosen before this screen opened ends the
                        // tap with a toast, leaving both the adapter and the activity unchanged.
                        if (mSelectedHouses != null) {
                            for (GetHouseListResult.HouseInfo info : mSelectedHouses) {
                                if (info.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                            if (getActivity() != null && getActivity() instanceof SxActivity) {
                                ((SxActivity) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                            }
                        } else if (getActivity() != null && getActivity() instanceof SxActivity) {
                            // With "true" the activity is told to hold a single house; any other
                            // non-null mode adds to a multi-house selection. The adapter then gets
                            // the matching single or multi update, so its highlight follows the
                            // same rule.
                            if (isSelectedSingle.equals("true")) {
                                ((SxActivity) getActivity()).addSingleData(mListAdapter.getItem(position));
                            } else {
                                ((SxActivity) getActivity()).addSelectedData(mListAdapter.getItem(position));
                            }
                        }
                        if (isSelectedSingle.equals("true")) {
                            mListAdapter.updateSingleUI(position);
                        } else {
                            mListAdapter.updateUI(position);
                        }
                        return;
                    }
                    // Normal mode opens the detail screen. The fast double-click guard stops a
                    // second screen on a quick repeat tap. The bounds test position + 1 <= size
                    // equals position < size: with 20 rows, position 19 opens and position 20 is
                    // ignored.
                    if (!BtnDoubleClickUtil.isFastDoubleClick() && position + 1 <= mListAdapter.getData().size()) {
                        GetHouseListResult.HouseInfo item = mListAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), SxDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("category", mCategory);
                        // Request code 1, with the row id and the current category so the detail
                        // screen loads the matching listing.
                        startActivityForResult(intent, 1);
                        hideToast();
                        canToast = false;
                    }
                }
            }
        });
        // Load-more asks for the page held in currentPage, without the count toast. search
        // advances currentPage after each good page, so successive calls walk forward one page at
        // a time.
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                search(false);
            }
        });
    }

    /**
     * Toggles the bookmark of a row on the server. On HTTP 200 the server message is always shown,
     * but only code 1000 flips book_mark locally and redraws that single row. A house that becomes
     * bookmarked for a user whose official account is not bound also starts a fetch of the mini
     * program path and asks whether to follow.
     */
    public void collect(final int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) {
                hideProgressDialog();

                if (response.response.code() == 200) {
                    AlertToast(response.result.message);

                    if (response.result.code == 1000) {
                        if (mListAdapter.getData().get(position) != null) {
                            if (mListAdapter.getData().get(position).book_mark) {
                                mListAdapter.getData().get(position).book_mark = false;
                                mListAdapter.notifyItemChanged(position);
                            } else {
                                mListAdapter.getData().get(position).book_mark = true;
                                mListAdapter.notifyItemChanged(position);

                                // The path fetch and the follow dialog start together. req.path
                                // below is filled only if bindEntity has arrived by the time the
                                // user taps the follow button.
                                if (!response.result.wechat_official_account_is_bind) {
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？", "您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Uses the WeChat open SDK to launch a mini program.
                                            // The API object is created from the app id, and the
                                            // request names the mini program and, when known, the
                                            // path to open.
                                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID";
                                            if (bindEntity != null) {
                                                req.path = bindEntity.path;
                                            }

                                            req.miniprogramType = 0;
                                            iwxapi.sendReq(req);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }

                        }

                    }
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(e.getMessage());
            }
        });
    }

    /**
     * Mini program path from getWechatOfficialAccountMnpPath. It is written only on an HTTP 200
     * reply and read when the follow button is tapped.
     */
    private BindEntity bindEntity;

    /**
     * Shows the progress dialog for the request and hides it on both reply and failure. Any reply
     * other than HTTP 200, and any failure, leaves bindEntity unchanged.
     */
    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    bindEntity = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Member flag passed to the poster screen. Only getPay writes it, and only with true, so once
     * set it stays true for the life of this fragment.
     */
    private boolean isVip = false;
    /*筛选*/
    private NoScrollGridView mPriceGridView;
    private RangListAdapter mPriceGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private RangListAdapter mPriceUnitGridAdapter;

    private NoScrollGridView mRoomRangeGridView;
    private OptionMultiListAdapter2 mRoomGridAdapter;

    private NoScrollGridView mAreaGridView;
    private RangListAdapter mAreaGridAdapter;

    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter2 mStatusListAdapter1;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private NoScrollGridView zcgsgrid;

    /**
     * Sort rows of the 排序 panel, created in initOptions once the options have arrived.
     */
    private RecyInfoAdapter pxAdapter;
    private RecyclerView pxRecyclerView;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2 mlevelListAdapter;
    /**
     * Level choice of the 更多 panel; null means no level filter. initlevel can preset it from the
     * arguments.
     */
    private List<String> mLevelType;

    /**
     * Poster templates for the single-house poster. getNewHb only appends to this list, and
     * nothing in this class clears it.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private HbPicEntity.Data pData;

    /**
     * Loads the poster templates. It creates a fresh PayRequest, replacing the one built in init.
     * For each source_single entry it copies the member flag, both image urls and the id into a
     * FxUrlBean. Non-200 replies and failures leave the list as it was.
     */
    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    if (pData != null) {
                        for (HbPicEntity.Data.PicCommon picCommon : pData.source_single) {
                            FxUrlBean fxUrlBean = new FxUrlBean();
                            fxUrlBean.isVip = picCommon.isVip;
                            fxUrlBean.hasinfourl = picCommon.info_url.has_info;
                            fxUrlBean.noinfourl = picCommon.info_url.no_info;
                            fxUrlBean.id = picCommon.id;
                            singleBeanList.add(fxUrlBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the option lists for the stored city, caches them, and builds most filter grids from
     * them. After a full success it starts the first search with the count toast. The city id
     * falls back to 159 when none is stored.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityId, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                // The shared loading dialog is dismissed on both outcomes; the tab listeners show
                // it before their own option requests.
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null) {
                        // The reply is cached only while the fragment still has a context.
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    // Without options nothing below runs, so no grid is rebuilt and no search
                    // starts from this reply.
                    if (mCommonOptions == null || mCommonOptions.options == null) {
                        return;
                    }

                    // Refills gjwhObjects from source_trace_type_for_add, each with id 1, the name
                    // as label and the type as alias. Clearing first keeps a second reply from
                    // doubling the list.
                    gjwhObjects.clear();
                    for (TrackType trackType : mCommonOptions.options.source_trace_type_for_add) {
                        BaseObject baseObject = new BaseObject(1, trackType.name, trackType.type);
                        gjwhObjects.add(baseObject);
                    }

                    mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceGridAdapter.updateUI1(0); // 选择不限状态

                    mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                    mPriceUnitGridAdapter.updateUI1(0); // 选择不限状态

                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI(0); // 选择户型不限
                    // A leading 不限 entry with a null alias makes a pick of 不限 write null into
                    // mZcgsType, which checkMoreInput reads as no choice.
                    if (mCommonOptions.options.register_company != null) {
                        List<BaseObject> mZcgsObjs = new ArrayList<>();
                        mZcgsObjs.add(new BaseObject(0, "不限", null));
                        for (CommonOptions.TraceType trackType : mCommonOptions.options.register_company) {
                            BaseObject baseObject = new BaseObject(1, trackType.name, trackType.type);
                            mZcgsObjs.add(baseObject);
                        }
                        mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), mZcgsObjs);
                        zcgsgrid.setAdapter(mZcgsListAdapter);
                        mZcgsListAdapter.updateStatusUI(0); // 选择不限
                    }

                    // 参数中带了户型时，选中对应的户型
                    if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                        if (mSearchParam.room != null && mSearchParam.room.size() > 0 && mCommonOptions.options.room_range != null) {
                            for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                                if (mCommonOptions.options.room_range.get(i).contains(mSearchParam.room.get(0))) {
                                    mRoomGridAdapter.updateUI(i);
                                }
                            }
                        }
                    }
                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    mAreaGridAdapter.updateUI1(0);


                    // Sort rows are joined in a fixed order: first the default group, then one
                    // separator row with an empty title, then follow-up time, total price, price
                    // change, unit price and area. RecyInfoAdapter ignores taps on the empty-title
                    // row.
                    ArrayList<HouseSortBean> mHouseSortBeanList = new ArrayList<>();

                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.默认排序);

                    HouseSortBean lineBean = new HouseSortBean();
                    lineBean.title = "";
                    mHouseSortBeanList.add(lineBean);

                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.跟进时间);
                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.售价);
                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.售价涨跌);
                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.单价);
                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.面积);


                    pxAdapter = new RecyInfoAdapter(mHouseSortBeanList);
                    pxRecyclerView.setAdapter(pxAdapter);

                    mStatusListAdapter1 = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.saleStatus);
                    mStatusGrid1.setAdapter(mStatusListAdapter1);
                    // indexOf gives -1 when 流通 is not among the statuses, and that -1 is passed on
                    // unchanged.
                    int index = mCommonOptions.options.saleStatus.indexOf("流通");
                    mStatusListAdapter1.updateUI(index); // 默认选中流通

                    // Applies a status preset from the arguments after the default 流通 mark has
                    // been set.
                    initStatus();

                    /*等级选*/
                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                    // The level grid gets its adapter here. initlevel then chooses between an
                    // argument preset and the 不限 mark.
                    mlevelGrid.setAdapter(mlevelListAdapter);
                    initlevel();

                    // The first page is requested only while the fragment is attached to an
                    // activity; search(true) also asks for the total-count toast.
                    if (getActivity() != null) {
                        search(true);
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                LoadingDialog.dismissLoadingDialog();

                AlertToast(R.string.network_error);
            }

        });
    }


    /**
     * Applies a level preset for callers with from 10. A status argument of "a" to "d" selects the
     * upper-case level of the same letter. It stores that level as the only level filter, directly
     * in mSearchParam.level, and relabels the 更多 reset button. From 10 with any other status marks
     * nothing; other callers get position 0 marked.
     */
    private void initlevel() {
        if (getArguments() != null && getArguments().getInt("from", 0) == 10
                ) {
            // Example: status "c" finds the index of "C" in options.level and marks that position.
            // It leaves mSearchParam.level as ["C"] for the first search.
            if("a".equals(getArguments().getString("status"))){
                mlevelListAdapter.clearSelect();
                int index1=mCommonOptions.options.level.indexOf("A");
                mlevelListAdapter.updateUI(index1);
                mLevelType=new ArrayList<>();
                mLevelType.add("A");
                mSearchParam.level=mLevelType;
                checkMoreInput();
                return;
            }
            if("b".equals(getArguments().getString("status"))){
                mlevelListAdapter.clearSelect();
                int index1=mCommonOptions.options.level.indexOf("B");
                mlevelListAdapter.updateUI(index1);
                mLevelType=new ArrayList<>();
                mLevelType.add("B");
                mSearchParam.level=mLevelType;

                checkMoreInput();
                return;
            }
            if("c".equals(getArguments().getString("status"))){
                mlevelListAdapter.clearSelect();
                int index1=mCommonOptions.options.level.indexOf("C");
                mlevelListAdapter.updateUI(index1);
                mLevelType=new ArrayList<>();
                mLevelType.add("C");
                mSearchParam.level=mLevelType;
                checkMoreInput();
                return;
            }
            if("d".equals(getArguments().getString("status"))){
                mlevelListAdapter.clearSelect();
                int index1=mCommonOptions.options.level.indexOf("D");
                mlevelListAdapter.updateUI(index1);
                mLevelType=new ArrayList<>();
                mLevelType.add("D");
                mSearchParam.level=mLevelType;
                checkMoreInput();
                return;
            }
        }else{
            mlevelListAdapter.updateUI(0); // 选择 不限
        }

    }
    private ObjectSingleListAdapter1 mYzAdapter;
    /**
     * Organisation permission from GetOrgPermission. Its current_org_name labels the org picker,
     * and its org_id is the default org filter for agents who are not limited to their own houses.
     */
    private OrgPermission orgPermission;
    private EditText lowArea;
    private EditText highArea;
    private boolean mCollect;
    private EditText mixWorkNum;
    private EditText maxWorkNum;
    private FragmentSaleHouse1Binding binding;
    private ClearEditText numword;
    private EditText lowPrice, highPrice,lowUnitPrice, highUnitPrice;
    /**
     * Reset buttons of the price, area and more panels. The check methods set their text to 取消
     * when nothing is chosen and to 重置 otherwise. The reset handlers use the same test to decide
     * between closing the menu and clearing.
     */
    private TextView fwReset, areaReset,moreReset;

    private TextView numtype, jstype, jsselect;
    private LinearLayout lyz;

    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2 mBqListAdapter;
    private List<String> mBqType;
    /**
     * Default org and agent filters chosen by GetOrgPermission; the 业务 reset copies them back into
     * mOrgIds and mAgentId.
     */
    private List<String> defaultOrgIds;
    private String defaultAgentId;
    private String mAgentId;

    private List<String> mArchType;
    private List<String> mWypjTypes;

    private ObjectMutiListAdapter2 mWypjListAdapter;
    private String mZcgsType;
    private NoScrollGridView sffggrid;

    private NoScrollGridView gxhygrid;
    private ObjectSingleListAdapter1 mGxhyListAdapter;
    private String mGxhyType;
    private String mSffgType;
    private ObjectSingleListAdapter1 mSffgListAdapter;

    private NoScrollGridView ktkfgrid;
    private String mKtkfType;
    private ObjectSingleListAdapter1 mKtkfListAdapter;

    private String mDateType;

    /**
     * Start and end dates as yyyy-MM-dd strings from showTimePicker. setMorePrarms accepts both or
     * neither.
     */
    private String mStartAt;

    private String mEndAt;

    /**
     * Selected 房源范围 labels. setYwPrarm turns them into the my_source, is_public and agent filters.
     */
    private List<String> mScopeStrings;

    /**
     * Taken from from 6 arguments and only handed back to the community search screen.
     */
    private String door1;
    private String csid;
    /**
     * First character of each selected room option, or null for no room filter.
     */
    private List<String> mRoom;
    private Range mArchsqureRange;
    private ListView mBusinessList;
    /**
     * District, business and community choices of the 区域 panel; null means no filter at that
     * level. Business ids form a list that each tap toggles.
     */
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private ListView mCommunityList;
    private List<String> mCommunityType;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2 mDirectionListAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private String mDistrictID;
    private ListView mDistrictList;
    private NoScrollGridView mFloorGrid;
    RangListAdapter mFloorListAdapter;
    /**
     * Floor range from the floor grid; typed floor bounds replace it in setMorePrarms.
     */
    private Range mFloorRange;
    private OptionSingleListAdapter2 mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1 mKeyAdapter;
    private String mKeyType;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2 mOnlyListAdapter;
    private String mOnlyType;
    /**
     * Price ranges from the two price grids; typed bounds take over in setfwPrarms.
     */
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private OptionSingleListAdapter2 mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter1 mScopeListAdapter;
    private ObjectSingleListAdapter1 mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1 mSpAdapter;
    private NoScrollGridView mSpGrid;
    /**
     * Video choice parsed from the grid alias: 1 or 2, or null for 不限.
     */
    private Integer mSpType;
    private NoScrollGridView mTypeGrid;
    OptionMultiListAdapter2 mTypeListAdapter;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2 mUsageListAdapter;
    private String mYzType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView myzGrid;

    // Builds the filter popup panels (district, price, business, more conditions, sorting),
    // wires their buttons and item clicks, and hands them to the drop-down filter menu.
    private void initFilterView() {
        // Area panel holding the district, business and community lists, with its own confirm and
        // reset buttons.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.house_community_filter_layout, null);
        mDistrictList = view.findViewById(R.id.list_district);
        mBusinessList = view.findViewById(R.id.list_business);
        mCommunityList = view.findViewById(R.id.list_community);

        TextView confirm = (TextView) view.findViewById(R.id.txt_confirm);
        areaReset = (TextView) view.findViewById(R.id.txt_reset);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only copies the ids; they come straight from list taps, so nothing needs
                // checking before the refresh.
                setCommunityPrarms();

                swipeRefreshLayout.autoRefresh();
                binding.filterMenu.closeMenu();
            }
        });


        //区域重置
        areaReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset scheme shared by all panels. When the check method finds nothing chosen,
                // the button reads 取消 and just closes the menu. Otherwise the choice is cleared,
                // the empty state is copied into the request, a toast confirms, and the check runs
                // again to set the label back. No reset starts a search.
                if (!checkCommunityInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mDistrictID = null;

                mBussinessID = null;
                mCommunityID = null;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                // Restores the first tab title from mFilterHeader.
                binding.filterMenu.setTabText(mFilterHeader[0]);


                setCommunityPrarms();
                AlertToast("已重置条件");
                checkCommunityInput();


            }
        });


        /**
         * 初始化三个区域的头部‘不限’选项
         */
        ListView.LayoutParams layoutParams = new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT);
        // Paddings for the header rows: 10 dp and 15 dp converted to pixels by DisplayUtil.dip2px.
        int a = DisplayUtil.dip2px(getContext(), 10);
        int b = DisplayUtil.dip2px(getContext(), 15);
        String builder = getString(R.string.no_limit);
        TextView districtListHeaderView = new TextView(getContext());
        districtListHeaderView.setGravity(Gravity.CENTER);
        districtListHeaderView.setLayoutParams(layoutParams);
        districtListHeaderView.setBackgroundResource(R.color.wb_xxfont);
        districtListHeaderView.setTextSize(14);
        districtListHeaderView.setTextColor(getResources().getColor(R.color.textc));
        districtListHeaderView.setPadding(0, a, 0, a);
        districtListHeaderView.setText(builder);


        TextView businessHeaderView = new TextView(getContext());
        businessHeaderView.setGravity(Gravity.LEFT);
        businessHeaderView.setLayoutParams(layoutParams);
        businessHeaderView.setBackgroundResource(R.color.white);
        businessHeaderView.setTextSize(14);
        businessHeaderView.setTextColor(getResources().getColor(R.color.textc));
        businessHeaderView.setPadding(b, a, 0, a);
        businessHeaderView.setText(builder);


        TextView communityHeaderView = new TextView(getContext());
        communityHeaderView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        communityHeaderView.setLayoutParams(layoutParams);
        communityHeaderView.setBackgroundResource(R.color.white);
        communityHeaderView.setTextSize(14);
        communityHeaderView.setTextColor(getResources().getColor(R.color.txtcolor));
        communityHeaderView.setPadding(a, a, 0, a);
        communityHeaderView.setText(builder);

        // Each list gets a 不限 header, so list position 0 is the header and an adapter item sits at
        // position - 1 in the click handlers. The headers are added before any adapter is set,
        // which ListView required on older platforms.
        mDistrictList.addHeaderView(districtListHeaderView);
        mBusinessList.addHeaderView(businessHeaderView);
        mCommunityList.addHeaderView(communityHeaderView);
        /**
         * 价格模块
         */
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.sx_filter_price, null);

        // Price panel with two range grids, total price in 万 and unit price in k. Each grid has a
        // pair of typed bounds that override it.
        mPriceGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_housePrice);
        mPriceUnitGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_houseunitPrice);
        lowPrice = (EditText) priceView.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceView.findViewById(R.id.highPrice);
        lowUnitPrice = (EditText) priceView.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) priceView.findViewById(R.id.uinthighPrice);
        fwReset = (TextView) priceView.findViewById(R.id.txt_reset);
        TextView houseConfirm = (TextView) priceView.findViewById(R.id.txt_confirm);


        houseConfirm.setOnClickListener((new OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo", "yyyy");
                // The menu closes and the list refreshes only when setfwPrarms accepts the typed
                // bounds. On a rejected entry the panel stays open with its toast.
                if (setfwPrarms()) {
                    binding.filterMenu.closeMenu();
                    swipeRefreshLayout.autoRefresh();
                }
            }
        }));
        fwReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkfwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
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
                mPriceRange = null;
                mPriceUnitRange = null;
                // All four typed fields are empty at this point, so this call cannot fail and
                // writes null ranges into the request.
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });

        /**
         * 业务筛选
         */
        View ywView=LayoutInflater.from(getContext()).inflate(R.layout.yw_filter_layout,null);
        // 业务 panel: person type and org picker, number type and text search, sale status, scope,
        // and the key, video, verification and site-visit grids.
        jstype=ywView.findViewById(R.id.jstype);
        jsselect=ywView.findViewById(R.id.jsselect);
        numtype=ywView.findViewById(R.id.numtype);
        numword=(ClearEditText)ywView.findViewById(R.id.numword);
        // Installs a filter against space input. The new filter array replaces any filters the box
        // had before.
        setEditTextInhibitInputSpace(numword);
        numword.setHint("请输入房源编号");
        mStatusGrid1=(NoScrollGridView) ywView.findViewById(R.id.gv_status);
        mScopeGrid=(NoScrollGridView) ywView.findViewById(R.id.gv_scope);
        mSkGrid=ywView.findViewById(R.id.gv_sk);
        mOnlyGrid=ywView.findViewById(R.id.gv_only);
        mkeyGrid=ywView.findViewById(R.id.gv_key);
        mSpGrid=ywView.findViewById(R.id.gv_sp);
        myzGrid=ywView.findViewById(R.id.gv_yz);
        lyz=ywView.findViewById(R.id.lyz);

        numword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit relabels the reset button. The text reaches the request only through
                // setYwPrarm.
                checkYwInput();
            }
        });

        if (is_yz){
            lyz.setVisibility(View.VISIBLE);
        }else {
            lyz.setVisibility(View.GONE);
        }
        ywReset=ywView.findViewById(R.id.txt_reset);
        TextView ywConfirm=ywView.findViewById(R.id.txt_confirm);

        /**
         * 房源范围条件栏数据添加
         */
        List<String> scope=new ArrayList<>();
        // Scope options with 不限 at position 0. 不限 is marked at start, and mScopeStrings starts
        // with the same label, so setYwPrarm applies no scope filter.
        scope.add("不限");
        scope.add("公共盘");
        scope.add("收藏房源");
        scope.add("我的房源");
        mScopeListAdapter=new OptionMultiListAdapter1(getContext(),scope);
        mScopeGrid.setAdapter(mScopeListAdapter);
        mScopeListAdapter.updateUI(0);

        if (mScopeStrings == null) {
            mScopeStrings = new ArrayList<>();
        }


        mScopeStrings.add("不限");


        // Person types for the jstype dialog. Each alias is the field name sent as openWay, and
        // the default open_agent_id matches mOpenWay. The label of the second type depends on
        // location.
        BaseObject kpr = new BaseObject(1, "开盘人", "open_agent_id");
        BaseObject hpr = null;
        if ("tianjin".equals(location)) {
            hpr = new BaseObject(2, "录入人", "verify_agent_id");
        } else {
            hpr = new BaseObject(2, "核盘人", "verify_agent_id");
        }
        BaseObject wpr = new BaseObject(3, "维护人", "protector_agent_id");
        typeObjects.add(kpr);
        typeObjects.add(hpr);
        typeObjects.add(wpr);

        // Number types for the numtype dialog. Their aliases are empty because the select listener
        // stores the label, not the alias, in mNumType.
        numObjects.clear();
        BaseObject num = new BaseObject(1, "房源编号", "");
        BaseObject yzxm = new BaseObject(1, "业主姓名", "");
        BaseObject yzsj = new BaseObject(1, "业主手机号", "");
        numObjects.add(num);
        numObjects.add(yzxm);
        numObjects.add(yzsj);

        // Each single-choice grid here puts 不限 first with a null alias, so a pick of 不限 writes
        // null into the matching field and clears that filter.
        BaseObject key1 = new BaseObject(1, "不限", null);
        BaseObject key2 = new BaseObject(2, "有钥匙", "有");
        BaseObject key3 = new BaseObject(3, "无钥匙", "无");

        List<BaseObject> key = new ArrayList<>();
        key.add(key1);
        key.add(key2);
        key.add(key3);

        mKeyAdapter=new ObjectSingleListAdapter1(getContext(),key);
        mkeyGrid.setAdapter(mKeyAdapter);
        mKeyAdapter.updateUI(0);

        BaseObject sp1 = new BaseObject(1, "不限", null);
        // Video choices carry "1" and "2" as aliases. The grid listener parses them into mSpType,
        // and the confirm handler compares has_video with 1.
        BaseObject sp2 = new BaseObject(2, "有视频", "1");
        BaseObject sp3 = new BaseObject(3, "无视频", "2");

        List<BaseObject> sp = new ArrayList<>();
        sp.add(sp1);
        sp.add(sp2);
        sp.add(sp3);

        mSpAdapter=new ObjectSingleListAdapter1(getContext(),sp);
        mSpGrid.setAdapter(mSpAdapter);
        mSpAdapter.updateUI(0);

        BaseObject yz1 = new BaseObject(1, "不限", null);
        BaseObject yz2 = new BaseObject(2, "已验真", "已验真");
        BaseObject yz3 = new BaseObject(3, "未验真", "未验真");

        List<BaseObject> yz = new ArrayList<>();
        yz.add(yz1);
        yz.add(yz2);
        yz.add(yz3);

        mYzAdapter=new ObjectSingleListAdapter1(getContext(),yz);
        myzGrid.setAdapter(mYzAdapter);
        mYzAdapter.updateUI(0);



        BaseObject sk1 = new BaseObject(1, "不限", null);
        BaseObject sk2 = new BaseObject(2, "已实勘", "已实勘");
        BaseObject sk3 = new BaseObject(3, "未实勘", "未实勘");

        List<BaseObject> sk = new ArrayList<>();
        sk.add(sk1);
        sk.add(sk2);
        sk.add(sk3);

        mSkAdapter=new ObjectSingleListAdapter1(getContext(),sk);
        mSkGrid.setAdapter(mSkAdapter);
        mSkAdapter.updateUI(0);
        ywReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkYwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                // Restores the 业务 defaults: 不限 for the only type and no key, video, verification
                // or site-visit filter. Status goes back to 流通, scope to 不限 and the person type to
                // 开盘人, and the org or agent filter to the one GetOrgPermission chose.
                mOnlyType = "不限";

                mKeyType=null;
                mSpType=null;
                mSkType=null;
                mYzType=null;
                if (mSkAdapter != null) {
                    mSkAdapter.updateStatusUI(0);
                }

                if (mOnlyListAdapter != null) {
                    mOnlyListAdapter.updateUI1(0);
                }

                if (mKeyAdapter != null) {
                    mKeyAdapter.updateStatusUI(0);
                }

                if (mSpAdapter != null) {
                    mSpAdapter.updateStatusUI(0);
                }

                if (mYzAdapter != null) {
                    mYzAdapter.updateStatusUI(0);
                }
                mSaleStatus=new ArrayList<>();
                mSaleStatus.add("流通");
                if (mStatusListAdapter1 != null) {
                    mStatusListAdapter1.clearSelect();
                    // After clearing, status grid position 1 is marked, while mSaleStatus is set
                    // to 流通 directly above.
                    mStatusListAdapter1.updateUI(1);
                }

                mScopeStrings = new ArrayList<>();
                mScopeStrings.add("不限");
                if (mScopeListAdapter != null) {
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(0);
                }
                mOpenWay = "open_agent_id";

                jstype.setText("开盘人");
                // Both defaults are null until GetOrgPermission succeeds, and only one of them is
                // set there, depending on whether the agent is limited to their own houses.
                mOrgIds=defaultOrgIds;
                mAgentId=defaultAgentId;

                mNumType="房源编号";
                numtype.setText(null);
                numword.setText(null);
                numword.setHint("请输入房源编号");
                if (orgPermission != null) {
                    jsselect.setText(orgPermission.current_org_name);
                } else {
                    jsselect.setText(null);
                }
                // Copies the restored values into the request; the list is not refreshed until the
                // user confirms or pulls.
                setYwPrarm();
                AlertToast("已重置条件");
                checkYwInput();
            }
        });

        // Once the panel values are in the request, the 有视频 and 有钥匙 chips are set to match them
        // before refreshing, so chips and panel agree.
        ywConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setYwPrarm()) {
                    // has_video is an Integer; the null test keeps the == 1 comparison from
                    // unboxing null. Example: 无视频 stores 2 and 不限 stores null, and both turn the
                    // chip off.
                    if(mSearchParam.has_video!=null){
                        if(mSearchParam.has_video==1){
                            for(BaseObject object:sTypeAdapter.getData()){
                                if("有视频".equals(object.name)){
                                    object.id=1;
                                }

                            }
                        }else {
                            for(BaseObject object:sTypeAdapter.getData()){
                                if("有视频".equals(object.name)){
                                    object.id=0;
                                }

                            }
                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有视频".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }

                    // The chip is on only when the key grid chose 有; 无 and 不限 both turn it off.
                    if("有".equals(mSearchParam.is_key)){
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有钥匙".equals(object.name)){
                                object.id=1;
                            }

                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有钥匙".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }
                    sTypeAdapter.notifyDataSetChanged();

                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();

                }

            }
        });


        /**
         * 更多条件栏
         */
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.sx_more_layout, null);
        // 更多 panel: room, area, direction, floor, level, work-place count, category, usage,
        // building type, decoration, tags, dates, 楼盘 grids and the office-related grids.
        mRoomRangeGridView = (NoScrollGridView) moreView.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) moreView.findViewById(R.id.gv_houseArea);
        lowArea = (EditText) moreView.findViewById(R.id.lowArea);
        highArea = (EditText) moreView.findViewById(R.id.highArea);
        mDirectionGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_direction);
        mFloorGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_floor);
        mMinFloorEdt = (EditText) moreView.findViewById(R.id.edt_min_floor);
        mMaxFloorEdt = (EditText) moreView.findViewById(R.id.edt_max_floor);

        mlevelGrid=(NoScrollGridView)moreView.findViewById(R.id.gvlevel);
        mixWorkNum = (EditText) moreView.findViewById(R.id.mixWrokNum);
        maxWorkNum = (EditText) moreView.findViewById(R.id.maxWrokNum);
        mHouseTypeGrid=(NoScrollGridView)moreView.findViewById(R.id.gvtype);



        mUsageGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.zx_type);
        mBqGrid = (NoScrollGridView) moreView.findViewById(R.id.bqgrid);


        mGlqbGrid = moreView.findViewById(R.id.glqbgrid);
        mQbbdGrid = moreView.findViewById(R.id.qbbdgrid);


        // The office-related row is made visible on this sale screen.
        LinearLayout linexzl = moreView.findViewById(R.id.linexzl);
        linexzl.setVisibility(View.VISIBLE);

        wypjgrid = (NoScrollGridView) moreView.findViewById(R.id.wypjgrid);
        sffggrid = (NoScrollGridView) moreView.findViewById(R.id.sffggrid);
        gxhygrid = (NoScrollGridView) moreView.findViewById(R.id.gxhygrid);
        ktkfgrid = (NoScrollGridView) moreView.findViewById(R.id.ktkfgrid);
        zcgsgrid = (NoScrollGridView) moreView.findViewById(R.id.zcgsgrid);


        /*关联楼盘筛选*/
        List<String> glList = new ArrayList<>();
        // 关联楼盘 options are plain strings. The selected label itself goes into mSplideType, and
        // checkMoreInput treats 不限 as no choice. The request starts with 不限, so the first search
        // sends the default.
        glList.add("不限");
        glList.add("已关联");
        glList.add("未关联");
        mGlqbAdapter = new OptionSingleListAdapter2(getContext(), glList);
        mGlqbGrid.setAdapter(mGlqbAdapter);
        mGlqbAdapter.updateUI(0);
        mSearchParam.is_spider = "不限";

        mGlqbGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGlqbAdapter.updateUI(position);
                mSplideType = mGlqbAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        /*楼盘异动信息*/
        List<String> qbList = new ArrayList<>();
        // Same scheme for 楼盘异动: the label goes into mSplideChangeType, and 不限 means no choice.
        qbList.add("不限");
        qbList.add("价格变动");
        qbList.add("房源下架");
        qbList.add("必看好房");
        qbList.add("其他变动");
        qbList.add("未变动");

        mQbbdAdapter = new OptionSingleListAdapter2(getContext(), qbList);
        mQbbdGrid.setAdapter(mQbbdAdapter);
        mQbbdAdapter.updateUI(0);
        mSearchParam.is_spider_change = "不限";

        mQbbdGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mQbbdAdapter.updateUI(position);
                mSplideChangeType = mQbbdAdapter.getSelectedOption();
                checkMoreInput();
            }
        });


        TextView datetype = (TextView) moreView.findViewById(R.id.txt_date_type);
        TextView startDate = (TextView) moreView.findViewById(R.id.txt_date_start);
        TextView endDate = (TextView) moreView.findViewById(R.id.txt_date_end);

        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);

        // Category choices. The alias is written into mCategory, which search sends with every
        // request. The first option, 出售, is marked at start.
        BaseObject status1 = new BaseObject(1, "出售", "出售");
        BaseObject status2 = new BaseObject(2, "出租", "出租");
        BaseObject status3 = new BaseObject(3, "租售", "租售");

        List<BaseObject> status = new ArrayList<>();
        status.add(status1);
        status.add(status2);
        status.add(status3);

        mHouseTypeAdapter=new ObjectSingleListAdapter1(getContext(),status);
        mHouseTypeGrid.setAdapter(mHouseTypeAdapter);
        mHouseTypeAdapter.updateUI(0);


        // Callers with from 4, 16, 20 or 26 can ask for the agent's own houses through fyb. They
        // also pass the selection mode and the houses already chosen.
        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
            // With fyb, scope option index 3 is marked, mScopeStrings is read back from the grid,
            // and my_source is set true for the first search. setYwPrarm rewrites my_source from
            // the scope labels on the next confirm.
            if (getArguments().getBoolean("fyb")) {
                mSearchParam.my_source = true;
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(3);
                mScopeStrings = mScopeListAdapter.getSelectedOptions();
                mCollect = true;
            } else {
                mSearchParam.my_source = false;
            }
            isSelectedSingle = getArguments().getString("is_single_select");
            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
        }


        if (getArguments() != null && (getArguments().getInt("from", 0) == 6)) {

            // From 6, the community, building, unit and door preset applies only when the caller's
            // category equals 出售, this screen's initial category. door1 and csid are kept to hand
            // back to the community search.
            String categorr = getArguments().getString("category");
            if (mCategory.equals(categorr)) {
                mSearchParam.communityName = getArguments().getString("name");
                binding.searchlp.setText(mSearchParam.communityName);
                mSearchParam.ridgepole = getArguments().getString("repple");
                mSearchParam.ridgepole_id = getArguments().getString("reppleid");
                mSearchParam.unity = getArguments().getString("unit");
                mSearchParam.doorName = getArguments().getString("door");
                door1 = getArguments().getString("door1");
                csid = getArguments().getString("csid");
            }

        }

        if (getArguments() != null && (getArguments().getInt("from", 0) == 20)) {

            // From 20 presets the community name and, when given, a single room value. The room
            // goes into both the request and mRoom, so the 更多 panel counts it as chosen.
            mSearchParam.communityName = getArguments().getString("name");
            binding.searchlp.setText(mSearchParam.communityName);

            String room=getArguments().getString("room");

            if (!TextUtils.isEmpty(room)){
                mSearchParam.room=new ArrayList<>();
                mSearchParam.room.add(room);
                mRoom=new ArrayList<>();
                mRoom.add(room);
                checkfwInput();

            }


        }

        // Date-type choices come from the options, so a tap does nothing until they have loaded.
        // The select listener stores the chosen alias.
        datetype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    return;
                }
                mValuePairDialog.setTitle("日期类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);

            }
        });
        startDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date cannot be picked before a date type, so startAt and endAt are never set
                // without a date type being chosen.
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);

            }
        });
        endDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);

            }
        });
        moreConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After validation, the 可注册 chip is turned on only when the chosen
                // register-company value is "1", the same value the chip itself writes.
                if (setMorePrarms()) {
                    if("1".equals(mSearchParam.register_company)){
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("可注册".equals(object.name)){
                                object.id=1;
                            }

                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("可注册".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }
                    sTypeAdapter.notifyDataSetChanged();

                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();

                }

            }
        });
        moreReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkMoreInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                // Restores every 更多 choice, including the category back to 出售 and both 楼盘 grids
                // back to 不限, then copies the empty state into the request. Like the other resets,
                // it does not refresh the list.
                mCategory="出售";
                mSplideType = "不限";
                mSplideChangeType = "不限";
                mGxhyType = null;
                mSffgType = null;
                mKtkfType = null;
                mWypjTypes = null;
                mZcgsType = null;
                mixWorkNum.setText("");
                maxWorkNum.setText("");
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.updateUI1(0);
                }
                lowArea.setText("");
                highArea.setText("");
                mArchsqureRange = null;
                if (mFloorListAdapter != null) {
                    mFloorListAdapter.updateUI1(0);
                }
                mFloorRange = null;
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                mSearchParam.min_work_num = null;
                mSearchParam.max_work_num = null;


                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI(0);
                }
                mRoom = null;
                if (mDirectionListAdapter != null) {
                    mDirectionListAdapter.updateUI(0);
                }
                mDirection = null;

                if (mGxhyListAdapter != null) {
                    mGxhyListAdapter.updateStatusUI(0);
                }
                if (mSffgListAdapter != null) {
                    mSffgListAdapter.updateStatusUI(0);
                }
                if (mKtkfListAdapter != null) {
                    mKtkfListAdapter.updateStatusUI(0);
                }
                if (mZcgsListAdapter != null) {
                    mZcgsListAdapter.updateStatusUI(0);
                }
                if (mWypjListAdapter != null) {
                    mWypjListAdapter.updateUI(0);
                }

                if (mGlqbAdapter != null) {
                    mGlqbAdapter.updateUI1(0);
                }
                if (mQbbdAdapter != null) {
                    mQbbdAdapter.updateUI1(0);
                }

                if (mHouseTypeAdapter != null) {
                    mHouseTypeAdapter.updateStatusUI(0);
                }

                mSearchParam.tags_selected_list = null;
                mDateType = null;
                mStartAt = null;
                mEndAt = null;
                mCommunityType = null;
                mArchType = null;
                mZxType = null;
                mLevelType=null;
                if (mUsageListAdapter != null) {
                    mUsageListAdapter.updateUI(0);
                }
                if (mTypeListAdapter != null) {
                    mTypeListAdapter.updateUI(0);
                }
                if (mZxTypeListAdapter != null) {
                    mZxTypeListAdapter.updateUI(0);
                }

                if (mlevelListAdapter != null) {
                    mlevelListAdapter.updateUI(0);
                }
                if (mBqListAdapter!=null){
                    mBqListAdapter.updateUI(0);
                }
                mBqType=null;
                // The three date views are final locals of initFilterView captured here, so this
                // handler clears the same views the date listeners fill.
                datetype.setText(null);
                startDate.setText(null);
                endDate.setText(null);

                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();

            }
        });


        /**
         * 排序栏
         */
        View sortView = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_px3, null);
        // Sort panel: a two-column grid of sort rows whose adapter is created in initOptions.
        pxRecyclerView=sortView.findViewById(R.id.pxrecycle);
        pxRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
            pxRecyclerView.setLayoutManager(gridLayoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

        // This order must match mFilterHeader: area, price, business, more, sort. The tab
        // listeners and the dismiss handler use the indices 0 to 4 in this order.
        mPopViews.add(view);
        mPopViews.add(priceView);
        mPopViews.add(ywView);
        mPopViews.add(moreView);
        mPopViews.add(sortView);

        // mDataContentView becomes the area under the tabs, holding the list and the chips.
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);


        binding.filterMenu.initSelectPosition(2);

    }
    private TextView ywReset;
    /**
     * Source permission part of the organisation permission. The org picker reads it to decide
     * which org ids to pass.
     */
    private OrgPermission.SourcePermission sourcePermission;
    private List<String> orgIdForAgent = new ArrayList<String>();
    private String org_2;
    private String agent;
    /**
     * Org filter of the 业务 panel. GetOrgPermission sets it for agents not limited to their own
     * houses, and the 业务 reset restores it from defaultOrgIds.
     */
    private List<String> mOrgIds=new ArrayList<>();
    /**
     * Person-type alias sent as openWay; the jstype dialog writes it and the 业务 reset restores
     * open_agent_id.
     */
    private String mOpenWay="open_agent_id";
    private boolean mPublicHouse;
    private boolean mPersonHouse;
    /**
     * Labels from the 关联 and 异动 grids; 不限 means no choice.
     */
    private String mSplideType="不限";
    private String mSplideChangeType="不限";
    /**
     * True until an organisation-permission reply carrying source permission arrives. While it is
     * true, every refresh requests the permission again instead of searching.
     */
    private boolean isFirst=true;
    /**
     * Tab titles in tab order. The area reset restores the first one with setTabText.
     */
    private String[] mFilterHeader = {"区域", "价格", "业务", "更多", "排序"};
    List<BaseObject> numObjects = new ArrayList<>();

    /**
     * Every refresh restarts from page 1; until the organisation permission has loaded, it is
     * requested instead of searching.
     */
    public void refreshData() {
        // Every refresh starts over at page 1; load-more pages follow from there because search
        // advances the page after each success.
        currentPage = 1;
        // The permission request goes on to initOptions, which starts search(true) once the
        // options arrive, so the first page still loads on this path. An exception thrown while
        // starting the request is swallowed.
        if (isFirst) {
            try {
                GetOrgPermission();
            } catch (Exception e) {

            }
        } else {
            search(true);
        }
    }

    /**
     * True when the price panel has any grid range or typed bound, with the reset label set to
     * match. The dismiss handler also uses the result to colour tab 1.
     */
    private  boolean checkfwInput(){
        //统计价格是否选择了
       if(mPriceRange ==null&&mPriceUnitRange ==null&&TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
               &&TextUtils.isEmpty(highUnitPrice.getText().toString().trim())&&TextUtils.isEmpty(lowPrice.getText().toString().trim())
               &&TextUtils.isEmpty(highPrice.getText().toString().trim())){
           fwReset.setText("取消");
           return false;
       }else{
           fwReset.setText("重置");
           return true;
       }
    }

    /**
     * Copies the grid ranges first, then lets typed bounds override them. A typed bound needs its
     * partner and must not exceed it. For example, 300 and 500 give Range("300","500"), while 500
     * and 300 show a toast and return false. On a false return the grid ranges have already been
     * copied.
     */
    private boolean setfwPrarms(){
        mSearchParam.priceRange= mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if(!TextUtils.isEmpty(lowPrice.getText().toString().trim())||!TextUtils.isEmpty(highPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim())||TextUtils.isEmpty(highPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else{
                if(Integer.parseInt(lowPrice.getText().toString().trim())>Integer.parseInt(highPrice.getText().toString().trim())) {
                    AlertToast("最低价不能大于最高价");
                    return false;
                }else{
                    mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(),highPrice.getText().toString().trim());
                }
            }
        }
        // Unit-price bounds follow the same rule, with their own toast when the low bound is above
        // the high one.
        if(!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())||!TextUtils.isEmpty(highUnitPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())||TextUtils.isEmpty(highUnitPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else{
                if(Integer.parseInt(lowUnitPrice.getText().toString().trim())>Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                    AlertToast("最低单价不能大于最高单价");
                    return false;
                }else{
                    mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(),highUnitPrice.getText().toString().trim());
                }
            }
        }
        return true;
    }

    /**
     * The business id list is assigned by reference, and the business list handler edits that same
     * list in place. So taps made after a confirm change mSearchParam.businessId as well.
     */
    private void setCommunityPrarms(){
        mSearchParam.districtId= mDistrictID;;
        mSearchParam.businessId=mBussinessID;
        mSearchParam.communityId=mCommunityID;
    }

    /**
     * Returns false only when every listed 业务 field holds its default. mSaleStatus starts as [流通]
     * and mOnlyType as null, so right after init this returns true and the button reads 重置.
     */
    private boolean  checkYwInput(){
        if( ( mOrgIds==null||mOrgIds.size()==0)&&TextUtils.equals(mNumType,"房源编号")
                && !mPublicHouse&&!mPersonHouse&&TextUtils.isEmpty(mAgentId)&&"open_agent_id".equals(mOpenWay)
                &&(mSaleStatus == null ||mSaleStatus.size()==0)&& "不限".equals(mOnlyType)
                &&mKeyType == null && mSpType ==null &&mSkType==null
                &&mYzType==null&& TextUtils.isEmpty(numword.getText().toString())){
            ywReset.setText("取消");
            return false;
        }else{
            ywReset.setText("重置");
            return true;
        }
    }


    /**
     * Copies every 业务 field into the request, then applies scope. my_source and is_public are
     * cleared first, so only the current scope labels can set them. The method returns true on
     * every path.
     */
    private  boolean setYwPrarm(){
        mSearchParam.openWay=mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        mSearchParam.uuid_type=mNumType;
        // Empty or all-space search text is sent as null rather than as an empty string.
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim())?numword.getText().toString().trim():null;
        mSearchParam.only_type=mOnlyType;
        mSearchParam.is_key=mKeyType;
        mSearchParam.has_video=mSpType;
        mSearchParam.is_sk=mSkType;
        mSearchParam.verify_source=mYzType;
        mSearchParam.saleStatus=mSaleStatus;
        mSearchParam.my_source=false;
        mSearchParam.is_public=false;
        if(mScopeStrings!=null&&mScopeStrings.size()>0){
            for (String str:mScopeStrings) {
                // 不限 ends the method at once, keeping the person and org filters just copied.
                if ("不限".equals(str)) {
                    return true;
                } else {
                    if (str.equals("收藏房源")) {
                        mSearchParam.my_source = true;
                    }
                    if (str.equals("公共盘")) {
                        mSearchParam.is_public = true;
                    }
                    // 我的房源 replaces the org and agent filter with the current user and clears the
                    // org picker label. Example: scope [公共盘] sets is_public true; scope [我的房源,
                    // 收藏房源] sets agent_id to the user's id and my_source true.
                    if (str.equals("我的房源")) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mSearchParam.org_id=null;
                        jsselect.setText(null);
                    }
                }
            }
        }
        return true;
    }

    /**
     * True when a district, business or community is chosen. Tab 0's colour and the area reset
     * label follow it.
     */
    private boolean checkCommunityInput(){
        if(mDistrictID==null&&mBussinessID==null&&mCommunityID==null){
            areaReset.setText("取消");
            return false;
        }else{
            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * Returns false only when every 更多 field is at its default. That means no floor, room, area,
     * direction, date, usage, building, decoration, level, property-level, tag or office choice,
     * both 楼盘 grids at 不限, category 出售, and empty work-place fields.
     */
    private boolean checkMoreInput(){
                    if (mFloorRange == null&& TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                            &&TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                            && (mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim())
                            && TextUtils.isEmpty(highArea.getText().toString().trim())
                            && (mDirection == null || mDirection.size() == 0)
                           && TextUtils.equals(mCategory, "出售") && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) && (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0)
                                    && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mWypjTypes == null || mWypjTypes.size() == 0) && (mBqType == null || mBqType.size() == 0) && mSffgType == null && mKtkfType == null
                                    && mZcgsType == null && mGxhyType == null &&"不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) && TextUtils.isEmpty(maxWorkNum.getText().toString().trim())) {
                        moreReset.setText("取消");
                        return false;
                    } else {
                        moreReset.setText("重置");
                        return true;
                    }

    }

    /**
     * Copies the 更多 fields into the request, then validates the typed ranges and the dates.
     * Validation runs after the copying, so on a false return the request already holds the new
     * grid values.
     */
    private boolean setMorePrarms(){
            mSearchParam.floorName = mFloorRange;
        mSearchParam.room=mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction=mDirection;

        mSearchParam.is_fine = false;
        // VR comes from the chip row, not from this panel, and the video flag is sent as 0 here.
        mSearchParam.is_panorama = isTypeChipOn("有VR") ? 1 : 0;
        mSearchParam.is_video = 0;
        mSearchParam.tags_selected_list = null;
        // Tags are split three ways. 精耕房源 sets is_fine and is not sent as a tag, 视频房源 and VR房源 are
        // dropped, and every other label goes into tags_selected_list. Example: [精耕房源, X] gives
        // is_fine true and tags [X].
        if (mBqType!=null&&mBqType.size()>0) {
            for (String s : mBqType) {
                if ("精耕房源".equals(s)) {
                    mSearchParam.is_fine = true;
                }
                if(("视频房源".equals(s)||"VR房源".equals(s)||"精耕房源".equals(s))){

                }else{
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<String>();
                    }
                    mSearchParam.tags_selected_list.add(s);
                }

            }
        }

        mSearchParam.dateType=mDateType;
        mSearchParam.startAt=mStartAt;
        mSearchParam.endAt=mEndAt;

        mSearchParam.communityType=mCommunityType;
        mSearchParam.archType=mArchType;
        mSearchParam.decorationLevel=mZxType;
        mSearchParam.level=mLevelType;

        mSearchParam.category=mCategory;
        mSearchParam.is_spider=mSplideType;
        mSearchParam.is_spider_change=mSplideChangeType;
        mSearchParam.property_level=mWypjTypes;
        mSearchParam.is_divide=mSffgType;
        mSearchParam.share_office=mGxhyType;
        mSearchParam.air_open_type=mKtkfType;
        mSearchParam.register_company=mZcgsType;
        // Work-place counts need both bounds or neither. With neither, both request fields become
        // null; with both, the low one must not exceed the high one.
        if(!TextUtils.isEmpty(mixWorkNum.getText().toString().trim())||!TextUtils.isEmpty(maxWorkNum.getText().toString().trim())){
            if(TextUtils.isEmpty(mixWorkNum.getText().toString().trim())||TextUtils.isEmpty(maxWorkNum.getText().toString().trim())){
                AlertToast("请输入完整的工位数区间");
                return false;
            }else{

                    if(Integer.parseInt(mixWorkNum.getText().toString().trim())>Integer.parseInt(maxWorkNum.getText().toString().trim())){
                        AlertToast("最小工位数不能大于最大工位数");
                        return false;
                    }else{
                        mSearchParam.min_work_num=mixWorkNum.getText().toString().trim();
                        mSearchParam.max_work_num=maxWorkNum.getText().toString().trim();
                    }
            }
        }else{
            mSearchParam.min_work_num=null;
            mSearchParam.max_work_num=null;
        }
        // Typed area bounds override the grid area under the same both-or-neither and order rules.
        if(!TextUtils.isEmpty(lowArea.getText().toString().trim())||!TextUtils.isEmpty(highArea.getText().toString().trim())){
            if(TextUtils.isEmpty(lowArea.getText().toString().trim())||TextUtils.isEmpty(highArea.getText().toString().trim())){
                AlertToast("请输入完整的面积区间");
                return false;
            }else{
                if(Integer.parseInt(lowArea.getText().toString().trim())>Integer.parseInt(highArea.getText().toString().trim())){
                    AlertToast("最小面积不能大于最大面积");
                    return false;
                }else{
                    mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
                }
            }
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        // Typed floors override the grid floor. The test is max < min, so equal bounds pass.
        if(!TextUtils.isEmpty(minFloor)||!TextUtils.isEmpty(maxFloor)){
            if(TextUtils.isEmpty(minFloor)||TextUtils.isEmpty(maxFloor)){

                AlertToast("请输入完整的楼层区间");
                return false;
            }else{
                if(Integer.parseInt(maxFloor)<Integer.parseInt(minFloor)){
                    AlertToast("最低楼层不能大于最高楼层");
                    return false;
                }else{
                    mSearchParam.floorName= new Range(minFloor,maxFloor);
                }
            }
        }
        // Dates need both ends or neither. Both are zero-padded yyyy-MM-dd strings, so a plain
        // string comparison orders them by day: a start after the end is rejected, and equal days
        // pass.
        if((mSearchParam.startAt!=null&&mSearchParam.endAt==null)
                ||(mSearchParam.startAt==null&&mSearchParam.endAt!=null)){
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        if(mSearchParam.startAt!=null&&mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt)>0){
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * Finds the first chip with the given name and reports whether it is on. A name not in the row
     * gives false.
     */
    private boolean isTypeChipOn(String name) {
        for (BaseObject object : sTypeAdapter.getData()) {
            if (name.equals(object.name)) {
                return object.id == 1;
            }
        }
        return false;
    }

    /**
     * The sort tab counts as active once a sort row has set a sort key or direction.
     */
    private boolean checkPxInput(){
        if(TextUtils.isEmpty(mSearchParam.order)&&TextUtils.isEmpty(mSearchParam.direction_x)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Loads the agent's organisation permission and decides the default org or agent filter. Both
     * reply branches end in initUser and initOptions, so the option lists and the first search
     * follow either way. Only a reply carrying source permission clears isFirst.
     */
    private void GetOrgPermission() {

        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                if (httpResponse.response.code() == 200 && httpResponse.result != null && httpResponse.result.orgPermission != null && httpResponse.result.orgPermission.source_permission != null) {
                    isFirst=false;
                    sourcePermission = httpResponse.result.orgPermission.source_permission;
                    orgPermission = httpResponse.result.orgPermission;
                    if (orgPermission != null) {
                        jsselect.setText(orgPermission.current_org_name);
                    }
                    // The org ids, org name and agent flag come from view_org; org_2 keeps the org
                    // name, and agent keeps the user's name when the flag is set.
                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;
                        String showName = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {
                            showName += userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }
                    // An agent limited to their own houses is filtered by their user id; any other
                    // agent is filtered by their org id. Whichever is set is also kept as the
                    // default the 业务 reset restores.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId=mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> orgIds = new ArrayList<>();
                        orgIds.add(orgPermission.org_id);
                        mSearchParam.org_id = orgIds;
                        mOrgIds=mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    initUser();
                    initOptions();
                }else{
                    // Without source permission isFirst stays true, so the next refresh asks for
                    // the permission again.
                    initUser();
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // The message depends on whether the exception text contains 网络. The refresh
                    // header is closed here because no search will follow this failure.
                    if (e == null || TextUtils.isEmpty(e.toString()) || !e.toString().contains("网络")) {
                        AlertToast(R.string.network_error);
                    } else {
                        AlertToast(R.string.network_msg);
                    }
                } catch (Exception e1) {

                }
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.refreshComplete();

            }
        });
    }

    /**
     * Callers with from 10 limit the list to the current user and show "name/org name" on the org
     * picker. The id goes straight into the request.
     */
    private void initUser(){
        if(getArguments() !=null && getArguments().getInt("from",0) == 10){
            mSearchParam.agent_id = ""+userInfo.getId();
            jsselect.setText( userInfo.getName()+"/"+userInfo.org.name);
        }
    }

    /**
     * Hit test in screen coordinates: the left and top edges count as inside, while the right and
     * bottom edges do not. Example: a view at left 100 with width 50 is hit for x from 100 to 149.
     */
    private boolean isViewHit(View view, int x, int y) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int top = viewLocation[1];
        LogUtil.i("wangbo", "viewX:" + left + " viewY:" + top+" x:"+x+" width="+view.getMeasuredWidth());
        if (x >= left && x < left + view.getMeasuredWidth() && y >= top
                && y < top + view.getMeasuredHeight()) {
            return true;
        }
        return false;
    }
    private List<View> mPopViews = new ArrayList<>(4);
    AreaFilterBusinessAdapter1 mBusinessAdapter;

    private List<District> mDistricts;

    private NoScrollGridView wypjgrid;

    List<BaseObject> typeObjects=new ArrayList<>();

    /**
     * Wires the listeners on views built in initFilterView and on the drop-down tabs. Most grid
     * listeners follow one scheme: mark the tapped position, read the selection back into a field,
     * and relabel the panel's reset button. Nothing reaches the request until a confirm, except
     * through the chips and sort rows.
     */
    @Override
    protected void registerEvents() {
        // The chosen object's alias becomes the filter value; the leading 不限 entry has a null
        // alias.
        zcgsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mZcgsListAdapter.updateStatusUI(i);
                mZcgsType = mZcgsListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        gxhygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mGxhyListAdapter.updateUI(i);
                mGxhyType = mGxhyListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        sffggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSffgListAdapter.updateUI(i);
                mSffgType = mSffgListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        ktkfgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mKtkfListAdapter.updateUI(i);
                mKtkfType = mKtkfListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        wypjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mWypjListAdapter.updateUI(i);

                // A selection containing 不限, or an empty or null one, clears the property-level
                // filter.
                List<String> strings = mWypjListAdapter.getSlect();
                if (strings != null && strings.size() > 0) {
                    if (strings.contains("不限")) {
                        mWypjTypes = null;
                    } else {
                        mWypjTypes = strings;
                    }
                } else {
                    mWypjTypes = null;
                }

                checkMoreInput();

            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Opens the person-type picker; the select listener writes the chosen alias into mOpenWay.
        jstype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(typeObjects, jstype);

            }
        });

        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);

            }
        });



        // 下拉菜单内容区的高度设为页面高度的 3/4。
        if (getView() != null) {
            // Sizes each filter panel once the fragment view has been laid out, then removes
            // itself so it runs only once. It is registered only if the fragment view already
            // exists. Multiplying before dividing keeps integer precision: a view 1001 px high
            // gives panels of 750 px.
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (View v : mPopViews) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        params.height = getView().getHeight() * 3 / 4;
                        v.setLayoutParams(params);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Opens the org picker with the person type and the org ids to start from. These are the
        // current org filter when one is set, otherwise the agent's own org when limited to their
        // houses, otherwise the default org ids. Request code 66.
        jsselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                intent.putExtra("way", mOpenWay);
                if(mOrgIds!=null && mOrgIds.size()>0){
                    intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                }else {
                    if(sourcePermission!=null){
                        if(sourcePermission.list!=null){
                            if(sourcePermission.list.view_org!=null){
                                if(sourcePermission.list.view_org.if_agent){
                                    List<String> list=new ArrayList<>();
                                    list.add(orgPermission.org_id);
                                    ArrayList<String> orgids = (ArrayList<String>) list;
                                    intent.putStringArrayListExtra("orgid",orgids);
                                }else {
                                    intent.putStringArrayListExtra("orgid",(ArrayList<String>)defaultOrgIds);

                                }
                            }
                        }
                    }
                }


                startActivityForResult(intent, 66);
            }
        });

        // Opens the community search with the current community, building, unit and door values
        // plus door1 and csid; request code 6.
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name",mSearchParam.communityName);
                intent.putExtra("rid",mSearchParam.ridgepole);
                intent.putExtra("reppleid",mSearchParam.ridgepole_id);
                intent.putExtra("unit",mSearchParam.unity);
                intent.putExtra("door",mSearchParam.doorName);
                intent.putExtra("door1",door1);
                intent.putExtra("csid",csid);
                startActivityForResult(intent,6);
            }
        });

        // The chosen label is shown on the anchor, then the anchor id decides which field takes
        // the result. The date type and the person type keep the alias; the number type keeps the
        // label.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View anchor, int index) {
                if (anchor instanceof TextView) {
                    ((TextView) anchor).setText(result.get(0).name);

                }
                switch (anchor.getId()) {
                    case R.id.txt_date_type:
                        mDateType = result.get(0).alias;
                        checkMoreInput();
                        break;
                    case R.id.txt_num_type:
                        mNumType = result.get(0).alias;
                        checkCommunityInput();
                        break;
                    case R.id.jstype:
                        mOpenWay=result.get(0).alias;
                        break;
                    case R.id.numtype:
                        mNumType=result.get(0).name;
                        // Only the hint changes with the number type; the search text itself is
                        // kept.
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        break;
                }
            }
        });
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCommunityList.setVisibility(View.INVISIBLE);
                // The header row clears district, business and community together and hides the
                // business list. Any other row stores that district's id, marks it, and loads its
                // businesses; the business list appears once that reply arrives.
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                    // -1 removes the mark from every district row.
                    mDistrictAdapter.updateUI(-1);
                } else {
                    mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setTextColor(getResources().getColor(R.color.textc));
                    ((TextView) mDistrictList.getAdapter().getView(0, null, mDistrictList)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                    mDistrictAdapter.updateUI(position - 1);
                    District district = mDistrictAdapter.getItem(position - 1);
                        getBusinessList(district.getId());

                }
                checkCommunityInput();
            }
        });

        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header clears the business filter; any other row toggles its id in
                // mBussinessID. Example: tapping business 7 twice first adds "7" and then removes
                // it.
                if (position == 0) {
                    mBussinessID = null;
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    mBusinessAdapter.updateUI(-1);
                } else {
                    if (mBussinessID == null) {
                        mBussinessID = new ArrayList<>();
                    }
                    String busid = mBusinessAdapter.getItem(position - 1).getId() + "";
                    if (mBussinessID.contains(busid)) {
                        mBussinessID.remove(busid);
                    } else {
                        mBussinessID.add(busid);
                    }

                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                    mBusinessAdapter.updateUI(position - 1);

                    mBusinessAdapter.getSelectedCommunity();

                }
                checkCommunityInput();
            }
        });

        mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A status shown as 未开盘 is handled as 暂缓.
                String stat = mStatusListAdapter1.getItem(i);
                if ("未开盘".equals(stat)) {
                    stat = "暂缓";
                }
                LogUtil.i("wangbo", "stat=" + stat);
                // 暂缓 cannot be combined with other statuses. Choosing it while others are held
                // clears the grid first, and choosing any other status while 暂缓 is held does the
                // same. Example: holding [流通], a tap on 暂缓 clears the grid before 暂缓 is marked.
                if (stat.equals("暂缓")) {

                    if (mSaleStatus != null) {
                        if (mSaleStatus.size() > 0) {
                            if (!mSaleStatus.contains("暂缓")) {
                                mStatusListAdapter1.clearSelect();
                            }

                        }
                    }
                }
                if (!stat.equals("暂缓")) {

                    if (mSaleStatus != null) {
                        if (mSaleStatus.contains("暂缓")) {
                            mStatusListAdapter1.clearSelect();
                        }
                    }
                }

                mStatusListAdapter1.updateUI(i);
                List<String> options = mStatusListAdapter1.getSelectedOptions();

                mSaleStatus = options;
                // The selection is copied before 未开盘 is replaced by 暂缓, so the list the adapter
                // returned is not edited. A selection containing 不限 means no status filter.
                if (mSaleStatus.size() > 0) {
                    if (mSaleStatus.contains("未开盘")) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(mSaleStatus);
                        strings.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                        mSaleStatus = strings;
                    }
                    if (mSaleStatus.contains("不限")) {
                        mSaleStatus = null;
                    }
                }
                checkYwInput();
            }
        });


        mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 我的房源 and 公共盘 exclude each other, so choosing one drops the other from
                // mScopeStrings. 不限 and the other labels also exclude each other in both
                // directions. The grid's selection after the tap becomes the new mScopeStrings.
                String name = mScopeListAdapter.getItem(i);
                if (name.equals("我的房源")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源")) {
                                if (mScopeStrings.contains("公共盘")) {
                                    mScopeStrings.remove("公共盘");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
                if (name.equals("公共盘")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘")) {
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
                if (name.equals("不限")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("不限")) {
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }
                }
                if (!name.equals("不限")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                }

                mScopeListAdapter.updateUI(i);
                List<String> stringList1 = mScopeListAdapter.getSelectedOptions();
                mScopeStrings = stringList1;

                checkYwInput();
            }
        });
        mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice; the option label itself is stored.
                mOnlyListAdapter.updateUI(i);
                mOnlyType=mOnlyListAdapter.getSelectedOption();
                checkYwInput();
            }
        });
        mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mKeyAdapter.updateStatusUI(i);

                mKeyType=mKeyAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        // The alias "1" or "2" is parsed into an Integer, and 不限 has no alias, so it clears the
        // filter. A parse failure is ignored and keeps the previous value.
        mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSpAdapter.updateStatusUI(i);
                if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)){
                    try {
                        mSpType=Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                    }catch (Exception e){

                    }
                }else {
                    mSpType=null;
                }


                checkYwInput();
            }
        });
        mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSkAdapter.updateStatusUI(i);

                mSkType=mSkAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mYzAdapter.updateUI(i);
                mYzType=mYzAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        // Changes the category that search sends; the row adapter keeps the category it was built
        // with.
        mHouseTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mHouseTypeAdapter.updateStatusUI(i);
                mCategory = mHouseTypeAdapter.getSelectedObject().alias;

                checkMoreInput();
            }
        });

        // The multi-choice grids from here on share one rule: a selection containing 不限, or an
        // empty or null one, becomes null, which the request reads as no filter.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mUsageListAdapter.updateUI(i);
                List<String> stringList = mUsageListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = stringList;
                        }
                    } else {
                        mCommunityType = null;
                    }
                }else {
                    mCommunityType = null;
                }

                checkMoreInput();
            }
        });

        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTypeListAdapter.updateUI(i);
                List<String> stringList = mTypeListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = stringList;
                        }
                    } else {
                        mArchType = null;
                    }
                }else {
                    mArchType = null;
                }

                checkMoreInput();
            }
        });

        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mZxTypeListAdapter.updateUI(i);
                List<String> stringList = mZxTypeListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = stringList;
                        }
                    } else {
                        mZxType = null;
                    }
                }else {
                    mZxType = null;
                }

                checkMoreInput();
            }
        });

        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mBqListAdapter.updateUI(i);
                List<String> stringList = mBqListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = stringList;
                        }
                    } else {
                        mBqType = null;
                    }
                }else {
                    mBqType = null;
                }

                checkMoreInput();
            }
        });

        mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mlevelListAdapter.updateUI(i);
                List<String> stringList = mlevelListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = stringList;
                        }
                    } else {
                        mLevelType = null;
                    }
                }else {
                    mLevelType = null;
                }


                checkMoreInput();
            }
        });
        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mDirectionListAdapter.updateUI(i);

                List<String> direction = mDirectionListAdapter.getSelectedOptions();
                if (direction != null) {
                    if (direction.size() > 0) {
                        if (direction.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = direction;
                        }
                    } else {
                        mDirection = null;
                    }
                }else {
                    mDirection = null;
                }

                checkMoreInput();
            }
        });
        // A floor option with upper bound 0 is open-ended. A lower bound of 0 as well gives no
        // filter; any other lower bound gets 999999999 as its top. Example: f 20, t 0 gives 20 to
        // 999999999.
        mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                mFloorListAdapter.updateUI1(i);
                Range areaRange = mFloorListAdapter.getSelectedRange();
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mFloorRange = null;
                    } else {
                        mFloorRange = new Range(areaRange.f, "999999999");
                    }
                } else {
                    mFloorRange = areaRange;
                }
                // Clearing the typed floors fires their watchers with empty text. Those watchers
                // reset the grid only for non-empty text, so the grid choice survives.
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);

                checkMoreInput();
            }
        });

        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mPriceGridAdapter.updateUI1(position);
                Range areaRange = mPriceGridAdapter.getSelectedRange();
                // Here an upper bound of 0 always yields an open range, even with a lower bound of
                // 0: f 0, t 0 gives 0 to 999999999.
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    mPriceRange = new Range(areaRange.f, "999999999");
                } else {
                    mPriceRange = areaRange;
                }
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceUnitGridAdapter.updateUI1(position);
                Range areaRange = mPriceUnitGridAdapter.getSelectedRange();

                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mPriceUnitRange = null;
                    } else {
                        mPriceUnitRange = new Range(areaRange.f, "999999999");
                    }

                } else {
                    mPriceUnitRange = areaRange;
                }
                // Clearing the typed unit prices fires their watchers with empty text, and those
                // reset the grid only for non-empty text.
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                checkfwInput();
            }
        });
        lowUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a bound drops the grid choice so the typed values alone count. Deleting
                // the text afterwards does not bring the grid choice back.
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.reSet();
                    }
                    mPriceUnitRange = null;
                }
                checkfwInput();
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
                }
                checkfwInput();
            }
        });



        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each chosen room option is cut to its first character, so an option such as "3室"
                // is sent as "3".
                mRoomGridAdapter.updateUI(position);
                List<String> stringList = mRoomGridAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String item : stringList) {
                                mRoom.add(item.substring(0, 1));
                            }

                        }
                    } else {
                        mRoom = null;
                    }
                }else {
                    mRoom = null;
                }
                checkMoreInput();
            }
        });
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mAreaGridAdapter.updateUI1(position);
                Range areaRange = mAreaGridAdapter.getSelectedRange();

                // Same open-ended rule as the floor grid: 0 to 0 means no filter, and any other
                // lower bound with upper bound 0 gets 999999999 as its top.
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mArchsqureRange = null;
                    } else {
                        mArchsqureRange = new Range(areaRange.f, "999999999");
                    }
                } else {
                    mArchsqureRange = areaRange;
                }

                lowArea.setText("");
                highArea.setText("");
                checkMoreInput();
            }
        });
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
                }
                checkMoreInput();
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
                }
                checkMoreInput();
            }
        });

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
                }
                checkfwInput();
            }
        });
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
                }
                checkfwInput();
            }
        });
        // The work-place fields only relabel the reset button here; setMorePrarms validates them.
        mixWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkMoreInput();

            }
        });
        maxWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMoreInput();
            }
        });


        mMinFloorEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a floor drops the grid choice, and empty text leaves it alone.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI(-1);
                    }

                    mFloorRange = null;
                }

                checkMoreInput();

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
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI(-1);
                    }

                    mFloorRange = null;
                }
                checkMoreInput();

            }

        });

        // Loads districts when tab 0 is tapped and the list is still empty. The request is skipped
        // when getCurrentTabPosition() already reports 0.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.filterMenu.getCurrentTabPosition() != 0){
                    if(mDistricts==null||mDistricts.size()==0){
                        getDistrictList();
                    }
                }
            }
        },0);
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 1 fills the price grids. Without options it first fetches them for the
                // stored city. With options it builds only the adapters still missing, so choices
                // already made are kept.
                if (binding.filterMenu.getCurrentTabPosition() == 1) {
                } else {
                    LogUtil.i("wangbo", "mm=" + mCommonOptions);
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    mCommonOptions = response.result;

                                    if (mCommonOptions != null) {
                                        if (mCommonOptions.options != null) {
                                            mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                                            mPriceGridView.setAdapter(mPriceGridAdapter);
                                            mPriceGridAdapter.updateUI1(0);
                                            mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                                            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                                            mPriceUnitGridAdapter.updateUI1(0);

                                        }
                                    }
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
                    } else {
                        if (mPriceGridAdapter == null) {
                            mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                            mPriceGridView.setAdapter(mPriceGridAdapter);
                            mPriceGridAdapter.updateUI1(0);
                        }
                        if (mPriceUnitGridAdapter == null) {
                            mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                            mPriceUnitGridAdapter.updateUI1(0);
                        }
                    }
                }
            }
        }, 1);

        // Tab 2 fills the status and only-type grids, fetching options without a city id when none
        // are loaded. initOptions does not build the only-type adapter, so it first appears here.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterMenu.getCurrentTabPosition() == 2) {
                } else {
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    mCommonOptions = response.result;
                                    mStatusListAdapter1 = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.saleStatus);
                                    mStatusGrid1.setAdapter(mStatusListAdapter1);
                                    int index = mCommonOptions.options.saleStatus.indexOf("流通");
                                    mStatusListAdapter1.updateUI(index);
                                    initStatus();


                                    // The request gets 不限 for only_type together with the new
                                    // grid; mOnlyType itself stays unset until a tap or a reset.
                                    mSearchParam.only_type = "不限";
                                    mOnlyListAdapter=new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                                    mOnlyGrid.setAdapter(mOnlyListAdapter);
                                    mOnlyListAdapter.updateUI(0);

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
                    } else {

                        if (mStatusListAdapter1 == null) {
                            mStatusListAdapter1 = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.saleStatus);
                            mStatusGrid1.setAdapter(mStatusListAdapter1);
                            int index = mCommonOptions.options.saleStatus.indexOf("流通");
                            mStatusListAdapter1.updateUI(index);
                            initStatus();
                        }
                        if (mOnlyListAdapter == null) {
                            mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                            mOnlyGrid.setAdapter(mOnlyListAdapter);
                            mOnlyListAdapter.updateUI(0);
                            mSearchParam.only_type = "不限";
                        }
                    }

                }
            }
        }, 2);

        // Tab 3 fills the 更多 grids. The fetch branch builds every one of them and sets their
        // default marks; the other branch builds only the adapters still missing.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterMenu.getCurrentTabPosition() == 3) {
                } else {
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    mCommonOptions = response.result;

                                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                    mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                                    mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                    mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                    // The video and VR tags are removed from the option list
                                    // object itself, after it has already been stored in
                                    // preferences.
                                    if(mCommonOptions.options.all_tags!=null){
                                        if(mCommonOptions.options.all_tags.contains("视频房源")){
                                            mCommonOptions.options.all_tags.remove("视频房源");
                                        }
                                        if(mCommonOptions.options.all_tags.contains("VR房源")){
                                            mCommonOptions.options.all_tags.remove("VR房源");
                                        }
                                    }
                                    mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                    mRoomGridAdapter.updateUI(0);

                                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                    mAreaGridView.setAdapter(mAreaGridAdapter);
                                    mAreaGridAdapter.updateUI1(0);

                                    mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                    mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");
                                    mDirectionGrid.setAdapter(mDirectionListAdapter);
                                    mDirectionListAdapter.updateUI(0);
                                    mFloorGrid.setAdapter(mFloorListAdapter);
                                    mFloorListAdapter.updateUI1(0);

                                    // Property levels get a 不限 entry whose alias is 不限, while the
                                    // grids below use a null alias for 不限. The property-level
                                    // listener clears its filter whenever the selection contains
                                    // 不限.
                                    if(mCommonOptions.options.property_level!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限","不限"));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.property_level) {
                                        objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), objects);
                                        wypjgrid.setAdapter(mWypjListAdapter);
                                        mWypjListAdapter.updateUI(0);

                                    }


                                    if(mCommonOptions.options.is_divide!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.is_divide) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        sffggrid.setAdapter(mSffgListAdapter);
                                        mSffgListAdapter.updateStatusUI(0);

                                    }

                                    if(mCommonOptions.options.share_office!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.share_office) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        gxhygrid.setAdapter(mGxhyListAdapter);
                                        mGxhyListAdapter.updateStatusUI(0);
                                    }
                                    if(mCommonOptions.options.air_open_type!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.air_open_type) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        ktkfgrid.setAdapter(mKtkfListAdapter);
                                        mKtkfListAdapter.updateStatusUI(0);

                                    }
                                    if(mCommonOptions.options.register_company!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));

                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        zcgsgrid.setAdapter(mZcgsListAdapter);
                                        mZcgsListAdapter.updateStatusUI(0);

                                    }

                                    mUsageGrid.setAdapter(mUsageListAdapter);
                                    mUsageListAdapter.updateUI(0);

                                    mTypeGrid.setAdapter(mTypeListAdapter);
                                    mTypeListAdapter.updateUI(0);
                                    mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                    mZxTypeListAdapter.updateUI(0);

                                    mlevelGrid.setAdapter(mlevelListAdapter);
                                    mBqGrid.setAdapter(mBqListAdapter);
                                    mBqListAdapter.updateUI(0);
                                    // initlevel runs after the level adapter is set, so an "a" to
                                    // "d" preset from the arguments is applied again to the new
                                    // grid.
                                    initlevel();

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
                    } else {
                        if (mRoomGridAdapter == null) {
                            mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                            mRoomGridAdapter.updateUI(0);
                        }

                        if (mAreaGridAdapter == null) {
                            mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                            mAreaGridView.setAdapter(mAreaGridAdapter);
                            mAreaGridAdapter.updateUI1(0);
                        }

                        if (mDirectionListAdapter == null) {
                            mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                            mDirectionGrid.setAdapter(mDirectionListAdapter);
                            mDirectionListAdapter.updateUI(0);
                        }


                        if (mFloorListAdapter == null) {
                            mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");
                            mFloorGrid.setAdapter(mFloorListAdapter);
                            mFloorListAdapter.updateUI1(0);
                        }
                        if (mlevelListAdapter == null) {
                            mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                            mlevelGrid.setAdapter(mlevelListAdapter);
                            initlevel();
                        }

                        // Usage types come from communityType here, while the fetch branch above
                        // uses ac_community_type.
                        if (mUsageListAdapter == null) {
                            mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.communityType);
                            mUsageGrid.setAdapter(mUsageListAdapter);
                            mUsageListAdapter.updateUI(0);
                        }

                        if (mTypeListAdapter == null) {
                            mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                            mTypeGrid.setAdapter(mTypeListAdapter);
                            mTypeListAdapter.updateUI(0);
                        }

                        if (mZxTypeListAdapter == null) {
                            mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                            mZxTypeListAdapter.updateUI(0);
                        }
                        if (mBqListAdapter == null) {
                            if(mCommonOptions.options.all_tags!=null){
                                if(mCommonOptions.options.all_tags.contains("视频房源")){
                                    mCommonOptions.options.all_tags.remove("视频房源");
                                }
                                if(mCommonOptions.options.all_tags.contains("VR房源")){
                                    mCommonOptions.options.all_tags.remove("VR房源");
                                }
                            }
                            mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                            mBqGrid.setAdapter(mBqListAdapter);
                            mBqListAdapter.updateUI(0);
                        }

                        if (mWypjListAdapter == null) {
                            if(mCommonOptions.options.property_level!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限","不限"));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.property_level) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), objects);
                                wypjgrid.setAdapter(mWypjListAdapter);
                                mWypjListAdapter.updateUI(0);
                            }

                        }
                        if (mSffgListAdapter == null) {

                            if(mCommonOptions.options.is_divide!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.is_divide) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                sffggrid.setAdapter(mSffgListAdapter);
                                mSffgListAdapter.updateStatusUI(0);
                            }


                        }
                        if (mGxhyListAdapter == null) {

                            if(mCommonOptions.options.share_office!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.share_office) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                gxhygrid.setAdapter(mGxhyListAdapter);
                                mGxhyListAdapter.updateStatusUI(0);
                            }

                        }
                        if (mKtkfListAdapter == null) {

                            if(mCommonOptions.options.air_open_type!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.air_open_type) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                ktkfgrid.setAdapter(mKtkfListAdapter);
                                mKtkfListAdapter.updateStatusUI(0);
                            }


                        }
                        if (mZcgsListAdapter == null) {

                            if(mCommonOptions.options.register_company!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));

                                for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                zcgsgrid.setAdapter(mZcgsListAdapter);
                                mZcgsListAdapter.updateStatusUI(0);
                            }

                        }

                    }

                }
            }
        }, 3);


        binding.filterMenu.setOnDismissListener(new DropDownMenuHouse.onDismissListener() {
            @Override
            public void onDismiss() {

                // Each time the menu closes, every tab is coloured by whether its panel holds a
                // choice. The check calls also reset the reset-button labels as a side effect.
                binding.filterMenu.setTabTextColor(0, checkCommunityInput());
                binding.filterMenu.setTabTextColor(1, checkfwInput());
                binding.filterMenu.setTabTextColor(2, checkYwInput());
                binding.filterMenu.setTabTextColor(3, checkMoreInput());
                binding.filterMenu.setTabTextColor(4, checkPxInput());

            }
        });


    }
    /**
     * Category of the latest search, stored by search.
     */
    private String adapterCategory; //最近一次搜索所用的类别

    /**
     * Last page reply accepted by search.
     */
    private GetHouseListResult getHouseListResult;
    //楼盘列表适配器
    AreaFilterCommunityAdapter mCommunityAdapter;
    //当前页号
    private int currentPage = 1;
    /**
     * For callers with from 10, the status argument selects one sale status. Example: "yishou"
     * marks 我售 and leaves [我售] in both mSaleStatus and the request. The list is cleared in place
     * and then shared with mSearchParam.saleStatus.
     */
    private void initStatus() {
        if (getArguments() != null) {


            if (getArguments().getInt("from", 0) == 10) {
                if ("zanhuan".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("暂缓");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("暂缓");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("yishou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("我售");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("我售");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("tashou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("他售");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("他售");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wuxiao".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("无效");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("无效");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wozu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("我租");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("我租");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }else if ("tazu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("他租");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("他租");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }
            }

        }
    }

    /**
     *  type 决定选择器显示的列
     */
    private void showTimePicker(final View v, Type type) {
        // Dates can be picked from 70 years back to 10 years ahead of now. The callback formats
        // the day as yyyy-MM-dd and stores it as the start or the end, by the anchor's id. Any
        // other anchor gets empty text.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);//系统时间前推70年
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);//系统时间后推10年

        TimePickerDialog pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        int id = v.getId();
                        if (id == R.id.txt_date_start) {
                            mStartAt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        } else if (id == R.id.txt_date_end) {
                            mEndAt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        } else {
                            text = "";
                        }
                        ((TextView)v).setText(text);
                        checkMoreInput();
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
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();

        // Needs the fragment to be attached, since the dialog is shown through the activity's
        // fragment manager.
        pickerDialog.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }
    /**
     * Requests one page of houses with the current request and category. isShowToast adds a count
     * request. On a good reply, page 1 replaces the rows and later pages append.
     */
    private void search(final boolean isShowToast) {
        //赋值更新 adapter 里面的 category
        mSearchParam.category = mCategory;
        // Kept so the category of the latest search can be read later, separately from mCategory.
        adapterCategory = mCategory;
        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> httpResponse) {
                // The refresh header closes on every reply, before the reply is checked.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.refreshComplete();

                // checkCode is the project's own reply check; nothing below runs when it returns
                // false.
                if (OkHttpUtil.checkCode(httpResponse.result, getContext())) {
                    if (httpResponse.response.code() == 200) {
                        getHouseListResult = httpResponse.result;
                        // Code 1001 leaves the rows untouched and does not advance the page.
                        if (getHouseListResult.code == 1001) {
                        } else {
                            if (isShowToast) {
                                searchCounter();
                            }
                            if (currentPage == 1) {
                                mListAdapter.setList(getHouseListResult.getHouseinfo());
                            } else {
                                mListAdapter.addData(getHouseListResult.getHouseinfo());
                            }
                            // The empty view is set only when the adapter holds no rows after this
                            // page.
                            if (mListAdapter.getData() == null || mListAdapter.getData().size() == 0) {
                                mListAdapter.setEmptyView(getEmptyDataView(mHouseListView));
                            }
                            //没有更多了或不够分页大小的就声明本次分页更多已经加载完成了
                            if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                                // A page with fewer rows than page_size marks the end of the list.
                                // With page_size 20, a page of 12 stops load-more, while a page of
                                // 20 allows another.
                                mListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {//还有更多下一页
                                mListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // Advanced only after a good page, so a failed load-more asks for the
                            // same page again.
                            currentPage++;
                            // Every row loaded so far, across all pages, is stored as JSON under
                            // sale_house_cache, so the stored text grows with each page.
                            GetHouseListResult copy = new GetHouseListResult();
                            copy.setHouseinfo(mListAdapter
                                    .getData());
                            PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(copy), SaleSxFragment.this.getContext());
                        }
                    } else
                        AlertToast(R.string.network_error);
                }


            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // Only touches the refresh control and load-more state while the fragment is still
                // attached. A failure adds no toast and does not change the page counter.
                if (getActivity() != null && isAdded()) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.refreshComplete();
                    mListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    //搜索并计算总数
    private void searchCounter() {
        // Requests the total for the same parameters and shows it in a toast. It is called before
        // search advances the page, so it sends the page just loaded. Failures are silent.
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {

                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> httpResponse) throws IOException {
                        if (httpResponse.response.code() == 200) {
                            if (httpResponse.result != null) {
                                AlertHouseNumToast("已为您找到" + httpResponse.result.total + "套房源");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                    }
                });
    }
    /**
     * Loads the district list for the stored city, with 159 as the fallback. The first reply
     * creates the adapter, and later replies replace its data.
     */
    private void getDistrictList() {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        String customid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        // 获取区域列表
        mCommonRequest.getDistrictList(customid, accessToken, DistrictList.class,
                new OkHttpCallback<DistrictList>() {
                    @Override
                    public void onResponse(HttpResponse<DistrictList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mDistricts = httpResponse.result.getDistrictList();
                            if (mDistrictAdapter == null) {
                                mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(),
                                        httpResponse.result.getDistrictList());
                                mDistrictList.setAdapter(mDistrictAdapter);
                            } else {
                                mDistrictAdapter.setDataSource(httpResponse.result
                                        .getDistrictList());
                            }
                        } else {
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        AlertToast(R.string.network_error);
                    }
                });
    }
    /**
     * Loads the businesses for the given district id. The list becomes visible only on an HTTP 200
     * reply; any other outcome shows a long toast.
     */
    private void getBusinessList(int cityId) {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        // 获取板块列表
        mCommonRequest.getBusinessList(Integer.toString(cityId), accessToken,
                BusinessList.class, new OkHttpCallback<BusinessList>() {
                    @Override
                    public void onResponse(HttpResponse<BusinessList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mBusinessList.setVisibility(View.VISIBLE);
                            if (mBusinessAdapter == null) {
                                mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(),
                                        httpResponse.result.getBusinesslist());
                                mBusinessList.setAdapter(mBusinessAdapter);
                            } else {
                                mBusinessAdapter.setDataSource(httpResponse.result.getBusinesslist());
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.network_error,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }
    /**
     * Loads communities by id into the community list and shows the list on success. The first
     * reply creates the adapter; later replies replace its data.
     */
    private void getCommunityList(int cityId) {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        // 获取楼盘列表
        mCommonRequest.getCommunityList(Integer.toString(cityId), accessToken,
                CommunityList.class, new OkHttpCallback<CommunityList>() {
                    @Override
                    public void onResponse(HttpResponse<CommunityList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mCommunityList.setVisibility(View.VISIBLE);
                            if (mCommunityAdapter == null) {
                                mCommunityAdapter = new AreaFilterCommunityAdapter(getContext(),
                                        httpResponse.result.getCommunitylist());
                                mCommunityList.setAdapter(mCommunityAdapter);
                            } else {
                                mCommunityAdapter.setDataSource(httpResponse.result.getCommunitylist());
                            }
                        } else {
                            AlertToastLong(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToastLong(R.string.network_error);
                    }
                });
    }

    private PopupWindow popWindowShare;

    /**
     * Dismisses and drops the share popup, so the next shareOperation builds a fresh one.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Builds the bottom share popup for one row. Any earlier popup is closed first, so at most one
     * is open. Each action reads the row by the position captured here.
     */
    private void shareOperation(final int position) {
        dissmissShareWindow();

        View content = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView mJrkfdTV = (TextView) content.findViewById(R.id.jrkfd);
        TextView mWxTV = (TextView) content.findViewById(R.id.wx);
        TextView mPyqTV = (TextView) content.findViewById(R.id.pyq);
        TextView mHbfxTV = (TextView) content.findViewById(R.id.hbfx);
        LinearLayout line = (LinearLayout) content.findViewById(R.id.line);
        //抖音
        line.setVisibility(View.VISIBLE);
        TextView mDouyin = (TextView) content.findViewById(R.id.douyin);
        TextView mFzwa = (TextView) content.findViewById(R.id.fzwa);
        //ai
        TextView ai = (TextView) content.findViewById(R.id.ai);
        LinearLayout lineai = (LinearLayout) content.findViewById(R.id.lineai);
        lineai.setVisibility(View.VISIBLE);
        ImageView mCancle = (ImageView) content.findViewById(R.id.cancle);
        View blank = content.findViewById(R.id.blank);
        mJrkfdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });
        mWxTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });
        mPyqTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });
        mHbfxTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });
        //抖音
        mDouyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries open the same screen. Only the copy-text entry passes index "1"; an
                // empty value is never added to the intent.
                fxdk(position, "");
            }
        });
        mFzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position, "1");
            }
        });
        //ai
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });
        // Measures the content with both specs 0, which is MeasureSpec.UNSPECIFIED, before the
        // popup is created.
        content.measure(0, 0);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        popWindowShare = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        // A background drawable together with focusable lets a tap outside the popup close it.
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void fxdk(int position, String fzwa) {
        List<PictureBean> histories1 = new ArrayList<>();

        // Videos come first, then pictures, tagged 视频 or 图片. Each video carries its cover link;
        // each picture carries its finished url and download flag.
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video model : mListAdapter.getData().get(position).all_video_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(model.link);
                bean.sptp = model.cover_link;
                bean.setTitle("视频");
                histories1.add(bean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo model : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(model.url);
                bean.setTitle("图片");
                bean.finished_url = model.finished_url;
                bean.can_source_pic_single_download = model.can_source_pic_single_download;
                histories1.add(bean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) histories1);
        if (!TextUtils.isEmpty(fzwa))
            intent.putExtra("index", fzwa);
        startActivity(intent);

    }
    /**
     * Share text built by showShare1 and read by fxwx and fxpyq immediately after.
     */
    private String contentPluss;

    private KfdRequest kfdRequest;
    private PopupWindow popWindowKfd;
    /**
     * Reused for every add; bcKfd overwrites all the fields it sends before each request.
     */
    private KfdParam kfdParam = new KfdParam();

    private KfdAdapter kfdAdapter;
    /**
     * Viewing lists shown in the popup, replaced by getKfd before the popup opens.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();


    /*
     * 确定分享直接生成单房海报
     */
    private void fxhb(int position) {
        // Opens the poster editor. It passes the member flag, the templates loaded by getNewHb, bz
        // 2, every source picture url and the house itself.
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);
        ArrayList urls = new ArrayList<String>();
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics) {
            urls.add(pic.url);
        }
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }

    /**
     * 官方会员判断
     * */
    private void getPay() {
        // Sets isVip only when the server reports the agent as a member. A false flag, a missing
        // flag or a failure leaves it untouched.
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void showShare1(int position) {
        // Builds the share text. When the stored base url contains "jinse", the text omits the
        // price and rating and ends with a fixed line. Otherwise it is community, room type, area
        // with ㎡ and price, followed by the rating on its own line.
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), "https://erp.example/AppErp/erp/");
        boolean isJs = false;
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            isJs = true;
        }

        int userid = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        String share_link = PreferenceUtils.readStrConfig("share_link", getContext());
        String url = share_link + "" + mListAdapter.getData().get(position).getId() + "/a/" + userid;

        String content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        if (!isJs) {
            content += "\n综合评级: " + mListAdapter.getData().get(position).getRateStar();
        } else {
            content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + "\n" + "示例置业中介费1%";
        }

        contentPluss = content;
    }

    /**
     * 分享到微信
     *
     * @param position
     */
    private void fxwx(int position) {

        // Builds contentPluss first, because the intent below reads it.
        showShare1(position);

        Intent intent = new Intent(getContext(), ShareWxActivity.class);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("type", mCategory);
        intent.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(intent);
    }

    /**
     * 分享到朋友圈
     */
    private void fxpyq(int position) {

        showShare1(position);

        String title = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();

        // The moments share goes through ShareQqActivity with index "pyq" and the type fixed to
        // 出售.
        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        intent.putExtra("price", mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("curl", mListAdapter.getData().get(position).img_url);
        intent.putExtra("show", mListAdapter.getData().get(position).getTitle());
        intent.putExtra("index", "pyq");
        intent.putExtra("type", "出售");
        startActivity(intent);
    }

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * Shows the bottom popup listing the agent's viewing lists for one house. The header text
     * limits it to sale lists. The new button opens the creation screen with the house, and a tap
     * on a list adds the house unless the list already holds it.
     */
    private void showJfkfd(final int position) {

        dissmissKfdWindow();
        View view = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        final TextView xj = view.findViewById(R.id.xj);
        ListView list = view.findViewById(R.id.list);
        ImageView cancle = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出售类型的看房单");

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), KfdAddActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                intent.putExtra("category", "出售");
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        // A new KfdAdapter is made for each popup over the shared datas list.
        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The duplicate test compares the house id with each source already in the list; a
                // match shows a toast and sends nothing.
                KfdEntity.Data data1 = (KfdEntity.Data) kfdAdapter.getItem(i);
                String house_id = mListAdapter.getData().get(position).getId() + "";
                for (KfdEntity.Data.SourceInfo info : data1.sourceInfo) {
                    if (info.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data1, house_id);
            }
        });

        view.measure(0, 0);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });

        popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Adds a house to an existing viewing list by sending the list back with its title, content
     * and category 出售, and its old source ids plus the new one. Only a code 1000 reply shows the
     * success toast and closes the popup; other replies and failures are silent.
     */
    private void bcKfd(KfdEntity.Data d, String house_id) {

        kfdParam.title = d.title;
        kfdParam.content = d.content;
        kfdParam.category = "出售";
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(d.source_ids);
        kfdParam.source_ids.add(house_id);

        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(d.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("已添加成功");
                        dissmissKfdWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * 获取看房单列表
     */
    private void getKfd(final int position) {
        // Fetches the sale viewing lists and opens the popup only after an HTTP 200 reply, so the
        // popup shows the lists just received.
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出售", KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Input whose source equals the one-space string is replaced by nothing. Returning
                // null accepts any other input unchanged.
                if (source.equals(" ")) { //这里的空格为英文的空格
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Chip row adapter. A tap flips that chip, rewrites the request fields of every chip, syncs
     * the matching panel grids, relabels tabs 2 and 3 and refreshes from page 1, with no confirm
     * step.
     */
    class STypeAdapter extends RecyclerView.Adapter<STypeAdapter.MyViewHolder> {

        private ArrayList<BaseObject> lists;

        public STypeAdapter(ArrayList<BaseObject> e) {
            this.lists = e;
        }

        public List<BaseObject> getData() {
            return lists;
        }

        @NonNull
        @Override
        public STypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_bg, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final BaseObject d = lists.get(position);
            holder.name.setText(d.name);

            // id 0 draws the chip as off, and any other value draws it as on.
            if (d.id == 0) {
                holder.name.setTextColor(getResources().getColor(R.color.textc));
                holder.name.setBackgroundResource(R.drawable.rect_gray_border2);
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
                holder.name.setBackgroundResource(R.drawable.rect_green_border_fill1);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 点击切换
                    if (d.id == 0) {
                        d.id = 1;
                        notifyDataSetChanged();
                    } else if (d.id == 1) {
                        d.id = 0;
                        notifyDataSetChanged();
                    }

                    // 遍历选中条件
                    for (BaseObject baseObject : lists) {
                        // The loop covers all chips, so every chip rewrites its fields on each
                        // tap, not only the tapped one. Example: turning 有钥匙 on sets mKeyType and
                        // is_key to 有 and marks key grid position 1; turning it off sets both to
                        // null and marks position 0.
                        if (baseObject.id == 1) {

                            if ("有视频".equals(baseObject.name)) {
                                mSpType = 1;
                                mSearchParam.has_video = 1;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(1);
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = "有";
                                mSearchParam.is_key = "有";
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(1);
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                // The VR and picture chips exist only as request fields, with no
                                // panel behind them; setMorePrarms reads the VR chip back through
                                // isTypeChipOn.
                                mSearchParam.is_panorama = 1;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 1;
                            } else if ("可注册".equals(baseObject.name)) {
                                mZcgsType = "1";
                                mSearchParam.register_company = mZcgsType;
                                if (mZcgsListAdapter != null) {
                                    mZcgsListAdapter.updateStatusUI(1);
                                }
                            }

                        } else {
                            if ("有视频".equals(baseObject.name)) {
                                mSpType = null;
                                mSearchParam.has_video = null;
                                if (mSpAdapter != null) {
                                    mSpAdapter.updateStatusUI(0);
                                }
                            } else if ("有钥匙".equals(baseObject.name)) {
                                mKeyType = null;
                                mSearchParam.is_key = null;
                                if (mKeyAdapter != null) {
                                    mKeyAdapter.updateStatusUI(0);
                                }
                            } else if ("有VR".equals(baseObject.name)) {
                                mSearchParam.is_panorama = 0;
                            } else if ("有图片".equals(baseObject.name)) {
                                mSearchParam.if_pic = 0;
                            } else if ("可注册".equals(baseObject.name)) {
                                mZcgsType = null;
                                mSearchParam.register_company = mZcgsType;
                                if (mZcgsListAdapter != null) {
                                    mZcgsListAdapter.updateStatusUI(0);
                                }
                            }
                        }
                    }

                    // Chip changes go straight into the request, so the panel reset labels and the
                    // tab colours are refreshed here by hand.
                    binding.filterMenu.setTabTextColor(2, checkYwInput());
                    binding.filterMenu.setTabTextColor(3, checkMoreInput());

                    refreshData();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * Sort row adapter. Rows with an empty title are separators and ignore taps. Any other tap
     * marks only that row, stores its key and value as the sort order and direction, closes the
     * menu and refreshes from page 1.
     */
    class RecyInfoAdapter extends RecyclerView.Adapter<RecyInfoAdapter.MyViewHolder> {

        private ArrayList<HouseSortBean> lists;

        public RecyInfoAdapter(ArrayList<HouseSortBean> e) {
            this.lists = e;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_px, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final HouseSortBean d = lists.get(position);

            holder.name.setText(d.title);
            // The highlight follows isSelected, which only a tap on a titled row sets.
            if (d.isSelected) {
                holder.name.setTextColor(getResources().getColor(R.color.dhzjcolor));
            } else {
                holder.name.setTextColor(getResources().getColor(R.color.black));
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"".equals(d.title)) {
                        for (HouseSortBean bean : lists) {
                            bean.isSelected = false;
                        }
                        mSearchParam.order = d.key;
                        mSearchParam.direction_x = d.value;
                        d.isSelected = true;
                        notifyDataSetChanged();
                        binding.filterMenu.closeMenu();
                        refreshData();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return this.lists.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;

            private MyViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }

    }

}
