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
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lists rental entries. While isSelectedSingle is non-null, tapping a row toggles its selection in
 * SxActivity instead of opening the detail page.
 */
public class RentSxFragment extends BaseFragment {

    RecyclerView mHouseListView;

    public HouseListAdapter mListAdapter;

    private String mCategory = "出租";

    private boolean is_yz;

    private HouseRequest mHouseRequest;

    private CommonRequest mCommonRequest;

    private SettingNetRequest mSettingNetRequest;

    private CommunityRequest mCommunityRequest;

    private BindEntity bindEntity;

    private String isSelectedSingle;

    private String location;

    CommonOptions mCommonOptions;

    private View mDataContentView;

    private String mNumType;

    OptionsDialog mOptionsDialog;

    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;

    private ValuePairSelectorDialog mValuePairDialog;

    private PayRequest payRequest;

    private UserInfo userInfo;


    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = (UserInfo) PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");

        // Default search: this fragment's category, source type "2", sale status "流通" and
        // organisation "不限". mSaleStatus above is a separate list with the same starting value.
        mSearchParam.category = mCategory;
        mSearchParam.source_type = "2";
        mSearchParam.saleStatus = new ArrayList<String>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org = "不限";

        //init dialog
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());

        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());

        // The flag defaults to true, so cached options are read only after it has been stored as
        // false. Otherwise mCommonOptions stays null.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = (CommonOptions) PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

        // Inflated without a parent, so layout params on the root of this layout are not applied
        // here.
        mDataContentView=LayoutInflater.from(getContext()).inflate(R.layout.recycle_content_layout2, null);
        mHouseListView=mDataContentView.findViewById(R.id.recyclelist);
        swipeRefreshLayout=mDataContentView.findViewById(R.id.ptr_header);
        // Must run after swipeRefreshLayout is looked up on the line above, since initPtrheader
        // configures that view.
        initPtrheader();
        initRecycleView();

        initFilterView();

        getPay();
        getNewHb();

        // Horizontal bar of fixed filter tags. All five entries start with id 0 and use the same
        // text for label and value.
        mTypeRecycle=mDataContentView.findViewById(R.id.typerecycle);
        mTypeRecycle.setHasFixedSize(true);
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mTypeRecycle.setLayoutManager(cityLinearLayoutManager);
        ArrayList<BaseObject> baseObjectArrayList = new ArrayList<>();
        baseObjectArrayList.add(new BaseObject(0, "有图片", "有图片"));
        baseObjectArrayList.add(new BaseObject(0, "有视频", "有视频"));
        baseObjectArrayList.add(new BaseObject(0, "有VR", "有VR"));
        baseObjectArrayList.add(new BaseObject(0, "有钥匙", "有钥匙"));
        baseObjectArrayList.add(new BaseObject(0, "可注册", "可注册"));
        sTypeAdapter = new STypeAdapter(baseObjectArrayList);
        mTypeRecycle.setAdapter(sTypeAdapter);

    }

    private PtrFrameLayout swipeRefreshLayout;
    private void initPtrheader(){
        LoadingHeader1 header = new LoadingHeader1(getContext());
        swipeRefreshLayout.setKeepHeaderWhenRefresh(true);
        swipeRefreshLayout.setHeaderView(header);
        swipeRefreshLayout.addPtrUIHandler(header);
        swipeRefreshLayout.disableWhenHorizontalMove(true);
        // The header stays visible for at least 1000 ms even if data returns sooner, then takes
        // 500 ms to close.
        swipeRefreshLayout.setLoadingMinTime(1000);
        swipeRefreshLayout.setDurationToCloseHeader(500);
        swipeRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Posting with zero delay lets onRefreshBegin return before refreshData runs on a
                // later pass of the main loop.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 0);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private STypeAdapter sTypeAdapter;
    RecyclerView mTypeRecycle;

    /** 搜索参数 */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    private List<String> mSaleStatus;

    private void initRecycleView() {
        // The house list changes size with its data, unlike the fixed-size type bar set up in
        // init.
        mHouseListView.setHasFixedSize(false);
        LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(getContext());
        mHouseListView.setLayoutManager(cityLinearLayoutManager);
        mHouseListView.setNestedScrollingEnabled(false);
        mHouseListView.setItemAnimator(new MyMainItemAnimation());

        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        mHouseListView.setAdapter(mListAdapter);

        // Clicks reach the listener below only for views whose ids are registered here.
        mListAdapter.addChildClickViewIds(R.id.ll_content);//设置item需要点击事件的控件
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
                if (view.getId()==R.id.fxhk) {
                    shareOperation(position);
                }else if (view.getId()==R.id.linecollect) {
                    collect(position);
                }else if (view.getId()==R.id.edit) {
                    LogUtil.i("wangbo", "edit");
                    // Editing opens only when the row allows it, with request code 166. Otherwise
                    // the server-supplied message is shown in a dialog.
                    if (mListAdapter.getItem(position).if_edit) {
                        startActivityForResult(new Intent(getContext(), SxAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                }  else if (view.getId()==R.id.gjwh) {
                    // Follow-up is opened only when if_trace is set. Any exception thrown by
                    // showGjwh is printed and ends the click.
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (view.getId()==R.id.xgbj) {
                    LogUtil.i("wangbo", "xgbj");
                        showTiaojia(mListAdapter.getItem(position), position, "出租");
                } else if (view.getId()==R.id.lxyz) {
                    LogUtil.i("wangbo", "lxyz");
                        getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId()==R.id.swipeleft) {
                    SwipeLayout swipeLayout= (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    LogUtil.i("wangbo", "status=" + swipeLayout.getOpenStatus());
                    // Tapping the swipe handle toggles the row: a closed row opens, and any other
                    // state closes it.
                    if(swipeLayout.getOpenStatus()== SwipeLayout.Status.Close){
                        swipeLayout.open();
                    }else {
                        swipeLayout.close();
                    }
                }else if (view.getId()==R.id.ll_content) {
                    if (isSelectedSingle!=null){

                        // When the fragment is opened with "from" equal to 26, a tap toggles the
                        // row in the rent selection and returns early. This skips both the
                        // already-chosen check and the single/multiple choice below.
                        if (getArguments()!=null&&getArguments().getInt("from",0)==26) {
                            if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).removeSelectedRentData(mListAdapter.getItem(position).getUuid());
                            } else {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).addSelectedRentData(mListAdapter.getItem(position));
                            }
                            mListAdapter.updateUI(position);
                            return;
                        }

                        // Rows whose uuid matches a house already in mSelectedHouses are refused
                        // with a toast before any selection change.
                        if (mSelectedHouses!=null) {
                            for (GetHouseListResult.HouseInfo houseInfo:mSelectedHouses) {
                                if (houseInfo.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        // Selection is keyed by uuid. A tap on a selected row removes it,
                        // otherwise it is added. "true" means single choice, and any other
                        // non-null value means multiple choice.
                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity()!=null&&getActivity() instanceof SxActivity)
                                    ((SxActivity) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                        } else {
                            if (getActivity()!=null&&getActivity() instanceof SxActivity) {
                                    if (isSelectedSingle.equals("true"))
                                        ((SxActivity) getActivity()).addSingleData(mListAdapter.getItem(position));
                                    else
                                        ((SxActivity) getActivity()).addSelectedData(mListAdapter.getItem(position));
                                }
                        }

                        if (isSelectedSingle.equals("true"))
                            mListAdapter.updateSingleUI(position);
                        else
                            mListAdapter.updateUI(position);
                    }else {
                        // Drops the second tap of a fast double tap so the detail page is not
                        // started twice.
                        if (BtnDoubleClickUtil.isFastDoubleClick()) return;
                        // Same as position < size. With 10 rows, position 9 opens and position 10
                        // is ignored.
                        if (position+1 <= mListAdapter.getData().size()) {
                            GetHouseListResult.HouseInfo houseInfo = mListAdapter.getItem(position);
                            Intent intent = new Intent(getContext(), SxDetailActivity.class);
                            intent.putExtra("id", houseInfo.getId());
                            intent.putExtra("category", mCategory);
                            // Request code 1 marks a return from the detail page.
                            startActivityForResult(intent,1);
                            hideToast();
                            // Toasts stay off once the detail page has been started from this
                            // list.
                            canToast = false;
                        }
                    }
                }
            }

        });
        // Further pages are requested through the adapter's load-more module by calling
        // search(false).
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                search(false);
            }
        });
    }



    /**
     * Toggles the bookmark on the row at position. The row's flag changes locally only after a
     * successful reply.
     */
    public void collect(final int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(),BindEntity.class,new OkHttpCallback<BindEntity>(){

            @Override
            public void onResponse(final HttpResponse<BindEntity> response) {
                hideProgressDialog();
                // The server message is shown on HTTP 200 whatever the business code. The row
                // changes only when the code is also 1000.
                if (response.response.code()==200) {
                    AlertToast(response.result.message);
                    if (response.result.code==1000){
                        if (mListAdapter.getData().get(position)!=null){

                            // The local book_mark flag is flipped and just this row is redrawn,
                            // with no reload of the list.
                            if(mListAdapter.getData().get(position).book_mark){
                                mListAdapter.getData().get(position).book_mark=false;
                                mListAdapter.notifyItemChanged(position);
                            }else {
                                mListAdapter.getData().get(position).book_mark=true;
                                mListAdapter.notifyItemChanged(position);
                                // The follow prompt appears only when a bookmark is being added
                                // and the account is not yet bound.
                                if (!response.result.wechat_official_account_is_bind) {//是否绑定微信公众号
                                    // This runs before the dialog opens. If bindEntity is still
                                    // null when the user taps follow, req.path stays unset.
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？", "您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            IWXAPI mWeixinAPI;
                                            // The WeChat API object is created on each tap and is
                                            // not kept in a field.
                                            mWeixinAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                            if (bindEntity!=null)
                                            req.path = bindEntity.path;
                                            req.miniprogramType = 0;// 0 为正式版本
                                            mWeixinAPI.sendReq(req);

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
                }
                else
                {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, final IOException um) {
                hideProgressDialog();
                AlertToast(um.getMessage());
            }
        });
    }

}
