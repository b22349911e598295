package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.shangxie.fragment.GridDividerItemDecoration;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;

public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {
    CommonOptions mCommonOptions;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private ClearEditText numword;
    private String mNumType, mSkType, mYzType;
    private String mOnlyType;//独家类型
    private Integer mSpType;
    private String mKeyType;//钥匙类型
    private TextView jsselect;
    private List<String> mOrgIds = new ArrayList<>();
    private String mAgentId;
    private Range mPriceRange, mArchsqureRange, mPriceUnitRange, mFloorRange;//总价区间,建面区间,单价区间,楼层区间
    private EditText lowPrice, highPrice;//总价区间最低值最高值
    private EditText lowUnitPrice, highUnitPrice;//单价区间最低值最高值
    private EditText lowArea, highArea;//面积区间最低值最高值
    private EditText mMinFloorEdt, mMaxFloorEdt;
    private List<String> mScopeStrings;//房源范围
    private List<String> mRoom;
    private List<String> mDirection;
    private List<String> mBqType;
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private List<String> mCommunityType, mArchType, mZxType, mLevelType;
    private String mCategory = "仅核盘";
    private UserInfo userInfo;
    private FragmentHouseListN1Binding binding;
    private PopupWindow pxPopWindow;//排序
    private RecyclerView pxRecyclerView;//排序
    private RecyInfoAdapter pxAdapter;//排序
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";

    /**
     * Copies the filter state into mSearchParam and checks the typed ranges and dates. It returns
     * false after showing a toast for the first invalid input, and fields already assigned above
     * stay set.
     */
    private boolean setCommonPrarms() {
        // The preset ranges are assigned first so that any range typed into the text fields below
        // replaces them.
        mSearchParam.room = mRoom;//几房
        mSearchParam.archsqureRange = mArchsqureRange;//建面区间
        mSearchParam.direction = mDirection;//朝向
        mSearchParam.floorName = mFloorRange;//楼层区间
        mSearchParam.priceRange = mPriceRange;//总价区间
        mSearchParam.single_price_range = mPriceUnitRange;//单价区间

        //一旦输入了区间的一端,两端都必须输入,否则提示并返回
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim()))
            {AlertToast("请输入完整的价格区间"); return false;}

            // The values are compared as numbers, not strings. "90" against "100" passes here,
            // although "90" sorts after "100" as text.
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim()))
            {AlertToast("最低价不能大于最高价"); return false;}

            //输入有效,使用输入的区间
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim()))
            {AlertToast("请输入完整的价格区间"); return false;}

            if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim()))
            {AlertToast("最低单价不能大于最高单价"); return false;}

            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(lowArea.getText().toString().trim())|| !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if(TextUtils.isEmpty(lowArea.getText().toString().trim())|| TextUtils.isEmpty(highArea.getText().toString().trim()))
            {AlertToast("请输入完整的面积区间"); return false;}

            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim()))
            {AlertToast("最小面积不能大于最大面积"); return false;}

            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }

        String minFloorText=mMinFloorEdt.getText().toString().trim(),maxFloorText=mMaxFloorEdt.getText().toString().trim();
        if(!TextUtils.isEmpty(minFloorText)||!TextUtils.isEmpty(maxFloorText)){
            if(TextUtils.isEmpty(minFloorText)||TextUtils.isEmpty(maxFloorText))
            {AlertToast("请输入完整的楼层区间"); return false;}

            // This is the same rule as the other ranges, written with the operands swapped: max
            // must not be below min.
            if(Integer.parseInt(maxFloorText) < Integer.parseInt(minFloorText))
            {AlertToast("最低楼层不能大于最高楼层"); return false;}

            mSearchParam.floorName = new Range(minFloorText, maxFloorText);
        }


        mSearchParam.org_id = mOrgIds;//区域id
        mSearchParam.agent_id = mAgentId;//经纪人id
        mSearchParam.uuid_type = mNumType;//盘号类型
        // Blank input is sent as null rather than an empty string.
        mSearchParam.uuid = TextUtils.isEmpty(numword.getText().toString().trim()) ? null : numword.getText().toString().trim();//盘号
        mSearchParam.only_type = mOnlyType;//是否独家
        mSearchParam.is_key = mKeyType;//是否有钥匙
        mSearchParam.has_video = mSpType;//是否有视频
        mSearchParam.is_sk = mSkType;//可否刷客
        mSearchParam.verify_source = mYzType;//盘况：核盘来源
        // These two flags are reset on every call so a scope chosen earlier does not carry over.
        // The loop below only ever sets them to true.
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;

        if (mScopeStrings != null && mScopeStrings.size() > 0)
            for (String scope : mScopeStrings) {
                // Scopes after "不限" are ignored, but those before it still apply.
                if ("不限".equals(scope)) break;
                if ("收藏房源".equals(scope)) mSearchParam.my_source = true;
                if ("公共盘".equals(scope)) mSearchParam.is_public = true;
                // Choosing "我的房源" overrides the agent and region set above. It also clears the
                // region label so the screen matches the search. It must stay after those
                // assignments.
                if ("我的房源".equals(scope)) {mSearchParam.agent_id = userInfo.getId() + ""; mSearchParam.org_id = null; jsselect.setText(null);}
            }
        //特色标签
        mSearchParam.is_fine = false;//精耕房源
        mSearchParam.is_panorama = 0;//是否有全景
        mSearchParam.is_video = 0;
        if(mBqType!=null&&mBqType.size()>0)
            for(String bq:mBqType){
                if ("精耕房源".equals(bq)) mSearchParam.is_fine = true;
                // Only tags other than these three go into tags_selected_list. "视频房源" and "VR房源"
                // set no field here, so is_video and is_panorama stay 0.
                if (!"视频房源".equals(bq)&&!"VR房源".equals(bq)&&!"精耕房源".equals(bq)) {
                    if(mSearchParam.tags_selected_list == null)
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    mSearchParam.tags_selected_list.add(bq);
                }
            }

        mSearchParam.dateType = mDateType;//时间类型
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;//用途选择
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;//装修情况
        mSearchParam.level = mLevelType;//房屋价值等级
        mSearchParam.category = mCategory;
        mSearchParam.is_spider = mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;

        // The start and end dates must be chosen together or not at all.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null))
        {AlertToast("开始日期和结束日期不能只选一项"); return false;}

        // The dates are compared as strings, so the order is lexical. endAt is non-null here
        // because of the check above.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)
        {AlertToast("结束日期必须大于开始日期"); return false;}


        return true;
    }

    /**
     * 排序
     */
    private void showPaixuPopWindow(View view) {
        // The popup is built once and reused. The sort options are read from mCommonOptions only
        // on the first show, so mCommonOptions must be set by then.
        if (null == pxPopWindow) {
            //PopupWindow浮动下拉框布局
            Context mContext = getContext();
            pxPopWindow = new PopupWindow(mContext);
            View pxView = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(pxView);

            pxRecyclerView = pxView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            pxRecyclerView.setLayoutManager(gridLayoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

            ArrayList<HouseSortBean> listOne=new ArrayList<>();
            listOne.addAll(mCommonOptions.new_source_order.verify.默认排序);
            // In the two-column grid, this blank entry lets 跟进时间 start on a new row when the
            // default group has one item.
            HouseSortBean px=new HouseSortBean();px.title="";
            listOne.add(px);
            listOne.addAll(mCommonOptions.new_source_order.verify.跟进时间);
            listOne.addAll(mCommonOptions.new_source_order.verify.核盘时间);
            listOne.addAll(mCommonOptions.new_source_order.verify.面积);

            pxAdapter = new RecyInfoAdapter(listOne);
            pxRecyclerView.setAdapter(pxAdapter);

            pxView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pxPopWindow.dismiss();
                }
            });
            //弹框关闭时恢复排序按钮样式
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The sort button always returns to its normal look, however the popup was
                    // closed.
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // A non-null background lets outside touches and the back key dismiss the popup on
            // older platform versions.
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置点击弹框外部  弹框消失
            pxPopWindow.setOutsideTouchable(true);
            //获取焦点
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The popup is anchored below the tapped view on every call, including reuse.
        pxPopWindow.showAsDropDown(view);
    }
}
