package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter fragment whose popup gathers search choices into its fields and mSearchParam. The
 * category starts as 出售, and reset restores it.
 */
public class SaleHouseFragmentN extends BaseFragment {
    private FragmentHouseListNBinding binding;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private EditText highArea;
    private EditText highPrice;
    private EditText highUnitPrice;
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private ListView listView;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private EditText lowUnitPrice;
    private String mAgentId;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2s mBqListAdapter;
    private List<String> mBqType;
    CommonOptions mCommonOptions;
    private List<String> mCommunityType;
    private String mDateType;
    private OptionSingleListAdapter2s mDecorateAdapter;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2s mDirectionListAdapter;
    private String mEndAt;
    private NoScrollGridView mFloorGrid;
    RangListAdapter1 mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2s mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private ObjectSingleListAdapter1s mKeyAdapter;
    private String mKeyType;
    private List<String> mLevelType;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private String mOnlyType;
    private RangListAdapter1 mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private Range mPriceUnitRange;
    private OptionSingleListAdapter2s mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private List<String> mRoom;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter2s mScopeListAdapter;
    private ObjectSingleListAdapter1s mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private NoScrollGridView mSpGrid;
    private Integer mSpType;
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter2s mStatusListAdapter1;
    private NoScrollGridView mTypeGrid;
    OptionMultiListAdapter2s mTypeListAdapter;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2s mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private ObjectSingleListAdapter1s mYzAdapter;
    private String mYzType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2s mZxTypeListAdapter;
    private NoScrollGridView mZxdmGrid;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2s mlevelListAdapter;
    private NoScrollGridView myzGrid;
    private TextView numtype;
    private ClearEditText numword;
    private OrgPermission orgPermission;
    private STypeAdapter sTypeAdapter;
    private NestedScrollView scrollView;
    private OrgPermission.SourcePermission sourcePermission;
    private TextView txtBq;
    private TextView txtConfirm;
    private TextView txtCzlx;
    private TextView txtDanjia;
    private TextView txtDate;
    private TextView txtDirection;
    private TextView txtFangxing;
    private TextView txtFangyuan;
    private TextView txtFloor;
    private TextView txtGlqb;
    private TextView txtJzlx;
    private TextView txtKey;
    private TextView txtLevel;
    private TextView txtMianji;
    private TextView txtOnly;
    private TextView txtPrice;
    private TextView txtQbbd;
    private TextView txtReset;
    private TextView txtRole;
    private TextView txtScope;
    private TextView txtSk;
    private TextView txtSp;
    private TextView txtStatus;
    private TextView txtWylx;
    private TextView txtYz;
    private TextView txtZxdm;
    private TextView txtZxlx;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private String mCategory = "出售";
    /**
     * Default role key, matching the alias of the 开盘人 entry.
     */
    private String mOpenWay = "open_agent_id";

    /**
     * Builds the filter popup on the first call only. Every later call reuses the same views,
     * adapters and filter fields and just shows it again under view. Anything that must be
     * recomputed on each opening cannot go inside the null check.
     */
    private void showCommonPopWindow(View view) {
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            final View filterView = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(filterView);
            listView = filterView.findViewById(R.id.list);
            txtPrice = filterView.findViewById(R.id.txt_price);
            txtDanjia = filterView.findViewById(R.id.txt_danjia);
            txtFangxing = filterView.findViewById(R.id.txt_fangxing);
            txtMianji = filterView.findViewById(R.id.txt_mianji);
            txtDirection = filterView.findViewById(R.id.txt_direction);
            txtFloor = filterView.findViewById(R.id.txt_floor);
            txtRole = filterView.findViewById(R.id.txt_role);
            txtFangyuan = filterView.findViewById(R.id.txt_fangyuan);
            txtScope = filterView.findViewById(R.id.txt_scope);
            txtStatus = filterView.findViewById(R.id.txt_status);
            txtYz = filterView.findViewById(R.id.txt_yz);
            txtSk = filterView.findViewById(R.id.txt_sk);
            txtOnly = filterView.findViewById(R.id.txt_only);
            txtKey = filterView.findViewById(R.id.txt_key);
            txtSp = filterView.findViewById(R.id.txt_sp);
            txtDate = filterView.findViewById(R.id.txt_date);
            txtLevel = filterView.findViewById(R.id.txt_level);
            txtWylx = filterView.findViewById(R.id.txt_wylx);
            txtJzlx = filterView.findViewById(R.id.txt_jzlx);
            txtZxlx = filterView.findViewById(R.id.txt_zxlx);
            txtBq = filterView.findViewById(R.id.txt_bq);
            txtCzlx = filterView.findViewById(R.id.txt_czlx);
            txtGlqb = filterView.findViewById(R.id.txt_glqb);
            txtQbbd = filterView.findViewById(R.id.txt_qbbd);
            txtZxdm = filterView.findViewById(R.id.txt_zxdm);
            txtReset = filterView.findViewById(R.id.txt_reset);
            txtConfirm = filterView.findViewById(R.id.txt_confirm);
            scrollView = filterView.findViewById(R.id.scrollview);
            // This order is the order of the side list. It must match the order of the headers in
            // house_filter_layout. Both scroll handlers and the fixed positions used with
            // smoothScrollToPosition depend on it.
            mTypes.clear();
            mTypes.add("售价");
            mTypes.add("单价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("朝向");
            mTypes.add("楼层");
            mTypes.add("角色人");
            mTypes.add("房源");
            mTypes.add("范围");
            mTypes.add("状态");
            // 验真 is listed only when is_yz is true, so the list holds 23 or 24 entries. Its
            // section is hidden to match further down.
            if (is_yz) {
                mTypes.add("验真");
            }
            mTypes.add("实勘");
            mTypes.add("委托类型");
            mTypes.add("钥匙");
            mTypes.add("有无视频");
            mTypes.add("日期");
            mTypes.add("房源等级");
            mTypes.add("物业类型");
            mTypes.add("建筑类型");
            mTypes.add("装修类型");
            mTypes.add("标签");
            mTypes.add("关联情报");
            mTypes.add("情报变动");
            mTypes.add("装修代卖");
            commListAdapter = new ListNameAdapter(getContext(), mTypes);
            listView.setAdapter(commListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    commListAdapter.updateUI(position);
                    String str = (String) commListAdapter.getItem(position);
                    // Set before the smooth scroll starts so the scroll listener stops
                    // re-highlighting entries while the view passes through the sections in
                    // between. Without it the tapped entry would lose its highlight to whichever
                    // section the animation crosses last.
                    isProgrammaticScroll = true;
                    if ("售价".equals(str)) {
                        // getTop() is relative to the header's parent. These offsets equal scroll
                        // positions only while every header is a direct child of the scroll view's
                        // content.
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(str)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(str)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    } else if ("楼层".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(str)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(str)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("状态".equals(str)) {
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    } else if ("验真".equals(str)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(str)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(str)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(str)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(str)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    } else if ("房源等级".equals(str)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    } else if ("物业类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("建筑类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    } else if ("物业类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("装修类型".equals(str)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    } else if ("标签".equals(str)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    } else if ("关联情报".equals(str)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    } else if ("情报变动".equals(str)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    } else if ("装修代卖".equals(str)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    // The flag is cleared on a fixed 600 ms timer, not when scrolling actually
                    // ends. A smooth scroll that runs longer hands highlighting back to the
                    // listener before it stops.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll = false;
                        }
                    }, 600);
                }
            });
            // Keeps the side list in step with manual scrolling. Section i is chosen when scrollY
            // falls in (top of header i-1, top of header i]. With 售价 at top 0 and 单价 at top 400,
            // scrollY 250 highlights 单价. So the highlighted entry is the one whose header is next
            // to reach the top edge.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("filtertag", "scry=" + scrollY + " oldscrolly=" + oldScrollY);
                    if (!isProgrammaticScroll) {
                        // The branches must follow the layout's top-to-bottom header order, and
                        // header tops must increase. A section added to the layout needs a band
                        // here in the same position.
                        if (scrollY <= (txtPrice.getTop())) {
                            commListAdapter.updateUIS("售价");
                        } else if (scrollY > txtPrice.getTop() && scrollY <= txtDanjia.getTop()) {
                            commListAdapter.updateUIS("单价");
                        } else if (scrollY > txtDanjia.getTop() && scrollY <= txtFangxing.getTop()) {
                            commListAdapter.updateUIS("房型");
                        } else if (scrollY > txtFangxing.getTop() && scrollY <= txtMianji.getTop()) {
                            commListAdapter.updateUIS("面积");
                        } else if (scrollY > txtMianji.getTop() && scrollY <= txtDirection.getTop()) {
                            commListAdapter.updateUIS("朝向");
                        } else if (scrollY > txtDirection.getTop() && scrollY <= txtFloor.getTop()) {
                            commListAdapter.updateUIS("楼层");
                        } else if (scrollY > txtFloor.getTop() && scrollY <= txtRole.getTop()) {
                            commListAdapter.updateUIS("角色人");
                        } else if (scrollY > txtRole.getTop() && scrollY <= txtFangyuan.getTop()) {
                            commListAdapter.updateUIS("房源");
                            // Scrolling down here pushes the side list toward getCount() - 7. That
                            // is position 17 with all 24 entries, or 16 without 验真. Scrolling up
                            // returns it to the top, so the highlighted entry stays visible in the
                            // shorter list.
                            if (scrollY > oldScrollY) {
                                listView.smoothScrollToPosition(listView.getCount() - 7);
                            } else {
                                listView.smoothScrollToPosition(0);
                            }
                        } else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()) {
                            commListAdapter.updateUIS("范围");
                        } else if (scrollY > txtScope.getTop() && scrollY <= txtStatus.getTop()) {
                            commListAdapter.updateUIS("状态");
                        } else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()) {
                            commListAdapter.updateUIS("验真");
                        } else if (mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop() || !mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtSk.getTop()) {
                            commListAdapter.updateUIS("实勘");
                        } else if (scrollY > txtSk.getTop() && scrollY <= txtOnly.getTop()) {
                            commListAdapter.updateUIS("委托类型");
                        } else if (scrollY > txtOnly.getTop() && scrollY <= txtKey.getTop()) {
                            commListAdapter.updateUIS("钥匙");
                        } else if (scrollY > txtKey.getTop() && scrollY <= txtSp.getTop()) {
                            commListAdapter.updateUIS("有无视频");
                        } else if (scrollY > txtSp.getTop() && scrollY <= txtDate.getTop()) {
                            commListAdapter.updateUIS("日期");
                        } else if (scrollY > txtDate.getTop() && scrollY <= txtLevel.getTop()) {
                            commListAdapter.updateUIS("房源等级");
                            // Scrolling down here moves the side list to its last entry, and
                            // scrolling up returns it to position 8. Position 8 is 范围 with or
                            // without 验真, because 验真 is inserted after it.
                            if (scrollY > oldScrollY) {
                                listView.smoothScrollToPosition(listView.getCount() - 1);
                            } else {
                                listView.smoothScrollToPosition(8);
                            }
                        } else if (scrollY > txtLevel.getTop() && scrollY <= txtWylx.getTop()) {
                            commListAdapter.updateUIS("物业类型");
                        } else if (scrollY > txtWylx.getTop() && scrollY <= txtJzlx.getTop()) {
                            commListAdapter.updateUIS("建筑类型");
                        } else if (scrollY > txtJzlx.getTop() && scrollY <= txtZxlx.getTop()) {
                            commListAdapter.updateUIS("装修类型");
                        } else if (scrollY > txtZxlx.getTop() && scrollY <= txtBq.getTop()) {
                            commListAdapter.updateUIS("标签");
                        } else if (scrollY > txtBq.getTop() && scrollY <= txtGlqb.getTop()) {
                            commListAdapter.updateUIS("关联情报");
                        } else if (scrollY > txtGlqb.getTop() && scrollY <= txtQbbd.getTop()) {
                            commListAdapter.updateUIS("情报变动");
                        } else if (scrollY > txtQbbd.getTop() && scrollY <= txtZxdm.getTop()) {
                            commListAdapter.updateUIS("装修代卖");
                        }
                    }
                }
            });
            // 售价
            mPriceGridView = filterView.findViewById(R.id.gv_housePrice);
            mPriceGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万", 11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    // A preset with t equal to 0 has no upper bound, so it is widened to
                    // 999999999. Both f and t are parsed as ints, so preset values must be integer
                    // strings.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        mPriceRange = new Range(range.f, "999999999");
                    } else {
                        mPriceRange = range;
                    }
                    // Clearing the custom fields runs their TextWatchers. Once both are empty,
                    // they remove the 售价 marker. The marker is decided below, after the clearing,
                    // so the preset choice has the final say.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null) {
                        // Unlike the other ranges, a 0–0 preset still leaves mPriceRange set, to
                        // ("0", "999999999"); only the marker is removed. For example, {f "200", t
                        // "0"} gives ("200", "999999999") with the marker on. range is checked
                        // rather than mPriceRange, and range is never null on this path.
                        if ("0".equals(range.f) && "0".equals(range.t)) {
                            commListAdapter.removeUISel("售价");
                        } else {
                            commListAdapter.updateUISel("售价");
                        }
                    } else {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });

            // 单价
            mPriceUnitGridView = filterView.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k", 11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(position);
                    Range range = mPriceUnitGridAdapter.getSelectedRange();
                    // A 0–0 preset clears mPriceUnitRange to null, meaning no unit-price filter.
                    // Any other open-ended preset is widened to 999999999.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mPriceUnitRange = null;
                        } else {
                            mPriceUnitRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mPriceUnitRange = range;
                    }
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    if (mPriceUnitRange != null) {
                        commListAdapter.updateUISel("单价");
                    } else {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });
            lowPrice = filterView.findViewById(R.id.lowPrice);
            highPrice = filterView.findViewById(R.id.highPrice);
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing a bound drops the preset selection and its range, so only one source
                    // sets the price filter. Emptying one field removes the marker only when the
                    // other field is empty too.
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else if (TextUtils.isEmpty(highPrice.getText().toString())) {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });
            highPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else if (TextUtils.isEmpty(lowPrice.getText().toString())) {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });
            lowUnitPrice = filterView.findViewById(R.id.unitlowPrice);
            highUnitPrice = filterView.findViewById(R.id.uinthighPrice);
            lowUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else if (TextUtils.isEmpty(highUnitPrice.getText().toString())) {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });
            highUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else if (TextUtils.isEmpty(lowUnitPrice.getText().toString())) {
                        commListAdapter.removeUISel("单价");
                    }
                }
            });

            // 房型区间
            mRoomRangeGridView = filterView.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range, 11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            // When opened with from 20, preselects every room option whose label contains the
            // first value of mSearchParam.room. For example, "2" matches "2室". Only the first
            // element of room is used.
            if (getArguments() != null) {
                int from = getArguments().getInt("from", 0);
                if (from == 20) {
                    if (mSearchParam.room != null && mSearchParam.room.size() > 0) {
                        if (mCommonOptions.options.room_range != null) {
                            for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                                if (mCommonOptions.options.room_range.get(i).contains(mSearchParam.room.get(0))) {
                                    mRoomGridAdapter.updateUI(i);
                                }
                            }
                        }
                    }
                }
            }
            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mRoomGridAdapter.updateUI(position);
                    List<String> list = mRoomGridAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // If 不限 is among the picks, there is no room filter at all, even when
                        // other options are also picked.
                        if (list.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<String>();
                            for (int i = 0; i < list.size(); i++) {
                                // Only the first character of each label is kept as the filter
                                // value, so "3室" becomes "3".
                                mRoom.add(list.get(i).substring(0, 1));
                            }
                        }
                    } else {
                        mRoom = null;
                    }
                    if (mRoom != null) {
                        commListAdapter.updateUISel("房型");
                    } else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });
            // 面积
            mAreaGridView = filterView.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡", 11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    // A 0–0 area preset means no filter (null). Other open-ended presets are
                    // widened to 999999999.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = range;
                    }
                    // Clearing the custom area fields runs their watchers, so the marker is
                    // decided after this.
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null) {
                        commListAdapter.updateUISel("面积");
                    } else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });
            lowArea = filterView.findViewById(R.id.lowArea);
            highArea = filterView.findViewById(R.id.highArea);
            lowArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing an area bound replaces the preset. The marker goes only when both
                    // fields are empty.
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else if (TextUtils.isEmpty(highArea.getText().toString())) {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });
            highArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else if (TextUtils.isEmpty(lowArea.getText().toString())) {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });

            // 朝向
            mDirectionGrid = filterView.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> list = mDirectionListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no direction filter.
                        if (list.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = list;
                        }
                    } else {
                        mDirection = null;
                    }
                    if (mDirection != null) {
                        commListAdapter.updateUISel("朝向");
                    } else {
                        commListAdapter.removeUISel("朝向");
                    }
                }
            });

            // 楼层
            mFloorGrid = filterView.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层", 11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range range = mFloorListAdapter.getSelectedRange();
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        // A 0–0 floor preset means no filter. Other open-ended presets are widened
                        // to 999999999.
                        if (Integer.parseInt(range.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mFloorRange = range;
                    }
                    // Clearing with null runs the floor watchers the same way. The marker is
                    // decided afterwards.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null) {
                        commListAdapter.updateUISel("楼层");
                    } else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMinFloorEdt = filterView.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = filterView.findViewById(R.id.edt_max_floor);
            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (mFloorListAdapter != null) {
                            // Typing a floor bound drops the preset selection and its range.
                            // Emptying one field removes the marker only when the other is empty
                            // too.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())) {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMaxFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())) {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            // The popup is created non-focusable, so an EditText inside it cannot get the keyboard
            // at first. On finger-up the popup becomes focusable and is updated. After 100 ms the
            // field takes focus and shows the keyboard with SHOW_IMPLICIT (1).
            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, 1);
                                }
                            }
                        }, 100);
                    }
                    // Returns false so the EditText still handles the touch itself, for example
                    // cursor placement.
                    return false;
                }
            };
            lowPrice.setOnTouchListener(touchListener);
            highPrice.setOnTouchListener(touchListener);
            lowArea.setOnTouchListener(touchListener);
            highArea.setOnTouchListener(touchListener);
            mMinFloorEdt.setOnTouchListener(touchListener);
            mMaxFloorEdt.setOnTouchListener(touchListener);
            highUnitPrice.setOnTouchListener(touchListener);
            lowUnitPrice.setOnTouchListener(touchListener);
            jstype = filterView.findViewById(R.id.jstype);
            // The alias of the first entry, open_agent_id, equals the default mOpenWay. 开盘人 is
            // therefore the starting role.
            BaseObject openT = new BaseObject(1, "开盘人", "open_agent_id");
            BaseObject verifyT;
            // For tianjin only the label of type 2 changes. Its alias stays verify_agent_id.
            if ("tianjin".equals(location)) {//天津
                verifyT = new BaseObject(2, "录入人", "verify_agent_id");
            } else {
                verifyT = new BaseObject(2, "核盘人", "verify_agent_id");
            }
            BaseObject protoectAgent = new BaseObject(3, "维护人", "protector_agent_id");
            typeObjects.clear();
            typeObjects.add(openT);
            typeObjects.add(verifyT);
            typeObjects.add(protoectAgent);

            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, jstype);
                }
            });
            jsselect = filterView.findViewById(R.id.jsselect);

            // Shows the current org name when permission data is present.
            if (orgPermission != null) {
                jsselect.setText(orgPermission.current_org_name);
            }
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way", mOpenWay);
                    // Org ids go to the picker in this order of preference. First the current
                    // selection. Then, when view_org.if_agent is true, only the user's own org_id.
                    // Otherwise defaultOrgIds. With no permission data, no "orgid" extra is sent
                    // at all. The casts require mOrgIds and defaultOrgIds to be ArrayList
                    // instances.
                    if (mOrgIds != null && mOrgIds.size() > 0) {
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    } else {
                        if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null) {
                            if (sourcePermission.list.view_org.if_agent) {
                                ArrayList<String> orgids = new ArrayList<>();
                                orgids.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", orgids);
                            } else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                            }
                        }
                    }
                    // Request code 66 identifies this picker's result when it comes back to the
                    // fragment.
                    startActivityForResult(intent, 66);
                }
            });
            // && binds tighter than ||. The 角色人 marker is on when org ids are chosen, an agent id
            // is set, or the role differs from 开盘人.
            if (mOrgIds != null && mOrgIds.size() != 0 || !TextUtils.isEmpty(this.mAgentId) || !"open_agent_id".equals(this.mOpenWay)) {
                commListAdapter.updateUISel("角色人");
            } else {
                commListAdapter.removeUISel("角色人");
            }

            //房源编号下拉框
            numtype = filterView.findViewById(R.id.numtype);
            // The search field starts as 房源编号, the type whose empty text clears the 房源 marker.
            numtype.setText("房源编号");
            numObjects.clear();
            BaseObject houseNo = new BaseObject(1, "房源编号", "");
            BaseObject ownerName = new BaseObject(1, "业主姓名", "");
            BaseObject ownerPhone = new BaseObject(1, "业主手机号", "");
            numObjects.add(houseNo);
            numObjects.add(ownerName);
            numObjects.add(ownerPhone);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword = filterView.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");

            // The custom paste popup is offered only when the clipboard holds at least one item.
            // Returning true consumes the long press either way, so the EditText's own long-press
            // handling does not run.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipBoard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipBoard.getPrimaryClip();
                    if (clipData != null) {
                        if (clipData.getItemCount() > 0) {
                            showPasteOptionPopup(numword);
                        }
                    }
                    return true;
                }
            });
            numword.setOnTouchListener(touchListener);


            numword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field removes the 房源 marker only while the search type is 房源编号.
                    // For the other types the marker stays after the text is emptied.
                    if (!TextUtils.isEmpty(s.toString())) {
                        commListAdapter.updateUISel("房源");
                    } else if (TextUtils.equals(mNumType, "房源编号")) {
                        commListAdapter.removeUISel("房源");
                    }
                }
            });

            // 状态
            mStatusGrid1 = filterView.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.saleStatus, 11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // The default status is found by the label 流通. Reset selects position 1 instead, so
            // both agree only while 流通 sits at index 1 of saleStatus.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    "未开盘".equals(mStatusListAdapter1.getItem(position));
                    mStatusListAdapter1.updateUI(position);
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if (mSaleStatus.size() > 0) {
                        // The value sent for 未开盘 is 暂缓. The swap is made on a new list, so the
                        // list returned by getSelectedOptions is left as it was. For example, [流通,
                        // 未开盘] becomes [流通, 暂缓].
                        if (mSaleStatus.contains("未开盘")) {
                            List<String> c = new ArrayList<String>();
                            c.addAll(mSaleStatus);
                            c.set(c.indexOf("未开盘"), "暂缓");
                            mSaleStatus = c;
                        }
                        // 不限 wins over any other pick and means no status filter. The marker check
                        // below treats null and empty alike.
                        if (mSaleStatus.contains("不限")) {
                            mSaleStatus = null;
                        }
                    }
                    if (mSaleStatus == null || mSaleStatus.size() == 0) {
                        commListAdapter.removeUISel("状态");
                    } else {
                        commListAdapter.updateUISel("状态");
                    }
                }
            });

            // Sets the marker from whatever mSaleStatus holds when the popup is first built.
            if (mSaleStatus != null && mSaleStatus.size() != 0) {
                commListAdapter.updateUISel("状态");
            } else {
                commListAdapter.removeUISel("状态");
            }

            // 范围
            mScopeGrid = filterView.findViewById(R.id.gv_scope);
            List<String> scopeArray = new ArrayList<String>();
            scopeArray.add("不限");
            scopeArray.add("公共盘");
            scopeArray.add("收藏房源");
            scopeArray.add("我的房源");

            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), scopeArray, 11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);
            // When opened from 4, 16, 20 or 26 with the "fyb" argument true, scope starts at
            // position 2 (收藏房源) instead of 不限. getBoolean defaults to false when the argument is
            // absent.
            if (((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) && getArguments().getBoolean("fyb")) {
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(2);
            }
            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    // The checks use mScopeStrings, the selection as it stood before this tap.
                    // Picking 我的房源 drops 公共盘, and picking 公共盘 drops 我的房源. 不限 clears every other
                    // pick, and any other pick clears 不限.
                    String str = mScopeListAdapter.getItem(position);
                    if (str.equals("我的房源")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源")) {
                                if (mScopeStrings.contains("公共盘")) {
                                    mScopeStrings.remove("公共盘");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    if (str.equals("公共盘")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘")) {
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    if (str.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    if (!str.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    mScopeListAdapter.updateUI(position);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings == null || mScopeStrings.contains("不限")) {
                        commListAdapter.removeUISel("范围");
                    } else {
                        commListAdapter.updateUISel("范围");
                    }
                }
            });
            // Seeds mScopeStrings from the adapter's initial selection so the first tap's
            // exclusivity checks see the preselected state. If the adapter reports nothing, it
            // falls back to [不限].
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<String>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> scopes = mScopeListAdapter.getSelectedOptions();
            if (scopes != null && scopes.size() > 0) {
                mScopeStrings.clear();
                mScopeStrings.addAll(scopes);
            }
            mSkGrid = filterView.findViewById(R.id.gv_sk);
            // The alias of the picked entry becomes mSkType. 不限 has a null alias, which reads as
            // no filter.
            BaseObject all = new BaseObject(1, "不限", null);
            BaseObject completed = new BaseObject(2, "已实勘", "已实勘");
            BaseObject uncompleted = new BaseObject(3, "未实勘", "未实勘");
            List<BaseObject> skObjects = new ArrayList<>();
            skObjects.add(all);
            skObjects.add(completed);
            skObjects.add(uncompleted);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), skObjects, 11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });

            mOnlyGrid = filterView.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes, 11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    // 不限 is stored as the string itself, not as null. Reset stores the same
                    // string.
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }

                }
            });
            mkeyGrid = filterView.findViewById(R.id.gv_key);
            BaseObject all3 = new BaseObject(1, "不限", null);
            BaseObject have = new BaseObject(2, "有钥匙", "有");
            BaseObject have1 = new BaseObject(3, "无钥匙", "无");
            List<BaseObject> key = new ArrayList<>();
            key.add(all3);
            key.add(have);
            key.add(have1);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), key, 11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // Restores a 有钥匙 choice that was held before the popup was built.
            if (!TextUtils.isEmpty(mKeyType) && "有".equals(mKeyType)) {
                mKeyAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("钥匙");
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(position);
                    mKeyType = mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)) {
                        commListAdapter.removeUISel("钥匙");
                    } else {
                        commListAdapter.updateUISel("钥匙");
                    }
                }
            });
            mSpGrid = filterView.findViewById(R.id.gv_sp);
            BaseObject all4 = new BaseObject(1, "不限", null);
            // Aliases 1 and 2 are parsed into mSpType. 不限 has a null alias and clears it. A
            // non-numeric alias is ignored and leaves mSpType at its previous value.
            BaseObject have4 = new BaseObject(2, "有视频", "1");
            BaseObject have14 = new BaseObject(3, "无视频", "2");
            List<BaseObject> video = new ArrayList<>();
            video.add(all4);
            video.add(have4);
            video.add(have14);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), video, 11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Restores a 有视频 choice that was held before the popup was built. The null check keeps
            // the Integer from being unboxed when null.
            if (mSpType != null && mSpType == 1) {
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
                        try {
                            mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        } catch (Exception ignore) {

                        }
                    } else {
                        mSpType = null;
                    }

                    if (mSpType == null) {
                        commListAdapter.removeUISel("有无视频");
                    } else {
                        commListAdapter.updateUISel("有无视频");
                    }
                }
            });
            myzGrid = filterView.findViewById(R.id.gv_yz);
            BaseObject all5 = new BaseObject(1, "不限", null);
            BaseObject have5 = new BaseObject(2, "已验真", "已验真");
            BaseObject have15 = new BaseObject(3, "未验真", "未验真");
            List<BaseObject> yz = new ArrayList<>();
            yz.add(all5);
            yz.add(have5);
            yz.add(have15);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yz, 11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(position);
                    mYzType = mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)) {
                        commListAdapter.removeUISel("验真");
                    } else {
                        commListAdapter.updateUISel("验真");
                    }
                }
            });
            // Hiding the 验真 section keeps the layout in step with mTypes, which lists 验真 only when
            // is_yz is true.
            if (is_yz) {
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            } else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }
            TextView date = filterView.findViewById(R.id.txt_date_type);
            TextView start = filterView.findViewById(R.id.txt_date_start);
            TextView end = filterView.findViewById(R.id.txt_date_end);

            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);
                    }
                }
            });
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    // Start and end dates can be picked only after a date type has been chosen.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(v, Type.YEAR_MONTH_DAY);
                }
            });
            end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(view);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(v, Type.YEAR_MONTH_DAY);
                }
            });
            mlevelGrid = filterView.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level, 11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> list = mlevelListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no level filter.
                        if (list.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = list;
                        }
                    } else {
                        mLevelType = null;
                    }
                    if (mLevelType == null || mLevelType.size() == 0) {
                        commListAdapter.removeUISel("房源等级");
                    } else {
                        commListAdapter.updateUISel("房源等级");
                    }
                }
            });

            mUsageGrid = filterView.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType, 11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> list = mUsageListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no property-type filter.
                        if (list.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = list;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if (mCommunityType == null || mCommunityType.size() == 0) {
                        commListAdapter.removeUISel("物业类型");
                    } else {
                        commListAdapter.updateUISel("物业类型");
                    }
                }
            });
            mTypeGrid = filterView.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType, 11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> list = mTypeListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no building-type filter.
                        if (list.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = list;
                        }
                    } else {
                        mArchType = null;
                    }
                    if (mArchType == null || mArchType.size() == 0) {
                        commListAdapter.removeUISel("建筑类型");
                    } else {
                        commListAdapter.updateUISel("建筑类型");
                    }
                }
            });
            mZxTypeGrid = filterView.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> list = mZxTypeListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no decoration-type filter.
                        if (list.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = list;
                        }
                    } else {
                        mZxType = null;
                    }
                    if (mZxType == null || mZxType.size() == 0) {
                        commListAdapter.removeUISel("装修类型");
                    } else {
                        commListAdapter.updateUISel("装修类型");
                    }
                }
            });
            // This removes 视频房源 and VR房源 from mCommonOptions.options.all_tags itself. Every later
            // reader of that list sees it without the two tags.
            mBqGrid = filterView.findViewById(R.id.bqgrid);
            if (mCommonOptions.options.all_tags != null) {
                if (mCommonOptions.options.all_tags.contains("视频房源")) {
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")) {
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }
            mBqListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.all_tags, 11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> list = mBqListAdapter.getSelectedOptions();
                    if (list != null && list.size() > 0) {
                        // Any selection that includes 不限 means no tag filter.
                        if (list.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = list;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType == null || mBqType.size() == 0) {
                        commListAdapter.removeUISel("标签");
                    } else {
                        commListAdapter.updateUISel("标签");
                    }
                }
            });
            mGlqbGrid = filterView.findViewById(R.id.glqbgrid);
            List<String> cjqepList = new ArrayList<String>();
            cjqepList.add("不限");
            cjqepList.add("已关联");
            cjqepList.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), cjqepList, 11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    // mSplideType keeps 不限 as a string. Reset sets the same value.
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });

            mQbbdGrid = filterView.findViewById(R.id.qbbdgrid);
            List<String> cjbddList = new ArrayList<String>();
            cjbddList.add("不限");
            cjbddList.add("价格变动");
            cjbddList.add("房源下架");
            cjbddList.add("必看好房");
            cjbddList.add("其他变动");
            cjbddList.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), cjbddList, 11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    // mSplideChangeType keeps 不限 as a string, not as null.
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            mZxdmGrid = filterView.findViewById(R.id.zxdmgrid);
            List<String> zxdmList = new ArrayList<String>();
            zxdmList.add("不限");
            zxdmList.add("是");
            zxdmList.add("否");
            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxdmList, 11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // For 装修代卖, 不限 is stored as null rather than as the string.
                    if ("不限".equals(mDecorateAdapter.getSelectedOption())) {
                        mDecorateType = null;
                    } else {
                        mDecorateType = mDecorateAdapter.getSelectedOption();
                    }
                    if (mDecorateType == null) {
                        commListAdapter.removeUISel("装修代卖");
                    } else {
                        commListAdapter.updateUISel("装修代卖");
                    }
                }
            });
            // Tapping the blank area closes the popup without applying any change.
            filterView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    commonPopWindow.dismiss();
                }
            });


            // Dismissing only recolours the two tab labels according to checkCommonInput(). The
            // filters themselves are applied only by confirm.
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (checkCommonInput()) {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));

                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));

                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));

                    }
                    LogUtil.i("filtertag", "ddddset");
                }
            });
            // Reset returns every section to its default and writes that state through
            // setCommonPrarms(). It neither reloads the list nor closes the popup.
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
                    // These setText calls run the field watchers. The markers are removed
                    // explicitly afterwards, whatever the watchers did.
                    lowPrice.setText("");
                    highPrice.setText("");
                    lowUnitPrice.setText("");
                    highUnitPrice.setText("");
                    commListAdapter.removeUISel("售价");
                    commListAdapter.removeUISel("单价");
                    mPriceRange = null;
                    mPriceUnitRange = null;
                    if (mRoomGridAdapter != null) {
                        mRoomGridAdapter.updateUI(0);
                    }
                    mRoom = null;
                    commListAdapter.removeUISel("房型");
                    if (mDirectionListAdapter != null) {
                        mDirectionListAdapter.updateUI(0);
                    }
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter.updateUI1(0);
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI1(0);
                    }
                    mFloorRange = null;
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    commListAdapter.removeUISel("楼层");
                    // Single-choice fields go back to their own "nothing picked" values, which is
                    // 不限 for mOnlyType and null for the rest.
                    mOnlyType = "不限";
                    mKeyType = null;
                    mSpType = null;
                    mSkType = null;
                    mYzType = null;
                    if (mSkAdapter != null) {
                        mSkAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("实勘");
                    if (mOnlyListAdapter != null) {
                        mOnlyListAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("委托类型");
                    if (mKeyAdapter != null) {
                        mKeyAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("钥匙");
                    if (mSpAdapter != null) {
                        mSpAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("有无视频");
                    if (mYzAdapter != null) {
                        mYzAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("验真");
                    // The default status after reset is [流通], not no filter.
                    mSaleStatus = new ArrayList<String>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null) {
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<String>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    mOpenWay = "open_agent_id";
                    jstype.setText("开盘人");
                    // Role and org go back to their defaults, which may be non-empty. The marker
                    // is therefore recomputed rather than simply removed.
                    mOrgIds = defaultOrgIds;
                    mAgentId = defaultAgentId;
                    if (mOrgIds != null && mOrgIds.size() != 0 || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)) {
                        commListAdapter.updateUISel("角色人");
                    } else {
                        commListAdapter.removeUISel("角色人");
                    }
                    // mNumType is set before the field is cleared. That way the numword watcher
                    // already sees 房源编号 and removes the marker.
                    mNumType = "房源编号";
                    numtype.setText("房源编号");
                    numword.setText(null);
                    numword.setHint("请输入房源编号");
                    commListAdapter.removeUISel("房源");
                    if (orgPermission != null) {
                        jsselect.setText(orgPermission.current_org_name);
                    } else {
                        jsselect.setText(null);
                    }
                    mCategory = "出售";
                    mSplideType = "不限";
                    mSplideChangeType = "不限";
                    mDecorateType = null;
                    if (mGlqbAdapter != null) {
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if (mDecorateAdapter != null) {
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if (mQbbdAdapter != null) {
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");
                    if (mHouseTypeAdapter != null) {
                        mHouseTypeAdapter.updateStatusUI(0);
                    }
                    // Tags are also cleared directly on mSearchParam, not only through mBqType.
                    mSearchParam.tags_selected_list = null;
                    mDateType = null;
                    mStartAt = null;
                    mEndAt = null;
                    mCommunityType = null;
                    mArchType = null;
                    mZxType = null;
                    mLevelType = null;
                    if (mUsageListAdapter != null) {
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");
                    if (mTypeListAdapter != null) {
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");
                    if (mZxTypeListAdapter != null) {
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");
                    if (mlevelListAdapter != null) {
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");
                    if (mBqListAdapter != null) {
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType = null;
                    date.setText(null);
                    start.setText(null);
                    end.setText(null);
                    commListAdapter.removeUISel("日期");
                    setCommonPrarms();
                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    // Nothing happens unless setCommonPrarms() returns true, and the popup then
                    // stays open. On success the 有视频 and 有钥匙 quick chips are synced to the new
                    // filter (id 1 when active, 0 otherwise). The list is then refreshed and the
                    // popup closed.
                    if (setCommonPrarms()) {
                        if (mSearchParam.has_video != null) {
                            // Only has_video 1 lights the chip. 2 (无视频) and null both clear it.
                            if (mSearchParam.has_video == 1) {
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)) {
                                        baseObject.id = 1;
                                    }
                                }
                            } else {
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)) {
                                        baseObject.id = 0;
                                    }
                                }
                            }
                        } else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有视频".equals(baseObject.name)) {
                                    baseObject.id = 0;
                                }
                            }
                        }
                        // Only is_key equal to 有 lights the 有钥匙 chip. 无 and null clear it.
                        if ("有".equals(mSearchParam.is_key)) {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)) {
                                    baseObject.id = 1;
                                }
                            }
                        } else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)) {
                                    baseObject.id = 0;
                                }
                            }
                        }
                        sTypeAdapter.notifyDataSetChanged();
                        // The list is refreshed before the popup is dismissed.
                        binding.ptrHeader.autoRefresh();
                        // Dismissing here also runs the dismiss listener, which recolours the
                        // tabs.
                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] tvLocation = new int[2];
            view.getLocationOnScreen(tvLocation);
            commonPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Gives the popup a transparent background.
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            commonPopWindow.setOutsideTouchable(false);
            // Starts non-focusable so opening the popup neither raises the keyboard nor takes
            // focus. touchListener turns focus on once a text field is touched.
            commonPopWindow.setFocusable(false);
            // Lets the keyboard appear over the popup and resize it, so the text fields stay
            // reachable.
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Runs on every call, whether the popup was just built or reused.
        commonPopWindow.showAsDropDown(view);
        // Delayed 200 ms so the popup has been laid out and the header getTop() values are real.
        // indexLx 1 jumps to 售价 and 2 to 房型. Any other value keeps the previous scroll position.
        // isProgrammaticScroll is not set here, so the listener keeps updating highlights during
        // this scroll.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexLx == 1) {
                    commListAdapter.updateUIS("售价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                } else if (indexLx == 2) {
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }
            }
        }, 200);
    }
}
