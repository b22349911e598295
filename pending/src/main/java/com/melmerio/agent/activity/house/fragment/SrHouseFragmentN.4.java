package com.melmerio.agent.activity.house.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import java.util.ArrayList;
import java.util.List;

public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {

    private FragmentHouseListN1Binding binding;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private String mDistrictID;
    private PopupWindow commonPopWindow;
    private PopupWindow quyuPopWindow;

    private List<District> mDistricts;
    private ListView mDistrictList, mBusinessList, mCommunityList;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private EditText lowPrice, highPrice, lowUnitPrice, highUnitPrice, lowArea, highArea,
            mMinFloorEdt, mMaxFloorEdt;
    private TextView areaReset;

    private void showQuyuPopWindow(View v) {
        // The popup, its listeners and the header rows are built only on the first call. Later
        // calls just show the same window again, with the earlier choices still held.
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View contentView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(contentView);
            mDistrictList = contentView.findViewById(R.id.list_district);
            mBusinessList = contentView.findViewById(R.id.list_business);
            mCommunityList = contentView.findViewById(R.id.list_community);
            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Position 0 is the "no limit" header view added below, so adapter rows start
                    // at 1. Choosing it clears the district together with every business and
                    // community choice beneath it.
                    if (position == 0) {
                        //各表头变颜色
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));

                        // -1 is passed because the header is selected, not an adapter row.
                        mDistrictAdapter.updateUI(-1);

                    } else {
                        // Subtract 1 to skip the header. With the header at 0, position 3 is
                        // adapter item 2.
                        mDistrictID = "" + mDistrictAdapter.getItem(position - 1).getId();
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));

                        mDistrictAdapter.updateUI(position - 1);
                        District cityItem = mDistrictAdapter.getItem(position - 1);
                        getBusinessList(cityItem.getId());
                    }
                }
            });

            mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // The list is made on the first real pick. Null means "no limit", while an
                        // empty list can remain after every pick is toggled off again.
                        if (mBussinessID == null) {
                            mBussinessID = new ArrayList<>();
                        }
                        String cur = "" + mBusinessAdapter.getItem(position - 1).getId();
                        // A second tap on the same business removes it, so the list never holds
                        // duplicates.
                        if (mBussinessID.contains(cur)) {
                            mBussinessID.remove(cur);
                        } else {
                            mBussinessID.add(cur);
                        }
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });

            TextView confirmTxt = contentView.findViewById(R.id.txt_confirm);
            areaReset = contentView.findViewById(R.id.txt_reset);
            confirmTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The params are applied before the refresh so the reload uses them.
                    // Dismissing then runs the dismiss listener, which recolors the tab.
                    setCommunityPrarms();
                    binding.refreshLayout.refresh();
                    quyuPopWindow.dismiss();
                }
            });

            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the choices and params but neither refreshes the list nor
                    // closes the popup. The list reloads only on confirm.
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

            // The header rows use MATCH_PARENT height, with vertical padding of 10dp converted to
            // pixels.
            int Table_RowHeight = AbsListView.LayoutParams.MATCH_PARENT;
            int Table_Padding_TopBottom = DisplayUtil.dip2px(getContext(), 10);
            int Table_Padding_Left = DisplayUtil.dip2px(getContext(), 15);
            AbsListView.LayoutParams txvLay = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Table_RowHeight);
            // All three headers show the same "no limit" text.
            String cur = getString(R.string.no_limit);

            TextView tx1 = new TextView(getContext());
            tx1.setGravity(Gravity.CENTER);
            tx1.setLayoutParams(txvLay);
            tx1.setBackgroundResource(R.color.wb_xxfont);
            tx1.setTextSize(14);
            tx1.setTextColor(getResources().getColor(R.color.textc));
            tx1.setPadding(0, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx1.setText(cur);

            TextView tx2 = new TextView(getContext());
            tx2.setGravity(Gravity.LEFT);
            tx2.setLayoutParams(txvLay);
            tx2.setBackgroundResource(R.color.white);
            tx2.setTextSize(14);
            tx2.setTextColor(getResources().getColor(R.color.textc));
            tx2.setPadding(Table_Padding_Left, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx2.setText(cur);

            TextView tx3 = new TextView(getContext());
            tx3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tx3.setLayoutParams(txvLay);
            tx3.setBackgroundResource(R.color.white);
            tx3.setTextSize(14);
            tx3.setTextColor(getResources().getColor(R.color.txtcolor));
            tx3.setPadding(Table_Padding_TopBottom, Table_Padding_TopBottom, 0, Table_Padding_TopBottom);
            tx3.setText(cur);

            // Each list gets exactly one header, since this runs only when the popup is first
            // built.
            mDistrictList.addHeaderView(tx1);
            mBusinessList.addHeaderView(tx2);
            mCommunityList.addHeaderView(tx3);

            // Districts are fetched only while none are loaded yet.
            if ((mDistricts == null || mDistricts.size() == 0)) {
                getDistrictList();
            }

            contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            quyuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //取消EditText焦点
                    setFocusFalse();
                    // The tab text color shows whether any area filter is set. Both branches use
                    // the same arrow icon.
                    if (checkCommunityInput()) {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.quyu.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width, height sized to
            // the content.
            quyuPopWindow.setWidth(-1);
            quyuPopWindow.setHeight(-2);
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            quyuPopWindow.setOutsideTouchable(false);
            // The popup stays unfocusable and does not close on outside touches. It closes only
            // via confirm, the blank area, or other code that dismisses it.
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(v);
    }

    /**
     * 隐藏键盘
     */
    private void hideInputSoft(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method service exists and is active. Focus is
        // cleared in either case.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        //取消EditText焦点
        clearFocus();
        setFocusFalse();
    }

    /**
     * 取消筛选条件EditText焦点
     */
    private void clearFocus() {
        // Each field is null-checked, so this can run before the filter views have been assigned.
        if (lowPrice != null && lowPrice.hasFocus()) lowPrice.clearFocus();
        if (highPrice != null && highPrice.hasFocus()) highPrice.clearFocus();
        if (lowUnitPrice != null && lowUnitPrice.hasFocus()) lowUnitPrice.clearFocus();
        if (highUnitPrice != null && highUnitPrice.hasFocus()) highUnitPrice.clearFocus();
        if (lowArea != null && lowArea.hasFocus()) lowArea.clearFocus();
        if (highArea != null && highArea.hasFocus()) highArea.clearFocus();
        if (mMinFloorEdt != null && mMinFloorEdt.hasFocus()) mMinFloorEdt.clearFocus();
        if (mMaxFloorEdt != null && mMaxFloorEdt.hasFocus()) mMaxFloorEdt.clearFocus();
    }

    /**
     * 取消进入通用筛选框时EditText的焦点
     */
    private void setFocusFalse() {
        if (commonPopWindow != null) {
            // Changing focusability on a popup that is already showing takes effect only after
            // update(). The check skips needless updates.
            if (commonPopWindow.isFocusable()) {
                commonPopWindow.setFocusable(false);
                commonPopWindow.update();
            }
        }
    }


}
