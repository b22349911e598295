package com.melmerio.agent.activity.house.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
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
 * 核盘列表的fragment
 * <p>
 * 筛选条件页面的重置、取消；
 */
public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {

    private FragmentHouseListN1Binding binding;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private SettingNetRequest mSettingNetRequest;
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private String mDistrictID;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private String mWord;
    private String mCategory = "仅核盘";//类型
    private String mDateType;
    private String mStartAt;
    private String mEndAt;

    private List<String> mLevelType;
    private List<String> mBqType;
    private List<String> mScopeStrings;

    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mZxType;

    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";

    private List<String> orgIdForAgent = new ArrayList<>();

    private EditText lowPrice, highPrice, lowUnitPrice, highUnitPrice;
    private ClearEditText numword;

    private UserInfo userInfo;
    private TextView jsselect;

    private TextView areaReset;
    private TextView ywReset;
    private TextView moreReset;
    private String agent;//顾问名字
    private String org_2;//业务范围

    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private boolean isFirst = true;


    //筛选项设置
    private String mYzType;
    private String mNumType;
    private String mOnlyType;
    private String mKeyType;
    private String mSkType;
    private List<String> mOrgIds = new ArrayList<>();
    private Integer mSpType;
    private String mAgentId;

    private String defaultAgentId;
    private List<String> defaultOrgIds;

    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                // Only a 200 reply carrying a non-null source permission sets the permission-based
                // defaults; any other reply still builds the options, but without them.
                if (response.response.code() == 200 && response.result != null && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;

                    if (sourcePermission.list.view_org != null) {//部门勾选
                        // The list is taken as returned, not copied.
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;//业务范围部门id
                        String business_name = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {//顾问勾选
                            business_name = business_name + userInfo.getName();
                            agent = userInfo.getName();//顾问名字
                        }

                    }
                    // Users with the adviser permission are filtered by their own id; all others
                    // by their organisation id. Only one of agent_id and org_id is set here.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(orgPermission.org_id);
                        // mSearchParam.org_id, mOrgIds and defaultOrgIds all point to this same
                        // list.
                        mSearchParam.org_id = strings;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }

                    // The price and layout headers turn highlighted whenever an organisation or
                    // adviser filter is active, so the permission defaults show as an applied
                    // filter.
                    if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId)) {
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    initOptions();
                } else {
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /***
     * 设置小区、区域、板块
     */
    private void setCommunityPrarms() {

        mSearchParam.districtId = mDistrictID;//行政区
        mSearchParam.businessId = mBussinessID;//板块
        mSearchParam.communityId = mCommunityID;//小区
    }


    /**
     * 设置价格戳
     * <p>
     * 1. 总价 2. 单价
     */
    private boolean setPricePrarms() {
        boolean ischeck = true;
        // Start from the preset ranges. A typed range below replaces the preset, so typed values
        // win.
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            // A typed range needs both bounds. One bound alone is rejected rather than treated as
            // open-ended.
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                ischeck = false;
                return ischeck;
            }
            // Bounds are compared as numbers, not text, so "50" to "300" passes even though "50"
            // sorts after "300" as a string.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                ischeck = false;
                return ischeck;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        // Checked only after the total price is valid; the first failing check returns false and
        // shows its own message.
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                ischeck = false;
                return ischeck;
            }
            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                ischeck = false;
                return ischeck;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        return ischeck;
    }

    /**
     * 设置业务属性
     */
    private boolean setYwPrarm() {
        mSearchParam.org_id = mOrgIds;//部门id
        mSearchParam.agent_id = mAgentId;//顾问

        mSearchParam.uuid_type = mNumType;//是否是编号
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;//获取输入框内容

        mSearchParam.verify_source = mYzType;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // Entries are handled in list order. Reaching "不限" returns at once, but flags set by
        // earlier entries stay set.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String str : mScopeStrings) {
                if ("不限".equals(str)) {
                    return true;
                }

                if ("收藏房源".equals(str)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(str)) {
                    mSearchParam.is_public = true;
                }

                // "我的房源" narrows to the current user and drops the organisation filter, even if
                // one was chosen, and clears the shown selection text.
                if ("我的房源".equals(str)) {
                    mSearchParam.agent_id = userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }
        return true;
    }

    /**
     * 更多筛选
     */
    private boolean setMorePrarms() {
        // is_fine is cleared on each call so it only reflects the current tag list.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {

            for (String str : mBqType) {
                if ("精耕房源".equals(str)) {
                    mSearchParam.is_fine = true;
                }
                // These three tags are flags rather than tags, so they are kept out of
                // tags_selected_list.
                if ("视频房源".equals(str) || "VR房源".equals(str) || "精耕房源".equals(str)) {
                    continue;
                }

                //标签过滤
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(str);
            }
        }
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;

        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.decorationLevel = mZxType;

        mSearchParam.is_spider = mSplideType;//蜘蛛抓取
        mSearchParam.is_spider_change = mSplideChangeType;//蜘蛛状态
        mSearchParam.is_decoration = mDecorateType;//装修


        // A date range needs both ends or neither.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }

        // The dates are compared as strings, which follows date order only when both use the same
        // zero-padded format.
        if ((mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    private boolean checkCommunityInput() {
        // Any non-null id counts as a selection, even an empty list. The button shows "重置" when
        // there is something to clear and "取消" otherwise.
        if (mDistrictID != null || mBussinessID != null || mCommunityID != null) {//小区/区域/板块
            areaReset.setText("重置");
            return true;
        } else {
            areaReset.setText("取消");
            return false;
        }
    }

    private boolean checkPxInput() {
        if (!TextUtils.isEmpty(mSearchParam.order) || !TextUtils.isEmpty(mSearchParam.direction_x)) {
            return true;
        } else {
            return false;
        }
    }

    //判断筛选是重置还是取消
    private boolean checkYwInput() {
        // The baseline is mNumType "房源编号", mOnlyType "不限" and every other field null or empty.
        // Anything else counts as an active filter. The typed number is not trimmed here, so
        // spaces alone count as input.
        if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.equals(mNumType, "房源编号")
                || !TextUtils.isEmpty(mWord) || !TextUtils.isEmpty(this.mAgentId)
                || !"不限".equals(mOnlyType) || mKeyType != null || mSpType != null
                || mSkType != null || mYzType != null || !TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("重置");
            return true;
        } else {
            ywReset.setText("取消");
            return false;
        }
    }

    private boolean checkMoreInput() {

        // The baseline matches the field defaults: category "仅核盘", both spider types "不限",
        // decoration null. Any other value makes the button read "重置".
        if (!TextUtils.equals(mCategory, "仅核盘") || !TextUtils.isEmpty(mDateType) || !TextUtils.isEmpty(mStartAt)
                || !TextUtils.isEmpty(mEndAt) || (mCommunityType != null && mCommunityType.size() != 0)
                || (mArchType != null && mArchType.size() != 0) || (mLevelType != null && mLevelType.size() != 0)
                || (mLevelType != null && mLevelType.size() != 0) || (mZxType != null && mZxType.size() != 0)
                || (mBqType != null && mBqType.size() != 0) || !"不限".equals(mSplideType)
                || !"不限".equals(mSplideChangeType) || mDecorateType != null) {
            moreReset.setText("重置");
            return true;
        } else {
            moreReset.setText("取消");
            return false;
        }
    }
}
