package com.melmerio.agent.activity.shangxie.fragment;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseDepActivity1;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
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
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.DropDownMenuHouse;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Filter panel for the rent house search, driven by the drop-down menu in binding.filterMenu. The
 * dismiss listener colours five tabs, 0 to 4. Each filter lives in a field of its own. A null list
 * or null type means no constraint, which is why choosing "不限" usually resets the field to null.
 */
public class RentSxFragment extends BaseFragment {

    private FragmentRentHouseBinding binding;


    private NoScrollGridView mHouseTypeGrid;
    private ObjectSingleListAdapter1 mHouseTypeAdapter;
    private NoScrollGridView mCzlxGrid;
    private NoScrollGridView mUsageGrid;
    private NoScrollGridView mTypeGrid;
    private NoScrollGridView mZxTypeGrid;
    private NoScrollGridView mFloorGrid;
    private NoScrollGridView mDirectionGrid;
    private NoScrollGridView mRoomRangeGridView;
    private NoScrollGridView mPriceGridView;
    private NoScrollGridView mAreaGridView;
    private NoScrollGridView wypjgrid;
    private NoScrollGridView sffggrid;
    private NoScrollGridView gxhygrid;
    private NoScrollGridView ktkfgrid;
    private NoScrollGridView zcgsgrid;

    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private EditText lowPrice;
    private EditText highPrice;
    private EditText lowArea;
    private EditText highArea;
    private EditText mixWorkNum;
    private EditText maxWorkNum;

    /**
     * Popup panels that the first global layout resizes to three quarters of the fragment height.
     */
    private List<View> mPopViews = new ArrayList<>(4);


    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    CommonOptions mCommonOptions;

    OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mValuePairDialog;
    private PtrFrameLayout swipeRefreshLayout;


    /**
     * Category sent until the house type grid is clicked; that grid overwrites it with the alias
     * of the chosen entry.
     */
    private String mCategory = "出租";

    private String mDateType;
    List<BaseObject> typeObjects = new ArrayList<>();
    private String mCzlxType;


    // 状态
    private NoScrollGridView mStatusGrid1;
    private String mGxhyType;
    private List<String> mSaleStatus;
    OptionMultiListAdapter1 mStatusListAdapter1;
    // 业务
    private NoScrollGridView mScopeGrid;
    private NoScrollGridView mOnlyGrid;
    private List<String> mScopeStrings;
    OptionMultiListAdapter1 mScopeListAdapter;
    OptionSingleListAdapter2 mOnlyListAdapter;
    private String mOnlyType;
    private String mKeyType;
    private String mSffgType;
    private String mZcgsType;
    private ObjectSingleListAdapter1 mGxhyListAdapter;
    private ObjectSingleListAdapter1 mSffgListAdapter;
    private ObjectSingleListAdapter1 mZcgsListAdapter;
    private ObjectSingleListAdapter1 mCzlxAdapter;

    OptionMultiListAdapter2 mlevelListAdapter;
    OptionMultiListAdapter2 mTypeListAdapter;
    OptionMultiListAdapter2 mDirectionListAdapter;
    OptionMultiListAdapter2 mZxTypeListAdapter;
    private List<String> mCommunityType;
    private List<String> mLevelType;
    private List<String> mArchType;
    private List<String> mDirection;
    private Range mFloorRange;
    private List<String> mBqType;
    OptionMultiListAdapter2 mBqListAdapter;
    OptionMultiListAdapter2 mUsageListAdapter;

    private List<String> mWypjTypes;
    private ObjectSingleListAdapter1 mKeyAdapter;



    private Range mPriceRange;
    private Range mArchsqureRange;
    private List<String> mRoom;
    private OptionMultiListAdapter2 mRoomGridAdapter;
    private RangListAdapter mAreaGridAdapter;
    RangListAdapter mFloorListAdapter;

    private RentRangListAdapter mPriceGridAdapter;


    private ListView mDistrictList;
    private ListView mCommunityList;
    private ListView mBusinessList;

    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private CommonRequest mCommonRequest;


    private List<District> mDistricts;

    private String mDistrictID;
    private List<String> mBussinessID;
    private List<String> mCommunityID;
    private ObjectSingleListAdapter1 mYzAdapter;
    private String mYzType;
    private ObjectSingleListAdapter1 mSpAdapter;
    /**
     * Nullable so that null means no constraint. It is only set from a numeric alias in the
     * mSpGrid handler.
     */
    private Integer mSpType;
    private ObjectSingleListAdapter1 mSkAdapter;
    private String mSkType;
    private String mNumType;
    private TextView numtype;
    private TextView jstype;
    private TextView jsselect;
    private ClearEditText numword;
    /**
     * Default open mode passed to HouseDepActivity1. It is replaced by the alias chosen in the
     * jstype dialog.
     */
    private String mOpenWay = "open_agent_id";
    private NoScrollGridView mkeyGrid;
    private NoScrollGridView mlevelGrid;
    private NoScrollGridView myzGrid;
    private NoScrollGridView mBqGrid;


    private OrgPermission.SourcePermission sourcePermission;
    private OrgPermission orgPermission;
    private List<String> mOrgIds = new ArrayList<>();
    private List<String> defaultOrgIds;
    private String csid;
    private String door1;
    private List<String> mZxType;
    private String mKtkfType;
    private ObjectSingleListAdapter1 mKtkfListAdapter;
    private NoScrollGridView mSkGrid;
    private NoScrollGridView mSpGrid;
    private ObjectMutiListAdapter2 mWypjListAdapter;

    /**
     * Wires every click, text and dialog listener for the panel. Many grids get their adapters
     * only after the common options load in the tab listeners. Before that the grids are empty and
     * cannot fire item clicks, so the handlers can assume their adapters exist.
     */
    @Override
    protected void registerEvents() {
        // Single-choice grid. Entry 0 is built with a null alias, so picking it sets the filter to
        // null. checkMoreInput is called after the field changes so it sees the new value.
        zcgsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mZcgsListAdapter.updateStatusUI(position);
                mZcgsType=mZcgsListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        gxhygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGxhyListAdapter.updateStatusUI(position);
                mGxhyType=mGxhyListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        sffggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSffgListAdapter.updateStatusUI(position);
                mSffgType=mSffgListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        ktkfgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mKtkfListAdapter.updateStatusUI(position);
                mKtkfType=mKtkfListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        // Multi-choice grid. An empty selection, or one that contains "不限", clears the filter.
        // Otherwise the whole selection list is kept as the filter.
        wypjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

               mWypjListAdapter.updateUI(position);

                List<String> wypjSelect = mWypjListAdapter.getSlect();
                if (wypjSelect != null && wypjSelect.size() > 0) {
                    if (wypjSelect.contains("不限")) {
                        mWypjTypes = null;
                    }else {
                        mWypjTypes = wypjSelect;
                    }
                } else {
                    mWypjTypes = null;
                }
                checkMoreInput();

            }
        });
        // Same rule as the other multi-choice grids: an empty selection or "不限" means no tag
        // filter.
        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mBqListAdapter.updateUI(position);

                List<String> bqSelect = mBqListAdapter.getSelectedOptions();
                if (bqSelect != null && bqSelect.size() > 0) {
                    if (bqSelect.contains("不限")) {
                        mBqType = null;
                    }else {
                        mBqType = bqSelect;
                    }
                } else {
                    mBqType = null;
                }
                checkMoreInput();
            }
        });
        // Opens the value-pair dialog over typeObjects with choice mode 2. The shared select
        // listener handles the R.id.jstype case and stores the alias in mOpenWay.
        jstype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(typeObjects, jstype);

            }
        });
        // Opens the department picker with request code 66. The org ids passed are chosen in this
        // order: the ids already chosen in mOrgIds, then only the user's own org when
        // view_org.if_agent is set, then defaultOrgIds.
        jsselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                intent.putExtra("way", mOpenWay);
                // The dangling else below binds to the if_agent check. So defaultOrgIds is sent
                // only when view_org exists and if_agent is false. When mOrgIds is empty and the
                // permission chain has a null link, no "orgid" extra is sent at all.
                if (mOrgIds != null && mOrgIds.size() > 0)
                    intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                else if (sourcePermission != null && sourcePermission.list != null && sourcePermission.list.view_org != null)
                    if (sourcePermission.list.view_org.if_agent) {
                        ArrayList<String> orgList = new ArrayList<String>();
                        orgList.add(orgPermission.org_id);
                        intent.putStringArrayListExtra("orgid", orgList);
                    } else intent.putStringArrayListExtra("orgid", (ArrayList<String>) defaultOrgIds);


                startActivityForResult(intent, 66);
            }
        });
        // The dialog result lands in the R.id.numtype case below, which stores the name and swaps
        // the hint of numword.
        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);

            }
        });

        // getView() is null if the view has not been created yet. In that case the popup panels
        // keep their layout height.
        if (getView() != null) {
            // Runs once after the first layout, when getHeight() is no longer 0. It then removes
            // itself so that later layout passes, including the ones its own setLayoutParams calls
            // cause, do not resize again.
            ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LogUtil.i("onGlobalLayout", "--------onGlobalLayout");
                    // popup panels take three quarters of the fragment height
                    for (View view : mPopViews) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Integer arithmetic that multiplies before dividing. For example, a
                        // height of 1601 px gives 1601 * 3 / 4 = 1200 px.
                        params.height = getView().getHeight() * 3 / 4;
                        view.setLayoutParams(params);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            getView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }

        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name", mSearchParam.communityName);
                intent.putExtra("rid", mSearchParam.ridgepole);
                intent.putExtra("unit", mSearchParam.unity);
                intent.putExtra("reppleid", mSearchParam.ridgepole_id);
                intent.putExtra("door", mSearchParam.doorName);
                intent.putExtra("door1", door1);
                intent.putExtra("csid", csid);
                startActivityForResult(intent, 6);
            }
        });
        // Starts the first refresh only after the layout has measured swipeRefreshLayout. The
        // listener removes itself so the refresh does not repeat on every layout pass.
        swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                swipeRefreshLayout.autoRefresh();
                swipeRefreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // A non-empty selection is joined with a trailing space after each item, so ["a", "b"]
        // shows as "a b ". An empty list leaves the text as it was, but setOptions still receives
        // the empty list.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View view, int type) {
                if (view instanceof TextView) {
                    if (list.size() > 0) {
                        String text = "";
                        for (String l : list) text = text + l + " ";
                        ((TextView) view).setText(text);
                    }
                }
                setOptions(view, list);
            }
        });
        // Only the first selected value is used, and an empty list throws at value.get(0). The
        // TextView text is set before the switch, so views without a case below still show the
        // choice.
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> value, View view, int type) {
                if (view instanceof TextView)
                    ((TextView) view).setText(value.get(0).name);
                switch (view.getId()) {
                    case R.id.txt_date_type:
                        mDateType = value.get(0).alias;

                        checkMoreInput();
                        break;
                    case R.id.numtype:
                        // Any name other than the two checked here falls through to the
                        // phone-number hint.
                        mNumType = value.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }


                        break;
                    case R.id.jstype:
                        mOpenWay = value.get(0).alias;
                        break;
                }

            }
        });

        // Row 0 of the district list is a "不限" header outside the adapter, so adapter index =
        // position - 1. Choosing row 0 clears the district, business and community ids together
        // and hides the business list. The community list is hidden on every click.
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                    // The id is kept as a String by concatenating it with "".
                    mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));

                    mDistrictAdapter.updateUI(position - 1);

                    District district = mDistrictAdapter.getItem(position - 1);
                    // Loads the businesses of the chosen district. The business list is filled
                    // after that request.
                    getBusinessList(district.getId());
                }
                checkCommunityInput();
            }
        });

        // Row 0 is "不限" and clears all business ids. The other rows toggle membership, so a second
        // tap on a business removes it. The list is created on first use.
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mBussinessID = null;
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    mBusinessAdapter.updateUI(-1);
                } else {
                    if (mBussinessID == null) mBussinessID = new ArrayList<>();
                    String bussId = mBusinessAdapter.getItem(position - 1).getId() + "";

                    if (mBussinessID.contains(bussId)) {
                        mBussinessID.remove(bussId);
                    } else mBussinessID.add(bussId);

                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));

                    mBusinessAdapter.updateUI(position - 1);
                    mBusinessAdapter.getSelectedCommunity();
                }
                checkCommunityInput();
            }
        });

        // Sale status multi-choice with two rules. "未开盘" counts as "暂缓". "暂缓" cannot be combined
        // with any other status: choosing it while others are selected clears them, and choosing
        // anything else while it is selected clears it.
        mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String status = mStatusListAdapter1.getItem(position);

                if ("未开盘".equals(status)) {
                    status = "暂缓";
                }
                if (status.equals("暂缓") && mSaleStatus != null && mSaleStatus.size() > 0 && !mSaleStatus.contains("暂缓")) {
                    mStatusListAdapter1.clearSelect();
                }
                if (!status.equals("暂缓") && mSaleStatus != null && mSaleStatus.contains("暂缓")) {
                    mStatusListAdapter1.clearSelect();
                }
                mStatusListAdapter1.updateUI(position);
                mSaleStatus = mStatusListAdapter1.getSelectedOptions();

                // "未开盘" is swapped for "暂缓" in a copy, so the list returned by the adapter is
                // never changed. For example, [未开盘, 流通] becomes [暂缓, 流通]. "不限" turns the filter
                // into null, while an empty selection stays an empty list.
                if (mSaleStatus.size() > 0) {
                    if (mSaleStatus.contains("未开盘")) {
                        List<String> newsta = new ArrayList<>();
                        newsta.addAll(mSaleStatus);
                        newsta.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                        mSaleStatus = newsta;
                    }
                    if (mSaleStatus.contains("不限")) {
                        mSaleStatus = null;
                    }

                }
                checkYwInput();
            }
        });
        // Scope multi-choice. "我的房源" and "公共盘" are mutually exclusive, and "不限" excludes
        // everything else. The opposite entry is removed before updateUI, and notifyDataSetChanged
        // redraws the grid. Unlike most grids, a selection containing "不限" is stored as is rather
        // than as null.
        mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String scope = mScopeListAdapter.getItem(position);

                if (scope.equals("我的房源") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("我的房源") && mScopeStrings.contains("公共盘")) {

                    mScopeStrings.remove("公共盘");
                    mScopeListAdapter.notifyDataSetChanged();
                }
                if (scope.equals("公共盘") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("公共盘") && mScopeStrings.contains("我的房源")) {

                    mScopeStrings.remove("我的房源");
                    mScopeListAdapter.notifyDataSetChanged();
                }
                if (scope.equals("不限") && mScopeStrings != null && mScopeStrings.size() > 0 && !mScopeStrings.contains("不限")) {
                    mScopeListAdapter.clearSelect();
                }
                if (!scope.equals("不限") && mScopeStrings != null && mScopeStrings.contains("不限")) {
                    mScopeListAdapter.clearSelect();
                }
                mScopeListAdapter.updateUI(position);

                mScopeStrings = mScopeListAdapter.getSelectedOptions();

                checkYwInput();
            }
        });
        mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnlyListAdapter.updateUI(position);
                mOnlyType = mOnlyListAdapter.getSelectedOption();
                checkYwInput();

            }
        });
        mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mKeyAdapter.updateStatusUI(position);
                mKeyType = mKeyAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });

        // The alias must be a number or empty. An empty or null alias clears the filter. A
        // non-numeric alias is swallowed by the catch, so mSpType keeps its previous value.
        mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpAdapter.updateStatusUI(position);

                if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)) {

                    try {
                        mSpType = Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                    } catch (Exception e) {

                    }
                }else {
                    mSpType=null;
                }
                checkYwInput();




            }
        });

        mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                mSkAdapter.updateStatusUI(position);
                mSkType=mSkAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mYzAdapter.updateUI(position);
                mYzType = mYzAdapter.getSelectedObject().alias;

                checkYwInput();
            }
        });


        // Single-choice category grid. The selected alias replaces mCategory directly.
        mHouseTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mHouseTypeAdapter.updateStatusUI(position);
                mCategory = mHouseTypeAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });

        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUsageListAdapter.updateUI(position);

                List<String> usageSelect = mUsageListAdapter.getSelectedOptions();
                if (usageSelect != null && usageSelect.size() > 0) {
                    if (usageSelect.contains("不限")) {
                        mCommunityType = null;
                    } else {
                        mCommunityType = usageSelect;
                    }
                } else {
                    mCommunityType = null;
                }
                checkMoreInput();
            }
        });
        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTypeListAdapter.updateUI(position);

                List<String> typeies = mTypeListAdapter.getSelectedOptions();
                if (typeies != null && typeies.size() > 0) {
                    if (typeies.contains("不限")) {
                        mArchType = null;
                    } else {
                        mArchType = typeies;
                    }
                } else {
                    mArchType = null;
                }
                checkMoreInput();
            }
        });


        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mZxTypeListAdapter.updateUI(position);
                List<String> zxTypeses = mZxTypeListAdapter.getSelectedOptions();
                if (zxTypeses != null && zxTypeses.size() > 0) {
                    if (zxTypeses.contains("不限")) {
                        mZxType = null;
                    } else {
                        mZxType = zxTypeses;
                    }
                } else {
                    mZxType = null;
                }
                checkMoreInput();
            }
        });

        mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mlevelListAdapter.updateUI(position);
                List<String> levels = mlevelListAdapter.getSelectedOptions();
                if (levels != null && levels.size() > 0) {
                    if (levels.contains("不限")) {
                        mLevelType = null;
                    } else {
                        mLevelType = levels;
                    }
                } else {
                    mLevelType = null;

                }
                checkMoreInput();
            }
        });
        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDirectionListAdapter.updateUI(position);
                List<String> dirs = mDirectionListAdapter.getSelectedOptions();
                if (dirs != null && dirs.size() > 0) {
                    if (dirs.contains("不限")) {
                        mDirection = null;
                    } else {
                        mDirection = dirs;
                    }
                } else {
                    mDirection = null;
                }
                checkMoreInput();

            }
        });


        // Floor range as string bounds f (from) and t (to), both parsed with Integer.parseInt, so
        // they must be integer strings. A range of 0 to 0 means any floor and stores null.
        mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFloorListAdapter.updateUI1(position);
                Range floor = mFloorListAdapter.getSelectedRange();
                if (floor != null && Integer.parseInt(floor.t) == 0) {
                    if (Integer.parseInt(floor.f) == 0) {
                        mFloorRange = null;
                    }

                } else {
                    mFloorRange = floor;
                }

                // The manual floor fields are cleared after the grid choice is made. Their
                // watchers only reset the grid on non-empty text, so clearing them does not undo
                // that choice.
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);
                checkMoreInput();
            }
        });

        mCzlxGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCzlxAdapter.updateStatusUI(position);
                mCzlxType = mCzlxAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });

        // Grid bounds are in thousands and scaled by 1000. For example, f = "2", t = "5" gives
        // "2000.0" to "5000.0", with the ".0" coming from double concatenation. A to value of 0
        // means open-ended: f = "10" gives "10000" to "999999999", and f must be an integer string
        // in that case.
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceGridAdapter.updateUI1(position);
                Range price = mPriceGridAdapter.getSelectedRange();
                // grid values are in thousands; an upper bound of 0 means open-ended
                if (price != null) {
                    if (Double.parseDouble(price.t) == 0.0) {
                        mPriceRange = new Range((Integer.parseInt(price.f) * 1000) + "", "999999999");
                    } else {
                        mPriceRange = new Range((Double.parseDouble(price.f) * 1000) + "", (Double.parseDouble(price.t) * 1000) + "");
                    }
                } else {
                    mPriceRange = null;
                }
                // Cleared after the grid choice. The price watchers ignore empty text, so this
                // does not reset the grid selection.
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        // Only the first character of each room label is kept as the room count, so "3室" is sent
        // as "3". "不限" or an empty selection clears the filter.
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRoomGridAdapter.updateUI(position);
                List<String> rooms = mRoomGridAdapter.getSelectedOptions();
                if (rooms != null && rooms.size() > 0) {
                    if (rooms.contains("不限")) {
                        mRoom = null;
                    } else {
                        mRoom = new ArrayList<>();
                        for (String n : rooms) mRoom.add(n.substring(0, 1));
                    }
                } else {
                    mRoom = null;
                }
                checkMoreInput();
            }
        });
        // Same rule as the floor grid: 0 to 0 means any area and stores null. The bounds must be
        // integer strings.
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mAreaGridAdapter.updateUI1(position);
                Range area = mAreaGridAdapter.getSelectedRange();

                if (area != null && Integer.parseInt(area.t) == 0) {
                    if (Integer.parseInt(area.f) == 0) {
                        mArchsqureRange = null;
                    }

                } else {
                    mArchsqureRange = area;
                }

                // Cleared after the grid choice. The area watchers ignore empty text, so the
                // selection survives.
                lowArea.setText("");
                highArea.setText("");
                checkMoreInput();
            }
        });

        // Typed area and grid area are mutually exclusive. Any non-empty input resets the grid and
        // drops the grid range. Deleting the text leaves both alone.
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
                    if (mAreaGridAdapter != null)
                        mAreaGridAdapter.reSet();
                    mArchsqureRange = null;
                }
                checkMoreInput();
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
                    if (mAreaGridAdapter != null)
                        mAreaGridAdapter.reSet();
                    mArchsqureRange = null;
                }
                checkMoreInput();
            }
        });
        // Typed price and grid price are mutually exclusive in the same way as area. Price changes
        // refresh the price tab state through checkfwInput.
        lowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceGridAdapter != null)
                        mPriceGridAdapter.reSet();
                    mPriceRange = null;
                }
                checkfwInput();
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
                    if (mPriceGridAdapter != null)
                        mPriceGridAdapter.reSet();
                    mPriceRange = null;
                }
                checkfwInput();
            }
        });


        // Typed floors and the floor grid are mutually exclusive. The grid is deselected with
        // updateUI(-1) rather than reSet.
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
                    if (mFloorListAdapter != null) mFloorListAdapter.updateUI(-1);
                    mFloorRange = null;
                }
                checkMoreInput();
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
                    if (mFloorListAdapter != null) mFloorListAdapter.updateUI(-1);
                    mFloorRange = null;
                }
                checkMoreInput();
            }
        });

        // Worker count inputs hold no field of their own. Each change only re-runs checkMoreInput.
        mixWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMoreInput();
            }
        });

        maxWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkMoreInput();
            }
        });


        // Districts load when the menu's current tab position differs from 0; at position 0 the
        // click does nothing. The fetch is skipped while mDistricts already holds entries, so an
        // empty or failed load is retried on the next click.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 0:

                        break;
                    default:
                        if (mDistricts == null || mDistricts.size() == 0) {
                            getDistrictList();
                        }

                        break;
                }
            }
        }, 0);

        // mCommonOptions is shared by tabs 1, 2 and 3. The first of them to need it fetches the
        // options once and caches them under "common_option". The fetch branch builds only this
        // tab's adapters. Later clicks build missing adapters from the cached options and skip
        // existing ones, so earlier selections are not reset.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 1:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            // The token is read with "" as the default when none is stored.
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    // The loading dialog is dismissed in both the success and the
                                    // failure callback, so it never stays on screen.
                                    LoadingDialog.dismissLoadingDialog();

                                    // Only an HTTP 200 with a parsed body counts as success.
                                    // Anything else shows the network error toast and leaves
                                    // mCommonOptions null, so the next click fetches again.
                                    if (response.response.code() == 200 && response.result != null) {

                                        // The context can be null if the fragment has detached
                                        // before the callback arrives. The cache write is skipped
                                        // then.
                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;


                                        mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                                        mPriceGridView.setAdapter(mPriceGridAdapter);
                                        // The "k" unit matches the thousands scaling in the price
                                        // click handler. The first range is preselected as the
                                        // default.
                                        mPriceGridAdapter.updateUI1(0);
                                    } else {
                                        AlertToast(R.string.network_error);
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LoadingDialog.dismissLoadingDialog();
                                    AlertToast(R.string.network_error);
                                }
                            });
                        } else {
                            LogUtil.i("agent_dev", "mm1=" + mDirectionListAdapter);
                            if (mPriceGridAdapter == null) {
                                mPriceGridAdapter = new RentRangListAdapter(getContext(), mCommonOptions.options.rent_price_upgrade, "k");
                                mPriceGridView.setAdapter(mPriceGridAdapter);
                                mPriceGridAdapter.updateUI1(0);

                            }
                        }
                        break;
                }
            }
        }, 1);

        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 2:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    LoadingDialog.dismissLoadingDialog();

                                    if (response.response.code() == 200 && response.result != null) {

                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;
                                        mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                                        mStatusGrid1.setAdapter(mStatusListAdapter1);

                                        // "流通" is the default status. indexOf gives -1 when it is
                                        // missing, and that -1 is passed on to updateUI.
                                        int position = mCommonOptions.options.saleStatus.indexOf("流通");

                                        mStatusListAdapter1.updateUI(position);


                                        // Called after the default status is applied to the grid.
                                        initStatus();

                                        mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                                        mOnlyGrid.setAdapter(mOnlyListAdapter);

                                        mOnlyListAdapter.updateUI(0);
                                    } else {
                                        AlertToast(R.string.network_error);
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LoadingDialog.dismissLoadingDialog();
                                    AlertToast(R.string.network_error);
                                }
                            });
                        } else {

                            if (mStatusListAdapter1 == null) {
                                mStatusListAdapter1 = new OptionMultiListAdapter1(getContext(), mCommonOptions.options.saleStatus);
                                mStatusGrid1.setAdapter(mStatusListAdapter1);

                                int position = mCommonOptions.options.saleStatus.indexOf("流通");

                                mStatusListAdapter1.updateUI(position);

                                initStatus();
                            }

                            if (mOnlyListAdapter == null) {
                                mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                                mOnlyGrid.setAdapter(mOnlyListAdapter);
                                mOnlyListAdapter.updateUI(0);
                                // When the only-type grid is built from cached options, the search
                                // parameter is preset to "不限" to match the preselected first
                                // entry.
                                mSearchParam.only_type = "不限";
                            }
                        }
                        break;
                }
            }
        }, 2);

        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (binding.filterMenu.getCurrentTabPosition()) {
                    case 3:

                        break;
                    default:
                        if (mCommonOptions == null) {
                            LoadingDialog.showLoadingDialog(getContext());
                            String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                            mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                                @Override
                                public void onResponse(HttpResponse<CommonOptions> response) {
                                    LoadingDialog.dismissLoadingDialog();

                                    if (response.response.code() == 200 && response.result != null) {

                                        if (getContext() != null)
                                            PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                        mCommonOptions = response.result;


                                        mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                        mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");

                                        mDirectionGrid.setAdapter(mDirectionListAdapter);
                                        mDirectionListAdapter.updateUI(0);


                                        mFloorGrid.setAdapter(mFloorListAdapter);
                                        mFloorListAdapter.updateUI1(0);


                                        mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                        mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                        mRoomGridAdapter.updateUI(0);

                                        mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                        mAreaGridView.setAdapter(mAreaGridAdapter);
                                        mAreaGridAdapter.updateUI1(0);


                                        mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                                        mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                        mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                        mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                        mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                        // Removes "视频房源" and "VR房源" in place from the shared
                                        // all_tags list, so they never appear in the tag grid.
                                        // Later builds from mCommonOptions see them already
                                        // removed.
                                        if (mCommonOptions.options.all_tags != null) {
                                            if (mCommonOptions.options.all_tags.contains("视频房源")) {
                                                mCommonOptions.options.all_tags.remove("视频房源");
                                            }
                                            if (mCommonOptions.options.all_tags.contains("VR房源")) {
                                                mCommonOptions.options.all_tags.remove("VR房源");
                                            }

                                        }
                                        mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);


                                        // The property level grid is multi-choice. Its "不限" entry
                                        // has the alias "不限" rather than null, matching the
                                        // contains("不限") check in its click handler.
                                        if (mCommonOptions.options.property_level != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", "不限"));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.property_level) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), ways);
                                            wypjgrid.setAdapter(mWypjListAdapter);
                                            mWypjListAdapter.updateUI(0);
                                        }
                                        // Single-choice lists are built as "不限" with a null alias
                                        // followed by one entry per option. Clicking entry 0
                                        // therefore sets the filter field to null. The grid is
                                        // skipped when the server sends no list.
                                        if (mCommonOptions.options.is_divide != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.is_divide) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            sffggrid.setAdapter(mSffgListAdapter);
                                            mSffgListAdapter.updateStatusUI(0);
                                        }
                                        if (mCommonOptions.options.share_office != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.share_office) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            gxhygrid.setAdapter(mGxhyListAdapter);
                                            mGxhyListAdapter.updateStatusUI(0);
                                        }
                                        if (mCommonOptions.options.air_open_type != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.air_open_type) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            ktkfgrid.setAdapter(mKtkfListAdapter);
                                            mKtkfListAdapter.updateStatusUI(0);
                                        }

                                        if (mCommonOptions.options.register_company != null) {
                                            List<BaseObject> ways = new ArrayList<>();
                                            ways.add(new BaseObject(0, "不限", null));
                                            for (CommonOptions.TraceType type : mCommonOptions.options.register_company) {
                                                ways.add(new BaseObject(1, type.name, type.type));
                                            }

                                            mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                            zcgsgrid.setAdapter(mZcgsListAdapter);
                                            mZcgsListAdapter.updateStatusUI(0);
                                        }
                                        mUsageGrid.setAdapter(mUsageListAdapter);
                                        mUsageListAdapter.updateUI(0);


                                        mTypeGrid.setAdapter(mTypeListAdapter);
                                        mTypeListAdapter.updateUI(0);

                                        mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                        mZxTypeListAdapter.updateUI(0);
                                        mlevelGrid.setAdapter(mlevelListAdapter);
                                        mBqGrid.setAdapter(mBqListAdapter);
                                        mBqListAdapter.updateUI(0);
                                        // The level grid gets no updateUI(0). initlevel runs after
                                        // its adapter is attached.
                                        initlevel();
                                    } else {
                                        AlertToast(R.string.network_error);
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LoadingDialog.dismissLoadingDialog();
                                    AlertToast(R.string.network_error);
                                }
                            });
                        } else {
                            // Adapters are built here only for grids still lacking one. Grids
                            // already built keep their current selections.
                            if (mDirectionListAdapter == null) {
                                mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                mDirectionGrid.setAdapter(mDirectionListAdapter);
                                mDirectionListAdapter.updateUI(0);

                            }
                            if (mFloorListAdapter == null) {
                                mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");
                                mFloorGrid.setAdapter(mFloorListAdapter);
                                mFloorListAdapter.updateUI1(0);
                            }

                            if (mRoomGridAdapter == null) {
                                mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                mRoomGridAdapter.updateUI(0);
                            }


                            if (mAreaGridAdapter == null) {
                                mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                mAreaGridView.setAdapter(mAreaGridAdapter);
                                mAreaGridAdapter.updateUI1(0);
                            }

                            if (mlevelListAdapter == null) {
                                mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                mlevelGrid.setAdapter(mlevelListAdapter);
                                initlevel();
                            }
                            if (mUsageListAdapter == null) {
                                mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.communityType);
                                mUsageGrid.setAdapter(mUsageListAdapter);
                                mUsageListAdapter.updateUI(0);
                            }
                            if (mTypeListAdapter == null) {
                                mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                mTypeGrid.setAdapter(mTypeListAdapter);
                                mTypeListAdapter.updateUI(0);
                            }

                            if (mZxTypeListAdapter == null) {
                                mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                mZxTypeListAdapter.updateUI(0);
                            }
                            // Same in-place tag removal as in the fetch branch, done before the
                            // adapter is created.
                            if (mBqListAdapter == null) {

                                if (mCommonOptions.options.all_tags != null) {
                                    if (mCommonOptions.options.all_tags.contains("视频房源")) {
                                        mCommonOptions.options.all_tags.remove("视频房源");
                                    }
                                    if (mCommonOptions.options.all_tags.contains("VR房源")) {
                                        mCommonOptions.options.all_tags.remove("VR房源");
                                    }

                                }

                                mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                                mBqGrid.setAdapter(mBqListAdapter);
                                mBqListAdapter.updateUI(0);
                            }
                            if (mWypjListAdapter == null && mCommonOptions.options.property_level != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", "不限"));
                                for (CommonOptions.TraceType type : mCommonOptions.options.property_level) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), ways);
                                wypjgrid.setAdapter(mWypjListAdapter);
                                mWypjListAdapter.updateUI(0);
                            }

                            if (mSffgListAdapter == null && mCommonOptions.options.is_divide != null) {

                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.is_divide) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                sffggrid.setAdapter(mSffgListAdapter);
                                mSffgListAdapter.updateStatusUI(0);
                            }
                            if (mGxhyListAdapter == null && mCommonOptions.options.share_office != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.share_office) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                gxhygrid.setAdapter(mGxhyListAdapter);
                                mGxhyListAdapter.updateStatusUI(0);
                            }
                            if (mKtkfListAdapter == null && mCommonOptions.options.air_open_type != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.air_open_type) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                ktkfgrid.setAdapter(mKtkfListAdapter);
                                mKtkfListAdapter.updateStatusUI(0);
                            }

                            if (mZcgsListAdapter == null && mCommonOptions.options.register_company != null) {
                                List<BaseObject> ways = new ArrayList<>();
                                ways.add(new BaseObject(0, "不限", null));
                                for (CommonOptions.TraceType type : mCommonOptions.options.register_company) {
                                    ways.add(new BaseObject(1, type.name, type.type));
                                }

                                mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), ways);
                                zcgsgrid.setAdapter(mZcgsListAdapter);
                                mZcgsListAdapter.updateStatusUI(0);
                            }

                        }
                        break;
                }

            }
        }, 3);


        // On close, every tab's text colour is recomputed from its check method, in tab order 0 to
        // 4, so a tab shows whether its filters are active.
        binding.filterMenu.setOnDismissListener(new DropDownMenuHouse.onDismissListener() {
            @Override
            public void onDismiss() {
                binding.filterMenu.setTabTextColor(0, checkCommunityInput());
                binding.filterMenu.setTabTextColor(1, checkfwInput());
                binding.filterMenu.setTabTextColor(2, checkYwInput());
                binding.filterMenu.setTabTextColor(3, checkMoreInput());
                binding.filterMenu.setTabTextColor(4, checkPxInput());

            }
        });

    }

}
