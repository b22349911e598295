package com.melmerio.agent.activity.shangxie.fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.melmerio.agent.databinding.FragmentSaleHouse1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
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
 * This fragment shows the sale-listing screen with a drop-down filter menu of five panels. Each
 * panel keeps its own selection fields and has reset and confirm buttons.
 */
public class SaleSxFragment extends BaseFragment {
    private ObjectSingleListAdapter1 mYzAdapter;
    private OrgPermission orgPermission;
    private EditText lowArea;
    private EditText highArea;
    private boolean mCollect;
    private List<String> mLevelType;
    OptionMultiListAdapter2 mlevelListAdapter;
    private NoScrollGridView mlevelGrid;
    private EditText mixWorkNum;
    private EditText maxWorkNum;
    private FragmentSaleHouse1Binding binding;
    private ClearEditText numword;
    private EditText lowPrice, highPrice,lowUnitPrice, highUnitPrice;
    private TextView fwReset, areaReset,moreReset;

    private TextView numtype, jstype, jsselect;
    private LinearLayout lyz;

    private NoScrollGridView mBqGrid;
    OptionMultiListAdapter2 mBqListAdapter;
    private List<String> mBqType;

    private String mNumType;
    private List<String> defaultOrgIds;
    private String defaultAgentId;
    private String mAgentId;

    private List<String> mArchType;
    private List<String> mWypjTypes;

    private ObjectMutiListAdapter2 mWypjListAdapter;

    private RecyclerView pxRecyclerView;
    private String mZcgsType;
    private STypeAdapter sTypeAdapter;
    private NoScrollGridView sffggrid;
    private ObjectSingleListAdapter1 mZcgsListAdapter;

    private NoScrollGridView gxhygrid;
    private ObjectSingleListAdapter1 mGxhyListAdapter;
    private String mGxhyType;
    private String mSffgType;
    private ObjectSingleListAdapter1 mSffgListAdapter;

    private NoScrollGridView ktkfgrid;
    private String mKtkfType;
    private ObjectSingleListAdapter1 mKtkfListAdapter;

    private String location;

    private String mDateType;

    private String mStartAt;

    private String mEndAt;

    private List<String> mScopeStrings;

    private String door1;
    private String csid;
    private boolean is_yz;
    private List<String> mRoom;

    private String isSelectedSingle;
    private Range mArchsqureRange;
    private RangListAdapter mAreaGridAdapter;
    private NoScrollGridView mAreaGridView;
    private ListView mBusinessList;
    private List<String> mBussinessID;
    CommonOptions mCommonOptions;
    private List<String> mCommunityID;
    private ListView mCommunityList;
    private List<String> mCommunityType;
    private View mDataContentView;
    private List<String> mDirection;
    private NoScrollGridView mDirectionGrid;
    OptionMultiListAdapter2 mDirectionListAdapter;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private String mDistrictID;
    private ListView mDistrictList;
    private NoScrollGridView mFloorGrid;
    RangListAdapter mFloorListAdapter;
    private Range mFloorRange;
    private OptionSingleListAdapter2 mGlqbAdapter;
    private NoScrollGridView mGlqbGrid;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1 mKeyAdapter;
    private String mKeyType;
    private EditText mMaxFloorEdt;
    private EditText mMinFloorEdt;
    private NoScrollGridView mOnlyGrid;
    OptionSingleListAdapter2 mOnlyListAdapter;
    private String mOnlyType;
    private RangListAdapter mPriceGridAdapter;
    private NoScrollGridView mPriceGridView;
    private Range mPriceRange;
    private RangListAdapter mPriceUnitGridAdapter;
    private NoScrollGridView mPriceUnitGridView;
    private Range mPriceUnitRange;
    private OptionSingleListAdapter2 mQbbdAdapter;
    private NoScrollGridView mQbbdGrid;
    private OptionMultiListAdapter2 mRoomGridAdapter;
    private NoScrollGridView mRoomRangeGridView;
    private List<String> mSaleStatus;
    private NoScrollGridView mScopeGrid;
    OptionMultiListAdapter1 mScopeListAdapter;
    private ObjectSingleListAdapter1 mSkAdapter;
    private NoScrollGridView mSkGrid;
    private String mSkType;
    private ObjectSingleListAdapter1 mSpAdapter;
    private NoScrollGridView mSpGrid;
    private Integer mSpType;
    private NoScrollGridView mStatusGrid1;
    OptionMultiListAdapter2 mStatusListAdapter1;
    private NoScrollGridView mTypeGrid;
    OptionMultiListAdapter2 mTypeListAdapter;
    private NoScrollGridView mUsageGrid;
    OptionMultiListAdapter2 mUsageListAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private String mYzType;
    private List<String> mZxType;
    private NoScrollGridView mZxTypeGrid;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView myzGrid;

    // Builds the filter popup panels (district, price, business, more conditions, sorting),
    // wires their buttons and item clicks, and hands them to the drop-down filter menu.
    private void initFilterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.house_community_filter_layout, null);
        mDistrictList = view.findViewById(R.id.list_district);
        mBusinessList = view.findViewById(R.id.list_business);
        mCommunityList = view.findViewById(R.id.list_community);

        TextView confirm = (TextView) view.findViewById(R.id.txt_confirm);
        areaReset = (TextView) view.findViewById(R.id.txt_reset);
        // The confirm does not check the result of setCommunityPrarms. The list always refreshes
        // and the menu always closes, unlike the other panels, which stay open on a false result.
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                setCommunityPrarms();

                swipeRefreshLayout.autoRefresh();
                binding.filterMenu.closeMenu();
            }
        });


        //区域重置
        areaReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset handlers all start this way. When the check returns false, the menu
                // only closes and no state is touched.
                if (!checkCommunityInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mDistrictID = null;

                mBussinessID = null;
                mCommunityID = null;
                if (mDistrictAdapter != null) {
                    mDistrictAdapter.updateUI(-1);
                }
                // These lists are hidden with INVISIBLE rather than GONE, so the layout keeps
                // their space while no district is chosen.
                mBusinessList.setVisibility(View.INVISIBLE);
                mCommunityList.setVisibility(View.INVISIBLE);
                // The tab label goes back to the first header string, the district tab's default.
                binding.filterMenu.setTabText(mFilterHeader[0]);


                setCommunityPrarms();
                AlertToast("已重置条件");
                // The check runs again after clearing, and its result is ignored. Whatever it
                // updates now reflects the reset values.
                checkCommunityInput();


            }
        });


        /**
         * 初始化三个区域的头部‘不限’选项
         */
        ListView.LayoutParams layoutParams = new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT);
        // Padding values are 10dp and 15dp in pixels. The district header uses 10 on top and
        // bottom, the business header adds 15 on the left, and the community header uses 10 on the
        // left.
        int a = DisplayUtil.dip2px(getContext(), 10);
        int b = DisplayUtil.dip2px(getContext(), 15);
        String builder = getString(R.string.no_limit);
        TextView districtListHeaderView = new TextView(getContext());
        districtListHeaderView.setGravity(Gravity.CENTER);
        districtListHeaderView.setLayoutParams(layoutParams);
        districtListHeaderView.setBackgroundResource(R.color.wb_xxfont);
        districtListHeaderView.setTextSize(14);
        districtListHeaderView.setTextColor(getResources().getColor(R.color.textc));
        districtListHeaderView.setPadding(0, a, 0, a);
        districtListHeaderView.setText(builder);


        TextView businessHeaderView = new TextView(getContext());
        businessHeaderView.setGravity(Gravity.LEFT);
        businessHeaderView.setLayoutParams(layoutParams);
        businessHeaderView.setBackgroundResource(R.color.white);
        businessHeaderView.setTextSize(14);
        businessHeaderView.setTextColor(getResources().getColor(R.color.textc));
        businessHeaderView.setPadding(b, a, 0, a);
        businessHeaderView.setText(builder);


        TextView communityHeaderView = new TextView(getContext());
        communityHeaderView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        communityHeaderView.setLayoutParams(layoutParams);
        communityHeaderView.setBackgroundResource(R.color.white);
        communityHeaderView.setTextSize(14);
        communityHeaderView.setTextColor(getResources().getColor(R.color.txtcolor));
        communityHeaderView.setPadding(a, a, 0, a);
        communityHeaderView.setText(builder);

        // Each list gets its "不限" row as a header. ListView counts headers in item click
        // positions, so the first real data row arrives as position 1, not 0.
        mDistrictList.addHeaderView(districtListHeaderView);
        mBusinessList.addHeaderView(businessHeaderView);
        mCommunityList.addHeaderView(communityHeaderView);
        /**
         * 价格模块
         */
        View priceView = LayoutInflater.from(getContext()).inflate(R.layout.sx_filter_price, null);

        mPriceGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_housePrice);
        mPriceUnitGridView = (NoScrollGridView) priceView.findViewById(R.id.gv_houseunitPrice);
        lowPrice = (EditText) priceView.findViewById(R.id.lowPrice);
        highPrice = (EditText) priceView.findViewById(R.id.highPrice);
        lowUnitPrice = (EditText) priceView.findViewById(R.id.unitlowPrice);
        highUnitPrice = (EditText) priceView.findViewById(R.id.uinthighPrice);
        fwReset = (TextView) priceView.findViewById(R.id.txt_reset);
        TextView houseConfirm = (TextView) priceView.findViewById(R.id.txt_confirm);


        houseConfirm.setOnClickListener((new OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo", "yyyy");
                // The menu closes and the list reloads only when setfwPrarms accepts the input. On
                // false the panel stays open so the entries can be corrected.
                if (setfwPrarms()) {
                    binding.filterMenu.closeMenu();
                    swipeRefreshLayout.autoRefresh();
                }
            }
        }));
        fwReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkfwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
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
                mPriceRange = null;
                mPriceUnitRange = null;
                // The return value is ignored here because the fields were just emptied.
                setfwPrarms();
                AlertToast("已重置条件");
                checkfwInput();
            }
        });

        /**
         * 业务筛选
         */
        View ywView=LayoutInflater.from(getContext()).inflate(R.layout.yw_filter_layout,null);
        jstype=ywView.findViewById(R.id.jstype);
        jsselect=ywView.findViewById(R.id.jsselect);
        numtype=ywView.findViewById(R.id.numtype);
        numword=(ClearEditText)ywView.findViewById(R.id.numword);
        // Spaces are blocked in the listing-number field.
        setEditTextInhibitInputSpace(numword);
        numword.setHint("请输入房源编号");
        mStatusGrid1=(NoScrollGridView) ywView.findViewById(R.id.gv_status);
        mScopeGrid=(NoScrollGridView) ywView.findViewById(R.id.gv_scope);
        mSkGrid=ywView.findViewById(R.id.gv_sk);
        mOnlyGrid=ywView.findViewById(R.id.gv_only);
        mkeyGrid=ywView.findViewById(R.id.gv_key);
        mSpGrid=ywView.findViewById(R.id.gv_sp);
        myzGrid=ywView.findViewById(R.id.gv_yz);
        lyz=ywView.findViewById(R.id.lyz);

        numword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the business-panel check, so its state follows the typed text.
                checkYwInput();
            }
        });

        // is_yz is read only once, when the panel is built. It must be set before this method runs
        // for the verification row to show.
        if (is_yz){
            lyz.setVisibility(View.VISIBLE);
        }else {
            lyz.setVisibility(View.GONE);
        }
        ywReset=ywView.findViewById(R.id.txt_reset);
        TextView ywConfirm=ywView.findViewById(R.id.txt_confirm);

        /**
         * 房源范围条件栏数据添加
         */
        List<String> scope=new ArrayList<>();
        scope.add("不限");
        scope.add("公共盘");
        scope.add("收藏房源");
        scope.add("我的房源");
        mScopeListAdapter=new OptionMultiListAdapter1(getContext(),scope);
        mScopeGrid.setAdapter(mScopeListAdapter);
        // Position 0 ("不限") is preselected, which matches the "不限" appended to mScopeStrings
        // below.
        mScopeListAdapter.updateUI(0);

        // An existing list is kept and only gets "不限" appended.
        if (mScopeStrings == null) {
            mScopeStrings = new ArrayList<>();
        }


        mScopeStrings.add("不限");


        // Ids 1 to 3 and the third argument name the agent field to search by. In the "tianjin"
        // location only the label changes; the field stays verify_agent_id.
        BaseObject kpr = new BaseObject(1, "开盘人", "open_agent_id");
        BaseObject hpr = null;
        if ("tianjin".equals(location)) {
            hpr = new BaseObject(2, "录入人", "verify_agent_id");
        } else {
            hpr = new BaseObject(2, "核盘人", "verify_agent_id");
        }
        BaseObject wpr = new BaseObject(3, "维护人", "protector_agent_id");
        typeObjects.add(kpr);
        typeObjects.add(hpr);
        typeObjects.add(wpr);

        // This list is cleared before refilling. All three entries share id 1 and an empty value,
        // so only their names tell them apart.
        numObjects.clear();
        BaseObject num = new BaseObject(1, "房源编号", "");
        BaseObject yzxm = new BaseObject(1, "业主姓名", "");
        BaseObject yzsj = new BaseObject(1, "业主手机号", "");
        numObjects.add(num);
        numObjects.add(yzxm);
        numObjects.add(yzsj);

        // The first option of each single-choice group carries a null value, meaning no filter on
        // that field.
        BaseObject key1 = new BaseObject(1, "不限", null);
        BaseObject key2 = new BaseObject(2, "有钥匙", "有");
        BaseObject key3 = new BaseObject(3, "无钥匙", "无");

        List<BaseObject> key = new ArrayList<>();
        key.add(key1);
        key.add(key2);
        key.add(key3);

        mKeyAdapter=new ObjectSingleListAdapter1(getContext(),key);
        mkeyGrid.setAdapter(mKeyAdapter);
        mKeyAdapter.updateUI(0);

        BaseObject sp1 = new BaseObject(1, "不限", null);
        // The video values are strings "1" and "2". The confirm handler later reads has_video as
        // the number 1 for "with video".
        BaseObject sp2 = new BaseObject(2, "有视频", "1");
        BaseObject sp3 = new BaseObject(3, "无视频", "2");

        List<BaseObject> sp = new ArrayList<>();
        sp.add(sp1);
        sp.add(sp2);
        sp.add(sp3);

        mSpAdapter=new ObjectSingleListAdapter1(getContext(),sp);
        mSpGrid.setAdapter(mSpAdapter);
        mSpAdapter.updateUI(0);

        BaseObject yz1 = new BaseObject(1, "不限", null);
        BaseObject yz2 = new BaseObject(2, "已验真", "已验真");
        BaseObject yz3 = new BaseObject(3, "未验真", "未验真");

        List<BaseObject> yz = new ArrayList<>();
        yz.add(yz1);
        yz.add(yz2);
        yz.add(yz3);

        mYzAdapter=new ObjectSingleListAdapter1(getContext(),yz);
        myzGrid.setAdapter(mYzAdapter);
        mYzAdapter.updateUI(0);



        BaseObject sk1 = new BaseObject(1, "不限", null);
        BaseObject sk2 = new BaseObject(2, "已实勘", "已实勘");
        BaseObject sk3 = new BaseObject(3, "未实勘", "未实勘");

        List<BaseObject> sk = new ArrayList<>();
        sk.add(sk1);
        sk.add(sk2);
        sk.add(sk3);

        mSkAdapter=new ObjectSingleListAdapter1(getContext(),sk);
        mSkGrid.setAdapter(mSkAdapter);
        mSkAdapter.updateUI(0);
        ywReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkYwInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                // The "only" type resets to the literal "不限", while the other single-choice types
                // in this panel reset to null.
                mOnlyType = "不限";

                mKeyType=null;
                mSpType=null;
                mSkType=null;
                mYzType=null;
                if (mSkAdapter != null) {
                    mSkAdapter.updateStatusUI(0);
                }

                if (mOnlyListAdapter != null) {
                    mOnlyListAdapter.updateUI1(0);
                }

                if (mKeyAdapter != null) {
                    mKeyAdapter.updateStatusUI(0);
                }

                if (mSpAdapter != null) {
                    mSpAdapter.updateStatusUI(0);
                }

                if (mYzAdapter != null) {
                    mYzAdapter.updateStatusUI(0);
                }
                // Reset restores the status filter to "流通". clearSelect runs first so that only
                // position 1 stays marked in the grid.
                mSaleStatus=new ArrayList<>();
                mSaleStatus.add("流通");
                if (mStatusListAdapter1 != null) {
                    mStatusListAdapter1.clearSelect();
                    mStatusListAdapter1.updateUI(1);
                }

                // A new list replaces the old one, so the scope goes back to exactly one entry,
                // "不限", matching grid position 0.
                mScopeStrings = new ArrayList<>();
                mScopeStrings.add("不限");
                if (mScopeListAdapter != null) {
                    mScopeListAdapter.clearSelect();
                    mScopeListAdapter.updateUI(0);
                }
                // "open_agent_id" and the label "开盘人" restore the first agent-type option built
                // above.
                mOpenWay = "open_agent_id";

                jstype.setText("开盘人");
                // The default org list is assigned by reference, not copied.
                mOrgIds=defaultOrgIds;
                mAgentId=defaultAgentId;

                mNumType="房源编号";
                numtype.setText(null);
                numword.setText(null);
                numword.setHint("请输入房源编号");
                // Without an org permission the selector text is left empty.
                if (orgPermission != null) {
                    jsselect.setText(orgPermission.current_org_name);
                } else {
                    jsselect.setText(null);
                }
                setYwPrarm();
                AlertToast("已重置条件");
                checkYwInput();
            }
        });

        ywConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setYwPrarm()) {
                    // has_video is an Integer and is unboxed by the == 1 comparison, so the null
                    // check must come first. A null value and any value other than 1 both clear
                    // the video chip.
                    if(mSearchParam.has_video!=null){
                        if(mSearchParam.has_video==1){
                            // The sort chips use the id field as a selected flag. The chip named
                            // "有视频" gets id 1 when the filter is on and 0 when it is off.
                            for(BaseObject object:sTypeAdapter.getData()){
                                if("有视频".equals(object.name)){
                                    object.id=1;
                                }

                            }
                        }else {
                            for(BaseObject object:sTypeAdapter.getData()){
                                if("有视频".equals(object.name)){
                                    object.id=0;
                                }

                            }
                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有视频".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }

                    // is_key carries the value of the key option, so "有" here matches the "有钥匙"
                    // option built above. equals on the literal also tolerates a null is_key.
                    if("有".equals(mSearchParam.is_key)){
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有钥匙".equals(object.name)){
                                object.id=1;
                            }

                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("有钥匙".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }
                    // The chip ids are changed in place, so the adapter must be told to redraw.
                    sTypeAdapter.notifyDataSetChanged();

                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();

                }

            }
        });


        /**
         * 更多条件栏
         */
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.sx_more_layout, null);
        mRoomRangeGridView = (NoScrollGridView) moreView.findViewById(R.id.gv_roomRange);
        mAreaGridView = (NoScrollGridView) moreView.findViewById(R.id.gv_houseArea);
        lowArea = (EditText) moreView.findViewById(R.id.lowArea);
        highArea = (EditText) moreView.findViewById(R.id.highArea);
        mDirectionGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_direction);
        mFloorGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_floor);
        mMinFloorEdt = (EditText) moreView.findViewById(R.id.edt_min_floor);
        mMaxFloorEdt = (EditText) moreView.findViewById(R.id.edt_max_floor);

        mlevelGrid=(NoScrollGridView)moreView.findViewById(R.id.gvlevel);
        mixWorkNum = (EditText) moreView.findViewById(R.id.mixWrokNum);
        maxWorkNum = (EditText) moreView.findViewById(R.id.maxWrokNum);
        mHouseTypeGrid=(NoScrollGridView)moreView.findViewById(R.id.gvtype);



        mUsageGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_usage);
        mTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.gv_type);
        mZxTypeGrid = (NoScrollGridView) moreView.findViewById(R.id.zx_type);
        mBqGrid = (NoScrollGridView) moreView.findViewById(R.id.bqgrid);


        mGlqbGrid = moreView.findViewById(R.id.glqbgrid);
        mQbbdGrid = moreView.findViewById(R.id.qbbdgrid);


        LinearLayout linexzl = moreView.findViewById(R.id.linexzl);
        linexzl.setVisibility(View.VISIBLE);

        wypjgrid = (NoScrollGridView) moreView.findViewById(R.id.wypjgrid);
        sffggrid = (NoScrollGridView) moreView.findViewById(R.id.sffggrid);
        gxhygrid = (NoScrollGridView) moreView.findViewById(R.id.gxhygrid);
        ktkfgrid = (NoScrollGridView) moreView.findViewById(R.id.ktkfgrid);
        zcgsgrid = (NoScrollGridView) moreView.findViewById(R.id.zcgsgrid);


        /*关联楼盘筛选*/
        List<String> glList = new ArrayList<>();
        glList.add("不限");
        glList.add("已关联");
        glList.add("未关联");
        mGlqbAdapter = new OptionSingleListAdapter2(getContext(), glList);
        mGlqbGrid.setAdapter(mGlqbAdapter);
        mGlqbAdapter.updateUI(0);
        // The search parameter starts as "不限" to match the preselected position 0.
        mSearchParam.is_spider = "不限";

        mGlqbGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGlqbAdapter.updateUI(position);
                // The choice is only stored in mSplideType here. Nothing is written to
                // mSearchParam at this point.
                mSplideType = mGlqbAdapter.getSelectedOption();
                checkMoreInput();
            }
        });
        /*楼盘异动信息*/
        List<String> qbList = new ArrayList<>();
        qbList.add("不限");
        qbList.add("价格变动");
        qbList.add("房源下架");
        qbList.add("必看好房");
        qbList.add("其他变动");
        qbList.add("未变动");

        mQbbdAdapter = new OptionSingleListAdapter2(getContext(), qbList);
        mQbbdGrid.setAdapter(mQbbdAdapter);
        mQbbdAdapter.updateUI(0);
        // The change filter likewise starts as "不限" to match position 0.
        mSearchParam.is_spider_change = "不限";

        mQbbdGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mQbbdAdapter.updateUI(position);
                mSplideChangeType = mQbbdAdapter.getSelectedOption();
                checkMoreInput();
            }
        });


        TextView datetype = (TextView) moreView.findViewById(R.id.txt_date_type);
        TextView startDate = (TextView) moreView.findViewById(R.id.txt_date_start);
        TextView endDate = (TextView) moreView.findViewById(R.id.txt_date_end);

        moreReset = (TextView) moreView.findViewById(R.id.txt_reset);
        TextView moreConfirm = (TextView) moreView.findViewById(R.id.txt_confirm);

        BaseObject status1 = new BaseObject(1, "出售", "出售");
        BaseObject status2 = new BaseObject(2, "出租", "出租");
        BaseObject status3 = new BaseObject(3, "租售", "租售");

        List<BaseObject> status = new ArrayList<>();
        status.add(status1);
        status.add(status2);
        status.add(status3);

        mHouseTypeAdapter=new ObjectSingleListAdapter1(getContext(),status);
        mHouseTypeGrid.setAdapter(mHouseTypeAdapter);
        // "出售" at position 0 is the default status. The more-panel reset sets mCategory back to
        // the same value.
        mHouseTypeAdapter.updateUI(0);


        // The entry codes 4, 16, 20 and 26 read the same arguments. With "fyb" set, scope position
        // 3 is "我的房源" from the list above, so "my source" is selected and mCollect is set.
        if ((getArguments() != null && getArguments().getInt("from", 0) == 4) || (getArguments() != null && getArguments().getInt("from", 0) == 16) || (getArguments() != null && getArguments().getInt("from", 0) == 20) || (getArguments() != null && getArguments().getInt("from", 0) == 26)) {
            if (getArguments().getBoolean("fyb")) {
                mSearchParam.my_source = true;
                mScopeListAdapter.clearSelect();
                mScopeListAdapter.updateUI(3);
                mCollect = true;
            } else {
                mSearchParam.my_source = false;
            }
            isSelectedSingle = getArguments().getString("is_single_select");
            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
        }


        // The community arguments apply only when the passed category equals mCategory. mCategory
        // must be non-null here, because equals is called on it.
        if (getArguments() != null && (getArguments().getInt("from", 0) == 6)) {

            String categorr = getArguments().getString("category");
            if (mCategory.equals(categorr)) {
                mSearchParam.communityName = getArguments().getString("name");
                binding.searchlp.setText(mSearchParam.communityName);
                mSearchParam.ridgepole = getArguments().getString("repple");
                mSearchParam.ridgepole_id = getArguments().getString("reppleid");
                mSearchParam.unity = getArguments().getString("unit");
                mSearchParam.doorName = getArguments().getString("door");
                door1 = getArguments().getString("door1");
                csid = getArguments().getString("csid");
            }

        }

        // Code 20 also matches the earlier block, so both blocks run for it.
        if (getArguments() != null && (getArguments().getInt("from", 0) == 20)) {

            mSearchParam.communityName = getArguments().getString("name");
            binding.searchlp.setText(mSearchParam.communityName);

            String room=getArguments().getString("room");

            // An empty or missing room leaves the room filter unset. A given room becomes a
            // one-element list in both mSearchParam and mRoom.
            if (!TextUtils.isEmpty(room)){
                mSearchParam.room=new ArrayList<>();
                mSearchParam.room.add(room);
                mRoom=new ArrayList<>();
                mRoom.add(room);
                checkfwInput();

            }


        }

        datetype.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date-type dialog does nothing until the common options have loaded.
                if (mCommonOptions == null) {
                    return;
                }
                mValuePairDialog.setTitle("日期类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(mCommonOptions.options.sourceDateType, v);

            }
        });
        startDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A start or end date can only be picked after a date type is chosen. Both pickers
                // enforce this.
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);

            }
        });
        endDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateType == null) {
                    AlertToast("请选择日期类型");
                    return;
                }
                showTimePicker(v, Type.YEAR_MONTH_DAY);

            }
        });
        moreConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setMorePrarms()) {
                    // register_company is compared as the string "1". When it matches, the "可注册"
                    // chip is marked with id 1. Every other value, null included, clears the chip.
                    if("1".equals(mSearchParam.register_company)){
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("可注册".equals(object.name)){
                                object.id=1;
                            }

                        }
                    }else {
                        for(BaseObject object:sTypeAdapter.getData()){
                            if("可注册".equals(object.name)){
                                object.id=0;
                            }

                        }
                    }
                    // The adapter redraws after the "可注册" chip flag changes.
                    sTypeAdapter.notifyDataSetChanged();

                    swipeRefreshLayout.autoRefresh();
                    binding.filterMenu.closeMenu();

                }

            }
        });
        moreReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkMoreInput()) {
                    binding.filterMenu.closeMenu();
                    return;
                }
                mCategory="出售";
                mSplideType = "不限";
                mSplideChangeType = "不限";
                mGxhyType = null;
                mSffgType = null;
                mKtkfType = null;
                mWypjTypes = null;
                mZcgsType = null;
                // Worker counts are cleared both in the inputs and directly in mSearchParam. Any
                // later read of the inputs then finds them empty.
                mixWorkNum.setText("");
                maxWorkNum.setText("");
                if (mAreaGridAdapter != null) {
                    mAreaGridAdapter.updateUI1(0);
                }
                lowArea.setText("");
                highArea.setText("");
                mArchsqureRange = null;
                if (mFloorListAdapter != null) {
                    mFloorListAdapter.updateUI1(0);
                }
                mFloorRange = null;
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                mSearchParam.min_work_num = null;
                mSearchParam.max_work_num = null;


                if (mRoomGridAdapter != null) {
                    mRoomGridAdapter.updateUI(0);
                }
                mRoom = null;
                if (mDirectionListAdapter != null) {
                    mDirectionListAdapter.updateUI(0);
                }
                mDirection = null;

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

                if (mGlqbAdapter != null) {
                    mGlqbAdapter.updateUI1(0);
                }
                if (mQbbdAdapter != null) {
                    mQbbdAdapter.updateUI1(0);
                }

                if (mHouseTypeAdapter != null) {
                    mHouseTypeAdapter.updateStatusUI(0);
                }

                // Tags are cleared on the search parameter itself, not through a local field.
                mSearchParam.tags_selected_list = null;
                mDateType = null;
                mStartAt = null;
                mEndAt = null;
                mCommunityType = null;
                mArchType = null;
                mZxType = null;
                mLevelType=null;
                if (mUsageListAdapter != null) {
                    mUsageListAdapter.updateUI(0);
                }
                if (mTypeListAdapter != null) {
                    mTypeListAdapter.updateUI(0);
                }
                if (mZxTypeListAdapter != null) {
                    mZxTypeListAdapter.updateUI(0);
                }

                if (mlevelListAdapter != null) {
                    mlevelListAdapter.updateUI(0);
                }
                if (mBqListAdapter!=null){
                    mBqListAdapter.updateUI(0);
                }
                mBqType=null;
                // The date views are locals captured from the enclosing method, so they are
                // cleared here by reference.
                datetype.setText(null);
                startDate.setText(null);
                endDate.setText(null);

                // The return value is ignored because every more-panel field was just reset.
                setMorePrarms();
                AlertToast("已重置条件");
                checkMoreInput();

            }
        });


        /**
         * 排序栏
         */
        View sortView = LayoutInflater.from(getContext()).inflate(R.layout.house_filter_px3, null);
        pxRecyclerView=sortView.findViewById(R.id.pxrecycle);
        pxRecyclerView.setHasFixedSize(true);
        // The sort options are laid out in two columns.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
            pxRecyclerView.setLayoutManager(gridLayoutManager);
            pxRecyclerView.addItemDecoration(new GridDividerItemDecoration());

        // The panels must be added in the same order as the tab labels in mFilterHeader: district,
        // price, business, more, then sort. The area reset relies on index 0 being the district
        // tab, and the tab at index 2 is the business panel.
        mPopViews.add(view);
        mPopViews.add(priceView);
        mPopViews.add(ywView);
        mPopViews.add(moreView);
        mPopViews.add(sortView);

        binding.filterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), mPopViews, mDataContentView);


        binding.filterMenu.initSelectPosition(2);

    }

}
