package com.melmerio.agent.activity.house.fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BusinessList;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Rental listing fragment. Each list item's share menu can add the house to a viewing list (看房单),
 * share it to several targets, open a poster, or start the AI chat. The category sent to the
 * server is always "出租".
 */
public class RentHouseFragmentN extends BaseFragment {
    public HouseListAdapter mListAdapter;
    private String mCategory = "出租";

    private PopupWindow quyuPopWindow;
    private PopupWindow commonPopWindow;

    private CommonRequest mCommonRequest;
    private ListView mBusinessList;
    AreaFilterBusinessAdapter1 mBusinessAdapter;
    private boolean isVip;//是否是vip
    private String location;

    private PopupWindow popWindowShare;//分享浮窗

    private String contentPluss;//分享描述

    private List<FxUrlBean> singleBeanList = new ArrayList<>();

    private void getBusinessList(int parentId) {
        String token =  PreferenceUtils.readStrConfig("token",getContext(),"");
        mCommonRequest.getBusinessList(Integer.toString(parentId), token, BusinessList.class, new OkHttpCallback<BusinessList>() {
            @Override
            public void onResponse(HttpResponse<BusinessList> httpResponse) {
                // Only HTTP 200 shows the business list, and the body is read without a null
                // check. Any other status or an IO failure leaves the list as it was and shows the
                // network error toast.
                if (httpResponse.response.code() == 200) {
                    mBusinessList.setVisibility(View.VISIBLE);
                    // The adapter is created on the first successful response and reused after
                    // that, so later lists replace its data instead of replacing the adapter.
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = new AreaFilterBusinessAdapter1(getContext(), httpResponse.result.getBusinesslist());
                        mBusinessList.setAdapter(mBusinessAdapter);
                    } else {
                        mBusinessAdapter.setDataSource(httpResponse.result.getBusinesslist());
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

    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            // The reference is cleared only when the window was showing. A window that was never
            // shown keeps its reference until the next shareOperation overwrites it.
            popWindowShare = null;
        }
    }

    private void shareOperation(int position) {
        // Close any share window that is still open before building a new one, so two share menus
        // never stack.
        dissmissShareWindow();
        View popupView = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) popupView.findViewById(R.id.jrkfd);
        TextView wx = (TextView) popupView.findViewById(R.id.wx);
        TextView pyq = (TextView) popupView.findViewById(R.id.pyq);
        TextView hbfx = (TextView) popupView.findViewById(R.id.hbfx);
        TextView fzwa = (TextView) popupView.findViewById(R.id.fzwa);
        TextView lj = (TextView) popupView.findViewById(R.id.lj);
        ((LinearLayout) popupView.findViewById(R.id.line)).setVisibility(View.VISIBLE);
        TextView douyin = (TextView) popupView.findViewById(R.id.douyin);

        // This looks up the same id as fzwa, so it is the same view. It gets the copy-text
        // listener, which opens the Douyin share screen with index "1".
        TextView tvfzwa = (TextView) popupView.findViewById(R.id.fzwa);

        ImageView cancleImage = (ImageView) popupView.findViewById(R.id.cancle);
       TextView ai = (TextView) popupView.findViewById(R.id.ai);
       LinearLayout linear = (LinearLayout) popupView.findViewById(R.id.lineai);

        View blanktView = popupView.findViewById(R.id.blank);

        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKfd(position);
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxwx(position);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxpyq(position);
            }
        });

        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxhb(position);
            }
        });


        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty index means fxdk adds no "index" extra at all.
                fxdk(position,"");
            }
        });
        tvfzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fxdk(position,"1");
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


         // The AI row is visible by default. For "yping" and "hkb" it becomes INVISIBLE, which
         // keeps its layout space, unlike GONE.
         linear.setVisibility(View.VISIBLE);
        if ("yping".equals(location) || "hkb".equals(location)) {
            linear.setVisibility(View.INVISIBLE);
        }

        popupView.measure(0, 0);
        cancleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        blanktView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissShareWindow();
            }
        });
        // Focusable together with the non-null background drawable is what lets a touch outside
        // the window or the back key dismiss it on older platform versions.
        popWindowShare = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        // 设置好参数之后再show
        popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void fxdk(int position,String index) {
        // Videos go first, then photos, and the titles "视频" and "图片" tell the share screen which
        // kind each entry is. Videos carry their cover link, and photos carry finished_url and the
        // single-download flag.
        List<PictureBean> picturs = new ArrayList<>();
        if (mListAdapter.getData().get(position).all_video_url != null && mListAdapter.getData().get(position).all_video_url.size() > 0) {
            for (GetHouseListResult.Video video : mListAdapter.getData().get(position).all_video_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(video.link);
                pictureBean.sptp = video.cover_link;
                pictureBean.setTitle("视频");
                picturs.add(pictureBean);
            }
        }
        // A null photo list adds nothing. The images extra can be empty when there are neither
        // videos nor photos.
        if (mListAdapter.getData().get(position).new_all_pics_url != null) {
            for (GetHouseListResult.Photo photo : mListAdapter.getData().get(position).new_all_pics_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(photo.url);
                pictureBean.setTitle("图片");
                pictureBean.finished_url = photo.finished_url;
                pictureBean.can_source_pic_single_download = photo.can_source_pic_single_download;
                picturs.add(pictureBean);
            }
        }
        Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
        intent.putExtra("images", (Serializable) picturs);
        if(!TextUtils.isEmpty(index)){
            intent.putExtra("index",index);
        }
        startActivity(intent);
    }

    private void fxpyq(int position) {
        // This must run first because it fills contentPluss, which is sent as "content" below.
        // Without it, the text would belong to the previously shared item, or be null.
        showShare1(position);
        String content = mListAdapter.getData().get(position).communityName + "\n" +
                mListAdapter.getData().get(position).getRoomType() + " " +
                mListAdapter.getData().get(position).getArchSquare() + "㎡ " +
                mListAdapter.getData().get(position).getPrice();
        Intent fxwx = new Intent(getContext(), ShareQqActivity.class);
        fxwx.putExtra("title", mListAdapter.getData().get(position).communityName);
        fxwx.putExtra("districtname", mListAdapter.getData().get(position).district_name);
        fxwx.putExtra("roomtype", mListAdapter.getData().get(position).getRoomType());
        fxwx.putExtra("area", mListAdapter.getData().get(position).getArchSquare() + "㎡");
        fxwx.putExtra("price", mListAdapter.getData().get(position).getPrice());
        fxwx.putExtra("address", mListAdapter.getData().get(position).property_address);
        fxwx.putExtra("content", contentPluss);
        fxwx.putExtra("houseid", mListAdapter.getData().get(position).getId());
        fxwx.putExtra("curl", mListAdapter.getData().get(position).img_url);
        fxwx.putExtra("show", mListAdapter.getData().get(position).getTitle());
        fxwx.putExtra("type", "出租");
        fxwx.putExtra("index", "pyq");
        startActivity(fxwx);
    }

    private void fxhb(int position) {
        Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("bz", 2);
        intent.putExtra("pics", (Serializable) singleBeanList);
        ArrayList<String> strings = new ArrayList<>();
        // Collects the source picture URLs in list order for the poster screen.
        for(GetHouseListResult.HouseInfo.Pic pic : mListAdapter.getData().get(position).source_pics){
            strings.add(pic.url);
        }
        intent.putStringArrayListExtra("urls",strings);
        // The list item must implement Parcelable, or this cast throws ClassCastException.
        intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
        startActivity(intent);
    }

    private void fxwx(int position) {
        // Sets contentPluss for this position before it is put into the intent.
        showShare1(position);
        Intent fxwx = new Intent(getContext(), ShareWxActivity.class);
        fxwx.putExtra("houseid", mListAdapter.getData().get(position).getId());
        fxwx.putExtra("title", mListAdapter.getData().get(position).communityName);
        fxwx.putExtra("address", mListAdapter.getData().get(position).property_address);
        fxwx.putExtra("content", contentPluss);
        fxwx.putExtra("type", mCategory);
        fxwx.putExtra("url", mListAdapter.getData().get(position).img_url);
        startActivity(fxwx);
    }

    private void showShare1(int po) {
        // When no base URL is stored, this default is used. Only a URL containing "jinse" switches
        // to the alternate share text.
        String baseurl = PreferenceUtils.readStrConfig("base_url", getContext(), "https://erp.example/AppErp/erp/");
        boolean jinse = false;
        if (!TextUtils.isEmpty(baseurl)&&baseurl.contains("jinse")) {
            jinse = true;
        }

        String url;
        // Falls back to 0 when no user id is stored.
        int userid = PreferenceUtils.readIntConfig("userid", getContext(), 0);
        // Built as share_link + house id + "/a/" + userid. For example, share_link "S", id 123 and
        // userid 45 give "S123/a/45".
        url = PreferenceUtils.readStrConfig("share_link", getContext()) + mListAdapter.getData().get(po).getId() + "/a/" + userid;

        String content = mListAdapter.getData().get(po).communityName + "\n" +
                mListAdapter.getData().get(po).getRoomType() + " " +
                mListAdapter.getData().get(po).getArchSquare() + "㎡ " +
                mListAdapter.getData().get(po).getPrice();
        // The default text is community, room type, area and price, followed by a rating line. The
        // jinse text drops the price and the rating and ends with a fixed fee line.
        if (!jinse) {
            contentPluss = content + "\n综合评级: " + mListAdapter.getData().get(po).getRateStar();
        } else {
            contentPluss = mListAdapter.getData().get(po).communityName + "\n" +
                    mListAdapter.getData().get(po).getRoomType() + " " +
                    mListAdapter.getData().get(po).getArchSquare() + "㎡ " +
                    "\n" + "样例房产中介费1%";
        }
    }

    //看房单
    private KfdRequest kfdRequest;
    private List<KfdEntity.Data> datas = new ArrayList<>();

    private void getKfd(int position) {
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.getKfd("出租",KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> httpResponse) throws IOException {
                // Only HTTP 200 refills the lists and opens the picker. On any other status or a
                // failure nothing is shown, and datas keeps its earlier contents.
                if (httpResponse.response.code() == 200) {
                    // Clearing first makes the list match only the latest response. kfdAdapter is
                    // built on this same list instance, so a refill changes what it shows.
                    datas.clear();
                    datas.addAll(httpResponse.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    private PopupWindow popWindowKfd;
    private KfdAdapter kfdAdapter;

    private void showJfkfd(int position) {
        dissmissKfdWindow();
        View popupView = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) popupView.findViewById(R.id.xj);
        ListView list = (ListView) popupView.findViewById(R.id.list);
        ImageView cancleImage = (ImageView) popupView.findViewById(R.id.cancle);
        View blanktView = popupView.findViewById(R.id.blank);
        TextView txtkfd = (TextView) popupView.findViewById(R.id.txtkfd);
        txtkfd.setText("仅限加入出租类型的看房单");
        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), KfdAddActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("data", (Parcelable) mListAdapter.getData().get(position));
                intent.putExtra("category", "出租");
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        kfdAdapter = new KfdAdapter(getContext(), datas);
        list.setAdapter(kfdAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KfdEntity.Data data = (KfdEntity.Data) kfdAdapter.getItem(i);
                String houseid = mListAdapter.getData().get(position).getId() + "";
                // A house already in the chosen viewing list is rejected with a toast, and no save
                // request is sent. data.sourceInfo is read without a null check.
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    if (sourceInfo.id == mListAdapter.getData().get(position).getId()) {
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                bcKfd(data, houseid);
            }
        });
        popupView.measure(0, 0);
        cancleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        blanktView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKfdWindow();
            }
        });
        popWindowKfd = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        // 设置好参数之后再show
        popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private KfdParam kfdParam = new KfdParam();

    private void bcKfd(KfdEntity.Data data, String houseid) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = "出租";
        // kfdParam is a shared field, so a fresh list is needed here. Otherwise ids from an
        // earlier save would be sent again.
        kfdParam.source_ids = new ArrayList<>();
        kfdParam.source_ids.addAll(data.source_ids);
        // The request carries the list's existing ids followed by the new house id, as a string.
        kfdParam.source_ids.add(houseid);
        kfdRequest = new KfdRequest(getContext());
        kfdRequest.xgkfd(data.id,kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                // Success needs both HTTP 200 and a body code of 1000. The picker closes only in
                // that case.
                if(httpResponse.response.code()==200&&httpResponse.result.code==1000){
                    AlertToast("已添加成功");
                    dissmissKfdWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Dismisses the windows but keeps their references.
     */
    public void hideWindow() {
        if (quyuPopWindow != null && quyuPopWindow.isShowing()) {

            quyuPopWindow.dismiss();
        }
        if (commonPopWindow != null && commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
    }

    //输入框不能输入空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" drops the inserted text, and null keeps it unchanged. Only an
                // insertion that equals exactly one space is dropped, so pasted text containing
                // spaces passes through.
                if (source.equals(" ")) return "";
                return null;
            }
        };
        // setFilters replaces every filter already on the field, including any length limit.
        editText.setFilters(new InputFilter[]{filter});
    }


}
