package com.melmerio.agent.activity.house.fragment;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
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

public class HpHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack {
    private FragmentHouseListN1Binding binding;
    public HouseListAdapter66 mListAdapter;
    private String nextPageUrl;
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    /**
     * Pages are 1-based. Page 1 resets the list, and higher pages append to it.
     */
    private int mPage = 1;
    private HouseRequest mHouseRequest;
    //选中的是区域、价格、户型
    private PopupWindow quyuPopWindow;
    private PopupWindow commonPopWindow;
    /**
     * -1 means no tab has opened commonPopWindow yet.
     */
    private int indexLx = -1;
    private TextView numtype;
    private ClearEditText numword;
    private ListNameAdapter commListAdapter;
    OptionsDialog mOptionsDialog;
    private String mCategory = "仅核盘";//上架状态
    CommonOptions mCommonOptions;//筛选对象的集合【区域，户型，价格等】
    private ValuePairSelectorDialog mValuePairDialog;//编号或手机号筛选对话框
    private String mNumType;//编号或手机号的结果
    private String mStartAt;
    private String mEndAt;
    private String mDateType; // 日期方式
    private String isSelectedSingle;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();//存储搜索房源使用的所有的参数【key/value，这些参数统一在这个对象中，上传到服务器】
    private String adapterCategory;//上架、下架的文案提示
    private String door1;
    private String csid;

    private void setOptions(View textView, List<String> options) {
        textView.getId();
    }


    @Override
    protected void registerEvents() {
        // 区域
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                // Only one of the two filter popups is shown at a time.
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }

            }
        });
        // 户型
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until options are loaded, the first tap only calls getOptions and opens no
                // popup.
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // indexLx records which tab filled commonPopWindow (2 here, 1 for the price
                    // tab). Tapping the same tab while it is open closes it. Tapping the other tab
                    // reopens the window with that tab's content instead of closing it.
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                        commonPopWindow.dismiss();
                    } else {
                        indexLx = 2;
                        showCommonPopWindow(v);
                        binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                        binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));

                    }
                }

            }
        });

        // 价格
        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("wangbo","enter=");
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // Same toggle rule as the other tab: close only when the open window was
                    // opened from this tab (indexLx == 1).
                    if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 1) {
                        LogUtil.i("wangbo","dimsss");
                        commonPopWindow.dismiss();
                    } else {
                        indexLx = 1;
                        showCommonPopWindow(v);
                        binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                        binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    }
                }
            }
        });

        // 排序
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null) {
                    getOptions();
                } else {
                    hideInputSoft(v);
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    }
                    if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                        quyuPopWindow.dismiss();
                    }
                    // Unlike the other tabs, this tab always reopens its popup rather than
                    // toggling it closed.
                    showPaixuPopWindow(v);
                    binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        // 刷新支持
        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh runs 200 ms after the pull gesture rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });


        // 打开房源搜索页
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getContext(), SearchHouseActivity1.class);
                mIntent.putExtra("name", mSearchParam.communityName);
                mIntent.putExtra("rid", mSearchParam.ridgepole);
                mIntent.putExtra("reppleid", mSearchParam.ridgepole_id);
                mIntent.putExtra("unit", mSearchParam.unity);
                mIntent.putExtra("door", mSearchParam.doorName);
                mIntent.putExtra("door1", door1);
                mIntent.putExtra("csid", csid);
                // The current community, building, unit and door values are passed so the search
                // page opens prefilled.
                startActivityForResult(mIntent, 6);
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectValues, View view, int position) {
                // Items are joined with a trailing space, so ["A","B"] becomes "A B ". An empty
                // selection leaves the text unchanged.
                if (view instanceof TextView && selectValues.size() > 0) {
                    String text = "";
                    for (String item : selectValues) {
                        text += item + " ";
                    }

                    ((TextView) view).setText(text);
                }
                setOptions(view, selectValues);
            }
        });
        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectValues, View view, int position) {
                // Only the first selected item is used, so the dialog must report at least one
                // value.
                if (view instanceof TextView) {
                    ((TextView) view).setText(selectValues.get(0).name);
                }
                // The txt_num_type box stores the alias. The numtype box stores the display name,
                // because the hint and filter checks below compare against that name.
                switch (view.getId()) {
                    case R.id.txt_num_type:
                        mNumType = selectValues.get(0).alias;
                        break;
                    case R.id.numtype:
                        mNumType = selectValues.get(0).name;
                        if ("房源编号".equals(mNumType)) {
                            numword.setHint("请输入房源编号");
                        } else if ("业主姓名".equals(mNumType)) {
                            numword.setHint("请输入业主姓名");
                        } else {
                            numword.setHint("请输入业手机号");
                        }
                        //设置 房源的赛选的移除
                        if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                            // The filter marker is cleared only when the type is house number and
                            // the input is empty. Every other combination marks the filter as set.
                            commListAdapter.removeUISel("房源");
                        } else {
                            commListAdapter.updateUISel("房源");
                        }
                        break;
                    case R.id.txt_date_type:
                        mDateType = selectValues.get(0).alias;
                        commListAdapter.updateUISel("日期");
                        break;
                }
            }
        });

        //滑动到底部加载下一页
        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // Posting defers paging to the list's message queue instead of running inside the
                // scroll callback.
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(nextPageUrl)) {
                            binding.list.setFinishFooter();
                            return;
                        }
                        // The page number advances before the request. search(false) keeps the
                        // result-count toast limited to searches that ask for it.
                        mPage++;
                        binding.list.setResetFooter();
                        search(false);
                    }
                });
            }
        });

        // A non-null isSelectedSingle puts the list into picker mode. The value "true" picks one
        // house, and any other value picks several. A null value opens the detail page instead.
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //传过来的判断是否选中单选
                if (isSelectedSingle != null) {
                    //判断是否有选择的房源,跟总列表中进行比较选择
                    if (mSelectedHouses != null) {
                        // Houses already chosen before this screen opened cannot be picked again.
                        // They are matched by uuid.
                        for (GetHouseListResult.HouseInfo item : mSelectedHouses) {
                            if (item.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                                AlertToast("您已选择过该房源");
                                return;
                            }
                        }
                    }

                    // Tapping a row the adapter already marks as selected removes it from the host
                    // activity's selection. Otherwise the row is added.
                    if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                        if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                            ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                        }
                    } else {
                        if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                            if (isSelectedSingle.equals("true")) {
                                ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                            } else {
                                ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                            }

                        }
                    }

                    if (isSelectedSingle.equals("true")) {
                        mListAdapter.updateSingleUI(position);
                    } else {
                        mListAdapter.updateUI(position);
                    }
                } else {
                    // Rapid repeat taps are ignored, as are positions past the data, such as the
                    // footer row.
                    if (BtnDoubleClickUtil.isFastDoubleClick() || position + 1 > mListAdapter.getCount()) {
                        return;
                    }
                    GetHouseListResult.HouseInfo mIssueInfo = mListAdapter.getItem(position);
                    Intent mIntent = new Intent(getContext(), HouseDetailActivity2.class);
                    mIntent.putExtra("id", mIssueInfo.getId());
                    // Request code 1 marks a return from the detail page. The search page uses 6.
                    startActivityForResult(mIntent, 1);
                    // 隐藏
                    hideToast();
                    canToast = false;
                }

            }
        });
    }


    /**
     * 时间选择滚轮
     *
     * @param v
     */
    private void showTimePicker(final View v, Type type) {
        // The picker range runs from 70 years before now to 10 years after.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -70);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // Dates are stored as zero-padded yyyy-MM-dd strings in mStartAt
                                // and mEndAt.
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mStartAt = text;
                                break;
                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mEndAt = text;
                                break;
                            // Other views get empty text but still mark the date filter as set.
                            default:
                                break;
                        }
                        ((TextView) v).setText(text);
                        commListAdapter.updateUISel("日期");
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(min.getTimeInMillis())
                .setMaxMillseconds(max.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 查询基础
     */
    private void search(final boolean isShowToast) {
        // 下拉刷新状态(2)时不显示加载框
        if(binding.refreshLayout.getState()!=2){
            // Only the first page shows the blocking dialog. Later pages show progress through the
            // list footer instead.
            if(mPage==1){
                LoadingDialog.showLoadingDialog(getContext());
            }
        }


        // adapterCategory is captured when the request is sent, so the adapter gets the category
        // the list was fetched with.
        mSearchParam.category = mCategory;//上架的状态、下架的状态
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(mPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                // The loading dialog and refresh spinner are cleared before the code check, so a
                // rejected response does not leave them running.
                LoadingDialog.dismissLoadingDialog();
                binding.refreshLayout.refreshFinish();

                // When checkCode fails, the list, paging state and cache are left exactly as they
                // were.
                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                // Any status other than 200 drops the footer and shows the network error, on the
                // first page as well as later ones.
                if (response.response.code() == 200) {
                    if (isShowToast) {
                        searchCounter();
                    }

                    // An empty or null next_page_url makes the scroll-to-bottom callback show the
                    // finish footer and stop paging.
                    nextPageUrl = response.result.next_page_url;

                    // Page 1 replaces mHouseList with the list object from the response. Later
                    // pages append into that same object, which the adapter was also given, so the
                    // adapter and this field share one list.
                    if (mPage == 1) {//如果等于1
                        //直接赋值
                        mHouseList = response.result.getHouseinfo();
                    } else {//如果不是第一页
                        //追加数据
                        mHouseList.addAll(response.result.getHouseinfo());
                    }

                    if (mHouseList == null || mHouseList.size() == 0) {
                        binding.empty.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
                        // The refresh layout is pointed at the empty view so pull-to-refresh still
                        // works when the list is hidden.
                        binding.refreshLayout.setRefreshView(binding.empty);
                    } else {
                        binding.empty.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setRefreshView(binding.list);
                        if (mListAdapter == null) {
                            mListAdapter = new HouseListAdapter66(getContext(), mHouseList, adapterCategory);
                            binding.list.setAdapter(mListAdapter);
                        } else {
                            mListAdapter.setDataSource(mHouseList, adapterCategory);
                        }

                        // The cache holds every page loaded so far, not just this response. An
                        // empty result skips this write, so the previous cache stays in place.
                        GetHouseListResult mGetHouseListResult = new GetHouseListResult();
                        mGetHouseListResult.setHouseinfo(mHouseList);
                        PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(mGetHouseListResult), getContext());
                    }
                } else {
                    //后台连接出错！，当mPage > 1时，对于当前的footView执行删除操作
                    binding.list.removefooterView();
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The callback can arrive after the fragment has been detached. Touching the
                // binding or resources then is skipped.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                //后台连接出错！，当mPage > 1时，对于当前的footView执行删除操作
                binding.list.removefooterView();
                binding.refreshLayout.refreshFinish();
                LoadingDialog.dismissLoadingDialog();
                AlertToast(R.string.network_error);
            }
        });

    }

    /**
     * 根据条件获取当前的统计数据。
     */
    private void searchCounter() {
        // Uses the same page and filters as the list request. A failure is silently ignored, so no
        // count toast appears.
        mHouseRequest.getHouseListCounter(mPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                // The count toast appears only on HTTP 200 with a parsed result.
                if (response.response.code() == 200 && response.result != null) {
                    AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Nothing is shown for a count of zero or less, or when the fragment has no context.
     */
    private void showNumberToast(int count) {
        if (count > 0 && getContext() != null) {
            Toast toast = new Toast(getContext());
            View view1 = View.inflate(getContext(), R.layout.toast, null);//填写自定义布局的id
            TextView tipTextView = (TextView) view1.findViewById(R.id.tipTextView);
            tipTextView.setText("已为您找到" + count + "套房源");
            toast.setView(view1);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
