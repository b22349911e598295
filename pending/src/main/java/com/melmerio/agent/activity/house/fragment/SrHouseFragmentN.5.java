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
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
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
 * Listing fragment with a filter popup. The popup gathers price, unit price, area, room, floor and
 * option sections into fields, which confirm and reset hand to setCommonPrarms.
 */
public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack, HouseListAdapter33.EventCallBackSwipe {
    private FragmentHouseListN1Binding binding;
    private String mCategory="租售";
    private NoScrollGridView myzGrid,mkeyGrid,mBqGrid,mSpGrid,mSkGrid,mScopeGrid, mPriceGridView, mPriceUnitGridView, mRoomRangeGridView, mAreaGridView, mOnlyGrid,mZxdmGrid,mDirectionGrid,mQbbdGrid,mGlqbGrid,mStatusGrid1,mFloorGrid,mlevelGrid,mUsageGrid,mTypeGrid,mZxTypeGrid;
    private HouseSearchParamNew mSearchParam=new HouseSearchParamNew();
    CommonOptions mCommonOptions;
    private List<String> mZxType;
    private List<String> mSaleStatus;
    private List<String> mScopeStrings;
    private RangListAdapter1 mPriceGridAdapter, mPriceUnitGridAdapter, mAreaGridAdapter;
    RangListAdapter1 mFloorListAdapter;
    private OptionSingleListAdapter2s mGlqbAdapter, mQbbdAdapter, mDecorateAdapter;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    OptionMultiListAdapter2s mStatusListAdapter1, mDirectionListAdapter, mScopeListAdapter, mTypeListAdapter, mUsageListAdapter, mZxTypeListAdapter, mlevelListAdapter, mBqListAdapter;
    private ObjectSingleListAdapter1s mSkAdapter, mKeyAdapter, mSpAdapter, mYzAdapter;
    private List<String> mRoom, mDirection,mBqType,mArchType,mCommunityType,mLevelType;
    private ListNameAdapter commListAdapter;
    private ListView listView;
    /**
     * Null means no bound. An open upper end is stored as "999999999".
     */
    private Range mPriceRange, mPriceUnitRange, mArchsqureRange,mFloorRange;
    private String mOnlyType, mKeyType, mSkType,mYzType,mNumType;
    /**
     * Holds 1 or 2 from the video grid aliases, or null for no filter.
     */
    private Integer mSpType;
    private TextView txtStatus, txtScope,txtDirection, txtPrice, txtDanjia, txtMianji, txtFangxing, txtFloor, txtDate,
            txtWylx, txtJzlx, txtZxlx, txtBq, txtCzlx,txtOnly, txtKey, txtSk,txtRole,txtLevel,txtSp;
    private TextView txtFangyuan,txtYz,txtGlqb,txtQbbd,txtZxdm;
    private TextView txtReset, txtConfirm,jstype,jsselect,numtype;
    private EditText lowPrice, highPrice, lowUnitPrice, highUnitPrice,highArea, lowArea,mMinFloorEdt,mMaxFloorEdt;
    private ClearEditText numword;
    private PopupWindow commonPopWindow;
    private ValuePairSelectorDialog mValuePairDialog;
    private String mStartAt, mEndAt, mDateType;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private OrgPermission orgPermission;
    private boolean is_yz;
    private String mAgentId;
    private NestedScrollView scrollView;
    private List<String> defaultOrgIds;
    private String defaultAgentId;
    private String location;
    private STypeAdapter sTypeAdapter;
    private OrgPermission.SourcePermission sourcePermission;

    /**
     * Builds the filter popup on first use, then shows it below the anchor and
     * scrolls to the section selected by indexLx.
     */
    private void showCommonPopWindow(final View v) {
        // Everything inside this block runs only once. The options in mCommonOptions and the is_yz
        // flag are read at that time, so later changes to them do not reach the popup.
        // mCommonOptions must be non-null here, because its options are dereferenced without a
        // check.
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
            // These are the side-list entries. Each name must match a string used by the click and
            // scroll handlers, which find sections by these exact texts.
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
            if(is_yz){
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
                    String s = (String) commListAdapter.getItem(position);

                    // Set before smoothScrollTo so that the scroll listener below does not move
                    // the side-list highlight through every section the scroll passes. The
                    // highlight set by updateUI(position) above therefore stays on the tapped
                    // entry.
                    isProgrammaticScroll = true;
                    if ("售价".equals(s)) {
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    } else if ("单价".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDanjia.getTop());
                    } else if ("房型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    } else if ("面积".equals(s)) {
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    } else if ("楼层".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("朝向".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    } else if ("角色人".equals(s)) {
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    }else if ("楼层".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    } else if ("房源".equals(s)) {
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    } else if ("范围".equals(s)) {
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    } else if ("状态".equals(s)) {
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    } else if ("验真".equals(s)) {
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    } else if ("实勘".equals(s)) {
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    } else if ("委托类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    } else if ("钥匙".equals(s)) {
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    } else if ("有无视频".equals(s)) {
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    } else if ("日期".equals(s)) {
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    }else if ("房源等级".equals(s)) {
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    }else if ("物业类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("建筑类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    }else if ("物业类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("装修类型".equals(s)) {
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    }else if ("标签".equals(s)) {
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    }else if ("关联情报".equals(s)) {
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    }else if ("情报变动".equals(s)) {
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    }else if ("装修代卖".equals(s)) {
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    // The flag is cleared 600 ms later. If a smooth scroll lasts longer than that,
                    // its remaining steps reach the listener below and drive the highlight again.
                    scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProgrammaticScroll = false;
                        }
                    },600L);
                }
            });
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    LogUtil.i("wangbo","scry="+scrollY+" oldscrolly="+oldScrollY);
                    // Maps the scroll offset to a section name. Each branch covers the span
                    // (previous header top, this header top], so the name picked is the next
                    // header not yet scrolled past. Example: with txtPrice at 0 and txtDanjia at
                    // 420, scrollY 0 gives "售价" and scrollY 300 gives "单价". The branches must
                    // follow the header order of the layout. An offset below txtZxdm's top matches
                    // no branch and leaves the highlight unchanged.
                    if (!isProgrammaticScroll){
                        if (scrollY<=txtPrice.getTop()){
                            commListAdapter.updateUIS("售价");
                        }else if (scrollY>txtPrice.getTop()&&scrollY<=txtDanjia.getTop()){
                            commListAdapter.updateUIS("单价");
                        }else if (scrollY>txtDanjia.getTop()&&scrollY<=txtFangxing.getTop()){
                            commListAdapter.updateUIS("房型");
                        }else if (scrollY>txtFangxing.getTop()&&scrollY<=txtMianji.getTop()){
                            commListAdapter.updateUIS("面积");
                        }else if (scrollY>txtMianji.getTop()&&scrollY<=txtDirection.getTop()){
                            commListAdapter.updateUIS("朝向");
                        }else if (scrollY>txtDirection.getTop()&&scrollY<=txtFloor.getTop()){
                            commListAdapter.updateUIS("楼层");
                        }else if (scrollY>txtFloor.getTop()&&scrollY<=txtRole.getTop()){
                            commListAdapter.updateUIS("角色人");
                        }else if (scrollY>txtRole.getTop()&&scrollY<=txtFangyuan.getTop()){
                            commListAdapter.updateUIS("房源");
                            // Keeps the side list moving with the content. Scrolling down moves it
                            // toward its end, and scrolling up moves it back to the first entry.
                            if (scrollY>oldScrollY){
                                listView.smoothScrollToPosition(listView.getCount()-7);
                            }else {
                                listView.smoothScrollToPosition(0);
                            }
                        }else if (scrollY>txtFangyuan.getTop()&&scrollY<=txtScope.getTop()){
                            commListAdapter.updateUIS("范围");
                        }else if (scrollY>txtScope.getTop()&&scrollY<=txtStatus.getTop()){
                            commListAdapter.updateUIS("状态");
                        }else if ((mTypes.contains("验真")&&scrollY>txtStatus.getTop()&&scrollY<=txtYz.getTop())){
                            commListAdapter.updateUIS("验真");
                        }else if ((mTypes.contains("验真")&&scrollY>txtYz.getTop()&&scrollY<=txtSk.getTop())||
                                (!(mTypes.contains("验真"))&&scrollY>txtStatus.getTop()&&scrollY<=txtSk.getTop())){
                            commListAdapter.updateUIS("实勘");
                        }else if (scrollY>txtSk.getTop()&&scrollY<=txtOnly.getTop()){
                            commListAdapter.updateUIS("委托类型");
                        }else if (scrollY>txtOnly.getTop()&&scrollY<=txtKey.getTop()){
                            commListAdapter.updateUIS("钥匙");
                        }else if (scrollY>txtKey.getTop()&&scrollY<=txtSp.getTop()){
                            commListAdapter.updateUIS("有无视频");
                        }else if (scrollY>txtSp.getTop()&&scrollY<=txtDate.getTop()){
                            commListAdapter.updateUIS("日期");
                        }else if (scrollY>txtDate.getTop()&&scrollY<=txtLevel.getTop()){
                            commListAdapter.updateUIS("房源等级");
                            // Same idea further down. Forward scrolling moves the side list to its
                            // last entry, and backward scrolling moves it to position 8.
                            if (scrollY>oldScrollY){
                                listView.smoothScrollToPosition(listView.getCount()-1);
                            }else {
                                listView.smoothScrollToPosition(8);
                            }
                        }else if (scrollY>txtLevel.getTop()&&scrollY<=txtWylx.getTop()){
                            commListAdapter.updateUIS("物业类型");
                        }else if (scrollY>txtWylx.getTop()&&scrollY<=txtJzlx.getTop()){
                            commListAdapter.updateUIS("建筑类型");
                        }else if (scrollY>txtJzlx.getTop()&&scrollY<=txtZxlx.getTop()){
                            commListAdapter.updateUIS("装修类型");
                        }else if (scrollY>txtZxlx.getTop()&&scrollY<=txtBq.getTop()){
                            commListAdapter.updateUIS("标签");
                        }else if (scrollY>txtBq.getTop()&&scrollY<=txtGlqb.getTop()){
                            commListAdapter.updateUIS("关联情报");
                        }else if (scrollY>txtGlqb.getTop()&&scrollY<=txtQbbd.getTop()){
                            commListAdapter.updateUIS("情报变动");
                        }else if (scrollY>txtQbbd.getTop()&&scrollY<=txtZxdm.getTop()){
                            commListAdapter.updateUIS("装修代卖");
                        }
                    }


                }
            });


            //售价
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            mPriceGridAdapter = new RangListAdapter1(getContext(),   mCommonOptions.options.source_sale_price_upgrade, "万",11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);
            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range r = mPriceGridAdapter.getSelectedRange();
                    // An upper bound of "0" means open-ended, so the range becomes f to
                    // "999999999". Example: f "500", t "0" gives 500 to 999999999. parseInt throws
                    // NumberFormatException on a non-numeric bound.
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        mPriceRange = new Range(r.f, "999999999");
                    } else {
                        mPriceRange = r;
                    }
                    lowPrice.setText("");
                    highPrice.setText("");
                    // Clearing the two fields above fires their watchers. The second of these
                    // finds both fields empty and calls removeUISel("售价"). This check runs
                    // afterwards, so the marker ends up matching the chosen range. Moving it above
                    // the setText calls would lose the marker.
                    if (mPriceRange != null) {
                        // A "0" to "0" option keeps mPriceRange non-null but clears the marker. In
                        // the unit price, area and floor handlers, the same option sets the range
                        // to null instead.
                        if ("0".equals(r.f) && "0".equals(r.t)){
                            commListAdapter.removeUISel("售价");
                        }else {
                            commListAdapter.updateUISel("售价");
                        }
                    } else {
                        commListAdapter.removeUISel("售价");
                    }
                }
            });
            //单价
            mPriceUnitGridView = view.findViewById(R.id.gv_houseunitPrice);
            mPriceUnitGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.source_sale_price_single, "k",11);
            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
            mPriceUnitGridAdapter.updateUI1(0);
            mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceUnitGridAdapter.updateUI1(position);
                    Range r = mPriceUnitGridAdapter.getSelectedRange();
                    // Here "0" to "0" yields null, so no unit-price bound is kept. Any other range
                    // with a "0" top becomes open-ended up to "999999999".
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mPriceUnitRange = null;
                        } else {
                            mPriceUnitRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mPriceUnitRange = r;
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

                    // Typing a custom bound deselects the grid and drops the grid range, so a grid
                    // choice and typed bounds never apply together. Only non-empty text resets the
                    // grid, so the setText("") calls made by a grid click leave the range just
                    // picked in place.
                    if (s.length() > 0) {
                        if (mPriceGridAdapter != null) {
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("售价");
                    } else {
                        // The marker is removed only when both bounds are empty. Clearing one of
                        // the two keeps the section marked.
                        if (TextUtils.isEmpty(highPrice.getText().toString())){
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
                        if (TextUtils.isEmpty(lowPrice.getText().toString())){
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
                        if (mPriceUnitGridAdapter != null) {
                            mPriceUnitGridAdapter.reSet();
                        }
                        mPriceUnitRange = null;
                        commListAdapter.updateUISel("单价");
                    } else {
                        if (TextUtils.isEmpty(highUnitPrice.getText().toString())){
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
                        if (TextUtils.isEmpty(lowUnitPrice.getText().toString())){
                            commListAdapter.removeUISel("单价");
                        }
                    }
                }
            });

            //房型
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.room_range,11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            // For launch source "from" 20, the room grid is preselected from the first entry of
            // mSearchParam.room. Every option whose text contains that entry is selected, because
            // the loop does not stop at the first match.
            if (getArguments() != null&&getArguments().getInt("from",0)==20){
                if (mSearchParam.room!=null&&mSearchParam.room.size()>0){
                    if (mCommonOptions.options.room_range!=null){
                        for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                            String t= mCommonOptions.options.room_range.get(i);
                            if (t.contains(mSearchParam.room.get(0))){
                                mRoomGridAdapter.updateUI(i);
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
                    List<String> s = mRoomGridAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        // "不限" anywhere in the selection means no room filter, even if other
                        // options are selected too.
                        if (s.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String xt : s) {
                                // Only the first character of each option is kept; for example, an
                                // option "3室" yields "3". An empty option text would throw
                                // StringIndexOutOfBoundsException.
                                mRoom.add(xt.substring(0, 1));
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
            //面积
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range, "㎡",11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);
            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range r = mAreaGridAdapter.getSelectedRange();
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mArchsqureRange = null;
                        } else {
                            mArchsqureRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mArchsqureRange = r;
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

                    if (s.length() > 0) {
                        if (mAreaGridAdapter != null) {
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    } else {
                        if (TextUtils.isEmpty(highArea.getText().toString())){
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
                        if (TextUtils.isEmpty(lowArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });
            //朝向
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.direction,11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> s = mDirectionListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = s;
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
            //楼层
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange, "层",11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range r = mFloorListAdapter.getSelectedRange();
                    if (r != null && Integer.parseInt(r.t) == 0) {
                        if (Integer.parseInt(r.f) == 0) {
                            mFloorRange = null;
                        } else {
                            mFloorRange = new Range(r.f, "999999999");
                        }
                    } else {
                        mFloorRange = r;
                    }
                    // Clearing the typed floors fires their watchers. As with price, the marker is
                    // set after that.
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

                    String min = s.toString();
                    if (!TextUtils.isEmpty(min)) {
                        if (mFloorListAdapter != null) {
                            // The floor section drops its grid selection with updateUI(-1), where
                            // the other range sections call reSet.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMaxFloorEdt.getText().toString())){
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

                    String max = s.toString();
                    if (!TextUtils.isEmpty(max)) {
                        if (mFloorListAdapter != null) {
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    } else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });



            View.OnTouchListener touchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    LogUtil.i("wangbo", "action=" + event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                //显示软键盘
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        }, 100);
                    }

                    // Returning false leaves the touch to the EditText's own handling, such as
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
            //角色人
            jstype=view.findViewById(R.id.jstype);
            // type2 keeps the alias "verify_agent_id" in every location. Only its label differs
            // for "tianjin".
            BaseObject type1 = new BaseObject(1, "开盘人", "open_agent_id");
            BaseObject type2 = null;
            if ("tianjin".equals(location)){
                type2 = new BaseObject(2, "录入人", "verify_agent_id");
            }else {
                type2 = new BaseObject(2, "核盘人", "verify_agent_id");
            }
            BaseObject type3 = new BaseObject(3, "维护人", "protector_agent_id");

            typeObjects.clear();
            typeObjects.add(type1);
            typeObjects.add(type2);
            typeObjects.add(type3);
            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects, jstype);
                }
            });
            jsselect=view.findViewById(R.id.jsselect);
            if (orgPermission!=null){
                jsselect.setText(orgPermission.current_org_name);
            }

            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Org ids are passed to the picker in this order: the current selection first.
                    // Otherwise, if the permission says if_agent, only the user's own org.
                    // Otherwise defaultOrgIds. The casts require these lists to be ArrayList
                    // instances at runtime. The result returns with request code 66.
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way",mOpenWay);
                    if (mOrgIds!=null&&mOrgIds.size()>0){
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                    }else {
                        if (sourcePermission!=null&&sourcePermission.list!=null&&sourcePermission.list.view_org!=null) {
                            if (sourcePermission.list.view_org.if_agent){
                                List<String> ids=new ArrayList<>();
                                ids.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) ids);
                            }else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);
                            }

                        }
                    }

                    startActivityForResult(intent, 66);
                }
            });

            // The role section counts as set when orgs or an agent are chosen, or when the role
            // type is anything other than "open_agent_id".
            if ((mOrgIds!=null&&mOrgIds.size()!=0)||!TextUtils.isEmpty(mAgentId)||!("open_agent_id".equals(mOpenWay))){
                commListAdapter.updateUISel("角色人");
            }else {
                commListAdapter.removeUISel("角色人");
            }


            //房源编号

            numtype=view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            numObjects.clear();
            // All three number types share id 1 and an empty alias, so they are told apart only by
            // name.
            BaseObject numType1 = new BaseObject(1, "房源编号", "");
            BaseObject numType2 = new BaseObject(1, "业主姓名", "");
            BaseObject numType3 = new BaseObject(1, "业主手机号", "");

            numObjects.add(numType1);
            numObjects.add(numType2);
            numObjects.add(numType3);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects, numtype);
                }
            });
            numword=view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 获取剪切板管理器
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip(); // 获取剪贴板中的内容
                    // A long press does nothing when the clipboard is empty. Returning true in
                    // both cases consumes the long press, so the field's default long-press
                    // handling does not run.
                    if (clipData == null || clipData.getItemCount() == 0) {
                        return true;
                    }
                    showPasteOptionPopup(numword);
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
                    // Emptying the field unmarks the section only while the number type is "房源编号".
                    if (!TextUtils.isEmpty(s.toString())){
                        commListAdapter.updateUISel("房源");
                    } else {
                        if (TextUtils.equals(mNumType,"房源编号")){
                            commListAdapter.removeUISel("房源");
                        }
                    }

                }
            });

            //状态
            mStatusGrid1 = view.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.saleStatus,11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // If "流通" is missing from saleStatus, indexOf gives -1 and that value is passed to
            // updateUI as is.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    boolean isBlin = "未开盘".equals(mStatusListAdapter1.getItem(position));
                    mStatusListAdapter1.updateUI(position);
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if (mSaleStatus.size() > 0) {

                        // "未开盘" is sent as "暂缓". The change is made on a copy, so the list
                        // returned by getSelectedOptions is left as it is. Only the first
                        // occurrence is replaced.
                        if (mSaleStatus.contains("未开盘")) {
                            List<String> mSaleStatuss = new ArrayList<>();
                            mSaleStatuss.addAll(mSaleStatus);
                            mSaleStatuss.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                            mSaleStatus = mSaleStatuss;
                        }
                        // "不限" turns the whole status filter off, even when it is picked together
                        // with other states.
                        if (mSaleStatus.contains("不限")) {
                            mSaleStatus = null;
                        }

                    }
                    if (mSaleStatus != null && mSaleStatus.size() != 0) {
                        commListAdapter.updateUISel("状态");
                    } else {
                        commListAdapter.removeUISel("状态");
                    }

                }
            });
            // The marker for the status section starts from whatever mSaleStatus held before the
            // popup was built.
            if (mSaleStatus!=null&&mSaleStatus.size()!=0){
                commListAdapter.updateUISel("状态");
            }else {
                commListAdapter.removeUISel("状态");
            }
            mScopeGrid=view.findViewById(R.id.gv_scope);
            List<String> mScopes=new ArrayList<>();
            mScopes.add("不限");
            mScopes.add("公共盘");
            mScopes.add("收藏房源");
            mScopes.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), mScopes,11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);
            // For these launch sources with the "fyb" flag, the scope grid starts on the third
            // option, "收藏房源", instead of "不限". getInt defaults to 0 when "from" is absent, which
            // matches none of these values.
            if ((getArguments()!=null&&getArguments().getInt("from",0)==4)||(getArguments()!=null&&getArguments().getInt("from",0)==16)||
                    (getArguments()!=null&&getArguments().getInt("from",0)==20)||(getArguments()!=null&&getArguments().getInt("from",0)==26)){
                if (getArguments().getBoolean("fyb")){
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(2);
                }
            }
            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    String content = mScopeListAdapter.getItem(position);
                    // "我的房源" and "公共盘" exclude each other. Choosing one removes the other from the
                    // last known selection and redraws the grid.
                    if (content.equals("我的房源")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {
                            mScopeStrings.remove("公共盘");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                    if (content.equals("公共盘")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {
                            mScopeStrings.remove("我的房源");
                            mScopeListAdapter.notifyDataSetChanged();
                        }
                    }
                    // "不限" and the specific scopes exclude each other. Choosing "不限" clears the
                    // others, and choosing any other option clears "不限", before the tapped item is
                    // toggled.
                    if (content.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    if (!content.equals("不限")) {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                    // This must run after the exclusion steps above, so that getSelectedOptions
                    // reflects the final selection.
                    mScopeListAdapter.updateUI(position);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")) {
                        commListAdapter.updateUISel("范围");
                    } else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // Seeds mScopeStrings from the initial grid selection, which may be the preselected
            // "收藏房源". This lets the checks in the first click see the real state. It falls back to
            // "不限" when nothing is selected.
            if (mScopeStrings == null) {
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> mm = mScopeListAdapter.getSelectedOptions();
            if (mm != null && mm.size() > 0) {
                mScopeStrings.clear();
                mScopeStrings.addAll(mm);
            }
            //实勘
            mSkGrid = view.findViewById(R.id.gv_sk);
            BaseObject sk1 = new BaseObject(1, "不限", null);
            BaseObject sk2 = new BaseObject(2, "已实勘", "已实勘");
            BaseObject sk3 = new BaseObject(3, "未实勘", "未实勘");

            List<BaseObject> typeObjectsSk = new ArrayList<>();
            typeObjectsSk.add(sk1);
            typeObjectsSk.add(sk2);
            typeObjectsSk.add(sk3);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), typeObjectsSk,11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    // The "不限" entry carries a null alias, which TextUtils.isEmpty treats as no
                    // filter.
                    mSkType = mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)) {
                        commListAdapter.removeUISel("实勘");
                    } else {
                        commListAdapter.updateUISel("实勘");
                    }
                }
            });
            //委托类型
            mOnlyGrid = view.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes,11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    mOnlyType = mOnlyListAdapter.getSelectedOption();
                    // The "不限" text is stored as mOnlyType rather than null, and reset restores
                    // the same text.
                    if ("不限".equals(mOnlyType)) {
                        commListAdapter.removeUISel("委托类型");
                    } else {
                        commListAdapter.updateUISel("委托类型");
                    }
                }
            });

            //钥匙
            mkeyGrid = view.findViewById(R.id.gv_key);
            BaseObject key1 = new BaseObject(1, "不限", null);
            BaseObject key2 = new BaseObject(2, "有钥匙", "有");
            BaseObject key3 = new BaseObject(3, "无钥匙", "无");

            List<BaseObject> typeObjectsKey = new ArrayList<>();
            typeObjectsKey.add(key1);
            typeObjectsKey.add(key2);
            typeObjectsKey.add(key3);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), typeObjectsKey,11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // Only a carried-in "有" preselects the key grid. Any other value leaves the grid on
            // "不限".
            if (!TextUtils.isEmpty(mKeyType)){
                if ("有".equals(mKeyType)){
                    mKeyAdapter.updateStatusUI(1);
                    commListAdapter.updateUISel("钥匙");
                }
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

            //是否有视频
            mSpGrid = view.findViewById(R.id.gv_sp);
            BaseObject sp1 = new BaseObject(1, "不限", null);
            BaseObject sp2 = new BaseObject(2, "有视频", "1");
            BaseObject sp3 = new BaseObject(3, "无视频", "2");

            List<BaseObject> spObjects = new ArrayList<>();
            spObjects.add(sp1);
            spObjects.add(sp2);
            spObjects.add(sp3);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), spObjects,11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // Only a carried-in value of 1 preselects "有视频". A 2 leaves the grid on "不限".
            if (mSpType != null&&mSpType==1){
                mSpAdapter.updateStatusUI(1);
                commListAdapter.updateUISel("有无视频");
            }
            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    // The aliases "1" and "2" parse into mSpType. If parsing fails, mSpType keeps
                    // its earlier value.
                    if (!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {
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
            BaseObject yz1 = new BaseObject(1, "不限", null);
            BaseObject yz2 = new BaseObject(2, "已验真", "已验真");
            BaseObject yz3 = new BaseObject(3, "未验真", "未验真");

            List<BaseObject> yzs = new ArrayList<>();
            yzs.add(yz1);
            yzs.add(yz2);
            yzs.add(yz3);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), yzs,11);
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
            // Visibility follows is_yz, the same flag that decides whether "验真" is in the side
            // list, so the header, the grid and the list entry agree as of the first build.
            if (is_yz){
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            }else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            //日期
            final TextView dateType = view.findViewById(R.id.txt_date_type);
            final TextView startDate = view.findViewById(R.id.txt_date_start);
            final TextView endDate = view.findViewById(R.id.txt_date_end);
            dateType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, dateType);
                    }
                }
            });
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    // A date type must be picked first. mDateType is null until a type is chosen,
                    // and again after reset.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(startDate, Type.YEAR_MONTH_DAY);
                }
            });
            endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    hideInputSoft(v);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(endDate, Type.YEAR_MONTH_DAY);
                }
            });
            //房源等级
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.level,11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> s = mlevelListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = s;
                        }
                    } else {
                        mLevelType = null;
                    }
                    if (mLevelType != null&&mLevelType.size()!=0 ) {
                        commListAdapter.updateUISel("房源等级");
                    } else {
                        commListAdapter.removeUISel("房源等级");
                    }
                }
            });

            //物业类型
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.communityType,11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> s = mUsageListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = s;
                        }
                    } else {
                        mCommunityType = null;
                    }
                    if (mCommunityType != null&&mCommunityType.size()!=0) {
                        commListAdapter.updateUISel("物业类型");
                    } else {
                        commListAdapter.removeUISel("物业类型");
                    }
                }
            });
            //建筑类型
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.archType,11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> s = mTypeListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = s;
                        }
                    } else {
                        mArchType = null;
                    }
                    if (mArchType != null&&mArchType.size()!=0) {
                        commListAdapter.updateUISel("建筑类型");
                    } else {
                        commListAdapter.removeUISel("建筑类型");
                    }
                }
            });
            // 装修类型
            mZxTypeGrid=view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(), mCommonOptions.options.decorationLevel,11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> s = mZxTypeListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = s;
                        }
                    } else {
                        mZxType = null;
                    }
                    if (mZxType != null&&mZxType.size()!=0) {
                        commListAdapter.updateUISel("装修类型");
                    } else {
                        commListAdapter.removeUISel("装修类型");
                    }
                }
            });

            mBqGrid = view.findViewById(R.id.bqgrid);
            // Removes "视频房源" and "VR房源" from the shared options list itself before the adapter
            // takes it. Anything that later reads mCommonOptions.options.all_tags sees the
            // shortened list. remove(Object) drops one occurrence of each.
            if (mCommonOptions.options.all_tags!=null){
                if (mCommonOptions.options.all_tags.contains("视频房源")){
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")){
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }
            mBqListAdapter=new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.all_tags,11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> s = mBqListAdapter.getSelectedOptions();
                    if (s != null && s.size() > 0) {
                        if (s.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = s;
                        }
                    } else {
                        mBqType = null;
                    }
                    if (mBqType != null&&mBqType.size()!=0) {
                        commListAdapter.updateUISel("标签");
                    } else {
                        commListAdapter.removeUISel("标签");
                    }
                }
            });
            //关联情报
            mGlqbGrid = view.findViewById(R.id.glqbgrid);
            List<String> mglqbs=new ArrayList<>();
            mglqbs.add("不限");
            mglqbs.add("已关联");
            mglqbs.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), mglqbs,11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);
            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    // The "不限" text itself is stored in mSplideType, and reset restores the same
                    // text.
                    mSplideType = mGlqbAdapter.getSelectedOption();
                    if ("不限".equals(mSplideType)) {
                        commListAdapter.removeUISel("关联情报");
                    } else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });
            //情报变动
            mQbbdGrid = view.findViewById(R.id.qbbdgrid);
            List<String> qbbdlist=new ArrayList<>();
            qbbdlist.add("不限");
            qbbdlist.add("价格变动");
            qbbdlist.add("房源下架");
            qbbdlist.add("必看好房");
            qbbdlist.add("其他变动");
            qbbdlist.add("未变动");

            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), qbbdlist,11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);
            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    mSplideChangeType = mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)) {
                        commListAdapter.removeUISel("情报变动");
                    } else {
                        commListAdapter.updateUISel("情报变动");
                    }
                }
            });

            //装修代卖
            mZxdmGrid = view.findViewById(R.id.zxdmgrid);
            List<String> zxlist=new ArrayList<>();
            zxlist.add("不限");
            zxlist.add("是");
            zxlist.add("否");

            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), zxlist,11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);
            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // For this section, "不限" becomes null, and null is what the marker check below
                    // reads as no filter.
                    if("不限".equals(mDecorateAdapter.getSelectedOption())){
                        mDecorateType=null;
                    }else {
                        mDecorateType = mDecorateAdapter.getSelectedOption();
                    }

                    if (mDecorateType==null) {
                        commListAdapter.removeUISel("装修代卖");
                    } else {
                        commListAdapter.updateUISel("装修代卖");
                    }
                }
            });


            //空白区域
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Dismissing fires the listener set below, which recolours the header tabs.
                    commonPopWindow.dismiss();
                }
            });
            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Both branches set the same arrow icon. Only the text colour of the two
                    // header tabs shows whether checkCommonInput found a filter.
                    if (checkCommonInput()) {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    } else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    LogUtil.i("wangbo", "ddddset");
                }
            });
            //重置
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

                    // Clears every option section to its first grid entry. The matching type
                    // fields are set to the same no-filter values that the click handlers produce.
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
                    // Reset puts the status filter back to "流通" rather than to no filter.
                    mSaleStatus = new ArrayList<>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null) {
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null) {
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");

                    // The role returns to "开盘人" with the default orgs and agent. If those defaults
                    // are non-empty, the role section stays marked after reset.
                    mOpenWay="open_agent_id";
                    jstype.setText("开盘人");
                    mOrgIds=defaultOrgIds;
                    mAgentId=defaultAgentId;
                    if ((mOrgIds!=null&&mOrgIds.size()!=0)||!TextUtils.isEmpty(mAgentId)||!("open_agent_id".equals(mOpenWay))){
                        commListAdapter.updateUISel("角色人");
                    }else {
                        commListAdapter.removeUISel("角色人");
                    }

                    mNumType="房源编号";
                    numtype.setText("房源编号");
                    numword.setText(null);
                    numword.setHint("请输入房源编号");

                    commListAdapter.removeUISel("房源");

                    if (orgPermission!=null){
                        jsselect.setText(orgPermission.current_org_name);
                    }else {
                        jsselect.setText(null);
                    }
                    mCategory="租售";
                    mSplideType="不限";
                    mSplideChangeType="不限";
                    mDecorateType=null;
                    if (mGlqbAdapter!=null){
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if (mDecorateAdapter!=null){
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if (mQbbdAdapter!=null){
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");

                    if (mHouseTypeAdapter!=null){
                        mHouseTypeAdapter.updateStatusUI(0);
                    }

                    // Chosen tags in the search parameters are dropped along with the tag grid
                    // selection.
                    mSearchParam.tags_selected_list=null;

                    mDateType=null;
                    mStartAt=null;
                    mEndAt=null;
                    mCommunityType=null;
                    mArchType=null;
                    mZxType=null;
                    mLevelType=null;
                    if (mUsageListAdapter!=null){
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");
                    if (mTypeListAdapter!=null){
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");

                    if (mZxTypeListAdapter!=null){
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");
                    if (mlevelListAdapter!=null){
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");
                    if (mBqListAdapter!=null){
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType=null;
                    dateType.setText(null);
                    startDate.setText(null);
                    endDate.setText(null);
                    commListAdapter.removeUISel("日期");
                    // Runs setCommonPrarms, the step that confirm also uses, after every field
                    // above is back at its default.
                    setCommonPrarms();

                }
            });
            //确定
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // When setCommonPrarms returns false, nothing below runs and the popup stays
                    // open.
                    if (setCommonPrarms()) {
                        // Syncs the quick-filter items "有视频" and "有钥匙" in sTypeAdapter with the
                        // chosen values. Each gets id 1 when its filter is on (has_video 1, is_key
                        // "有") and 0 otherwise. The adapter is then redrawn and the list
                        // refreshed. sTypeAdapter is dereferenced without a check.
                        if (mSearchParam.has_video!=null){
                            if (mSearchParam.has_video==1){
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)){
                                        baseObject.id=1;
                                    }
                                }
                            }else {
                                for (BaseObject baseObject : sTypeAdapter.getData()) {
                                    if ("有视频".equals(baseObject.name)){
                                        baseObject.id=0;
                                    }
                                }
                            }
                        }else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有视频".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        if ("有".equals(mSearchParam.is_key)){
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)){
                                    baseObject.id=1;
                                }
                            }
                        }else {
                            for (BaseObject baseObject : sTypeAdapter.getData()) {
                                if ("有钥匙".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        sTypeAdapter.notifyDataSetChanged();
                        binding.refreshLayout.refresh();

                        commonPopWindow.dismiss();
                    }
                }
            });
            int[] location1 = new int[2];
            v.getLocationOnScreen(location1);


            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background drawable is set, and outside touches do not dismiss the
            // popup. The blank-area view handles dismissal instead.
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            commonPopWindow.setOutsideTouchable(false);
            // The popup starts non-focusable. Edit fields get focus only through the touch
            // listener above, which switches the popup to focusable on a tap.
            commonPopWindow.setFocusable(false);
            // Lets the popup use the soft keyboard and resize when the keyboard appears.
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        }
        // The popup is built once and shown on every call. Filter state lives in the fields and
        // adapters, so it survives between openings.
        commonPopWindow.showAsDropDown(v);
        // Delayed 200 ms so the popup content has been laid out; before layout, getTop returns 0
        // for every header. indexLx 1 jumps to price and 2 to room type. Other values keep the
        // current position.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexLx==1){
                    commListAdapter.updateUIS("售价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                }else if (indexLx==2){
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }
            }
        },200);

    }
}
