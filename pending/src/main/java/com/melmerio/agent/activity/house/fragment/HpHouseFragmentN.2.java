package com.melmerio.agent.activity.house.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.CommunityRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OrganizationRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {

    public HouseListAdapter66 mListAdapter;

    /**
     * 已经选中的房源列表
     */
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    CommonOptions mCommonOptions;
    private String mNumType;
    private String location;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private ValuePairSelectorDialog mValuePairDialog;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private SettingNetRequest mSettingNetRequest;
    private OrganizationRequest mOrganizationRequest;
    private CommunityRequest mCommunityRequest;
    private List<String> mSaleStatus;
    private List<String> mDirection;
    private String mCategory = "仅核盘";
    private UserInfo userInfo;
    OptionsDialog mOptionsDialog;

    private String isSelectedSingle;
    private List<String> mRoom;
    private Range mArchsqureRange;
    private EditText lowArea;
    private EditText highArea;
    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private Range mFloorRange;
    private Range mPriceRange, mPriceUnitRange;
    private EditText lowUnitPrice, highUnitPrice, lowPrice, highPrice;
    private TextView fwReset;
    private STypeAdapter sTypeAdapter;
    /**
     * -1 means no row has been opened for editing yet.
     */
    private int selPos = -1;
    private FragmentHouseListN1Binding binding;
    private boolean is_yz;

    @Override
    protected void init() {
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);
        mSaleStatus = new ArrayList<>();
        mSaleStatus.add("暂缓");
        // mSaleStatus is the same list object the search parameters hold, so later changes to it
        // also change the query.
        mSearchParam.saleStatus = mSaleStatus;
        // Default query: category "仅核盘", sale status "暂缓", open way "verify_agent_id", org "不限",
        // and both source flags "1".
        mSearchParam.category = mCategory;
        mSearchParam.openWay = "verify_agent_id";
        mSearchParam.org = "不限";
        mSearchParam.source_type = "1";
        mSearchParam.app_new_source_search = "1";
        mOptionsDialog = new OptionsDialog(getContext());
        mValuePairDialog = new ValuePairSelectorDialog(getContext());
        mCommonRequest = new CommonRequest(getContext());
        mHouseRequest = new HouseRequest(getContext());
        mSettingNetRequest = new SettingNetRequest(getContext());
        mOrganizationRequest = new OrganizationRequest(getContext());
        mCommunityRequest = new CommunityRequest(getContext());
        // Cached options are reused only when "if_change_config" is stored as false. It defaults
        // to true, so on a fresh install mCommonOptions stays null until a network load sets it.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true))
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        binding.list.initBottomView();
        binding.refreshLayout.setRefreshView(binding.list);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getContext());
                item1.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh1)));
                // Each of the four swipe items is 46 dp wide, converted to pixels for the current
                // screen. The titles break after every character so they stack vertically.
                item1.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item1.setTitle("编\n辑\n房\n源");
                item1.setTitleColor(getResources().getColor(R.color.white));
                item1.setTitleSize(16);
                menu.addMenuItem(item1);
                SwipeMenuItem item2 = new SwipeMenuItem(getContext());
                item2.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh2)));
                item2.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item2.setTitle("跟\n进\n维\n护");
                item2.setTitleColor(getResources().getColor(R.color.white));
                item2.setTitleSize(16);
                menu.addMenuItem(item2);
                SwipeMenuItem item3 = new SwipeMenuItem(getContext());
                item3.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh3)));
                item3.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item3.setTitle("修\n改\n报\n价");
                item3.setTitleColor(getResources().getColor(R.color.white));
                item3.setTitleSize(16);
                menu.addMenuItem(item3);
                SwipeMenuItem item4 = new SwipeMenuItem(getContext());
                item4.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.wbh4)));
                item4.setWidth(DisplayUtil.dip2px(getContext(), 46));
                item4.setTitle("联\n系\n业\n主");
                item4.setTitleColor(getResources().getColor(R.color.white));
                item4.setTitleSize(16);
                menu.addMenuItem(item4);
            }
        };
        binding.list.setMenuCreator(creator);
        binding.list.setSwipeDirection(1);
        binding.list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The index follows the order items are added in the menu creator: 0 edit, 1
                // follow-up, 2 change quote, 3 contact owner. Reordering the menu items requires
                // changing these branches too.
                if (index == 0) {
                    // selPos keeps the row being edited. Both editors are started with request
                    // code 166 and receive the same id and uuid extras.
                    selPos = position;
                    if (mListAdapter.getItem(position).if_edit) {
                        // Only the "tianjin" location uses ModifyHouseActivity1; every other
                        // location, including a null one, uses HouseAddEditInfoActivity.
                        if ("tianjin".equals(location))
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        else
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                    } else {
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (index == 1) {
                    if (mListAdapter.getItem(position).if_trace) {
                        showL();
                        // Any exception thrown while opening the follow-up view is printed and
                        // swallowed, so the menu click still completes.
                        try {
                            showGjwh(mListAdapter.getItem(position), position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AlertToast(mListAdapter.getItem(position).if_trace_message);
                    }
                } else if (index == 2) {
                    showTiaojia(mListAdapter.getItem(position), position, "核盘");
                } else if (index == 3) {
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                }
                // Every index, including an unmatched one, reports the click as handled.
                return true;
            }
        });
        binding.typerecycle.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.typerecycle.setLayoutManager(manager);
        List<BaseObject> list = new ArrayList<>();
        list.add(new BaseObject(0, "有图片", "有图片"));
        list.add(new BaseObject(0, "有视频", "有视频"));
        list.add(new BaseObject(0, "有VR", "有VR"));
        list.add(new BaseObject(0, "有钥匙", "有钥匙"));
        sTypeAdapter = new STypeAdapter(list);
        binding.typerecycle.setAdapter(sTypeAdapter);
    }

    //获取通用配置
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // Without a stored city the id defaults to 159. It is sent as a string, e.g. "159".
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {

            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                // Only a 200 response with a body replaces mCommonOptions; otherwise the previous
                // options stay. The loading dialog is dismissed on every path.
                if (response.response.code() == 200 && response.result != null) {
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

    /**
     * 初始化配置
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    // Caches the options under "common_option", the key init reads from. Writing
                    // needs a context, while the in-memory copy below is kept either way.
                    if (getContext() != null)
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    mCommonOptions = response.result;
                    // Cleared before refilling so a repeated load does not duplicate follow-up
                    // types. Each entry is built from one TrackType's name and type.
                    gjwhObjects.clear();
                    for (TrackType tt : mCommonOptions.options.source_trace_type_for_add) {
                        BaseObject bo = new BaseObject(1, tt.name, tt.type);
                        gjwhObjects.add(bo);
                    }

                    // Only callers passing "from" as 4 or 16 get the mine-only flag ("fyb"), the
                    // single-select flag and the preselected houses. These are read before
                    // search(true) below so the first query already uses them. When "houseList" is
                    // absent, mSelectedHouses takes whatever getParcelableArrayList returns
                    // instead of the empty list.
                    if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16)) {
                        if (getArguments().getBoolean("fyb"))
                            mSearchParam.my_source = true;
                        else
                            mSearchParam.my_source = false;
                        isSelectedSingle = getArguments().getString("is_single_select");
                        mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                    }
                    // The response arrives asynchronously, so the fragment may no longer be
                    // attached to an activity; in that case the search is skipped, but the options
                    // and follow-up types above are already stored.
                    if (getActivity() == null)
                        return;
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



    //房屋筛选条件校验，无条件时按钮显示“取消”
    private boolean checkfwInput() {
        // Returns false, and labels the button "取消", only when no room, direction, preset range or
        // typed bound is set. Text is trimmed, so a field holding only spaces counts as empty.
        if ((mRoom == null
                || mRoom.size() == 0)
                && (mDirection == null
                || mDirection.size() == 0)
                && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim())
                && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0)
                && mFloorRange == null
                && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                && mPriceRange == null
                && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())
        ) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
        }
        return true;
    }

    //校验房屋筛选条件并写入搜索参数
    private boolean setfwPrarms() {
        // Values chosen in the selectors are copied first; typed bounds below then override price,
        // unit price, floor and area. On a false return these selector values have already been
        // written into mSearchParam.
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        // A typed range needs both bounds; one filled bound alone is rejected with a toast. Equal
        // bounds pass. For example, 100 and 200 become Range("100", "200"), while 300 and 200 are
        // rejected. The Range keeps the trimmed strings, not parsed numbers.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if ((TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim()))) {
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
            if ((TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim()))) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // Written as max < min, this is the same rule as the other ranges: equal floors pass,
            // and 5 to 3 is rejected.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minFloor, maxFloor);
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if ((TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim()))) {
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

}
