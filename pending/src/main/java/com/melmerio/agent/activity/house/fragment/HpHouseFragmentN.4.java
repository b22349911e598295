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
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.widget.ClearEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment keeps each filter choice in its own field; null, an empty list or the literal "不限"
 * all mean that filter is not applied.
 */
public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {

    private ClearEditText numword;
    private String mCategory = "仅核盘";
    private String mAgentId;
    private String mDateType, mStartAt, mEndAt;
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> mRoom, mDirection, mCommunityType, mZxType, mLevelType, mArchType, mBqType;
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    private String mOnlyType;
    private String mNumType, mKeyType, mSkType, mYzType;
    private Integer mSpType;
    private EditText lowPrice, highPrice, lowArea, highArea, mMaxFloorEdt, mMinFloorEdt, lowUnitPrice, highUnitPrice;
    private PopupWindow commonPopWindow;
    private Range mPriceRange, mFloorRange, mArchsqureRange, mPriceUnitRange;
    private List<String> mScopeStrings;
    private FragmentHouseListN1Binding binding;


    // 区域

    private PopupWindow quyuPopWindow;
    private ListView mDistrictList, mBusinessList, mCommunityList;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private List<District> mDistricts;
    private List<String> mBussinessID, mCommunityID;
    private String mDistrictID;
    private TextView areaReset;


    /**
     * Builds the area popup only on the first call and reuses it afterwards, so listeners and list
     * headers are attached exactly once; later calls only show it again below the given view.
     */
    private void showQuyuPopWindow(View view) {
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View popview = View.inflate(getContext(),
                    R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(popview);
            mDistrictList = popview.findViewById(R.id.list_district);
            mBusinessList = popview.findViewById(R.id.list_business);
            mCommunityList = popview.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //区域列表点击
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Position 0 is the "不限" header added below, so adapter items start at
                    // position 1 and are read with position - 1.
                    if (position == 0) {//不限
                        mBusinessList.setVisibility(View.INVISIBLE);
                        // Clearing the district also clears business and community picks, because
                        // those only make sense inside a chosen district.
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        //商圈加载
                        mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                        mDistrictAdapter.updateUI(position - 1);
                        District district = mDistrictAdapter.getItem(position - 1);
                        getBusinessList(district.getId());
                    }

                }
            });
            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the business header drops every business pick; null, not an empty
                    // list, marks "no limit".
                    if (position == 0) {//不限
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // The list is created on the first pick, so null keeps meaning "no
                        // business chosen".
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String id2 = mBusinessAdapter.getItem(position - 1).getId() + "";
                        // Toggle the selection of this business area
                        if (mBussinessID.contains(id2)) {
                            mBussinessID.remove(id2);
                        } else {
                            mBussinessID.add(id2);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView txtConfirm = popview.findViewById(R.id.txt_confirm);
            areaReset = popview.findViewById(R.id.txt_reset);
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parameters are written before the refresh so that the reload uses the new
                    // area choice.
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the choices and writes the parameters but leaves the popup open
                    // and does not reload the list.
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
            ViewGroup.LayoutParams mParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int padding_12 = DisplayUtil.dip2px(getContext(), 10);
            int padding_name = DisplayUtil.dip2px(getContext(), 15);
            String noLimit = getString(R.string.no_limit);
            TextView view0 = new TextView(getContext());
            view0.setGravity(Gravity.CENTER);
            view0.setLayoutParams(mParams);
            // The grey district header matches the colours set when a district is picked, and
            // turns white once "不限" is tapped.
            view0.setBackgroundResource(R.color.wb_xxfont);
            view0.setTextSize(14);
            view0.setTextColor(getResources().getColor(R.color.textc));
            view0.setPadding(0, padding_12, 0, padding_12);
            view0.setText(noLimit);

            TextView view1 = new TextView(getContext());
            view1.setGravity(Gravity.LEFT);
            view1.setLayoutParams(mParams);
            view1.setBackgroundResource(R.color.white);
            view1.setTextSize(14);
            view1.setTextColor(getResources().getColor(R.color.textc));
            view1.setPadding(padding_name, padding_12, 0, padding_12);
            view1.setText(noLimit);

            TextView view2 = new TextView(getContext());
            view2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            view2.setLayoutParams(mParams);
            view2.setBackgroundResource(R.color.white);
            view2.setTextSize(14);
            view2.setTextColor(getResources().getColor(R.color.txtcolor));
            view2.setPadding(padding_12, padding_12, 0, padding_12);
            view2.setText(noLimit);
            // Headers must be added once per list; each one shifts item positions by one in the
            // click handlers above.
            mDistrictList.addHeaderView(view0);
            mBusinessList.addHeaderView(view1);
            mCommunityList.addHeaderView(view2);
            // Districts are fetched only when none are cached, so reopening the popup does not
            // reload them.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }
            popview.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup by any route recolours the area tab: highlighted when an
                    // area filter is set, black otherwise.
                    setFocusFalse();
                    boolean checkSuccess = checkCommunityInput();
                    if (checkSuccess) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            // The popup is neither focusable nor closed by outside touches; the blank area's click
            // listener is the way to close it without confirming.
            quyuPopWindow.setOutsideTouchable(false);
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(view);
    }

    private void hideInputSoft(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method service is present and active; focus
        // is cleared in either case.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        clearFocus();
        setFocusFalse();
    }

    private void setFocusFalse() {
        // update() is needed so the focus change applies to a popup that is already showing, not
        // only on its next show.
        if (commonPopWindow != null && commonPopWindow.isFocusable()) {
            commonPopWindow.setFocusable(false);
            commonPopWindow.update();
        }
    }

    private void clearFocus() {
        // Each field may still be null when the common filter popup has not been built yet, hence
        // the checks.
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

    /**
     * Returns true when any common filter differs from its default. The edit fields, numword and
     * mScopeStrings must already exist, since they are read without null checks. The defaults are
     * mNumType "房源编号", a scope list containing "不限", mOnlyType "不限" and mCategory "仅核盘". The
     * keyword text is tested without trim, unlike the range fields.
     */
    private boolean checkCommonInput() {
        boolean isInfoEmpty = (mRoom == null || mRoom.size() == 0) && mArchsqureRange == null
                && TextUtils.isEmpty(lowArea.getText().toString().trim()) && TextUtils.isEmpty(highArea.getText().toString().trim())
                && (mDirection == null || mDirection.size() == 0) && mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim())
                && TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim()) && mPriceRange == null && mPriceUnitRange == null
                && TextUtils.isEmpty(lowUnitPrice.getText().toString().trim()) && TextUtils.isEmpty(highUnitPrice.getText().toString().trim())
                && TextUtils.isEmpty(lowPrice.getText().toString().trim()) && TextUtils.isEmpty(highPrice.getText().toString().trim())
                && (mOrgIds == null || mOrgIds.size() == 0) && TextUtils.equals(mNumType, "房源编号") && mScopeStrings.contains("不限")
                && TextUtils.isEmpty(mAgentId) && "不限".equals(mOnlyType) && mKeyType == null && mSpType == null && mSkType == null && mYzType == null
                && TextUtils.isEmpty(numword.getText().toString()) && TextUtils.equals(mCategory, "仅核盘")
                && TextUtils.isEmpty(mDateType) && TextUtils.isEmpty(mStartAt) && TextUtils.isEmpty(mEndAt)
                //小区
                && (mCommunityType == null || mCommunityType.size() == 0) && (mArchType == null || mArchType.size() == 0) && (mZxType == null || mZxType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0) && (mBqType == null || mBqType.size() == 0) && "不限".equals(mSplideType) && "不限".equals(mSplideChangeType) && mDecorateType == null;
        return !isInfoEmpty;
    }
}
