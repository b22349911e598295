package com.melmerio.agent.activity.house.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.LoadingDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Sale-listing search screen. Each filter panel keeps its own pending selections in fields and
 * copies them into mSearchParam only when its set…Prarm(s) method runs.
 */
public class SaleHouseFragmentN extends BaseFragment {
    CommonOptions mCommonOptions;
    private CommonRequest mCommonRequest;
    private SettingNetRequest mSettingNetRequest;
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    private Integer mSpType;
    private boolean mPersonHouse;
    private boolean mPublicHouse;
    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private List<String> mRoom;
    private Range mArchsqureRange;
    private List<String> mDirection;
    private Range mFloorRange;
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private List<String> mSaleStatus;
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mAgentId;
    private String mOnlyType;
    private String mNumType;
    private String mKeyType;
    private String mSkType;
    private String mYzType;
    /**
     * This default is one of the values checkYwInput treats as "no business filter", so changing
     * it changes when that panel shows 取消.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mBqType;
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private boolean mCollect;
    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mZxType;
    private List<String> mLevelType;
    private String mDistrictID;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private List<String> mScopeStrings = new ArrayList<>();
    private String mCategory = "出售";
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    private FragmentHouseListNBinding binding;
    private TextView ywReset;
    private TextView areaReset;
    private TextView jsselect;
    private EditText lowPrice;
    private EditText highPrice;
    private EditText lowUnitPrice;
    private EditText highUnitPrice;
    private EditText lowArea;
    private EditText highArea;
    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private TextView fwReset;
    private ClearEditText numword;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private String org_2;
    private String agent;
    private String csid;
    private String door1;
    private UserInfo userInfo;
    private String isSelectedSingle;
    private boolean isFirst = true;


    /**
     * Runs only after the org-permission call has returned, so agent_id or org_id is already set
     * when the first search(true) fires.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200 && response.result != null) {
                    if (getContext() != null) {
                        // The fragment may already be detached when the callback arrives, so
                        // caching is skipped without a context.
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    if (mCommonOptions != null && mCommonOptions.options != null) {
                        // Cleared first so a repeated load does not append the trace types twice.
                        gjwhObjects.clear();
                        for (TrackType type : mCommonOptions.options.source_trace_type_for_add) {
                            BaseObject object = new BaseObject(1, type.name, type.type);
                            gjwhObjects.add(object);
                        }
                        // Callers opening with from 4, 16, 20 or 26 pass the current selection
                        // state; "fyb" turns on both the my_source flag and the collect state.
                        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
                            if (getArguments().getBoolean("fyb")) {
                                mSearchParam.my_source = true;
                                mCollect = true;
                            } else {
                                mSearchParam.my_source = false;
                            }
                            isSelectedSingle = getArguments().getString("is_single_select");
                            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                        }
                        // preset the community, building, unit and door passed in by the caller
                        if ((getArguments() != null && getArguments().getInt("from", 0) == 6)) {
                            String category = getArguments().getString("category");
                            // Preset is applied only when the caller's category matches this
                            // screen's category, 出售.
                            if (mCategory.equals(category)) {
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
                        // from 20 also passes the first block's check, so its selection arguments
                        // are read before the community and room preset.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                            mSearchParam.communityName = getArguments().getString("name");
                            binding.searchlp.setText(mSearchParam.communityName);
                            String room = getArguments().getString("room");
                            if (!TextUtils.isEmpty(room)) {
                                mSearchParam.room = new ArrayList<>();
                                mSearchParam.room.add(room);
                                // The room is stored in mRoom too, because setfwPrarms copies
                                // mRoom into mSearchParam.room and would otherwise drop it.
                                mRoom = new ArrayList<>();
                                mRoom.add(room);
                            }
                        }

                        // The first search runs only while attached to an activity.
                        if (getActivity() != null) {
                            search(true);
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
    }


    /**
     * Returns false when the range panel has nothing selected or typed, and labels its button 取消
     * instead of 重置. Whitespace-only input counts as empty.
     */
    private boolean checkfwInput() {
        if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim())
                && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0)
                && mFloorRange == null
                && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim())
                && TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }

    /**
     * Chip selections are copied first; typed low/high values then take precedence for the same
     * field.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;

        // A typed range needs both ends. Equal ends pass, since only low > high is rejected; for
        // example 100–100 is accepted.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                // Groups are checked in order, so a false return leaves the groups before this one
                // already written into mSearchParam.
                return false;
            }
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // Same rule as the other ranges, written as max < min: floors 3–3 pass, 5–3 are
            // rejected.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minFloor, maxFloor);
        }
        return true;
    }

    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // Success needs source_permission; any other response still loads options, but
                // with no default agent or org filter.
                if (response.response.code() == 200 && response.result != null &&
                        response.result.orgPermission != null &&
                        response.result.orgPermission.source_permission != null) {
                    // isFirst is cleared only on a successful permission load.
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    OrgPermission permission = orgPermission = response.result.orgPermission;
                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;
                        String name = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {
                            name = name + userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }

                    // An agent-level view filters by the current user's id. Otherwise the search
                    // is limited to the single org_id from the permission, and that value is kept
                    // as the default.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> ids = new ArrayList<>();
                        ids.add(orgPermission.org_id);
                        mSearchParam.org_id = ids;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    // initUser runs before initOptions so its agent override is in place before
                    // the first search.
                    initUser();
                    initOptions();
                } else {
                    initUser();
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (e == null || TextUtils.isEmpty(e.toString()) || !e.toString().contains("网络")) {
                        AlertToast(R.string.network_error);
                    } else {
                        AlertToast(R.string.network_msg);
                    }
                } catch (Exception e1) {

                }
            }
        });
    }


    /**
     * Opening with from 10 always limits the search to the current user's listings.
     */
    private void initUser() {
        if (getArguments() != null && getArguments().getInt("from", 0) == 10) {
            mSearchParam.agent_id = "" + userInfo.getId();
        }
    }

    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }


    /**
     * my_source and is_public are reset on every call, so only the current scope list sets them.
     */
    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.has_video = mSpType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // Scopes are applied in list order. Hitting 不限 returns at once, so later scopes are
        // skipped, but earlier ones stay applied.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String scope : mScopeStrings) {
                if ("不限".equals(scope)) {
                    return true;
                }
                if ("收藏房源".equals(scope)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(scope)) {
                    mSearchParam.is_public = true;
                }
                // "我的房源" replaces the org filter with the current user's id and clears the shown
                // org label.
                if ("我的房源".equals(scope)) {
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }
        return true;
    }


    // 其他搜索条件设置
    private boolean setMorePrarms() {
        // These flags are reset before the tag loop so an unselected tag clears them.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String bq : mBqType) {
                if ("精耕房源".equals(bq)) {
                    mSearchParam.is_fine = true;
                }
                // Tags other than the three special labels go to tags_selected_list. The list is
                // created only when null and is not cleared here, so each call appends to it.
                if (!"视频房源".equals(bq) && !"VR房源".equals(bq) && !"精耕房源".equals(bq)) {
                    if (mSearchParam.tags_selected_list == null) mSearchParam.tags_selected_list = new ArrayList<>();
                    mSearchParam.tags_selected_list.add(bq);
                }
            }
        }

        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;
        // A date filter needs both ends or neither.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Dates are compared as strings, ignoring case; equal start and end dates pass.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }


    private boolean checkCommunityInput() {
        // Only null counts as unset here, so an empty list still makes the area panel show 重置.
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }

    private boolean checkYwInput() {
        // The default state is 房源编号 as the number type, open_agent_id as the open way, and 不限 as
        // the only-type, with no other selection. Unlike the other checks, the number text is not
        // trimmed, so whitespace alone counts as input.
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && !mPublicHouse && !mPersonHouse &&
                TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) && (mSaleStatus == null || mSaleStatus.size() == 0)
                && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null
                && mSkType == null && mYzType == null && TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("取消");
            return false;
        } else {
            ywReset.setText("重置");
            return true;
        }
    }


}
