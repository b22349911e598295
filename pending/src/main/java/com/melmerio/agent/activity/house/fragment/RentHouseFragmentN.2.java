package com.melmerio.agent.activity.house.fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.daimajia.swipe.SwipeLayout;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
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

public class RentHouseFragmentN extends BaseFragment {

    private BindEntity bindEntity;
    public HouseListAdapter mListAdapter;
    private CommonRequest mCommonRequest;
    private CommunityRequest mCommunityRequest;
    private ValuePairSelectorDialog mValuePairDialog;
    OptionsDialog mOptionsDialog;
    CommonOptions mCommonOptions;
    private SettingNetRequest mSettingNetRequest;
    private STypeAdapter sTypeAdapter;
    private FragmentHouseListNBinding binding;
    private UserInfo userInfo;
    private String isSelectedSingle;
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    private boolean is_yz;
    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("流通");

        // mCategory and mSearchParam are field-initialised at construction, so both exist here and
        // the category is always "出租".
        mSearchParam.category = mCategory;
        mSearchParam.source_type = "1";
        // The search parameter gets its own sale-status list. mSaleStatus above is separate, so
        // changing one does not change the other.
        mSearchParam.saleStatus = new ArrayList<>();
        mSearchParam.saleStatus.add("流通");
        mSearchParam.openWay = "open_agent_id";
        mSearchParam.org="不限";
        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
        binding.jiage.setText("租价");
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        payRequest = new PayRequest(getContext());
        // The cached options are read only when if_change_config is stored as false. Because the
        // default is true, a missing key leaves mCommonOptions null.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig(
                    "common_option", getContext(),
                    CommonOptions.class);
        }

        initPtrheader();
        initRecycleView();
        getPay();
        getNewHb();

        binding.typerecycle.setHasFixedSize(true);
        // The filter tags scroll horizontally. All four start with id 0 and use the same label for
        // both text fields.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(mLayoutManager);
        ArrayList<BaseObject> list = new ArrayList<>();
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        sTypeAdapter = new STypeAdapter(list);
        //  设置Adapter
        binding.typerecycle.setAdapter(sTypeAdapter);

    }

    private void initPtrheader() {
        LoadingHeader1 header = new LoadingHeader1(getContext());
        binding.ptrHeader.setKeepHeaderWhenRefresh(true);
        binding.ptrHeader.setHeaderView(header);
        binding.ptrHeader.addPtrUIHandler(header);
        // Horizontal drags do not start a refresh, so row swipes are not mistaken for a pull.
        binding.ptrHeader.disableWhenHorizontalMove(true);
        // The header stays at least 1000 ms even on a fast reply, then takes 500 ms to close.
        binding.ptrHeader.setLoadingMinTime(1000);
        binding.ptrHeader.setDurationToCloseHeader(500);
        binding.ptrHeader.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A zero delay still defers refreshData to a later message, so it runs after
                // onRefreshBegin returns rather than inside the pull callback.
                binding.ptrHeader.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Pull-to-refresh starts only when the default check allows the content to be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
    }

    private void initRecycleView() {
        binding.recyclelist.setHasFixedSize(false);
        LinearLayoutManager mHomeByfootageGridLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclelist.setLayoutManager(mHomeByfootageGridLayoutManager);
        binding.recyclelist.setNestedScrollingEnabled(false);
        binding.recyclelist.setItemAnimator(new MyMainItemAnimation());
        // The adapter gets the same fixed category that the search and detail intent use.
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        binding.recyclelist.setAdapter(mListAdapter);

        // Only these child ids reach onItemChildClick. A new clickable view must be registered
        // here, or its taps are ignored.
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
                    // 分享
                    shareOperation(position);
                } else if (view.getId() == R.id.linecollect) {
                    // 收藏
                    collect(position);
                } else if (view.getId() == R.id.edit) {
                    LogUtil.i("house_list", "edit");
                    if (mListAdapter.getItem(position).if_edit) {
                        // For location "tianjin", editing opens ModifyHouseActivity1 instead of
                        // HouseAddEditInfoActivity. Both use request code 166.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(
                                    new Intent(getContext(),
                                            ModifyHouseActivity1.class)
                                            .putExtra("id", mListAdapter.getItem(position).getId())
                                            .putExtra("uuid", mListAdapter.getItem(position).getUuid()),
                                    166);
                            // Without this return, the generic edit screen would also be launched.
                            return;

                        }
                        startActivityForResult(
                                new Intent(getContext(),
                                        HouseAddEditInfoActivity.class)
                                        .putExtra("id", mListAdapter.getItem(position).getId())
                                        .putExtra("uuid", mListAdapter.getItem(position).getUuid()),
                                166);

                    }else {
                        // When editing is not allowed, the server-provided reason is shown in a
                        // dialog that only closes itself.
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (view.getId() == R.id.gjwh) {
                    // Follow-up recording needs if_trace. Otherwise the item's own message is
                    // toasted.
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        // Any exception while building the follow-up dialog is only printed, so a
                        // bad item cannot crash the list.
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (view.getId() == R.id.xgbj) {
                    //修改报价
                    showTiaojia(mListAdapter.getItem(position), position,"出租");
                } else if (view.getId() == R.id.lxyz) {
                    //获取手机号
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                } else if (view.getId() == R.id.swipeleft) {
                    //滑动
                    SwipeLayout swipeLayout = (SwipeLayout) adapter.getViewByPosition(position, R.id.swipelayout);
                    // A tap toggles the swipe menu: closed opens, and any other status closes.
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        //当前item处于关闭状态，需要展开
                        swipeLayout.open();
                    } else {
                        //当前item处于展开状态，需要关闭
                        swipeLayout.close();
                    }
                } else if (view.getId() == R.id.ll_content) {
                    // 点击 Item
                    if (isSelectedSingle != null) {
                        // When opened with from == 26, a tap toggles the house in the activity's
                        // rent selection and redraws the row. This mode returns early, so it skips
                        // both the duplicate check below and single-choice handling.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 26) {
                            if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                                if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                    ((HouseActivity1) getActivity()).removeSelectedRentData(mListAdapter.getItem(position).getUuid());
                                }
                            } else {
                                if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                    ((HouseActivity1) getActivity()).addSelectedRentData(mListAdapter.getItem(position));
                                }
                            }
                            mListAdapter.updateUI(position);
                            return;
                        }
                        // Houses already chosen before this screen opened are matched by uuid. A
                        // match blocks the tap with a toast.
                        if (mSelectedHouses != null) {
                            for (GetHouseListResult.HouseInfo info : mSelectedHouses) {
                                if (info.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }

                        // A tap toggles selection. It removes the house if its uuid is already
                        // selected and adds it otherwise.
                        if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                            if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                            }
                        } else {
                            if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                                // isSelectedSingle is non-null on this branch. Only the exact
                                // string "true" means single choice, and any other value means
                                // multi-select.
                                if (isSelectedSingle.equals("true")) {
                                    ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                                } else {
                                    ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                                }
                            }
                        }
                        // The single-choice redraw is kept separate from the multi-select redraw,
                        // and uses the same "true" test as the add above.
                        if (isSelectedSingle.equals("true")) {
                            mListAdapter.updateSingleUI(position);
                        } else {
                            mListAdapter.updateUI(position);
                        }
                    } else {
                        // Ignores rapid repeat taps, and any position at or past the current data
                        // size (e.g. position 10 with 10 items), so a stale index never reaches
                        // getItem.
                        if (BtnDoubleClickUtil.isFastDoubleClick() || position + 1 > mListAdapter.getData().size()) {
                            return;
                        }
                        GetHouseListResult.HouseInfo item = mListAdapter.getItem(position);
                        Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("category", mCategory);
                        // Request code 1 marks a return from the detail page, separate from 166
                        // for edit screens.
                        startActivityForResult(intent, 1);
                        hideToast();
                        // After opening the detail page, further toasts from this fragment are
                        // suppressed.
                        canToast = false;
                    }

                }
            }
        });
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The adapter's load-more module triggers this when the list nears its end.
                search(false);
            }
        });
    }

    public void collect(int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class,
                new OkHttpCallback<BindEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BindEntity> response) {
                        hideProgressDialog();
                        // Any HTTP 200 response toasts the server message, but the local flag
                        // flips only when the business code is also 1000.
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                if (mListAdapter.getData().get(position) != null) {
                                    // Flips the cached book_mark for this row and redraws only
                                    // that row, so the list matches the toggle without a reload.
                                    if (mListAdapter.getData().get(position).book_mark) {
                                        mListAdapter.getData().get(position).book_mark = false;
                                        mListAdapter.notifyItemChanged(position);
                                    } else {
                                        mListAdapter.getData().get(position).book_mark = true;
                                        mListAdapter.notifyItemChanged(position);
                                        if (!response.result.wechat_official_account_is_bind) {
                                            // The follow prompt appears only when this tap newly
                                            // bookmarked the house and the result says the
                                            // official account is not bound. The mini-program path
                                            // is requested here, before the dialog shows.
                                            getWechatOfficialAccountMnpPath();
                                            showDialog1("是否关注“悦居”公众号？", "您已成功收藏此房源。是否关注“悦居”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您",
                                                    "关注", "取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                                            // 打开小程序
                                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                            req.userName = "YOUR_MINI_PROGRAM_ID";
                                                            // The path request may not have returned when the
                                                            // user taps, so req.path is set only once bindEntity
                                                            // exists. Otherwise the request goes out without a
                                                            // path.
                                                            if (bindEntity != null) {
                                                                req.path = bindEntity.path;
                                                            }
                                                            // In the WeChat SDK, type 0 opens the release build
                                                            // of the mini program.
                                                            req.miniprogramType = 0;
                                                            api.sendReq(req);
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
                        // Network failures show the exception message and leave the bookmark flag
                        // unchanged.
                        AlertToast(e.getMessage());
                    }
                });
    }

    private HouseRequest mHouseRequest;

    private PayRequest payRequest;
    private String location;

    private String mNumType;

    private List<String> mSaleStatus;
    /**
     * This fragment only lists rentals. The value feeds the adapter, the search parameter and the
     * detail intent.
     */
    private String mCategory = "出租";
    // 搜索参数
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

}
