package com.melmerio.agent.activity.house.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1s;
import com.melmerio.agent.adapter.OptionMultiListAdapter2s;
import com.melmerio.agent.adapter.OptionSingleListAdapter2s;
import com.melmerio.agent.adapter.RangListAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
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
 * House list screen with the multi-section filter popup. The side list of section names and the
 * scroll view are kept in step in both directions.
 */
public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {
    private FragmentHouseListN1Binding binding;
    private EditText lowPrice, highPrice, lowArea, highArea, mMinFloorEdt, mMaxFloorEdt, lowUnitPrice, highUnitPrice;
    private NoScrollGridView mPriceGridView, mPriceUnitGridView, mRoomRangeGridView, mAreaGridView, mFloorGrid, myzGrid, mkeyGrid, mSpGrid, mSkGrid, mScopeGrid, mDirectionGrid, mBqGrid, mOnlyGrid, mlevelGrid, mUsageGrid, mTypeGrid, mZxTypeGrid, mQbbdGrid, mGlqbGrid, mZxdmGrid;
    private ListView listView;

    private TextView txtPrice, txtDanjia, txtFangxing, txtMianji, txtDirection, txtFloor, txtRole, txtFangyuan, txtScope, txtStatus, txtYz, txtSk, txtOnly, txtKey, txtSp, txtDate, txtLevel, txtWylx, txtJzlx, txtBq, txtZxlx, txtCzlx, txtGlqb, txtQbbd, txtZxdm, txtReset, txtConfirm;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private String location;
    private String mAgentId;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter1 mAreaGridAdapter;
    OptionMultiListAdapter2s mBqListAdapter;
    private List<String> mBqType;
    CommonOptions mCommonOptions;
    private List<String> mCommunityType;
    private String mDateType;
    private OptionSingleListAdapter2s mDecorateAdapter;
    private List<String> mDirection;
    OptionMultiListAdapter2s mDirectionListAdapter;
    private String mEndAt;
    RangListAdapter1 mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2s mGlqbAdapter;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private ObjectSingleListAdapter1s mKeyAdapter;
    private String mKeyType;
    private List<String> mLevelType;
    private String mNumType;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private String mOnlyType;
    private RangListAdapter1 mPriceGridAdapter;
    private Range mPriceRange;
    private RangListAdapter1 mPriceUnitGridAdapter;
    private Range mPriceUnitRange;
    private OptionSingleListAdapter2s mQbbdAdapter;
    private List<String> mRoom;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    OptionMultiListAdapter2s mScopeListAdapter;
    private List<String> mScopeStrings;
    private ObjectSingleListAdapter1s mSkAdapter;
    private String mSkType;
    private ObjectSingleListAdapter1s mSpAdapter;
    private Integer mSpType;
    private String mStartAt;
    OptionMultiListAdapter2s mTypeListAdapter;
    OptionMultiListAdapter2s mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private ObjectSingleListAdapter1s mYzAdapter;
    private String mYzType;
    private List<String> mZxType;
    OptionMultiListAdapter2s mZxTypeListAdapter;
    OptionMultiListAdapter2s mlevelListAdapter;
    private TextView numtype;
    private ClearEditText numword;
    private OrgPermission orgPermission;
    private STypeAdapter sTypeAdapter;
    private NestedScrollView scrollView;
    private OrgPermission.SourcePermission sourcePermission;
    /**
     * These defaults are restored by the reset button: 仅核盘 for the category, 不限 for the
     * linked-info type, and null, meaning no filter, for decorate-for-sale.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private String mCategory = "仅核盘";
    private List<String> mOrgIds = new ArrayList<>();
    private String mSplideType = "不限";
    private String mDecorateType = null;

    // 创建并显示筛选弹窗
    private void showCommonPopWindow(View anchor) {
        // The popup and all of its listeners are built only on the first call. Later calls just
        // show it again, so every selection is kept between openings until reset.
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            View view = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(view);
            listView = view.findViewById(R.id.list);
            txtPrice = view.findViewById(R.id.txt_price);
            txtDanjia = view.findViewById(R.id.txt_danjia);
            txtFangxing = view.findViewById(R.id.txt_fangxing);
            txtMianji = view.findViewById(R.id.txt_mianji);
            txtDirection = view.findViewById(R.id.txt_direction);
            txtFloor = view.findViewById(R.id.txt_floor);
            txtRole = view.findViewById(R.id.txt_role);
            txtFangyuan = view.findViewById(R.id.txt_fangyuan);
            txtScope = view.findViewById(R.id.txt_scope);
            txtStatus = view.findViewById(R.id.txt_status);
            // The status header and its grid are always hidden here. txtStatus.getTop() is still
            // used as a band boundary in the scroll listener.
            txtStatus.setVisibility(View.GONE);
            NoScrollGridView mfybGrid = view.findViewById(R.id.gv_status);
            mfybGrid.setVisibility(View.GONE);

            txtYz = view.findViewById(R.id.txt_yz);
            txtSk = view.findViewById(R.id.txt_sk);
            txtOnly = view.findViewById(R.id.txt_only);
            txtKey = view.findViewById(R.id.txt_key);
            txtSp = view.findViewById(R.id.txt_sp);
            txtDate = view.findViewById(R.id.txt_date);

            txtLevel = view.findViewById(R.id.txt_level);
            txtWylx = view.findViewById(R.id.txt_wylx);
            txtJzlx = view.findViewById(R.id.txt_jzlx);
            txtZxlx = view.findViewById(R.id.txt_zxlx);
            txtBq = view.findViewById(R.id.txt_bq);
            txtCzlx = view.findViewById(R.id.txt_czlx);
            txtGlqb = view.findViewById(R.id.txt_glqb);
            txtQbbd = view.findViewById(R.id.txt_qbbd);
            txtZxdm = view.findViewById(R.id.txt_zxdm);
            txtReset = view.findViewById(R.id.txt_reset);
            txtConfirm = view.findViewById(R.id.txt_confirm);
            scrollView = view.findViewById(R.id.scrollview);
            // The side list has to list the sections in the same order as they appear in the
            // scroll view, because the scroll listener and the positions used with
            // smoothScrollToPosition both depend on that order. 验真 is added only when is_yz is
            // set, which matches the visibility of its section below. That gives 23 names with 验真
            // and 22 without.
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

                    String name = (String) commListAdapter.getItem(position);
                    // While this flag is true the scroll listener does not move the highlight, so
                    // the item just tapped stays marked during the smooth scroll. The flag clears
                    // 600 ms later; a scroll that runs longer than that lets the listener take
                    // over again.
                    isProgrammaticScroll = true;
                    if ("售价".equals(name)) {
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(name)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(name)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    } else if ("楼层".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(name)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(name)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("验真".equals(name)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(name)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(name)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(name)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(name)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    } else if ("房源等级".equals(name)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    } else if ("物业类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("建筑类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    } else if ("物业类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    } else if ("装修类型".equals(name)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    } else if ("标签".equals(name)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    } else if ("关联情报".equals(name)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    } else if ("情报变动".equals(name)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    } else if ("装修代卖".equals(name)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    // 600 ms is how long the tapped highlight is protected from the scroll
                    // listener.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            isProgrammaticScroll = false;
                        }
                    }, 600);

                }
            });
            scrollView.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(androidx.core.widget.NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("devlog", "scry=" + scrollY + " oldscrolly=" + oldScrollY);
                    if (!isProgrammaticScroll) {
                        // Each side-list name covers the band (top of the previous header, top of
                        // its own header]. For example, with txtPrice at 0 and txtDanjia at 300, a
                        // scrollY of 150 highlights 单价. The branch order must follow the vertical
                        // order of the sections.
                        if (scrollY <= txtPrice.getTop()) {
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
                            if (scrollY > oldScrollY) {
                                // Scrolling down into 房源 moves the side list so its lower names
                                // come into view. With 23 names this targets position 16, and with
                                // 22 names position 15. Scrolling back up returns the list to the
                                // top.
                                listView.smoothScrollToPosition(listView.getCount() - 7);
                            } else {

                                listView.smoothScrollToPosition(0);
                            }
                        } else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()) {
                            commListAdapter.updateUIS("范围");
                        } else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()) {
                            commListAdapter.updateUIS("验真");
                        } else if ((mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop()) || (!mTypes.contains("验真") && scrollY > txtStatus.getTop()) && scrollY <= txtSk.getTop()) {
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
                            if (scrollY > oldScrollY) {
                                // Scrolling down into 房源等级 moves the side list to its last name;
                                // scrolling up brings it back to position 8, which is the last
                                // name before the optional 验真.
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
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            // The first option is selected by default.
            mPriceGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万", 11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(i);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    // A to-value of 0 marks an open-ended option, so its upper bound becomes
                    // 999999999. For example, Range("500","0") becomes 500–999999999. For 售价 even
                    // ("0","0") produces a non-null range, so the mark is cleared by the check
                    // below rather than by a null range. Integer.parseInt throws if t is not an
                    // integer string.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        mPriceRange = new Range(range.f, "999999999");
                    } else {
                        mPriceRange = range;
                    }
                    // Clearing both boxes fires their text watchers, and the second one to empty
                    // removes the 售价 mark. The mark is set again only after this, so these clears
                    // must stay before the mark update below or a picked range would lose its
                    // mark.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null) {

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
            mPriceUnitGridView = view.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k", 11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(i);
                    Range range = mPriceUnitGridAdapter.getSelectedRange();
                    // For 单价 the ("0","0") option means no limit and becomes null; any other
                    // option with t of 0 gets 999999999 as its upper bound.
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
            lowPrice = view.findViewById(R.id.lowPrice);
            highPrice = view.findViewById(R.id.highPrice);
            lowPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing a custom price clears the grid selection and mPriceRange, so the grid
                    // and the manual boxes never filter at the same time. The 售价 mark goes away
                    // only once both boxes are empty.
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        if (TextUtils.isEmpty(highPrice.getText().toString())) {
                            commListAdapter.removeUISel("售价");
                        }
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
                    } else {
                        if (TextUtils.isEmpty(lowPrice.getText().toString())) {
                            commListAdapter.removeUISel("售价");
                        }
                    }
                }
            });

            lowUnitPrice = view.findViewById(R.id.unitlowPrice);
            highUnitPrice = view.findViewById(R.id.uinthighPrice);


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
                        // Same rule as the sale price boxes: custom input replaces the grid range,
                        // and the mark is removed only when both boxes are empty.
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else {

                        if (TextUtils.isEmpty(highUnitPrice.getText().toString())) {
                            commListAdapter.removeUISel("单价");
                        }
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
                    } else {
                        if (TextUtils.isEmpty(lowUnitPrice.getText().toString())) {
                            commListAdapter.removeUISel("单价");
                        }
                    }
                }
            });
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range, 11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            //from 为 20 时回显传入的房型
            if (getArguments() != null && getArguments().getInt("from", 0) == 20 && mSearchParam.room != null && mSearchParam.room.size() > 0 && mCommonOptions.options.room_range != null) {


                for (int k = 0; k < mCommonOptions.options.room_range.size(); k++) {
                    if (mCommonOptions.options.room_range.get(k).contains(mSearchParam.room.get(0))) {
                        mRoomGridAdapter.updateUI(k);

                    }
                }
            }
            mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);

                    mRoomGridAdapter.updateUI(i);
                    List<String> options = mRoomGridAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        // If 不限 is among the selections, there is no room filter.
                        if (options.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String option : options) {
                                // Only the first character of each selected room label is sent as
                                // the filter value.
                                mRoom.add(option.substring(0, 1));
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
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡", 11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(i);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    // The same open-ended rule applies to area: ("0","0") means no limit, and
                    // ("x","0") means x and above.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = range;
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null) {

                        commListAdapter.updateUISel("面积");
                    } else {
                        commListAdapter.removeUISel("面积");
                    }
                }
            });
            lowArea = view.findViewById(R.id.lowArea);
            highArea = view.findViewById(R.id.highArea);
            lowArea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule for area: custom input replaces the grid range, and the mark is
                    // removed only when both boxes are empty.
                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(highArea.getText().toString())) {
                            commListAdapter.removeUISel("面积");
                        }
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
                    } else {
                        if (TextUtils.isEmpty(lowArea.getText().toString())) {
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction, 11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);

            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(i);
                    List<String> options = mDirectionListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = options;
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
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层", 11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(i);
                    Range range = mFloorListAdapter.getSelectedRange();
                    // The same open-ended rule applies to floors.
                    if (range != null && Integer.parseInt(range.t) == 0) {
                        if (Integer.parseInt(range.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(range.f, "999999999");
                        }
                    } else {
                        mFloorRange = range;
                    }
                    // setText(null) fires the floor watchers, so the mark can be cleared here and
                    // then set again just below.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null) {


                        commListAdapter.updateUISel("楼层");
                    } else {
                        commListAdapter.removeUISel("楼层");
                    }
                }
            });
            mMinFloorEdt = view.findViewById(R.id.edt_min_floor);
            mMaxFloorEdt = view.findViewById(R.id.edt_max_floor);

            mMinFloorEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Custom floor input deselects every grid item with updateUI(-1) and drops
                    // mFloorRange. The mark is removed only when both boxes are empty.
                    if (!TextUtils.isEmpty(s.toString())) {

                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())) {
                            commListAdapter.removeUISel("楼层");
                        }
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
                    } else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())) {
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });
            // The popup starts out non-focusable, so an EditText inside it cannot get the
            // keyboard. On finger-up the popup is made focusable and updated, and 100 ms later the
            // field asks for focus and the keyboard is shown. Returning false lets the EditText
            // still handle the touch itself, for example to place the cursor.
            View.OnTouchListener touchListener = new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtil.i("devlog", "action=" + event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);

                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm =
                                        (InputMethodManager) getContext()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }, 100);
                    }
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
            jstype = view.findViewById(R.id.jstype);
            if ("tianjin".equals(location)) {
                jstype.setText("录入人");
            } else {
                jstype.setText("核盘人");
            }
            jsselect = view.findViewById(R.id.jsselect);

            if (orgPermission != null) {
                jsselect.setText(orgPermission.current_org_name);
            }
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way", "verify_agent_id");
                    intent.putExtra("data", "jhp");
                    // Org ids passed to the picker, in order of precedence: the current selection;
                    // otherwise only the user's own org when view_org.if_agent is set; otherwise
                    // the default org ids. If there is no view permission, no ids are passed.
                    // Request code 66 identifies the result.
                    if (mOrgIds != null && mOrgIds.size() > 0) {
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    } else if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null) {
                        if (sourcePermission.list.view_org.if_agent) {
                            List<String> data = new ArrayList<>();
                            data.add(orgPermission.org_id);
                            intent.putStringArrayListExtra("orgid", (ArrayList<String>) data);
                        } else {
                            intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                        }
                    }
                    startActivityForResult(intent, 66);
                }
            });
            // The 角色人 mark is shown when either an org list or an agent id is selected.
            if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) {
                commListAdapter.removeUISel("角色人");
            } else {
                commListAdapter.updateUISel("角色人");
            }
            numtype = view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            // Clearing first keeps the search-type list at exactly these three entries.
            numObjects.clear();
            BaseObject object = new BaseObject(1, "房源编号", "");
            BaseObject object1 = new BaseObject(1, "业主姓名", "");
            BaseObject object2 = new BaseObject(1, "业主手机号", "");

            numObjects.add(object);
            numObjects.add(object1);
            numObjects.add(object2);

            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword = view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            // Returning true consumes the long press, so the paste popup appears only when the
            // clipboard has at least one item, and nothing appears otherwise.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    //剪切板中有内容时显示粘贴按钮
                    if (clipData != null && clipData.getItemCount() > 0) {
                        showPasteOptionPopup(numword);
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
                    // Clearing the text removes the 房源 mark only while the search type is 房源编号.
                    // For other types the mark stays.
                    if (!TextUtils.isEmpty(s.toString())) {

                        commListAdapter.updateUISel("房源");
                    } else {
                        if (TextUtils.equals(mNumType, "房源编号")) {
                            commListAdapter.removeUISel("房源");
                        }
                    }
                }
            });
            mScopeGrid = view.findViewById(R.id.gv_scope);
            List<String> scope = new ArrayList<>();
            scope.add("不限");
            scope.add("公共盘");
            scope.add("收藏房源");
            scope.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), scope, 11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);

            //from 为 4、16、20、26 且带 fyb 时默认选中收藏房源
            if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
                if (getArguments().getBoolean("fyb")) {
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(2);
                }
            }

            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    String str = mScopeListAdapter.getItem(i);
                    // 我的房源 and 公共盘 exclude each other. Picking one while the other is selected
                    // removes the other from mScopeStrings, the list last returned by
                    // getSelectedOptions, and then redraws the grid.
                    if (str.equals("我的房源")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {
                                mScopeStrings.remove("公共盘");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    if (str.equals("公共盘")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {
                                mScopeStrings.remove("我的房源");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // 不限 excludes every other scope. Picking it clears the other selections, and
                    // picking any other scope while 不限 is selected clears 不限 first.
                    if (str.equals("不限")) {

                        if (mScopeStrings != null && mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("不限")) {
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }
                    if (!str.equals("不限")) {

                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }

                    mScopeListAdapter.updateUI(i);
                    // The 范围 mark is shown only when something other than 不限 is selected. A null
                    // selection also counts as unset.
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")) {

                        commListAdapter.updateUISel("范围");
                    } else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // mScopeStrings starts as [不限] and is then replaced by whatever the adapter
            // preselected, such as 收藏房源 for the fyb case above.
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> selects = mScopeListAdapter.getSelectedOptions();

            if (selects != null && selects.size() > 0) {

                mScopeStrings.clear();
                mScopeStrings.addAll(selects);

            }

            mSkGrid = view.findViewById(R.id.gv_sk);
            // Only the 不限 entry is built with null, and the click handler treats an empty alias as
            // no filter.
            BaseObject skAll = new BaseObject(1, "不限", null);
            BaseObject skYes = new BaseObject(2, "已实勘", "已实勘");
            BaseObject skNo = new BaseObject(3, "未实勘", "未实勘");
            List<BaseObject> skList = new ArrayList<>();
            skList.add(skAll);
            skList.add(skYes);
            skList.add(skNo);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), skList, 11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(i);
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });
            mOnlyGrid = view.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes, 11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(i);
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    // mOnlyType uses 不限, not null, as its unset value; the reset sets it back to
                    // the same string.
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }
                }
            });
            mkeyGrid = view.findViewById(R.id.gv_key);
            BaseObject keyAll = new BaseObject(1, "不限", null);
            BaseObject keyYes = new BaseObject(2, "有钥匙", "有");
            BaseObject keyNo = new BaseObject(3, "无钥匙", "无");
            List<BaseObject> list = new ArrayList<>();
            list.add(keyAll);
            list.add(keyYes);
            list.add(keyNo);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), list, 11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // A key filter of 有 that is already set is shown as the selection at index 1, along
            // with its mark.
            if (!TextUtils.isEmpty(mKeyType) && "有".equals(mKeyType)) {
                mKeyAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("钥匙");
            }
            mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mKeyAdapter.updateStatusUI(i);
                    mKeyType = mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)) {
                        commListAdapter.removeUISel("钥匙");
                    } else {
                        commListAdapter.updateUISel("钥匙");
                    }
                }
            });
            mSpGrid = view.findViewById(R.id.gv_sp);
            BaseObject spAll = new BaseObject(1, "不限", null);
            BaseObject spYes = new BaseObject(2, "有视频", "1");
            BaseObject spNo = new BaseObject(3, "无视频", "2");
            List<BaseObject> spList = new ArrayList<>();
            spList.add(spAll);
            spList.add(spYes);
            spList.add(spNo);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), spList, 11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // mSpType 1 means the 有视频 entry at index 1, and 2 means 无视频. Only 1 is restored when
            // the popup is built.
            if (mSpType != null && mSpType == 1) {
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(i);
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
                        // If the alias is not a number, mSpType keeps its previous value.
                        try {
                            mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        } catch (Exception e) {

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
            myzGrid = view.findViewById(R.id.gv_yz);
            BaseObject yzAll = new BaseObject(1, "不限", null);
            BaseObject yzYes = new BaseObject(2, "已验真", "已验真");
            BaseObject yzNo = new BaseObject(3, "未验真", "未验真");
            List<BaseObject> yzList = new ArrayList<>();
            yzList.add(yzAll);
            yzList.add(yzYes);
            yzList.add(yzNo);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yzList, 11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(i);
                    mYzType = mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)) {
                        commListAdapter.removeUISel("验真");
                    } else {
                        commListAdapter.updateUISel("验真");
                    }
                }
            });

            // The 验真 section is shown under the same condition that adds 验真 to the side list, so
            // the list and the scroll bands stay in step.
            if (is_yz) {
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            } else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            TextView tvDate = view.findViewById(R.id.txt_date_type);
            TextView tvStartTime = view.findViewById(R.id.txt_date_start);
            TextView tvEndTime = view.findViewById(R.id.txt_date_end);
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the keyboard goes through the anchor because these rows are not edit
                    // fields.
                    hideInputSoft(anchor);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, tvDate);
                    }

                }
            });
            tvStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(anchor);
                    // Start and end dates can only be picked after a date type has been chosen.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(tvStartTime, Type.YEAR_MONTH_DAY);

                }
            });
            tvEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(anchor);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(tvEndTime, Type.YEAR_MONTH_DAY);

                }
            });
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level, 11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(i);
                    List<String> options = mlevelListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = options;
                        }
                    } else {
                        mLevelType = null;
                    }
                    // An empty selection counts as unset, the same as null.
                    if (mLevelType != null && mLevelType.size() != 0) {

                        commListAdapter.updateUISel("房源等级");
                    } else {
                        commListAdapter.removeUISel("房源等级");
                    }
                }
            });
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType, 11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(i);
                    List<String> options = mUsageListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = options;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if (mCommunityType != null && mCommunityType.size() != 0) {

                        commListAdapter.updateUISel("物业类型");
                    } else {
                        commListAdapter.removeUISel("物业类型");
                    }
                }
            });
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType, 11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(i);
                    List<String> options = mTypeListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = options;
                        }
                    } else {
                        mArchType = null;
                    }
                    if (mArchType != null && mArchType.size() != 0) {

                        commListAdapter.updateUISel("建筑类型");
                    } else {
                        commListAdapter.removeUISel("建筑类型");
                    }
                }
            });


            mZxTypeGrid = view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel, 11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(i);
                    List<String> options = mZxTypeListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = options;
                        }
                    } else {
                        mZxType = null;
                    }
                    if (mZxType != null && mZxType.size() != 0) {

                        commListAdapter.updateUISel("装修类型");
                    } else {
                        commListAdapter.removeUISel("装修类型");
                    }
                }
            });
            mBqGrid = view.findViewById(R.id.bqgrid);
            // This removes the two tags from the shared all_tags list itself, so every other
            // reader of mCommonOptions loses them too. Video is filtered in its own section.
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
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(i);
                    List<String> options = mBqListAdapter.getSelectedOptions();
                    if (options != null && options.size() > 0) {
                        if (options.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = options;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType != null && mBqType.size() != 0) {

                        commListAdapter.updateUISel("标签");
                    } else {
                        commListAdapter.removeUISel("标签");
                    }
                }
            });
            mGlqbGrid = view.findViewById(R.id.glqbgrid);
            List<String> glqbList = new ArrayList<>();
            glqbList.add("不限");
            glqbList.add("已关联");
            glqbList.add("未关联");

            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), glqbList, 11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(i);
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    // mSplideType stays 不限 rather than null when unset; the reset restores the
                    // same string.
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });
            mQbbdGrid = view.findViewById(R.id.qbbdgrid);
            List<String> qbbdList = new ArrayList<>();
            qbbdList.add("不限");
            qbbdList.add("价格变动");
            qbbdList.add("房源下架");
            qbbdList.add("必看好房");
            qbbdList.add("其他变动");
            qbbdList.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), qbbdList, 11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(i);
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            mZxdmGrid = view.findViewById(R.id.zxdmgrid);
            List<String> zxdmList = new ArrayList<>();
            zxdmList.add("不限");
            zxdmList.add("是");
            zxdmList.add("否");

            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxdmList, 11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(i);
                    // 不限 maps to null, and any other choice passes its label through as the value.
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

            View blank = view.findViewById(R.id.view_blank);
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    commonPopWindow.dismiss();
                }
            });
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


                @Override
                public void onDismiss() {
                    // The two tabs are colored when checkCommonInput() returns true and black
                    // otherwise; the arrow icon is the same in both cases.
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
                    LogUtil.i("devlog", "ddddset");
                }
            });
            // The reset returns every grid, box and field to its default and clears every side
            // mark. It then calls setCommonPrarms() so mSearchParam matches, but it neither
            // refreshes the list nor closes the popup.
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.updateUI1(0);
                    }
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.updateUI1(0);
                    }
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


                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");

                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    jstype.setText("开盘人");
                    // Org and agent fall back to the defaults, so the 角色人 mark may stay on after a
                    // reset.
                    mOrgIds = defaultOrgIds;
                    mAgentId = defaultAgentId;
                    if ((mOrgIds == null || mOrgIds.size() == 0) && TextUtils.isEmpty(mAgentId)) {
                        commListAdapter.removeUISel("角色人");
                    } else {
                        commListAdapter.updateUISel("角色人");
                    }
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
                    mCategory = "仅核盘";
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
                    tvDate.setText(null);
                    tvStartTime.setText(null);
                    tvEndTime.setText(null);
                    commListAdapter.removeUISel("日期");
                    setCommonPrarms();

                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Nothing happens unless setCommonPrarms() accepts the input. On success the
                    // quick-tag row is synced with the new filters: the 有视频 and 有钥匙 chips get id 1
                    // when their filter is on and 0 otherwise. Then the list is refreshed and the
                    // popup closed, which also recolors the tabs.
                    if (setCommonPrarms()) {
                        if (mSearchParam.has_video != null) {
                            //更新选中的tag
                            if (mSearchParam.has_video == 1) {
                                for (BaseObject object : sTypeAdapter.getData()) {
                                    if ("有视频".equals(object.name)) {
                                        object.id = 1;
                                    }
                                }
                            } else {
                                for (BaseObject object : sTypeAdapter.getData()) {
                                    if ("有视频".equals(object.name)) {
                                        object.id = 0;
                                    }
                                }

                            }
                        } else {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有视频".equals(object.name)) {
                                    object.id = 0;
                                }
                            }
                        }
                        if ("有".equals(mSearchParam.is_key)) {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(object.name)) {
                                    object.id = 1;
                                }
                            }
                        } else {
                            for (BaseObject object : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(object.name)) {
                                    object.id = 0;
                                }
                            }
                        }
                        sTypeAdapter.notifyDataSetChanged();
                        binding.refreshLayout.refresh();
                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touches outside the popup do not dismiss it; only the blank area and the confirm
            // button close it. INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the keyboard
            // resize the content once the touch listener has made the popup focusable.
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        commonPopWindow.showAsDropDown(anchor);
        // Section tops are read only after a 200 ms delay, once the popup has been laid out;
        // before layout getTop() returns 0 and the jump would go nowhere. indexLx 1 opens at 售价, 2
        // at 房型, and any other value keeps the current scroll position.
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
