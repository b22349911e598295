package com.melmerio.agent.activity.shangxie.fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.FxUrlBean;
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

public class RentSxFragment extends BaseFragment {

    /**
     * Pages are 1-based, and page 1 is the one that replaces the list.
     */
    private int currentPage = 1;

    private PtrFrameLayout swipeRefreshLayout;
    private HouseRequest mHouseRequest;

    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();

    public HouseListAdapter mListAdapter;

    private boolean mIsSearch = false;
    private String mCategory = "出租";

    RecyclerView mHouseListView;

    private GetHouseListResult getHouseListResult;

    private List<FxUrlBean> singleBeanList = new ArrayList<>();

    private String adapterCategory;

    private String contentPluss;

    private boolean isVip;

    private String mStartAt;

    private String mEndAt;

    private List<District> mDistricts;

    private ListView mDistrictList;

    AreaFilterDistrictAdapter1 mDistrictAdapter;

    private ListView mBusinessList;

    AreaFilterBusinessAdapter1 mBusinessAdapter;

    private CommonRequest mCommonRequest;


    private void setOptions(final View v, List<String> top) {
        switch (v.getId()) {
           default:
                break;

        }

    }


    private void showTimePicker(final View v, Type type) {

        Calendar calendar1 = Calendar.getInstance();
        // The selectable range runs from 70 years before now to 10 years after now, and the picker
        // opens on the current time.
        calendar1.add(Calendar.YEAR, -70);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);

        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = "";
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // Dates are stored as yyyy-MM-dd text, the same string shown in
                                // the view.
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mStartAt = text;
                                break;

                            case R.id.txt_date_end:
                                text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) v).setText(text);
                        // The input check runs after the field and the label are both updated, so
                        // it sees the new value.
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
                .setMinMillseconds(calendar1.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16);
        TimePickerDialog mDialogAll = builder.build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }


    // 开始搜索房源
    private void search(final boolean needToast) {
        // The category is reapplied on every search, and adapterCategory records the category the
        // list was loaded for.
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;

        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {

                // The refresh indicator is stopped before any early return, so it never stays
                // spinning after a response arrives.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }

                // The application-level code is checked before the HTTP status, and either check
                // failing stops all list handling.
                if (!OkHttpUtil.checkCode(response.result, getContext())) {
                    return;
                }

                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }
                mIsSearch = true;

                getHouseListResult = response.result;

                // A 1001 code still marks the search as done and keeps the result, but leaves the
                // list, the page counter and the cache untouched.
                if (getHouseListResult.code == 1001) {
                    return;
                }

                // The count request is sent before currentPage is incremented, so it uses the same
                // page and parameters as this search.
                if (needToast) {
                    searchCounter();
                }

                // Page 1 replaces the whole list, and every later page is appended. This relies on
                // currentPage being 1 for a fresh search.
                if (currentPage == 1) {
                    mListAdapter.setList(getHouseListResult.getHouseinfo());
                } else {
                    mListAdapter.addData(getHouseListResult.getHouseinfo());
                }

                if (mListAdapter.getData().size() == 0) {
                    mListAdapter.setEmptyView(getEmptyDataView(mHouseListView));
                }
                // A page shorter than page_size is taken as the last one. For example, with
                // page_size 20 and 13 rows returned, load-more is ended; with exactly 20 it stays
                // open for another request.
                if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                    mListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mListAdapter.getLoadMoreModule().loadMoreComplete();
                }

                // The page counter only advances after a response that got past every early
                // return, so a failed or rejected request repeats the same page next time.
                currentPage++;

                // The cache holds the full accumulated list rather than only this page, and it is
                // overwritten under the same key on every successful page.
                GetHouseListResult result = new GetHouseListResult();
                result.setHouseinfo(mListAdapter.getData());
                PreferenceUtils.writeStrConfig("rent_house_cache", GsonUtil.objectToJson(result), getContext());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures arriving after the fragment is detached are dropped before they touch
                // any views.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.refreshComplete();
                }
                AlertToast(R.string.network_error);
            }
        });
    }

    // 查找房源数量
    private void searchCounter() {
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {

                // Count failures are ignored silently, so the toast only appears when a total
                // comes back.
                if (response.response.code() != 200) {
                    return;
                }

                if (response.result == null) {
                    return;
                }
                AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    // 获取地区列表
    private void getDistrictList() {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        // When no city has been saved, the city id defaults to 159. It is sent as a string.
        mCommonRequest.getDistrictList(PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "", token, DistrictList.class, new OkHttpCallback<DistrictList>() {

            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }

                // mDistricts always holds the latest list. The adapter is created once and only
                // has its data replaced afterwards.
                mDistricts = response.result.getDistrictList();

                if (mDistrictAdapter == null) {
                    mDistrictAdapter = new AreaFilterDistrictAdapter1(getContext(), response.result.getDistrictList());
                    mDistrictList.setAdapter(mDistrictAdapter);
                } else {
                    mDistrictAdapter.setDataSource(response.result.getDistrictList());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    // 获取商圈列表
    private void getBusinessList(int mDistrictId) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(mDistrictId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {

            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() != 200) {
                    AlertToast(R.string.network_error);
                    return;
                }
                // The business list becomes visible only after a 200 response, so a failed lookup
                // leaves its visibility unchanged.
                mBusinessList.setVisibility(View.VISIBLE);
                if (mBusinessAdapter == null) {
                    mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
                    mBusinessList.setAdapter(mBusinessAdapter);
                } else {
                    mBusinessAdapter.setDataSource(response.result.getBusinesslist());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }
    private PopupWindow popWindowShare;
    /**
     * The reference is cleared only when the window was showing. A created but hidden window keeps
     * its reference.
     */
    private void dissmissShareWindow(){
        if (popWindowShare != null && popWindowShare.isShowing()){
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    private void shareOperation(final int position) {
        // Any previous share popup is dismissed first, so at most one is referenced by
        // popWindowShare at a time.
        dissmissShareWindow();
        final View view = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView tv_1 = view.findViewById(R.id.jrkfd);
        TextView tv_2 = view.findViewById(R.id.wx);
        TextView tv_3 = view.findViewById(R.id.pyq);
        TextView tv_4 = view.findViewById(R.id.hbfx);
        TextView tv_5 = view.findViewById(R.id.fzwa);
        TextView tv_6 = view.findViewById(R.id.lj);
        LinearLayout line = view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
        TextView douyin = view.findViewById(R.id.douyin);
        TextView fzwa = view.findViewById(R.id.fzwa);
        ImageView cancle = view.findViewById(R.id.cancle);
        TextView ai = view.findViewById(R.id.ai);
        LinearLayout lineai = view.findViewById(R.id.lineai);
        View blank = view.findViewById(R.id.blank);
        lineai.setVisibility(View.VISIBLE);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });
        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position,"");
            }
        });
        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position,"1");
            }
        });
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                // The position is read from the adapter's current data at click time, so it must
                // still be in range if the list was reloaded while the popup was open.
                intent.putExtra("houseid",mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });
        // Measuring with zero specs (UNSPECIFIED) gives the content its natural size before the
        // window is created.
        view.measure(0, 0);
        cancle.setOnClickListener(new View.OnClickListener() {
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

        // The focusable window with a background drawable lets the back key and outside touches
        // dismiss it.
        popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // The popup is anchored to the activity's decor view, so it needs the fragment to be
        // attached to an activity.
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Videos are added before pictures, so video entries always lead the list. An empty i1 sends
     * no "index" extra at all, while "1" is sent as-is.
     */
    private void fxdk(int position,String i1){
        List<PictureBean> images = new ArrayList<>();
        // Both media lists are null-checked, so a house with neither still opens the screen with
        // an empty list.
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0){
            for (GetHouseListResult.Video all_video_url: mListAdapter.getData().get(position).all_video_url){
                PictureBean bean = new PictureBean();
                bean.setUrl(all_video_url.link);
                bean.sptp = all_video_url.cover_link;
                bean.setTitle("视频");
                images.add(bean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url!=null){
            for (GetHouseListResult.Photo allPicsUrl : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean bean = new PictureBean();
                bean.setUrl(allPicsUrl.url);
                bean.setTitle("图片");
                bean.finished_url = allPicsUrl.finished_url;
                bean.can_source_pic_single_download = allPicsUrl.can_source_pic_single_download;
                images.add(bean);
            }
        }


        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        // The ArrayList is passed as Serializable, so PictureBean must be serializable too for the
        // extra to be written.
        intent.putExtra("images", (Serializable) images);
        if (!TextUtils.isEmpty(i1)){
            intent.putExtra("index",i1);
        }
        startActivity(intent);
    }

    private void fxpyq(final int position) {
        showShare1(position);
        String share = mListAdapter.getData().get(position).communityName +
                "\n" +
                mListAdapter.getData().get(position).getRoomType() +
                " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();

        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title",mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname",mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype",mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area",mListAdapter.getData().get(position).getArchSquare()+"㎡");
        intent.putExtra("price",mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address",mListAdapter.getData().get(position).property_address);
        intent.putExtra("content",contentPluss);
        intent.putExtra("houseid",mListAdapter.getData().get(position).getId());
        intent.putExtra("curl",mListAdapter.getData().get(position).img_url);
        intent.putExtra("show",mListAdapter.getData().get(position).getTitle());
        // The moments share always sends the rent type and the "pyq" index, whatever the item
        // holds.
        intent.putExtra("type","出租");
        intent.putExtra("index", "pyq");

        startActivity(intent);
    }

    private void fxhb(final int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip",isVip);
        intent.putExtra("bz",2);
        intent.putExtra("pics", (Serializable)singleBeanList);
        ArrayList<String> urls = new ArrayList<>();
        // source_pics must not be null here, because it is iterated without a check.
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics){
            urls.add(pic.url);
        }
        intent.putStringArrayListExtra("urls",urls);
        // The list item is cast to Parcelable, so the HouseInfo type must implement it, or this
        // throws ClassCastException.
        intent.putExtra("data",(Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }
}
