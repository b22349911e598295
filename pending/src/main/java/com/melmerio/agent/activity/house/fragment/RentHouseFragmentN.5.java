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
import android.widget.LinearLayout;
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
import com.melmerio.agent.adapter.RentRangListAdapter1;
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
 * Rental listing fragment. This part builds the filter popup. Each section stores its choice in a
 * field, where null or "不限" means no filter, and marks its name in the side list through
 * updateUISel and removeUISel.
 */
public class RentHouseFragmentN extends BaseFragment {
    private FragmentHouseListNBinding binding;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private EditText highArea, highPrice, lowArea, lowPrice, mMaxFloorEdt, mMinFloorEdt;
    private boolean is_yz;
    private TextView jsselect, jstype, numtype;
    private ListView listView;
    private String location;
    private String mAgentId;
    private List<String> mArchType;
    private Range mArchsqureRange, mFloorRange, mPriceRange;
    private RangListAdapter1 mAreaGridAdapter;
    private NoScrollGridView mAreaGridView, mBqGrid, mCzlxGrid, mDirectionGrid, mFloorGrid, mGlqbGrid, mOnlyGrid,
                             mPriceGridView, mQbbdGrid, mRoomRangeGridView, mScopeGrid, mSkGrid, mSpGrid, mStatusGrid1,
                             mTypeGrid, mUsageGrid, mZxTypeGrid, mZxdmGrid, mkeyGrid, mlevelGrid, myzGrid;
    OptionMultiListAdapter2s mBqListAdapter, mDirectionListAdapter, mScopeListAdapter, mStatusListAdapter1,
                             mTypeListAdapter, mUsageListAdapter, mZxTypeListAdapter, mlevelListAdapter;
    private List<String> mBqType, mCommunityType, mDirection, mLevelType, mRoom, mSaleStatus, mScopeStrings, mZxType;
    CommonOptions mCommonOptions;
    private ObjectSingleListAdapter1s mCzlxAdapter, mKeyAdapter, mSkAdapter, mSpAdapter, mYzAdapter;
    private String mCzlxType, mDateType, mEndAt, mKeyType, mNumType, mOnlyType, mSkType, mStartAt, mYzType;
    private OptionSingleListAdapter2s mDecorateAdapter, mGlqbAdapter, mQbbdAdapter;
    RangListAdapter1 mFloorListAdapter;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    OptionSingleListAdapter2s mOnlyListAdapter;
    private RentRangListAdapter1 mPriceGridAdapter;
    private OptionMultiListAdapter2s mRoomGridAdapter;
    private Integer mSpType;
    private ValuePairSelectorDialog mValuePairDialog;
    private ClearEditText numword;
    private OrgPermission orgPermission;
    private STypeAdapter sTypeAdapter;
    private NestedScrollView scrollView;
    private OrgPermission.SourcePermission sourcePermission;
    private TextView txtBq, txtConfirm, txtCzlx, txtDanjia, txtDate, txtDirection, txtFangxing, txtFangyuan, txtFloor,
                     txtGlqb, txtJzlx, txtKey, txtLevel, txtMianji, txtOnly, txtPrice, txtQbbd, txtReset, txtRole,
                     txtScope, txtSk, txtSp, txtStatus, txtWylx, txtYz, txtZxdm, txtZxlx;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * Default role key. It must match the alias of the 开盘人 entry and the comparisons that decide
     * the 角色人 marker.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    /**
     * null means no 装修代卖 filter.
     */
    private String mDecorateType = null;

    /**
     * Builds the filter popup once, on the first call, and reuses it afterwards. Later calls only
     * show it and scroll to the section chosen by indexLx. Everything read during construction is
     * read only once: is_yz, location, orgPermission, mCommonOptions, and the arguments "from" and
     * "fyb". Changes to them after the first show are not reflected in the popup.
     */
    private void showCommonPopWindow(View distView) {
        if (commonPopWindow == null) {
            commonPopWindow = new PopupWindow(getContext());
            final View view = View.inflate(getContext(), R.layout.house_filter_layout, null);
            commonPopWindow.setContentView(view);

            listView = view.findViewById(R.id.list);
            txtPrice = view.findViewById(R.id.txt_price);
            txtPrice.setText("租价");

            TextView txtUnit = view.findViewById(R.id.txt_unit);
            txtUnit.setText("元/月");

            txtDanjia = view.findViewById(R.id.txt_danjia);
            txtDanjia.setVisibility(View.GONE);
            NoScrollGridView houseUnitGridView = (NoScrollGridView) view.findViewById(R.id.gv_houseunitPrice);
            houseUnitGridView.setVisibility(View.GONE);
            LinearLayout lineunit = (LinearLayout) view.findViewById(R.id.lineunit);
            lineunit.setVisibility(View.GONE);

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
            txtCzlx.setVisibility(View.VISIBLE);

            txtGlqb = view.findViewById(R.id.txt_glqb);
            txtQbbd = view.findViewById(R.id.txt_qbbd);
            txtZxdm = view.findViewById(R.id.txt_zxdm);

            txtReset = view.findViewById(R.id.txt_reset);
            txtConfirm = view.findViewById(R.id.txt_confirm);
            scrollView = view.findViewById(R.id.scrollview);

            // The order of mTypes drives the side list and must match the order of sections in
            // house_filter_layout, because the scroll listener maps scroll positions to these
            // names by comparing consecutive header tops. With is_yz the list has 24 names,
            // without it 23.
            mTypes.clear();
            mTypes.add("租价");
            mTypes.add("房型");
            mTypes.add("面积");
            mTypes.add("朝向");
            mTypes.add("楼层");
            mTypes.add("角色人");
            mTypes.add("房源");
            mTypes.add("范围");
            mTypes.add("状态");
            // The 验真 entry exists only when is_yz is true, matching the visibility set on txtYz
            // and myzGrid further down. is_yz is read only when the popup is first built.
            if (is_yz){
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
            mTypes.add("出租类型");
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
                    // While this flag is true, onScrollChange returns early. The side list keeps
                    // the tapped entry instead of stepping through every section the smooth scroll
                    // passes.
                    isProgrammaticScroll = true;
                    if ("租价".equals(name)){
                        scrollView.smoothScrollTo(0, txtPrice.getTop());
                    }else if ("房型".equals(name)){
                        scrollView.smoothScrollTo(0, txtFangxing.getTop());
                    }else if ("面积".equals(name)){
                        scrollView.smoothScrollTo(0, txtMianji.getTop());
                    }else if ("楼层".equals(name)){
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    }else if ("朝向".equals(name)){
                        scrollView.smoothScrollTo(0, txtDirection.getTop());
                    }else if ("角色人".equals(name)){
                        scrollView.smoothScrollTo(0, txtRole.getTop());
                    }else if ("楼层".equals(name)){
                        scrollView.smoothScrollTo(0, txtFloor.getTop());
                    }else if ("房源".equals(name)){
                        scrollView.smoothScrollTo(0, txtFangyuan.getTop());
                    }else if ("范围".equals(name)){
                        scrollView.smoothScrollTo(0, txtScope.getTop());
                    }else if ("状态".equals(name)){
                        scrollView.smoothScrollTo(0, txtStatus.getTop());
                    }else if ("验真".equals(name)){
                        scrollView.smoothScrollTo(0, txtYz.getTop());
                    }else if ("实勘".equals(name)){
                        scrollView.smoothScrollTo(0, txtSk.getTop());
                    }else if ("委托类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtOnly.getTop());
                    }else if ("钥匙".equals(name)){
                        scrollView.smoothScrollTo(0, txtKey.getTop());
                    }else if ("有无视频".equals(name)){
                        scrollView.smoothScrollTo(0, txtSp.getTop());
                    }else if ("日期".equals(name)){
                        scrollView.smoothScrollTo(0, txtDate.getTop());
                    }else if ("房源等级".equals(name)){
                        scrollView.smoothScrollTo(0, txtLevel.getTop());
                    }else if ("物业类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("建筑类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtJzlx.getTop());
                    }else if ("物业类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtWylx.getTop());
                    }else if ("装修类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtZxlx.getTop());
                    }else if ("标签".equals(name)){
                        scrollView.smoothScrollTo(0, txtBq.getTop());
                    }else if ("出租类型".equals(name)){
                        scrollView.smoothScrollTo(0, txtCzlx.getTop());
                    }else if ("关联情报".equals(name)){
                        scrollView.smoothScrollTo(0, txtGlqb.getTop());
                    }else if ("情报变动".equals(name)){
                        scrollView.smoothScrollTo(0, txtQbbd.getTop());
                    }else if ("装修代卖".equals(name)){
                        scrollView.smoothScrollTo(0, txtZxdm.getTop());
                    }
                    // Clears the flag 600 ms after the jump starts. If the smooth scroll is still
                    // running at that point, its remaining events will move the side-list
                    // highlight again.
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
                    LogUtil.i("FilterLog","scry="+scrollY+" oldscrolly="+oldScrollY);
                    if (isProgrammaticScroll){
                        return;
                    }
                    // Each branch matches scrollY in the half-open span (top of previous header,
                    // top of this header]. Checks run top to bottom, so the branch order and the
                    // order of names in mTypes must follow the order of the headers in the layout.
                    if (scrollY <= txtPrice.getTop()){
                        commListAdapter.updateUIS("租价");
                    }else if (scrollY > txtPrice.getTop() && scrollY <= txtFangxing.getTop()){
                        commListAdapter.updateUIS("房型");
                    }else if (scrollY > txtFangxing.getTop() && scrollY <= txtMianji.getTop()){
                        commListAdapter.updateUIS("面积");
                    }else if (scrollY > txtMianji.getTop() && scrollY <= txtDirection.getTop()){
                        commListAdapter.updateUIS("朝向");
                    }else if (scrollY > txtDirection.getTop() && scrollY <= txtFloor.getTop()){
                        commListAdapter.updateUIS("楼层");
                    }else if (scrollY > txtFloor.getTop() && scrollY <= txtRole.getTop()){
                        commListAdapter.updateUIS("角色人");
                    }else if (scrollY > txtRole.getTop() && scrollY <= txtFangyuan.getTop()){
                        commListAdapter.updateUIS("房源");
                        // Keeps the side list roughly in step with the page. Moving down into 房源
                        // scrolls the list toward its tail at getCount() - 7, for example position
                        // 17 when all 24 names are present or 16 when 验真 is hidden. Moving up
                        // returns it to the top.
                        if (scrollY > oldScrollY){
                            listView.smoothScrollToPosition(listView.getCount() - 7);
                        }else {
                            listView.smoothScrollToPosition(0);
                        }

                    }else if (scrollY > txtFangyuan.getTop() && scrollY <= txtScope.getTop()){
                        commListAdapter.updateUIS("范围");
                    }else if (scrollY > txtScope.getTop() && scrollY <= txtStatus.getTop()){
                        commListAdapter.updateUIS("状态");
                    }else if (mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtYz.getTop()){
                        commListAdapter.updateUIS("验真");
                    }else if ((mTypes.contains("验真") && scrollY > txtYz.getTop() && scrollY <= txtSk.getTop()) ||
                            (!mTypes.contains("验真") && scrollY > txtStatus.getTop() && scrollY <= txtSk.getTop())){
                        commListAdapter.updateUIS("实勘");
                    }else if (scrollY > txtSk.getTop() && scrollY <= txtOnly.getTop()){
                        commListAdapter.updateUIS("委托类型");
                    }else if (scrollY > txtOnly.getTop() && scrollY <= txtKey.getTop()){
                        commListAdapter.updateUIS("钥匙");
                    }else if (scrollY > txtKey.getTop() && scrollY <= txtSp.getTop()){
                        commListAdapter.updateUIS("有无视频");
                    }else if (scrollY > txtSp.getTop() && scrollY <= txtDate.getTop()){
                        commListAdapter.updateUIS("日期");
                    }else if (scrollY > txtDate.getTop() && scrollY <= txtLevel.getTop()){
                        commListAdapter.updateUIS("房源等级");
                        // Moving down into 房源等级 scrolls the side list to its last entry. Moving up
                        // brings position 8 into view.
                        if (scrollY > oldScrollY){
                            listView.smoothScrollToPosition(listView.getCount() - 1);
                        }else {
                            listView.smoothScrollToPosition(8);
                        }
                    }else if (scrollY > txtLevel.getTop() && scrollY <= txtWylx.getTop()){
                        commListAdapter.updateUIS("物业类型");
                    }else if (scrollY > txtWylx.getTop() && scrollY <= txtJzlx.getTop()){
                        commListAdapter.updateUIS("建筑类型");
                    }else if (scrollY > txtJzlx.getTop() && scrollY <= txtZxlx.getTop()){
                        commListAdapter.updateUIS("装修类型");
                    }else if (scrollY > txtZxlx.getTop() && scrollY <= txtBq.getTop()){
                        commListAdapter.updateUIS("标签");
                    }else if (scrollY > txtBq.getTop() && scrollY <= txtCzlx.getTop()){
                        commListAdapter.updateUIS("出租类型");
                    }else if (scrollY > txtCzlx.getTop() && scrollY <= txtGlqb.getTop()){
                        commListAdapter.updateUIS("关联情报");
                    }else if (scrollY > txtGlqb.getTop() && scrollY <= txtQbbd.getTop()){
                        commListAdapter.updateUIS("情报变动");
                    }else if (scrollY > txtQbbd.getTop() && scrollY <= txtZxdm.getTop()){
                        commListAdapter.updateUIS("装修代卖");
                    }
                }
            });
            // 租价
            mPriceGridView = view.findViewById(R.id.gv_housePrice);
            // Price options are read in thousands, and the grid starts on its first option.
            mPriceGridAdapter = new RentRangListAdapter1(getContext(), mCommonOptions.options.rent_price_upgrade,"k",11);
            mPriceGridView.setAdapter(mPriceGridAdapter);
            mPriceGridAdapter.updateUI1(0);

            mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mPriceGridAdapter.updateUI1(position);
                    Range range = mPriceGridAdapter.getSelectedRange();
                    if (range != null){
                        // Price options are expressed in thousands (unit "k"), and a "t" of 0
                        // means no upper bound. For example, f "3", t "0" gives "3000" to
                        // "999999999", and f "2", t "5" gives "2000.0" to "5000.0". When t is 0, f
                        // goes through Integer.parseInt, so it must be a whole-number string or a
                        // NumberFormatException is thrown.
                        if (Double.parseDouble(range.t) == 0.0){
                            mPriceRange = new Range(""+Integer.parseInt(range.f)*1000, "999999999");
                        }else {
                            mPriceRange = new Range(""+(Double.parseDouble(range.f)*1000), ""+(Double.parseDouble(range.t)*1000));
                        }
                    }else {
                        mPriceRange = null;
                    }
                    // Clearing both boxes runs their TextWatchers, and the second one finds both
                    // boxes empty and calls removeUISel("租价"). The marker is therefore set only
                    // after the clearing below; moving those calls above these two lines would let
                    // the watchers wipe it.
                    lowPrice.setText("");
                    highPrice.setText("");
                    if (mPriceRange != null){
                        // A 0–0 option still leaves mPriceRange at "0".."999999999", but it counts
                        // as no choice for the side-list marker.
                        if ("0".equals(range.f) && "0".equals(range.t)){
                            commListAdapter.removeUISel("租价");
                        }else {
                            commListAdapter.updateUISel("租价");
                        }
                    }else {
                        commListAdapter.removeUISel("租价");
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
                    // Typed bounds and grid choices are mutually exclusive. Any text resets the
                    // price grid and nulls mPriceRange, so the typed values are what get used.
                    if (s.length() > 0){
                        if (mPriceGridAdapter != null){
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("租价");
                    }else {
                        // The marker is cleared only when both price boxes are empty. Emptying
                        // just one box keeps it.
                        if (TextUtils.isEmpty(highPrice.getText().toString())){
                            commListAdapter.removeUISel("租价");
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
                    if (s.length() > 0){
                        if (mPriceGridAdapter != null){
                            mPriceGridAdapter.reSet();
                        }
                        mPriceRange = null;
                        commListAdapter.updateUISel("租价");
                    }else {
                        if (TextUtils.isEmpty(lowPrice.getText().toString())){
                            commListAdapter.removeUISel("租价");
                        }
                    }
                }
            });

            // 户型
            mRoomRangeGridView = view.findViewById(R.id.gv_roomRange);
            mRoomGridAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.room_range,11);
            mRoomRangeGridView.setAdapter(mRoomGridAdapter);
            mRoomGridAdapter.updateUI(0);
            // When opened with from == 20, the room grid is preselected from the first value
            // already in mSearchParam.room. The loop does not break, so every option whose label
            // contains that value gets selected.
            if (getArguments() != null && getArguments().getInt("from",0) == 20){
                if (mSearchParam.room != null && mSearchParam.room.size() > 0){
                    if (mCommonOptions.options.room_range != null){
                        for (int i = 0; i < mCommonOptions.options.room_range.size(); i++) {
                            if (mCommonOptions.options.room_range.get(i).contains(mSearchParam.room.get(0))) {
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
                    List<String> room = mRoomGridAdapter.getSelectedOptions();
                    if (room != null && room.size() > 0){
                        // If "不限" appears anywhere in the selection, the room filter is dropped
                        // entirely, even if other rooms are also picked.
                        if (room.contains("不限")){
                            mRoom = null;
                        }else {
                            mRoom = new ArrayList<>();
                            for (String name : room){
                                // Only the first character of each selected room label is kept. A
                                // hypothetical label "3室" would become "3", so the labels in
                                // room_range must start with a single-character count.
                                mRoom.add(name.substring(0,1));
                            }
                        }
                    }else {
                        mRoom = null;
                    }
                    if (mRoom != null){
                        commListAdapter.updateUISel("房型");
                    }else {
                        commListAdapter.removeUISel("房型");
                    }
                }
            });

            // 面积
            mAreaGridView = view.findViewById(R.id.gv_houseArea);
            mAreaGridAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.arch_square_range,"㎡",11);
            mAreaGridView.setAdapter(mAreaGridAdapter);
            mAreaGridAdapter.updateUI1(0);

            mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mAreaGridAdapter.updateUI1(position);
                    Range range = mAreaGridAdapter.getSelectedRange();
                    if (range != null){
                        // Area options use whole-number strings, and a "t" of 0 means open-ended.
                        // Both ends 0 means no filter, and an open top is replaced by "999999999".
                        // For example, f "120", t "0" becomes 120 to 999999999.
                        if (Integer.parseInt(range.t) == 0){
                            if (Integer.parseInt(range.f) == 0){
                                mArchsqureRange = null;
                            }else {
                                mArchsqureRange = new Range(range.f, "999999999");
                            }
                        }else {
                            mArchsqureRange = range;
                        }
                    }else {
                        mArchsqureRange = null;
                    }
                    // Clearing the area boxes runs their watchers, which remove the 面积 marker once
                    // both are empty. The marker decision below must come after this clearing or
                    // it would be undone.
                    lowArea.setText("");
                    highArea.setText("");
                    if (mArchsqureRange != null){
                        commListAdapter.updateUISel("面积");
                    }else {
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
                    if (s.length() > 0){
                        if (mAreaGridAdapter != null){
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;

                        commListAdapter.updateUISel("面积");
                    }else {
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
                    if (s.length() > 0){
                        if (mAreaGridAdapter != null){
                            mAreaGridAdapter.reSet();
                        }
                        mArchsqureRange = null;
                        commListAdapter.updateUISel("面积");
                    }else {
                        if (TextUtils.isEmpty(lowArea.getText().toString())){
                            commListAdapter.removeUISel("面积");
                        }
                    }
                }
            });

            // 朝向
            mDirectionGrid = view.findViewById(R.id.gv_direction);
            mDirectionListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.direction,11);
            mDirectionGrid.setAdapter(mDirectionListAdapter);
            mDirectionListAdapter.updateUI(0);
            mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDirectionListAdapter.updateUI(position);
                    List<String> direction = mDirectionListAdapter.getSelectedOptions();
                    if (direction != null && direction.size() > 0){
                        if (direction.contains("不限")){
                            mDirection = null;
                        }else {
                            mDirection = direction;
                        }
                    }else {
                        mDirection = null;
                    }
                    if (mDirection != null){
                        commListAdapter.updateUISel("朝向");
                    }else {
                        commListAdapter.removeUISel("朝向");
                    }

                }
            });

            // 楼层
            mFloorGrid = view.findViewById(R.id.gv_floor);
            mFloorListAdapter = new RangListAdapter1(getContext(), mCommonOptions.options.floorRange,"层",11);
            mFloorGrid.setAdapter(mFloorListAdapter);
            mFloorListAdapter.updateUI1(0);
            mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mFloorListAdapter.updateUI1(position);
                    Range floor = mFloorListAdapter.getSelectedRange();
                    if (floor != null){
                        // Same encoding as area. A "t" of 0 means no upper floor and 0–0 means no
                        // filter. Both values go through Integer.parseInt.
                        if (Integer.parseInt(floor.t) == 0){
                            if (Integer.parseInt(floor.f) == 0){
                                mFloorRange = null;
                            }else {
                                mFloorRange = new Range(floor.f, "999999999");
                            }
                        }else {
                            mFloorRange = floor;
                        }
                    }else {
                        mFloorRange = null;
                    }
                    // Clearing the floor boxes runs their watchers, which drop the 楼层 marker when
                    // both are empty. So the marker is decided afterwards, below.
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    if (mFloorRange != null){
                        commListAdapter.updateUISel("楼层");
                    }else {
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
                    if (!TextUtils.isEmpty(s.toString())){
                        if (mFloorListAdapter != null){
                            // Typing a floor bound deselects the floor grid by passing -1, rather
                            // than calling reSet as the price and area boxes do. The typed bounds
                            // then replace mFloorRange.
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    }else {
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
                    if (!TextUtils.isEmpty(s.toString())){
                        if (mFloorListAdapter != null){
                            mFloorListAdapter.updateUI(-1);
                        }
                        mFloorRange = null;
                        commListAdapter.updateUISel("楼层");
                    }else {
                        if (TextUtils.isEmpty(mMinFloorEdt.getText().toString())){
                            commListAdapter.removeUISel("楼层");
                        }
                    }
                }
            });
            // Makes the popup focusable on touch so the soft keyboard can open for the input fields
            View.OnTouchListener upListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    LogUtil.i("FilterLog","action="+event.getAction());
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        // The popup starts non-focusable, so EditTexts inside it cannot receive
                        // input until this point. Focus is enabled on the first ACTION_UP, and
                        // update() applies the change to the live window.
                        commonPopWindow.setFocusable(true);
                        commonPopWindow.update();
                        // The 100 ms delay lets the focus change on the window apply before the
                        // field asks for focus and the keyboard is requested.
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        },100);
                    }
                    // Returning false leaves the event to the EditText, so cursor placement and
                    // normal touch handling still happen.
                    return false;
                }
            };

            lowPrice.setOnTouchListener(upListener);
            highPrice.setOnTouchListener(upListener);
            lowArea.setOnTouchListener(upListener);
            highArea.setOnTouchListener(upListener);
            mMinFloorEdt.setOnTouchListener(upListener);
            mMaxFloorEdt.setOnTouchListener(upListener);
            jstype = view.findViewById(R.id.jstype);
            // The alias is the role key kept in mOpenWay. The "tianjin" location changes only the
            // label of the second entry; its alias is "verify_agent_id" either way.
            BaseObject s1 = new BaseObject(1, "开盘人","open_agent_id");
            BaseObject s2 ;
            if ("tianjin".equals(location)){
                s2 = new BaseObject(2, "录入人","verify_agent_id");
            }else {
                s2 = new BaseObject(2, "核盘人","verify_agent_id");
            }
            BaseObject s3 = new BaseObject(3, "维护人","protector_agent_id");
            typeObjects.clear();
            typeObjects.add(s1);
            typeObjects.add(s2);
            typeObjects.add(s3);

            jstype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(typeObjects,jstype);
                }
            });
            jsselect = view.findViewById(R.id.jsselect);
            //默认权限组织
            if (orgPermission!=null){
                jsselect.setText(orgPermission.current_org_name);
            }
            jsselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                    intent.putExtra("way",mOpenWay);
                    // The org ids passed to HouseDepActivity1 are chosen in this order. First, a
                    // user's earlier choice in mOrgIds. Otherwise, if view_org.if_agent is set,
                    // only the current org_id. Otherwise defaultOrgIds. If there is no permission
                    // info at all, no "orgid" extra is sent. The result comes back under request
                    // code 66.
                    if (mOrgIds != null && mOrgIds.size() > 0){
                        intent.putStringArrayListExtra("orgid", (ArrayList<String>)mOrgIds);
                    }else {
                        //组织视角
                        if (sourcePermission!=null && sourcePermission.list!=null && sourcePermission.list.view_org!=null){
                            if (sourcePermission.list.view_org.if_agent){
                                List<String> orgList=new ArrayList<>() ;
                                orgList.add(orgPermission.org_id);
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>)orgList);
                            }else {
                                intent.putStringArrayListExtra("orgid", (ArrayList<String>)defaultOrgIds);
                            }
                        }
                    }
                    startActivityForResult(intent,66);
                }
            });

            // 角色人 counts as set whenever any org or agent id is present, or the role type is
            // anything other than 开盘人. A non-empty defaultOrgIds therefore keeps this marker on
            // from the start and after a reset.
            if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)){
                commListAdapter.updateUISel("角色人");
            }else {
                commListAdapter.removeUISel("角色人");
            }

            numtype = view.findViewById(R.id.numtype);
            numtype.setText("房源编号");
            numObjects.clear();
            // All three search types share id 1 and an empty alias, so only their names tell them
            // apart.
            BaseObject s4 = new BaseObject(1, "房源编号","");
            BaseObject s5 = new BaseObject(1, "业主姓名","");
            BaseObject s6 = new BaseObject(1, "业主手机号","");
            numObjects.add(s4);
            numObjects.add(s5);
            numObjects.add(s6);
            numtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    mValuePairDialog.setTitle("类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(numObjects,numtype);
                }
            });
            numword = view.findViewById(R.id.numword);
            numword.setHint("请输入房源编号");
            // The paste popup is offered only when the clipboard holds at least one item.
            // Returning true consumes the long press either way.
            numword.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0){
                        showPasteOptionPopup(numword);
                    }
                    return true;
                }
            });
            numword.setOnTouchListener(upListener);
            numword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())){
                        commListAdapter.updateUISel("房源");
                    }else {
                        // Emptying the search box clears the 房源 marker only while the type is
                        // 房源编号. For the other two types, the marker stays on.
                        if (TextUtils.equals(mNumType,"房源编号")){
                            commListAdapter.removeUISel("房源");
                        }
                    }
                }
            });

            // 状态
            mStatusGrid1 = view.findViewById(R.id.gv_status);
            mStatusListAdapter1 = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.saleStatus,11);
            mStatusGrid1.setAdapter(mStatusListAdapter1);
            // The default status is whichever option is labelled "流通". If saleStatus lacks that
            // label, indexOf returns -1 and that is what updateUI receives.
            int index = mCommonOptions.options.saleStatus.indexOf("流通");
            mStatusListAdapter1.updateUI(index);
            mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);

                    String staus = (String) mStatusListAdapter1.getItem(position);
                    "未开盘".equals(staus);
                    mStatusListAdapter1.updateUI(position);
                    mSaleStatus = mStatusListAdapter1.getSelectedOptions();
                    if(mSaleStatus.size()>0){
                        // "未开盘" is replaced by "暂缓" in a copy of the selection, so the adapter's
                        // own selected list is not edited. For example, [流通, 未开盘] becomes [流通,
                        // 暂缓].
                        if(mSaleStatus.contains("未开盘")){
                            List<String> sList = new ArrayList<>();
                            sList.addAll(mSaleStatus);
                            sList.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                            mSaleStatus = sList;
                        }
                        // "不限" anywhere in the selection turns mSaleStatus to null, which means no
                        // status filter.
                        if (mSaleStatus.contains("不限")){
                            mSaleStatus = null;
                        }
                    }
                    if (mSaleStatus != null && mSaleStatus.size() != 0){
                        commListAdapter.updateUISel("状态");
                    }else {
                        commListAdapter.removeUISel("状态");
                    }
                }
            });
            if (mSaleStatus != null && mSaleStatus.size() != 0){
                commListAdapter.updateUISel("状态");
            }else {
                commListAdapter.removeUISel("状态");
            }
            // 范围
            mScopeGrid = view.findViewById(R.id.gv_scope);
            List<String> titles1 = new ArrayList<>();
            titles1 .add("不限");
            titles1.add("公共盘");
            titles1.add("收藏房源");
            titles1.add("我的房源");
            mScopeListAdapter = new OptionMultiListAdapter2s(getContext(), titles1,11);
            mScopeGrid.setAdapter(mScopeListAdapter);
            mScopeListAdapter.updateUI(0);

            // When opened with from 4, 16, 20 or 26 and "fyb" is true, the scope starts on index
            // 2, which is "收藏房源", instead of "不限".
            if (((getArguments() != null && getArguments().getInt("from",0) == 4) || (getArguments() != null && getArguments().getInt("from",0) == 16)||(getArguments() != null && getArguments().getInt("from",0) == 20) || (getArguments() != null && getArguments().getInt("from",0) == 26)) && getArguments().getBoolean("fyb")){
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(2);
            }

            mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    String title = (String) mScopeListAdapter.getItem(position);

                    // 我的房源 and 公共盘 are kept exclusive. Newly picking 我的房源 while 公共盘 is in the
                    // current selection removes 公共盘 from mScopeStrings and redraws the grid.
                    if (title.equals("我的房源")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")){
                                mScopeStrings.remove("公共盘");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // The mirror case: newly picking 公共盘 removes 我的房源.
                    if (title.equals("公共盘")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")){
                                mScopeStrings.remove("我的房源");
                                mScopeListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Picking "不限" clears every other scope choice. Picking anything else while
                    // "不限" is selected clears "不限" first. These rules depend on mScopeStrings
                    // still holding the selection from before this click, which is why it is
                    // refreshed only after updateUI.
                    if (title.equals("不限")){
                        if (mScopeStrings != null && mScopeStrings.size() > 0){
                            if (!mScopeStrings.contains("不限")){
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }else {
                        if (mScopeStrings != null && mScopeStrings.contains("不限")){
                            mScopeListAdapter.clearSelect();
                        }
                    }

                    mScopeListAdapter.updateUI(position);
                    mScopeStrings = mScopeListAdapter.getSelectedOptions();
                    // A null selection, or one containing "不限", leaves the 范围 marker off.
                    if (mScopeStrings != null && !mScopeStrings.contains("不限")){
                        commListAdapter.updateUISel("范围");
                    }else {
                        commListAdapter.removeUISel("范围");
                    }
                }
            });
            // Seeds mScopeStrings with "不限", then replaces it with whatever the adapter reports as
            // selected. This includes the index-2 preset applied above, so the click rules start
            // from the real state.
            if (mScopeStrings == null){
                mScopeStrings = new ArrayList<>();
            }
            mScopeStrings.clear();
            mScopeStrings.add("不限");
            List<String> list = mScopeListAdapter.getSelectedOptions();
            if (list != null && list.size() > 0){
                mScopeStrings.clear();
                mScopeStrings.addAll(list);
            }
            //实勘
            mSkGrid=view.findViewById(R.id.gv_sk);
            BaseObject bobject5 = new BaseObject(1,"不限",null);
            BaseObject bobject6 = new BaseObject(2,"已实勘", "已实勘");
            BaseObject bobject7 = new BaseObject(3,"未实勘", "未实勘");
            List<BaseObject> rList4 = new ArrayList<>();
            rList4.add(bobject5);
            rList4.add(bobject6);
            rList4.add(bobject7);
            mSkAdapter = new ObjectSingleListAdapter1s(getContext(), rList4,11);
            mSkGrid.setAdapter(mSkAdapter);
            mSkAdapter.updateUI(0);
            mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSkAdapter.updateStatusUI(position);
                    // 不限 carries a null alias, so TextUtils.isEmpty treats it as no filter. The
                    // same holds for 钥匙, 验真 and 出租类型.
                    mSkType= mSkAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mSkType)){
                        commListAdapter.removeUISel("实勘");
                    }else {
                        commListAdapter.updateUISel("实勘");
                    }

                }
            });

            //委托
            mOnlyGrid=view.findViewById(R.id.gv_only);
            mOnlyListAdapter = new OptionSingleListAdapter2s(getContext(), mCommonOptions.options.onlyTypes,11);
            mOnlyGrid.setAdapter(mOnlyListAdapter);
            mOnlyListAdapter.updateUI(0);
            mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mOnlyListAdapter.updateUI(position);
                    mOnlyType= mOnlyListAdapter.getSelectedOption();
                    // mOnlyType holds the option text itself, and "不限" means unset. That is why
                    // reset assigns "不限" rather than null.
                    if ("不限".equals(mOnlyType)){
                        commListAdapter.removeUISel("委托类型");
                    }else {
                        commListAdapter.updateUISel("委托类型");
                    }

                }
            });
            //钥匙
            mkeyGrid=view.findViewById(R.id.gv_key);
            BaseObject bobject = new BaseObject(1,"不限",null);
            BaseObject bobject1 = new BaseObject(2,"有钥匙", "有");
            BaseObject bobject2 = new BaseObject(3,"无钥匙", "无");
            List<BaseObject> rList1 = new ArrayList<>();
            rList1.add(bobject);
            rList1.add(bobject1);
            rList1.add(bobject2);
            mKeyAdapter = new ObjectSingleListAdapter1s(getContext(), rList1,11);
            mkeyGrid.setAdapter(mKeyAdapter);
            mKeyAdapter.updateUI(0);
            // Only a preset of "有" is shown when the popup is built. Position 1 is 有钥匙.
            if(!TextUtils.isEmpty(mKeyType)){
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
                    mKeyType= mKeyAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mKeyType)){
                        commListAdapter.removeUISel("钥匙");
                    }else {
                        commListAdapter.updateUISel("钥匙");
                    }

                }
            });

            //有无视频
            mSpGrid=view.findViewById(R.id.gv_sp);
            BaseObject bobject3 = new BaseObject(1,"不限",null);
            BaseObject bobject4 = new BaseObject(2,"有视频", "1");
            BaseObject bobject5s = new BaseObject(3,"无视频", "2");
            List<BaseObject> rList2 = new ArrayList<>();
            rList2.add(bobject3);
            rList2.add(bobject4);
            rList2.add(bobject5s);
            mSpAdapter = new ObjectSingleListAdapter1s(getContext(), rList2,11);
            mSpGrid.setAdapter(mSpAdapter);
            mSpAdapter.updateUI(0);
            // A preset of 1 selects position 1, which is 有视频.
            if(mSpType!=null){
                if(mSpType==1){
                    mSpAdapter.updateStatusUI(1);
                    commListAdapter.updateUISel("有无视频");
                }
            }

            mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mSpAdapter.updateStatusUI(position);
                    // The alias "1" or "2" is turned into mSpType. 不限 has a null alias and gives
                    // null, which means no video filter.
                    if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)){
                        try{
                            mSpType= Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                        }catch (Exception e){

                        }

                    }else {
                        mSpType=null;
                    }

                    if (mSpType==null){
                        commListAdapter.removeUISel("有无视频");
                    }else {
                        commListAdapter.updateUISel("有无视频");
                    }

                }
            });
            //验真
            myzGrid = view.findViewById(R.id.gv_yz);
            BaseObject bobject8 = new BaseObject(1,"不限",null);
            BaseObject bobject9 = new BaseObject(2,"已验真", "已验真");
            BaseObject bobject10 = new BaseObject(3,"未验真", "未验真");
            List<BaseObject> rList5 = new ArrayList<>();
            rList5.add(bobject8);
            rList5.add(bobject9);
            rList5.add(bobject10);
            mYzAdapter = new ObjectSingleListAdapter1s(getContext(), rList5,11);
            myzGrid.setAdapter(mYzAdapter);
            mYzAdapter.updateUI(0);
            myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mYzAdapter.updateUI(position);
                    mYzType= mYzAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mYzType)){
                        commListAdapter.removeUISel("验真");
                    }else {
                        commListAdapter.updateUISel("验真");
                    }

                }
            });
            if (is_yz){
                txtYz.setVisibility(View.VISIBLE);
                myzGrid.setVisibility(View.VISIBLE);
            }else {
                txtYz.setVisibility(View.GONE);
                myzGrid.setVisibility(View.GONE);
            }

            //日期
            TextView txtDateType = view.findViewById(R.id.txt_date_type);
            TextView txtDateStart = view.findViewById(R.id.txt_date_start);
            TextView txtDateEnd = view.findViewById(R.id.txt_date_end);

            txtDateType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    if (mCommonOptions != null) {
                        mValuePairDialog.setTitle("日期类型");
                        mValuePairDialog.setChoiceMode(2);
                        mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, view);
                    }
                }
            });

            txtDateStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    // A start or end date can be picked only after a date type has been chosen.
                    // Otherwise the user just gets a toast.
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(view, Type.YEAR_MONTH_DAY);
                }
            });

            txtDateEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(distView);
                    if (mDateType == null) {
                        AlertToast("请选择日期类型");
                        return;
                    }
                    showTimePicker(view, Type.YEAR_MONTH_DAY);
                }
            });

            // 房源等级
            mlevelGrid = view.findViewById(R.id.gvlevel);
            mlevelListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.level,11);
            mlevelGrid.setAdapter(mlevelListAdapter);
            mlevelListAdapter.updateUI(0);
            mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mlevelListAdapter.updateUI(position);
                    List<String> level = mlevelListAdapter.getSelectedOptions();
                    if (level != null && level.size() > 0){
                        if (level.contains("不限")){
                            mLevelType = null;
                        }else {
                            mLevelType = level;
                        }
                    }else {
                        mLevelType = null;
                    }

                    if (mLevelType != null && mLevelType.size() != 0){
                        commListAdapter.updateUISel("房源等级");
                    }else {
                        commListAdapter.removeUISel("房源等级");
                    }

                }
            });

            // 物业类型
            mUsageGrid = view.findViewById(R.id.gv_usage);
            mUsageListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.communityType,11);
            mUsageGrid.setAdapter(mUsageListAdapter);
            mUsageListAdapter.updateUI(0);
            mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mUsageListAdapter.updateUI(position);
                    List<String> usage = mUsageListAdapter.getSelectedOptions();
                    if (usage != null && usage.size() > 0){
                        if (usage.contains("不限")){
                            mCommunityType = null;
                        }else {
                            mCommunityType = usage;
                        }
                    }else {
                        mCommunityType = null;
                    }

                    if (mCommunityType != null && mCommunityType.size() != 0){
                        commListAdapter.updateUISel("物业类型");
                    }else {
                        commListAdapter.removeUISel("物业类型");
                    }

                }
            });

            // 建筑类型
            mTypeGrid = view.findViewById(R.id.gv_type);
            mTypeListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.archType,11);
            mTypeGrid.setAdapter(mTypeListAdapter);
            mTypeListAdapter.updateUI(0);
            mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mTypeListAdapter.updateUI(position);
                    List<String> type = mTypeListAdapter.getSelectedOptions();
                    if (type != null && type.size() > 0){
                        if (type.contains("不限")){
                            mArchType = null;
                        }else {
                            mArchType = type;
                        }
                    }else {
                        mArchType = null;
                    }

                    if (mArchType != null && mArchType.size() != 0){
                        commListAdapter.updateUISel("建筑类型");
                    }else {
                        commListAdapter.removeUISel("建筑类型");
                    }

                }
            });

            // 装修类型
            mZxTypeGrid = view.findViewById(R.id.zx_type);
            mZxTypeListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.decorationLevel,11);
            mZxTypeGrid.setAdapter(mZxTypeListAdapter);
            mZxTypeListAdapter.updateUI(0);
            mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mZxTypeListAdapter.updateUI(position);
                    List<String> zxtype = mZxTypeListAdapter.getSelectedOptions();
                    if (zxtype != null && zxtype.size() > 0){
                        if (zxtype.contains("不限")){
                            mZxType = null;
                        }else {
                            mZxType = zxtype;
                        }
                    }else {
                        mZxType = null;
                    }

                    if (mZxType != null && mZxType.size() != 0){
                        commListAdapter.updateUISel("装修类型");
                    }else {
                        commListAdapter.removeUISel("装修类型");
                    }

                }
            });

            // 标签
            mBqGrid = view.findViewById(R.id.bqgrid);
            // These two tags are removed in place from mCommonOptions.options.all_tags, not from a
            // copy. Anything else reading that list afterwards also sees them gone, and repeated
            // builds find nothing left to remove.
            if (mCommonOptions.options.all_tags!=null){
                if (mCommonOptions.options.all_tags.contains("视频房源")){
                    mCommonOptions.options.all_tags.remove("视频房源");
                }
                if (mCommonOptions.options.all_tags.contains("VR房源")){
                    mCommonOptions.options.all_tags.remove("VR房源");
                }
            }

            mBqListAdapter = new OptionMultiListAdapter2s(getContext(),mCommonOptions.options.all_tags,11);
            mBqGrid.setAdapter(mBqListAdapter);
            mBqListAdapter.updateUI(0);
            mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mBqListAdapter.updateUI(position);
                    List<String> tag = mBqListAdapter.getSelectedOptions();
                    if (tag != null && tag.size() > 0){
                        if (tag.contains("不限")){
                            mBqType = null;
                        }else {
                            mBqType = tag;
                        }
                    }else {
                        mBqType = null;
                    }

                    if (mBqType != null && mBqType.size() != 0){
                        commListAdapter.updateUISel("标签");
                    }else {
                        commListAdapter.removeUISel("标签");
                    }

                }
            });
            //出租类型
            mCzlxGrid = view.findViewById(R.id.czlxgrid);
            mCzlxGrid.setVisibility(View.VISIBLE);
            BaseObject bobjectf = new BaseObject(1,"不限",null);
            BaseObject bobjectf1 = new BaseObject(2,"整租", "整租");
            BaseObject bobjectf2 = new BaseObject(3,"合租", "合租");

            List<BaseObject> rList10 = new ArrayList<>();
            rList10.add(bobjectf);
            rList10.add(bobjectf1);
            rList10.add(bobjectf2);
            mCzlxAdapter = new ObjectSingleListAdapter1s(getContext(), rList10,11);
            mCzlxGrid.setAdapter(mCzlxAdapter);
            mCzlxAdapter.updateUI(0);

            mCzlxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCzlxAdapter.updateStatusUI(position);
                    mCzlxType= mCzlxAdapter.getSelectedObject().alias;
                    if (TextUtils.isEmpty(mCzlxType)){
                        commListAdapter.removeUISel("出租类型");
                    }else {
                        commListAdapter.updateUISel("出租类型");
                    }
                }
            });
            //关联情报
            mGlqbGrid=view.findViewById(R.id.glqbgrid);
            List<String> typeList = new ArrayList<>();
            typeList .add("不限");
            typeList.add("已关联");
            typeList.add("未关联");
            mGlqbAdapter = new OptionSingleListAdapter2s(getContext(), typeList,11);
            mGlqbGrid.setAdapter(mGlqbAdapter);
            mGlqbAdapter.updateUI(0);

            mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mGlqbAdapter.updateUI(position);
                    mSplideType= mGlqbAdapter.getSelectedOption();
                    // Like 委托类型, the selected text is stored, and "不限" means no filter.
                    if ("不限".equals(mSplideType)){
                        commListAdapter.removeUISel("关联情报");
                    }else {
                        commListAdapter.updateUISel("关联情报");
                    }
                }
            });

            //情报变动
            mQbbdGrid=view.findViewById(R.id.qbbdgrid);
            List<String> typeList1 = new ArrayList<>();
            typeList1 .add("不限");
            typeList1.add("价格变动");
            typeList1.add("房源下架");
            typeList1.add("必看好房");
            typeList1.add("其他变动");
            typeList1.add("未变动");
            mQbbdAdapter = new OptionSingleListAdapter2s(getContext(), typeList1,11);
            mQbbdGrid.setAdapter(mQbbdAdapter);
            mQbbdAdapter.updateUI(0);

            mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mQbbdAdapter.updateUI(position);
                    mSplideChangeType= mQbbdAdapter.getSelectedOption();
                    if ("不限".equals(mSplideChangeType)){
                        commListAdapter.removeUISel("情报变动");
                    }else {
                        commListAdapter.updateUISel("情报变动");
                    }

                }
            });

            //装修代卖
            mZxdmGrid=view.findViewById(R.id.zxdmgrid);
            List<String> typeList2 = new ArrayList<>();
            typeList2.add("不限");
            typeList2.add("是");
            typeList2.add("否");
            mDecorateAdapter = new OptionSingleListAdapter2s(getContext(), typeList2,11);
            mZxdmGrid.setAdapter(mDecorateAdapter);
            mDecorateAdapter.updateUI1(0);

            mZxdmGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideInputSoft(view);
                    mDecorateAdapter.updateUI1(position);
                    // "不限" is mapped to null. Any other choice is stored as its text.
                    if("不限".equals(mDecorateAdapter.getSelectedOption())){
                        mDecorateType=null;
                    }else {
                        mDecorateType= mDecorateAdapter.getSelectedOption();
                    }
                    if (mDecorateType==null){
                        commListAdapter.removeUISel("装修代卖");
                    }else {
                        commListAdapter.updateUISel("装修代卖");
                    }

                }
            });

            // Tapping the blank area is the way to close the popup, since outside touches are off.
            view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInputSoft(view);
                    commonPopWindow.dismiss();
                }
            });

            commonPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismissal, checkCommonInput decides how jiage and fangxing are coloured:
                    // dhzjcolor when it returns true, black otherwise. The icon is the same in
                    // both cases.
                    if (checkCommonInput()){
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }else {
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.black));
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.black));
                    }
                    LogUtil.i("FilterLog","ddddset");
                }
            });

            // Reset returns every section to its first option or empty state. It sets each
            // matching field back to null, or to "不限" where that text is the unset value, and
            // clears every side-list marker. Org and agent go back to the defaults rather than to
            // empty.
            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    if (mPriceGridAdapter != null){
                        mPriceGridAdapter.updateUI1(0);
                    }
                    lowPrice.setText("");
                    highPrice.setText("");
                    commListAdapter.removeUISel("租价");
                    mPriceRange = null;//租价

                    if (mRoomGridAdapter != null){
                        mRoomGridAdapter.updateUI(0);
                    }
                    mRoom = null;
                    commListAdapter.removeUISel("房型");

                    if (mDirectionListAdapter != null){
                        mDirectionListAdapter.updateUI(0);
                    }
                    mDirection = null;
                    commListAdapter.removeUISel("朝向");

                    if (mAreaGridAdapter != null){
                        mAreaGridAdapter.updateUI1(0);
                    }
                    lowArea.setText("");
                    highArea.setText("");
                    mArchsqureRange = null;
                    commListAdapter.removeUISel("面积");

                    if (mFloorListAdapter != null){
                        mFloorListAdapter.updateUI1(0);
                    }
                    mFloorRange = null;
                    mMinFloorEdt.setText(null);
                    mMaxFloorEdt.setText(null);
                    commListAdapter.removeUISel("楼层");

                    mOnlyType="不限";
                    mKeyType=null;
                    mSpType=null;
                    mSkType=null;
                    mYzType=null;
                    if(mSkAdapter!=null){
                        mSkAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("实勘");
                    if(mOnlyListAdapter!=null){
                        mOnlyListAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("委托类型");
                    if(mKeyAdapter!=null){
                        mKeyAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("钥匙");
                    if(mSpAdapter!=null){
                        mSpAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("有无视频");

                    if(mYzAdapter!=null){
                        mYzAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("验真");

                    //status
                    mSaleStatus = new ArrayList<>();
                    mSaleStatus.add("流通");
                    if (mStatusListAdapter1 != null){
                        mStatusListAdapter1.clearSelect();
                        mStatusListAdapter1.updateUI(1);
                    }
                    mScopeStrings = new ArrayList<>();
                    mScopeStrings.add("不限");
                    if (mScopeListAdapter != null){
                        mScopeListAdapter.clearSelect();
                        mScopeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("范围");
                    //agent

                    mOpenWay="open_agent_id";
                    jstype.setText("开盘人");
                    mOrgIds=defaultOrgIds;
                    mAgentId =defaultAgentId;
                    if ((mOrgIds != null && mOrgIds.size() != 0) || !TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay)){
                        commListAdapter.updateUISel("角色人");
                    }else {
                        commListAdapter.removeUISel("角色人");
                    }
                    // Restores the search type to 房源编号, which is also the only type whose empty
                    // box clears the 房源 marker.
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
                    mCategory="出租";
                    mSplideType="不限";
                    mSplideChangeType="不限";
                    mDecorateType=null;

                    if(mGlqbAdapter!=null){
                        mGlqbAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("关联情报");
                    if(mDecorateAdapter!=null){
                        mDecorateAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("装修代卖");
                    if(mQbbdAdapter!=null){
                        mQbbdAdapter.updateUI1(0);
                    }
                    commListAdapter.removeUISel("情报变动");
                    if (mHouseTypeAdapter != null){
                        mHouseTypeAdapter.updateStatusUI(0);
                    }
                    mSearchParam.tags_selected_list=null;
                    mDateType = null;
                    mStartAt = null;
                    mEndAt = null;
                    mCommunityType = null;
                    mArchType = null;
                    mZxType = null;
                    mLevelType = null;

                    if (mUsageListAdapter != null){
                        mUsageListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("物业类型");

                    if (mTypeListAdapter != null){
                        mTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("建筑类型");

                    if (mZxTypeListAdapter != null){
                        mZxTypeListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("装修类型");

                    if (mlevelListAdapter != null){
                        mlevelListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("房源等级");

                    if (mBqListAdapter != null){
                        mBqListAdapter.updateUI(0);
                    }
                    commListAdapter.removeUISel("标签");
                    mBqType=null;

                    if(mCzlxAdapter!=null){
                        mCzlxAdapter.updateStatusUI(0);
                    }
                    commListAdapter.removeUISel("出租类型");
                    mCzlxType=null;

                    txtDateType.setText(null);
                    txtDateStart.setText(null);
                    txtDateEnd.setText(null);
                    commListAdapter.removeUISel("日期");

                    // Pushes the cleared values through setCommonPrarms. Reset does not dismiss
                    // the popup or refresh the list; that happens only on confirm.
                    setCommonPrarms();
                }
            });
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInputSoft(v);
                    // Nothing happens unless setCommonPrarms returns true. On success, the 有视频 and
                    // 有钥匙 chips in sTypeAdapter get id 1 when the search has has_video == 1 or
                    // is_key "有", and 0 otherwise. Then the list refreshes and the popup closes,
                    // which runs the dismiss listener.
                    if (setCommonPrarms()){
                        if(mSearchParam.has_video!=null){
                            if(mSearchParam.has_video==1){
                                for(BaseObject baseObject:sTypeAdapter.getData()){
                                    if("有视频".equals(baseObject.name)){
                                        baseObject.id=1;
                                    }
                                }
                            }else {
                                for(BaseObject baseObject:sTypeAdapter.getData()){
                                    if("有视频".equals(baseObject.name)){
                                        baseObject.id=0;
                                    }
                                }
                            }
                        }else {
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有视频".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }
                        if("有".equals(mSearchParam.is_key)){
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有钥匙".equals(baseObject.name)){
                                    baseObject.id=1;
                                }
                            }
                        }else {
                            for(BaseObject baseObject:sTypeAdapter.getData()){
                                if("有钥匙".equals(baseObject.name)){
                                    baseObject.id=0;
                                }
                            }
                        }

                        sTypeAdapter.notifyDataSetChanged();
                        binding.ptrHeader.autoRefresh();
                        commonPopWindow.dismiss();
                    }
                }
            });

            distView.getLocationOnScreen(new int[2]);
            commonPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            commonPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            commonPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touches are left to the view_blank area, which dismisses the popup. It
            // starts non-focusable, and upListener turns focus on only when an input field is
            // tapped. ADJUST_RESIZE lets the content shrink above the keyboard.
            commonPopWindow.setOutsideTouchable(false);
            commonPopWindow.setFocusable(false);
            commonPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commonPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Runs on every call, both right after construction and on later reopenings of the cached
        // popup.
        commonPopWindow.showAsDropDown(distView);
        // The 200 ms delay gives the freshly shown popup time to lay out, so the getTop() values
        // are real when the scroll happens. indexLx 1 jumps to 租价, 2 to 房型, and any other value
        // leaves the scroll position where it is.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (indexLx==1){
                    commListAdapter.updateUIS("租价");
                    scrollView.smoothScrollTo(0, txtPrice.getTop());
                }else if (indexLx==2){
                    commListAdapter.updateUIS("房型");
                    scrollView.smoothScrollTo(0, txtFangxing.getTop());
                }

            }
        },200L);

    }

}
