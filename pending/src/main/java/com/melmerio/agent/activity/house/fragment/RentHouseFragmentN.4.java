package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * Rent-house list screen that gathers area, business and "more" filters from popups into
 * mSearchParam.
 */
public class RentHouseFragmentN extends BaseFragment {


    private FragmentHouseListNBinding binding;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private EditText highPrice, lowPrice;
    private PopupWindow commonPopWindow;


    // 小区筛选信息
    private List<District> mDistricts;
    private String mDistrictID;
    private List<String> mBussinessID; // 商圈
    private List<String> mCommunityID; // 小区
    private ListView mDistrictList;
    private ListView mBusinessList;
    private ListView mCommunityList;
    private TextView areaReset;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private PopupWindow quyuPopWindow;

    // 更多
    private List<String> mCommunityType; // 房源用途
    private List<String> mArchType; // 建筑类型
    private List<String> mZxType; // 装修类型
    private String mCzlxType; // 出租类型
    private List<String> mBqType; // 标签
    private List<String> mLevelType; // 房源评价专用字段
    private String mSplideType = "不限";// 房源蜘蛛专用字段
    private String mSplideChangeType = "不限";//房源变更蜘蛛 专用字段
    private String mStartAt;
    private String mEndAt;
    private EditText lowArea;
    private EditText highArea;
    private String mDateType;
    private String mDecorateType = null;
    /**
     * The defaults here match what checkMoreInput and checkYwInput treat as "no filter". Changing
     * one makes the screen report a filter as active from the start.
     */
    private String mCategory = "出租";
    private String mNumType;
    private String mOpenWay = "open_agent_id";
    private String mAgentId;
    private List<String> mOrgIds = new ArrayList<>(); //公盘部门ids
    private String mOnlyType;
    private String mKeyType;
    private String mSkType;
    private Integer mSpType;
    private String mYzType;

    private List<String> mSaleStatus;
    private ClearEditText numword;

    // 楼层输入框
    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;

    //重置
    private TextView ywReset,moreReset;

    /**
     * Copies the area selection into the search params by reference. Later in-place changes to
     * mBussinessID show up in mSearchParam.businessId without calling this again.
     */
    private void setCommunityPrarms() {
        mSearchParam.districtId = mDistrictID;
        mSearchParam.businessId = mBussinessID;
        mSearchParam.communityId = mCommunityID;
    }


    /**
     * Writes every "more" filter into mSearchParam and then validates the date range. On false,
     * the params are already overwritten.
     */
    private boolean setMorePrarms() {
        // These flags are reset on every call so that a deselected tag does not keep its flag.
        mSearchParam.is_fine = false;
        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;
        if (mBqType != null && mBqType.size() > 0) {
            for (String bqs : mBqType) {
                if ("精耕房源".equals(bqs)) {
                    mSearchParam.is_fine = true;
                }
                // 精耕房源 only sets is_fine, and the video and VR tags are also kept out of
                // tags_selected_list.
                if ("视频房源".equals(bqs) || "VR房源".equals(bqs) || "精耕房源".equals(bqs)) {
                    // 这几项不放入标签列表
                    continue;
                }
                if (mSearchParam.tags_selected_list == null) {
                    mSearchParam.tags_selected_list = new ArrayList<>();
                }
                mSearchParam.tags_selected_list.add(bqs);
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
        mSearchParam.is_decoration = mDecorateType;

        //填写时间筛选条件的时候，开始日期和结束日期是必须要选的
        if (mSearchParam.startAt!= null && mSearchParam.endAt == null || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt!= null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }

        return true;
    }

    /**
     * Returns true when any area filter is set. As a side effect it labels the reset button "取消"
     * when there is nothing to reset.
     */
    private boolean checkCommunityInput(){
        // An empty but non-null mBussinessID still counts as set. Deselecting the last business
        // leaves an empty list, not null.
        if (mDistrictID == null
                && mBussinessID == null
                && mCommunityID == null) {
            areaReset.setText("取消");
            return false;
        } else {
            areaReset.setText("重置");
            return true;
        }
    }


    /**
     * numword must already be bound, or the getText call throws. A null mOnlyType counts as a
     * filter because the check requires it to equal 不限.
     */
    private boolean checkYwInput(){
        if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(mAgentId)
                && "open_agent_id".equals(mOpenWay)
                &&(mSaleStatus == null || mSaleStatus.size() == 0)
                && "不限".equals(mOnlyType)&& mKeyType == null && mSkType == null && mSpType == null&&mYzType==null && TextUtils.isEmpty(numword.getText().toString())){

            ywReset.setText("取消");
            return false;
        } else {
            ywReset.setText("重置");
            return true;
        }
    }


    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "出租")
                && TextUtils.isEmpty(mDateType)
                && TextUtils.isEmpty(mStartAt)
                && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0)
                && TextUtils.isEmpty(mCzlxType)
                && (mBqType == null || mBqType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && ("不限".equals(mSplideType))
                && ("不限".equals(mSplideChangeType))
                && (mDecorateType==null)) {
            moreReset.setText("取消");
            return false;
        } else {
            moreReset.setText("重置");
            return true;
        }

    }

    /**
     * Sorting counts as active if either the order or the direction is set.
     */
    private boolean checkPxInput() {

        if (TextUtils.isEmpty(mSearchParam.order)&&TextUtils.isEmpty(mSearchParam.direction_x)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 隐藏软键盘并清除焦点
     */
    private void hideInputSoft(View view) {
        // hiden keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // clear focus
        clearFocus();
        setFocusFalse();
    }

    private void clearFocus() {
        if (lowPrice != null && lowPrice.hasFocus()) {
            lowPrice.clearFocus();
        }
        if (highPrice != null && highPrice.hasFocus()) {
            highPrice.clearFocus();
        }
        if (lowArea != null && lowArea.hasFocus()) {
            lowArea.clearFocus();
        }
        if (highArea != null && highArea.hasFocus()) {
            highArea.clearFocus();
        }
        if (mMinFloorEdt != null && mMinFloorEdt.hasFocus()) {
            mMinFloorEdt.clearFocus();
        }
        if (mMaxFloorEdt != null && mMaxFloorEdt.hasFocus()) {
            mMaxFloorEdt.clearFocus();
        }
    }

    /**
     * 让通用筛选弹窗不再获取焦点
     */
    private void setFocusFalse() {
        if (commonPopWindow != null) {
            LogUtil.i("filter_dev", "isFocusale=" + commonPopWindow.isFocusable());
            // A focusable change on a showing PopupWindow applies only after update() or the next
            // show.
            if (commonPopWindow.isFocusable()) {
                commonPopWindow.setFocusable(false);
                commonPopWindow.update();
            }
        }
    }


    /**
     * The popup, its listeners and its header rows are built once, on the first call. Later calls
     * only show it again.
     */
    private void showQuyuPopWindow(View view) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View contentView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(contentView);

            // ----------- Filter -------------
            mDistrictList = (ListView) contentView.findViewById(R.id.list_district);
            mBusinessList = (ListView) contentView.findViewById(R.id.list_business);
            mCommunityList = (ListView) contentView.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Position 0 is the "不限" header added below, so adapter index = position - 1,
                    // e.g. row 3 is adapter item 2.
                    if (position == 0) {
                        // 不限
                        mBusinessList.setVisibility(View.INVISIBLE);
                        // Choosing "不限" for district also drops the business and community
                        // choices, because they depend on it.
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                        mDistrictAdapter.updateUI(position - 1);
                        District selDistrict = mDistrictAdapter.getItem(position - 1);
                        // The business list is fetched for the chosen district.
                        getBusinessList(selDistrict.getId());
                    }
                }
            });
            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // 不限
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Business rows toggle: a second tap on the same row removes its id. The
                        // list is created lazily on the first pick.
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String selId = mBusinessAdapter.getItem(position - 1).getId() + "";
                        if (mBussinessID.contains(selId)) {
                            mBussinessID.remove(selId);
                        } else {
                            mBussinessID.add(selId);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView txtConfrim = (TextView) contentView.findViewById(R.id.txt_confirm);
            areaReset = (TextView) contentView.findViewById(R.id.txt_reset);
            txtConfrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The params are copied before the refresh is started.
                    setCommunityPrarms();
                    binding.ptrHeader.autoRefresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the selection and the params right away but keeps the popup
                    // open and does not refresh.
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    if (mDistrictAdapter != null) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                }
            });

            // Header rows are added on the first build only. Adding them again would shift every
            // position by one more.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT);
            int textPaddingPx = DisplayUtil.dip2px(getContext(), 10f);
            int textPaddingLeft = DisplayUtil.dip2px(getContext(), 15f);
            String allHint = getString(R.string.no_limit);
            TextView mDisAllHint = new TextView(getContext());
            mDisAllHint.setGravity(Gravity.CENTER);
            mDisAllHint.setLayoutParams(param);
            mDisAllHint.setBackgroundResource(R.color.wb_xxfont);
            mDisAllHint.setTextSize(14f);
            mDisAllHint.setTextColor(getResources().getColor(R.color.textc));
            mDisAllHint.setPadding(0, textPaddingPx, 0, textPaddingPx);
            mDisAllHint.setText(allHint);
            TextView mBusiAllHint = new TextView(getContext());
            mBusiAllHint.setGravity(Gravity.LEFT);
            mBusiAllHint.setLayoutParams(param);
            mBusiAllHint.setBackgroundResource(R.color.white);
            mBusiAllHint.setTextSize(14f);
            mBusiAllHint.setTextColor(getResources().getColor(R.color.textc));
            mBusiAllHint.setPadding(textPaddingLeft, textPaddingPx, 0, textPaddingPx);
            mBusiAllHint.setText(allHint);
            TextView mComAllHint = new TextView(getContext());
            mComAllHint.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            mComAllHint.setLayoutParams(param);
            mComAllHint.setBackgroundResource(R.color.white);
            mComAllHint.setTextSize(14f);
            mComAllHint.setTextColor(getResources().getColor(R.color.txtcolor));
            mComAllHint.setPadding(textPaddingPx, textPaddingPx, 0, textPaddingPx);
            mComAllHint.setText(allHint);
            mDistrictList.addHeaderView(mDisAllHint);
            mBusinessList.addHeaderView(mBusiAllHint);
            mCommunityList.addHeaderView(mComAllHint);

            // Districts are fetched only when none are cached yet.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });

            // On dismiss, the quyu tab text colour shows whether an area filter is active. The
            // arrow drawable is the same in both cases.
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setFocusFalse();
                    if (checkCommunityInput()) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }

                }
            });

            int[] itemViewLocation = new int[2];
            view.getLocationOnScreen(itemViewLocation);
            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Transparent background, so only the content layout is drawn.
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            quyuPopWindow.setOutsideTouchable(false);
            // 设置PopupWindow不获取焦点
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(view);
    }

}
