package com.melmerio.agent.activity.shangxie.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.R;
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
 * Sale listing filter panel. The m* fields hold the current choices. The set* methods validate
 * them and copy them into mSearchParam. The check* methods report whether anything is chosen.
 */
public class SaleSxFragment extends BaseFragment {

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private TextView jsselect;
    private EditText lowArea;
    private EditText highArea;
    private TextView areaReset;
    private TextView fwReset;
    private EditText mixWorkNum;
    private EditText maxWorkNum;

    private TextView moreReset;

    private ClearEditText numword;
    private EditText lowPrice;
    private EditText highPrice;
    private EditText lowUnitPrice;
    private EditText highUnitPrice;
    private TextView ywReset;

    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;

    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private List<String> orgIdForAgent = new ArrayList<String>();
    private String org_2;
    private String agent;
    private List<String> defaultOrgIds;
    private String defaultAgentId;
    private List<String> mSaleStatus;

    private String mCategory="出售";
    private String mDistrictID;
    private List<String> mScopeStrings;
    private String mAgentId;
    private List<String> mOrgIds=new ArrayList<>();
    private String mOpenWay="open_agent_id";
    private String mOnlyType;
    private String mKeyType;
    private Integer mSpType;
    private String mSkType;
    private String mYzType;
    private String mNumType;
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private boolean mPublicHouse;
    private boolean mPersonHouse;
    private List<String> mBqType;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private Range mPriceRange;
    private Range mPriceUnitRange;
    private List<String> mRoom;
    private Range mFloorRange;
    private Range mArchsqureRange;
    private List<String> mDirection;
    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mZxType;
    private List<String> mLevelType;
    private String mSffgType;
    private String mKtkfType;
    private String mZcgsType;
    private String mGxhyType;
    private String mSplideType="不限";
    private String mSplideChangeType="不限";
    private List<String> mWypjTypes;

    private SettingNetRequest mSettingNetRequest;
    private UserInfo userInfo;
    private boolean isFirst=true;

    /**
     * Returns whether any price filter is set. It also switches the reset label: "取消" when nothing
     * is chosen, "重置" otherwise.
     */
    private  boolean checkfwInput(){
        //统计价格是否选择了
       if(mPriceRange ==null&&mPriceUnitRange ==null&&TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())
               &&TextUtils.isEmpty(highUnitPrice.getText().toString().trim())&&TextUtils.isEmpty(lowPrice.getText().toString().trim())
               &&TextUtils.isEmpty(highPrice.getText().toString().trim())){
           fwReset.setText("取消");
           return false;
       }else{
           fwReset.setText("重置");
           return true;
       }
    }

    /**
     * Copies the price filters. Typed bounds take precedence over a preset range, but only when
     * both bounds are filled. Returning false after the presets were already assigned leaves them
     * in mSearchParam.
     */
    private boolean setfwPrarms(){
        mSearchParam.priceRange= mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        if(!TextUtils.isEmpty(lowPrice.getText().toString().trim())||!TextUtils.isEmpty(highPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowPrice.getText().toString().trim())||TextUtils.isEmpty(highPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else{
                // Bounds are compared as integers, not strings. For 9 and 10, the numeric check
                // passes, while a string compare would reject it. Text that is not a whole number
                // in int range makes parseInt throw.
                if(Integer.parseInt(lowPrice.getText().toString().trim())>Integer.parseInt(highPrice.getText().toString().trim())) {
                    AlertToast("最低价不能大于最高价");
                    return false;
                }else{
                    mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(),highPrice.getText().toString().trim());
                }
            }
        }
        if(!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())||!TextUtils.isEmpty(highUnitPrice.getText().toString().trim())){
            if(TextUtils.isEmpty(lowUnitPrice.getText().toString().trim())||TextUtils.isEmpty(highUnitPrice.getText().toString().trim())){
                AlertToast("请输入完整的价格区间");
                return false;
            }else{
                if(Integer.parseInt(lowUnitPrice.getText().toString().trim())>Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                    AlertToast("最低单价不能大于最高单价");
                    return false;
                }else{
                    mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(),highUnitPrice.getText().toString().trim());
                }
            }
        }
        return true;
    }

    private void setCommunityPrarms(){
        mSearchParam.districtId= mDistrictID;;
        mSearchParam.businessId=mBussinessID;
        mSearchParam.communityId=mCommunityID;
    }

    /**
     * The defaults "房源编号", "open_agent_id" and "不限" count as unset here. Changing a default in the
     * fields means changing this check too.
     */
    private boolean  checkYwInput(){
        if( ( mOrgIds==null||mOrgIds.size()==0)&&TextUtils.equals(mNumType,"房源编号")
                && !mPublicHouse&&!mPersonHouse&&TextUtils.isEmpty(mAgentId)&&"open_agent_id".equals(mOpenWay)
                &&(mSaleStatus == null ||mSaleStatus.size()==0)&& "不限".equals(mOnlyType)
                &&mKeyType == null && mSpType ==null &&mSkType==null
                &&mYzType==null&& TextUtils.isEmpty(numword.getText().toString())){
            ywReset.setText("取消");
            return false;
        }else{
            ywReset.setText("重置");
            return true;
        }
    }


    /**
     * Copies the ownership filters into the search parameters. The scope flags are cleared first,
     * so a scope chosen last time does not carry over. Scopes are read in list order. "不限" returns
     * at once, keeping any flags set by entries before it and ignoring those after.
     */
    private  boolean setYwPrarm(){
        mSearchParam.openWay=mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        mSearchParam.uuid_type=mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim())?numword.getText().toString().trim():null;
        mSearchParam.only_type=mOnlyType;
        mSearchParam.is_key=mKeyType;
        mSearchParam.has_video=mSpType;
        mSearchParam.is_sk=mSkType;
        mSearchParam.verify_source=mYzType;
        mSearchParam.saleStatus=mSaleStatus;
        mSearchParam.my_source=false;
        mSearchParam.is_public=false;
        if(mScopeStrings!=null&&mScopeStrings.size()>0){
            for (String str:mScopeStrings) {
                if ("不限".equals(str)) {
                    return true;
                } else {
                    if (str.equals("收藏房源")) {
                        mSearchParam.my_source = true;
                    }
                    if (str.equals("公共盘")) {
                        mSearchParam.is_public = true;
                    }
                    // "我的房源" replaces the chosen agent and organisations with the current user and
                    // clears the organisation label. This overrides whatever the agent picker had
                    // set.
                    if (str.equals("我的房源")) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mSearchParam.org_id=null;
                        jsselect.setText(null);
                    }
                }
            }
        }
        return true;
    }

    /**
     * A district, business area or community counts as set even when its list is empty.
     */
    private boolean checkCommunityInput(){
        if(mDistrictID==null&&mBussinessID==null&&mCommunityID==null){
            areaReset.setText("取消");
            return false;
        }else{
            areaReset.setText("重置");
            return true;
        }
    }

    /**
     * "出售" and the two "不限" spider values are the defaults and count as unset.
     */
    private boolean checkMoreInput(){
                    if (mFloorRange == null&& TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                            &&TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())
                            && (mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim())
                            && TextUtils.isEmpty(highArea.getText().toString().trim())
                            && (mDirection == null || mDirection.size() == 0)
                           && TextUtils.equals(mCategory, "出售") && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) && (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0)
                                    && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mWypjTypes == null || mWypjTypes.size() == 0) && (mBqType == null || mBqType.size() == 0) && mSffgType == null && mKtkfType == null
                                    && mZcgsType == null && mGxhyType == null &&"不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && TextUtils.isEmpty(mixWorkNum.getText().toString().trim()) && TextUtils.isEmpty(maxWorkNum.getText().toString().trim())) {
                        moreReset.setText("取消");
                        return false;
                    } else {
                        moreReset.setText("重置");
                        return true;
                    }

    }

    /**
     * Copies the "more" filters. Checks run in order: work places, area, floor, then dates. The
     * first failure returns false, and fields assigned before it stay set.
     */
    private boolean setMorePrarms(){
            mSearchParam.floorName = mFloorRange;
        mSearchParam.room=mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction=mDirection;

        // Tag flags are reset before the tag loop, so only the current mBqType can set is_fine.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType!=null&&mBqType.size()>0) {
            for (String s : mBqType) {
                if ("精耕房源".equals(s)) {
                    mSearchParam.is_fine = true;
                }
                // Video, VR and 精耕 tags are handled as flags, not sent as free tags. Every other
                // tag goes into tags_selected_list, which is created on first use.
                if(("视频房源".equals(s)||"VR房源".equals(s)||"精耕房源".equals(s))){

                }else{
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<String>();
                    }
                    mSearchParam.tags_selected_list.add(s);
                }

            }
        }

        mSearchParam.dateType=mDateType;
        mSearchParam.startAt=mStartAt;
        mSearchParam.endAt=mEndAt;

        mSearchParam.communityType=mCommunityType;
        mSearchParam.archType=mArchType;
        mSearchParam.decorationLevel=mZxType;
        mSearchParam.level=mLevelType;

        mSearchParam.category=mCategory;
        mSearchParam.is_spider=mSplideType;
        mSearchParam.is_spider_change=mSplideChangeType;
        mSearchParam.property_level=mWypjTypes;
        mSearchParam.is_divide=mSffgType;
        mSearchParam.share_office=mGxhyType;
        mSearchParam.air_open_type=mKtkfType;
        mSearchParam.register_company=mZcgsType;
        if(!TextUtils.isEmpty(mixWorkNum.getText().toString().trim())||!TextUtils.isEmpty(maxWorkNum.getText().toString().trim())){
            if(TextUtils.isEmpty(mixWorkNum.getText().toString().trim())||TextUtils.isEmpty(maxWorkNum.getText().toString().trim())){
                AlertToast("请输入完整的工位数区间");
                return false;
            }else{

                    if(Integer.parseInt(mixWorkNum.getText().toString().trim())>Integer.parseInt(maxWorkNum.getText().toString().trim())){
                        AlertToast("最小工位数不能大于最大工位数");
                        return false;
                    }else{
                        mSearchParam.min_work_num=mixWorkNum.getText().toString().trim();
                        mSearchParam.max_work_num=maxWorkNum.getText().toString().trim();
                    }
            }
        }
        if(!TextUtils.isEmpty(lowArea.getText().toString().trim())||!TextUtils.isEmpty(highArea.getText().toString().trim())){
            if(TextUtils.isEmpty(lowArea.getText().toString().trim())||TextUtils.isEmpty(highArea.getText().toString().trim())){
                AlertToast("请输入完整的面积区间");
                return false;
            }else{
                if(Integer.parseInt(lowArea.getText().toString().trim())>Integer.parseInt(highArea.getText().toString().trim())){
                    AlertToast("最小面积不能大于最大面积");
                    return false;
                }else{
                    mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
                }
            }
        }
        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if(!TextUtils.isEmpty(minFloor)||!TextUtils.isEmpty(maxFloor)){
            if(TextUtils.isEmpty(minFloor)||TextUtils.isEmpty(maxFloor)){

                AlertToast("请输入完整的楼层区间");
                return false;
            }else{
                // This is the same rule as min > max. Equal floors are accepted.
                if(Integer.parseInt(maxFloor)<Integer.parseInt(minFloor)){
                    AlertToast("最低楼层不能大于最高楼层");
                    return false;
                }else{
                    mSearchParam.floorName= new Range(minFloor,maxFloor);
                }
            }
        }
        // A date filter needs both ends or neither.
        if((mSearchParam.startAt!=null&&mSearchParam.endAt==null)
                ||(mSearchParam.startAt==null&&mSearchParam.endAt!=null)){
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // The text comparison only orders dates correctly when both use the same zero-padded
        // format with the largest unit first. Equal start and end pass.
        if(mSearchParam.startAt!=null&&mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt)>0){
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * Sorting counts as chosen when either the field or the direction is non-empty.
     */
    private boolean checkPxInput(){
        if(TextUtils.isEmpty(mSearchParam.order)&&TextUtils.isEmpty(mSearchParam.direction_x)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Loads the organisation permission that decides the default agent or organisation filter.
     */
    private void GetOrgPermission() {

        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> httpResponse) {
                // Permission defaults apply only on HTTP 200 with the full result chain present.
                // isFirst is cleared only then.
                if (httpResponse.response.code() == 200 && httpResponse.result != null && httpResponse.result.orgPermission != null && httpResponse.result.orgPermission.source_permission != null) {
                    isFirst=false;
                    sourcePermission = httpResponse.result.orgPermission.source_permission;
                    orgPermission = httpResponse.result.orgPermission;
                    if (orgPermission != null) {
                        jsselect.setText(orgPermission.current_org_name);
                    }
                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;
                        String showName = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {
                            showName += userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }
                    // Agent-level users default to filtering by their own id. Others default to
                    // their current organisation alone. The chosen value is kept as the default
                    // for later restore.
                    if (sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = "" + userInfo.getId();
                        mAgentId=mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> orgIds = new ArrayList<>();
                        orgIds.add(orgPermission.org_id);
                        mSearchParam.org_id = orgIds;
                        mOrgIds=mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    // Both branches run initUser after the defaults. A "from" value of 10
                    // therefore overrides the agent id set above.
                    initUser();
                    initOptions();
                }else{
                    initUser();
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // The message depends on whether the exception text mentions "网络". Any
                    // exception thrown while showing the toast is swallowed.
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
     * When opened with "from" == 10, the search is limited to the current user and the label shows
     * "name/org".
     */
    private void initUser(){
        if(getArguments() !=null && getArguments().getInt("from",0) == 10){
            mSearchParam.agent_id = ""+userInfo.getId();
            jsselect.setText( userInfo.getName()+"/"+userInfo.org.name);
        }
    }

    /**
     * Tests a point in screen coordinates against the view's on-screen box. The left and top edges
     * are inside, the right and bottom edges are not. With left 100 and width 50, x = 149 hits and
     * x = 150 misses. Measured size is used, so the view must have been measured.
     */
    private boolean isViewHit(View view, int x, int y) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int top = viewLocation[1];
        LogUtil.i("wangbo", "viewX:" + left + " viewY:" + top+" x:"+x+" width="+view.getMeasuredWidth());
        if (x >= left && x < left + view.getMeasuredWidth() && y >= top
                && y < top + view.getMeasuredHeight()) {
            return true;
        }
        return false;
    }

}
