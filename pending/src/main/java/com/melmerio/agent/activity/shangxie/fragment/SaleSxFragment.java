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

/**
 * Lists houses in the 出售 category. A tap on a row opens the detail screen, unless isSelectedSingle
 * is set, in which case the tap picks or unpicks the house for SxActivity.
 */
public class SaleSxFragment extends BaseFragment {
    public HouseListAdapter mListAdapter;
    private List<String> mSaleStatus;

    private String mNumType;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * The same category string goes to the search params, the list adapter and the detail intent,
     * so all three stay in step.
     */
    private String mCategory = "出售";
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();

    private String location;
    CommonOptions mCommonOptions;
    private UserInfo userInfo;
    private boolean is_yz;

    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private PayRequest payRequest;

    TrackRequest trackRequest;
    private SettingNetRequest mSettingNetRequest;
    private CallRequest callRequest;
    private ValuePairSelectorDialog mValuePairDialog;
    private OrganizationRequest mOrganizationRequest;
    private CommunityRequest mCommunityRequest;

    private View mDataContentView;
    RecyclerView mHouseListView;
    RecyclerView mTypeRecycle;
    private STypeAdapter sTypeAdapter;
    private PtrFrameLayout swipeRefreshLayout;

    /**
     * A null value means normal browsing. Any non-null value turns on selection mode, where "true"
     * picks a single house and any other value allows several.
     */
    private String isSelectedSingle;

    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");
        mSearchParam.category = mCategory;
        mSearchParam.source_type = "2";
        // This list is separate from mSaleStatus. Both start as 流通, but changing one leaves the
        // other as it is.
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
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
        // Cached options are used only when "if_change_config" is stored as false. When the key is
        // absent it defaults to true, so mCommonOptions stays null.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }
        mDataContentView = LayoutInflater.from(getContext()).inflate(R.layout.recycle_content_layout2, null);
        mHouseListView = (RecyclerView) mDataContentView.findViewById(R.id.recyclelist);
        swipeRefreshLayout = (PtrFrameLayout) mDataContentView.findViewById(R.id.ptr_header);
        // These calls must run after the findViewById lookups above, because they configure
        // swipeRefreshLayout and mHouseListView.
        initPtrheader();
        initRecycleView();
        initFilterView();
        getNewHb();
        getPay();
        mTypeRecycle = (RecyclerView) mDataContentView.findViewById(R.id.typerecycle);
        mTypeRecycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mTypeRecycle.setLayoutManager(manager);
        // Quick filter labels shown above the list
        ArrayList<BaseObject> list = new ArrayList<>();
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        list.add(new BaseObject(0, "可注册", "可注册"));
        sTypeAdapter = new STypeAdapter(list);
        mTypeRecycle.setAdapter(sTypeAdapter);
    }

    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(getContext());
        swipeRefreshLayout.setKeepHeaderWhenRefresh(true);
        swipeRefreshLayout.setHeaderView(header);
        swipeRefreshLayout.addPtrUIHandler(header);
        // This keeps horizontal drags, such as the row SwipeLayout or the type strip, from
        // starting a pull-to-refresh.
        swipeRefreshLayout.disableWhenHorizontalMove(true);
        // The header stays visible for at least 1000 ms even when the reload finishes sooner, then
        // takes 500 ms to close.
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
                // Refresh starts only when the list is already scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void initRecycleView() {
        mHouseListView.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mHouseListView.setLayoutManager(manager);
        mHouseListView.setNestedScrollingEnabled(false);
        mHouseListView.setItemAnimator(new MyMainItemAnimation());
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        mHouseListView.setAdapter(mListAdapter);
        // The child-click listener below fires only for view ids registered here, so any new
        // clickable row view must be added to this list.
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
                if (view.getId() == R.id.fxhk) {
                    shareOperation(position);
                } else if (view.getId() == R.id.linecollect) {
                    collect(position);
                } else if (view.getId() == R.id.edit) {
                    // if_edit decides whether editing is allowed. When it is not, the item's own
                    // if_edit_message is shown instead of opening the editor.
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
                    if (mListAdapter.getItem(position).if_trace) {
                        // The loading indicator is shown before showGjwh. Any exception thrown
                        // there is only printed, so the tap ends silently.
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
                    showTiaojia(mListAdapter.getItem(position), position, "出售");
                } else if (view.getId() == R.id.lxyz) {
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId() == R.id.swipeleft) {
                    SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    // Each tap toggles the row. A closed row opens, and any other state closes it.
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        swipeLayout.open();
                    } else {
                        swipeLayout.close();
                    }
                } else if (view.getId() == R.id.ll_content) {
                    if (isSelectedSingle != null) {
                        // Selection mode: the activity keeps the picked houses
                        if (getArguments() != null && getArguments().getInt("from", 0) == 26) {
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
                        // Houses already in mSelectedHouses cannot be picked again. The match is
                        // by uuid, not by object identity.
                        if (mSelectedHouses != null) {
                            for (GetHouseListResult.HouseInfo info : mSelectedHouses) {
                                if (info.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        // Tapping a house that is already selected removes it, so this branch
                        // works as a toggle.
                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                            if (getActivity() != null && getActivity() instanceof SxActivity) {
                                ((SxActivity) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                            }
                        } else if (getActivity() != null && getActivity() instanceof SxActivity) {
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
                    // The size check keeps a stale position from reading past the end of the list,
                    // and the double-click guard stops the detail screen from opening twice.
                    if (!BtnDoubleClickUtil.isFastDoubleClick() && position + 1 <= mListAdapter.getData().size()) {
                        GetHouseListResult.HouseInfo item = mListAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), SxDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("category", mCategory);
                        startActivityForResult(intent, 1);
                        hideToast();
                        // Toasts stay suppressed once the detail screen has been opened from here.
                        canToast = false;
                    }
                }
            }
        });
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more goes through search(false), while pull-to-refresh goes through
                // refreshData.
                search(false);
            }
        });
    }

    /**
     * The position is captured when the request starts. The reply is applied to whatever item sits
     * at that index when it arrives.
     */
    public void collect(final int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) {
                hideProgressDialog();

                // A toast shows for every HTTP 200, but the bookmark flips only when the body code
                // is also 1000.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);

                    if (response.result.code == 1000) {
                        if (mListAdapter.getData().get(position) != null) {
                            // The local book_mark flag is flipped in place and the row is redrawn,
                            // with no reload of the list.
                            if (mListAdapter.getData().get(position).book_mark) {
                                mListAdapter.getData().get(position).book_mark = false;
                                mListAdapter.notifyItemChanged(position);
                            } else {
                                mListAdapter.getData().get(position).book_mark = true;
                                mListAdapter.notifyItemChanged(position);

                                // The follow prompt appears only when a house has just been
                                // bookmarked and the account is not yet bound.
                                if (!response.result.wechat_official_account_is_bind) {
                                    // The path request is asynchronous and is read only when "关注"
                                    // is tapped. If it has not returned by then, the last stored
                                    // path is used, or none at all.
                                    getWechatOfficialAccountMnpPath();
                                    showDialog1("是否关注“示例”公众号？", "您已成功收藏此房源。是否关注“示例”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID";
                                            // With no stored path, req.path is left unset and the
                                            // mini program opens at its default page.
                                            if (bindEntity != null) {
                                                req.path = bindEntity.path;
                                            }

                                            // In the WeChat SDK, 0 selects the release build of
                                            // the mini program.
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
     * Holds the last successful path response. It is never cleared, so a later failed call keeps
     * the earlier value.
     */
    private BindEntity bindEntity;

    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> response) throws IOException {
                hideProgressDialog();
                // The result is stored only on HTTP 200, and a failure changes nothing.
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

}
