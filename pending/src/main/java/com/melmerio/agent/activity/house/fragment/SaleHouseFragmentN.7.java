package com.melmerio.agent.activity.house.fragment;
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
import android.widget.Toast;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter;
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1;
import com.melmerio.agent.databinding.FragmentHouseListNBinding;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.CommunityList;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SaleHouseFragmentN extends BaseFragment {

    private FragmentHouseListNBinding binding;

    private ListView mDistrictList;
    private ListView mBusinessList;
    private ListView mCommunityList;

    private int currentPage = 1;
    public HouseListAdapter mListAdapter;

    private CommonRequest mCommonRequest;
    private HouseRequest mHouseRequest;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    private GetHouseListResult getHouseListResult;
    private PopupWindow popWindowShare;

    private PopupWindow popWindowKfd;
    private boolean isVip;
    private PayRequest payRequest;

    private String location;
    private String contentPluss;
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private String mCategory = "出售";
    private String adapterCategory;

    /**
     * Copies mCategory into the query and into adapterCategory before each request, so the list
     * and the category recorded for it come from the same query.
     */
    private void search(boolean isShowToast) {
        mSearchParam.category = mCategory;
        adapterCategory = mCategory;
        mHouseRequest.getHouseList(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) {
                // The pull-to-refresh header is finished before any code check, so the spinner
                // stops even when the response is rejected below.
                if (binding.ptrHeader != null) {
                    binding.ptrHeader.refreshComplete();
                }
                if (!OkHttpUtil.checkCode(response.result, getContext())) return;
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    getHouseListResult = response.result;
                    // A 1001 result shows the server message and returns before currentPage
                    // advances, so the same page is requested again next time.
                    if (getHouseListResult.code == 1001) {
                        AlertToastCenter(getHouseListResult.message);
                        return;
                    }
                    // The total count is fetched while currentPage still names the page just
                    // loaded; the increment comes later.
                    if (isShowToast) {
                        searchCounter();
                    }
                    // Page 1 replaces the whole list (a refresh or a new filter); later pages are
                    // appended to what is already shown.
                    if (currentPage == 1) {
                        mListAdapter.setList(getHouseListResult.getHouseinfo());
                    } else {
                        mListAdapter.addData(getHouseListResult.getHouseinfo());
                    }
                    if (null != mListAdapter.getData() && mListAdapter.getData().size() != 0) {

                    } else {
                        mListAdapter.setEmptyView(getEmptyDataView(binding.recyclelist));
                    }

                    // A page shorter than page_size is taken as the last page. With a page_size of
                    // 20, a reply of 13 houses ends load-more, while a reply of 20 allows another
                    // request.
                    if (getHouseListResult.getHouseinfo().size() < mSearchParam.page_size) {
                        mListAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // currentPage is advanced only after a page has been applied, so it always
                    // names the next page to ask for.
                    currentPage++;

                    // The cache holds every house loaded so far across all pages, not only this
                    // response, and each page overwrites the previous entry.
                    GetHouseListResult houseListResultCache = new GetHouseListResult();
                    houseListResultCache.setHouseinfo(mListAdapter.getData());
                    PreferenceUtils.writeStrConfig("sale_house_cache", GsonUtil.objectToJson(houseListResultCache), getContext());

                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Guards against a callback that arrives after the fragment has been detached.
                if (getActivity() != null && isAdded()) {
                    if (binding.ptrHeader != null) {
                        binding.ptrHeader.refreshComplete();
                    }
                }
            }

        });
    }

    private void searchCounter() {
        mHouseRequest.getHouseListCounter(currentPage, mSearchParam, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {

            @Override
            public void onResponse(HttpResponse<GetHouseListResult> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result != null) {
                        AlertHouseNumToast("已为您找到" + response.result.total + "套房源");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    private List<District> mDistricts;

    private void getDistrictList() {
        // When no city is stored, 159 is used as the city id. The "" concatenation turns it into
        // the string the request expects.
        String city_id = PreferenceUtils.readIntConfig("cityid", getContext(), 159) + "";
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getDistrictList(city_id, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    mDistricts = response.result.getDistrictList();
                    // The adapter is created on the first reply and reused on later replies, so
                    // the ListView keeps one adapter and only its data changes.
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
            public void onFailure(Call call, IOException e) {
                AlertToast(R.string.network_error);
            }
        });
    }

    AreaFilterDistrictAdapter1 mDistrictAdapter;

    private void getBusinessList(int district_id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getBusinessList(Integer.toString(district_id), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // The business list becomes visible only after a successful reply; a failed
                    // reply leaves its visibility as it was.
                    mBusinessList.setVisibility(View.VISIBLE);
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), response.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(response.result.getBusinesslist());
                    }
                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    AreaFilterBusinessAdapter1 mBusinessAdapter;

    private void getCommunityList(int business_id) {
        String token = PreferenceUtils.readStrConfig("token", getContext(), "");
        mCommonRequest.getCommunityList(Integer.toString(business_id), token, CommunityList.class, new OkHttpCallback<CommunityList>() {
            @Override
            public void onResponse(HttpResponse<CommunityList> response) {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // The community list becomes visible only after a successful reply, in the
                    // same way as the business list.
                    mCommunityList.setVisibility(View.VISIBLE);
                    if (mCommunityAdapter == null) {
                        mCommunityAdapter = new AreaFilterCommunityAdapter(getContext(), response.result.getCommunitylist());
                        mCommunityList.setAdapter(mCommunityAdapter);
                    } else {
                        mCommunityAdapter.setDataSource(response.result.getCommunitylist());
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

    AreaFilterCommunityAdapter mCommunityAdapter;


    /**
     * 关闭分享的弹窗
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            // Clearing the reference makes the next shareOperation build a new popup instead of
            // reusing a dismissed one.
            popWindowShare = null;
        }
    }


    /**
     * 显示分享弹窗
     */
    private void shareOperation(int position) {
        // Any share popup still showing is closed first, so only one share popup is open at a
        // time.
        if (popWindowShare != null && popWindowShare.isShowing()) {
            dissmissShareWindow();
        }
        View view = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView view1 = view.findViewById(R.id.jrkfd);
        TextView view2 = view.findViewById(R.id.wx);
        TextView view3 = view.findViewById(R.id.pyq);
        TextView view4 = view.findViewById(R.id.hbfx);
        LinearLayout view5 = view.findViewById(R.id.line);
        view5.setVisibility(View.VISIBLE);
        TextView view6 = view.findViewById(R.id.douyin);
        TextView fzwa = view.findViewById(R.id.fzwa);
        TextView ai = view.findViewById(R.id.ai);
        LinearLayout view9 = view.findViewById(R.id.lineai);
        view9.setVisibility(View.VISIBLE);
        // INVISIBLE hides the row but keeps its space, so the popup height stays the same for
        // these location values.
        if ("yping".equals(location) || "hkb".equals(location)) {
            view9.setVisibility(View.INVISIBLE);
        }
        ImageView cancel = view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        // Every handler reads mListAdapter.getData().get(position) when it is clicked, not when
        // the popup opens. A reload in between can point the handler at a different house or at an
        // index that no longer exists.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKfd(position);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxwx(position);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxpyq(position);
            }
        });
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxhb(position);
            }
        });
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty cd adds no "index" extra; "1" is passed on as the index.
                fxdk(position, "");
            }
        });
        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxdk(position, "1");
            }
        });
        ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
                intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
                intent.putExtra("category", mCategory);
                startActivity(intent);
            }
        });
        // Measuring with 0, 0 (UNSPECIFIED) lets the content view compute its own size before the
        // popup is built around it.
        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        // The background drawable together with setFocusable(true) lets a touch outside the popup
        // or the back key dismiss it.
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // Anchored to the activity's decor view, so the popup sits at the bottom of the whole
        // window and not of this fragment's layout.
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 发送到抖音
     */
    private void fxdk(int position, String cd) {
        // This local list hides the field of the same name, so the field is left unchanged here.
        List<PictureBean> singleBeanList = new ArrayList<>();
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video videoUrl : mListAdapter.getData().get(position).all_video_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(videoUrl.link);
                pictureBean.sptp = videoUrl.cover_link;
                pictureBean.setTitle("视频");
                singleBeanList.add(pictureBean);
            }
        }
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo pics_url : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(pics_url.url);
                pictureBean.setTitle("图片");
                pictureBean.finished_url = pics_url.finished_url;
                pictureBean.can_source_pic_single_download = pics_url.can_source_pic_single_download;
                singleBeanList.add(pictureBean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) singleBeanList);

        if (!TextUtils.isEmpty(cd)) {
            intent.putExtra("index", cd);
        }

        startActivity(intent);
    }

    private void fxhb(int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);

        List<String> urls = new ArrayList<>();
        for (GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics) {
            urls.add(pic.url);
        }

        // The cast holds because urls is built as an ArrayList just above.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);

        // The house item must implement Parcelable, or this cast throws ClassCastException.
        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));

        startActivity(intent);
    }

    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    // Only a true flag is copied, so once isVip is true a later reply does not set
                    // it back to false.
                    if (response.result.agentVip != null && response.result.agentVip.isVip) {
                        isVip = response.result.agentVip.isVip;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Fills contentPluss for the share screens. Callers must run this before reading contentPluss.
     */
    private void showShare1(int position) {
        String base_url = PreferenceUtils.readStrConfig("base_url", getContext(), "https://app.example/AppErp/erp/");
        int jinse_time = 0;
        // A base_url containing "jinse" switches to the alternative text, which leaves out price
        // and rating.
        if (!TextUtils.isEmpty(base_url) && base_url.contains("jinse")) {
            jinse_time = 1;
        }
        int user_id = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        // The link is share_link + house id + "/a/" + user id. For house 42 and user 7 it ends in
        // "42/a/7", and user 0 is used when no id is stored.
        String url = PreferenceUtils.readStrConfig("share_link", getContext()) + mListAdapter.getData().get(position).getId() + "/a/" + user_id;
        String content = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        contentPluss = jinse_time == 0 ? content + "\n综合评级: " + mListAdapter.getData().get(position).getRateStar() : mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + "\n示例房产中介费1%";
    }

    /**
     * 分享给微信
     */
    private void fxwx(int position) {
        // Must run first, because the "content" extra below reads the contentPluss it sets.
        showShare1(position);
        Intent intent = new Intent(getContext(), ShareWxActivity.class);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("type", mCategory);
        intent.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(intent);
    }

    /**
     * 分享到朋友圈
     */
    private void fxpyq(int position) {
        // Sets contentPluss for the "content" extra below.
        showShare1(position);
        String content1 = mListAdapter.getData().get(position).communityName + "\n" + mListAdapter.getData().get(position).getRoomType() + " " + mListAdapter.getData().get(position).getArchSquare() + "㎡ " + mListAdapter.getData().get(position).getPrice();
        Intent intent = new Intent(getContext(), ShareQqActivity.class);
        intent.putExtra("title", mListAdapter.getData().get(position).communityName);
        intent.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        intent.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        intent.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        intent.putExtra("price", mListAdapter.getData().get(position).getPrice());
        intent.putExtra("address", mListAdapter.getData().get(position).property_address);
        intent.putExtra("content", contentPluss);
        intent.putExtra("houseid", mListAdapter.getData().get(position).getId());
        intent.putExtra("curl", mListAdapter.getData().get(position).img_url);
        intent.putExtra("show", mListAdapter.getData().get(position).getTitle());
        intent.putExtra("index", "pyq");
        intent.putExtra("type", "出售");
        startActivity(intent);
    }


    private void dissmissKfdWindow() {
        // Clearing the reference means the next popup of this kind is built new instead of reusing
        // a dismissed one.
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }


}
