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
import com.melmerio.agent.databinding.FragmentSaleHouse1Binding;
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
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Sale-listing filter page. A drop-down menu has tabs 0 to 4, and each tab maps to one
 * check...Input() method. Every grid, list or text field writes its choice into a field here and
 * then calls the check method for its tab. A null list or null string field means "no filter" for
 * that dimension.
 */
public class SaleSxFragment extends BaseFragment {
    private    NoScrollGridView mAreaGridView, mPriceGridView, mPriceUnitGridView;
    private  ListView mDistrictList, mBusinessList, mCommunityList;
    private  EditText highPrice;
    private   EditText lowPrice;
    private   EditText mixWorkNum;
    private   EditText maxWorkNum;
    private   EditText highUnitPrice;
    private   EditText lowUnitPrice;
    private   EditText lowArea;
    private   EditText highArea;
    private    NoScrollGridView mRoomRangeGridView;
    private List<View> mPopViews = new ArrayList<>(4);

    private    RangListAdapter mAreaGridAdapter;
    private    RangListAdapter mPriceGridAdapter;
    private    RangListAdapter mPriceUnitGridAdapter;
    OptionMultiListAdapter2 mStatusListAdapter1;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private CommonRequest mCommonRequest;

    CommonOptions mCommonOptions;

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private Range mFloorRange, mPriceRange, mPriceUnitRange, mArchsqureRange;

    private List<String> mSaleStatus, mScopeStrings, mCommunityType, mArchType, mRoom, mWypjTypes, mLevelType,
            mDirection, mZxType, mBqType, mCommunityID, mBussinessID;

    private List<District> mDistricts;

    private String mDistrictID;

    private String mCategory = "出售";

    private String mOnlyType, mKeyType, mZcgsType, mGxhyType, csid, mYzType, mSffgType, mKtkfType, mSkType, mDateType,
            mNumType;

    private String mOpenWay = "open_agent_id";

    private TextView jstype;

    private ClearEditText numword;

    private ValuePairSelectorDialog mValuePairDialog;

    private List<String> mOrgIds = new ArrayList<>();

    private Integer mSpType;

    OptionMultiListAdapter1 mScopeListAdapter;


    OptionMultiListAdapter2 mTypeListAdapter,mZxTypeListAdapter,mBqListAdapter,mUsageListAdapter,mlevelListAdapter,mDirectionListAdapter;

    private OptionMultiListAdapter2 mRoomGridAdapter;

    OptionSingleListAdapter2 mOnlyListAdapter;

    RangListAdapter mFloorListAdapter;

    private NoScrollGridView  mOnlyGrid,  mkeyGrid, mStatusGrid1,mTypeGrid,mUsageGrid,mZxTypeGrid,mBqGrid,mlevelGrid,mDirectionGrid,mFloorGrid;

    private ObjectMutiListAdapter2 mWypjListAdapter;
    private ObjectSingleListAdapter1 mSffgListAdapter, mKtkfListAdapter, mZcgsListAdapter,
            mGxhyListAdapter, mSkAdapter, mYzAdapter,mSpAdapter, mKeyAdapter;

    private NoScrollGridView wypjgrid, sffggrid, zcgsgrid, gxhygrid, ktkfgrid, mSkGrid, myzGrid, mSpGrid;
    private NoScrollGridView mHouseTypeGrid;

    private EditText mMinFloorEdt, mMaxFloorEdt;


    private NoScrollGridView mScopeGrid;

    List<BaseObject> typeObjects=new ArrayList<>();

    private ObjectSingleListAdapter1 mHouseTypeAdapter;

    private TextView numtype;
    private TextView jsselect;

    private FragmentSaleHouse1Binding binding;

    private OrgPermission orgPermission;

    private List<String> defaultOrgIds;
    private String door1;
    private OrgPermission.SourcePermission sourcePermission;

    /**
     * Wires every filter control. Option data arrives lazily: a tab is filled only when it is
     * clicked, from mCommonOptions, which is fetched once and then shared by tabs 1, 2 and 3.
     */
    @Override
    protected void registerEvents() {
        // Single-choice grid. Its "不限" entry is built with a null alias, so picking it sets the
        // field to null and drops the filter.
        zcgsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mZcgsListAdapter.updateStatusUI(i);
                mZcgsType = mZcgsListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        gxhygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mGxhyListAdapter.updateUI(i);
                mGxhyType = mGxhyListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        sffggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSffgListAdapter.updateUI(i);
                mSffgType = mSffgListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        ktkfgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mKtkfListAdapter.updateUI(i);
                mKtkfType = mKtkfListAdapter.getSelectedObject().alias;
                checkMoreInput();
            }
        });
        // Multi-choice grid. An empty selection, or any selection that includes "不限", is stored as
        // null so that no filter is applied.
        wypjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mWypjListAdapter.updateUI(i);

                List<String> strings = mWypjListAdapter.getSlect();
                if (strings != null && strings.size() > 0) {
                    if (strings.contains("不限")) {
                        mWypjTypes = null;
                    } else {
                        mWypjTypes = strings;
                    }
                } else {
                    mWypjTypes = null;
                }

                checkMoreInput();

            }
        });
        // The handler is attached but does nothing.
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        jstype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog instance serves several anchors, so the title and choice mode are set
                // again before each use.
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(typeObjects, jstype);

            }
        });

        numtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValuePairDialog.setTitle("类型");
                mValuePairDialog.setChoiceMode(2);
                mValuePairDialog.setOptionData(numObjects, numtype);

            }
        });



        // 下拉菜单内容区的高度设为页面高度的 3/4。
        if (getView() != null) {
            // Item heights can only be read once layout has run, because getHeight() is 0 before
            // then. The listener removes itself after the first pass, so later layouts do not
            // resize the panels again. Integer math multiplies first, so a height of 1001 gives
            // 3003 / 4 = 750.
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (View v : mPopViews) {
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        params.height = getView().getHeight() * 3 / 4;
                        v.setLayoutParams(params);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        jsselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the department picker. mOpenWay starts as "open_agent_id" and is replaced
                // by the alias chosen in the jstype dialog.
                Intent intent = new Intent(getContext(), HouseDepActivity1.class);
                intent.putExtra("way", mOpenWay);
                // Org ids are chosen in priority order: the ids the user already picked, then the
                // permission rules. If sourcePermission or any nested level is null, no "orgid"
                // extra is sent.
                if(mOrgIds!=null && mOrgIds.size()>0){
                    // The cast holds only while mOrgIds stays an ArrayList. Any other List type
                    // would throw ClassCastException here.
                    intent.putStringArrayListExtra("orgid", (ArrayList<String>) mOrgIds);
                }else {
                    if(sourcePermission!=null){
                        if(sourcePermission.list!=null){
                            if(sourcePermission.list.view_org!=null){
                                // An agent-level view permission limits the picker to the user's
                                // own org id. Otherwise the default org list is passed, and a null
                                // default list is passed through as null.
                                if(sourcePermission.list.view_org.if_agent){
                                    List<String> list=new ArrayList<>();
                                    list.add(orgPermission.org_id);
                                    ArrayList<String> orgids = (ArrayList<String>) list;
                                    intent.putStringArrayListExtra("orgid",orgids);
                                }else {
                                    intent.putStringArrayListExtra("orgid",(ArrayList<String>)defaultOrgIds);

                                }
                            }
                        }
                    }
                }


                // Request code 66 is used only for the department picker. The community search
                // below uses 6.
                startActivityForResult(intent, 66);
            }
        });

        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current community, building, unit and door fields so that the search
                // screen opens with them filled in.
                Intent intent=new Intent(getContext(), SearchHouseActivity1.class);
                intent.putExtra("name",mSearchParam.communityName);
                intent.putExtra("rid",mSearchParam.ridgepole);
                intent.putExtra("reppleid",mSearchParam.ridgepole_id);
                intent.putExtra("unit",mSearchParam.unity);
                intent.putExtra("door",mSearchParam.doorName);
                intent.putExtra("door1",door1);
                intent.putExtra("csid",csid);
                startActivityForResult(intent,6);
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View anchor, int index) {
                // Precondition: result has at least one element, because only result.get(0) is
                // read. The anchor shows the chosen name, and the alias is what gets stored for
                // most anchors.
                if (anchor instanceof TextView) {
                    ((TextView) anchor).setText(result.get(0).name);

                }
                switch (anchor.getId()) {
                    case R.id.txt_date_type:
                        mDateType = result.get(0).alias;
                        checkMoreInput();
                        break;
                    case R.id.txt_num_type:
                        mNumType = result.get(0).alias;
                        checkCommunityInput();
                        break;
                    case R.id.jstype:
                        mOpenWay=result.get(0).alias;
                        break;
                    // For numtype, the name is stored instead of the alias, and the input hint is
                    // picked by comparing that name. Renaming these options on the server changes
                    // which hint appears; any unknown name falls back to the phone-number hint.
                    case R.id.numtype:
                        mNumType=result.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        break;
                }
            }
        });
        // Row 0 of the district list is the "all" row, so adapter items are offset by one.
        // Position 3 maps to mDistrictAdapter.getItem(2).
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any change of district hides the community list, because its contents belong to
                // the previous choice.
                mCommunityList.setVisibility(View.INVISIBLE);
                // Choosing "all" clears district, business and community together, so that no
                // lower-level id is left behind from an old district.
                if (position == 0) {
                    mBusinessList.setVisibility(View.INVISIBLE);
                    mDistrictID = null;
                    mBussinessID = null;
                    mCommunityID = null;
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.white));
                    // updateUI(-1) is the call used to leave no item highlighted.
                    mDistrictAdapter.updateUI(-1);
                } else {
                    mDistrictID = mDistrictAdapter.getItem(position - 1).getId() + "";
                    ((TextView) mDistrictList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                    ((TextView) mDistrictList.getChildAt(0)).setBackgroundColor(getResources().getColor(R.color.wb_xxfont));
                    mDistrictAdapter.updateUI(position - 1);
                    District district = mDistrictAdapter.getItem(position - 1);
                        // Business areas are loaded per district, each time a district is picked.
                        getBusinessList(district.getId());

                }
                checkCommunityInput();
            }
        });

        // Business areas are multi-select. Row 0 clears all of them, and any other row toggles its
        // id in or out of mBussinessID, so an id is never added twice.
        mBusinessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mBussinessID = null;
                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.dhzjcolor));
                    mBusinessAdapter.updateUI(-1);
                } else {
                    // The list is created on the first pick because row 0 sets it back to null.
                    if (mBussinessID == null) {
                        mBussinessID = new ArrayList<>();
                    }
                    String busid = mBusinessAdapter.getItem(position - 1).getId() + "";
                    if (mBussinessID.contains(busid)) {
                        mBussinessID.remove(busid);
                    } else {
                        mBussinessID.add(busid);
                    }

                    ((TextView) mBusinessList.getChildAt(0)).setTextColor(getResources().getColor(R.color.textc));
                    mBusinessAdapter.updateUI(position - 1);

                    mBusinessAdapter.getSelectedCommunity();

                }
                checkCommunityInput();
            }
        });

        // Sale status: "暂缓" cannot be combined with other statuses. The "未开盘" label is sent as
        // "暂缓".
        mStatusGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String stat = mStatusListAdapter1.getItem(i);
                if ("未开盘".equals(stat)) {
                    stat = "暂缓";
                }
                LogUtil.i("wangbo", "stat=" + stat);
                // Tapping "暂缓" while other statuses are selected clears them first. Tapping any
                // other status while "暂缓" is selected clears "暂缓". Either way, the tapped item
                // ends up alone with its group.
                if (stat.equals("暂缓")) {

                    if (mSaleStatus != null) {
                        if (mSaleStatus.size() > 0) {
                            if (!mSaleStatus.contains("暂缓")) {
                                mStatusListAdapter1.clearSelect();
                            }

                        }
                    }
                }
                if (!stat.equals("暂缓")) {

                    if (mSaleStatus != null) {
                        if (mSaleStatus.contains("暂缓")) {
                            mStatusListAdapter1.clearSelect();
                        }
                    }
                }

                mStatusListAdapter1.updateUI(i);
                List<String> options = mStatusListAdapter1.getSelectedOptions();

                mSaleStatus = options;
                // Copies the list before swapping "未开盘" for "暂缓" so that the adapter's own option
                // strings are left unchanged. Example: ["未开盘"] becomes ["暂缓"].
                if (mSaleStatus.size() > 0) {
                    if (mSaleStatus.contains("未开盘")) {
                        List<String> strings = new ArrayList<>();
                        strings.addAll(mSaleStatus);
                        strings.set(mSaleStatus.indexOf("未开盘"), "暂缓");
                        mSaleStatus = strings;
                    }
                    if (mSaleStatus.contains("不限")) {
                        mSaleStatus = null;
                    }
                }
                checkYwInput();
            }
        });


        // Scope: "我的房源" and "公共盘" exclude each other, and "不限" excludes everything else.
        // mScopeStrings still holds the selection from before this tap.
        mScopeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String name = mScopeListAdapter.getItem(i);
                if (name.equals("我的房源")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("我的房源")) {
                                if (mScopeStrings.contains("公共盘")) {
                                    mScopeStrings.remove("公共盘");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
                if (name.equals("公共盘")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("公共盘")) {
                                if (mScopeStrings.contains("我的房源")) {
                                    mScopeStrings.remove("我的房源");
                                    mScopeListAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                }
                if (name.equals("不限")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.size() > 0) {
                            if (!mScopeStrings.contains("不限")) {
                                mScopeListAdapter.clearSelect();
                            }
                        }
                    }
                }
                if (!name.equals("不限")) {
                    if (mScopeStrings != null) {
                        if (mScopeStrings.contains("不限")) {
                            mScopeListAdapter.clearSelect();
                        }
                    }
                }

                // Unlike the other multi-select grids, this one stores the adapter's selection
                // as-is, including "不限" when that is chosen.
                mScopeListAdapter.updateUI(i);
                List<String> stringList1 = mScopeListAdapter.getSelectedOptions();
                mScopeStrings = stringList1;

                checkYwInput();
            }
        });
        mOnlyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mOnlyListAdapter.updateUI(i);
                mOnlyType=mOnlyListAdapter.getSelectedOption();
                checkYwInput();
            }
        });
        mkeyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mKeyAdapter.updateStatusUI(i);

                mKeyType=mKeyAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        // The alias is parsed to an Integer. If parsing fails, mSpType keeps its previous value.
        // An empty alias, which comes from the "不限" entry, clears it to null.
        mSpGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSpAdapter.updateStatusUI(i);
                if(!TextUtils.isEmpty(mSpAdapter.getSelectedObject().alias)){
                    try {
                        mSpType=Integer.parseInt(mSpAdapter.getSelectedObject().alias);
                    }catch (Exception e){

                    }
                }else {
                    mSpType=null;
                }


                checkYwInput();
            }
        });
        mSkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mSkAdapter.updateStatusUI(i);

                mSkType=mSkAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        myzGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mYzAdapter.updateUI(i);
                mYzType=mYzAdapter.getSelectedObject().alias;
                checkYwInput();
            }
        });
        mHouseTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mHouseTypeAdapter.updateStatusUI(i);
                mCategory = mHouseTypeAdapter.getSelectedObject().alias;

                checkMoreInput();
            }
        });

        // Same pattern as the other multi-select grids: empty, or containing "不限", becomes null.
        mUsageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mUsageListAdapter.updateUI(i);
                List<String> stringList = mUsageListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mCommunityType = null;
                        } else {
                            mCommunityType = stringList;
                        }
                    } else {
                        mCommunityType = null;
                    }
                }else {
                    mCommunityType = null;
                }

                checkMoreInput();
            }
        });

        mTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTypeListAdapter.updateUI(i);
                List<String> stringList = mTypeListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mArchType = null;
                        } else {
                            mArchType = stringList;
                        }
                    } else {
                        mArchType = null;
                    }
                }else {
                    mArchType = null;
                }

                checkMoreInput();
            }
        });

        mZxTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mZxTypeListAdapter.updateUI(i);
                List<String> stringList = mZxTypeListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mZxType = null;
                        } else {
                            mZxType = stringList;
                        }
                    } else {
                        mZxType = null;
                    }
                }else {
                    mZxType = null;
                }

                checkMoreInput();
            }
        });

        mBqGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mBqListAdapter.updateUI(i);
                List<String> stringList = mBqListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mBqType = null;
                        } else {
                            mBqType = stringList;
                        }
                    } else {
                        mBqType = null;
                    }
                }else {
                    mBqType = null;
                }

                checkMoreInput();
            }
        });

        mlevelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mlevelListAdapter.updateUI(i);
                List<String> stringList = mlevelListAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mLevelType = null;
                        } else {
                            mLevelType = stringList;
                        }
                    } else {
                        mLevelType = null;
                    }
                }else {
                    mLevelType = null;
                }


                checkMoreInput();
            }
        });
        mDirectionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mDirectionListAdapter.updateUI(i);

                List<String> direction = mDirectionListAdapter.getSelectedOptions();
                if (direction != null) {
                    if (direction.size() > 0) {
                        if (direction.contains("不限")) {
                            mDirection = null;
                        } else {
                            mDirection = direction;
                        }
                    } else {
                        mDirection = null;
                    }
                }else {
                    mDirection = null;
                }

                checkMoreInput();
            }
        });
        // A floor range of 0 to 0 is the unlimited preset and clears mFloorRange. Precondition: f
        // and t parse as integers, otherwise Integer.parseInt throws.
        mFloorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                mFloorListAdapter.updateUI1(i);
                Range areaRange = mFloorListAdapter.getSelectedRange();
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mFloorRange = null;
                    }
                } else {
                    mFloorRange = areaRange;
                }
                // The manual floor fields are cleared after the preset is chosen. Their watchers
                // reset the grid only on non-empty text, so clearing them does not undo this
                // choice.
                mMinFloorEdt.setText(null);
                mMaxFloorEdt.setText(null);

                checkMoreInput();
            }
        });

        // An upper bound of 0 means "and above". It becomes a fixed ceiling, so from "300" to "0"
        // the range is sent as 300 to 999999999.
        mPriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mPriceGridAdapter.updateUI1(position);
                Range areaRange = mPriceGridAdapter.getSelectedRange();
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    mPriceRange = new Range(areaRange.f, "999999999");
                } else {
                    mPriceRange = areaRange;
                }
                // Typing a custom price and choosing a preset exclude each other. The preset wins
                // here, and the text watchers below make typed text win the other way.
                lowPrice.setText("");
                highPrice.setText("");
                checkfwInput();
            }
        });
        mPriceUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPriceUnitGridAdapter.updateUI1(position);
                Range areaRange = mPriceUnitGridAdapter.getSelectedRange();

                // A unit-price range of 0 to 0 is the unlimited preset and clears the filter.
                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mPriceUnitRange = null;
                    }

                } else {
                    mPriceUnitRange = areaRange;
                }
                lowUnitPrice.setText("");
                highUnitPrice.setText("");
                checkfwInput();
            }
        });
        lowUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only non-empty text deselects the preset. Deleting back to empty leaves both the
            // preset and the range cleared, and the preset is not restored.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (mPriceUnitGridAdapter != null) {
                        mPriceUnitGridAdapter.reSet();
                    }
                    mPriceUnitRange = null;
                }
                checkfwInput();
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
                }
                checkfwInput();
            }
        });



        // Only the first character of each room option is kept. An option "3X" is sent as "3".
        // Options must therefore be non-empty, and their count must fit in one character.
        mRoomRangeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mRoomGridAdapter.updateUI(position);
                List<String> stringList = mRoomGridAdapter.getSelectedOptions();
                if (stringList != null) {
                    if (stringList.size() > 0) {
                        if (stringList.contains("不限")) {
                            mRoom = null;
                        } else {
                            mRoom = new ArrayList<>();
                            for (String item : stringList) {
                                mRoom.add(item.substring(0, 1));
                            }

                        }
                    } else {
                        mRoom = null;
                    }
                }else {
                    mRoom = null;
                }
                checkMoreInput();
            }
        });
        // An area range of 0 to 0 is the unlimited preset and clears the filter. The typed area
        // bounds are then cleared so they cannot conflict with the preset.
        mAreaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mAreaGridAdapter.updateUI1(position);
                Range areaRange = mAreaGridAdapter.getSelectedRange();

                if (areaRange != null && Integer.parseInt(areaRange.t) == 0) {
                    if (Integer.parseInt(areaRange.f) == 0) {
                        mArchsqureRange = null;
                    }
                } else {
                    mArchsqureRange = areaRange;
                }

                lowArea.setText("");
                highArea.setText("");
                checkMoreInput();
            }
        });
        // Typing an area bound drops the area preset, so a typed value and a preset are never both
        // active.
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
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter.reSet();
                    }
                    mArchsqureRange = null;
                }
                checkMoreInput();
            }
        });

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
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.reSet();
                    }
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
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter.reSet();
                    }
                    mPriceRange = null;
                }
                checkfwInput();
            }
        });
        // Numeric text fields without a preset grid only refresh the tab state. Their values are
        // read in checkMoreInput().
        mixWorkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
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


        // Typing a floor bound clears the floor preset highlight and the preset range. The typed
        // value replaces the preset.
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
                        mFloorListAdapter.updateUI(-1);
                    }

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
                    if (mFloorListAdapter != null) {
                        mFloorListAdapter.updateUI(-1);
                    }

                    mFloorRange = null;
                }
                checkMoreInput();

            }

        });

        // Tab 0 loads districts on demand. It loads only when no list is held yet, so a list that
        // is already loaded is not fetched again.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.filterMenu.getCurrentTabPosition() != 0){
                    if(mDistricts==null||mDistricts.size()==0){
                        getDistrictList();
                    }
                }
            }
        },0);
        // Tab 1 fills the total-price and unit-price grids. The fetch runs only when
        // mCommonOptions is null; otherwise only missing adapters are built.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is loaded while the menu reports tab 1 as the current tab.
                if (binding.filterMenu.getCurrentTabPosition() == 1) {
                } else {
                    LogUtil.i("wangbo", "mm=" + mCommonOptions);
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        // City id 159 is the fallback used when no city id is stored. It is sent
                        // as a string.
                        String cityid = "" + PreferenceUtils.readIntConfig("cityid", getContext(), 159);
                        // Tab 1 uses getCommonOption2s with a city id, while tabs 2 and 3 use
                        // getCommonOptions without one. Whichever responds first fills the shared
                        // mCommonOptions.
                        mCommonRequest.getCommonOption2s(cityid, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                // The loading dialog is dismissed on both the response path and
                                // the failure path, so it never stays on screen after a request.
                                LoadingDialog.dismissLoadingDialog();
                                // The options are accepted only with HTTP 200 and a non-null body.
                                // Anything else shows the network error.
                                if (response.response.code() == 200 && response.result != null) {
                                    // The options are cached only while the fragment is attached,
                                    // because writing needs a Context.
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    // The first successful fetch fills mCommonOptions for every
                                    // tab. A later tab then takes the else branch and builds only
                                    // its own adapters.
                                    mCommonOptions = response.result;

                                    if (mCommonOptions != null) {
                                        if (mCommonOptions.options != null) {
                                            mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                                            mPriceGridView.setAdapter(mPriceGridAdapter);
                                            // Each price grid starts with its first option
                                            // selected.
                                            mPriceGridAdapter.updateUI1(0);
                                            mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                                            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                                            mPriceUnitGridAdapter.updateUI1(0);

                                        }
                                    }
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
                        // mCommonOptions may have come from tab 2 or tab 3, so the price adapters
                        // may not exist yet. Each one is created only if missing, which keeps the
                        // user's selection when the tab reopens.
                        if (mPriceGridAdapter == null) {
                            mPriceGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_upgrade, "万");
                            mPriceGridView.setAdapter(mPriceGridAdapter);
                            mPriceGridAdapter.updateUI1(0);
                        }
                        if (mPriceUnitGridAdapter == null) {
                            mPriceUnitGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.source_sale_price_single, "k");
                            mPriceUnitGridView.setAdapter(mPriceUnitGridAdapter);
                            mPriceUnitGridAdapter.updateUI1(0);
                        }
                    }
                }
            }
        }, 1);

        // Tab 2 fills sale status and the only-type grid, following the same fetch-or-reuse rule
        // as tab 1.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterMenu.getCurrentTabPosition() == 2) {
                } else {
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    mCommonOptions = response.result;
                                    mStatusListAdapter1 = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.saleStatus);
                                    mStatusGrid1.setAdapter(mStatusListAdapter1);
                                    // If "流通" is not in the status list, indexOf returns -1.
                                    // updateUI(-1) then leaves no status selected.
                                    int index = mCommonOptions.options.saleStatus.indexOf("流通");
                                    mStatusListAdapter1.updateUI(index);
                                    initStatus();


                                    // The search param starts at "不限", matching the first
                                    // only-type item, which is preselected.
                                    mSearchParam.only_type = "不限";
                                    mOnlyListAdapter=new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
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

                        // Each adapter is built only when it is null, so reopening the tab keeps
                        // earlier selections.
                        if (mStatusListAdapter1 == null) {
                            mStatusListAdapter1 = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.saleStatus);
                            mStatusGrid1.setAdapter(mStatusListAdapter1);
                            int index = mCommonOptions.options.saleStatus.indexOf("流通");
                            mStatusListAdapter1.updateUI(index);
                            initStatus();
                        }
                        if (mOnlyListAdapter == null) {
                            mOnlyListAdapter = new OptionSingleListAdapter2(getContext(), mCommonOptions.options.onlyTypes);
                            mOnlyGrid.setAdapter(mOnlyListAdapter);
                            mOnlyListAdapter.updateUI(0);
                            mSearchParam.only_type = "不限";
                        }
                    }

                }
            }
        }, 2);

        // Tab 3 fills every "more" grid. It fetches or reuses options by the same rule as tabs 1
        // and 2.
        binding.filterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.filterMenu.getCurrentTabPosition() == 3) {
                } else {
                    if (mCommonOptions == null) {
                        LoadingDialog.showLoadingDialog(getContext());
                        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
                        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                            @Override
                            public void onResponse(HttpResponse<CommonOptions> response) {
                                LoadingDialog.dismissLoadingDialog();
                                if (response.response.code() == 200 && response.result != null) {
                                    if (getContext() != null) {
                                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                                    }
                                    mCommonOptions = response.result;

                                    mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                                    mUsageListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.ac_community_type);
                                    mTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.archType);
                                    mZxTypeListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.decorationLevel);
                                    // The video and VR tags are removed from the shared option
                                    // list itself. Any later reader of mCommonOptions sees the
                                    // list without them.
                                    if(mCommonOptions.options.all_tags!=null){
                                        if(mCommonOptions.options.all_tags.contains("视频房源")){
                                            mCommonOptions.options.all_tags.remove("视频房源");
                                        }
                                        if(mCommonOptions.options.all_tags.contains("VR房源")){
                                            mCommonOptions.options.all_tags.remove("VR房源");
                                        }
                                    }
                                    mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                                    mRoomGridAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.room_range);
                                    mRoomRangeGridView.setAdapter(mRoomGridAdapter);
                                    mRoomGridAdapter.updateUI(0);

                                    mAreaGridAdapter = new RangListAdapter(getContext(), mCommonOptions.options.arch_square_range, "㎡");
                                    mAreaGridView.setAdapter(mAreaGridAdapter);
                                    mAreaGridAdapter.updateUI1(0);

                                    mDirectionListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.direction);
                                    mFloorListAdapter = new RangListAdapter(getContext(), mCommonOptions.options.floorRange, "层");
                                    mDirectionGrid.setAdapter(mDirectionListAdapter);
                                    mDirectionListAdapter.updateUI(0);
                                    mFloorGrid.setAdapter(mFloorListAdapter);
                                    mFloorListAdapter.updateUI1(0);

                                    // Built only when the server sends property_level. Its "不限"
                                    // entry carries the alias "不限", which the click handler checks
                                    // for.
                                    if(mCommonOptions.options.property_level!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限","不限"));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.property_level) {
                                        objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), objects);
                                        wypjgrid.setAdapter(mWypjListAdapter);
                                        mWypjListAdapter.updateUI(0);

                                    }


                                    // Single-choice option lists get a leading "不限" entry with a
                                    // null alias. Choosing it sets the bound field to null.
                                    if(mCommonOptions.options.is_divide!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.is_divide) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        sffggrid.setAdapter(mSffgListAdapter);
                                        mSffgListAdapter.updateStatusUI(0);

                                    }

                                    if(mCommonOptions.options.share_office!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.share_office) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        gxhygrid.setAdapter(mGxhyListAdapter);
                                        mGxhyListAdapter.updateStatusUI(0);
                                    }
                                    if(mCommonOptions.options.air_open_type!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));
                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.air_open_type) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        ktkfgrid.setAdapter(mKtkfListAdapter);
                                        mKtkfListAdapter.updateStatusUI(0);

                                    }
                                    if(mCommonOptions.options.register_company!=null){
                                        List<BaseObject> objects=new ArrayList<>();
                                        objects.add(new BaseObject(0,"不限",null));

                                        for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                                            objects.add(new BaseObject(1,traceType.name,traceType.type));
                                        }
                                        mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                        zcgsgrid.setAdapter(mZcgsListAdapter);
                                        mZcgsListAdapter.updateStatusUI(0);

                                    }

                                    // The level grid is not preselected here. initlevel() runs
                                    // after it is attached.
                                    mUsageGrid.setAdapter(mUsageListAdapter);
                                    mUsageListAdapter.updateUI(0);

                                    mTypeGrid.setAdapter(mTypeListAdapter);
                                    mTypeListAdapter.updateUI(0);
                                    mZxTypeGrid.setAdapter(mZxTypeListAdapter);
                                    mZxTypeListAdapter.updateUI(0);

                                    mlevelGrid.setAdapter(mlevelListAdapter);
                                    mBqGrid.setAdapter(mBqListAdapter);
                                    mBqListAdapter.updateUI(0);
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
                        // In the reuse branch, each adapter is created only when it is null, so
                        // reopening the tab keeps the user's selection.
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
                        if (mlevelListAdapter == null) {
                            mlevelListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.level);
                            mlevelGrid.setAdapter(mlevelListAdapter);
                            initlevel();
                        }

                        if (mUsageListAdapter == null) {
                            // This branch builds the usage list from communityType, while the
                            // fetch branch uses ac_community_type.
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
                        // The same tag removal runs here, because mCommonOptions may have been
                        // loaded by tab 1 or tab 2 before this tab was ever opened.
                        if (mBqListAdapter == null) {
                            if(mCommonOptions.options.all_tags!=null){
                                if(mCommonOptions.options.all_tags.contains("视频房源")){
                                    mCommonOptions.options.all_tags.remove("视频房源");
                                }
                                if(mCommonOptions.options.all_tags.contains("VR房源")){
                                    mCommonOptions.options.all_tags.remove("VR房源");
                                }
                            }
                            mBqListAdapter = new OptionMultiListAdapter2(getContext(), mCommonOptions.options.all_tags);
                            mBqGrid.setAdapter(mBqListAdapter);
                            mBqListAdapter.updateUI(0);
                        }

                        if (mWypjListAdapter == null) {
                            if(mCommonOptions.options.property_level!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限","不限"));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.property_level) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mWypjListAdapter = new ObjectMutiListAdapter2(getContext(), objects);
                                wypjgrid.setAdapter(mWypjListAdapter);
                                mWypjListAdapter.updateUI(0);
                            }

                        }
                        if (mSffgListAdapter == null) {

                            if(mCommonOptions.options.is_divide!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.is_divide) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mSffgListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                sffggrid.setAdapter(mSffgListAdapter);
                                mSffgListAdapter.updateStatusUI(0);
                            }


                        }
                        if (mGxhyListAdapter == null) {

                            if(mCommonOptions.options.share_office!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.share_office) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mGxhyListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                gxhygrid.setAdapter(mGxhyListAdapter);
                                mGxhyListAdapter.updateStatusUI(0);
                            }

                        }
                        if (mKtkfListAdapter == null) {

                            if(mCommonOptions.options.air_open_type!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));
                                for (CommonOptions.TraceType traceType : mCommonOptions.options.air_open_type) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mKtkfListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                ktkfgrid.setAdapter(mKtkfListAdapter);
                                mKtkfListAdapter.updateStatusUI(0);
                            }


                        }
                        if (mZcgsListAdapter == null) {

                            if(mCommonOptions.options.register_company!=null){
                                List<BaseObject> objects=new ArrayList<>();
                                objects.add(new BaseObject(0,"不限",null));

                                for (CommonOptions.TraceType traceType : mCommonOptions.options.register_company) {
                                    objects.add(new BaseObject(1,traceType.name,traceType.type));
                                }
                                mZcgsListAdapter = new ObjectSingleListAdapter1(getContext(), objects);
                                zcgsgrid.setAdapter(mZcgsListAdapter);
                                mZcgsListAdapter.updateStatusUI(0);
                            }

                        }

                    }

                }
            }
        }, 3);


        // When the menu closes, each tab's text colour is set from its check...Input() result, in
        // order: community, price, business, more, sort. This keeps each tab's colour in step with
        // whether it holds a filter.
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
