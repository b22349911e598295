package com.melmerio.agent.activity.shangxie.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.adapter.OptionMultiListAdapter2;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.refresh.PtrFrameLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class SaleSxFragment extends BaseFragment {
    CommonOptions mCommonOptions;
    private List<String> mSaleStatus;
    OptionMultiListAdapter2 mStatusListAdapter1;

    private String mCategory = "出售";  //  请求的类别
    private String adapterCategory; //最近一次搜索所用的类别

    private GetHouseListResult getHouseListResult;
    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    RecyclerView mHouseListView;
    public HouseListAdapter mListAdapter;

    /**
     * Created once and reused for every search. Its category is overwritten from mCategory on each
     * call to search().
     */
    private HouseSearchParamNew mSearchParam=new HouseSearchParamNew();
    
    //区域列表,
    private ListView mDistrictList;
    //板块列表
    private ListView mBusinessList;
    //楼盘列表
    private ListView mCommunityList;

    //区域列表适配器
    AreaFilterDistrictAdapter1 mDistrictAdapter;
    //板块列表适配器
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    //楼盘列表适配器
    AreaFilterCommunityAdapter mCommunityAdapter;

    private List<District> mDistricts;
    //上下拉刷新控件
    private PtrFrameLayout swipeRefreshLayout;
    //当前页号
    private int currentPage = 1;

    //开始时间
    private String mStartAt;
    //结束时间
    private String mEndAt;
    /**
     * Runs only when the fragment was opened with "from" equal to 10. Each "status" argument
     * selects exactly one sale-status option and replaces any earlier selection before the search
     * inputs are checked.
     */
    private void initStatus() {
        if (getArguments() != null) {


            if (getArguments().getInt("from", 0) == 10) {
                if ("zanhuan".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    // indexOf returns -1 when the label is not among the loaded options, and that
                    // value is passed on as is.
                    int index = mCommonOptions.options.saleStatus.indexOf("暂缓");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("暂缓");
                    // The search parameter holds the same list object as mSaleStatus, so later
                    // edits to mSaleStatus also change the next search.
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("yishou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("我售");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("我售");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("tashou".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("他售");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("他售");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wuxiao".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("无效");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("无效");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                } else if ("wozu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("我租");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("我租");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }else if ("tazu".equals(getArguments().getString("status"))) {
                    mStatusListAdapter1.clearSelect();
                    int index = mCommonOptions.options.saleStatus.indexOf("他租");
                    mStatusListAdapter1.updateUI(index);
                    mSaleStatus.clear();
                    mSaleStatus.add("他租");
                    mSearchParam.saleStatus = mSaleStatus;
                    checkYwInput();
                }
            }

        }
    }

    /**
     *  type 决定选择器显示的列
     */
    private void showTimePicker(final View v, Type type) {
        // The picker range runs from 70 years before to 10 years after the current system time.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);//系统时间前推70年
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);//系统时间后推10年

        TimePickerDialog pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Dates are stored as four-digit year, two-digit month and two-digit day
                        // joined by dashes, with the same pattern for the start and the end.
                        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        int id = v.getId();
                        if (id == R.id.txt_date_start) {
                            mStartAt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        } else if (id == R.id.txt_date_end) {
                            mEndAt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        } else {
                            // Any view other than the start or end date field gets its text
                            // cleared, and neither date is changed.
                            text = "";
                        }
                        ((TextView)v).setText(text);
                        // Runs after every pick, including the cleared case above.
                        checkMoreInput();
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
                .setMinMillseconds(minDate.getTimeInMillis())
                .setMaxMillseconds(maxDate.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();

        // getActivity() must be non-null here, so the picker can only be shown while the fragment
        // is attached.
        pickerDialog.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }
    /**
     * Loads one page for the current filters. Page 1 replaces the list and any later page appends
     * to it; currentPage moves forward only after a successful response.
     */
    private void search(final boolean isShowToast) {
        //赋值更新 adapter 里面的 category
        mSearchParam.category = mCategory;
        // Keeps the category this search was sent with, so it stays known after mCategory changes.
        adapterCategory = mCategory;
        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> httpResponse) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.refreshComplete();

                if (OkHttpUtil.checkCode(httpResponse.result, getContext())) {
                    if (httpResponse.response.code() == 200) {
                        getHouseListResult = httpResponse.result;
                        // A result code of 1001 leaves the list, the load-more state, the page
                        // counter and the cache all untouched.
                        if (getHouseListResult.code == 1001) {
                        } else {
                            // The count request reads currentPage before it is incremented below,
                            // so it runs with the same page number as this search.
                            if (isShowToast) {
                                searchCounter();
                            }
                            if (currentPage == 1) {
                                mListAdapter.setList(getHouseListResult.getHouseinfo());
                            } else {
                                mListAdapter.addData(getHouseListResult.getHouseinfo());
                            }
                            // Shows the empty view only when nothing has accumulated across all
                            // loaded pages, not just when this page is empty.
                            if (mListAdapter.getData() == null || mListAdapter.getData().size() == 0) {
                                mListAdapter.setEmptyView(getEmptyDataView(mHouseListView));
                            }
                            //没有更多了或不够分页大小的就声明本次分页更多已经加载完成了
                            if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                                // For example, with page_size 20, a reply with 12 rows ends
                                // paging, while one with exactly 20 rows allows another load, even
                                // if that next page comes back empty.
                                mListAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {//还有更多下一页
                                mListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The next call to search() asks for the following page unless
                            // currentPage is reset to 1 first.
                            currentPage++;
                            // The cache holds the whole accumulated list, not just this page, and
                            // is overwritten on every successful page.
                            GetHouseListResult copy = new GetHouseListResult();
                            copy.setHouseinfo(mListAdapter
                                    .getData());
                            PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(copy), SaleSxFragment.this.getContext());
                        }
                    } else
                        AlertToast(R.string.network_error);
                }


            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // Only touches the refresh control while the fragment is still attached. A failure
                // adds no toast and does not change the page counter.
                if (getActivity() != null && isAdded()) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.refreshComplete();
                }
            }
        });
    }

    //搜索并计算总数
    private void searchCounter() {
        // Only reports the total as a toast. A non-200 reply, a null result or a failure shows
        // nothing.
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {

                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> httpResponse) throws IOException {
                        if (httpResponse.response.code() == 200) {
                            if (httpResponse.result != null) {
                                AlertHouseNumToast("已为您找到" + httpResponse.result.total + "套房源");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                    }
                });
    }
    private void getDistrictList() {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        // Without a stored city id, 159 is sent. The token defaults to an empty string.
        String customid = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        // 获取区域列表
        mCommonRequest.getDistrictList(customid, accessToken, DistrictList.class,
                new OkHttpCallback<DistrictList>() {
                    @Override
                    public void onResponse(HttpResponse<DistrictList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mDistricts = httpResponse.result.getDistrictList();
                            // The adapter is created on the first successful reply and only
                            // refilled after that, so the list keeps one adapter.
                            if (mDistrictAdapter == null) {
                                mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(),
                                        httpResponse.result.getDistrictList());
                                mDistrictList.setAdapter(mDistrictAdapter);
                            } else {
                                mDistrictAdapter.setDataSource(httpResponse.result
                                        .getDistrictList());
                            }
                        } else {
                            AlertToast(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, final IOException e) {
                        AlertToast(R.string.network_error);
                    }
                });
    }
    /**
     * The id is sent as a decimal string. The business list becomes visible only after a
     * successful reply.
     */
    private void getBusinessList(int cityId) {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        // 获取板块列表
        mCommonRequest.getBusinessList(Integer.toString(cityId), accessToken,
                BusinessList.class, new OkHttpCallback<BusinessList>() {
                    @Override
                    public void onResponse(HttpResponse<BusinessList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mBusinessList.setVisibility(View.VISIBLE);
                            if (mBusinessAdapter == null) {
                                mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(),
                                        httpResponse.result.getBusinesslist());
                                mBusinessList.setAdapter(mBusinessAdapter);
                            } else {
                                mBusinessAdapter.setDataSource(httpResponse.result.getBusinesslist());
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.network_error,
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }
    /**
     * Same pattern as the business list: visible only on success, adapter created once and
     * refilled later.
     */
    private void getCommunityList(int cityId) {
        String accessToken = PreferenceUtils.readStrConfig("token", getContext(),
                "");
        // 获取楼盘列表
        mCommonRequest.getCommunityList(Integer.toString(cityId), accessToken,
                CommunityList.class, new OkHttpCallback<CommunityList>() {
                    @Override
                    public void onResponse(HttpResponse<CommunityList> httpResponse) {
                        if (httpResponse.response.code() == 200) {
                            mCommunityList.setVisibility(View.VISIBLE);
                            if (mCommunityAdapter == null) {
                                mCommunityAdapter = new AreaFilterCommunityAdapter(getContext(),
                                        httpResponse.result.getCommunitylist());
                                mCommunityList.setAdapter(mCommunityAdapter);
                            } else {
                                mCommunityAdapter.setDataSource(httpResponse.result.getCommunitylist());
                            }
                        } else {
                            AlertToastLong(R.string.network_error);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        AlertToastLong(R.string.network_error);
                    }
                });
    }

    private PopupWindow popWindowShare;

    /**
     * The reference is cleared only when the window is showing. A window that was dismissed some
     * other way keeps its reference until the next call here.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    private void shareOperation(final int position) {
        // Closes any open share window first, so at most one is shown at a time.
        dissmissShareWindow();

        View content = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView mJrkfdTV = (TextView) content.findViewById(R.id.jrkfd);
        TextView mWxTV = (TextView) content.findViewById(R.id.wx);
        TextView mPyqTV = (TextView) content.findViewById(R.id.pyq);
        TextView mHbfxTV = (TextView) content.findViewById(R.id.hbfx);
        LinearLayout line = (LinearLayout) content.findViewById(R.id.line);
        //抖音
        line.setVisibility(View.VISIBLE);
        TextView mDouyin = (TextView) content.findViewById(R.id.douyin);
        TextView mFzwa = (TextView) content.findViewById(R.id.fzwa);
        //ai
        TextView ai = (TextView) content.findViewById(R.id.ai);
        LinearLayout lineai = (LinearLayout) content.findViewById(R.id.lineai);
        lineai.setVisibility(View.VISIBLE);
        ImageView mCancle = (ImageView) content.findViewById(R.id.cancle);
        View blank = content.findViewById(R.id.blank);
        mJrkfdTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });
        mWxTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });
        mPyqTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });
        mHbfxTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });
        //抖音
        mDouyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position, "");
            }
        });
        mFzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position, "1");
            }
        });
        //ai
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                // position is captured when the window opens, so it must still index the adapter
                // data when the button is tapped.
                intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });
        // Measures the content with unspecified size constraints before the window is built.
        content.measure(0, 0);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // The last argument makes the window focusable, so it takes key and touch input while it
        // is shown.
        popWindowShare = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        // A background drawable together with focus lets touches outside the window dismiss it.
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Collects the media of the house at position into one list for the Douyin share screen.
     */
    private void fxdk(int position, String fzwa) {
        List<PictureBean> histories1 = new ArrayList<>();

        // Videos are added before pictures, so every video entry comes ahead of every picture in
        // the list. Each video keeps its cover link in sptp.
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video model : mListAdapter.getData().get(position).all_video_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(model.link);
                bean.sptp = model.cover_link;
                bean.setTitle("视频");
                histories1.add(bean);
            }
        }
        // Unlike the video list, an empty picture list needs no size check, because the loop
        // simply adds nothing.
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo model : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(model.url);
                bean.setTitle("图片");
                bean.finished_url = model.finished_url;
                bean.can_source_pic_single_download = model.can_source_pic_single_download;
                histories1.add(bean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) histories1);
        // The "index" extra is added only for a non-empty value. The copy-text button passes "1",
        // and the plain Douyin button sends no index at all.
        if (!TextUtils.isEmpty(fzwa))
            intent.putExtra("index", fzwa);
        startActivity(intent);

    }
}
