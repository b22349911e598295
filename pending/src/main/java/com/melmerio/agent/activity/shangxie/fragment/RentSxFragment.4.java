package com.melmerio.agent.activity.shangxie.fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.ObjectMutiListAdapter2;
import com.melmerio.agent.adapter.ObjectSingleListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RangListAdapter;
import com.melmerio.agent.adapter.RentRangListAdapter;
import com.melmerio.agent.databinding.FragmentRentHouseBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This fragment hosts the filter drop-downs for the rental house list. It keeps each panel's
 * selections in fields until that panel is confirmed or reset.
 */
public class RentSxFragment extends BaseFragment {
    private TextView areaReset;
    private FragmentRentHouseBinding binding;
    private String csid;
    private String defaultAgentId;
    private List<String> defaultOrgIds;
    private String door1;
    private TextView fwReset;
    private NoScrollGridView gxhygrid;
    private EditText highArea;
    private EditText highPrice;
    private String isSelectedSingle;
    private boolean is_yz;
    private TextView jsselect;
    private TextView jstype;
    private NoScrollGridView ktkfgrid;
    private String location;
    private EditText lowArea;
    private EditText lowPrice;
    private LinearLayout lyz;
    private String mAgentId;
    private List<String> mArchType;
    private Range mArchsqureRange;
    private RangListAdapter mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2 mBqListAdapter;
    private List<String> mBqType;
    private ListView mBusinessList;
    private List<String> mBussinessID;
    CommonOptions mCommonOptions;
    private List<String> mCommunityID;
    private ListView mCommunityList;
    private List<String> mCommunityType;
    private ObjectSingleListAdapter1 mCzlxAdapter;
    private NoScrollGridView mCzlxGrid;
    private String mCzlxType;
    private View mDataContentView;
    private String mDateType;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2 mDirectionListAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private String mDistrictID;
    private ListView mDistrictList;
    private String mEndAt;
    private NoScrollGridView mFloorGrid;
    RangListAdapter mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2 mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private ObjectSingleListAdapter1 mGxhyListAdapter;
    private String mGxhyType;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1 mKeyAdapter;
    private String mKeyType;
    private ObjectSingleListAdapter1 mKtkfListAdapter;
    private String mKtkfType;
    private List<String> mLevelType;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private String mNumType;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2 mOnlyListAdapter;
    private String mOnlyType;
    private RentRangListAdapter mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private OptionSingleListAdapter2 mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private List<String> mRoom;
    private OptionMultiListAdapter2 mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter1 mScopeListAdapter;
    private List<String> mScopeStrings;
    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    private ObjectSingleListAdapter1 mSffgListAdapter;
    private String mSffgType;
    private ObjectSingleListAdapter1 mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1 mSpAdapter;
    private NoScrollGridView mSpGrid;
    private Integer mSpType;
    private String mStartAt;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter1 mStatusListAdapter1;
    private NoScrollGridView mTypeGrid;
    OptionMultiListAdapter2 mTypeListAdapter;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2 mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private ObjectMutiListAdapter2 mWypjListAdapter;
    private List<String> mWypjTypes;
    private ObjectSingleListAdapter1 mYzAdapter;
    private String mYzType;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private String mZcgsType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private EditText maxWorkNum;
    private EditText mixWorkNum;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView mlevelGrid;
    OptionMultiListAdapter2 mlevelListAdapter;
    private TextView moreReset;
    private NoScrollGridView myzGrid;
    private TextView numtype;
    private ClearEditText numword;
    private OrgPermission orgPermission;
    private RecyclerView pxRecyclerView;
    private STypeAdapter sTypeAdapter;
    private NoScrollGridView sffggrid;
    private TextView ywReset;

    /**
     * This builds the five drop-down filter panels and wires their confirm and reset buttons. It
     * also applies filters passed in through the fragment arguments.
     */
    private void initFilterView() {
        View mBuildingTypeView = LayoutInflater.from(getContext()).inflate(
                R.layout.house_community_filter_layout, null);
        mDistrictList = (ListView) mBuildingTypeView.findViewById(R.id.list_district);
        mBusinessList = (ListView) mBuildingTypeView.findViewById(R.id.list_business);
        mCommunityList = (ListView) mBuildingTypeView.findViewById(R.id.list_community);
        TextView areaCon = (TextView) mBuildingTypeView.findViewById(R.id.txt_confirm);
        areaReset = (TextView) mBuildingTypeView.findViewById(R.id.txt_reset);
        areaCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommunityPrarms();
                mIsSearch = true;
                swipeRefreshLayout.autoRefresh();
                binding.filterMenu.closeMenu();
            }
        });
        areaReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.filterMenu.removeSelectPosition(binding.filterMenu.getCurrentTabPosition());// 还原标签为初始状态
                // The tab highlight is restored before this check, so it resets even when there is
                // nothing else to clear.
                if (!checkCommunityInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mDistrictID = null;
                mBussinessID = null;
                mCommunityID = null;
                // -1 means no district is chosen. Business and community lists depend on a
                // district, so they are hidden until one is picked.
                index = -1;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                binding.filterMenu.setTabText(mFilterHeader[0]);
                // The cleared selection is written to the search parameters without starting a
                // search. The user still has to confirm.
                setCommunityPrarms();
                AlertToast("已重置条件");
                checkCommunityInput();
            }
        });
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        // Ten and fifteen dip are converted to pixels for the current screen density. They are
        // used as the header paddings.
        int padding_V = DisplayUtil.dip2px(getContext(), 10.0f);
        int padding_V1 = DisplayUtil.dip2px(getContext(), 15.0f);
        String noLimit = getString(R.string.no_limit);
        TextView header1 = new TextView(getContext());
        header1.setGravity(Gravity.CENTER);
        header1.setLayoutParams(params);
        header1.setBackgroundResource(R.color.wb_xxfont);
        header1.setTextSize(14.0f);
        header1.setTextColor(getResources().getColor(R.color.textc));
        header1.setPadding(0, padding_V, 0, padding_V);
        header1.setText(noLimit);
        TextView header2 = new TextView(getContext());
        header2.setGravity(Gravity.LEFT);
        header2.setLayoutParams(params);
        header2.setBackgroundResource(R.color.white);
        header2.setTextSize(14.0f);
        header2.setTextColor(getResources().getColor(R.color.textc));
        header2.setPadding(padding_V1, padding_V, 0, padding_V);
        header2.setText(noLimit);
        TextView header3 = new TextView(getContext());
        header3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        header3.setLayoutParams(params);
        header3.setBackgroundResource(R.color.white);
        header3.setTextSize(15.0f);
        header3.setTextColor(getResources().getColor(R.color.txtcolor));
        header3.setPadding(padding_V, padding_V, 0, padding_V);
        header3.setText(noLimit);
        // Each header takes position 0 in its list, so positions reported by these lists are one
        // higher than the adapter index. The headers are added here, before any adapter is set.
        mDistrictList.addHeaderView(header1);
        mBusinessList.addHeaderView(header2);
        mCommunityList.addHeaderView(header3);
        /******************************************************************租价***************************************************************************/
        View fwsjmjview = LayoutInflater.from(getContext()).inflate(R.layout.sx_filter_price, null);
        mPriceGridView = (NoScrollGridView) fwsjmjview.findViewById(R.id.gv_housePrice);
        lowPrice = (EditText) fwsjmjview.findViewById(R.id.lowPrice);
        highPrice = (EditText) fwsjmjview.findViewById(R.id.highPrice);
        LinearLayout lineUnit = (LinearLayout) fwsjmjview.findViewById(R.id.lineUnit);
        TextView txt_price_title = (TextView) fwsjmjview.findViewById(R.id.txt_price_title);
        TextView txt_unit = (TextView) fwsjmjview.findViewById(R.id.txt_unit);
        // On this screen the price layout has its unit row hidden and is relabelled as monthly
        // rent.
        lineUnit.setVisibility(View.GONE);
        txt_price_title.setText("租价");
        txt_unit.setText("元/月");
        fwReset = (TextView) fwsjmjview.findViewById(R.id.txt_reset);
        TextView fwConfirm = (TextView) fwsjmjview.findViewById(R.id.txt_confirm);
        fwConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo", "yyyy");
                // The panel closes and the list refreshes only when setfwPrarms accepts the
                // entered range. Otherwise the panel stays open.
                if (setfwPrarms()) {

                    binding.filterMenu.closeMenu();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                }
            }
        });
        fwReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkfwInput returns false, there is no price input to clear, so the menu
                // just closes.
                if (!checkfwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                if (mPriceGridAdapter != null) {
                    // Selecting index 0 and clearing both bounds and mPriceRange puts the price
                    // filter back to no limit.
                    mPriceGridAdapter.updateUI1(0);
                }
                lowPrice.setText("");
                highPrice.setText("");
                mPriceRange = null;
                setfwPrarms();
                AlertToast("已重置条件");
                // This runs again after the reset so the check sees the cleared price fields.
                checkfwInput();
            }
        });
        /*************************************************************************查房源****************************************************************************************************************************/
        View ywfilter_layout = LayoutInflater.from(getContext()).inflate(R.layout.yw_filter_layout, null);

        jstype = (TextView) ywfilter_layout.findViewById(R.id.jstype);
        jsselect = (TextView) ywfilter_layout.findViewById(R.id.jsselect);
        numtype = (TextView) ywfilter_layout.findViewById(R.id.numtype);
        numword = (ClearEditText) ywfilter_layout.findViewById(R.id.numword);
        setEditTextInhibitInputSpace(numword);
        numword.setHint("请输入房源编号");

        mScopeGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_scope);
        mStatusGrid1 = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_status);
        mSkGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_sk);
        mOnlyGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_only);
        mkeyGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_key);
        mSpGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_sp);
        myzGrid = (NoScrollGridView) ywfilter_layout.findViewById(R.id.gv_yz);
        lyz = (LinearLayout) ywfilter_layout.findViewById(R.id.lyz);
        numword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listing-search input is rechecked after every edit to the number field.
                checkYwInput();
            }
        });
        // This visibility is set once, when the view is built. A later change to is_yz does not
        // show or hide the section.
        if (is_yz == true) {
            lyz.setVisibility(View.VISIBLE);
        } else {
            lyz.setVisibility(View.GONE);
        }
        ywReset = (TextView) ywfilter_layout.findViewById(R.id.txt_reset);
        TextView ywCon = (TextView) ywfilter_layout.findViewById(R.id.txt_confirm);
        List<String> data1 = new ArrayList<>();
        data1.add("不限");
        data1.add("公共盘");
        data1.add("收藏房源");
        data1.add("我的房源");
        mScopeListAdapter = new OptionMultiListAdapter1(getContext(), data1);
        mScopeGrid.setAdapter(mScopeListAdapter);
        // The scope grid starts with only index 0, "不限", selected, and mScopeStrings is given the
        // same default.
        mScopeListAdapter.clearSelect();
        mScopeListAdapter.updateUI(0);
        if (mScopeStrings == null) {
            mScopeStrings = new ArrayList<>();
        }
        mScopeStrings.add("不限");
        BaseObject openAgent = new BaseObject(1, "开盘人", "open_agent_id");
        BaseObject verifyAgent = null;
        // Only the "tianjin" location labels the second role "录入人". Both labels send the same key,
        // verify_agent_id.
        if ("tianjin".equals(location)) {
            verifyAgent = new BaseObject(2, "录入人", "verify_agent_id");
        } else {
            verifyAgent = new BaseObject(2, "核盘人", "verify_agent_id");
        }


        BaseObject protectorAgent = new BaseObject(3, "维护人", "protector_agent_id");
        // The three role options are appended in the order opening, verifying, protecting, and ids
        // 1 to 3 follow that order.
        typeObjects.add(openAgent);
        typeObjects.add(verifyAgent);
        typeObjects.add(protectorAgent);

        // numObjects is cleared first, so after this call the three number-search types are its
        // whole content.
        numObjects.clear();
        BaseObject type1 = new BaseObject(1, "房源编号", "");
        BaseObject type2 = new BaseObject(1, "业主姓名", "");
        BaseObject type3 = new BaseObject(1, "业主手机号", "");
        numObjects.add(type1);
        numObjects.add(type2);
        numObjects.add(type3);


        // A null value on the "不限" option means this criterion is not filtered. The same applies
        // to the other three-way grids below.
        BaseObject  noLimit5= new BaseObject(1, "不限", null);
        BaseObject mySource =  new BaseObject(2, "有钥匙", "有");
        BaseObject mySource1 = new BaseObject(3, "无钥匙", "无");


        List<BaseObject> data6 = new ArrayList<BaseObject>();
        data6.add(noLimit5);
        data6.add(mySource);
        data6.add(mySource1);
        mKeyAdapter = new ObjectSingleListAdapter1(getContext(), data6);
        mkeyGrid.setAdapter(mKeyAdapter);
        mKeyAdapter.updateUI(0);

        BaseObject  noLimit6= new BaseObject(1, "不限", null);
        // Video choices carry the strings "1" and "2". The confirm handler compares has_video with
        // the number 1.
        BaseObject mySource6 =  new BaseObject(2, "有视频", "1");
        BaseObject mySource16 = new BaseObject(3, "无视频", "2");


        List<BaseObject> data8 = new ArrayList<BaseObject>();
        data8.add(noLimit6);
        data8.add(mySource6);
        data8.add(mySource16);
        mSpAdapter = new ObjectSingleListAdapter1(getContext(), data8);
        mSpGrid.setAdapter(mSpAdapter);
        mSpAdapter.updateUI(0);

        BaseObject  noLimit7= new BaseObject(1, "不限", null);
        BaseObject mySource7 =  new BaseObject(2, "已验真", "已验真");
        BaseObject mySource17 = new BaseObject(3, "未验真", "未验真");


        List<BaseObject> data9 = new ArrayList<BaseObject>();
        data9.add(noLimit7);
        data9.add(mySource7);
        data9.add(mySource17);
        mYzAdapter = new ObjectSingleListAdapter1(getContext(), data9);
        myzGrid .setAdapter(mYzAdapter);
        mYzAdapter.updateUI(0);

        BaseObject  noLimit8= new BaseObject(1, "不限", null);
        BaseObject mySource8 =  new BaseObject(2, "已实勘", "已实勘");
        BaseObject mySource18 = new BaseObject(3, "未实勘", "未实勘");


        List<BaseObject> data10 = new ArrayList<BaseObject>();
        data10.add(noLimit8);
        data10.add(mySource8);
        data10.add(mySource18);
        mSkAdapter = new ObjectSingleListAdapter1(getContext(), data10);
        mSkGrid.setAdapter(mSkAdapter);
        mSkAdapter.updateUI(0);
        ywReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When checkYwInput returns false, there is nothing to reset, so the menu just
                // closes.
                if (!checkYwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mOnlyType = "不限";
                mKeyType = null;
                mSpType = null;
                mSkType = null;
                mYzType = null;
                // The default sale status is not "不限". It is "流通", and it matches index 1 of the
                // status grid selected next.
                mSaleStatus = new ArrayList<>();
                mSaleStatus.add("流通");
                if (mStatusListAdapter1 != null) {
                    mStatusListAdapter1.clearSelect();
                    mStatusListAdapter1.updateUI(1);
                }
                mOpenWay = "open_agent_id";
                jstype.setText("开盘人");
                // The organisation and agent go back to the defaults captured earlier, and the
                // role filter goes back to the opening agent.
                mOrgIds = defaultOrgIds;
                mAgentId = defaultAgentId;
                numtype.setText(null);
                numword.setText(null);
                mNumType = "房源编号";
                numword.setHint("请输入房源编号");
                mScopeStrings = new ArrayList<>();
                mScopeStrings.add("不限");
                if (mScopeListAdapter != null) {
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(0);
                }
                if (mYzAdapter != null) {
                    mYzAdapter.updateStatusUI(0);
                }
                if (mSpAdapter != null) {
                    mSpAdapter.updateStatusUI(0);
                }
                if (mSkAdapter != null) {
                    mSkAdapter.updateStatusUI(0);
                }

                if (mOnlyListAdapter != null) {
                    mOnlyListAdapter.updateUI1(0);
                }
                if (mKeyAdapter != null) {
                    mKeyAdapter.updateStatusUI(0);
                }
                // With no orgPermission, the organisation label is left blank.
                if (orgPermission != null) {
                    jsselect.setText(orgPermission.current_org_name);
                } else {
                    jsselect.setText(null);
                }
                // The cleared values are written into the search parameters first. checkYwInput
                // then runs again so it sees the reset inputs.
                setYwPrarm();
                AlertToast("已重置条件");
                checkYwInput();
            }
        });
        ywCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search only reruns when setYwPrarm accepts the input. On failure the panel
                // stays open.
                if (setYwPrarm()) {
                    // This keeps the quick-filter chips in sTypeAdapter in step with the panel.
                    // The "有视频" chip gets id 1 only when has_video is 1. A value of 2 or null
                    // gives it id 0.
                    if (mSearchParam.has_video != null) {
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
                    // The "有钥匙" chip gets id 1 only when is_key is "有". Both "无" and null clear it
                    // to 0.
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

                    // The chip ids were changed in place, so the adapter has to be told before it
                    // redraws.
                    sTypeAdapter.notifyDataSetChanged();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();
                }
            }
        });

        /******************************************************************更多出租 出售***************************************************************************/
        View fwmjview = LayoutInflater.from(getContext()).inflate(R.layout.sx_more_layout, null);
        mRoomRangeGridView = (NoScrollGridView) fwmjview.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) fwmjview.findViewById(R.id.gv_houseArea);
        lowArea = (EditText) fwmjview.findViewById(R.id.lowArea);
        highArea = (EditText) fwmjview.findViewById(R.id.highArea);
        mDirectionGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_direction);
        mFloorGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_floor);
        mMinFloorEdt = (EditText) fwmjview.findViewById(R.id.edt_min_floor);
        mMaxFloorEdt = (EditText) fwmjview.findViewById(R.id.edt_max_floor);
        mixWorkNum = (EditText) fwmjview.findViewById(R.id.mixWrokNum);
        maxWorkNum = (EditText) fwmjview.findViewById(R.id.maxWrokNum);
        mHouseTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gvtype);
        mlevelGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gvlevel);

        mUsageGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) fwmjview.findViewById(R.id.zx_type);
        mBqGrid = (NoScrollGridView) fwmjview.findViewById(R.id.bqgrid);

        LinearLayout czlxline = (LinearLayout) fwmjview.findViewById(R.id.lineczlx);
        // The rent-type and office sections of this layout are made visible for this screen.
        czlxline.setVisibility(View.VISIBLE);
        mCzlxGrid = (NoScrollGridView) fwmjview.findViewById(R.id.czlxgrid);
        mGlqbGrid = (NoScrollGridView) fwmjview.findViewById(R.id.glqbgrid);
        mQbbdGrid = (NoScrollGridView) fwmjview.findViewById(R.id.qbbdgrid);
        LinearLayout xzllineview = (LinearLayout) fwmjview.findViewById(R.id.linexzl);
        xzllineview.setVisibility(View.VISIBLE);
        wypjgrid = (NoScrollGridView) fwmjview.findViewById(R.id.wypjgrid);
        sffggrid = (NoScrollGridView) fwmjview.findViewById(R.id.sffggrid);
        gxhygrid = (NoScrollGridView) fwmjview.findViewById(R.id.gxhygrid);
        ktkfgrid = (NoScrollGridView) fwmjview.findViewById(R.id.ktkfgrid);
        zcgsgrid = (NoScrollGridView) fwmjview.findViewById(R.id.zcgsgrid);


        List<String> data = new ArrayList<String>();
        data.add("不限");
        data.add("已关联");
        data.add("未关联");
        mGlqbAdapter = new OptionSingleListAdapter2(getContext(), data);
        mGlqbGrid.setAdapter(mGlqbAdapter);
        mGlqbAdapter.updateUI(0);
        // The spider-link and spider-change filters start at "不限" in the search parameters,
        // matching index 0 in both grids.
        mSearchParam.is_spider="不限";
        mGlqbGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGlqbAdapter.updateUI(position);
                // A tap only records the choice and rechecks the panel. Nothing is searched until
                // confirm.
                mSplideType = mGlqbAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        List<String> data2 = new ArrayList<String>();
        data2.add("不限");
        data2.add("价格变动");
        data2.add("房源下架");
        data2.add("必看好房");
        data2.add("其他变动");
        data2.add("未变动");
        mQbbdAdapter = new OptionSingleListAdapter2(getContext(), data2);
        mQbbdGrid.setAdapter(mQbbdAdapter);
        mQbbdAdapter.updateUI(0);
        mSearchParam.is_spider_change="不限";
        mQbbdGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mQbbdAdapter.updateUI(position);
                mSplideChangeType = mQbbdAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        BaseObject noLimit2 = new BaseObject(1, "不限", null);
        BaseObject mySource2 = new BaseObject(2, "整租", "整租");
        BaseObject toMe2 = new BaseObject(3, "合租", "合租");
        List<BaseObject> data3 = new ArrayList<BaseObject>();
        data3.add(noLimit2);
        data3.add(mySource2);
        data3.add(toMe2);
        mCzlxAdapter = new ObjectSingleListAdapter1(getContext(), data3);
        mCzlxGrid.setAdapter(mCzlxAdapter);
        mCzlxAdapter.updateUI(0);

        CheckBox types = (CheckBox) fwmjview.findViewById(R.id.cb_collected);
        final TextView dateType = (TextView) fwmjview.findViewById(R.id.txt_date_type);
        final TextView startDate = (TextView) fwmjview.findViewById(R.id.txt_date_start);
        final TextView endDate = (TextView) fwmjview.findViewById(R.id.txt_date_end);
        moreReset = (TextView) fwmjview.findViewById(R.id.txt_reset);
        TextView moreCon = (TextView) fwmjview.findViewById(R.id.txt_confirm);
        BaseObject ckAll = new BaseObject(1, "出租", "出租");
        BaseObject forSale = new BaseObject(2, "出售", "出售");
        BaseObject toMe = new BaseObject(3, "租售", "租售");
        List<BaseObject> data5 = new ArrayList<BaseObject>();
        data5.add(ckAll);
        data5.add(forSale);
        data5.add(toMe);
        mHouseTypeAdapter = new ObjectSingleListAdapter1(getContext(), data5);
        mHouseTypeGrid.setAdapter(mHouseTypeAdapter);
        mHouseTypeAdapter.updateUI(0);
        // Callers opening with "from" 4, 16, 20 or 26 pass the fyb flag, the single-select flag
        // and a preselected house list. Any other "from" value, or no arguments at all, skips this
        // and leaves my_source unchanged.
        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16)
                || (getArguments() != null && getArguments().getInt("from", 0) == 20)
                || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {

            boolean fyb = getArguments().getBoolean("fyb");
            // With fyb set, the scope grid moves from index 0 to index 3, "我的房源", so it matches
            // my_source being true.
            if (fyb) {
                mSearchParam.my_source = true;
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(3);
            } else {
                mSearchParam.my_source = false;
            }
            isSelectedSingle = getArguments().getString("is_single_select");
            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
        }
        // Arguments from "from" 6 apply the community, building, unit and door only when the
        // passed category equals mCategory. Otherwise they are ignored.
        if (getArguments() != null && getArguments().getInt("from", 0) == 6) {
            String category2 = getArguments().getString("category");
            LogUtil.i("wangbo", "category2=" + category2);
            if (mCategory.equals(category2)) {
                mSearchParam.communityName = getArguments().getString("name");
                binding.searchlp.setText(mSearchParam.communityName);
                mSearchParam.ridgepole = getArguments().getString("repple");
                mSearchParam.ridgepole_id = getArguments().getString("reppleid");
                mSearchParam.unity = getArguments().getString("unit");
                mSearchParam.doorName = getArguments().getString("door");

                String door = getArguments().getString("door1");
                door1 = door;
                csid = getArguments().getString("csid");
            }
        }
        // "from" 20 also matched the group above. On top of that it fills the community name and,
        // when "room" is non-empty, preselects that one room. It writes the room to both
        // mSearchParam.room and mRoom, then rechecks the price panel.
        if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
            mSearchParam.communityName = getArguments().getString("name");
            binding.searchlp.setText(mSearchParam.communityName);
            String room = getArguments().getString("room");
            if (!TextUtils.isEmpty(room)) {
                mSearchParam.room = new ArrayList<>();
                mSearchParam.room.add(room);
                mRoom = new ArrayList<>();
                mRoom.add(room);
                checkfwInput();
            }
        }

        dateType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date-type picker opens only after mCommonOptions has been loaded. Before
                // that, a tap does nothing.
                if (mCommonOptions != null) {
                    mValuePairDialog.setTitle("日期类型");
                    mValuePairDialog.setChoiceMode(2);
                    mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);
                }
            }
        });
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A start or end date needs a date type first, so without one the picker is not
                // shown.
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);
            }
        });
        moreCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel closes and the search reruns only when setMorePrarms accepts the
                // input.
                if (setMorePrarms()) {
                    // The "可注册" chip gets id 1 only when register_company is "1". Any other value,
                    // including null, sets it to 0.
                    if ("1".equals(mSearchParam.register_company)) {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("可注册".equals(baseObject.name)) {
                                baseObject.id = 1;
                            }
                        }

                    } else {
                        for (BaseObject baseObject : sTypeAdapter.getData()) {
                            if ("可注册".equals(baseObject.name)) {
                                baseObject.id = 0;
                            }
                        }
                    }
                    sTypeAdapter.notifyDataSetChanged();
                    mIsSearch = true;
                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();
                }
            }
        });

        moreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkMoreInput returns false, there is nothing to clear, so the menu just
                // closes.
                if (!checkMoreInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mSplideType = "不限";
                mSplideChangeType = "不限";
                mGxhyType = null;
                mSffgType = null;
                mKtkfType = null;
                mWypjTypes = null;
                mZcgsType = null;
                mixWorkNum.setText("");
                maxWorkNum.setText("");
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.updateUI1(0);
                }
                lowArea.setText("");
                highArea.setText("");
                mArchsqureRange = null;
                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI(0);
                }
                mRoom = null;
                if (mDirectionListAdapter != null) {
                    mDirectionListAdapter.updateUI(0);
                }
                mDirection = null;
                if (mFloorListAdapter != null) {
                    mFloorListAdapter.updateUI1(0);
                }
                mFloorRange = null;
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                // The work-number bounds are cleared in the search parameters here as well as in
                // the two fields.
                mSearchParam.min_work_num = null;
                mSearchParam.max_work_num = null;
                if (mGlqbAdapter != null) {
                    mGlqbAdapter.updateUI1(0);
                }
                if (mQbbdAdapter != null) {
                    mQbbdAdapter.updateUI1(0);
                }
                if (mGxhyListAdapter != null) {
                    mGxhyListAdapter.updateStatusUI(0);
                }
                if (mSffgListAdapter != null) {
                    mSffgListAdapter.updateStatusUI(0);
                }
                if (mKtkfListAdapter != null) {
                    mKtkfListAdapter.updateStatusUI(0);
                }
                if (mZcgsListAdapter != null) {
                    mZcgsListAdapter.updateStatusUI(0);
                }
                if (mWypjListAdapter != null) {
                    mWypjListAdapter.updateUI(0);
                }
                mDateType = null;
                mStartAt = null;
                mEndAt = null;
                mSearchParam.tags_selected_list = null;
                // The category goes back to "出租", matching index 0 of the house-type grid that is
                // reset below.
                mCategory = "出租";
                mCommunityType = null;
                mArchType = null;
                mZxType = null;
                mLevelType = null;
                if (mlevelListAdapter != null) {
                    mlevelListAdapter.updateUI(0);
                }

                if (mHouseTypeAdapter != null) {
                    mHouseTypeAdapter.updateStatusUI(0);
                }
                if (mUsageListAdapter != null) {
                    mUsageListAdapter.updateUI(0);
                }
                if (mTypeListAdapter != null) {
                    mTypeListAdapter.updateUI(0);
                }
                if (mZxTypeListAdapter != null) {
                    mZxTypeListAdapter.updateUI(0);
                }
                if (mBqListAdapter != null) {
                    mBqListAdapter.updateUI(0);
                }
                mBqType = null;
                dateType.setText(null);
                startDate.setText(null);
                endDate.setText(null);
                if (mCzlxAdapter != null) {
                    mCzlxAdapter.updateStatusUI(0);
                }
                mCzlxType = null;
                // The defaults are written back before the confirm is pressed. checkMoreInput then
                // reruns on the cleared state.
                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();
            }
        });
        View houseFilter1 = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_px3, null);
        pxRecyclerView = (RecyclerView) houseFilter1.findViewById(R.id.pxrecycle);
        pxRecyclerView.setHasFixedSize(true);
        // The sort panel shows its options in two columns.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        pxRecyclerView.setLayoutManager(manager);
        pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());
        mPopViews.add(mBuildingTypeView);
        mPopViews.add(fwsjmjview);
        mPopViews.add(ywfilter_layout);
        mPopViews.add(fwmjview);
        mPopViews.add(houseFilter1);
        // The five panels must stay in this order because each is shown under the tab of the same
        // index in mFilterHeader: area, rent price, listing search, more, then sort. Area reset
        // relies on this when it restores the text of tab 0.
        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);
        // This marks tab 2, the listing-search panel, as selected from the start. It runs after
        // setDropDownMenu so that the tabs already exist.
        binding.filterMenu.initSelectPosition(2);
    }
}
