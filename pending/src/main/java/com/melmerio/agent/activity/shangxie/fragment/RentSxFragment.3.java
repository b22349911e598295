package com.melmerio.agent.activity.shangxie.fragment;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.adapter.RentRangListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Rent filter panel: loads the shared options, builds the price, room, status, level,
 * register_company, area and sort lists from them, applies any preset passed in arguments, then
 * runs the first search.
 */
public class RentSxFragment extends BaseFragment {

    private boolean isVip;
    private PayRequest payRequest;
    private UserInfo userInfo;
    private RentRangListAdapter mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private HouseRequest mHouseRequest;
    private CommonRequest mCommonRequest;
    CommonOptions mCommonOptions;
    private TextView jsselect;
    private List<String> mSaleStatus;
    private List<String> mLevelType;

    private RecyInfoAdapter pxAdapter;
    private RecyclerView pxRecyclerView;
    private NoScrollGridView mRoomRangeGridView;
    private OptionMultiListAdapter2 mRoomGridAdapter;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter1 mStatusListAdapter1;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2 mlevelListAdapter;
    private NoScrollGridView zcgsgrid;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private RangListAdapter mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private BindEntity bindEntity;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private HbPicEntity.Data pData;

    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class, new OkHttpCallback<BindEntity>() {
            @Override
            public void onResponse(HttpResponse<BindEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // bindEntity is only replaced on HTTP 200; on any other code or on failure the
                // previous value stays, while the progress dialog is hidden on every path.
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    bindEntity = httpResponse.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    private void getNewHb() {
        // payRequest is created only here, so getPay must not run before getNewHb.
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> httpResponse) throws IOException {
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    pData = httpResponse.result.data;
                    if (pData != null) {
                        // Entries are appended and the list is not cleared here, so each
                        // successful response adds another set.
                        for (HbPicEntity.Data.PicCommon item : pData.source_single) {
                            FxUrlBean fxUrlBean = new FxUrlBean();
                            fxUrlBean.isVip = item.isVip;
                            fxUrlBean.hasinfourl = item.info_url.has_info;
                            fxUrlBean.noinfourl = item.info_url.no_info;
                            fxUrlBean.id = item.id;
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

    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> httpResponse) throws IOException {
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK) {
                    // isVip only ever moves to true here; a false flag, a missing agentVip or a
                    // failed call leaves the earlier value.
                    if (httpResponse.result.agentVip != null) {
                        if (httpResponse.result.agentVip.isVip) {
                            isVip = httpResponse.result.agentVip.isVip;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    private void initOptions() {//获取公共配置并初始化筛选和排序选项
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // The stored city id falls back to 159 when none is saved and is sent as a string.
        String cityid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                // The loading dialog is dismissed first on both the success and failure paths.
                LoadingDialog.dismissLoadingDialog();
                if (httpResponse.response.code() == HttpURLConnection.HTTP_OK && httpResponse.result != null) {
                    // 存配置
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, getContext());
                    }
                    mCommonOptions = httpResponse.result;
                    // Cleared before refilling so a repeated response does not duplicate the track
                    // types.
                    gjwhObjects.clear();
                    for (TrackType trackType : mCommonOptions.options.source_trace_type_for_add) {
                        gjwhObjects.add(new BaseObject(1, trackType.name,trackType.type));
                    }
                    mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                    mPriceGridView.setAdapter(mPriceGridAdapter);
                    // Index 0 is selected as the default; the same holds for room and area below.
                    mPriceGridAdapter.updateUI1(0);

                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                    mRoomGridAdapter.updateUI(0);

                    if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                        if (mSearchParam.room != null && mSearchParam.room.size() > 0) {
                            if (mCommonOptions.options.room_range != null) {
                                for (int i2 = 0; i2 < mCommonOptions.options.room_range.size(); i2++) {
                                    String itemRoom = mCommonOptions.options.room_range.get(i2);
                                    // Matches the first requested room by substring, and every
                                    // matching option is passed to updateUI rather than only the
                                    // first.
                                    if (itemRoom.contains(mSearchParam.room.get(0))) {
                                        mRoomGridAdapter.updateUI(i2);
                                    }
                                }
                            }
                        }
                    }

                    if (mCommonOptions.options.register_company != null) {
                        List<BaseObject> objects = new ArrayList<>();
                        // The "不限" entry with a null type is prepended and selected by default, so
                        // adapter positions are one ahead of register_company.
                        objects.add(new BaseObject(0, "不限", null));
                        for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                            objects.add(new BaseObject(1, traceType.name,traceType.type));
                        }
                        mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                        zcgsgrid.setAdapter(mZcgsListAdapter);
                        mZcgsListAdapter.updateStatusUI(0);
                    }

                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                    mAreaGridView.setAdapter(mAreaGridAdapter);
                    mAreaGridAdapter.updateUI1(0);


                    //排序数据
                    List<HouseSortBean> saleHouseSortBeans = new ArrayList<>();
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.默认排序);
                    HouseSortBean empty = new HouseSortBean();
                    // An entry with an empty title is inserted after the 默认排序 group, so every
                    // later sort entry sits one position further down.
                    empty.title = "";
                    saleHouseSortBeans.add(empty);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.跟进时间);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.租金);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.租金涨跌);
                    saleHouseSortBeans.addAll(mCommonOptions.new_source_order.rent.面积);
                    pxAdapter = new RecyInfoAdapter(saleHouseSortBeans);
                    pxRecyclerView.setAdapter(pxAdapter);


                    mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                    mStatusGrid1.setAdapter(mStatusListAdapter1);

                    // indexOf returns -1 when the label is absent, and that value goes straight to
                    // updateUI.
                    int idx = mCommonOptions.options.saleStatus.indexOf("\u6d41\u901a");
                    mStatusListAdapter1.updateUI(idx);
                    // Must run after mStatusListAdapter1 is set, since initStatus clears and
                    // reselects through it.
                    initStatus();

                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                    mlevelGrid.setAdapter(mlevelListAdapter);
                    // Must run after mlevelListAdapter is set for the same reason.
                    initlevel();


                    // No search once the fragment has lost its activity.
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

    private void initUser() {
        if (getArguments() == null) {
        } else {
            // Needs userInfo and its org to be non-null; the agent filter and its label are set
            // together.
            if (getArguments().getInt("from", 0) == 11) {
                mSearchParam.agent_id = userInfo.getId() + "";
                jsselect.setText(userInfo.getName() + "/" + userInfo.org.name);
            }
        }
    }

    private void initlevel() {
        // Only a "from" of 11 with status a to d presets a single level and refreshes the
        // more-filter state; a "from" of 11 with any other status leaves no level selected.
        if (getArguments() != null && getArguments().getInt("from", 0) == 11) {
            if ("a".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("A");
                mlevelListAdapter.updateUI(idx);
                // A new list is made each time, so mSearchParam.level never shares a list with an
                // earlier preset.
                mLevelType = new ArrayList<>();
                mLevelType.add("A");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("b".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("B");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("B");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("c".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("C");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("C");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            } else if ("d".equals(getArguments().getString("status"))) {
                mlevelListAdapter.clearSelect();
                int idx = mCommonOptions.options.level.indexOf("D");
                mlevelListAdapter.updateUI(idx);
                mLevelType = new ArrayList<>();
                mLevelType.add("D");
                mSearchParam.level = mLevelType;
                checkMoreInput();
            }
        } else {
            // Without that preset the first level is selected.
            mlevelListAdapter.updateUI(0);
        }
    }

    private void initStatus() {
        if (getArguments() == null) {
        } else {
            if (getArguments().getInt("from", 0) == 11) {
                if ("zanhuan".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u6682\u7f13");
                    mStatusListAdapter1.updateUI(idx1);
                    // mSaleStatus is cleared rather than replaced, so it must already be non-null;
                    // the same list object then becomes mSearchParam.saleStatus, and later edits
                    // to either show in both.
                    mSaleStatus.clear();
                    mSaleStatus.add("\u6682\u7f13");
                    mSearchParam.saleStatus = mSaleStatus;
                    // Each status preset selects one entry and then refreshes the business-filter
                    // state through checkYwInput.
                    checkYwInput();
                } else if ("yishou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u6211\u79df");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u6211\u79df");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("tazu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u4ed6\u79df");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u4ed6\u79df");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wuxiao".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int idx1 = mCommonOptions.options.saleStatus.indexOf("\u65e0\u6548");
                    mStatusListAdapter1.updateUI(idx1);
                    mSaleStatus.clear();
                    mSaleStatus.add("\u65e0\u6548");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }
            }
        }
    }


}
