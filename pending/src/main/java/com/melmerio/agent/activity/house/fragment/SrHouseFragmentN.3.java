package com.melmerio.agent.activity.house.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Filter screen for the house list: it keeps the chosen filter values in fields and copies them
 * into mSearchParam before a search, one group at a time.
 */
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {
    private ClearEditText numword;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private Range mFloorRange;
    private Range mArchsqureRange;
    private List<String> mScopeStrings;
    private List<String> mSaleStatus;
    private List<String> mRoom;
    private List<String> mDirection;
    private String mSkType;
    private List<String> mZxType;
    private String mDateType;
    private String mEndAt;
    private String mStartAt;
    private String mCategory = "租售";
    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mLevelType;
    private String mDecorateType;
    private List<String> mBqType;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private EditText highPrice;
    private EditText highUnitPrice;
    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private EditText lowArea;
    private EditText highArea;
    private Integer mSpType;
    private String mNumType;
    private String mKeyType;
    private String mOnlyType;
    private String mYzType;
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> defaultOrgIds;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private String mDistrictID;
    private List<String> orgIdForAgent = new ArrayList<>();
    private UserInfo userInfo;
    private java.lang.String mSplideType = "不限";
    private java.lang.String mSplideChangeType = "不限";
    private String agent;
    private String defaultAgentId;
    private String mAgentId;
    private TextView areaReset;
    private TextView ywReset;
    private TextView moreReset;
    private TextView jsselect;
    private SettingNetRequest mSettingNetRequest;
    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private String org_2;

    private boolean isFirst=true;




    /**
     * Copies the preset room, area, direction, floor and price choices, then lets typed ranges
     * override them. It returns false with a toast at the first invalid pair, so fields copied
     * before that point stay updated in mSearchParam.
     */
    private boolean setfwPrarms(){

        //户型室
        mSearchParam.room = mRoom;

        //面积范围
        mSearchParam.archsqureRange = mArchsqureRange;

        //朝向
        mSearchParam.direction = mDirection;

        //楼层范围
        mSearchParam.floorName = mFloorRange;

        //价格范围
        mSearchParam.priceRange = mPriceRange;

        // 单价范围
        mSearchParam.single_price_range = mPriceUnitRange;

        //价格
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {

            // A typed range must have both ends. For example, a low of 100 with an empty high is
            // rejected instead of being treated as an open range.
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }

            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }


            // Typed values replace the preset range assigned above, so typing 100 and 200 wins
            // over any tapped price option.
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());

        }


        //单价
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


        //楼层
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }

            // Same rule as the other ranges with the operands swapped: equal ends such as 5 and 5
            // pass.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }

            mSearchParam.floorName = new Range(minFloor, maxFloor);

        }

        //面积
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

        return true;
    }



    /**
     * Loads the organisation permission and sets the default agent or department filter from it.
     * initOptions runs on both response paths, but onFailure does nothing.
     */
    private void GetOrgPermission(){
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {


                if (response.response.code() == 200 && response.result != null
                        && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    // isFirst is cleared only by a complete permission response.
                    isFirst = false;
                   sourcePermission  = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;
                    String name = "";
                        if (sourcePermission.list.view_org != null ) {
                            // Takes the server's list itself rather than a copy.
                            orgIdForAgent = sourcePermission.list.view_org.org_ids;
                            name = name + sourcePermission.list.view_org.org_name;
                            org_2=sourcePermission.list.view_org.org_name;
                            if(sourcePermission.list.view_org.if_agent){
                                name = name + userInfo.getName();
                                agent=userInfo.getName();

                            }
                        }

                    LogUtil.i("HouseFilter","ifa="+sourcePermission.list.view_org.if_agent);
                    // An agent-level view filters by the current user's id as a string. The same
                    // value is kept in mAgentId and defaultAgentId.
                    if(sourcePermission.list.view_org.if_agent){

                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId=mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;

                    }else{
                        // Otherwise the filter becomes the single organisation id. mOrgIds,
                        // defaultOrgIds and mSearchParam.org_id all share this one list object, so
                        // changing one changes the others.
                        List<String> list =new ArrayList<>();
                        list.add(orgPermission.org_id);
                        mSearchParam.org_id=list;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    initOptions();

                }else{
                    initOptions();
                }

            }
        });
    }


    //行政区
    private void setCommunityPrarms(){

        //行政区
        mSearchParam.districtId = mDistrictID;

        //板块
        mSearchParam.businessId = mBussinessID;

        //小区 标识
        mSearchParam.communityId = mCommunityID;


    }


    /**
     * Price-only variant of the checks in setfwPrarms: preset ranges first, then typed ranges
     * override, with false on the first invalid pair.
     */
    private boolean setPricePrarms(){

        mSearchParam.priceRange = mPriceRange;

        //单价
        mSearchParam.single_price_range = mPriceUnitRange;

        //价格
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {

            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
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

        return true;

    }


    private boolean setYwPrarm(){

        // Copies the business fields. It always returns true, so callers never see a validation
        // failure from it.
        mSearchParam.openWay = mOpenWay;

        //这货等于部门id
        mSearchParam.org_id = mOrgIds;


        //这货等于人员id
        mSearchParam.agent_id = mAgentId;

        //房源类型
        mSearchParam.uuid_type = mNumType;

        //编号
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;

        //独家类型
        mSearchParam.only_type = mOnlyType;

        //钥匙
        mSearchParam.is_key = mKeyType;

        //视频
        mSearchParam.has_video = mSpType;

        //收客类型
        mSearchParam.is_sk = mSkType;

        //在售状态
        mSearchParam.saleStatus = mSaleStatus;

        //验真类型
        mSearchParam.verify_source = mYzType;

        // These flags are reset on every call, so deselecting a scope clears them.
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        //范围
        if (mScopeStrings != null && mScopeStrings.size() > 0) {

            // Entries are applied in order and "不限" stops the loop. For example, [收藏房源, 不限] still
            // sets my_source, while [不限, 收藏房源] leaves it false.
            for (String wo : mScopeStrings) {
                if ("不限".equals(wo)) {
                    return true;
                } else if ("收藏房源".equals(wo)) {
                    mSearchParam.my_source = true;
                } else if ("公共盘".equals(wo)) {
                    mSearchParam.is_public = true;
                } else if ("我的房源".equals(wo)) {
                    // "我的房源" replaces any chosen department or agent with the current user's id,
                    // clears the org filter and empties the agent label.
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }

            return true;
        }
        return true;
    }


    private boolean setMorePrarms() {

        // These flags are reset on each call. In this method, is_panorama and is_video stay 0.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        //标签
        if (mBqType != null && mBqType.size() > 0) {

            for (String wo : mBqType) {
                if ("精耕房源".equals(wo)) {
                    mSearchParam.is_fine = true;
                }

                // The three special labels are not sent as tags. "精耕房源" is expressed through
                // is_fine instead.
                if ("视频房源".equals(wo) || "VR房源".equals(wo) || "精耕房源".equals(wo)) {

                } else {
                    // The list is created on first use. Existing entries are kept, and new tags
                    // are appended.
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    }
                    mSearchParam.tags_selected_list.add(wo);
                }
            }
        }

        //日期类型和日期
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;


        //小区类型
        mSearchParam.communityType = mCommunityType;


        //建筑类型
        mSearchParam.archType = mArchType;


        //实勘
        mSearchParam.level = mLevelType;

        mSearchParam.is_spider = mSplideType;

        mSearchParam.is_spider_change = mSplideChangeType;


        mSearchParam.category = mCategory;

        //装修
        mSearchParam.decorationLevel = mZxType;


        mSearchParam.is_decoration = mDecorateType;



        // Start and end dates must be chosen together.
        if (mSearchParam.startAt != null && mSearchParam.endAt == null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt == null && mSearchParam.endAt != null) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }


        return true;

    }


    //区域选择检查：行政区、板块、小区都未选时返回false
    private boolean checkCommunityInput() {
        // Only null counts as unselected here; an empty list counts as a selection. Returns false
        // and shows "取消" when nothing is chosen, otherwise "重置".
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        }

        areaReset.setText("重置");
        return true;
    }




    /**
     * The defaults are: no department, uuid type "房源编号", no agent, open_agent_id, no sale status,
     * only type "不限", all single-choice fields null and an empty number box. Any difference
     * switches the button to "重置".
     */
    private boolean checkYwInput() {  //只要搜索条件和默认值不相等，即为true
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) &&
                (mSaleStatus == null || mSaleStatus.size() == 0) && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null &&
                TextUtils.isEmpty(numword.getText().toString())) {
            ywReset.setText("取消");
            return false;
        }

        ywReset.setText("重置");
        return true;
    }


    private boolean checkMoreInput() {
        // The default state is category "租售", no dates, no list selections, both spider options
        // "不限" and no decoration choice.
        if (TextUtils.equals(mCategory, "租售") &&
                TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) &&
                TextUtils.isEmpty(mEndAt) && (mCommunityType == null || mCommunityType.size() == 0) &&
                (mArchType == null || mArchType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) &&
                (mZxType == null || mZxType.size() == 0) && (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null) {
            moreReset.setText("取消");
            return false;
        }

        moreReset.setText("重置");

        return true;
    }

    /**
     * Sorting counts as set when either the order or direction_x is non-empty.
     */
    private boolean checkPxInput() {
        if (TextUtils.isEmpty(mSearchParam.order) && TextUtils.isEmpty(mSearchParam.direction_x))
            return false;

        return true;
    }






}
