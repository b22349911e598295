/*
 * Shows pictures full screen in a swipeable ViewPager, choosing the data and layout from the
 * integer "from" intent extra. init reads the intent flags and calls initPic, which stores the
 * source in mFrom and builds an adapter. That adapter inflates one page layout per picture, loads
 * it with Glide and closes the screen when the picture is tapped. registerEvents then adds a page
 * listener matched to the same mFrom, so it depends on initPic having run first. Grouped sources
 * are flattened into one page list, and their listeners map a page back to its group to show size,
 * summary and page text. Saving keeps the chosen URL in showurl and hands it to showPsave, the
 * permission callback or savePic.
 */
package com.melmerio.agent.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BasePagerAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.commons.CommonUtils;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SurveyTableImage;
import com.melmerio.agent.entity.UploadCommonImageResult;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ViewPagerKz;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HousePicDetailActivity extends BaseActivity {
    /**
     * Has the same value as the literal 100 that the save actions pass to showPsave; when a result
     * arrives for this code, onRequestPermissionsResult saves showurl if the first permission was
     * granted.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Values of the "from" extra. initPic and registerEvents switch on them, and any other value,
     * including the default 0, leaves the pager without an adapter and without a page listener.
     */
    public static final int FROM_HOUSE_DETAIL = 1;
    public static final int FROM_ADD_HOUSE = 2;
    public static final int FROM_MODIFY_HOUSE = 3;
    public static final int FROM_SURVEY_TRACK = 4;
    public static final int FROM_INTENTION = 5;
    public static final int FROM_SURVEY_TRACK_DETAIL = 6;
    public static final int FROM_SURVEY_TABLE_IMAGE = 7;
    public static final int FROM_SURVEY_TRACK_DETAIL_IMAGE = 8;
    public static final int FROM_INTRUST_IMAGE = 9;
    public static final int FROM_BARGAIN_IMAGE = 10;
    public static final int FROM_LOG = 11;
    public static final int FROM_LOOKAT_DETAIL = 12;
    public static final int FROM_NEW_HOUSE_TRACK = 15; //新房带看

    public static final int FROM_TRACK_DETAIL = 16;
    /**
     * Source for pictures with upload details; in registerEvents this case falls through into the
     * FROM_NEW_HOUSE_TRACK handling as well.
     */
    public static final int FROM_TP = 112;

    @ViewInject(R.id.vp_pic)
    ViewPagerKz mPicViewPager;     //图片
    @ViewInject(R.id.txt_size)
    TextView mSizeTxt;      //尺寸
    @ViewInject(R.id.txt_summary)
    TextView mSummaryTxt;     //室厅卫
    @ViewInject(R.id.txt_page_num)
    TextView mPageNumTxt;     //图片页码
    @ViewInject(R.id.xiangsu)
    TextView xiangsu;     //图片像素
    @ViewInject(R.id.type)
    TextView type;     //图片类型
    @ViewInject(R.id.save)
    TextView mSaveTxt;
    @ViewInject(R.id.delete)
    ImageView delete; //返回
    @ViewInject(R.id.framelayout)
    FrameLayout framelayout;
    @ViewInject(R.id.layout_title)
    View mTitleView;

    /**
     * Picture groups kept for the FROM_HOUSE_DETAIL and FROM_TRACK_DETAIL page listeners, which
     * map a page of the flattened list back to its group; set only by houseDetailPic and
     * trackDetailPic.
     */
    private List<SourceImage> mSourceDetailImages; //详情图片
    /**
     * Source read from the "from" extra in initPic; registerEvents, savePic and the TP save button
     * read it later.
     */
    private int mFrom;
    /**
     * Page total shown in the page text. houseDetailPic and trackDetailPic add to it group by
     * group, so they rely on its starting value of 0; the other loaders assign it, and the trash
     * action lowers it.
     */
    private int mTotalPicCount = 0;
    /**
     * From the "issave" extra; decides whether the save button is shown on TP and log pages.
     */
    private boolean issave;
    /**
     * A non-empty "index" extra turns on loading a page's bitmap only to show its width*height in
     * xiangsu.
     */
    private String index;
    /**
     * Page the trash action removes; it is seeded from the "position" extra and updated by the
     * title page listener.
     */
    private int currentPosition;
    /**
     * From the "if_open_tp_houzhui" preference. When it is true, URLs are loaded as given;
     * otherwise "!t1000" is appended before loading, while save actions still use the bare URL.
     */
    private boolean isTp = false;
    /**
     * TP picture whose save button was last pressed; getlog reports its id.
     */
    private SourceImage.Pic selPic;
    private HouseRequest houseRequest;
    /**
     * String URLs set only by initLogImage; the pixel lookup in the shared page listener of
     * registerEvents reads from it at the selected position.
     */
    private List<String> commonImages;
    /**
     * URL of the picture being saved. It is kept in a field so that the permission callback can
     * still save it after the request returns.
     */
    private String showurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout here; the intent data is read in init.
        setContentView(R.layout.activity_house_pic_detail);
    }

    @Override
    public void init() {
        super.init();
        houseRequest = new HouseRequest(mContext);
        issave = getIntent().getBooleanExtra("issave", false);
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", HousePicDetailActivity.this, false);
        index = getIntent().getStringExtra("index");
        // Runs after issave, isTp and index are read, because the pixel lookup in initLogImage
        // reads index and isTp at once and the page builders read all three.
        initPic();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each branch adds a listener that matches the adapter initPic built for the same mFrom;
        // mFrom is only set in initPic.
        switch (mFrom) {
            case FROM_HOUSE_DETAIL:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageSelected(int position) {
                        // Walks the groups, skips empty ones and subtracts each earlier group's
                        // size, so position ends up as the page within its group. Example: with
                        // group sizes 3 and 2, page 4 fails 4 < 3 and becomes 1, then 1 < 2 picks
                        // group 1 and the text shows 2/2. If no group holds the page, index stays
                        // 0.
                        int index = 0;
                        for (int i = 0; i < mSourceDetailImages.size(); i++) {
                            SourceImage sourceImage = mSourceDetailImages.get(i);
                            if (sourceImage.pics == null || sourceImage.pics.size() == 0) {
                                continue;
                            }
                            if (position < sourceImage.pics.size()) {
                                index = i;
                                break;
                            } else {
                                position -= sourceImage.pics.size();
                            }
                        }
                        SourceImage sourceImage = mSourceDetailImages.get(index);
                        // A group titled "户型图" hides the size line. Other groups show length,
                        // width and height in metres, with "未知" for each empty value.
                        if ("户型图".equals(sourceImage.title)) {
                            mSizeTxt.setVisibility(View.GONE);
                        } else {
                            mSizeTxt.setVisibility(View.VISIBLE);
                            String size = "长: " + (TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米") + "   宽: " +
                                    (TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米") + "   高: " +
                                    (TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
                            mSizeTxt.setText(size);
                        }
                        mSummaryTxt.setText(sourceImage.summary);
                        if (sourceImage.pics != null && sourceImage.pics.size() > 0) {
                            // page number within the current group
                            mPageNumTxt.setText((position + 1) + "/" + sourceImage.pics.size());
                            type.setText(sourceImage.title);
                        }
                    }
                });
                break;
            case FROM_ADD_HOUSE:
            case FROM_MODIFY_HOUSE:
            case FROM_SURVEY_TRACK:
            case FROM_SURVEY_TRACK_DETAIL:
            case FROM_SURVEY_TABLE_IMAGE:
            case FROM_SURVEY_TRACK_DETAIL_IMAGE:
            case FROM_INTRUST_IMAGE:
            case FROM_BARGAIN_IMAGE:
            case FROM_LOG:
            case FROM_LOOKAT_DETAIL:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageSelected(int position) {
                        // The page text counts across the whole list. The bitmap load runs only
                        // when the index extra is set, and it then reads commonImages at the same
                        // position.
                        mPageNumTxt.setText(position + 1 + "/" + mTotalPicCount);
                        if (!TextUtils.isEmpty(index)) {
                            // Adds the same suffix rule the pages use, so that the measured bitmap
                            // is the one on screen.
                            String indexurl=isTp?commonImages.get(position):commonImages.get(position) + "!t1000";
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(PictureUtils.buildGlideUrl(indexurl))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int imgwight=resource.getWidth();
                                            int imgheight=resource.getHeight();
                                            xiangsu.setText(imgwight+"*"+imgheight);
                                        }
                                    });
                        }
                    }
                });
                break;
            case FROM_TRACK_DETAIL:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageSelected(int position) {
                        // This walks a running total instead of subtracting. When the total equals
                        // the position, the page is the first one of the next non-empty group, so
                        // the walk goes on to it. Example: sizes 3, 2 and position 3 give index 1.
                        // Position 2 gives count 3 > 2, so index 0.
                        int index = 0;
                        int count = 0;
                        for (int i = 0; i < mSourceDetailImages.size(); i++) {
                            SourceImage sourceImage = mSourceDetailImages.get(i);
                            if (sourceImage.pics == null || sourceImage.pics.size() == 0) {
                                continue;
                            }
                            count += sourceImage.pics.size();
                            if (count == position) {
                                index = i + 1;
                                continue;
                            } else if (count > position) {
                                index = i;
                                break;
                            }
                        }
                        LogUtil.i("wangbo", "index=" + index);
                        SourceImage sourceImage = mSourceDetailImages.get(index);
                        if ("户型图".equals(sourceImage.title)) {
                            mSizeTxt.setVisibility(View.GONE);
                        } else {
                            mSizeTxt.setVisibility(View.VISIBLE);
                            String size = "长: " + (TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米") + "   宽: " +
                                    (TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米") + "   高: " +
                                    (TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
                            mSizeTxt.setText(size);
                        }
                        // Unlike FROM_HOUSE_DETAIL, the summary line shows the group title, and
                        // the page text counts across all groups rather than within one.
                        mSummaryTxt.setText(sourceImage.title);
                        LogUtil.i("wangbo", "position=" + position);
                        mPageNumTxt.setText(position + 1 + "/" + mTotalPicCount);
                    }
                });
                break;
            // FROM_TP adds its own page-text listener, then falls through and also receives the
            // title listener and trash click of FROM_NEW_HOUSE_TRACK.
            case FROM_TP:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageSelected(int position) {
                        mPageNumTxt.setText(position + 1 + "/" + mTotalPicCount);

                    }
                });
                // falls through
            case FROM_NEW_HOUSE_TRACK: //新房带看
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    public void onPageSelected(int position) {
                        // The count goes into the title bar because initNewHouseTrackImage hides
                        // the page-number text.
                        setTitleText((position + 1) + "/" + mTotalPicCount);
                        // Remembered so that the trash click knows which image to remove.
                        currentPosition = position;

                    }
                });
                message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the shown image from the adapter's data list, then puts the
                        // remaining list into the result with code 1. The caller therefore
                        // receives it whether the screen closes now or later.
                        BasePagerAdapter<UploadCommonImageResult.Image> adapter = (BasePagerAdapter) mPicViewPager.getAdapter();
                        List<UploadCommonImageResult.Image> images = adapter.getDataSource();
                        images.remove(currentPosition);
                        setResult(1,
                                new Intent().putParcelableArrayListExtra("images", (ArrayList) images));
                        // The count is updated before the empty check. When no image is left the
                        // screen closes; otherwise notifyDataSetChanged rebuilds the pages, since
                        // the FROM_NEW_HOUSE_TRACK adapter returns POSITION_NONE from
                        // getItemPosition.
                        mTotalPicCount = images.size();
                        if (images.isEmpty()) {
                            finish();
                        } else {
                            mPicViewPager.getAdapter().notifyDataSetChanged();
                            setTitleText((currentPosition + 1) + "/" + mTotalPicCount);
                        }
                    }
                });
                break;
        }
        // The delete view closes the screen for every source.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initPic() {
        // The default 0 matches no case below, so nothing is loaded when the extra is missing.
        mFrom = getIntent().getIntExtra("from", 0);
        switch (mFrom) {
            case FROM_HOUSE_DETAIL:
                houseDetailPic();
                break;
            case FROM_ADD_HOUSE:
            case FROM_MODIFY_HOUSE:
            case FROM_SURVEY_TRACK:
            case FROM_SURVEY_TRACK_DETAIL:
                housePicList();
                break;
            case FROM_SURVEY_TABLE_IMAGE:
            case FROM_SURVEY_TRACK_DETAIL_IMAGE:
                surveyTableImage();
                break;
            case FROM_INTRUST_IMAGE:
                initIntrustImage();
                break;
            case FROM_BARGAIN_IMAGE:
            case FROM_LOG:
            case FROM_LOOKAT_DETAIL:
                initLogImage();
                break;
            case FROM_NEW_HOUSE_TRACK: //新房带看
                initNewHouseTrackImage();
                break;
            case FROM_TRACK_DETAIL:
                trackDetailPic();
                break;
            case FROM_TP:
                initTpImage();
                break;
        }
    }

    private void initNewHouseTrackImage() {
        // Switches to a dark layout with a visible title bar and uses the inherited message view
        // as a trash button. The size, summary and page-number texts are hidden because the title
        // carries the count.
        getWindow().setStatusBarColor(Color.BLACK);
        mTitleView.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        message.setImageResource(R.mipmap.trash_basket);
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        mPageNumTxt.setVisibility(View.GONE);
        List<UploadCommonImageResult.Image> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        // Set before the empty check, so the trash action starts from the page the screen opened
        // on.
        currentPosition = position;
        if (null == images || images.isEmpty()) return;
        mPicViewPager.setAdapter(new BasePagerAdapter<UploadCommonImageResult.Image>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page loads url, with the suffix unless isTp is set; a tap closes the screen
                // and a long press asks whether to save.
                View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                LogUtil.i("wangbo", "position=" + position);
                String url;
                if (isTp) {
                    url = mDataList.get(position).url;
                } else {
                    url = mDataList.get(position).url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);

                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {   //长按保存
                    @Override
                    public boolean onLongClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("保存图片");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Saves the bare url without the suffix, passing request code 100
                                // with it.
                                showurl = mDataList.get(position).url;
                                showPsave(showurl, 100);
                            }
                        });
                        builder.show();
                        return true;
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-create every page on
                // notifyDataSetChanged, so the pages after a removed image show their new data.
                return POSITION_NONE;
            }
        });
        // Sets the title for the opening page directly instead of relying on the page listener.
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        setTitleText((position + 1) + "/" + mTotalPicCount);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("wangbo", "requestcode=" + requestCode);
        // Only code BAIDU_READ_PHONE_STATE is handled, and only the first result is checked. A
        // grant saves the stored showurl through savePic1s; a denial is only logged.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i("wangbo", "33333333");
                    savePic1s(showurl);
                } else {
                    LogUtil.i("wangbo", "666666=");
                }
                break;
        }
    }

    private void initTpImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        // Reads the "image1s" extra, while the other sources read "images".
        List<SourceImage.Pic> images = getIntent().getParcelableArrayListExtra("image1s");
        int position = getIntent().getIntExtra("position", 0);
        if (null == images || images.isEmpty()) return;
        mPicViewPager.setAdapter(new BasePagerAdapter<SourceImage.Pic>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                TextView saveTxt = view.findViewById(R.id.bc);
                LinearLayout mLine = view.findViewById(R.id.line);
                TextView agentTxt = view.findViewById(R.id.agent);
                TextView timeTxt = view.findViewById(R.id.time);
                TextView upDetail = view.findViewById(R.id.xiangsu);
                LinearLayout mLocalUpload = view.findViewById(R.id.li_local_upload);
                LinearLayout mOnSiteShooting = view.findViewById(R.id.li_on_site_shooting);
                mLine.setVisibility(View.VISIBLE);
                upDetail.setVisibility(View.VISIBLE);
                // image_upload_type "1" shows the local-upload badge and "2" the on-site badge; an
                // empty value or any other value hides both.
                if (!TextUtils.isEmpty(mDataList.get(position).image_upload_type)) {
                    if (mDataList.get(position).image_upload_type.equals("1")) {
                        //本地上传显示
                        mLocalUpload.setVisibility(View.VISIBLE);
                        mOnSiteShooting.setVisibility(View.GONE);
                    } else if (mDataList.get(position).image_upload_type.equals("2")) {
                        //现场拍摄显示
                        mLocalUpload.setVisibility(View.GONE);
                        mOnSiteShooting.setVisibility(View.VISIBLE);
                    } else {
                        //否则都不显示
                        mLocalUpload.setVisibility(View.GONE);
                        mOnSiteShooting.setVisibility(View.GONE);
                    }
                } else {
                    //否则都不显示
                    mLocalUpload.setVisibility(View.GONE);
                    mOnSiteShooting.setVisibility(View.GONE);
                }
                agentTxt.setText(mDataList.get(position).agent_name);
                // Width*height comes from the picture's recorded file_width and file_height, not
                // from loading the bitmap.
                upDetail.setText(mDataList.get(position).file_width + "*" + mDataList.get(position).file_height);
                timeTxt.setText("上传时间：" + mDataList.get(position).created_at);
                // Loads finished_url as given, with no suffix and no isTp check, while the save
                // button uses url.
                String url = mDataList.get(position).finished_url;
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                // The save button appears only when the "issave" extra was true.
                if (issave) {
                    saveTxt.setVisibility(View.VISIBLE);
                } else {
                    saveTxt.setVisibility(View.GONE);
                }
                saveTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selPic and showurl are stored before showPsave runs. initTpImage is
                        // reached only for FROM_TP, so the mFrom check always passes here and only
                        // selPic guards the getlog call that reports this picture.
                        selPic = mDataList.get(position);
                        showurl = mDataList.get(position).url;
                        showPsave(showurl, 100);
                        if (mFrom == HousePicDetailActivity.FROM_TP && selPic != null) {
                            getlog();
                        }
                    }
                });
                container.addView(view);
                return view;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
    }

    private void initLogImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        // Kept in the commonImages field rather than a local variable, so the page listener in
        // registerEvents can read the same list.
        commonImages = getIntent().getStringArrayListExtra("images");

        int position = getIntent().getIntExtra("position", 0);
        if (null == commonImages || commonImages.isEmpty()) return;
        LogUtil.i("wangbo", "hhhhhhhh");
        mPicViewPager.setAdapter(new BasePagerAdapter<String>(mContext, commonImages) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                TextView saveTxt = view.findViewById(R.id.bc);
                // Made visible first; the issave check below decides the final visibility.
                saveTxt.setVisibility(View.VISIBLE);
                String url;
                if (isTp) {
                    url = mDataList.get(position);
                } else {
                    url = mDataList.get(position) + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Here the whole page view, not the photo, closes the screen on click.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (issave) {
                    saveTxt.setVisibility(View.VISIBLE);
                } else {
                    saveTxt.setVisibility(View.GONE);
                }
                saveTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the bare string URL, without the suffix.
                        showurl = mDataList.get(position);
                        showPsave(showurl, 100);
                    }
                });
                container.addView(view);
                return view;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = commonImages.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);

        // Fills the pixel text for the opening page, while the listener covers later pages. The
        // position check keeps get() within the list.
        if (!TextUtils.isEmpty(index) ) {
        if( position <= (commonImages.size() - 1)) {
            String indexurl=isTp?commonImages.get(position): commonImages.get(position) + "!t1000";
            Glide.with(mContext)
                    .asBitmap()
                    .load(PictureUtils.buildGlideUrl(indexurl))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int imgwight=resource.getWidth();
                            int imgheight=resource.getHeight();
                            xiangsu.setText(imgwight+"*"+imgheight);
                        }
                    });
        }
        }
    }


    private void initIntrustImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        // OnlyLink items supply img_url. Each page loads it with the suffix unless isTp is set,
        // and a long press offers saving.
        List<OnlyLink> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (null == images || images.isEmpty()) return;
        mPicViewPager.setAdapter(new BasePagerAdapter<OnlyLink>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                String url;
                if (isTp) {
                    url = mDataList.get(position).img_url;
                } else {
                    url = mDataList.get(position).img_url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {   //长按保存
                    @Override
                    public boolean onLongClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("保存图片");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Concatenating with "" turns a null img_url into the text "null"
                                // instead of passing null.
                                showurl = mDataList.get(position).img_url + "";
                                showPsave(showurl, 100);
                            }
                        });
                        builder.show();
                        return true;
                    }
                });

                container.addView(view);
                return view;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
    }


    private void housePicList() {
        // A single group: the pager shows only this group's pictures, so the page text is relative
        // to it.
        SourceImage images = getIntent().getParcelableExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (null == images) return;
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, images.pics));
        mPicViewPager.setCurrentItem(position);
        if ("户型图".equals(images.title)) {
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            String size = "长: " + (TextUtils.isEmpty(images.length) ? "未知" : images.length + "米") + "   宽: " +
                    (TextUtils.isEmpty(images.width) ? "未知" : images.width + "米") + "   高: " +
                    (TextUtils.isEmpty(images.height) ? "未知" : images.height + "米");
            mSizeTxt.setText(size);
        }
        mSummaryTxt.setText(images.summary);
        // With null pics, the count and the page text are left unset.
        if (images.pics != null) {
            mTotalPicCount = images.pics.size();
            mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
        }
    }

    private void houseDetailPic() {
        List<SourceImage> images = getIntent().getParcelableArrayListExtra("images");
        // title_index picks the group to open on and must be a valid index into images.
        int title_index = getIntent().getIntExtra("title_index", 0);
        if (null == images || images.size() == 0) return;
        mSourceDetailImages = images;
        SourceImage sourceImage = images.get(title_index);
        if ("户型图".equals(sourceImage.title)) {
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            String size = "长: " + (TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米") + "   宽: " +
                    (TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米") + "   高: " +
                    (TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
            mSizeTxt.setText(size);
        }
        mSummaryTxt.setText(sourceImage.summary);
        // type shows the title even when the group has no pictures; the page text starts at 1 of
        // that group's own size.
        type.setText(sourceImage.title);
        if (sourceImage.pics != null && sourceImage.pics.size() > 0) {
            mPageNumTxt.setText("1/" + sourceImage.pics.size());
            type.setText(sourceImage.title);
        }
        // Flattens every non-empty group into one list. index sums the sizes of the non-empty
        // groups before title_index, so the pager opens on the chosen group's first picture.
        // Example: sizes 3, 0, 2 with title_index 2 give index 3 and a total of 5.
        int index = 0;
        List<SourceImage.Pic> pics = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            SourceImage image = images.get(i);
            if (image.pics == null || image.pics.size() == 0) {
                continue;
            }
            if (i < title_index) {
                index += image.pics.size();
            }
            mTotalPicCount += image.pics.size();
            pics.addAll(image.pics);
        }
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, pics));
        mPicViewPager.setCurrentItem(index);
    }

    private void trackDetailPic() {
        List<SourceImage> images = getIntent().getParcelableArrayListExtra("images");
        int title_index = getIntent().getIntExtra("title_index", 0);
        if (null == images || images.size() == 0) return;
        mSourceDetailImages = images;
        SourceImage sourceImage = images.get(title_index);
        if ("户型图".equals(sourceImage.title)) {
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            String size = "长: " + (TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米") + "   宽: " +
                    (TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米") + "   高: " +
                    (TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
            mSizeTxt.setText(size);
        }
        mSummaryTxt.setText(sourceImage.title);
        int index = 0;
        List<SourceImage.Pic> pics = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {   //page的总数
            SourceImage image = images.get(i);
            if (image.pics == null || image.pics.size() == 0) {
                continue;
            }
            if (i < title_index) {
                index += image.pics.size();
            }
            mTotalPicCount += image.pics.size();
            pics.addAll(image.pics);
        }
        // The page text counts across all groups, matching the FROM_TRACK_DETAIL listener.
        mPageNumTxt.setText((index + 1) + "/" + mTotalPicCount);
        // pics.get(0) needs at least one non-empty group; if every group is empty it throws
        // IndexOutOfBoundsException.
        LogUtil.i("wangbo", "size=" + pics.size() + "url=" + pics.get(0).url);
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, pics));
        mPicViewPager.setCurrentItem(index);
    }

    private void surveyTableImage() {
        // Survey pages offer no save action; they only load the picture and close on tap.
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        List<SurveyTableImage> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (null == images || images.isEmpty()) return;
        mPicViewPager.setAdapter(new BasePagerAdapter<SurveyTableImage>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
                String url;
                if (isTp) {
                    url = mDataList.get(position).url;
                } else {
                    url = mDataList.get(position).url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
                imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                container.addView(view);
                return view;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
    }

    /**
     * Adapter for SourceImage.Pic lists, used by the house list, house detail and track detail
     * sources: a tap closes the screen and a long press offers to save the bare url.
     */
    class PicPagerAdapter extends BasePagerAdapter<SourceImage.Pic> {
        PicPagerAdapter(Context context, List<SourceImage.Pic> dataList) {
            super(context, dataList);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
            final PhotoView imageView = (PhotoView) view.findViewById(R.id.image);
            // Both branches give the same text for a non-null url; for a null one, the else branch
            // yields "null".
            String url = "";
            if (CommonUtils.isDefaultImage(mDataList.get(position).url)) {
                url = mDataList.get(position).url;
            } else {
                url = "" + mDataList.get(position).url;
            }
            // With isTp set the URL loads as given; otherwise "!t1000" is appended.
            if (isTp) {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
            } else {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url + "!t1000"))
                        .placeholder(R.mipmap.icon_placeholder).into(imageView);
            }
            // Uses a plain click listener rather than a photo-tap listener to close the screen.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showurl = mDataList.get(position).url;
                            showPsave(showurl, 100);
                        }
                    });
                    builder.show();
                    return true;
                }
            });
            container.addView(view);
            return view;
        }
    }

    /**
     * Returns without any message when external storage is not mounted, the URL is empty or
     * checkNet reports no network.
     */
    private void savePic(String url) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            return;
        }
        LogUtil.i("wangbo", "url=" + url);
        // Downloads into DCIM on external storage and names the file after the current time in
        // milliseconds plus ".jpg", so saves made in different milliseconds get different names.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
        String fileName = System.currentTimeMillis() + ".jpg";
        showProgressDialog();
        // The request sends CommonParameter.SP_KEY_FANGDAOLIAN as its Referer header. The progress
        // dialog shown just before is hidden in both callbacks.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(path, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                AlertToast("保存失败，请稍后再试");
            }

            @Override
            public void onResponse(File response, int id) {
                hideProgressDialog();
                // The media-scanner broadcast with a file URI lets the gallery index the new file.
                // A toast with the path comes first, then the success toast.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + response.getAbsolutePath())));
                AlertToast("file://" + response.getAbsolutePath());
                AlertToast("保存成功");
                // For TP pictures a finished download is also reported through getlog.
                if (mFrom == HousePicDetailActivity.FROM_TP && selPic != null) {
                    getlog();
                }
            }
        });
    }

    /**
     * Sends selPic's id to getXzLog. Both callbacks are empty, so neither success nor failure
     * changes the screen, and callers check selPic for null before calling.
     */
    private void getlog() {
        if (TextUtils.isEmpty(selPic.id + "")) {
            return;
        }
        houseRequest.getXzLog(selPic.id + "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }
        });
    }
}
