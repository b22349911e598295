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
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.LoadingHeader1;
import com.melmerio.agent.widget.MyMainItemAnimation;
import com.melmerio.agent.widget.refresh.PtrDefaultHandler;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.refresh.PtrHandler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 出售房源
 */
public class SaleHouseFragmentN extends BaseFragment {

    private FragmentHouseListNBinding binding;
    /**
     * Houses already chosen elsewhere. Taps on these in picking mode are refused.
     */
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    ///网络请求
    private HouseRequest mHouseRequest;
    private PayRequest payRequest;
    private HbPicEntity.Data pData;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    //房源分类，默认为出售
    private String mCategory = "出售";
    public HouseListAdapter mListAdapter;
    private BindEntity bindEntity;
    private boolean isVip;
    private String location;
    private String isSelectedSingle;
    ///////////////////////////////////////////////////////////////////////////

    private void initPtrheader() {
        LoadingHeader1 header1 = new LoadingHeader1(getContext());
        // The header stays visible during refresh and shows for at least 1000 ms. It then closes
        // over 500 ms.
        binding.ptrHeader.setKeepHeaderWhenRefresh(true);
        binding.ptrHeader.setHeaderView(header1);
        binding.ptrHeader.addPtrUIHandler(header1);
        // Horizontal drags do not start a refresh, so swiping a row open is not taken as a pull.
        binding.ptrHeader.disableWhenHorizontalMove(true);
        binding.ptrHeader.setLoadingMinTime(1000);
        binding.ptrHeader.setDurationToCloseHeader(500);
        binding.ptrHeader.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtil.i("refresh", "enter begin");
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Pull-to-refresh starts only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
    }

    ///初始化RecycleView
    private void initRecycleView() {
        binding.recyclelist.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclelist.setLayoutManager(linearLayoutManager);
        binding.recyclelist.setNestedScrollingEnabled(false);
        binding.recyclelist.setItemAnimator(new MyMainItemAnimation());
        mListAdapter = new HouseListAdapter(mCategory);
        mListAdapter.setAnimationEnable(true);
        binding.recyclelist.setAdapter(mListAdapter);
        // Only the view ids registered here are delivered to onItemChildClick.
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
            public void onItemChildClick(BaseQuickAdapter <?, ?> baseQuickAdapter,
                                         View view, int i) {
                if (view.getId() == R.id.fxhk) {
                    shareOperation(i);
                } else if (view.getId() == R.id.linecollect) {
                    collect(i);
                } else if (view.getId() == R.id.edit) {
                    // Editing is allowed only when the item's if_edit is set. Otherwise the
                    // server-supplied if_edit_message is shown.
                    if (mListAdapter.getItem(i).if_edit) {
                        // The "tianjin" location opens a different edit screen. Both screens use
                        // request code 166.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class)
                                    .putExtra("id", mListAdapter.getItem(i).getId())
                                    .putExtra("uuid", mListAdapter.getItem(i).getUuid()), 166);
                        } else {
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class)
                                    .putExtra("id", mListAdapter.getItem(i).getId())
                                    .putExtra("uuid", mListAdapter.getItem(i).getUuid()), 166);
                        }
                    } else {
                        showDialog("提示", mListAdapter.getItem(i).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (view.getId() == R.id.gjwh) {
                    // Follow-up entry is gated by if_trace. Any exception from showGjwh is caught,
                    // so it cannot crash the click handler.
                    if (mListAdapter.getItem(i).if_trace) {
                        showL();
                        try {
                            showGjwh(mListAdapter.getItem(i),i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(i).if_trace_message);
                    }
                } else if (view.getId() == R.id.xgbj) {
                    showTiaojia(mListAdapter.getItem(i),i,"出售");
                } else if (view.getId() == R.id.lxyz) {
                    getMobiles(mListAdapter.getItem(i).getId(),mListAdapter.getItem(i));
                } else if (view.getId() == R.id.swipeleft) {
                    final SwipeLayout swipeLayout = (SwipeLayout) baseQuickAdapter.getViewByPosition(i,R.id.swipelayout);
                    // Each tap on the swipe handle flips the row between open and closed.
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        swipeLayout.open();
                    } else {
                        swipeLayout.close();
                    }
                }else if(view.getId() == R.id.ll_content){
                    // A non-null isSelectedSingle puts the list in picking mode, where a tap
                    // toggles the house's selection on HouseActivity1 instead of opening its
                    // detail. The value "true" means only one house may be picked.
                    if(isSelectedSingle != null){
                        // When the fragment was opened with "from" equal to 26, the tap toggles
                        // the sale selection and returns early. This skips the check against
                        // mSelectedHouses below.
                        if(getArguments() != null&&getArguments().getInt("from",0)==26){
                            if(mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(i).getUuid())){
                                if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                    ((HouseActivity1)getActivity()).removeSelectedSaleData(mListAdapter.getItem(i).getUuid());
                                }
                            }else{
                                if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                    ((HouseActivity1)getActivity()).addSelectedSaleData(mListAdapter.getItem(i));
                                }
                            }
                            mListAdapter.updateUI(i);
                            return;
                        }
                        // A house whose uuid is already in mSelectedHouses is refused with a
                        // toast, before any add or remove reaches the activity.
                        if(mSelectedHouses!= null){
                            for (GetHouseListResult.HouseInfo info :mSelectedHouses){
                                if(info.getUuid().equals(mListAdapter.getItem(i).getUuid())){
                                    AlertToast("您已选择过该房源");
                                    return;
                                }
                            }
                        }
                        if(mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(i).getUuid())){
                            if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                ((HouseActivity1)getActivity()).removeSelectedData(mListAdapter.getItem(i).getUuid());
                            }
                        }else{
                            if(getActivity() != null&&getActivity() instanceof HouseActivity1){
                                if(isSelectedSingle.equals("true")){
                                    ((HouseActivity1)getActivity()).addSingleData(mListAdapter.getItem(i));
                                }else{
                                    ((HouseActivity1)getActivity()).addSelectedData(mListAdapter.getItem(i));
                                }
                            }
                        }
                        // Single-pick mode redraws through updateSingleUI. Multi-pick mode uses
                        // updateUI.
                        if(isSelectedSingle.equals("true")){
                            mListAdapter.updateSingleUI(i);
                        }else{
                            mListAdapter.updateUI(i);
                        }
                    }else{
                        // A rapid second tap is dropped so the detail screen is not started twice.
                        if (BtnDoubleClickUtil.isFastDoubleClick()) return;
                        // Positions are zero-based, so with 3 items a tap reported at position 3
                        // gives 3 + 1 > 3 and is ignored.
                        if (i + 1 > mListAdapter.getData().size()) return;
                        GetHouseListResult.HouseInfo data = mListAdapter.getItem(i);
                        Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
                        intent.putExtra("id", data.getId());
                        intent.putExtra("category", mCategory);
                        startActivityForResult(intent, 1);
                        hideToast();
                        canToast = false;
                    }
                }
            }
        });
        // Reaching the end of the list asks for more through search(false). Pull-to-refresh goes
        // through refreshData instead.
        mListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                search(false);
            }
        });
    }

    public void collect(int position) {
        showProgressDialog();
        mHouseRequest.collectHouse(mListAdapter.getData().get(position).getId(), BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(final HttpResponse <BindEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // The row's book_mark flag is flipped locally only when the body code is 1000,
                    // on top of the HTTP 200 check. Any other code just shows the server message.
                    if (response.result.code == 1000 && mListAdapter.getData().get(position) != null) {
                        if (mListAdapter.getData().get(position).book_mark) {
                            mListAdapter.getData().get(position).book_mark = false;
                            mListAdapter.notifyItemChanged(position);
                        } else {
                            mListAdapter.getData().get(position).book_mark = true;
                            mListAdapter.notifyItemChanged(position);
                            // The follow prompt appears only after a new bookmark, and only if the
                            // account is not yet bound.
                            if (!response.result.wechat_official_account_is_bind) {
                                // The mini-program path is fetched in parallel with the dialog. If
                                // the user taps "关注" before it arrives, or the fetch fails,
                                // bindEntity may still be null and req.path is then left unset.
                                getWechatOfficialAccountMnpPath();
                                showDialog1("是否关注“云舍”公众号？", "您已成功收藏此房源。是否关注“云舍”公众号？关注后，房源的租/售开盘和成交将第一时间通知到您", "关注", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = "YOUR_MINI_PROGRAM_ID";
                                        if (bindEntity != null) {
                                            req.path = bindEntity.path;
                                        }
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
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

    //获取公众号小程序路径
    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback <BindEntity>() {
            @Override
            public void onResponse(HttpResponse <BindEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // bindEntity is replaced only on HTTP 200. A failed or non-200 reply keeps the
                    // previous value.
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
     * Each call creates a new PayRequest and appends to singleBeanList without clearing it. A
     * failed request is ignored silently.
     */
    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback <HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse <HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    if(pData!= null){
                        // Every source_single entry is copied into a FxUrlBean, taking both URLs
                        // from its info_url.
                        for (HbPicEntity.Data.PicCommon p:pData.source_single) {
                            FxUrlBean b = new FxUrlBean();
                            b.isVip = p.isVip;
                            b.hasinfourl = p.info_url.has_info;
                            b.noinfourl = p.info_url.no_info;
                            b.id = p.id;
                            singleBeanList.add(b);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private CommonRequest mCommonRequest;

    CommonOptions mCommonOptions;

    private void getOptions() {
        // A token that was never stored is read as an empty string.
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // The city id defaults to 159 when none is stored. It is turned into text by
        // concatenation, so 159 becomes "159".
        String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback <CommonOptions>() {
            @Override
            public void onResponse(HttpResponse <CommonOptions> response) {
                // The shared loading dialog is dismissed on both success and failure.
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    // mCommonOptions is replaced only on HTTP 200 with a non-null body. Otherwise
                    // the earlier options stay.
                    mCommonOptions = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

}
