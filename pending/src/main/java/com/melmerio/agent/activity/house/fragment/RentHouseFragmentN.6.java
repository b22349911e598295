package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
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
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;

public class RentHouseFragmentN extends BaseFragment {
    private ClearEditText numword;
    private List<String> mCommunityType;
    private List<String> mArchType; // 建筑类型
    private List<String> mZxType; // 装修等级
    private List<String> mLevelType;// 房源等级
    private List<String> mBqType;// 标签
    private String mCzlxType; // 出租类型
    private String mOpenWay = "open_agent_id";
    private String mCategory = "出租";
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private List<String> mOrgIds = new ArrayList<>();
    private String mAgentId;
    private List<String> mDirection;
    private List<String> mRoom;//室数
    private Range mArchsqureRange; //面积区间
    private Range mPriceRange; // 租金区间
    private Range mFloorRange; // 楼层区间
    private List<String> mSaleStatus; // 关盘状态
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private RecyclerView pxRecyclerView;
    private RecyInfoAdapter pxAdapter;
    private PopupWindow pxPopWindow;
    private UserInfo userInfo;
    private FragmentHouseListNBinding binding;
    CommonOptions mCommonOptions;
    private String mNumType;
    private List<String> mScopeStrings; //范围
    private String mKeyType;
    private Integer mSpType;
    private String mOnlyType;
    private String mSkType;
    private String mYzType;
    private String mSplideType = "不限";
    private String mDecorateType = null ;
    private String mSplideChangeType = "不限";
    private TextView jsselect;

    private EditText lowPrice, highPrice;
    private EditText lowArea, highArea;
    private EditText mMinFloorEdt, mMaxFloorEdt;


    /**
     * Copies the current filter choices into mSearchParam and checks the typed ranges. Returns
     * false after showing a toast on the first invalid entry; fields set before that point stay
     * written.
     */
    private boolean setCommonPrarms(){
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        //自定义价格区间
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            }
            if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            String min = lowPrice.getText().toString().trim();
            String max = highPrice.getText().toString().trim();
            mSearchParam.priceRange = new Range(min, max);
        }
        //自定义面积区间
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            }
            if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            String min = lowArea.getText().toString().trim();
            String max = highArea.getText().toString().trim();
            mSearchParam.archsqureRange = new Range(min, max);
        }
        //自定义楼层区间
        String minfloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(minfloor) || !TextUtils.isEmpty(maxFloor)){
            if (TextUtils.isEmpty(minfloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            }
            // Equal values pass, so a range such as 5 to 5 selects a single floor.
            if (Integer.parseInt(maxFloor) < Integer.parseInt(minfloor)){
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(minfloor,maxFloor);
        }
        // The scope loop below may override agent_id and org_id, so these defaults must be
        // assigned first.
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        //编号  编号类型 编号内容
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
        // Items are read in order and "不限" stops the loop, so any scope listed after it is
        // ignored.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String item : mScopeStrings) {
                if ("不限".equals(item)) {
                    break;
                }
                if ("收藏房源".equals(item)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(item)) {
                    mSearchParam.is_public = true;
                }
                // "我的房源" narrows the search to the logged-in user's id, drops the organisation
                // filter and clears the jsselect label. userInfo must be set before this runs.
                if ("我的房源".equals(item)) {
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);

                }
            }
        }
        // These flags are reset on every call so a tag chosen in an earlier search does not stay
        // on once it is deselected.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String item : mBqType) {
                if ("精耕房源".equals(item)) {
                    mSearchParam.is_fine = true;
                }
                // Video, VR and fine tags are handled as flags or elsewhere and never go into
                // tags_selected_list. "精耕房源" sets is_fine just above before being skipped here.
                if ("视频房源".equals(item)||"VR房源".equals(item)||"精耕房源".equals(item)) continue;
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(item);//标签列表里 过滤掉了视频房源 VR房源 精耕房源
            }
        }
        mSearchParam.lease_type = mCzlxType;
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;
        mSearchParam.communityType = mCommunityType;
        mSearchParam.archType = mArchType;
        mSearchParam.decorationLevel = mZxType;
        mSearchParam.level = mLevelType;
        mSearchParam.category = mCategory;
        mSearchParam.is_spider= mSplideType;
        mSearchParam.is_spider_change = mSplideChangeType;
        mSearchParam.is_decoration = mDecorateType;
        // A date range needs both ends; one end alone is rejected.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Dates are compared as strings, so equal start and end dates pass.
        if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }
    /**
     * Returns false only when every filter is still at its default, and true as soon as any one is
     * set. mScopeStrings must be non-null because contains is called on it.
     */
    private boolean checkCommonInput(){
        if ((mRoom == null||mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim()) &&
                (mDirection == null || mDirection.size() == 0) &&mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()) &&
                mPriceRange == null && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim()) &&
                (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限") && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay) &&
                (mSaleStatus == null || mSaleStatus.size() == 0) && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null && TextUtils.isEmpty(numword.getText().toString())
                && (TextUtils.equals(mCategory, "出租")) &&  TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) &&
                ((mCommunityType == null || mCommunityType.size() == 0)&& (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0) && TextUtils.isEmpty(mCzlxType)
                && ("不限".equals(mSplideType)) && ("不限".equals(mSplideChangeType)) && mDecorateType == null
                )) {
            return false;
        }
        return true;
    }
    /**
     * Builds the sort popup on first use and reuses it afterwards, so options and listeners are
     * set up only once. mCommonOptions must be loaded before the first call.
     */
    private void showPaixuPopWindow(View parent) {
        if (pxPopWindow == null) {
            Context context = getContext();
            pxPopWindow = new PopupWindow(context);
            View view = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(view);
            //加载数据
            pxRecyclerView = (RecyclerView) view.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            Context mcontext = getContext();
            // Two columns, so sort options are laid out in pairs.
            GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 2);
            pxRecyclerView.setLayoutManager(layoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
            ArrayList<HouseSortBean> mlist = new ArrayList<>();
            mlist.addAll(mCommonOptions.new_source_order.rent.默认排序);
            // A blank placeholder after the default sort options takes one grid cell and shifts
            // every later group by one position.
            HouseSortBean mEmptyItem = new HouseSortBean();
            mEmptyItem.title = "";
            mlist.add(mEmptyItem);
            mlist.addAll(mCommonOptions.new_source_order.rent.跟进时间);
            mlist.addAll(mCommonOptions.new_source_order.rent.租金);
            mlist.addAll(mCommonOptions.new_source_order.rent.租金涨跌);
            mlist.addAll(mCommonOptions.new_source_order.rent.面积);

            pxAdapter = new RecyInfoAdapter(mlist);
            pxRecyclerView.setAdapter(pxAdapter);
            //点击空白区域
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    pxPopWindow.dismiss();
                }
            });
            // Restores the sort label's down arrow and black text however the popup closes: blank
            // area, outside touch or back key.
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is needed for outside touches to dismiss the popup on older
            // Android versions; it is fully transparent so nothing visible is drawn.
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pxPopWindow.setOutsideTouchable(true);
            // Focusable lets the popup take the back key and let its fields receive text input
            // from the soft keyboard.
            pxPopWindow.setFocusable(true);
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//键盘窗口大小应随着 pop 窗口大小变化
        }
        // Shown below the given anchor view on every call, including when it is reused.
        pxPopWindow.showAsDropDown(parent);
    }

}
