/*
 * Shows a full-screen, swipeable viewer for one set of pictures. The set comes in through the
 * launching Intent, and the integer extra "from" picks its shape. initPic stores that value in
 * mFrom and builds a ViewPager adapter for the chosen mode. registerEvents later switches on the
 * same mFrom to attach the page-change listeners that keep the page counter, size text and pixel
 * label in sync. In the new-house-track mode the viewer can also delete pictures and returns the
 * remaining list as the activity result. Save actions first store the chosen url in showurl, so it
 * survives a permission request and can be read again in onRequestPermissionsResult.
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
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.melmerio.agent.entity.PhotoLists;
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

public class HousePicDetailActivity3 extends BaseActivity {
    @ViewInject(R.id.framelayout)FrameLayout framelayout;
    @ViewInject(R.id.vp_pic)
    ViewPagerKz mPicViewPager;
    @ViewInject(R.id.txt_size)
    TextView     mSizeTxt;
    @ViewInject(R.id.txt_summary)
    TextView     mSummaryTxt;
    @ViewInject(R.id.txt_page_num)
    TextView     mPageNumTxt;//分页的textview
    @ViewInject(R.id.save)
    TextView mSaveTxt;
    @ViewInject(R.id.delete)
    ImageView delete;
    /**
     * Request code handed to showPsave by every save action; onRequestPermissionsResult matches on
     * it to continue the save once permission is granted.
     */
    private  final static int                    BAIDU_READ_PHONE_STATE =100;//保存图片时申请权限的请求码
    public static final  int FLOOR_PLAN  = 20;
    /**
     * These mode values are compared with the "from" extra read in initPic; each value selects one
     * builder there and one listener branch in registerEvents.
     */
    public final static int FROM_TP = 112;//图盘传入数据类型参数变量
    public final static int FROM_HOUSE_DETAIL = 1;//房源详情使用的变量
    public final static int FROM_ADD_HOUSE = 2;//添加房源使用的变量
    public final static int FROM_MODIFY_HOUSE = 3;//修改房源使用的变量
    public final static int FROM_SURVEY_TRACK =4;//实勘跟踪使用的变量
    public final static int FROM_SURVEY_TRACK_DETAIL = 6;//实勘跟踪详情使用的变量
    public final static int FROM_SURVEY_TABLE_IMAGE = 7;//实勘表采集的图片详情
    public final static int FROM_SURVEY_TRACK_DETAIL_IMAGE = 8;//实勘表进入的图片详情
    public final static int FROM_INTRUST_IMAGE = 9;//进入委托查看图片详情
    public final static int FROM_BARGAIN_IMAGE = 10;//进入成交查看图片详情
    public final static int FROM_LOG=11;//其他界面的log日志
    public final static int FROM_LOOKAT_DETAIL=12;//进入带看查看图片详情
    public final static int FROM_INTENTION = 5;//进入意向列表使用的变量
    public final static int FROM_NEW_HOUSE_TRACK =15;//新版本房态中进入图片详情
    public final static int FROM_TRACK_DETAIL=16;
    /**
     * Read from the "index" extra; only whether it is empty matters here, because a non-empty
     * value turns on the pixel-size lookup in the log and floor-plan modes.
     */
    private String index;
    @ViewInject(R.id.type)TextView type;
    /**
     * Group list for the house-detail and track-detail modes, kept so the page listeners can map a
     * flat pager position back to its group.
     */
    private List<SourceImage> mSourceDetailImages;
    /**
     * Picture picked by the latest save click in picture-disk mode; getlog reads its id.
     */
    private SourceImage.Pic selPic;
    /**
     * Url list for the log-style modes, kept in a field so the page listener can load the selected
     * page's bitmap and measure it.
     */
    private List<String> commonImages;
    /**
     * From the "issave" extra; it decides whether the per-page save button is visible in the
     * picture-disk, log and floor-plan pages.
     */
    private boolean issave;
    @ViewInject(R.id.layout_title)
    View mTitleView;//房态进入界面
    @ViewInject(R.id.xiangsu)
    TextView xiangsu;
    /**
     * Stays 0 until initPic reads the "from" extra; 0 matches no case, so no builder and no mode
     * listener run.
     */
    private int mFrom = 0;//进入图片详情界面的标识参数
    /**
     * Denominator of every "n/total" counter. houseDetailPic and trackDetailPic add to it with +=,
     * so each of them counts on starting from 0.
     */
    private int                                  mTotalPicCount = 0;
    /**
     * Page currently shown in the new-house-track mode; the delete handler removes this index.
     */
    private int currentPosition = 0;
    /**
     * Read from the "if_open_tp_houzhui" preference. When true, urls are loaded as stored; when
     * false, "!t1000" is appended before loading.
     */
    private boolean isTp = false;
    private HouseRequest houseRequest;
    /**
     * Url waiting to be saved. It is kept in a field because the permission callback arrives later
     * and has no other way to know which picture was chosen.
     */
    private String showurl ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_pic_detail3);
    }

    /**
     * Reads the Intent extras and the preference before initPic, because the adapters built there
     * read isTp, issave and index while creating pages.
     */
    @Override
    public void init() {
        super.init();
        houseRequest = new HouseRequest(mContext);
        issave = getIntent().getBooleanExtra("issave",false);
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", HousePicDetailActivity3.this, false);
        index = getIntent().getStringExtra("index");
        initPic();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
            // Depends on initPic having set mFrom already; any value without a case adds only the
            // delete-button handler below.
            switch (mFrom) {
            case FROM_HOUSE_DETAIL:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The pager holds all groups' pictures flattened, so the absolute position
                        // is walked down group by group. Example with group sizes [3, 2]: position
                        // 4 is not below 3, so it becomes 1; then 1 < 2 selects group 1, and the
                        // counter shows "2/2".
                        int originDataPostion = 0;
                        for (int i = 0; i < mSourceDetailImages.size(); i++) {
                            SourceImage source = mSourceDetailImages.get(i);
                            // Empty or null groups contribute no pages, so they are skipped
                            // without changing position.
                            if (source.pics == null || source.pics.size() == 0) {
                                continue;
                            } else {
                                if (position < source.pics.size()) {
                                    originDataPostion = i;
                                    break;
                                } else {
                                    position -= source.pics.size();
                                }
                            }
                        }
                        // If no group matches, originDataPostion stays 0 and the first group's
                        // text is shown.
                        SourceImage sourceImage = mSourceDetailImages.get(originDataPostion);
                        if ("户型图".equals(sourceImage.title)) {
                            //标题为户型图时,不显示尺寸
                            mSizeTxt.setVisibility(View.GONE);
                        } else {
                            mSizeTxt.setVisibility(View.VISIBLE);
                            StringBuilder buffer = new StringBuilder();
                            buffer.append("长: ");
                            // An empty dimension shows 未知; otherwise the value is shown with 米
                            // appended. The same applies to width and height.
                            buffer.append(TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米");
                            buffer.append("   宽: ");
                            buffer.append(TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米");
                            buffer.append("   高: ");
                            buffer.append(TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
                            mSizeTxt.setText(buffer.toString());
                        }
                        mSummaryTxt.setText(sourceImage.summary);
                        if (sourceImage.pics != null && sourceImage.pics.size() > 0){
                            // position was reduced by the loop above, so this counter is relative
                            // to the group, not to the whole pager.
                            mPageNumTxt.setText((position+1) + "/" + sourceImage.pics.size());
                            type.setText(sourceImage.title);
                        }
                    }
                });
                break;
            case FROM_ADD_HOUSE:
            case FROM_MODIFY_HOUSE:
            case FROM_SURVEY_TRACK:
            case FROM_SURVEY_TRACK_DETAIL:
            case FROM_SURVEY_TRACK_DETAIL_IMAGE:
            case FROM_SURVEY_TABLE_IMAGE:
            case FROM_INTRUST_IMAGE:
            case FROM_BARGAIN_IMAGE:
            case FROM_LOG:
            case FROM_LOOKAT_DETAIL:
            case FLOOR_PLAN:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // These modes count over the whole list, so the raw pager position is used
                        // directly.
                        mPageNumTxt.setText((position+1) + "/" + mTotalPicCount);
                        // Only the log-style modes fill commonImages; in every other mode it stays
                        // null, so the pixel lookup is skipped.
                        if(!TextUtils.isEmpty(index) && commonImages != null){
                            String comimages;
                            if (isTp){
                                comimages = commonImages.get(position);
                            }else {
                                comimages = commonImages.get(position  ) + "!t1000";
                            }
                            // Loads the selected picture as a Bitmap only to read its real width
                            // and height, and shows them as "w*h" in xiangsu.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(PictureUtils.buildGlideUrl(comimages))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            int originalWidth = resource.getWidth();
                                            int originalHeight = resource.getHeight();
                                            xiangsu.setText(originalWidth+"*"+originalHeight);
                                        }
                                    });
                        }

                    }
                });
                break;
            // No break follows: the picture-disk mode runs on into the new-house-track case and
            // also gets the title counter, currentPosition tracking and the delete handler, as the
            // comment below says.
            case FROM_TP:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        mPageNumTxt.setText((position+1) + "/" + mTotalPicCount);
                    }
                });
                //图盘同样需要标题页码和删除按钮
            case FROM_NEW_HOUSE_TRACK:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                    @Override
                    public void onPageSelected(int position) {
                        // In this mode the counter is shown in the title bar;
                        // initNewHouseTrackImage hides mPageNumTxt.
                        setTitleText((position+1) + "/" + mTotalPicCount);
                        currentPosition = position;
                    }
                });
                // message is the title-bar view that initNewHouseTrackImage gives the trash icon;
                // clicking it deletes the current page.
                message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BasePagerAdapter adapter = (BasePagerAdapter) mPicViewPager.getAdapter();
                        List<UploadCommonImageResult.Image> dataSource = adapter.getDataSource();
                        // The list is changed in place, so the adapter sees the removal without
                        // being rebuilt.
                        dataSource.remove(currentPosition);
                        // After every removal the result is set to code 1 with the remaining
                        // images, so the caller gets the latest list however the viewer is closed.
                        Intent data = new Intent().putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) dataSource);
                        setResult(1, data);
                        mTotalPicCount = dataSource.size();
                        // Deleting the last picture closes the viewer at once; the result holding
                        // the empty list is already set.
                        if (dataSource.isEmpty()){
                            finish();
                            return;
                        }
                        // The adapter built in initNewHouseTrackImage returns POSITION_NONE, so
                        // this call makes the pager rebuild every page from the shortened list.
                        mPicViewPager.getAdapter().notifyDataSetChanged();
                        setTitleText((currentPosition+1) + "/" + mTotalPicCount);
                    }
                });
                break;
            case FROM_TRACK_DETAIL:
                mPicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int pos) {
                        // Walks a running total m of pictures in the non-empty groups. Reaching
                        // exactly pos means pos is the first picture of a later non-empty group,
                        // so the walk goes on. Passing pos means pos lies inside group i. For
                        // example, with sizes [3, 2], pos 2 gives m = 3 > 2 and index 0, while
                        // pos 3 gives m = 3 == 3, then m = 5 > 3 and index 1.
                        int index = 0;
                        int m = 0;
                        for (int i = 0; i < mSourceDetailImages.size(); i++) {
                            if(mSourceDetailImages.get(i).pics==null || mSourceDetailImages.get(i).pics.size()==0){
                            }else {
                                m = m+mSourceDetailImages.get(i).pics.size();
                                if (m==pos){
                                    index=i+1;
                                }
                                if (m>pos){
                                    index=i;
                                    break;
                                }
                            }
                        }
                        // This local index hides the field of the same name inside the listener.
                        LogUtil.i("picdetail","index="+index);
                        // The group found above supplies the size line and the title.
                        SourceImage sourceImage = mSourceDetailImages.get(index);
                        if ("户型图".equals(sourceImage.title)) {
                            //标题为户型图时,不显示尺寸
                            mSizeTxt.setVisibility(View.GONE);
                        } else {
                            mSizeTxt.setVisibility(View.VISIBLE);
                            StringBuilder buffer = new StringBuilder();
                            buffer.append("长: ");
                            buffer.append(TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米");
                            buffer.append("   宽: ");
                            buffer.append(TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米");
                            buffer.append("   高: ");
                            buffer.append(TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
                            mSizeTxt.setText(buffer.toString());
                        }
                        // In this mode the summary line shows the group title, not its summary.
                        mSummaryTxt.setText(sourceImage.title);
                        LogUtil.i("picdetail","position="+pos);
                        // Unlike the house-detail listener, this counter uses the total over all
                        // groups.
                        mPageNumTxt.setText((pos+1) + "/" + mTotalPicCount);
                    }
                });
                break;
        }
        // The delete view's click only closes the viewer in every mode; it removes nothing.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Sends each mode to its builder. Bargain, log and look-at-detail images share one builder, as
     * do the four house-list modes. A "from" value with no case leaves the pager without an
     * adapter.
     */
    private void initPic() {
        mFrom = getIntent().getIntExtra("from", 0);
        switch (mFrom) {
            case FROM_HOUSE_DETAIL:
                houseDetailPic();
                break;

            case FROM_ADD_HOUSE:
            case FROM_MODIFY_HOUSE://添加或修改房源查看大图
            case FROM_SURVEY_TRACK:
            case FROM_SURVEY_TRACK_DETAIL:
                housePicList();
                break;
            case FROM_NEW_HOUSE_TRACK:
                initNewHouseTrackImage();
                break;
            case FROM_SURVEY_TABLE_IMAGE:
            case FROM_SURVEY_TRACK_DETAIL_IMAGE:
                surveyTableImage();
                break;
            case FROM_INTRUST_IMAGE:
                initIntrustImage();
                break;
            case FROM_BARGAIN_IMAGE:
                initLogImage();
                break;
            case FROM_LOG:
                initLogImage();
                break;
            case FROM_LOOKAT_DETAIL:
                initLogImage();
                break;
            case FLOOR_PLAN:
                initPhotoListsImage();
                break;
            case FROM_TP:
                initTpImage();
                break;
            case FROM_TRACK_DETAIL:
                trackDetailPic();
                break;

        }

    }

    //房态进入大图
    private void initNewHouseTrackImage() {
        //设置状态栏底色颜色
        getWindow().setStatusBarColor(Color.BLACK);
        // Shows the title bar with a trash icon and hides the bottom text views, since this mode
        // puts its counter in the title.
        mTitleView.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        message.setImageResource(R.mipmap.trash_basket);
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);
        mPageNumTxt.setVisibility(View.GONE);
        List<UploadCommonImageResult.Image> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        // Set before the empty check so the delete handler and title start from the requested
        // page.
        currentPosition = position;
        if (images == null || images.isEmpty()) {
            return;
        }
        mPicViewPager.setAdapter(new BasePagerAdapter<UploadCommonImageResult.Image>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                LogUtil.i("picdetail", "position=" + position);
                String url;
                // isTp decides whether the stored url is loaded as is or with "!t1000" appended.
                if (isTp) {
                    url = mDataList.get(position).url;
                } else {
                    url = mDataList.get(position).url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                // Tapping the photo closes the viewer.
                image.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                // A long press asks for confirmation before saving; returning true consumes the
                // event.
                image.setOnLongClickListener(new View.OnLongClickListener() {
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
                                // The stored url is saved without the display suffix.
                                showurl = mDataList.get(position).url;
                                showPsave(showurl, BAIDU_READ_PHONE_STATE);
                            }
                        });
                        builder.show();
                        return true;
                    }
                });

                container.addView(ll);
                return ll;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE marks every page as changed, so notifyDataSetChanged after a
                // delete re-creates the pages rather than keeping stale ones.
                return POSITION_NONE;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        // Shows the starting counter in the title; later updates come from the listener in
        // registerEvents.
        setTitleText((currentPosition + 1) + "/" + mTotalPicCount);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("picdetail","requestcode="+requestCode);
        // Only the save request code is handled; other codes are only logged.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                //权限请求被取消时 grantResults 为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.i("picdetail", "33333333");
                    // Saves the url stored by the save action that asked for the permission.
                    savePic1s(showurl);
                } else {
                    LogUtil.i("picdetail", "666666=");
                }
                break;
        }
    }
    //查看图盘大图
    private void initTpImage() {
        // Picture-disk mode: pictures come from the "image1s" extra and their metadata is shown on
        // each page.
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);//隐藏尺寸和图盘文字
        List<SourceImage.Pic> images = getIntent().getParcelableArrayListExtra("image1s");
        int position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            return;
        }
        mPicViewPager.setAdapter(new BasePagerAdapter<SourceImage.Pic>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                TextView bc = (TextView) ll.findViewById(R.id.bc);
                LinearLayout line = (LinearLayout) ll.findViewById(R.id.line);
                TextView agent = (TextView) ll.findViewById(R.id.agent);
                TextView time = (TextView) ll.findViewById(R.id.time);
                // This page-level xiangsu hides the activity field; the size shown is
                // file_width*file_height from the data, not measured from the bitmap.
                TextView xiangsu = (TextView) ll.findViewById(R.id.xiangsu);
                line.setVisibility(View.VISIBLE);
                xiangsu.setVisibility(View.VISIBLE);
                agent.setText(mDataList.get(position).agent_name);
                xiangsu.setText(mDataList.get(position).file_width+"*"+mDataList.get(position).file_height);
                time.setText("上传时间："+mDataList.get(position).created_at);

                // finished_url is loaded for display, while the save button below takes url.
                String url = mDataList.get(position).finished_url;
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                image.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                // The save button shows only when the caller passed issave true.
                if (issave){
                    bc.setVisibility(View.VISIBLE);
                }else {
                    bc.setVisibility(View.GONE);
                }
                bc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // selPic is stored so getlog can read its id.
                         selPic = mDataList.get(position);
                         showurl = mDataList.get(position).url;
                         showPsave(showurl,BAIDU_READ_PHONE_STATE);
                        // In picture-disk mode the save click also sends a log request for the
                        // chosen picture.
                        if (mFrom == FROM_TP && selPic != null) {
                            getlog();
                        }
                    }
                });
                container.addView(ll);
                return ll;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);//底部分页标注
    }
    /**
     * Shared by bargain, log and look-at-detail modes; it shows a plain list of url strings from
     * the "images" extra.
     */
    private void initLogImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);//隐藏尺寸和图盘文字
        // Kept in the field so the page listener in registerEvents can read the url of later
        // pages.
        commonImages = getIntent().getStringArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (commonImages == null || commonImages.isEmpty()) {
            return;
        }
        LogUtil.i("picdetail","hhhhhhhh");
        mPicViewPager.setAdapter(new BasePagerAdapter<String>(mContext, commonImages) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                TextView bc = (TextView) ll.findViewById(R.id.bc);
                // Made visible here but set again below from issave, which has the final say.
                bc.setVisibility(View.VISIBLE);
                String url;
                if (isTp) {
                    url = mDataList.get(position);
                }else {
                    url = mDataList.get(position) + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // A tap anywhere on the page layout closes the viewer, not just a tap on the
                // photo.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (issave){
                    bc.setVisibility(View.VISIBLE);
                }else {
                    bc.setVisibility(View.GONE);
                }
                bc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the url from the list without the display suffix.
                        showurl = mDataList.get(position);
                        showPsave(showurl,BAIDU_READ_PHONE_STATE);
                    }
                });
                container.addView(ll);
                return ll;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = commonImages.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);//当前页数

        // Fills the pixel label for the starting page here; the range check keeps get from running
        // with a position past the end.
        if(!TextUtils.isEmpty(index) && position <= commonImages.size()-1){
            String comimages;
            if (isTp){
                comimages = commonImages.get(position);
            }else {
                comimages = commonImages.get(position  ) + "!t1000";
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(PictureUtils.buildGlideUrl(comimages))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int originalWidth = resource.getWidth();
                            int originalHeight = resource.getHeight();
                            xiangsu.setText(originalWidth+"*"+originalHeight);
                        }
                    });
        }

    }
    /**
     * Floor-plan mode: like the log builder, but items are PhotoLists objects with an upload-type
     * marker.
     */
    private void initPhotoListsImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);//隐藏尺寸和图盘文字
        List<PhotoLists> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            return;
        }
        mPicViewPager.setAdapter(new BasePagerAdapter<PhotoLists>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                TextView bc = (TextView) ll.findViewById(R.id.bc);
                LinearLayout line_local_upload = ll.findViewById(R.id.li_local_upload);
                LinearLayout line_on_site_shooting = ll.findViewById(R.id.li_on_site_shooting);
                bc.setVisibility(View.VISIBLE);
                String url;
                if (isTp) {
                    url = mDataList.get(position).url;
                }else {
                    url = mDataList.get(position).url + "!t1000";
                }
                // image_upload_type "1" shows the li_local_upload row and "2" shows the
                // li_on_site_shooting row; any other value, or an empty one, hides both.
                if (!TextUtils.isEmpty(mDataList.get(position).image_upload_type)){
                    if (mDataList.get(position).image_upload_type.equals("1")){
                        line_local_upload.setVisibility(View.VISIBLE);
                        line_on_site_shooting.setVisibility(View.GONE);
                    }else if (mDataList.get(position).image_upload_type.equals("2")){
                        line_local_upload.setVisibility(View.GONE);
                        line_on_site_shooting.setVisibility(View.VISIBLE);
                    }else {
                        line_local_upload.setVisibility(View.GONE);
                        line_on_site_shooting.setVisibility(View.GONE);
                    }
                }else {
                    line_local_upload.setVisibility(View.GONE);
                    line_on_site_shooting.setVisibility(View.GONE);
                }

                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                if (issave){
                    bc.setVisibility(View.VISIBLE);
                }else {
                    bc.setVisibility(View.GONE);
                }
                bc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The save takes the item's url without the display suffix.
                        showurl = mDataList.get(position).url;
                        showPsave(showurl,BAIDU_READ_PHONE_STATE);
                    }
                });

                container.addView(ll);
                return ll;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);//当前页数

        // Same starting-page pixel lookup as in initLogImage, reading url from the PhotoLists
        // item.
        if(!TextUtils.isEmpty(index) && position <= images.size()-1){
            String comimages;
            if (isTp){
                comimages = images.get(position).url;
            }else {
                comimages = images.get(position).url + "!t1000";
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(PictureUtils.buildGlideUrl(comimages))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int originalWidth = resource.getWidth();
                            int originalHeight = resource.getHeight();
                            xiangsu.setText(originalWidth+"*"+originalHeight);
                        }
                    });
        }

    }
    //查看委托大图
    private void initIntrustImage() {
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);//隐藏尺寸和图盘文字
        List<OnlyLink> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            return;
        }
        mPicViewPager.setAdapter(new BasePagerAdapter<OnlyLink>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                String url;
                if (isTp) {
                    url = mDataList.get(position).img_url;
                }else {
                    url = mDataList.get(position).img_url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                image.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                image.setOnLongClickListener(new View.OnLongClickListener() {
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
                                showurl = mDataList.get(position).img_url+"";
                                showPsave(showurl,BAIDU_READ_PHONE_STATE);
                            }
                        });
                        builder.show();
                        return true;
                    }
                });

                container.addView(ll);
                return ll;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
    }
    //查看房源大图，点击item进入大图
    private void housePicList() {
        // A single SourceImage group arrives in "images"; its pictures become the pages and its
        // dimensions become the size line.
        SourceImage sourceImage = getIntent().getParcelableExtra("images");
        int position = getIntent().getIntExtra("position", 0);

        if (sourceImage == null) {
            return;
        }
        // No page listener updates the text in these modes, so the size and summary set here stay
        // for every page of the group.
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, sourceImage.pics));
        mPicViewPager.setCurrentItem(position);

        if ("户型图".equals(sourceImage.title)) {
            //标题为户型图时,不显示尺寸
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            buffer.append("长: ");
            buffer.append(TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米");
            buffer.append("   宽: ");
            buffer.append(TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米");
            buffer.append("   高: ");
            buffer.append(TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
            mSizeTxt.setText(buffer.toString());
        }
        mSummaryTxt.setText(sourceImage.summary);


        // The counter is left unset when the group has no picture list.
        if (sourceImage.pics == null) {
            return;
        }
        mTotalPicCount = sourceImage.pics.size();
        mPageNumTxt.setText((position+1) + "/" + mTotalPicCount);
    }

    //查看房源详情大图
    private void houseDetailPic(){
        // A list of groups arrives with "title_index", the group to open on; title_index has to be
        // a valid index, since it is passed to get directly.
        List<SourceImage> sourceImages = getIntent().getParcelableArrayListExtra("images");
        int titleIndex = getIntent().getIntExtra("title_index", 0);
        if (sourceImages == null || sourceImages.size() == 0) {
            return;
        }
        mSourceDetailImages = sourceImages;

        SourceImage sourceImage = sourceImages.get(titleIndex);
        if ("户型图".equals(sourceImage.title)) {
            //标题为户型图时,不显示尺寸
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            buffer.append("长: ");
            buffer.append(TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米");
            buffer.append("   宽: ");
            buffer.append(TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米");
            buffer.append("   高: ");
            buffer.append(TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
            mSizeTxt.setText(buffer.toString());
        }
        mSummaryTxt.setText(sourceImage.summary);
        type.setText(sourceImage.title);
        if (sourceImage.pics != null && sourceImage.pics.size() > 0) {
            // The starting counter is relative to the group and starts at 1, matching the listener
            // in registerEvents that counts within the group.
            mPageNumTxt.setText("1/" + sourceImage.pics.size());
            type.setText(sourceImage.title);
        }

        // Flattens all non-empty groups into one page list and works out where the requested group
        // starts. Example with sizes [3, 0, 2] and titleIndex 2: position = 3, mTotalPicCount = 5,
        // and the pager opens on page 3.
        List<SourceImage.Pic> pics = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < sourceImages.size(); i++) {
            SourceImage source = sourceImages.get(i);
            if (source.pics == null || source.pics.size() == 0) {
                continue;
            } else {
                if (i < titleIndex){
                    position += source.pics.size();
                }
                mTotalPicCount += source.pics.size();
                pics.addAll(source.pics);
            }
        }
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, pics));
        // Opens on the first picture of the requested group.
        mPicViewPager.setCurrentItem(position);

    }
    //房态进入大图
    private void trackDetailPic(){
        // Same input and flattening as houseDetailPic, but the counter here spans all groups.
        List<SourceImage> images = getIntent().getParcelableArrayListExtra("images");
        int titleIndex = getIntent().getIntExtra("title_index", 0);
        if (images == null || images.size() == 0) {
            return;
        }
        mSourceDetailImages = images;
        SourceImage sourceImage = images.get(titleIndex);
        if ("户型图".equals(sourceImage.title)) {
            //标题为户型图时,不显示尺寸
            mSizeTxt.setVisibility(View.GONE);
        } else {
            mSizeTxt.setVisibility(View.VISIBLE);
            StringBuilder buffer = new StringBuilder();
            buffer.append("长: ");
            buffer.append(TextUtils.isEmpty(sourceImage.length) ? "未知" : sourceImage.length + "米");
            buffer.append("   宽: ");
            buffer.append(TextUtils.isEmpty(sourceImage.width) ? "未知" : sourceImage.width + "米");
            buffer.append("   高: ");
            buffer.append(TextUtils.isEmpty(sourceImage.height) ? "未知" : sourceImage.height + "米");
            mSizeTxt.setText(buffer.toString());
        }
        mSummaryTxt.setText(sourceImage.title);
        List<SourceImage.Pic> pics = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < images.size(); i++) {
            SourceImage source = images.get(i);
            if (source.pics == null || source.pics.size() == 0) {
                continue;
            } else {
                if (i < titleIndex){
                    position += source.pics.size();
                }
                mTotalPicCount += source.pics.size();
                pics.addAll(source.pics);
            }
        }
        // Example with sizes [3, 2] and titleIndex 1: the counter starts at "4/5".
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
        // Needs at least one picture across all groups, since get(0) throws on an empty list.
        LogUtil.i("picdetail","size="+pics.size()+"url="+pics.get(0).url);
        mPicViewPager.setAdapter(new PicPagerAdapter(mContext, pics));
        mPicViewPager.setCurrentItem(position);
    }
    //新建跟进中查看实勘表放大图
    private void surveyTableImage() {
        // Survey-table mode: a plain list of SurveyTableImage items whose pages close on tap, with
        // no save action.
        mSizeTxt.setVisibility(View.GONE);
        mSummaryTxt.setVisibility(View.GONE);//隐藏尺寸和图盘文字
        List<SurveyTableImage> images = getIntent().getParcelableArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        if (images == null || images.isEmpty()) {
            return;
        }
        mPicViewPager.setAdapter(new BasePagerAdapter<SurveyTableImage>(mContext, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
                PhotoView image = (PhotoView) ll.findViewById(R.id.image);
                String url;
                if (isTp) {
                    url = mDataList.get(position).url;
                }else {
                    url = mDataList.get(position).url + "!t1000";
                }
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
                image.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        finish();
                    }
                });
                container.addView(ll);
                return ll;
            }
        });
        mPicViewPager.setCurrentItem(position);
        mTotalPicCount = images.size();
        mPageNumTxt.setText((position + 1) + "/" + mTotalPicCount);
    }
    /**
     * Page adapter shared by the house list, house detail and track detail modes; each page shows
     * one SourceImage.Pic and offers a long-press save.
     */
    class PicPagerAdapter extends BasePagerAdapter<SourceImage.Pic> {

        PicPagerAdapter(Context context, List<SourceImage.Pic> mDataList) {
            super(context, mDataList);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View ll = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
            PhotoView image = (PhotoView) ll.findViewById(R.id.image);
            String url;
            // Both branches take the stored url; whether "!t1000" is added is decided below by
            // isTp alone.
            if (CommonUtils.isDefaultImage(mDataList.get(position).url)) {
                url = mDataList.get(position).url;
            }else {
                url = mDataList.get(position).url + "";
            }
            //isTp 为 true 时直接加载原地址,否则加 !t1000 后缀
            if (isTp){
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
            }else {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url+"!t1000"))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(image);
            }
            // Uses a plain click listener on the PhotoView, while the other builders use its
            // photo-tap listener.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            image.setOnLongClickListener(new View.OnLongClickListener() {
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
                            // Saves the stored url, not the suffixed display url.
                            showurl=mDataList.get(position).url;
                            showPsave(showurl,BAIDU_READ_PHONE_STATE);
                        }
                    });
                    builder.show();
                    return true;
                }
            });

            container.addView(ll);
            return ll;
        }
    }
    /**
     * Sends the selected picture's id to getXzLog; the response and any failure are ignored.
     */
    private void getlog() {
        String id = selPic.id+"";
        if (TextUtils.isEmpty(id)) {
            return;
        }
            houseRequest.getXzLog(id + "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onFailure(Call call, IOException e) {

                }
                @Override
                public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

                }
            });
    }
    //保存图片
    private void savePic(String url) {
        // Returns without a message when external storage is not mounted, the url is empty, or
        // OkHttpUtil.checkNet reports no network.
        if (! Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }

        if (TextUtils.isEmpty(url)){
            return;
        }

        if (!OkHttpUtil.checkNet(mContext)) {
            return;
        }

        LogUtil.i("picdetail","url="+url);
        // The file goes into DCIM under external storage and is named by the current millisecond
        // time, so each save gets a new name.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
        String fileName = System.currentTimeMillis() + ".jpg";
        showProgressDialog();
        // The request carries a Referer header taken from CommonParameter.SP_KEY_FANGDAOLIAN;
        // FileCallBack writes the response body to filePath/fileName.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN)
                .build()
                .execute(new FileCallBack(filePath,fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        AlertToast("保存失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        hideProgressDialog();
                        // Asks the media scanner to index the new file so it appears in the device
                        // gallery.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + response.getAbsolutePath()));
                        sendBroadcast(intent);
                        // Shows the saved file's path first, then the success message.
                        AlertToast("file://" + response.getAbsolutePath());
                        AlertToast("保存成功");
                        // In picture-disk mode, a finished download also sends the log request for
                        // selPic.
                        if (mFrom == FROM_TP && selPic != null) {
                            getlog();
                        }

                    }
                });
    }
}
