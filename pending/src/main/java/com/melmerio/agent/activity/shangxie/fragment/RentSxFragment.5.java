package com.melmerio.agent.activity.shangxie.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.widget.ClearEditText;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * This fragment holds the rental-listing filter state. The check methods label each reset button,
 * and the set methods copy the state into mSearchParam.
 */
public class RentSxFragment extends BaseFragment {
    private SettingNetRequest mSettingNetRequest;
    private List<String> mScopeStrings;

    private ClearEditText numword;
    private EditText lowPrice, highPrice;
    private TextView fwReset;
    private TextView ywReset;
    private TextView areaReset;
    private TextView moreReset;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    private Range mPriceRange;

    private String mNumType;

    private String mOnlyType;
    private String mKeyType;
    private String mSkType;
    private Integer mSpType;
    private String mYzType;
    private List<String> mSaleStatus;

    /**
     * This default must match the value checkYwInput treats as unchanged.
     */
    private String mOpenWay = "open_agent_id";

    private String mDistrictID;
    private List<String> mBussinessID;
    private List<String> mCommunityID;

    private List<String> mRoom;
    private Range mArchsqureRange;
    private List<String> mDirection;
    private List<String> mBqType;
    private List<String> mLevelType;
    /**
     * The "不限" defaults here are the values checkMoreInput treats as unfiltered.
     */
    private String mSplideType = "不限";
    private String mSplideChangeType = "不限";
    private String mDateType;
    private String mStartAt;            //开始时间
    private String mEndAt;             //结束时间
    private String mCzlxType;
    private List<String> mCommunityType;
    private List<String> mArchType;     //建筑结构
    private List<String> mZxType;      //装修
    private String mCategory = "出租";   //类型
    private List<String> mWypjTypes;   //物业品级
    private String mSffgType;
    private String mGxhyType;
    private String mKtkfType;
    private String mZcgsType;

    private List<String> mOrgIds = new ArrayList<>();
    private List<String> orgIdForAgent = new ArrayList<>();
    private String mAgentId;

    private String agent;
    private String org_2;


    private UserInfo userInfo;

    private boolean isFirst = true;

    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;

    private String defaultAgentId;
    private List<String> defaultOrgIds;

    private EditText mixWorkNum;
    private EditText maxWorkNum;
    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private EditText highArea;
    private EditText lowArea;
    private Range mFloorRange;
    private TextView jsselect;


    private boolean setfwPrarms() {
        // The picked range is kept unless both typed fields are filled, in which case the typed
        // values win. For example, 2000 and 5000 becomes Range("2000","5000").
        mSearchParam.priceRange = mPriceRange;
        if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils
                .isEmpty(highPrice.getText().toString().trim())) {
            return true;
        } else if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils
                .isEmpty(highPrice.getText().toString().trim())) {
            AlertToast("请输入完整的价格区间");
            return false;
        } else {
            // Both prices must parse as int. Equal values are allowed.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer
                    .parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
        }
        mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        return true;
    }

    private boolean checkfwInput() {
        // A false result means no price filter is set, and the reset button then reads "取消".
        if (mPriceRange == null && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils
                .isEmpty
                        (highPrice.getText().toString().trim())) {
            fwReset.setText("取消");
            return false;
        }
        fwReset.setText("重置");
        return true;
    }

    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id =  mAgentId;
        mSearchParam.uuid_type = mNumType;

        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText()
                .toString().trim() : null;

        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        // Both flags are reset on every call, so they are true only when the current scope list
        // asks for them.
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            // Entries are read in order. "不限" returns immediately, but any flags already set by
            // earlier entries stay set.
            for (String st : mScopeStrings) {
                if ("不限".equals(st)) {
                    return true;
                }
                if ("收藏房源".equals(st)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(st)) {
                    mSearchParam.is_public = true;
                }
                // "我的房源" narrows the search to the current user, which replaces any chosen agent
                // and org and clears the org label.
                if ("我的房源".equals(st)) {
                    mSearchParam.agent_id =  userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
            return true;
        }

        return true;
    }


    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }

    /**
     * A false result means none of district, business area or community is chosen.
     */
    private boolean checkCommunityInput() {
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        }
        areaReset.setText("重置");
        return true;
    }

    /**
     * This returns false and shows "取消" only when every filter on this tab is still at its
     * default: no org, no agent, "房源编号", "open_agent_id", "不限", and an empty keyword. Any other
     * value shows "重置".
     */
    private boolean checkYwInput() {
        if (mOrgIds == null || mOrgIds.size() == 0) {
            if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId) && "open_agent_id"
                    .equals(mOpenWay)) {
                if ((mSaleStatus == null || mSaleStatus.size() == 0) && "不限"
                        .equals(mOnlyType) && mKeyType == null && mSkType == null && mSpType == null && mYzType
                        == null

                        && TextUtils.isEmpty(numword.getText().toString())) {
                    ywReset.setText("取消");
                    return false;
                }
            }
        }
        ywReset.setText("重置");
        return true;
    }

    /**
     * This returns false and shows "取消" only when every filter on the more-options tab is empty or
     * at its default.
     */
    private boolean checkMoreInput() {
        if (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils
                .isEmpty(mMaxFloorEdt
                        .getText()
                        .toString()
                        .trim())) {
            if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils
                    .isEmpty(lowArea
                            .getText()
                            .toString()
                            .trim()) && TextUtils
                    .isEmpty(highArea.getText().toString()
                            .trim())) {
                // "出租" is this fragment's default category, so keeping it still counts as
                // unfiltered.
                if ((mDirection == null || mDirection.size() == 0) && TextUtils.equals(mCategory, "出租") && TextUtils
                        .isEmpty
                                (mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)) {
                    if ((mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType
                            .size() == 0)) {
                        if ((mZxType == null || mZxType.size() == 0) && TextUtils.isEmpty(mCzlxType) && (mBqType
                                == null || mBqType.size() == 0)) {
                            // Both spider options default to "不限", so only a change away from it
                            // counts as input.
                            if ((mLevelType == null || mLevelType.size() == 0) && (mWypjTypes == null ||
                                    mWypjTypes.size
                                            () == 0) && mSffgType == null && mKtkfType == null && mZcgsType == null &&
                                    mGxhyType == null && "不限".equals(mSplideType)
                                    && "不限".equals(mSplideChangeType) && TextUtils.isEmpty(mixWorkNum.getText()
                                    .toString().trim
                                            ()) && TextUtils
                                    .isEmpty(maxWorkNum.getText().toString().trim())) {
                                moreReset.setText("取消");
                                return false;
                            }
                        }
                    }
                }
            }
        }
        moreReset.setText("重置");
        return true;
    }

    private boolean setMorePrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;  //楼层
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String st : mBqType) {
                // "精耕房源" only sets is_fine. It and the video and VR tags are kept out of
                // tags_selected_list. Every other tag is appended to that list, which is created
                // on first use.
                if ("精耕房源".equals(st)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(st) || "VR房源".equals(st) || "精耕房源".equals(st)) {
                    continue;
                }
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(st);
            }
        }

        mSearchParam.level = mLevelType;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.lease_type = mCzlxType;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.category = mCategory;
        mSearchParam.property_level = mWypjTypes;

        mSearchParam.is_divide = mSffgType;
        mSearchParam.share_office = mGxhyType;
        mSearchParam.air_open_type = mKtkfType;
        mSearchParam.register_company = mZcgsType;
        // The work-station bounds must both be filled or both empty. When filled they must be
        // integers with min <= max. For example, 10 and 50 is accepted, and 50 and 10 is rejected.
        if (!TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) || !TextUtils.isEmpty(maxWorkNum
                .getText().toString().trim())) {
            if (TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) || TextUtils
                    .isEmpty(maxWorkNum
                            .getText()
                            .toString()
                            .trim())) {
                AlertToast("请输入完整的工位数区间");
                return false;
            }
            if (Integer.parseInt(mixWorkNum.getText().toString().trim()) > Integer
                    .parseInt(maxWorkNum.getText()
                            .toString().trim())) {
                AlertToast("最小工位数不能大于最大工位数");
                return false;
            }
            mSearchParam.min_work_num = mixWorkNum.getText().toString().trim();
            mSearchParam.max_work_num = maxWorkNum.getText().toString().trim();

        }

        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea
                .getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils
                    .isEmpty(highArea.getText
                            ().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer
                    .parseInt(highArea.getText()
                            .toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            // A typed area range replaces the picked mArchsqureRange. In the same way, a typed
            // floor range replaces mFloorRange below.
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(),
                    highArea.getText

                            ().toString().trim());
        }

        String low = mMinFloorEdt.getText().toString().trim();
        String high = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(low) || !TextUtils.isEmpty(high)) {
            if (TextUtils.isEmpty(low) || TextUtils.isEmpty(high)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // This is the same rule as low <= high, written from the high side. For example, low 3
            // and high 12 passes, and low 12 and high 3 is rejected.
            if (Integer.parseInt(high) < Integer.parseInt(low)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(low, high);
        }

        // A date range is valid only when both ends are set or both are empty.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt
                == null && mSearchParam
                .endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // The dates are compared as strings, so this only reflects calendar order when both use
        // the same zero-padded format. Equal dates pass, because compareToIgnoreCase returns 0.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new
                OkHttpCallback<GetOrgPermissionResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                        // Permission data counts as loaded only when the status is 200 and every
                        // level down to source_permission is non-null. isFirst is cleared only on
                        // this path.
                        if (response.response.code() == 200 && response.result != null && response.result
                                .orgPermission != null && response.result.orgPermission.source_permission != null) {
                            isFirst = false;
                            sourcePermission = response.result.orgPermission.source_permission;
                            orgPermission = response.result.orgPermission;
                            if (orgPermission!=null) {
                                jsselect.setText(orgPermission.current_org_name);
                            }
                            String st = "";
                            if (sourcePermission.list.view_org != null) {
                                orgIdForAgent = sourcePermission.list.view_org.org_ids;
                                st += sourcePermission.list.view_org.org_name;
                                org_2 = sourcePermission.list.view_org.org_name;
                                if (sourcePermission.list.view_org.if_agent) {
                                    st += userInfo.getName();
                                    agent= userInfo.getName();
                                }
                            }
                            // When the visible org grants agent scope, the search is pinned to the
                            // current user's id and that id becomes the default agent. Otherwise
                            // the single permission org id becomes the default org filter.
                            // userInfo must already be set before this callback runs.
                            if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                                mSearchParam.agent_id = userInfo.getId() + "";
                                mAgentId=mSearchParam.agent_id;
                                defaultAgentId = mSearchParam.agent_id;

                            } else {
                                List<String> st2 = new ArrayList<>();
                                st2.add(orgPermission.org_id);
                                // The same list instance is stored in mSearchParam.org_id, mOrgIds
                                // and defaultOrgIds, so changing its contents through any one of
                                // them changes all three.
                                mSearchParam.org_id = st2;
                                mOrgIds = mSearchParam.org_id;
                                defaultOrgIds = mSearchParam.org_id;
                            }

                            initUser();
                            initOptions();

                        } else {
                            initUser();
                            initOptions();
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a network failure the search runs at once and initUser and
                        // initOptions are skipped.
                        search(true);
                    }
                });
    }

    /**
     * This returns true when either a sort field or a sort direction is set.
     */
    private boolean checkPxInput() {
        if (TextUtils.isEmpty(mSearchParam.order) && TextUtils.isEmpty(mSearchParam.direction_x)) {
            return false;
        }
        return true;
    }
}
