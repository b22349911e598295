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
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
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

/**
 * House list filter fragment. It checks whether any filter differs from its default, gathers the
 * filters into mSearchParam, and shows the sort popup.
 */
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {

    private FragmentHouseListN1Binding binding;
    private TextView jsselect;
    private List<String> mDirection, mZxType, mLevelType, mBqType, mCommunityType, mArchType, mRoom, mSaleStatus;
    private Range mFloorRange, mPriceRange, mArchsqureRange, mPriceUnitRange;
    private Integer mSpType;
    private String mSkType, mYzType, mAgentId, mKeyType, mNumType, mOnlyType, mDateType, mStartAt, mEndAt;
    /**
     * The defaults "租售", "open_agent_id" and "不限" below are the values checkCommonInput treats as
     * empty, so a changed default must also be changed there.
     */
    private String mCategory = "租售";

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private List<String> mScopeStrings; // 房源范围
    private RecyclerView pxRecyclerView;
    private RecyInfoAdapter pxAdapter;
    private String mOpenWay = "open_agent_id";// 开放组织
    private List<String> mOrgIds = new ArrayList<>();
    private PopupWindow pxPopWindow;
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    private UserInfo userInfo;

    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private ClearEditText numword;
    CommonOptions mCommonOptions;

    private EditText lowPrice, highPrice, highUnitPrice, lowUnitPrice, lowArea, highArea;

    /**
     * 检查筛选参数是否全空
     */
    private boolean checkCommonInput() {
        // Returns false only when every filter still holds its default and every input box is
        // blank. mScopeStrings must be non-null here, because contains is called on it directly.
        if ((mRoom == null || mRoom.size() == 0)
                && (mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim()))
                && (mDirection == null || mDirection.size() == 0)
                && (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()))
                && (mPriceRange == null && mPriceUnitRange == null && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim()))
                && (mOrgIds == null || mOrgIds.size() == 0)
                && (TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限"))
                && TextUtils.isEmpty(mAgentId) && "open_agent_id".equals(mOpenWay)
                && ((mSaleStatus == null || mSaleStatus.size() == 0))
                && ("不限".equals(mOnlyType))
                && mKeyType == null && mSpType == null && mSkType == null && mYzType == null
                && TextUtils.isEmpty(numword.getText().toString())
                && TextUtils.equals(mCategory, "租售")
                && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                && ((mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) && (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0))
                && ("不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null)) {

            return false;
        }
        return true;
    }

    /**
     * 收集筛选参数
     */
    private boolean setCommonPrarms() {
        // 居室 、面积、朝向 楼层
        mSearchParam.room = mRoom;
        // Preset ranges are copied first. Text typed in the matching boxes replaces them below, so
        // typed bounds win over a preset choice.
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        // 售价
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        // Either both bounds are typed or neither is. A single bound shows a toast and returns
        // false.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                // On an early false return, the fields already written to mSearchParam keep their
                // new values.
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            }
            mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }
        String lowerBound = mMinFloorEdt.getText().toString().trim(), upperBound = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(lowerBound) || !TextUtils.isEmpty(upperBound)) {
            if (TextUtils.isEmpty(lowerBound) || TextUtils.isEmpty(upperBound)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(upperBound) < Integer.parseInt(lowerBound)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(lowerBound, upperBound);
        }
        //开放组织
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        // 房源编号：
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        // 唯一权
        mSearchParam.only_type = mOnlyType;
        // 钥匙
        mSearchParam.is_key = mKeyType;
        // 视频
        mSearchParam.has_video = mSpType;
        // 独家
        mSearchParam.is_sk = mSkType;
        // 验真
        mSearchParam.verify_source = mYzType;
        // 租售状态
        mSearchParam.saleStatus = mSaleStatus;
        //范围
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // Scope values are applied after openWay, org_id and agent_id, so that "我的房源" can
        // overwrite them.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String str : mScopeStrings) {
                if ("不限".equals(str)) {
                    // Entries after "不限" in the list are ignored.
                    break;
                }
                if ("收藏房源".equals(str)) {
                    mSearchParam.my_source = true;
                }
                if ("公共盘".equals(str)) {
                    mSearchParam.is_public = true;
                }
                if ("我的房源".equals(str)) {
                    // This replaces any chosen agent and clears the organisation filter and its
                    // label. userInfo must be set when this scope is selected.
                    mSearchParam.agent_id = "" + userInfo.getId();
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
        }

        // 标签
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        // "精耕房源" sets is_fine before the skip below, so it still takes effect even though it is
        // kept out of the tag list.
        if (mBqType != null && mBqType.size() > 0) {
            for (String key : mBqType) {
                if ("精耕房源".equals(key)) {
                    mSearchParam.is_fine = true;
                }
                if ("视频房源".equals(key) || "VR房源".equals(key) || "精耕房源".equals(key)) { // 如果是这三个，不存储
                    continue;
                }
                // The list is only created when it is null. Keys are appended to whatever list
                // mSearchParam already holds.
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(key);
            }
        }
        mSearchParam.dateType = mDateType;
        mSearchParam.startAt = mStartAt;
        mSearchParam.endAt = mEndAt;

        // 小区物业类型
        mSearchParam.communityType = mCommunityType;

        // 建筑类型
        mSearchParam.archType = mArchType;

        // 装修类型
        mSearchParam.decorationLevel = mZxType;

        // 房源等级
        mSearchParam.level = mLevelType;

        // 分类
        mSearchParam.category = mCategory;

        // 是否爬取
        mSearchParam.is_spider = mSplideType;

        // 是否变动过
        mSearchParam.is_spider_change = mSplideChangeType;

        // 是否重新装修过
        mSearchParam.is_decoration = mDecorateType;

        // Start and end must be chosen together. This check reads the values just copied into
        // mSearchParam.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        }
        // Dates are compared as strings, which orders them correctly only when both use the same
        // zero-padded format. An end equal to the start passes.
        if (mSearchParam.startAt != null && (mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0)) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    /**
     * 显示排序弹出层
     */
    private void showPaixuPopWindow(View view) {
        // The popup is built once and then reused, so the sort options in mCommonOptions are read
        // only on the first show.
        if (pxPopWindow == null) {
            pxPopWindow = new PopupWindow(getContext());
            View popView = View.inflate(getContext(), R.layout.house_filter_px3, null);
            pxPopWindow.setContentView(popView);
            pxRecyclerView = (RecyclerView) popView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
            pxRecyclerView.setLayoutManager(mLayoutManager);

            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
            ArrayList<HouseSortBean> mLists = new ArrayList<>();
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.默认排序);
            HouseSortBean mHouseSortBean = new HouseSortBean();
            // This empty-title entry takes one cell of the two-column grid, right after the 默认排序
            // items.
            mHouseSortBean.title = "";
            mLists.add(mHouseSortBean);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.跟进时间);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.售价);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.售价涨跌);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.租金);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.租金涨跌);
            mLists.addAll(mCommonOptions.new_source_order.sale_rent.面积);

            pxAdapter = new RecyInfoAdapter(mLists);
            pxRecyclerView.setAdapter(pxAdapter);
            // A tap on the blank area under the list closes the popup.
            popView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pxPopWindow.dismiss();
                }
            });
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal path ends here, restoring the arrow icon and text colour and
                    // clearing EditText focus.
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();// 去除EdiText焦点
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background together with outside touchable lets a touch outside the
            // popup dismiss it.
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            // The popup is focusable and needs the input method, so the soft keyboard can show and
            // the window resizes around it.
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(view);
    }

}
