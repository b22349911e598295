/*
 * Lets the user pick house media from the list passed in the "images" extra and share it to Douyin
 * or Kuaishou. The "index" extra picks the mode: when it is empty, the screen works in Douyin
 * mode, with one photo or video selected. Otherwise it works in Kuaishou mode, with several photos
 * selected. Before sharing, each chosen item is made into a local file: images go under DCIM, and
 * Douyin videos go under CommonParameter.BASE_CACHE. Existing files are reused and missing ones
 * are downloaded with a Referer header. PhotoAdapter holds the selection state, and the activity
 * reads it through douyinPath, sharepaths and getSelect() when the confirm button is pressed.
 */
package com.melmerio.agent.activity.house;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.MultiPictureEdit;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The fields read in both modes are index, lists and photoAdapter. douyinPath and mPosition drive
 * Douyin mode, while sharepaths and selectedPhotos drive Kuaishou mode.
 */
public class ShareDouYinActivity extends BaseActivity {
    @ViewInject(R.id.gridview)
    private GridView gridview;

    @ViewInject(R.id.txt_conform)
    private TextView txt_conform;

    @ViewInject(R.id.layout_option)
    private LinearLayout layout_option;

    @ViewInject(R.id.notxt)
    private TextView notxt;

    @ViewInject(R.id.txt_notice)
    private TextView txt_notice;

    private   PhotoAdapter photoAdapter;
    /**
     * Holds the items left after init filters out VR panoramas, and in Kuaishou mode also videos;
     * this is the list the grid adapter displays.
     */
    private List<PictureBean> lists=new ArrayList<>();
    /**
     * Null or empty means Douyin mode and anything else means Kuaishou mode; every branch in the
     * adapter and the confirm handler tests it with TextUtils.isEmpty.
     */
    private String index;
    private int mDefaultCount = 10;
    /**
     * Local file paths of the Kuaishou selection, in the order they became available; a path is
     * only added when it is not already present, so it never holds duplicates.
     */
    private List<String>  sharepaths=new ArrayList<>();
    /**
     * Taken from the first shown item only, and only when the list is not empty.
     */
    private boolean canDownload=false;
    DouYinOpenApi douYinOpenApi ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_douyin_share);

    }
    private  IKwaiOpenAPI mKwaiOpenAPI;
    private final ArrayList<String> platformList = new ArrayList<>(2);
    /**
     * Sets up the mode and then filters the incoming items. In Kuaishou mode the Kwai API, its
     * platform list, its config and its response listener are all created here, before any share
     * can be sent.
     */
    @Override
    public void init() {
        super.init();
        initQx();
        index = getIntent().getStringExtra("index");
        // The title and all Kwai setup depend on this one check, so mKwaiOpenAPI stays null in
        // Douyin mode.
        if (TextUtils.isEmpty(index)){
            setTitleText("抖音分享");
        }else {
            setTitleText("快手分享");
            mKwaiOpenAPI = new KwaiOpenAPI(mContext);
            platformList.add("nebula_app");
            platformList.add("kwai_app");
            setKwaiConfig();
            registerListener();
        }
        // The loop dereferences the extra directly, so the caller must always pass a non-null
        // "images" list.
        List<PictureBean> images= (List<PictureBean>) getIntent().getSerializableExtra("images");
        for ( PictureBean pictureBean:images){
            if (TextUtils.isEmpty(index)){
                // Douyin mode drops only VR panoramas, so videos stay selectable; Kuaishou mode
                // also drops videos because only picture-edit requests are sent there.
                if (!"VR全景图".equals(pictureBean.getTitle())){
                    lists.add(pictureBean);
                }
            }else {
                if (!"视频".equals(pictureBean.getTitle())&&!"VR全景图".equals(pictureBean.getTitle())){
                    lists.add(pictureBean);
                }
            }

        }
        // With at least one item, the grid and the confirm bar are shown and the counter starts at
        // zero; with none, only the empty-state text is visible.
        if (lists.size()>0){
            gridview.setVisibility(View.VISIBLE);
            notxt.setVisibility(View.GONE);
            canDownload = lists.get(0).can_source_pic_single_download;
            photoAdapter=new PhotoAdapter(ShareDouYinActivity.this,lists);
            gridview.setAdapter(photoAdapter);
            layout_option.setVisibility(View.VISIBLE);
            txt_notice.setText("已选0张");
        }else {
            gridview.setVisibility(View.GONE);
            notxt.setVisibility(View.VISIBLE);
            layout_option.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener was only registered in Kuaishou mode, and mKwaiOpenAPI is null otherwise,
        // so the removal must stay behind the same index test.
        if(!TextUtils.isEmpty(index)){
            mKwaiOpenAPI.removeKwaiAPIEventListerer();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    /*动态权限*/
    private void initQx() {
        // Below Android 13, storage read and write permissions are requested with code 600. From
        // Android 11 on, all-files access is also checked once they are granted. On Android 13 and
        // later, READ_MEDIA_IMAGES is requested instead. No download starts from this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 600);
            } else {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        requestPermission();
                    }
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 600);
            } else {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 16 is the request code showPcDy passes for the Douyin video share, so granting it
        // resumes that download; code 600 comes from initQx and only continues to the all-files
        // access check.
        switch (requestCode) {
            case 16:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            requestPermission();
                        } else{
                            // Uses the adapter's current single selection, which is the video the
                            // user picked before tapping confirm.
                            downLoadcdy(photoAdapter.getSelect().getUrl());
                        }
                    }else {
                        downLoadcdy(photoAdapter.getSelect().getUrl());
                    }
                }
                break;
            case 600:
                // Only the first grant result is examined, so the decision follows the first
                // permission in the requested array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限被授予，在这里处理权限被授予之后需要进行的操作
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            requestPermission();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
      // When a result with request code 1000 arrives, the download of the current Douyin selection
      // is retried, if there is one; both null checks are needed because the adapter is only built
      // when the list is not empty.
      if (requestCode==1000){
          if (photoAdapter!=null){
              if (photoAdapter.getSelect()!=null){
                  downLoadcdy(photoAdapter.getSelect().getUrl());
              }
          }
      }
   }
    /**
     * Builds a Kwai multi-picture edit request for both platforms in platformList, using the
     * current session id. It is only sent when the installed app reports support for it; otherwise
     * the user gets a toast.
     */
    public void editMultiPicture(ArrayList<String> mMultiMediaAssets) {
        ArrayList<String> fontTypes = new ArrayList<>();
        MultiPictureEdit.Req request = new MultiPictureEdit.Req();
        request.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        request.transaction = "MultiPictureEdit";
        request.setPlatformArray(platformList.toArray(new String[platformList.size()]));
        request.mediaInfo = new PostShareMediaInfo();
        request.mediaInfo.mMultiMediaAssets = mMultiMediaAssets;

        // Checking support first avoids sending a request the installed Kwai app cannot handle.
        if (mKwaiOpenAPI.isAppSupportEditMultiPicture(mContext, request)) {
            mKwaiOpenAPI.sendReq(request,this);
        } else {
            Toast.makeText(mContext, "快手版本不支持多图编辑，请更新快手", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Single-picture variant used when exactly one path is selected; unlike editMultiPicture, it
     * lists the platforms inline and sends without a support check.
     */
    public void editPicture(ArrayList<String> mMultiMediaAssets) {
        SinglePictureEdit.Req request = new SinglePictureEdit.Req();
        request.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        request.transaction = "SinglePictureEdit";
        request.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
        request.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> fontTypes = new ArrayList<>();

        request.mediaInfo.mMultiMediaAssets = mMultiMediaAssets;
        mKwaiOpenAPI.sendReq(request, this);
    }
    /**
     * Lets the Kwai SDK send the user to the market when the app is missing or too old, starts it
     * with new-task and clear-task flags, and hides the SDK's own loading view.
     */
    private void setKwaiConfig() {
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetClearTaskFlag(true)
                .setSetNewTaskFlag(true)
                .setShowDefaultLoading(false)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
    }
    private void registerListener() {
        // Responses are only logged with their error code, message, command, transaction and
        // platform; the screen state is not changed by them.
        mKwaiOpenAPI.addKwaiAPIEventListerer(resp -> {
            if (null != resp) {
                LogUtil.i("devlog", "errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd=" + resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);
            }
        });
    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txt_conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty index means Douyin mode: a video is downloaded and shared as a video, and
                // a picture is shared from douyinPath as a one-image album.
                if (TextUtils.isEmpty(index)){

                if (photoAdapter.getSelect()!=null){
                    // Videos go through showPcDy with request code 16 so that a permission grant
                    // can resume the download in onRequestPermissionsResult.
                    if ("视频".equals(photoAdapter.getSelect().getTitle())){
                        showPcDy(photoAdapter.getSelect().getUrl(),16);
                    }else {
                        // douyinPath is only filled once the selected picture exists on disk or
                        // has finished downloading, so an empty value means the file is not ready
                        // yet.
                        if (TextUtils.isEmpty(douyinPath)) {
                            AlertToastCenter("图片路径为空，不能分享");
                            return;
                        }
                        DouYinOpenApi open = DouYinOpenApiFactory.create(ShareDouYinActivity.this);
                        Share.Request request = new Share.Request();
                        ArrayList<String> imagesPath = new ArrayList<>();
                        imagesPath.add(douyinPath);
                        ImageAlbumObject imageAlbumObject = new ImageAlbumObject(imagesPath, false);
                        MediaContent mediaContent = new MediaContent();
                        mediaContent.mMediaObject = imageAlbumObject;
                        request.mMediaContent = mediaContent;
                        request.shareToType = 1;
                        open.share(request);

                    }

                }else {
                    AlertToastCenter("请先选择图片或视频");
                    return;
                }
                }else {
                    // In Kuaishou mode the number of ready paths picks the request type: one path
                    // goes to editPicture, and two or more go to editMultiPicture.
                    if (sharepaths.size()>0){
                        if (sharepaths.size()==1){
                            editPicture((ArrayList<String>) sharepaths);
                        }else {
                            editMultiPicture((ArrayList<String>) sharepaths);
                        }

                    }else {
                        AlertToastCenter("请选择图片");
                        return;
                    }
                }

            }
        });
    }

    /**
     * Makes sure the download can proceed, then calls downLoadcdy. The requette argument is used
     * as the request code, so onRequestPermissionsResult can resume the same flow after the user
     * grants. When permissions are granted but all-files access is missing, requestPermission() is
     * called and the download does not start here.
     */
    public  void showPcDy(String url,int requette) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        requestPermission();
                    } else {
                        downLoadcdy(url);
                    }
                } else {
                    downLoadcdy(url);
                }
            } else {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requette);
            }
        } else {
            // On Android 13 and later, both image and video media permissions must be granted,
            // together with all-files access.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                //权限已经被授予，在这里直接写要执行的相应方法即可
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();
                } else {
                    downLoadcdy(url);
                }
            } else {
                //权限还没有授予，需要在这里写申请权限的代码
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, requette);
            }
        }


    }

    /**
     * Stores a video in CommonParameter.BASE_CACHE under the last segment of its URL and hands the
     * local path to sharevideo. An existing file is shared straight away without a network call.
     * It stops with a toast if storage is not mounted, the URL is empty, or the folder cannot be
     * created.
     */
    public void downLoadcdy(String url) {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "SD卡不可用", Toast.LENGTH_LONG).show();
            return;
        }
        //下载到的地址
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "下载链接为空", Toast.LENGTH_LONG).show();
            return;
        }
        String path = CommonParameter.BASE_CACHE;
        File file = new File(path);
        // mkdir creates only the last folder level, so the parent of BASE_CACHE must already exist
        // or the download is abandoned.
        if (!(file.exists() && file.isDirectory())) {
            if (!file.mkdir()) {
                Toast.makeText(this, "创建下载失败", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The file name comes straight from the URL; for example, a URL ending in "/tour.mp4"
        // gives "tour.mp4", which is appended directly to BASE_CACHE.
        String name = getNameFromUrlcdy(url);
        String fileName = path + name;
        if (new File(fileName).exists()) {
            sharevideo(fileName);
            return;
        } else {
            showProgressDialog();
            // The download sends a Referer header taken from CommonParameter. The progress dialog
            // opened just before it is closed in both onError and onResponse.
            OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(path, name) {
                private int percent = 0;
                @Override
                public void onError(Call call, Exception e, int id) {

                    AlertToast("下载失败=" + e.toString());
                    hideProgressDialog();
                }

                @Override
                public void onResponse(File file, int id) {
                    // The media scanner broadcast makes the new file visible in the gallery before
                    // it is shared.
                    hideProgressDialog();
                    //刷新相册
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    sharevideo(file.getAbsolutePath());

                }

                @Override
                public void inProgress(float progress, long total, int id) {
                    super.inProgress(progress, total, id);

                }
            });
        }

    }


    /**
     * Wraps one local path in a VideoObject and sends it through a fresh DouYinOpenApi instance,
     * using the same shareToType as the image share in registerEvents.
     */
    private void sharevideo(String path) {
        DouYinOpenApi open = DouYinOpenApiFactory.create(ShareDouYinActivity.this);
        Share.Request request = new Share.Request();
        ArrayList<String> videoPaths = new ArrayList<>();
        videoPaths.add(path);
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = videoPaths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;
        request.shareToType = 1;
        open.share(request);
    }

    /**
     * Returns everything after the last slash; with no slash, lastIndexOf gives -1, so the whole
     * string is returned.
     */
    private String getNameFromUrlcdy(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    class ViewHolder {
        @ViewInject(R.id.imge)
        ImageView imageView;
        @ViewInject(R.id.checked)
        ImageView checked;
        @ViewInject(R.id.iv)
        ImageView iv;
        @ViewInject(R.id.mask)
        View mask;
        @ViewInject(R.id.line)
        LinearLayout line;

    }

    /**
     * Keeps two independent selection models: mPosition for the single Douyin choice, set by
     * updateUI1, and selectedPhotos for the Kuaishou multi-choice, toggled by updateUI.
     */
    public class PhotoAdapter extends BaseListAdapter<PictureBean>{
        /**
         * Kuaishou selection only; contains and remove rely on PictureBean equality, and
         * getSelects hands out this same list, so removing from the returned list changes the
         * selection.
         */
        private   List<PictureBean> selectedPhotos = new ArrayList<>();
        public PhotoAdapter(Context mContext, List<PictureBean> mDatas) {
            super(mContext, mDatas);
        }
        /**
         * Returns null when mPosition is -1, which callers treat as no selection.
         */
        public PictureBean getSelect() {
            if (mPosition != -1) {
                return mDatas.get(mPosition);
            }
            return null;
        }
        //获取当前已选择图片的链接
        public List<String> getSelectResult() {
            // Maps each selected bean to its getUrl() value; updateUITxt counts this list, and the
            // checkbox handler uses it to test whether an item is already selected.
            List<String> lists=new ArrayList<>();
            for (PictureBean pictureBean:selectedPhotos){
                lists.add(pictureBean.getUrl());
            }
            return lists;
        }

        //获取当前已选择的图片
        public List<PictureBean> getSelects() {
            return selectedPhotos;
        }

        /**
         * A non-empty list replaces mDatas, while null or empty clears the current list in place,
         * so the grid always ends up refreshed.
         */
        public void setData(List<PictureBean> mDatas) {
            if (mDatas != null && mDatas.size() > 0) {
                this.mDatas = mDatas;
            } else {
                this.mDatas.clear();
            }
            notifyDataSetChanged();
        }

        /**
         * Marks a single position for Douyin mode and redraws the grid, so any previous choice
         * loses its highlight.
         */
        public void updateUI1(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }
        @Override
        public void updateUI(int position) {
            //位置越界判断
            if (position > mDatas.size() - 1 || position == -1) {
                return;
            }

            PictureBean pictureBean = mDatas.get(position);
            // Positions past the end or equal to -1 are ignored above; otherwise this toggles the
            // bean in selectedPhotos, adding it if absent and removing it if present.
            if (selectedPhotos.contains(pictureBean)) {
                selectedPhotos.remove(pictureBean);
            } else {
                    selectedPhotos.add(pictureBean);
            }
            notifyDataSetChanged();
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video2, null);
                x.view().inject(holder,convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PictureBean videoInfo = mDatas.get(position);
            // Videos use their sptp thumbnail and pictures use finished_url; either falls back to
            // getUrl() when the field is empty.
            if ("视频".equals(videoInfo.getTitle())){
                if (!TextUtils.isEmpty(videoInfo.sptp)){
                    Glide.with(ShareDouYinActivity.this)
                            .load(PictureUtils.buildGlideUrl(videoInfo.sptp))
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imageView);
                }else {
                    Glide.with(ShareDouYinActivity.this)
                            .load(PictureUtils.buildGlideUrl(videoInfo.getUrl()))
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imageView);
                }
            }else {
                if (!TextUtils.isEmpty(videoInfo.finished_url)){
                    Glide.with(ShareDouYinActivity.this)
                            .load(PictureUtils.buildGlideUrl(videoInfo.finished_url))
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imageView);
                }else {
                    Glide.with(ShareDouYinActivity.this)
                            .load(PictureUtils.buildGlideUrl(videoInfo.getUrl()))
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imageView);
                }
            }

            // In Douyin mode a row is highlighted when it matches mPosition, and the play icon
            // marks videos. In Kuaishou mode highlighting follows selectedPhotos and the icon is
            // always hidden.
            if (TextUtils.isEmpty(index)){
                if (mPosition == position) {
                    holder.checked.setImageResource(R.mipmap.mis_btn_selected);
                    holder.mask.setVisibility(View.VISIBLE);
                } else {
                    holder.checked.setImageResource(R.mipmap.mis_btn_unselected);
                    holder.mask.setVisibility(View.GONE);
                }

                if ("视频".equals(videoInfo.getTitle())){
                    holder.iv.setVisibility(View.VISIBLE);
                }else {
                    holder.iv.setVisibility(View.GONE);
                }
            }else {
                if (selectedPhotos.contains(videoInfo)) {
                    holder.checked.setImageResource(R.mipmap.mis_btn_selected);
                    holder.mask.setVisibility(View.VISIBLE);
                } else {
                    holder.checked.setImageResource(R.mipmap.mis_btn_unselected);
                    holder.mask.setVisibility(View.GONE);
                }
                holder.iv.setVisibility(View.GONE);
            }

            holder.checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In Douyin mode a tap replaces the single selection. A video is selected at
                    // once, while a picture is selected only after its DCIM file exists or has
                    // been downloaded by savePic1.
                    if (TextUtils.isEmpty(index)){
                        //样式1
                        PictureBean pictureBean = (PictureBean) getItem(position);
                        String url = pictureBean.getUrl();
                        if ("视频".equals(pictureBean.getTitle())) {
                            photoAdapter.updateUI1(position);
                            txt_notice.setText("已选中1个视频");
                        }else {
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
                            // A name without a dot gets ".jpg"; for example, ".../pics/house42"
                            // becomes DCIM/house42.jpg. That is the path both the existence check
                            // and the download use.
                            String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                            if (!name.contains(".")) {
                                name = name + ".jpg";
                            }
                            String s = path + name;
                            // An existing file is reused without downloading, which avoids a
                            // second copy of the same image.
                            if (new File(s).exists()) {
                                douyinPath = s;
                                photoAdapter.updateUI1(position);
                                txt_notice.setText("已选1张图片");
                            }else {
                                showProgressDialog();
                                // The download source is the original URL when the bean allows
                                // single downloads, and finished_url otherwise; the file name is
                                // always taken from getUrl().
                                if (pictureBean.can_source_pic_single_download) {
                                    savePic1(pictureBean.getUrl(), path, name, position);
                                } else {
                                    savePic1(pictureBean.finished_url, path, name, position);
                                }

                            }
                        }
                    }else {
                        //样式2
                        PictureBean pictureBean = (PictureBean) getItem(position);
                        // Kuaishou mode: an item whose URL is already selected is deselected,
                        // otherwise it is made available on disk and then selected.
                        if (getSelectResult().contains(pictureBean.getUrl())) {
                            //反选
                            getSelects().remove(pictureBean);
                            PhotoAdapter.this.notifyDataSetChanged();
                            updateUITxt();
                            // The name gets ".jpg" the same way as when it was stored, so it
                            // matches the stored file name exactly; for example, "house42" matches
                            // ".../DCIM/house42.jpg". Only the first matching path is removed.
                            String url = pictureBean.getUrl();
                            String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                            if (!name.contains(".")) {
                                name = name + ".jpg";
                            }
                            for (String s:sharepaths){
                                if (s.endsWith("/" + name)){
                                    sharepaths.remove(s);
                                    break;
                                }
                            }
                        } else {
                            String url = pictureBean.getUrl();
                            //如果已存在到手机上自动选中 不需要下载
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
                            String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                            if (!name.contains(".")) {
                                name = name + ".jpg";
                            }
                            String s = path + name;
                            // If the path is already in sharepaths nothing happens, which keeps
                            // sharepaths and selectedPhotos from being toggled out of step.
                            if (new File(s).exists()) {
                                if (!sharepaths.contains(s)){
                                    sharepaths.add(s);
                                    photoAdapter.updateUI(position);
                                    updateUITxt();
                                }
                            } else {

                                showProgressDialog();
                                // Same choice between original and finished URL as in Douyin mode;
                                // savePic adds the path and toggles the selection only after the
                                // file has arrived.
                                if (pictureBean.can_source_pic_single_download) {
                                    savePic(pictureBean.getUrl(), path, name, position);
                                } else {
                                    savePic(pictureBean.finished_url, path, name, position);
                                }

                            }
                        }
                    }

                }
            });
            // Tapping the thumbnail previews the item instead of selecting it: videos open
            // PlayVideoActivity, and pictures open KeyImgActivty with a one-element list at
            // position 0.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> lists=new ArrayList<>();
                    if ("视频".equals(videoInfo.getTitle())){
                        Intent intent=new Intent(mContext, PlayVideoActivity.class);
                        intent.putExtra("url",videoInfo.getUrl());
                        startActivity(intent);
                    }else {
                        lists.add(videoInfo.getUrl());
                        Intent intent=new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) lists);
                        intent.putExtra("pos",0);
                        startActivity(intent);
                    }

                }
            });
            return convertView;
        }
    }
    /**
     * Local path of the picture chosen in Douyin mode; it stays empty until a file is found or
     * downloaded, and selecting a video leaves it unchanged.
     */
    private String douyinPath="";
    //下载图片
    private void savePic(String url, String path, String name, int position) {

        // Returns silently when storage is not mounted, the URL is empty, or there is no network.
        // In these cases the progress dialog opened by the caller is closed first.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            hideProgressDialog();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            hideProgressDialog();
            return;
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            hideProgressDialog();
            return;
        }
        // Kuaishou download: on success the file is scanned into the gallery, then its path is
        // appended to sharepaths and the bean is toggled into selectedPhotos.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(path, name) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                AlertToast("下载失败=" + e.toString());

            }

            @Override
            public void onResponse(File file, int id) {
                hideProgressDialog();
                //刷新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                // The contains check keeps a repeated download from adding the same path twice, or
                // from toggling the bean back out.
                if (!sharepaths.contains(file.getAbsolutePath())){
                    sharepaths.add(file.getAbsolutePath());
                    photoAdapter.updateUI(position);
                    updateUITxt();
                }

            }
        });
    }
    //更新ui
    private void updateUITxt() {
        // The counter reflects selectedPhotos, not sharepaths, so it changes only when the adapter
        // selection changes.
        List<String> list=photoAdapter.getSelectResult();
        if (list!=null){
            int size = list.size();
            txt_notice.setText("已选"+size+"张");
        }
    }
    //下载图片
    private void savePic1(String url, String path, String name,int position) {

        // Same early exits as savePic, and as there, the caller's progress dialog is closed when
        // one of them is taken.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            hideProgressDialog();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            hideProgressDialog();
            return;
        }
        if (!OkHttpUtil.checkNet(mContext)) {
            hideProgressDialog();
            return;
        }
        // Douyin picture download: on success the file is scanned into the gallery and becomes the
        // single selection used by the confirm button.
        OkHttpUtils.get().url(url).addHeader("Referer", CommonParameter.SP_KEY_FANGDAOLIAN).build().execute(new FileCallBack(path, name) {
            @Override
            public void onError(Call call, Exception e, int id) {

                hideProgressDialog();
                AlertToast("下载失败=" + e.toString());
            }

            @Override
            public void onResponse(File file, int id) {
                hideProgressDialog();
                //刷新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                // douyinPath is set before the grid is redrawn, so confirm shares the file that
                // was just downloaded.
                douyinPath=file.getAbsolutePath();
                photoAdapter.updateUI1(position);
                txt_notice.setText("已选1张");
            }
        });

    }

}
