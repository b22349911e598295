package com.melmerio.agent.activity.house.fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;

public class SaleHouseFragmentN extends BaseFragment {
    private FragmentHouseListNBinding binding;
    private TextView jstype;
    private TextView numtype;
    private ClearEditText numword;
    private TextView moreReset;
    private PopupWindow quyuPopWindow;
    private ListNameAdapter commListAdapter;

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    CommonOptions mCommonOptions;

    private PopupWindow commonPopWindow;
    private TextView areaReset;
    private com.melmerio.agent.widget.wheel.ValuePairSelectorDialog mValuePairDialog;

    /**
     * Defaults that checkMoreInput treats as "no filter". Null lists below also mean no filter.
     */
    private String mCategory = "出售";
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private String mNumType;
    /**
     * Default open way. The role marker treats this value as unfiltered.
     */
    private String mOpenWay = "open_agent_id";
    private String mAgentId;
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> mCommunityType;
    private List<String> mArchType;
    private List<String> mZxType;
    private List<String> mLevelType;
    private List<String> mBqType;
    private String mSplideType = "不限";
    private String mDecorateType = null;
    private String mSplideChangeType = "不限";
    private String door1;
    private String csid;
    private String mDistrictID;
    private List<String> mBussinessID;
    private List<String> mCommunityID;

    private ListView mDistrictList;
    private ListView mBusinessList;
    private ListView mCommunityList;

    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;

    private List<District> mDistricts;
    /**
     * -1 until a tab opens commonPopWindow, then 1 for jiage or 2 for fangxing.
     */
    private int indexLx = -1;

    /**
     * Returns true when any "more" filter differs from its default, that is category "出售", sliders
     * "不限", decorate null and all lists empty. The reset button reads "取消" when there is nothing
     * to reset and "重置" otherwise.
     */
    private boolean checkMoreInput() {
        if (TextUtils.equals(mCategory, "出售")
                && TextUtils.isEmpty(mDateType)
                && TextUtils.isEmpty(mStartAt)
                && TextUtils.isEmpty(mEndAt)
                && (mCommunityType == null || mCommunityType.size() == 0)
                && (mArchType == null || mArchType.size() == 0)
                && (mZxType == null || mZxType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && (mLevelType == null || mLevelType.size() == 0)
                && (mBqType == null || mBqType.size() == 0)
                && "不限".equals(mSplideType)
                && "不限".equals(mSplideChangeType)
                && mDecorateType == null) {
            moreReset.setText("取消");
            return false;
        }
        moreReset.setText("重置");
        return true;
    }

    /**
     * True when either the sort field or its direction is set.
     */
    private boolean checkPxInput() {
        if (!TextUtils.isEmpty(mSearchParam.order)
                || !TextUtils.isEmpty(mSearchParam.direction_x)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Safe to call before either popup has been created.
     */
    public void hideWindow() {
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    @Override
    protected void registerEvents() {
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                // The quyu tab toggles its popup. The highlight set below is reset by the popup's
                // dismiss listener.
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("debugtag", "enter=");

                // Until the options have loaded, the first tap only requests them and opens
                // nothing. The user has to tap again once mCommonOptions is set.
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // jiage and fangxing share commonPopWindow, and indexLx records which tab
                    // opened it. Tapping the same tab while open closes it. Tapping the other tab
                    // reopens it with that tab's content.
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1){
                        LogUtil.i("debugtag","dimsss");
                        commonPopWindow.dismiss();
                        return;
                    }
                    indexLx = 1;
                    showCommonPopWindow(v);
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                        commonPopWindow.dismiss();
                        return;
                    }
                    indexLx = 2;
                    showCommonPopWindow(v);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                } else {
                    hideInputSoft(v);
                    // Unlike the other tabs, paixu does not toggle. Every tap dismisses any open
                    // popup and shows the sort popup again.
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    }
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    showPaixuPopWindow(v);
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name", mSearchParam.communityName);
                intent.putExtra("rid", mSearchParam.ridgepole);
                intent.putExtra("reppleid", mSearchParam.ridgepole_id);
                intent.putExtra("unit", mSearchParam.unity);
                intent.putExtra("door", mSearchParam.doorName);
                intent.putExtra("door1", door1);
                intent.putExtra("csid", csid);
                // The result returns through onActivityResult with request code 6.
                startActivityForResult(intent, 6);
            }

        });

        // mValuePairDialog must already exist when registerEvents runs, or this call throws
        // NullPointerException.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> SelectedValue, View anchor, int resId) {
                // Only the first selected value is used. An empty selection list throws
                // IndexOutOfBoundsException.
                if (anchor instanceof TextView) {
                    ((TextView) anchor).setText(SelectedValue.get(0).name);
                }
                switch (anchor.getId()) {
                    case R.id.txt_date_type:
                        mDateType = SelectedValue.get(0).alias;
                        commListAdapter.updateUISel("日期");
                        break;
                    case R.id.jstype:
                        mOpenWay = SelectedValue.get(0).alias;
                        // The role marker is cleared only when no organisation or agent is chosen
                        // and the open way is back to its default "open_agent_id".
                        if (((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) && "open_agent_id".equals(mOpenWay)) {
                            commListAdapter.removeUISel("角色人");
                        } else {
                            commListAdapter.updateUISel("角色人");
                        }
                        break;
                    case R.id.numtype:
                        // This stores the display name rather than the alias, because the checks
                        // below compare against the visible labels.
                        mNumType = SelectedValue.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        // The marker is removed only for the default "房源编号" type with an empty
                        // keyword. Any other type counts as an active filter.
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }
                        break;
                }
            }
        });
    }

    private void showQuyuPopWindow(View v) {
        // The popup, its headers and its listeners are built only on the first call. Later calls
        // just show the existing window, so anything set up here runs once per fragment instance.
        if (quyuPopWindow == null) {
            quyuPopWindow = new PopupWindow(getContext());
            View quyuView = View.inflate(getContext(), R.layout.client_community_filter_layout, null);
            quyuPopWindow.setContentView(quyuView);

            mDistrictList = (ListView) quyuView.findViewById(R.id.list_district);
            mBusinessList = (ListView) quyuView.findViewById(R.id.list_business);
            mCommunityList = (ListView) quyuView.findViewById(R.id.list_community);

            mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any district change hides the community list, because its contents belong to
                    // the previous district and business choice.
                    mCommunityList.setVisibility(View.INVISIBLE);
                    if (position == 0) {
                        mBusinessList.setVisibility(View.INVISIBLE);
                        mDistrictID = null;
                        mBussinessID = null;
                        mCommunityID = null;
                        ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                        mDistrictAdapter.updateUI(-1);
                    } else {
                        // Rows are offset by one because each list has a header at position 0. Row
                        // 1 maps to adapter item 0. Position 0 means no district, so it clears the
                        // business and community choices below it.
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
                    // The header row clears the whole business selection. Null, like an empty
                    // list, means no business filter.
                    if (position == 0) {
                        mBussinessID = null;
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                        mBusinessAdapter.updateUI(-1);
                    } else {
                        // Business rows are multi-select. Tapping a row toggles its id in or out
                        // of the list, and the list is created only on the first pick.
                        if (mBussinessID == null)
                            mBussinessID = new ArrayList<>();
                        String bltID = mBusinessAdapter.getItem(position - 1).getId() + "";
                        if (mBussinessID.contains(bltID))
                            mBussinessID.remove(bltID);
                        else
                            mBussinessID.add(bltID);
                        ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                        mBusinessAdapter.updateUI(position - 1);
                        mBusinessAdapter.getSelectedCommunity();
                    }
                }
            });
            TextView confirmButton = (TextView) quyuView.findViewById(R.id.txt_confirm);
            areaReset = (TextView) quyuView.findViewById(R.id.txt_reset);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm applies the selection, refreshes the list, and then closes the
                    // popup.
                    setCommunityPrarms();
                    binding.ptrHeader.autoRefresh();
                    quyuPopWindow.dismiss();
                }
            });
            areaReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 区域
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    if (null != mDistrictAdapter) {
                        mDistrictAdapter.updateUI(-1);
                    }
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mCommunityList.setVisibility(View.INVISIBLE);
                    // Reset applies the cleared parameters but leaves the popup open and does not
                    // refresh. The list updates on the next confirm.
                    setCommunityPrarms();
                    AlertToast("已重置条件");
                }
            });

            // One LayoutParams instance is shared by all three headers. It must be the AbsListView
            // type because the headers become ListView children.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Paddings are converted from dp, 10dp vertical and 15dp horizontal, so they scale
            // with screen density.
            int paddingV = DisplayUtil.dip2px(getContext(), 10);
            int paddingH = DisplayUtil.dip2px(getContext(), 15);
            String noLimit = getString(R.string.no_limit);

            TextView districtHeader = new TextView(getContext());
            districtHeader.setGravity(Gravity.CENTER);
            districtHeader.setLayoutParams(layoutParams);
            districtHeader.setBackgroundResource(R.color.wb_xxfont);
            districtHeader.setTextSize(14);
            districtHeader.setTextColor(getResources().getColor(R.color.textc));
            districtHeader.setPadding(0, paddingV, 0, paddingV);
            districtHeader.setText(noLimit);

            TextView businessHeader = new TextView(getContext());
            businessHeader.setGravity(Gravity.LEFT);
            businessHeader.setLayoutParams(layoutParams);
            businessHeader.setBackgroundResource(R.color.white);
            businessHeader.setTextSize(14);
            businessHeader.setTextColor(getResources().getColor(R.color.textc));
            businessHeader.setPadding(paddingH, paddingV, 0, paddingV);
            businessHeader.setText(noLimit);

            TextView communityHeader = new TextView(getContext());
            communityHeader.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            communityHeader.setLayoutParams(layoutParams);
            communityHeader.setBackgroundResource(R.color.white);
            communityHeader.setTextSize(14);
            communityHeader.setTextColor(getResources().getColor(R.color.txtcolor));
            communityHeader.setPadding(paddingV, paddingV, 0, paddingV);
            communityHeader.setText(noLimit);

            // A header shifts every item position by one, which is why the click handlers subtract
            // one.
            mDistrictList.addHeaderView(districtHeader);
            mBusinessList.addHeaderView(businessHeader);
            mCommunityList.addHeaderView(communityHeader);

            // Districts are fetched only when none are cached yet.
            if (mDistricts == null || mDistricts.size() == 0) {
                getDistrictList();
            }
            quyuView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quyuPopWindow.dismiss();
                }
            });
            // Closing always turns the arrow back down. The label stays highlighted only while an
            // area filter is still in effect.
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
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            quyuPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            quyuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background, so only the inflated layout's own colours show.
            quyuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            quyuPopWindow.setOutsideTouchable(false);
            // The popup is not focusable, so taps outside it still reach the fragment's tabs. Each
            // tab handler therefore dismisses the other popups itself, and the blank area below
            // the lists dismisses this one.
            quyuPopWindow.setFocusable(false);
            quyuPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            quyuPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        quyuPopWindow.showAsDropDown(v);
    }

}
