package com.melmerio.agent.activity.house.fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseAddEditInfoActivity;
import com.melmerio.agent.activity.house.ModifyHouseActivity1;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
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
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.OkHttpUtil;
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

/**
 * Lists houses with a filter panel and a four-action swipe menu per row; it serves as the callback
 * for both list adapters.
 */
@SuppressWarnings("ConstantConditions")
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {
    private FragmentHouseListN1Binding binding;
    private TextView fwReset;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    private String isSelectedSingle;
    private boolean is_yz;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private Range mArchsqureRange;
    CommonOptions mCommonOptions;
    private CommonRequest mCommonRequest;
    private CommunityRequest mCommunityRequest;
    private List<String> mDirection;
    private Range mFloorRange;
    private HouseRequest mHouseRequest;
    public HouseListAdapter33 mListAdapter;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    OptionsDialog mOptionsDialog;
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private List<String> mRoom;
    private List<String> mSaleStatus;
    private SettingNetRequest mSettingNetRequest;
    private ValuePairSelectorDialog mValuePairDialog;
    private STypeAdapter sTypeAdapter;
    private UserInfo userInfo;
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * Pages start at 1; refreshData resets to 1 before every reload.
     */
    private int mPage = 1;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * Default category, copied into mSearchParam.category in init.
     */
    private String mCategory = "租售";
    /**
     * While true, refreshData goes through GetOrgPermission instead of calling search directly.
     */
    private boolean isFirst = true;
    /**
     * -1 means no row has been chosen for editing yet.
     */
    private int selPos = -1;

    /**
     * Reloads from page 1. The no-network banner is only hidden here, never shown, so it stays
     * visible when the check fails.
     */
    public void refreshData() {
        if (OkHttpUtil.checkNet(getContext())) {
            binding.nowifi.setVisibility(View.GONE);
        }
        mPage = 1;
        // Any exception from GetOrgPermission is swallowed, so the list still scrolls to the top
        // below.
        if (isFirst) {
            try {
                GetOrgPermission();
            } catch (Exception e) {
            }
        } else {
            search(true);
        }
        // Runs in both branches, so every refresh jumps back to the first row.
        binding.list.setSelection(0);
    }

    @Override
    protected void init() {
        //初始默认房号
        mNumType = "房源编号";
        location = PreferenceUtils.readStrConfig("location", getContext());
        userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
        is_yz = PreferenceUtils.readBoolConfig("yz", getContext(), false);

        // Sale status defaults to "流通" in two separate lists: the local mSaleStatus and the one
        // sent in mSearchParam. Keep them in sync when changing the default.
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
        // The cached options are read only when "if_change_config" is stored as false. The default
        // is true, so on a fresh install mCommonOptions stays null until a request fills it.
        if (!PreferenceUtils.readBoolConfig("if_change_config", getContext(), true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", getContext(), CommonOptions.class);
        }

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
        binding.list.setSwipeDirection(1);
        binding.list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // edit
                if (index == 0) {
                    // Remembered before launching the editor so the result for request code 166
                    // can be tied back to this row.
                    selPos = position;
                    if (mListAdapter.getItem(position).if_edit) {
                        // Only the "tianjin" location opens ModifyHouseActivity1. Both editors
                        // share request code 166 and receive the same "id" and "uuid" extras.
                        if ("tianjin".equals(location)) {
                            startActivityForResult(new Intent(getContext(), ModifyHouseActivity1.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        } else {
                            startActivityForResult(new Intent(getContext(), HouseAddEditInfoActivity.class).putExtra("id", mListAdapter.getItem(position).getId()).putExtra("uuid", mListAdapter.getItem(position).getUuid()), 166);
                        }
                    } else {
                        // Editing is refused per row; the server-supplied if_edit_message explains
                        // why.
                        showDialog("提示", mListAdapter.getItem(position).if_edit_message, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    }
                } else if (index == 1) {
                    if (mListAdapter.getItem(position).if_trace) {
                        // An exception from showGjwh is only printed, so whatever showL displays
                        // is not dismissed on that path.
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
                    showTiaojia(mListAdapter.getItem(position), position, "出售");
                } else if (index == 3) {
                    getMobiles(mListAdapter.getItem(position).getId(), mListAdapter.getItem(position));
                }
                // Always reports the click as handled, including for indices outside 0–3.
                return true;
            }
        });

        //type
        binding.typerecycle.setHasFixedSize(true);
        // Horizontal strip of four attribute filters. These tags are built with 0 as the first
        // argument, while the follow-up tags in initOptions use 1.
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
     * Fetches options into memory only. Unlike initOptions, it neither persists them nor rebuilds
     * gjwhObjects. The city id falls back to 159 and the token to "" when not stored.
     */
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String cityid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class,
                new OkHttpCallback<CommonOptions>() {
                    @Override
                    public void onResponse(HttpResponse<CommonOptions> httpResponse) {
                        LoadingDialog.dismissLoadingDialog();
                        // Needs both HTTP 200 and a non-null body; otherwise the previous
                        // mCommonOptions is kept and no message is shown.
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
     * Fetches options, stores them under "common_option" (the key init reads back), rebuilds the
     * follow-up tags, applies the caller's arguments, then runs the first search.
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
                            // The fragment may be detached by the time the response arrives.
                            // Persisting is skipped then, but the in-memory copy is still updated.
                            if (getContext() != null) {
                                PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, getContext());
                            }
                            mCommonOptions = httpResponse.result;
                            // Cleared first so repeated calls don't duplicate tags.
                            gjwhObjects.clear();
                            for (TrackType bo : mCommonOptions.options.source_trace_type_for_add) {
                                BaseObject gjTag = new BaseObject(1, bo.name, bo.type);
                                gjwhObjects.add(gjTag);
                            }
                            // "from" values 4 and 16 are handled identically. A missing "fyb"
                            // reads as false, and a missing "houseList" replaces mSelectedHouses
                            // with null instead of the empty list it starts as.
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
                            // No search once the fragment has left its activity.
                            if (getActivity() == null) {
                                return;
                            }
                            search(true);
                        } else {
                            // Non-200 responses and empty bodies are reported as network errors,
                            // just like transport failures.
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
     * Returns true when any room, area, direction, floor, price or unit-price filter is set.
     * Whitespace-only input counts as empty because of trim(). As a side effect, the reset button
     * reads "取消" when nothing is set and "重置" otherwise. All the EditText fields and fwReset must
     * already be bound.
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

}
