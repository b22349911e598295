package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.shangxie.fragment.GridDividerItemDecoration;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.HouseSortBean;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Sale-listing filter screen. It keeps the chosen filter state in fields and copies it into
 * mSearchParam when a search is submitted.
 */
public class SaleHouseFragmentN extends BaseFragment {

    private FragmentHouseListNBinding binding;

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    /**
     * Default category. checkCommonInput counts any other value as an active filter.
     */
    private String mCategory = "出售";

    /**
     * Default open mode. checkCommonInput treats any other value as an active filter.
     */
    private String mOpenWay = "open_agent_id";

    CommonOptions mCommonOptions;

    private UserInfo userInfo;

    private ClearEditText numword;

    private TextView jsselect;

    private PopupWindow commonPopWindow, pxPopWindow;

    private RecyclerView pxRecyclerView;

    private RecyInfoAdapter pxAdapter;

    private List<String> mRoom, mDirection;
    private Range mArchsqureRange, mFloorRange, mPriceRange, mPriceUnitRange;
    private List<String> mSaleStatus;
    private EditText lowPrice, highPrice, lowUnitPrice, highUnitPrice, lowArea, highArea, mMinFloorEdt, mMaxFloorEdt;

    /**
     * Order matters: hide the keyboard, drop focus from the range fields, then make the filter
     * popup non-focusable so the keyboard is not pulled back up.
     */
    private void hideInputSoft(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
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
        if (lowUnitPrice != null && lowUnitPrice.hasFocus()) {
            lowUnitPrice.clearFocus();
        }
        if (highUnitPrice != null && highUnitPrice.hasFocus()) {
            highUnitPrice.clearFocus();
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

    // 任一筛选条件已设置时返回 true
    private boolean checkCommonInput() {
        // Returns false only when every filter is at its default: null or empty lists, null ranges
        // and flags, empty text fields, and the default strings ("房源编号", "不限", "open_agent_id",
        // "出售"). The text fields are read without null checks, so the popup views must already be
        // bound.
        if ((mRoom == null || mRoom.size() == 0) && mArchsqureRange == null && TextUtils.isEmpty(lowArea.getText().toString().trim()) &&
                TextUtils.isEmpty(highArea.getText().toString().trim()) &&
                (mDirection == null || mDirection.size() == 0) &&

                ((mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                        && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())))
                &&
                (mPriceRange == null && mPriceUnitRange == null) &&
                TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(highUnitPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&
                TextUtils.isEmpty(highPrice.getText().toString().trim()) &&
                (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") &&
                mScopeStrings.contains("不限") && TextUtils.isEmpty(mAgentId) && TextUtils.equals(mOpenWay, "open_agent_id") &&
                (mSaleStatus == null || mSaleStatus.size() == 0) &&
                "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null &&
                TextUtils.isEmpty(numword.getText().toString()) && TextUtils.equals(mCategory, "出售") &&
                TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt) &&
                (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) &&
                (mZxType == null || mZxType.size() == 0) && (mLevelType == null || mLevelType.size() == 0) &&
                (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null) {
            return false;
        } else {
            return true;
        }
    }

    private ListNameAdapter commListAdapter;

    private String mAgentId, mNumType, mOnlyType, mYzType, mDateType, mStartAt, mEndAt, mSkType, mKeyType;
    /**
     * Kept as Integer so null can mean "not chosen", separate from any numeric choice.
     */
    private Integer mSpType;

    /**
     * mOrgIds and mScopeStrings start non-null because checkCommonInput calls contains on
     * mScopeStrings without a null check.
     */
    private List<String> mOrgIds = new ArrayList<>(), mCommunityType, mArchType, mZxType, mLevelType, mBqType, mScopeStrings = new ArrayList<>();

    private String mSplideType = "不限";

    private String mDecorateType = null;

    private String mSplideChangeType = "不限";

    /**
     * Copies the filter state into mSearchParam and returns false after showing a toast on the
     * first invalid input. Fields assigned before that point stay in mSearchParam.
     */
    private boolean setCommonPrarms() {


        // Preset ranges are written first, so a typed min/max pair below overrides the preset for
        // the same filter.
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        mSearchParam.single_price_range = mPriceUnitRange;
        // A typed range needs both ends or neither. The ends are compared as ints, for example
        // "80" and "120" pass, while the Range keeps the trimmed strings.
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            } else {
                mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
            }
        }
        if (!TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || !TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) || TextUtils.isEmpty(highUnitPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowUnitPrice.getText().toString().trim()) > Integer.parseInt(highUnitPrice.getText().toString().trim())) {
                AlertToast("最低单价不能大于最高单价");
                return false;
            } else {
                mSearchParam.single_price_range = new Range(lowUnitPrice.getText().toString().trim(), highUnitPrice.getText().toString().trim());
            }
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            } else {
                mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
            }
        }

        String minFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();

        if ((!TextUtils.isEmpty(minFloor) || !TextUtils.isEmpty(maxFloor))) {
            if (TextUtils.isEmpty(minFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(maxFloor) < Integer.parseInt(minFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            } else {
                mSearchParam.floorName = new Range(minFloor, maxFloor);
            }
        }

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

        // Reset on every call so a scope the user removed does not stay set from an earlier
        // search.
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        // Entries are read in order and the loop stops at "不限". Any scope listed after it is
        // ignored, and "不限" in first place leaves both flags false.
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String keyword : mScopeStrings) {
                if ("不限".equals(keyword)) {
                    break;
                } else {
                    if ("收藏房源".equals(keyword)) {
                        mSearchParam.my_source = true;
                    }
                    if ("公共盘".equals(keyword)) {
                        mSearchParam.is_public = true;
                    }
                    // "我的房源" replaces the selected agent with the signed-in user and clears the
                    // organisation filter and its label. userInfo must be set when this scope can
                    // be chosen.
                    if ("我的房源".equals(keyword)) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mSearchParam.org_id = null;
                        jsselect.setText(null);
                    }
                }
            }
        }

        mSearchParam.is_fine = false;

        mSearchParam.is_panorama = 0;
        mSearchParam.is_video = 0;

        if (mBqType != null && mBqType.size() > 0) {
            for (String keyword : mBqType) {
                if ("精耕房源".equals(keyword)) {
                    mSearchParam.is_fine = true;
                }
                // Video, VR and "精耕房源" tags are not sent as free tags. Every other tag label is
                // added to tags_selected_list.
                if ("视频房源".equals(keyword) || "VR房源".equals(keyword) || "精耕房源".equals(keyword)) {

                } else {
                    if (mSearchParam.tags_selected_list == null) {
                        mSearchParam.tags_selected_list = new ArrayList<>();
                    }
                    mSearchParam.tags_selected_list.add(keyword);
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

        // Dates are checked only after every field is assigned, so a false result here still
        // leaves the other filters in mSearchParam.
        if ((mSearchParam.startAt != null && mSearchParam.endAt == null) || (mSearchParam.startAt == null && mSearchParam.endAt != null)) {
            AlertToast("开始日期和结束日期不能只选一项");
            return false;
        } else if (mSearchParam.startAt != null && mSearchParam.startAt.compareToIgnoreCase(mSearchParam.endAt) > 0) {
            AlertToast("结束日期必须大于开始日期");
            return false;
        }
        return true;
    }

    private void setFocusFalse() {
        // A change to focusable on a showing popup only takes effect after update().
        if (commonPopWindow != null && commonPopWindow.isFocusable()) {
            commonPopWindow.setFocusable(false);
            commonPopWindow.update();
        }
    }

    /**
     * The sort popup is built once on first use and reused after that, so the sort options are
     * read from mCommonOptions only the first time. mCommonOptions and all its sale groups must be
     * non-null by then.
     */
    private void showPaixuPopWindow(View anchor) {
        // 创建弹窗
        if (pxPopWindow == null) {
            Context mContext = getContext();

            pxPopWindow = new PopupWindow(mContext);

            View maskView = View.inflate(getContext(), R.layout.house_filter_px3, null);

            pxPopWindow.setContentView(maskView);
            pxRecyclerView = maskView.findViewById(R.id.pxrecycle);
            pxRecyclerView.setHasFixedSize(true);
            Context context = getContext();
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            pxRecyclerView.setLayoutManager(manager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

            List<HouseSortBean> sortBeans = new ArrayList<>();
            sortBeans.addAll(mCommonOptions.new_source_order.sale.默认排序);
            // The blank-titled entry takes one cell of the two-column grid right after the
            // default-sort group.
            HouseSortBean houseSortBean = new HouseSortBean();
            houseSortBean.title = "";
            sortBeans.add(houseSortBean);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.跟进时间);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.售价);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.售价涨跌);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.单价);
            sortBeans.addAll(mCommonOptions.new_source_order.sale.面积);

            pxAdapter = new RecyInfoAdapter(sortBeans);
            pxRecyclerView.setAdapter(pxAdapter);
            maskView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pxPopWindow.dismiss();
                }
            });

            // Restores the down arrow and black text on the sort tab however the popup is closed.
            pxPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.black));
                    setFocusFalse();
                }
            });
            int[] gdLocation = new int[2];
            anchor.getLocationOnScreen(gdLocation);

            pxPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pxPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


            // A transparent background is set so that touches outside the popup can dismiss it.
            pxPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            pxPopWindow.setOutsideTouchable(true);
            pxPopWindow.setFocusable(true);
            // The popup is focusable but only takes the keyboard when needed, and resizes instead
            // of being covered by it.
            pxPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pxPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        pxPopWindow.showAsDropDown(anchor);
    }

    private void showTimePicker(final View view, Type type) {
        // The picker allows dates from 70 years back to 10 years ahead of today.
        Calendar minPCli = Calendar.getInstance();
        minPCli.add(Calendar.YEAR, -70);
        Calendar maxPCli = Calendar.getInstance();
        maxPCli.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSec) {

                        SimpleDateFormat sdf;
                        String text = "";
                        // Only the start and end date views store a value. For any other view id
                        // the text is set to an empty string.
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                // A fixed locale keeps the digits ASCII, so the string comparison
                                // in setCommonPrarms stays valid.
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millSec));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millSec));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) view).setText(text);
                        // Marks the date option as selected in the filter list after either end is
                        // picked.
                        commListAdapter.updateUISel("日期");
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(minPCli.getTimeInMillis())
                .setMaxMillseconds(maxPCli.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }
}
