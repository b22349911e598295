package com.melmerio.agent.activity.house.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Rental house list screen: filter headers open pop-up panels, and results load page by page into
 * mListAdapter.
 */
public class RentHouseFragmentN extends BaseFragment {

    // 引入视图绑定类
    private FragmentHouseListNBinding binding;

    private ListNameAdapter commListAdapter;

    // 页码
    private int currentPage = 1;
    public HouseListAdapter mListAdapter;
    // 搜索参数对象
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    CommonOptions mCommonOptions;

    private TextView numtype;
    private TextView jstype;
    private ClearEditText numword;

    private String mStartAt, mEndAt;
    private String mDateType, mNumType;

    OptionsDialog mOptionsDialog;
    private ValuePairSelectorDialog mValuePairDialog;
    private GetHouseListResult getHouseListResult;
    private PopupWindow commonPopWindow;
    private PopupWindow quyuPopWindow;
    private ListView mDistrictList;
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    private List<District> mDistricts;

    private boolean mIsSearch = false;
    /**
     * This default role value counts as "no role filter" when the role chip state is decided.
     */
    private String mOpenWay = "open_agent_id";

    private String mAgentId;

    private List<String> mOrgIds = new ArrayList<>();

    private String door1;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;

    private String adapterCategory;
    private String mCategory = "出租";

    private String csid;

    /**
     * Tracks which filter owns the shared commonPopWindow: -1 means none yet, 1 means price
     * (jiage) and 2 means layout (fangxing).
     */
    private int indexLx = -1;

    @Override
    protected void registerEvents() {

        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other open panel is closed first, so at most one filter panel shows at a
                // time.
                hideInputSoft(view);

                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                // A second tap on the area header closes its panel instead of reopening it.
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(view);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });

        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("rent_filter", "enter=");
                // Until the options are loaded, the first tap only fetches them and opens nothing,
                // so the user must tap again.
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                // The shared panel closes only when it was opened by this same header. If the
                // layout filter opened it, this tap reopens it for price instead.
                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1) {
                    LogUtil.i("rent_filter" , "dimsss");
                    commonPopWindow.dismiss();
                } else {
                    indexLx = 1;
                    showCommonPopWindow(view);
                    binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                // Same toggle rule as the price header, keyed on index 2.
                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                    commonPopWindow.dismiss();

                } else {
                    indexLx = 2;
                    showCommonPopWindow(view);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });

        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommonOptions == null) {
                    getOptions();
                    return;
                }
                hideInputSoft(view);

                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }

                // Unlike the other headers, sort has no toggle, so every tap shows its panel
                // again.
                showPaixuPopWindow(view);

                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), SearchHouseActivity1.class);
                i.putExtra("name", mSearchParam.communityName);
                i.putExtra("rid", mSearchParam.ridgepole);
                i.putExtra("unit", mSearchParam.unity);
                i.putExtra("reppleid", mSearchParam.ridgepole_id);
                i.putExtra("door", mSearchParam.doorName);
                i.putExtra("door1", door1);
                i.putExtra("csid", csid);
                // Request code 6 identifies this search when its result comes back.
                startActivityForResult(i, 6);
            }
        });

        // Starts the first load through the refresh header once the list has been laid out.
        binding.recyclelist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                binding.ptrHeader.autoRefresh();
                binding.ptrHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {

            @Override
            public void onSelect(List<String> selectTexts, View v, int clickTimes) {
            	// Joins the choices with spaces. For example, ["A", "B"] becomes "A B " with a
            	// trailing space. An empty selection leaves the label unchanged.
            	if(v instanceof TextView && selectTexts.size() > 0) {
            		String selectOpions = "";
                    for(String option : selectTexts) {
                    	selectOpions += option + " ";
                    }
                    
                    ((TextView) v).setText(selectOpions);
            	}
            	
                setOptions(v, selectTexts);
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> selectPairObjects, View v, int clickTimes) {

                // Reads only the first pair, so an empty selection list throws here.
                if (v instanceof TextView) {
                    ((TextView) v).setText(selectPairObjects.get(0).name);
                }

                switch (v.getId()) {
                    case R.id.numtype:
                        mNumType = selectPairObjects.get(0).name;

                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }

                        // The listing chip is cleared only when the type is listing number and no
                        // keyword is typed. Any other type marks it as set.
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }

                        break;
                    case R.id.jstype:
                        mOpenWay = selectPairObjects.get(0).alias;
                        // The role chip is cleared only when no org ids, no agent id and the
                        // default role are all true together. Any one of them being set keeps it
                        // marked.
                        if(mOrgIds == null || mOrgIds.size() == 0) {
                            if (TextUtils.isEmpty(mAgentId)) {
                                if ("open_agent_id".equals(mOpenWay)) {
                                    commListAdapter.removeUISel("角色人");
                                } else {
                                    commListAdapter.updateUISel("角色人");
                                }
                            } else {
                                commListAdapter.updateUISel("角色人");
                            }
                        } else {
                            commListAdapter.updateUISel("角色人");
                        }

                        break;
                    case R.id.txt_date_type:
                        mDateType = selectPairObjects.get(0).alias;
                        commListAdapter.updateUISel("日期");

                        break;
                }

            }
        });

    }

    private void setOptions(View v, List<String> selectTexts) {
        v.getId();
    }


    // 启动时间选择器
    private void showTimePicker(final View v, final Type aType) {
        // The picker allows dates from 70 years back to 10 years ahead of the current date.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // 选择的日期值

                        String text = "";
                        // Only the start and end date views store a value. Any other view gets an
                        // empty label.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mEndAt = text;
                                break;
                        }

                        ((TextView) v).setText(text);
                        commListAdapter.updateUISel("日期");
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(aType)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    // usetoast 为 true 时另外查询并提示房源总数
    private void search(boolean usetoast) {

        // Category is forced to rental before every request. adapterCategory keeps the same value.
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                // The refresh spinner is stopped before the result is checked, so it also ends on
                // error responses.
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }

                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                if (response.response.code() == 200) {
                    mIsSearch = true;
                    getHouseListResult = response.result;

                    // On code 1001 the server message is shown and nothing else changes. The page
                    // number does not advance and the list is left as is.
                    if (getHouseListResult.code == 1001) {
                        AlertToastCenter(getHouseListResult.message);
                        return;
                    }

                    // The count request is sent with the page number from before the increment
                    // below.
                    if (usetoast) {
                       searchCounter();
                    }

                    // Page 1 replaces the list and later pages append to it.
                    if (currentPage == 1) {
                        mListAdapter.setList(getHouseListResult.getHouseinfo());
                    } else {
                        mListAdapter.addData(getHouseListResult.getHouseinfo());
                    }


                    if (mListAdapter.getData().size() == 0) {
                        mListAdapter.setEmptyView(getEmptyDataView(binding.recyclelist));
                    }
                    // A short page means there is no more data. For example, with page_size 20, a
                    // page of 13 items ends loading. A page of exactly 20 allows one more request,
                    // which may come back empty.
                    if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                        mListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // The page number advances only after a page is applied, so a failed request
                    // retries the same page.
                    currentPage++;
                    // 缓存当前已加载的列表
                    GetHouseListResult getOldHouseListResult = new GetHouseListResult();
                    getOldHouseListResult.setHouseinfo(mListAdapter.getData());
                    PreferenceUtils.writeStrConfig("rent_house_cache", GsonUtil.objectToJson(getOldHouseListResult), getContext());
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {
                // Skips UI work once the fragment is no longer attached to an activity.
                if(getActivity() == null || !isAdded()) return;
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }
                AlertToast(R.string.network_error);
            }
        });
    }

    private void searchCounter() {
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {

                // The toast needs both an HTTP 200 status and a parsed body. Failures of this
                // count request are ignored.
                if (response.response.code() == 200 && response.result != null) {
                    AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {

            }
        });
    }

    // 获取区域数据
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // If no city is stored, 159 is used. It is sent as a decimal string.
        String cityId = PreferenceUtils.readIntConfig("cityid", getContext(), 159)+"";
        mCommonRequest.getDistrictList(cityId, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == 200) {
                    mDistricts = response.result.getDistrictList();

                    // The adapter is created on the first response and reused afterwards, so later
                    // responses only swap its data.
                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
                        mDistrictList.setAdapter(mDistrictAdapter);
                    } else {
                        mDistrictAdapter.setDataSource(response.result.getDistrictList());
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException ie) {
                AlertToast(R.string.network_error);
            }
        });
    }

}
