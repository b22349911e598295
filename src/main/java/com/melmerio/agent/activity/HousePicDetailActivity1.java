package com.melmerio.agent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BasePagerAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ViewPagerKz;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 房源图片详情
 *
 */
public class HousePicDetailActivity1 extends BaseActivity {

    private static final int BAIDU_READ_PHONE_STATE = 100;
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    @ViewInject(R.id.txt_summary)
    TextView mSummaryTxt;
    @ViewInject(R.id.txt_size)
    TextView mSizeTxt;
    @ViewInject(R.id.txt_page_num)
    TextView mPageNumTxt;
    @ViewInject(R.id.vp_pic)
    ViewPagerKz mPicViewPager;

    @ViewInject(R.id.layout_title)
    View mTitleView;
    @ViewInject(R.id.save)
    TextView mSaveTxt;

    @ViewInject(R.id.delete)
    ImageView delete;
    @ViewInject(R.id.framelayout)
    FrameLayout framelayout;
    @ViewInject(R.id.xzyt)
    TextView xzyt;
    @ViewInject(R.id.xzall)
    TextView xzall;
    @ViewInject(R.id.type)
    TextView type;
    @ViewInject(R.id.xiangsu)
    TextView xiangsu;
    private String index1;


    private String title;



    private int mTotalPicCount = 0;


    private List<SourceImage> mSourceDetailImages;

    public static final int FROM_HOUSE_DETAIL = 1;//房源详情
    public static final int FROM_ADD_HOUSE = 2;//发布房源
    public static final int FROM_MODIFY_HOUSE = 3;//修改房源
    public static final int FROM_SURVEY_TRACK = 4;
    public static final int FROM_INTENTION = 5;
    public static final int FROM_SURVEY_TRACK_DETAIL = 6;
    public static final int FROM_SURVEY_TABLE_IMAGE = 7;
    public static final int FROM_SURVEY_TRACK_DETAIL_IMAGE = 8;
    public static final int FROM_INTRUST_IMAGE = 9;
    public static final int FROM_BARGAIN_IMAGE = 10;
    public static final int FROM_LOG = 11;
    public static final int FROM_LOOKAT_DETAIL = 12;
    public static final int FROM_NEW_HOUSE_TRACK = 15;//新房跟进
    public static final int FROM_TRACK_DETAIL = 16;//新房跟进详情
    private HouseRequest houseRequest;
    private int mFrom;
    private boolean isTp = false;
    private String houseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_pic_detail);
    }

    @Override
    public void init() {
        super.init();
        isTp = PreferenceUtils.readBoolConfig(
                "if_open_tp_houzhui", this, false);
        initPic();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        if (mFrom == FROM_HOUSE_DETAIL) {
            mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    PictureBean bean = lists.get(position);
                    selPicBean = bean;
                    if("户型图".equals(bean.getTitle())||"11111111111".equals(bean.getUrl())){
                        mSizeTxt.setVisibility(View.GONE);
                    }else {

                        mSizeTxt.setVisibility(View.GONE);
                    }
                    mSummaryTxt.setText(bean.getSummary());
                    mPageNumTxt.setText((position + 1) + "/" + lists.size());
                    type.setText(bean.getTitle());
                    if (bean.can_source_pic_single_download) {
                        xzyt.setVisibility(View.VISIBLE);
                    } else {
                        xzyt.setVisibility(View.GONE);
                    }
                    if (bean.can_source_pic_download) {
                        xzall.setVisibility(View.VISIBLE);
                    }else {
                        xzall.setVisibility(View.GONE);
                    }
                    String url;
                    if (isTp) {
                        url = lists.get(position).getUrl();
                    } else {
                        url = lists.get(position).getUrl() + "!t1000";
                    }

                    if (!TextUtils.isEmpty(index1)) {
                        xiangsu.setText(bean.file_width + "*" + bean.file_height);
                        if (TextUtils.isEmpty(bean.file_width)) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(PictureUtils.buildGlideUrl(url))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int width = resource.getWidth();
                                            int height = resource.getHeight();
                                            xiangsu.setText(width + "*" + height);
                                        }
                                    });

                        }
                    }
                }
            });
        }

    delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
    xzyt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selPicBean == null) {
                return;
            }
                showUrl = selPicBean.getUrl();
                showPsave(showUrl, BAIDU_READ_PHONE_STATE);
                getlog();
        }
    });
    xzall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            pics.clear();
            for (PictureBean bean : lists) {
                pics.add(bean.getUrl());
            }
            showPsaveMutil(BAIDU_READ_PHONE_STATE1);
            getAllLog();
        }
    });
    }
    private void getAllLog() {
        houseRequest.getXzAllLog(houseId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }
        });
    }


    private void initPic() {

            houseRequest = new HouseRequest(mContext);
            mFrom = getIntent().getIntExtra("from", 0);
        houseId = getIntent().getStringExtra("houseid");
        index1 = getIntent().getStringExtra("index");
        title = getIntent().getStringExtra("title");


        switch (mFrom) {
            case FROM_HOUSE_DETAIL:
                //房源详情
                houseDetailPic();
                break;



        }
    }
    public void showPsaveMutil(int REQUEST_PERMISSION_PHONE_STATE) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // 13以下 权限申请
            int hasReadPermission = ContextCompat.checkSelfPermission(HousePicDetailActivity1.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HousePicDetailActivity1.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_PHONE_STATE);
            } else {
                saveMultiplePics();
            }
        } else {
            // 13及以上
            int hasReadPermission = ContextCompat.checkSelfPermission(HousePicDetailActivity1.this,
                    Manifest.permission.READ_MEDIA_IMAGES);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(HousePicDetailActivity1.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_PERMISSION_PHONE_STATE);
            } else {
                saveMultiplePics();
            }
        }
    }
    public void saveMultiplePics() {
        if (checkDownloadConditions()) {
            totalCount = pics.size();
            successCount.set(0);
            finishedCount = 0;
            AlertToastCenter("正在下载" + totalCount + "张图片...");
            showProgressDialog();
            for (String attUrl : pics) {
                downloadExecutor.execute(() -> {
                    int n;
                    synchronized (HousePicDetailActivity1.class) {
                        n = ++count;
                    }
                    String input = System.currentTimeMillis() + "_" + n + "_" + new Random().nextInt(1000) + ".jpg";
                    downloadImage(attUrl, input);

                });
            }
        }
    }



    private static int count=0;
    private void downloadImage(String attUrl, String fileName) {
        FileCallBack fileCallBack = new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM", fileName) {
            @Override
            public void onError(Call call, Exception e, int i) {
                handleDownloadResult(false);
            }

            @Override
            public void onResponse(File file, int i) {
                file.setLastModified(System.currentTimeMillis());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                handleDownloadResult(true);
            }
        };
        OkHttpUtils.get().url(attUrl).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(fileCallBack);
    }

    // 线程安全地处理下载结果
    private synchronized void handleDownloadResult(boolean isSuccess) {

        if (isSuccess) successCount.incrementAndGet();
        int completed = ++finishedCount;
        if (completed == totalCount) {
            runOnUiThread(() -> {
                hideProgressDialog();
                int failed = totalCount - successCount.get();
                if(failed==0){
                    String msg = String.format("下载完成（成功%d张，已全部下载完成）", successCount.get(), totalCount - successCount.get());

                    AlertToastCenter(msg);
                    return;
                }
                // 结果提示
                String msg = String.format("成功%d张，还有%d张未下载", successCount.get(), totalCount - successCount.get());

                if (successCount.get() % 2 == 0 && successCount.get() != 4&& successCount.get() != 8){
                    AlertToastCenter(msg);
                }
            });
        }
    }

    private boolean checkDownloadConditions() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            AlertToast("存储不可用");
            return false;
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            AlertToast("网络不可用");
            return false;
        }
        return true;
    }
    private void houseDetailPic() {
        lists.clear();
        List<PictureBean> pictures = (List<PictureBean>) getIntent().getSerializableExtra(
                "images");
        int point = getIntent().getIntExtra("title_index", 0);
        PictureBean bean = pictures.get(point);

        selPicBean = bean;


        for (PictureBean picture : pictures){

            if (!"视频".equals(picture.getTitle())&&!"VR全景图".equals(picture.getTitle())){
                lists.add(picture);
            }
        }
        point = lists.indexOf(bean);
        if("户型图".equals(bean.getTitle())||"11111111111".equals(bean.getUrl())){
            mSizeTxt.setVisibility(View.GONE);
        }else {

            mSizeTxt.setVisibility(View.GONE);
        }
        mSummaryTxt.setText(bean.getSummary());
        type.setText(bean.getTitle());
        if (bean.can_source_pic_single_download) {
            xzyt.setVisibility(View.VISIBLE);
        } else {
            xzyt.setVisibility(View.GONE);
        }
        if (bean.can_source_pic_download) {
            xzall.setVisibility(View.VISIBLE);
        }else {
            xzall.setVisibility(View.GONE);
        }
        if (lists != null && lists.size() > 0) {


            mPageNumTxt.setText((point + 1) + "/" + lists.size());
            type.setText(bean.getTitle());

            if (!TextUtils.isEmpty(index1)&&point<=lists.size()-1) {
                xiangsu.setText(lists.get(point).file_width + "*" + lists.get(point).file_height);
                if (TextUtils.isEmpty(lists.get(point).file_width)) {
                    String url;
                    if (isTp) {
                        url = lists.get(point).getUrl();
                    } else {
                        url = lists.get(point).getUrl() + "!t1000";
                    }
                    Glide.with(mContext)
                            .asBitmap()
                            .load(PictureUtils.buildGlideUrl(url))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    xiangsu.setText(width + "*" + height);
                                }
                            });

                }



            }
        }

        PicPagerAdapter picAdapter = new PicPagerAdapter(mContext, lists);
        mPicViewPager.setAdapter(picAdapter);
        mPicViewPager.setCurrentItem(point);
    }

    private ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    private AtomicInteger successCount = new AtomicInteger(0);
    private int totalCount = 0;
    private int finishedCount = 0;
    private List<PictureBean> lists = new ArrayList<>();
    private List<String> pics = new ArrayList<>();
    private PictureBean selPicBean;
    class PicPagerAdapter extends BasePagerAdapter<PictureBean> {

        PicPagerAdapter(Context context, List<PictureBean> dataList) {
            super(context, dataList);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            View view;
            view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager,null);
            PhotoView iv = (PhotoView) view.findViewById(R.id.image);
            LinearLayout li_local_upload = (LinearLayout) view.findViewById(R.id.li_local_upload);
            LinearLayout li_on_site_shooting = (LinearLayout) view.findViewById(R.id.li_on_site_shooting);

            String url;
            url= mDataList.get(position).finished_url;
            if (TextUtils.isEmpty(url)) {
                url = mDataList.get(position).getUrl();
            }
            if(!TextUtils.isEmpty(mDataList.get(position).image_upload_type)){
                if(mDataList.get(position).image_upload_type.equals("1")){
                    li_local_upload.setVisibility(View.VISIBLE);
                    li_on_site_shooting.setVisibility(View.GONE);
                }else if(mDataList.get(position).image_upload_type.equals("2")){
                    li_local_upload.setVisibility(View.GONE);
                    li_on_site_shooting.setVisibility(View.VISIBLE);
                }else {
                    li_local_upload.setVisibility(View.GONE);
                    li_on_site_shooting.setVisibility(View.GONE);
                }
            }else {
                li_local_upload.setVisibility(View.GONE);
                li_on_site_shooting.setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(url))
                    .placeholder(
                            R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            container.addView(view);
            return view;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    savePic1s(showUrl);
                }
                break;
            case BAIDU_READ_PHONE_STATE1:
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                     saveMultiplePics();
                }
                break;
            default:
                break;
        }
    }

    private String showUrl;
    private void getlog() {


        if(TextUtils.isEmpty(selPicBean.id)){
            return;
        }

        houseRequest.getXzLog(selPicBean.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }
        });
    }

    @Override
    protected void onDestroy() {
        downloadExecutor.shutdown();
        super.onDestroy();
    }

}
