package com.melmerio.agent.activity.house.fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BindEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetOrgPermissionResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.OrgPermission;
import com.melmerio.agent.entity.Range;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.LoadingDialog;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RentHouseFragmentN extends BaseFragment {
    private FragmentHouseListNBinding binding;
    private OrgPermission orgPermission;
    private OrgPermission.SourcePermission sourcePermission;
    private ClearEditText numword;
    private TextView jsselect;

    private String mYzType;
    private String mSkType;
    private String mOnlyType;
    private String mNumType;
    private String mAgentId;
    private String mOpenWay = "open_agent_id";

    private PayRequest payRequest;
    private List<String> orgIdForAgent = new ArrayList<>();

    private ArrayList<GetHouseListResult.HouseInfo> mSelectedHouses;
    private String isSelectedSingle;
    private String mKeyType;
    private Integer mSpType;

    private List<String> mSaleStatus;
    private List<String> mDirection;
    private List<String> mRoom;

    private List<String> mScopeStrings;
    /**
     * Compared with the "category" argument in initOptions.
     */
    private String mCategory = "出租";

    /**
     * One request object is reused for every search, so a field that is not reassigned keeps its
     * earlier value.
     */
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    private HbPicEntity.Data pData;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();

    /**
     * The progress dialog is hidden on both paths; bindEntity is replaced only on an HTTP 200
     * reply.
     */
    private void getWechatOfficialAccountMnpPath() {
        showProgressDialog();
        mHouseRequest.getWechatOfficialAccountMnpPath(BindEntity.class,
                new OkHttpCallback<BindEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BindEntity> response) throws IOException {
                        hideProgressDialog();
                        if (response.response.code() == HttpURLConnection.HTTP_OK) {
                            bindEntity = response.result;

                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Builds one link bean per single-source picture template. Beans are appended to
     * singleBeanList and never removed.
     */
    private void getNewHb() {
        payRequest = new PayRequest(getContext());
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    pData = response.result.data;
                    if (pData != null) {
                        for (HbPicEntity.Data.PicCommon common : pData.source_single) {
                            FxUrlBean bean = new FxUrlBean();
                            bean.isVip = common.isVip;
                            bean.hasinfourl = common.info_url.has_info;
                            bean.noinfourl = common.info_url.no_info;
                            bean.id = common.id;
                            singleBeanList.add(bean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Uses payRequest, which is created only in getNewHb, so getNewHb must run first. isVip is
     * only ever set to true here, never back to false.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result.agentVip != null) {
                        if (response.result.agentVip.isVip) {
                            isVip = response.result.agentVip.isVip;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Caches the options in memory only; unlike initOptions it neither saves them nor starts a
     * search.
     */
    private void getOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                    mCommonOptions = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });
    }
    CommonOptions mCommonOptions;

    /**
     * Stores the options, rebuilds the follow-up types and applies the search presets passed in
     * the arguments. The search runs only when the options code is not 1001 and the fragment is
     * still attached to an activity.
     */
    private void initOptions() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";

        mCommonRequest.getCommonOption2s(city_id, token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null) {
                    // The options are saved only while a context exists; after detaching they are
                    // still kept in memory.
                    if (getContext() != null) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, getContext());
                    }
                    mCommonOptions = response.result;
                    if (mCommonOptions.code != 1001) {
                        gjwhObjects.clear();
                        for (TrackType type : mCommonOptions.options.source_trace_type_for_add) {
                            BaseObject object = new BaseObject(1, type.name, type.type);
                            gjwhObjects.add(object);
                        }

                        // These entries bring in a house selection; "fyb" chooses between the
                        // user's own listings and all listings.
                        if (getArguments() != null && getArguments().getInt("from", 0) == 4 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 16 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 20 ||
                                getArguments() != null && getArguments().getInt("from", 0) == 26) {
                            if (getArguments().getBoolean("fyb")) {
                                mSearchParam.my_source = true;
                            } else {
                                mSearchParam.my_source = false;
                            }
                            isSelectedSingle = getArguments().getString("is_single_select");
                            mSelectedHouses = getArguments().getParcelableArrayList("houseList");
                        }
                        if (getArguments() != null && getArguments().getInt("from", 0) == 6) {
                            String category = getArguments().getString("category");
                            LogUtil.i("devtag", "category2=" + category);
                            // The building and door presets apply only when the caller's category
                            // matches this fragment's rental category.
                            if (mCategory.equals(category)) {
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
                        if (getArguments() != null && getArguments().getInt("from", 0) == 20) {
                            mSearchParam.communityName = getArguments().getString("name");
                            binding.searchlp.setText(mSearchParam.communityName);
                            // A room given by the caller is set both on the request and on the
                            // room filter, so the filter keeps it on the next search.
                            String room = getArguments().getString("room");
                            if (!TextUtils.isEmpty(room)) {
                                mSearchParam.room = new ArrayList<>();
                                mSearchParam.room.add(room);
                                mRoom = new ArrayList<>();
                                mRoom.add(room);
                            }
                        }
                        if (getActivity() != null) {
                            search(true);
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
    }

    private void initUser() {
        if (getArguments() != null && getArguments().getInt("from", 0) == 11) {
            mSearchParam.agent_id = userInfo.getId() + "";
            jsselect.setText(userInfo.getName() + "/" + userInfo.org.name);
        }
    }

    private UserInfo userInfo;

    /**
     * Copies the business filters into the shared search object and always returns true. my_source
     * and is_public are reset to false on every call, so only the scopes chosen now set them. A
     * "不限" scope returns at once, so any scope listed after it is not applied.
     */
    private boolean setYwPrarm() {
        mSearchParam.openWay = mOpenWay;
        mSearchParam.org_id = mOrgIds;
        mSearchParam.agent_id = mAgentId;
        mSearchParam.uuid_type = mNumType;
        mSearchParam.uuid = !TextUtils.isEmpty(numword.getText().toString().trim()) ? numword.getText().toString().trim() : null;
        mSearchParam.only_type = mOnlyType;
        mSearchParam.is_key = mKeyType;
        mSearchParam.is_sk = mSkType;
        mSearchParam.has_video = mSpType;
        mSearchParam.verify_source = mYzType;
        mSearchParam.saleStatus = mSaleStatus;
        mSearchParam.my_source = false;
        mSearchParam.is_public = false;
        if (mScopeStrings != null && mScopeStrings.size() > 0) {
            for (String s : mScopeStrings) {
                if ("不限".equals(s)) {
                    return true;
                } else if ("收藏房源".equals(s)) {
                    mSearchParam.my_source = true;
                } else if ("公共盘".equals(s)) {
                    mSearchParam.is_public = true;
                } else if ("我的房源".equals(s)) {
                    mSearchParam.agent_id = userInfo.getId() + "";
                    mSearchParam.org_id = null;
                    jsselect.setText(null);
                }
            }
            return true;
        } else
            return true;

    }

    /**
     * Copies the house filters and lets typed bounds override the chosen presets. Each typed pair
     * must have both ends filled, and the ends are compared as integers; low 3000 with high 2000
     * shows a toast and returns false. Equal ends are accepted.
     */
    private boolean setfwPrarms() {
        mSearchParam.room = mRoom;
        mSearchParam.archsqureRange = mArchsqureRange;
        mSearchParam.direction = mDirection;
        mSearchParam.floorName = mFloorRange;
        mSearchParam.priceRange = mPriceRange;
        if (!TextUtils.isEmpty(lowPrice.getText().toString().trim()) || !TextUtils.isEmpty(highPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowPrice.getText().toString().trim()) || TextUtils.isEmpty(highPrice.getText().toString().trim())) {
                AlertToast("请输入完整的价格区间");
                return false;
            } else if (Integer.parseInt(lowPrice.getText().toString().trim()) > Integer.parseInt(highPrice.getText().toString().trim())) {
                AlertToast("最低价不能大于最高价");
                return false;
            }
            mSearchParam.priceRange = new Range(lowPrice.getText().toString().trim(), highPrice.getText().toString().trim());
        }
        String lowFloor = mMinFloorEdt.getText().toString().trim();
        String maxFloor = mMaxFloorEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(lowFloor) || !TextUtils.isEmpty(maxFloor)) {
            if (TextUtils.isEmpty(lowFloor) || TextUtils.isEmpty(maxFloor)) {
                AlertToast("请输入完整的楼层区间");
                return false;
            } else if (Integer.parseInt(maxFloor) < Integer.parseInt(lowFloor)) {
                AlertToast("最低楼层不能大于最高楼层");
                return false;
            }
            mSearchParam.floorName = new Range(lowFloor, maxFloor);
        }
        if (!TextUtils.isEmpty(lowArea.getText().toString().trim()) || !TextUtils.isEmpty(highArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(lowArea.getText().toString().trim()) || TextUtils.isEmpty(highArea.getText().toString().trim())) {
                AlertToast("请输入完整的面积区间");
                return false;
            } else if (Integer.parseInt(lowArea.getText().toString().trim()) > Integer.parseInt(highArea.getText().toString().trim())) {
                AlertToast("最小面积不能大于最大面积");
                return false;
            }
            mSearchParam.archsqureRange = new Range(lowArea.getText().toString().trim(), highArea.getText().toString().trim());
        }

        return true;
    }

    /**
     * Returns false only when no room, direction or preset range is chosen and all six bound
     * fields are empty. The reset button then reads "取消" instead of "重置".
     */
    private boolean checkfwInput() {
        if ((mRoom == null || mRoom.size() == 0) && (mArchsqureRange == null &&
                TextUtils.isEmpty(lowArea.getText().toString().trim()) &&
                TextUtils.isEmpty(highArea.getText().toString().trim())) && (mDirection == null || mDirection.size() == 0) &&
                (mFloorRange == null && TextUtils.isEmpty(mMinFloorEdt.getText().toString().trim()) &&
                        TextUtils.isEmpty(mMaxFloorEdt.getText().toString().trim())) &&
                (mPriceRange == null &&
                        TextUtils.isEmpty(lowPrice.getText().toString().trim()) &&
                        TextUtils.isEmpty(highPrice.getText().toString().trim())) ) {
            fwReset.setText("取消");
            return false;
        } else {
            fwReset.setText("重置");
            return true;
        }
    }
    private TextView fwReset;
    private EditText lowArea;
    private EditText highArea;

    private EditText mMinFloorEdt;
    private EditText mMaxFloorEdt;
    private EditText lowPrice;
    private EditText highPrice;

    /**
     * 用于存储筛选项选中的值
     */
    private Range mPriceRange;//价格
    private Range mArchsqureRange;//面积
    private Range mFloorRange;//楼层


    private HouseRequest mHouseRequest;
    private CommonRequest mCommonRequest;
    private SettingNetRequest mSettingNetRequest;

    private List<String> mOrgIds = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Sets the default search scope, then loads the options; the options callback runs the first
     * search. On a network failure the search runs at once without the options or the default
     * scope.
     */
    private void GetOrgPermission() {
        mSettingNetRequest.getOrgPermission(GetOrgPermissionResult.class, new OkHttpCallback<GetOrgPermissionResult>() {
            @Override
            public void onResponse(HttpResponse<GetOrgPermissionResult> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK && response.result != null && response.result.orgPermission != null && response.result.orgPermission.source_permission != null) {
                    // Cleared only when the response holds a source permission.
                    isFirst = false;
                    sourcePermission = response.result.orgPermission.source_permission;
                    orgPermission = response.result.orgPermission;

                    if (sourcePermission.list.view_org != null) {
                        orgIdForAgent = sourcePermission.list.view_org.org_ids;

                        String select_organization = "" + sourcePermission.list.view_org.org_name;
                        org_2 = sourcePermission.list.view_org.org_name;
                        if (sourcePermission.list.view_org.if_agent) {
                            select_organization += userInfo.getName();
                            agent = userInfo.getName();
                        }
                    }

                    // Agents restricted to their own listings search by their user id. Everyone
                    // else searches their own organisation, and that choice is also kept as the
                    // default.
                    if (sourcePermission.list.view_org != null && sourcePermission.list.view_org.if_agent) {
                        mSearchParam.agent_id = userInfo.getId() + "";
                        mAgentId = mSearchParam.agent_id;
                        defaultAgentId = mSearchParam.agent_id;
                    } else {
                        List<String> org_list = new ArrayList<>();
                        org_list.add(orgPermission.org_id);
                        mSearchParam.org_id = org_list;
                        mOrgIds = mSearchParam.org_id;
                        defaultOrgIds = mSearchParam.org_id;
                    }
                    // initUser runs after the default scope is set, so an entry with from == 11
                    // still ends with the user's own agent id.
                    initUser();

                    initOptions();
                } else {
                    initUser();
                    initOptions();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                search(true);
            }
        });
    }
    private String door1;
    private String csid;
    private String agent;
    private String org_2;

    private BindEntity bindEntity;
    private boolean isVip;
    private String defaultAgentId;
    private List<String> defaultOrgIds;

}
