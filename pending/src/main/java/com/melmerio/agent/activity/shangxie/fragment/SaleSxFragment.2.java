package com.melmerio.agent.activity.shangxie.fragment;

import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 售房的商小页面的筛选和排序内容
 */
public class SaleSxFragment extends BaseFragment {

    private CommonRequest mCommonRequest;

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
    /**
     * This is created with the fragment, so it is never null when the options arrive.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private NoScrollGridView zcgsgrid;

    private RecyInfoAdapter pxAdapter;
    private RecyclerView pxRecyclerView;

    CommonOptions mCommonOptions;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2 mlevelListAdapter;
    private List<String> mLevelType;

    private List<FxUrlBean> singleBeanList = new ArrayList<>();

    private PayRequest payRequest;
    private HbPicEntity.Data pData;

    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                // Only code 200 is handled. Other codes and failures leave singleBeanList
                // unchanged.
                if (response.response.code() == 200) {
                    pData = response.result.data;
                    if (pData != null) {
                        // Each successful call appends to singleBeanList without clearing it
                        // first.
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

    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // City 159 is used when none is saved. The int is turned into a string for the request.
        String cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityId, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                // The dialog is dismissed first so that it closes on every path, including non-200
                // codes and the early return below.
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    // On this return no adapter has been created, and the grids keep their old
                    // adapters.
                    if (mCommonOptions == null || mCommonOptions.options == null) {
                        return;
                    }

                    // The list is cleared so that a repeated call rebuilds it and does not append
                    // duplicates.
                    gjwhObjects.clear();
                    for (TrackType trackType : mCommonOptions.options.source_trace_type_for_add) {
                        BaseObject baseObject = new BaseObject(1, trackType.name, trackType.type);
                        gjwhObjects.add(baseObject);
                    }

                    // The range labels use "万" for total price, "k" for unit price and "㎡" for
                    // area.
                    mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    mPriceGridAdapter.updateUI1(0); // 选择不限状态

                    mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                    mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                    mPriceUnitGridAdapter.updateUI1(0); // 选择不限状态

                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI(0); // 选择户型不限
                    if (mCommonOptions.options.register_company != null) {
                        List<BaseObject> mZcgsObjs = new ArrayList<>();
                        // The "不限" entry (kind 0, null type) is always at index 0, which
                        // updateStatusUI(0) below depends on. Companies use kind 1.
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
                        // Only the first requested room is matched, and with contains() rather
                        // than equals(). Every option containing it gets updateUI(), on top of the
                        // index 0 already selected above.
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


                    List<HouseSortBean> mHouseSortBeanList = new ArrayList<>();

                    // The entries are appended in a fixed order: default sort options, then one
                    // bean with an empty title, then follow-up time, sale price, price change,
                    // unit price and area. The empty-title bean marks the break between the
                    // default options and the rest, so any code reading titles from this list gets
                    // one blank entry there.
                    mHouseSortBeanList.addAll(mCommonOptions.new_source_order.sale.默认排序);

                    // Its title is set to an empty string and nothing else is filled in.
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
                    // This assumes saleStatus contains "流通". indexOf returns -1 otherwise, and
                    // that value is passed on as is.
                    int index = mCommonOptions.options.saleStatus.indexOf("流通");
                    mStatusListAdapter1.updateUI(index); // 默认选中流通

                    initStatus();

                    /*等级选*/
                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                    mlevelGrid.setAdapter(mlevelListAdapter);
                    // This must run after mlevelListAdapter is created on the line above, because
                    // initlevel() calls it directly.
                    initlevel();

                    // The response can arrive after the fragment has been detached, so the search
                    // only starts while an activity is attached.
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


    private void initlevel() {
        // Only from == 10 with status "a" to "d" picks a level. With from == 10 and any other
        // status, nothing is selected here, not even index 0.
        if (getArguments() != null && getArguments().getInt("from", 0) == 10
                ) {
            // Each branch clears the current selection, selects one level, stores it as a
            // single-item list in mSearchParam.level, then calls checkMoreInput().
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


}
