/*
 * Shows a paged, filterable list of electronic contracts and lets the user create a contract or
 * share a blank contract template to a WeChat chat. The first pull-to-refresh, started once when
 * the window gains focus, fetches the contract settings before any list request. Those settings
 * decide the visible buttons, the default organisation and agent filters and the trade-type menu,
 * and only then is page 1 loaded. Every filter handler writes into the single shared
 * ContractSearchParamer and then calls autoRefresh, so each reload goes through the PtrHandler and
 * restarts at page 1. The department, agent, detail and creation screens report back through
 * onActivityResult, which rewrites the search params or triggers a refresh.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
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
import com.melmerio.agent.adapter.CommunitySearchAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter;
import com.melmerio.agent.databinding.ActivityElcontractListBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractListResult;
import com.melmerio.agent.entity.ContractOptions;
import com.melmerio.agent.entity.ContractSearchParamer;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.ImageUtils;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click, list-item, selector-dialog and drop-down-tab listener, so onClick,
 * onItemClick and onSelect branch on view ids to tell the sources apart.
 */
public class ElContractListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    public ImageView back;
    public TextView title;
    public TextView right;
    private TextView bargainDateType;
    private TextView bargainCodeType;
    private ClearEditText edHouse;
    private ClearEditText etBargainCode;
    private TextView bargainArea;
    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * Tab titles in the same order as the three views that initFilter passes to setDropDownMenu:
     * the type list, the status list, then the more-filters panel.
     */
    private String[] mFilterHeader = {"类型", "状态", "更多"};
    // 交易类型
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private TextView bargainType;
    private ListView mBargainTypeListView;
    // 合同状态
    private List<BaseObject> mStatusTypelist = new ArrayList<>();
    private ObjectMutiListAdapter mStatusTypeAdapter;
    // 合同状态
    private List<BaseObject> mContractStatus = new ArrayList<>();
    private ObjectSingleListAdapter mContractStatusAdapter;
    private ListView mContractStatusListView;

    //合同类型
    private List<BaseObject> mContractType = new ArrayList<>();
    private ListView mContractTypeListView;
    private ObjectSingleListAdapter mContractTypeAdapter;

    private ObjectMutiListAdapter mSaleTypeAdapter;

    private PopupWindow mSearchWindow;
    private TextView mStartTime;
    private TextView mEndTime;

    private View mCommunityView;
    private ImageView mCommunityListEmpty;
    private CommunitySearchAdapter mCommunityAdapter;
    private ListView mCommunityList;
    /**
     * The one search request object shared by every filter handler and by getBargainList. Handlers
     * change it in place, and the next refresh sends whatever state it holds then.
     */
    private ContractSearchParamer mSearchParam;
    private PtrFrameLayout ptr_header;
    private RecyclerView recyclelist;
    private BarginRequest bargainRequest;
    private ContractListAdapter contractListAdapter;
    private TrackRequest trackRequest;

    /**
     * Next page to request. It is reset to 1 before a fresh load and incremented after each
     * successful response, so load-more asks for the page after the last one received.
     */
    private int currentPage = 1;
    private Boolean isTab = false;
    private UserInfo userInfo;
    private String location;

    private boolean isReset = false;
    private List<BaseObject> selectOpitons = new ArrayList<>();
    private List<BaseObject> selectOpitons_shenhe = new ArrayList<>();
    private int communityId = -1;
    private boolean mRefreshed = true; // 确保只刷新一次列表

    private String mSelectOrgId = "";
    private String mSelectOrgX = "";
    private PopupWindow popWindow2 = null;
    //跟进设置信息
    private ContractOptions mCommonOptionss;
    /**
     * Copy of store_contract from the settings; getOption1s uses it to decide whether the create
     * button (right) is shown.
     */
    private boolean isadd = false;
    private View v_line;
    private SettingNetRequest settingNetRequest;
    //来源
    private List<BaseObject> mFromTypeList = new ArrayList<>();
    private List<BaseObject> mBargainType = new ArrayList<>();
    /**
     * Trade types without the 不限 entry, used by the create flow and the share popup. Each entry
     * carries alias "1", which onSelect uses to tell a trade-type pick from a sign-type pick.
     */
    private List<BaseObject> mBargainTypeAdd= new ArrayList<>();
    //代理人放入id
    private List<String> orgIdForAgent = new ArrayList<>();
    //部门id
    private List<String> defaultOrgId = new ArrayList<>();
    private TextView txt_ckzcht;
    private LinearLayout department;
    private TextView mOrgView;
    private TextView mAgentView;
    /**
     * Request codes for the department and agent pickers. onActivityResult also uses 0 for the
     * detail screen and 11 for the creation screens, so these values must stay distinct from
     * those.
     */
    private static final int RESULT_FOR_ORG = 1;
    private static final int RESULT_FOR_AGENT = 2;

    private TextView bhlx;
    private ClearEditText lxbj;
    private List<BaseObject> mBargainCodeType = new ArrayList<>();
    private List<BaseObject> mBargainArea  = new ArrayList<>();

    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter mOnlyListAdapter;
    private List<BaseObject> mNamePhoneTypes = new ArrayList<>();
    private int scompany_big_area_id = 0;
    private int scompany_area_id = 0;
    private int sstore_id = 0;
    private int sstore_group_id = 0;
    private GridLayout gridLayout;
    private LinearLayout lineckzcht;
    /**
     * Holds "1" when the chosen sign type has id 1, or when default_sign_type is 1. onSelect uses
     * it to decide which creation activity to open.
     */
    private String is_new;
    /**
     * Trade type picked in the share popup. While it is empty, both template picking and sharing
     * are refused.
     */
    private String selectJylx;
    private TextView htmb;
    private String selectType;
    private TextView jylx;
    /**
     * Template choices for the share popup. getSetting1 rebuilds it with each template's name as
     * name and its share link as alias.
     */
    private List<BaseObject> selects;
    private List<ContractSetting1.Setting> setting;
    public TextView fenxiang;
    /**
     * Share link of the chosen template, taken from the alias of the selected entry.
     */
    private String selectLink;
    private ContractListResult contractListResult;
    /**
     * Sign-method entries built by getOption1s from contract_sign_type. They are passed as the
     * "lists" extra to both creation screens.
     */
    private List<BaseObject> selectOnline;
    private String orgname;
    private ActivityElcontractListBinding binding;
    /**
     * Stays true until getOption1s succeeds. While it is true, a refresh fetches the settings
     * instead of the list.
     */
    private boolean isFirst =true ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created and set as content before bindingData runs, because initFilter
        // and the menu handlers reach binding.filterMenu.
        binding = ActivityElcontractListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Creates the request helpers and the selector dialog, reads the stored user and location, and
     * then builds the views.
     */
    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        right = findViewById(R.id.right);
        fenxiang = findViewById(R.id.fenxiang);
        if (title != null) {
            title.setText("电子合同");
        }
        right.setText("新增");
        fenxiang.setText("分享空白合同");

        selects =new ArrayList<>();
        bargainRequest = new BarginRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        // Must exist before initFilter runs, because initFilter writes its status.
        mSearchParam = new ContractSearchParamer();
        selectOnline = new ArrayList<>();

        // initFilter inflates the layout that holds ptr_header and recyclelist, so it has to run
        // before the two setup calls below.
        initFilter();

        initPtrheader();
        initRecycleView();
    }

    /**
     * The field is cleared after dismissing, so showShare always builds a fresh popup and the
     * previous popup's views are dropped.
     */
    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }

    /**
     * Builds a full-screen share popup in three steps. Picking a trade type (jylx) makes
     * getSetting1 load its templates, and picking a template (htmb) stores its link in selectLink.
     * The last button sends that link to a WeChat chat. While the popup is open, the jylx and htmb
     * fields point at its views, and onSelect routes the picks by those view ids.
     */
    private void showShare() {
        dissmissPopWindow2();
        View view = View.inflate(this, R.layout.dialog_dzht_share, null);
        ImageView close = view.findViewById(R.id.close);
        jylx= view.findViewById(R.id.jylx);
        htmb= view.findViewById(R.id.htmb);
        TextView fxkbht= view.findViewById(R.id.fxkbht);
        // A tap on either blank area outside the card closes the popup, just like the close icon.
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        // Both values are reset on every open, so a trade type or link left from an earlier popup
        // cannot satisfy the checks below.
        selectJylx="";
        selectLink ="";
        jylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until getOption1s has filled the trade types.
                if (mBargainTypeAdd != null && mBargainTypeAdd.size() > 0) {
                    showSelectorDialog("请选择", mBargainTypeAdd, jylx);
                }
            }
        });
        htmb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Templates depend on the trade type, because getSetting1 loads them for
                // selectJylx.
                if (TextUtils.isEmpty(selectJylx)) {
                    AlertToastCenter("请先选择交易类型");
                    return;
                }
                showSelectorDialog("请选择", selects, htmb);
            }
        });

        fxkbht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(selectJylx)) {
                    AlertToastCenter("请选择交易类型");
                    return;
                }
                if (TextUtils.isEmpty(selectLink)) {
                    AlertToastCenter("分享链接为空，请选择合同模板");
                    return;
                }
                // Builds a webpage message whose URL is the chosen template link and whose
                // description is the template name shown in htmb.
                final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = selectLink;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                if (!TextUtils.isEmpty("有一份合同请您查看，点击马上查看")) {
                    msg.title = "有一份合同请您查看，点击马上查看";
                }
                String shareValue = htmb.getText().toString().trim();
                msg.description = shareValue;
                // The thumbnail is taken from the launcher icon, and the compression helper is
                // given 131072 as its size argument.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher);
                Bitmap b = Bitmap.createScaledBitmap(thumb, 100, 80, true);
                msg.thumbData = ImageUtils.compressBitmapToBytes(thumb, 131072);
                b.recycle();
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the card to a chat rather than to Moments or favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);

            }
        });
        // A full-screen popup on a transparent background; it is made focusable so it receives key
        // input such as back.
        popWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow2.setBackgroundDrawable(new ColorDrawable(0));
        popWindow2.setFocusable(true);
        popWindow2.setAnimationStyle(R.style.AnimationPop_trans_top);
        popWindow2.setClippingEnabled(false);
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the three drop-down panels and the list container, then hands them to filterMenu. The
     * type panel's adapter is created later, in getOption1s, because its entries come from the
     * server. The status list is fixed here, with 不限 preselected to match the empty status filter.
     */
    private void initFilter() {
        // Despite the field name, these are the labels offered by the bhlx picker; onSelect stores
        // the picked label in mSearchParam.type. The first entry is the catch-all.
        mContractType = new ArrayList<>();
        BaseObject obj1 = new BaseObject();
        obj1.name = "不限";
        mContractType.add(obj1);
        BaseObject obj2 = new BaseObject();
        obj2.name = "业主姓名";
        mContractType.add(obj2);
        BaseObject obj3 = new BaseObject();
        obj3.name = "客户姓名";
        mContractType.add(obj3);
        BaseObject obj4 = new BaseObject();
        obj4.name = "合同模板";
        mContractType.add(obj4);
        BaseObject obj5 = new BaseObject();
        obj5.name = "合同编号";
        mContractType.add(obj5);
        // 添加下拉菜单视图
        View recycleview = LayoutInflater.from(this).inflate(R.layout.recycle_content_layout1, null);
        // The recycler layout becomes the menu's content view, so the list sits under the filter
        // tabs.
        ptr_header = recycleview.findViewById(R.id.ptr_header);
        recyclelist = recycleview.findViewById(R.id.recyclelist);

        View content = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null);
        mContractStatusListView = content.findViewById(R.id.contractstatusList);
        mContractStatusListView.setOnItemClickListener(this);
        BaseObject cscj = new BaseObject();
        cscj.name = "不限";
        mContractStatus.add(cscj);
        BaseObject csyx = new BaseObject();
        csyx.name = "未提交";
        mContractStatus.add(csyx);
        BaseObject yspb = new BaseObject();
        // onItemClick sends the picked label text itself as the status filter, so each label here
        // is the value sent.
        yspb.name = " 未审核";
        mContractStatus.add(yspb);
        BaseObject shth = new BaseObject();
        shth.name = "已审核";
        mContractStatus.add(shth);
        BaseObject yzf = new BaseObject();
        yzf.name = "已作废";
        mContractStatus.add(yzf);
        BaseObject yxf = new BaseObject();
        yxf.name = "已归档";
        mContractStatus.add(yxf);
        BaseObject htqs = new BaseObject();
        htqs.name = "待签订";
        mContractStatus.add(htqs);
        BaseObject qyyx = new BaseObject();
        qyyx.name = "已签订";
        mContractStatus.add(qyyx);

        mContractStatusAdapter = new ObjectSingleListAdapter(mContext, mContractStatus);
        mContractStatusListView.setAdapter(mContractStatusAdapter);
        // Index 0 is the 不限 entry, which matches the empty status set on the next line.
        mContractStatusAdapter.updateUI(0);
        mSearchParam.status = "";

        View contentType = LayoutInflater.from(this).inflate(R.layout.elcontract_type_layout, null);
        mContractTypeListView = contentType.findViewById(R.id.contracttypeList);
        mContractTypeListView.setOnItemClickListener(this);

        View content1 = LayoutInflater.from(this).inflate(R.layout.elcontractdp_layout1, null);
        bhlx = content1.findViewById(R.id.bhlx);
        lxbj = content1.findViewById(R.id.lxbj);
        txt_ckzcht = content1.findViewById(R.id.txt_ckzcht);
        lineckzcht = content1.findViewById(R.id.lineckzcht);

        txt_ckzcht.setSelected(false);
        // Toggles the temporary-contract filter: selected sends is_temp "1", and unselected
        // removes the filter. The change takes effect on the next refresh, for example through the
        // confirm button.
        txt_ckzcht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_ckzcht.isSelected()) {
                    txt_ckzcht.setSelected(false);
                    mSearchParam.is_temp = null;
                } else {
                    txt_ckzcht.setSelected(true);
                    mSearchParam.is_temp = "1";
                }
            }
        });
        v_line = content1.findViewById(R.id.v_line);

        mOrgView = content1.findViewById(R.id.txt_sub_area);
        mAgentView = content1.findViewById(R.id.txt_agent);
        TextView txt_confirm = content1.findViewById(R.id.txt_confirm);
        TextView txt_reset = content1.findViewById(R.id.txt_reset);
        // onClick handles confirm and reset through getSearchInfo and resetSeachInfo.
        txt_confirm.setOnClickListener(this);
        txt_reset.setOnClickListener(this);
        department = content1.findViewById(R.id.layout_department);
        //列表头部内容
        List<View> popupViews = new ArrayList<>();
        popupViews.add(contentType);
        popupViews.add(content);
        popupViews.add(content1);
        // filterMenu matches these views to mFilterHeader by position.
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, recycleview);
        binding.filterMenu.setOnTabListener(this);
    }
    /**
     * Every refresh path, including filter changes and returns from other screens, goes through
     * onRefreshBegin in this handler.
     */
    private void initPtrheader() {
        final LoadingHeader1 header = new LoadingHeader1(mContext);
        ptr_header.setKeepHeaderWhenRefresh(true);
        ptr_header.setHeaderView(header);
        ptr_header.addPtrUIHandler(header);
        // 头部回弹时间
        ptr_header.setDurationToCloseHeader(500);
        ptr_header.disableWhenHorizontalMove(true);
        ptr_header.setLoadingMinTime(1000);

        ptr_header.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr_header.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Until the settings have loaded, a refresh fetches them first, and
                        // getOption1s then loads page 1 itself. After that, a refresh restarts
                        // directly at page 1.
                        if (isFirst){
                            getOption1s();

                        }else{
                            currentPage = 1;
                            getBargainList(currentPage);
                        }
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // A pull is allowed only when the list is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
    private void initRecycleView() {
        recyclelist.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclelist.setLayoutManager(mLayoutManager);
        recyclelist.setNestedScrollingEnabled(false);
        recyclelist.setItemAnimator(new MyMainItemAnimation());
        contractListAdapter = new ContractListAdapter();
        contractListAdapter.setAnimationEnable(true);
        recyclelist.setAdapter(contractListAdapter);
        // Load-more requests currentPage, which getBargainList has already moved past the last
        // page it received.
        contractListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getBargainList(currentPage);
            }
        });
    }
    /**
     * Fetches the settings, applies them to the screen and to the search defaults, and then starts
     * the first list load. On any failure isFirst stays true, so the next pull tries the settings
     * again, and no list is loaded until this succeeds.
     */
    private void getOption1s() {
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用");
            hideProgressDialog();
            return;
        }
        settingNetRequest.getTrackingSetting(ContractOptions.class, new OkHttpCallback<ContractOptions>() {
            @Override
            public void onResponse(HttpResponse<ContractOptions> baseResult) {
                if (baseResult.response.code() == 200) {
                    if (baseResult.result != null) {
                        mCommonOptionss = baseResult.result;
                        isadd =mCommonOptionss.store_contract;
                        //创建合同
                        if (isadd) {
                            right.setVisibility(View.VISIBLE);
                        }else{
                            right.setVisibility(View.GONE);

                        }
                        // is_open_esign shows or hides both the temporary-contract filter row and
                        // the share button.
                        if (mCommonOptionss.is_open_esign) {
                            lineckzcht.setVisibility(View.VISIBLE);
                            fenxiang.setVisibility(View.VISIBLE);

                        }else{
                            lineckzcht.setVisibility(View.GONE);
                            fenxiang.setVisibility(View.GONE);

                        }
                        // Sign-method choices follow contract_sign_type. "both" with open gives
                        // online (id 1) and offline (id 2); "both" without open, "online" or
                        // "offline" each give a single entry with id 1. Any other value adds
                        // nothing.
                        if ("both".equals(mCommonOptionss.contract_sign_type)) {
                            if (mCommonOptionss.open) {
                                BaseObject obj1 = new BaseObject(1, "线上签约", "");
                                BaseObject obj2 = new BaseObject(2, "线下签约", "");
                                selectOnline.add(obj1);
                                selectOnline.add(obj2);
                            } else {
                                BaseObject obj = new BaseObject(1, "线下签约", "");
                                selectOnline.add(obj);
                            }
                        } else if ("online".equals(mCommonOptionss.contract_sign_type)) {
                            BaseObject obj = new BaseObject(1, "线上签约", "");
                            selectOnline.add(obj);
                        } else if ("offline".equals(mCommonOptionss.contract_sign_type)) {
                            BaseObject obj = new BaseObject(1, "线下签约", "");
                            selectOnline.add(obj);
                        }

                        // The department row follows view_department and the agent row follows
                        // view_agent. The whole block is hidden only when both are off.
                        mOrgView.setVisibility(mCommonOptionss.view_department ? View.VISIBLE : View.GONE);
                        v_line.setVisibility(mCommonOptionss.view_department ? View.VISIBLE : View.GONE);
                        mAgentView.setVisibility(mCommonOptionss.view_agent ? View.VISIBLE : View.GONE);
                        if (!mCommonOptionss.view_agent && !mCommonOptionss.view_department) {
                            department.setVisibility(View.GONE);
                        } else {
                            department.setVisibility(View.VISIBLE);
                        }
                        // Tapping the department or agent label opens its picker only when
                        // select_department or select_agent allows it.
                        mOrgView.setClickable(mCommonOptionss.select_department);
                        mAgentView.setClickable(mCommonOptionss.select_agent);
                        // view_org.org_ids is assigned by reference, so orgIdForAgent and
                        // defaultOrgId start as the same list.
                        if (mCommonOptionss.view_org != null) {
                            mOrgView.setText(mCommonOptionss.view_org.org_name);
                            mAgentView.setText(mCommonOptionss.view_org.if_agent ? userInfo.getName() : null);
                            orgIdForAgent = mCommonOptionss.view_org.org_ids;
                            defaultOrgId = mCommonOptionss.view_org.org_ids;
                        }
                        // When agent_position is set, the list is limited to the current user as
                        // agent; in both branches the default org ids are applied.
                        if (mCommonOptionss.agent_position) {
                            mSearchParam.agent_id = userInfo.getId() + "";
                            mSearchParam.org_id = defaultOrgId;
                        } else {
                            mSearchParam.org_id = defaultOrgId;
                        }
                        /* 交易类型 */
                        mBargainType.clear();
                        // A 不限 entry is added only in front of the first server type, so a null or
                        // empty bargain_types leaves the type menu empty. Each server type gets
                        // alias "1", which marks it in onSelect as a trade type rather than a sign
                        // type.
                        if (mCommonOptionss.bargain_types != null) {
                            for (String s : mCommonOptionss.bargain_types) {
                                if (mBargainType.size() == 0) {
                                    BaseObject obj1 = new BaseObject();
                                    obj1.name = "不限";
                                    mBargainType.add(obj1);
                                }
                                BaseObject obj = new BaseObject();
                                obj.name = s;
                                obj.alias = "1";

                                mBargainType.add(obj);
                                mBargainTypeAdd.add(obj);
                            }
                        }
                        //合同类型
                        mContractTypeAdapter = new ObjectSingleListAdapter(mContext, mBargainType);
                        // The adapter is replaced with the new list, and 不限 is preselected to
                        // match the empty bargain_type filter.
                        mContractTypeListView.setAdapter(mContractTypeAdapter);
                        mContractTypeAdapter.updateUI(0);
                        mSearchParam.bargain_type = "";
                        // isFirst is cleared before the load, so later refreshes skip the settings
                        // request.
                        isFirst =false ;
                        currentPage = 1;
                        getBargainList(currentPage);
                    }
                } else {
                    AlertToast("获取选项失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("获取选项失败");
            }
        });

    }
    /**
     * Requests the settings again and, on HTTP 200, shows the sign-method picker anchored on the
     * create button without reading the response. The pick arrives in onSelect under R.id.right.
     */
    private void getOption2s() {
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用");
            hideProgressDialog();
            return;
        }
        settingNetRequest.getTrackingSetting(ContractOptions.class, new OkHttpCallback<ContractOptions>() {
            @Override
            public void onResponse(HttpResponse<ContractOptions> baseResult) {
                if (baseResult.response.code() == 200) {
                    showSelectorDialog("签约方式", selectOnline, right);
                } else {
                    AlertToast("获取选项失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("获取选项失败");
            }
        });

    }
    /**
     * Requests one page using mSearchParam and merges it into the adapter. It dereferences
     * mCommonOptionss, so it must only run after getOption1s has succeeded. When the settings
     * grant none of the five viewing or selecting flags, no request is made and the empty view is
     * shown.
     */
    private void getBargainList(final int page) {
        if (!mCommonOptionss.agent_position && !mCommonOptionss.view_department && !mCommonOptionss.view_agent && !mCommonOptionss.select_department && !mCommonOptionss.select_agent) {
            if (ptr_header != null) {
                ptr_header.refreshComplete();
            }
            contractListAdapter.setEmptyView(getEmptyDataView(recyclelist));
            return;
        }
        // Without a network the header is released and the current list stays as it is.
        if (!OkHttpUtil.checkNet(mContext)) {
            if (ptr_header != null) {
                ptr_header.refreshComplete();
            }
            return;
        }
        trackRequest.getContractList(mSearchParam, page, ContractListResult.class, new OkHttpCallback<ContractListResult>() {
            @Override
            public void onResponse(HttpResponse<ContractListResult> response) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                if (response.response.code() == 200) {
                    // A body code of 1001 leaves the list, the load-more state and currentPage
                    // unchanged.
                    if (response.result.code == 1001) {
                        return;
                    }
                    contractListResult = response.result;
                    // Page 1 replaces the list, as after a refresh or a filter change; later pages
                    // are appended.
                    if (page == 1) {
                        contractListAdapter.setList(contractListResult.data);
                    } else {
                        contractListAdapter.addData(contractListResult.data);
                    }

                    if (contractListAdapter.getData().size() == 0) {
                        contractListAdapter.setEmptyView(getEmptyDataView(recyclelist));
                    }
                    // A short page ends load-more. For example, if page_size is 20 and page 1
                    // returns 20 rows, load-more stays active and currentPage becomes 2. If page 2
                    // then returns 7 rows, loadMoreEnd is called.
                    if (contractListResult.data.size() < mSearchParam.page_size) {
                        contractListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        contractListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // Advanced only on success, so a failed load-more asks for the same page
                    // again.
                    currentPage++;
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (ptr_header != null) {
                    ptr_header.refreshComplete();
                }
                // The exception text is shown only when it equals the network message; any other
                // failure shows a generic text.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // Opens the detail screen with request code 0, and onActivityResult refreshes the list
        // when it returns result 1.
        contractListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ElContractListActivity.this, ElContractDetailActivity.class);
                intent.putExtra("id", contractListAdapter.getData().get(position).id+"");
                startActivityForResult(intent, 0);
            }
        });
        // Every selector-dialog pick comes back to onSelect.
        mSelectorDialog.setSelectListener(this);
        mOrgView.setOnClickListener(this);
        mAgentView.setOnClickListener(this);
        //创建合同
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create flow, ignored until the settings have loaded. With is_show_types, the
                // user first picks a sign type from contract_types, preset by default_sign_type (1
                // selects index 1, otherwise index 0). Without it, is_new comes straight from
                // default_sign_type and the trade-type picker opens directly.
                if (mCommonOptionss != null) {
                    if (mCommonOptionss.is_show_types) {
                        showSelectorDialog("请选择", mCommonOptionss.contract_types, right);
                        if (mCommonOptionss.default_sign_type == 1) {

                            mSelectorDialog.setCurrentItem(1);
                        } else {
                            mSelectorDialog.setCurrentItem(0);

                        }
                    } else {
                        if (mCommonOptionss.default_sign_type == 1) {
                            is_new = "1";
                        } else {
                            is_new = null;
                        }
                        if (mBargainTypeAdd != null && mBargainTypeAdd.size() > 0) {
                            showSelectorDialog("请选择", mBargainTypeAdd, right);
                        }
                    }
                }


            }
        });

        bhlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContractType != null && mContractType.size() > 0) {
                    showSelectorDialog("编号类型", mContractType, bhlx);
                }
            }
        });
        // The keyword filter follows the text as it is typed, and empty text removes it. It is
        // sent with the next refresh.
        lxbj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mSearchParam.name = s.toString();
                } else {
                    mSearchParam.name = null;
                }
            }
        });

    }

    private DictionaryRequest mDictionaryRequest;

    /**
     * The single-select status and type lists write their filter and refresh at once. Tapping 不限
     * clears the filter and restores the tab title. The multi-select lists only update their
     * adapter until their submit button is pressed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contractstatusList:
                mContractStatusAdapter.updateUI(position);
                if (mContractStatusAdapter.getSelectedObject() != null) {
                    // Uses contains rather than equals, so any label containing 不限 counts as the
                    // catch-all.
                    if (!mContractStatusAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.status = mContractStatusAdapter.getSelectedObject().name;
                        binding.filterMenu.setTabText(mContractStatusAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.status = "";
                        binding.filterMenu.setTabText("状态");
                    }
                } else {
                    mSearchParam.status = "";
                }
                binding.filterMenu.closeMenu();
                // autoRefresh starts the pull refresh set up in initPtrheader, which reloads from
                // page 1.
                ptr_header.autoRefresh();
                break;
            case R.id.gv_only:
                mOnlyListAdapter.updateUI(position);
                break;
            case R.id.contracttypeList:
                mContractTypeAdapter.updateUI(position);
                if (mContractTypeAdapter.getSelectedObject() != null) {
                    if (!mContractTypeAdapter.getSelectedObject().name.contains("不限")) {
                        mSearchParam.bargain_type = mContractTypeAdapter.getSelectedObject().name;
                        binding.filterMenu.setTabText(mContractTypeAdapter.getSelectedObject().name);
                    } else {
                        mSearchParam.bargain_type = "";
                        binding.filterMenu.setTabText("类型");

                    }
                } else {
                    mSearchParam.bargain_type = "";
                }
                binding.filterMenu.closeMenu();
                ptr_header.autoRefresh();
                break;
            case R.id.bargaintypeList:
                isTab = false;
                mSaleTypeAdapter.updateUI(position);
                break;
            case R.id.bargaincheckList:
                isTab = false;
                mStatusTypeAdapter.updateUI(position);

                break;
        }

    }

    /**
     * Branches on the view id for the more-filters panel, the selector triggers and the department
     * and agent pickers.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submit:
                // Tab title rule: if 不限 is among the picks the generic title is shown, one pick
                // shows its own name, and several picks show 多选.
                if (mSaleTypeAdapter != null && mSaleTypeAdapter.getSelectedName().size() > 0) {
                    selectOpitons.clear();
                    selectOpitons.addAll(mSaleTypeAdapter.getmSelectedOptions());
                    if (mSaleTypeAdapter.getSelectedName().contains("不限")) {
                        binding.filterMenu.setTabText("交易类型");
                    } else {
                        if (mSaleTypeAdapter.getSelectedName().size() == 1) {

                            binding.filterMenu.setTabText(mSaleTypeAdapter.getSelectedName().get(0));
                        } else {
                            binding.filterMenu.setTabText("多选");

                        }
                    }
                    isTab = true;
                    binding.filterMenu.closeMenu();
                    ptr_header.autoRefresh();
                }
                break;
            case R.id.shenhe_submit:
                if (mStatusTypeAdapter != null && mStatusTypeAdapter.getSelectedName().size() > 0) {
                    selectOpitons_shenhe.clear();
                    selectOpitons_shenhe.addAll(mStatusTypeAdapter.getmSelectedOptions());
                    if (mStatusTypeAdapter.getSelectedName().contains("不限")) {
                        // Picking 不限 clears the status filter.
                        mSearchParam.status = null;
                        binding.filterMenu.setTabText("审核状态");

                    } else {
                        if (mStatusTypeAdapter.getSelectedName().size() == 1) {

                            binding.filterMenu.setTabText(mStatusTypeAdapter.getSelectedName().get(0));
                        } else {
                            binding.filterMenu.setTabText("多选");

                        }
                    }
                    isTab = true;
                    binding.filterMenu.closeMenu();
                    ptr_header.autoRefresh();

                }
                break;

            case R.id.comfrom:
                if (mFromTypeList != null && mFromTypeList.size() > 0) {
                    showSelectorDialog("来源", mFromTypeList, v);
                }
                break;
            case R.id.bargain_area:
                if (mBargainArea != null && mBargainArea.size() > 0) {
                    showSelectorDialog("种类", mBargainArea, v);
                }
                break;
            case R.id.bargain_type:
                if (mBargainType != null && mBargainType.size() > 0) {
                    showSelectorDialog("交易", mBargainType, v);
                }
                break;
            case R.id.bargain_code_type:
                if (mBargainCodeType != null && mBargainCodeType.size() > 0) {
                    showSelectorDialog("编号类型", mBargainCodeType, v);
                }
                break;
            case R.id.bargain_name_phone_type:
                if (mNamePhoneTypes != null && mNamePhoneTypes.size() > 0) {
                    showSelectorDialog("类型", mNamePhoneTypes, v);
                }
                break;
                // The department picker is limited to the org ids from the settings, and its
                // result comes back with RESULT_FOR_ORG.
                case R.id.txt_sub_area:
                if (mCommonOptionss != null && mCommonOptionss.view_org != null) {
                    Intent intent = new Intent(this, DepartmentActivity.class);
                    ArrayList<String> org = new ArrayList<>();
                    org.addAll(mCommonOptionss.view_org.org_ids);
                    intent.putStringArrayListExtra("org_id", org);
                    startActivityForResult(intent, RESULT_FOR_ORG);
                }
                break;
            // The agent picker is limited to orgIdForAgent, which narrows to the chosen department
            // after a department pick.
            case R.id.txt_agent:
                if (mCommonOptionss != null) {
                    Intent intent = new Intent(this, DepartmentAgentActivity.class);
                    ArrayList<String> org = new ArrayList<>();
                    org.addAll(orgIdForAgent);
                    intent.putStringArrayListExtra("org_id", org);
                    startActivityForResult(intent, RESULT_FOR_AGENT);
                }
                break;
            // Filters are written as the user edits them, so confirm only closes the menu and
            // reloads.
            case R.id.txt_confirm:
                getSearchInfo();
                break;
            // Reset restores the defaults but does not reload; the list changes on the next
            // confirm or refresh.
            case R.id.txt_reset:
                resetSeachInfo();

                break;
        }
    }

    /**
     * Starts the first load the first time the window gains focus. mRefreshed makes this happen
     * once, so coming back from other screens does not reload here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mRefreshed) {
            ptr_header.autoRefresh();
            mRefreshed = false;
        }
    }

    private void hideCommunityWindow() {
        dismissInputMethod();
        edHouse.clearFocus();
        if (mCommunityView != null) {

            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the picker for the given list, anchored to view; the view's id later tells onSelect
     * which field the pick belongs to. Returns silently if the dialog has not been created yet.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> list, View view) {
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(list, view);

    }

    /**
     * 判断时间date2是否不早于date1
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        // Both strings are parsed with the yyyy-MM-dd pattern, so two dates on the same day return
        // true.
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {
            if (dt1.getTime() <= dt2.getTime()) {
                isBigger = true;
            } else {
                isBigger = false;
            }
        } else {
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Restores the organisation and agent filters to the defaults from the settings, with the
     * current user as agent when agent_position is on. It also clears the keyword, the number type
     * and the temporary-contract filter. The status and trade-type filters from the tabs are left
     * as they are.
     */
    private void resetSeachInfo() {
        mSelectOrgX = "";
        mSelectOrgId = "";
        mOrgView.setText(null);
        mAgentView.setText(null);
        isReset = true;
        if (mCommonOptionss != null && userInfo != null) {
            if (mCommonOptionss.agent_position) {
                mSearchParam.agent_id = userInfo.getId() + "";
                mSearchParam.org_id = defaultOrgId;
            } else{
                mSearchParam.org_id = defaultOrgId;
                mSearchParam.agent_id = null;

            }
                // The agent picker's scope goes back to the default org ids.
                orgIdForAgent = defaultOrgId;
            if (mCommonOptionss.view_org != null) {
                mOrgView.setText(mCommonOptionss.view_org.org_name);
                mAgentView.setText(mCommonOptionss.view_org.if_agent ? userInfo.getName() : null);
            } else {
                mOrgView.setText(null);
                mAgentView.setText(null);
            }
        }
        mSearchParam.name = null;
        mSearchParam.type = null;
        bhlx.setText(null);
        lxbj.setText(null);
        txt_ckzcht.setSelected(false);
        mSearchParam.is_temp = null;

    }

    private void getSearchInfo() {
        binding.filterMenu.closeMenu();
        ptr_header.autoRefresh();


    }


    /**
     * Reverses the slash-separated segments of an org path and keeps at most the last two. For
     * example, "A/B/C" gives "C/B" and "A/B" gives "B/A". Text without a slash is returned
     * unchanged.
     */
    private String initOrgName(String filter_org) {

        if (filter_org.contains("/")) {
            String[] split = filter_org.split("/");
            if (split.length > 2) {
                int count = 0;
                String all = "";
                for (int j = split.length - 1; j >= 0; j--) {
                    count++;

                    if (count == 2) {
                        all = all + split[j];
                        break;
                    } else {
                        if (j == 0) {
                            all = all + split[j];
                        } else {
                            all = all + split[j] + "/";
                        }
                    }
                }
                return all;
            } else {
                String all = "";
                for (int j = split.length - 1; j >= 0; j--) {
                    if (j == 0) {
                        all = all + split[j];
                    } else {
                        all = all + split[j] + "/";
                    }

                }
                return all;
            }
        } else {
            return filter_org;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            ptr_header.autoRefresh();

        }
        if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                // A department pick replaces the org filter with that single id and clears the
                // agent. orgIdForAgent then refers to the same list, so the agent picker is scoped
                // to this department.
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.org_id.add(data.getStringExtra("org_id"));
                orgIdForAgent = mSearchParam.org_id;
                mSearchParam.agent_id = null;
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(null);
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // An agent pick sets both the agent and that agent's org. A new list is assigned,
                // so orgIdForAgent keeps its earlier scope.
                mSearchParam.org_id = new ArrayList<>();
                mSearchParam.agent_id = data.getStringExtra("id");
                mSearchParam.org_id.add(data.getStringExtra("org_id"));
                mOrgView.setText(data.getStringExtra("org_name"));
                mAgentView.setText(data.getStringExtra("name"));
            }
        }  else if (requestCode == 11 && resultCode == 1) {
            // 11 is the request code of both creation screens, and a result of 1 refreshes the
            // list.
            ptr_header.autoRefresh();
        }
    }

    /**
     * Handles picks from every selector and uses only values.get(0). The picked name is written
     * into the anchor view, except for the create button, whose label stays unchanged.
     */
    @Override
    public void onSelect(List<BaseObject> values, View view, int which) {
        if(R.id.right!=view.getId()) {
            if (view instanceof TextView) {
                ((TextView) view).setText(values.get(0).name);
            }
        }
        switch (view.getId()) {
            case R.id.bhlx:
                mSearchParam.type = values.get(0).name;
                break;
                case R.id.htmb:
                selectLink = values.get(0).alias;
                break;
            case R.id.jylx:
                selectJylx = values.get(0).name;
                // Loads the templates for this trade type into selects.
                getSetting1();
                break;

            case R.id.right:
                // An empty alias marks a sign-type entry from contract_types, and id 1 selects the
                // new creation screen. The trade-type picker then opens on the same dialog after
                // 1000 ms, so the second pick arrives here with alias "1".
                if (TextUtils.isEmpty(values.get(0).alias)) {
                    if (values.get(0).id == 1) {
                        is_new = "1";
                    } else {
                        is_new = null;
                    }
                    right.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSelectorDialog("生成合同类型", mBargainTypeAdd, right);
                        }
                    },1000);

                } else {
                    // A trade-type pick opens AddElcontractNewActivity when is_new is "1" and
                    // AddElcontractActivity otherwise, with the same extras. Both use request code
                    // 11.
                    selectType = values.get(0).name ;
                    if ("1".equals(is_new)) {
                        Intent intent = new Intent(this, AddElcontractNewActivity.class);
                        intent.putExtra("lists", (Serializable) selectOnline);
                        intent.putExtra("type", selectType);
                        intent.putExtra("is_new", is_new);
                        if (mCommonOptionss != null) {
                            intent.putExtra("signtype", mCommonOptionss.contract_sign_type);
                            intent.putStringArrayListExtra("orgids", (ArrayList<String>) mCommonOptionss.store_org);
                            intent.putExtra("show", mCommonOptionss.can_view_store_org);
                        }
                        startActivityForResult(intent, 11);
                    } else {
                        Intent intent = new Intent(this, AddElcontractActivity.class);
                        intent.putExtra("lists", (Serializable) selectOnline);
                        intent.putExtra("type", selectType);
                        intent.putExtra("is_new", is_new);
                        if (mCommonOptionss != null) {
                            intent.putExtra("signtype", mCommonOptionss.contract_sign_type);
                            intent.putStringArrayListExtra("orgids", (ArrayList<String>) mCommonOptionss.store_org);
                            intent.putExtra("show", mCommonOptionss.can_view_store_org);
                        }
                        startActivityForResult(intent, 11);
                    }

                }
                break;
        }
    }

    /**
     * Loads the templates for selectJylx and the user's org, then rebuilds selects with each
     * template's name and link. A non-200 response or a failure leaves the previous list in place,
     * and the progress dialog is hidden in every outcome.
     */
    private void getSetting1() {
        showProgressDialog();
        settingNetRequest.getContractSetting(selectJylx,userInfo.org_id,"1", ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onResponse(HttpResponse<ContractSetting1> baseResult) throws IOException {
                hideProgressDialog();
                if (baseResult.response.code() == 200) {
                    setting = baseResult.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting setting : baseResult.result.data) {
                            BaseObject obj = new BaseObject();
                            obj.name = setting.name;
                            obj.alias = setting.link;
                            selects.add(obj);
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
     * While mSearchWindow is showing, back returns false without calling super, so the activity's
     * default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSearchWindow != null && mSearchWindow.isShowing()) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTabListener() {

    }



    /**
     * Multi-select list adapter keyed by name: mSelectedOptions is the selection, and a row is
     * highlighted when its name is in it.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        private List<BaseObject> mSelectedOptions;
        private int mPosition;

        public ObjectMutiListAdapter(Context context, List<BaseObject> dataList) {
            super(context, dataList);
            mSelectedOptions = new ArrayList<>();
            mPosition = -1;
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
                return null;
            return mDatas.get(mPosition);
        }

        /**
         * Built fresh on each call; getView calls it for every row, so the work grows with the
         * number of rows times the number of selections.
         */
        private List<String> getSelectedName() {
            List<String> selectedName = new ArrayList<>();
            for (BaseObject object : mSelectedOptions) {
                selectedName.add(object.name);
            }
            return selectedName;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> optionsList) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(optionsList);
            notifyDataSetChanged();
        }

        /**
         * Example: from {A}, tapping B gives {A,B}, tapping A again gives {B}, tapping 不限 gives
         * {不限}, and tapping A after that gives {A}. Position -1 clears everything, and positions
         * past the end are ignored.
         */
        @Override
        public void updateUI(int position) {
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();

            } else {
                // An entry counts as the catch-all when its name is contained in the text 不限;
                // picking it replaces the whole selection.
                BaseObject selected = mDatas.get(position);
                //点击不限时
                if ("不限".contains(selected.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(selected);
                } else {

                    // Picking a real option first drops the catch-all.
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(selected.name)) {
                        mSelectedOptions.add(selected);
                    } else {
                        mSelectedOptions.remove(selected);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataList) {
            mPosition = -1;
            super.setDataSource(dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ElContractListActivity.this).inflate(R.layout.adapter_bargain_setting, viewGroup, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject object = mDatas.get(position);
            if (getSelectedName().contains(object.name)) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            viewHolder.tv_name.setText(object.name);
            return convertView;
        }

        class ViewHolder {
            public TextView tv_name;
            public TextView tv_check;
        }
    }

    /**
     * Single-select list adapter: mPosition is the highlighted row, and getSelectedObject returns
     * that entry. A value of -1 means nothing is selected.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition;

        public ObjectSingleListAdapter(Context context, List<BaseObject> dataList) {
            super(context, dataList);
            mPosition = -1;
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0)
                return null;
            return mDatas.get(mPosition);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> dataList) {
            mPosition = -1;
            super.setDataSource(dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(ElContractListActivity.this).inflate(R.layout.adapter_bargain_setting, viewGroup, false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_check = convertView.findViewById(R.id.tv_check);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_name.setText(mDatas.get(position).name);
            if (position == mPosition) {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                viewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            public TextView tv_name;
            public TextView tv_check;

        }
    }

    /**
     * Binds each contract row. Implementing LoadMoreModule provides the load-more module that
     * initRecycleView and getBargainList use.
     */
    class ContractListAdapter extends BaseQuickAdapter<ContractListResult.Data, BaseQuickViewHolder> implements LoadMoreModule {

        public ContractListAdapter() {
            super(R.layout.item_elcontract_list);
        }

        @Override
        protected void convert(BaseQuickViewHolder holder, ContractListResult.Data item) {
            holder.setText(R.id.bh,"合同编号:" +item.agreement_no);
            holder.setText(R.id.jylx, item. bargain_type);
            holder.setText(R.id.mbmc, item.template_name);
            holder.setText(R.id.dzqz, item.sign_status);
            holder.setText(R.id.person, "创建人:" +item.store_agent);
            holder.setText(R.id.time, item.created_at);
            // The status colour comes from the first matching substring, checked in this order;
            // unmatched statuses are grey, and a null status shows empty text.
            if (item.status != null) {
                if (item.status !=null){
                    holder.setText(R.id.status, item.status);
                    if (item.status.contains("未审核")) {
                        holder.setTextColor(R.id.status, ElContractListActivity.this.mContext.getResources().getColor(R.color.wb_orange1));
                    } else if (item.status.contains("已作废")) {
                        holder.setTextColor(R.id.status, ElContractListActivity.this.mContext.getResources().getColor(R.color.redfont1));
                    } else if (item.status.contains("已审核")||item.status.contains("已签订")) {
                        holder.setTextColor(R.id.status, ElContractListActivity.this.mContext.getResources().getColor(R.color.colorAccent));
                    } else if (item.status.contains("未提交")) {
                        holder.setTextColor(R.id.status, ElContractListActivity.this.mContext.getResources().getColor(R.color.wb_orange1));
                    } else {
                        holder.setTextColor(R.id.status, ElContractListActivity.this.mContext.getResources().getColor(R.color.grayfont3));
                    }
                }else{
                    holder.setText(R.id.status, "");
                }
            }else{
                holder.setText(R.id.status, "");

            }
        }
    }
}
