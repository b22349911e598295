/*
 * Shows a swipeable full-screen gallery of receipt images passed in the starting Intent and lets
 * the user save the current one. onCreate reads the extras, decides whether the save button shows,
 * and builds one pre-inflated page per URL through setViewList. MyPagerAdapter then hands those
 * same views to the ViewPager. The page listener keeps pos current, and the save button reads pos
 * to pick the image, log the download when mtk is set, and start the permission-gated save through
 * showPsave. When that permission is granted, onRequestPermissionsResult calls savePic1s with the
 * same URL.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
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

public class KeyImgActivty extends BaseActivity {
    /**
     * Pages inflated once in setViewList and reused by the adapter; index i here matches index i
     * in the URL list.
     */
    private ArrayList<View> viewList = new ArrayList<>();
    /**
     * Zero-based index of the page on screen, kept in step with the pager so the save button acts
     * on the visible image.
     */
    private int pos = 0;
    @ViewInject(R.id.txt_size)
    private TextView currentSize;
    @ViewInject(R.id.txt_summary)
    private TextView currentSummary;
    @ViewInject(R.id.txt_page_num)
    private TextView currentPage;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.vp_pic)
    private ViewPagerKz imViewPager;
    /**
     * Image sources as given in the "url" extra, in page order; save reads pis.get(pos), so it
     * must match the order used to build viewList.
     */
    private ArrayList<String> urlList;
      private String hx;
    private boolean isTp = false;
    private List<String> pis;
    private String index,showurl;
    private String mtk; //是否为mtk类型
    /**
     * When mtk is set, ids, orgs and times are read as parallel lists indexed like the URL list;
     * they are only assigned in onCreate when hx is non-empty.
     */
    private List<String> ids;  //图片id
    private List<String> orgs; //上传人
    private List<String> times;
    private HouseRequest houseRequest;
    private boolean cd;
    @ViewInject(R.id.delete)
    private ImageView delete;
    /**
     * Inflates one page per URL and picks the load source: a non-empty index means the entries are
     * local file paths, isTp loads the URL unchanged, and otherwise the "!t1000" suffix is
     * appended, e.g. "a.jpg" becomes "a.jpg!t1000".
     */
    private void setViewList(ArrayList<String> list) {
        int  i = 0;
        for (String url :list) {

            View view = getLayoutInflater().inflate(R.layout.item_house_picdetail_pager, null);
            viewList.add(view);
            PhotoView photoView = view.findViewById(R.id.image);
            LinearLayout orgll = view.findViewById(R.id.line);
            TextView orgtv = view.findViewById(R.id.agent);
            TextView time = view.findViewById(R.id.time);
            if(!TextUtils.isEmpty(index)){
                Glide.with(mContext).load(new File(url)).error(R.mipmap.icon_placeholder).into(photoView);
            }else if(isTp){
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url)).error(R.mipmap.icon_placeholder).into(photoView);
            }else {
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(url + "!t1000")).error(R.mipmap.icon_placeholder).into(photoView);
            }
            // i only advances on this branch, so it stays equal to the page index and pairs each
            // uploader and time with its own image.
            if(!TextUtils.isEmpty(mtk)){
                orgll.setVisibility(View.VISIBLE);
                orgtv.setText("上传人："+orgs.get(i));
                time.setText("上传时间："+times.get(i));
                i++;
            }else {
                orgll.setVisibility(View.GONE);
            }

            // A tap on the photo closes the viewer.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_pic_detail);
        currentSize.setVisibility(View.GONE);
        currentSummary.setVisibility(View.GONE);
        setTitleText("钥匙收据");
        Intent intent = getIntent();

        pis = intent.getStringArrayListExtra("url");
        index = intent.getStringExtra("index");
        mtk = intent.getStringExtra("mtk");
        hx = intent.getStringExtra("hx");
        cd = intent.getBooleanExtra("cd",false);
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui",this,false);
        // Save is hidden without hx; with hx it shows when mtk is empty, and when mtk is set it
        // shows only if cd is true.
        if(!TextUtils.isEmpty(hx)){
            if(TextUtils.isEmpty(mtk)){
                save.setVisibility(View.VISIBLE);
            }else {
                ids = intent.getStringArrayListExtra("ids");
                orgs = intent.getStringArrayListExtra("orgs");
                times = intent.getStringArrayListExtra("times");
                if(cd){
                    save.setVisibility(View.VISIBLE);
                }else {
                    save.setVisibility(View.GONE);
                }
            }
        }else {
            save.setVisibility(View.GONE);
        }
        /**
         * 初始化ViewPager，需要与PhotoView联合使用
         */
        setViewList(intent.getStringArrayListExtra("url"));

        pos = intent.getIntExtra("pos",0);
        // Concatenation runs left to right, so pos + 1 is added first: pos 0 with 3 pages gives
        // "1/3".
        currentPage.setText(pos + 1 + "/" + viewList.size());
        imViewPager.setAdapter(new MyPagerAdapter());
        // Must follow setAdapter, because the pager has no pages to move to before that.
        imViewPager.setCurrentItem(pos);
        imViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage.setText(position + 1 + "/" + viewList.size());
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        imViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存相册
                if(!TextUtils.isEmpty(mtk)){
                    // Logs the download for the image on screen before the save starts; the log
                    // call's result is not waited for.
                    String id = ids.get(pos);
                    downloadLog(id);
                }
                showurl = pis.get(pos);
                // Starts the permission step with BAIDU_READ_PHONE_STATE as the request code,
                // which is the code onRequestPermissionsResult checks for.
                showPsave(showurl,BAIDU_READ_PHONE_STATE);


            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Sends the download-log request for one image id; both callbacks are empty, so a failure is
     * neither reported nor retried.
     */
    private void downloadLog(String id){
        houseRequest = new HouseRequest(mContext);
        houseRequest.dlMtkTplog(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

            }
        });
    }
    /**
     * Serves the views already in viewList instead of inflating pages, so each page object is its
     * own View.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the pager; it stays in viewList for reuse when the user
            // swipes back.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return arg0 == arg1;
        }
    }
    private static final int BAIDU_READ_PHONE_STATE = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("dev_log", "requestcode=" + requestCode);
        // Only the first grant result is checked; a denial or an empty result array leaves the
        // image unsaved without any message.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //同意权限
                savePic1s(showurl);
            }
        }
    }

    /**
     * Downloads url into DCIM under a millisecond-timestamp .jpg name. It returns silently when
     * external storage is not mounted, the URL is empty or there is no network.
     */
    private void savePic(String url) {
        String externalStorageState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
            return;
        }
        if (TextUtils.isEmpty(url))
            return;

        if(!OkHttpUtil.checkNet(mContext)){
            return;
        }
        LogUtil.i("dev_log","url="+url);
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM";
        String target = System.currentTimeMillis() + ".jpg";
        showProgressDialog();
        // Sends the Referer header from CommonParameter with the request.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(dir,target) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                AlertToast("保存失败，请稍后再试");
            }

            @Override
            public void onResponse(File response, int id) {
                hideProgressDialog();
                // The media-scanner broadcast lets the gallery list the new file without waiting
                // for a rescan.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.getAbsolutePath())));
                AlertToast("file://" + response.getAbsolutePath());
                AlertToast( "保存成功");

            }
        });
    }

}
